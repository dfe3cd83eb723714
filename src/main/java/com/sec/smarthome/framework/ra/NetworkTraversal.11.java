package com.sec.smarthome.framework.ra;
import com.solvalor.seclib.SecLibCallbacks;
import com.solvalor.seclib.SecLibJNI;
import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;

/**
 * Bridges reads on a connection token to the native library held in ntclLib; the class also
 * receives library callbacks and serves as the manager for connection pools.
 */
public class NetworkTraversal implements SecLibCallbacks, IScsManager {

	/**
	 * One shared library handle per NetworkTraversal object, taken when the object is built; every
	 * recv call on this object goes through it.
	 */
	private SecLibJNI ntclLib = SecLibJNI.getInstance();

	/**
	 * Reads into buffer starting at offset. Returns the library's non-negative result, or -1 when
	 * the library reports -4 or -3; every other negative result, a null token and a disconnected
	 * peer all end in an IOException. The length argument only bounds the retry loop and feeds one
	 * log line; the library is always asked with 1000, never with length.
	 */
	public int recv(final ConnectionToken token, final byte[] buffer,
			final int offset, final int length) throws IOException {

		// A null token is rejected before anything is read from it, because the next steps need
		// its connection id and remote peer id. The error is logged first and then thrown, so
		// callers see both.
		if (token == null) {
			int[] nullTagData = new int[16];
			nullTagData[15] = -33;
			nullTagData[14] = -45;
			nullTagData[13] = -45;
			nullTagData[12] = -78;
			nullTagData[11] = 3888;
			nullTagData[10] = -8327;
			nullTagData[9] = -66;
			nullTagData[8] = 32628;
			nullTagData[7] = 22827;
			nullTagData[6] = 2354;
			nullTagData[5] = -9349;
			nullTagData[4] = -76;
			nullTagData[3] = 12862;
			nullTagData[2] = -17594;
			nullTagData[1] = -34;
			nullTagData[0] = -122;
			int[] nullTagKey = new int[16];
			nullTagKey[15] = -77;
			nullTagKey[14] = -78;
			nullTagKey[13] = -96;
			nullTagKey[12] = -64;
			nullTagKey[11] = 3925;
			nullTagKey[10] = -8433;
			nullTagKey[9] = -33;
			nullTagKey[8] = 32518;
			nullTagKey[7] = 22911;
			nullTagKey[6] = 2393;
			nullTagKey[5] = -9463;
			nullTagKey[4] = -37;
			nullTagKey[3] = 12873;
			nullTagKey[2] = -17614;
			nullTagKey[1] = -69;
			nullTagKey[0] = -56;
			// Each text here is rebuilt at run time: data and key arrays of the same length are
			// combined element by element with XOR, and each result is cast to a char. Both arrays
			// must keep the same length and order, or the rebuilt text changes. The same pattern
			// repeats for every log tag and message below.
			for (int i=0; i<nullTagKey.length; i++) {nullTagData[i] = nullTagKey[i] ^ nullTagData[i];} char[] nullTagChars = new char[nullTagData.length]; for (int i=0; i<nullTagChars.length; i++) {nullTagChars[i] = (char)nullTagData[i];} Logger.e(new StringBuilder().append(nullTagChars).toString().intern(), nullTokenLogMessage());
			int[] nullMessageData = new int[22];
			nullMessageData[21] = 11323;
			nullMessageData[20] = -26816;
			nullMessageData[19] = -30;
			nullMessageData[18] = -52;
			nullMessageData[17] = -2;
			nullMessageData[16] = 31063;
			nullMessageData[15] = -23024;
			nullMessageData[14] = -122;
			nullMessageData[13] = -41;
			nullMessageData[12] = 31344;
			nullMessageData[11] = -30188;
			nullMessageData[10] = -61;
			nullMessageData[9] = -128;
			nullMessageData[8] = -32663;
			nullMessageData[7] = -23;
			nullMessageData[6] = 7748;
			nullMessageData[5] = -26499;
			nullMessageData[4] = -3;
			nullMessageData[3] = -28;
			nullMessageData[2] = -27538;
			nullMessageData[1] = -5;
			nullMessageData[0] = -56;
			int[] nullMessageKey = new int[22];
			nullMessageKey[21] = 11351;
			nullMessageKey[20] = -26836;
			nullMessageKey[19] = -105;
			nullMessageKey[18] = -94;
			nullMessageKey[17] = -34;
			nullMessageKey[16] = 31012;
			nullMessageKey[15] = -22919;
			nullMessageKey[14] = -90;
			nullMessageKey[13] = -72;
			nullMessageKey[12] = 31254;
			nullMessageKey[11] = -30086;
			nullMessageKey[10] = -118;
			nullMessageKey[9] = -18;
			nullMessageKey[8] = -32762;
			nullMessageKey[7] = -128;
			nullMessageKey[6] = 7728;
			nullMessageKey[5] = -26594;
			nullMessageKey[4] = -104;
			nullMessageKey[3] = -118;
			nullMessageKey[2] = -27648;
			nullMessageKey[1] = -108;
			nullMessageKey[0] = -85;
			// The rebuilt message becomes the text of the IOException thrown on the next line.
			for (int i=0; i<nullMessageKey.length; i++) {nullMessageData[i] = nullMessageKey[i] ^ nullMessageData[i];} char[] nullMessageChars = new char[nullMessageData.length]; for (int i=0; i<nullMessageChars.length; i++) {nullMessageChars[i] = (char)nullMessageData[i];} String nullMessage = new StringBuilder().append(nullMessageChars).toString().intern();
			throw new IOException(nullMessage);
		}

		// The id is read once and reused for the native calls and every log line below, so all of
		// them name the same connection.
		int connection_id = token.getConn_id();

		// The peer is checked against the time epoch of the connection pool for the token's remote
		// peer before any read starts, so a stale connection is never read from. The pool lookup
		// runs on every call, and the shown code does not check its result for null.
		if (token.peerDisconnected(getConnectionPool(token.getRemote_peer_id()).getTimeEpoch())) {

			// The token is invalidated before logging and throwing, so it is already marked
			// invalid when the caller handles the exception.
			token.setInvalidate();

			int[] tagData = new int[16];
			tagData[15] = -22216;
			tagData[14] = -56;
			tagData[13] = -6;
			tagData[12] = -19160;
			tagData[11] = -48;
			tagData[10] = -77;
			tagData[9] = -88;
			tagData[8] = -18408;
			tagData[7] = -20;
			tagData[6] = -31223;
			tagData[5] = -12;
			tagData[4] = -64;
			tagData[3] = -118;
			tagData[2] = -91;
			tagData[1] = -89;
			tagData[0] = -116;
			int[] tagKey = new int[16];
			tagKey[15] = -22188;
			tagKey[14] = -87;
			tagKey[13] = -119;
			tagKey[12] = -19110;
			tagKey[11] = -75;
			tagKey[10] = -59;
			tagKey[9] = -55;
			tagKey[8] = -18326;
			tagKey[7] = -72;
			tagKey[6] = -31134;
			tagKey[5] = -122;
			tagKey[4] = -81;
			tagKey[3] = -3;
			tagKey[2] = -47;
			tagKey[1] = -62;
			tagKey[0] = -62;

			for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
			int[] prefixData = new int[38];
			prefixData[37] = -85;
			prefixData[36] = 8770;
			prefixData[35] = 12614;
			prefixData[34] = -3240;
			prefixData[33] = -112;
			prefixData[32] = 2064;
			prefixData[31] = 9082;
			prefixData[30] = 21324;
			prefixData[29] = -31711;
			prefixData[28] = -10;
			prefixData[27] = -14;
			prefixData[26] = 22125;
			prefixData[25] = 5664;
			prefixData[24] = 13429;
			prefixData[23] = 337;
			prefixData[22] = -30125;
			prefixData[21] = -86;
			prefixData[20] = -22454;
			prefixData[19] = -110;
			prefixData[18] = 19826;
			prefixData[17] = 10349;
			prefixData[16] = -25532;
			prefixData[15] = -3;
			prefixData[14] = 21574;
			prefixData[13] = -1754;
			prefixData[12] = -100;
			prefixData[11] = -244;
			prefixData[10] = -98;
			prefixData[9] = -31;
			prefixData[8] = -7;
			prefixData[7] = 29797;
			prefixData[6] = -30970;
			prefixData[5] = -24;
			prefixData[4] = 22303;
			prefixData[3] = 20259;
			prefixData[2] = -1750;
			prefixData[1] = -73;
			prefixData[0] = -105;
			int[] prefixKey = new int[38];
			prefixKey[37] = -117;
			prefixKey[36] = 8824;
			prefixKey[35] = 12578;
			prefixKey[34] = -3279;
			prefixKey[33] = -13;
			prefixKey[32] = 2104;
			prefixKey[31] = 8968;
			prefixKey[30] = 21283;
			prefixKey[29] = -31661;
			prefixKey[28] = -124;
			prefixKey[27] = -73;
			prefixKey[26] = 22093;
			prefixKey[25] = 5718;
			prefixKey[24] = 13334;
			prefixKey[23] = 308;
			prefixKey[22] = -30207;
			prefixKey[21] = -118;
			prefixKey[20] = -22422;
			prefixKey[19] = -88;
			prefixKey[18] = 19784;
			prefixKey[17] = 10317;
			prefixKey[16] = -25560;
			prefixKey[15] = -100;
			prefixKey[14] = 21557;
			prefixKey[13] = -1708;
			prefixKey[12] = -7;
			prefixKey[11] = -134;
			prefixKey[10] = -1;
			prefixKey[9] = -109;
			prefixKey[8] = -83;
			prefixKey[7] = 29710;
			prefixKey[6] = -30860;
			prefixKey[5] = -121;
			prefixKey[4] = 22376;
			prefixKey[3] = 20311;
			prefixKey[2] = -1713;
			prefixKey[1] = -7;
			prefixKey[0] = -73;

			for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();

			// The log line is assembled as prefix, then connection id, then separator, then
			// reason. For connection 7 that gives the prefix text, then "7", then the separator
			// and the reason.
			StringBuilder builder = new StringBuilder(prefix);
			StringBuilder builderWithId = builder.append(connection_id);
			int[] separatorData = new int[3];
			separatorData[2] = -44;
			separatorData[1] = -22673;
			separatorData[0] = -114;
			int[] separatorKey = new int[3];
			separatorKey[2] = -12;
			separatorKey[1] = -22699;
			separatorKey[0] = -89;

			for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];} StringBuilder builderWithSeparator = builderWithId.append(new StringBuilder().append(separatorChars).toString().intern());
			int[] reasonData = new int[27];
			reasonData[26] = 3872;
			reasonData[25] = 10602;
			reasonData[24] = -13246;
			reasonData[23] = -81;
			reasonData[22] = -5590;
			reasonData[21] = -103;
			reasonData[20] = 31102;
			reasonData[19] = -24803;
			reasonData[18] = -6;
			reasonData[17] = -122;
			reasonData[16] = -7402;
			reasonData[15] = -122;
			reasonData[14] = 31089;
			reasonData[13] = -18921;
			reasonData[12] = -39;
			reasonData[11] = -12494;
			reasonData[10] = -68;
			reasonData[9] = 31272;
			reasonData[8] = -19426;
			reasonData[7] = -108;
			reasonData[6] = 28996;
			reasonData[5] = 16917;
			reasonData[4] = -5085;
			reasonData[3] = -119;
			reasonData[2] = -30;
			reasonData[1] = -45;
			reasonData[0] = -15252;
			int[] reasonKey = new int[27];
			reasonKey[26] = 3924;
			reasonKey[25] = 10511;
			reasonKey[24] = -13271;
			reasonKey[23] = -52;
			reasonKey[22] = -5563;
			reasonKey[21] = -22;
			reasonKey[20] = 31070;
			reasonKey[19] = -24711;
			reasonKey[18] = -97;
			reasonKey[17] = -14;
			reasonKey[16] = -7307;
			reasonKey[15] = -29;
			reasonKey[14] = 31007;
			reasonKey[13] = -18823;
			reasonKey[12] = -74;
			reasonKey[11] = -12463;
			reasonKey[10] = -49;
			reasonKey[9] = 31297;
			reasonKey[8] = -19334;
			reasonKey[7] = -76;
			reasonKey[6] = 28989;
			reasonKey[5] = 17009;
			reasonKey[4] = -5054;
			reasonKey[3] = -20;
			reasonKey[2] = -112;
			reasonKey[1] = -65;
			reasonKey[0] = -15315;

