/*
 * Sends notification posts to the /notifications resource through the shared communicator base and
 * turns replies into objects. postNotifications passes the payload, the URI and the
 * POST_NOTIFICATION id to the base post call. The reply comes back through marshalling, whose
 * switch has only a default branch, so it returns null for every id.
 */
package com.sec.smarthome.framework.service.notification;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.protocol.foundation.subnoti.NotificationJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class NotificationCommunicatorJs extends CommunicatorBaseJs {
    private static final String TAG="NotificationCommunicatorJs";
    public NotificationCommunicatorJs(Context context,
            DataReceivedParseListener dataReceivedParseListener) {
        super(context,  dataReceivedParseListener);
    }

    @Override
    public Object marshalling(int requestID, String json) {
        try
        {
            switch (requestID) {
            default:
                break;
            }
        }
        catch(Exception e)
        {
            // A parse exception is logged and the method falls through to return null.
            Logger.e(TAG, "marshalling", e);
        }
        return null;
    }

    /**
     * Posts Notifications
     *
     * URI: /notifications Method: POST
     *
     * @param notificationJs
     */
    public void postNotifications(NotificationJs notificationJs) {
        // Exceptions from post are logged and swallowed, so a caller never sees an exception from
        // this method.
        try {
            post(notificationJs, NotificationConstants.Uri.NOTIFICATIONS, NotificationConstants.CmdId.POST_NOTIFICATION);
        } catch (Exception e) {
            Logger.e(TAG, "postNotification", e);
        }
    }
}
