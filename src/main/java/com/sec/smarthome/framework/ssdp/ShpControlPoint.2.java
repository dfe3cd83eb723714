package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.network.WiFiManagerEx;
import java.util.concurrent.ConcurrentHashMap;

public class ShpControlPoint extends BroadcastReceiver {
    private static ConcurrentHashMap<String, ShpDevice> shpDevices;
    private ShpDevicesCheckAlive aliveChecker;
    private String deviceType;
    private UdpSocket sender;
    private SsdpSocket ssdpSocket;
    private Thread ipStateThread = null;
    private String shpVersion;
    private String ihdVersion;
    private boolean isresend;
    private Handler handler;
    private boolean ipStateThreadIsRunning;

    // Waits in the background until Wi-Fi reports a usable IP address, then starts the workers.
    private synchronized void sendConnected(final Context context) {
        // The flag is cleared in the worker's finally block, so a finished or interrupted waiter
        // is dropped here and a new one can be created. While a waiter is still running, repeated
        // calls reuse it rather than starting a second poller.
        if (!ipStateThreadIsRunning) {
            this.ipStateThread = null;
        }
        if (this.ipStateThread == null) {
            this.ipStateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // This is set from inside the worker, not before start(), so the flag only
                    // reports true once the thread has begun running.
                    ShpControlPoint.this.ipStateThreadIsRunning = true;
                    try {
                        // The loop keeps waiting only while an address is reported and it equals
                        // the string built below. A null address or any other address ends the
                        // wait and falls through to start(). Each pass sleeps 500 ms, so polling
                        // runs at most twice a second.
                        while (true) {
                            String ipAddr = WiFiManagerEx.getInstance(context).getIPAddr();
                            if (ipAddr == null) {
                                break;
                            }
                            // Each string in this class is built the same way. Element i of the
                            // data array is XORed with element i of the mask array, and the result
                            // is cast to char. The cast keeps only the low 16 bits, so negative
                            // ints still give valid chars. The array length is the string length.
                            int[] ipCompareData = new int[7];
                            ipCompareData[6] = -10948;
                            ipCompareData[5] = -5;
                            ipCompareData[4] = -19866;
                            ipCompareData[3] = -100;
                            ipCompareData[2] = -13969;
                            ipCompareData[1] = -25;
                            ipCompareData[0] = -63;
                            int[] ipCompareMask = new int[7];
                            ipCompareMask[6] = -10996;
                            ipCompareMask[5] = -43;
                            ipCompareMask[4] = -19882;
                            ipCompareMask[3] = -78;
                            ipCompareMask[2] = -13985;
                            ipCompareMask[1] = -55;
                            ipCompareMask[0] = -15;
                            for (int i = 0; i < ipCompareMask.length; i++) {
                                ipCompareData[i] = ipCompareMask[i] ^ ipCompareData[i];
                            }
                            char[] ipCompareChars = new char[ipCompareData.length];
                            for (int i = 0; i < ipCompareChars.length; i++) {
                                ipCompareChars[i] = (char) ipCompareData[i];
                            }
                            // The built string is compared by equals(), so intern() does not
                            // affect the result. The waiter keeps sleeping only while the address
                            // is exactly this value.
                            if (!ipAddr.equals(new StringBuilder().append(ipCompareChars).toString().intern())) {
                                break;
                            }
                            int[] tagData = new int[15];
                            tagData[14] = 11357;
                            tagData[13] = -15038;
                            tagData[12] = -84;
                            tagData[11] = -77;
                            tagData[10] = -48;
                            tagData[9] = -11649;
                            tagData[8] = -67;
                            tagData[7] = 3136;
                            tagData[6] = -3208;
                            tagData[5] = -99;
                            tagData[4] = -10991;
                            tagData[3] = -106;
                            tagData[2] = -10;
                            tagData[1] = -125;
                            tagData[0] = -16040;
                            int[] tagMask = new int[15];
                            tagMask[14] = 11305;
                            tagMask[13] = -15060;
                            tagMask[12] = -59;
                            tagMask[11] = -36;
                            tagMask[10] = -128;
                            tagMask[9] = -11757;
                            tagMask[8] = -46;
                            tagMask[7] = 3122;
                            tagMask[6] = -3316;
                            tagMask[5] = -13;
                            tagMask[4] = -10882;
                            tagMask[3] = -43;
                            tagMask[2] = -122;
                            tagMask[1] = -21;
                            tagMask[0] = -16117;
                            for (int i = 0; i < tagMask.length; i++) {
                                tagData[i] = tagMask[i] ^ tagData[i];
                            }
                            char[] tagChars = new char[tagData.length];
                            for (int i = 0; i < tagChars.length; i++) {
                                tagChars[i] = (char) tagData[i];
                            }
                            String tag = new StringBuilder().append(tagChars).toString().intern();
                            int[] messageData = new int[22];
                            messageData[21] = -31629;
                            messageData[20] = -41;
                            messageData[19] = -76;
                            messageData[18] = 13908;
                            messageData[17] = 31346;
                            messageData[16] = 11838;
                            messageData[15] = -22673;
                            messageData[14] = -121;
                            messageData[13] = -5;
                            messageData[12] = 22606;
                            messageData[11] = 7800;
                            messageData[10] = -10932;
                            messageData[9] = -102;
                            messageData[8] = -31108;
                            messageData[7] = -90;
                            messageData[6] = -40;
                            messageData[5] = -2958;
                            messageData[4] = -67;
                            messageData[3] = -4557;
                            messageData[2] = -89;
                            messageData[1] = -45;
                            messageData[0] = -122;
                            int[] messageMask = new int[22];
                            messageMask[21] = -31712;
                            messageMask[20] = -124;
                            messageMask[19] = -15;
                            messageMask[18] = 13830;
                            messageMask[17] = 31286;
                            messageMask[16] = 11898;
                            messageMask[15] = -22738;
                            messageMask[14] = -89;
                            messageMask[13] = -85;
                            messageMask[12] = 22535;
                            messageMask[11] = 7768;
                            messageMask[10] = -10978;
                            messageMask[9] = -43;
                            messageMask[8] = -31174;
                            messageMask[7] = -122;
                            messageMask[6] = -97;
                            messageMask[5] = -3012;
                            messageMask[4] = -12;
                            messageMask[3] = -4505;
                            messageMask[2] = -18;
                            messageMask[1] = -110;
                            messageMask[0] = -47;
                            for (int i = 0; i < messageMask.length; i++) {
                                messageData[i] = messageMask[i] ^ messageData[i];
                            }
                            char[] messageChars = new char[messageData.length];
                            for (int i = 0; i < messageChars.length; i++) {
                                messageChars[i] = (char) messageData[i];
                            }
                            Logger.d(tag, new StringBuilder().append(messageChars).toString().intern());
                            // An interrupt during this sleep goes to the catch below and returns
                            // without calling start(). Interrupting the waiter therefore cancels
                            // the startup as well as the wait.
                            Thread.sleep(500L);
                        }
                        // This is reached only after a break out of the loop. The finally block
                        // still clears ipStateThreadIsRunning once start() returns.
                        ShpControlPoint.this.start(context);
                        return;
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                        return;
                    } finally {
                        // This runs on every exit path, so a later sendConnected() call can always
                        // build a fresh waiter.
                        ShpControlPoint.this.ipStateThreadIsRunning = false;
                    }
                }
            });
            this.ipStateThread.start();
        }
    }

    /**
     * The message comes from the handler's own pool via obtainMessage(). The handler field must
     * already be set before this is called.
     */
    private void sendMessage(int i, Object obj) {
        Message message = handler.obtainMessage();
        message.what = i;
        message.obj = obj;
        handler.sendMessage(message);
    }

    // Acquires a multicast lock and starts the SSDP listener, the sender and the alive checker.
    private void start(Context context) {
        // Any exception in this setup is printed and swallowed. A failure partway through leaves
        // earlier workers running and later ones not started.
        try {
            int[] tagData = new int[15];
            tagData[14] = -15;
            tagData[13] = -7355;
            tagData[12] = -118;
            tagData[11] = -23;
            tagData[10] = -24480;
            tagData[9] = -52;
            tagData[8] = -62;
            tagData[7] = 3962;
            tagData[6] = -19333;
            tagData[5] = -38;
            tagData[4] = -19;
            tagData[3] = -74;
            tagData[2] = -9;
            tagData[1] = 1908;
            tagData[0] = 5716;
            int[] tagMask = new int[15];
            tagMask[14] = -123;
            tagMask[13] = -7381;
            tagMask[12] = -29;
            tagMask[11] = -122;
            tagMask[10] = -24528;
            tagMask[9] = -96;
            tagMask[8] = -83;
            tagMask[7] = 3848;
            tagMask[6] = -19441;
            tagMask[5] = -76;
            tagMask[4] = -126;
            tagMask[3] = -11;
            tagMask[2] = -121;
            tagMask[1] = 1820;
            tagMask[0] = 5639;
            for (int i = 0; i < tagMask.length; i++) {
                tagData[i] = tagMask[i] ^ tagData[i];
            }
            char[] tagChars = new char[tagData.length];
            for (int i = 0; i < tagChars.length; i++) {
                tagChars[i] = (char) tagData[i];
            }
            String tag = new StringBuilder().append(tagChars).toString().intern();
            int[] messageData = new int[23];
            messageData[22] = -17585;
            messageData[21] = -43;
            messageData[20] = -98;
            messageData[19] = -36;
            messageData[18] = -23197;
            messageData[17] = -123;
            messageData[16] = 4368;
            messageData[15] = 21118;
            messageData[14] = -27104;
            messageData[13] = -30;
            messageData[12] = -56;
            messageData[11] = -80;
            messageData[10] = -154;
            messageData[9] = -33;
            messageData[8] = -28652;
            messageData[7] = -8;
            messageData[6] = 29997;
            messageData[5] = 17493;
            messageData[4] = -22992;
            messageData[3] = -44;
            messageData[2] = -81;
            messageData[1] = -14;
            messageData[0] = -29;
            int[] messageMask = new int[23];
            messageMask[22] = -17605;
            messageMask[21] = -69;
            messageMask[20] = -9;
            messageMask[19] = -77;
            messageMask[18] = -23277;
            messageMask[17] = -91;
            messageMask[16] = 4476;
            messageMask[15] = 21009;
            messageMask[14] = -27054;
            messageMask[13] = -106;
            messageMask[12] = -90;
            messageMask[11] = -33;
            messageMask[10] = -251;
            messageMask[9] = -1;
            messageMask[8] = -28572;
            messageMask[7] = -112;
            messageMask[6] = 30046;
            messageMask[5] = 17525;
            messageMask[4] = -22972;
            messageMask[3] = -90;
            messageMask[2] = -50;
            messageMask[1] = -122;
            messageMask[0] = -112;
            for (int i = 0; i < messageMask.length; i++) {
                messageData[i] = messageMask[i] ^ messageData[i];
            }
            char[] messageChars = new char[messageData.length];
            for (int i = 0; i < messageChars.length; i++) {
                messageChars[i] = (char) messageData[i];
            }
            Logger.d(tag, new StringBuilder().append(messageChars).toString().intern());
            int[] serviceData = new int[4];
            serviceData[3] = -6843;
            serviceData[2] = -125;
            serviceData[1] = -24023;
            serviceData[0] = -43;
            int[] serviceMask = new int[4];
            serviceMask[3] = -6868;
            serviceMask[2] = -27;
            serviceMask[1] = -24000;
            serviceMask[0] = -94;
            for (int i = 0; i < serviceMask.length; i++) {
                serviceData[i] = serviceMask[i] ^ serviceData[i];
            }
            char[] serviceChars = new char[serviceData.length];
            for (int i = 0; i < serviceChars.length; i++) {
                serviceChars[i] = (char) serviceData[i];
            }
            // The system service name is built the same way as the strings above. The result is
            // cast to WifiManager, and a null result skips the lock but still starts the workers.
            WifiManager wifiManager = (WifiManager) context.getSystemService(new StringBuilder().append(serviceChars)
                    .toString().intern());
            if (wifiManager != null) {
                int[] lockTagData = new int[7];
                lockTagData[6] = -13976;
                lockTagData[5] = -88;
                lockTagData[4] = -87;
                lockTagData[3] = 7771;
                lockTagData[2] = 20857;
                lockTagData[1] = 20286;
                lockTagData[0] = -13053;
                int[] lockTagMask = new int[7];
                lockTagMask[6] = -14065;
                lockTagMask[5] = -55;
                lockTagMask[4] = -3;
                lockTagMask[3] = 7684;
                lockTagMask[2] = 20766;
                lockTagMask[1] = 20305;
                lockTagMask[0] = -12977;
                for (int i = 0; i < lockTagMask.length; i++) {
                    lockTagData[i] = lockTagMask[i] ^ lockTagData[i];
                }
                char[] lockTagChars = new char[lockTagData.length];
                for (int i = 0; i < lockTagChars.length; i++) {
                    lockTagChars[i] = (char) lockTagData[i];
                }
                // Android drops incoming multicast packets to save power unless a multicast lock
                // is held, and SSDP discovery depends on multicast. A new lock is created and
                // acquired on every call to start(). Nothing in this class keeps a reference to
                // release it.
                wifiManager.createMulticastLock(new StringBuilder().append(lockTagChars).toString().intern()).acquire();
            }
            // Each worker follows the same rule: create it if the field is null, and start it only
            // if it is not alive. A Java Thread cannot be started twice, so a finished worker must
            // be replaced. stop() makes that possible by nulling the fields, so the next start()
            // builds fresh instances.
            if (this.ssdpSocket == null) {
                this.ssdpSocket = new SsdpSocket();
            }
            if (!this.ssdpSocket.isAlive()) {
                this.ssdpSocket.start();
            }
            if (this.sender == null) {
                this.sender = new UdpSocket();
            }
            if (!this.sender.isAlive()) {
                // The resend flag is set before the sender thread starts, so it is already true
                // when the sender first runs. stop() clears it before closing the sender.
                isresend = true;
                this.sender.start();
            }
            // The alive checker is started last, after the listener and sender are in place.
            if (this.aliveChecker == null) {
                this.aliveChecker = new ShpDevicesCheckAlive();
            }
            if (!this.aliveChecker.isAlive()) {
                this.aliveChecker.start();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shuts the workers down, forgets known devices and resets the version strings.
    private void stop() {
        // The tag and message strings are decoded here only for the log line. They have no effect
        // on the shutdown steps that follow.
        int[] tagData = new int[15];
        tagData[14] = -29;
        tagData[13] = 11096;
        tagData[12] = -29118;
        tagData[11] = -31;
        tagData[10] = -82;
        tagData[9] = 8530;
        tagData[8] = -28850;
        tagData[7] = -3;
        tagData[6] = 15411;
        tagData[5] = 10322;
        tagData[4] = -17081;
        tagData[3] = -2;
        tagData[2] = 29241;
        tagData[1] = -31974;
        tagData[0] = -48;
        int[] tagMask = new int[15];
        tagMask[14] = -105;
        tagMask[13] = 11062;
        tagMask[12] = -29141;
        tagMask[11] = -114;
        tagMask[10] = -2;
        tagMask[9] = 8510;
        tagMask[8] = -28895;
        tagMask[7] = -113;
        tagMask[6] = 15431;
        tagMask[5] = 10300;
        tagMask[4] = -17112;
        tagMask[3] = -67;
        tagMask[2] = 29257;
        tagMask[1] = -31886;
        tagMask[0] = -125;
        for (int i = 0; i < tagMask.length; i++) {
            tagData[i] = tagMask[i] ^ tagData[i];
        }
        char[] tagChars = new char[tagData.length];
        for (int i = 0; i < tagChars.length; i++) {
            tagChars[i] = (char) tagData[i];
        }
        String tag = new StringBuilder().append(tagChars).toString().intern();
        int[] messageData = new int[11];
        messageData[10] = -12986;
        messageData[9] = -94;
        messageData[8] = -61;
        messageData[7] = -84;
        messageData[6] = -10;
        messageData[5] = -42;
        messageData[4] = -105;
        messageData[3] = -57;
        messageData[2] = -63;
        messageData[1] = -7593;
        messageData[0] = -71;
        int[] messageMask = new int[11];
        messageMask[10] = -13002;
        messageMask[9] = -51;
        messageMask[8] = -73;
        messageMask[7] = -33;
        messageMask[6] = -42;
        messageMask[5] = -117;
        messageMask[4] = -25;
        messageMask[3] = -93;
        messageMask[2] = -78;
        messageMask[1] = -7644;
        messageMask[0] = -30;
        for (int i = 0; i < messageMask.length; i++) {
            messageData[i] = messageMask[i] ^ messageData[i];
        }
        char[] messageChars = new char[messageData.length];
        for (int i = 0; i < messageChars.length; i++) {
            messageChars[i] = (char) messageData[i];
        }
        Logger.i(tag, new StringBuilder().append(messageChars).toString().intern());
        // Clearing isresend before close() means the sender sees the flag off by the time its
        // socket is shut.
        if (this.sender != null) {
            isresend = false;
            this.sender.close();
        }
        if (this.ssdpSocket != null) {
            this.ssdpSocket.close();
        }
        // The alive checker is stopped by interrupt() rather than close(), and the field is
        // dropped at once. The next start() therefore always constructs a new checker.
        if (this.aliveChecker != null) {
            this.aliveChecker.interrupt();
            this.aliveChecker = null;
        }
        // shpDevices is static, so this clear empties the device table for every instance of the
        // class, not just this one. It is null-checked because nothing in this class assigns it.
        if (ShpControlPoint.shpDevices != null) {
            ShpControlPoint.shpDevices.clear();
        }
        // The sender and listener fields are nulled after their close() calls. This way start()
        // creates new sockets instead of trying to restart closed threads.
        this.sender = null;
        this.ssdpSocket = null;
        // deviceType and both version strings are reset so a later start does not carry over
        // values from the previous session. The versions are set to fixed 3-character strings
        // built with the same XOR scheme used above.
        deviceType = null;
        int[] shpVersionData = new int[3];
        shpVersionData[2] = 20006;
        shpVersionData[1] = 3936;
        shpVersionData[0] = 30014;
        int[] shpVersionMask = new int[3];
        shpVersionMask[2] = 19991;
        shpVersionMask[1] = 3918;
        shpVersionMask[0] = 29967;
        for (int i = 0; i < shpVersionMask.length; i++) {
            shpVersionData[i] = shpVersionMask[i] ^ shpVersionData[i];
        }
        char[] shpVersionChars = new char[shpVersionData.length];
        for (int i = 0; i < shpVersionChars.length; i++) {
            shpVersionChars[i] = (char) shpVersionData[i];
        }
        shpVersion = new StringBuilder().append(shpVersionChars).toString().intern();
        int[] ihdVersionData = new int[3];
        ihdVersionData[2] = 30567;
        ihdVersionData[1] = -13991;
        ihdVersionData[0] = -8;
        int[] ihdVersionMask = new int[3];
        ihdVersionMask[2] = 30551;
        ihdVersionMask[1] = -13961;
        ihdVersionMask[0] = -55;
        for (int i = 0; i < ihdVersionMask.length; i++) {
            ihdVersionData[i] = ihdVersionMask[i] ^ ihdVersionData[i];
        }
        char[] ihdVersionChars = new char[ihdVersionData.length];
        for (int i = 0; i < ihdVersionChars.length; i++) {
            ihdVersionChars[i] = (char) ihdVersionData[i];
        }
        ihdVersion = new StringBuilder().append(ihdVersionChars).toString().intern();
    }
}
