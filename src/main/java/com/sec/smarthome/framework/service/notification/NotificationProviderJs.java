/*
 * Adds notification posting on top of NotificationProvider. It creates a second communicator,
 * based on NotificationCommunicatorJs, that also reports to this object, so its replies pass
 * through the inherited callback methods.
 */
package com.sec.smarthome.framework.service.notification;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.foundation.subnoti.NotificationJs;

public class NotificationProviderJs extends NotificationProvider {
    protected NotificationCommunicatorJs commJs = null;
    public NotificationProviderJs(Context ctx, Handler cb) {
        super(ctx, cb);
        commJs = new NotificationCommunicatorJs(ctx,this);
    }
    public void postNotifications(NotificationJs notificationJs) {
        commJs.postNotifications(notificationJs);
    }

}
