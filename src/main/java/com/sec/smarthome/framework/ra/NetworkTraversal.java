package com.sec.smarthome.framework.ra;

import android.content.Context;
import android.os.Environment;
import com.solvalor.seclib.SecLibCallbacks;
import com.solvalor.seclib.SecLibJNI;
import com.sec.smarthome.framework.common.Logger;
import java.util.HashMap;

public class NetworkTraversal implements SecLibCallbacks, IScsManager {
    
    /**
     * The native library handle is fetched during field initialization, so it is available before
     * the constructor body runs.
     */
    private SecLibJNI ntclLib = SecLibJNI.getInstance();
    /**
     * Presence is treated as connected from the start, before any callback has reported on it.
     */
    private boolean isPresenceServerConnected = true;
    public String ownInstanceId = null;
    public final static int NETWORK_TYPE = 0;
    /**
     * This is a char constant holding 0x0004, not an int.
     */
    private final static char TURN_TYPE = 0x0004;
    /**
     * All four timing constants are products of 1000. READ_INTERVAL is 1000, SEND_TIMEOUT and
     * POOL_INTERVAL are 5000, and POOL_TIMEOUT is 60000.
     */
    private static final int READ_INTERVAL = 1 * 1000;
    private static final int SEND_TIMEOUT = 5 * 1000;
    private static final int POOL_INTERVAL = 5 * 1000;
    /**
     * 60000 is 12 times POOL_INTERVAL. Changing either value alters that ratio.
     */
    private static final int POOL_TIMEOUT = 1 * 60 * 1000;
    private static final int MAX_CONNECT_POOL = 6;
    public static final int TURN_FREE_PORT = 8080;
    
    // Results
    public final int SUCCESS_INITIALIZE_CORE = 0;
    /**
     * The result codes are instance fields, not static, so reading them requires an instance. They
     * are all zero or negative, and distinct.
     */
    public final int ERROR_FAIL_INQUIRY_LOCAL_IP = -1;
    public final int ERROR_BIND_SERVICE_PORT = -2;
    public final int ERROR_INVALID_PRESENCE_STUN_SERVER = -3;
    public final int ERROR_FAIL_CONNECT_PRESENCE_SERVER = -4;
    public final int ERROR_FAIL_LOGIN = -5;
    public final int ERROR_FAIL_EXTRACT_NAT_FIREWALL = -6;
    public final int ERROR_INITIALIZE_OTHERS = -7;
    public final int ERROR_INVALID_GROUP_PEER_ID = -8;
    public final int ERROR_SERVER = -9;
    public final int ERROR_FAIL_INQUIRY_PEER_LIST = -10;
    /**
     * ERROR_ALREADY_LOGIN and ERROR_EXECUTE_API sit just above ERROR_INVALID_PARAMETER at -100.
     * New codes must not reuse any existing value.
     */
    public final int ERROR_ALREADY_LOGIN = -98;
    public final int ERROR_EXECUTE_API = -99;
    public final int ERROR_INVALID_PARAMETER = -100;

    public final int ERROR_TRANSITION_FAILURE = -999;
    /**
     * Codes from -999 downward occupy a separate range from the -1 to -100 block above.
     */
    public final int ERROR_SCS_LIBRARY_INSTANCE_NULL = -10000;
    public final int ERROR_INVALID_ARGUMENT = -10001;
    public final int ERROR_UNKNOWN = -10002;
    private int presDisconnCount = 0;

    public static String NTS_TYPE;

    private static String TAG;
    private static NetworkTraversal instance = null;
    private int TIMEOUT_TCP = 2;
    private int TIMEOUT_UDP = 3;
    private int TIMEOUT_TURN = 10;
    private String LOG_PATH;

    /**
     * This is static and starts at -1, so it is shared by every instance and survives until it is
     * explicitly reset.
     */
    public static int CONNECTION_TYPE = -1;
    /**
     * connectionMap and connTypeMap are plain HashMaps with no built-in synchronization. Both are
     * keyed by String.
     */
    private HashMap<String, ConnectionLinkedBlockingQueue<ConnectionToken>> connectionMap = new HashMap<String, ConnectionLinkedBlockingQueue<ConnectionToken>>();
    private HashMap<String, Integer> connTypeMap = new HashMap<String, Integer>();

    /**
     * This is static and starts at 0, so the first comparison against it sees the epoch.
     */
    private static long lastInitOrTerminateCoreTime = 0;
    /**
     * transitionTime is 300 and is stored as a long, matching lastInitOrTerminateCoreTime.
     */
    private final long transitionTime = 300;

