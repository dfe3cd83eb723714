/*
 * Wraps an SDK HttpServer as its listener and routes each incoming request, wrapped in an
 * HttpAsyncSDKExchange, to a synchronous or an asynchronous NotificationProcess. The choice is
 * made once, at construction. The sync path fills the response and submits it here, while the
 * async path passes the exchange on so the handler answers it. Any exception yields a 500 with an
 * empty body, and a Wi-Fi disconnect destroys the server and drops the reference.
 */
package com.sec.smarthome.framework.notification;

import Sec.Shp.Connector.Server.ServerSession;

import android.content.Context;

import com.sec.shp.sdk.http.server.HttpServer;
import com.sec.shp.sdk.http.server.IHttpServerListener;
import com.sec.smarthome.framework.asynchttp.HttpAsyncSDKExchange;
import com.sec.smarthome.framework.common.network.observer.WiFiNetworkObserver;
import com.sec.smarthome.framework.security.AppContext;
import com.sec.smarthome.framework.security.InitCustomSslFactory;
import com.sec.smarthome.framework.security.SSLswitch;

import org.apache.http2.protocol.BasicHttpContext;

public class NotificationSDKServer implements IHttpServerListener, WiFiNetworkObserver.IWiFiDisconnecting {

	private String TAG;

	public HttpServer server = null;

	/**
	 * Static, so one listener is shared by every instance; this class only stores and returns it.
	 */
	private static NotificationCallbackListener mHttpSyncExchangeListener = null;

	private boolean mIsSync = false;
	private NotificationAsyncServer.NotificationProcess asyncHandler = null;
	/**
	 * Only the handler matching mIsSync is created; the other stays null.
	 */
	private NotificationServer.NotificationProcess syncHandler = null;

	private Context mContext = null;

	public NotificationSDKServer(Context context, int port, boolean is_sync) {
		AppContext.init(context);

		// SSLswitch decides whether SSL is used; when it is on, the server's SSL configuration is
		// filled before use.
		server = new HttpServer(SSLswitch.isRunSSL(), port, this);
		if (SSLswitch.isRunSSL()) {
			InitCustomSslFactory.fillServerSSLConfiguration(server
					.getSSLConfiguration());
		}

		mContext = context;
		mIsSync = is_sync;
		if (mIsSync)
			syncHandler = new NotificationServer.NotificationProcess(context);
		else
			asyncHandler = new NotificationAsyncServer.NotificationProcess(context);

	}
	
	public static NotificationCallbackListener getmHttpSyncExchangeListener() {
		return mHttpSyncExchangeListener;
	}

	public static void setmHttpSyncExchangeListener(
			NotificationCallbackListener mHttpSyncExchangeListener) {
		NotificationSDKServer.mHttpSyncExchangeListener = mHttpSyncExchangeListener;
	}

	@Override
	public void handleRequest(ServerSession ss, byte[] data) {

		HttpAsyncSDKExchange httpExchange = new HttpAsyncSDKExchange(server, ss, data);

		try {
			
			if (mIsSync) {
				syncHandler.handle(httpExchange.getRequest(),
						httpExchange.getResponse(), new BasicHttpContext());

				// The sync handler only writes into the response object, so the response must be
				// sent explicitly afterwards.
				httpExchange.submitResponse();
			} else {
				asyncHandler.handle(httpExchange.getRequest(), httpExchange,
						new BasicHttpContext());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			server.sendResponse(ss, 500, ("").getBytes());
		}
	}

	@Override
	public void onError(int error) {
		
	}

	@Override
	public void onStarted(String httpServerID) {
		System.out.println("Started");
	}

	@Override
	public void onStopped() {
		System.out.println("Stopped");
	}

	@Override
	public void onWiFiDisconnecting() {
		if (server != null) {
			server.destroyServer();
			// Nulling the field makes a second disconnect call a no-op instead of destroying the
			// server twice.
			server = null;
		}
	}

}
