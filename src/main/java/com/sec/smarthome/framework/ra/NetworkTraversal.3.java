package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.SecLibCallbacks;
import java.util.HashMap;

/**
 * Thread-safe singleton implementation
 * 
 */
public class NetworkTraversal implements SecLibCallbacks, IScsManager {

    private static NetworkTraversal instance;
    /**
     * Maps each giid to its own pool of ConnectionToken objects. It is read and written only
     * inside getConnectionPool, which is synchronized.
     */
    private HashMap<String, ConnectionLinkedBlockingQueue<ConnectionToken>> connectionMap;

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
}
