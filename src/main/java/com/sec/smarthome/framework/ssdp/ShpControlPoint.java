package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.Message;

import com.sec.smarthome.framework.common.Logger;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ShpControlPoint extends BroadcastReceiver {
    /**
     * Used as Message.what values in the handler, so the two values must stay distinct.
     */
    private static final int DEVICE_ADD = 0;
    private static final int DEVICE_REMOVE = 1;
    /**
     * Static and shared by every instance, and null until initShpDevices runs. Device methods
     * check for null before each use.
     */
    private static ConcurrentHashMap<String, ShpDevice> shpDevices;
    private static ShpControlPoint inst;
    // Mutex for shpDevices concurrency support
    private Integer shpDevicesLocker = new Integer(1);
    /**
     * Maps each lock key to the single object that callers synchronize on.
     */
    private ConcurrentMap<Integer, Integer> locks;

    private static final int SSDP_PORT = 1900;
    private static final int TTL = 30;
    private static String CACHE_CONTROL;
    private static String LOCATION;
    private static String SERVER;
    private static String USN;
    private static String USER_AGENT;
    private static String SSDP_IP;
    private static String DACOR_SCHEMA;
    private static String SHP_SCHEMA;
    private static String NEWLINE;
    private static String TAG;
    private String shpVersion;
    private String ihdVersion;

    public static String schema;

    private static ssdpAliveInfo ssdpAliveInfo;
    private ShpDevicesCheckAlive aliveChecker;
    private SsdpSocket ssdpSocket;
    private UdpSocket sender;
    private Thread ipStateThread = null;
    private boolean ipStateThreadIsRunning;

    private boolean isAliveSend ;
    private boolean isAnswerSend;
    private boolean isresend;
    private String deviceType;
    // Listener
    private ShpDeviceListener listener;
    private Handler handler;

    public static int mSearchDuration;

    // Callbacks for changes of the device list
    public interface ShpDeviceListener {
    	/**
    	 * Both device callbacks receive the full current device list on the handler's thread, not
    	 * just the device that changed.
    	 */
    	void onAddDevice(ArrayList<ShpDevice> deviceList);
        void onRemoveDevice(ArrayList<ShpDevice> deviceList);
        void onUnregister();
    }

    // Decode the obfuscated string constants
    static {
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
        for (int i = 0; i < is1.length; i++) {
            is[i] = is1[i] ^ is[i];
        }
        char[] cs = new char[is.length];
        for (int i = 0; i < cs.length; i++) {
            cs[i] = (char) is[i];
        }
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
        schema = new StringBuilder().append(cs10).toString().intern();
        // Public, static and mutable, so any class can change the value for all later uses.
        mSearchDuration = 15000;
    }

    /**
     * Private: instances come only from getInstance. The version strings use the same XOR-and-cast
     * scheme as the static constants.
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
        // All three send flags start false on every construction.
        isAliveSend = false;
        isAnswerSend = false;
        isresend = false;
        // locks must exist before any device-map method runs, because each one calls
        // getCacheSyncObject.
        locks = new ConcurrentHashMap<Integer, Integer>();

        // The no-argument Handler binds to the Looper of the thread running this constructor,
        // which is the first thread to call getInstance. That thread must have a Looper, and both
        // listener callbacks are delivered on it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {           	
            	// Messages arriving while listener is null are dropped rather than queued, so a
            	// listener set later does not see earlier changes.
            	try{
            		listener.getClass();
            	}catch(NullPointerException e){
            		return;
            	}
            	
                // Only DEVICE_ADD and DEVICE_REMOVE are handled; any other what value is ignored.
                // Each callback gets a fresh snapshot of the whole device list, not just the
                // changed device.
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
        
        ipStateThreadIsRunning = false;
        
        // Runs last, after the handler, the lock map and the flags are in place.
        setAliveInfo();
    }
	
	/**
	 * Returns one lock object per Integer value. putIfAbsent keeps the first instance stored, so
	 * callers passing equal but distinct Integers still get one shared monitor. Entries are never
	 * removed, so the map grows by one entry per distinct value.
	 */
	private Object getCacheSyncObject(Integer name) {
		
		locks.putIfAbsent(name, name);
		return locks.get(name);
		
	}

    /**
     * Silently does nothing until initShpDevices has created the map. A second call with the same
     * usn replaces the earlier device. ConcurrentHashMap rejects null keys and values, so a null
     * usn or device throws NullPointerException.
     */
    private void addShpDevice(String usn, ShpDevice shpDevice) {
    	try{
    		shpDevices.getClass();
    	}catch(NullPointerException e){
    		return;
    	}
    	// Every caller locks the same object. The map keeps the first Integer stored for key 1,
    	// and later lookups match by value, not identity.
    	synchronized(getCacheSyncObject(shpDevicesLocker)) {
    		shpDevices.put(usn, shpDevice);
    	}
    }
    
    /**
     * Returns a copy, so callers can keep or change the list without touching shpDevices. Before
     * initShpDevices has run, it returns an empty list rather than null.
     */
    private ArrayList<ShpDevice> getDevices() {    	
    	ArrayList<ShpDevice> deviceList = new ArrayList<ShpDevice>();
    	
    	try{
    		shpDevices.getClass();
    	}catch(NullPointerException e){
    		return deviceList;
    	}
    	// Holding the shared lock keeps addShpDevice and removeShpDevice from changing the map
    	// between reading keySet and calling get on each key.
    	synchronized(getCacheSyncObject(shpDevicesLocker)) {
    		for (String usn : shpDevices.keySet()) {
	        	deviceList.add(shpDevices.get(usn));    		
	        }
    		return deviceList;
    	}       
    }

    /**
     * Static synchronized, so two threads cannot both see inst as null and build two instances.
     * Every call, not just the first, empties the device map when it exists, so a second caller
     * discards devices found so far.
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
        // Built with the same XOR-and-cast scheme as the static constants; this is the tag passed
        // to Logger.d.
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
    	
    	// A null inst makes getClass throw NullPointerException. Catching it is the only path that
    	// builds the instance, so the constructor runs on the first caller's thread.
    	try{
    		inst.getClass();
    	}catch(NullPointerException e){
    		inst = new ShpControlPoint();
    	}

    	// If initShpDevices has not run yet, shpDevices is still null. The instance is then
    	// returned without clearing anything.
    	try{
    		shpDevices.getClass();
    	}catch(NullPointerException e){    		
            return inst;
    	}
    	
    	shpDevices.clear();
            	
        return inst;
    }    
    
    /**
     * Creates the map only when it is null. Calling it again keeps existing entries; only
     * getInstance clears them.
     */
    private void initShpDevices() {
    	try{
    		shpDevices.getClass();
    	}catch(NullPointerException e){
    		shpDevices = new ConcurrentHashMap<String, ShpDevice>();
    	}    	
    }

    /**
     * Does nothing before the map exists, and removing an unknown usn is a no-op. A null usn
     * throws NullPointerException from ConcurrentHashMap.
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
}
