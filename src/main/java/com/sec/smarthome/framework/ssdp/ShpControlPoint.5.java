package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;

import com.sec.smarthome.framework.common.Logger;

public class ShpControlPoint extends BroadcastReceiver {


    public class ShpDevice extends ShpHeader {

        // Decodes an XOR-obfuscated string.
        public static String buildXorText() {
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

            // The key array and the encoded array always have the same length (67), so indexing by
            // key.length covers every element of both; if one array were resized without the
            // other, the loop would either skip trailing values or throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < key.length; ++i) {
                // XOR is its own inverse, so applying the key a second time to the decoded value
                // would give back the stored value; swapping the operand order here changes
                // nothing.
                xorText[i] = key[i] ^ xorText[i];
            }
            char[] val = new char[xorText.length];
            for (int i = 0; i < val.length; ++i) {
                // The cast keeps only the low 16 bits of each int, so the negative values in both
                // arrays only matter through those bits. The XOR result of each pair must fit one
                // UTF-16 code unit for the text to come out as intended.
                val[i] = (char) xorText[i];
            }

            // intern() returns the canonical pooled instance, so repeated calls hand back the same
            // String object. Comparing the result by identity would hold between calls, but
            // equals() is still the portable comparison.
            return new StringBuilder().append(val).toString().intern();
        }

        /**
         * Writes a fixed sequence of debug lines through Logger.d, each made of a decoded label
         * and a field value of this device. The calls run in a fixed order, so the log lines
         * always appear in the same order.
         */
        public void trace() {
            // Each block below follows the same pattern: a 15-element encoded array, a 15-element
            // key, an element-wise XOR, and a narrowing cast to char. All fifteen-element pairs
            // must stay the same length for the loops to cover every slot.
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
            // This first call uses the decoded text as the first argument and the result of
            // decodeTextB() as the second, unlike later calls where the second argument is a
            // device field.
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

            // This decoded value is held in a local and passed as the first argument of the next
            // Logger.d call. It is decoded before the second array pair below, so it is ready when
            // that call runs.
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

            // buildXorText() decodes its 67-element arrays afresh on every call, so each trace()
            // call repeats that work.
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

            // usn is passed straight to the logger; any null check on it depends on how Logger.d
            // handles it.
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
}
