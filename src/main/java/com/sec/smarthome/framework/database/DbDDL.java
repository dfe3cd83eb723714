/*
 * Holds a version number and three strings that are rebuilt when the class is initialized, each by
 * XORing two parallel int arrays position by position and turning each result into a char. The
 * static block fills DATABASE_NAME first. The two field initializers then call the two public
 * decode methods in the order they appear, so all values are ready before outside code can read
 * them. The decode methods use only local arrays, so they can also be called again later and
 * return an equal string each time.
 */
package com.sec.smarthome.framework.database;

public class DbDDL {
	
	
	/********************* Database **********************/
	public static final int DATABASE_VERSION = 1;
	/**
	 * Public and not final: it holds null until the static block below finishes, and any code may
	 * reassign it afterwards.
	 */
	public static String DATABASE_NAME;
	static {
		//Database Name
		int[] ints = new int[12];
		ints[0] = -24;
		ints[1] = -25764;
		ints[2] = -35;
		ints[3] = -17297;
		ints[4] = 7527;
		ints[5] = -67;
		ints[6] = -10931;
		ints[7] = 8811;
		ints[8] = 1549;
		ints[9] = -63;
		ints[10] = -4267;
		ints[11] = -38;


		// Must be at least as long as ints, since the loop indexes key with every i below
		// ints.length. A shorter key would throw during class initialization, surfacing as
		// ExceptionInInitializerError and leaving the whole class unusable.
		int[] key = new int[12];
		key[0] = -101;
		key[1] = -25807;
		key[2] = -68;
		key[3] = -17379;
		key[4] = 7443;
		key[5] = -43;
		key[6] = -10974;
		key[7] = 8710;
		key[8] = 1640;
		key[9] = -17;
		key[10] = -4303;
		key[11] = -72;

		char[] dbNameCh = new char[ints.length];
		for(int i = 0; i < dbNameCh.length; i++) {
			// XOR of two ints, then the cast keeps only the low 16 bits. For example, -66 ^ -1
			// gives 65, which becomes 'A'. Two negative values always XOR to a non-negative
			// number, while a negative result such as -1 would turn into char 65535.
			dbNameCh[i] = (char)(ints[i] ^ key[i]);
		}

		// Builds the same text as new String(dbNameCh); intern() returns the pooled instance, so
		// the name is reference-equal to any identical interned string.
		DATABASE_NAME = new StringBuilder().append(dbNameCh).toString().intern();
	}

	/**
	 * Static initializers run in textual order after the block above, so this decode call runs
	 * before the one on the next field.
	 */
	public static String CREATE_TABLE_DEVICE = decodeDeviceTableSql();
	
	
	public static String CREATE_TABLE_USER_INFO = decodeUserInfoTableSql();
	
