/*
 * Holds process-wide SSL settings in static fields: an on/off flag, client and server certificate
 * names and passwords, cipher lists, a protocol name, certificate, key and chain names, and a DH
 * parameter value. Several defaults are built once at class initialization by decode. The rest
 * stay null until their setter runs. Each setter simply overwrites its field and each getter
 * returns the current value, with no synchronization. setRunSSL also passes a Context to
 * AppContext, which getmContext later reads back.
 */
package com.sec.smarthome.framework.security;

import android.content.Context;

public class SSLswitch {
	/**
	 * Defaults to true, and only setRunSSL changes it.
	 */
	private static boolean isRunSSL = true;
	/**
	 * Built by decode once at class initialization. setClientCertName can replace it later.
	 */
	private static String ClientCertName = decode(
			new int[]{-76, -9874, -18, -31462, 32603, -41, -121, -3213, 7295, -91},
			new int[]{-39, -9961, -123, -31361, 32546, -92, -13, -3300, 7181, -64});
	private static String ServerCertName = decode(
			new int[]{17432, -7, -25593, 30062, -24, -29333, 6518, -64, -20404, -25, -31713, 27695, 7688, 14894, -13, -81, -79},
			new int[]{17515, -100, -25483, 29976, -115, -29415, 6441, -80, -20441, -124, -31636, 27678, 7738, 14848, -121, -41, -59});
	
	private static String ClientCertPass = decode(
			new int[]{-54, -96, -13979, 20026, -85, -4526, 15942, -122, -3278, 16457, -76, -3, -24, -22002, -119, -59, -36, -31, -10722, -85, -15016, -83, -120, -69},
			new int[]{-120, -55, -14002, 20046, -18, -4546, 15988, -13, -3264, 16446, -97, -87, -86, -21954, -50, -122, -103, -42, -10643, -59, -14995, -20, -75, -122});
	private static String ServerCertPass = decode(
			new int[]{-20723, -44, -29137, -57, -95, -45, -17283, -82, -6644, -12, -9, -19600, -108, -7, -51, -24728, -27, -10642, 6739, -73, -7912, 20751, -27, -10156},
			new int[]{-20639, -114, -29107, -24, -57, -68, -17364, -26, -6560, -72, -77, -19684, -16, -85, -97, -24818, -42, -10726, 6717, -31, -7855, 20830, -40, -10135});

	/**
	 * Stays null until setPassword runs, and then holds the value returned by decryptPBE rather
	 * than the argument.
	 */
	static String password = null;
	/**
	 * Null here means nothing has been set yet. The getters hand back the same array reference the
	 * setter stored, so a change made through one reference is visible through the other.
	 */
	static String[] clientCiphers = null;
	static String[] serverCiphers = null;
	static String sslProtocol = decode(
			new int[]{-43, -32405, 10100, -53, -119, -116, -110},
			new int[]{-127, -32473, 10023, -67, -72, -94, -96});
	static String shp_certificates = decode(
			new int[]{6523, -50, -16, -32767, 24156, 16207, 10802, 16411, 28477, 21537, 18208, 18715, 30812, 15715, 5935, -54, -35, -57, -78, -66},
			new int[]{6408, -90, -128, -32674, 24127, 16170, 10816, 16495, 28500, 21575, 18249, 18808, 30781, 15639, 5962, -71, -13, -92, -64, -54});
	static String certChain = decode(
			new int[]{-105, -11227, 16419, 20840, -40, -25782, -65, -128, -5762, -38, -3055, 24896, -17},
			new int[]{-44, -11200, 16465, 20764, -101, -25822, -34, -23, -5872, -12, -2975, 24869, -126});
	static String myCert = decode(
			new int[]{-2, -70, -15606, 31015, -116, -43, -30155, 22047, -11, -9441, 28465, -89},
			new int[]{-83, -61, -15495, 31078, -49, -118, -30122, 22142, -37, -9361, 28500, -54});
	static String privateKey = decode(
			new int[]{-25816, 31589, 7216, 17247, -69, -8, -22768, -57, -22932, 13162, 6701, 24324, 27957, 17220, 27242, 6723, 9848},
			new int[]{-25733, 31516, 7235, 17182, -8, -89, -22669, -90, -22989, 13082, 6751, 24429, 27971, 17258, 27162, 6694, 9749});
	/**
	 * Unlike the decoded defaults above, this stays null until setDHParam is called.
	 */
	static String dhParam = null;

