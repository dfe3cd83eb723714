/*
 * Discovers smart-home devices on the local Wi-Fi network over SSDP, keeps a shared map of them
 * keyed by uuid, and reports changes to a single listener. A network-state broadcast reaches
 * onReceive, sendConnected waits on a background thread until the Wi-Fi address check passes, and
 * start then takes a multicast lock and runs three worker threads. SsdpSocket listens on port 1900
 * and turns remove, alive and update notices into map changes, UdpSocket repeats a search every
 * mSearchDuration ms, and ShpDevicesCheckAlive drops entries whose max-age has run out. Map
 * changes become DEVICE_ADD or DEVICE_REMOVE messages on a Handler, which calls the listener with
 * a fresh copy of the whole list. SsdpSocket also answers searches while isAnswerSend is set,
 * search() can announce the local entry every 10 seconds while isAliveSend is set, and stop() and
 * unregister() tear the workers down again.
 */
package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.protocol.capability.CapabilityJs;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import android.content.Context;
import android.net.wifi.WifiManager;
import com.sec.smarthome.framework.common.network.WiFiManagerEx;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Singleton receiver registered from code, since its only constructor is private; unregister
 * removes this same instance with unregisterReceiver(this). Callers fetch it through getInstance
 * and should set a listener before devices arrive, because additions that happen while listener is
 * null are stored in the map but no DEVICE_ADD message is posted for them.
 */
public class ShpControlPoint extends BroadcastReceiver {
    /**
     * What codes of the Handler messages. SsdpSocket posts the literals 0 and 1, which equal these
     * two values, and ShpDevicesCheckAlive posts DEVICE_REMOVE by name; the Handler switch ignores
     * any other code.
     */
    private static final int DEVICE_ADD = 0;
    private static final int DEVICE_REMOVE = 1;
    /**
     * Shared device map keyed by uuid. It is static and created lazily by initShpDevices on the
     * first alive or update notice, so it stays null until then and every accessor checks for null
     * first; getInstance and stop empty it without notifying the listener.
     */
    private static ConcurrentHashMap<String, ShpDevice> shpDevices;
    /**
     * The single instance, created on the first getInstance call and kept for the life of the
     * process; no code in this class sets it back to null, so later calls reuse it.
     */
    private static ShpControlPoint inst;
    // Mutex for shpDevices concurrency support
    private Integer shpDevicesLocker = new Integer(1);
    /**
     * Maps an Integer value to the first Integer object stored for it, so getCacheSyncObject can
     * hand every caller with an equal key the very same monitor object.
     */
    private ConcurrentMap<Integer, Integer> locks;

    /**
     * Port of the SSDP traffic; SsdpSocket.PORT and UdpSocket.send use the same value 1900 as
     * their own literals rather than reading this field.
     */
    private static final int SSDP_PORT = 1900;
    /**
     * Multicast hop limit; SsdpSocket.run sets the same value 30 on its socket as a literal.
     */
    private static final int TTL = 30;
    /**
     * Header names and other fixed texts, filled once by the static block below before any
     * instance exists. getAlive and getM_searchResponse write CACHE_CONTROL, LOCATION, SERVER and
     * USN as header names, and the ShpHeader parser compares incoming names with the same four,
     * ignoring case.
     */
    private static String CACHE_CONTROL;
    private static String LOCATION;
    private static String SERVER;
    private static String USN;
    private static String USER_AGENT;
    private static String SSDP_IP;
    private static String DACOR_SCHEMA;
    private static String SHP_SCHEMA;
    /**
     * Line separator for every message built here and the delimiter ShpHeader splits incoming text
     * on, so incoming notices must use the same separator for their header lines to be found.
     */
    private static String NEWLINE;
    private static String TAG;
    /**
     * Arguments for the format pattern in getUserAgent. The constructor and stop set them to fixed
     * three-character texts; setShpVersion and setIhdVersion replace them until the next stop.
     */
    private String shpVersion;
    private String ihdVersion;

    /**
     * Public search fragment: getSearch places it into a search for a given type, and SsdpSocket
     * only acts on notices that contain a fixed prefix immediately followed by this text.
     */
    public static String schema;


    /**
     * Description of the local entry that getAlive announces and getM_searchResponse returns.
     * Static, so every instance shares it; the constructor sets it to a fresh default through
     * setAliveInfo(), and both builders read its getters on each call.
     */
    private static ssdpAliveInfo ssdpAliveInfo;
    /**
     * Expiry thread; created and started in start, interrupted and dropped in stop.
     */
    private ShpDevicesCheckAlive aliveChecker;
    /**
     * Listener thread for notices and searches. start creates it when null and stop sets it back
     * to null, because a Java Thread that has finished cannot be started a second time.
     */
    private SsdpSocket ssdpSocket;
    /**
     * Sender of searches and alive notices, and also a thread that repeats the search while
     * isresend is true. search() returns at once while this is null, so searches only go out
     * between start and stop.
     */
    private UdpSocket sender;
    /**
     * Held while the workers run so the Wi-Fi driver passes multicast packets up to the listener;
     * start creates a new lock each time and stop releases it only when still held.
     */
    private WifiManager.MulticastLock multicastLock;
    /**
     * Waiter thread made by sendConnected; the flag below is set by the waiter itself when it
     * begins and cleared in its finally block when it ends.
     */
    private Thread ipStateThread = null;
    private boolean ipStateThreadIsRunning;

    /**
     * When true, the thread started by search keeps sending getAlive every 10 seconds; the flag is
     * read once per round, so clearing it ends that loop within about 10 seconds.
     */
    private boolean isAliveSend ;
    /**
     * When true, SsdpSocket answers each received search with getM_searchResponse sent straight
     * back to the searcher.
     */
    private boolean isAnswerSend;
    /**
     * Loop condition of UdpSocket.run. start sets it before starting the sender so the loop does
     * not end on its first check; stop clears it before closing the sender.
     */
    private boolean isresend;
    /**
     * Search target for UdpSocket's periodic searches; null selects getSearch's fixed default
     * text, and stop resets it to null.
     */
    private String deviceType;
    // Listener
    private ShpDeviceListener listener;
    /**
     * Moves map-change notifications onto the thread whose Looper it was built on, so listener
     * callbacks run there instead of on the socket or expiry threads.
     */
    private Handler handler;

    /**
     * Pause in milliseconds between the periodic searches of UdpSocket.run; the static block sets
     * it to 15000 and it is public so callers can change it. A new value takes effect at the next
     * pause, not during one already running.
     */
    public static int mSearchDuration;

    /**
     * Setting: the system property ssdp.group.addr, where set, replaces the SSDP multicast group
     * (searches and alive notices go there, and the listener joins no group unless it is a
     * multicast address). Runs and tests point it at 127.0.0.1 so no discovery traffic leaves the
     * machine.
     */
    private static final String SSDP_ADDRESS_SETTING = "ssdp.group.addr";

    // Callbacks for changes of the device list
    public interface ShpDeviceListener {
    	/**
    	 * Called with a copy of the whole device list, not only the new entries, after at least
    	 * one device was added.
    	 */
    	void onAddDevice(ArrayList<ShpDevice> deviceList);
        /**
         * Called with the devices that remain after one or more removals, or with an unchanged
         * list when a remove notice matched no stored device.
         */
        void onRemoveDevice(ArrayList<ShpDevice> deviceList);
        /**
         * Called by unregister on the caller's thread after the receiver has been removed, when a
         * listener is set.
         */
        void onUnregister();
    }

    // Decode the obfuscated string constants
    static {
        // Each constant in this block is rebuilt the same way: two int tables of equal length are
        // XOR-ed element by element into the first table, each result is cast to char, which keeps
        // only its low 16 bits, and the chars become an interned String.
        int[] is = new int[13];
        is[12] = -115;
        is[11] = -121;
        is[10] = -70;
        is[9] = 28699;
        is[8] = -13794;
        is[7] = -91;
        is[6] = -19;
        is[5] = -24316;
        is[4] = -60;
        is[3] = -27342;
        is[2] = -10;
        is[1] = -9665;
        is[0] = -71;
        int[] is1 = new int[13];
        is1[12] = -31;
        is1[11] = -24;
        is1[10] = -56;
        is1[9] = 28783;
        is1[8] = -13712;
        is1[7] = -54;
        is1[6] = -114;
        is1[5] = -24279;
        is1[4] = -95;
        is1[3] = -27302;
        is1[2] = -107;
        is1[1] = -9634;
        is1[0] = -38;
        // Overwrites the first table in place, so from here on it holds the character codes rather
        // than the stored values.
        for (int i = 0; i < is1.length; i++) {
            is[i] = is1[i] ^ is[i];
        }
        // Thirteen codes give a 13-character string, one char per table entry.
        char[] cs = new char[is.length];
        for (int i = 0; i < cs.length; i++) {
            cs[i] = (char) is[i];
        }
        // CACHE_CONTROL names the header whose value setMaxAge turns into maxAge, and the header
        // getAlive and getM_searchResponse write the local cache value under.
        CACHE_CONTROL = new StringBuilder().append(cs).toString().intern();
        int[] is2 = new int[8];
        is2[7] = 12088;
        is2[6] = -3264;
        is2[5] = -102;
        is2[4] = -14;
        is2[3] = -97;
        is2[2] = -72;
        is2[1] = 5192;
        is2[0] = -29832;
        int[] is3 = new int[8];
        is3[7] = 12118;
        is3[6] = -3281;
        is3[5] = -13;
        is3[4] = -122;
        is3[3] = -2;
        is3[2] = -37;
        is3[1] = 5159;
        is3[0] = -29932;
        for (int i = 0; i < is3.length; i++) {
            is2[i] = is3[i] ^ is2[i];
        }
        char[] cs1 = new char[is2.length];
        for (int i = 0; i < cs1.length; i++) {
            cs1[i] = (char) is2[i];
        }
        // Eight characters; the header whose value ShpHeader stores in location and that getAlive
        // fills from ssdpAliveInfo.getLocation.
        LOCATION = new StringBuilder().append(cs1).toString().intern();
        int[] is4 = new int[6];
        is4[5] = -38;
        is4[4] = -4807;
        is4[3] = -101;
        is4[2] = 24350;
        is4[1] = -26310;
        is4[0] = -22;
        int[] is5 = new int[6];
        is5[5] = -88;
        is5[4] = -4772;
        is5[3] = -19;
        is5[2] = 24428;
        is5[1] = -26273;
        is5[0] = -103;
        for (int i = 0; i < is5.length; i++) {
            is4[i] = is5[i] ^ is4[i];
        }
        char[] cs2 = new char[is4.length];
        for (int i = 0; i < cs2.length; i++) {
            cs2[i] = (char) is4[i];
        }
        // Six characters; the header whose value ShpHeader stores in server and that the builders
        // fill from ssdpAliveInfo.getServer.
        SERVER = new StringBuilder().append(cs2).toString().intern();
        int[] is6 = new int[3];
        is6[2] = 3931;
        is6[1] = 17020;
        is6[0] = -8137;
        int[] is7 = new int[3];
        is7[2] = 3893;
        is7[1] = 16911;
        is7[0] = -8126;
        for (int i = 0; i < is7.length; i++) {
            is6[i] = is7[i] ^ is6[i];
        }
        char[] cs3 = new char[is6.length];
        for (int i = 0; i < cs3.length; i++) {
            cs3[i] = (char) is6[i];
        }
        // Three characters; the header whose value setUUID cuts the device uuid out of, and so the
        // source of every device-map key.
        USN = new StringBuilder().append(cs3).toString().intern();
        int[] is8 = new int[23];
        is8[22] = -75;
        is8[21] = -4786;
        is8[20] = -62;
        is8[19] = 9306;
        is8[18] = 21612;
        is8[17] = -31971;
        is8[16] = -93;
        is8[15] = 26468;
        is8[14] = 26178;
        is8[13] = -12471;
        is8[12] = -97;
        is8[11] = -32;
        is8[10] = -99;
        is8[9] = 15124;
        is8[8] = 12557;
        is8[7] = 21279;
        is8[6] = 609;
        is8[5] = 1069;
        is8[4] = -21380;
        is8[3] = -39;
        is8[2] = -39;
        is8[1] = -115;
        is8[0] = -6801;
        int[] is9 = new int[23];
        is9[22] = -58;
        is9[21] = -4757;
        is9[20] = -19;
        is9[19] = 9246;
        is9[18] = 21540;
        is9[17] = -31916;
        is9[16] = -125;
        is9[15] = 26391;
        is9[14] = 26215;
        is9[13] = -12442;
        is9[12] = -49;
        is9[11] = -88;
        is9[10] = -50;
        is9[9] = 15156;
        is9[8] = 12603;
        is9[7] = 21297;
        is9[6] = 595;
        is9[5] = 1026;
        is9[4] = -21500;
        is9[3] = -84;
        is9[2] = -73;
        is9[1] = -28;
        is9[0] = -6877;
        for (int i = 0; i < is9.length; i++) {
            is8[i] = is9[i] ^ is8[i];
        }
        char[] cs4 = new char[is8.length];
        for (int i = 0; i < cs4.length; i++) {
            cs4[i] = (char) is8[i];
        }
        // Table pair of 23 entries, giving a 23-character text.
        USER_AGENT = new StringBuilder().append(cs4).toString().intern();
        int[] is10 = new int[15];
        is10[14] = 595;
        is10[13] = -10697;
        is10[12] = -28;
        is10[11] = 14649;
        is10[10] = -26868;
        is10[9] = -94;
        is10[8] = -9861;
        is10[7] = -9;
        is10[6] = -19882;
        is10[5] = -121;
        is10[4] = -17;
        is10[3] = -11471;
        is10[2] = -22;
        is10[1] = -127;
        is10[0] = 12544;
        int[] is11 = new int[15];
        is11[14] = 611;
        is11[13] = -10750;
        is11[12] = -42;
        is11[11] = 14615;
        is11[10] = -26823;
        is11[9] = -105;
        is11[8] = -9911;
        is11[7] = -39;
        is11[6] = -19869;
        is11[5] = -78;
        is11[4] = -35;
        is11[3] = -11489;
        is11[2] = -45;
        is11[1] = -78;
        is11[0] = 12594;
        for (int i = 0; i < is11.length; i++) {
            is10[i] = is11[i] ^ is10[i];
        }
        char[] cs5 = new char[is10.length];
        for (int i = 0; i < cs5.length; i++) {
            cs5[i] = (char) is10[i];
        }
        // Table pair of 15 entries, giving a 15-character text.
        SSDP_IP = new StringBuilder().append(cs5).toString().intern();
        int[] is12 = new int[18];
        is12[17] = -67;
        is12[16] = -105;
        is12[15] = -108;
        is12[14] = -55;
        is12[13] = 14367;
        is12[12] = -22953;
        is12[11] = -59;
        is12[10] = 26643;
        is12[9] = 32556;
        is12[8] = -22758;
        is12[7] = -54;
        is12[6] = 28725;
        is12[5] = -20424;
        is12[4] = -60;
        is12[3] = 4880;
        is12[2] = 2930;
        is12[1] = -5274;
        is12[0] = -72;
        int[] is13 = new int[18];
        is13[17] = -38;
        is13[16] = -27;
        is13[15] = -5;
        is13[14] = -28;
        is13[13] = 14445;
        is13[12] = -22984;
        is13[11] = -90;
        is13[10] = 26738;
        is13[9] = 32616;
        is13[8] = -22657;
        is13[7] = -89;
        is13[6] = 28762;
        is13[5] = -20368;
        is13[4] = -80;
        is13[3] = 4962;
        is13[2] = 2835;
        is13[1] = -5365;
        is13[0] = -21;
        for (int i = 0; i < is13.length; i++) {
            is12[i] = is13[i] ^ is12[i];
        }
        char[] cs6 = new char[is12.length];
        for (int i = 0; i < cs6.length; i++) {
            cs6[i] = (char) is12[i];
        }
        // Table pair of 18 entries, giving an 18-character text.
        DACOR_SCHEMA = new StringBuilder().append(cs6).toString().intern();
        int[] is14 = new int[21];
        is14[20] = -19;
        is14[19] = 24107;
        is14[18] = 4657;
        is14[17] = -4033;
        is14[16] = -107;
        is14[15] = -79;
        is14[14] = -18645;
        is14[13] = -42;
        is14[12] = -26;
        is14[11] = -32181;
        is14[10] = -18;
        is14[9] = -11654;
        is14[8] = -73;
        is14[7] = -22;
        is14[6] = -22756;
        is14[5] = -17;
        is14[4] = -81;
        is14[3] = -14251;
        is14[2] = -87;
        is14[1] = -27;
        is14[0] = -87;
        int[] is15 = new int[21];
        is15[20] = -118;
        is15[19] = 24153;
        is15[18] = 4702;
        is15[17] = -4078;
        is15[16] = -16;
        is15[15] = -46;
        is15[14] = -18619;
        is15[13] = -73;
        is15[12] = -113;
        is15[11] = -32217;
        is15[10] = -126;
        is15[9] = -11717;
        is15[8] = -46;
        is15[7] = -121;
        is15[6] = -22669;
        is15[5] = -89;
        is15[4] = -37;
        is15[3] = -14297;
        is15[2] = -56;
        is15[1] = -120;
        is15[0] = -6;
        for (int i = 0; i < is15.length; i++) {
            is14[i] = is15[i] ^ is14[i];
        }
        char[] cs7 = new char[is14.length];
        for (int i = 0; i < cs7.length; i++) {
            cs7[i] = (char) is14[i];
        }
        // Table pair of 21 entries, giving a 21-character text.
        SHP_SCHEMA = new StringBuilder().append(cs7).toString().intern();
        int[] is16 = new int[2];
        is16[1] = 16410;
        is16[0] = 7501;
        int[] is17 = new int[2];
        is17[1] = 16400;
        is17[0] = 7488;
        for (int i = 0; i < is17.length; i++) {
            is16[i] = is17[i] ^ is16[i];
        }
        char[] cs8 = new char[is16.length];
        for (int i = 0; i < cs8.length; i++) {
            cs8[i] = (char) is16[i];
        }
        // Two characters; NEWLINE ends every header line and, appended once more at the end,
        // closes each message built by getAlive and getM_searchResponse.
        NEWLINE = new StringBuilder().append(cs8).toString().intern();
        int[] is18 = new int[15];
        is18[14] = -60;
        is18[13] = -17864;
        is18[12] = -45;
        is18[11] = 13166;
        is18[10] = -13213;
        is18[9] = -96;
        is18[8] = -48;
        is18[7] = -93;
        is18[6] = 8268;
        is18[5] = 334;
        is18[4] = 14958;
        is18[3] = -22919;
        is18[2] = -42;
        is18[1] = -42;
        is18[0] = -59;
        int[] is19 = new int[15];
        is19[14] = -80;
        is19[13] = -17834;
        is19[12] = -70;
        is19[11] = 13057;
        is19[10] = -13261;
        is19[9] = -52;
        is19[8] = -65;
        is19[7] = -47;
        is19[6] = 8248;
        is19[5] = 288;
        is19[4] = 14849;
        is19[3] = -22982;
        is19[2] = -90;
        is19[1] = -66;
        is19[0] = -106;
        for (int i = 0; i < is19.length; i++) {
            is18[i] = is19[i] ^ is18[i];
        }
        char[] cs9 = new char[is18.length];
        for (int i = 0; i < cs9.length; i++) {
            cs9[i] = (char) is18[i];
        }
        // Table pair of 15 entries, giving a 15-character text.
        TAG = new StringBuilder().append(cs9).toString().intern();
        int[] is20 = new int[21];
        is20[20] = -20215;
        is20[19] = -61;
        is20[18] = -98;
        is20[17] = -29149;
        is20[16] = -21;
        is20[15] = -127;
        is20[14] = -29;
        is20[13] = -8;
        is20[12] = -5;
        is20[11] = -13;
        is20[10] = -13;
        is20[9] = -685;
        is20[8] = -104;
        is20[7] = -34;
        is20[6] = -82;
        is20[5] = -30087;
        is20[4] = -2;
        is20[3] = 10807;
        is20[2] = 6987;
        is20[1] = -26762;
        is20[0] = -60;
        int[] is21 = new int[21];
        is21[20] = -20114;
        is21[19] = -79;
        is21[18] = -15;
        is21[17] = -29170;
        is21[16] = -114;
        is21[15] = -30;
        is21[14] = -115;
        is21[13] = -103;
        is21[12] = -110;
        is21[11] = -97;
        is21[10] = -97;
        is21[9] = -750;
        is21[8] = -3;
        is21[7] = -77;
        is21[6] = -63;
        is21[5] = -30159;
        is21[4] = -118;
        is21[3] = 10821;
        is21[2] = 6954;
        is21[1] = -26853;
        is21[0] = -105;
        for (int i = 0; i < is21.length; i++) {
            is20[i] = is21[i] ^ is20[i];
        }
        char[] cs10 = new char[is20.length];
        for (int i = 0; i < cs10.length; i++) {
            cs10[i] = (char) is20[i];
        }
        // Twenty-one characters; getSearch inserts it into typed searches and SsdpSocket requires
        // it, after a fixed prefix, in every notice it acts on.
        schema = new StringBuilder().append(cs10).toString().intern();
        // 15000 ms is the default pause between two periodic searches of UdpSocket.run.
        mSearchDuration = 15000;
    }

