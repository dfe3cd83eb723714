package com.sec.smarthome.framework.ra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import com.sec.smarthome.framework.common.Logger;
import com.solvalor.seclib.ConnInfo;
import com.solvalor.seclib.CoreConfig;
import com.solvalor.seclib.PeerInfo;
import com.solvalor.seclib.SecLibCallbacks;
import com.solvalor.seclib.SecLibJNI;

import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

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


  // Decodes an XOR-masked string constant.
  public static String decryptConstantA()
    {
        // Both arrays must stay the same length: the result is sized by this one but the loop runs
        // over the other, so a shorter mask leaves trailing NUL chars and a longer one throws
        // ArrayIndexOutOfBoundsException.
        int lengths[] = {
            -5354, -20, -123, -38, -1484,
            23309, -97, -11, -15, -91,
            -13548, -4, -27, -15037, 11639,
            -117, -31, -76, -12006, -22,
            -56, -21718, 24417, 5402, -111,
            -2749, 25416, 8509, 21286, 20308,
            8260, 11608, -26, -51, -23551,
            31535, -15, -19863, 1625, 11071,
            -99, -17100, -49, -17063, 31059,
            10030, -86, -77, -8675, -37,
            -35, -17288, 3090, -75, -39,
            -32, -28040, 7499, -42, -16536,
            7011, -128, -7075, 12802, 27648
        };
        int anothers[] = {
            -5338, -52, -65, -6, -1445,
            23403, -7, -103, -104, -53,
            -13455, -46, -59, -15059, 11544,
            -1, -63, -47, -11934, -113,
            -85, -21665, 24341, 5503, -11,
            -2717, 25377, 8531, 21327, 20256,
            8237, 11577, -118, -92, -23429,
            31562, -78, -19962, 1579, 11098,
            -67, -17061, -67, -17031, 31015,
            10059, -40, -34, -8588, -75,
            -68, -17396, 3191, -10, -74,
            -110, -28131, 7531, -65, -16613,
            6979, -28, -7118, 12908, 27749
        };
        int[] result = new int[lengths.length];
        for (int i = 0; i < anothers.length; i++) {
            // The string is rebuilt at call time by XORing each pair, so neither array alone holds
            // the text.
            result[i] = anothers[i] ^ lengths[i];
        }
        
        char[] resultChars = new char[result.length];
        for (int i = 0; i < resultChars.length; i++) {
            // The cast keeps only the low 16 bits of each XOR result, so any int works as long as
            // the pair gives the intended char.
            resultChars[i] = (char) result[i];
        }
        
        // intern() means repeated calls return the same String instance.
        String key = new StringBuilder().append(resultChars).toString().intern();
        return key;
    }
    
/**
 * Peer lookup and callbacks run on a new thread, so the caller is not blocked and the handler is
 * called off the caller's thread.
 */
