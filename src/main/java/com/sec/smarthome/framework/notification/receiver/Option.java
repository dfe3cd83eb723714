/*
 * Constant flags that switch notification receiver logging on or off.
 */
package com.sec.smarthome.framework.notification.receiver;

public class Option {
    public static final boolean LOG_RECEIVER_ALL = true;
    /**
     * True only when LOG_RECEIVER_ALL is also true.
     */
    public static final boolean LOG_HOME_GATEWAY_RECEIVER = true && LOG_RECEIVER_ALL;
}
