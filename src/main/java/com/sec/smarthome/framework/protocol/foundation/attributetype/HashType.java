/*
 * Supplies five hash algorithm names as public static strings, filled in once when the class is
 * first initialized. Each name is rebuilt from a data array and an equal-length key array by
 * XORing them element by element, casting each int to char and interning the resulting String. The
 * fields are non-final, so any code can replace a value after initialization, and later readers
 * see the replacement.
 */
package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * This type represent the list of hash algorithms.
 */
public class HashType {
	public static String SHA_3;
	public static String SHA_2;
	public static String SHA_1;
	public static String SHA_0;
	public static String MD5;

	// Each value is stored XOR-encoded and decoded here.
	static {
		// Only the final MD5 loop uses this counter, because every other block declares its own
		// pos, so the counter stays 0 until that loop.
		int index = 0;
		int[] sha3Data = new int[5];
		sha3Data[4] = -67;
		sha3Data[3] = -58;
		sha3Data[2] = 26435;
		sha3Data[1] = 21807;
		sha3Data[0] = -28922;
		int[] sha3Key = new int[5];
		sha3Key[4] = -114;
		sha3Key[3] = -21;
		sha3Key[2] = 26370;
		sha3Key[1] = 21863;
		sha3Key[0] = -28843;
		// The loop iterates over the key's length and overwrites the data array in place, so both
		// arrays must be the same length.
		for (int pos = 0; pos < sha3Key.length; pos++) {
			sha3Data[pos] = sha3Key[pos] ^ sha3Data[pos];
		}
		char[] sha3Chars = new char[sha3Data.length];
		for (int pos = 0; pos < sha3Chars.length; pos++) {
			// Narrowing to char keeps the low 16 bits, so a negative XOR result still gives a
			// valid char.
			sha3Chars[pos] = (char) sha3Data[pos];
		}
		// Interning makes this the pooled canonical instance, so == against an equal literal
		// holds.
		SHA_3 = new StringBuilder().append(sha3Chars).toString().intern();
		int[] sha2Data = new int[5];
		sha2Data[4] = -100;
		sha2Data[3] = 31516;
		sha2Data[2] = 3898;
		sha2Data[1] = -7865;
		sha2Data[0] = -78;
		int[] sha2Key = new int[5];
		sha2Key[4] = -82;
		sha2Key[3] = 31537;
		sha2Key[2] = 3963;
		sha2Key[1] = -7921;
		sha2Key[0] = -31;
		for (int pos = 0; pos < sha2Key.length; pos++) {
			sha2Data[pos] = sha2Key[pos] ^ sha2Data[pos];
		}
		char[] sha2Chars = new char[sha2Data.length];
		for (int pos = 0; pos < sha2Chars.length; pos++) {
			sha2Chars[pos] = (char) sha2Data[pos];
		}
		SHA_2 = new StringBuilder().append(sha2Chars).toString().intern();
		int[] sha1Data = new int[5];
		sha1Data[4] = 2930;
		sha1Data[3] = -17626;
		sha1Data[2] = -6;
		sha1Data[1] = -56;
		sha1Data[0] = 29972;
		int[] sha1Key = new int[5];
		sha1Key[4] = 2883;
		sha1Key[3] = -17653;
		sha1Key[2] = -69;
		sha1Key[1] = -128;
		sha1Key[0] = 30023;
		for (int pos = 0; pos < sha1Key.length; pos++) {
			sha1Data[pos] = sha1Key[pos] ^ sha1Data[pos];
		}
		char[] sha1Chars = new char[sha1Data.length];
		for (int pos = 0; pos < sha1Chars.length; pos++) {
			sha1Chars[pos] = (char) sha1Data[pos];
		}
		SHA_1 = new StringBuilder().append(sha1Chars).toString().intern();
		int[] sha0Data = new int[5];
		sha0Data[4] = -79;
		sha0Data[3] = -5;
		sha0Data[2] = -47;
		sha0Data[1] = -79;
		sha0Data[0] = -22;
		int[] sha0Key = new int[5];
		sha0Key[4] = -127;
		sha0Key[3] = -42;
		sha0Key[2] = -112;
		sha0Key[1] = -7;
		sha0Key[0] = -71;
		for (int pos = 0; pos < sha0Key.length; pos++) {
			sha0Data[pos] = sha0Key[pos] ^ sha0Data[pos];
		}
		char[] sha0Chars = new char[sha0Data.length];
		for (int pos = 0; pos < sha0Chars.length; pos++) {
			sha0Chars[pos] = (char) sha0Data[pos];
		}
		SHA_0 = new StringBuilder().append(sha0Chars).toString().intern();
		int[] md5Data = new int[3];
		md5Data[2] = 26662;
		md5Data[1] = 32300;
		md5Data[0] = -19661;
		int[] md5Key = new int[3];
		md5Key[2] = 26643;
		md5Key[1] = 32360;
		md5Key[0] = -19586;
		for (int pos = 0; pos < md5Key.length; pos++) {
			md5Data[pos] = md5Key[pos] ^ md5Data[pos];
		}
		char[] md5Chars = new char[md5Data.length];
		// The loop starts from index, which is still 0 here, and runs over the three XORed values.
		for (; index < md5Chars.length; index++) {
			md5Chars[index] = (char) md5Data[index];
		}
		MD5 = new StringBuilder().append(md5Chars).toString().intern();
	}
}