    /**
     * Private, so getInstance is the only way to get an object. The no-argument Handler
     * constructor below binds to the Looper of the calling thread, so the first getInstance call
     * must come from a thread that has one, such as the main thread, or Handler creation throws.
     */
    private ShpControlPoint() {
        int[] is = new int[3];
        is[2] = -60;
        is[1] = 22370;
        is[0] = 1638;
        int[] is1 = new int[3];
        is1[2] = -11;
        is1[1] = 22348;
        is1[0] = 1623;
        for (int i = 0; i < is1.length; i++) {
            is[i] = is1[i] ^ is[i];
        }
        char[] cs = new char[is.length];
        for (int i = 0; i < cs.length; i++) {
            cs[i] = (char) is[i];
        }
        // Initial shpVersion, a fixed three-character text; stop later resets it to a
        // three-character text rebuilt from its own tables.
        shpVersion = new StringBuilder().append(cs).toString().intern();
        int[] is2 = new int[3];
        is2[2] = -86;
        is2[1] = 11093;
        is2[0] = -22758;
        int[] is3 = new int[3];
        is3[2] = -102;
        is3[1] = 11131;
        is3[0] = -22741;
        for (int i = 0; i < is3.length; i++) {
            is2[i] = is3[i] ^ is2[i];
        }
        char[] cs1 = new char[is2.length];
        for (int i = 0; i < cs1.length; i++) {
            cs1[i] = (char) is2[i];
        }
        ihdVersion = new StringBuilder().append(cs1).toString().intern();
        // All three sender flags start off: no alive loop, no search answers, and no periodic
        // search until start sets isresend.
        isAliveSend = false;
        isAnswerSend = false;
        isresend = false;
        // Must exist before any device-map or send call, since getCacheSyncObject writes into it
        // on every use.
        locks = new ConcurrentHashMap<Integer, Integer>();

        // Messages are handled later on the Handler's thread and getDevices runs only then, so the
        // list reflects the map at handling time: two additions in quick succession can both
        // appear in the first onAddDevice call and again in the second.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {           	
            	try{
            		// getClass throws NullPointerException when listener is null, and the catch
            		// turns that into an early return, so messages handled before
            		// setOnShpDeviceListener are dropped.
            		listener.getClass();
            	}catch(NullPointerException e){
            		return;
            	}
            	
                // msg.obj is not read; every sender in this class passes null, and only the what
                // code matters.
                switch (msg.what) {
                case DEVICE_ADD:
                	listener.onAddDevice(getDevices());
                    break;
                case DEVICE_REMOVE:
                	listener.onRemoveDevice(getDevices());
                    break;
                }
            }
        };
        
        // No waiter thread exists yet, so the first sendConnected call will create one.
        ipStateThreadIsRunning = false;
        
        // Starts with a default description of the local entry; setAliveInfo(myDeviceInfo) can
        // replace it later.
        setAliveInfo();
    }
	
	/**
	 * Returns a monitor shared by every caller whose key is equal by value. Example:
	 * shpDevicesLocker and UdpSocket's mtx are distinct Integer objects both equal to 1; the first
	 * call stores one of them under key 1 and later calls with either get that stored object, so
	 * map updates and UdpSocket.send exclude each other.
	 */
	private Object getCacheSyncObject(Integer name) {
		
		// putIfAbsent keeps the first object stored under a key, so concurrent first calls still
		// agree on one monitor; the following get then returns that stored object.
		locks.putIfAbsent(name, name);
		return locks.get(name);
		
	}

    /**
     * Stores a device under the given key; SsdpSocket passes the uuid cut from the notice, so a
     * later notice with the same uuid finds this entry. Does nothing while the map has not been
     * created yet.
     */
    private void addShpDevice(String usn, ShpDevice shpDevice) {
    	try{
    		// Null check by exception: getClass on a null map throws and the catch returns before
    		// anything is stored.
    		shpDevices.getClass();
    	}catch(NullPointerException e){
    		return;
    	}
    	// Same monitor as getDevices and removeShpDevice, so a put never runs while getDevices is
    	// copying the map.
    	synchronized(getCacheSyncObject(shpDevicesLocker)) {
    		shpDevices.put(usn, shpDevice);
    	}
    }
    
    /**
     * Returns a new list holding every device in the map, in the map's unspecified iteration
     * order, or an empty list while the map is null. Callers may change the returned list freely
     * without affecting the map.
     */
    private ArrayList<ShpDevice> getDevices() {    	
    	ArrayList<ShpDevice> deviceList = new ArrayList<ShpDevice>();
    	
    	try{
    		shpDevices.getClass();
    	}catch(NullPointerException e){
    		return deviceList;
    	}
    	// Copying under the shared monitor keeps removeShpDevice from running between reading a
    	// key and fetching its value.
    	synchronized(getCacheSyncObject(shpDevicesLocker)) {
    		for (String usn : shpDevices.keySet()) {
	        	deviceList.add(shpDevices.get(usn));    		
	        }
    		return deviceList;
    	}       
    }

    /**
     * Synchronized on the class, so two threads cannot both create the instance. Each call, not
     * only the first, empties the device map when it exists, so any later caller fetching the
     * instance drops every known device without a removal callback.
     */
    public static synchronized ShpControlPoint getInstance() {    	
        int[] is = new int[15];
        is[14] = -108;
        is[13] = -3;
        is[12] = -127;
        is[11] = -100;
        is[10] = 7549;
        is[9] = -2191;
        is[8] = -104;
        is[7] = 10851;
        is[6] = -20898;
        is[5] = -64;
        is[4] = -5582;
        is[3] = -87;
        is[2] = -27808;
        is[1] = -5;
        is[0] = -8607;
        int[] is1 = new int[15];
        is1[14] = -32;
        is1[13] = -109;
        is1[12] = -24;
        is1[11] = -13;
        is1[10] = 7469;
        is1[9] = -2275;
        is1[8] = -9;
        is1[7] = 10769;
        is1[6] = -20950;
        is1[5] = -82;
        is1[4] = -5539;
        is1[3] = -22;
        is1[2] = -27888;
        is1[1] = -109;
        is1[0] = -8654;
        for (int i = 0; i < is1.length; i++) {
            is[i] = is1[i] ^ is[i];
        }
        char[] cs = new char[is.length];
        for (int i = 0; i < cs.length; i++) {
            cs[i] = (char) is[i];
        }
        // The log tag and message are rebuilt from their tables on every call.
        String logTag = new StringBuilder().append(cs).toString().intern();
        int[] is2 = new int[15];
        is2[14] = -101;
        is2[13] = -44;
        is2[12] = -5;
        is2[11] = 19815;
        is2[10] = 23837;
        is2[9] = -2255;
        is2[8] = -104;
        is2[7] = -93;
        is2[6] = -10223;
        is2[5] = -74;
        is2[4] = 14686;
        is2[3] = 2682;
        is2[2] = 30330;
        is2[1] = -7394;
        is2[0] = -80;
        int[] is3 = new int[15];
        is3[14] = -17;
        is3[13] = -70;
        is3[12] = -110;
        is3[11] = 19720;
        is3[10] = 23885;
        is3[9] = -2211;
        is3[8] = -9;
        is3[7] = -47;
        is3[6] = -10139;
        is3[5] = -40;
        is3[4] = 14641;
        is3[3] = 2617;
        is3[2] = 30218;
        is3[1] = -7306;
        is3[0] = -29;
        for (int i = 0; i < is3.length; i++) {
            is2[i] = is3[i] ^ is2[i];
        }
        char[] cs1 = new char[is2.length];
        for (int i = 0; i < cs1.length; i++) {
            cs1[i] = (char) is2[i];
        }
    	Logger.d(logTag, new StringBuilder().append(cs1).toString().intern());
    	
    	try{
    		// Null check by exception: the first call lands in the catch and creates the instance.
    		inst.getClass();
    	}catch(NullPointerException e){
    		inst = new ShpControlPoint();
    	}

    	try{
    		// Before the first notice the map is null and there is nothing to clear.
    		shpDevices.getClass();
    	}catch(NullPointerException e){    		
            return inst;
    	}
    	
    	// Clearing here is not reported to the listener, which keeps whatever list it last
    	// received.
    	shpDevices.clear();
            	
        return inst;
    }    
    
    /**
     * Creates the map on first use; called only from SsdpSocket.run, on the listener thread,
     * before each alive or update notice is handled.
     */
    private void initShpDevices() {
    	try{
    		shpDevices.getClass();
    	}catch(NullPointerException e){
    		shpDevices = new ConcurrentHashMap<String, ShpDevice>();
    	}    	
    }

    /**
     * Removes the entry under the given key; the expiry thread and the remove branch of SsdpSocket
     * call it with a uuid. A key that is not present leaves the map unchanged, and a null map is
     * skipped.
     */
    private void removeShpDevice(String usn) {
    	try{
    		shpDevices.getClass();
    	}catch(NullPointerException e){
    		return;
    	}

    	synchronized(getCacheSyncObject(shpDevicesLocker)) {
    		shpDevices.remove(usn);
    	}
    }

    // Waits in the background until Wi-Fi reports a usable IP address, then starts the workers.
    private synchronized void sendConnected(final Context context) {
        // Synchronized, so calls from repeated broadcasts are handled one at a time. When no
        // waiter reports itself running, the old reference is dropped so a new waiter can be made
        // below.
        if (!ipStateThreadIsRunning) {
            this.ipStateThread = null;
        }
        // A new waiter is made only when the reference is empty; a waiter still running keeps its
        // reference and serves this call as well.
        if (this.ipStateThread == null) {
            this.ipStateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Marks the waiter as running so later sendConnected calls keep it; the
                    // finally block clears the mark on every exit path.
                    ShpControlPoint.this.ipStateThreadIsRunning = true;
                    try {
                        while (true) {
                            // Asks the Wi-Fi helper for the current address again on every round.
                            String ipAddr = WiFiManagerEx.getInstance(context).getIPAddr();
                            // No address at all ends the wait at once, and start still runs
                            // afterwards.
                            if (ipAddr == null) {
                                break;
                            }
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
                            // Keeps waiting only while the address equals the fixed comparison
                            // text; any other address ends the wait and start runs.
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
                            // Polls every 500 ms, so start follows an address change within about
                            // half a second plus the time getIPAddr takes.
                            Thread.sleep(500L);
                        }
                        // Reached only by a break out of the loop; start runs on this waiter
                        // thread and is not synchronized with sendConnected.
                        ShpControlPoint.this.start(context);
                        return;
                    } catch (InterruptedException e1) {
                        // An interrupt during the pause ends the waiter without starting the
                        // workers.
                        e1.printStackTrace();
                        return;
                    } finally {
                        // Runs on every exit, including an exception escaping the loop, so a later
                        // broadcast can make a fresh waiter.
                        ShpControlPoint.this.ipStateThreadIsRunning = false;
                    }
                }
            });
            this.ipStateThread.start();
        }
    }

    /**
     * Posts a what code to the Handler; the listener call happens later on the Handler's thread.
     * obtainMessage takes a Message from the platform pool instead of allocating a new one.
     */
    private void sendMessage(int i, Object obj) {
        Message message = handler.obtainMessage();
        message.what = i;
        message.obj = obj;
        handler.sendMessage(message);
    }

    // Acquires a multicast lock and starts the SSDP listener, the sender and the alive checker.
    private void start(Context context) {
        // Logs, then brings the workers up in a fixed order: multicast lock, listener, sender,
        // expiry checker. An exception ends the method at that step and leaves the workers started
        // before it running.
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
            // The service name is rebuilt from its tables; getSystemService returns null for a
            // name it does not know, which skips the lock.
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
                // acquired on every call to start() and released by stop().
                multicastLock = wifiManager.createMulticastLock(new StringBuilder().append(lockTagChars).toString().intern());
                multicastLock.acquire();
            }
            // stop nulls this reference, so after a stop a fresh thread object is made here; a
            // Thread that has already run cannot be started again.
            if (this.ssdpSocket == null) {
                this.ssdpSocket = new SsdpSocket();
            }
            // Starting only when the thread is not alive keeps a repeated start call from starting
            // a running thread a second time.
            if (!this.ssdpSocket.isAlive()) {
                this.ssdpSocket.start();
            }
            // The UdpSocket constructor opens its DatagramSocket here, so a SocketException lands
            // in the catch below and the expiry checker is then not started.
            if (this.sender == null) {
                this.sender = new UdpSocket();
            }
            if (!this.sender.isAlive()) {
                // Set before start so run's while condition is true on its first check.
                isresend = true;
                this.sender.start();
            }
            // Made and started last, so its first sweep runs after the listener and sender are up.
            if (this.aliveChecker == null) {
                this.aliveChecker = new ShpDevicesCheckAlive();
            }
            if (!this.aliveChecker.isAlive()) {
                this.aliveChecker.start();
            }
            return;
        } catch (Exception e) {
            // Failures are only printed; nothing started earlier is rolled back and the caller is
            // not told.
            e.printStackTrace();
        }
    }

    // Shuts the workers down, forgets known devices and resets the version strings.
    private void stop() {
        // Logs, then tears down in order: sender, listener socket, multicast lock, expiry thread,
        // device map, then resets the search type and both version texts.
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
        if (this.sender != null) {
            // Cleared before close so UdpSocket.run leaves its loop instead of sending again after
            // the interrupt.
            isresend = false;
            this.sender.close();
        }
        if (this.ssdpSocket != null) {
            // Closing the socket unblocks the pending receive with a SocketException, which ends
            // SsdpSocket.run without a log line.
            this.ssdpSocket.close();
        }
        // Released only when a lock was created and is still held; a start without a WifiManager
        // leaves it null.
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
        if (this.aliveChecker != null) {
            // interrupt wakes the expiry thread from its one-second sleep and it returns; the
            // reference is dropped so the next start makes a new one.
            this.aliveChecker.interrupt();
            this.aliveChecker = null;
        }
        if (ShpControlPoint.shpDevices != null) {
            // Emptied without any DEVICE_REMOVE message, so the listener keeps the list it last
            // received.
            ShpControlPoint.shpDevices.clear();
        }
        // Dropping both references lets the next start create fresh threads instead of trying to
        // restart finished ones.
        this.sender = null;
        this.ssdpSocket = null;
        // With deviceType null, later periodic searches use getSearch's fixed default target.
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
        // Version texts go back to fixed three-character values, so overrides made with
        // setShpVersion and setIhdVersion are lost at each stop.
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

	// Each piece of text is stored as two int arrays; XOR-ing them gives the characters.
	protected String getSearch(String mx)
	{
		// The search text is the concatenation, in this order, of a 19-character piece, a
		// 2-character piece, the target part, then fixed pieces of 2, 20, 2, 5, 2, 26, 2 and 2
		// characters; each piece is rebuilt by XOR-ing its two tables.
		StringBuilder sb = new StringBuilder();

		int[] text1 = { -27563, 6236, 28957, -26, -103, -1, -21148, 9996,
				17504, -78, -26542, -6, -19939, -81, -1216, -56, -105, -22975,
				-39 };
		int[] mask1 = { -27624, 6257, 29006, -93, -40, -83, -21209, 10052,
				17472, -104, -26510, -78, -19895, -5, -1264, -25, -90, -22929,
				-24 };
		for (int i = 0; i < mask1.length; i++)
		{
			text1[i] = mask1[i] ^ text1[i];
		}
		char[] chars1 = new char[text1.length];
		for (int i = 0; i < chars1.length; i++)
		{
			chars1[i] = (char) text1[i];
		}
		// First piece, 19 characters, the same for every call.
		sb.append(new String(chars1).intern());

		int[] text2 = { -34, -44 };
		int[] mask2 = { -45, -34 };
		for (int i = 0; i < mask2.length; i++)
		{
			text2[i] = mask2[i] ^ text2[i];
		}
		char[] chars2 = new char[text2.length];
		for (int i = 0; i < chars2.length; i++)
		{
			chars2[i] = (char) text2[i];
		}
		sb.append(new String(chars2).intern());

		// mx picks the target part: null gives a fixed 12-character text; otherwise an 8-character
		// text, schema, another 8-character text and mx itself. UdpSocket.run passes the
		// deviceType field and search passes its own argument.
		if (null == mx)
		{
			int[] text3 = { -6346, -106, -22, -12276, 11337, -92, -70, -8671,
					20755, -88, -14072, -51 };
			int[] mask3 = { -6299, -62, -48, -12244, 11322, -41, -34, -8623,
					20777, -55, -13980, -95 };
			for (int i = 0; i < mask3.length; i++)
			{
				text3[i] = mask3[i] ^ text3[i];
			}
			char[] chars3 = new char[text3.length];
			for (int i = 0; i < chars3.length; i++)
			{
				chars3[i] = (char) text3[i];
			}
			sb.append(new String(chars3).intern());
		}
		else
		{
			int[] text3 = { 18433, 21086, 2649, -117, -69, -62, -20433, -51 };
			int[] mask3 = { 18514, 21002, 2659, -85, -50, -80, -20415, -9 };
			for (int i = 0; i < mask3.length; i++)
			{
				text3[i] = mask3[i] ^ text3[i];
			}
			char[] chars3 = new char[text3.length];
			for (int i = 0; i < chars3.length; i++)
			{
				chars3[i] = (char) text3[i];
			}

			int[] text4 = { -24539, 7966, 31321, -127, -124, -4833, 31745, -116 };
			int[] mask4 = { -24545, 8058, 31292, -9, -19, -4740, 31844, -74 };
			for (int i = 0; i < mask4.length; i++)
			{
				text4[i] = mask4[i] ^ text4[i];
			}
			char[] chars4 = new char[text4.length];
			for (int i = 0; i < chars4.length; i++)
			{
				chars4[i] = (char) text4[i];
			}

			// Example: with an mx of 10 characters the target part is 8 + 21 + 8 + 10 = 47
			// characters, since schema has 21.
			sb.append(new StringBuilder(new String(chars3).intern())
					.append(schema).append(new String(chars4).intern())
					.append(mx).toString());
		}

		int[] text5 = { -120, -31417 };
		int[] mask5 = { -123, -31411 };
		for (int i = 0; i < mask5.length; i++)
		{
			text5[i] = mask5[i] ^ text5[i];
		}
		char[] chars5 = new char[text5.length];
		for (int i = 0; i < chars5.length; i++)
		{
			chars5[i] = (char) text5[i];
		}
		// The remaining pieces are fixed and do not depend on mx.
		sb.append(new String(chars5).intern());

		int[] text6 = { -42, -121, -125, -5, -16089, 1831, -72, -13471, 4723,
				-84, -9132, -3, -26367, -97, -70, -9982, -127, -44, -116, -45 };
		int[] mask6 = { -101, -58, -51, -63, -16121, 1797, -53, -13550, 4631,
				-36, -9106, -103, -26264, -20, -39, -9875, -9, -79, -2, -15 };
		for (int i = 0; i < mask6.length; i++)
		{
			text6[i] = mask6[i] ^ text6[i];
		}
		char[] chars6 = new char[text6.length];
		for (int i = 0; i < chars6.length; i++)
		{
			chars6[i] = (char) text6[i];
		}
		sb.append(new String(chars6).intern());

		int[] text7 = { -112, -25286 };
		int[] mask7 = { -99, -25296 };
		for (int i = 0; i < mask7.length; i++)
		{
			text7[i] = mask7[i] ^ text7[i];
		}
		char[] chars7 = new char[text7.length];
		for (int i = 0; i < chars7.length; i++)
		{
			chars7[i] = (char) text7[i];
		}
		sb.append(new String(chars7).intern());

		int[] text8 = { -96, -18, -18824, -4, -9153 };
		int[] mask8 = { -19, -74, -18878, -36, -9204 };
		for (int i = 0; i < mask8.length; i++)
		{
			text8[i] = mask8[i] ^ text8[i];
		}
		char[] chars8 = new char[text8.length];
		for (int i = 0; i < chars8.length; i++)
		{
			chars8[i] = (char) text8[i];
		}
		sb.append(new String(chars8).intern());

		int[] text9 = { 12816, 7536 };
		int[] mask9 = { 12829, 7546 };
		for (int i = 0; i < mask9.length; i++)
		{
			text9[i] = mask9[i] ^ text9[i];
		}
		char[] chars9 = new char[text9.length];
		for (int i = 0; i < chars9.length; i++)
		{
			chars9[i] = (char) text9[i];
		}
		sb.append(new String(chars9).intern());

		int[] text10 = { -13055, -120, -41, -31645, 14151, 32032, -109, -19,
				-68, -31419, 27504, -127, -125, -18830, 23608, -78, -30885,
				28206, -67, -28831, 21610, 23071, -91, -86, -27821, -115 };
		int[] mask10 = { -12983, -57, -124, -31689, 14205, 32000, -95, -34,
				-123, -31381, 27458, -76, -74, -18852, 23562, -121, -30866,
				28160, -113, -28844, 21594, 23077, -108, -109, -27805, -67 };
		for (int i = 0; i < mask10.length; i++)
		{
			text10[i] = mask10[i] ^ text10[i];
		}
		char[] chars10 = new char[text10.length];
		for (int i = 0; i < chars10.length; i++)
		{
			chars10[i] = (char) text10[i];
		}
		sb.append(new String(chars10).intern());

		int[] text11 = { 21347, -102 };
		int[] mask11 = { 21358, -112 };
		for (int i = 0; i < mask11.length; i++)
		{
			text11[i] = mask11[i] ^ text11[i];
		}
		char[] chars11 = new char[text11.length];
		for (int i = 0; i < chars11.length; i++)
		{
			chars11[i] = (char) text11[i];
		}
		sb.append(new String(chars11).intern());

		int[] text12 = { -4075, 6169 };
		int[] mask12 = { -4072, 6163 };
		for (int i = 0; i < mask12.length; i++)
		{
			text12[i] = mask12[i] ^ text12[i];
		}
		char[] chars12 = new char[text12.length];
		for (int i = 0; i < chars12.length; i++)
		{
			chars12[i] = (char) text12[i];
		}
		sb.append(new String(chars12).intern());
		// A new string on every call; nothing is cached between calls.
		return sb.toString();

	}

	/**
	 * Returns a new list of the known devices, read without the shared monitor; ConcurrentHashMap
	 * iteration tolerates concurrent changes, so a device added or removed during the copy may or
	 * may not be in the list.
	 */
	public ArrayList<ShpDevice> getShpDevices()
	{
		ArrayList<ShpDevice> deviceList = new ArrayList<ShpDevice>();
		// Before the first alive notice has created the map there is no device to list.
		if (shpDevices == null)
		{
			return deviceList;
		}
		// The order follows the map's iteration and is not defined.
		for (String key : shpDevices.keySet())
		{
			deviceList.add(shpDevices.get(key));
		}
		return deviceList;
	}

	protected String getUserAgent()
	{
		int[] text = { -87, -50, -22769, -117, -411, 7479, 6200, -52, -7588,
				27141, 9555, 53, 32007, 22381, 17010, -41, -2, -127, -24,
				-24525, 30492, -42, -19 };
		int[] mask = { -27, -89, -22687, -2, -483, 7448, 6154, -30, -7574,
				27173, 9472, 125, 32087, 22338, 16983, -92, -34, -56, -96,
				-24457, 30515, -13, -98 };
		for (int i = 0; i < mask.length; i++)
		{
			text[i] = mask[i] ^ text[i];
		}
		char[] chars = new char[text.length];
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = (char) text[i];
		}
		// String.format receives shpVersion and ihdVersion as its first and second arguments for
		// the rebuilt 23-character pattern, so the current version texts are used on each call.
		return String.format(new String(chars).intern(), shpVersion,
				ihdVersion);
	}

	/**
	 * Returns the stored flag only; setAnswerSend sets it.
	 */
	public boolean isAnswerSend()
	{
		return isAnswerSend;
	}

	/**
	 * Reads isAliveSend, despite the differing method name; setSendAlive sets it.
	 */
	public boolean isSendAlive()
	{
		return isAliveSend;
	}

    /**
     * Network state broadcasts (registered for WifiManager.NETWORK_STATE_CHANGED_ACTION): once the
     * network is connected, sendConnected waits for a usable IP address and starts the workers.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_NETWORK_INFO is read as a NetworkInfo; a broadcast without it, or with a state
        // that is not connected, does nothing, so losing the network does not call stop.
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && info.isConnected()) {
            sendConnected(context);
        }
    }

    /**
     * The ssdp:alive notice for this phone's own device entry, built from ssdpAliveInfo.
     */
    protected String getAlive() {
        // Each header line ends with NEWLINE, and the extra NEWLINE at the end leaves the empty
        // line that closes the message.
        StringBuilder sb = new StringBuilder("NOTIFY * HTTP/1.1").append(NEWLINE);
        sb.append("HOST: ").append(ssdpAliveInfo.getHost()).append(NEWLINE);
        sb.append(CACHE_CONTROL).append(": ").append(ssdpAliveInfo.getCache_Control()).append(NEWLINE);
        sb.append(LOCATION).append(": ").append(ssdpAliveInfo.getLocation()).append(NEWLINE);
        sb.append("NT: ").append(ssdpAliveInfo.getNT()).append(NEWLINE);
        sb.append("NTS: ssdp:alive").append(NEWLINE);
        sb.append(SERVER).append(": ").append(ssdpAliveInfo.getServer()).append(NEWLINE);
        // The USN value is the text uuid: plus the local uuid, two colons, and the urn from
        // ssdpAliveInfo.
        sb.append(USN).append(": uuid:").append(ssdpAliveInfo.getUuid()).append("::").append(ssdpAliveInfo.getUrn()).append(NEWLINE);
        sb.append("EXT: ").append(ssdpAliveInfo.getEXT()).append(NEWLINE);
        return sb.append(NEWLINE).toString();
    }

    /**
     * The answer to an M-SEARCH (sent while isAnswerSend), built from ssdpAliveInfo.
     */
    protected String getM_searchResponse() {
        // Same values as getAlive in a different header order, with ST carrying the value getAlive
        // sends as NT, and without the HOST and NTS lines.
        StringBuilder sb = new StringBuilder("HTTP/1.1 200 OK").append(NEWLINE);
        sb.append(CACHE_CONTROL).append(": ").append(ssdpAliveInfo.getCache_Control()).append(NEWLINE);
        sb.append("EXT: ").append(ssdpAliveInfo.getEXT()).append(NEWLINE);
        sb.append(LOCATION).append(": ").append(ssdpAliveInfo.getLocation()).append(NEWLINE);
        sb.append(SERVER).append(": ").append(ssdpAliveInfo.getServer()).append(NEWLINE);
        sb.append("ST: ").append(ssdpAliveInfo.getNT()).append(NEWLINE);
        sb.append(USN).append(": uuid:").append(ssdpAliveInfo.getUuid()).append("::").append(ssdpAliveInfo.getUrn()).append(NEWLINE);
        return sb.append(NEWLINE).toString();
    }

    // Log text put before the local address once the SSDP socket listens
    private String hostLogPrefix() {
        // Fixed text; SsdpSocket.run appends the local host address to it once the socket is set
        // up.
        return "SSDP socket listening, local host ";
    }

    /**
     * Starts a one-shot thread: two searches 100 ms apart, then, while isAliveSend holds, the
     * alive notice every 10 seconds. The deviceType argument goes to getSearch and leaves the
     * field of the same name unchanged.
     */
    public void search(final String deviceType) {
        // Before start, or after stop, there is no sender and nothing is sent or started.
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
                            // sender is read on each round, and send serialises with every other
                            // send through the shared monitor.
                            sender.send(getSearch(deviceType));

                            // 100 ms between the two searches.
                            Thread.sleep(100L);
                            i++;
                        }
                        else {
                            // Periodically sent alive message.
                            while (isAliveSend) {
                                // stop sets sender to null; the check skips the send for that
                                // round, and the loop keeps waiting until isAliveSend turns false.
                                if (sender != null) {
                                    sender.send(getAlive());
                                }
                                // Ten seconds between alive notices; a change of isAliveSend is
                                // seen at the next check.
                                Thread.sleep(10000L);
                            }
                            // Ends the thread once isAliveSend is false, including when it was
                            // already false after the two searches.
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as an IOException from a closed socket, is logged with
                    // its stack trace under rebuilt tag and message texts, and ends the thread.
                    int[] tagKey = {-31145, -71, -111, -127, -39, -18844, -97, -5275, 6015, -102, -2494, 4649, 17974, -110, -74};
                    int[] tagData = {-31228, -47, -31, -62, -74, -18934, -21, -5353, 5904, -10, -2542, 4678, 18015, -4, -62};
                    for (int k = 0; k < tagData.length; k++) {
                        tagKey[k] = tagData[k] ^ tagKey[k];
                    }
                    char[] tagChars = new char[tagKey.length];
                    for (int k = 0; k < tagChars.length; k++) {
                        tagChars[k] = (char) tagKey[k];
                    }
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

    /**
     * Replaces any earlier listener; null stops callbacks, since the Handler returns early for a
     * null listener.
     */
    public void setOnShpDeviceListener(ShpDeviceListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the local entry to a default; the field is static, so this affects every instance.
     */
    public void setAliveInfo(){ ssdpAliveInfo = new ssdpAliveInfo(); }

    /**
     * The next getAlive and getM_searchResponse read myDeviceInfo's getters, so it must be
     * non-null before any alive notice or search answer is built.
     */
    public void setAliveInfo(ssdpAliveInfo myDeviceInfo) { ssdpAliveInfo = myDeviceInfo; }

    /**
     * Logs, then with a context stops the workers and removes this receiver; with a null context
     * it only logs and leaves everything running.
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
            // stop runs before unregistering, so the workers are down even when unregisterReceiver
            // throws.
            stop();
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; the catch then also skips onUnregister.
                context.unregisterReceiver(this);

                if (listener == null) {
                    return;
                }
                // Called directly on the caller's thread, not through the Handler.
                listener.onUnregister();
            } catch (Exception e) {
                // do nothing, fail to unregister receiver
            }
        } else {
            // With a null context the receiver cannot be removed, so only a log line is written
            // and nothing is stopped.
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

    /**
     * Takes effect in the next getUserAgent call; stop overwrites it.
     */
    public void setShpVersion(String shpVersion) {
        this.shpVersion = shpVersion;
    }

    /**
     * Read by the loop in search's thread; set it before calling search, since that loop ends at
     * once when the flag is false after the two searches.
     */
    public void setSendAlive(boolean isAliveSend) {
        this.isAliveSend = isAliveSend;
    }

    /**
     * Checked for every received search in SsdpSocket.run; no answer is sent while it is false.
     */
    public void setAnswerSend(boolean isAnswerSend) {
        this.isAnswerSend = isAnswerSend;
    }

    /**
     * Used by the next periodic search in UdpSocket.run; stop resets it to null.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Takes effect in the next getUserAgent call; stop overwrites it with its fixed default.
     */
    public void setIhdVersion(String IHDVersion) { this.ihdVersion = IHDVersion; }

    /**
     * A known device: the header values of its latest accepted notice plus a capability object. It
     * is an inner class, so every instance is tied to the control point that made it.
     */
    public class ShpDevice extends ShpHeader {
        public ShpDevice(ShpHeader info) {
            // A null message makes the ShpHeader constructor return at once with every field
            // empty, before the copy below fills them.
            super(null);
            updateDeviceInfo(info);
        }

        public ShpDevice(String location) {
            // The argument is passed to ShpHeader as message text and parsed line by line like a
            // notice.
            super(location);
        }

        /**
         * Public and not set anywhere in this class; trace reads its link hrefs, so it must be set
         * before trace runs.
         */
        public CapabilityJs capability;

        /**
         * Takes over the header values of a newer notice from the same device.
         */
        public void updateDeviceInfo(ShpHeader header) {
            // Copies every parsed field, including time, so a device updated from a header takes
            // the header's parse time as its last-seen time.
            cacheControl = header.cacheControl;
            usn = header.usn;
            server = header.server;
            location = header.location;
            maxAge = header.maxAge;
            uuid = header.uuid;
            time = header.time;
        }

        /**
         * Returns the text obtained by XOR-ing its two 67-entry tables; trace logs it as its final
         * message.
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
         * Returns the text obtained by XOR-ing its two 67-entry tables; trace logs it as its first
         * message.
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


        // Decodes an XOR-obfuscated string.
        public static String buildXorText() {
            // Same XOR scheme over two 67-entry tables filled index by index from 66 down to 0;
            // trace logs the result.
            int[] xorText = new int[67];
            xorText[66] = -25814;
            xorText[65] = -90;
            xorText[64] = -9;
            xorText[63] = -5075;
            xorText[62] = -47;
            xorText[61] = -6027;
            xorText[60] = -43;
            xorText[59] = -13461;
            xorText[58] = -10;
            xorText[57] = 13120;
            xorText[56] = 5646;
            xorText[55] = -7381;
            xorText[54] = -34;
            xorText[53] = -34;
            xorText[52] = -162;
            xorText[51] = -62;
            xorText[50] = -29650;
            xorText[49] = -79;
            xorText[48] = 25977;
            xorText[47] = 25432;
            xorText[46] = -8610;
            xorText[45] = -29;
            xorText[44] = 21794;
            xorText[43] = 8040;
            xorText[42] = -4830;
            xorText[41] = -48;
            xorText[40] = -26;
            xorText[39] = -38;
            xorText[38] = -6807;
            xorText[37] = -40;
            xorText[36] = -87;
            xorText[35] = -47;
            xorText[34] = -30860;
            xorText[33] = -70;
            xorText[32] = -27554;
            xorText[31] = -87;
            xorText[30] = 13056;
            xorText[29] = 5390;
            xorText[28] = 32552;
            xorText[27] = 22082;
            xorText[26] = -19349;
            xorText[25] = -119;
            xorText[24] = 18502;
            xorText[23] = 32373;
            xorText[22] = -9149;
            xorText[21] = -31;
            xorText[20] = -112;
            xorText[19] = -124;
            xorText[18] = -11210;
            xorText[17] = -23;
            xorText[16] = 24155;
            xorText[15] = -25245;
            xorText[14] = -96;
            xorText[13] = -31;
            xorText[12] = 21023;
            xorText[11] = 6255;
            xorText[10] = -11995;
            xorText[9] = -20;
            xorText[8] = -19600;
            xorText[7] = -114;
            xorText[6] = -60;
            xorText[5] = -25756;
            xorText[4] = -90;
            xorText[3] = -3577;
            xorText[2] = -49;
            xorText[1] = -8586;
            xorText[0] = -29;
            int[] key = new int[67];
            key[66] = -25833;
            key[65] = -101;
            key[64] = -54;
            key[63] = -5104;
            key[62] = -20;
            key[61] = -6072;
            key[60] = -24;
            key[59] = -13482;
            key[58] = -53;
            key[57] = 13181;
            key[56] = 5683;
            key[55] = -7402;
            key[54] = -29;
            key[53] = -29;
            key[52] = -157;
            key[51] = -1;
            key[50] = -29677;
            key[49] = -116;
            key[48] = 25924;
            key[47] = 25445;
            key[46] = -8605;
            key[45] = -34;
            key[44] = 21791;
            key[43] = 8021;
            key[42] = -4833;
            key[41] = -19;
            key[40] = -37;
            key[39] = -25;
            key[38] = -6828;
            key[37] = -27;
            key[36] = -108;
            key[35] = -20;
            key[34] = -30903;
            key[33] = -121;
            key[32] = -27549;
            key[31] = -108;
            key[30] = 13117;
            key[29] = 5427;
            key[28] = 32533;
            key[27] = 22143;
            key[26] = -19370;
            key[25] = -76;
            key[24] = 18555;
            key[23] = 32328;
            key[22] = -9090;
            key[21] = -36;
            key[20] = -83;
            key[19] = -71;
            key[18] = -11253;
            key[17] = -44;
            key[16] = 24166;
            key[15] = -25250;
            key[14] = -99;
            key[13] = -36;
            key[12] = 21026;
            key[11] = 6226;
            key[10] = -12008;
            key[9] = -47;
            key[8] = -19635;
            key[7] = -77;
            key[6] = -7;
            key[5] = -25767;
            key[4] = -101;
            key[3] = -3526;
            key[2] = -14;
            key[1] = -8629;
            key[0] = -34;

            for (int i = 0; i < key.length; ++i) {
                xorText[i] = key[i] ^ xorText[i];
            }
            char[] val = new char[xorText.length];
            for (int i = 0; i < val.length; ++i) {
                val[i] = (char) xorText[i];
            }

            return new StringBuilder().append(val).toString().intern();
        }

        /**
         * Writes the device's values to the debug log, one call per value, each with its own
         * rebuilt tag: the text from decodeTextB, a fixed tag and message pair, the text from
         * buildXorText, usn, server, location, six capability link hrefs, and last the text from
         * decodeTextA.
         */
        public void trace() {
            int[] enc = new int[15];
            enc[14] = 15919;
            enc[13] = 32336;
            enc[12] = -21993;
            enc[11] = -59;
            enc[10] = -32750;
            enc[9] = -20;
            enc[8] = -73;
            enc[7] = -93;
            enc[6] = 25451;
            enc[5] = -27635;
            enc[4] = -5;
            enc[3] = -80;
            enc[2] = 7769;
            enc[1] = 16246;
            enc[0] = 23916;
            int[] key = new int[15];
            key[14] = 15963;
            key[13] = 32318;
            key[12] = -21890;
            key[11] = -86;
            key[10] = -32702;
            key[9] = -128;
            key[8] = -40;
            key[7] = -47;
            key[6] = 25375;
            key[5] = -27549;
            key[4] = -108;
            key[3] = -13;
            key[2] = 7721;
            key[1] = 16158;
            key[0] = 23871;

            for (int i = 0; i < key.length; ++i) {
                enc[i] = key[i] ^ enc[i];
            }
            char[] val = new char[enc.length];
            for (int i = 0; i < val.length; ++i) {
                val[i] = (char) enc[i];
            }
            Logger.d(new StringBuilder().append(val).toString().intern(),
                    decodeTextB());

            int[] enc1 = new int[15];
            enc1[14] = -26307;
            enc1[13] = -9;
            enc1[12] = -89;
            enc1[11] = -69;
            enc1[10] = -31717;
            enc1[9] = -24;
            enc1[8] = 15158;
            enc1[7] = 13385;
            enc1[6] = 10560;
            enc1[5] = -14521;
            enc1[4] = -88;
            enc1[3] = 5179;
            enc1[2] = -15260;
            enc1[1] = -84;
            enc1[0] = -27534;
            int[] key1 = new int[15];
            key1[14] = -26295;
            key1[13] = -103;
            key1[12] = -50;
            key1[11] = -44;
            key1[10] = -31669;
            key1[9] = -124;
            key1[8] = 15193;
            key1[7] = 13371;
            key1[6] = 10548;
            key1[5] = -14551;
            key1[4] = -57;
            key1[3] = 5240;
            key1[2] = -15340;
            key1[1] = -60;
            key1[0] = -27615;

            for (int i = 0; i < key1.length; ++i) {
                enc1[i] = key1[i] ^ enc1[i];
            }
            char[] val1 = new char[enc1.length];
            for (int i = 0; i < val1.length; ++i) {
                val1[i] = (char) enc1[i];
            }

            String tag = new StringBuilder().append(val1).toString().intern();

            int[] enc2 = new int[15];
            enc2[14] = -62;
            enc2[13] = -7822;
            enc2[12] = -113;
            enc2[11] = -20475;
            enc2[10] = -112;
            enc2[9] = -86;
            enc2[8] = -128;
            enc2[7] = -12718;
            enc2[6] = -72;
            enc2[5] = 13080;
            enc2[4] = -18601;
            enc2[3] = -105;
            enc2[2] = 10554;
            enc2[1] = -7615;
            enc2[0] = -111;
            int[] key2 = new int[15];
            key2[14] = -83;
            key2[13] = -7916;
            key2[12] = -31;
            key2[11] = -20372;
            key2[10] = -80;
            key2[9] = -49;
            key2[8] = -29;
            key2[7] = -12741;
            key2[6] = -50;
            key2[5] = 13181;
            key2[4] = -18637;
            key2[3] = -73;
            key2[2] = 10570;
            key2[1] = -7639;
            key2[0] = -30;

            for (int i = 0; i < key2.length; ++i) {
                enc2[i] = key2[i] ^ enc2[i];
            }
            char[] val2 = new char[enc2.length];
            for (int i = 0; i < val2.length; ++i) {
                val2[i] = (char) enc2[i];
            }

            Logger.d(
                    tag,
                    new StringBuilder().append(val2).toString().intern());

            int[] enc3 = new int[15];
            enc3[14] = -30704;
            enc3[13] = -26;
            enc3[12] = -101;
            enc3[11] = -88;
            enc3[10] = -4491;
            enc3[9] = -126;
            enc3[8] = -114;
            enc3[7] = -110;
            enc3[6] = -16320;
            enc3[5] = -82;
            enc3[4] = -112;
            enc3[3] = -51;
            enc3[2] = -123;
            enc3[1] = 4616;
            enc3[0] = -30143;
            int[] key3 = new int[15];
            key3[14] = -30620;
            key3[13] = -120;
            key3[12] = -14;
            key3[11] = -57;
            key3[10] = -4571;
            key3[9] = -18;
            key3[8] = -31;
            key3[7] = -32;
            key3[6] = -16332;
            key3[5] = -64;
            key3[4] = -1;
            key3[3] = -114;
            key3[2] = -11;
            key3[1] = 4704;
            key3[0] = -30190;

            for (int i = 0; i < key3.length; ++i) {
                enc3[i] = key3[i] ^ enc3[i];
            }
            char[] val3 = new char[enc3.length];
            for (int i = 0; i < val3.length; ++i) {
                val3[i] = (char) enc3[i];
            }

            Logger.d(
                    new StringBuilder().append(val3).toString().intern(),
                    buildXorText());

            int[] enc4 = new int[15];
            enc4[14] = -114;
            enc4[13] = 23325;
            enc4[12] = 21810;
            enc4[11] = -14022;
            enc4[10] = -103;
            enc4[9] = -15;
            enc4[8] = -4309;
            enc4[7] = -99;
            enc4[6] = -75;
            enc4[5] = -48;
            enc4[4] = -201;
            enc4[3] = -68;
            enc4[2] = -56;
            enc4[1] = -95;
            enc4[0] = 13922;
            int[] key4 = new int[15];
            key4[14] = -6;
            key4[13] = 23411;
            key4[12] = 21851;
            key4[11] = -13995;
            key4[10] = -55;
            key4[9] = -99;
            key4[8] = -4284;
            key4[7] = -17;
            key4[6] = -63;
            key4[5] = -66;
            key4[4] = -168;
            key4[3] = -1;
            key4[2] = -72;
            key4[1] = -55;
            key4[0] = 13873;

            for (int i = 0; i < key4.length; ++i) {
                enc4[i] = key4[i] ^ enc4[i];
            }
            char[] val4 = new char[enc4.length];
            for (int i = 0; i < val4.length; ++i) {
                val4[i] = (char) enc4[i];
            }

            Logger.d(
                    new StringBuilder().append(val4).toString().intern(), usn);

            int[] enc5 = new int[15];
            enc5[14] = -13;
            enc5[13] = -119;
            enc5[12] = -111;
            enc5[11] = -121;
            enc5[10] = -29882;
            enc5[9] = -25;
            enc5[8] = 28969;
            enc5[7] = -17149;
            enc5[6] = -55;
            enc5[5] = -23690;
            enc5[4] = -52;
            enc5[3] = -52;
            enc5[2] = -40;
            enc5[1] = -125;
            enc5[0] = -108;
            int[] key5 = new int[15];
            key5[14] = -121;
            key5[13] = -25;
            key5[12] = -8;
            key5[11] = -24;
            key5[10] = -29930;
            key5[9] = -117;
            key5[8] = 28998;
            key5[7] = -17039;
            key5[6] = -67;
            key5[5] = -23784;
            key5[4] = -93;
            key5[3] = -113;
            key5[2] = -88;
            key5[1] = -21;
            key5[0] = -57;

            for (int i = 0; i < key5.length; ++i) {
                enc5[i] = key5[i] ^ enc5[i];
            }
            char[] val5 = new char[enc5.length];
            for (int i = 0; i < val5.length; ++i) {
                val5[i] = (char) enc5[i];
            }

            Logger.d(
                    new StringBuilder().append(val5).toString().intern(),
                    server);

            int[] enc6 = new int[15];
            enc6[14] = -56;
            enc6[13] = -26022;
            enc6[12] = -13;
            enc6[11] = -30705;
            enc6[10] = -40;
            enc6[9] = -39;
            enc6[8] = 6973;
            enc6[7] = -10391;
            enc6[6] = -93;
            enc6[5] = 29499;
            enc6[4] = -27876;
            enc6[3] = -48;
            enc6[2] = -20703;
            enc6[1] = -57;
            enc6[0] = -85;
            int[] key6 = new int[15];
            key6[14] = -68;
            key6[13] = -26060;
            key6[12] = -102;
            key6[11] = -30624;
            key6[10] = -120;
            key6[9] = -75;
            key6[8] = 6994;
            key6[7] = -10469;
            key6[6] = -41;
            key6[5] = 29525;
            key6[4] = -27789;
            key6[3] = -109;
            key6[2] = -20655;
            key6[1] = -81;
            key6[0] = -8;

            for (int i = 0; i < key6.length; ++i) {
                enc6[i] = key6[i] ^ enc6[i];
            }
            char[] val6 = new char[enc6.length];
            for (int i = 0; i < val6.length; ++i) {
                val6[i] = (char) enc6[i];
            }

            Logger.d(
                    new StringBuilder().append(val6).toString().intern(),
                    location);

            int[] enc7 = new int[15];
            enc7[14] = -124;
            enc7[13] = 18554;
            enc7[12] = 25377;
            enc7[11] = -14068;
            enc7[10] = -103;
            enc7[9] = -61;
            enc7[8] = -112;
            enc7[7] = -20;
            enc7[6] = -122;
            enc7[5] = 4187;
            enc7[4] = 17023;
            enc7[3] = 15361;
            enc7[2] = -30132;
            enc7[1] = -30;
            enc7[0] = -115;
            int[] key7 = new int[15];
            key7[14] = -16;
            key7[13] = 18452;
            key7[12] = 25416;
            key7[11] = -13981;
            key7[10] = -55;
            key7[9] = -81;
            key7[8] = -1;
            key7[7] = -98;
            key7[6] = -14;
            key7[5] = 4149;
            key7[4] = 16912;
            key7[3] = 15426;
            key7[2] = -30148;
            key7[1] = -118;
            key7[0] = -34;

            for (int i = 0; i < key7.length; ++i) {
                enc7[i] = key7[i] ^ enc7[i];
            }
            char[] val7 = new char[enc7.length];
            for (int i = 0; i < val7.length; ++i) {
                val7[i] = (char) enc7[i];
            }

            // capability and each of its links must be non-null here, or this call throws and the
            // remaining log lines are skipped.
            Logger.d(
                    new StringBuilder().append(val7).toString().intern(),
                    capability.ActionsLink.href);

            int[] enc8 = new int[15];
            enc8[14] = -54;
            enc8[13] = -37;
            enc8[12] = -52;
            enc8[11] = -26790;
            enc8[10] = -57;
            enc8[9] = -21;
            enc8[8] = -46;
            enc8[7] = 1564;
            enc8[6] = 3186;
            enc8[5] = 20066;
            enc8[4] = -19679;
            enc8[3] = -16;
            enc8[2] = 25139;
            enc8[1] = -28918;
            enc8[0] = -36;
            int[] key8 = new int[15];
            key8[14] = -66;
            key8[13] = -75;
            key8[12] = -91;
            key8[11] = -26827;
            key8[10] = -105;
            key8[9] = -121;
            key8[8] = -67;
            key8[7] = 1646;
            key8[6] = 3078;
            key8[5] = 19980;
            key8[4] = -19634;
            key8[3] = -77;
            key8[2] = 25155;
            key8[1] = -28830;
            key8[0] = -113;

            for (int i = 0; i < key8.length; ++i) {
                enc8[i] = key8[i] ^ enc8[i];
            }
            char[] val8 = new char[enc8.length];
            for (int i = 0; i < val8.length; ++i) {
                val8[i] = (char) enc8[i];
            }

            Logger.d(
                    new StringBuilder().append(val8).toString().intern(),
                    capability.DevicesLink.href);

            int[] enc9 = new int[15];
            enc9[14] = -18831;
            enc9[13] = -40;
            enc9[12] = -31480;
            enc9[11] = -22;
            enc9[10] = -111;
            enc9[9] = -51;
            enc9[8] = -103;
            enc9[7] = -84;
            enc9[6] = -94;
            enc9[5] = -19890;
            enc9[4] = -35;
            enc9[3] = 9504;
            enc9[2] = -14251;
            enc9[1] = -96;
            enc9[0] = 12127;
            int[] key9 = new int[15];
            key9[14] = -18939;
            key9[13] = -74;
            key9[12] = -31391;
            key9[11] = -123;
            key9[10] = -63;
            key9[9] = -95;
            key9[8] = -10;
            key9[7] = -34;
            key9[6] = -42;
            key9[5] = -19936;
            key9[4] = -78;
            key9[3] = 9571;
            key9[2] = -14299;
            key9[1] = -56;
            key9[0] = 12044;

            for (int i = 0; i < key9.length; ++i) {
                enc9[i] = key9[i] ^ enc9[i];
            }
            char[] val9 = new char[enc9.length];
            for (int i = 0; i < val9.length; ++i) {
                val9[i] = (char) enc9[i];
            }

            Logger.d(
                    new StringBuilder().append(val9).toString().intern(),
                    capability.GroupsLink.href);

            int[] enc10 = new int[15];
            enc10[14] = -67;
            enc10[13] = -3459;
            enc10[12] = -101;
            enc10[11] = -85;
            enc10[10] = 12081;
            enc10[9] = -30653;
            enc10[8] = -25;
            enc10[7] = -78;
            enc10[6] = -32175;
            enc10[5] = -20;
            enc10[4] = -7;
            enc10[3] = 11818;
            enc10[2] = -10146;
            enc10[1] = -80;
            enc10[0] = 14342;
            int[] key10 = new int[15];
            key10[14] = -55;
            key10[13] = -3565;
            key10[12] = -14;
            key10[11] = -60;
            key10[10] = 12129;
            key10[9] = -30673;
            key10[8] = -120;
            key10[7] = -64;
            key10[6] = -32219;
            key10[5] = -126;
            key10[4] = -106;
            key10[3] = 11881;
            key10[2] = -10194;
            key10[1] = -40;
            key10[0] = 14421;

            for (int i = 0; i < key10.length; ++i) {
                enc10[i] = key10[i] ^ enc10[i];
            }
            char[] val10 = new char[enc10.length];
            for (int i = 0; i < val10.length; ++i) {
                val10[i] = (char) enc10[i];
            }

            Logger.d(
                    new StringBuilder().append(val10).toString().intern(),
                    capability.PatternsLink.href);

            int[] enc11 = new int[15];
            enc11[14] = 21527;
            enc11[13] = -22726;
            enc11[12] = -50;
            enc11[11] = 2342;
            enc11[10] = -29607;
            enc11[9] = -32;
            enc11[8] = -76;
            enc11[7] = -3558;
            enc11[6] = -122;
            enc11[5] = -6621;
            enc11[4] = -119;
            enc11[3] = -118;
            enc11[2] = 12114;
            enc11[1] = 22855;
            enc11[0] = 13578;
            int[] key11 = new int[15];
            key11[14] = 21603;
            key11[13] = -22700;
            key11[12] = -89;
            key11[11] = 2377;
            key11[10] = -29687;
            key11[9] = -116;
            key11[8] = -37;
            key11[7] = -3480;
            key11[6] = -14;
            key11[5] = -6579;
            key11[4] = -26;
            key11[3] = -55;
            key11[2] = 12066;
            key11[1] = 22831;
            key11[0] = 13657;

            for (int i = 0; i < key11.length; ++i) {
                enc11[i] = key11[i] ^ enc11[i];
            }
            char[] val11 = new char[enc11.length];
            for (int i = 0; i < val11.length; ++i) {
                val11[i] = (char) enc11[i];
            }

            Logger.d(
                    new StringBuilder().append(val11).toString().intern(),
                    capability.SubscriptionsLink.href);

            int[] enc12 = new int[15];
            enc12[14] = -67;
            enc12[13] = -122;
            enc12[12] = -33;
            enc12[11] = -19164;
            enc12[10] = -27;
            enc12[9] = 3160;
            enc12[8] = -9885;
            enc12[7] = -85;
            enc12[6] = 4871;
            enc12[5] = 20861;
            enc12[4] = -16578;
            enc12[3] = -4;
            enc12[2] = -82;
            enc12[1] = -15350;
            enc12[0] = -105;
            int[] key12 = new int[15];
            key12[14] = -55;
            key12[13] = -24;
            key12[12] = -74;
            key12[11] = -19125;
            key12[10] = -75;
            key12[9] = 3124;
            key12[8] = -9972;
            key12[7] = -39;
            key12[6] = 4979;
            key12[5] = 20755;
            key12[4] = -16559;
            key12[3] = -65;
            key12[2] = -34;
            key12[1] = -15262;
            key12[0] = -60;

            for (int i = 0; i < key12.length; ++i) {
                enc12[i] = key12[i] ^ enc12[i];
            }
            char[] val12 = new char[enc12.length];
            for (int i = 0; i < val12.length; ++i) {
                val12[i] = (char) enc12[i];
            }

            Logger.d(
                    new StringBuilder().append(val12).toString().intern(),
                    capability.UpdateLink.href);

            int[] enc13 = new int[15];
            enc13[14] = 15955;
            enc13[13] = -26032;
            enc13[12] = -13;
            enc13[11] = 14945;
            enc13[10] = 18538;
            enc13[9] = 17188;
            enc13[8] = -12244;
            enc13[7] = -94;
            enc13[6] = 31242;
            enc13[5] = 29716;
            enc13[4] = 6939;
            enc13[3] = -5544;
            enc13[2] = -102;
            enc13[1] = -989;
            enc13[0] = -81;
            int[] key13 = new int[15];
            key13[14] = 15911;
            key13[13] = -26050;
            key13[12] = -102;
            key13[11] = 14862;
            key13[10] = 18490;
            key13[9] = 17224;
            key13[8] = -12221;
            key13[7] = -48;
            key13[6] = 31358;
            key13[5] = 29818;
            key13[4] = 7028;
            key13[3] = -5605;
            key13[2] = -22;
            key13[1] = -949;
            key13[0] = -4;

            for (int i = 0; i < key13.length; ++i) {
                enc13[i] = key13[i] ^ enc13[i];
            }
            char[] val13 = new char[enc13.length];
            for (int i = 0; i < val13.length; ++i) {
                val13[i] = (char) enc13[i];
            }

            Logger.d(
                    new StringBuilder().append(val13).toString().intern(),
                    decodeTextA());
        }
    }

	/**
	 * Header fields of one SSDP message, parsed once in the constructor; maxAge, uuid and time are
	 * then derived from the parsed cacheControl and usn.
	 */
	public class ShpHeader {
		public String cacheControl;
		public String usn;
		/**
		 * Seconds, since ShpDevicesCheckAlive multiplies it by 1000; stays 0 when no value was
		 * parsed, which the checker treats as never expiring.
		 */
		protected int maxAge;
		/**
		 * Key of the device map; null when usn is missing or lacks the expected markers.
		 */
		protected String uuid;
		/**
		 * Wall-clock milliseconds of the last parse or updateTime call; the expiry thread measures
		 * age from it.
		 */
		protected long time;
		public String server;
		public String location;

		/**
		 * Parses the header lines of an SSDP message (NOTIFY or search answer). A null message
		 * leaves every field empty.
		 */
		public ShpHeader(String message) {
			if (message == null) {
				return;
			}
			// Pattern.quote makes NEWLINE match literally, so characters that are special in
			// regular expressions lose that meaning. A message that does not contain NEWLINE is
			// read as a single line.
			for (String line : message.split(Pattern.quote(NEWLINE))) {
				int colon = line.indexOf(':');
				// Lines without a colon, or starting with one, carry no header name and are
				// skipped.
				if (colon <= 0) {
					continue;
				}
				// Only the first colon splits the line, so a value may itself contain colons.
				// Example: for the line abc: x:y the name is abc and the value is x:y.
				String name = line.substring(0, colon).trim();
				String value = line.substring(colon + 1).trim();
				// A later line with a known name overwrites an earlier one; unknown names are
				// ignored.
				if (name.equalsIgnoreCase(CACHE_CONTROL)) {
					cacheControl = value;
				} else if (name.equalsIgnoreCase(USN)) {
					usn = value;
				} else if (name.equalsIgnoreCase(SERVER)) {
					server = value;
				} else if (name.equalsIgnoreCase(LOCATION)) {
					location = value;
				}
			}
			// The derived values need the parsed fields, so they are computed after the loop, and
			// time is stamped last.
			setMaxAge();
			setUUID();
			updateTime();
		}

		public String getUUID() {
			return uuid;
		}

		/**
		 * Wall clock in milliseconds, compared with time by the expiry check.
		 */
		protected long getCurrentTime() {
			return System.currentTimeMillis();
		}

		/**
		 * Cuts the text after a one-character separator out of cacheControl and parses it as an
		 * int.
		 */
		protected void setMaxAge() {
			if (cacheControl == null) {
				return;
			}
			// separator text is stored XOR-masked
			int[] encoded = {25440};
			int[] mask = {25437};
			char[] separator = new char[encoded.length];
			for (int i = 0; i < encoded.length; i++) {
				separator[i] = (char) (mask[i] ^ encoded[i]);
			}
			// When the separator is absent, indexOf returns -1 and num + 1 is 0, so the whole
			// value is parsed.
			int num = cacheControl.indexOf(new StringBuilder().append(separator).toString().intern());
			// Example: if the separator sits at index 7 of a 12-character value, characters 8 to
			// 11 are trimmed and parsed.
			String age = cacheControl.substring(num + 1, cacheControl.length())
					.trim();
			// A remainder that is not a plain integer, for example an empty value after the
			// separator, leaves maxAge unchanged as a missing header does.
			try {
				maxAge = Integer.parseInt(age);
			} catch (NumberFormatException e) {
				return;
			}
		}

		/**
		 * Cuts the uuid from usn as the text after a one-character start marker and before a
		 * two-character end marker found after it; the raw usn is logged first.
		 */
		protected void setUUID() {
			if (usn == null) {
				return;
			}
			// all texts below are stored XOR-masked
			int[] tagEncoded = {32363, -3, -10};
			int[] tagMask = {32287, -100, -111};
			char[] tagChars = new char[tagEncoded.length];
			for (int i = 0; i < tagEncoded.length; i++) {
				tagChars[i] = (char) (tagMask[i] ^ tagEncoded[i]);
			}
			String logTag = new StringBuilder().append(tagChars).toString().intern();

			int[] prefixEncoded = {9515, 24091, -122, -123, -23186, -17};
			int[] prefixMask = {9566, 24168, -24, -91, -23212, -49};
			char[] prefixChars = new char[prefixEncoded.length];
			for (int i = 0; i < prefixEncoded.length; i++) {
				prefixChars[i] = (char) (prefixMask[i] ^ prefixEncoded[i]);
			}
			String logPrefix = new StringBuilder().append(prefixChars).toString().intern();

			Logger.i(logTag, logPrefix + usn);

			int[] startEncoded = {-25303};
			int[] startMask = {-25325};
			char[] startChars = new char[startEncoded.length];
			for (int i = 0; i < startEncoded.length; i++) {
				startChars[i] = (char) (startMask[i] ^ startEncoded[i]);
			}
			// The first occurrence of the start marker is used.
			int num = usn.indexOf(new StringBuilder().append(startChars).toString().intern());
			// Either marker missing leaves uuid null, and SsdpSocket then skips the notice or the
			// removal.
			if (num == -1) {
				uuid = null;
				return;
			}

			int[] endEncoded = {-31, -9434};
			int[] endMask = {-37, -9444};
			char[] endChars = new char[endEncoded.length];
			for (int i = 0; i < endEncoded.length; i++) {
				endChars[i] = (char) (endMask[i] ^ endEncoded[i]);
			}
			// The search for the end marker starts at the start marker's own index, not after it.
			int num2 = usn.indexOf(new StringBuilder().append(endChars).toString().intern(), num);
			if (num2 == -1) {
				uuid = null;
				return;
			}
			// Example: the start marker at index 4 and the end marker at index 40 give the 35
			// characters from index 5 to 39.
			uuid = usn.substring(num + 1, num2);
		}

		/**
		 * Marks the device as seen now; the expiry thread measures its age from this moment.
		 */
		public void updateTime() {
			time = getCurrentTime();
		}
	}
	
	/**
	 * Listener thread: receives every datagram on port 1900, keeps the device map up to date from
	 * notices, and answers searches while isAnswerSend is set.
	 */
	class SsdpSocket extends Thread {
		private MulticastSocket socket;
		/**
		 * Running count shown in the alive and update log lines; only this thread changes it.
		 */
		int CNT = 0;
		/**
		 * Address the socket joined, kept so close can leave it again.
		 */
		private InetAddress group;

		// returns a text stored XOR-masked
		public static String decodeText() {
			// Returns the text obtained by XOR-ing its two 64-entry tables.
			int [] encoded = {22397, 3687, -36, -71, -14027, -116, -6017, -80, -15273, -97, -16537, -16,
					-24717, -1, -126, -6326, 15899, -50, -23509, -63, -38, -19381, 3129, 19231,
					-81, -9702, -11, -9, -28570, 5221, 2669, -77, -15529, 32331, -104, -9,
					-8, -27012, 6444, -121, -93, -14592, 25661, 20253, 30818, 4401, 16969, -7,
					-25070, 30523, 20244, -7, -74, -32, -83, -106, -46, -60, -18565, -81,
					-93, -30159, -126, -110};
			int [] mask = {22286, 3604, -72, -55, -14059, -24, -6114, -60, -15306, -65, -16620, -97,
					-24816, -108, -25, -6338, 15925, -92, -23484, -88, -76, -19444, 3147, 19312,
					-38, -9622, -35, -112, -28652, 5130, 2584, -61, -15490, 32368, -72, -66,
					-106, -27111, 6488, -58, -57, -14492, 25679, 20344, 30737, 4418, 16999, -98,
					-24969, 30543, 20312, -106, -43, -127, -63, -34, -67, -73, -18673, -121,
					-118, -30191, -72, -78};
			for(int i=0;i<mask.length;i++)
				encoded[i]^=mask[i];
			char [] ch = new char [encoded.length];
			for(int i=0;i<ch.length;i++)
				ch[i] = (char)encoded[i];
			return new StringBuilder().append(ch).toString().intern();
		}

		public SsdpSocket() {
		}

		/**
		 * Called from stop on another thread. Leaving the group and closing make the blocked
		 * receive throw SocketException, which ends run.
		 */
		public void close() {
			// Nothing to do when run has not created the socket yet.
			if (socket == null) {
				return;
			}

			try {
				if (group.isMulticastAddress()) {
					socket.leaveGroup(group);
				}
				socket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Blocks until a datagram arrives. A datagram longer than 1024 bytes is cut to 1024, and
		 * getLength tells how many bytes were kept.
		 */
		public DatagramPacket receive() throws IOException {
			byte[] buf = new byte[1024];
			DatagramPacket packet = new DatagramPacket(buf, buf.length);
			socket.receive(packet);
			return packet;
		}

        /**
         * Port the listener binds; searches and notices are exchanged on this same port.
         */
        private static final int PORT = 1900;

        // Every string below is kept XOR-encoded and decoded in place right before use.
        @Override
        public void run() {
            try {
                // The MulticastSocket constructor enables address reuse before binding port 1900,
                // so other SSDP listeners on the device can share the port.
                socket = new MulticastSocket(PORT);

                int[] groupBits = new int[15];
                groupBits[14] = 5911;
                groupBits[13] = -16862;
                groupBits[12] = -116;
                groupBits[11] = -10;
                groupBits[10] = -72;
                groupBits[9] = -67;
                groupBits[8] = -48;
                groupBits[7] = -117;
                groupBits[6] = 4402;
                groupBits[5] = -12252;
                groupBits[4] = -30;
                groupBits[3] = 17008;
                groupBits[2] = 23675;
                groupBits[1] = 30831;
                groupBits[0] = 18506;
                int[] groupKey = new int[15];
                groupKey[14] = 5927;
                groupKey[13] = -16873;
                groupKey[12] = -66;
                groupKey[11] = -40;
                groupKey[10] = -115;
                groupKey[9] = -120;
                groupKey[8] = -30;
                groupKey[7] = -91;
                groupKey[6] = 4359;
                groupKey[5] = -12271;
                groupKey[4] = -48;
                groupKey[3] = 16990;
                groupKey[2] = 23618;
                groupKey[1] = 30812;
                groupKey[0] = 18552;
                for (int i = 0; i < groupKey.length; i++) {
                    groupBits[i] = groupKey[i] ^ groupBits[i];
                }
                char[] groupChars = new char[groupBits.length];
                for (int i = 0; i < groupChars.length; i++) {
                    groupChars[i] = (char) groupBits[i];
                }

                // Resolves the group from a 15-character text; the ssdp.group.addr property, when
                // set, replaces it.
                group = InetAddress.getByName(new String(groupChars).intern());
                if (System.getProperty(SSDP_ADDRESS_SETTING) != null) {
                    group = InetAddress.getByName(System.getProperty(SSDP_ADDRESS_SETTING));
                }
                // Hop limit of 30 for multicast sent through this socket.
                socket.setTimeToLive(30);
                // Outgoing multicast uses the interface of the local host address.
                socket.setInterface(InetAddress.getLocalHost());

                // joinGroup only accepts multicast addresses, so a unicast replacement from the
                // property makes the socket listen without joining any group.
                if (group.isMulticastAddress()) {
                    socket.joinGroup(group);
                }

                int[] joinTagBits = new int[15];
                joinTagBits[14] = -12;
                joinTagBits[13] = -8352;
                joinTagBits[12] = -74;
                joinTagBits[11] = -18832;
                joinTagBits[10] = -26;
                joinTagBits[9] = -95;
                joinTagBits[8] = 26406;
                joinTagBits[7] = 8725;
                joinTagBits[6] = -20650;
                joinTagBits[5] = -63;
                joinTagBits[4] = -15552;
                joinTagBits[3] = -128;
                joinTagBits[2] = -6039;
                joinTagBits[1] = -128;
                joinTagBits[0] = -24214;
                int[] joinTagKey = new int[15];
                joinTagKey[14] = -128;
                joinTagKey[13] = -8434;
                joinTagKey[12] = -33;
                joinTagKey[11] = -18913;
                joinTagKey[10] = -74;
                joinTagKey[9] = -51;
                joinTagKey[8] = 26441;
                joinTagKey[7] = 8807;
                joinTagKey[6] = -20702;
                joinTagKey[5] = -81;
                joinTagKey[4] = -15569;
                joinTagKey[3] = -61;
                joinTagKey[2] = -6119;
                joinTagKey[1] = -24;
                joinTagKey[0] = -24263;
                for (int i = 0; i < joinTagKey.length; i++) {
                    joinTagBits[i] = joinTagKey[i] ^ joinTagBits[i];
                }
                char[] joinTagChars = new char[joinTagBits.length];
                for (int i = 0; i < joinTagChars.length; i++) {
                    joinTagChars[i] = (char) joinTagBits[i];
                }
                String joinTag = new String(joinTagChars).intern();
                StringBuilder joinMessage = new StringBuilder(hostLogPrefix()).append(InetAddress.getLocalHost());
                int[] joinSuffixBits = {-22404};
                int[] joinSuffixKey = {-22410};
                for (int i = 0; i < joinSuffixKey.length; i++) {
                    joinSuffixBits[i] = joinSuffixKey[i] ^ joinSuffixBits[i];
                }
                char[] joinSuffixChars = new char[joinSuffixBits.length];
                for (int i = 0; i < joinSuffixChars.length; i++) {
                    joinSuffixChars[i] = (char) joinSuffixBits[i];
                }
                // Logs hostLogPrefix, the local host address and a one-character suffix.
                Logger.i(joinTag, joinMessage.append(new String(joinSuffixChars).intern()).toString());

                int[] startTagBits = new int[15];
                startTagBits[14] = -14988;
                startTagBits[13] = -85;
                startTagBits[12] = -18649;
                startTagBits[11] = -40;
                startTagBits[10] = 18217;
                startTagBits[9] = 29483;
                startTagBits[8] = 28956;
                startTagBits[7] = 12547;
                startTagBits[6] = 8773;
                startTagBits[5] = 7756;
                startTagBits[4] = 31601;
                startTagBits[3] = -8904;
                startTagBits[2] = -83;
                startTagBits[1] = -3547;
                startTagBits[0] = -95;
                int[] startTagKey = new int[15];
                startTagKey[14] = -15104;
                startTagKey[13] = -59;
                startTagKey[12] = -18610;
                startTagKey[11] = -73;
                startTagKey[10] = 18297;
                startTagKey[9] = 29511;
                startTagKey[8] = 29043;
                startTagKey[7] = 12657;
                startTagKey[6] = 8753;
                startTagKey[5] = 7714;
                startTagKey[4] = 31518;
                startTagKey[3] = -8837;
                startTagKey[2] = -35;
                startTagKey[1] = -3507;
                startTagKey[0] = -14;
                for (int i = 0; i < startTagKey.length; i++) {
                    startTagBits[i] = startTagKey[i] ^ startTagBits[i];
                }
                char[] startTagChars = new char[startTagBits.length];
                for (int i = 0; i < startTagChars.length; i++) {
                    startTagChars[i] = (char) startTagBits[i];
                }
                String startTag = new String(startTagChars).intern();

                int[] startMessageBits = new int[36];
                startMessageBits[35] = 28439;
                startMessageBits[34] = -10673;
                startMessageBits[33] = -19;
                startMessageBits[32] = 17247;
                startMessageBits[31] = 8243;
                startMessageBits[30] = 21589;
                startMessageBits[29] = -15557;
                startMessageBits[28] = -79;
                startMessageBits[27] = -9673;
                startMessageBits[26] = -14;
                startMessageBits[25] = -67;
                startMessageBits[24] = -7;
                startMessageBits[23] = 29721;
                startMessageBits[22] = -25082;
                startMessageBits[21] = -39;
                startMessageBits[20] = -19333;
                startMessageBits[19] = -35;
                startMessageBits[18] = 5392;
                startMessageBits[17] = 28031;
                startMessageBits[16] = -19645;
                startMessageBits[15] = -57;
                startMessageBits[14] = -17364;
                startMessageBits[13] = -41;
                startMessageBits[12] = 4688;
                startMessageBits[11] = -2435;
                startMessageBits[10] = -123;
                startMessageBits[9] = -12793;
                startMessageBits[8] = -81;
                startMessageBits[7] = -31;
                startMessageBits[6] = -100;
                startMessageBits[5] = -68;
                startMessageBits[4] = -73;
                startMessageBits[3] = 12412;
                startMessageBits[2] = 10324;
                startMessageBits[1] = 1115;
                startMessageBits[0] = 13175;
                int[] startMessageKey = new int[36];
                startMessageKey[35] = 28445;
                startMessageKey[34] = -10641;
                startMessageKey[33] = -42;
                startMessageKey[32] = 17270;
                startMessageKey[31] = 8259;
                startMessageKey[30] = 21536;
                startMessageKey[29] = -15532;
                startMessageKey[28] = -61;
                startMessageKey[27] = -9648;
                startMessageKey[26] = -38;
                startMessageKey[25] = -51;
                startMessageKey[24] = -116;
                startMessageKey[23] = 29814;
                startMessageKey[22] = -24972;
                startMessageKey[21] = -98;
                startMessageKey[20] = -19435;
                startMessageKey[19] = -76;
                startMessageKey[18] = 5503;
                startMessageKey[17] = 27925;
                startMessageKey[16] = -19603;
                startMessageKey[15] = -77;
                startMessageKey[14] = -17335;
                startMessageKey[13] = -68;
                startMessageKey[12] = 4659;
                startMessageKey[11] = -2542;
                startMessageKey[10] = -10;
                startMessageKey[9] = -12761;
                startMessageKey[8] = -50;
                startMessageKey[7] = -107;
                startMessageKey[6] = -3;
                startMessageKey[5] = -40;
                startMessageKey[4] = -105;
                startMessageKey[3] = 12300;
                startMessageKey[2] = 10288;
                startMessageKey[1] = 1064;
                startMessageKey[0] = 13060;
                for (int i = 0; i < startMessageKey.length; i++) {
                    startMessageBits[i] = startMessageKey[i] ^ startMessageBits[i];
                }
                char[] startMessageChars = new char[startMessageBits.length];
                for (int i = 0; i < startMessageChars.length; i++) {
                    startMessageChars[i] = (char) startMessageBits[i];
                }
                // One more info line marks the start of the receive loop.
                Logger.i(startTag, new String(startMessageChars).intern());

                // Runs until the socket is closed; every branch ends with continue or falls
                // through to the next receive.
                while (true) {
                    DatagramPacket packet = receive();

                    byte[] payloadByte = packet.getData();
                    int payloadLen = packet.getLength();

                    int[] charsetBits = new int[5];
                    charsetBits[4] = -85;
                    charsetBits[3] = -74;
                    charsetBits[2] = -113;
                    charsetBits[1] = -4323;
                    charsetBits[0] = -70;
                    int[] charsetKey = new int[5];
                    charsetKey[4] = -109;
                    charsetKey[3] = -101;
                    charsetKey[2] = -55;
                    charsetKey[1] = -4279;
                    charsetKey[0] = -17;
                    for (int i = 0; i < charsetKey.length; i++) {
                        charsetBits[i] = charsetKey[i] ^ charsetBits[i];
                    }
                    char[] charsetChars = new char[charsetBits.length];
                    for (int i = 0; i < charsetChars.length; i++) {
                        charsetChars[i] = (char) charsetBits[i];
                    }

                    // Decodes only the received bytes, using a charset named by a five-character
                    // text.
                    String receivedMSG = new String(payloadByte, 0, payloadLen, new String(charsetChars).intern());

                    int[] receiveTagBits = new int[15];
                    receiveTagBits[14] = -37;
                    receiveTagBits[13] = -15;
                    receiveTagBits[12] = -30702;
                    receiveTagBits[11] = -25;
                    receiveTagBits[10] = -114;
                    receiveTagBits[9] = -113;
                    receiveTagBits[8] = -72;
                    receiveTagBits[7] = -111;
                    receiveTagBits[6] = -99;
                    receiveTagBits[5] = -13535;
                    receiveTagBits[4] = -92;
                    receiveTagBits[3] = -36;
                    receiveTagBits[2] = 24352;
                    receiveTagBits[1] = -5065;
                    receiveTagBits[0] = -65;
                    int[] receiveTagKey = new int[15];
                    receiveTagKey[14] = -81;
                    receiveTagKey[13] = -97;
                    receiveTagKey[12] = -30597;
                    receiveTagKey[11] = -120;
                    receiveTagKey[10] = -34;
                    receiveTagKey[9] = -29;
                    receiveTagKey[8] = -41;
                    receiveTagKey[7] = -29;
                    receiveTagKey[6] = -23;
                    receiveTagKey[5] = -13489;
                    receiveTagKey[4] = -53;
                    receiveTagKey[3] = -97;
                    receiveTagKey[2] = 24400;
                    receiveTagKey[1] = -5025;
                    receiveTagKey[0] = -20;
                    for (int i = 0; i < receiveTagKey.length; i++) {
                        receiveTagBits[i] = receiveTagKey[i] ^ receiveTagBits[i];
                    }
                    char[] receiveTagChars = new char[receiveTagBits.length];
                    for (int i = 0; i < receiveTagChars.length; i++) {
                        receiveTagChars[i] = (char) receiveTagBits[i];
                    }
                    String receiveTag = new String(receiveTagChars).intern();

                    int[] receivePrefixBits = new int[27];
                    receivePrefixBits[26] = 280;
                    receivePrefixBits[25] = 19745;
                    receivePrefixBits[24] = 16185;
                    receivePrefixBits[23] = 29786;
                    receivePrefixBits[22] = -25569;
                    receivePrefixBits[21] = -1;
                    receivePrefixBits[20] = 4941;
                    receivePrefixBits[19] = -5568;
                    receivePrefixBits[18] = -98;
                    receivePrefixBits[17] = -117;
                    receivePrefixBits[16] = 21070;
                    receivePrefixBits[15] = -30927;
                    receivePrefixBits[14] = -18;
                    receivePrefixBits[13] = -77;
                    receivePrefixBits[12] = -118;
                    receivePrefixBits[11] = -76;
                    receivePrefixBits[10] = 14711;
                    receivePrefixBits[9] = -27111;
                    receivePrefixBits[8] = -9;
                    receivePrefixBits[7] = -6283;
                    receivePrefixBits[6] = -122;
                    receivePrefixBits[5] = -38;
                    receivePrefixBits[4] = 27747;
                    receivePrefixBits[3] = -12772;
                    receivePrefixBits[2] = -86;
                    receivePrefixBits[1] = 28434;
                    receivePrefixBits[0] = 11292;
                    int[] receivePrefixKey = new int[27];
                    receivePrefixKey[26] = 274;
                    receivePrefixKey[25] = 19713;
                    receivePrefixKey[24] = 16205;
                    receivePrefixKey[23] = 29759;
                    receivePrefixKey[22] = -25484;
                    receivePrefixKey[21] = -100;
                    receivePrefixKey[20] = 4898;
                    receivePrefixKey[19] = -5613;
                    receivePrefixKey[18] = -22;
                    receivePrefixKey[17] = -8;
                    receivePrefixKey[16] = 21039;
                    receivePrefixKey[15] = -30894;
                    receivePrefixKey[14] = -121;
                    receivePrefixKey[13] = -57;
                    receivePrefixKey[12] = -26;
                    receivePrefixKey[11] = -63;
                    receivePrefixKey[10] = 14650;
                    receivePrefixKey[9] = -27079;
                    receivePrefixKey[8] = -106;
                    receivePrefixKey[7] = -6399;
                    receivePrefixKey[6] = -25;
                    receivePrefixKey[5] = -66;
                    receivePrefixKey[4] = 27715;
                    receivePrefixKey[3] = -12692;
                    receivePrefixKey[2] = -50;
                    receivePrefixKey[1] = 28513;
                    receivePrefixKey[0] = 11375;
                    for (int i = 0; i < receivePrefixKey.length; i++) {
                        receivePrefixBits[i] = receivePrefixKey[i] ^ receivePrefixBits[i];
                    }
                    char[] receivePrefixChars = new char[receivePrefixBits.length];
                    for (int i = 0; i < receivePrefixChars.length; i++) {
                        receivePrefixChars[i] = (char) receivePrefixBits[i];
                    }
                    // Every datagram is logged in full at info level before it is classified.
                    Logger.i(receiveTag, new String(receivePrefixChars).intern() + receivedMSG.toString());

                    int[] announcePrefixBits = new int[6];
                    announcePrefixBits[5] = 28427;
                    announcePrefixBits[4] = 7465;
                    announcePrefixBits[3] = -27820;
                    announcePrefixBits[2] = -57;
                    announcePrefixBits[1] = 19256;
                    announcePrefixBits[0] = 17413;
                    int[] announcePrefixKey = new int[6];
                    announcePrefixKey[5] = 28498;
                    announcePrefixKey[4] = 7535;
                    announcePrefixKey[3] = -27875;
                    announcePrefixKey[2] = -109;
                    announcePrefixKey[1] = 19319;
                    announcePrefixKey[0] = 17483;
                    for (int i = 0; i < announcePrefixKey.length; i++) {
                        announcePrefixBits[i] = announcePrefixKey[i] ^ announcePrefixBits[i];
                    }
                    char[] announcePrefixChars = new char[announcePrefixBits.length];
                    for (int i = 0; i < announcePrefixChars.length; i++) {
                        announcePrefixChars[i] = (char) announcePrefixBits[i];
                    }

                    // Datagrams starting with the six-character announce prefix are notices; all
                    // of them end at the continue after this block, so none reaches the search
                    // branch.
                    if (receivedMSG.startsWith(new String(announcePrefixChars).intern())) {
                        int[] schemaPrefixBits = new int[4];
                        schemaPrefixBits[3] = -43;
                        schemaPrefixBits[2] = -33;
                        schemaPrefixBits[1] = -5263;
                        schemaPrefixBits[0] = -98;
                        int[] schemaPrefixKey = new int[4];
                        schemaPrefixKey[3] = -17;
                        schemaPrefixKey[2] = -79;
                        schemaPrefixKey[1] = -5373;
                        schemaPrefixKey[0] = -21;
                        for (int i = 0; i < schemaPrefixKey.length; i++) {
                            schemaPrefixBits[i] = schemaPrefixKey[i] ^ schemaPrefixBits[i];
                        }
                        char[] schemaPrefixChars = new char[schemaPrefixBits.length];
                        for (int i = 0; i < schemaPrefixChars.length; i++) {
                            schemaPrefixChars[i] = (char) schemaPrefixBits[i];
                        }

                        // Only notices containing a four-character prefix directly followed by
                        // schema are handled; other notices are dropped without a log line.
                        if (receivedMSG.contains(new String(schemaPrefixChars).intern() + schema)) {
                            int[] removeMarkerBits = new int[11];
                            removeMarkerBits[10] = -67;
                            removeMarkerBits[9] = -25;
                            removeMarkerBits[8] = -16341;
                            removeMarkerBits[7] = -91;
                            removeMarkerBits[6] = -37;
                            removeMarkerBits[5] = 10246;
                            removeMarkerBits[4] = 9490;
                            removeMarkerBits[3] = 1621;
                            removeMarkerBits[2] = -1694;
                            removeMarkerBits[1] = -118;
                            removeMarkerBits[0] = -70;
                            int[] removeMarkerKey = new int[11];
                            removeMarkerKey[10] = -40;
                            removeMarkerKey[9] = -98;
                            removeMarkerKey[8] = -16311;
                            removeMarkerKey[7] = -64;
                            removeMarkerKey[6] = -94;
                            removeMarkerKey[5] = 10340;
                            removeMarkerKey[4] = 9512;
                            removeMarkerKey[3] = 1573;
                            removeMarkerKey[2] = -1786;
                            removeMarkerKey[1] = -7;
                            removeMarkerKey[0] = -55;
                            for (int i = 0; i < removeMarkerKey.length; i++) {
                                removeMarkerBits[i] = removeMarkerKey[i] ^ removeMarkerBits[i];
                            }
                            char[] removeMarkerChars = new char[removeMarkerBits.length];
                            for (int i = 0; i < removeMarkerChars.length; i++) {
                                removeMarkerChars[i] = (char) removeMarkerBits[i];
                            }

                            // The removal marker is checked first, so a notice containing both the
                            // removal and the alive markers counts as a removal.
                            if (receivedMSG.contains(new String(removeMarkerChars).intern())) {
                                //  removeShpDevice
                                String uuid = new ShpHeader(receivedMSG).getUUID();
                                // A notice without a parseable uuid, or arriving before the map
                                // exists, removes nothing.
                                if (shpDevices != null && uuid != null) {
                                    removeShpDevice(uuid);
                                }
                                // DEVICE_REMOVE is posted even when nothing was removed, so the
                                // listener may receive an unchanged list.
                                sendMessage(1, null);
                                continue;
                            }

                            int[] aliveMarkerBits = new int[10];
                            aliveMarkerBits[9] = 16737;
                            aliveMarkerBits[8] = 27959;
                            aliveMarkerBits[7] = -31740;
                            aliveMarkerBits[6] = -24;
                            aliveMarkerBits[5] = 10784;
                            aliveMarkerBits[4] = 6928;
                            aliveMarkerBits[3] = 3179;
                            aliveMarkerBits[2] = -920;
                            aliveMarkerBits[1] = -113;
                            aliveMarkerBits[0] = -28825;
                            int[] aliveMarkerKey = new int[10];
                            aliveMarkerKey[9] = 16644;
                            aliveMarkerKey[8] = 27969;
                            aliveMarkerKey[7] = -31635;
                            aliveMarkerKey[6] = -124;
                            aliveMarkerKey[5] = 10817;
                            aliveMarkerKey[4] = 6954;
                            aliveMarkerKey[3] = 3099;
                            aliveMarkerKey[2] = -1012;
                            aliveMarkerKey[1] = -4;
                            aliveMarkerKey[0] = -28908;
                            for (int i = 0; i < aliveMarkerKey.length; i++) {
                                aliveMarkerBits[i] = aliveMarkerKey[i] ^ aliveMarkerBits[i];
                            }
                            char[] aliveMarkerChars = new char[aliveMarkerBits.length];
                            for (int i = 0; i < aliveMarkerChars.length; i++) {
                                aliveMarkerChars[i] = (char) aliveMarkerBits[i];
                            }

                            if (receivedMSG.contains(new String(aliveMarkerChars).intern())) {
                                // init ShpDevices
                                initShpDevices();
                                // Parsing stamps header.time with the moment of receipt.
                                ShpHeader header = new ShpHeader(receivedMSG);
                                String uuid = header.getUUID();
                                // Alive notices without a uuid are logged together with their full
                                // text and then skipped.
                                if (uuid == null) {
                                    int[] missingUuidTagBits = new int[15];
                                    missingUuidTagBits[14] = -21649;
                                    missingUuidTagBits[13] = -59;
                                    missingUuidTagBits[12] = -96;
                                    missingUuidTagBits[11] = 1915;
                                    missingUuidTagBits[10] = -28329;
                                    missingUuidTagBits[9] = -3;
                                    missingUuidTagBits[8] = -13506;
                                    missingUuidTagBits[7] = -71;
                                    missingUuidTagBits[6] = 28749;
                                    missingUuidTagBits[5] = -28898;
                                    missingUuidTagBits[4] = -32;
                                    missingUuidTagBits[3] = -83;
                                    missingUuidTagBits[2] = -82;
                                    missingUuidTagBits[1] = 3425;
                                    missingUuidTagBits[0] = -9634;
                                    int[] missingUuidTagKey = new int[15];
                                    missingUuidTagKey[14] = -21733;
                                    missingUuidTagKey[13] = -85;
                                    missingUuidTagKey[12] = -55;
                                    missingUuidTagKey[11] = 1812;
                                    missingUuidTagKey[10] = -28409;
                                    missingUuidTagKey[9] = -111;
                                    missingUuidTagKey[8] = -13487;
                                    missingUuidTagKey[7] = -53;
                                    missingUuidTagKey[6] = 28729;
                                    missingUuidTagKey[5] = -28816;
                                    missingUuidTagKey[4] = -113;
                                    missingUuidTagKey[3] = -18;
                                    missingUuidTagKey[2] = -34;
                                    missingUuidTagKey[1] = 3337;
                                    missingUuidTagKey[0] = -9715;
                                    for (int i = 0; i < missingUuidTagKey.length; i++) {
                                        missingUuidTagBits[i] = missingUuidTagKey[i] ^ missingUuidTagBits[i];
                                    }
                                    char[] missingUuidTagChars = new char[missingUuidTagBits.length];
                                    for (int i = 0; i < missingUuidTagChars.length; i++) {
                                        missingUuidTagChars[i] = (char) missingUuidTagBits[i];
                                    }
                                    String missingUuidTag = new String(missingUuidTagChars).intern();

                                    int[] missingUuidMessageBits = new int[19];
                                    missingUuidMessageBits[18] = 14685;
                                    missingUuidMessageBits[17] = 10325;
                                    missingUuidMessageBits[16] = 1629;
                                    missingUuidMessageBits[15] = -24728;
                                    missingUuidMessageBits[14] = -65;
                                    missingUuidMessageBits[13] = 18466;
                                    missingUuidMessageBits[12] = -18143;
                                    missingUuidMessageBits[11] = -103;
                                    missingUuidMessageBits[10] = -20;
                                    missingUuidMessageBits[9] = -93;
                                    missingUuidMessageBits[8] = -4;
                                    missingUuidMessageBits[7] = -8082;
                                    missingUuidMessageBits[6] = -64;
                                    missingUuidMessageBits[5] = -26538;
                                    missingUuidMessageBits[4] = -34;
                                    missingUuidMessageBits[3] = 271;
                                    missingUuidMessageBits[2] = -7851;
                                    missingUuidMessageBits[1] = -82;
                                    missingUuidMessageBits[0] = -11937;
                                    int[] missingUuidMessageKey = new int[19];
                                    missingUuidMessageKey[18] = 14641;
                                    missingUuidMessageKey[17] = 10297;
                                    missingUuidMessageKey[16] = 1576;
                                    missingUuidMessageKey[15] = -24826;
                                    missingUuidMessageKey[14] = -97;
                                    missingUuidMessageKey[13] = 18513;
                                    missingUuidMessageKey[12] = -18104;
                                    missingUuidMessageKey[11] = -71;
                                    missingUuidMessageKey[10] = -120;
                                    missingUuidMessageKey[9] = -54;
                                    missingUuidMessageKey[8] = -119;
                                    missingUuidMessageKey[7] = -8165;
                                    missingUuidMessageKey[6] = -32;
                                    missingUuidMessageKey[5] = -26609;
                                    missingUuidMessageKey[4] = -104;
                                    missingUuidMessageKey[3] = 326;
                                    missingUuidMessageKey[2] = -7935;
                                    missingUuidMessageKey[1] = -31;
                                    missingUuidMessageKey[0] = -12015;
                                    for (int i = 0; i < missingUuidMessageKey.length; i++) {
                                        missingUuidMessageBits[i] = missingUuidMessageKey[i] ^ missingUuidMessageBits[i];
                                    }
                                    char[] missingUuidMessageChars = new char[missingUuidMessageBits.length];
                                    for (int i = 0; i < missingUuidMessageChars.length; i++) {
                                        missingUuidMessageChars[i] = (char) missingUuidMessageBits[i];
                                    }
                                    Logger.i(missingUuidTag, new String(missingUuidMessageChars).intern());

                                    int[] rawMessageTagBits = new int[15];
                                    rawMessageTagBits[14] = -5;
                                    rawMessageTagBits[13] = -4;
                                    rawMessageTagBits[12] = 6704;
                                    rawMessageTagBits[11] = -30603;
                                    rawMessageTagBits[10] = -40;
                                    rawMessageTagBits[9] = -101;
                                    rawMessageTagBits[8] = -92;
                                    rawMessageTagBits[7] = -30353;
                                    rawMessageTagBits[6] = -3;
                                    rawMessageTagBits[5] = -27818;
                                    rawMessageTagBits[4] = -4;
                                    rawMessageTagBits[3] = -39;
                                    rawMessageTagBits[2] = -127;
                                    rawMessageTagBits[1] = -25566;
                                    rawMessageTagBits[0] = -49;
                                    int[] rawMessageTagKey = new int[15];
                                    rawMessageTagKey[14] = -113;
                                    rawMessageTagKey[13] = -110;
                                    rawMessageTagKey[12] = 6745;
                                    rawMessageTagKey[11] = -30694;
                                    rawMessageTagKey[10] = -120;
                                    rawMessageTagKey[9] = -9;
                                    rawMessageTagKey[8] = -53;
                                    rawMessageTagKey[7] = -30435;
                                    rawMessageTagKey[6] = -119;
                                    rawMessageTagKey[5] = -27848;
                                    rawMessageTagKey[4] = -109;
                                    rawMessageTagKey[3] = -102;
                                    rawMessageTagKey[2] = -15;
                                    rawMessageTagKey[1] = -25526;
                                    rawMessageTagKey[0] = -100;
                                    for (int i = 0; i < rawMessageTagKey.length; i++) {
                                        rawMessageTagBits[i] = rawMessageTagKey[i] ^ rawMessageTagBits[i];
                                    }
                                    char[] rawMessageTagChars = new char[rawMessageTagBits.length];
                                    for (int i = 0; i < rawMessageTagChars.length; i++) {
                                        rawMessageTagChars[i] = (char) rawMessageTagBits[i];
                                    }
                                    String rawMessageTag = new String(rawMessageTagChars).intern();

                                    int[] rawMessagePrefixBits = new int[14];
                                    rawMessagePrefixBits[13] = -105;
                                    rawMessagePrefixBits[12] = -19;
                                    rawMessagePrefixBits[11] = 18296;
                                    rawMessagePrefixBits[10] = -2010;
                                    rawMessagePrefixBits[9] = -116;
                                    rawMessagePrefixBits[8] = 3881;
                                    rawMessagePrefixBits[7] = 30571;
                                    rawMessagePrefixBits[6] = 20055;
                                    rawMessagePrefixBits[5] = 8727;
                                    rawMessagePrefixBits[4] = -19612;
                                    rawMessagePrefixBits[3] = -6;
                                    rawMessagePrefixBits[2] = -108;
                                    rawMessagePrefixBits[1] = -116;
                                    rawMessagePrefixBits[0] = -18636;
                                    int[] rawMessagePrefixKey = new int[14];
                                    rawMessagePrefixKey[13] = -73;
                                    rawMessagePrefixKey[12] = -41;
                                    rawMessagePrefixKey[11] = 18264;
                                    rawMessagePrefixKey[10] = -1977;
                                    rawMessagePrefixKey[9] = -8;
                                    rawMessagePrefixKey[8] = 3912;
                                    rawMessagePrefixKey[7] = 30479;
                                    rawMessagePrefixKey[6] = 20087;
                                    rawMessagePrefixKey[5] = 8782;
                                    rawMessagePrefixKey[4] = -19678;
                                    rawMessagePrefixKey[3] = -77;
                                    rawMessagePrefixKey[2] = -64;
                                    rawMessagePrefixKey[1] = -61;
                                    rawMessagePrefixKey[0] = -18566;
                                    for (int i = 0; i < rawMessagePrefixKey.length; i++) {
                                        rawMessagePrefixBits[i] = rawMessagePrefixKey[i] ^ rawMessagePrefixBits[i];
                                    }
                                    char[] rawMessagePrefixChars = new char[rawMessagePrefixBits.length];
                                    for (int i = 0; i < rawMessagePrefixChars.length; i++) {
                                        rawMessagePrefixChars[i] = (char) rawMessagePrefixBits[i];
                                    }
                                    Logger.i(rawMessageTag, new String(rawMessagePrefixChars).intern() + receivedMSG);
                                    continue;
                                }

                                // The map exists here, since initShpDevices ran just above.
                                ShpDevice shpDevice = shpDevices.get(uuid);
                                // If not stored shpDevice ,add shpDevice
                                if (shpDevice == null) {
                                    // New device: its fields and its last-seen time come from this
                                    // header.
                                    ShpDevice newDevice = new ShpDevice(header);
                                    addShpDevice(uuid, newDevice);
                                    // Without a listener the device is stored but no DEVICE_ADD is
                                    // posted; the next addition's callback lists it as well.
                                    if (listener == null) {
                                        continue;
                                    }
                                    int[] addTagBits = new int[15];
                                    addTagBits[14] = -44;
                                    addTagBits[13] = 13841;
                                    addTagBits[12] = -1441;
                                    addTagBits[11] = -107;
                                    addTagBits[10] = 23061;
                                    addTagBits[9] = 10550;
                                    addTagBits[8] = 2886;
                                    addTagBits[7] = 32377;
                                    addTagBits[6] = 19210;
                                    addTagBits[5] = 17701;
                                    addTagBits[4] = 27178;
                                    addTagBits[3] = 4649;
                                    addTagBits[2] = -9886;
                                    addTagBits[1] = -79;
                                    addTagBits[0] = -119;
                                    int[] addTagKey = new int[15];
                                    addTagKey[14] = -96;
                                    addTagKey[13] = 13951;
                                    addTagKey[12] = -1482;
                                    addTagKey[11] = -6;
                                    addTagKey[10] = 23109;
                                    addTagKey[9] = 10586;
                                    addTagKey[8] = 2857;
                                    addTagKey[7] = 32267;
                                    addTagKey[6] = 19326;
                                    addTagKey[5] = 17739;
                                    addTagKey[4] = 27205;
                                    addTagKey[3] = 4714;
                                    addTagKey[2] = -9966;
                                    addTagKey[1] = -39;
                                    addTagKey[0] = -38;
                                    for (int i = 0; i < addTagKey.length; i++) {
                                        addTagBits[i] = addTagKey[i] ^ addTagBits[i];
                                    }
                                    char[] addTagChars = new char[addTagBits.length];
                                    for (int i = 0; i < addTagChars.length; i++) {
                                        addTagChars[i] = (char) addTagBits[i];
                                    }
                                    String addTag = new String(addTagChars).intern();

                                    int[] addMessageBits = new int[21];
                                    addMessageBits[20] = -21984;
                                    addMessageBits[19] = -17;
                                    addMessageBits[18] = 22121;
                                    addMessageBits[17] = -5089;
                                    addMessageBits[16] = -70;
                                    addMessageBits[15] = -26871;
                                    addMessageBits[14] = -45;
                                    addMessageBits[13] = 31235;
                                    addMessageBits[12] = -3522;
                                    addMessageBits[11] = -73;
                                    addMessageBits[10] = -44;
                                    addMessageBits[9] = -25582;
                                    addMessageBits[8] = -35;
                                    addMessageBits[7] = -48;
                                    addMessageBits[6] = -52;
                                    addMessageBits[5] = 5388;
                                    addMessageBits[4] = 24403;
                                    addMessageBits[3] = 28438;
                                    addMessageBits[2] = 32059;
                                    addMessageBits[1] = -974;
                                    addMessageBits[0] = -78;
                                    int[] addMessageKey = new int[21];
                                    addMessageKey[20] = -22016;
                                    addMessageKey[19] = -86;
                                    addMessageKey[18] = 22058;
                                    addMessageKey[17] = -5034;
                                    addMessageKey[16] = -20;
                                    addMessageKey[15] = -26804;
                                    addMessageKey[14] = -105;
                                    addMessageKey[13] = 31267;
                                    addMessageKey[12] = -3462;
                                    addMessageKey[11] = -14;
                                    addMessageKey[10] = -112;
                                    addMessageKey[9] = -25514;
                                    addMessageKey[8] = -100;
                                    addMessageKey[7] = -16;
                                    addMessageKey[6] = -32;
                                    addMessageKey[5] = 5461;
                                    addMessageKey[4] = 24341;
                                    addMessageKey[3] = 28511;
                                    addMessageKey[2] = 32111;
                                    addMessageKey[1] = -899;
                                    addMessageKey[0] = -4;
                                    for (int i = 0; i < addMessageKey.length; i++) {
                                        addMessageBits[i] = addMessageKey[i] ^ addMessageBits[i];
                                    }
                                    char[] addMessageChars = new char[addMessageBits.length];
                                    for (int i = 0; i < addMessageChars.length; i++) {
                                        addMessageChars[i] = (char) addMessageBits[i];
                                    }
                                    Logger.d(addTag, new String(addMessageChars).intern() + newDevice.getUUID());

                                    // Posts DEVICE_ADD; the listener then gets the full list, not
                                    // only this device.
                                    sendMessage(0, null);
                                    continue;
                                }

                                // Known device on an alive notice: only the last-seen time moves,
                                // and header values such as location are not copied.
                                shpDevice.updateTime();
                                int[] aliveTagBits = new int[15];
                                aliveTagBits[14] = -9871;
                                aliveTagBits[13] = -73;
                                aliveTagBits[12] = 2084;
                                aliveTagBits[11] = -16025;
                                aliveTagBits[10] = -111;
                                aliveTagBits[9] = -4;
                                aliveTagBits[8] = -31139;
                                aliveTagBits[7] = -12;
                                aliveTagBits[6] = 23323;
                                aliveTagBits[5] = -24011;
                                aliveTagBits[4] = -51;
                                aliveTagBits[3] = -69;
                                aliveTagBits[2] = -105;
                                aliveTagBits[1] = -8;
                                aliveTagBits[0] = -114;
                                int[] aliveTagKey = new int[15];
                                aliveTagKey[14] = -9979;
                                aliveTagKey[13] = -39;
                                aliveTagKey[12] = 2125;
                                aliveTagKey[11] = -16120;
                                aliveTagKey[10] = -63;
                                aliveTagKey[9] = -112;
                                aliveTagKey[8] = -31182;
                                aliveTagKey[7] = -122;
                                aliveTagKey[6] = 23407;
                                aliveTagKey[5] = -23973;
                                aliveTagKey[4] = -94;
                                aliveTagKey[3] = -8;
                                aliveTagKey[2] = -25;
                                aliveTagKey[1] = -112;
                                aliveTagKey[0] = -35;
                                for (int i = 0; i < aliveTagKey.length; i++) {
                                    aliveTagBits[i] = aliveTagKey[i] ^ aliveTagBits[i];
                                }
                                char[] aliveTagChars = new char[aliveTagBits.length];
                                for (int i = 0; i < aliveTagChars.length; i++) {
                                    aliveTagChars[i] = (char) aliveTagBits[i];
                                }
                                String aliveTag = new String(aliveTagChars).intern();

                                int[] aliveMessageBits = new int[11];
                                aliveMessageBits[10] = -14793;
                                aliveMessageBits[9] = -127;
                                aliveMessageBits[8] = -76;
                                aliveMessageBits[7] = -106;
                                aliveMessageBits[6] = -72;
                                aliveMessageBits[5] = -98;
                                aliveMessageBits[4] = 18950;
                                aliveMessageBits[3] = 16643;
                                aliveMessageBits[2] = -32235;
                                aliveMessageBits[1] = -51;
                                aliveMessageBits[0] = -75;
                                int[] aliveMessageKey = new int[11];
                                aliveMessageKey[10] = -14825;
                                aliveMessageKey[9] = -58;
                                aliveMessageKey[8] = -25;
                                aliveMessageKey[7] = -37;
                                aliveMessageKey[6] = -104;
                                aliveMessageKey[5] = -57;
                                aliveMessageKey[4] = 19008;
                                aliveMessageKey[3] = 16714;
                                aliveMessageKey[2] = -32191;
                                aliveMessageKey[1] = -126;
                                aliveMessageKey[0] = -5;
                                for (int i = 0; i < aliveMessageKey.length; i++) {
                                    aliveMessageBits[i] = aliveMessageKey[i] ^ aliveMessageBits[i];
                                }
                                char[] aliveMessageChars = new char[aliveMessageBits.length];
                                for (int i = 0; i < aliveMessageChars.length; i++) {
                                    aliveMessageChars[i] = (char) aliveMessageBits[i];
                                }
                                StringBuilder aliveLog = new StringBuilder(new String(aliveMessageChars).intern())
                                        .append(shpDevice.getUUID());
                                int[] aliveSeparatorBits = {-26343};
                                int[] aliveSeparatorKey = {-26319};
                                for (int i = 0; i < aliveSeparatorKey.length; i++) {
                                    aliveSeparatorBits[i] = aliveSeparatorKey[i] ^ aliveSeparatorBits[i];
                                }
                                char[] aliveSeparatorChars = new char[aliveSeparatorBits.length];
                                for (int i = 0; i < aliveSeparatorChars.length; i++) {
                                    aliveSeparatorChars[i] = (char) aliveSeparatorBits[i];
                                }
                                // The log line holds a fixed text, the uuid, a one-character
                                // separator and the running count, which is incremented here.
                                Logger.d(aliveTag,
                                        aliveLog.append(new String(aliveSeparatorChars).intern()).append(CNT++).toString());
                                continue;
                            }

                            int[] updateMarkerBits = new int[11];
                            updateMarkerBits[10] = -6638;
                            updateMarkerBits[9] = -110;
                            updateMarkerBits[8] = -124;
                            updateMarkerBits[7] = -111;
                            updateMarkerBits[6] = -12221;
                            updateMarkerBits[5] = -91;
                            updateMarkerBits[4] = -21137;
                            updateMarkerBits[3] = -35;
                            updateMarkerBits[2] = 21373;
                            updateMarkerBits[1] = -25312;
                            updateMarkerBits[0] = -18;
                            int[] updateMarkerKey = new int[11];
                            updateMarkerKey[10] = -6537;
                            updateMarkerKey[9] = -26;
                            updateMarkerKey[8] = -27;
                            updateMarkerKey[7] = -11;
                            updateMarkerKey[6] = -12237;
                            updateMarkerKey[5] = -48;
                            updateMarkerKey[4] = -21163;
                            updateMarkerKey[3] = -83;
                            updateMarkerKey[2] = 21273;
                            updateMarkerKey[1] = -25261;
                            updateMarkerKey[0] = -99;
                            for (int i = 0; i < updateMarkerKey.length; i++) {
                                updateMarkerBits[i] = updateMarkerKey[i] ^ updateMarkerBits[i];
                            }
                            char[] updateMarkerChars = new char[updateMarkerBits.length];
                            for (int i = 0; i < updateMarkerChars.length; i++) {
                                updateMarkerChars[i] = (char) updateMarkerBits[i];
                            }

                            // Update notices take the same add path as alive notices, but for a
                            // known device they also copy the new header values.
                            if (receivedMSG.contains(new String(updateMarkerChars).intern())) {
                                // init ShpDevices
                                initShpDevices();
                                ShpHeader header = new ShpHeader(receivedMSG);
                                String uuid = header.getUUID();
                                // A notice without a uuid names no device and is skipped.
                                if (uuid == null) {
                                    continue;
                                }
                                ShpDevice shpDevice = shpDevices.get(uuid);
                                // Unknown uuid on an update notice: the device is added exactly as
                                // for an alive notice.
                                if (shpDevice == null) {
                                    ShpDevice newDevice = new ShpDevice(header);
                                    addShpDevice(uuid, newDevice);
                                    if (listener == null) {
                                        continue;
                                    }
                                    int[] addTagBits = new int[15];
                                    addTagBits[14] = -4;
                                    addTagBits[13] = -66;
                                    addTagBits[12] = 18751;
                                    addTagBits[11] = -22490;
                                    addTagBits[10] = -8;
                                    addTagBits[9] = -18655;
                                    addTagBits[8] = -40;
                                    addTagBits[7] = -86;
                                    addTagBits[6] = -96;
                                    addTagBits[5] = -21635;
                                    addTagBits[4] = -60;
                                    addTagBits[3] = 20256;
                                    addTagBits[2] = -5569;
                                    addTagBits[1] = -126;
                                    addTagBits[0] = 29532;
                                    int[] addTagKey = new int[15];
                                    addTagKey[14] = -120;
                                    addTagKey[13] = -48;
                                    addTagKey[12] = 18774;
                                    addTagKey[11] = -22455;
                                    addTagKey[10] = -88;
                                    addTagKey[9] = -18611;
                                    addTagKey[8] = -73;
                                    addTagKey[7] = -40;
                                    addTagKey[6] = -44;
                                    addTagKey[5] = -21741;
                                    addTagKey[4] = -85;
                                    addTagKey[3] = 20323;
                                    addTagKey[2] = -5553;
                                    addTagKey[1] = -22;
                                    addTagKey[0] = 29455;
                                    for (int i = 0; i < addTagKey.length; i++) {
                                        addTagBits[i] = addTagKey[i] ^ addTagBits[i];
                                    }
                                    char[] addTagChars = new char[addTagBits.length];
                                    for (int i = 0; i < addTagChars.length; i++) {
                                        addTagChars[i] = (char) addTagBits[i];
                                    }
                                    String addTag = new String(addTagChars).intern();

                                    int[] addMessageBits = new int[21];
                                    addMessageBits[20] = -43;
                                    addMessageBits[19] = -108;
                                    addMessageBits[18] = -17;
                                    addMessageBits[17] = -93;
                                    addMessageBits[16] = -22;
                                    addMessageBits[15] = 20847;
                                    addMessageBits[14] = -19691;
                                    addMessageBits[13] = -109;
                                    addMessageBits[12] = -18582;
                                    addMessageBits[11] = -14;
                                    addMessageBits[10] = -93;
                                    addMessageBits[9] = 4709;
                                    addMessageBits[8] = -19629;
                                    addMessageBits[7] = -109;
                                    addMessageBits[6] = -23485;
                                    addMessageBits[5] = -3;
                                    addMessageBits[4] = -52;
                                    addMessageBits[3] = -113;
                                    addMessageBits[2] = -17;
                                    addMessageBits[1] = -26866;
                                    addMessageBits[0] = -39;
                                    int[] addMessageKey = new int[21];
                                    addMessageKey[20] = -11;
                                    addMessageKey[19] = -47;
                                    addMessageKey[18] = -84;
                                    addMessageKey[17] = -22;
                                    addMessageKey[16] = -68;
                                    addMessageKey[15] = 20778;
                                    addMessageKey[14] = -19631;
                                    addMessageKey[13] = -77;
                                    addMessageKey[12] = -18642;
                                    addMessageKey[11] = -73;
                                    addMessageKey[10] = -25;
                                    addMessageKey[9] = 4641;
                                    addMessageKey[8] = -19694;
                                    addMessageKey[7] = -77;
                                    addMessageKey[6] = -23441;
                                    addMessageKey[5] = -92;
                                    addMessageKey[4] = -118;
                                    addMessageKey[3] = -58;
                                    addMessageKey[2] = -69;
                                    addMessageKey[1] = -26815;
                                    addMessageKey[0] = -105;
                                    for (int i = 0; i < addMessageKey.length; i++) {
                                        addMessageBits[i] = addMessageKey[i] ^ addMessageBits[i];
                                    }
                                    char[] addMessageChars = new char[addMessageBits.length];
                                    for (int i = 0; i < addMessageChars.length; i++) {
                                        addMessageChars[i] = (char) addMessageBits[i];
                                    }
                                    Logger.d(addTag, new String(addMessageChars).intern() + newDevice.getUUID());

                                    sendMessage(0, null);
                                    continue;
                                }

                                // ShpDevice Alive message
                                shpDevice.updateTime();
                                // Update device information if required
                                shpDevice.updateDeviceInfo(header);
                                // updateDeviceInfo has just overwritten time with header.time,
                                // stamped when this header was parsed, so the preceding updateTime
                                // only holds for the moment in between.
                                int[] updateTagBits = new int[15];
                                updateTagBits[14] = -28903;
                                updateTagBits[13] = -31;
                                updateTagBits[12] = -122;
                                updateTagBits[11] = -20452;
                                updateTagBits[10] = -32;
                                updateTagBits[9] = -107;
                                updateTagBits[8] = -10198;
                                updateTagBits[7] = -86;
                                updateTagBits[6] = -98;
                                updateTagBits[5] = -55;
                                updateTagBits[4] = 26889;
                                updateTagBits[3] = 12842;
                                updateTagBits[2] = -13246;
                                updateTagBits[1] = -92;
                                updateTagBits[0] = 29040;
                                int[] updateTagKey = new int[15];
                                updateTagKey[14] = -28819;
                                updateTagKey[13] = -113;
                                updateTagKey[12] = -17;
                                updateTagKey[11] = -20365;
                                updateTagKey[10] = -80;
                                updateTagKey[9] = -7;
                                updateTagKey[8] = -10171;
                                updateTagKey[7] = -40;
                                updateTagKey[6] = -22;
                                updateTagKey[5] = -89;
                                updateTagKey[4] = 26982;
                                updateTagKey[3] = 12905;
                                updateTagKey[2] = -13262;
                                updateTagKey[1] = -52;
                                updateTagKey[0] = 28963;
                                for (int i = 0; i < updateTagKey.length; i++) {
                                    updateTagBits[i] = updateTagKey[i] ^ updateTagBits[i];
                                }
                                char[] updateTagChars = new char[updateTagBits.length];
                                for (int i = 0; i < updateTagChars.length; i++) {
                                    updateTagChars[i] = (char) updateTagBits[i];
                                }
                                String updateTag = new String(updateTagChars).intern();

                                int[] updateMessageBits = new int[11];
                                updateMessageBits[10] = -20;
                                updateMessageBits[9] = -42;
                                updateMessageBits[8] = -80;
                                updateMessageBits[7] = -21980;
                                updateMessageBits[6] = -118;
                                updateMessageBits[5] = -13739;
                                updateMessageBits[4] = -116;
                                updateMessageBits[3] = -4;
                                updateMessageBits[2] = -94;
                                updateMessageBits[1] = 23845;
                                updateMessageBits[0] = 17939;
                                int[] updateMessageKey = new int[11];
                                updateMessageKey[10] = -52;
                                updateMessageKey[9] = -111;
                                updateMessageKey[8] = -29;
                                updateMessageKey[7] = -21911;
                                updateMessageKey[6] = -86;
                                updateMessageKey[5] = -13812;
                                updateMessageKey[4] = -54;
                                updateMessageKey[3] = -75;
                                updateMessageKey[2] = -10;
                                updateMessageKey[1] = 23914;
                                updateMessageKey[0] = 18013;
                                for (int i = 0; i < updateMessageKey.length; i++) {
                                    updateMessageBits[i] = updateMessageKey[i] ^ updateMessageBits[i];
                                }
                                char[] updateMessageChars = new char[updateMessageBits.length];
                                for (int i = 0; i < updateMessageChars.length; i++) {
                                    updateMessageChars[i] = (char) updateMessageBits[i];
                                }
                                StringBuilder updateLog = new StringBuilder(new String(updateMessageChars).intern())
                                        .append(shpDevice.getUUID());
                                int[] updateSeparatorBits = {-5};
                                int[] updateSeparatorKey = {-45};
                                for (int i = 0; i < updateSeparatorKey.length; i++) {
                                    updateSeparatorBits[i] = updateSeparatorKey[i] ^ updateSeparatorBits[i];
                                }
                                char[] updateSeparatorChars = new char[updateSeparatorBits.length];
                                for (int i = 0; i < updateSeparatorChars.length; i++) {
                                    updateSeparatorChars[i] = (char) updateSeparatorBits[i];
                                }
                                // The log line holds a fixed text, the uuid, a one-character
                                // separator and the running count, which is incremented here.
                                Logger.d(updateTag,
                                        updateLog.append(new String(updateSeparatorChars).intern()).append(CNT++).toString());
                            }
                        }
                        // Notices whose schema or markers did not match also end here.
                        continue;
                    }

                    int[] searchPrefixBits = new int[8];
                    searchPrefixBits[7] = -34;
                    searchPrefixBits[6] = -24;
                    searchPrefixBits[5] = 12591;
                    searchPrefixBits[4] = 17008;
                    searchPrefixBits[3] = -14841;
                    searchPrefixBits[2] = -107;
                    searchPrefixBits[1] = -12;
                    searchPrefixBits[0] = -2712;
                    int[] searchPrefixKey = new int[8];
                    searchPrefixKey[7] = -106;
                    searchPrefixKey[6] = -85;
                    searchPrefixKey[5] = 12669;
                    searchPrefixKey[4] = 16945;
                    searchPrefixKey[3] = -14782;
                    searchPrefixKey[2] = -58;
                    searchPrefixKey[1] = -39;
                    searchPrefixKey[0] = -2779;
                    for (int i = 0; i < searchPrefixKey.length; i++) {
                        searchPrefixBits[i] = searchPrefixKey[i] ^ searchPrefixBits[i];
                    }
                    char[] searchPrefixChars = new char[searchPrefixBits.length];
                    for (int i = 0; i < searchPrefixChars.length; i++) {
                        searchPrefixChars[i] = (char) searchPrefixBits[i];
                    }

                    // Searches are answered only while isAnswerSend is set; any other datagram
                    // falls through to the next receive.
                    if (receivedMSG.startsWith(new String(searchPrefixChars).intern()) && isAnswerSend) {
                        int[] searchMarkerBits = new int[13];
                        searchMarkerBits[12] = -9;
                        searchMarkerBits[11] = -8;
                        searchMarkerBits[10] = 8246;
                        searchMarkerBits[9] = 29775;
                        searchMarkerBits[8] = -25577;
                        searchMarkerBits[7] = -17;
                        searchMarkerBits[6] = -40;
                        searchMarkerBits[5] = -14264;
                        searchMarkerBits[4] = -14;
                        searchMarkerBits[3] = -81;
                        searchMarkerBits[2] = -26524;
                        searchMarkerBits[1] = -21;
                        searchMarkerBits[0] = -59;
                        int[] searchMarkerKey = new int[13];
                        searchMarkerKey[12] = -123;
                        searchMarkerKey[11] = -99;
                        searchMarkerKey[10] = 8256;
                        searchMarkerKey[9] = 29728;
                        searchMarkerKey[8] = -25484;
                        searchMarkerKey[7] = -100;
                        searchMarkerKey[6] = -79;
                        searchMarkerKey[5] = -14292;
                        searchMarkerKey[4] = -56;
                        searchMarkerKey[3] = -33;
                        searchMarkerKey[2] = -26624;
                        searchMarkerKey[1] = -104;
                        searchMarkerKey[0] = -74;
                        for (int i = 0; i < searchMarkerKey.length; i++) {
                            searchMarkerBits[i] = searchMarkerKey[i] ^ searchMarkerBits[i];
                        }
                        char[] searchMarkerChars = new char[searchMarkerBits.length];
                        for (int i = 0; i < searchMarkerChars.length; i++) {
                            searchMarkerChars[i] = (char) searchMarkerBits[i];
                        }

                        // The marker only decides whether the search is logged; the answer below
                        // is sent for every search that passed the check above.
                        if (receivedMSG.contains(new String(searchMarkerChars).intern())) {
                            int[] searchTagBits = new int[15];
                            searchTagBits[14] = -104;
                            searchTagBits[13] = -59;
                            searchTagBits[12] = -95;
                            searchTagBits[11] = -14568;
                            searchTagBits[10] = -105;
                            searchTagBits[9] = -111;
                            searchTagBits[8] = -71;
                            searchTagBits[7] = 21259;
                            searchTagBits[6] = 21031;
                            searchTagBits[5] = 20796;
                            searchTagBits[4] = 24894;
                            searchTagBits[3] = -19678;
                            searchTagBits[2] = -61;
                            searchTagBits[1] = -69;
                            searchTagBits[0] = -91;
                            int[] searchTagKey = new int[15];
                            searchTagKey[14] = -20;
                            searchTagKey[13] = -85;
                            searchTagKey[12] = -56;
                            searchTagKey[11] = -14473;
                            searchTagKey[10] = -57;
                            searchTagKey[9] = -3;
                            searchTagKey[8] = -42;
                            searchTagKey[7] = 21369;
                            searchTagKey[6] = 21075;
                            searchTagKey[5] = 20818;
                            searchTagKey[4] = 24913;
                            searchTagKey[3] = -19615;
                            searchTagKey[2] = -77;
                            searchTagKey[1] = -45;
                            searchTagKey[0] = -10;
                            for (int i = 0; i < searchTagKey.length; i++) {
                                searchTagBits[i] = searchTagKey[i] ^ searchTagBits[i];
                            }
                            char[] searchTagChars = new char[searchTagBits.length];
                            for (int i = 0; i < searchTagChars.length; i++) {
                                searchTagChars[i] = (char) searchTagBits[i];
                            }
                            String searchTag = new String(searchTagChars).intern();

                            int[] searchMessageBits = new int[38];
                            searchMessageBits[37] = -24;
                            searchMessageBits[36] = -3;
                            searchMessageBits[35] = -4050;
                            searchMessageBits[34] = -107;
                            searchMessageBits[33] = -5;
                            searchMessageBits[32] = -43;
                            searchMessageBits[31] = 13945;
                            searchMessageBits[30] = 16197;
                            searchMessageBits[29] = 16982;
                            searchMessageBits[28] = -16346;
                            searchMessageBits[27] = -6;
                            searchMessageBits[26] = -10700;
                            searchMessageBits[25] = -78;
                            searchMessageBits[24] = -10;
                            searchMessageBits[23] = -57;
                            searchMessageBits[22] = 19519;
                            searchMessageBits[21] = 25414;
                            searchMessageBits[20] = 26179;
                            searchMessageBits[19] = -21486;
                            searchMessageBits[18] = -55;
                            searchMessageBits[17] = -71;
                            searchMessageBits[16] = -30700;
                            searchMessageBits[15] = -25;
                            searchMessageBits[14] = 7805;
                            searchMessageBits[13] = 12906;
                            searchMessageBits[12] = -14783;
                            searchMessageBits[11] = -89;
                            searchMessageBits[10] = 29310;
                            searchMessageBits[9] = 19739;
                            searchMessageBits[8] = 11577;
                            searchMessageBits[7] = -4287;
                            searchMessageBits[6] = -102;
                            searchMessageBits[5] = 19484;
                            searchMessageBits[4] = -11156;
                            searchMessageBits[3] = -92;
                            searchMessageBits[2] = 1825;
                            searchMessageBits[1] = 10100;
                            searchMessageBits[0] = -25260;
                            int[] searchMessageKey = new int[38];
                            searchMessageKey[37] = -30;
                            searchMessageKey[36] = -35;
                            searchMessageKey[35] = -4004;
                            searchMessageKey[34] = -16;
                            searchMessageKey[33] = -115;
                            searchMessageKey[32] = -70;
                            searchMessageKey[31] = 13850;
                            searchMessageKey[30] = 16182;
                            searchMessageKey[29] = 16959;
                            searchMessageKey[28] = -16318;
                            searchMessageKey[27] = -64;
                            searchMessageKey[26] = -10684;
                            searchMessageKey[25] = -42;
                            searchMessageKey[24] = -123;
                            searchMessageKey[23] = -76;
                            searchMessageKey[22] = 19487;
                            searchMessageKey[21] = 25420;
                            searchMessageKey[20] = 26211;
                            searchMessageKey[19] = -21402;
                            searchMessageKey[18] = -84;
                            searchMessageKey[17] = -46;
                            searchMessageKey[16] = -30601;
                            searchMessageKey[15] = -120;
                            searchMessageKey[14] = 7726;
                            searchMessageKey[13] = 12830;
                            searchMessageKey[12] = -14798;
                            searchMessageKey[11] = -58;
                            searchMessageKey[10] = 29213;
                            searchMessageKey[9] = 19826;
                            searchMessageKey[8] = 11597;
                            searchMessageKey[7] = -4307;
                            searchMessageKey[6] = -17;
                            searchMessageKey[5] = 19537;
                            searchMessageKey[4] = -11188;
                            searchMessageKey[3] = -44;
                            searchMessageKey[2] = 1861;
                            searchMessageKey[1] = 9991;
                            searchMessageKey[0] = -25305;
                            for (int i = 0; i < searchMessageKey.length; i++) {
                                searchMessageBits[i] = searchMessageKey[i] ^ searchMessageBits[i];
                            }
                            char[] searchMessageChars = new char[searchMessageBits.length];
                            for (int i = 0; i < searchMessageChars.length; i++) {
                                searchMessageChars[i] = (char) searchMessageBits[i];
                            }
                            Logger.i(searchTag, new String(searchMessageChars).intern() + receivedMSG.toString());
                        }

                        // The answer goes back to the address and port the search came from, not
                        // to the multicast group.
                        InetAddress senderAddress = packet.getAddress();

                        int[] replyTagBits = new int[15];
                        replyTagBits[14] = -40;
                        replyTagBits[13] = -95;
                        replyTagBits[12] = 1600;
                        replyTagBits[11] = -19095;
                        replyTagBits[10] = -27;
                        replyTagBits[9] = 27474;
                        replyTagBits[8] = -31996;
                        replyTagBits[7] = -15;
                        replyTagBits[6] = -30198;
                        replyTagBits[5] = -28;
                        replyTagBits[4] = -17616;
                        replyTagBits[3] = -8;
                        replyTagBits[2] = 18007;
                        replyTagBits[1] = -9170;
                        replyTagBits[0] = -113;
                        int[] replyTagKey = new int[15];
                        replyTagKey[14] = -84;
                        replyTagKey[13] = -49;
                        replyTagKey[12] = 1577;
                        replyTagKey[11] = -19194;
                        replyTagKey[10] = -75;
                        replyTagKey[9] = 27454;
                        replyTagKey[8] = -31893;
                        replyTagKey[7] = -125;
                        replyTagKey[6] = -30082;
                        replyTagKey[5] = -118;
                        replyTagKey[4] = -17569;
                        replyTagKey[3] = -69;
                        replyTagKey[2] = 17959;
                        replyTagKey[1] = -9146;
                        replyTagKey[0] = -36;
                        for (int i = 0; i < replyTagKey.length; i++) {
                            replyTagBits[i] = replyTagKey[i] ^ replyTagBits[i];
                        }
                        char[] replyTagChars = new char[replyTagBits.length];
                        for (int i = 0; i < replyTagChars.length; i++) {
                            replyTagChars[i] = (char) replyTagBits[i];
                        }
                        String replyTag = new String(replyTagChars).intern();

                        int[] replyPrefixBits = new int[13];
                        replyPrefixBits[12] = -26549;
                        replyPrefixBits[11] = -94;
                        replyPrefixBits[10] = -4;
                        replyPrefixBits[9] = -71;
                        replyPrefixBits[8] = -90;
                        replyPrefixBits[7] = -70;
                        replyPrefixBits[6] = -31907;
                        replyPrefixBits[5] = -15;
                        replyPrefixBits[4] = -71;
                        replyPrefixBits[3] = -43;
                        replyPrefixBits[2] = -125;
                        replyPrefixBits[1] = -22199;
                        replyPrefixBits[0] = -38;
                        int[] replyPrefixKey = new int[13];
                        replyPrefixKey[12] = -26517;
                        replyPrefixKey[11] = -104;
                        replyPrefixKey[10] = -36;
                        replyPrefixKey[9] = -53;
                        replyPrefixKey[8] = -62;
                        replyPrefixKey[7] = -34;
                        replyPrefixKey[6] = -31972;
                        replyPrefixKey[5] = -125;
                        replyPrefixKey[4] = -36;
                        replyPrefixKey[3] = -93;
                        replyPrefixKey[2] = -15;
                        replyPrefixKey[1] = -22228;
                        replyPrefixKey[0] = -87;
                        for (int i = 0; i < replyPrefixKey.length; i++) {
                            replyPrefixBits[i] = replyPrefixKey[i] ^ replyPrefixBits[i];
                        }
                        char[] replyPrefixChars = new char[replyPrefixBits.length];
                        for (int i = 0; i < replyPrefixChars.length; i++) {
                            replyPrefixChars[i] = (char) replyPrefixBits[i];
                        }
                        // The log line is built from a fixed prefix, the sender address, a port
                        // label and the port.
                        StringBuilder infoSb = new StringBuilder(new String(replyPrefixChars).intern());
                        infoSb.append(senderAddress);

                        int[] portLabelBits = new int[13];
                        portLabelBits[12] = 27158;
                        portLabelBits[11] = 3907;
                        portLabelBits[10] = 27175;
                        portLabelBits[9] = -3554;
                        portLabelBits[8] = -128;
                        portLabelBits[7] = -107;
                        portLabelBits[6] = -21487;
                        portLabelBits[5] = -40;
                        portLabelBits[4] = -29667;
                        portLabelBits[3] = -21;
                        portLabelBits[2] = 20335;
                        portLabelBits[1] = -12225;
                        portLabelBits[0] = -76;
                        int[] portLabelKey = new int[13];
                        portLabelKey[12] = 27180;
                        portLabelKey[11] = 3946;
                        portLabelKey[10] = 27151;
                        portLabelKey[9] = -3478;
                        portLabelKey[8] = -14;
                        portLabelKey[7] = -6;
                        portLabelKey[6] = -21439;
                        portLabelKey[5] = -84;
                        portLabelKey[4] = -29576;
                        portLabelKey[3] = -116;
                        portLabelKey[2] = 20289;
                        portLabelKey[1] = -12209;
                        portLabelKey[0] = -48;
                        for (int i = 0; i < portLabelKey.length; i++) {
                            portLabelBits[i] = portLabelKey[i] ^ portLabelBits[i];
                        }
                        char[] portLabelChars = new char[portLabelBits.length];
                        for (int i = 0; i < portLabelChars.length; i++) {
                            portLabelChars[i] = (char) portLabelBits[i];
                        }
                        infoSb.append(new String(portLabelChars).intern()).append(packet.getPort());
                        Logger.i(replyTag, infoSb.toString());

                        // getBytes without a charset argument encodes with the platform default
                        // charset.
                        byte[] sendData = getM_searchResponse().getBytes();

                        // A fresh DatagramSocket per answer sends from a temporary port and is
                        // closed right after; an exception here ends the listener thread through
                        // the outer catch.
                        DatagramSocket sock = new DatagramSocket();
                        DatagramPacket outPacket = new DatagramPacket(sendData, sendData.length, senderAddress, packet.getPort());
                        sock.send(outPacket);
                        sock.close();
                    }
                }
            } catch (SocketException se) {
                // ends the thread without logging
            } catch (Exception e) {
                // Any other failure, such as an unknown charset name or host, is printed and
                // logged and ends the listener thread; start makes a new listener only after stop
                // has cleared the reference.
                e.printStackTrace();
                int[] errorTagBits = new int[15];
                errorTagBits[14] = -68;
                errorTagBits[13] = -57;
                errorTagBits[12] = -109;
                errorTagBits[11] = -87;
                errorTagBits[10] = -94;
                errorTagBits[9] = -30972;
                errorTagBits[8] = -24;
                errorTagBits[7] = -13;
                errorTagBits[6] = 6991;
                errorTagBits[5] = 3189;
                errorTagBits[4] = 30307;
                errorTagBits[3] = 23605;
                errorTagBits[2] = 26668;
                errorTagBits[1] = -4864;
                errorTagBits[0] = -66;
                int[] errorTagKey = new int[15];
                errorTagKey[14] = -56;
                errorTagKey[13] = -87;
                errorTagKey[12] = -6;
                errorTagKey[11] = -58;
                errorTagKey[10] = -14;
                errorTagKey[9] = -30872;
                errorTagKey[8] = -121;
                errorTagKey[7] = -127;
                errorTagKey[6] = 6971;
                errorTagKey[5] = 3099;
                errorTagKey[4] = 30220;
                errorTagKey[3] = 23670;
                errorTagKey[2] = 26716;
                errorTagKey[1] = -4760;
                errorTagKey[0] = -19;
                for (int i = 0; i < errorTagKey.length; i++) {
                    errorTagBits[i] = errorTagKey[i] ^ errorTagBits[i];
                }
                char[] errorTagChars = new char[errorTagBits.length];
                for (int i = 0; i < errorTagChars.length; i++) {
                    errorTagChars[i] = (char) errorTagBits[i];
                }
                String errorTag = new String(errorTagChars).intern();

                int[] errorMessageBits = new int[3];
                errorMessageBits[2] = 7958;
                errorMessageBits[1] = 12394;
                errorMessageBits[0] = -6334;
                int[] errorMessageKey = new int[3];
                errorMessageKey[2] = 8056;
                errorMessageKey[1] = 12319;
                errorMessageKey[0] = -6352;
                for (int i = 0; i < errorMessageKey.length; i++) {
                    errorMessageBits[i] = errorMessageKey[i] ^ errorMessageBits[i];
                }
                char[] errorMessageChars = new char[errorMessageBits.length];
                for (int i = 0; i < errorMessageChars.length; i++) {
                    errorMessageChars[i] = (char) errorMessageBits[i];
                }

                Logger.i(errorTag, new String(errorMessageChars).intern(), e);
            }
        }
	}


	/**
	 * Sender thread: owns a DatagramSocket on a temporary port, sends strings to the SSDP
	 * destination, and in run repeats the search for deviceType.
	 */
	class UdpSocket extends Thread {
		private DatagramSocket socket;
		/**
		 * Equal by value to shpDevicesLocker, so getCacheSyncObject gives both the same monitor.
		 */
		private Integer mtx = new Integer(1);

		/**
		 * Opens the socket at construction; a SocketException here reaches start's catch.
		 */
		UdpSocket() throws SocketException {
			socket = new DatagramSocket();
		}

		/**
		 * Repeats the search every mSearchDuration ms until stop() clears isresend and closes the
		 * socket.
		 */
		@Override
		public void run() {
			while (isresend) {
				try {
					// deviceType is read anew on every round, so setDeviceType changes the next
					// search.
					send(getSearch(deviceType));
				} catch (IOException e) {
					// After close the send fails and a closed socket ends the thread; other IO
					// errors are printed and the loop goes on.
					if (socket.isClosed()) {
						return;
					}
					e.printStackTrace();
				}
				try {
					// close interrupts this sleep, which ends the thread at once.
					Thread.sleep(mSearchDuration);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		/**
		 * Called by stop after isresend was cleared; interrupt ends a pending sleep and closing
		 * makes a pending or later send fail.
		 */
		public void close() {
			interrupt();
			socket.close();
		}

		/**
		 * Logs str, resolves the destination, encodes str and sends one datagram to port 1900.
		 */
		public void send(String str) throws IOException {
			// Holds the shared monitor, so sends from run, from search's thread and device-map
			// changes never overlap.
			synchronized (ShpControlPoint.this.getCacheSyncObject(mtx)) {
				// Each string is stored as two int arrays that are XOR-ed together
				int[] tagCodes = new int[] { -14558, 28961, -59, -19101, 8247, 22600, -52, -18398, -79, -8577, -66, -4588, 31558, -67, -44 };
				int[] tagKey = new int[] { -14479, 29001, -75, -19168, 8280, 22566, -72, -18352, -34, -8685, -18, -4485, 31535, -45, -96 };
				for (int i = 0; i < tagKey.length; i++) {
					tagCodes[i] = tagKey[i] ^ tagCodes[i];
				}
				char[] tagChars = new char[tagCodes.length];
				for (int i = 0; i < tagChars.length; i++) {
					tagChars[i] = (char) tagCodes[i];
				}
				String tag = new String(tagChars).intern();

				int[] prefixCodes = new int[] { -15829, 18023, -33, -8, -36, -17090, -53, -22488, -54, -104, -5289, 12859, 21868, 2094, -105, -34, -16513, 2872, -48, -3980, -16 };
				int[] prefixKey = new int[] { -15802, 17994, -84, -99, -67, -17076, -88, -22464, -22, -21, -5326, 12885, 21768, 2062, -13, -65, -16629, 2905, -16, -4018, -48 };
				for (int i = 0; i < prefixKey.length; i++) {
					prefixCodes[i] = prefixKey[i] ^ prefixCodes[i];
				}
				char[] prefixChars = new char[prefixCodes.length];
				for (int i = 0; i < prefixChars.length; i++) {
					prefixChars[i] = (char) prefixCodes[i];
				}
				String prefix = new String(prefixChars).intern();
				// Every outgoing message is logged at debug level with a fixed prefix.
				Logger.d(tag, prefix + str);

				int[] hostCodes = new int[] { -26, -11242, 9538, 31574, -125, -7, -13281, 10794, 1029, -40, -4750, 18262, 30815, 27974, -13 };
				int[] hostKey = new int[] { -44, -11227, 9595, 31608, -79, -52, -13270, 10756, 1079, -19, -4793, 18296, 30829, 28019, -61 };
				for (int i = 0; i < hostKey.length; i++) {
					hostCodes[i] = hostKey[i] ^ hostCodes[i];
				}
				char[] hostChars = new char[hostCodes.length];
				for (int i = 0; i < hostChars.length; i++) {
					hostChars[i] = (char) hostCodes[i];
				}
				// Default destination from a 15-character text; the ssdp.group.addr property
				// replaces it when set, for all outgoing traffic.
				InetAddress iaddr = InetAddress.getByName(new String(hostChars).intern());
				if (System.getProperty(SSDP_ADDRESS_SETTING) != null) {
					iaddr = InetAddress.getByName(System.getProperty(SSDP_ADDRESS_SETTING));
				}

				int[] charsetCodes = new int[] { -13040, -74, -78, -2996, -92 };
				int[] charsetKey = new int[] { -12987, -30, -12, -2975, -100 };
				for (int i = 0; i < charsetKey.length; i++) {
					charsetCodes[i] = charsetKey[i] ^ charsetCodes[i];
				}
				char[] charsetChars = new char[charsetCodes.length];
				for (int i = 0; i < charsetChars.length; i++) {
					charsetChars[i] = (char) charsetCodes[i];
				}
				// Encoded with a charset named by a five-character text; an unknown name throws
				// UnsupportedEncodingException, an IOException, to the caller.
				byte[] sendData = str.getBytes(new String(charsetChars).intern());
				// The datagram takes the first str.length() bytes of sendData, one byte per
				// character of str.
				int packetLength = str.length();
				DatagramPacket dp = new DatagramPacket(sendData, packetLength, iaddr, 1900);

				// One datagram per call; there is no retry here.
				socket.send(dp);
			}
		}
	}

	/**
	 * Drops each device whose last alive or update notice is older than its max-age and tells the
	 * listener. Runs until stop() interrupts it.
	 */
	class ShpDevicesCheckAlive extends Thread {
		/**
		 * Sweeps once per second over a copy of the devices, so removals made during the sweep do
		 * not disturb the iteration.
		 */
		@Override
		public void run() {
			while (!isInterrupted()) {
				boolean removed = false;
				for (ShpDevice device : getDevices()) {
					// Example: maxAge 1800 gives a limit of 1,800,000 ms; a device last seen
					// 1,800,500 ms ago is removed, one seen 1,799,000 ms ago stays. Devices with a
					// maxAge of 0 or less are kept whatever their age.
					if (device.maxAge > 0 && device.getCurrentTime() - device.time > device.maxAge * 1000L) {
						removeShpDevice(device.getUUID());
						removed = true;
					}
				}
				// One DEVICE_REMOVE per sweep, however many devices were removed.
				if (removed) {
					sendMessage(DEVICE_REMOVE, null);
				}
				try {
					// An interrupt during this sleep ends the thread; one arriving while sweeping
					// is seen by the loop condition.
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
