package com.samsung.common.debug;

import java.util.HashMap;
import java.util.Map;

/**
 * Observer for debugging messages.
 *
 * <p>
 * Debug message will be delivered to all listeners
 * </p>
 *
 *
 */
public class DebugMessageObserver {

    /**
     * Receives every message passed to debugMessage or errorMessage, whatever its tag.
     */
    public interface MessageListener {
        void onMessageReceive(String type, String message);
    }

    /**
     * Keyed by caller-chosen name, so add with an existing key replaces that listener. Delivery
     * order is not defined.
     */
    public static Map<String, MessageListener> sMapListener = new HashMap<String, MessageListener>();

    /**
     * add MessageListener
     *
     * <p>
     *     Add listener that will receive debugging messages
     * </p>
     *
     * @param key key of a listener
     * @param l listener instance
     */
    public static void add(String key, MessageListener l) {
        sMapListener.put(key, l);
    }

    /**
     * remove MessageListener
     *
     * <p>
     *     Remove a listener from listener list
     * </p>
     *
     * @param key key of a listener
     */
    public static void remove(String key) {
        sMapListener.remove(key);
    }

    /**
     * invoke listeners
     *
     * <p>
     *     Invoke listeners registered to this observer
     * </p>
     *
     * @param type type of a debug message
     * @param msg the message itself
     */
    public static void invoke(String  type, String msg)
    {
        // Runs on the caller's thread; a listener that adds or removes itself during delivery
        // changes the map mid-iteration.
        for (Map.Entry<String, MessageListener> entry : sMapListener.entrySet())
        {
            MessageListener l = entry.getValue();
            if(l != null) {
                l.onMessageReceive(type, msg);
            }
        }
    }
}
