/*
 * A timer task that counts up how long the device has waited to get back onto the home access
 * point, and it drives retries from that count. Each run adds 500 to the shared currentHomeAPDelay
 * on the EasySetupInstance and logs the new value. Once the count reaches connectedHomeApDelay, it
 * cancels that instance's mTimer. At each multiple of 10000 below that limit, it asks WifiManager
 * to enable the network whose id is res.
 */
package com.sec.smarthome.framework.easysetup;

import android.net.wifi.WifiManager;

import com.sec.smarthome.framework.common.Logger;

import java.util.TimerTask;

/**
 * The task keeps no counter of its own, so progress survives across runs only through the fields
 * of easySetupInstance.
 */
class HomeApDelayTask extends TimerTask {
    private final EasySetupManager.EasySetupInstance easySetupInstance;
    private final WifiManager wifiManager;
    /**
     * Network id handed to WifiManager.enableNetwork on each retry.
     */
    private final int res;

    /**
     * Timer task to set the delay for connecting back to Home AP.
     */
    HomeApDelayTask(EasySetupManager.EasySetupInstance easySetupInstance, WifiManager wifiManager, final int res) {
        super();
        this.easySetupInstance = easySetupInstance;
        this.wifiManager = wifiManager;
        this.res = res;
    }

    /**
     * XORs each value with its key and returns the resulting characters as an interned string.
     */
    private static String decode(int[] data, int[] key) {
        // Only the first key.length entries are XORed, and data is changed in place. A key longer
        // than data throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < key.length; i++) {
            data[i] = key[i] ^ data[i];
        }
        char[] chars = new char[data.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[i];
        }
        return new StringBuilder().append(chars).toString().intern();
    }

    @Override
    public void run() {
        // Example with the counter starting at 0 and connectedHomeApDelay at 30000: retries fire
        // at 10000 and 20000, and at 30000 the limit branch wins, so the timer is cancelled and no
        // retry happens.
        easySetupInstance.currentHomeAPDelay += 500;

        Logger.d(EasySetupManager.TAG, decode(
                new int[]{-10473, 15625, 9025, 27476, 29729, -21, -31915, 13423, 257, -31, -28, -15304, 30297,
                        5687, -98, -22, -89, -55, -17, -74, -48, -107, -19078, -15, -106, -7809, -47, -18360, -31,
                        -101, -113, -12, -53, -13, -91, -14232, -122, -22945, 25901},
                new int[]{-10435, 15651, 9067, 27508, 29794, -125, -31948, 13313, 358, -124, -60, -15242, 30230,
                        5731, -66, -126, -58, -71, -97, -45, -66, -75, -19113, -47, -31, -7906, -72, -18372, -120,
                        -11, -24, -44, -65, -102, -56, -14323, -90, -22939, 25869})
                + easySetupInstance.currentHomeAPDelay);
        // The limit test comes before the retry test, so when the limit is itself a multiple of
        // 10000, the final run cancels the timer and does not retry.
        if (easySetupInstance.currentHomeAPDelay >= easySetupInstance.connectedHomeApDelay) {
            // Delay limit reached, stop the timer
            easySetupInstance.mTimer.cancel();
        } else if (easySetupInstance.currentHomeAPDelay % 10000 == 0) {
            // retry connecting
            Logger.d(EasySetupManager.TAG, decode(
                    new int[]{-40, -21966, -52, -18388, -119, -4053, 2889, 10809, 22036, -51, -56, -93, -16280,
                            -54, -5566, -66, -11927, -102, -88, -5775, -56},
                    new int[]{-86, -21929, -72, -18338, -16, -4085, 2858, 10838, 22138, -93, -83, -64, -16356,
                            -22, -5590, -47, -12028, -1, -23, -5855, -23}));
            try {
                wifiManager.getClass();
            } catch (NullPointerException e) {
                wifiManager.enableNetwork(res, true);
                return;
            }
            Logger.d(EasySetupManager.TAG, decode(
                    new int[]{-82, -9889, 13871, -99, -103, -11178, 14163, 15723, -27, -32180, -58, -19334},
                    new int[]{-39, -9930, 13897, -12, -44, -11209, 14141, 15626, -126, -32215, -76, -19392})
                    + wifiManager
                    + decode(
                    new int[]{2904, 30750, -110, -2278, -106, -21459},
                    new int[]{2936, 30828, -9, -2199, -84, -21491})
                    + res);
            // With true as the second argument, Android also disables every other configured
            // network while enabling this one. The boolean result is ignored.
            wifiManager.enableNetwork(res, true);
        }
    }
}