	// Reverses the XOR masking of the stored statement
	public static String decodeUserInfoTableSql() {
		int[] ints = new int[90];
		ints[0] = -89;
		ints[1] = -7078;
		ints[2] = -94;
		ints[3] = -117;
		ints[4] = -114;
		ints[5] = -9630;
		ints[6] = 10023;
		ints[7] = 1898;
		ints[8] = 15981;
		ints[9] = 11363;
		ints[10] = -107;
		ints[11] = -121;
		ints[12] = -8;
		ints[13] = -81;
		ints[14] = -6613;
		ints[15] = -106;
		ints[16] = -83;
		ints[17] = -7350;
		ints[18] = 1292;
		ints[19] = 22633;
		ints[20] = -51;
		ints[21] = -47;
		ints[22] = -2;
		ints[23] = -18581;
		ints[24] = 14444;
		ints[25] = -13;
		ints[26] = -103;
		ints[27] = -123;
		ints[28] = -14790;
		ints[29] = -35;
		ints[30] = -73;
		ints[31] = -125;
		ints[32] = -5591;
		ints[33] = 18266;
		ints[34] = 15635;
		ints[35] = -90;
		ints[36] = -49;
		ints[37] = -48;
		ints[38] = -24012;
		ints[39] = 32118;
		ints[40] = 6148;
		ints[41] = -19;
		ints[42] = -52;
		ints[43] = -96;
		ints[44] = -13967;
		ints[45] = -48;
		ints[46] = -125;
		ints[47] = -13724;
		ints[48] = 10826;
		ints[49] = -45;
		ints[50] = -27066;
		ints[51] = 296;
		ints[52] = 28029;
		ints[53] = -20;
		ints[54] = -13279;
		ints[55] = -27;
		ints[56] = -18651;
		ints[57] = 27755;
		ints[58] = -110;
		ints[59] = -110;
		ints[60] = -75;
		ints[61] = -123;
		ints[62] = -62;
		ints[63] = -30406;
		ints[64] = -34;
		ints[65] = -30959;
		ints[66] = -25;
		ints[67] = -11;
		ints[68] = -31229;
		ints[69] = 26112;
		ints[70] = 29213;
		ints[71] = 16968;
		ints[72] = 8549;
		ints[73] = -101;
		ints[74] = -56;
		ints[75] = -25492;
		ints[76] = 10611;
		ints[77] = 11012;
		ints[78] = 20554;
		ints[79] = 26119;
		ints[80] = -111;
		ints[81] = -92;
		ints[82] = -14064;
		ints[83] = -22;
		ints[84] = -13756;
		ints[85] = -106;
		ints[86] = -79;
		ints[87] = -5784;
		ints[88] = -27;
		ints[89] = -13185;
		// The mask holds 90 entries, matching ints. The loop length comes from ints, so removing a
		// mask entry would throw during class initialization, because this method runs from a
		// static field initializer.
		int[] mask = new int[90];
		mask[0] = -28;
		mask[1] = -7160;
		mask[2] = -25;
		mask[3] = -54;
		mask[4] = -38;
		mask[5] = -9689;
		mask[6] = 9991;
		mask[7] = 1854;
		mask[8] = 15916;
		mask[9] = 11297;
		mask[10] = -39;
		mask[11] = -62;
		mask[12] = -40;
		mask[13] = -26;
		mask[14] = -6547;
		mask[15] = -74;
		mask[16] = -29;
		mask[17] = -7419;
		mask[18] = 1368;
		mask[19] = 22601;
		mask[20] = -120;
		mask[21] = -119;
		mask[22] = -73;
		mask[23] = -18632;
		mask[24] = 14392;
		mask[25] = -96;
		mask[26] = -71;
		mask[27] = -58;
		mask[28] = -14766;
		mask[29] = -68;
		mask[30] = -61;
		mask[31] = -22;
		mask[32] = -5561;
		mask[33] = 18237;
		mask[34] = 15686;
		mask[35] = -43;
		mask[36] = -86;
		mask[37] = -94;
		mask[38] = -23939;
		mask[39] = 32024;
		mask[40] = 6242;
		mask[41] = -126;
		mask[42] = -28;
		mask[43] = -55;
		mask[44] = -14059;
		mask[45] = -16;
		mask[46] = -54;
		mask[47] = -13782;
		mask[48] = 10782;
		mask[49] = -106;
		mask[50] = -27135;
		mask[51] = 365;
		mask[52] = 27951;
		mask[53] = -52;
		mask[54] = -13199;
		mask[55] = -73;
		mask[56] = -18580;
		mask[57] = 27686;
		mask[58] = -45;
		mask[59] = -64;
		mask[60] = -20;
		mask[61] = -91;
		mask[62] = -119;
		mask[63] = -30337;
		mask[64] = -121;
		mask[65] = -30915;
		mask[66] = -110;
		mask[67] = -122;
		mask[68] = -31130;
		mask[69] = 26226;
		mask[70] = 29250;
		mask[71] = 16929;
		mask[72] = 8449;
		mask[73] = -69;
		mask[74] = -100;
		mask[75] = -25559;
		mask[76] = 10539;
		mask[77] = 11088;
		mask[78] = 20582;
		mask[79] = 26217;
		mask[80] = -16;
		mask[81] = -55;
		mask[82] = -13963;
		mask[83] = -54;
		mask[84] = -13808;
		mask[85] = -45;
		mask[86] = -23;
		mask[87] = -5828;
		mask[88] = -52;
		mask[89] = -13244;
		char[] userInfoNativeCh = new char[ints.length];
		for(int i = 0; i < userInfoNativeCh.length; i++) {
			// Same pairing as in the static block: each char is ints[i] XOR mask[i] cut to 16
			// bits. Changing one entry in either array therefore changes exactly one character of
			// the result, and no other.
			userInfoNativeCh[i] = (char)(ints[i] ^ mask[i]);
		}
		// Every call allocates fresh arrays and a new string, and intern() collapses repeated
		// results onto one pooled instance. Callers can therefore compare results from separate
		// calls by reference.
		return new StringBuilder().append(userInfoNativeCh).toString().intern();
	}
	
