/*
 * Receives request outcomes as Message objects whose what code picks the handling: 0 success, 1
 * failure, 2 start, 3 finish. Success messages carry the command id in arg1 and a ResponseWithUri
 * pairing the HttpResponse with the request URI. Failure messages carry an array of throwable,
 * body and URI. The class also serves as the SDK client's response listener, but those callbacks
 * do nothing here.
 */
package com.sec.smarthome.framework.asynchttp;

import Sec.Shp.Connector.HeadersList;

import android.os.Message;

import com.sec.shp.sdk.http.client.IHttpClientResponseListener;
import com.sec.smarthome.framework.common.Logger;

import org.apache.http.HttpResponse;

public class SgwAsyncHttpResponseHandler extends AsyncHttpResponseHandler
		implements IHttpClientResponseListener {

	private static final String TAG = "SgwAsyncHttpResponseHandler";

	/**
	 * Lets a single Message.obj carry both the response and the URI it answers.
	 */
	public static class ResponseWithUri {
		HttpResponse response;
		String requestUri;

		ResponseWithUri(HttpResponse response, String requestUri) {
			this.response = response;
			this.requestUri = requestUri;
		}
	}

	/**
	 * This method receives messages from HttpRequest and HttpResponse and
	 * dispatches them to the matching handlers.
	 */
	@Override
	protected void handleMessage(Message msg) {

		switch (msg.what) {

		case 0:
			handleSuccessMessage((ResponseWithUri) msg.obj, msg.arg1);
			Logger.i("SgwAsyncHttpResponse",
					"Success with this URL = ", ((ResponseWithUri) msg.obj).requestUri);
			break;
		case 1:
			// The failure payload is expected as [Throwable, String body, URI]. With fewer than
			// two entries nothing is dispatched, and the URI is logged only when a third entry is
			// present.
			Object[] response = (Object[]) msg.obj;
			if (response.length >= 2) {
				handleFailureMessage((Throwable) response[0],
						(String) response[1]);
				if (response.length >= 3) {
					Logger.i("SgwAsyncHttpResponse",
							"Fail with this URL = ", (String)(response[2]));
				}
			}
			break;
		case 2:
			onStart();
			break;
		case 3:
			onFinish();
			break;
		default:
			break;
		}
	}

	protected void handleSuccessMessage(ResponseWithUri response, int commandId) {
		onSuccess(response.response, commandId, response.requestUri);
	}

	/**
	 * Always wraps response in ResponseWithUri with a cast to HttpResponse, so it suits success
	 * messages only. Failures go through the two-argument obtainMessage instead.
	 */
	protected void obtainMessage(int responseMessage, Object response,
			int commandId, String requestUri) {
		Message msg = new Message();
		msg.what = responseMessage;
		msg.arg1 = commandId;
		msg.obj = new ResponseWithUri((HttpResponse) response, requestUri);
		sendMessage(msg);
	}

	protected void sendFailureMessage(Throwable e, String responseBody,
			String requestUri) {
		obtainMessage(1, new Object[] { e, responseBody,
				requestUri });
	}

	@Override
	public void sendResponseMessage(HttpResponse response, int commandId,
			String requestUri) {
		Logger.i(TAG, "sendResponseMessage ::: Http Response pass");
		sendSuccessMessage(response, commandId, requestUri);
	}

	protected void sendSuccessMessage(HttpResponse response, int commandId,
			String requestUri) {
		obtainMessage(0, response, commandId, requestUri);
	}

	/**
	 * Subclasses override this to receive results. The SDK listener methods below are also no-ops,
	 * so SDK responses reach a subclass only through its own overrides.
	 */
	public void onSuccess(HttpResponse response, int commandId, String requestUri) {
		// do nothing
	}

	@Override
	public void onErrorReceived(Object errorCode, int sdkCommandId,
			String requestUri) {
		// do nothing
	}

	@Override
	public void onResponseReceived(Object client, int sdkCommandId,
			HeadersList headers, byte[] body, boolean errorRequestFailed) {
		// do nothing
	}

}
