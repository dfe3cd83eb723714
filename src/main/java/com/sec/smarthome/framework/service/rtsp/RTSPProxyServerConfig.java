/*
 * Holds the settings an RTSP proxy reads as shared static state: limits for threads, ports,
 * buffers and retries, protocol flags, and text values rebuilt when the class loads. Each text
 * value is made the same way. Slot i of one int array is XOR-ed with slot i of a second array of
 * equal length, each result is cast to a char, and the chars are joined into an interned String.
 * Static initializers run top to bottom, so the long strings near the end depend on that order:
 * the SDP text must exist before its length is read, and that length is written into DESCRIBE. The
 * nested classes RTSPResponse and RTSPRequest initialize separately, the first time one of their
 * fields is read.
 */
package com.sec.smarthome.framework.service.rtsp;

/**
 * Every member is static, so the values are shared by the whole program and read without an
 * instance. The String fields and several int and boolean fields are not final. Static blocks fill
 * them when the class loads, and any code with access can replace them later, which changes what
 * every later reader sees.
 */
public class RTSPProxyServerConfig {
	
	// String constants below are stored XOR-encoded and decoded during class initialization.
	public static String MEDIA_PLAYER_BUFFER_DURATION_PROPERTY;

	static {
		// Every slot of enc is written once before the decoding loop runs. Filling from index 27
		// down to 0 does not affect the result, because only the final contents of both arrays
		// matter. The array length fixes the result at 28 chars.
		int enc[] = new int[28];
		enc[27] = -10414;
		enc[26] = -91;
		enc[25] = 6225;
		enc[24] = 26476;
		enc[23] = -20972;
		enc[22] = -15;
		enc[21] = -48;
		enc[20] = -40;
		enc[19] = -79;
		enc[18] = -31732;
		enc[17] = -86;
		enc[16] = 28968;
		enc[15] = 26882;
		enc[14] = 14877;
		enc[13] = -440;
		enc[12] = -48;
		enc[11] = 32625;
		enc[10] = -18154;
		enc[9] = -35;
		enc[8] = -23;
		enc[7] = -31653;
		enc[6] = -37;
		enc[5] = -103;
		enc[4] = -10;
		enc[3] = -71;
		enc[2] = -51;
		enc[1] = 30259;
		enc[0] = -28668;
		// key pairs with enc slot by slot and must have the same length, 28. If key were shorter,
		// the loop below would leave the tail of enc unconverted. If it were longer, the loop
		// would throw ArrayIndexOutOfBoundsException when it indexes enc.
		int key[] = new int[28];
		key[27] = -10458;
		key[26] = -41;
		key[25] = 6192;
		key[24] = 26392;
		key[23] = -20889;
		key[22] = -82;
		key[21] = -92;
		key[20] = -85;
		key[19] = -48;
		key[18] = -31638;
		key[17] = -124;
		key[16] = 29016;
		key[15] = 26993;
		key[14] = 14953;
		key[13] = -454;
		key[12] = -2;
		key[11] = 32528;
		key[10] = -18049;
		key[9] = -71;
		key[8] = -116;
		key[7] = -31690;
		key[6] = -124;
		key[5] = -6;
		key[4] = -109;
		key[3] = -54;
		key[2] = -29;
		key[1] = 30300;
		key[0] = -28554;
		// The loop is bounded by key.length rather than enc.length. It stays correct only while
		// the two lengths match, which they do in every block of this class.
		for (int i = 0; i < key.length; ++i) {
			// XOR is its own inverse, so applying key to the stored values gives back the original
			// code points. The result overwrites enc in place, and from here on enc holds code
			// points rather than stored values.
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		// The cast to char keeps only the low 16 bits of each int, so a result outside 0..65535
		// wraps instead of failing. An int of -1, for example, becomes char 65535.
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		// StringBuilder.append(char[]) copies the chars in order. intern() then returns the JVM's
		// pooled instance for that text, so any other interned string with the same content is the
		// same object. The field is assigned here once during class initialization, but because it
		// is not final, later code may still overwrite it.
		MEDIA_PLAYER_BUFFER_DURATION_PROPERTY = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * The next block gives this field a 25-char value, built by the same slot-by-slot pairing as
	 * the block above.
	 */
	public static String LOCAL_STREAMING_PATTERN;

	static {
		// Each static block is its own scope, so the local names enc, key and i can be declared
		// again here without clashing with the previous block.
		int enc[] = new int[25];
		enc[24] = -65;
		enc[23] = -69;
		enc[22] = 10039;
		enc[21] = 27246;
		enc[20] = -16890;
		enc[19] = -33;
		enc[18] = -11718;
		enc[17] = -67;
		enc[16] = 26930;
		enc[15] = 10054;
		enc[14] = -9408;
		enc[13] = -75;
		enc[12] = -72;
		enc[11] = -28;
		enc[10] = -71;
		enc[9] = 23106;
		enc[8] = 26664;
		enc[7] = 19228;
		enc[6] = 2072;
		enc[5] = 18545;
		enc[4] = 8496;
		enc[3] = -24498;
		enc[2] = -46;
		enc[1] = 3079;
		enc[0] = -13277;
		int key[] = new int[25];
		key[24] = -107;
		key[23] = -122;
		key[22] = 10087;
		key[21] = 27175;
		key[20] = -16790;
		key[19] = -66;
		key[18] = -11687;
		key[17] = -46;
		key[16] = 27006;
		key[15] = 10089;
		key[14] = -9433;
		key[13] = -37;
		key[12] = -47;
		key[11] = -119;
		key[10] = -40;
		key[9] = 23079;
		key[8] = 26714;
		key[7] = 19304;
		key[6] = 2123;
		key[5] = 18440;
		key[4] = 8520;
		key[3] = -24543;
		key[2] = -96;
		key[1] = 3159;
		key[0] = -13300;
		// Each index pairs only with the same index in key. Changing one character of the result
		// therefore means changing one slot in either array, and the other 24 characters stay the
		// same.
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		// The char array is sized from enc.length. Since enc and key both have 25 slots, every
		// converted value gets a place and none is dropped.
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		// Static blocks run in source order, so this field is set after
		// MEDIA_PLAYER_BUFFER_DURATION_PROPERTY and before REMOTE_STREAMING_PATTERN. None of these
		// early blocks reads another field, so their relative order does not change any value.
		LOCAL_STREAMING_PATTERN = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * The following block gives this field a 24-char value.
	 */
	public static String REMOTE_STREAMING_PATTERN;

	static {
		// These are 24-slot arrays, separate from the 25-slot arrays above. Each block creates its
		// own arrays, and they become garbage once the block ends.
		int enc[] = new int[24];
		enc[23] = -58;
		enc[22] = -95;
		enc[21] = -25850;
		enc[20] = -46;
		enc[19] = -79;
		enc[18] = 13416;
		enc[17] = -17583;
		enc[16] = -21;
		enc[15] = 5423;
		enc[14] = -8590;
		enc[13] = -80;
		enc[12] = -25;
		enc[11] = -119;
		enc[10] = -18571;
		enc[9] = -46;
		enc[8] = -8864;
		enc[7] = -87;
		enc[6] = 2560;
		enc[5] = 22131;
		enc[4] = 10030;
		enc[3] = -11192;
		enc[2] = -90;
		enc[1] = -23294;
		enc[0] = -118;
		int key[] = new int[24];
		key[23] = -20;
		key[22] = -100;
		key[21] = -25758;
		key[20] = -101;
		key[19] = -61;
		key[18] = 13325;
		key[17] = -17612;
		key[16] = -69;
		key[15] = 5376;
		key[14] = -8683;
		key[13] = -34;
		key[12] = -114;
		key[11] = -28;
		key[10] = -18668;
		key[9] = -73;
		key[8] = -8942;
		key[7] = -35;
		key[6] = 2643;
		key[5] = 22026;
		key[4] = 10070;
		key[3] = -11225;
		key[2] = -44;
		key[1] = -23214;
		key[0] = -91;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		// Because the value is interned, comparing it with another interned string of the same
		// text would also succeed with ==. equals does not depend on interning and compares by
		// content in every case.
		REMOTE_STREAMING_PATTERN = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * This field also gets a 24-char value. It has the same length as REMOTE_STREAMING_PATTERN,
	 * but it comes from different arrays.
	 */
	public static String LOCAL_STREAMING_PREFIX;

	static {
		// The arrays have 24 slots, so the decoded value has 24 chars. Adding or removing a slot
		// in one array requires the same change in the other.
		int enc[] = new int[24];
		enc[23] = -25;
		enc[22] = -4249;
		enc[21] = -90;
		enc[20] = -37;
		enc[19] = -111;
		enc[18] = -42;
		enc[17] = -5887;
		enc[16] = -91;
		enc[15] = -124;
		enc[14] = -105;
		enc[13] = -64;
		enc[12] = 32083;
		enc[11] = 2064;
		enc[10] = 31081;
		enc[9] = 6940;
		enc[8] = -18839;
		enc[7] = -62;
		enc[6] = -91;
		enc[5] = -98;
		enc[4] = -91;
		enc[3] = 2410;
		enc[2] = 6779;
		enc[1] = -3510;
		enc[0] = -35;
		int key[] = new int[24];
		key[23] = -38;
		key[22] = -4297;
		key[21] = -17;
		key[20] = -73;
		key[19] = -16;
		key[18] = -75;
		key[17] = -5778;
		key[16] = -23;
		key[15] = -85;
		key[14] = -16;
		key[13] = -82;
		key[12] = 32058;
		key[11] = 2173;
		key[10] = 30984;
		key[9] = 7033;
		key[8] = -18917;
		key[7] = -74;
		key[6] = -10;
		key[5] = -25;
		key[4] = -35;
		key[3] = 2309;
		key[2] = 6665;
		key[1] = -3558;
		key[0] = -14;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		// The value is ready as soon as this line runs. Code that reads the field during an
		// earlier static block of this class would still see null.
		LOCAL_STREAMING_PREFIX = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * The next block gives this field a 23-char value, one char shorter than
	 * LOCAL_STREAMING_PREFIX.
	 */
	public static String REMOTE_STREAMING_PREFIX;

	static {
		// There are 23 slots in each array. The loop below converts all of them because the two
		// lengths are equal.
		int enc[] = new int[23];
		enc[22] = -30442;
		enc[21] = -19;
		enc[20] = -22;
		enc[19] = -74;
		enc[18] = -29944;
		enc[17] = -18;
		enc[16] = -93;
		enc[15] = 3171;
		enc[14] = -8085;
		enc[13] = -114;
		enc[12] = -14;
		enc[11] = -75;
		enc[10] = 32627;
		enc[9] = -19942;
		enc[8] = -64;
		enc[7] = -7;
		enc[6] = 13366;
		enc[5] = -1459;
		enc[4] = -126;
		enc[3] = 8520;
		enc[2] = -15533;
		enc[1] = -109;
		enc[0] = -54;
		int key[] = new int[23];
		key[22] = -30421;
		key[21] = -119;
		key[20] = -93;
		key[19] = -60;
		key[18] = -29843;
		key[17] = -117;
		key[16] = -13;
		key[15] = 3148;
		key[14] = -8180;
		key[13] = -32;
		key[12] = -101;
		key[11] = -40;
		key[10] = 32530;
		key[9] = -19841;
		key[8] = -78;
		key[7] = -115;
		key[6] = 13413;
		key[5] = -1484;
		key[4] = -6;
		key[3] = 8487;
		key[2] = -15583;
		key[1] = -61;
		key[0] = -27;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		// The value is interned like the ones before it, so equal text elsewhere that is also
		// interned resolves to the same object.
		REMOTE_STREAMING_PREFIX = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * The next block gives this field an 11-char value, the shortest of the strings decoded so far
	 * in this class.
	 */
	public static String ACTUAL_URI_PREFIX_MARKER;

	static {
		// These are 11-slot arrays. Their values are XOR-ed pairwise, so the order in which the
		// slots are written above the loop does not matter.
		int enc[] = new int[11];
		enc[10] = -21;
		enc[9] = 6927;
		enc[8] = -20631;
		enc[7] = -38;
		enc[6] = -53;
		enc[5] = -21979;
		enc[4] = -33;
		enc[3] = -88;
		enc[2] = -52;
		enc[1] = -34;
		enc[0] = -43;
		int key[] = new int[11];
		key[10] = -60;
		key[9] = 7014;
		key[8] = -20709;
		key[7] = -81;
		key[6] = -89;
		key[5] = -21948;
		key[4] = -86;
		key[3] = -36;
		key[2] = -81;
		key[1] = -65;
		key[0] = -6;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		ACTUAL_URI_PREFIX_MARKER = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * The following block gives this field a 19-char value.
	 */
	public static String DESCRIBE_RESPONSE_INDICATOR;

	static {
		// The 19 slots in enc match the 19 in key, which keeps every index valid inside the loop.
		int enc[] = new int[19];
		enc[18] = 4712;
		enc[17] = 14383;
		enc[16] = 10364;
		enc[15] = -30623;
		enc[14] = -29;
		enc[13] = 20338;
		enc[12] = -24018;
		enc[11] = -48;
		enc[10] = -86;
		enc[9] = 9290;
		enc[8] = -8120;
		enc[7] = -113;
		enc[6] = -763;
		enc[5] = -119;
		enc[4] = -44;
		enc[3] = -906;
		enc[2] = -97;
		enc[1] = 14596;
		enc[0] = -30888;
		int key[] = new int[19];
		key[18] = 4697;
		key[17] = 14354;
		key[16] = 10296;
		key[15] = -30680;
		key[14] = -120;
		key[13] = 20241;
		key[12] = -23985;
		key[11] = -94;
		key[10] = -34;
		key[9] = 9328;
		key[8] = -8156;
		key[7] = -32;
		key[6] = -649;
		key[5] = -3;
		key[4] = -70;
		key[3] = -999;
		key[2] = -4;
		key[1] = 14649;
		key[0] = -30919;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		DESCRIBE_RESPONSE_INDICATOR = new StringBuilder().append(deObfuscated).toString().intern();
	}


	/**
	 * The core and maximum counts are both 5, and the queue holds 10. If these values size a pool
	 * with a bounded queue, at most 5 tasks run and 10 wait, 15 in total, and the pool never grows
	 * past its first five threads.
	 */
	public static final int CLIENT_REQUEST_THREAD_POOL_SIZE = 5;
	public static final int CLIENT_REQUEST_MAX_THREAD_POOL_SIZE = 5;
	public static final int CLIENT_REQUEST_QUEUE_SIZE = 10;
	/**
	 * No unit is attached to this keep-alive value of 10, so its meaning depends on the call that
	 * receives it.
	 */
	public static final int CLIENT_REQUEST_KEEP_ALIVE_TIME = 10;

	/**
	 * Counting both ends, the range from 60000 to 65534 holds 65534 - 60000 + 1 = 5535 port
	 * numbers. Both values are compile-time constants. Classes that use them embed the numbers
	 * when they are compiled and must be recompiled to see a change.
	 */
	public static final int PROXY_UDP_PORT_MIN = 60000;
	public static final int PROXY_UDP_PORT_MAX = 65534;

	/**
	 * This field is not final. The next block gives it an 8-char value.
	 */
	public static String RTSP_PROTOCOL_VERSION;

	static {
		// These are 8-slot arrays, so the loop runs eight times and the resulting string has 8
		// chars.
		int enc[] = new int[8];
		enc[7] = -31230;
		enc[6] = -88;
		enc[5] = 67;
		enc[4] = 11311;
		enc[3] = 25468;
		enc[2] = 7216;
		enc[1] = -19384;
		enc[0] = -26;
		int key[] = new int[8];
		key[7] = -31182;
		key[6] = -122;
		key[5] = 114;
		key[4] = 11264;
		key[3] = 25388;
		key[2] = 7267;
		key[1] = -19428;
		key[0] = -76;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		RTSP_PROTOCOL_VERSION = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * The next block gives this field a 6-char value.
	 */
	public static String RTSP_PROTOCOL_FAST_START;

	static {
		// The 6-slot arrays are paired index by index, like every other block in this class.
		int enc[] = new int[6];
		enc[5] = -8929;
		enc[4] = -82;
		enc[3] = 10530;
		enc[2] = -24485;
		enc[1] = -45;
		enc[0] = 23860;
		int key[] = new int[6];
		key[5] = -8849;
		key[4] = -35;
		key[3] = 10582;
		key[2] = -24535;
		key[1] = -96;
		key[0] = 23879;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		RTSP_PROTOCOL_FAST_START = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * The next block gives this field a 4-char value, the shortest value decoded for a top-level
	 * field of this class.
	 */
	public static String RTSP_PROTOCOL;

	static {
		// There are only 4 slots, but the decoding steps are the same as for the longest strings.
		// Only the array length differs.
		int enc[] = new int[4];
		enc[3] = -76;
		enc[2] = -29;
		enc[1] = -14495;
		enc[0] = -75;
		int key[] = new int[4];
		key[3] = -60;
		key[2] = -112;
		key[1] = -14571;
		key[0] = -57;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		RTSP_PROTOCOL = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * NETWORK_INFO_MAX_RETRIALS limits a retry count to 3. The two values below are written as
	 * products, 5 * 1000 = 5000 and 15 * 1000 = 15000. The compiler folds each product into one
	 * int constant, so nothing is multiplied at run time.
	 */
	public static final int NETWORK_INFO_MAX_RETRIALS = 3;
	public static final int THREAD_INIT_WAIT_TIME = 5 * 1000;
	public static final int BANDWIDTH_CHECK_FREQUENCY = 15 * 1000;
	/**
	 * Unlike the final numeric settings around it, this field is not final. The next block fills
	 * it with a 9-char value.
	 */
	public static String RTSP_HOST_NAME;

	static {
		// These are 9-slot arrays, filled from the top index down like the other blocks.
		int enc[] = new int[9];
		enc[8] = -6389;
		enc[7] = -55;
		enc[6] = -78;
		enc[5] = 32342;
		enc[4] = -20146;
		enc[3] = -97;
		enc[2] = 22795;
		enc[1] = 3435;
		enc[0] = -9412;
		int key[] = new int[9];
		key[8] = -6342;
		key[7] = -25;
		key[6] = -126;
		key[5] = 32376;
		key[4] = -20098;
		key[3] = -79;
		key[2] = 22844;
		key[1] = 3417;
		key[0] = -9459;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		RTSP_HOST_NAME = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * RTSP_IPCAM_PORT is final and a compile-time constant. RTSP_PROXY_PORT and the two RTCP ports
	 * below are plain static ints: they start at 10001, 40001 and 50001, can be reassigned at run
	 * time, and each reader sees the current value instead of a number copied in at compile time.
	 */
	public static final int RTSP_IPCAM_PORT = 8086;
	public static int RTSP_PROXY_PORT = 10001;

	/**
	 * The video and audio RTCP ports differ by exactly 10000, 40001 against 50001. Both lie below
	 * PROXY_UDP_PORT_MIN, outside the range from 60000 to 65534.
	 */
	public static int RTCP_VIDEO_PROXY_PORT = 40001;
	public static int RTCP_AUDIO_PROXY_PORT = 50001;

	/**
	 * Both 96 and 100 lie in RTP's dynamic payload type range, 96 to 127. Numbers in that range
	 * are assigned per session rather than fixed by the standard.
	 */
	public static final int RTP_VIDEO_DATA = 96;
	public static final int RTP_AUDIO_DATA = 100;

	/**
	 * 0x7f = 127 keeps the low seven bits and clears the top bit. The second byte of an RTP header
	 * holds a marker bit above a 7-bit payload type. A byte of 0xE0 (224) therefore masks to 0x60
	 * (96), equal to RTP_VIDEO_DATA, and 0x64 (100) masks to itself, equal to RTP_AUDIO_DATA.
	 */
	public static final int RTP_PAYLOAD_TYPE_MASK = 0x7f;

	/**
	 * RTSP_PACKET_SIZE, 32768, is eight times RTSP_BUFF_SIZE, 4096.
	 */
	public static final int RTSP_BUFF_SIZE = 4096;
	public static final int RTSP_PACKET_SIZE = 32768;
	/**
	 * RTP_BUFF_NUM buffers of RTP_BUFF_SIZE bytes come to 15 * 2048 = 30720 bytes, just under the
	 * 32768 of RTSP_PACKET_SIZE.
	 */
	public static final int RTP_BUFF_SIZE = 2048;
	public static final int RTP_BUFF_NUM = 15;
	/**
	 * This value, 100, counts packets rather than bytes. Spread over 32768 bytes, it averages
	 * about 327 bytes per packet.
	 */
	public static final int MAX_POSSIBLE_PACKET_IN_32K_BUFFER = 100;

	/**
	 * Both priorities are negative, and the audio value -20 is below the video value -10. They lie
	 * outside Java's Thread priority range of 1 to 10, so Thread.setPriority would reject either
	 * one with IllegalArgumentException.
	 */
	public static final int THREAD_PIRORITY_AUDIO_SENDER = -20;
	public static final int THREAD_PIRORITY_VIDEO_SENDER = -10;

	/**
	 * RTSPProtocol.RTSP_CUSTOM is not final, so these two final fields are not compile-time
	 * constants. They are set while this class initializes, which first initializes RTSPProtocol,
	 * and they copy the value 0x04 at that moment. Assigning RTSP_CUSTOM later leaves both fields
	 * at 0x04.
	 */
	public static final int SUPPORTED_RTSP_PROTOCOL_PROXY = RTSPProtocol.RTSP_CUSTOM;
	public static final int DEFAULT_RTSP_PROTOCOL_SERVER = RTSPProtocol.RTSP_CUSTOM;
	/**
	 * These two booleans are compile-time constants with the value false. Code elsewhere that
	 * tests them is compiled against false and must be recompiled after a change here.
	 */
	public static final boolean DETECT_RTSP_SERVER_PROTOCOL = false;
	public static final boolean IS_PROXY_ENABLED_FOR_LOCAL_URL = false;
	/**
	 * This flag is not final and starts as false. Any code can change it at run time, unlike the
	 * two final flags above.
	 */
	public static boolean MEDIA_PLAYER_BUFFER_DURATION_PROPERTY_VALUE = false;

	/**
	 * Each protocol value has its own bit, 0x01, 0x02, 0x04 and 0x08, so values can be combined
	 * with | and tested with &. For example, RTSP_TCP | RTSP_UDP gives 0x03. RTSP_ALL is its own
	 * bit, 0x08, not the union 0x07 of the other three, so (RTSP_ALL & RTSP_TCP) is 0.
	 */
	public static class RTSPProtocol {
		public static int RTSP_TCP = 0x01;
		public static int RTSP_UDP = 0x02;
		public static int RTSP_CUSTOM = 0x04;
		/**
		 * None of these fields is final. Reassigning one changes it for every later lookup, but
		 * not for SUPPORTED_RTSP_PROTOCOL_PROXY or DEFAULT_RTSP_PROTOCOL_SERVER, which already
		 * hold their own copy.
		 */
		public static int RTSP_ALL = 0x08;
	}

	/**
	 * The next block fills SESSION with a 24-char value. It is the last top-level string decoded
	 * by a static block before the longer values below are built by method calls.
	 */
	public static String SESSION;

	static {
		// These are 24-slot arrays, the same length as those for the two pattern and prefix
		// fields, but with different contents.
		int enc[] = new int[24];
		enc[23] = -32162;
		enc[22] = -32;
		enc[21] = 10594;
		enc[20] = -27879;
		enc[19] = -86;
		enc[18] = -23472;
		enc[17] = -105;
		enc[16] = -2553;
		enc[15] = -58;
		enc[14] = -105;
		enc[13] = 26487;
		enc[12] = -10670;
		enc[11] = -18;
		enc[10] = 17729;
		enc[9] = 4471;
		enc[8] = -23759;
		enc[7] = -103;
		enc[6] = 10101;
		enc[5] = 6728;
		enc[4] = 115;
		enc[3] = 4467;
		enc[2] = 28514;
		enc[1] = 24842;
		enc[0] = 26418;
		int key[] = new int[24];
		key[23] = -32193;
		key[22] = -126;
		key[21] = 10576;
		key[20] = -27863;
		key[19] = -109;
		key[18] = -23448;
		key[17] = -92;
		key[16] = -2505;
		key[15] = -10;
		key[14] = -14;
		key[13] = 26385;
		key[12] = -10649;
		key[11] = -42;
		key[10] = 17776;
		key[9] = 4421;
		key[8] = -23791;
		key[7] = -93;
		key[6] = 10011;
		key[5] = 6695;
		key[4] = 26;
		key[3] = 4352;
		key[2] = 28433;
		key[1] = 24943;
		key[0] = 26465;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		// The value is interned and set once during initialization. It can be reassigned later
		// because the field is not final.
		SESSION = new StringBuilder().append(deObfuscated).toString().intern();
	}

	/**
	 * Initializers run in source order, and these calls come before the template methods appear in
	 * the text. That is allowed because each method uses only local arrays and reads no field.
	 * OPTIONS gets 69 chars and SDP gets 398.
	 */
	public static String OPTIONS = optionsTemplate();
	public static String SDP = sdpTemplate();

	/**
	 * This line must stay after the SDP line. If it moved above, SDP would still be null here,
	 * SDP.length() would throw NullPointerException, and class initialization would fail with
	 * ExceptionInInitializerError, leaving the class unusable for the rest of the run. With the
	 * 398-char SDP it holds 398. String.length counts UTF-16 chars, which equals a byte count only
	 * when every char encodes to one byte.
	 */
	private static int sdp_length = SDP.length();

	/**
	 * DESCRIBE is built from four pieces in this order: the 137-char text from describeHeader(),
	 * the decimal digits of sdp_length, a 4-char piece decoded below, and the whole SDP text.
	 */
	public static String DESCRIBE;

	static {
		// String.valueOf writes the int as decimal digits, so this piece grows with SDP. An SDP of
		// 398 chars adds "398", which is three chars, and one of 1000 chars would add four.
		// Because sdp_length is read here, the number written matches whatever SDP holds when the
		// class loads.
		StringBuilder builder = new StringBuilder(describeHeader()).append(String.valueOf(sdp_length));
		// These are 4-slot arrays for the short piece placed between the digits and the SDP text.
		// They are decoded exactly like the top-level strings.
		int enc[] = new int[4];
		enc[3] = -454;
		enc[2] = -13;
		enc[1] = -5;
		enc[0] = -5035;
		int key[] = new int[4];
		key[3] = -464;
		key[2] = -2;
		key[1] = -15;
		key[0] = -5032;
		for (int i = 0; i < key.length; ++i) {
			enc[i] = (enc[i] ^ key[i]);
		}
		char[] deObfuscated = new char[enc.length];
		for (int i = 0; i < deObfuscated.length; ++i) {
			deObfuscated[i] = (char)enc[i];
		}
		// Only the 4-char piece is interned. The finished DESCRIBE comes from toString() without
		// intern(), so unlike the other strings in this class it is not the pooled instance for
		// its text. Its length is 137 + 3 + 4 + 398 = 542 chars.
		DESCRIBE = builder.append(new StringBuilder().append(deObfuscated).toString().intern()).append(SDP).toString();
	}

	/**
	 * SETUP and PLAY are built after DESCRIBE but read nothing from it. SETUP holds 188 chars and
	 * PLAY holds 190.
	 */
	public static String SETUP = setupTemplate();
	public static String PLAY = playTemplate();

	/**
	 * This compile-time constant, 2000, is a retry count, and callers embed it when they are
	 * compiled.
	 */
	public static final int MAR_PORT_BIND_RETRIES = 2000;

	/**
	 * This static nested class initializes on its own. Its four static blocks run in source order
	 * the first time one of its fields is read, not when RTSPProxyServerConfig loads. Each field
	 * receives a 3-char value.
	 */
	public static class RTSPResponse {
		public static String STATUS_OK;
		public static String STATUS_NOT_ENOUGH_BANWIDTH;
		public static String STATUS_LOW_STORAGE_SPACE;
		public static String STATUS_SERVICE_UNAVAILABLE;

		static {
			// These are 3-slot arrays, matching the 3-char result. The loop bound comes from
			// key.length, so enc and key must keep equal sizes.
			int enc[] = new int[3];
			enc[2] = -27347;
			enc[1] = -91;
			enc[0] = -72;
			int key[] = new int[3];
			key[2] = -27363;
			key[1] = -107;
			key[0] = -118;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			// After this line STATUS_OK is set. The other three fields stay null until their
			// blocks below finish, which matters only to code that runs during this class's own
			// initialization.
			STATUS_OK = new StringBuilder().append(deObfuscated).toString().intern();
		}

		static {
			// This block uses the same 3-slot layout with different values. Its locals are
			// separate from those of the block above.
			int enc[] = new int[3];
			enc[2] = -105;
			enc[1] = -23267;
			enc[0] = -111;
			int key[] = new int[3];
			key[2] = -92;
			key[1] = -23256;
			key[0] = -91;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			// The value is interned. The remaining two fields of this class are still unset at
			// this point.
			STATUS_NOT_ENOUGH_BANWIDTH = new StringBuilder().append(deObfuscated).toString().intern();
		}

		static {
			// There are 3 slots again. Because the results are joined in index order, enc[0]
			// paired with key[0] gives the first char.
			int enc[] = new int[3];
			enc[2] = -30;
			enc[1] = -8651;
			enc[0] = -20;
			int key[] = new int[3];
			key[2] = -46;
			key[1] = -8704;
			key[0] = -34;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			// Three of the four response fields are now set.
			STATUS_LOW_STORAGE_SPACE = new StringBuilder().append(deObfuscated).toString().intern();
		}

		static {
			// This is the last 3-slot pair in this class. Like every block here, its arrays are
			// sized for exactly the chars they produce.
			int enc[] = new int[3];
			enc[2] = -94;
			enc[1] = -22754;
			enc[0] = -110;
			int key[] = new int[3];
			key[2] = -111;
			key[1] = -22738;
			key[0] = -89;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			// Once this line runs, all four fields of RTSPResponse are set.
			STATUS_SERVICE_UNAVAILABLE = new StringBuilder().append(deObfuscated).toString().intern();
		}
	}

	/**
	 * This class also initializes lazily, on first access to one of its fields. Its OPTIONS,
	 * DESCRIBE, SETUP and PLAY share names with the outer class's fields but hold different,
	 * shorter strings. Inside this nested class the bare names refer to these fields, and inside
	 * the outer class they refer to the outer ones, so other code must qualify them, for example
	 * RTSPRequest.OPTIONS.
	 */
	public static class RTSPRequest {
		public static String OPTIONS;
		public static String DESCRIBE;
		public static String SETUP;
		public static String PLAY;
		public static String TEARDOWN;

		static {
			// There are 7 slots, so OPTIONS here has 7 chars, compared with 69 for
			// RTSPProxyServerConfig.OPTIONS.
			int enc[] = new int[7];
			enc[6] = 32071;
			enc[5] = 10291;
			enc[4] = 28263;
			enc[3] = -13017;
			enc[2] = -103;
			enc[1] = -6847;
			enc[0] = -86;
			int key[] = new int[7];
			key[6] = 32020;
			key[5] = 10365;
			key[4] = 28200;
			key[3] = -12946;
			key[2] = -51;
			key[1] = -6895;
			key[0] = -27;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			OPTIONS = new StringBuilder().append(deObfuscated).toString().intern();
		}

		static {
			// There are 8 slots, so this DESCRIBE has 8 chars and has no link to the 542-char
			// RTSPProxyServerConfig.DESCRIBE.
			int enc[] = new int[8];
			enc[7] = 5497;
			enc[6] = 7511;
			enc[5] = 13908;
			enc[4] = 6756;
			enc[3] = -13223;
			enc[2] = -97;
			enc[1] = 24402;
			enc[0] = -22501;
			int key[] = new int[8];
			key[7] = 5436;
			key[6] = 7445;
			key[5] = 13853;
			key[4] = 6710;
			key[3] = -13286;
			key[2] = -52;
			key[1] = 24343;
			key[0] = -22433;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			DESCRIBE = new StringBuilder().append(deObfuscated).toString().intern();
		}

		static {
			// Five slots give SETUP 5 chars.
			int enc[] = new int[5];
			enc[4] = 24691;
			enc[3] = 24629;
			enc[2] = 8244;
			enc[1] = 25445;
			enc[0] = 32304;
			int key[] = new int[5];
			key[4] = 24611;
			key[3] = 24672;
			key[2] = 8288;
			key[1] = 25376;
			key[0] = 32355;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			SETUP = new StringBuilder().append(deObfuscated).toString().intern();
		}

		static {
			// Four slots give PLAY 4 chars.
			int enc[] = new int[4];
			enc[3] = -67;
			enc[2] = 21259;
			enc[1] = 16159;
			enc[0] = 16751;
			int key[] = new int[4];
			key[3] = -28;
			key[2] = 21322;
			key[1] = 16211;
			key[0] = 16703;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			PLAY = new StringBuilder().append(deObfuscated).toString().intern();
		}

		static {
			// Eight slots give TEARDOWN 8 chars. TEARDOWN has no field of the same name in the
			// outer class.
			int enc[] = new int[8];
			enc[7] = -58;
			enc[6] = 2623;
			enc[5] = -30907;
			enc[4] = -61;
			enc[3] = -15069;
			enc[2] = -124;
			enc[1] = -31;
			enc[0] = 1077;
			int key[] = new int[8];
			key[7] = -120;
			key[6] = 2664;
			key[5] = -30966;
			key[4] = -121;
			key[3] = -14991;
			key[2] = -59;
			key[1] = -92;
			key[0] = 1121;
			for (int i = 0; i < key.length; ++i) {
				enc[i] = (enc[i] ^ key[i]);
			}
			char[] deObfuscated = new char[enc.length];
			for (int i = 0; i < deObfuscated.length; ++i) {
				deObfuscated[i] = (char)enc[i];
			}
			// This is the last block of this nested class. When it finishes, all five fields are
			// non-null.
			TEARDOWN = new StringBuilder().append(deObfuscated).toString().intern();
		}
	}

	/**
	 * This compile-time constant, 5, is embedded by callers when they are compiled.
	 */
	public static final int TEARDOWN_RESPONSE_MAX_TRIALS = 5;

	/**
	 * This field is not final. It defaults to 20 * 1000 = 20000, and any code may change it at run
	 * time, with later readers seeing the new value.
	 */
	public static int NTS_RECV_TIMEOUT = 20 * 1000;
	

	  // Decodes the XOR-encoded PLAY request template.
	  public static String playTemplate() {
		    // Each call rebuilds the 190-char string from scratch and allocates two int arrays and
		    // a char array. The PLAY field keeps the result computed once when the class loads.
		    // Because the result is interned, every call returns the same pooled instance that
		    // PLAY holds.
		    int enc[] = new int[190];
		    enc[189] = -10434;
		    enc[188] = -38;
		    enc[187] = 3378;
		    enc[186] = 9472;
		    enc[185] = 21060;
		    enc[184] = 7728;
		    enc[183] = -7892;
		    enc[182] = -47;
		    enc[181] = -65;
		    enc[180] = 15735;
		    enc[179] = 15886;
		    enc[178] = 25358;
		    enc[177] = -26797;
		    enc[176] = -14;
		    enc[175] = -25264;
		    enc[174] = -88;
		    enc[173] = -79;
		    enc[172] = -94;
		    enc[171] = 15487;
		    enc[170] = -5860;
		    enc[169] = -45;
		    enc[168] = -36;
		    enc[167] = -19180;
		    enc[166] = -36;
		    enc[165] = -114;
		    enc[164] = -11655;
		    enc[163] = -73;
		    enc[162] = -23789;
		    enc[161] = -87;
		    enc[160] = 7184;
		    enc[159] = 5676;
		    enc[158] = 1067;
		    enc[157] = 31093;
		    enc[156] = 24092;
		    enc[155] = 6957;
		    enc[154] = 21280;
		    enc[153] = -2718;
		    enc[152] = -56;
		    enc[151] = 18260;
		    enc[150] = -20210;
		    enc[149] = -38;
		    enc[148] = -29;
		    enc[147] = -115;
		    enc[146] = 28279;
		    enc[145] = 26650;
		    enc[144] = 10311;
		    enc[143] = -28898;
		    enc[142] = -73;
		    enc[141] = -127;
		    enc[140] = 32125;
		    enc[139] = -32697;
		    enc[138] = -80;
		    enc[137] = 15147;
		    enc[136] = -23541;
		    enc[135] = -108;
		    enc[134] = -70;
		    enc[133] = 5389;
		    enc[132] = 17701;
		    enc[131] = -3467;
		    enc[130] = -62;
		    enc[129] = 31316;
		    enc[128] = -26550;
		    enc[127] = -88;
		    enc[126] = -7624;
		    enc[125] = -46;
		    enc[124] = 6668;
		    enc[123] = -32470;
		    enc[122] = -79;
		    enc[121] = -46;
		    enc[120] = 1377;
		    enc[119] = 1589;
		    enc[118] = -28106;
		    enc[117] = -93;
		    enc[116] = -29;
		    enc[115] = -30;
		    enc[114] = -19;
		    enc[113] = 18997;
		    enc[112] = -7377;
		    enc[111] = -123;
		    enc[110] = 16696;
		    enc[109] = -32653;
		    enc[108] = -76;
		    enc[107] = -116;
		    enc[106] = -99;
		    enc[105] = -14766;
		    enc[104] = -121;
		    enc[103] = -24;
		    enc[102] = 30038;
		    enc[101] = 13402;
		    enc[100] = 13070;
		    enc[99] = 31299;
		    enc[98] = 19465;
		    enc[97] = 30264;
		    enc[96] = 8196;
		    enc[95] = 26653;
		    enc[94] = 22788;
		    enc[93] = -6357;
		    enc[92] = -110;
		    enc[91] = 26172;
		    enc[90] = -7076;
		    enc[89] = -117;
		    enc[88] = -86;
		    enc[87] = -9402;
		    enc[86] = -110;
		    enc[85] = -8443;
		    enc[84] = -113;
		    enc[83] = -105;
		    enc[82] = -64;
		    enc[81] = 28170;
		    enc[80] = -12957;
		    enc[79] = -3;
		    enc[78] = -38;
		    enc[77] = 29267;
		    enc[76] = -9190;
		    enc[75] = -88;
		    enc[74] = 32344;
		    enc[73] = -24304;
		    enc[72] = -60;
		    enc[71] = 19532;
		    enc[70] = 24417;
		    enc[69] = 20523;
		    enc[68] = -1730;
		    enc[67] = -100;
		    enc[66] = -1;
		    enc[65] = -68;
		    enc[64] = -88;
		    enc[63] = -34;
		    enc[62] = -64;
		    enc[61] = -16283;
		    enc[60] = -108;
		    enc[59] = 1064;
		    enc[58] = -15549;
		    enc[57] = -29;
		    enc[56] = -104;
		    enc[55] = -39;
		    enc[54] = 8784;
		    enc[53] = -24553;
		    enc[52] = -110;
		    enc[51] = 27422;
		    enc[50] = -28323;
		    enc[49] = -95;
		    enc[48] = -39;
		    enc[47] = -10;
		    enc[46] = 10862;
		    enc[45] = -14310;
		    enc[44] = -6;
		    enc[43] = -14002;
		    enc[42] = -8;
		    enc[41] = -31479;
		    enc[40] = -91;
		    enc[39] = -910;
		    enc[38] = -109;
		    enc[37] = 12854;
		    enc[36] = 17682;
		    enc[35] = -2199;
		    enc[34] = -98;
		    enc[33] = -80;
		    enc[32] = -118;
		    enc[31] = -31;
		    enc[30] = -94;
		    enc[29] = 19208;
		    enc[28] = 22847;
		    enc[27] = 9016;
		    enc[26] = 4455;
		    enc[25] = 29211;
		    enc[24] = -22401;
		    enc[23] = -100;
		    enc[22] = -89;
		    enc[21] = -80;
		    enc[20] = 26929;
		    enc[19] = 23308;
		    enc[18] = 22024;
		    enc[17] = -9963;
		    enc[16] = -45;
		    enc[15] = -98;
		    enc[14] = -74;
		    enc[13] = 18297;
		    enc[12] = 22887;
		    enc[11] = -19607;
		    enc[10] = -125;
		    enc[9] = -54;
		    enc[8] = -31;
		    enc[7] = -27;
		    enc[6] = 10110;
		    enc[5] = -26858;
		    enc[4] = -72;
		    enc[3] = -30;
		    enc[2] = 24841;
		    enc[1] = 565;
		    enc[0] = 9040;
		    // key has the same 190 slots as enc. Keeping the lengths equal is what lets the loop
		    // below convert every slot.
		    int key[] = new int[190];
		    key[189] = -10444;
		    key[188] = -41;
		    key[187] = 3384;
		    key[186] = 9485;
		    key[185] = 21029;
		    key[184] = 7762;
		    key[183] = -7906;
		    key[182] = -31;
		    key[181] = -122;
		    key[180] = 15695;
		    key[179] = 15933;
		    key[178] = 25406;
		    key[177] = -26781;
		    key[176] = -105;
		    key[175] = -25290;
		    key[174] = -99;
		    key[173] = -119;
		    key[172] = -109;
		    key[171] = 15437;
		    key[170] = -5828;
		    key[169] = -23;
		    key[168] = -78;
		    key[167] = -19077;
		    key[166] = -75;
		    key[165] = -3;
		    key[164] = -11766;
		    key[163] = -46;
		    key[162] = -23744;
		    key[161] = -93;
		    key[160] = 7197;
		    key[159] = 5660;
		    key[158] = 1046;
		    key[157] = 30980;
		    key[156] = 24185;
		    key[155] = 7006;
		    key[154] = 21275;
		    key[153] = -2733;
		    key[152] = -11;
		    key[151] = 18192;
		    key[150] = -20153;
		    key[149] = -79;
		    key[148] = -128;
		    key[147] = -20;
		    key[146] = 28165;
		    key[145] = 26734;
		    key[144] = 10344;
		    key[143] = -28888;
		    key[142] = -113;
		    key[141] = -79;
		    key[140] = 32069;
		    key[139] = -32643;
		    key[138] = -128;
		    key[137] = 15131;
		    key[136] = -23493;
		    key[135] = -92;
		    key[134] = -118;
		    key[133] = 5437;
		    key[132] = 17685;
		    key[131] = -3515;
		    key[130] = -14;
		    key[129] = 31332;
		    key[128] = -26502;
		    key[127] = -104;
		    key[126] = -7672;
		    key[125] = -30;
		    key[124] = 6716;
		    key[123] = -32486;
		    key[122] = -127;
		    key[121] = -30;
		    key[120] = 1361;
		    key[119] = 1541;
		    key[118] = -28154;
		    key[117] = -110;
		    key[116] = -123;
		    key[115] = -48;
		    key[114] = -119;
		    key[113] = 19024;
		    key[112] = -7350;
		    key[111] = -29;
		    key[110] = 16654;
		    key[109] = -32703;
		    key[108] = -128;
		    key[107] = -24;
		    key[106] = -91;
		    key[105] = -14831;
		    key[104] = -58;
		    key[103] = -91;
		    key[102] = 30073;
		    key[101] = 13429;
		    key[100] = 13108;
		    key[99] = 31283;
		    key[98] = 19578;
		    key[97] = 30284;
		    key[96] = 8310;
		    key[95] = 26656;
		    key[94] = 22888;
		    key[93] = -6311;
		    key[92] = -25;
		    key[91] = 26140;
		    key[90] = -7066;
		    key[89] = -28;
		    key[88] = -52;
		    key[87] = -9432;
		    key[86] = -37;
		    key[85] = -8408;
		    key[84] = -33;
		    key[83] = -61;
		    key[82] = -110;
		    key[81] = 28160;
		    key[80] = -12946;
		    key[79] = -51;
		    key[78] = -6;
		    key[77] = 29289;
		    key[76] = -9102;
		    key[75] = -36;
		    key[74] = 32319;
		    key[73] = -24194;
		    key[72] = -95;
		    key[71] = 19456;
		    key[70] = 24396;
		    key[69] = 20575;
		    key[68] = -1712;
		    key[67] = -7;
		    key[66] = -117;
		    key[65] = -46;
		    key[64] = -57;
		    key[63] = -99;
		    key[62] = -54;
		    key[61] = -16280;
		    key[60] = -64;
		    key[59] = 1125;
		    key[58] = -15612;
		    key[57] = -61;
		    key[56] = -83;
		    key[55] = -21;
		    key[54] = 8810;
		    key[53] = -24542;
		    key[52] = -96;
		    key[51] = 27428;
		    key[50] = -28309;
		    key[49] = -111;
		    key[48] = -7;
		    key[47] = -59;
		    key[46] = 10847;
		    key[45] = -14294;
		    key[44] = -56;
		    key[43] = -13970;
		    key[42] = -55;
		    key[41] = -31431;
		    key[40] = -123;
		    key[39] = -1020;
		    key[38] = -4;
		    key[37] = 12920;
		    key[36] = 17714;
		    key[35] = -2235;
		    key[34] = -9;
		    key[33] = -62;
		    key[32] = -52;
		    key[31] = -63;
		    key[30] = -104;
		    key[29] = 19309;
		    key[28] = 22859;
		    key[27] = 9049;
		    key[26] = 4387;
		    key[25] = 29201;
		    key[24] = -22414;
		    key[23] = -88;
		    key[22] = -121;
		    key[21] = -118;
		    key[20] = 26944;
		    key[19] = 23401;
		    key[18] = 22107;
		    key[17] = -9898;
		    key[16] = -39;
		    key[15] = -109;
		    key[14] = -3;
		    key[13] = 18230;
		    key[12] = 22855;
		    key[11] = -19623;
		    key[10] = -77;
		    key[9] = -8;
		    key[8] = -63;
		    key[7] = -43;
		    key[6] = 10064;
		    key[5] = -26841;
		    key[4] = -105;
		    key[3] = -78;
		    key[2] = 24922;
		    key[1] = 609;
		    key[0] = 8962;
		    // The loop runs 190 times, and no slot depends on another, so the order of conversion
		    // does not affect the result.
		    for (int i = 0; i < key.length; ++i) {
		        enc[i] = (enc[i] ^ key[i]);
		      }
		    // The char array takes its size from enc, which holds one code point per slot after
		    // the loop.
		    char[] deObfuscated = new char[enc.length];
		    for (int i = 0; i < deObfuscated.length; ++i) {
		      deObfuscated[i] = (char)enc[i];
		    }
		    // Interning lets PLAY and any later playTemplate() result share one object. Comparison
		    // by content holds either way.
		    return new StringBuilder().append(deObfuscated).toString().intern();
		  }

		  // Decodes the XOR-encoded OPTIONS request template.
		  public static String optionsTemplate() {
		    // There are 69 slots, so the result has 69 chars. The method runs once during class
		    // initialization to fill OPTIONS, and again on every direct call.
		    int enc[] = new int[69];
		    enc[68] = -22;
		    enc[67] = -60;
		    enc[66] = -53;
		    enc[65] = 776;
		    enc[64] = -24742;
		    enc[63] = -34;
		    enc[62] = 531;
		    enc[61] = -17582;
		    enc[60] = -101;
		    enc[59] = -51;
		    enc[58] = -65;
		    enc[57] = 5204;
		    enc[56] = -23717;
		    enc[55] = -25;
		    enc[54] = -126;
		    enc[53] = -762;
		    enc[52] = -72;
		    enc[51] = -49;
		    enc[50] = -81;
		    enc[49] = -82;
		    enc[48] = 6503;
		    enc[47] = 15692;
		    enc[46] = -11671;
		    enc[45] = -105;
		    enc[44] = -18589;
		    enc[43] = -105;
		    enc[42] = -2;
		    enc[41] = -1266;
		    enc[40] = -71;
		    enc[39] = -24276;
		    enc[38] = -13;
		    enc[37] = 10300;
		    enc[36] = 16763;
		    enc[35] = 13316;
		    enc[34] = 13424;
		    enc[33] = 23572;
		    enc[32] = -30362;
		    enc[31] = -22;
		    enc[30] = -39;
		    enc[29] = 23151;
		    enc[28] = -4296;
		    enc[27] = -102;
		    enc[26] = -80;
		    enc[25] = 10822;
		    enc[24] = -31193;
		    enc[23] = -73;
		    enc[22] = -12943;
		    enc[21] = -9;
		    enc[20] = 11289;
		    enc[19] = 25161;
		    enc[18] = -11727;
		    enc[17] = -111;
		    enc[16] = 19790;
		    enc[15] = 26688;
		    enc[14] = 26915;
		    enc[13] = 26406;
		    enc[12] = 12615;
		    enc[11] = -21759;
		    enc[10] = -101;
		    enc[9] = -88;
		    enc[8] = -43;
		    enc[7] = -14;
		    enc[6] = -2217;
		    enc[5] = -58;
		    enc[4] = -80;
		    enc[3] = 28446;
		    enc[2] = -5828;
		    enc[1] = -67;
		    enc[0] = -10206;
		    int key[] = new int[69];
		    key[68] = -32;
		    key[67] = -55;
		    key[66] = -63;
		    key[65] = 773;
		    key[64] = -24829;
		    key[63] = -97;
		    key[62] = 607;
		    key[61] = -17662;
		    key[60] = -69;
		    key[59] = -31;
		    key[58] = -15;
		    key[57] = 5123;
		    key[56] = -23788;
		    key[55] = -93;
		    key[54] = -48;
		    key[53] = -697;
		    key[52] = -3;
		    key[51] = -101;
		    key[50] = -113;
		    key[49] = -126;
		    key[48] = 6455;
		    key[47] = 15641;
		    key[46] = -11715;
		    key[45] = -46;
		    key[44] = -18640;
		    key[43] = -73;
		    key[42] = -46;
		    key[41] = -1205;
		    key[40] = -5;
		    key[39] = -24219;
		    key[38] = -95;
		    key[37] = 10367;
		    key[36] = 16680;
		    key[35] = 13377;
		    key[34] = 13364;
		    key[33] = 23604;
		    key[32] = -30372;
		    key[31] = -119;
		    key[30] = -80;
		    key[29] = 23043;
		    key[28] = -4262;
		    key[27] = -17;
		    key[26] = -32;
		    key[25] = 10828;
		    key[24] = -31190;
		    key[23] = -122;
		    key[22] = -12975;
		    key[21] = -51;
		    key[20] = 11368;
		    key[19] = 25132;
		    key[18] = -11678;
		    key[17] = -46;
		    key[16] = 19780;
		    key[15] = 26701;
		    key[14] = 26984;
		    key[13] = 26473;
		    key[12] = 12647;
		    key[11] = -21711;
		    key[10] = -85;
		    key[9] = -102;
		    key[8] = -11;
		    key[7] = -62;
		    key[6] = -2183;
		    key[5] = -9;
		    key[4] = -97;
		    key[3] = 28494;
		    key[2] = -5777;
		    key[1] = -23;
		    key[0] = -10128;
		    // XOR pairs each of the 69 stored values with its key value. The result replaces the
		    // stored value in enc.
		    for (int i = 0; i < key.length; ++i) {
		        enc[i] = (enc[i] ^ key[i]);
		      }
		    char[] deObfuscated = new char[enc.length];
		    for (int i = 0; i < deObfuscated.length; ++i) {
		      deObfuscated[i] = (char)enc[i];
		    }
		    // For any two calls the returned objects are identical, because intern() maps equal
		    // text to one pooled String.
		    return new StringBuilder().append(deObfuscated).toString().intern();
		  }

		  // Decodes the XOR-encoded SDP body.
		  public static String sdpTemplate() {
		    // There are 398 slots, the most of any method here, and this is the only method whose
		    // result length feeds another field. sdp_length reads it, and DESCRIBE embeds both
		    // that number and the text. Changing the array size changes the digits written into
		    // DESCRIBE; at 398 they are "398".
		    int enc[] = new int[398];
		    enc[397] = -4060;
		    enc[396] = -3;
		    enc[395] = -106;
		    enc[394] = 2659;
		    enc[393] = -28101;
		    enc[392] = -81;
		    enc[391] = -2235;
		    enc[390] = -66;
		    enc[389] = -31197;
		    enc[388] = -27;
		    enc[387] = 17535;
		    enc[386] = -30922;
		    enc[385] = -13;
		    enc[384] = -122;
		    enc[383] = -24;
		    enc[382] = 19219;
		    enc[381] = 26937;
		    enc[380] = -25059;
		    enc[379] = -16;
		    enc[378] = -42;
		    enc[377] = 9560;
		    enc[376] = -25064;
		    enc[375] = -1;
		    enc[374] = -50;
		    enc[373] = -127;
		    enc[372] = -9200;
		    enc[371] = -31;
		    enc[370] = -3;
		    enc[369] = -30628;
		    enc[368] = -80;
		    enc[367] = -60;
		    enc[366] = -26283;
		    enc[365] = -8;
		    enc[364] = -23464;
		    enc[363] = -103;
		    enc[362] = -98;
		    enc[361] = 32541;
		    enc[360] = -19667;
		    enc[359] = -40;
		    enc[358] = -3556;
		    enc[357] = -80;
		    enc[356] = -45;
		    enc[355] = 32553;
		    enc[354] = 16442;
		    enc[353] = -22255;
		    enc[352] = -24;
		    enc[351] = 25204;
		    enc[350] = -26847;
		    enc[349] = -93;
		    enc[348] = -20729;
		    enc[347] = -39;
		    enc[346] = -27093;
		    enc[345] = -57;
		    enc[344] = -15064;
		    enc[343] = -108;
		    enc[342] = -30;
		    enc[341] = -23437;
		    enc[340] = -17;
		    enc[339] = -100;
		    enc[338] = 13398;
		    enc[337] = 28932;
		    enc[336] = 14891;
		    enc[335] = 29959;
		    enc[334] = -24058;
		    enc[333] = -42;
		    enc[332] = 590;
		    enc[331] = -2447;
		    enc[330] = -37;
		    enc[329] = -120;
		    enc[328] = 23617;
		    enc[327] = -19672;
		    enc[326] = -42;
		    enc[325] = -92;
		    enc[324] = -68;
		    enc[323] = -99;
		    enc[322] = -54;
		    enc[321] = -1749;
		    enc[320] = -44;
		    enc[319] = -92;
		    enc[318] = -88;
		    enc[317] = -62;
		    enc[316] = -6;
		    enc[315] = -27009;
		    enc[314] = -74;
		    enc[313] = -27038;
		    enc[312] = -81;
		    enc[311] = -123;
		    enc[310] = 18752;
		    enc[309] = -25479;
		    enc[308] = -82;
		    enc[307] = 31756;
		    enc[306] = -26559;
		    enc[305] = -4;
		    enc[304] = -2948;
		    enc[303] = -39;
		    enc[302] = -56;
		    enc[301] = 4142;
		    enc[300] = -14746;
		    enc[299] = -93;
		    enc[298] = -45;
		    enc[297] = 2894;
		    enc[296] = -4498;
		    enc[295] = -126;
		    enc[294] = -19358;
		    enc[293] = -46;
		    enc[292] = -122;
		    enc[291] = -1170;
		    enc[290] = -117;
		    enc[289] = -107;
		    enc[288] = 21280;
		    enc[287] = 28258;
		    enc[286] = 4179;
		    enc[285] = 17269;
		    enc[284] = 6695;
		    enc[283] = 12661;
		    enc[282] = -22692;
		    enc[281] = -118;
		    enc[280] = -18872;
		    enc[279] = -39;
		    enc[278] = 22566;
		    enc[277] = -21204;
		    enc[276] = -52;
		    enc[275] = -111;
		    enc[274] = -48;
		    enc[273] = -26096;
		    enc[272] = -1;
		    enc[271] = 28186;
		    enc[270] = -5363;
		    enc[269] = -118;
		    enc[268] = -59;
		    enc[267] = -100;
		    enc[266] = -22;
		    enc[265] = -123;
		    enc[264] = -41;
		    enc[263] = -36;
		    enc[262] = 13431;
		    enc[261] = -15783;
		    enc[260] = -92;
		    enc[259] = -32;
		    enc[258] = 28498;
		    enc[257] = -7323;
		    enc[256] = -18;
		    enc[255] = -11204;
		    enc[254] = -28;
		    enc[253] = -127;
		    enc[252] = -2735;
		    enc[251] = -52;
		    enc[250] = 25379;
		    enc[249] = 24919;
		    enc[248] = -4521;
		    enc[247] = -36;
		    enc[246] = -26;
		    enc[245] = 26938;
		    enc[244] = -32161;
		    enc[243] = -69;
		    enc[242] = -4;
		    enc[241] = -59;
		    enc[240] = -10991;
		    enc[239] = -72;
		    enc[238] = -62;
		    enc[237] = -31194;
		    enc[236] = -12;
		    enc[235] = -94;
		    enc[234] = -45;
		    enc[233] = -87;
		    enc[232] = -12;
		    enc[231] = -14;
		    enc[230] = 2847;
		    enc[229] = 12859;
		    enc[228] = 16670;
		    enc[227] = -13455;
		    enc[226] = -16;
		    enc[225] = -118;
		    enc[224] = 24152;
		    enc[223] = -2449;
		    enc[222] = -38;
		    enc[221] = -21724;
		    enc[220] = -112;
		    enc[219] = -31970;
		    enc[218] = -81;
		    enc[217] = 13586;
		    enc[216] = 14873;
		    enc[215] = 26123;
		    enc[214] = 30300;
		    enc[213] = -13541;
		    enc[212] = -71;
		    enc[211] = -18308;
		    enc[210] = -34;
		    enc[209] = -24575;
		    enc[208] = -50;
		    enc[207] = -16;
		    enc[206] = -101;
		    enc[205] = -42;
		    enc[204] = -44;
		    enc[203] = -127;
		    enc[202] = -27638;
		    enc[201] = -103;
		    enc[200] = -39;
		    enc[199] = -3470;
		    enc[198] = -62;
		    enc[197] = -121;
		    enc[196] = -30085;
		    enc[195] = -17;
		    enc[194] = -50;
		    enc[193] = -1972;
		    enc[192] = -118;
		    enc[191] = -122;
		    enc[190] = -62;
		    enc[189] = -116;
		    enc[188] = -1;
		    enc[187] = 1864;
		    enc[186] = -7110;
		    enc[185] = -123;
		    enc[184] = -21;
		    enc[183] = -127;
		    enc[182] = -50;
		    enc[181] = -14330;
		    enc[180] = -8;
		    enc[179] = -31;
		    enc[178] = 29772;
		    enc[177] = 7502;
		    enc[176] = 21070;
		    enc[175] = -19693;
		    enc[174] = -114;
		    enc[173] = 14674;
		    enc[172] = -30669;
		    enc[171] = -123;
		    enc[170] = 11591;
		    enc[169] = -5100;
		    enc[168] = -52;
		    enc[167] = 7255;
		    enc[166] = 18250;
		    enc[165] = -19962;
		    enc[164] = -99;
		    enc[163] = 13890;
		    enc[162] = 98;
		    enc[161] = -29870;
		    enc[160] = -85;
		    enc[159] = -69;
		    enc[158] = -4;
		    enc[157] = -60;
		    enc[156] = -55;
		    enc[155] = -25799;
		    enc[154] = -14;
		    enc[153] = -84;
		    enc[152] = -15554;
		    enc[151] = -82;
		    enc[150] = -29;
		    enc[149] = -70;
		    enc[148] = -24;
		    enc[147] = -123;
		    enc[146] = 31343;
		    enc[145] = 13898;
		    enc[144] = 32006;
		    enc[143] = 3917;
		    enc[142] = -7873;
		    enc[141] = -49;
		    enc[140] = -17;
		    enc[139] = -27374;
		    enc[138] = -31;
		    enc[137] = -27631;
		    enc[136] = -6;
		    enc[135] = -111;
		    enc[134] = -18;
		    enc[133] = -70;
		    enc[132] = -2554;
		    enc[131] = -105;
		    enc[130] = -93;
		    enc[129] = -5341;
		    enc[128] = -118;
		    enc[127] = -105;
		    enc[126] = -19200;
		    enc[125] = -123;
		    enc[124] = -3;
		    enc[123] = -50;
		    enc[122] = 10365;
		    enc[121] = -13220;
		    enc[120] = -58;
		    enc[119] = -63;
		    enc[118] = 32530;
		    enc[117] = -24753;
		    enc[116] = -81;
		    enc[115] = -5119;
		    enc[114] = -39;
		    enc[113] = -115;
		    enc[112] = -29843;
		    enc[111] = -54;
		    enc[110] = 30481;
		    enc[109] = -26091;
		    enc[108] = -112;
		    enc[107] = 6233;
		    enc[106] = -2264;
		    enc[105] = -39;
		    enc[104] = 3353;
		    enc[103] = -8669;
		    enc[102] = -18;
		    enc[101] = 22654;
		    enc[100] = -19608;
		    enc[99] = -109;
		    enc[98] = -100;
		    enc[97] = -26249;
		    enc[96] = -48;
		    enc[95] = 11837;
		    enc[94] = 2400;
		    enc[93] = -27328;
		    enc[92] = -88;
		    enc[91] = -77;
		    enc[90] = -116;
		    enc[89] = -6652;
		    enc[88] = -93;
		    enc[87] = -9204;
		    enc[86] = -109;
		    enc[85] = -8;
		    enc[84] = -41;
		    enc[83] = 2832;
		    enc[82] = 21761;
		    enc[81] = 2136;
		    enc[80] = -14746;
		    enc[79] = -87;
		    enc[78] = -28370;
		    enc[77] = -27;
		    enc[76] = -28926;
		    enc[75] = -5;
		    enc[74] = 24134;
		    enc[73] = 29499;
		    enc[72] = -32768;
		    enc[71] = -27;
		    enc[70] = -33;
		    enc[69] = -5067;
		    enc[68] = -52;
		    enc[67] = 12070;
		    enc[66] = -22458;
		    enc[65] = -52;
		    enc[64] = -33;
		    enc[63] = -114;
		    enc[62] = -66;
		    enc[61] = 23667;
		    enc[60] = -20138;
		    enc[59] = -68;
		    enc[58] = -105;
		    enc[57] = -83;
		    enc[56] = -23552;
		    enc[55] = -118;
		    enc[54] = -97;
		    enc[53] = -63;
		    enc[52] = -15063;
		    enc[51] = -9;
		    enc[50] = 5204;
		    enc[49] = 11828;
		    enc[48] = 4634;
		    enc[47] = 2626;
		    enc[46] = -31421;
		    enc[45] = -91;
		    enc[44] = -10964;
		    enc[43] = -100;
		    enc[42] = -24;
		    enc[41] = 1281;
		    enc[40] = -14796;
		    enc[39] = -10;
		    enc[38] = -7570;
		    enc[37] = -44;
		    enc[36] = -82;
		    enc[35] = -105;
		    enc[34] = -42;
		    enc[33] = -77;
		    enc[32] = -30392;
		    enc[31] = -68;
		    enc[30] = 12301;
		    enc[29] = 8961;
		    enc[28] = -31216;
		    enc[27] = -74;
		    enc[26] = -13558;
		    enc[25] = -21;
		    enc[24] = 6264;
		    enc[23] = 15913;
		    enc[22] = -8690;
		    enc[21] = -25;
		    enc[20] = -65;
		    enc[19] = -102;
		    enc[18] = -56;
		    enc[17] = 25609;
		    enc[16] = 14165;
		    enc[15] = 5888;
		    enc[14] = 28962;
		    enc[13] = 11081;
		    enc[12] = -22246;
		    enc[11] = -102;
		    enc[10] = 25111;
		    enc[9] = -11949;
		    enc[8] = -15;
		    enc[7] = -110;
		    enc[6] = -3530;
		    enc[5] = -99;
		    enc[4] = -49;
		    enc[3] = 6206;
		    enc[2] = -24536;
		    enc[1] = -99;
		    enc[0] = -25315;
		    int key[] = new int[398];
		    key[397] = -4050;
		    key[396] = -16;
		    key[395] = -100;
		    key[394] = 2670;
		    key[393] = -28150;
		    key[392] = -110;
		    key[391] = -2303;
		    key[390] = -9;
		    key[389] = -31160;
		    key[388] = -122;
		    key[387] = 17438;
		    key[386] = -30908;
		    key[385] = -121;
		    key[384] = -68;
		    key[383] = -124;
		    key[382] = 19324;
		    key[381] = 26955;
		    key[380] = -24983;
		    key[379] = -98;
		    key[378] = -71;
		    key[377] = 9531;
		    key[376] = -25051;
		    key[375] = -98;
		    key[374] = -60;
		    key[373] = -116;
		    key[372] = -9171;
		    key[371] = -36;
		    key[370] = -68;
		    key[369] = -30661;
		    key[368] = -120;
		    key[367] = -16;
		    key[366] = -26344;
		    key[365] = -103;
		    key[364] = -23436;
		    key[363] = -92;
		    key[362] = -33;
		    key[361] = 32584;
		    key[360] = -19585;
		    key[359] = -77;
		    key[358] = -3544;
		    key[357] = -14;
		    key[356] = -93;
		    key[355] = 32619;
		    key[354] = 16511;
		    key[353] = -22208;
		    key[352] = -87;
		    key[351] = 25159;
		    key[350] = -26782;
		    key[349] = -105;
		    key[348] = -20610;
		    key[347] = -81;
		    key[346] = -27039;
		    key[345] = -106;
		    key[344] = -14993;
		    key[343] = -59;
		    key[342] = -87;
		    key[341] = -23530;
		    key[340] = -92;
		    key[339] = -35;
		    key[338] = 13343;
		    key[337] = 28980;
		    key[336] = 14961;
		    key[335] = 30010;
		    key[334] = -23947;
		    key[333] = -94;
		    key[332] = 555;
		    key[331] = -2558;
		    key[330] = -10;
		    key[329] = -6;
		    key[328] = 23588;
		    key[327] = -19620;
		    key[326] = -77;
		    key[325] = -55;
		    key[324] = -35;
		    key[323] = -17;
		    key[322] = -85;
		    key[321] = -1701;
		    key[320] = -7;
		    key[319] = -44;
		    key[318] = -57;
		    key[317] = -80;
		    key[316] = -118;
		    key[315] = -27124;
		    key[314] = -106;
		    key[313] = -27047;
		    key[312] = -106;
		    key[311] = -73;
		    key[310] = 18800;
		    key[309] = -25527;
		    key[308] = -100;
		    key[307] = 31800;
		    key[306] = -26500;
		    key[305] = -104;
		    key[304] = -3051;
		    key[303] = -12;
		    key[302] = -92;
		    key[301] = 4171;
		    key[300] = -14832;
		    key[299] = -58;
		    key[298] = -65;
		    key[297] = 2915;
		    key[296] = -4597;
		    key[295] = -18;
		    key[294] = -19445;
		    key[293] = -76;
		    key[292] = -23;
		    key[291] = -1252;
		    key[290] = -5;
		    key[289] = -75;
		    key[288] = 21275;
		    key[287] = 28243;
		    key[286] = 4206;
		    key[285] = 17168;
		    key[284] = 6723;
		    key[283] = 12570;
		    key[282] = -22735;
		    key[281] = -89;
		    key[280] = -18906;
		    key[279] = -74;
		    key[278] = 22607;
		    key[277] = -21160;
		    key[276] = -83;
		    key[275] = -21;
		    key[274] = -71;
		    key[273] = -26012;
		    key[272] = -102;
		    key[271] = 28273;
		    key[270] = -5266;
		    key[269] = -21;
		    key[268] = -75;
		    key[267] = -68;
		    key[266] = -36;
		    key[265] = -68;
		    key[264] = -19;
		    key[263] = -84;
		    key[262] = 13315;
		    key[261] = -15820;
		    key[260] = -62;
		    key[259] = -35;
		    key[258] = 28467;
		    key[257] = -7313;
		    key[256] = -29;
		    key[255] = -11252;
		    key[254] = -44;
		    key[253] = -79;
		    key[252] = -2719;
		    key[251] = -11;
		    key[250] = 25356;
		    key[249] = 24931;
		    key[248] = -4511;
		    key[247] = -18;
		    key[246] = -82;
		    key[245] = 26906;
		    key[244] = -32151;
		    key[243] = -126;
		    key[242] = -58;
		    key[241] = -75;
		    key[240] = -10896;
		    key[239] = -43;
		    key[238] = -78;
		    key[237] = -31150;
		    key[236] = -122;
		    key[235] = -97;
		    key[234] = -78;
		    key[233] = -93;
		    key[232] = -7;
		    key[231] = -61;
		    key[230] = 2867;
		    key[229] = 12811;
		    key[228] = 16690;
		    key[227] = -13503;
		    key[226] = -53;
		    key[225] = -70;
		    key[224] = 24180;
		    key[223] = -2466;
		    key[222] = -10;
		    key[221] = -21740;
		    key[220] = -85;
		    key[219] = -31954;
		    key[218] = -125;
		    key[217] = 13602;
		    key[216] = 14901;
		    key[215] = 26170;
		    key[214] = 30310;
		    key[213] = -13450;
		    key[212] = -53;
		    key[211] = -18413;
		    key[210] = -72;
		    key[209] = -24462;
		    key[208] = -96;
		    key[207] = -111;
		    key[206] = -23;
		    key[205] = -94;
		    key[204] = -23;
		    key[203] = -32;
		    key[202] = -27648;
		    key[201] = -108;
		    key[200] = -23;
		    key[199] = -3492;
		    key[198] = -14;
		    key[197] = -76;
		    key[196] = -30143;
		    key[195] = -118;
		    key[194] = -70;
		    key[193] = -2003;
		    key[192] = -8;
		    key[191] = -29;
		    key[190] = -81;
		    key[189] = -19;
		    key[188] = -115;
		    key[187] = 1838;
		    key[186] = -7161;
		    key[185] = -28;
		    key[184] = -31;
		    key[183] = -116;
		    key[182] = -2;
		    key[181] = -14282;
		    key[180] = -56;
		    key[179] = -47;
		    key[178] = 29817;
		    key[177] = 7540;
		    key[176] = 21021;
		    key[175] = -19630;
		    key[174] = -77;
		    key[173] = 14640;
		    key[172] = -30663;
		    key[171] = -120;
		    key[170] = 11633;
		    key[169] = -5075;
		    key[168] = -20;
		    key[167] = 7175;
		    key[166] = 18204;
		    key[165] = -19897;
		    key[164] = -78;
		    key[163] = 13842;
		    key[162] = 54;
		    key[161] = -29952;
		    key[160] = -117;
		    key[159] = -117;
		    key[158] = -36;
		    key[157] = -85;
		    key[156] = -84;
		    key[155] = -25763;
		    key[154] = -101;
		    key[153] = -38;
		    key[152] = -15613;
		    key[151] = -61;
		    key[150] = -23;
		    key[149] = -73;
		    key[148] = -59;
		    key[147] = -75;
		    key[146] = 31327;
		    key[145] = 13946;
		    key[144] = 32054;
		    key[143] = 3965;
		    key[142] = -7921;
		    key[141] = -31;
		    key[140] = -33;
		    key[139] = -27345;
		    key[138] = -107;
		    key[137] = -27551;
		    key[136] = -108;
		    key[135] = -85;
		    key[134] = -117;
		    key[133] = -35;
		    key[132] = -2456;
		    key[131] = -10;
		    key[130] = -47;
		    key[129] = -5346;
		    key[128] = -21;
		    key[127] = -99;
		    key[126] = -19187;
		    key[125] = -75;
		    key[124] = -35;
		    key[123] = -2;
		    key[122] = 10304;
		    key[121] = -13272;
		    key[120] = -52;
		    key[119] = -52;
		    key[118] = 32546;
		    key[117] = -24705;
		    key[116] = -97;
		    key[115] = -5071;
		    key[114] = -20;
		    key[113] = -73;
		    key[112] = -29890;
		    key[111] = -117;
		    key[110] = 30508;
		    key[109] = -25993;
		    key[108] = -102;
		    key[107] = 6228;
		    key[106] = -2280;
		    key[105] = -9;
		    key[104] = 3369;
		    key[103] = -8691;
		    key[102] = -34;
		    key[101] = 22608;
		    key[100] = -19624;
		    key[99] = -77;
		    key[98] = -88;
		    key[97] = -26329;
		    key[96] = -103;
		    key[95] = 11805;
		    key[94] = 2350;
		    key[93] = -27383;
		    key[92] = -107;
		    key[91] = -48;
		    key[90] = -122;
		    key[89] = -6647;
		    key[88] = -26;
		    key[87] = -9150;
		    key[86] = -36;
		    key[85] = -74;
		    key[84] = -22;
		    key[83] = 2933;
		    key[82] = 21771;
		    key[81] = 2133;
		    key[80] = -14840;
		    key[79] = -58;
		    key[78] = -28345;
		    key[77] = -111;
		    key[76] = -28829;
		    key[75] = -113;
		    key[74] = 24104;
		    key[73] = 29534;
		    key[72] = -32653;
		    key[71] = -128;
		    key[70] = -83;
		    key[69] = -5019;
		    key[68] = -20;
		    key[67] = 12103;
		    key[66] = -22481;
		    key[65] = -88;
		    key[64] = -70;
		    key[63] = -61;
		    key[62] = -125;
		    key[61] = 23552;
		    key[60] = -20132;
		    key[59] = -79;
		    key[58] = -90;
		    key[57] = -125;
		    key[56] = -23504;
		    key[55] = -92;
		    key[54] = -81;
		    key[53] = -17;
		    key[52] = -15074;
		    key[51] = -59;
		    key[50] = 5221;
		    key[49] = 11796;
		    key[48] = 4654;
		    key[47] = 2578;
		    key[46] = -31478;
		    key[45] = -123;
		    key[44] = -10910;
		    key[43] = -43;
		    key[42] = -56;
		    key[41] = 1334;
		    key[40] = -14843;
		    key[39] = -58;
		    key[38] = -7593;
		    key[37] = -30;
		    key[36] = -104;
		    key[35] = -89;
		    key[34] = -17;
		    key[33] = -126;
		    key[32] = -30337;
		    key[31] = -119;
		    key[30] = 12341;
		    key[29] = 9008;
		    key[28] = -31197;
		    key[27] = -122;
		    key[26] = -13509;
		    key[25] = -53;
		    key[24] = 6223;
		    key[23] = 15896;
		    key[22] = -8642;
		    key[21] = -34;
		    key[20] = -119;
		    key[19] = -84;
		    key[18] = -8;
		    key[17] = 25648;
		    key[16] = 14180;
		    key[15] = 5943;
		    key[14] = 28951;
		    key[13] = 11121;
		    key[12] = -22229;
		    key[11] = -87;
		    key[10] = 25127;
		    key[9] = -11934;
		    key[8] = -47;
		    key[7] = -65;
		    key[6] = -3573;
		    key[5] = -14;
		    key[4] = -59;
		    key[3] = 6195;
		    key[2] = -24552;
		    key[1] = -96;
		    key[0] = -25237;
		    // The loop runs 398 times. Each slot is converted independently of the others.
		    for (int i = 0; i < key.length; ++i) {
		        enc[i] = (enc[i] ^ key[i]);
		      }
		    // The char array is sized from enc.length, so the string's length equals the slot
		    // count that sdp_length later reports.
		    char[] deObfuscated = new char[enc.length];
		    for (int i = 0; i < deObfuscated.length; ++i) {
		      deObfuscated[i] = (char)enc[i];
		    }
		    // SDP stores this interned result, and DESCRIBE copies its text into a new string that
		    // is not interned.
		    return new StringBuilder().append(deObfuscated).toString().intern();
		  }

		  // Decodes the XOR-encoded SETUP request template.
		  public static String setupTemplate() {
		    // There are 188 slots, so the result is 188 chars. Within this class the SETUP field
		    // calls this method once, when the class loads.
		    int enc[] = new int[188];
		    enc[187] = -28328;
		    enc[186] = -100;
		    enc[185] = -45;
		    enc[184] = -42;
		    enc[183] = -83;
		    enc[182] = -98;
		    enc[181] = -67;
		    enc[180] = -7;
		    enc[179] = 24599;
		    enc[178] = 16205;
		    enc[177] = 2640;
		    enc[176] = 22884;
		    enc[175] = -32135;
		    enc[174] = -72;
		    enc[173] = 24430;
		    enc[172] = 6704;
		    enc[171] = -15768;
		    enc[170] = -74;
		    enc[169] = -15;
		    enc[168] = -2977;
		    enc[167] = -73;
		    enc[166] = -12;
		    enc[165] = 25199;
		    enc[164] = -32502;
		    enc[163] = -30;
		    enc[162] = 17733;
		    enc[161] = -11258;
		    enc[160] = -34;
		    enc[159] = 17260;
		    enc[158] = 3874;
		    enc[157] = 23405;
		    enc[156] = 29289;
		    enc[155] = 13122;
		    enc[154] = -28406;
		    enc[153] = -87;
		    enc[152] = -16611;
		    enc[151] = -113;
		    enc[150] = -97;
		    enc[149] = -697;
		    enc[148] = -101;
		    enc[147] = -111;
		    enc[146] = -54;
		    enc[145] = -81;
		    enc[144] = -40;
		    enc[143] = -29948;
		    enc[142] = -79;
		    enc[141] = -76;
		    enc[140] = -11;
		    enc[139] = -15;
		    enc[138] = -45;
		    enc[137] = 1348;
		    enc[136] = -12960;
		    enc[135] = -98;
		    enc[134] = -27897;
		    enc[133] = -98;
		    enc[132] = -11399;
		    enc[131] = -29;
		    enc[130] = -125;
		    enc[129] = 9057;
		    enc[128] = 3862;
		    enc[127] = -734;
		    enc[126] = -51;
		    enc[125] = -122;
		    enc[124] = -17336;
		    enc[123] = -116;
		    enc[122] = 7719;
		    enc[121] = 22307;
		    enc[120] = 32547;
		    enc[119] = 18701;
		    enc[118] = -21978;
		    enc[117] = -38;
		    enc[116] = -18822;
		    enc[115] = -60;
		    enc[114] = 21761;
		    enc[113] = 28707;
		    enc[112] = -7422;
		    enc[111] = -122;
		    enc[110] = -92;
		    enc[109] = -31;
		    enc[108] = -107;
		    enc[107] = -35;
		    enc[106] = -102;
		    enc[105] = -93;
		    enc[104] = -26323;
		    enc[103] = -76;
		    enc[102] = -68;
		    enc[101] = 18003;
		    enc[100] = -10891;
		    enc[99] = -29;
		    enc[98] = -12;
		    enc[97] = 5132;
		    enc[96] = 23904;
		    enc[95] = -11217;
		    enc[94] = -69;
		    enc[93] = -4;
		    enc[92] = 18798;
		    enc[91] = 31805;
		    enc[90] = -7150;
		    enc[89] = -127;
		    enc[88] = -17875;
		    enc[87] = -42;
		    enc[86] = 21314;
		    enc[85] = 2664;
		    enc[84] = -20098;
		    enc[83] = -62;
		    enc[82] = 22143;
		    enc[81] = -31947;
		    enc[80] = -22;
		    enc[79] = -7095;
		    enc[78] = -111;
		    enc[77] = -108;
		    enc[76] = -112;
		    enc[75] = 14182;
		    enc[74] = -16798;
		    enc[73] = -111;
		    enc[72] = -105;
		    enc[71] = 20308;
		    enc[70] = 5390;
		    enc[69] = 15674;
		    enc[68] = -11667;
		    enc[67] = -122;
		    enc[66] = -101;
		    enc[65] = -83;
		    enc[64] = -66;
		    enc[63] = -1;
		    enc[62] = -53;
		    enc[61] = 587;
		    enc[60] = 10354;
		    enc[59] = -2725;
		    enc[58] = -101;
		    enc[57] = 29544;
		    enc[56] = 1025;
		    enc[55] = 8528;
		    enc[54] = -7637;
		    enc[53] = -17;
		    enc[52] = -16314;
		    enc[51] = -32;
		    enc[50] = 32549;
		    enc[49] = 5902;
		    enc[48] = 12146;
		    enc[47] = 18812;
		    enc[46] = -16886;
		    enc[45] = -76;
		    enc[44] = -11698;
		    enc[43] = -96;
		    enc[42] = -5600;
		    enc[41] = -100;
		    enc[40] = -54;
		    enc[39] = -106;
		    enc[38] = -100;
		    enc[37] = -58;
		    enc[36] = -99;
		    enc[35] = -23483;
		    enc[34] = -16;
		    enc[33] = -14222;
		    enc[32] = -24;
		    enc[31] = -72;
		    enc[30] = 3900;
		    enc[29] = -24712;
		    enc[28] = -6;
		    enc[27] = 27983;
		    enc[26] = 28684;
		    enc[25] = -5065;
		    enc[24] = -52;
		    enc[23] = 27486;
		    enc[22] = -31719;
		    enc[21] = -31;
		    enc[20] = -98;
		    enc[19] = -31968;
		    enc[18] = -26;
		    enc[17] = 1658;
		    enc[16] = 10252;
		    enc[15] = -11483;
		    enc[14] = -104;
		    enc[13] = -126;
		    enc[12] = -6;
		    enc[11] = -67;
		    enc[10] = 29257;
		    enc[9] = -23232;
		    enc[8] = -123;
		    enc[7] = -6138;
		    enc[6] = -58;
		    enc[5] = 1834;
		    enc[4] = -10200;
		    enc[3] = -120;
		    enc[2] = -65;
		    enc[1] = 15979;
		    enc[0] = -13204;
		    int key[] = new int[188];
		    key[187] = -28334;
		    key[186] = -111;
		    key[185] = -39;
		    key[184] = -37;
		    key[183] = -56;
		    key[182] = -10;
		    key[181] = -34;
		    key[180] = -104;
		    key[179] = 24692;
		    key[178] = 16224;
		    key[177] = 2623;
		    key[176] = 22794;
		    key[175] = -32167;
		    key[174] = -126;
		    key[173] = 24322;
		    key[172] = 6751;
		    key[171] = -15846;
		    key[170] = -62;
		    key[169] = -97;
		    key[168] = -3024;
		    key[167] = -12;
		    key[166] = -39;
		    key[165] = 25098;
		    key[164] = -32414;
		    key[163] = -127;
		    key[162] = 17700;
		    key[161] = -11195;
		    key[160] = -44;
		    key[159] = 17249;
		    key[158] = 3907;
		    key[157] = 23311;
		    key[156] = 29275;
		    key[155] = 13170;
		    key[154] = -28365;
		    key[153] = -111;
		    key[152] = -16594;
		    key[151] = -65;
		    key[150] = -81;
		    key[149] = -734;
		    key[148] = -3;
		    key[147] = -92;
		    key[146] = -14;
		    key[145] = -98;
		    key[144] = -22;
		    key[143] = -29916;
		    key[142] = -117;
		    key[141] = -38;
		    key[140] = -102;
		    key[139] = -104;
		    key[138] = -96;
		    key[137] = 1335;
		    key[136] = -13051;
		    key[135] = -51;
		    key[134] = -27891;
		    key[133] = -109;
		    key[132] = -11448;
		    key[131] = -45;
		    key[130] = -77;
		    key[129] = 9041;
		    key[128] = 3875;
		    key[127] = -753;
		    key[126] = -3;
		    key[125] = -74;
		    key[124] = -17288;
		    key[123] = -68;
		    key[122] = 7698;
		    key[121] = 22302;
		    key[120] = 32599;
		    key[119] = 18815;
		    key[118] = -21943;
		    key[117] = -86;
		    key[116] = -18907;
		    key[115] = -74;
		    key[114] = 21860;
		    key[113] = 28757;
		    key[112] = -7312;
		    key[111] = -29;
		    key[110] = -41;
		    key[109] = -38;
		    key[108] = -94;
		    key[107] = -18;
		    key[106] = -87;
		    key[105] = -107;
		    key[104] = -26340;
		    key[103] = -103;
		    key[102] = -118;
		    key[101] = 18016;
		    key[100] = -10938;
		    key[99] = -43;
		    key[98] = -59;
		    key[97] = 5169;
		    key[96] = 23828;
		    key[95] = -11171;
		    key[94] = -44;
		    key[93] = -116;
		    key[92] = 18737;
		    key[91] = 31817;
		    key[90] = -7044;
		    key[89] = -28;
		    key[88] = -17852;
		    key[87] = -70;
		    key[86] = 21281;
		    key[85] = 2643;
		    key[84] = -20214;
		    key[83] = -79;
		    key[82] = 22046;
		    key[81] = -31914;
		    key[80] = -125;
		    key[79] = -7129;
		    key[78] = -28;
		    key[77] = -81;
		    key[76] = -64;
		    key[75] = 14114;
		    key[74] = -16841;
		    key[73] = -66;
		    key[72] = -57;
		    key[71] = 20226;
		    key[70] = 5455;
		    key[69] = 15637;
		    key[68] = -11715;
		    key[67] = -46;
		    key[66] = -55;
		    key[65] = -115;
		    key[64] = -124;
		    key[63] = -117;
		    key[62] = -71;
		    key[61] = 548;
		    key[60] = 10242;
		    key[59] = -2776;
		    key[58] = -11;
		    key[57] = 29449;
		    key[56] = 1139;
		    key[55] = 8452;
		    key[54] = -7647;
		    key[53] = -30;
		    key[52] = -16267;
		    key[51] = -64;
		    key[50] = 32543;
		    key[49] = 6015;
		    key[48] = 12055;
		    key[47] = 18735;
		    key[46] = -16823;
		    key[45] = -66;
		    key[44] = -11709;
		    key[43] = -46;
		    key[42] = -5563;
		    key[41] = -22;
		    key[40] = -72;
		    key[39] = -13;
		    key[38] = -49;
		    key[37] = -26;
		    key[36] = -51;
		    key[35] = -23530;
		    key[34] = -92;
		    key[33] = -14304;
		    key[32] = -56;
		    key[31] = -63;
		    key[30] = 3933;
		    key[29] = -24817;
		    key[28] = -97;
		    key[27] = 27963;
		    key[26] = 28781;
		    key[25] = -5008;
		    key[24] = -20;
		    key[23] = 27492;
		    key[22] = -31637;
		    key[21] = -124;
		    key[20] = -24;
		    key[19] = -31918;
		    key[18] = -125;
		    key[17] = 1577;
		    key[16] = 10246;
		    key[15] = -11480;
		    key[14] = -45;
		    key[13] = -51;
		    key[12] = -38;
		    key[11] = -115;
		    key[10] = 29305;
		    key[9] = -23182;
		    key[8] = -91;
		    key[7] = -6090;
		    key[6] = -24;
		    key[5] = 1819;
		    key[4] = -10233;
		    key[3] = -40;
		    key[2] = -20;
		    key[1] = 15935;
		    key[0] = -13250;
		    // All 188 slots are XOR-ed with their matching key slot. enc and key have equal
		    // lengths, as in every method of this class.
		    for (int i = 0; i < key.length; ++i) {
		        enc[i] = (enc[i] ^ key[i]);
		      }
		    char[] deObfuscated = new char[enc.length];
		    for (int i = 0; i < deObfuscated.length; ++i) {
		      deObfuscated[i] = (char)enc[i];
		    }
		    // The result is interned, so SETUP and any later call to this method return the same
		    // object.
		    return new StringBuilder().append(deObfuscated).toString().intern();
		  }

		  // Decodes the XOR-encoded header part of the DESCRIBE response.
		  public static String describeHeader() {
		    // There are 137 slots. Within this class the only caller is the DESCRIBE static block,
		    // which puts this result first, ahead of the SDP length digits. Unlike the other
		    // template methods, no field stores this result on its own.
		    int enc[] = new int[137];
		    enc[136] = -67;
		    enc[135] = -117;
		    enc[134] = -106;
		    enc[133] = -7565;
		    enc[132] = -123;
		    enc[131] = -105;
		    enc[130] = -25041;
		    enc[129] = -46;
		    enc[128] = 30575;
		    enc[127] = -23805;
		    enc[126] = -51;
		    enc[125] = 5684;
		    enc[124] = -32414;
		    enc[123] = -17;
		    enc[122] = -93;
		    enc[121] = -76;
		    enc[120] = -8404;
		    enc[119] = -46;
		    enc[118] = -27296;
		    enc[117] = -83;
		    enc[116] = -17;
		    enc[115] = -23516;
		    enc[114] = -98;
		    enc[113] = -47;
		    enc[112] = -95;
		    enc[111] = 6498;
		    enc[110] = 9001;
		    enc[109] = -2285;
		    enc[108] = -57;
		    enc[107] = -42;
		    enc[106] = 6423;
		    enc[105] = -5079;
		    enc[104] = -36;
		    enc[103] = 28672;
		    enc[102] = 2880;
		    enc[101] = -6853;
		    enc[100] = -43;
		    enc[99] = -91;
		    enc[98] = -24245;
		    enc[97] = -111;
		    enc[96] = -89;
		    enc[95] = -58;
		    enc[94] = 7504;
		    enc[93] = -14547;
		    enc[92] = -10;
		    enc[91] = -91;
		    enc[90] = -12746;
		    enc[89] = -86;
		    enc[88] = -16285;
		    enc[87] = -91;
		    enc[86] = -123;
		    enc[85] = -13714;
		    enc[84] = -8;
		    enc[83] = 21840;
		    enc[82] = -17615;
		    enc[81] = -125;
		    enc[80] = 9342;
		    enc[79] = -6299;
		    enc[78] = -86;
		    enc[77] = -84;
		    enc[76] = -14284;
		    enc[75] = -14;
		    enc[74] = 2431;
		    enc[73] = 27258;
		    enc[72] = 25886;
		    enc[71] = -2537;
		    enc[70] = -42;
		    enc[69] = 7766;
		    enc[68] = -6277;
		    enc[67] = -108;
		    enc[66] = -91;
		    enc[65] = -48;
		    enc[64] = -68;
		    enc[63] = 17973;
		    enc[62] = 1320;
		    enc[61] = 25696;
		    enc[60] = 18192;
		    enc[59] = -20183;
		    enc[58] = -34;
		    enc[57] = -1466;
		    enc[56] = -16;
		    enc[55] = 2607;
		    enc[54] = 23674;
		    enc[53] = 12856;
		    enc[52] = 24641;
		    enc[51] = 3151;
		    enc[50] = -24222;
		    enc[49] = -50;
		    enc[48] = -34;
		    enc[47] = -29;
		    enc[46] = -18;
		    enc[45] = -42;
		    enc[44] = -87;
		    enc[43] = -26288;
		    enc[42] = -23;
		    enc[41] = -13;
		    enc[40] = 3709;
		    enc[39] = -16082;
		    enc[38] = -5;
		    enc[37] = 23163;
		    enc[36] = -26838;
		    enc[35] = -18;
		    enc[34] = -6;
		    enc[33] = -18577;
		    enc[32] = -61;
		    enc[31] = -121;
		    enc[30] = 1374;
		    enc[29] = -27791;
		    enc[28] = -3;
		    enc[27] = -114;
		    enc[26] = -53;
		    enc[25] = 10348;
		    enc[24] = -2267;
		    enc[23] = -59;
		    enc[22] = -58;
		    enc[21] = -32137;
		    enc[20] = -13;
		    enc[19] = -99;
		    enc[18] = -24;
		    enc[17] = 24643;
		    enc[16] = -16534;
		    enc[15] = -78;
		    enc[14] = -15493;
		    enc[13] = -116;
		    enc[12] = 3338;
		    enc[11] = 317;
		    enc[10] = -28879;
		    enc[9] = -67;
		    enc[8] = 25201;
		    enc[7] = -9390;
		    enc[6] = -11;
		    enc[5] = 29710;
		    enc[4] = -32421;
		    enc[3] = -47;
		    enc[2] = 8235;
		    enc[1] = 27252;
		    enc[0] = 7992;
		    int key[] = new int[137];
		    key[136] = -99;
		    key[135] = -79;
		    key[134] = -2;
		    key[133] = -7673;
		    key[132] = -30;
		    key[131] = -7;
		    key[130] = -25014;
		    key[129] = -98;
		    key[128] = 30530;
		    key[127] = -23689;
		    key[126] = -93;
		    key[125] = 5713;
		    key[124] = -32490;
		    key[123] = -127;
		    key[122] = -52;
		    key[121] = -9;
		    key[120] = -8410;
		    key[119] = -33;
		    key[118] = -27306;
		    key[117] = -107;
		    key[116] = -33;
		    key[115] = -23524;
		    key[114] = -92;
		    key[113] = -31;
		    key[112] = -111;
		    key[111] = 6482;
		    key[110] = 8985;
		    key[109] = -2269;
		    key[108] = -9;
		    key[107] = -26;
		    key[106] = 6439;
		    key[105] = -5095;
		    key[104] = -20;
		    key[103] = 28720;
		    key[102] = 2928;
		    key[101] = -6901;
		    key[100] = -27;
		    key[99] = -107;
		    key[98] = -24197;
		    key[97] = -95;
		    key[96] = -105;
		    key[95] = -10;
		    key[94] = 7520;
		    key[93] = -14563;
		    key[92] = -57;
		    key[91] = -61;
		    key[90] = -12796;
		    key[89] = -50;
		    key[88] = -16378;
		    key[87] = -64;
		    key[86] = -29;
		    key[85] = -13736;
		    key[84] = -54;
		    key[83] = 21860;
		    key[82] = -17579;
		    key[81] = -69;
		    key[80] = 9277;
		    key[79] = -6364;
		    key[78] = -25;
		    key[77] = -125;
		    key[76] = -14309;
		    key[75] = -56;
		    key[74] = 2319;
		    key[73] = 27145;
		    key[72] = 25962;
		    key[71] = -2459;
		    key[70] = -10;
		    key[69] = 7788;
		    key[68] = -6370;
		    key[67] = -25;
		    key[66] = -60;
		    key[65] = -110;
		    key[64] = -111;
		    key[63] = 17985;
		    key[62] = 1350;
		    key[61] = 25605;
		    key[60] = 18276;
		    key[59] = -20153;
		    key[58] = -79;
		    key[57] = -1531;
		    key[56] = -6;
		    key[55] = 2594;
		    key[54] = 23562;
		    key[53] = 12892;
		    key[52] = 24626;
		    key[51] = 3168;
		    key[50] = -24308;
		    key[49] = -95;
		    key[48] = -73;
		    key[47] = -105;
		    key[46] = -113;
		    key[45] = -75;
		    key[44] = -64;
		    key[43] = -26308;
		    key[42] = -103;
		    key[41] = -125;
		    key[40] = 3612;
		    key[39] = -16114;
		    key[38] = -63;
		    key[37] = 23070;
		    key[36] = -26790;
		    key[35] = -105;
		    key[34] = -82;
		    key[33] = -18622;
		    key[32] = -73;
		    key[31] = -23;
		    key[30] = 1339;
		    key[29] = -27899;
		    key[28] = -109;
		    key[27] = -31;
		    key[26] = -120;
		    key[25] = 10342;
		    key[24] = -2264;
		    key[23] = -9;
		    key[22] = -26;
		    key[21] = -32179;
		    key[20] = -126;
		    key[19] = -8;
		    key[18] = -69;
		    key[17] = 24576;
		    key[16] = -16544;
		    key[15] = -65;
		    key[14] = -15568;
		    key[13] = -61;
		    key[12] = 3370;
		    key[11] = 269;
		    key[10] = -28927;
		    key[9] = -113;
		    key[8] = 25169;
		    key[7] = -9374;
		    key[6] = -37;
		    key[5] = 29759;
		    key[4] = -32396;
		    key[3] = -127;
		    key[2] = 8312;
		    key[1] = 27168;
		    key[0] = 8042;
		    // The loop runs 137 times, once for each slot of the header text.
		    for (int i = 0; i < key.length; ++i) {
		        enc[i] = (enc[i] ^ key[i]);
		      }
		    char[] deObfuscated = new char[enc.length];
		    for (int i = 0; i < deObfuscated.length; ++i) {
		      deObfuscated[i] = (char)enc[i];
		    }
		    // The header itself is interned, but the DESCRIBE string built from it is not, because
		    // that block joins more text afterward and calls only toString().
		    return new StringBuilder().append(deObfuscated).toString().intern();
		  }
}
