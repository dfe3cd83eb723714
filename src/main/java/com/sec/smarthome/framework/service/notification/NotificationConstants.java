/*
 * Holds the path strings and request ids for notification requests. The ids run from 81000 to
 * 81010, and the provider switches on them when a reply arrives. They must stay distinct from the
 * codes 99000 to 99002 that providers send for failures.
 */
package com.sec.smarthome.framework.service.notification;

public class NotificationConstants {
    //Notification Resource
    public interface Uri
    {
        static public final String NOTIFICATION = "/notification";
        static public final String NOTIFY = "/notify";
        /**
         * The trailing slash lets an id be appended directly, e.g. "/notify/" + "7" gives
         * "/notify/7".
         */
        static public final String NOTIFY_BY_ID = "/notify/";
        static public final String NOTIFICATIONS = "/notifications";
    }
    public interface CmdId
    {
        static public final int POST_DEVICE_STATE_CHANGED = 81000;
        static public final int POST_CHORE = 81001;
        static public final int POST_OVERUSAGE = 81002;
        static public final int POST_OVERUSAGE_PEAK = 81003;
        static public final int POST_SCHEDULE_HOUSE_BREAKING = 81004;
        static public final int POST_REG_DEV_COMPLETED = 81005;
        static public final int POST_REG_SER_COMPLETED = 81006;
        static public final int POST_REG_DEV_DELETE_COMPLETED = 81007;
        static public final int POST_REG_DEV_DELETE_COMPLETED_SER = 81008;
        static public final int POST_REG_MODE = 81009;
        /**
         * This is the only id that NotificationProvider accepts; any other id reaching it is
         * reported as 99001.
         */
        static public final int POST_NOTIFICATION = 81010;
    }
}