    private String ownPeerId = null;

    private String ownAppId = null;
    private String ownerGroupId = null;
    private Context mContext = null;

    /**
     * LOG_LEVEL is raised to 5 in the constructor only when the binary type matches.
     */
    private int LOG_LEVEL = 1; // default value is 1
    private DeviceManager mDeviceManager = null;

    /**
     * This is a dedicated object separate from this instance, so locking on it does not contend
     * with external locks on NetworkTraversal.
     */
    private Object obj = new Object();

    private IScsUserCallbackHandler mScsUserCallbackHandler = null;

    private IGroupPeerStatusHandler groupPeerStatusHandler = null;
    private IPeerConnectionHandler peerConnectionHandler = null;
    private IDisconnectHandler disconnectHandler = null;
    private INatTerminateHandler terminateHandler = null;
    private IConnectedHandler connectedHandler = null;

    static {
        // Strings are stored XOR-masked and unmasked at class load
        int[] ntsData = new int[7];
        ntsData[6] = 18441;
        ntsData[5] = -21759;
        ntsData[4] = -17;
        ntsData[3] = -6623;
        ntsData[2] = -85;
        ntsData[1] = -13011;
        ntsData[0] = -124;
        int[] ntsKey = new int[7];
        ntsKey[6] = 18504;
        ntsKey[5] = -21688;
        ntsKey[4] = -85;
        ntsKey[3] = -6556;
        ntsKey[2] = -26;
        ntsKey[1] = -12936;
        ntsKey[0] = -51;
        // Each masked string is restored by XOR-ing data with a key of the same length. The loop
        // runs over the key's length, so the two arrays must stay equal in size. A shorter key
        // would leave the tail still masked, and a longer one would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ntsKey.length; i++) {
            ntsData[i] = ntsKey[i] ^ ntsData[i];
        }
        char[] ntsChars = new char[ntsData.length];
        for (int i = 0; i < ntsChars.length; i++) {
            // The cast keeps only the low 16 bits of each XOR result, so negative ints still give
            // valid chars. For example, (char) -1 is 0xFFFF.
            ntsChars[i] = (char) ntsData[i];
        }
        // This is set once here, at class load, before any instance exists or any static method
        // runs. The field is not final, so later writes elsewhere would replace it.
        NTS_TYPE = new StringBuilder().append(ntsChars).toString().intern();
        int[] tagData = new int[16];
        tagData[15] = 15467;
        tagData[14] = -21923;
        tagData[13] = -39;
        tagData[12] = -42;
        tagData[11] = 21578;
        tagData[10] = 27426;
        tagData[9] = -6134;
        tagData[8] = -102;
        tagData[7] = -112;
        tagData[6] = -82;
        tagData[5] = -11;
        tagData[4] = -9;
        tagData[3] = -27;
        tagData[2] = 9291;
        tagData[1] = 25921;
        tagData[0] = -31701;
        int[] tagKey = new int[16];
        tagKey[15] = 15367;
        tagKey[14] = -21956;
        tagKey[13] = -86;
        tagKey[12] = -92;
        tagKey[11] = 21551;
        tagKey[10] = 27476;
        tagKey[9] = -6037;
        tagKey[8] = -24;
        tagKey[7] = -60;
        tagKey[6] = -59;
        tagKey[5] = -121;
        tagKey[4] = -104;
        tagKey[3] = -110;
        tagKey[2] = 9279;
        tagKey[1] = 25892;
        tagKey[0] = -31643;
        // This is the same unmasking as above. tagData and tagKey both hold 16 entries.
        for (int i = 0; i < tagKey.length; i++) {
            tagData[i] = tagKey[i] ^ tagData[i];
        }
        char[] tagChars = new char[tagData.length];
        for (int i = 0; i < tagChars.length; i++) {
            tagChars[i] = (char) tagData[i];
        }
        // Interning makes TAG the same String instance as any other interned string with equal
        // contents.
        TAG = new StringBuilder().append(tagChars).toString().intern();
    }

    /**
     * The constructor is private and the class keeps a static instance field. New objects can
     * therefore only be created from inside this class.
     */
    private NetworkTraversal() {
        // The log path always starts with the platform data directory's absolute path, and the
        // unmasked suffix is appended directly with no separator added. The suffix must carry its
        // own leading separator.
        StringBuilder builder = new StringBuilder(String.valueOf(Environment.getDataDirectory().getAbsolutePath()));
        int[] pathData = new int[11];
        pathData[10] = -3226;
        pathData[9] = -122;
        pathData[8] = -7104;
        pathData[7] = -73;
        pathData[6] = -128;
        pathData[5] = -4;
        pathData[4] = -19882;
        pathData[3] = -31;
        pathData[2] = -83;
        pathData[1] = -113;
        pathData[0] = 27399;
        int[] pathKey = new int[11];
        pathKey[10] = -3324;
        pathKey[9] = -13;
        pathKey[8] = -7116;
        pathKey[7] = -28;
        pathKey[6] = -13;
        pathKey[5] = -97;
        pathKey[4] = -19963;
        pathKey[3] = -78;
        pathKey[2] = -27;
        pathKey[1] = -36;
        pathKey[0] = 27432;
        // pathData and pathKey both hold 11 entries and are unmasked the same way as the static
        // strings.
        for (int i = 0; i < pathKey.length; i++) {
            pathData[i] = pathKey[i] ^ pathData[i];
        }
        char[] pathChars = new char[pathData.length];
        for (int i = 0; i < pathChars.length; i++) {
            pathChars[i] = (char) pathData[i];
        }
        LOG_PATH = builder.append(new StringBuilder().append(pathChars).toString().intern()).toString();
        int[] logTagData = new int[16];
        logTagData[15] = -10;
        logTagData[14] = -19910;
        logTagData[13] = -63;
        logTagData[12] = -6545;
        logTagData[11] = -125;
        logTagData[10] = -87;
        logTagData[9] = 11623;
        logTagData[8] = -13217;
        logTagData[7] = -104;
        logTagData[6] = -34;
        logTagData[5] = -8387;
        logTagData[4] = -80;
        logTagData[3] = -8589;
        logTagData[2] = -86;
        logTagData[1] = -86;
        logTagData[0] = 22306;
        int[] logTagKey = new int[16];
        logTagKey[15] = -102;
        logTagKey[14] = -19877;
        logTagKey[13] = -78;
        logTagKey[12] = -6627;
        logTagKey[11] = -26;
        logTagKey[10] = -33;
        logTagKey[9] = 11526;
        logTagKey[8] = -13267;
        logTagKey[7] = -52;
        logTagKey[6] = -75;
        logTagKey[5] = -8369;
        logTagKey[4] = -33;
        logTagKey[3] = -8700;
        logTagKey[2] = -34;
        logTagKey[1] = -49;
        logTagKey[0] = 22380;
        // The log tag used for the start-up message comes from its own 16-entry table, not from
        // TAG.
        for (int i = 0; i < logTagKey.length; i++) {
            logTagData[i] = logTagKey[i] ^ logTagData[i];
        }
        char[] logTagChars = new char[logTagData.length];
        for (int i = 0; i < logTagChars.length; i++) {
            logTagChars[i] = (char) logTagData[i];
        }
        String logTag = new StringBuilder().append(logTagChars).toString().intern();
        int[] messageData = new int[47];
        messageData[46] = 14397;
        messageData[45] = -16551;
        messageData[44] = -52;
        messageData[43] = -13;
        messageData[42] = -114;
        messageData[41] = -68;
        messageData[40] = -124;
        messageData[39] = -30940;
        messageData[38] = -45;
        messageData[37] = -23803;
        messageData[36] = -47;
        messageData[35] = -57;
        messageData[34] = 24858;
        messageData[33] = 27669;
        messageData[32] = -19447;
        messageData[31] = -6;
        messageData[30] = -11;
        messageData[29] = 1328;
        messageData[28] = 31851;
        messageData[27] = 14357;
        messageData[26] = 3660;
        messageData[25] = 23151;
        messageData[24] = -26049;
        messageData[23] = -24;
        messageData[22] = -13;
        messageData[21] = -95;
        messageData[20] = -39;
        messageData[19] = -80;
        messageData[18] = -68;
        messageData[17] = -15844;
        messageData[16] = -82;
        messageData[15] = -109;
        messageData[14] = -89;
        messageData[13] = -96;
        messageData[12] = -10905;
        messageData[11] = -93;
        messageData[10] = 16650;
        messageData[9] = -31181;
        messageData[8] = -46;
        messageData[7] = -102;
        messageData[6] = 4609;
        messageData[5] = -32131;
        messageData[4] = -11;
        messageData[3] = 18046;
        messageData[2] = -13021;
        messageData[1] = -125;
        messageData[0] = -19116;
        int[] messageKey = new int[47];
        messageKey[46] = 14417;
        messageKey[45] = -16584;
        messageKey[44] = -65;
        messageKey[43] = -127;
        messageKey[42] = -21;
        messageKey[41] = -54;
        messageKey[40] = -27;
        messageKey[39] = -30890;
        messageKey[38] = -121;
        messageKey[37] = -23698;
        messageKey[36] = -93;
        messageKey[35] = -88;
        messageKey[34] = 24941;
        messageKey[33] = 27745;
        messageKey[32] = -19348;
        messageKey[31] = -76;
        messageKey[30] = -43;
        messageKey[29] = 1367;
        messageKey[28] = 31749;
        messageKey[27] = 14460;
        messageKey[26] = 3640;
        messageKey[25] = 23054;
        messageKey[24] = -26022;
        messageKey[23] = -102;
        messageKey[22] = -80;
        messageKey[21] = -127;
        messageKey[20] = -7;
        messageKey[19] = -118;
        messageKey[18] = -122;
        messageKey[17] = -15812;
        messageKey[16] = -62;
        messageKey[15] = -14;
        messageKey[14] = -44;
        messageKey[13] = -46;
        messageKey[12] = -11006;
        messageKey[11] = -43;
        messageKey[10] = 16747;
        messageKey[9] = -31167;
        messageKey[8] = -122;
        messageKey[7] = -15;
        messageKey[6] = 4723;
        messageKey[5] = -32238;
        messageKey[4] = -126;
        messageKey[3] = 17930;
        messageKey[2] = -12986;
        messageKey[1] = -51;
        messageKey[0] = -19084;
        // The message table has 47 entries, and its key must match that length.
        for (int i = 0; i < messageKey.length; i++) {
            messageData[i] = messageKey[i] ^ messageData[i];
        }
        char[] messageChars = new char[messageData.length];
        for (int i = 0; i < messageChars.length; i++) {
            messageChars[i] = (char) messageData[i];
        }
        // This logs before getBinaryType() is called, so the message appears even if that call
        // fails.
        Logger.i(logTag, new StringBuilder().append(messageChars).toString().intern());
        String binaryType = getBinaryType();
        int[] typeData = new int[3];
        typeData[2] = -66;
        typeData[1] = -32;
        typeData[0] = 19269;
        int[] typeKey = new int[3];
        typeKey[2] = -39;
        typeKey[1] = -114;
        typeKey[0] = 19232;
        for (int i = 0; i < typeKey.length; i++) {
            typeData[i] = typeKey[i] ^ typeData[i];
        }
        char[] typeChars = new char[typeData.length];
        for (int i = 0; i < typeChars.length; i++) {
            typeChars[i] = (char) typeData[i];
        }
        // The binary-type check ignores case. Only a match raises LOG_LEVEL; otherwise it keeps
        // its default of 1.
        if (binaryType.equalsIgnoreCase(new StringBuilder().append(typeChars).toString().intern())) {
            LOG_LEVEL = 5;
        }
        // DeviceManager is built last and receives this object. Every field above, including
        // LOG_PATH and LOG_LEVEL, is already set by the time it can use it. Moving this line
        // earlier would expose a partly built object.
        mDeviceManager = new DeviceManager(this);
    }

    /**
     * Each call rebuilds and unmasks a 96-entry table. Because the result is interned, repeated
     * calls return the same String instance.
     */
    public static String getEmbeddedString() {
        int[] data = new int[96];
        data[95] = -20;
        data[94] = -67;
        data[93] = 19991;
        data[92] = -15250;
        data[91] = -95;
        data[90] = -10457;
        data[89] = -72;
        data[88] = -10444;
        data[87] = -78;
        data[86] = 17501;
        data[85] = -32723;
        data[84] = -20;
        data[83] = -29112;
        data[82] = -25;
        data[81] = -113;
        data[80] = -1;
        data[79] = -39;
        data[78] = 21762;
        data[77] = -16523;
        data[76] = -39;
        data[75] = -65;
        data[74] = -112;
        data[73] = -126;
        data[72] = -8639;
        data[71] = -86;
        data[70] = -8608;
        data[69] = -67;
        data[68] = -98;
        data[67] = -9373;
        data[66] = -76;
        data[65] = -125;
        data[64] = -2699;
        data[63] = -123;
        data[62] = -1986;
        data[61] = -101;
        data[60] = -32692;
        data[59] = -59;
        data[58] = -7351;
        data[57] = -128;
        data[56] = -25;
        data[55] = 22280;
        data[54] = -11463;
        data[53] = -68;
        data[52] = -254;
        data[51] = -33;
        data[50] = -2697;
        data[49] = -100;
        data[48] = -75;
        data[47] = -116;
        data[46] = 2375;
        data[45] = -9116;
        data[44] = -4;
        data[43] = -45;
        data[42] = 5168;
        data[41] = 23654;
        data[40] = 12590;
        data[39] = 15732;
        data[38] = -2787;
        data[37] = -39;
        data[36] = -124;
        data[35] = -25518;
        data[34] = -14;
        data[33] = -82;
        data[32] = -25785;
        data[31] = -56;
        data[30] = 11321;
        data[29] = 1378;
        data[28] = -14299;
        data[27] = -90;
        data[26] = -677;
        data[25] = -35;
        data[24] = -36;
        data[23] = -115;
        data[22] = -5606;
        data[21] = -104;
        data[20] = -124;
        data[19] = -25;
        data[18] = -55;
        data[17] = -31171;
        data[16] = -23;
        data[15] = -39;
        data[14] = 10345;
        data[13] = 3858;
        data[12] = -9419;
        data[11] = -65;
        data[10] = -112;
        data[9] = 375;
        data[8] = -32155;
        data[7] = -61;
        data[6] = -14314;
        data[5] = -93;
        data[4] = -121;
        data[3] = 782;
        data[2] = 26474;
        data[1] = 4614;
        data[0] = -18337;
        int[] key = new int[96];
        key[95] = -52;
        key[94] = -50;
        key[93] = 20094;
        key[92] = -15282;
        key[91] = -60;
        key[90] = -10411;
        key[89] = -41;
        key[88] = -10377;
        key[87] = -41;
        key[86] = 17447;
        key[85] = -32700;
        key[84] = -128;
        key[83] = -29143;
        key[82] = -114;
        key[81] = -5;
        key[80] = -106;
        key[79] = -73;
        key[78] = 21867;
        key[77] = -16555;
        key[76] = -65;
        key[75] = -48;
        key[74] = -80;
        key[73] = -22;
        key[72] = -8670;
        key[71] = -34;
        key[70] = -8703;
        key[69] = -34;
        key[68] = -66;
        key[67] = -9459;
        key[66] = -37;
        key[65] = -22;
        key[64] = -2815;
        key[63] = -11;
        key[62] = -1957;
        key[61] = -8;
        key[60] = -32716;
        key[59] = -128;
        key[58] = -7363;
        key[57] = -29;
        key[56] = -126;
        key[55] = 22374;
        key[54] = -11433;
        key[53] = -45;
        key[52] = -191;
        key[51] = -1;
        key[50] = -2791;
        key[49] = -11;
        key[48] = -107;
        key[47] = -21;
        key[46] = 2356;
        key[45] = -9207;
        key[44] = -36;
        key[43] = -95;
        key[42] = 5215;
        key[41] = 23572;
        key[40] = 12636;
        key[39] = 15665;
        key[38] = -2755;
        key[37] = -11;
        key[36] = -16;
        key[35] = -25541;
        key[34] = -100;
        key[33] = -57;
        key[32] = -25753;
        key[31] = -101;
        key[30] = 11373;
        key[29] = 1324;
        key[28] = -14331;
        key[27] = -56;
        key[26] = -718;
        key[25] = -3;
        key[24] = -82;
        key[23] = -30;
        key[22] = -5528;
        key[21] = -22;
        key[20] = -31;
        key[19] = -57;
        key[18] = -84;
        key[17] = -31152;
        key[16] = -122;
        key[15] = -118;
        key[14] = 10313;
        key[13] = 3880;
        key[12] = -9457;
        key[11] = -37;
        key[10] = -11;
        key[9] = 275;
        key[8] = -32255;
        key[7] = -126;
        key[6] = -14282;
        key[5] = -56;
        key[4] = -26;
        key[3] = 864;
        key[2] = 26371;
        key[1] = 4711;
        key[0] = -18414;
        // data and key both hold 96 entries, and the loop depends on that.
        for (int i = 0; i < key.length; i++) {
            data[i] = key[i] ^ data[i];
        }
        char[] chars = new char[data.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[i];
        }
        return new StringBuilder().append(chars).toString().intern();
    }
}
