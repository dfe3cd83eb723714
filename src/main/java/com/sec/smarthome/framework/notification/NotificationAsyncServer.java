package com.sec.smarthome.framework.notification;

import android.content.Context;

import com.sec.smarthome.framework.common.UtilForNotification;
import com.sec.smarthome.framework.common.network.HttpAsyncRequestHandlerBase;
import com.sec.smarthome.framework.notification.receiver.HomeGatewayIntentAction;

import org.apache.http2.entity.EntityTemplate;
import org.apache.http2.nio.protocol.HttpAsyncExchange;

/**
 * Non-blocking side of the notification server; NotificationSDKServer hands it the requests of
 * the native server.
 */
public class NotificationAsyncServer {

	/**
	 * Passes a POSTed notification or device event on to the HomeGatewayReceivers; any other
	 * request is broadcast with its exchange, which the receiver answers later.
	 */
	public static class NotificationProcess extends HttpAsyncRequestHandlerBase {

		public NotificationProcess(Context context) {
			super(context);
		}

		@Override
		public EntityTemplate post(String uri, String content) {
			// The notification only goes out as a broadcast, and the request body is passed along
			// as text.
			UtilForNotification.sendBroadcastToUi(context,
					HomeGatewayIntentAction.PREFIX_INTENT_ACTION_NOTIFICATION, uri, content);
			return null;
		}

		@Override
		public void httpExchange(String uri, String method, String content, HttpAsyncExchange exchange) {
			// The exchange is not answered here. The request stays open until whoever receives the
			// broadcast submits a response to it.
			UtilForNotification.sendBroadcastToRequst(context,
					HomeGatewayIntentAction.PREFIX_INTENT_ACTION_NOTIFICATION_HTTPASYNCEXCHANGE, uri, method,
					content, exchange);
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
