/*
 * Callback contract that receives a notification's node ID, info type and message object.
 */
package com.sec.smarthome.framework.notification.receiver;

public interface NotificationListener {
    public void onNotiHandle(String nodeID, String notiInfoType, Object notiMessage);
}
