package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.ConnInfo;
import com.solvalor.seclib.SecLibCallbacks;
import com.solvalor.seclib.SecLibJNI;
import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Vector;

/**
 * Implements the native-library callbacks and the manager contract; the library handle is the
 * shared instance from SecLibJNI.getInstance().
 */
public class NetworkTraversal implements SecLibCallbacks, IScsManager {
	private SecLibJNI ntclLib = SecLibJNI.getInstance();

	// <remote peer id, connection type>
	private HashMap<String, Integer> connTypeMap;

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


}
