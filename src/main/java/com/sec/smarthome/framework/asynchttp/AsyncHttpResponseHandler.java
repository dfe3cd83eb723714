/*
 * A request's worker calls the send methods, and each wraps one event in a Message that
 * handleMessage later turns into a call to the matching overridable callback. sendResponseMessage
 * reads the whole body as UTF-8 text first, then picks success or failure from the status code.
 * Subclasses change behaviour by overriding onStart, onSuccess, onFailure, onFinish or
 * handleFailureMessage.
 */
package com.sec.smarthome.framework.asynchttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.EntityUtils;

/**
 * Turns the outcome of a request into messages (0 success, 1 failure, 2 start, 3 finish) that are
 * handled on the thread which created the handler, when that thread has a Looper, or else at once.
 */
public class AsyncHttpResponseHandler {
	protected static final int SUCCESS_MESSAGE = 0;
	protected static final int FAILURE_MESSAGE = 1;
	protected static final int START_MESSAGE = 2;
	protected static final int FINISH_MESSAGE = 3;

	private Handler handler;

	public AsyncHttpResponseHandler() {
		if (Looper.myLooper() != null) {
			// The no-argument Handler binds to the constructing thread's Looper and would throw
			// without one, which is why the Looper check above comes first.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					AsyncHttpResponseHandler.this.handleMessage(msg);
				}
			};
		}
	}

	public void onStart() {
	}

	public void onFinish() {
	}

	public void onSuccess(String content) {
	}

	public void onFailure(Throwable error, String content) {
	}

	protected void sendStartMessage() {
		obtainMessage(START_MESSAGE, null);
	}

	protected void sendFinishMessage() {
		obtainMessage(FINISH_MESSAGE, null);
	}

	protected void sendFailureMessage(Throwable e, String responseBody) {
		obtainMessage(FAILURE_MESSAGE, new Object[] { e, responseBody });
	}

	/**
	 * A status of 300 or more is reported as a failure carrying the body.
	 */
	protected void sendResponseMessage(HttpResponse response) {
		StatusLine status = response.getStatusLine();
		// Stays null when the response has no entity, so onSuccess can receive null.
		String responseBody = null;
		try {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				responseBody = EntityUtils.toString(entity, "UTF-8");
			}
		} catch (IOException e) {
			// A body that cannot be read fails the request with no content, and the return keeps a
			// success or status failure from following.
			sendFailureMessage(e, null);
			return;
		}

		// Example: 404 Not Found yields an HttpResponseException with code 404 and the error page
		// as content; 204 with no entity succeeds with null.
		if (status.getStatusCode() >= 300) {
			sendFailureMessage(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()), responseBody);
		} else {
			obtainMessage(SUCCESS_MESSAGE, responseBody);
		}
	}

	/**
	 * commandId and requestUri are not used here; subclasses may override this to use them.
	 */
	public void sendResponseMessage(HttpResponse response, int commandId, String requestUri) {
		sendResponseMessage(response);
	}

	protected void handleFailureMessage(Throwable e, String responseBody) {
		onFailure(e, responseBody);
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case SUCCESS_MESSAGE:
			onSuccess((String) msg.obj);
			break;
		case FAILURE_MESSAGE:
			// The failure payload is the two-element array [error, body] built by
			// sendFailureMessage.
			Object[] response = (Object[]) msg.obj;
			handleFailureMessage((Throwable) response[0], (String) response[1]);
			break;
		case START_MESSAGE:
			onStart();
			break;
		case FINISH_MESSAGE:
			onFinish();
			break;
		}
	}

	protected void sendMessage(Message msg) {
		if (handler != null) {
			handler.sendMessage(msg);
		} else {
			handleMessage(msg);
		}
	}

	/**
	 * Builds the message for the given code and sends it.
	 */
	protected void obtainMessage(int responseMessage, Object response) {
		Message msg = new Message();
		msg.what = responseMessage;
		msg.obj = response;
		sendMessage(msg);
	}
}