private void checkForExistingDevices(final String groupId)
  {
    new Thread(new Runnable()
    {
      public void run() {
        Vector<PeerInfo> pinfov = new Vector<PeerInfo>();
        try {
          // On IOException the loop is skipped and no peer is reported; the error is only printed.
          NetworkTraversal.this.getGroupPeerList(groupId, pinfov);
          Iterator <PeerInfo> it = pinfov.iterator();
          while (it.hasNext()) {
            PeerInfo pi = it.next();
            try {
              // The handler field is re-read for every peer, so a handler set or cleared during
              // the loop takes effect from the next peer on. While it is null, peers are skipped,
              // not queued.
              NetworkTraversal.this.groupPeerStatusHandler.getClass();
            } catch (NullPointerException e) {
              continue;
            }
            NetworkTraversal.this.groupPeerStatusHandler.onGroupPeerStatusChanged(pi);
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  private boolean checkIntegerValid(int value)
  {
      // Zero counts as valid; only negative values are rejected.
      return value >= 0;
  }

  private boolean checkNetworkStatus()
  {
      // Service name, XOR-masked.
      int[] serviceName = { -24, -12, -49, -61, -21152, 1369, -52, -2, -26793, -70, -11509, -123 };
      // Must match the length of the array above, or the indexes go out of step.
      int[] serviceNameMask = { -117, -101, -95, -83, -21243, 1338, -72, -105, -26847, -45, -11393, -4 };
      for (int i = 0; i < serviceNameMask.length; i++) {
          serviceName[i] = serviceNameMask[i] ^ serviceName[i];
      }
      char[] serviceNameChars = new char[serviceName.length];
      for (int i = 0; i < serviceNameChars.length; i++) {
          serviceNameChars[i] = (char) serviceName[i];
      }
      ConnectivityManager cm = (ConnectivityManager)this.mContext.getSystemService(new StringBuilder().append(serviceNameChars).toString().intern());
      // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; other transports are
      // not checked.
      NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(1);
      NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(0);
      // A null NetworkInfo counts as not connected, so a device without that transport does not
      // throw here.
      boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
      boolean mobileConnected = mobileNetworkInfo != null && mobileNetworkInfo.isConnected();
      // Returns false only when neither Wi-Fi nor mobile is connected; either one alone is enough.
      if ((!wifiConnected) && (!mobileConnected)) {
          // Log tag and message, XOR-masked.
          int[] tag = {
                  -4852, -78, -10424, 15479, -57, -22451, 16159, 29704, 23583, 28006,
                  1848, -41, -19873, 11542, -40, -18158
          };
          int[] tagMask = {
                  -4798, -41, -10436, 15360, -88, -22465, 16244, 29788, 23661, 27911,
                  1870, -78, -19923, 11621, -71, -18050
          };
          // The tag and message are unmasked only on this failure path, so the connected case does
          // no decoding work.
          for (int i = 0; i < tagMask.length; i++) {
              tag[i] = tagMask[i] ^ tag[i];
          }
          char[] tagChars = new char[tag.length];
          for (int i = 0; i < tagChars.length; i++) {
              tagChars[i] = (char) tag[i];
          }
          int[] message = {
                  -86, -40, -111, -2956, -78, -15025, 8202, -80, -9394, -6,
                  -30641, 11821, -82, -13511, 19227, 26720, -24, -31626, 22055, 7434,
                  -29, -119, -22231, 2390, 13631, -32, -109, -45, -103, -27,
                  -105, -41, -127, -4518, -24, -61, -28645, -111, -3989, -87,
                  -9156, 20250, -108, -107, -20706, -87, -12429, -92, -14227, 7724
          };
          int[] messageMask = {
                  -118, -106, -12, -3072, -59, -15072, 8312, -37, -9446, -120,
                  -30674, 11867, -53, -13493, 19304, 26625, -124, -31658, 22045, 7472,
                  -61, -87, -22263, 2357, 13655, -123, -16, -72, -41, -128,
                  -29, -96, -18, -4568, -125, -112, -28561, -16, -4065, -36,
                  -9137, 20282, -76, -81, -20674, -49, -12526, -56, -14306, 7753
          };
          for (int i = 0; i < messageMask.length; i++) {
              message[i] = messageMask[i] ^ message[i];
          }
          char[] messageChars = new char[message.length];
          for (int i = 0; i < messageChars.length; i++) {
              messageChars[i] = (char) message[i];
          }
          Logger.i(new StringBuilder().append(tagChars).toString().intern(),
                  new StringBuilder().append(messageChars).toString().intern());
          return false;
      }
      return true;
  }

  private boolean checkStringValid(String str) {
    try {
      // Calling getClass() on null throws NullPointerException, which is the null test here.
      str.getClass();
    } catch (NullPointerException e) { return false; }
    // An empty string is invalid, but a whitespace-only string passes.
    if (str.length() == 0) return false;
    return true;
  }

  /**
   * Synchronized so that resetting the queues and clearing the type map happen as one step for
   * other synchronized callers.
   */
  private synchronized void clearConnectionPool()
  {
    // The queues stay in the map and are only given a new time epoch; connTypeMap, by contrast, is
    // emptied fully.
    for (ConnectionLinkedBlockingQueue<ConnectionToken> queue : this.connectionMap.values()) {
      queue.setTimeEpoch();
    }
    this.connTypeMap.clear();
  }
  
  // Decodes an XOR-masked string constant.
  public static String decryptConstantB()
    {
        // As with the first constant, this array and the mask below must have equal lengths,
        // because the result is sized by one and the loop by the other.
        int lengths[] = {
            29303, 22305, -68, -3, -30427,
            -98, -3801, -104, -3216, 9217,
            29541, 1061, 21307, -100, -4507,
            -72, -9964, -109, -122, -17393,
            13572, -96, -32681, 13327, -121,
            -5852, -47, -19334, 6500, 4125,
            -105, -1994, -4, -19140, -112,
            -2488, 10065, -55, -15, -112,
            -20454, -38, -69, -39, -102,
            -18861, 29477, 22359, -78, -14818,
            -11, -30947, -108
        };
        int anothers[] = {
            29271, 22383, -39, -119, -30382,
            -15, -3755, -13, -3292, 9331,
            29444, 1107, 21342, -18, -4586,
            -39, -9864, -77, -68, -17355,
            13604, -128, -32716, 13408, -23,
            -5814, -76, -19431, 6416, 4212,
            -8, -1960, -75, -19118, -10,
            -2521, 10097, -96, -126, -80,
            -20364, -81, -41, -75, -74,
            -18829, 29527, 22322, -58, -14741,
            -121, -30861, -76
        };
        int[] result =  new int[lengths.length];
        for (int i = 0; i < anothers.length; i++) {
            result[i] = anothers[i] ^ lengths[i];
        }
        
        char[] resultChars = new char[result.length];
        for (int i = 0; i < resultChars.length; i++) {
            resultChars[i] = (char) result[i];
        }
        
        String key = new StringBuilder().append(resultChars).toString().intern();
        return key;
    }



    /**
     * Decodes an XOR-obfuscated string.
     */
    public static String xorDecodeOne() {
        // Each slot pairs with the key slot at the same index. The order in which the slots are
        // filled does not affect the result.
        int codes[] = new int[70];
        codes[69] = -120;
        codes[68] = 8989;
        codes[67] = 17411;
        codes[66] = 20010;
        codes[65] = -11487;
        codes[64] = -70;
        codes[63] = 32366;
        codes[62] = -7651;
        codes[61] = -121;
        codes[60] = -13;
        codes[59] = -28906;
        codes[58] = -32;
        codes[57] = -94;
        codes[56] = -99;
        codes[55] = -78;
        codes[54] = -12;
        codes[53] = -10;
        codes[52] = -97;
        codes[51] = -30719;
        codes[50] = -26;
        codes[49] = -5294;
        codes[48] = -124;
        codes[47] = -104;
        codes[46] = -7913;
        codes[45] = -120;
        codes[44] = 26476;
        codes[43] = 12871;
        codes[42] = 1867;
        codes[41] = -9117;
        codes[40] = -67;
        codes[39] = -5;
        codes[38] = -19;
        codes[37] = -39;
        codes[36] = -59;
        codes[35] = 9038;
        codes[34] = 8718;
        codes[33] = -11518;
        codes[32] = -67;
        codes[31] = 30788;
        codes[30] = 2065;
        codes[29] = -26756;
        codes[28] = -12;
        codes[27] = -11469;
        codes[26] = -67;
        codes[25] = -73;
        codes[24] = -7;
        codes[23] = -106;
        codes[22] = -124;
        codes[21] = -15091;
        codes[20] = -27;
        codes[19] = -22713;
        codes[18] = -99;
        codes[17] = 26918;
        codes[16] = -3579;
        codes[15] = -109;
        codes[14] = -73;
        codes[13] = -7306;
        codes[12] = -122;
        codes[11] = -31384;
        codes[10] = -28;
        codes[9] = -24;
        codes[8] = 30766;
        codes[7] = -2029;
        codes[6] = -118;
        codes[5] = -6821;
        codes[4] = -110;
        codes[3] = -101;
        codes[2] = -35;
        codes[1] = -28;
        codes[0] = 18038;

        // Must hold at least as many entries as codes, because the XOR loop below is bounded by
        // key.length.
        int key[] = new int[70];
        key[69] = -88;
        key[68] = 8999;
        key[67] = 17443;
        key[66] = 20036;
        key[65] = -11442;
        key[64] = -45;
        key[63] = 32282;
        key[62] = -7554;
        key[61] = -30;
        key[60] = -99;
        key[59] = -28808;
        key[58] = -113;
        key[57] = -63;
        key[56] = -67;
        key[55] = -42;
        key[54] = -111;
        key[53] = -126;
        key[52] = -4;
        key[51] = -30620;
        key[50] = -120;
        key[49] = -5316;
        key[48] = -21;
        key[47] = -5;
        key[46] = -7836;
        key[45] = -31;
        key[44] = 26376;
        key[43] = 12903;
        key[42] = 1842;
        key[41] = -9209;
        key[40] = -36;
        key[39] = -98;
        key[38] = -97;
        key[37] = -75;
        key[36] = -92;
        key[35] = 9070;
        key[34] = 8739;
        key[33] = -11486;
        key[32] = -45;
        key[31] = 30763;
        key[30] = 2168;
        key[29] = -26872;
        key[28] = -105;
        key[27] = -11434;
        key[26] = -45;
        key[25] = -39;
        key[24] = -106;
        key[23] = -43;
        key[22] = -92;
        key[21] = -15059;
        key[20] = -59;
        key[19] = -22659;
        key[18] = -89;
        key[17] = 26886;
        key[16] = -3479;
        key[15] = -14;
        key[14] = -60;
        key[13] = -7420;
        key[12] = -29;
        key[11] = -31458;
        key[10] = -123;
        key[9] = -102;
        key[8] = 30842;
        key[7] = -1928;
        key[6] = -8;
        key[5] = -6860;
        key[4] = -27;
        key[3] = -17;
        key[2] = -72;
        key[1] = -86;
        key[0] = 18006;

        // The XOR is applied in place, so after this loop codes holds the plain values and the
        // original array contents are gone.
        for (int i = 0; i < key.length; i++)
            codes[i] = key[i] ^ codes[i];

        char[] decryptedData = new char[codes.length];

        // The cast keeps only the low 16 bits of each int. For example, 70000 becomes 4464, and a
        // negative int maps to a value in the upper half of the char range.
        for (int i = 0; i < decryptedData.length; i++)
            decryptedData[i] = (char) codes[i];

        // intern() returns the canonical pooled String, so repeated calls yield the same reference
        // and reference comparison with an equal literal holds.
        return new StringBuilder().append(decryptedData).toString().intern();
    }

    /**
     * Returns the same queue for a given giid on every call, creating an empty one the first time
     * that key is seen. Synchronizing on the instance keeps the check and the put together, so two
     * callers with the same giid cannot get different queues. A null giid is an ordinary HashMap
     * key and gets its own queue.
     */
    private synchronized ConnectionLinkedBlockingQueue<ConnectionToken> getConnectionPool(String giid) {

        // Uses containsKey rather than a null check on get, so an entry that maps to null is kept
        // and returned as null.
        if (connectionMap.containsKey(giid) == false) {
            connectionMap.put(giid, new ConnectionLinkedBlockingQueue<ConnectionToken>());
        }
        return connectionMap.get(giid);

    }

    /**
     * Lazily creates the single instance on first call. The whole method is synchronized on the
     * class, so two threads cannot both see a null instance and build two copies.
     */
    public static synchronized NetworkTraversal getInstance() {
        try {
            // The call only serves to throw NullPointerException while instance is still null. Any
            // other exception, or a non-null instance, skips creation.
            instance.getClass();
        } catch (NullPointerException e) {
            // The new instance is stored before registerCallback runs. A failure inside
            // registerCallback leaves instance set, so later calls return it without registering
            // again.
            instance = new NetworkTraversal();
            instance.registerCallback();
        }

        return instance;
    }

    /**
     * Decodes an XOR-obfuscated string.
     */
    public static String xorDecodeTwo() {
        // Same scheme as xorDecodeOne. The result length is fixed at 52 chars, and each index is
        // paired with the key entry at that index.
        int codes[] = new int[52];

        codes[51] = 7522;
        codes[50] = -32653;
        codes[49] = -14;
        codes[48] = -8685;
        codes[47] = -86;
        codes[46] = -1;
        codes[45] = -80;
        codes[44] = -54;
        codes[43] = -47;
        codes[42] = -62;
        codes[41] = -28;
        codes[40] = 841;
        codes[39] = -29587;
        codes[38] = -84;
        codes[37] = 11022;
        codes[36] = 24386;
        codes[35] = 1663;
        codes[34] = -5783;
        codes[33] = -113;
        codes[32] = 4397;
        codes[31] = 21336;
        codes[30] = -12739;
        codes[29] = -95;
        codes[28] = 6504;
        codes[27] = -403;
        codes[26] = -99;
        codes[25] = -126;
        codes[24] = -30;
        codes[23] = -110;
        codes[22] = -32;
        codes[21] = -26262;
        codes[20] = -71;
        codes[19] = -17146;
        codes[18] = -121;
        codes[17] = -98;
        codes[16] = 15471;
        codes[15] = 27997;
        codes[14] = 3614;
        codes[13] = -32644;
        codes[12] = -27;
        codes[11] = -6397;
        codes[10] = -122;
        codes[9] = -30089;
        codes[8] = -34;
        codes[7] = -107;
        codes[6] = -105;
        codes[5] = 12569;
        codes[4] = 15942;
        codes[3] = -12470;
        codes[2] = -86;
        codes[1] = -115;
        codes[0] = -20697;

        // Its length must be at least that of codes, since the XOR loop runs over key.length.
        int key[] = new int[52];

        key[51] = 7490;
        key[50] = -32739;
        key[49] = -128;
        key[48] = -8602;
        key[47] = -34;
        key[46] = -102;
        key[45] = -62;
        key[44] = -22;
        key[43] = -3;
        key[42] = -82;
        key[41] = -120;
        key[40] = 828;
        key[39] = -29693;
        key[38] = -116;
        key[37] = 11133;
        key[36] = 24363;
        key[35] = 1631;
        key[34] = -5882;
        key[33] = -23;
        key[32] = 4419;
        key[31] = 21265;
        key[30] = -12717;
        key[29] = -50;
        key[28] = 6401;
        key[27] = -487;
        key[26] = -2;
        key[25] = -25;
        key[24] = -116;
        key[23] = -4;
        key[22] = -113;
        key[21] = -26359;
        key[20] = -103;
        key[19] = -17092;
        key[18] = -67;
        key[17] = -66;
        key[16] = 15363;
        key[15] = 27964;
        key[14] = 3693;
        key[13] = -32754;
        key[12] = -128;
        key[11] = -6283;
        key[10] = -25;
        key[9] = -30203;
        key[8] = -118;
        key[7] = -2;
        key[6] = -27;
        key[5] = 12662;
        key[4] = 15921;
        key[3] = -12482;
        key[2] = -49;
        key[1] = -61;
        key[0] = -20729;

        // Overwrites codes in place with the XOR of both arrays.
        for (int i = 0; i < key.length; i++)
            codes[i] = key[i] ^ codes[i];

        char[] decryptedData = new char[codes.length];

        // The narrowing cast drops everything above 16 bits, so only the low halves of the XOR
        // results matter.
        for (int i = 0; i < decryptedData.length; i++)
            decryptedData[i] = (char) codes[i];

        // Interned, so every call returns the same String instance.
        return new StringBuilder().append(decryptedData).toString().intern();
    }

    /**
     * Decodes an XOR-obfuscated string.
     */
    public static String xorDecodeThree() {
        // Same scheme as xorDecodeOne, producing a fixed length of 62 chars.
        int codes[] = new int[62];

        codes[61] = -66;
        codes[60] = -14828;
        codes[59] = -26;
        codes[58] = 3677;
        codes[57] = 14177;
        codes[56] = -17339;
        codes[55] = -39;
        codes[54] = 8461;
        codes[53] = 7681;
        codes[52] = -20115;
        codes[51] = -40;
        codes[50] = -23692;
        codes[49] = -53;
        codes[48] = -19707;
        codes[47] = -44;
        codes[46] = 5914;
        codes[45] = 7538;
        codes[44] = 14961;
        codes[43] = 5914;
        codes[42] = -6811;
        codes[41] = -118;
        codes[40] = 1403;
        codes[39] = 31553;
        codes[38] = 5426;
        codes[37] = 18023;
        codes[36] = 19491;
        codes[35] = 17449;
        codes[34] = -17644;
        codes[33] = -101;
        codes[32] = -17;
        codes[31] = -81;
        codes[30] = -111;
        codes[29] = -83;
        codes[28] = -16096;
        codes[27] = -31;
        codes[26] = -4;
        codes[25] = -30719;
        codes[24] = -3;
        codes[23] = -7621;
        codes[22] = -121;
        codes[21] = -51;
        codes[20] = -65;
        codes[19] = 12316;
        codes[18] = -7920;
        codes[17] = -109;
        codes[16] = -25;
        codes[15] = -28082;
        codes[14] = -62;
        codes[13] = 30788;
        codes[12] = 12556;
        codes[11] = -20910;
        codes[10] = -53;
        codes[9] = -56;
        codes[8] = -86;
        codes[7] = 5696;
        codes[6] = 30069;
        codes[5] = -23525;
        codes[4] = -19;
        codes[3] = -40;
        codes[2] = -6;
        codes[1] = -113;
        codes[0] = -10;

        // Must have the same length as codes. A shorter key leaves the trailing codes entries
        // undecoded, and a longer one throws ArrayIndexOutOfBoundsException.
        int key[] = new int[62];

        key[61] = -98;
        key[60] = -14802;
        key[59] = -58;
        key[58] = 3700;
        key[57] = 14094;
        key[56] = -17353;
        key[55] = -68;
        key[54] = 8567;
        key[53] = 7713;
        key[52] = -20194;
        key[51] = -79;
        key[50] = -23724;
        key[49] = -93;
        key[48] = -19599;
        key[47] = -77;
        key[46] = 6004;
        key[45] = 7447;
        key[44] = 14877;
        key[43] = 5946;
        key[42] = -6889;
        key[41] = -27;
        key[40] = 1371;
        key[39] = 31493;
        key[38] = 5499;
        key[37] = 17941;
        key[36] = 19526;
        key[35] = 17484;
        key[34] = -17596;
        key[33] = -69;
        key[32] = -125;
        key[31] = -50;
        key[30] = -14;
        key[29] = -62;
        key[28] = -16052;
        key[27] = -63;
        key[26] = -112;
        key[25] = -30624;
        key[24] = -120;
        key[23] = -7606;
        key[22] = -30;
        key[21] = -27;
        key[20] = -5;
        key[19] = 12373;
        key[18] = -7888;
        key[17] = -31;
        key[16] = -126;
        key[15] = -28117;
        key[14] = -110;
        key[13] = 30820;
        key[12] = 12664;
        key[11] = -20943;
        key[10] = -82;
        key[9] = -70;
        key[8] = -40;
        key[7] = 5679;
        key[6] = 29974;
        key[5] = -23435;
        key[4] = -92;
        key[3] = -8;
        key[2] = -64;
        key[1] = -67;
        key[0] = -37;

        // Overwrites codes in place with the XOR of both arrays.
        for (int i = 0; i < key.length; i++)
            codes[i] = key[i] ^ codes[i];

        char[] decryptedData = new char[codes.length];

        // Each int is narrowed to its low 16 bits to form one char.
        for (int i = 0; i < decryptedData.length; i++)
            decryptedData[i] = (char) codes[i];

        // Interned, so every call returns the same String instance.
        return new StringBuilder().append(decryptedData).toString().intern();
    }

	/**
	 * Retrieve existing peers in group and report each one to the peer status handler
	 * 
	 * @param groupId : Group id
	 */
	private void initiateExistingPeerDiscovery (final String groupId) {
		// Discovery runs on a new, unnamed thread so the caller is not blocked by the peer list
		// request. No reference to the thread is kept, so it cannot be joined or cancelled, and
		// handler callbacks arrive on this thread, not the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The vector starts empty and is filled by getGroupPeerList. If the group has no
				// peers, the loop below does nothing and the handler is never called.
				Vector <PeerInfo> peerInfo = new Vector<PeerInfo>();
				try {
					getGroupPeerList (groupId, peerInfo);
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// Peers are reported one at a time, in the order getGroupPeerList put them into
				// the vector.
				for (PeerInfo info : peerInfo) {
					// getClass() is used only as a null probe. If the handler field is null, it
					// throws NullPointerException and this peer is skipped rather than ending the
					// thread.
					try { 
						groupPeerStatusHandler.getClass();
					} catch (NullPointerException e) {
						continue;
					}

					// The field is read again here, not through a local copy, so the check above
					// applies only to the value read at that moment.
					groupPeerStatusHandler.onGroupPeerStatusChanged(info);
				}
			}
		}).start();
	}
	
	
	
	// Decodes an obfuscated string by XOR-ing the encoded values with the key values
	public static String decodeXorStringA() {
        // The array length sets the length of the returned string, with one char per entry. The
        // encoded and key arrays must have the same length.
        int encoded[] = new int[51];
        encoded[50] = 16422 ;
        encoded[49] = 29221 ;
        encoded[48] = -14306 ;
        encoded[47] = -92 ;
        encoded[46] = -29652 ;
        encoded[45] = -17 ;
        encoded[44] = 29702 ;
        encoded[43] = -742 ;
        encoded[42] = -104 ;
        encoded[41] = 11099 ;
        encoded[40] = 27721 ;
        encoded[39] = -7604 ;
        encoded[38] = -111 ;
        encoded[37] = -59 ;
        encoded[36] = 25154 ;
        encoded[35] = 2882 ;
        encoded[34] = 26478 ;
        encoded[33] = -14827 ;
        encoded[32] = -87 ;
        encoded[31] = 15652 ;
        encoded[30] = -24488 ;
        encoded[29] = -44 ;
        encoded[28] = -43 ;
        encoded[27] = -7165 ;
        encoded[26] = -115 ;
        encoded[25] = -106 ;
        encoded[24] = -96 ;
        encoded[23] = 19779 ;
        encoded[22] = 19769 ;
        encoded[21] = -23955 ;
        encoded[20] = -126 ;
        encoded[19] = -75 ;
        encoded[18] = -97 ;
        encoded[17] = -18 ;
        encoded[16] = -114 ;
        encoded[15] = -107 ;
        encoded[14] = -6099 ;
        encoded[13] = -102 ;
        encoded[12] = 28775 ;
        encoded[11] = 6150 ;
        encoded[10] = 30073 ;
        encoded[9] = 8455 ;
        encoded[8] = 20341 ;
        encoded[7] = -14300 ;
        encoded[6] = -70 ;
        encoded[5] = 9065 ;
        encoded[4] = 27476 ;
        encoded[3] = -12257 ;
        encoded[2] = -75 ;
        encoded[1] = -36 ;
        encoded[0] = -50 ;
        int key[] = new int[51];
        key[50] = 16450 ;
        key[49] = 29248 ;
        key[48] = -14222 ;
        key[47] = -56 ;
        key[46] = -29619 ;
        key[45] = -116 ;
        key[44] = 29734 ;
        key[43] = -652 ;
        key[42] = -3 ;
        key[41] = 11070 ;
        key[40] = 27691 ;
        key[39] = -7572 ;
        key[38] = -30 ;
        key[37] = -92 ;
        key[36] = 25130 ;
        key[35] = 2914 ;
        key[34] = 26379 ;
        key[33] = -14745 ;
        key[32] = -58 ;
        key[31] = 15719 ;
        key[30] = -24515 ;
        key[29] = -96 ;
        key[28] = -76 ;
        key[27] = -7059 ;
        key[26] = -28 ;
        key[25] = -5 ;
        key[24] = -46 ;
        key[23] = 19750 ;
        key[22] = 19789 ;
        key[21] = -23987 ;
        key[20] = -94 ;
        key[19] = -113 ;
        key[18] = -91 ;
        key[17] = -50 ;
        key[16] = -30 ;
        key[15] = -12 ;
        key[14] = -6050 ;
        key[13] = -24 ;
        key[12] = 28674 ;
        key[11] = 6256 ;
        key[10] = 29976 ;
        key[9] = 8565 ;
        key[8] = 20257 ;
        key[7] = -14257 ;
        key[6] = -56 ;
        key[5] = 8966 ;
        key[4] = 27427 ;
        key[3] = -12181 ;
        key[2] = -48 ;
        key[1] = -110 ;
        key[0] = -18 ;
        // The loop is bounded by key.length. A key longer than encoded would throw
        // ArrayIndexOutOfBoundsException. An encoded array longer than key would leave its
        // trailing entries unchanged and copy them into the result as they are.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                // The cast to char keeps only the low 16 bits of each int. Negative results
                // therefore land in the upper half of the char range, and any higher bits are
                // discarded.
                chars[i] = (char)encoded[i];}
        // intern() returns the pooled instance, so repeated calls give the same reference and can
        // be compared with ==. The arrays are still rebuilt and XOR-ed on every call, because
        // nothing is cached.
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same scheme as decodeXorStringA: XOR each encoded entry with the key entry at the same
 * index, then cast to char and intern. Only the length and the values differ, and the two arrays
 * must stay the same length.
 */
public static String decodeXorStringB() {
        int encoded[] = new int[55];
        encoded[54] = 31281 ;
        encoded[53] = 32277 ;
        encoded[52] = 26135 ;
        encoded[51] = 28178 ;
        encoded[50] = -6643 ;
        encoded[49] = -120 ;
        encoded[48] = -79 ;
        encoded[47] = -6358 ;
        encoded[46] = -57 ;
        encoded[45] = -28069 ;
        encoded[44] = -12 ;
        encoded[43] = 16197 ;
        encoded[42] = -12213 ;
        encoded[41] = -65 ;
        encoded[40] = -22 ;
        encoded[39] = -24052 ;
        encoded[38] = -49 ;
        encoded[37] = -55 ;
        encoded[36] = -87 ;
        encoded[35] = -24 ;
        encoded[34] = 9755 ;
        encoded[33] = -31158 ;
        encoded[32] = -25 ;
        encoded[31] = -126 ;
        encoded[30] = -1695 ;
        encoded[29] = -100 ;
        encoded[28] = -746 ;
        encoded[27] = -100 ;
        encoded[26] = 12644 ;
        encoded[25] = 6501 ;
        encoded[24] = -3214 ;
        encoded[23] = -127 ;
        encoded[22] = -87 ;
        encoded[21] = 8819 ;
        encoded[20] = -25770 ;
        encoded[19] = -2 ;
        encoded[18] = 21870 ;
        encoded[17] = 10869 ;
        encoded[16] = -5366 ;
        encoded[15] = -47 ;
        encoded[14] = -66 ;
        encoded[13] = 3908 ;
        encoded[12] = 26460 ;
        encoded[11] = -22988 ;
        encoded[10] = -14 ;
        encoded[9] = -16 ;
        encoded[8] = -37 ;
        encoded[7] = -76 ;
        encoded[6] = -21743 ;
        encoded[5] = -39 ;
        encoded[4] = -7567 ;
        encoded[3] = -79 ;
        encoded[2] = -15006 ;
        encoded[1] = -107 ;
        encoded[0] = 29194 ;
        int key[] = new int[55];
        key[54] = 31327 ;
        key[53] = 32378 ;
        key[52] = 26238 ;
        key[51] = 28262 ;
        key[50] = -6546 ;
        key[49] = -26 ;
        key[48] = -60 ;
        key[47] = -6324 ;
        key[46] = -25 ;
        key[45] = -28126 ;
        key[44] = -110 ;
        key[43] = 16172 ;
        key[42] = -12225 ;
        key[41] = -48 ;
        key[40] = -92 ;
        key[39] = -23937 ;
        key[38] = -94 ;
        key[37] = -70 ;
        key[36] = -119 ;
        key[35] = -101 ;
        key[34] = 9788 ;
        key[33] = -31194 ;
        key[32] = -122 ;
        key[31] = -15 ;
        key[30] = -1773 ;
        key[29] = -7 ;
        key[28] = -672 ;
        key[27] = -3 ;
        key[26] = 12566 ;
        key[25] = 6449 ;
        key[24] = -3303 ;
        key[23] = -13 ;
        key[22] = -58 ;
        key[21] = 8708 ;
        key[20] = -25822 ;
        key[19] = -101 ;
        key[18] = 21792 ;
        key[17] = 10837 ;
        key[16] = -5334 ;
        key[15] = -21 ;
        key[14] = -19 ;
        key[13] = 3849 ;
        key[12] = 26383 ;
        key[11] = -22937 ;
        key[10] = -90 ;
        key[9] = -66 ;
        key[8] = -87 ;
        key[7] = -47 ;
        key[6] = -21657 ;
        key[5] = -85 ;
        key[4] = -7660 ;
        key[3] = -30 ;
        key[2] = -15071 ;
        key[1] = -59 ;
        key[0] = 29273 ;
        // The bound comes from key.length, as in the other decoders. Both arrays here have 55
        // entries, so every entry is XOR-ed.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 57 entries. Changing one
 * array's length without the other breaks the pairing of entries.
 */
public static String decodeXorStringC() {
        int encoded[] = new int[57];
        encoded[56] = -6 ;
        encoded[55] = 27731 ;
        encoded[54] = 9731 ;
        encoded[53] = 29012 ;
        encoded[52] = 28163 ;
        encoded[51] = 21771 ;
        encoded[50] = -11147 ;
        encoded[49] = -83 ;
        encoded[48] = -9350 ;
        encoded[47] = -76 ;
        encoded[46] = 22805 ;
        encoded[45] = -25591 ;
        encoded[44] = -76 ;
        encoded[43] = -434 ;
        encoded[42] = -111 ;
        encoded[41] = 22367 ;
        encoded[40] = 16953 ;
        encoded[39] = 1323 ;
        encoded[38] = 22053 ;
        encoded[37] = -32220 ;
        encoded[36] = -25 ;
        encoded[35] = 16472 ;
        encoded[34] = 48 ;
        encoded[33] = 27680 ;
        encoded[32] = -24573 ;
        encoded[31] = -44 ;
        encoded[30] = 21543 ;
        encoded[29] = -2253 ;
        encoded[28] = -103 ;
        encoded[27] = 17926 ;
        encoded[26] = 32290 ;
        encoded[25] = 25104 ;
        encoded[24] = 12811 ;
        encoded[23] = -6316 ;
        encoded[22] = -57 ;
        encoded[21] = 7026 ;
        encoded[20] = 22132 ;
        encoded[19] = -29904 ;
        encoded[18] = -85 ;
        encoded[17] = 18187 ;
        encoded[16] = -719 ;
        encoded[15] = -108 ;
        encoded[14] = -22738 ;
        encoded[13] = -60 ;
        encoded[12] = 10842 ;
        encoded[11] = 22616 ;
        encoded[10] = 9592 ;
        encoded[9] = 10817 ;
        encoded[8] = 25679 ;
        encoded[7] = 16392 ;
        encoded[6] = 27177 ;
        encoded[5] = -14325 ;
        encoded[4] = -82 ;
        encoded[3] = 28179 ;
        encoded[2] = -32172 ;
        encoded[1] = -74 ;
        encoded[0] = 19020 ;
        int key[] = new int[57];
        key[56] = -45 ;
        key[55] = 27681 ;
        key[54] = 9836 ;
        key[53] = 28966 ;
        key[52] = 28273 ;
        key[51] = 21870 ;
        key[50] = -11179 ;
        key[49] = -44 ;
        key[48] = -9470 ;
        key[47] = -37 ;
        key[46] = 22887 ;
        key[45] = -25511 ;
        key[44] = -100 ;
        key[43] = -402 ;
        key[42] = -2 ;
        key[41] = 22329 ;
        key[40] = 16983 ;
        key[39] = 1346 ;
        key[38] = 22021 ;
        key[37] = -32170 ;
        key[36] = -126 ;
        key[35] = 16445 ;
        key[34] = 64 ;
        key[33] = 27648 ;
        key[32] = -24468 ;
        key[31] = -96 ;
        key[30] = 21511 ;
        key[29] = -2220 ;
        key[28] = -9 ;
        key[27] = 18031 ;
        key[26] = 32326 ;
        key[25] = 25214 ;
        key[24] = 12898 ;
        key[23] = -6350 ;
        key[22] = -25 ;
        key[21] = 6912 ;
        key[20] = 22043 ;
        key[19] = -29866 ;
        key[18] = -117 ;
        key[17] = 18286 ;
        key[16] = -697 ;
        key[15] = -3 ;
        key[14] = -22709 ;
        key[13] = -89 ;
        key[12] = 10815 ;
        key[11] = 22570 ;
        key[10] = 9560 ;
        key[9] = 10789 ;
        key[8] = 25642 ;
        key[7] = 16484 ;
        key[6] = 27200 ;
        key[5] = -14230 ;
        key[4] = -56 ;
        key[3] = 28211 ;
        key[2] = -32146 ;
        key[1] = -126 ;
        key[0] = 19041 ;
        // Each entry is paired with the key entry at the same index, so reordering either array's
        // assignments changes the result.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 53 entries in each array.
 */
public static String decodeXorStringD() {
        int encoded[] = new int[53];
        encoded[52] = -15584 ;
        encoded[51] = -83 ;
        encoded[50] = -91 ;
        encoded[49] = -27032 ;
        encoded[48] = -30 ;
        encoded[47] = -55 ;
        encoded[46] = -17064 ;
        encoded[45] = -99 ;
        encoded[44] = -97 ;
        encoded[43] = -13307 ;
        encoded[42] = -96 ;
        encoded[41] = -77 ;
        encoded[40] = 17688 ;
        encoded[39] = -9371 ;
        encoded[38] = -88 ;
        encoded[37] = -111 ;
        encoded[36] = -59 ;
        encoded[35] = -49 ;
        encoded[34] = -31903 ;
        encoded[33] = -19 ;
        encoded[32] = 15932 ;
        encoded[31] = 30544 ;
        encoded[30] = -27112 ;
        encoded[29] = -1 ;
        encoded[28] = -17 ;
        encoded[27] = -95 ;
        encoded[26] = -114 ;
        encoded[25] = -97 ;
        encoded[24] = -116 ;
        encoded[23] = -106 ;
        encoded[22] = -93 ;
        encoded[21] = 25676 ;
        encoded[20] = 10564 ;
        encoded[19] = -2029 ;
        encoded[18] = -62 ;
        encoded[17] = -24 ;
        encoded[16] = -1264 ;
        encoded[15] = -102 ;
        encoded[14] = -6 ;
        encoded[13] = -37 ;
        encoded[12] = -127 ;
        encoded[11] = 20842 ;
        encoded[10] = -15312 ;
        encoded[9] = -74 ;
        encoded[8] = -5537 ;
        encoded[7] = -127 ;
        encoded[6] = 1087 ;
        encoded[5] = -1941 ;
        encoded[4] = -113 ;
        encoded[3] = -2445 ;
        encoded[2] = -109 ;
        encoded[1] = -123 ;
        encoded[0] = -127 ;
        int key[] = new int[53];
        key[52] = -15616 ;
        key[51] = -61 ;
        key[50] = -41 ;
        key[49] = -27107 ;
        key[48] = -106 ;
        key[47] = -84 ;
        key[46] = -17110 ;
        key[45] = -67 ;
        key[44] = -77 ;
        key[43] = -13207 ;
        key[42] = -52 ;
        key[41] = -58 ;
        key[40] = 17782 ;
        key[39] = -9403 ;
        key[38] = -37 ;
        key[37] = -8 ;
        key[36] = -27 ;
        key[35] = -96 ;
        key[34] = -31993 ;
        key[33] = -125 ;
        key[32] = 15989 ;
        key[31] = 30526 ;
        key[30] = -27017 ;
        key[29] = -106 ;
        key[28] = -101 ;
        key[27] = -62 ;
        key[26] = -21 ;
        key[25] = -15 ;
        key[24] = -30 ;
        key[23] = -7 ;
        key[22] = -64 ;
        key[21] = 25708 ;
        key[20] = 10596 ;
        key[19] = -2007 ;
        key[18] = -8 ;
        key[17] = -56 ;
        key[16] = -1156 ;
        key[15] = -5 ;
        key[14] = -119 ;
        key[13] = -87 ;
        key[12] = -28 ;
        key[11] = 20764 ;
        key[10] = -15279 ;
        key[9] = -60 ;
        key[8] = -5621 ;
        key[7] = -22 ;
        key[6] = 1101 ;
        key[5] = -2044 ;
        key[4] = -8 ;
        key[3] = -2553 ;
        key[2] = -10 ;
        key[1] = -53 ;
        key[0] = -95 ;
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 59 entries in each array.
 */
public static String decodeXorStringE() {
        int encoded[] = new int[59];
        encoded[58] = -11650 ;
        encoded[57] = -14 ;
        encoded[56] = 1887 ;
        encoded[55] = -31193 ;
        encoded[54] = -11 ;
        encoded[53] = -122 ;
        encoded[52] = 808 ;
        encoded[51] = -1694 ;
        encoded[50] = -115 ;
        encoded[49] = -28 ;
        encoded[48] = 13353 ;
        encoded[47] = -32686 ;
        encoded[46] = -26 ;
        encoded[45] = -22 ;
        encoded[44] = -14049 ;
        encoded[43] = -89 ;
        encoded[42] = -15 ;
        encoded[41] = 29775 ;
        encoded[40] = -17402 ;
        encoded[39] = -39 ;
        encoded[38] = -97 ;
        encoded[37] = -21184 ;
        encoded[36] = -115 ;
        encoded[35] = -64 ;
        encoded[34] = 20743 ;
        encoded[33] = 4415 ;
        encoded[32] = 2174 ;
        encoded[31] = 12129 ;
        encoded[30] = -11685 ;
        encoded[29] = -77 ;
        encoded[28] = 31266 ;
        encoded[27] = 11539 ;
        encoded[26] = -4021 ;
        encoded[25] = -103 ;
        encoded[24] = 21539 ;
        encoded[23] = 1083 ;
        encoded[22] = -27062 ;
        encoded[21] = -74 ;
        encoded[20] = -2217 ;
        encoded[19] = -51 ;
        encoded[18] = -5046 ;
        encoded[17] = -52 ;
        encoded[16] = -56 ;
        encoded[15] = -101 ;
        encoded[14] = -81 ;
        encoded[13] = 14421 ;
        encoded[12] = 4189 ;
        encoded[11] = -21402 ;
        encoded[10] = -51 ;
        encoded[9] = -20878 ;
        encoded[8] = -6 ;
        encoded[7] = -119 ;
        encoded[6] = 9530 ;
        encoded[5] = 30026 ;
        encoded[4] = -9470 ;
        encoded[3] = -81 ;
        encoded[2] = -53 ;
        encoded[1] = -16536 ;
        encoded[0] = -97 ;
        int key[] = new int[59];
        key[58] = -11695 ;
        key[57] = -46 ;
        key[56] = 1906 ;
        key[55] = -31225 ;
        key[54] = -122 ;
        key[53] = -13 ;
        key[52] = 860 ;
        key[51] = -1789 ;
        key[50] = -7 ;
        key[49] = -105 ;
        key[48] = 13321 ;
        key[47] = -32716 ;
        key[46] = -128 ;
        key[45] = -123 ;
        key[44] = -14032 ;
        key[43] = -55 ;
        key[42] = -98 ;
        key[41] = 29807 ;
        key[40] = -17292 ;
        key[39] = -68 ;
        key[38] = -6 ;
        key[37] = -21232 ;
        key[36] = -83 ;
        key[35] = -6 ;
        key[34] = 20775 ;
        key[33] = 4433 ;
        key[32] = 2065 ;
        key[31] = 12040 ;
        key[30] = -11729 ;
        key[29] = -46 ;
        key[28] = 31297 ;
        key[27] = 11642 ;
        key[26] = -4051 ;
        key[25] = -16 ;
        key[24] = 21591 ;
        key[23] = 1108 ;
        key[22] = -27132 ;
        key[21] = -106 ;
        key[20] = -2185 ;
        key[19] = -9 ;
        key[18] = -5008 ;
        key[17] = -20 ;
        key[16] = -92 ;
        key[15] = -6 ;
        key[14] = -36 ;
        key[13] = 14375 ;
        key[12] = 4152 ;
        key[11] = -21488 ;
        key[10] = -84 ;
        key[9] = -20992 ;
        key[8] = -82 ;
        key[7] = -30 ;
        key[6] = 9544 ;
        key[5] = 29989 ;
        key[4] = -9355 ;
        key[3] = -37 ;
        key[2] = -82 ;
        key[1] = -16602 ;
        key[0] = -65 ;
        // The result of the XOR overwrites encoded in place. The arrays are local, so no state
        // carries over between calls.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 53 entries in each array.
 */
public static String decodeXorStringF() {
        int encoded[] = new int[53];
        encoded[52] = -15288 ;
        encoded[51] = -86 ;
        encoded[50] = 15880 ;
        encoded[49] = -11701 ;
        encoded[48] = -90 ;
        encoded[47] = -40 ;
        encoded[46] = -21660 ;
        encoded[45] = -117 ;
        encoded[44] = -83 ;
        encoded[43] = -29065 ;
        encoded[42] = -30 ;
        encoded[41] = 26726 ;
        encoded[40] = 5638 ;
        encoded[39] = -10442 ;
        encoded[38] = -92 ;
        encoded[37] = 13618 ;
        encoded[36] = -12779 ;
        encoded[35] = -95 ;
        encoded[34] = -22692 ;
        encoded[33] = -55 ;
        encoded[32] = 32275 ;
        encoded[31] = 16400 ;
        encoded[30] = -14801 ;
        encoded[29] = -81 ;
        encoded[28] = -8 ;
        encoded[27] = -3 ;
        encoded[26] = -119 ;
        encoded[25] = -82 ;
        encoded[24] = -126 ;
        encoded[23] = -109 ;
        encoded[22] = 5461 ;
        encoded[21] = -19915 ;
        encoded[20] = -110 ;
        encoded[19] = -64 ;
        encoded[18] = -16002 ;
        encoded[17] = -31 ;
        encoded[16] = -18347 ;
        encoded[15] = -39 ;
        encoded[14] = 9280 ;
        encoded[13] = -17322 ;
        encoded[12] = -39 ;
        encoded[11] = -92 ;
        encoded[10] = 9302 ;
        encoded[9] = 18006 ;
        encoded[8] = 2066 ;
        encoded[7] = -157 ;
        encoded[6] = -115 ;
        encoded[5] = -20387 ;
        encoded[4] = -57 ;
        encoded[3] = 29305 ;
        encoded[2] = 4887 ;
        encoded[1] = -6819 ;
        encoded[0] = -59 ;
        int key[] = new int[53];
        key[52] = -15256 ;
        key[51] = -60 ;
        key[50] = 15994 ;
        key[49] = -11714 ;
        key[48] = -46 ;
        key[47] = -67 ;
        key[46] = -21738 ;
        key[45] = -85 ;
        key[44] = -127 ;
        key[43] = -29157 ;
        key[42] = -114 ;
        key[41] = 26643 ;
        key[40] = 5736 ;
        key[39] = -10474 ;
        key[38] = -41 ;
        key[37] = 13659 ;
        key[36] = -12747 ;
        key[35] = -50 ;
        key[34] = -22726 ;
        key[33] = -89 ;
        key[32] = 32346 ;
        key[31] = 16510 ;
        key[30] = -14784 ;
        key[29] = -58 ;
        key[28] = -116 ;
        key[27] = -98 ;
        key[26] = -20 ;
        key[25] = -64 ;
        key[24] = -20 ;
        key[23] = -4 ;
        key[22] = 5430 ;
        key[21] = -19947 ;
        key[20] = -78 ;
        key[19] = -6 ;
        key[18] = -16060 ;
        key[17] = -63 ;
        key[16] = -18375 ;
        key[15] = -72 ;
        key[14] = 9267 ;
        key[13] = -17372 ;
        key[12] = -68 ;
        key[11] = -46 ;
        key[10] = 9271 ;
        key[9] = 17956 ;
        key[8] = 2118 ;
        key[7] = -248 ;
        key[6] = -1 ;
        key[5] = -20430 ;
        key[4] = -80 ;
        key[3] = 29197 ;
        key[2] = 4978 ;
        key[1] = -6893 ;
        key[0] = -27 ;
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        // The result is interned, so equal results from any of these decoders share one pooled
        // instance.
        return (new StringBuilder()).append(chars).toString().intern();
}

    /**
     * Builds a 63-char string by XOR-ing array0 with array1 element by element and taking each
     * result as one UTF-16 code unit. The string comes back interned, so repeated calls return the
     * same instance.
     */
    public static String decodeXorStringA2() {

        // The values fit in 16 bits. Each one has to pair with the array1 entry at the same index.
        // Editing a single entry changes only the char at that position.
        int array0[] = new int[63];

        array0[62] = 65438;
        array0[61] = 65473;
        array0[60] = 48453;
        array0[59] = 65408;
        array0[58] = 17952;
        array0[57] = 48931;
        array0[56] = 65499;
        array0[55] = 54593;
        array0[54] = 65462;
        array0[53] = 65498;
        array0[52] = 4439;
        array0[51] = 37236;
        array0[50] = 65507;
        array0[49] = 65483;
        array0[48] = 35615;
        array0[47] = 65474;
        array0[46] = 24181;
        array0[45] = 63775;
        array0[44] = 65497;
        array0[43] = 6257;
        array0[42] = 34667;
        array0[41] = 65518;
        array0[40] = 32011;
        array0[39] = 24669;
        array0[38] = 33552;
        array0[37] = 65526;
        array0[36] = 17233;
        array0[35] = 10545;
        array0[34] = 47214;
        array0[33] = 65432;
        array0[32] = 10314;
        array0[31] = 7245;
        array0[30] = 63579;
        array0[29] = 65496;
        array0[28] = 65505;
        array0[27] = 53846;
        array0[26] = 65469;
        array0[25] = 65474;
        array0[24] = 25864;
        array0[23] = 41248;
        array0[22] = 65530;
        array0[21] = 65519;
        array0[20] = 65508;
        array0[19] = 65466;
        array0[18] = 65283;
        array0[17] = 65503;
        array0[16] = 63549;
        array0[15] = 65433;
        array0[14] = 65490;
        array0[13] = 65418;
        array0[12] = 65466;
        array0[11] = 65496;
        array0[10] = 48720;
        array0[9] = 65484;
        array0[8] = 65467;
        array0[7] = 6;
        array0[6] = 41074;
        array0[5] = 65487;
        array0[4] = 35170;
        array0[3] = 65533;
        array0[2] = 65413;
        array0[1] = 65491;
        array0[0] = 65497;

        // This must have the same length as array0. A shorter table throws
        // ArrayIndexOutOfBoundsException in the XOR loop, and extra entries are silently ignored.
        int array1[] = new int[63];

        array1[62] = 65470;
        array1[61] = 65434;
        array1[60] = 48485;
        array1[59] = 65469;
        array1[58] = 17920;
        array1[57] = 48966;
        array1[56] = 65471;
        array1[55] = 54574;
        array1[54] = 65493;
        array1[53] = 65413;
        array1[52] = 4388;
        array1[51] = 37137;
        array1[50] = 65425;
        array1[49] = 65515;
        array1[48] = 35633;
        array1[47] = 65419;
        array1[46] = 24101;
        array1[45] = 63838;
        array1[44] = 65529;
        array1[43] = 6149;
        array1[42] = 34584;
        array1[41] = 65415;
        array1[40] = 32071;
        array1[39] = 24701;
        array1[38] = 33632;
        array1[37] = 65411;
        array1[36] = 17214;
        array1[35] = 10563;
        array1[34] = 47145;
        array1[33] = 65464;
        array1[32] = 10302;
        array1[31] = 7208;
        array1[30] = 63516;
        array1[29] = 65528;
        array1[28] = 65468;
        array1[27] = 53796;
        array1[26] = 65490;
        array1[25] = 65456;
        array1[24] = 25978;
        array1[23] = 41317;
        array1[22] = 65441;
        array1[21] = 65487;
        array1[20] = 65476;
        array1[19] = 65408;
        array1[18] = 65337;
        array1[17] = 65535;
        array1[16] = 63569;
        array1[15] = 65528;
        array1[14] = 65441;
        array1[13] = 65528;
        array1[12] = 65503;
        array1[11] = 65454;
        array1[10] = 48689;
        array1[9] = 65470;
        array1[8] = 65519;
        array1[7] = 109;
        array1[6] = 40960;
        array1[5] = 65440;
        array1[4] = 35093;
        array1[3] = 65417;
        array1[2] = 65504;
        array1[1] = 65437;
        array1[0] = 65529;

        // Sized from array0, so the output length always equals the table length, here 63 chars.
        char[] charArray = new char[array0.length];

        int intbits;
        // The XOR result overwrites array0 in place. array0 stops holding its original values
        // after this loop, and the char loop below relies on that.
        for (int i = 0; i < array0.length; i++) {
            // Both inputs are below 65536, so the XOR is too. For example, 0xFF41 ^ 0xFF00 =
            // 0x0041, or 65, and the shared high bits cancel out.
            intbits = array0[i] ^ array1[i];
            array0[i] = intbits;
        }

        // The (char) cast keeps only the low 16 bits. Any value above 0xFFFF would wrap rather
        // than fail, though the XOR above cannot produce one.
        for (int j = 0; j < charArray.length; j++)
            charArray[j] = (char) array0[j];

        StringBuilder builder = new StringBuilder();
        builder.append(charArray);
        // intern() returns the canonical pooled instance. Callers may therefore compare the result
        // with == against other interned equal strings, and repeated calls avoid holding duplicate
        // copies.
        String intern = builder.toString().intern();

        return intern;
    }

    /**
     * Same scheme as decodeXorStringA2, but with 62-entry tables, so the result is 62 chars long.
     */
    public static String decodeXorStringB2() {

        // Each entry pairs with the array1 entry at the same index. The two tables must stay the
        // same length.
        int array0[] = new int[62];

        array0[61] = 65511;
        array0[60] = 47169;
        array0[59] = 65413;
        array0[58] = 65486;
        array0[57] = 42505;
        array0[56] = 65475;
        array0[55] = 65454;
        array0[54] = 65424;
        array0[53] = 33401;
        array0[52] = 65501;
        array0[51] = 31260;
        array0[50] = 3599;
        array0[49] = 21612;
        array0[48] = 7028;
        array0[47] = 34431;
        array0[46] = 65512;
        array0[45] = 65468;
        array0[44] = 55834;
        array0[43] = 65436;
        array0[42] = 65470;
        array0[41] = 31001;
        array0[40] = 46102;
        array0[39] = 65530;
        array0[38] = 6931;
        array0[37] = 24943;
        array0[36] = 8962;
        array0[35] = 37446;
        array0[34] = 65528;
        array0[33] = 65524;
        array0[32] = 65520;
        array0[31] = 65480;
        array0[30] = 12109;
        array0[29] = 35398;
        array0[28] = 65493;
        array0[27] = 65428;
        array0[26] = 65446;
        array0[25] = 31555;
        array0[24] = 44824;
        array0[23] = 65423;
        array0[22] = 14115;
        array0[21] = 23575;
        array0[20] = 62254;
        array0[19] = 65430;
        array0[18] = 11780;
        array0[17] = 42827;
        array0[16] = 65482;
        array0[15] = 60027;
        array0[14] = 65432;
        array0[13] = 65532;
        array0[12] = 65424;
        array0[11] = 3902;
        array0[10] = 51819;
        array0[9] = 65443;
        array0[8] = 65473;
        array0[7] = 31767;
        array0[6] = 13322;
        array0[5] = 40282;
        array0[4] = 65492;
        array0[3] = 24136;
        array0[2] = 41572;
        array0[1] = 65427;
        array0[0] = 65530;

        // Must match array0's length of 62, or the XOR loop goes out of bounds.
        int array1[] = new int[62];

        array1[61] = 65495;
        array1[60] = 47201;
        array1[59] = 65464;
        array1[58] = 65522;
        array1[57] = 42537;
        array1[56] = 65446;
        array1[55] = 65492;
        array1[54] = 65529;
        array1[53] = 33290;
        array1[52] = 65410;
        array1[51] = 31354;
        array1[50] = 3706;
        array1[49] = 21518;
        array1[48] = 6996;
        array1[47] = 34331;
        array1[46] = 65414;
        array1[45] = 65481;
        array1[44] = 55925;
        array1[43] = 65498;
        array1[42] = 65438;
        array1[41] = 31085;
        array1[40] = 46201;
        array1[39] = 65460;
        array1[38] = 6963;
        array1[37] = 24859;
        array1[36] = 9057;
        array1[35] = 37411;
        array1[34] = 65426;
        array1[33] = 65430;
        array1[32] = 65471;
        array1[31] = 65512;
        array1[30] = 12073;
        array1[29] = 35375;
        array1[28] = 65418;
        array1[27] = 65530;
        array1[26] = 65480;
        array1[25] = 31532;
        array1[24] = 44923;
        array1[23] = 65455;
        array1[22] = 14105;
        array1[21] = 23607;
        array1[20] = 62300;
        array1[19] = 65523;
        array1[18] = 11888;
        array1[17] = 42798;
        array1[16] = 65447;
        array1[15] = 59930;
        array1[14] = 65514;
        array1[13] = 65437;
        array1[12] = 65472;
        array1[11] = 3870;
        array1[10] = 51727;
        array1[9] = 65482;
        array1[8] = 65453;
        array1[7] = 31862;
        array1[6] = 13436;
        array1[5] = 40244;
        array1[4] = 65437;
        array1[3] = 24168;
        array1[2] = 41566;
        array1[1] = 65442;
        array1[0] = 65495;

        char[] charArray = new char[array0.length];

        int intbits;
        // Overwrites array0 with the decoded code units before the char loop reads them. Those two
        // loops must run in this order.
        for (int i = 0; i < array0.length; i++) {
            intbits = array0[i] ^ array1[i];
            array0[i] = intbits;
        }

        // Only the low 16 bits survive the cast, and each XOR result already fits there.
        for (int j = 0; j < charArray.length; j++)
            charArray[j] = (char) array0[j];

        StringBuilder builder = new StringBuilder();
        builder.append(charArray);
        // Interned, so every call returns the same String instance.
        String intern = builder.toString().intern();

        return intern;
    }

    /**
     * Same scheme as decodeXorStringA2, but with 64-entry tables, so the result is 64 chars long.
     */
    public static String decodeXorStringC2() {

        // Each entry pairs with the array1 entry at the same index. The two tables must stay the
        // same length.
        int array0[] = new int[64];

        array0[63] = 24860;
        array0[62] = 58715;
        array0[61] = 65408;
        array0[60] = 40272;
        array0[59] = 65508;
        array0[58] = 65462;
        array0[57] = 56854;
        array0[56] = 65534;
        array0[55] = 31760;
        array0[54] = 31288;
        array0[53] = 4147;
        array0[52] = 14136;
        array0[51] = 1815;
        array0[50] = 11107;
        array0[49] = 16462;
        array0[48] = 42036;
        array0[47] = 65479;
        array0[46] = 65494;
        array0[45] = 47684;
        array0[44] = 65492;
        array0[43] = 65495;
        array0[42] = 51002;
        array0[41] = 65511;
        array0[40] = 57347;
        array0[39] = 65413;
        array0[38] = 34619;
        array0[37] = 65495;
        array0[36] = 65438;
        array0[35] = 23352;
        array0[34] = 6779;
        array0[33] = 18036;
        array0[32] = 11049;
        array0[31] = 4162;
        array0[30] = 62052;
        array0[29] = 65427;
        array0[28] = 15106;
        array0[27] = 56402;
        array0[26] = 65466;
        array0[25] = 65487;
        array0[24] = 63293;
        array0[23] = 65432;
        array0[22] = 13069;
        array0[21] = 46355;
        array0[20] = 65429;
        array0[19] = 65459;
        array0[18] = 58374;
        array0[17] = 65476;
        array0[16] = 45392;
        array0[15] = 65488;
        array0[14] = 65413;
        array0[13] = 65525;
        array0[12] = 65505;
        array0[11] = 65421;
        array0[10] = 55835;
        array0[9] = 65448;
        array0[8] = 65520;
        array0[7] = 27655;
        array0[6] = 31006;
        array0[5] = 57366;
        array0[4] = 65431;
        array0[3] = 65523;
        array0[2] = 65517;
        array0[1] = 30246;
        array0[0] = 3670;

        // Must match array0's length of 64, or the XOR loop goes out of bounds.
        int array1[] = new int[64];

        array1[63] = 24892;
        array1[62] = 58721;
        array1[61] = 65509;
        array1[60] = 40224;
        array1[59] = 65437;
        array1[58] = 65506;
        array1[57] = 56886;
        array1[56] = 65502;
        array1[55] = 31786;
        array1[54] = 31356;
        array1[53] = 4218;
        array1[52] = 14096;
        array1[51] = 1847;
        array1[50] = 11015;
        array1[49] = 16427;
        array1[48] = 42048;
        array1[47] = 65444;
        array1[46] = 65459;
        array1[45] = 47658;
        array1[44] = 65466;
        array1[43] = 65464;
        array1[42] = 51033;
        array1[41] = 65479;
        array1[40] = 57457;
        array1[39] = 65504;
        array1[38] = 34654;
        array1[37] = 65415;
        array1[36] = 65470;
        array1[35] = 23298;
        array1[34] = 6747;
        array1[33] = 17946;
        array1[32] = 11078;
        array1[31] = 4139;
        array1[30] = 61968;
        array1[29] = 65522;
        array1[28] = 15201;
        array1[27] = 56379;
        array1[26] = 65500;
        array1[25] = 65446;
        array1[24] = 63305;
        array1[23] = 65527;
        array1[22] = 13123;
        array1[21] = 46387;
        array1[20] = 65461;
        array1[19] = 65417;
        array1[18] = 58428;
        array1[17] = 65508;
        array1[16] = 45372;
        array1[15] = 65457;
        array1[14] = 65526;
        array1[13] = 65415;
        array1[12] = 65412;
        array1[11] = 65531;
        array1[10] = 55930;
        array1[9] = 65498;
        array1[8] = 65444;
        array1[7] = 27756;
        array1[6] = 31084;
        array1[5] = 57465;
        array1[4] = 65504;
        array1[3] = 65415;
        array1[2] = 65416;
        array1[1] = 30312;
        array1[0] = 3702;

        char[] charArray = new char[array0.length];

        int intbits;
        // XORs in place. array0 holds the final code units after this loop.
        for (int i = 0; i < array0.length; i++) {
            intbits = array0[i] ^ array1[i];
            array0[i] = intbits;
        }

        // Copies the code units one per char. No charset decoding is involved, so each table entry
        // yields exactly one char.
        for (int j = 0; j < charArray.length; j++)
            charArray[j] = (char) array0[j];

        StringBuilder builder = new StringBuilder();
        builder.append(charArray);
        // Interned, so callers get the pooled instance.
        String intern = builder.toString().intern();

        return intern;
    }

    /**
     * Same scheme as decodeXorStringA2, but with 52-entry tables, so the result is 52 chars long.
     */
    public static String decodeXorStringD2() {

        // Each entry pairs with the array1 entry at the same index. The two tables must stay the
        // same length.
        int array0[] = new int[52];

        array0[51] = 37240;
        array0[50] = 65524;
        array0[49] = 65479;
        array0[48] = 65473;
        array0[47] = 65509;
        array0[46] = 65446;
        array0[45] = 30287;
        array0[44] = 52248;
        array0[43] = 65449;
        array0[42] = 54611;
        array0[41] = 65463;
        array0[40] = 33539;
        array0[39] = 65520;
        array0[38] = 23411;
        array0[37] = 35123;
        array0[36] = 65449;
        array0[35] = 52750;
        array0[34] = 65468;
        array0[33] = 64033;
        array0[32] = 65465;
        array0[31] = 65366;
        array0[30] = 65413;
        array0[29] = 65419;
        array0[28] = 22829;
        array0[27] = 6968;
        array0[26] = 30578;
        array0[25] = 20483;
        array0[24] = 20537;
        array0[23] = 4414;
        array0[22] = 26712;
        array0[21] = 43592;
        array0[20] = 65418;
        array0[19] = 65422;
        array0[18] = 11067;
        array0[17] = 26891;
        array0[16] = 57093;
        array0[15] = 65470;
        array0[14] = 64333;
        array0[13] = 65417;
        array0[12] = 65430;
        array0[11] = 12886;
        array0[10] = 13139;
        array0[9] = 1601;
        array0[8] = 57682;
        array0[7] = 65418;
        array0[6] = 20993;
        array0[5] = 40509;
        array0[4] = 65513;
        array0[3] = 61272;
        array0[2] = 65418;
        array0[1] = 47187;
        array0[0] = 65432;

        // Must match array0's length of 52, or the XOR loop goes out of bounds.
        int array1[] = new int[52];

        array1[51] = 37148;
        array1[50] = 65425;
        array1[49] = 65451;
        array1[48] = 65453;
        array1[47] = 65412;
        array1[46] = 65477;
        array1[45] = 30319;
        array1[44] = 52342;
        array1[43] = 65484;
        array1[42] = 54582;
        array1[41] = 65493;
        array1[40] = 33571;
        array1[39] = 65411;
        array1[38] = 23314;
        array1[37] = 35163;
        array1[36] = 65417;
        array1[35] = 52843;
        array1[34] = 65486;
        array1[33] = 64078;
        array1[32] = 65530;
        array1[31] = 65331;
        array1[30] = 65535;
        array1[29] = 65506;
        array1[28] = 22849;
        array1[27] = 7001;
        array1[26] = 30491;
        array1[25] = 20599;
        array1[24] = 20560;
        array1[23] = 4432;
        array1[22] = 26641;
        array1[21] = 43624;
        array1[20] = 65450;
        array1[19] = 65460;
        array1[18] = 11009;
        array1[17] = 26923;
        array1[16] = 57193;
        array1[15] = 65503;
        array1[14] = 64318;
        array1[13] = 65531;
        array1[12] = 65523;
        array1[11] = 12832;
        array1[10] = 13106;
        array1[9] = 1587;
        array1[8] = 57606;
        array1[7] = 65505;
        array1[6] = 21107;
        array1[5] = 40530;
        array1[4] = 65438;
        array1[3] = 61228;
        array1[2] = 65519;
        array1[1] = 47133;
        array1[0] = 65464;

        char[] charArray = new char[array0.length];

        int intbits;
        // Overwrites array0 with the XOR of both tables. The char loop reads the overwritten
        // values.
        for (int i = 0; i < array0.length; i++) {
            intbits = array0[i] ^ array1[i];
            array0[i] = intbits;
        }

        // The cast takes the low 16 bits of each XOR result as one char.
        for (int j = 0; j < charArray.length; j++)
            charArray[j] = (char) array0[j];

        StringBuilder builder = new StringBuilder();
        builder.append(charArray);
        // Interned, so the same instance comes back on every call.
        String intern = builder.toString().intern();

        return intern;
    }

    /**
     * Same scheme as decodeXorStringA2, with 52-entry tables. It yields a different string from
     * decodeXorStringD2 even though the length is the same.
     */
    public static String decodeXorStringE2() {

        // Each entry pairs with the array1 entry at the same index. The two tables must stay the
        // same length.
        int array0[] = new int[52];

        array0[51] = 65459;
        array0[50] = 65453;
        array0[49] = 33358;
        array0[48] = 65459;
        array0[47] = 65457;
        array0[46] = 65485;
        array0[45] = 61809;
        array0[44] = 65464;
        array0[43] = 7952;
        array0[42] = 47424;
        array0[41] = 65517;
        array0[40] = 65428;
        array0[39] = 65499;
        array0[38] = 54794;
        array0[37] = 65431;
        array0[36] = 3674;
        array0[35] = 55377;
        array0[34] = 65408;
        array0[33] = 65497;
        array0[32] = 5747;
        array0[31] = 53302;
        array0[30] = 65518;
        array0[29] = 65465;
        array0[28] = 65423;
        array0[27] = 65429;
        array0[26] = 65458;
        array0[25] = 21559;
        array0[24] = 21515;
        array0[23] = 9522;
        array0[22] = 5712;
        array0[21] = 61044;
        array0[20] = 65486;
        array0[19] = 29449;
        array0[18] = 9756;
        array0[17] = 36870;
        array0[16] = 65440;
        array0[15] = 7745;
        array0[14] = 30243;
        array0[13] = 17226;
        array0[12] = 26211;
        array0[11] = 15107;
        array0[10] = 39233;
        array0[9] = 65520;
        array0[8] = 42015;
        array0[7] = 65531;
        array0[6] = 21882;
        array0[5] = 6176;
        array0[4] = 8570;
        array0[3] = 38145;
        array0[2] = 65455;
        array0[1] = 65520;
        array0[0] = 51795;

        // Must match array0's length of 52, or the XOR loop goes out of bounds.
        int array1[] = new int[52];

        array1[51] = 65434;
        array1[50] = 65519;
        array1[49] = 33289;
        array1[48] = 65410;
        array1[47] = 65433;
        array1[46] = 65416;
        array1[45] = 61739;
        array1[44] = 65521;
        array1[43] = 8003;
        array1[42] = 47391;
        array1[41] = 65465;
        array1[40] = 65489;
        array1[39] = 65424;
        array1[38] = 54857;
        array1[37] = 65494;
        array1[36] = 3594;
        array1[35] = 55310;
        array1[34] = 65496;
        array1[33] = 65432;
        array1[32] = 5694;
        array1[31] = 53270;
        array1[30] = 65488;
        array1[29] = 65433;
        array1[28] = 65514;
        array1[27] = 65519;
        array1[26] = 65499;
        array1[25] = 21572;
        array1[24] = 21588;
        array1[23] = 9556;
        array1[22] = 5669;
        array1[21] = 60950;
        array1[20] = 65518;
        array1[19] = 29563;
        array1[18] = 9843;
        array1[17] = 36902;
        array1[16] = 65424;
        array1[15] = 7777;
        array1[14] = 30238;
        array1[13] = 17270;
        array1[12] = 26179;
        array1[11] = 15206;
        array1[10] = 39227;
        array1[9] = 65433;
        array1[8] = 42092;
        array1[7] = 65444;
        array1[6] = 21788;
        array1[5] = 6229;
        array1[4] = 8472;
        array1[3] = 38177;
        array1[2] = 65429;
        array1[1] = 65474;
        array1[0] = 51838;

        char[] charArray = new char[array0.length];

        int intbits;
        // XORs in place. Afterwards array0 holds the final code units.
        for (int i = 0; i < array0.length; i++) {
            intbits = array0[i] ^ array1[i];
            array0[i] = intbits;
        }

        // One char per table entry. The output length equals the table length.
        for (int j = 0; j < charArray.length; j++)
            charArray[j] = (char) array0[j];

        StringBuilder builder = new StringBuilder();
        builder.append(charArray);
        // Interned, so callers share one instance.
        String intern = builder.toString().intern();

        return intern;
    }

    /**
     * Same scheme as decodeXorStringA2, but with 68-entry tables, so the result is 68 chars long.
     * Its behaviour is identical.
     */
    public static String decodeXorStringF2() {

        // Each entry pairs with the array1 entry at the same index. The two tables must stay the
        // same length.
        int array0[] = new int[68];

        array0[67] = 65423;
        array0[66] = 57360;
        array0[65] = 65447;
        array0[64] = 65526;
        array0[63] = 65450;
        array0[62] = 789;
        array0[61] = 57433;
        array0[60] = 65449;
        array0[59] = 65517;
        array0[58] = 54315;
        array0[57] = 65408;
        array0[56] = 65438;
        array0[55] = 5156;
        array0[54] = 30039;
        array0[53] = 46388;
        array0[52] = 65509;
        array0[51] = 65448;
        array0[50] = 65475;
        array0[49] = 49262;
        array0[48] = 65421;
        array0[47] = 52738;
        array0[46] = 65520;
        array0[45] = 65416;
        array0[44] = 65437;
        array0[43] = 61234;
        array0[42] = 65414;
        array0[41] = 65519;
        array0[40] = 65499;
        array0[39] = 44640;
        array0[38] = 65499;
        array0[37] = 65429;
        array0[36] = 57432;
        array0[35] = 65426;
        array0[34] = 65469;
        array0[33] = 15661;
        array0[32] = 2829;
        array0[31] = 49963;
        array0[30] = 65534;
        array0[29] = 606;
        array0[28] = 26658;
        array0[27] = 38157;
        array0[26] = 65519;
        array0[25] = 65527;
        array0[24] = 9274;
        array0[23] = 891;
        array0[22] = 11877;
        array0[21] = 25691;
        array0[20] = 1542;
        array0[19] = 56102;
        array0[18] = 65449;
        array0[17] = 35444;
        array0[16] = 65528;
        array0[15] = 16238;
        array0[14] = 11354;
        array0[13] = 22284;
        array0[12] = 44837;
        array0[11] = 65482;
        array0[10] = 65431;
        array0[9] = 65454;
        array0[8] = 65517;
        array0[7] = 20794;
        array0[6] = 9507;
        array0[5] = 51012;
        array0[4] = 65431;
        array0[3] = 34135;
        array0[2] = 65471;
        array0[1] = 24855;
        array0[0] = 32588;

        // Must match array0's length of 68, or the XOR loop goes out of bounds.
        int array1[] = new int[68];

        array1[67] = 65446;
        array1[66] = 57426;
        array1[65] = 65504;
        array1[64] = 65479;
        array1[63] = 65410;
        array1[62] = 848;
        array1[61] = 57347;
        array1[60] = 65504;
        array1[59] = 65470;
        array1[58] = 54388;
        array1[57] = 65492;
        array1[56] = 65499;
        array1[55] = 5231;
        array1[54] = 29972;
        array1[53] = 46453;
        array1[52] = 65461;
        array1[51] = 65527;
        array1[50] = 65435;
        array1[49] = 49199;
        array1[48] = 65472;
        array1[47] = 52770;
        array1[46] = 65486;
        array1[45] = 65448;
        array1[44] = 65528;
        array1[43] = 61256;
        array1[42] = 65519;
        array1[41] = 65436;
        array1[40] = 65412;
        array1[39] = 44550;
        array1[38] = 65454;
        array1[37] = 65527;
        array1[36] = 57464;
        array1[35] = 65504;
        array1[34] = 65490;
        array1[33] = 15629;
        array1[32] = 2877;
        array1[31] = 49931;
        array1[30] = 65475;
        array1[29] = 610;
        array1[28] = 26626;
        array1[27] = 38248;
        array1[26] = 65429;
        array1[25] = 65438;
        array1[24] = 9289;
        array1[23] = 804;
        array1[22] = 11779;
        array1[21] = 25646;
        array1[20] = 1636;
        array1[19] = 56070;
        array1[18] = 65499;
        array1[17] = 35355;
        array1[16] = 65418;
        array1[15] = 16156;
        array1[14] = 11327;
        array1[13] = 22316;
        array1[12] = 44887;
        array1[11] = 65455;
        array1[10] = 65507;
        array1[9] = 65483;
        array1[8] = 65408;
        array1[7] = 20827;
        array1[6] = 9553;
        array1[5] = 50981;
        array1[4] = 65479;
        array1[3] = 34167;
        array1[2] = 65413;
        array1[1] = 24864;
        array1[0] = 32609;

        char[] charArray = new char[array0.length];

        int intbits;
        // Overwrites array0 in place. The loop below depends on that.
        for (int i = 0; i < array0.length; i++) {
            intbits = array0[i] ^ array1[i];
            array0[i] = intbits;
        }

        // The cast keeps the low 16 bits of each XOR result.
        for (int j = 0; j < charArray.length; j++)
            charArray[j] = (char) array0[j];

        StringBuilder builder = new StringBuilder();
        builder.append(charArray);
        // Interned, so repeated calls return the same String instance.
        String intern = builder.toString().intern();

        return intern;
    }


	/**
	 * Rebuilds one fixed string on every call by XOR-ing two equal-length tables index by index.
	 * Nothing is cached, so each call allocates both tables, a char array and a builder again.
	 */
	public static String xorDecodeStringA() {

		// The length 68 sets the length of the result, one char per slot. arrayB must have the
		// same length: the loop below runs to arrayB.length, so a shorter arrayA throws
		// ArrayIndexOutOfBoundsException and a longer one keeps unmixed values.
		int[] arrayA = new int[68];
		// Slots are filled from the highest index down. Only the final contents matter, so the
		// order of these assignments has no effect on the result.
		arrayA[67] = -24978;
		arrayA[66] = -36;
		arrayA[65] = -37;
		arrayA[64] = 4437;
		arrayA[63] = -11975;
		arrayA[62] = -108;
		arrayA[61] = -27;
		arrayA[60] = 15682;
		arrayA[59] = -1938;
		arrayA[58] = -89;
		arrayA[57] = -51;
		arrayA[56] = 4467;
		arrayA[55] = 24666;
		arrayA[54] = -16349;
		arrayA[53] = -127;

		arrayA[52] = -23;
		arrayA[51] = -10897;
		arrayA[50] = -115;
		arrayA[49] = 13138;
		arrayA[48] = -14978;
		arrayA[47] = -27;
		arrayA[46] = -110;
		arrayA[45] = 20261;
		arrayA[44] = -17622;
		arrayA[43] = -63;
		arrayA[42] = -107;
		arrayA[41] = -25;
		arrayA[40] = 29253;
		arrayA[39] = 25876;
		arrayA[38] = -7920;
		arrayA[37] = -125;
		arrayA[36] = -25;

		arrayA[35] = -26;
		arrayA[34] = 8225;
		arrayA[33] = 20480;
		arrayA[32] = 7520;
		arrayA[31] = 17213;
		arrayA[30] = 18814;
		arrayA[29] = -13707;
		arrayA[28] = -22;
		arrayA[27] = 5971;
		arrayA[26] = 20589;


		arrayA[25] = 11065;
		arrayA[24] = 21848;
		arrayA[23] = -16886;
		arrayA[22] = -40;
		arrayA[21] = -93;
		arrayA[20] = 9742;
		arrayA[19] = 2822;
		arrayA[18] = -18567;
		arrayA[17] = -40;
		arrayA[16] = -57;

		arrayA[15] = -37;
		arrayA[14] = 15394;
		arrayA[13] = 15132;
		arrayA[12] = 17481;
		arrayA[11] = -6623;
		arrayA[10] = -110;
		arrayA[9] = -57;
		arrayA[8] = 14204;
		arrayA[7] = -30890;
		arrayA[6] = -11;

		arrayA[5] = 22027;
		arrayA[4] = -9978;
		arrayA[3] = -7;
		arrayA[2] = -78;
		arrayA[1] = -13;
		arrayA[0] = -5761;

		// Each slot here is paired only with the same slot of arrayA. Changing one entry changes
		// exactly one char of the result and leaves its neighbours alone.
		int[] arrayB = new int[68];
		arrayB[67] = -25017;
		arrayB[66] = -98;
		arrayB[65] = -100;
		arrayB[64] = 4452;
		arrayB[63] = -12015;
		arrayB[62] = -47;
		arrayB[61] = -65;
		arrayB[60] = 15627;
		arrayB[59] = -1987;
		arrayB[58] = -8;
		arrayB[57] = -103;
		arrayB[56] = 4406;
		arrayB[55] = 24593;
		arrayB[54] = -16288;
		arrayB[53] = -64;
		arrayB[52] = -71;

		arrayB[51] = -10960;
		arrayB[50] = -43;
		arrayB[49] = 13075;
		arrayB[48] = -15053;
		arrayB[47] = -59;
		arrayB[46] = -84;
		arrayB[45] = 20229;
		arrayB[44] = -17585;
		arrayB[43] = -69;
		arrayB[42] = -4;
		arrayB[41] = -108;
		arrayB[40] = 29210;
		arrayB[39] = 25970;
		arrayB[38] = -7835;
		arrayB[37] = -31;
		arrayB[36] = -57;

		arrayB[35] = -108;
		arrayB[34] = 8270;
		arrayB[33] = 20512;
		arrayB[32] = 7504;
		arrayB[31] = 17181;
		arrayB[30] = 18755;
		arrayB[29] = -13751;
		arrayB[28] = -54;
		arrayB[27] = 5942;
		arrayB[26] = 20503;

		arrayB[25] = 11088;
		arrayB[24] = 21803;
		arrayB[23] = -16811;
		arrayB[22] = -66;
		arrayB[21] = -42;
		arrayB[20] = 9836;
		arrayB[19] = 2854;
		arrayB[18] = -18677;
		arrayB[17] = -73;
		arrayB[16] = -75;

		arrayB[15] = -87;
		arrayB[14] = 15431;
		arrayB[13] = 15164;
		arrayB[12] = 17467;
		arrayB[11] = -6588;
		arrayB[10] = -26;
		arrayB[9] = -94;
		arrayB[8] = 14097;
		arrayB[7] = -30921;
		arrayB[6] = -121;

		arrayB[5] = 22122;
		arrayB[4] = -9898;
		arrayB[3] = -39;
		arrayB[2] = -120;
		arrayB[1] = -60;
		arrayB[0] = -5806;

		// XOR is done on full 32-bit ints, and the result is written back into arrayA in place.
		// Two negative entries give a non-negative result because the sign bits cancel; for
		// example -1 ^ -2 = 1.
		for (int index = 0; index < arrayB.length; index++) {
			int key = arrayB[index];
			arrayA[index] ^= key;
		}

		// The char array is sized from arrayA, which matches arrayB only while both tables keep
		// the same declared length.
		char[] cArray = new char[arrayA.length];

		int index = 0;
		for(int i : arrayA){
			// The cast keeps the low 16 bits of the XOR result. A value outside 0..65535 wraps
			// instead of failing; for example 65601 (0x10041) becomes 0x41.
			cArray[index] = (char) i;
			index++;
		}

		// Chars are appended one by one, so the string keeps the table order exactly. Any value,
		// including 0 or a lone surrogate, goes in unchanged.
		StringBuilder sb = new StringBuilder();
		for(char c : cArray){
			sb.append(c);
		}

		// intern() returns the pooled instance. Every call therefore hands back the same String
		// object, and == against another interned copy of the same text holds.
		return sb.toString().intern();
	}

	/**
	 * Same scheme as xorDecodeStringA, with 54-slot tables.
	 */
	public static String xorDecodeStringB() {

		// The length 54 sets the length of the result. It must match arrayB below, whose length
		// bounds the XOR loop.
		int[] arrayA = new int[54];
		arrayA[53] = 20586;
		arrayA[52] = -16066;
		arrayA[51] = -77;
		arrayA[50] = -87;
		arrayA[49] = -67;
		arrayA[48] = -104;
		arrayA[47] = 21109;
		arrayA[46] = -10126;
		arrayA[45] = -12;
		arrayA[44] = -70;

		arrayA[43] = -54;
		arrayA[42] = -21390;
		arrayA[41] = -62;
		arrayA[40] = -5334;
		arrayA[39] = -104;
		arrayA[38] = -69;
		arrayA[37] = 15884;
		arrayA[36] = -22448;
		arrayA[35] = -51;
		arrayA[34] = -38;
		arrayA[33] = -20;
		arrayA[32] = -26262;
		arrayA[31] = -9;
		arrayA[30] = 12584;
		arrayA[29] = 28760;
		arrayA[28] = -17404;
		arrayA[27] = -33;
		arrayA[26] = -78;
		arrayA[25] = 3117;
		arrayA[24] = -10398;
		arrayA[23] = -72;
		arrayA[22] = -114;
		arrayA[21] = -76;
		arrayA[20] = -17318;
		arrayA[19] = -122;
		arrayA[18] = -42;
		arrayA[17] = -9;
		arrayA[16] = -37;
		arrayA[15] = -40;
		arrayA[14] = 10815;
		arrayA[13] = -1192;
		arrayA[12] = -98;
		arrayA[11] = -3727;
		arrayA[10] = -112;
		arrayA[9] = -51;
		arrayA[8] = -81;
		arrayA[7] = 17416;
		arrayA[6] = -23242;
		arrayA[5] = -54;
		arrayA[4] = -43;
		arrayA[3] = 29485;
		arrayA[2] = -2538;
		arrayA[1] = -72;
		arrayA[0] = -71;

		int[] arrayB = new int[54];
		arrayB[53] = 20554;
		arrayB[52] = -16048;
		arrayB[51] = -63;
		arrayB[50] = -36;
		arrayB[49] = -55;
		arrayB[48] = -3;
		arrayB[47] = 20999;
		arrayB[46] = -10158;
		arrayB[45] = -40;
		arrayB[44] = -42;

		arrayB[43] = -90;
		arrayB[42] = -21497;
		arrayB[41] = -84;
		arrayB[40] = -5366;
		arrayB[39] = -21;
		arrayB[38] = -46;
		arrayB[37] = 15916;
		arrayB[36] = -22466;
		arrayB[35] = -88;
		arrayB[34] = -79;
		arrayB[33] = -125;
		arrayB[32] = -26306;
		arrayB[31] = -103;
		arrayB[30] = 12615;
		arrayB[29] = 28721;
		arrayB[28] = -17296;
		arrayB[27] = -68;
		arrayB[26] = -41;
		arrayB[25] = 3139;
		arrayB[24] = -10484;
		arrayB[23] = -41;
		arrayB[22] = -51;
		arrayB[21] = -108;
		arrayB[20] = -17286;
		arrayB[19] = -68;
		arrayB[18] = -20;
		arrayB[17] = -41;
		arrayB[16] = -73;
		arrayB[15] = -71;
		arrayB[14] = 10828;
		arrayB[13] = -1238;
		arrayB[12] = -5;
		arrayB[11] = -3833;
		arrayB[10] = -15;
		arrayB[9] = -65;
		arrayB[8] = -5;
		arrayB[7] = 17507;
		arrayB[6] = -23228;
		arrayB[5] = -91;
		arrayB[4] = -94;
		arrayB[3] = 29529;
		arrayB[2] = -2445;
		arrayB[1] = -10;
		arrayB[0] = -103;

		// Each index is combined only with its own counterpart. The two tables must therefore stay
		// aligned slot for slot.
		for (int index = 0; index < arrayB.length; index++) {
			int key = arrayB[index];
			arrayA[index] ^= key;
		}

		char[] cArray = new char[arrayA.length];

		int index = 0;
		for(int i : arrayA){
			// Only the low 16 bits of each XOR result survive the cast to char.
			cArray[index] = (char) i;
			index++;
		}

		StringBuilder sb = new StringBuilder();
		for(char c : cArray){
			sb.append(c);
		}

		// Returns the interned instance, so repeated calls yield the same object.
		return sb.toString().intern();
	}

	/**
	 * Same scheme as xorDecodeStringA, with 61-slot tables.
	 */
	public static String xorDecodeStringC() {

		// The length 61 must equal arrayB's length. The loop is bounded by arrayB, not by arrayA.
		int[] arrayA = new int[61];
		arrayA[60] = -69;
		arrayA[59] = -22987;
		arrayA[58] = -101;
		arrayA[57] = 15179;
		arrayA[56] = 15643;
		arrayA[55] = -26792;
		arrayA[54] = -19;
		arrayA[53] = 6716;
		arrayA[52] = 11369;
		arrayA[51] = -16525;

		arrayA[50] = -39;
		arrayA[49] = -121;
		arrayA[48] = -127;
		arrayA[47] = 12667;
		arrayA[46] = 14933;
		arrayA[45] = 13140;
		arrayA[44] = -442;
		arrayA[43] = -111;
		arrayA[42] = -20;
		arrayA[41] = 6428;

		arrayA[40] = 22381;
		arrayA[39] = 17720;
		arrayA[38] = -27893;
		arrayA[37] = -77;
		arrayA[36] = -11;
		arrayA[35] = -29874;
		arrayA[34] = -18;
		arrayA[33] = -4026;
		arrayA[32] = -110;
		arrayA[31] = -24;

		arrayA[30] = -34;
		arrayA[29] = 7;
		arrayA[28] = -4247;
		arrayA[27] = -80;
		arrayA[26] = -11205;
		arrayA[25] = -70;
		arrayA[24] = -5;
		arrayA[23] = -18066;
		arrayA[22] = -125;
		arrayA[21] = -92;

		arrayA[20] = -116;
		arrayA[19] = -10;
		arrayA[18] = 9562;
		arrayA[17] = -12480;
		arrayA[16] = -94;
		arrayA[15] = -32398;
		arrayA[14] = -13;
		arrayA[13] = -34;
		arrayA[12] = -6025;
		arrayA[11] = -56;

		arrayA[10] = -106;
		arrayA[9] = -91;
		arrayA[8] = -18851;
		arrayA[7] = -41;
		arrayA[6] = -13706;
		arrayA[5] = -92;
		arrayA[4] = -6072;
		arrayA[3] = -56;
		arrayA[2] = -42;
		arrayA[1] = -17;

		arrayA[0] = 31309;

		int[] arrayB = new int[61];
		arrayB[60] = -117;
		arrayB[59] = -23019;
		arrayB[58] = -90;
		arrayB[57] = 15223;
		arrayB[56] = 15675;
		arrayB[55] = -26819;
		arrayB[54] = -105;
		arrayB[53] = 6741;
		arrayB[52] = 11290;
		arrayB[51] = -16596;

		arrayB[50] = -65;
		arrayB[49] = -14;
		arrayB[48] = -29;
		arrayB[47] = 12635;
		arrayB[46] = 14897;
		arrayB[45] = 13114;
		arrayB[44] = -461;
		arrayB[43] = -2;
		arrayB[42] = -86;
		arrayB[41] = 6460;

		arrayB[40] = 22297;
		arrayB[39] = 17751;
		arrayB[38] = -27835;
		arrayB[37] = -109;
		arrayB[36] = -127;
		arrayB[35] = -29907;
		arrayB[34] = -117;
		arrayB[33] = -4052;
		arrayB[32] = -16;
		arrayB[31] = -89;

		arrayB[30] = -2;
		arrayB[29] = 99;
		arrayB[28] = -4352;
		arrayB[27] = -17;
		arrayB[26] = -11179;
		arrayB[25] = -44;
		arrayB[24] = -108;
		arrayB[23] = -18163;
		arrayB[22] = -71;
		arrayB[21] = -124;

		arrayB[20] = -2;
		arrayB[19] = -109;
		arrayB[18] = 9518;
		arrayB[17] = -12507;
		arrayB[16] = -49;
		arrayB[15] = -32493;
		arrayB[14] = -127;
		arrayB[13] = -65;
		arrayB[12] = -6105;
		arrayB[11] = -24;

		arrayB[10] = -14;
		arrayB[9] = -52;
		arrayB[8] = -18895;
		arrayB[7] = -74;
		arrayB[6] = -13824;
		arrayB[5] = -54;
		arrayB[4] = -6143;
		arrayB[3] = -24;
		arrayB[2] = -20;
		arrayB[1] = -34;

		arrayB[0] = 31328;
		// The loop starts right after the last assignment above, so every slot of both tables is
		// set before it runs.
		for (int index = 0; index < arrayB.length; index++) {
			int key = arrayB[index];
			arrayA[index] ^= key;
		}

		char[] cArray = new char[arrayA.length];

		int index = 0;
		for(int i : arrayA){
			// The cast to char truncates to 16 bits; no range check is made.
			cArray[index] = (char) i;
			index++;
		}

		StringBuilder sb = new StringBuilder();
		for(char c : cArray){
			sb.append(c);
		}

		// Returns the interned instance, so repeated calls yield the same object.
		return sb.toString().intern();
	}

	/**
	 * Same scheme as xorDecodeStringA, with 72-slot tables.
	 */
	public static String xorDecodeStringD() {

		// The length 72 must equal arrayB's length, because the XOR loop reads up to
		// arrayB.length.
		int[] arrayA = new int[72];
		arrayA[71] = -8839;
		arrayA[70] = -111;
		arrayA[69] = -85;
		arrayA[68] = -1209;
		arrayA[67] = -85;
		arrayA[66] = -1951;
		arrayA[65] = -99;
		arrayA[64] = -20936;
		arrayA[63] = -38;
		arrayA[62] = -101;
		arrayA[61] = -125;
		arrayA[60] = 27651;
		arrayA[59] = -27828;
		arrayA[58] = -70;
		arrayA[57] = -83;
		arrayA[56] = -38;
		arrayA[55] = -91;
		arrayA[54] = -26522;
		arrayA[53] = -82;
		arrayA[52] = -7880;
		arrayA[51] = -107;
		arrayA[50] = -14011;
		arrayA[49] = -90;
		arrayA[48] = -73;
		arrayA[47] = 24914;
		arrayA[46] = 24584;
		arrayA[45] = 26644;
		arrayA[44] = 1096;
		arrayA[43] = 14448;
		arrayA[42] = -15023;
		arrayA[41] = -92;
		arrayA[40] = -10414;
		arrayA[39] = -9;
		arrayA[38] = -29;
		arrayA[37] = 10037;
		arrayA[36] = -29112;
		arrayA[35] = -34;
		arrayA[34] = -34;
		arrayA[33] = 24382;
		arrayA[32] = -21121;
		arrayA[31] = -61;
		arrayA[30] = -25741;
		arrayA[29] = -14;
		arrayA[28] = -14;
		arrayA[27] = -14739;
		arrayA[26] = -93;
		arrayA[25] = -14026;
		arrayA[24] = -89;
		arrayA[23] = 27475;
		arrayA[22] = -16600;
		arrayA[21] = -97;
		arrayA[20] = -49;
		arrayA[19] = -19626;
		arrayA[18] = -119;
		arrayA[17] = -83;
		arrayA[16] = -36;
		arrayA[15] = -88;
		arrayA[14] = -7922;
		arrayA[13] = -109;
		arrayA[12] = 29784;
		arrayA[11] = 7682;
		arrayA[10] = -25985;
		arrayA[9] = -24;
		arrayA[8] = 23385;
		arrayA[7] = 5680;
		arrayA[6] = 25188;
		arrayA[5] = -18419;
		arrayA[4] = -49;
		arrayA[3] = -4816;
		arrayA[2] = -120;
		arrayA[1] = -115;

		arrayA[0] = 3331;

		int[] arrayB = new int[72];
		arrayB[71] = -8871;
		arrayB[70] = -35;
		arrayB[69] = -28;
		arrayB[68] = -1272;
		arrayB[67] = -5;
		arrayB[66] = -1983;
		arrayB[65] = -8;
		arrayB[64] = -20912;
		arrayB[63] = -82;
		arrayB[62] = -69;
		arrayB[61] = -19;
		arrayB[60] = 27754;
		arrayB[59] = -27796;
		arrayB[58] = -109;
		arrayB[57] = -99;
		arrayB[56] = -22;
		arrayB[55] = -107;
		arrayB[54] = -26538;
		arrayB[53] = -104;
		arrayB[52] = -7920;
		arrayB[51] = -31;
		arrayB[50] = -14032;
		arrayB[49] = -55;
		arrayB[48] = -46;
		arrayB[47] = 24895;
		arrayB[46] = 24673;
		arrayB[45] = 26720;
		arrayB[44] = 1128;
		arrayB[43] = 14340;
		arrayB[42] = -15048;
		arrayB[41] = -59;
		arrayB[40] = -10459;
		arrayB[39] = -41;
		arrayB[38] = -113;
		arrayB[37] = 10074;
		arrayB[36] = -29145;
		arrayB[35] = -114;
		arrayB[34] = -2;
		arrayB[33] = 24339;
		arrayB[32] = -21153;
		arrayB[31] = -83;
		arrayB[30] = -25828;
		arrayB[29] = -101;
		arrayB[28] = -122;
		arrayB[27] = -14834;
		arrayB[26] = -58;
		arrayB[25] = -13992;
		arrayB[24] = -55;
		arrayB[23] = 27452;
		arrayB[22] = -16533;
		arrayB[21] = -65;
		arrayB[20] = -17;
		arrayB[19] = -19604;
		arrayB[18] = -77;
		arrayB[17] = -115;
		arrayB[16] = -80;
		arrayB[15] = -55;
		arrayB[14] = -7811;
		arrayB[13] = -31;
		arrayB[12] = 29757;
		arrayB[11] = 7796;
		arrayB[10] = -26082;
		arrayB[9] = -102;
		arrayB[8] = 23309;
		arrayB[7] = 5723;
		arrayB[6] = 25110;
		arrayB[5] = -18334;
		arrayB[4] = -72;
		arrayB[3] = -4796;
		arrayB[2] = -19;
		arrayB[1] = -61;

		arrayB[0] = 3363;

		// arrayA is overwritten in place. After this loop it holds the char codes, not the
		// original table.
		for (int index = 0; index < arrayB.length; index++) {
			int key = arrayB[index];
			arrayA[index] ^= key;
		}

		char[] cArray = new char[arrayA.length];

		int index = 0;
		for(int i : arrayA){
			// The cast to char truncates to 16 bits; no range check is made.
			cArray[index] = (char) i;
			index++;
		}

		StringBuilder sb = new StringBuilder();
		for(char c : cArray){
			sb.append(c);
		}

		// Returns the interned instance, so repeated calls yield the same object.
		return sb.toString().intern();
	}

	/**
	 * Same scheme as xorDecodeStringA, with 62-slot tables.
	 */
	public static String xorDecodeStringE() {

		// The length 62 must equal arrayB's length, because the XOR loop reads up to
		// arrayB.length.
		int[] arrayA = new int[62];
		arrayA[61] = -60;
		arrayA[60] = -3727;
		arrayA[59] = -52;
		arrayA[58] = -12;
		arrayA[57] = -5850;
		arrayA[56] = -116;
		arrayA[55] = -9625;
		arrayA[54] = -77;
		arrayA[53] = 24394;
		arrayA[52] = -26368;
		arrayA[51] = -1;
		arrayA[50] = -47;
		arrayA[49] = -127;
		arrayA[48] = -100;
		arrayA[47] = -72;
		arrayA[46] = -48;
		arrayA[45] = 5904;
		arrayA[44] = 9848;
		arrayA[43] = 864;
		arrayA[42] = 23843;
		arrayA[41] = -4311;
		arrayA[40] = -128;
		arrayA[39] = -28626;
		arrayA[38] = -80;
		arrayA[37] = -106;
		arrayA[36] = -12219;
		arrayA[35] = -75;
		arrayA[34] = 7995;
		arrayA[33] = -12931;
		arrayA[32] = -126;
		arrayA[31] = -121;
		arrayA[30] = -91;
		arrayA[29] = 5406;
		arrayA[28] = -7094;
		arrayA[27] = -118;
		arrayA[26] = -96;
		arrayA[25] = -70;
		arrayA[24] = -18;
		arrayA[23] = -78;
		arrayA[22] = 2860;
		arrayA[21] = -3029;
		arrayA[20] = -122;
		arrayA[19] = -126;
		arrayA[18] = 50;
		arrayA[17] = 31077;
		arrayA[16] = 19732;
		arrayA[15] = 10284;
		arrayA[14] = -22694;
		arrayA[13] = -58;
		arrayA[12] = -20937;
		arrayA[11] = -114;
		arrayA[10] = -19348;
		arrayA[9] = -35;
		arrayA[8] = -55;
		arrayA[7] = 21852;
		arrayA[6] = 23587;
		arrayA[5] = -19150;
		arrayA[4] = -4;
		arrayA[3] = 15387;
		arrayA[2] = -29946;
		arrayA[1] = -70;
		arrayA[0] = -95;

		int[] arrayB = new int[62];
		arrayB[61] = -12;
		arrayB[60] = -3759;
		arrayB[59] = -15;
		arrayB[58] = -56;
		arrayB[57] = -5882;
		arrayB[56] = -23;
		arrayB[55] = -9699;
		arrayB[54] = -38;
		arrayB[53] = 24377;
		arrayB[52] = -26273;
		arrayB[51] = -103;
		arrayB[50] = -92;
		arrayB[49] = -29;
		arrayB[48] = -68;
		arrayB[47] = -36;
		arrayB[46] = -66;
		arrayB[45] = 5989;
		arrayB[44] = 9751;
		arrayB[43] = 806;
		arrayB[42] = 23811;
		arrayB[41] = -4259;
		arrayB[40] = -17;
		arrayB[39] = -28576;
		arrayB[38] = -112;
		arrayB[37] = -30;
		arrayB[36] = -12250;
		arrayB[35] = -48;
		arrayB[34] = 8017;
		arrayB[33] = -13025;
		arrayB[32] = -51;
		arrayB[31] = -89;
		arrayB[30] = -63;
		arrayB[29] = 5495;
		arrayB[28] = -7147;
		arrayB[27] = -28;
		arrayB[26] = -50;
		arrayB[25] = -43;
		arrayB[24] = -115;
		arrayB[23] = -110;
		arrayB[22] = 2838;
		arrayB[21] = -3061;
		arrayB[20] = -12;
		arrayB[19] = -25;
		arrayB[18] = 70;
		arrayB[17] = 30976;
		arrayB[16] = 19833;
		arrayB[15] = 10317;
		arrayB[14] = -22744;
		arrayB[13] = -89;
		arrayB[12] = -20889;
		arrayB[11] = -82;
		arrayB[10] = -19448;
		arrayB[9] = -76;
		arrayB[8] = -91;
		arrayB[7] = 21821;
		arrayB[6] = 23637;
		arrayB[5] = -19108;
		arrayB[4] = -75;
		arrayB[3] = 15419;
		arrayB[2] = -29892;
		arrayB[1] = -117;

		arrayB[0] = -116;

		// Any slot left unset in either table stays 0, and XOR with 0 leaves the other value as it
		// is.
		for (int index = 0; index < arrayB.length; index++) {
			int key = arrayB[index];
			arrayA[index] ^= key;
		}

		char[] cArray = new char[arrayA.length];

		int index = 0;
		for(int i : arrayA){
			// The cast to char truncates to 16 bits; no range check is made.
			cArray[index] = (char) i;
			index++;
		}

		StringBuilder sb = new StringBuilder();
		for(char c : cArray){
			sb.append(c);
		}

		// Returns the interned instance, so repeated calls yield the same object.
		return sb.toString().intern();
	}


    // Rebuilds a 51-character string by XOR-combining two integer tables.
    public static String decodeFiftyOneCharString() {
        // This table's length sets the string's length, and each slot's position is the character
        // position, so the slots may be filled in any order.
        int[] values = new int[51];
        values[50] = 20039;
        values[49] = 19243;
        values[48] = 16943;
        values[47] = 26406;
        values[46] = 32518;
        values[45] = 2911;
        values[44] = -1672;
        values[43] = -112;
        values[42] = 1308;
        values[41] = 28011;
        values[40] = -13822;
        values[39] = -93;
        values[38] = -27371;
        values[37] = -4;
        values[36] = -7810;
        values[35] = -113;
        values[34] = -8350;
        values[33] = -68;
        values[32] = -22;
        values[31] = -35;
        values[30] = -17813;
        values[29] = -43;
        values[28] = -62;
        values[27] = -20;
        values[26] = -19887;
        values[25] = -39;
        values[24] = -109;
        values[23] = -42;
        values[22] = -13254;
        values[21] = -96;
        values[20] = -14833;
        values[19] = -89;
        values[18] = 3934;
        values[17] = -3025;
        values[16] = -112;
        values[15] = 26197;
        values[14] = -22254;
        values[13] = -57;
        values[12] = -92;
        values[11] = -37;
        values[10] = -107;
        values[9] = 16988;
        values[8] = -15262;
        values[7] = -96;
        values[6] = 26646;
        values[5] = 31751;
        values[4] = 12042;
        values[3] = 30030;
        values[2] = 24405;
        values[1] = -3024;
        values[0] = -96;
        // Must stay exactly as long as values; a shorter mask would leave tail slots un-combined,
        // and a longer one would throw ArrayIndexOutOfBoundsException in the loop below.
        int[] mask = new int[51];
        mask[50] = 20003;
        mask[49] = 19278;
        mask[48] = 16971;
        mask[47] = 26434;
        mask[46] = 32615;
        mask[45] = 2943;
        mask[44] = -1781;
        mask[43] = -7;
        mask[42] = 1340;
        mask[41] = 27909;
        mask[40] = -13715;
        mask[39] = -54;
        mask[38] = -27295;
        mask[37] = -107;
        mask[36] = -7910;
        mask[35] = -31;
        mask[34] = -8435;
        mask[33] = -33;
        mask[32] = -54;
        mask[31] = -72;
        mask[30] = -17891;
        mask[29] = -70;
        mask[28] = -96;
        mask[27] = -115;
        mask[26] = -19855;
        mask[25] = -78;
        mask[24] = -16;
        mask[23] = -73;
        mask[22] = -13224;
        mask[21] = -52;
        mask[20] = -14749;
        mask[19] = -58;
        mask[18] = 3901;
        mask[17] = -3057;
        mask[16] = -12;
        mask[15] = 26160;
        mask[14] = -22170;
        mask[13] = -87;
        mask[12] = -59;
        mask[11] = -84;
        mask[10] = -5;
        mask[9] = 16937;
        mask[8] = -15294;
        mask[7] = -60;
        mask[6] = 26751;
        mask[5] = 31848;
        mask[4] = 12156;
        mask[3] = 29999;
        mask[2] = 24437;
        mask[1] = -2977;
        mask[0] = -12;
        // The loop is bounded by mask.length, so values must be at least that long; both tables
        // are created with the same size above.
        for (int i = 0; i < mask.length; i++) {
            // XOR is its own inverse, so changing either entry of a pair changes that character,
            // and both entries must be edited together to keep the text the same.
            values[i] = mask[i] ^ values[i];
        }
        // The char array is sized from values, so the result has one character per table slot.
        char[] chars = new char[values.length];
        for (int i = 0; i < chars.length; i++) {
            // The cast keeps only the low 16 bits of the int, so negative XOR results still map to
            // a single UTF-16 code unit rather than failing.
            chars[i] = (char) values[i];
        }
        // intern() returns the canonical pooled instance, so repeated calls yield references that
        // compare equal with ==, and the fresh builder copy is discarded.
        return new StringBuilder().append(chars).toString().intern();
    }

    // Rebuilds a 52-character string by XOR-combining two integer tables.
    public static String decodeFiftyTwoCharString() {
        int[] values = new int[52];
        values[51] = -20107;
        values[50] = -8;
        values[49] = -125;
        values[48] = -9655;
        values[47] = -106;
        values[46] = -25261;
        values[45] = -60;
        values[44] = -19174;
        values[43] = -12;
        values[42] = 2907;
        values[41] = 1881;
        values[40] = 31563;
        values[39] = -1478;
        values[38] = -38;
        values[37] = 31347;
        values[36] = -17062;
        values[35] = -40;
        values[34] = -7;
        values[33] = -51;
        values[32] = -7;
        values[31] = -125;
        values[30] = -24469;
        values[29] = -55;
        values[28] = -41;
        values[27] = -56;
        values[26] = -77;
        values[25] = 14710;
        values[24] = 25168;
        values[23] = -244;
        values[22] = -106;
        values[21] = -17588;
        values[20] = -101;
        values[19] = 31055;
        values[18] = 28483;
        values[17] = -177;
        values[16] = -109;
        values[15] = -37;
        values[14] = 21515;
        values[13] = 28454;
        values[12] = 17674;
        values[11] = 27187;
        values[10] = 9483;
        values[9] = 1879;
        values[8] = -20141;
        values[7] = -38;
        values[6] = -113;
        values[5] = 11589;
        values[4] = -10406;
        values[3] = -93;
        values[2] = 32335;
        values[1] = 27952;
        values[0] = 5453;
        // Must match values in length for the combining loop to cover every slot without going out
        // of bounds.
        int[] mask = new int[52];
        mask[51] = -20165;
        mask[50] = -79;
        mask[49] = -60;
        mask[48] = -9722;
        mask[47] = -38;
        mask[46] = -25332;
        mask[45] = -99;
        mask[44] = -19106;
        mask[43] = -75;
        mask[42] = 2846;
        mask[41] = 1803;
        mask[40] = 31495;
        mask[39] = -1413;
        mask[38] = -6;
        mask[37] = 31326;
        mask[36] = -17030;
        mask[35] = -67;
        mask[34] = -117;
        mask[33] = -94;
        mask[32] = -70;
        mask[31] = -26;
        mask[30] = -24559;
        mask[29] = -96;
        mask[28] = -69;
        mask[27] = -87;
        mask[26] = -38;
        mask[25] = 14594;
        mask[24] = 25145;
        mask[23] = -158;
        mask[22] = -1;
        mask[21] = -17556;
        mask[20] = -69;
        mask[19] = 31093;
        mask[18] = 28537;
        mask[17] = -145;
        mask[16] = -1;
        mask[15] = -70;
        mask[14] = 21624;
        mask[13] = 28500;
        mask[12] = 17775;
        mask[11] = 27205;
        mask[10] = 9578;
        mask[9] = 1829;
        mask[8] = -20217;
        mask[7] = -79;
        mask[6] = -3;
        mask[5] = 11562;
        mask[4] = -10451;
        mask[3] = -41;
        mask[2] = 32298;
        mask[1] = 28030;
        mask[0] = 5485;
        for (int i = 0; i < mask.length; i++) {
            // Each character depends on both entries at its index; editing one table alone changes
            // the output.
            values[i] = mask[i] ^ values[i];
        }
        char[] chars = new char[values.length];
        for (int i = 0; i < chars.length; i++) {
            // Narrowing to char drops the high bits of the int, so each slot always yields exactly
            // one UTF-16 unit.
            chars[i] = (char) values[i];
        }
        // Interning makes every call return the same shared instance.
        return new StringBuilder().append(chars).toString().intern();
    }

    // Rebuilds a 66-character string by XOR-combining two integer tables.
    public static String decodeSixtySixCharString() {
        int[] values = new int[66];
        values[65] = -41;
        values[64] = -18670;
        values[63] = -105;
        values[62] = -51;
        values[61] = 5175;
        values[60] = 16981;
        values[59] = 24418;
        values[58] = 18801;
        values[57] = -29907;
        values[56] = -18;
        values[55] = -28;
        values[54] = -24035;
        values[53] = -57;
        values[52] = -51;
        values[51] = 11360;
        values[50] = -24509;
        values[49] = -61;
        values[48] = 13347;
        values[47] = 24413;
        values[46] = 3387;
        values[45] = -1747;
        values[44] = -100;
        values[43] = -9;
        values[42] = -12724;
        values[41] = -85;
        values[40] = 32121;
        values[39] = -6888;
        values[38] = -105;
        values[37] = -30105;
        values[36] = -86;
        values[35] = -30;
        values[34] = -99;
        values[33] = 16646;
        values[32] = 5678;
        values[31] = -18561;
        values[30] = -61;
        values[29] = -56;
        values[28] = -115;
        values[27] = 26956;
        values[26] = 3855;
        values[25] = 31334;
        values[24] = -5362;
        values[23] = -124;
        values[22] = -31;
        values[21] = -11;
        values[20] = 11584;
        values[19] = 6423;
        values[18] = -27613;
        values[17] = -76;
        values[16] = -78;
        values[15] = -7;
        values[14] = -37;
        values[13] = 3664;
        values[12] = -6037;
        values[11] = -98;
        values[10] = -11999;
        values[9] = -93;
        values[8] = -81;
        values[7] = -11729;
        values[6] = -96;
        values[5] = -8147;
        values[4] = -105;
        values[3] = -99;
        values[2] = 6982;
        values[1] = -30123;
        values[0] = -86;
        // Kept the same length as values so that the loop below neither skips nor overruns slots.
        int[] mask = new int[66];
        mask[65] = -9;
        mask[64] = -18648;
        mask[63] = -73;
        mask[62] = -86;
        mask[61] = 5189;
        mask[60] = 16916;
        mask[59] = 24386;
        mask[58] = 18783;
        mask[57] = -29879;
        mask[56] = -117;
        mask[55] = -112;
        mask[54] = -23938;
        mask[53] = -94;
        mask[52] = -93;
        mask[51] = 11278;
        mask[50] = -24532;
        mask[49] = -96;
        mask[48] = 13392;
        mask[47] = 24372;
        mask[46] = 3423;
        mask[45] = -1779;
        mask[44] = -7;
        mask[43] = -108;
        mask[42] = -12766;
        mask[41] = -50;
        mask[40] = 32010;
        mask[39] = -6787;
        mask[38] = -27;
        mask[37] = -30153;
        mask[36] = -118;
        mask[35] = -40;
        mask[34] = -67;
        mask[33] = 16744;
        mask[32] = 5697;
        mask[31] = -18666;
        mask[30] = -73;
        mask[29] = -87;
        mask[28] = -18;
        mask[27] = 26917;
        mask[26] = 3945;
        mask[25] = 31247;
        mask[24] = -5254;
        mask[23] = -21;
        mask[22] = -81;
        mask[21] = -43;
        mask[20] = 11616;
        mask[19] = 6445;
        mask[18] = -27623;
        mask[17] = -108;
        mask[16] = -34;
        mask[15] = -104;
        mask[14] = -88;
        mask[13] = 3618;
        mask[12] = -6130;
        mask[11] = -24;
        mask[10] = -11968;
        mask[9] = -47;
        mask[8] = -5;
        mask[7] = -11708;
        mask[6] = -46;
        mask[5] = -8126;
        mask[4] = -32;
        mask[3] = -23;
        mask[2] = 6947;
        mask[1] = -30181;
        mask[0] = -118;
        for (int i = 0; i < mask.length; i++) {
            // The pairwise XOR is order-independent across indices, and each slot is written once.
            values[i] = mask[i] ^ values[i];
        }
        char[] chars = new char[values.length];
        for (int i = 0; i < chars.length; i++) {
            // The cast truncates to 16 bits, as in the other builders.
            chars[i] = (char) values[i];
        }
        // Returns the pooled canonical copy, so identity comparisons across calls hold.
        return new StringBuilder().append(chars).toString().intern();
    }


	/**
	 * Builds a token for remotePeerId, connects it, logs the resulting id and type, and records
	 * the type for the peer. Note that the connect call receives cinit before sinit.
	 */
	public ConnectionToken createConnection(String serverId, 
			String remotePeerId, int sinit, int cinit) throws ConnectException {
		// The peer id is set before connecting so the token already names its peer while connect
		// runs.
		ConnectionToken connection = new ConnectionToken();
		connection.setRemote_peer_id(remotePeerId);
		// start connect from here...
		connect(serverId, remotePeerId, connection, cinit, sinit);
		// status received back.
		int[] tagData = new int[16];
		// The log tag is rebuilt from two parallel arrays. Each character is data[k] XOR mask[k],
		// so both arrays must keep the same length and be edited together.
		tagData[15] = -16;
		tagData[14] = 9561;
		tagData[13] = -26282;
		tagData[12] = -21;
		tagData[11] = -81;
		tagData[10] = -93;
		tagData[9] = -13052;
		tagData[8] = -65;
		tagData[7] = -82;
		tagData[6] = 2386;
		tagData[5] = 11899;
		tagData[4] = -11199;
		tagData[3] = -93;
		tagData[2] = -18912;
		tagData[1] = -45;
		tagData[0] = 20342;
		int[] tagMask = new int[16];
		tagMask[15] = -100;
		tagMask[14] = 9528;
		tagMask[13] = -26331;
		tagMask[12] = -103;
		tagMask[11] = -54;
		tagMask[10] = -43;
		tagMask[9] = -12955;
		tagMask[8] = -51;
		tagMask[7] = -6;
		tagMask[6] = 2361;
		tagMask[5] = 11785;
		tagMask[4] = -11218;
		tagMask[3] = -44;
		tagMask[2] = -18860;
		tagMask[1] = -74;
		tagMask[0] = 20280;
		// The loop runs over the mask's length. A mask longer than the data would throw
		// ArrayIndexOutOfBoundsException, and a shorter one would leave the tail of the data
		// unmasked.
		for (int k = 0; k < tagMask.length; k++) {
			tagData[k] = tagMask[k] ^ tagData[k];
		}
		char[] tagChars = new char[tagData.length];
		for (int k = 0; k < tagChars.length; k++) {
			// The cast to char keeps only the low 16 bits of the int. For example, the XOR of two
			// negative ints is non-negative, and any result above 0xFFFF would be truncated.
			tagChars[k] = (char) tagData[k];
		}
		// intern() returns the canonical String instance, so repeated calls yield the same object
		// for equal text.
		String tag = new StringBuilder().append(tagChars).toString().intern();
		// The message prefix is decoded the same way. It has 45 entries in both arrays.
		int[] prefixData = new int[45];
		prefixData[44] = -106;
		prefixData[43] = -2281;
		prefixData[42] = -41;
		prefixData[41] = -52;
		prefixData[40] = 14684;
		prefixData[39] = 25432;
		prefixData[38] = 29958;
		prefixData[37] = 1543;
		prefixData[36] = 8549;
		prefixData[35] = -3839;
		prefixData[34] = -36;
		prefixData[33] = 7269;
		prefixData[32] = 26482;
		prefixData[31] = 2568;
		prefixData[30] = -17053;
		prefixData[29] = -55;
		prefixData[28] = -104;
		prefixData[27] = -27633;
		prefixData[26] = -6;
		prefixData[25] = -8387;
		prefixData[24] = -80;
		prefixData[23] = -2;
		prefixData[22] = -13227;
		prefixData[21] = -20;
		prefixData[20] = -119;
		prefixData[19] = -32491;
		prefixData[18] = -69;
		prefixData[17] = -111;
		prefixData[16] = -20639;
		prefixData[15] = -50;
		prefixData[14] = -18121;
		prefixData[13] = -53;
		prefixData[12] = 9558;
		prefixData[11] = -29869;
		prefixData[10] = -22;
		prefixData[9] = -108;
		prefixData[8] = -115;
		prefixData[7] = 7219;
		prefixData[6] = -1170;
		prefixData[5] = -108;
		prefixData[4] = -7385;
		prefixData[3] = -105;
		prefixData[2] = -25280;
		prefixData[1] = -45;
		prefixData[0] = -2296;
		int[] prefixMask = new int[45];
		prefixMask[44] = -74;
		prefixMask[43] = -2259;
		prefixMask[42] = -9;
		prefixMask[41] = -87;
		prefixMask[40] = 14632;
		prefixMask[39] = 25401;
		prefixMask[38] = 30051;
		prefixMask[37] = 1653;
		prefixMask[36] = 8454;
		prefixMask[35] = -3807;
		prefixMask[34] = -15;
		prefixMask[33] = 7237;
		prefixMask[32] = 26396;
		prefixMask[31] = 2663;
		prefixMask[30] = -17142;
		prefixMask[29] = -67;
		prefixMask[28] = -5;
		prefixMask[27] = -27542;
		prefixMask[26] = -108;
		prefixMask[25] = -8365;
		prefixMask[24] = -33;
		prefixMask[23] = -67;
		prefixMask[22] = -13195;
		prefixMask[21] = -52;
		prefixMask[20] = -87;
		prefixMask[19] = -32465;
		prefixMask[18] = -127;
		prefixMask[17] = -79;
		prefixMask[16] = -20723;
		prefixMask[15] = -81;
		prefixMask[14] = -18108;
		prefixMask[13] = -71;
		prefixMask[12] = 9523;
		prefixMask[11] = -29915;
		prefixMask[10] = -117;
		prefixMask[9] = -26;
		prefixMask[8] = -39;
		prefixMask[7] = 7256;
		prefixMask[6] = -1252;
		prefixMask[5] = -5;
		prefixMask[4] = -7344;
		prefixMask[3] = -29;
		prefixMask[2] = -25307;
		prefixMask[1] = -99;
		prefixMask[0] = -2264;
		for (int k = 0; k < prefixMask.length; k++) {
			prefixData[k] = prefixMask[k] ^ prefixData[k];
		}
		char[] prefixChars = new char[prefixData.length];
		for (int k = 0; k < prefixChars.length; k++) {
			prefixChars[k] = (char) prefixData[k];
		}
		String prefix = new StringBuilder().append(prefixChars).toString().intern();
		// The separator and the suffix below are single characters, decoded the same way.
		int[] separatorData = {-56};
		int[] separatorMask = {-32};
		for (int k = 0; k < separatorMask.length; k++) {
			separatorData[k] = separatorMask[k] ^ separatorData[k];
		}
		char[] separatorChars = new char[separatorData.length];
		for (int k = 0; k < separatorChars.length; k++) {
			separatorChars[k] = (char) separatorData[k];
		}
		String separator = new StringBuilder().append(separatorChars).toString().intern();
		int[] suffixData = {-29405};
		int[] suffixMask = {-29430};
		for (int k = 0; k < suffixMask.length; k++) {
			suffixData[k] = suffixMask[k] ^ suffixData[k];
		}
		char[] suffixChars = new char[suffixData.length];
		for (int k = 0; k < suffixChars.length; k++) {
			suffixChars[k] = (char) suffixData[k];
		}
		String suffix = new StringBuilder().append(suffixChars).toString().intern();
		// The id and type are read only after connect has run, so the log shows what connect left
		// on the token. The type is widened to int both here and for the map.
		Logger.i(tag, prefix + 
				connection.getConn_id() + separator + 
				(int) connection.getConn_type() + suffix);
		// The last-used time is stamped before the token is handed back, so it reflects creation
		// time.
		connection.updatelastUsedTime();
		// The stored value is the same int cast of the type that was logged.
		connTypeMap.put(remotePeerId, (int) connection.getConn_type());
		return connection;
	}

	
	/**
	 * Decodes a fixed three-character string on every call. intern() makes each call return the
	 * same instance.
	 */
	public String getBinaryType() {
		int[] typeData = new int[3];
		typeData[2] = -25;
		typeData[1] = -6;
		typeData[0] = -47;
		int[] typeMask = new int[3];
		typeMask[2] = -128;
		typeMask[1] = -108;
		typeMask[0] = -76;
		for (int k = 0; k < typeMask.length; k++) {
			typeData[k] = typeMask[k] ^ typeData[k];
		}
		char[] typeChars = new char[typeData.length];
		for (int k = 0; k < typeChars.length; k++) {
			typeChars[k] = (char) typeData[k];
		}
		return new StringBuilder().append(typeChars).toString().intern();
	}

	/**
	 * Asks the native library to fill vConnInfo with the connections for peerId. Any negative
	 * result is a failure, while zero or positive returns normally.
	 */
	public void getConnList(String peerId, Vector<ConnInfo> vConnInfo) throws IOException {
		int result = ntclLib.getConnList(peerId, vConnInfo);
		if (result < 0) {
			// pick the error description for the returned code
			String reason;
			// Only -99 and -1 have their own descriptions. Every other negative code shares the
			// default text.
			switch (result) {
				case -99:
					{
						// Each branch decodes its own description with the same data XOR mask
						// scheme. The array lengths are 13, 24 and 6.
						int[] reasonData = new int[13];
						reasonData[12] = -18144;
						reasonData[11] = -41;
						reasonData[10] = -90;
						reasonData[9] = -27083;
						reasonData[8] = -69;
						reasonData[7] = -216;
						reasonData[6] = -103;
						reasonData[5] = -2;
						reasonData[4] = -1;
						reasonData[3] = -62;
						reasonData[2] = -29367;
						reasonData[1] = -76;
						reasonData[0] = 19493;
						int[] reasonMask = new int[13];
						reasonMask[12] = -18107;
						reasonMask[11] = -71;
						reasonMask[10] = -49;
						reasonMask[9] = -27015;
						reasonMask[8] = -106;
						reasonMask[7] = -178;
						reasonMask[6] = -1;
						reasonMask[5] = -79;
						reasonMask[4] = -33;
						reasonMask[3] = -8;
						reasonMask[2] = -29328;
						reasonMask[1] = -115;
						reasonMask[0] = 19464;
						for (int k = 0; k < reasonMask.length; k++) {
							reasonData[k] = reasonMask[k] ^ reasonData[k];
						}
						char[] reasonChars = new char[reasonData.length];
						for (int k = 0; k < reasonChars.length; k++) {
							reasonChars[k] = (char) reasonData[k];
						}
						reason = new StringBuilder().append(reasonChars).toString().intern();
						break;
					}
				case -1:
					{
						int[] reasonData = new int[24];
						reasonData[23] = -83;
						reasonData[22] = -7554;
						reasonData[21] = -115;
						reasonData[20] = 314;
						reasonData[19] = -23444;
						reasonData[18] = -63;
						reasonData[17] = -32153;
						reasonData[16] = -94;
						reasonData[15] = -25;
						reasonData[14] = -15;
						reasonData[13] = -17;
						reasonData[12] = -105;
						reasonData[11] = -41;
						reasonData[10] = -76;
						reasonData[9] = -4576;
						reasonData[8] = -120;
						reasonData[7] = 28714;
						reasonData[6] = -19709;
						reasonData[5] = -35;
						reasonData[4] = 2155;
						reasonData[3] = 23848;
						reasonData[2] = 2919;
						reasonData[1] = -5574;
						reasonData[0] = -57;
						int[] reasonMask = new int[24];
						reasonMask[23] = -44;
						reasonMask[22] = -7668;
						reasonMask[21] = -30;
						reasonMask[20] = 343;
						reasonMask[19] = -23551;
						reasonMask[18] = -92;
						reasonMask[17] = -32246;
						reasonMask[16] = -126;
						reasonMask[15] = -109;
						reasonMask[14] = -97;
						reasonMask[13] = -118;
						reasonMask[12] = -2;
						reasonMask[11] = -76;
						reasonMask[10] = -35;
						reasonMask[9] = -4538;
						reasonMask[8] = -18;
						reasonMask[7] = 28767;
						reasonMask[6] = -19600;
						reasonMask[5] = -77;
						reasonMask[4] = 2082;
						reasonMask[3] = 23816;
						reasonMask[2] = 2909;
						reasonMask[1] = -5621;
						reasonMask[0] = -22;
						for (int k = 0; k < reasonMask.length; k++) {
							reasonData[k] = reasonMask[k] ^ reasonData[k];
						}
						char[] reasonChars = new char[reasonData.length];
						for (int k = 0; k < reasonChars.length; k++) {
							reasonChars[k] = (char) reasonData[k];
						}
						reason = new StringBuilder().append(reasonChars).toString().intern();
						break;
					}
				default:
					{
						int[] reasonData = new int[6];
						reasonData[5] = -65;
						reasonData[4] = -92;
						reasonData[3] = -86;
						reasonData[2] = -54;
						reasonData[1] = -5545;
						reasonData[0] = -65;
						int[] reasonMask = new int[6];
						reasonMask[5] = -47;
						reasonMask[4] = -45;
						reasonMask[3] = -59;
						reasonMask[2] = -95;
						reasonMask[1] = -5575;
						reasonMask[0] = -22;
						for (int k = 0; k < reasonMask.length; k++) {
							reasonData[k] = reasonMask[k] ^ reasonData[k];
						}
						char[] reasonChars = new char[reasonData.length];
						for (int k = 0; k < reasonChars.length; k++) {
							reasonChars[k] = (char) reasonData[k];
						}
						reason = new StringBuilder().append(reasonChars).toString().intern();
						break;
					}
			}
			// The error-log tag and prefix are decoded only on the failure path, so successful
			// calls do no decoding work.
			int[] tagData = new int[16];
			tagData[15] = -75;
			tagData[14] = -12721;
			tagData[13] = -67;
			tagData[12] = -59;
			tagData[11] = -77;
			tagData[10] = -78;
			tagData[9] = -27013;
			tagData[8] = -28;
			tagData[7] = 16975;
			tagData[6] = -23767;
			tagData[5] = -47;
			tagData[4] = -25742;
			tagData[3] = -20;
			tagData[2] = 26412;
			tagData[1] = -27390;
			tagData[0] = -37;
			int[] tagMask = new int[16];
			tagMask[15] = -39;
			tagMask[14] = -12754;
			tagMask[13] = -50;
			tagMask[12] = -73;
			tagMask[11] = -42;
			tagMask[10] = -60;
			tagMask[9] = -27110;
			tagMask[8] = -106;
			tagMask[7] = 16923;
			tagMask[6] = -23742;
			tagMask[5] = -93;
			tagMask[4] = -25827;
			tagMask[3] = -101;
			tagMask[2] = 26456;
			tagMask[1] = -27289;
			tagMask[0] = -107;
			for (int k = 0; k < tagMask.length; k++) {
				tagData[k] = tagMask[k] ^ tagData[k];
			}
			char[] tagChars = new char[tagData.length];
			for (int k = 0; k < tagChars.length; k++) {
				tagChars[k] = (char) tagData[k];
			}
			String tag = new StringBuilder().append(tagChars).toString().intern();
			int[] prefixData = new int[36];
			prefixData[35] = -6;
			prefixData[34] = -68;
			prefixData[33] = 31263;
			prefixData[32] = -4850;
			prefixData[31] = -98;
			prefixData[30] = 25163;
			prefixData[29] = 25646;
			prefixData[28] = -5622;
			prefixData[27] = -124;
			prefixData[26] = -29637;
			prefixData[25] = -49;
			prefixData[24] = -31663;
			prefixData[23] = -31;
			prefixData[22] = -7819;
			prefixData[21] = -63;
			prefixData[20] = -9;
			prefixData[19] = -92;
			prefixData[18] = -27;
			prefixData[17] = 32594;
			prefixData[16] = 2835;
			prefixData[15] = -9878;
			prefixData[14] = -86;
			prefixData[13] = -74;
			prefixData[12] = -2737;
			prefixData[11] = -125;
			prefixData[10] = -41;
			prefixData[9] = -34;
			prefixData[8] = 27262;
			prefixData[7] = -20735;
			prefixData[6] = -35;
			prefixData[5] = -117;
			prefixData[4] = -90;
			prefixData[3] = -124;
			prefixData[2] = -1687;
			prefixData[1] = -73;
			prefixData[0] = -8;
			int[] prefixMask = new int[36];
			prefixMask[35] = -38;
			prefixMask[34] = -111;
			prefixMask[33] = 31295;
			prefixMask[32] = -4742;
			prefixMask[31] = -19;
			prefixMask[30] = 25122;
			prefixMask[29] = 25698;
			prefixMask[28] = -5532;
			prefixMask[27] = -22;
			prefixMask[26] = -29612;
			prefixMask[25] = -116;
			prefixMask[24] = -31707;
			prefixMask[23] = -124;
			prefixMask[22] = -7918;
			prefixMask[21] = -31;
			prefixMask[20] = -41;
			prefixMask[19] = -98;
			prefixMask[18] = -33;
			prefixMask[17] = 32626;
			prefixMask[16] = 2943;
			prefixMask[15] = -9973;
			prefixMask[14] = -39;
			prefixMask[13] = -60;
			prefixMask[12] = -2774;
			prefixMask[11] = -11;
			prefixMask[10] = -74;
			prefixMask[9] = -84;
			prefixMask[8] = 27178;
			prefixMask[7] = -20630;
			prefixMask[6] = -81;
			prefixMask[5] = -28;
			prefixMask[4] = -47;
			prefixMask[3] = -16;
			prefixMask[2] = -1780;
			prefixMask[1] = -7;
			prefixMask[0] = -40;
			for (int k = 0; k < prefixMask.length; k++) {
				prefixData[k] = prefixMask[k] ^ prefixData[k];
			}
			char[] prefixChars = new char[prefixData.length];
			for (int k = 0; k < prefixChars.length; k++) {
				prefixChars[k] = (char) prefixData[k];
			}
			String prefix = new StringBuilder().append(prefixChars).toString().intern();
			// The reason is logged before throwing, so the description appears even if the caller
			// swallows the exception.
			Logger.e(tag, prefix + reason);
			// The exception message is only the decimal error code, such as "-99". Callers can
			// recover the code with Integer.parseInt(e.getMessage()).
			throw new IOException(Integer.toString(result));
		}
	}



	public static class InitCoreResponse {
		public String msg;
		public boolean result;
	}

	// Notifies the status of a peer in a group and forwards it to the
	// registered handlers. Log strings are stored XOR-encoded and decoded here.
	@Override
	public int groupPeerStatusNotify(final PeerInfo peer_info) {
		int[] statusTagData = { -104, -10740, -3, -37, -21459, 16932, 22085, -112, -70, -79, -12167, 3923, -75,
				-14519, 14911, 24148 };
		int[] statusTagKey = { -42, -10647, -119, -84, -21438, 16982, 22062, -60, -56, -48, -12273, 3894, -57,
				-14534, 14942, 24120 };
		for (int i = 0; i < statusTagKey.length; i++) {
			statusTagData[i] = statusTagKey[i] ^ statusTagData[i];
		}
		char[] statusTagChars = new char[statusTagData.length];
		for (int i = 0; i < statusTagChars.length; i++) {
			statusTagChars[i] = (char) statusTagData[i];
		}
		String statusTag = new StringBuilder().append(statusTagChars).toString().intern();
		String statusPrefix = peerStatusMessagePrefix();
		Logger.i(statusTag, new StringBuilder(statusPrefix).append(peer_info.getPeer_status()).toString());

		int[] detailTagData = { 27937, -97, -32, -27567, 9766, -55, -17628, 20251, 20282, 18432, 24951, -94,
				-14504, 10846, 11647, -93 };
		int[] detailTagKey = { 28015, -6, -108, -27610, 9801, -69, -17585, 20303, 20296, 18529, 24833, -57,
				-14550, 10797, 11550, -49 };
		for (int i = 0; i < detailTagKey.length; i++) {
			detailTagData[i] = detailTagKey[i] ^ detailTagData[i];
		}
		char[] detailTagChars = new char[detailTagData.length];
		for (int i = 0; i < detailTagChars.length; i++) {
			detailTagChars[i] = (char) detailTagData[i];
		}
		String detailTag = new StringBuilder().append(detailTagChars).toString().intern();

		int[] peerIdLabelData = { -9430, 2612, 31307, 11898, -74, -98, -45, -124, -4311, 32075, 14668, -32, -65,
				-9644, 9817, 10834, 13128, 9244, -46, -6127, 11036, 15419, 6930, 6234, 10823, -84, -13974, 6161,
				22572, -84, -29659, -11 };
		int[] peerIdLabelKey = { -9462, 2682, 31278, 11790, -63, -15, -95, -17, -4227, 32057, 14637, -106, -38,
				-9690, 9770, 10803, 13092, 9276, -24, -6101, 11068, 15387, 6936, 6186, 10786, -55, -14056, 6232,
				22600, -116, -29665, -43 };
		for (int i = 0; i < peerIdLabelKey.length; i++) {
			peerIdLabelData[i] = peerIdLabelKey[i] ^ peerIdLabelData[i];
		}
		char[] peerIdLabelChars = new char[peerIdLabelData.length];
		for (int i = 0; i < peerIdLabelChars.length; i++) {
			peerIdLabelChars[i] = (char) peerIdLabelData[i];
		}
		String peerIdLabel = new StringBuilder().append(peerIdLabelChars).toString().intern();
		StringBuilder detailBuilder = new StringBuilder(peerIdLabel).append(peer_info.getPeer_id());

		int[] groupIdLabelData = { 14686, -22, -29421, 24882, 23837, -13, -31981, 23079, 17237, -19, -33 };
		int[] groupIdLabelKey = { 14676, -115, -29343, 24925, 23912, -125, -31910, 23107, 17269, -41, -1 };
		for (int i = 0; i < groupIdLabelKey.length; i++) {
			groupIdLabelData[i] = groupIdLabelKey[i] ^ groupIdLabelData[i];
		}
		char[] groupIdLabelChars = new char[groupIdLabelData.length];
		for (int i = 0; i < groupIdLabelChars.length; i++) {
			groupIdLabelChars[i] = (char) groupIdLabelData[i];
		}
		StringBuilder withGroupId = detailBuilder
				.append(new StringBuilder().append(groupIdLabelChars).toString().intern())
				.append(peer_info.getGroup_id());

		int[] instanceIdLabelData = { 4401, -54, -49, -24223, -72, -19, -29616, 15929, -101, -463, -80, -70,
				-26018, 25655 };
		int[] instanceIdLabelKey = { 4411, -93, -95, -24302, -52, -116, -29634, 15962, -2, -392, -44, -102,
				-26012, 25623 };
		for (int i = 0; i < instanceIdLabelKey.length; i++) {
			instanceIdLabelData[i] = instanceIdLabelKey[i] ^ instanceIdLabelData[i];
		}
		char[] instanceIdLabelChars = new char[instanceIdLabelData.length];
		for (int i = 0; i < instanceIdLabelChars.length; i++) {
			instanceIdLabelChars[i] = (char) instanceIdLabelData[i];
		}
		StringBuilder withInstanceId = withGroupId
				.append(new StringBuilder().append(instanceIdLabelChars).toString().intern())
				.append(peer_info.getInstance_id());

		int[] statusLabelData = { -114, -31692, -29, -86, -65, -13494, -73, -113, -111, -21663 };
		int[] statusLabelKey = { -124, -31641, -105, -53, -53, -13505, -60, -81, -85, -21695 };
		for (int i = 0; i < statusLabelKey.length; i++) {
			statusLabelData[i] = statusLabelKey[i] ^ statusLabelData[i];
		}
		char[] statusLabelChars = new char[statusLabelData.length];
		for (int i = 0; i < statusLabelChars.length; i++) {
			statusLabelChars[i] = (char) statusLabelData[i];
		}
		Logger.i(detailTag,
				withInstanceId.append(new StringBuilder().append(statusLabelChars).toString().intern())
						.append(peer_info.getPeer_status()).toString());

		if (1 == peer_info.getPeer_status()) {
			int[] portTagData = { -7628, -105, -3557, 28525, 6748, 13129, 15137, -43, -32413, -117, -52, -119,
					-5040, 8766, -100, -72 };
			int[] portTagKey = { -7558, -14, -3473, 28442, 6707, 13115, 15178, -127, -32495, -22, -70, -20,
					-5086, 8781, -3, -44 };
			for (int i = 0; i < portTagKey.length; i++) {
				portTagData[i] = portTagKey[i] ^ portTagData[i];
			}
			char[] portTagChars = new char[portTagData.length];
			for (int i = 0; i < portTagChars.length; i++) {
				portTagChars[i] = (char) portTagData[i];
			}
			String portTag = new StringBuilder().append(portTagChars).toString().intern();

			int[] portLabelData = { -93, -42, -59, -43, -27, -28127, -3, -78, -85, -49, -19, -29575, -116, -27,
					-50, -124, -6903, 25871, 12101, 32573, 1845, 5480, 18465, 27724, -2, -71, -115, -6117, -44,
					-15, -9973 };
			int[] portLabelKey = { -125, -104, -96, -95, -110, -28082, -113, -39, -1, -67, -116, -29681, -23, -105,
					-67, -27, -6811, 25903, 12159, 32519, 1813, 5448, 18540, 27693, -114, -55, -24, -6017, -12,
					-39, -9935 };
			for (int i = 0; i < portLabelKey.length; i++) {
				portLabelData[i] = portLabelKey[i] ^ portLabelData[i];
			}
			char[] portLabelChars = new char[portLabelData.length];
			for (int i = 0; i < portLabelChars.length; i++) {
				portLabelChars[i] = (char) portLabelData[i];
			}
			String portLabel = new StringBuilder().append(portLabelChars).toString().intern();
			StringBuilder portBuilder = new StringBuilder(portLabel).append(peer_info.getMapped_port());

			int[] portSuffixData = { -85 };
			int[] portSuffixKey = { -126 };
			for (int i = 0; i < portSuffixKey.length; i++) {
				portSuffixData[i] = portSuffixKey[i] ^ portSuffixData[i];
			}
			char[] portSuffixChars = new char[portSuffixData.length];
			for (int i = 0; i < portSuffixChars.length; i++) {
				portSuffixChars[i] = (char) portSuffixData[i];
			}
			Logger.i(portTag,
					portBuilder.append(new StringBuilder().append(portSuffixChars).toString().intern()).toString());
		} else {
			if (connectionMap.containsKey(peer_info.getPeer_id())) {
				connectionMap.get(peer_info.getPeer_id()).setTimeEpoch();
				int[] refreshTagData = { 28963, 27950, -52, -18394, -98, -45, -65, -11231, -12, -31211, 29788,
						-121, -127, -96, -11467, 21541 };
				int[] refreshTagKey = { 29037, 27979, -72, -18351, -15, -95, -44, -11147, -122, -31116, 29738,
						-30, -13, -45, -11436, 21577 };
				for (int i = 0; i < refreshTagKey.length; i++) {
					refreshTagData[i] = refreshTagKey[i] ^ refreshTagData[i];
				}
				char[] refreshTagChars = new char[refreshTagData.length];
				for (int i = 0; i < refreshTagChars.length; i++) {
					refreshTagChars[i] = (char) refreshTagData[i];
				}
				Logger.i(new StringBuilder().append(refreshTagChars).toString().intern(),
						connectionRefreshedMessage());
			}
		}

		if (this.mScsUserCallbackHandler != null) {
			this.mScsUserCallbackHandler.onGroupPeerStatusChanged(peer_info);
		}

		if (this.groupPeerStatusHandler == null) {
			return 0;
		}
		return this.groupPeerStatusHandler.onGroupPeerStatusChanged(peer_info);
	}

	// Builds the core configuration from the given parameters and initializes
	// the core with it.
	@Deprecated
	public InitCoreResponse initializeCore(final String group_id,
			final String peer_id, final int service_port,
			final String stun_domain, final int stun_port,
			final String presence_domain, final int presence_port,
			final String token, final String tokenSecret,
			final String appid, final String email) {
		InitCoreResponse resp = new InitCoreResponse();
		if (ntclLib == null) {
			resp.result = false;
			resp.msg = "SecLibJNI is Null";
			Logger.e("NetworkTraversal",
					" NetworkTraversal ::  SecLibJNI is Null");
			return resp;

		}

		if (checkStringValid(group_id) && checkStringValid(peer_id)
				&& checkStringValid(stun_domain)
				&& checkStringValid(presence_domain)
				&& checkIntegerValid(service_port) && checkIntegerValid(stun_port)
				&& checkIntegerValid(presence_port)
				&& checkStringValid(token)
				&& checkStringValid(appid)) {
			CoreConfig cc = new CoreConfig();

			cc.setGroup_id(group_id);
			cc.setGuid(group_id);
			cc.setPeer_id(peer_id);

			cc.setService_port((char) service_port);
			cc.setLog_level((char) LOG_LEVEL);
			cc.setCtimeout_sec_tcp(TIMEOUT_TCP);
			cc.setCtimeout_sec_udp(TIMEOUT_UDP);
			cc.setCtimeout_sec_turn(TIMEOUT_TURN);

			cc.setEmail(email);
			cc.setStun_domain(stun_domain);
			cc.setPresence_domain(presence_domain);
			cc.setPresence_port((char) presence_port);
			cc.setStun_port((char) stun_port);

			if (getBinaryType().equalsIgnoreCase("eng")) {
				cc.setLog_path(LOG_PATH);
			}

			cc.setToken(token);
			cc.setToken_secret("");

			cc.setAppid(appid);
			// Auth type is fixed
			cc.setAuth_type('\u0002');
			cc.setInstance_id(appid);
			try {
				int result = initializeCore(cc);
				resp.result = true;
				resp.msg = "SUCCESS_INITIALIZE_CORE";
				ownPeerId = peer_id;
				ownerGroupId = group_id;
				if (-98 == result) {
					resp.msg = "ALREADY_LOGIN";
					Logger.d("NetworkTraversal",
							" NetworkTraversal ::  ALREADY_LOGIN");
				}
				checkForExistingDevices(group_id);
				isPresenceServerConnected = true;
				Logger.d("NetworkTraversal",
						" NetworkTraversal ::  SUCCESS_INITIALIZE_CORE");
				ownAppId = appid;

				initiateExistingPeerDiscovery(group_id);
			} catch (ConnectException e) {
				String err[] = e.getMessage().split(":");
				
				Logger.i("NetworkTraversal",
						"Alex Added:: Some error in NTS init, Error msg in ConnectException catch of initializeCore is " + e.getMessage());
				
				if (err.length > 1) {
					resp.msg = err[1];
				} else if( err.length == 1){
					resp.msg = e.getMessage();
				} else {
					resp.msg = "Unknown";
				}

				if (!resp.msg.contains("99")
						&& !resp.msg.contains("ERROR_EXECUTE_API")) {
					terminateCore();
				}
				resp.result = false;
				Logger.e("NetworkTraversal",
						" NetworkTraversal ::  SUCCESS_INITIALIZE_FAILED");
			}
			return resp;

		} else {
			resp.result = false;
			Logger.e("NetworkTraversal",
					" NetworkTraversal ::  checkStringValid failed");
			return resp;
		}
	}





    public boolean isPresenceServerConnected() {

        return isPresenceServerConnected;
    }




    /***************************************
     * SecLibCallbacks Methods
     **************************************/

    public void networkChanged(char type) {
    }

    @Override
    public int peerConnNotify(PeerInfo peerinfo, int connectionId, char connectionType) {

        // Static, so every instance shares it and the last peer connection notified sets it; the
        // char type is widened to its int code.
        CONNECTION_TYPE = connectionType;

        // Each log tag and text fragment is built at run time by XORing each value with the one at
        // the same index in its key array; both arrays must keep the same length, since the loop
        // runs over the first.
        int[] tagChars = {-12, -17831, 15406, 23081, -72, -10387, -47, -35, -30430, 20596, -128, -2452, -76, -115, -392, 6524};
        int[] tagKey = {-70, -17860, 15450, 23134, -41, -10465, -70, -119, -30384, 20501, -10, -2551, -58, -2, -487, 6416};
        char[] tag = new char[tagChars.length];
        for (int k = 0; k < tag.length; k++) {
            tag[k] = (char) (tagKey[k] ^ tagChars[k]);
        }

        int[] firstSepChars = {-31461};
        int[] firstSepKey = {-31438};
        char[] firstSep = new char[firstSepChars.length];
        for (int k = 0; k < firstSep.length; k++) {
            firstSep[k] = (char) (firstSepKey[k] ^ firstSepChars[k]);
        }

        int[] secondSepChars = {-4};
        int[] secondSepKey = {-58};
        char[] secondSep = new char[secondSepChars.length];
        for (int k = 0; k < secondSep.length; k++) {
            secondSep[k] = (char) (secondSepKey[k] ^ secondSepChars[k]);
        }

        int[] suffixChars = {-24791};
        int[] suffixKey = {-24832};
        char[] suffix = new char[suffixChars.length];
        for (int k = 0; k < suffix.length; k++) {
            suffix[k] = (char) (suffixKey[k] ^ suffixChars[k]);
        }

        Logger.i(String.valueOf(tag).intern(), peerConnLogPrefix() + (int) connectionType + String.valueOf(firstSep).intern()
                + String.valueOf(secondSep).intern() + peerinfo.getMapped_port() + String.valueOf(suffix).intern());

        // With no peer handler registered the connection is still logged and reported as status 0.
        if (peerConnectionHandler != null) {

            int connectionStatus = peerConnectionHandler.onPeerConnected(peerinfo, connectionId, connectionType);

            return connectionStatus;
        }
        return 0;

    }

    @Override
    public void presConnNotify() {

        int[] tagChars = {-18, -24462, 6000, -51, -17905, -35, -20675, 22075, -110, -8131, -72, -37, -16867, 28533, 1569, 16495};
        int[] tagKey = {-96, -24553, 5892, -70, -17824, -81, -20650, 22127, -32, -8100, -50, -66, -16785, 28422, 1600, 16387};
        char[] tag = new char[tagChars.length];
        for (int k = 0; k < tag.length; k++) {
            tag[k] = (char) (tagKey[k] ^ tagChars[k]);
        }
        Logger.i(String.valueOf(tag).intern(), presConnLogMessage());
        // Any successful presence connection resets the disconnect counter, whether or not the
        // state changes.
        presDisconnCount = 0;

        // Only a real transition from disconnected runs the pool clear and the connected handler,
        // so repeated connect notifications do not clear the pool again.
        if (!isPresenceServerConnected) {
            isPresenceServerConnected = true;
            clearConnectionPool();
            if (connectedHandler != null) {
                connectedHandler.onConnected();
            }
        }

        // Runs on every connect notification, including ones where the state was already
        // connected.
        checkForExistingDevices(ownerGroupId);

        // As on the disconnect path, a connect notification before the user callback handler is
        // set is not forwarded.
        if (mScsUserCallbackHandler != null) {
            mScsUserCallbackHandler.presConnNotify();
        }

    }

    @Override
    public int presDisconnNotify(int errorcode) {

        int[] tagChars = {7191, -22, -88, -9199, -91, -85, -9906, -67, -40, -21945, -45, -41, -32, -109, -58, -22759};
        int[] tagKey = {7257, -113, -36, -9114, -54, -39, -9947, -23, -86, -21978, -91, -78, -110, -32, -89, -22667};
        char[] tag = new char[tagChars.length];
        for (int k = 0; k < tag.length; k++) {
            tag[k] = (char) (tagKey[k] ^ tagChars[k]);
        }
        Logger.i(String.valueOf(tag).intern(), presDisconnLogPrefix() + errorcode);

        // Counts consecutive disconnect notifications and wraps to 0 on reaching 20, so it stays
        // in 0..19; for example the 20th in a row leaves it at 0.
        presDisconnCount++;
        if (presDisconnCount == 20) {
            presDisconnCount = 0;
        }
        // Only the first disconnect after a connected state clears the pool and calls the
        // disconnect handler; later ones just log and forward.
        if (isPresenceServerConnected) {
            clearConnectionPool();
            isPresenceServerConnected = false;

            int[] serverTagChars = {12140, -96, -15052, 16395, 31862, 6500, -91, -12795, 20860, -16, -109, -74, -32, -28123, 22120, 2308};
            int[] serverTagKey = {12066, -59, -15040, 16508, 31769, 6422, -50, -12719, 20750, -111, -27, -45, -110, -28074, 22025, 2408};
            char[] serverTag = new char[serverTagChars.length];
            for (int k = 0; k < serverTag.length; k++) {
                serverTag[k] = (char) (serverTagKey[k] ^ serverTagChars[k]);
            }
            Logger.d(String.valueOf(serverTag).intern(), presDisconnLogMessage());

            if (disconnectHandler != null) {

                int[] handlerTagChars = {22812, 21068, 10585, 11640, 3863, -97, -70, -106, -110, -8163, -15, -30909, -36, -20874, 1379, 636};
                int[] handlerTagKey = {22866, 21033, 10541, 11535, 3960, -19, -47, -62, -32, -8068, -121, -30938, -82, -20987, 1282, 528};
                char[] handlerTag = new char[handlerTagChars.length];
                for (int k = 0; k < handlerTag.length; k++) {
                    handlerTag[k] = (char) (handlerTagKey[k] ^ handlerTagChars[k]);
                }

                int[] handlerMessageChars = {24370, 22051, -12, -30940, 18277, -71, -65, -84, -13986, 15701, 8498, 31353, 6267, 5435, -68, -36,
                        -18107, 14178, -27, -103, -56, -93, -13777, -52, -20692, -60, -21994, 30759, -90, -15091, 31047, 8815, 2901, -123, -64};
                int[] handlerMessageKey = {24406, 22090, -121, -30905, 18186, -41, -47, -55, -14019, 15649, 8570, 31256, 6165, 5471, -48, -71,
                        -18121, 14156, -118, -9, -116, -54, -13732, -81, -20669, -86, -21896, 30786, -59, -14983, 31010, 8715, 2933, -65, -32};
                char[] handlerMessage = new char[handlerMessageChars.length];
                for (int k = 0; k < handlerMessage.length; k++) {
                    handlerMessage[k] = (char) (handlerMessageKey[k] ^ handlerMessageChars[k]);
                }

                int timeDiff = disconnectHandler.onDisconnected();

                Logger.d(String.valueOf(handlerTag).intern(), String.valueOf(handlerMessage).intern() + timeDiff);
            }
        }

        try {
            // Null check by call: with no user callback handler set, -1 is returned instead of
            // forwarding the error code.
            mScsUserCallbackHandler.getClass();
        } catch (NullPointerException nexcp) {
            return -1;
        }

        return mScsUserCallbackHandler.presDisconnNotify(errorcode);
    }



	/**
	 * Reads into buffer starting at offset. Returns the library's non-negative result, or -1 when
	 * the library reports -4 or -3; every other negative result, a null token and a disconnected
	 * peer all end in an IOException. The length argument only bounds the retry loop and feeds one
	 * log line; the library is always asked with 1000, never with length.
	 */
	public int recv(final ConnectionToken token, final byte[] buffer,
			final int offset, final int length) throws IOException {

		// A null token is rejected before anything is read from it, because the next steps need
		// its connection id and remote peer id. The error is logged first and then thrown, so
		// callers see both.
		if (token == null) {
			int[] nullTagData = new int[16];
			nullTagData[15] = -33;
			nullTagData[14] = -45;
			nullTagData[13] = -45;
			nullTagData[12] = -78;
			nullTagData[11] = 3888;
			nullTagData[10] = -8327;
			nullTagData[9] = -66;
			nullTagData[8] = 32628;
			nullTagData[7] = 22827;
			nullTagData[6] = 2354;
			nullTagData[5] = -9349;
			nullTagData[4] = -76;
			nullTagData[3] = 12862;
			nullTagData[2] = -17594;
			nullTagData[1] = -34;
			nullTagData[0] = -122;
			int[] nullTagKey = new int[16];
			nullTagKey[15] = -77;
			nullTagKey[14] = -78;
			nullTagKey[13] = -96;
			nullTagKey[12] = -64;
			nullTagKey[11] = 3925;
			nullTagKey[10] = -8433;
			nullTagKey[9] = -33;
			nullTagKey[8] = 32518;
			nullTagKey[7] = 22911;
			nullTagKey[6] = 2393;
			nullTagKey[5] = -9463;
			nullTagKey[4] = -37;
			nullTagKey[3] = 12873;
			nullTagKey[2] = -17614;
			nullTagKey[1] = -69;
			nullTagKey[0] = -56;
			// Each text here is rebuilt at run time: data and key arrays of the same length are
			// combined element by element with XOR, and each result is cast to a char. Both arrays
			// must keep the same length and order, or the rebuilt text changes. The same pattern
			// repeats for every log tag and message below.
			for (int i=0; i<nullTagKey.length; i++) {nullTagData[i] = nullTagKey[i] ^ nullTagData[i];} char[] nullTagChars = new char[nullTagData.length]; for (int i=0; i<nullTagChars.length; i++) {nullTagChars[i] = (char)nullTagData[i];} Logger.e(new StringBuilder().append(nullTagChars).toString().intern(), nullTokenLogMessage());
			int[] nullMessageData = new int[22];
			nullMessageData[21] = 11323;
			nullMessageData[20] = -26816;
			nullMessageData[19] = -30;
			nullMessageData[18] = -52;
			nullMessageData[17] = -2;
			nullMessageData[16] = 31063;
			nullMessageData[15] = -23024;
			nullMessageData[14] = -122;
			nullMessageData[13] = -41;
			nullMessageData[12] = 31344;
			nullMessageData[11] = -30188;
			nullMessageData[10] = -61;
			nullMessageData[9] = -128;
			nullMessageData[8] = -32663;
			nullMessageData[7] = -23;
			nullMessageData[6] = 7748;
			nullMessageData[5] = -26499;
			nullMessageData[4] = -3;
			nullMessageData[3] = -28;
			nullMessageData[2] = -27538;
			nullMessageData[1] = -5;
			nullMessageData[0] = -56;
			int[] nullMessageKey = new int[22];
			nullMessageKey[21] = 11351;
			nullMessageKey[20] = -26836;
			nullMessageKey[19] = -105;
			nullMessageKey[18] = -94;
			nullMessageKey[17] = -34;
			nullMessageKey[16] = 31012;
			nullMessageKey[15] = -22919;
			nullMessageKey[14] = -90;
			nullMessageKey[13] = -72;
			nullMessageKey[12] = 31254;
			nullMessageKey[11] = -30086;
			nullMessageKey[10] = -118;
			nullMessageKey[9] = -18;
			nullMessageKey[8] = -32762;
			nullMessageKey[7] = -128;
			nullMessageKey[6] = 7728;
			nullMessageKey[5] = -26594;
			nullMessageKey[4] = -104;
			nullMessageKey[3] = -118;
			nullMessageKey[2] = -27648;
			nullMessageKey[1] = -108;
			nullMessageKey[0] = -85;
			// The rebuilt message becomes the text of the IOException thrown on the next line.
			for (int i=0; i<nullMessageKey.length; i++) {nullMessageData[i] = nullMessageKey[i] ^ nullMessageData[i];} char[] nullMessageChars = new char[nullMessageData.length]; for (int i=0; i<nullMessageChars.length; i++) {nullMessageChars[i] = (char)nullMessageData[i];} String nullMessage = new StringBuilder().append(nullMessageChars).toString().intern();
			throw new IOException(nullMessage);
		}

		// The id is read once and reused for the native calls and every log line below, so all of
		// them name the same connection.
		int connection_id = token.getConn_id();

		// The peer is checked against the time epoch of the connection pool for the token's remote
		// peer before any read starts, so a stale connection is never read from. The pool lookup
		// runs on every call, and the shown code does not check its result for null.
		if (token.peerDisconnected(getConnectionPool(token.getRemote_peer_id()).getTimeEpoch())) {

			// The token is invalidated before logging and throwing, so it is already marked
			// invalid when the caller handles the exception.
			token.setInvalidate();

			int[] tagData = new int[16];
			tagData[15] = -22216;
			tagData[14] = -56;
			tagData[13] = -6;
			tagData[12] = -19160;
			tagData[11] = -48;
			tagData[10] = -77;
			tagData[9] = -88;
			tagData[8] = -18408;
			tagData[7] = -20;
			tagData[6] = -31223;
			tagData[5] = -12;
			tagData[4] = -64;
			tagData[3] = -118;
			tagData[2] = -91;
			tagData[1] = -89;
			tagData[0] = -116;
			int[] tagKey = new int[16];
			tagKey[15] = -22188;
			tagKey[14] = -87;
			tagKey[13] = -119;
			tagKey[12] = -19110;
			tagKey[11] = -75;
			tagKey[10] = -59;
			tagKey[9] = -55;
			tagKey[8] = -18326;
			tagKey[7] = -72;
			tagKey[6] = -31134;
			tagKey[5] = -122;
			tagKey[4] = -81;
			tagKey[3] = -3;
			tagKey[2] = -47;
			tagKey[1] = -62;
			tagKey[0] = -62;

			for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
			int[] prefixData = new int[38];
			prefixData[37] = -85;
			prefixData[36] = 8770;
			prefixData[35] = 12614;
			prefixData[34] = -3240;
			prefixData[33] = -112;
			prefixData[32] = 2064;
			prefixData[31] = 9082;
			prefixData[30] = 21324;
			prefixData[29] = -31711;
			prefixData[28] = -10;
			prefixData[27] = -14;
			prefixData[26] = 22125;
			prefixData[25] = 5664;
			prefixData[24] = 13429;
			prefixData[23] = 337;
			prefixData[22] = -30125;
			prefixData[21] = -86;
			prefixData[20] = -22454;
			prefixData[19] = -110;
			prefixData[18] = 19826;
			prefixData[17] = 10349;
			prefixData[16] = -25532;
			prefixData[15] = -3;
			prefixData[14] = 21574;
			prefixData[13] = -1754;
			prefixData[12] = -100;
			prefixData[11] = -244;
			prefixData[10] = -98;
			prefixData[9] = -31;
			prefixData[8] = -7;
			prefixData[7] = 29797;
			prefixData[6] = -30970;
			prefixData[5] = -24;
			prefixData[4] = 22303;
			prefixData[3] = 20259;
			prefixData[2] = -1750;
			prefixData[1] = -73;
			prefixData[0] = -105;
			int[] prefixKey = new int[38];
			prefixKey[37] = -117;
			prefixKey[36] = 8824;
			prefixKey[35] = 12578;
			prefixKey[34] = -3279;
			prefixKey[33] = -13;
			prefixKey[32] = 2104;
			prefixKey[31] = 8968;
			prefixKey[30] = 21283;
			prefixKey[29] = -31661;
			prefixKey[28] = -124;
			prefixKey[27] = -73;
			prefixKey[26] = 22093;
			prefixKey[25] = 5718;
			prefixKey[24] = 13334;
			prefixKey[23] = 308;
			prefixKey[22] = -30207;
			prefixKey[21] = -118;
			prefixKey[20] = -22422;
			prefixKey[19] = -88;
			prefixKey[18] = 19784;
			prefixKey[17] = 10317;
			prefixKey[16] = -25560;
			prefixKey[15] = -100;
			prefixKey[14] = 21557;
			prefixKey[13] = -1708;
			prefixKey[12] = -7;
			prefixKey[11] = -134;
			prefixKey[10] = -1;
			prefixKey[9] = -109;
			prefixKey[8] = -83;
			prefixKey[7] = 29710;
			prefixKey[6] = -30860;
			prefixKey[5] = -121;
			prefixKey[4] = 22376;
			prefixKey[3] = 20311;
			prefixKey[2] = -1713;
			prefixKey[1] = -7;
			prefixKey[0] = -73;

			for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();

			// The log line is assembled as prefix, then connection id, then separator, then
			// reason. For connection 7 that gives the prefix text, then "7", then the separator
			// and the reason.
			StringBuilder builder = new StringBuilder(prefix);
			StringBuilder builderWithId = builder.append(connection_id);
			int[] separatorData = new int[3];
			separatorData[2] = -44;
			separatorData[1] = -22673;
			separatorData[0] = -114;
			int[] separatorKey = new int[3];
			separatorKey[2] = -12;
			separatorKey[1] = -22699;
			separatorKey[0] = -89;

			for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];} StringBuilder builderWithSeparator = builderWithId.append(new StringBuilder().append(separatorChars).toString().intern());
			int[] reasonData = new int[27];
			reasonData[26] = 3872;
			reasonData[25] = 10602;
			reasonData[24] = -13246;
			reasonData[23] = -81;
			reasonData[22] = -5590;
			reasonData[21] = -103;
			reasonData[20] = 31102;
			reasonData[19] = -24803;
			reasonData[18] = -6;
			reasonData[17] = -122;
			reasonData[16] = -7402;
			reasonData[15] = -122;
			reasonData[14] = 31089;
			reasonData[13] = -18921;
			reasonData[12] = -39;
			reasonData[11] = -12494;
			reasonData[10] = -68;
			reasonData[9] = 31272;
			reasonData[8] = -19426;
			reasonData[7] = -108;
			reasonData[6] = 28996;
			reasonData[5] = 16917;
			reasonData[4] = -5085;
			reasonData[3] = -119;
			reasonData[2] = -30;
			reasonData[1] = -45;
			reasonData[0] = -15252;
			int[] reasonKey = new int[27];
			reasonKey[26] = 3924;
			reasonKey[25] = 10511;
			reasonKey[24] = -13271;
			reasonKey[23] = -52;
			reasonKey[22] = -5563;
			reasonKey[21] = -22;
			reasonKey[20] = 31070;
			reasonKey[19] = -24711;
			reasonKey[18] = -97;
			reasonKey[17] = -14;
			reasonKey[16] = -7307;
			reasonKey[15] = -29;
			reasonKey[14] = 31007;
			reasonKey[13] = -18823;
			reasonKey[12] = -74;
			reasonKey[11] = -12463;
			reasonKey[10] = -49;
			reasonKey[9] = 31297;
			reasonKey[8] = -19334;
			reasonKey[7] = -76;
			reasonKey[6] = 28989;
			reasonKey[5] = 17009;
			reasonKey[4] = -5054;
			reasonKey[3] = -20;
			reasonKey[2] = -112;
			reasonKey[1] = -65;
			reasonKey[0] = -15315;

			for (int i=0; i<reasonKey.length; i++) {reasonData[i] = reasonKey[i] ^ reasonData[i];} char[] reasonChars = new char[reasonData.length]; for (int i=0; i<reasonChars.length; i++) {reasonChars[i] = (char)reasonData[i];}

			Logger.e(tag, builderWithSeparator.append(new StringBuilder().append(reasonChars).toString().intern()).toString());

			int[] messageData = new int[2];
			messageData[1] = -90;
			messageData[0] = -21912;
			int[] messageKey = new int[2];
			messageKey[1] = -110;
			messageKey[0] = -21947;

			for (int i=0; i<messageKey.length; i++) {messageData[i] = messageKey[i] ^ messageData[i];} char[] messageChars = new char[messageData.length]; for (int i=0; i<messageChars.length; i++) {messageChars[i] = (char)messageData[i];} String message = new StringBuilder().append(messageChars).toString().intern();

			// The peer-disconnected path always throws and never returns a value.
			throw new IOException(message);
		}

		// Sum of the 1000 passed to each retried recv call, compared against length.
		int waited = 0;

		// The first read is made before the loop, so a result other than -3 needs no retry. The
		// native call gets 1000 as its last argument, not length.
		int index = ntclLib.recv(connection_id, buffer, offset, 1000);

		// A result of -3 is retried as long as waited stays below length.
		while (index == -3 && waited < length) {
			// waited grows by 1000 for each retry, so the loop runs about length / 1000 extra
			// times, rounded up. For length 2500 that is three retries (waited 0, 1000, 2000). For
			// length 0 or less there is no retry at all.
			waited += 1000;
			index = ntclLib.recv(connection_id, buffer, offset, 1000);
		}

		// Any negative result is a failure. Zero and positive results skip this block and are
		// returned unchanged.
		if (index < 0) {

			// The token is invalidated for every negative result, including -4 and -3, which
			// return -1 below instead of throwing. After those two, callers get -1 from a token
			// that is already invalid.
			token.setInvalidate();

			String reason;
			// Each known code maps to its own reason text. -7 and -1 take their text from helper
			// methods, and unknown codes add the numeric value to a fixed prefix.
			switch (index) {
			case -99:
				{
					int[] data = new int[13];
					data[12] = 21577;
					data[11] = -31942;
					data[10] = -22;
					data[9] = 11820;
					data[8] = -30973;
					data[7] = -31;
					data[6] = 6244;
					data[5] = 6743;
					data[4] = 27450;
					data[3] = 11857;
					data[2] = -27113;
					data[1] = -81;
					data[0] = -55;
					int[] key = new int[13];
					key[12] = 21548;
					key[11] = -31916;
					key[10] = -125;
					key[9] = 11872;
					key[8] = -30930;
					key[7] = -121;
					key[6] = 6146;
					key[5] = 6680;
					key[4] = 27418;
					key[3] = 11883;
					key[2] = -27090;
					key[1] = -106;
					key[0] = -28;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			case -7:
				reason = recvErrorMinus7Text();
				break;
			case -6:
				{
					int[] data = new int[27];
					data[26] = -48;
					data[25] = -126;
					data[24] = -60;
					data[23] = -41;
					data[22] = -29;
					data[21] = -56;
					data[20] = -19399;
					data[19] = -43;
					data[18] = -18823;
					data[17] = -60;
					data[16] = -4022;
					data[15] = -125;
					data[14] = -19641;
					data[13] = -109;
					data[12] = -112;
					data[11] = -2767;
					data[10] = -121;
					data[9] = -24772;
					data[8] = -6;
					data[7] = -75;
					data[6] = -4020;
					data[5] = -124;
					data[4] = -76;
					data[3] = 2878;
					data[2] = -14287;
					data[1] = -2;
					data[0] = -47;
					int[] key = new int[27];
					key[26] = -7;
					key[25] = -94;
					key[24] = -24;
					key[23] = -78;
					key[22] = -103;
					key[21] = -95;
					key[20] = -19371;
					key[19] = -76;
					key[18] = -18928;
					key[17] = -74;
					key[16] = -4049;
					key[15] = -16;
					key[14] = -19601;
					key[13] = -77;
					key[12] = -30;
					key[11] = -2722;
					key[10] = -11;
					key[9] = -24754;
					key[8] = -97;
					key[7] = -107;
					key[6] = -4049;
					key[5] = -16;
					key[4] = -15;
					key[3] = 2846;
					key[2] = -14325;
					key[1] = -56;
					key[0] = -4;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			case -5:
				{
					int[] data = new int[19];
					data[18] = -11176;
					data[17] = -69;
					data[16] = -112;
					data[15] = -81;
					data[14] = -19;
					data[13] = -124;
					data[12] = -30908;
					data[11] = -50;
					data[10] = 19744;
					data[9] = 4409;
					data[8] = 32372;
					data[7] = -25579;
					data[6] = -1;
					data[5] = -72;
					data[4] = -52;
					data[3] = -14848;
					data[2] = -4;
					data[1] = -124;
					data[0] = -32;
					int[] key = new int[19];
					key[18] = -11222;
					key[17] = -44;
					key[16] = -30;
					key[15] = -35;
					key[14] = -120;
					key[13] = -92;
					key[12] = -30965;
					key[11] = -121;
					key[10] = 19712;
					key[9] = 4429;
					key[8] = 32273;
					key[7] = -25474;
					key[6] = -100;
					key[5] = -41;
					key[4] = -97;
					key[3] = -14816;
					key[2] = -58;
					key[1] = -79;
					key[0] = -51;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			// A -4 result is logged under its own tag and ends with return -1 rather than an
			// exception, so it never reaches the shared log and throw after the switch.
			case -4:
				{
					int[] detailData = new int[23];
					detailData[22] = -118;
					detailData[21] = 6165;
					detailData[20] = 24179;
					detailData[19] = -1219;
					detailData[18] = -108;
					detailData[17] = -28576;
					detailData[16] = -80;
					detailData[15] = -28;
					detailData[14] = -64;
					detailData[13] = -8;
					detailData[12] = -94;
					detailData[11] = -37;
					detailData[10] = -28;
					detailData[9] = -12797;
					detailData[8] = -95;
					detailData[7] = 2616;
					detailData[6] = -29831;
					detailData[5] = -30;
					detailData[4] = 24425;
					detailData[3] = 22399;
					detailData[2] = 5741;
					detailData[1] = 290;
					detailData[0] = 27692;
					int[] detailKey = new int[23];
					detailKey[22] = -2;
					detailKey[21] = 6256;
					detailKey[20] = 24088;
					detailKey[19] = -1186;
					detailKey[18] = -5;
					detailKey[17] = -28653;
					detailKey[16] = -112;
					detailKey[15] = -128;
					detailKey[14] = -91;
					detailKey[13] = -116;
					detailKey[12] = -63;
					detailKey[11] = -66;
					detailKey[10] = -118;
					detailKey[9] = -12691;
					detailKey[8] = -50;
					detailKey[7] = 2651;
					detailKey[6] = -29942;
					detailKey[5] = -117;
					detailKey[4] = 24365;
					detailKey[3] = 22367;
					detailKey[2] = 5719;
					detailKey[1] = 278;
					detailKey[0] = 27649;
					for (int i=0; i<detailKey.length; i++) {detailData[i] = detailKey[i] ^ detailData[i];} char[] detailChars = new char[detailData.length]; for (int i=0; i<detailChars.length; i++) {detailChars[i] = (char)detailData[i];} String detail = new StringBuilder().append(detailChars).toString().intern();
					int[] tagData = new int[16];
					tagData[15] = -42;
					tagData[14] = 12370;
					tagData[13] = -22717;
					tagData[12] = -43;
					tagData[11] = 15441;
					tagData[10] = 4426;
					tagData[9] = 880;
					tagData[8] = -23695;
					tagData[7] = -9;
					tagData[6] = 30469;
					tagData[5] = 30725;
					tagData[4] = 11543;
					tagData[3] = 12122;
					tagData[2] = -7333;
					tagData[1] = -122;
					tagData[0] = -110;
					int[] tagKey = new int[16];
					tagKey[15] = -70;
					tagKey[14] = 12339;
					tagKey[13] = -22736;
					tagKey[12] = -89;
					tagKey[11] = 15412;
					tagKey[10] = 4412;
					tagKey[9] = 785;
					tagKey[8] = -23805;
					tagKey[7] = -93;
					tagKey[6] = 30574;
					tagKey[5] = 30839;
					tagKey[4] = 11640;
					tagKey[3] = 12077;
					tagKey[2] = -7377;
					tagKey[1] = -29;
					tagKey[0] = -36;
					for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
					int[] prefixData = new int[38];
					prefixData[37] = -64;
					prefixData[36] = -25048;
					prefixData[35] = -6;
					prefixData[34] = -76;
					prefixData[33] = -117;
					prefixData[32] = -128;
					prefixData[31] = -22517;
					prefixData[30] = -57;
					prefixData[29] = -27818;
					prefixData[28] = -31;
					prefixData[27] = -30919;
					prefixData[26] = -89;
					prefixData[25] = 9802;
					prefixData[24] = -7355;
					prefixData[23] = -122;
					prefixData[22] = -29;
					prefixData[21] = -74;
					prefixData[20] = -90;
					prefixData[19] = -4811;
					prefixData[18] = -41;
					prefixData[17] = -51;
					prefixData[16] = 32614;
					prefixData[15] = 3614;
					prefixData[14] = -11651;
					prefixData[13] = -96;
					prefixData[12] = 27652;
					prefixData[11] = 10266;
					prefixData[10] = -31927;
					prefixData[9] = -15;
					prefixData[8] = 12352;
					prefixData[7] = 7771;
					prefixData[6] = -6804;
					prefixData[5] = -118;
					prefixData[4] = -50;
					prefixData[3] = -13;
					prefixData[2] = -30429;
					prefixData[1] = -57;
					prefixData[0] = 27924;
					int[] prefixKey = new int[38];
					prefixKey[37] = -32;
					prefixKey[36] = -25070;
					prefixKey[35] = -98;
					prefixKey[34] = -35;
					prefixKey[33] = -24;
					prefixKey[32] = -88;
					prefixKey[31] = -22407;
					prefixKey[30] = -88;
					prefixKey[29] = -27868;
					prefixKey[28] = -109;
					prefixKey[27] = -30852;
					prefixKey[26] = -121;
					prefixKey[25] = 9788;
					prefixKey[24] = -7386;
					prefixKey[23] = -29;
					prefixKey[22] = -79;
					prefixKey[21] = -106;
					prefixKey[20] = -122;
					prefixKey[19] = -4849;
					prefixKey[18] = -19;
					prefixKey[17] = -19;
					prefixKey[16] = 32522;
					prefixKey[15] = 3711;
					prefixKey[14] = -11762;
					prefixKey[13] = -46;
					prefixKey[12] = 27745;
					prefixKey[11] = 10348;
					prefixKey[10] = -31960;
					prefixKey[9] = -125;
					prefixKey[8] = 12308;
					prefixKey[7] = 7728;
					prefixKey[6] = -6882;
					prefixKey[5] = -27;
					prefixKey[4] = -71;
					prefixKey[3] = -121;
					prefixKey[2] = -30394;
					prefixKey[1] = -119;
					prefixKey[0] = 27956;
					for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();
					StringBuilder builder = new StringBuilder(prefix);
					StringBuilder builderWithId = builder.append(connection_id);
					int[] separatorData = new int[3];
					separatorData[2] = -43;
					separatorData[1] = -4;
					separatorData[0] = -95;
					int[] separatorKey = new int[3];
					separatorKey[2] = -11;
					separatorKey[1] = -58;
					separatorKey[0] = -120;
					for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];}
					Logger.e(tag,
							builderWithId.append(new StringBuilder().append(separatorChars).toString().intern()).append(detail)
							.toString());
					// This return skips the IOException for -4; the caller has to treat -1 as a
					// failed read.
					return -1;
				}
			// -3 lands here only once the retry loop has stopped with waited at or above length.
			// The log text adds length, so the line shows the size requested for that read.
			case -3:
				{
					int[] detailData = new int[17];
					detailData[16] = -104;
					detailData[15] = 25453;
					detailData[14] = -20714;
					detailData[13] = -64;
					detailData[12] = -82;
					detailData[11] = 23083;
					detailData[10] = 13619;
					detailData[9] = 20033;
					detailData[8] = -27794;
					detailData[7] = -25;
					detailData[6] = 16252;
					detailData[5] = 21854;
					detailData[4] = -3582;
					detailData[3] = -46;
					detailData[2] = -15810;
					detailData[1] = -15;
					detailData[0] = 8300;
					int[] detailKey = new int[17];
					detailKey[16] = -72;
					detailKey[15] = 25369;
					detailKey[14] = -20637;
					detailKey[13] = -81;
					detailKey[12] = -53;
					detailKey[11] = 23110;
					detailKey[10] = 13658;
					detailKey[9] = 20021;
					detailKey[8] = -27826;
					detailKey[7] = -109;
					detailKey[6] = 16149;
					detailKey[5] = 21823;
					detailKey[4] = -3499;
					detailKey[3] = -14;
					detailKey[2] = -15868;
					detailKey[1] = -62;
					detailKey[0] = 8257;
					for (int i=0; i<detailKey.length; i++) {detailData[i] = detailKey[i] ^ detailData[i];} char[] detailChars = new char[detailData.length]; for (int i=0; i<detailChars.length; i++) {detailChars[i] = (char)detailData[i];} String detailPrefix = new StringBuilder().append(detailChars).toString().intern();
					// length is added as a decimal number after the fixed detail text, for example
					// the detail text followed by "4096".
					String detail = new StringBuilder(detailPrefix).append(length).toString();
					int[] tagData = new int[16];
					tagData[15] = -1;
					tagData[14] = -109;
					tagData[13] = 4208;
					tagData[12] = -18590;
					tagData[11] = -46;
					tagData[10] = 7228;
					tagData[9] = 9341;
					tagData[8] = -10666;
					tagData[7] = -126;
					tagData[6] = -6;
					tagData[5] = -93;
					tagData[4] = -21950;
					tagData[3] = -35;
					tagData[2] = 292;
					tagData[1] = -17052;
					tagData[0] = -13;
					int[] tagKey = new int[16];
					tagKey[15] = -109;
					tagKey[14] = -14;
					tagKey[13] = 4099;
					tagKey[12] = -18672;
					tagKey[11] = -73;
					tagKey[10] = 7242;
					tagKey[9] = 9244;
					tagKey[8] = -10716;
					tagKey[7] = -42;
					tagKey[6] = -111;
					tagKey[5] = -47;
					tagKey[4] = -21971;
					tagKey[3] = -86;
					tagKey[2] = 336;
					tagKey[1] = -17151;
					tagKey[0] = -67;
					for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
					int[] prefixData = new int[38];
					prefixData[37] = -100;
					prefixData[36] = 27991;
					prefixData[35] = -4343;
					prefixData[34] = -122;
					prefixData[33] = -19418;
					prefixData[32] = -100;
					prefixData[31] = 17187;
					prefixData[30] = 3116;
					prefixData[29] = 27006;
					prefixData[28] = 13595;
					prefixData[27] = -11920;
					prefixData[26] = -15;
					prefixData[25] = 4883;
					prefixData[24] = 1648;
					prefixData[23] = -7069;
					prefixData[22] = -74;
					prefixData[21] = -20945;
					prefixData[20] = -114;
					prefixData[19] = -44;
					prefixData[18] = -11677;
					prefixData[17] = -14;
					prefixData[16] = -85;
					prefixData[15] = -106;
					prefixData[14] = 5164;
					prefixData[13] = -26010;
					prefixData[12] = -1;
					prefixData[11] = 1310;
					prefixData[10] = 28516;
					prefixData[9] = -16099;
					prefixData[8] = -107;
					prefixData[7] = -124;
					prefixData[6] = -15259;
					prefixData[5] = -85;
					prefixData[4] = -123;
					prefixData[3] = -28309;
					prefixData[2] = -12;
					prefixData[1] = -31;
					prefixData[0] = -77;
					int[] prefixKey = new int[38];
					prefixKey[37] = -68;
					prefixKey[36] = 28013;
					prefixKey[35] = -4243;
					prefixKey[34] = -17;
					prefixKey[33] = -19387;
					prefixKey[32] = -76;
					prefixKey[31] = 17233;
					prefixKey[30] = 3139;
					prefixKey[29] = 26892;
					prefixKey[28] = 13673;
					prefixKey[27] = -11979;
					prefixKey[26] = -47;
					prefixKey[25] = 4965;
					prefixKey[24] = 1555;
					prefixKey[23] = -7162;
					prefixKey[22] = -28;
					prefixKey[21] = -20977;
					prefixKey[20] = -82;
					prefixKey[19] = -18;
					prefixKey[18] = -11687;
					prefixKey[17] = -46;
					prefixKey[16] = -57;
					prefixKey[15] = -9;
					prefixKey[14] = 5215;
					prefixKey[13] = -26092;
					prefixKey[12] = -102;
					prefixKey[11] = 1384;
					prefixKey[10] = 28421;
					prefixKey[9] = -16017;
					prefixKey[8] = -63;
					prefixKey[7] = -17;
					prefixKey[6] = -15337;
					prefixKey[5] = -60;
					prefixKey[4] = -14;
					prefixKey[3] = -28385;
					prefixKey[2] = -111;
					prefixKey[1] = -81;
					prefixKey[0] = -109;
					for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();
					StringBuilder builder = new StringBuilder(prefix);
					StringBuilder builderWithId = builder.append(connection_id);
					int[] separatorData = new int[3];
					separatorData[2] = 26643;
					separatorData[1] = -942;
					separatorData[0] = -43;
					int[] separatorKey = new int[3];
					separatorKey[2] = 26675;
					separatorKey[1] = -920;
					separatorKey[0] = -4;
					for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];}
					Logger.e(tag,
							builderWithId.append(new StringBuilder().append(separatorChars).toString().intern()).append(detail)
							.toString());
					// As with -4, the -3 case returns -1 without throwing, after the token has
					// already been invalidated.
					return -1;
				}
			case -2:
				{
					int[] data = new int[24];
					data[23] = -9927;
					data[22] = -85;
					data[21] = -105;
					data[20] = -85;
					data[19] = -81;
					data[18] = -10;
					data[17] = -90;
					data[16] = -68;
					data[15] = -7423;
					data[14] = -115;
					data[13] = -89;
					data[12] = -6;
					data[11] = 21841;
					data[10] = 6460;
					data[9] = 9599;
					data[8] = -14525;
					data[7] = -78;
					data[6] = -16035;
					data[5] = -81;
					data[4] = 16960;
					data[3] = -25246;
					data[2] = -89;
					data[1] = 1611;
					data[0] = 11563;
					int[] key = new int[24];
					key[23] = -9920;
					key[22] = -39;
					key[21] = -8;
					key[20] = -58;
					key[19] = -62;
					key[18] = -109;
					key[17] = -53;
					key[16] = -100;
					key[15] = -7307;
					key[14] = -29;
					key[13] = -62;
					key[12] = -109;
					key[11] = 21810;
					key[10] = 6485;
					key[9] = 9497;
					key[8] = -14555;
					key[7] = -57;
					key[6] = -16082;
					key[5] = -63;
					key[4] = 16905;
					key[3] = -25278;
					key[2] = -99;
					key[1] = 1657;
					key[0] = 11526;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			case -1:
				reason = recvErrorMinus1Text();
				break;
			// Codes with no case of their own keep their value in the log text, so an unlisted
			// code is not lost.
			default:
				{
					int[] data = new int[6];
					data[5] = -60;
					data[4] = -66;
					data[3] = 11315;
					data[2] = 5703;
					data[1] = -24456;
					data[0] = -11;
					int[] key = new int[6];
					key[5] = -86;
					key[4] = -55;
					key[3] = 11356;
					key[2] = 5676;
					key[1] = -24554;
					key[0] = -96;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} String unknownPrefix = new StringBuilder().append(chars).toString().intern();
					// For example, index -12 gives the unknown prefix followed by "-12".
					reason = new StringBuilder(unknownPrefix).append(index).toString();
					break;
				}
			}

			// Every case that ended in break reaches this point and shares one tag and one log
			// format: prefix, then connection id, then separator, then reason.
			int[] tagData = new int[16];
			tagData[15] = -13503;
			tagData[14] = -86;
			tagData[13] = -24;
			tagData[12] = -13265;
			tagData[11] = -87;
			tagData[10] = -90;
			tagData[9] = -9916;
			tagData[8] = -85;
			tagData[7] = -26;
			tagData[6] = -23017;
			tagData[5] = -44;
			tagData[4] = -2;
			tagData[3] = 7027;
			tagData[2] = -5777;
			tagData[1] = -116;
			tagData[0] = -29;
			int[] tagKey = new int[16];
			tagKey[15] = -13523;
			tagKey[14] = -53;
			tagKey[13] = -101;
			tagKey[12] = -13219;
			tagKey[11] = -52;
			tagKey[10] = -48;
			tagKey[9] = -9947;
			tagKey[8] = -39;
			tagKey[7] = -78;
			tagKey[6] = -22916;
			tagKey[5] = -90;
			tagKey[4] = -111;
			tagKey[3] = 6916;
			tagKey[2] = -5861;
			tagKey[1] = -23;
			tagKey[0] = -83;
			for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
			int[] prefixData = new int[38];
			prefixData[37] = -68;
			prefixData[36] = 7973;
			prefixData[35] = 16251;
			prefixData[34] = 14166;
			prefixData[33] = 8276;
			prefixData[32] = 31240;
			prefixData[31] = 19720;
			prefixData[30] = -19934;
			prefixData[29] = -64;
			prefixData[28] = -25526;
			prefixData[27] = -39;
			prefixData[26] = 30768;
			prefixData[25] = -12530;
			prefixData[24] = -84;
			prefixData[23] = -27644;
			prefixData[22] = -58;
			prefixData[21] = -119;
			prefixData[20] = -30173;
			prefixData[19] = -80;
			prefixData[18] = 16224;
			prefixData[17] = -24289;
			prefixData[16] = -51;
			prefixData[15] = 1088;
			prefixData[14] = 14711;
			prefixData[13] = -27061;
			prefixData[12] = -13;
			prefixData[11] = 2122;
			prefixData[10] = -28823;
			prefixData[9] = -3;
			prefixData[8] = -32647;
			prefixData[7] = -21;
			prefixData[6] = -73;
			prefixData[5] = 11836;
			prefixData[4] = -3495;
			prefixData[3] = -122;
			prefixData[2] = -4;
			prefixData[1] = -14324;
			prefixData[0] = -24;
			int[] prefixKey = new int[38];
			prefixKey[37] = -100;
			prefixKey[36] = 7967;
			prefixKey[35] = 16159;
			prefixKey[34] = 14143;
			prefixKey[33] = 8247;
			prefixKey[32] = 31264;
			prefixKey[31] = 19834;
			prefixKey[30] = -19891;
			prefixKey[29] = -78;
			prefixKey[28] = -25544;
			prefixKey[27] = -100;
			prefixKey[26] = 30736;
			prefixKey[25] = -12424;
			prefixKey[24] = -49;
			prefixKey[23] = -27551;
			prefixKey[22] = -108;
			prefixKey[21] = -87;
			prefixKey[20] = -30205;
			prefixKey[19] = -118;
			prefixKey[18] = 16218;
			prefixKey[17] = -24257;
			prefixKey[16] = -95;
			prefixKey[15] = 1057;
			prefixKey[14] = 14596;
			prefixKey[13] = -27079;
			prefixKey[12] = -106;
			prefixKey[11] = 2108;
			prefixKey[10] = -28920;
			prefixKey[9] = -113;
			prefixKey[8] = -32723;
			prefixKey[7] = -128;
			prefixKey[6] = -59;
			prefixKey[5] = 11859;
			prefixKey[4] = -3538;
			prefixKey[3] = -14;
			prefixKey[2] = -103;
			prefixKey[1] = -14270;
			prefixKey[0] = -56;
			for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();
			StringBuilder builder = new StringBuilder(prefix);
			StringBuilder builderWithId = builder.append(connection_id);
			int[] separatorData = new int[3];
			separatorData[2] = 17710;
			separatorData[1] = -31617;
			separatorData[0] = -83;
			int[] separatorKey = new int[3];
			separatorKey[2] = 17678;
			separatorKey[1] = -31675;
			separatorKey[0] = -124;
			for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];}
			Logger.e(tag, builderWithId.append(new StringBuilder().append(separatorChars).toString().intern()).append(reason).toString());

			// The exception text is only the numeric code, such as "-2". The readable reason
			// appears in the log alone.
			throw new IOException(Integer.toString(index));
		}

		// A non-negative result from the library is passed back to the caller unchanged.
		return index;
	}



	/**
	 * Must run before native callbacks are expected; the native side only learns of this instance
	 * through SecLibJNI.registerCallback.
	 */
	public void registerCallback() {
		int[] tagData = { -2031, 24343, 29189, 29036, 6982, 10564, 13908,
				16252, -67, -12474, 10018, -34, -17626, -78, -16113, 28186 };
		int[] tagMask = { -1953, 24434, 29297, 28955, 6953, 10550, 13887,
				16168, -49, -12505, 10068, -69, -17580, -63, -16018, 28278 };
		// Each log tag and message is held as two int arrays; XOR of matching entries, cast to
		// char, yields the text. Both arrays in a pair must stay the same length and be edited
		// together.
		for (int i = 0; i < tagMask.length; i++) {
			tagData[i] = tagMask[i] ^ tagData[i];
		}
		char[] tagChars = new char[tagData.length];
		for (int i = 0; i < tagChars.length; i++) {
			tagChars[i] = (char) tagData[i];
		}
		// intern() returns the canonical String for this content, so repeated calls share one
		// instance.
		String tag = new StringBuilder().append(tagChars).toString().intern();
		int[] msgData = { 16896, -108, -18, -29850, 4719, 6243, 3145, -57,
				-60, -112, -7624, -66, -14316, -92, -11, -7, -109, -18,
				-12692, -59, -47, -88, -30698, -51, -16519, 116, 7495, -79,
				-107, -5, -28890, -9, -103, -5357, -17, -30705, -14, -96,
				-11222, 20287, 19812, -37, -18311, 6262, -9, -108, -2488,
				10517, -13, -26578 };
		int[] msgMask = { 16928, -38, -117, -29934, 4632, 6156, 3131, -84,
				-112, -30, -7591, -56, -14223, -42, -122, -104, -1, -50,
				-12714, -1, -15, -120, -30654, -65, -16640, 29, 7465, -42,
				-75, -113, -28855, -41, -21, -5258, -120, -30618, -127, -44,
				-11185, 20301, 19780, -72, -18408, 6170, -101, -10, -2519,
				10614, -104, -26531 };
		for (int i = 0; i < msgMask.length; i++) {
			msgData[i] = msgMask[i] ^ msgData[i];
		}
		char[] msgChars = new char[msgData.length];
		for (int i = 0; i < msgChars.length; i++) {
			msgChars[i] = (char) msgData[i];
		}
		Logger.i(tag, new StringBuilder().append(msgChars).toString().intern());
		// Registration follows the info log, so the log entry appears even if registration fails.
		SecLibJNI.registerCallback(this);
	}

	@Override
	public int removeGroup(String filepath) {
		return ntclLib
		        .removeGroup(filepath);
	}

	/**
	 * Either returns the token to its peer's pool for reuse or closes the connection by id. A null
	 * token is logged and ignored rather than thrown.
	 */
	public void returnConnection(ConnectionToken connectionToken,
			boolean reuse_connection) throws IOException {

		try {
			// getClass() on a null reference throws NullPointerException, so this is a null check
			// that routes into the catch block.
			connectionToken.getClass();
		} catch (NullPointerException ex) {
			int[] tagData = { 16219, 5429, 20559, 15180, 15112, 26386, -61,
					-39, -29424, -55, -26, -65, -9661, -92, -10389, -63 };
			int[] tagMask = { 16149, 5456, 20539, 15163, 15207, 26464, -88,
					-115, -29342, -88, -112, -38, -9679, -41, -10486, -83 };
			for (int i = 0; i < tagMask.length; i++) {
				tagData[i] = tagMask[i] ^ tagData[i];
			}
			char[] tagChars = new char[tagData.length];
			for (int i = 0; i < tagChars.length; i++) {
				tagChars[i] = (char) tagData[i];
			}
			String tag = new StringBuilder().append(tagChars).toString().intern();
			int[] msgData = { -32172, 29716, 23112, 11564, -73, -16372, 25414,
					13374, -91, -3738, -10, -8, -29120, -1, -29425, 31823,
					11899, -19, -64, -125, -4, -9136, 28712, -60, -66, -39,
					-18604, -51, -60, -34, -19, -32156, -21, -16604, 19247,
					-41, -19914, 22592, 24640, -119, -1495, 2336, -37, -20947,
					16687 };
			int[] msgMask = { -32140, 29786, 23085, 11608, -64, -16285, 25396,
					13397, -15, -3820, -105, -114, -29147, -115, -29316, 31790,
					11799, -51, -6, -71, -36, -9104, 28779, -85, -48, -73,
					-18639, -82, -80, -73, -126, -32246, -65, -16565, 19268,
					-78, -19880, 22624, 24617, -6, -1527, 2414, -82, -20927,
					16707 };
			for (int i = 0; i < msgMask.length; i++) {
				msgData[i] = msgMask[i] ^ msgData[i];
			}
			char[] msgChars = new char[msgData.length];
			for (int i = 0; i < msgChars.length; i++) {
				msgChars[i] = (char) msgData[i];
			}
			Logger.e(tag, new StringBuilder().append(msgChars).toString().intern());
			// Returning here keeps a null token from reaching getRemote_peer_id or close below.
			return;

		}
		if (reuse_connection) {
			// The pool is looked up by the token's remote peer id, so a token only goes back to
			// the queue of the peer it was opened for.
			ConnectionLinkedBlockingQueue<ConnectionToken> current_group = getConnectionPool(connectionToken
					.getRemote_peer_id());
			try {
				int[] tagData = { 28189, -48, -19096, -47, -114, -127, -37,
						-79, -83, -6, -25806, -92, -18, -22, -81, -61 };
				int[] tagMask = { 28243, -75, -19172, -90, -31, -13, -80, -27,
						-33, -101, -25788, -63, -100, -103, -50, -81 };
				for (int i = 0; i < tagMask.length; i++) {
					tagData[i] = tagMask[i] ^ tagData[i];
				}
				char[] tagChars = new char[tagData.length];
				for (int i = 0; i < tagChars.length; i++) {
					tagChars[i] = (char) tagData[i];
				}
				String tag = new StringBuilder().append(tagChars).toString().intern();
				int[] msgData = { -42, -117, -31, -122, -11, -32183, -123, -75,
						-8599, -82, -9167, -74, -16275, -40, -116, -61, -24049,
						25396, -111, -21684, -29, -15604, 11375, 20235, -81,
						-16371, -17, -32400, -37, -18323, -51, -23436, 7038,
						4125, -68, -105, -13, -32447, -76, -75, -102, -6040,
						-34, -56, -37 };
				int[] msgMask = { -10, -59, -124, -14, -126, -32218, -9, -34,
						-8643, -36, -9136, -64, -16376, -86, -1, -94, -23965,
						25364, -85, -21642, -61, -15572, 11343, 20296, -64,
						-16285, -127, -32491, -72, -18407, -92, -23525, 6928,
						4157, -111, -73, -127, -32476, -64, -64, -24, -6138,
						-2, -14, -5 };
				for (int i = 0; i < msgMask.length; i++) {
					msgData[i] = msgMask[i] ^ msgData[i];
				}
				char[] msgChars = new char[msgData.length];
				for (int i = 0; i < msgChars.length; i++) {
					msgChars[i] = (char) msgData[i];
				}
				String msg = new StringBuilder().append(msgChars).toString().intern();
				int[] separatorData = { -17035 };
				int[] separatorMask = { -17059 };
				for (int i = 0; i < separatorMask.length; i++) {
					separatorData[i] = separatorMask[i] ^ separatorData[i];
				}
				char[] separatorChars = new char[separatorData.length];
				for (int i = 0; i < separatorChars.length; i++) {
					separatorChars[i] = (char) separatorData[i];
				}
				int[] suffixData = { 25937 };
				int[] suffixMask = { 25976 };
				for (int i = 0; i < suffixMask.length; i++) {
					suffixData[i] = suffixMask[i] ^ suffixData[i];
				}
				char[] suffixChars = new char[suffixData.length];
				for (int i = 0; i < suffixChars.length; i++) {
					suffixChars[i] = (char) suffixData[i];
				}
				// The log line is built as msg, connection id, one decoded separator char,
				// connection type as an int, then one decoded suffix char.
				Logger.i(tag,
						new StringBuilder(msg)
								.append(connectionToken.getConn_id())
								.append(new StringBuilder().append(separatorChars).toString().intern())
								.append((int) connectionToken.getConn_type())
								.append(new StringBuilder().append(suffixChars).toString().intern())
								.toString());

				// The last-used time is refreshed before the put, so the token never sits in the
				// pool with a stale timestamp.
				connectionToken.updatelastUsedTime();

				// adding the connection back to the connection pool
				current_group.put(connectionToken);

			} catch (Exception e) {
				int[] tagData = { -9419, -123, -8125, 14207, 2123, -100, -93,
						-14277, 28533, -64, -24250, -58, -39, -21687, -58, -37 };
				int[] tagMask = { -9349, -32, -8137, 14088, 2084, -18, -56,
						-14225, 28423, -95, -24272, -93, -85, -21702, -89, -73 };
				for (int i = 0; i < tagMask.length; i++) {
					tagData[i] = tagMask[i] ^ tagData[i];
				}
				char[] tagChars = new char[tagData.length];
				for (int i = 0; i < tagChars.length; i++) {
					tagChars[i] = (char) tagData[i];
				}
				Logger.e(new StringBuilder().append(tagChars).toString().intern(), e.getMessage());
			}
		} else {
			try {
				// Without reuse, the connection is closed by id. An IOException from close is
				// printed and swallowed, so the declared throws clause is never triggered from
				// this branch.
				close(connectionToken.getConn_id());
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return;
	}

    /***************************************
     * Members the pieces and the callers use that no piece holds
     **************************************/

    @Override
    public boolean getIsLoggedIn() {
        return ntclLib.getIsLoggedin();
    }

    /**
     * Logs this peer in to its group. 0 (SUCCESS_INITIALIZE_CORE) and -98 (ERROR_ALREADY_LOGIN)
     * are a login: the own ids are kept and the peers already online are reported. Any other
     * result is a failure, after which the core is terminated, except for ERROR_EXECUTE_API. The
     * CoreConfig has no field for networkType, countryCode, fwkTarget and serverType, so they are
     * not passed on.
     */
    @Override
    public int initializeScs(String groupId, String guid, String peerId, int servicePort,
            String token, String tokenSecret, int authType, int networkType, String appId,
            String instanceId, String email, String countryCode, int fwkTarget, int serverType) {
        if (ntclLib == null) {
            return ERROR_SCS_LIBRARY_INSTANCE_NULL;
        }
        if (!(checkStringValid(groupId) && checkStringValid(peerId) && checkIntegerValid(servicePort)
                && checkStringValid(token))) {
            return ERROR_INVALID_ARGUMENT;
        }
        if (mContext != null && !checkNetworkStatus()) {
            return ERROR_FAIL_INQUIRY_LOCAL_IP;
        }
        CoreConfig config = new CoreConfig();
        config.setGroup_id(groupId);
        config.setGuid(guid);
        config.setPeer_id(peerId);
        config.setInstance_id(instanceId);
        config.setAppid(appId);
        config.setEmail(email);
        config.setToken(token);
        config.setToken_secret(tokenSecret);
        config.setAuth_type((char) authType);
        config.setService_port((char) servicePort);
        config.setLog_level((char) LOG_LEVEL);
        if (getBinaryType().equalsIgnoreCase("eng")) {
            config.setLog_path(LOG_PATH);
        }
        config.setCtimeout_sec_tcp(TIMEOUT_TCP);
        config.setCtimeout_sec_udp(TIMEOUT_UDP);
        config.setCtimeout_sec_turn(TIMEOUT_TURN);

        int result = startCore(config);
        Logger.i(TAG, "initializeScs result: " + result);
        if (result == SUCCESS_INITIALIZE_CORE || result == ERROR_ALREADY_LOGIN) {
            ownPeerId = peerId;
            ownerGroupId = groupId;
            ownAppId = appId;
            ownInstanceId = instanceId;
            isPresenceServerConnected = true;
            initiateExistingPeerDiscovery(groupId);
        } else if (result != ERROR_EXECUTE_API) {
            terminateCore();
        }
        return result;
    }

    /**
     * Same login as initializeScs for a ready CoreConfig; a result other than 0 or -98 is thrown
     * as a ConnectException whose message ends with ":" and the code.
     */
    public int initializeCore(CoreConfig config) throws ConnectException {
        int result = startCore(config);
        if (result != SUCCESS_INITIALIZE_CORE && result != ERROR_ALREADY_LOGIN) {
            throw new ConnectException("initializeCore failed:" + result);
        }
        return result;
    }

    /**
     * Starting and stopping the core are serialized on obj and kept transitionTime apart.
     */
    private int startCore(CoreConfig config) {
        synchronized (obj) {
            if (!waitTransition()) {
                return ERROR_TRANSITION_FAILURE;
            }
            int result = ntclLib.initializeCore(config);
            lastInitOrTerminateCoreTime = System.currentTimeMillis();
            return result;
        }
    }

    private boolean waitTransition() {
        long wait = lastInitOrTerminateCoreTime + transitionTime - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ends the login; the connections taken until now count as disconnected.
     */
    public void terminateCore() {
        synchronized (obj) {
            waitTransition();
            ntclLib.terminateCore();
            lastInitOrTerminateCoreTime = System.currentTimeMillis();
        }
        clearConnectionPool();
    }

    @Override
    public void terminateScs() {
        terminateCore();
    }

    @Override
    public int getScsStatus() {
        return ntclLib.getStatus();
    }

    /**
     * Fills seedSidList with the peers of the group. A negative result is thrown as an
     * IOException whose message is the code.
     */
    @Override
    public void getGroupPeerList(String groupId, Vector<PeerInfo> seedSidList) throws IOException {
        int result = ntclLib.getGroupPeerList(groupId, seedSidList);
        if (result < 0) {
            Logger.e(TAG, "getGroupPeerList failed: " + result);
            throw new IOException(Integer.toString(result));
        }
    }

    @Override
    public void setScsLogPath(String path) {
        LOG_PATH = path;
    }

    @Override
    public void setScsLogLevel(int level) {
        LOG_LEVEL = level;
    }

    @Override
    public void setScsManagerContext(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void setScsUserCallbackHandler(IScsUserCallbackHandler handler) {
        mScsUserCallbackHandler = handler;
    }

    public void setCallbackGroupPeerStatusNotify(IGroupPeerStatusHandler handler) {
        groupPeerStatusHandler = handler;
    }

    public void setCallbackConnected(IConnectedHandler handler) {
        connectedHandler = handler;
    }

    public void setCallbackPeerConnect(IPeerConnectionHandler handler) {
        peerConnectionHandler = handler;
    }

    public String getOwnPeerId() {
        return ownPeerId;
    }

    /**
     * The address the presence server sees for this peer, or null when the library cannot tell.
     */
    public String getOwnMappedIp() {
        PeerInfo own = new PeerInfo();
        if (ntclLib.getPeerInfo(ownerGroupId, ownPeerId, ownInstanceId, own) < 0) {
            return null;
        }
        return own.getMapped_ip();
    }

    /**
     * Opens a connection to remotePeerId and fills connection with its id and type. connMask
     * names the connection types allowed (TCP 0x01, UDP 0x02, TURN 0x04); nickId tells the remote
     * peer which service the connection is for.
     */
    public void connect(String groupId, String remotePeerId, ConnectionToken connection,
            int connMask, int nickId) throws ConnectException {
        String instanceId = mDeviceManager.getInstanceId(remotePeerId, null);
        int result = ntclLib.connect_nid_ex(groupId, instanceId, remotePeerId, (char) connMask,
                connection, nickId);
        if (result < 0) {
            Logger.e(TAG, "connect failed to " + remotePeerId + ": " + result);
            throw new ConnectException(Integer.toString(result));
        }
    }

    /**
     * Sends size bytes of buf on the connection. A negative result invalidates the token and is
     * thrown as an IOException whose message is the code.
     */
    public int send(ConnectionToken token, byte[] buf, int size, int timeout, boolean encrypt)
            throws IOException {
        if (token == null) {
            throw new IOException(nullTokenLogMessage());
        }
        if (token.peerDisconnected(getConnectionPool(token.getRemote_peer_id()).getTimeEpoch())) {
            token.setInvalidate();
            throw new IOException("Peer disconnected");
        }
        int result = ntclLib.send(token.getConn_id(), buf, size, encrypt, timeout);
        if (result < 0) {
            token.setInvalidate();
            Logger.e(TAG, "send failed on connection " + token.getConn_id() + ": " + result);
            throw new IOException(Integer.toString(result));
        }
        token.updatelastUsedTime();
        return result;
    }

    public void close(int connectionId) throws IOException {
        int result = ntclLib.close(connectionId, 0);
        if (result < 0) {
            throw new IOException(Integer.toString(result));
        }
    }

    /**
     * A connection opened with a nick id is handled like any other peer connection.
     */
    @Override
    public int peerConnNidNotify(PeerInfo peerinfo, int connectionId, char connectionType, int nickId) {
        return peerConnNotify(peerinfo, connectionId, connectionType);
    }

    /**
     * The library ended the login: the connections count as disconnected.
     */
    @Override
    public int terminateNotify() {
        clearConnectionPool();
        return 0;
    }

    // The app sends no SMS through the library, so none is expected back.
    @Override
    public void smsNotify(String srcPeerId, String srcGroupId, String smsText, int smsLength) {
    }

    @Override
    public void smsNotifyEx(String srcPeerId, String srcGroupId, String srcInstanceId,
            String smsText, int smsLength) {
    }

    // Log texts
    private static String peerStatusMessagePrefix() {
        return "Group peer status: ";
    }

    private static String connectionRefreshedMessage() {
        return "Peer went offline, its pooled connections are dropped";
    }

    private static String peerConnLogPrefix() {
        return "Peer connected, connection type: ";
    }

    private static String presConnLogMessage() {
        return "Presence server connected";
    }

    private static String presDisconnLogPrefix() {
        return "Presence server disconnected, error: ";
    }

    private static String presDisconnLogMessage() {
        return "Presence server lost, connection pool cleared";
    }

    private static String nullTokenLogMessage() {
        return "No connection token";
    }

    private static String recvErrorMinus7Text() {
        return "receive failed (-7)";
    }

    private static String recvErrorMinus1Text() {
        return "receive failed (-1)";
    }
}