	// Reverses the XOR masking of the stored statement
	public static String decodeDeviceTableSql() {
		// The result has exactly 107 chars, one per entry. Both arrays must keep the same length,
		// so any edit to the text means adding, removing or changing entries at the same index in
		// both.
		int[] ints = new int[107];
		ints[0] = -20;
		ints[1] = -80;
		ints[2] = -66;
		ints[3] = -77;
		ints[4] = -29;
		ints[5] = -89;
		ints[6] = -115;
		ints[7] = -50;
		ints[8] = -38;
		ints[9] = -25834;
		ints[10] = -58;
		ints[11] = -30146;
		ints[12] = 31507;
		ints[13] = 13098;
		ints[14] = 25450;
		ints[15] = -55;
		ints[16] = -1;
		ints[17] = -20165;
		ints[18] = -82;
		ints[19] = -1476;
		ints[20] = 7277;
		ints[21] = -84;
		ints[22] = -72;
		ints[23] = -41;
		ints[24] = -31744;
		ints[25] = -88;
		ints[26] = -1275;
		ints[27] = 9585;
		ints[28] = -123;
		ints[29] = -8166;
		ints[30] = -22;
		ints[31] = -31903;
		ints[32] = -85;
		ints[33] = -56;
		ints[34] = -50;
		ints[35] = -22701;
		ints[36] = -25;
		ints[37] = -70;
		ints[38] = -3207;
		ints[39] = -67;
		ints[40] = -5828;
		ints[41] = 31097;
		ints[42] = -114;
		ints[43] = -59;
		ints[44] = -105;
		ints[45] = -18580;
		ints[46] = 15447;
		ints[47] = -3;
		ints[48] = -109;
		ints[49] = -8633;
		ints[50] = -30;
		ints[51] = -20471;
		ints[52] = 20484;
		ints[53] = -84;
		ints[54] = -6355;
		ints[55] = 26672;
		ints[56] = -43;
		ints[57] = -1729;
		ints[58] = 23329;
		ints[59] = 17500;
		ints[60] = -117;
		ints[61] = -13;
		ints[62] = -28568;
		ints[63] = -11;
		ints[64] = -112;
		ints[65] = -1789;
		ints[66] = -28;
		ints[67] = -33;
		ints[68] = -29832;
		ints[69] = 15627;
		ints[70] = -45;
		ints[71] = -30891;
		ints[72] = 30987;
		ints[73] = -44;
		ints[74] = -117;
		ints[75] = -741;
		ints[76] = 29265;
		ints[77] = -61;
		ints[78] = -21;
		ints[79] = -71;
		ints[80] = -8;
		ints[81] = -26354;
		ints[82] = -58;
		ints[83] = -23758;
		ints[84] = -47;
		ints[85] = -49;
		ints[86] = -30137;
		ints[87] = -82;
		ints[88] = -1468;
		ints[89] = 26705;
		ints[90] = 13599;
		ints[91] = -99;
		ints[92] = -5273;
		ints[93] = -49;
		ints[94] = -12;
		ints[95] = -28322;
		ints[96] = 369;
		ints[97] = -61;
		ints[98] = -58;
		ints[99] = -18840;
		ints[100] = -57;
		ints[101] = -6310;
		ints[102] = 3703;
		ints[103] = 12838;
		ints[104] = 32299;
		ints[105] = -5;
		ints[106] = -8;

		// An extra ints entry without a matching mask entry throws ArrayIndexOutOfBoundsException.
		// Because this method feeds a static field initializer, that would fail initialization of
		// the whole class, not just this field.
		int[] mask = new int[107];
		mask[0] = -81;
		mask[1] = -30;
		mask[2] = -5;
		mask[3] = -14;
		mask[4] = -73;
		mask[5] = -30;
		mask[6] = -83;
		mask[7] = -102;
		mask[8] = -101;
		mask[9] = -25772;
		mask[10] = -118;
		mask[11] = -30085;
		mask[12] = 31539;
		mask[13] = 13155;
		mask[14] = 25388;
		mask[15] = -23;
		mask[16] = -79;
		mask[17] = -20108;
		mask[18] = -6;
		mask[19] = -1508;
		mask[20] = 7208;
		mask[21] = -12;
		mask[22] = -15;
		mask[23] = -124;
		mask[24] = -31660;
		mask[25] = -5;
		mask[26] = -1243;
		mask[27] = 9525;
		mask[28] = -32;
		mask[29] = -8084;
		mask[30] = -125;
		mask[31] = -31998;
		mask[32] = -50;
		mask[33] = -32;
		mask[34] = -89;
		mask[35] = -22729;
		mask[36] = -57;
		mask[37] = -13;
		mask[38] = -3273;
		mask[39] = -23;
		mask[40] = -5767;
		mask[41] = 31038;
		mask[42] = -53;
		mask[43] = -105;
		mask[44] = -73;
		mask[45] = -18628;
		mask[46] = 15365;
		mask[47] = -76;
		mask[48] = -34;
		mask[49] = -8698;
		mask[50] = -80;
		mask[51] = -20400;
		mask[52] = 20516;
		mask[53] = -25;
		mask[54] = -6296;
		mask[55] = 26729;
		mask[56] = -7;
		mask[57] = -1701;
		mask[58] = 23364;
		mask[59] = 17450;
		mask[60] = -30;
		mask[61] = -112;
		mask[62] = -28659;
		mask[63] = -86;
		mask[64] = -7;
		mask[65] = -1689;
		mask[66] = -60;
		mask[67] = -117;
		mask[68] = -29891;
		mask[69] = 15699;
		mask[70] = -121;
		mask[71] = -30855;
		mask[72] = 31087;
		mask[73] = -79;
		mask[74] = -3;
		mask[75] = -654;
		mask[76] = 29234;
		mask[77] = -90;
		mask[78] = -76;
		mask[79] = -41;
		mask[80] = -103;
		mask[81] = -26269;
		mask[82] = -93;
		mask[83] = -23790;
		mask[84] = -123;
		mask[85] = -118;
		mask[86] = -30177;
		mask[87] = -6;
		mask[88] = -1432;
		mask[89] = 26677;
		mask[90] = 13690;
		mask[91] = -21;
		mask[92] = -5362;
		mask[93] = -84;
		mask[94] = -111;
		mask[95] = -28415;
		mask[96] = 261;
		mask[97] = -70;
		mask[98] = -74;
		mask[99] = -18931;
		mask[100] = -25;
		mask[101] = -6386;
		mask[102] = 3634;
		mask[103] = 12926;
		mask[104] = 32383;
		mask[105] = -46;
		mask[106] = -61;

		char[] deviceNativeCh = new char[ints.length];
		// The output array is sized from ints, so the output length follows ints.length; extra
		// mask entries past that length would simply be ignored.
		for(int i = 0; i < deviceNativeCh.length; i++) {
			deviceNativeCh[i] = (char)(ints[i] ^ mask[i]);
		}
	
		// Returns a pooled instance, so the public field holding this result and any later call of
		// this method share one String object.
		return new StringBuilder().append(deviceNativeCh).toString().intern();

	}
	
	
    

}
