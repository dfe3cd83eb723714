/*
 * Sends subscription requests through the CommunicatorBaseJs get, post, put and delete helpers,
 * tagging each request with a command id from SubscriptionConstants. marshalling turns JSON
 * response bodies back into subscription objects. Each request method builds its path from the
 * "/subscriptions" base and returns nothing, so results reach only the DataReceivedParseListener
 * given to the constructor. Exceptions are logged and swallowed, so a caller gets no error signal
 * from these methods.
 */
package com.sec.smarthome.framework.service.subscription;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.foundation.subnoti.SubscriptionJs;
import com.sec.smarthome.framework.protocol.foundation.subnoti.SubscriptionsJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class SubscriptionCommunicatorJs extends CommunicatorBaseJs {
	
	private final static String TAG = "SubscriptionCommunicatorJs";

	/**
	 * The listener goes to the base class, which is where parsed results are handed on.
	 */
	public SubscriptionCommunicatorJs(Context context, DataReceivedParseListener DRPL) {
		super(context, DRPL);
	}

    /**
     * The id is appended after a slash, so id "7" targets "/subscriptions/7". A null id becomes
     * the text "null" under string concatenation.
     */
    public void deleteSubscriptionsById(String id) {
        try {
            delete(SubscriptionConstants.Uri.SUBSCRIPTIONS + "/" + id, SubscriptionConstants.CmdId.DELETE);
        } catch (Exception e) {
            Logger.e(TAG, "deleteSubscriptionsById", e);
        }
    }

    /**
     * Lists the whole collection; its reply is parsed as SubscriptionsJs under GET.
     */
    public void getSubscriptions() {
        try {
            get(SubscriptionConstants.Uri.SUBSCRIPTIONS, SubscriptionConstants.CmdId.GET);
        } catch (Exception e) {
            Logger.e(TAG, "getSubscriptions", e);
        }
    }

    /**
     * Same path building as the delete call, but tagged GET_BY_ID so the reply is parsed as a
     * single SubscriptionJs.
     */
    public void getSubscriptionsById(String id) {
        try {
            get(SubscriptionConstants.Uri.SUBSCRIPTIONS + "/" + id, SubscriptionConstants.CmdId.GET_BY_ID);
        } catch (Exception e) {
            Logger.e(TAG, "getSubscriptions", e);
        }
    }

    @Override
    public Object marshalling(int cmdId, String entity) {
        switch(cmdId) {
            case SubscriptionConstants.CmdId.GET:
                try {
                    return (SubscriptionsJs)UtilForJson.Json2Obj(entity, SubscriptionsJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
            case SubscriptionConstants.CmdId.GET_BY_ID:
                try {
                    return (SubscriptionJs)UtilForJson.Json2Obj(entity, SubscriptionJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
            case SubscriptionConstants.CmdId.PUT_BY_ID:
                try {
                    return (SubscriptionJs)UtilForJson.Json2Obj(entity, SubscriptionJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
        }

        return null;
    }

    /**
     * Sends the resource to the collection path under POST, whose reply marshalling does not
     * parse.
     */
    public void postSubscriptions(SubscriptionJs resource) {
        try {
            post(resource, SubscriptionConstants.Uri.SUBSCRIPTIONS, SubscriptionConstants.CmdId.POST);
        } catch (Exception e) {
            Logger.e(TAG, "postSubscriptions", e);
        }
    }

    public void putSubscriptionsById(String id, SubscriptionJs resource) {
        try {
            put(resource, SubscriptionConstants.Uri.SUBSCRIPTIONS + "/" + id, SubscriptionConstants.CmdId.PUT_BY_ID);
        } catch (Exception e) {
            Logger.e(TAG, "putSubscriptionsById", e);
        }
    }
}