			for (int i=0; i<reasonKey.length; i++) {reasonData[i] = reasonKey[i] ^ reasonData[i];} char[] reasonChars = new char[reasonData.length]; for (int i=0; i<reasonChars.length; i++) {reasonChars[i] = (char)reasonData[i];}

			Logger.e(tag, builderWithSeparator.append(new StringBuilder().append(reasonChars).toString().intern()).toString());

			int[] messageData = new int[2];
			messageData[1] = -90;
			messageData[0] = -21912;
			int[] messageKey = new int[2];
			messageKey[1] = -110;
			messageKey[0] = -21947;

			for (int i=0; i<messageKey.length; i++) {messageData[i] = messageKey[i] ^ messageData[i];} char[] messageChars = new char[messageData.length]; for (int i=0; i<messageChars.length; i++) {messageChars[i] = (char)messageData[i];} String message = new StringBuilder().append(messageChars).toString().intern();

			// The peer-disconnected path always throws and never returns a value.
			throw new IOException(message);
		}

		// Sum of the 1000 passed to each retried recv call, compared against length.
		int waited = 0;

		// The first read is made before the loop, so a result other than -3 needs no retry. The
		// native call gets 1000 as its last argument, not length.
		int index = ntclLib.recv(connection_id, buffer, offset, 1000);

		// A result of -3 is retried as long as waited stays below length.
		while (index == -3 && waited < length) {
			// waited grows by 1000 for each retry, so the loop runs about length / 1000 extra
			// times, rounded up. For length 2500 that is three retries (waited 0, 1000, 2000). For
			// length 0 or less there is no retry at all.
			waited += 1000;
			index = ntclLib.recv(connection_id, buffer, offset, 1000);
		}

		// Any negative result is a failure. Zero and positive results skip this block and are
		// returned unchanged.
		if (index < 0) {

			// The token is invalidated for every negative result, including -4 and -3, which
			// return -1 below instead of throwing. After those two, callers get -1 from a token
			// that is already invalid.
			token.setInvalidate();

			String reason;
			// Each known code maps to its own reason text. -7 and -1 take their text from helper
			// methods, and unknown codes add the numeric value to a fixed prefix.
			switch (index) {
			case -99:
				{
					int[] data = new int[13];
					data[12] = 21577;
					data[11] = -31942;
					data[10] = -22;
					data[9] = 11820;
					data[8] = -30973;
					data[7] = -31;
					data[6] = 6244;
					data[5] = 6743;
					data[4] = 27450;
					data[3] = 11857;
					data[2] = -27113;
					data[1] = -81;
					data[0] = -55;
					int[] key = new int[13];
					key[12] = 21548;
					key[11] = -31916;
					key[10] = -125;
					key[9] = 11872;
					key[8] = -30930;
					key[7] = -121;
					key[6] = 6146;
					key[5] = 6680;
					key[4] = 27418;
					key[3] = 11883;
					key[2] = -27090;
					key[1] = -106;
					key[0] = -28;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			case -7:
				reason = recvErrorMinus7Text();
				break;
			case -6:
				{
					int[] data = new int[27];
					data[26] = -48;
					data[25] = -126;
					data[24] = -60;
					data[23] = -41;
					data[22] = -29;
					data[21] = -56;
					data[20] = -19399;
					data[19] = -43;
					data[18] = -18823;
					data[17] = -60;
					data[16] = -4022;
					data[15] = -125;
					data[14] = -19641;
					data[13] = -109;
					data[12] = -112;
					data[11] = -2767;
					data[10] = -121;
					data[9] = -24772;
					data[8] = -6;
					data[7] = -75;
					data[6] = -4020;
					data[5] = -124;
					data[4] = -76;
					data[3] = 2878;
					data[2] = -14287;
					data[1] = -2;
					data[0] = -47;
					int[] key = new int[27];
					key[26] = -7;
					key[25] = -94;
					key[24] = -24;
					key[23] = -78;
					key[22] = -103;
					key[21] = -95;
					key[20] = -19371;
					key[19] = -76;
					key[18] = -18928;
					key[17] = -74;
					key[16] = -4049;
					key[15] = -16;
					key[14] = -19601;
					key[13] = -77;
					key[12] = -30;
					key[11] = -2722;
					key[10] = -11;
					key[9] = -24754;
					key[8] = -97;
					key[7] = -107;
					key[6] = -4049;
					key[5] = -16;
					key[4] = -15;
					key[3] = 2846;
					key[2] = -14325;
					key[1] = -56;
					key[0] = -4;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			case -5:
				{
					int[] data = new int[19];
					data[18] = -11176;
					data[17] = -69;
					data[16] = -112;
					data[15] = -81;
					data[14] = -19;
					data[13] = -124;
					data[12] = -30908;
					data[11] = -50;
					data[10] = 19744;
					data[9] = 4409;
					data[8] = 32372;
					data[7] = -25579;
					data[6] = -1;
					data[5] = -72;
					data[4] = -52;
					data[3] = -14848;
					data[2] = -4;
					data[1] = -124;
					data[0] = -32;
					int[] key = new int[19];
					key[18] = -11222;
					key[17] = -44;
					key[16] = -30;
					key[15] = -35;
					key[14] = -120;
					key[13] = -92;
					key[12] = -30965;
					key[11] = -121;
					key[10] = 19712;
					key[9] = 4429;
					key[8] = 32273;
					key[7] = -25474;
					key[6] = -100;
					key[5] = -41;
					key[4] = -97;
					key[3] = -14816;
					key[2] = -58;
					key[1] = -79;
					key[0] = -51;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			// A -4 result is logged under its own tag and ends with return -1 rather than an
			// exception, so it never reaches the shared log and throw after the switch.
			case -4:
				{
					int[] detailData = new int[23];
					detailData[22] = -118;
					detailData[21] = 6165;
					detailData[20] = 24179;
					detailData[19] = -1219;
					detailData[18] = -108;
					detailData[17] = -28576;
					detailData[16] = -80;
					detailData[15] = -28;
					detailData[14] = -64;
					detailData[13] = -8;
					detailData[12] = -94;
					detailData[11] = -37;
					detailData[10] = -28;
					detailData[9] = -12797;
					detailData[8] = -95;
					detailData[7] = 2616;
					detailData[6] = -29831;
					detailData[5] = -30;
					detailData[4] = 24425;
					detailData[3] = 22399;
					detailData[2] = 5741;
					detailData[1] = 290;
					detailData[0] = 27692;
					int[] detailKey = new int[23];
					detailKey[22] = -2;
					detailKey[21] = 6256;
					detailKey[20] = 24088;
					detailKey[19] = -1186;
					detailKey[18] = -5;
					detailKey[17] = -28653;
					detailKey[16] = -112;
					detailKey[15] = -128;
					detailKey[14] = -91;
					detailKey[13] = -116;
					detailKey[12] = -63;
					detailKey[11] = -66;
					detailKey[10] = -118;
					detailKey[9] = -12691;
					detailKey[8] = -50;
					detailKey[7] = 2651;
					detailKey[6] = -29942;
					detailKey[5] = -117;
					detailKey[4] = 24365;
					detailKey[3] = 22367;
					detailKey[2] = 5719;
					detailKey[1] = 278;
					detailKey[0] = 27649;
					for (int i=0; i<detailKey.length; i++) {detailData[i] = detailKey[i] ^ detailData[i];} char[] detailChars = new char[detailData.length]; for (int i=0; i<detailChars.length; i++) {detailChars[i] = (char)detailData[i];} String detail = new StringBuilder().append(detailChars).toString().intern();
					int[] tagData = new int[16];
					tagData[15] = -42;
					tagData[14] = 12370;
					tagData[13] = -22717;
					tagData[12] = -43;
					tagData[11] = 15441;
					tagData[10] = 4426;
					tagData[9] = 880;
					tagData[8] = -23695;
					tagData[7] = -9;
					tagData[6] = 30469;
					tagData[5] = 30725;
					tagData[4] = 11543;
					tagData[3] = 12122;
					tagData[2] = -7333;
					tagData[1] = -122;
					tagData[0] = -110;
					int[] tagKey = new int[16];
					tagKey[15] = -70;
					tagKey[14] = 12339;
					tagKey[13] = -22736;
					tagKey[12] = -89;
					tagKey[11] = 15412;
					tagKey[10] = 4412;
					tagKey[9] = 785;
					tagKey[8] = -23805;
					tagKey[7] = -93;
					tagKey[6] = 30574;
					tagKey[5] = 30839;
					tagKey[4] = 11640;
					tagKey[3] = 12077;
					tagKey[2] = -7377;
					tagKey[1] = -29;
					tagKey[0] = -36;
					for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
					int[] prefixData = new int[38];
					prefixData[37] = -64;
					prefixData[36] = -25048;
					prefixData[35] = -6;
					prefixData[34] = -76;
					prefixData[33] = -117;
					prefixData[32] = -128;
					prefixData[31] = -22517;
					prefixData[30] = -57;
					prefixData[29] = -27818;
					prefixData[28] = -31;
					prefixData[27] = -30919;
					prefixData[26] = -89;
					prefixData[25] = 9802;
					prefixData[24] = -7355;
					prefixData[23] = -122;
					prefixData[22] = -29;
					prefixData[21] = -74;
					prefixData[20] = -90;
					prefixData[19] = -4811;
					prefixData[18] = -41;
					prefixData[17] = -51;
					prefixData[16] = 32614;
					prefixData[15] = 3614;
					prefixData[14] = -11651;
					prefixData[13] = -96;
					prefixData[12] = 27652;
					prefixData[11] = 10266;
					prefixData[10] = -31927;
					prefixData[9] = -15;
					prefixData[8] = 12352;
					prefixData[7] = 7771;
					prefixData[6] = -6804;
					prefixData[5] = -118;
					prefixData[4] = -50;
					prefixData[3] = -13;
					prefixData[2] = -30429;
					prefixData[1] = -57;
					prefixData[0] = 27924;
					int[] prefixKey = new int[38];
					prefixKey[37] = -32;
					prefixKey[36] = -25070;
					prefixKey[35] = -98;
					prefixKey[34] = -35;
					prefixKey[33] = -24;
					prefixKey[32] = -88;
					prefixKey[31] = -22407;
					prefixKey[30] = -88;
					prefixKey[29] = -27868;
					prefixKey[28] = -109;
					prefixKey[27] = -30852;
					prefixKey[26] = -121;
					prefixKey[25] = 9788;
					prefixKey[24] = -7386;
					prefixKey[23] = -29;
					prefixKey[22] = -79;
					prefixKey[21] = -106;
					prefixKey[20] = -122;
					prefixKey[19] = -4849;
					prefixKey[18] = -19;
					prefixKey[17] = -19;
					prefixKey[16] = 32522;
					prefixKey[15] = 3711;
					prefixKey[14] = -11762;
					prefixKey[13] = -46;
					prefixKey[12] = 27745;
					prefixKey[11] = 10348;
					prefixKey[10] = -31960;
					prefixKey[9] = -125;
					prefixKey[8] = 12308;
					prefixKey[7] = 7728;
					prefixKey[6] = -6882;
					prefixKey[5] = -27;
					prefixKey[4] = -71;
					prefixKey[3] = -121;
					prefixKey[2] = -30394;
					prefixKey[1] = -119;
					prefixKey[0] = 27956;
					for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();
					StringBuilder builder = new StringBuilder(prefix);
					StringBuilder builderWithId = builder.append(connection_id);
					int[] separatorData = new int[3];
					separatorData[2] = -43;
					separatorData[1] = -4;
					separatorData[0] = -95;
					int[] separatorKey = new int[3];
					separatorKey[2] = -11;
					separatorKey[1] = -58;
					separatorKey[0] = -120;
					for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];}
					Logger.e(tag,
							builderWithId.append(new StringBuilder().append(separatorChars).toString().intern()).append(detail)
							.toString());
					// This return skips the IOException for -4; the caller has to treat -1 as a
					// failed read.
					return -1;
				}
			// -3 lands here only once the retry loop has stopped with waited at or above length.
			// The log text adds length, so the line shows the size requested for that read.
			case -3:
				{
					int[] detailData = new int[17];
					detailData[16] = -104;
					detailData[15] = 25453;
					detailData[14] = -20714;
					detailData[13] = -64;
					detailData[12] = -82;
					detailData[11] = 23083;
					detailData[10] = 13619;
					detailData[9] = 20033;
					detailData[8] = -27794;
					detailData[7] = -25;
					detailData[6] = 16252;
					detailData[5] = 21854;
					detailData[4] = -3582;
					detailData[3] = -46;
					detailData[2] = -15810;
					detailData[1] = -15;
					detailData[0] = 8300;
					int[] detailKey = new int[17];
					detailKey[16] = -72;
					detailKey[15] = 25369;
					detailKey[14] = -20637;
					detailKey[13] = -81;
					detailKey[12] = -53;
					detailKey[11] = 23110;
					detailKey[10] = 13658;
					detailKey[9] = 20021;
					detailKey[8] = -27826;
					detailKey[7] = -109;
					detailKey[6] = 16149;
					detailKey[5] = 21823;
					detailKey[4] = -3499;
					detailKey[3] = -14;
					detailKey[2] = -15868;
					detailKey[1] = -62;
					detailKey[0] = 8257;
					for (int i=0; i<detailKey.length; i++) {detailData[i] = detailKey[i] ^ detailData[i];} char[] detailChars = new char[detailData.length]; for (int i=0; i<detailChars.length; i++) {detailChars[i] = (char)detailData[i];} String detailPrefix = new StringBuilder().append(detailChars).toString().intern();
					// length is added as a decimal number after the fixed detail text, for example
					// the detail text followed by "4096".
					String detail = new StringBuilder(detailPrefix).append(length).toString();
					int[] tagData = new int[16];
					tagData[15] = -1;
					tagData[14] = -109;
					tagData[13] = 4208;
					tagData[12] = -18590;
					tagData[11] = -46;
					tagData[10] = 7228;
					tagData[9] = 9341;
					tagData[8] = -10666;
					tagData[7] = -126;
					tagData[6] = -6;
					tagData[5] = -93;
					tagData[4] = -21950;
					tagData[3] = -35;
					tagData[2] = 292;
					tagData[1] = -17052;
					tagData[0] = -13;
					int[] tagKey = new int[16];
					tagKey[15] = -109;
					tagKey[14] = -14;
					tagKey[13] = 4099;
					tagKey[12] = -18672;
					tagKey[11] = -73;
					tagKey[10] = 7242;
					tagKey[9] = 9244;
					tagKey[8] = -10716;
					tagKey[7] = -42;
					tagKey[6] = -111;
					tagKey[5] = -47;
					tagKey[4] = -21971;
					tagKey[3] = -86;
					tagKey[2] = 336;
					tagKey[1] = -17151;
					tagKey[0] = -67;
					for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
					int[] prefixData = new int[38];
					prefixData[37] = -100;
					prefixData[36] = 27991;
					prefixData[35] = -4343;
					prefixData[34] = -122;
					prefixData[33] = -19418;
					prefixData[32] = -100;
					prefixData[31] = 17187;
					prefixData[30] = 3116;
					prefixData[29] = 27006;
					prefixData[28] = 13595;
					prefixData[27] = -11920;
					prefixData[26] = -15;
					prefixData[25] = 4883;
					prefixData[24] = 1648;
					prefixData[23] = -7069;
					prefixData[22] = -74;
					prefixData[21] = -20945;
					prefixData[20] = -114;
					prefixData[19] = -44;
					prefixData[18] = -11677;
					prefixData[17] = -14;
					prefixData[16] = -85;
					prefixData[15] = -106;
					prefixData[14] = 5164;
					prefixData[13] = -26010;
					prefixData[12] = -1;
					prefixData[11] = 1310;
					prefixData[10] = 28516;
					prefixData[9] = -16099;
					prefixData[8] = -107;
					prefixData[7] = -124;
					prefixData[6] = -15259;
					prefixData[5] = -85;
					prefixData[4] = -123;
					prefixData[3] = -28309;
					prefixData[2] = -12;
					prefixData[1] = -31;
					prefixData[0] = -77;
					int[] prefixKey = new int[38];
					prefixKey[37] = -68;
					prefixKey[36] = 28013;
					prefixKey[35] = -4243;
					prefixKey[34] = -17;
					prefixKey[33] = -19387;
					prefixKey[32] = -76;
					prefixKey[31] = 17233;
					prefixKey[30] = 3139;
					prefixKey[29] = 26892;
					prefixKey[28] = 13673;
					prefixKey[27] = -11979;
					prefixKey[26] = -47;
					prefixKey[25] = 4965;
					prefixKey[24] = 1555;
					prefixKey[23] = -7162;
					prefixKey[22] = -28;
					prefixKey[21] = -20977;
					prefixKey[20] = -82;
					prefixKey[19] = -18;
					prefixKey[18] = -11687;
					prefixKey[17] = -46;
					prefixKey[16] = -57;
					prefixKey[15] = -9;
					prefixKey[14] = 5215;
					prefixKey[13] = -26092;
					prefixKey[12] = -102;
					prefixKey[11] = 1384;
					prefixKey[10] = 28421;
					prefixKey[9] = -16017;
					prefixKey[8] = -63;
					prefixKey[7] = -17;
					prefixKey[6] = -15337;
					prefixKey[5] = -60;
					prefixKey[4] = -14;
					prefixKey[3] = -28385;
					prefixKey[2] = -111;
					prefixKey[1] = -81;
					prefixKey[0] = -109;
					for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();
					StringBuilder builder = new StringBuilder(prefix);
					StringBuilder builderWithId = builder.append(connection_id);
					int[] separatorData = new int[3];
					separatorData[2] = 26643;
					separatorData[1] = -942;
					separatorData[0] = -43;
					int[] separatorKey = new int[3];
					separatorKey[2] = 26675;
					separatorKey[1] = -920;
					separatorKey[0] = -4;
					for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];}
					Logger.e(tag,
							builderWithId.append(new StringBuilder().append(separatorChars).toString().intern()).append(detail)
							.toString());
					// As with -4, the -3 case returns -1 without throwing, after the token has
					// already been invalidated.
					return -1;
				}
			case -2:
				{
					int[] data = new int[24];
					data[23] = -9927;
					data[22] = -85;
					data[21] = -105;
					data[20] = -85;
					data[19] = -81;
					data[18] = -10;
					data[17] = -90;
					data[16] = -68;
					data[15] = -7423;
					data[14] = -115;
					data[13] = -89;
					data[12] = -6;
					data[11] = 21841;
					data[10] = 6460;
					data[9] = 9599;
					data[8] = -14525;
					data[7] = -78;
					data[6] = -16035;
					data[5] = -81;
					data[4] = 16960;
					data[3] = -25246;
					data[2] = -89;
					data[1] = 1611;
					data[0] = 11563;
					int[] key = new int[24];
					key[23] = -9920;
					key[22] = -39;
					key[21] = -8;
					key[20] = -58;
					key[19] = -62;
					key[18] = -109;
					key[17] = -53;
					key[16] = -100;
					key[15] = -7307;
					key[14] = -29;
					key[13] = -62;
					key[12] = -109;
					key[11] = 21810;
					key[10] = 6485;
					key[9] = 9497;
					key[8] = -14555;
					key[7] = -57;
					key[6] = -16082;
					key[5] = -63;
					key[4] = 16905;
					key[3] = -25278;
					key[2] = -99;
					key[1] = 1657;
					key[0] = 11526;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} reason = new StringBuilder().append(chars).toString().intern();
					break;
				}
			case -1:
				reason = recvErrorMinus1Text();
				break;
			// Codes with no case of their own keep their value in the log text, so an unlisted
			// code is not lost.
			default:
				{
					int[] data = new int[6];
					data[5] = -60;
					data[4] = -66;
					data[3] = 11315;
					data[2] = 5703;
					data[1] = -24456;
					data[0] = -11;
					int[] key = new int[6];
					key[5] = -86;
					key[4] = -55;
					key[3] = 11356;
					key[2] = 5676;
					key[1] = -24554;
					key[0] = -96;
					for (int i=0; i<key.length; i++) {data[i] = key[i] ^ data[i];} char[] chars = new char[data.length]; for (int i=0; i<chars.length; i++) {chars[i] = (char)data[i];} String unknownPrefix = new StringBuilder().append(chars).toString().intern();
					// For example, index -12 gives the unknown prefix followed by "-12".
					reason = new StringBuilder(unknownPrefix).append(index).toString();
					break;
				}
			}

			// Every case that ended in break reaches this point and shares one tag and one log
			// format: prefix, then connection id, then separator, then reason.
			int[] tagData = new int[16];
			tagData[15] = -13503;
			tagData[14] = -86;
			tagData[13] = -24;
			tagData[12] = -13265;
			tagData[11] = -87;
			tagData[10] = -90;
			tagData[9] = -9916;
			tagData[8] = -85;
			tagData[7] = -26;
			tagData[6] = -23017;
			tagData[5] = -44;
			tagData[4] = -2;
			tagData[3] = 7027;
			tagData[2] = -5777;
			tagData[1] = -116;
			tagData[0] = -29;
			int[] tagKey = new int[16];
			tagKey[15] = -13523;
			tagKey[14] = -53;
			tagKey[13] = -101;
			tagKey[12] = -13219;
			tagKey[11] = -52;
			tagKey[10] = -48;
			tagKey[9] = -9947;
			tagKey[8] = -39;
			tagKey[7] = -78;
			tagKey[6] = -22916;
			tagKey[5] = -90;
			tagKey[4] = -111;
			tagKey[3] = 6916;
			tagKey[2] = -5861;
			tagKey[1] = -23;
			tagKey[0] = -83;
			for (int i=0; i<tagKey.length; i++) {tagData[i] = tagKey[i] ^ tagData[i];} char[] tagChars = new char[tagData.length]; for (int i=0; i<tagChars.length; i++) {tagChars[i] = (char)tagData[i];} String tag = new StringBuilder().append(tagChars).toString().intern();
			int[] prefixData = new int[38];
			prefixData[37] = -68;
			prefixData[36] = 7973;
			prefixData[35] = 16251;
			prefixData[34] = 14166;
			prefixData[33] = 8276;
			prefixData[32] = 31240;
			prefixData[31] = 19720;
			prefixData[30] = -19934;
			prefixData[29] = -64;
			prefixData[28] = -25526;
			prefixData[27] = -39;
			prefixData[26] = 30768;
			prefixData[25] = -12530;
			prefixData[24] = -84;
			prefixData[23] = -27644;
			prefixData[22] = -58;
			prefixData[21] = -119;
			prefixData[20] = -30173;
			prefixData[19] = -80;
			prefixData[18] = 16224;
			prefixData[17] = -24289;
			prefixData[16] = -51;
			prefixData[15] = 1088;
			prefixData[14] = 14711;
			prefixData[13] = -27061;
			prefixData[12] = -13;
			prefixData[11] = 2122;
			prefixData[10] = -28823;
			prefixData[9] = -3;
			prefixData[8] = -32647;
			prefixData[7] = -21;
			prefixData[6] = -73;
			prefixData[5] = 11836;
			prefixData[4] = -3495;
			prefixData[3] = -122;
			prefixData[2] = -4;
			prefixData[1] = -14324;
			prefixData[0] = -24;
			int[] prefixKey = new int[38];
			prefixKey[37] = -100;
			prefixKey[36] = 7967;
			prefixKey[35] = 16159;
			prefixKey[34] = 14143;
			prefixKey[33] = 8247;
			prefixKey[32] = 31264;
			prefixKey[31] = 19834;
			prefixKey[30] = -19891;
			prefixKey[29] = -78;
			prefixKey[28] = -25544;
			prefixKey[27] = -100;
			prefixKey[26] = 30736;
			prefixKey[25] = -12424;
			prefixKey[24] = -49;
			prefixKey[23] = -27551;
			prefixKey[22] = -108;
			prefixKey[21] = -87;
			prefixKey[20] = -30205;
			prefixKey[19] = -118;
			prefixKey[18] = 16218;
			prefixKey[17] = -24257;
			prefixKey[16] = -95;
			prefixKey[15] = 1057;
			prefixKey[14] = 14596;
			prefixKey[13] = -27079;
			prefixKey[12] = -106;
			prefixKey[11] = 2108;
			prefixKey[10] = -28920;
			prefixKey[9] = -113;
			prefixKey[8] = -32723;
			prefixKey[7] = -128;
			prefixKey[6] = -59;
			prefixKey[5] = 11859;
			prefixKey[4] = -3538;
			prefixKey[3] = -14;
			prefixKey[2] = -103;
			prefixKey[1] = -14270;
			prefixKey[0] = -56;
			for (int i=0; i<prefixKey.length; i++) {prefixData[i] = prefixKey[i] ^ prefixData[i];} char[] prefixChars = new char[prefixData.length]; for (int i=0; i<prefixChars.length; i++) {prefixChars[i] = (char)prefixData[i];} String prefix = new StringBuilder().append(prefixChars).toString().intern();
			StringBuilder builder = new StringBuilder(prefix);
			StringBuilder builderWithId = builder.append(connection_id);
			int[] separatorData = new int[3];
			separatorData[2] = 17710;
			separatorData[1] = -31617;
			separatorData[0] = -83;
			int[] separatorKey = new int[3];
			separatorKey[2] = 17678;
			separatorKey[1] = -31675;
			separatorKey[0] = -124;
			for (int i=0; i<separatorKey.length; i++) {separatorData[i] = separatorKey[i] ^ separatorData[i];} char[] separatorChars = new char[separatorData.length]; for (int i=0; i<separatorChars.length; i++) {separatorChars[i] = (char)separatorData[i];}
			Logger.e(tag, builderWithId.append(new StringBuilder().append(separatorChars).toString().intern()).append(reason).toString());

			// The exception text is only the numeric code, such as "-2". The readable reason
			// appears in the log alone.
			throw new IOException(Integer.toString(index));
		}

		// A non-negative result from the library is passed back to the caller unchanged.
		return index;
	}

}
