package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class ShpControlPoint extends BroadcastReceiver{

    /**
     * Static, so every instance shares one alive info and the last call to either setAliveInfo
     * wins for all of them.
     */
    private static ssdpAliveInfo ssdpAliveInfo;
    private String deviceType;
    private ShpDeviceListener listener;
    private UdpSocket sender;
    private String shpVersion;
    private String ihdVersion;
    private boolean isAliveSend;
    private boolean isAnswerSend;

    /**
     * Returns at once when no sender exists. Otherwise the work runs on a new thread so the caller
     * never waits on the sends or sleeps.
     */
    public void search(final String deviceType) {
        if(sender == null)
            return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // send the search query twice
                    int i = 0;
                    while(true) {
                        if(i < 2) {
                            sender.send(getSearch(deviceType));

                            Thread.sleep(100L);
                            i++;
                        }
                        else {
                            // Periodically sent alive message.
                            while (isAliveSend) {
                                // Checked on every round. While sender is null the loop still
                                // sleeps and repeats but sends nothing.
                                if (sender != null) {
                                    sender.send(getAlive());
                                }
                                Thread.sleep(10000L);
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    int[] tagKey = {-31145, -71, -111, -127, -39, -18844, -97, -5275, 6015, -102, -2494, 4649, 17974, -110, -74};
                    int[] tagData = {-31228, -47, -31, -62, -74, -18934, -21, -5353, 5904, -10, -2542, 4678, 18015, -4, -62};
                    // Builds each character by XOR of the two arrays at the same index. The loop
                    // runs over the data array, so the key array must be at least as long or
                    // indexing throws.
                    for (int k = 0; k < tagData.length; k++) {
                        tagKey[k] = tagData[k] ^ tagKey[k];
                    }
                    char[] tagChars = new char[tagKey.length];
                    for (int k = 0; k < tagChars.length; k++) {
                        // The cast keeps the low 16 bits, so negative XOR results still become one
                        // char each.
                        tagChars[k] = (char) tagKey[k];
                    }
                    // Interned, so repeated failures share one tag string instead of keeping new
                    // copies.
                    String tag = new StringBuilder().append(tagChars).toString().intern();
                    int[] msgKey = {-105, -7139, -37, -66, -31, -32153};
                    int[] msgData = {-28, -7048, -70, -52, -126, -32241};
                    for (int k = 0; k < msgData.length; k++) {
                        msgKey[k] = msgData[k] ^ msgKey[k];
                    }
                    char[] msgChars = new char[msgKey.length];
                    for (int k = 0; k < msgChars.length; k++) {
                        msgChars[k] = (char) msgKey[k];
                    }
                    Logger.i(tag, new StringBuilder().append(msgChars).toString().intern(), e);
                }
            }

        }).start();
    }

    public interface ShpDeviceListener {
        public void onAddDevice(ArrayList<ShpDevice> devices);
        public void onRemoveDevice(ArrayList<ShpDevice> devices);
        public void onUnregister();
    }

    /**
     * A null listener is allowed. unregister then skips the callback.
     */
    public void setOnShpDeviceListener(ShpDeviceListener listener) {
        this.listener = listener;
    }

    public void setAliveInfo(){ ssdpAliveInfo = new ssdpAliveInfo(); }

    public void setAliveInfo(ssdpAliveInfo myDeviceInfo) { ssdpAliveInfo = myDeviceInfo; }

    /**
     * Logs first, even when context is null, and does the teardown only with a context.
     */
    public void unregister(Context context) {
        int[] tagKey = {-17559, 14918, 11791, 32513, -111, -27, -97, -54, -9, -40, -19357, -5, -112, -114, -94};
        int[] tagData = {-17606, 14894, 11903, 32578, -2, -117, -21, -72, -104, -76, -19405, -108, -7, -32, -42};
        for (int i = 0; i < tagData.length; i++) {
            tagKey[i] = tagData[i] ^ tagKey[i];
        }
        char[] tagChars = new char[tagKey.length];
        for (int i = 0; i < tagChars.length; i++) {
            tagChars[i] = (char) tagKey[i];
        }
        String tag = new StringBuilder().append(tagChars).toString().intern();
        int[] msgKey = {-2989, -126, -102, -110, -57, -18601, 2623, -72, -12968, 13860, -76, -50, -22235, 19529, 14928, 9300, -7};
        int[] msgData = {-3064, -15, -23, -10, -73, -18678, 2591, -51, -13002, 13910, -47, -87, -22196, 19514, 14884, 9265, -117};
        for (int i = 0; i < msgData.length; i++) {
            msgKey[i] = msgData[i] ^ msgKey[i];
        }
        char[] msgChars = new char[msgKey.length];
        for (int i = 0; i < msgChars.length; i++) {
            msgChars[i] = (char) msgKey[i];
        }
        Logger.i(tag, new StringBuilder().append(msgChars).toString().intern());

        if (context != null) {
            // The sending stops before the receiver is unregistered, so it stops even when
            // unregisterReceiver throws.
            stop();
            try {
                // Throws if this receiver was never registered with this context. The catch below
                // swallows that, and onUnregister is then not called.
                context.unregisterReceiver(this);

                if (listener == null) {
                    return;
                }
                // Runs only after a successful unregister. An exception thrown by the listener is
                // also swallowed by the catch.
                listener.onUnregister();
            } catch (Exception e) {
                // do nothing, fail to unregister receiver
            }
        } else {
            // A null context only logs. Nothing is stopped or unregistered, and the listener is
            // not told.
            int[] nullTagKey = {-3251, -15, -26302, -66, -123, -57, -22188, 8255, -27, -30158, 24102, -98, -3758, -64, -20955};
            int[] nullTagData = {-3298, -103, -26318, -3, -22, -87, -22240, 8269, -118, -30114, 24182, -15, -3781, -82, -20911};
            for (int i = 0; i < nullTagData.length; i++) {
                nullTagKey[i] = nullTagData[i] ^ nullTagKey[i];
            }
            char[] nullTagChars = new char[nullTagKey.length];
            for (int i = 0; i < nullTagChars.length; i++) {
                nullTagChars[i] = (char) nullTagKey[i];
            }
            String nullTag = new StringBuilder().append(nullTagChars).toString().intern();
            int[] nullMsgKey = {-73, -83, -59, -111, -3028, -76, -8, -100, -6022, 8007, 13634, 25109, 30260, -122, -107, -16,
                    -27347, -107, -7830, -116, -92, -11910, -24};
            int[] nullMsgData = {-62, -61, -73, -12, -2997, -35, -117, -24, -6113, 7989, 13666, 25206, 30299, -24, -31, -107,
                    -27307, -31, -7862, -30, -47, -12010, -124};
            for (int i = 0; i < nullMsgData.length; i++) {
                nullMsgKey[i] = nullMsgData[i] ^ nullMsgKey[i];
            }
            char[] nullMsgChars = new char[nullMsgKey.length];
            for (int i = 0; i < nullMsgChars.length; i++) {
                nullMsgChars[i] = (char) nullMsgKey[i];
            }
            Logger.i(nullTag, new StringBuilder().append(nullMsgChars).toString().intern());
        }
    }

    public void setShpVersion(String shpVersion) {
        this.shpVersion = shpVersion;
    }

    /**
     * Takes effect on a running alive loop only at its next check, up to 10 seconds later.
     */
    public void setSendAlive(boolean isAliveSend) {
        this.isAliveSend = isAliveSend;
    }

    public void setAnswerSend(boolean isAnswerSend) {
        this.isAnswerSend = isAnswerSend;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIhdVersion(String IHDVersion) { this.ihdVersion = IHDVersion; }

    /**
     * Wraps header data as a device entry for the add and remove callbacks.
     */
    public class ShpDevice extends ShpHeader {
        public ShpDevice(ShpHeader info) {
            // Starts with no location and then copies all fields from info, so a device can be
            // built from an already parsed header.
            super(null);
            updateDeviceInfo(info);
        }

        public ShpDevice(String location) {
            super(location);
        }

        /**
         * Rebuilds the string from the two arrays on every call and interns the result, so
         * repeated calls return the same instance.
         */
        public static String decodeTextA() {
            int[] key = {
                    -101, -23010, -80, -65, -33, -111, -99, -24525, 3702, 19305,
                    -8, -85, -101, -114, -19696, -118, -47, -5086, -58, -1234,
                    4973, 20604, -37, -42, -4, -119, -19340, -39, -93, -99,
                    -24456, 17669, 14447, -49, -52, -3789, -92, -106, -17, -11684,
                    24872, 5386, 14182, 23348, 2391, 27160, -119, -102, -22676, -61,
                    -128, -17050, -110, -20617, 19040, 23847, -94, -13, -12705, -51,
                    -4032, 32020, 10511, 12844, 4353, 15376, 11596
            };
            int[] data = {
                    -90, -23005, -115, -126, -30, -84, -96, -24562, 3659, 19284,
                    -59, -106, -90, -77, -19667, -73, -20, -5089, -5, -1261,
                    4944, 20545, -26, -21, -63, -76, -19383, -28, -98, -96,
                    -24507, 17720, 14418, -14, -15, -3826, -103, -85, -46, -11679,
                    24853, 5431, 14171, 23305, 2410, 27173, -76, -89, -22703, -2,
                    -67, -17061, -81, -20662, 19037, 23834, -97, -50, -12702, -16,
                    -3971, 32041, 10546, 12817, 4412, 15405, 11633
            };
            // The key array is overwritten in place. Its length must be at least that of data.
            for (int i = 0; i < data.length; i++) {
                key[i] = data[i] ^ key[i];
            }
            char[] chars = new char[key.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) key[i];
            }

            return new StringBuilder().append(chars).toString().intern();
        }

        /**
         * Works the same way as decodeTextA, with its own pair of arrays.
         */
        public static String decodeTextB() {
            int[] key = {
                    -17, -11686, 26394, -5, -14835, -68, -97, -23975, -115, -20478,
                    16175, -31, -27, -77, -29127, -41, -50, -110, -64, -36,
                    -79, -29655, -46, -4315, -72, -31366, 18216, 5434, 1908, 18744,
                    1351, 31283, -123, -18389, -109, -46, -4328, -128, -17093, 1575,
                    -92, -111, -21442, -122, -19, -79, -29652, 4410, 1830, 7014,
                    23323, -116, -20129, 25141, -110, -20714, -108, -15, -58, -1195,
                    26726, 23315, -77, -29092, 24884, -83, -66
            };
            int[] data = {
                    -46, -11673, 26407, -58, -14800, -127, -94, -23964, -80, -20417,
                    16146, -36, -40, -114, -29180, -22, -13, -81, -3, -31,
                    -116, -29676, -17, -4328, -123, -31417, 18197, 5383, 1865, 18693,
                    1402, 31246, -72, -18410, -82, -17, -4315, -67, -17146, 1562,
                    -103, -84, -21501, -69, -48, -116, -29679, 4359, 1819, 7003,
                    23334, -79, -20126, 25096, -81, -20693, -87, -52, -5, -1176,
                    26715, 23342, -114, -29087, 24841, -112, -125
            };
            for (int i = 0; i < data.length; i++) {
                key[i] = data[i] ^ key[i];
            }
            char[] chars = new char[key.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) key[i];
            }

            return new StringBuilder().append(chars).toString().intern();
        }
    }
}
