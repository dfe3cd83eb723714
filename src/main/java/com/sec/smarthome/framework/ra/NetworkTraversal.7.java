package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.SecLibCallbacks;

/**
 * Holds string builders that each rebuild fixed text from two equal-length int tables at call
 * time; the class declares SecLibCallbacks and IScsManager, but none of their members appear in
 * this code.
 */
public class NetworkTraversal implements SecLibCallbacks, IScsManager {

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
}
