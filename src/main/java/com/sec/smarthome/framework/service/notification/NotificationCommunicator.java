/*
 * Parses replies for notification requests through the shared communicator base. Its marshalling
 * switch has only a default branch, so every request id yields a null object. NotificationProvider
 * creates one and registers itself as the parse listener.
 */
package com.sec.smarthome.framework.service.notification;

import android.content.Context;

import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class NotificationCommunicator extends CommunicatorBaseJs {
    private static final String TAG="NotificationCommunicator";
    public NotificationCommunicator(Context context,
            DataReceivedParseListener dataReceivedParseListener) {
        super(context,  dataReceivedParseListener);
    }

    @Override
    public Object marshalling(int requestID, String json) {
        switch (requestID) {
            default:
                break;
        }
        return null;
    }
}
