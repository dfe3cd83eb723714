package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.SecLibCallbacks;

// Static helpers that each rebuild a string from two integer tables, combine them
// with XOR, and return the result as an interned String.
public class NetworkTraversal implements SecLibCallbacks, IScsManager {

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

}
