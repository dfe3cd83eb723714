/*
 * Serves HTTP with Apache's blocking HttpService. start opens either a plain ServerSocket on the
 * set port or, for remote access, an NtclServerSocket on the notification channel, then runs an
 * accept loop on a new thread that ends once the socket is closed. Each accepted socket gets its
 * own thread, which handles requests until the connection closes or fails. Every URI is mapped to
 * NotificationProcess. setServerPort must precede start; the timeout and buffer size from
 * setParams are read again for each new connection.
 */
package com.sec.smarthome.framework.notification;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForNotification;
import com.sec.smarthome.framework.common.network.HttpRequestHandlerBase;
import com.sec.smarthome.framework.common.network.observer.WiFiNetworkObserver;
import com.sec.smarthome.framework.notification.receiver.HomeGatewayIntentAction;
import com.sec.smarthome.framework.ra.ChannelConfig;
import com.sec.smarthome.framework.ra.NtclServerSocket;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.http2.HttpRequest;
import org.apache.http2.HttpResponse;
import org.apache.http2.entity.EntityTemplate;
import org.apache.http2.impl.DefaultBHttpServerConnection;
import org.apache.http2.protocol.BasicHttpContext;
import org.apache.http2.protocol.HttpProcessorBuilder;
import org.apache.http2.protocol.HttpService;
import org.apache.http2.protocol.ResponseConnControl;
import org.apache.http2.protocol.ResponseContent;
import org.apache.http2.protocol.ResponseDate;
import org.apache.http2.protocol.UriHttpRequestHandlerMapper;

/**
 * Blocking HTTP server that receives the gateway's notifications, either on a local port or, for
 * remote access, on the notification channel of the RA tunnel. Each connection is served on its
 * own thread by NotificationProcess.
 */
public class NotificationServer implements WiFiNetworkObserver.IWiFiDisconnecting {
	private static final String TAG = "NotificationServer";

	protected Context mContext;
	private boolean mIsRa;
	private int mPort;
	/**
	 * Zero until setParams runs, and setSoTimeout(0) means reads never time out.
	 */
	private int mTimeout;
	private int mBuffSize = 8192;
	/**
	 * Null before start and after stop.
	 */
	private ServerSocket mServerSocket = null;

	public NotificationServer(Context context, boolean isRa) {
		mContext = context;
		mIsRa = isRa;
	}

	public void setServerPort(int port) {
		mPort = port;
	}

	/**
	 * timeout is the socket read timeout in ms, buffsize the connection buffer size.
	 */
	public void setParams(int timeout, int buffsize) {
		mTimeout = timeout;
		mBuffSize = buffsize;
	}

	public synchronized void start() throws IOException {
		if (mIsRa) {
			mServerSocket = new NtclServerSocket(ChannelConfig.CHANNEL_TYPE_NOTIFICATION, mBuffSize);
		} else {
			mServerSocket = new ServerSocket(mPort);
		}
		// The loop keeps this local copy because stop sets the field to null; once that socket is
		// closed, the loop's isClosed check ends it.
		final ServerSocket serverSocket = mServerSocket;

		UriHttpRequestHandlerMapper mapper = new UriHttpRequestHandlerMapper();
		// "*" matches every request URI, so a single NotificationProcess instance serves all
		// connection threads.
		mapper.register("*", new NotificationProcess(mContext));
		// The interceptors add the Date, Content-Length or Transfer-Encoding, and Connection
		// headers to each response.
		final HttpService service = new HttpService(HttpProcessorBuilder.create().add(new ResponseDate())
				.add(new ResponseContent()).add(new ResponseConnControl()).build(), mapper);

		new Thread(new Runnable() {
			@Override
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						Socket socket = serverSocket.accept();
						if (socket != null) {
							serve(service, socket);
						}
					} catch (IOException e) {
						// After stop, the blocked accept throws and is logged here once before the
						// loop sees the closed socket.
						Logger.e(TAG, "accept", e);
					}
				}
			}
		}).start();
	}

	private void serve(final HttpService service, final Socket socket) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Each connection gets its own buffer of mBuffSize bytes.
				DefaultBHttpServerConnection conn = new DefaultBHttpServerConnection(mBuffSize);
				try {
					conn.bind(socket);
					// The timeout is applied after bind; a read that times out throws and ends the
					// connection through the finally block.
					socket.setSoTimeout(mTimeout);
					// Keep-alive: several requests can share one connection, and the loop ends
					// when the service closes it or an exception is thrown.
					while (conn.isOpen()) {
						service.handleRequest(conn, new BasicHttpContext());
					}
				} catch (Exception e) {
					// Client disconnects and read timeouts land here as the normal end of a
					// connection, so they are logged only at debug level.
					Logger.d(TAG, "connection closed : " + e.getMessage());
				} finally {
					try {
						// Closes the socket at once, whatever state the exchange is in.
						conn.shutdown();
					} catch (IOException e) {
						Logger.e(TAG, "shutdown", e);
					}
				}
			}
		}).start();
	}

	public synchronized void stop() {
		try {
			if (mServerSocket != null) {
				// Closing makes the blocked accept throw, which ends the accept loop; connections
				// already being served keep running on their own threads.
				mServerSocket.close();
				mServerSocket = null;
			}
		} catch (IOException e) {
			Logger.e(TAG, "stop", e);
		}
	}

	/**
	 * The local server lives on the Wi-Fi network and stops with it; the remote-access one is
	 * reached through the RA tunnel and keeps running.
	 */
	@Override
	public void onWiFiDisconnecting() {
		if (!mIsRa) {
			stop();
		}
	}

	/**
	 * Passes a POSTed notification or device event on to the HomeGatewayReceivers; any other
	 * request goes to the listener set with NotificationSDKServer.setmHttpSyncExchangeListener.
	 */
	public static class NotificationProcess extends HttpRequestHandlerBase {

		public NotificationProcess(Context context) {
			super(context);
		}

		@Override
		public EntityTemplate post(String uri, String content) {
			UtilForNotification.sendBroadcastToUi(context,
					HomeGatewayIntentAction.PREFIX_INTENT_ACTION_NOTIFICATION, uri, content);
			return null;
		}

		@Override
		public HttpResponse httpExchangeCallBack(HttpRequest request, HttpResponse response, String uri,
				String method, String content) {
			// The listener is looked up for each request, so one set after start still takes
			// effect; without one, the response goes back unchanged.
			NotificationCallbackListener listener = NotificationSDKServer.getmHttpSyncExchangeListener();
			if (listener == null) {
				return response;
			}
			return listener.HttpSyncExchange(HomeGatewayIntentAction.PREFIX_INTENT_ACTION_NOTIFICATION_HTTPEXCHANGE,
					uri, request, response, content);
		}

		@Override
		public EntityTemplate get(String uri, String content) {
			return null;
		}

		@Override
		public EntityTemplate put(String uri, String content) {
			return null;
		}

		@Override
		public EntityTemplate delete(String uri, String content) {
			return null;
		}
	}
}