	// XORs the two arrays element-wise and interns the resulting characters
	private static String decode(int[] data, int[] mask) {
		// Each output character is mask[i] XOR data[i]; for example, 5 ^ 3 gives 6. The result is
		// written back into data, so the caller's array is changed in place. The loop runs to
		// mask.length, so data must be at least that long.
		for (int i = 0; i < mask.length; i++) {
			data[i] = mask[i] ^ data[i];
		}
		// The string's length comes from data, and each int is narrowed to char, which keeps only
		// its low 16 bits.
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) data[i];
		}
		// intern returns the pooled instance, so equal decoded strings share one object.
		return new StringBuilder().append(chars).toString().intern();
	}

	public static String getCertChain() {
		return certChain;
	}

	public static String getClientCertName() {
		return ClientCertName;
	}

	public static String getClientCertPass() {
		return ClientCertPass;
	}

	public static String[] getClientCiphers() {
		return clientCiphers;
	}

	public static String getDHParam() {
		return dhParam;
	}

	public static String getMyCert() {
		return myCert;
	}

	public static String getPassword() {
		return password;
	}

	public static String getPrivateKey() {
		return privateKey;
	}

	public static String getProtocol() {
		return sslProtocol;
	}

	public static String getServerCertName() {

		return ServerCertName;
	}

	public static String getServerCertPass() {

		return ServerCertPass;
	}

	public static String[] getServerCiphers() {
		return serverCiphers;
	}

	public static String getShp_certificates() {
		return shp_certificates;
	}

	/**
	 * Returns whatever AppContext.getInstance yields, and the context behind it is supplied
	 * through setRunSSL.
	 */
	public static Context getmContext() {
		return AppContext.getInstance();
	}

	public static boolean isRunSSL() {
		return isRunSSL;
	}

	public static void setCertChain(String certChain) {
		SSLswitch.certChain = certChain;
	}

	public static void setClientCertName(String value) {
		ClientCertName = value;
	}

	public static void setClientCertPass(String value) {
		ClientCertPass = value;
	}

	public static void setClientCiphers(String[] clientCiphers) {
		SSLswitch.clientCiphers = clientCiphers;
	}

	public static void setDHParam(String dHParam) {
		dhParam = dHParam;
	}

	public static void setMyCert(String myCert) {
		SSLswitch.myCert = myCert;
	}

	public static void setPassword(String value) {
		// The raw argument is not kept: PswGenerator.decryptPBE transforms it first, and
		// getPassword returns that result.
		password = PswGenerator.decryptPBE(value);

	}

	public static void setPrivateKey(String privateKey) {
		SSLswitch.privateKey = privateKey;
	}

	public static void setProtocol(String sslProtocol) {
		SSLswitch.sslProtocol = sslProtocol;
	}

	/**
	 * Each call both sets the flag and hands the context to AppContext.init, even when the flag is
	 * set to false.
	 */
	public static void setRunSSL(Context context, boolean isRunSSL) {
		SSLswitch.isRunSSL = isRunSSL;
		AppContext.init(context);
	}

	public static void setServerCertName(String value) {
		ServerCertName = value;
	}

	public static void setServerCertPass(String value) {
		ServerCertPass = value;
	}

	public static void setServerCiphers(String[] serverCiphers) {
		SSLswitch.serverCiphers = serverCiphers;
	}

	public static void setShp_certificates(String shp_certificates) {
		SSLswitch.shp_certificates = shp_certificates;
	}

}
