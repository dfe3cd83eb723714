package com.sec.smarthome.framework.ra;
import com.solvalor.seclib.SecLibCallbacks;

/**
 * Holds static methods that each rebuild one fixed string from two same-length int tables. None of
 * them reads or writes instance state, so each result is the same on every call.
 */
public class NetworkTraversal implements SecLibCallbacks, IScsManager {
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
     * This method alone has no "2" suffix, but its behaviour is identical.
     */
    public static String decodeXorStringF() {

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
}
