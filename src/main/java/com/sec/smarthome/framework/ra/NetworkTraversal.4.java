package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.PeerInfo;
import com.solvalor.seclib.SecLibCallbacks;

import java.io.IOException;
import java.util.Vector;

public class NetworkTraversal implements SecLibCallbacks , IScsManager {
	private IGroupPeerStatusHandler groupPeerStatusHandler;	
	/**
	 * Retrieve existing peers in group and report each one to the peer status handler
	 * 
	 * @param groupId : Group id
	 */
	private void initiateExistingPeerDiscovery (final String groupId) {
		// Discovery runs on a new, unnamed thread so the caller is not blocked by the peer list
		// request. No reference to the thread is kept, so it cannot be joined or cancelled, and
		// handler callbacks arrive on this thread, not the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The vector starts empty and is filled by getGroupPeerList. If the group has no
				// peers, the loop below does nothing and the handler is never called.
				Vector <PeerInfo> peerInfo = new Vector<PeerInfo>();
				try {
					getGroupPeerList (groupId, peerInfo);
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// Peers are reported one at a time, in the order getGroupPeerList put them into
				// the vector.
				for (PeerInfo info : peerInfo) {
					// getClass() is used only as a null probe. If the handler field is null, it
					// throws NullPointerException and this peer is skipped rather than ending the
					// thread.
					try { 
						groupPeerStatusHandler.getClass();
					} catch (NullPointerException e) {
						continue;
					}

					// The field is read again here, not through a local copy, so the check above
					// applies only to the value read at that moment.
					groupPeerStatusHandler.onGroupPeerStatusChanged(info);
				}
			}
		}).start();
	}
	
	
	
	// Decodes an obfuscated string by XOR-ing the encoded values with the key values
	public static String decodeXorStringA() {
        // The array length sets the length of the returned string, with one char per entry. The
        // encoded and key arrays must have the same length.
        int encoded[] = new int[51];
        encoded[50] = 16422 ;
        encoded[49] = 29221 ;
        encoded[48] = -14306 ;
        encoded[47] = -92 ;
        encoded[46] = -29652 ;
        encoded[45] = -17 ;
        encoded[44] = 29702 ;
        encoded[43] = -742 ;
        encoded[42] = -104 ;
        encoded[41] = 11099 ;
        encoded[40] = 27721 ;
        encoded[39] = -7604 ;
        encoded[38] = -111 ;
        encoded[37] = -59 ;
        encoded[36] = 25154 ;
        encoded[35] = 2882 ;
        encoded[34] = 26478 ;
        encoded[33] = -14827 ;
        encoded[32] = -87 ;
        encoded[31] = 15652 ;
        encoded[30] = -24488 ;
        encoded[29] = -44 ;
        encoded[28] = -43 ;
        encoded[27] = -7165 ;
        encoded[26] = -115 ;
        encoded[25] = -106 ;
        encoded[24] = -96 ;
        encoded[23] = 19779 ;
        encoded[22] = 19769 ;
        encoded[21] = -23955 ;
        encoded[20] = -126 ;
        encoded[19] = -75 ;
        encoded[18] = -97 ;
        encoded[17] = -18 ;
        encoded[16] = -114 ;
        encoded[15] = -107 ;
        encoded[14] = -6099 ;
        encoded[13] = -102 ;
        encoded[12] = 28775 ;
        encoded[11] = 6150 ;
        encoded[10] = 30073 ;
        encoded[9] = 8455 ;
        encoded[8] = 20341 ;
        encoded[7] = -14300 ;
        encoded[6] = -70 ;
        encoded[5] = 9065 ;
        encoded[4] = 27476 ;
        encoded[3] = -12257 ;
        encoded[2] = -75 ;
        encoded[1] = -36 ;
        encoded[0] = -50 ;
        int key[] = new int[51];
        key[50] = 16450 ;
        key[49] = 29248 ;
        key[48] = -14222 ;
        key[47] = -56 ;
        key[46] = -29619 ;
        key[45] = -116 ;
        key[44] = 29734 ;
        key[43] = -652 ;
        key[42] = -3 ;
        key[41] = 11070 ;
        key[40] = 27691 ;
        key[39] = -7572 ;
        key[38] = -30 ;
        key[37] = -92 ;
        key[36] = 25130 ;
        key[35] = 2914 ;
        key[34] = 26379 ;
        key[33] = -14745 ;
        key[32] = -58 ;
        key[31] = 15719 ;
        key[30] = -24515 ;
        key[29] = -96 ;
        key[28] = -76 ;
        key[27] = -7059 ;
        key[26] = -28 ;
        key[25] = -5 ;
        key[24] = -46 ;
        key[23] = 19750 ;
        key[22] = 19789 ;
        key[21] = -23987 ;
        key[20] = -94 ;
        key[19] = -113 ;
        key[18] = -91 ;
        key[17] = -50 ;
        key[16] = -30 ;
        key[15] = -12 ;
        key[14] = -6050 ;
        key[13] = -24 ;
        key[12] = 28674 ;
        key[11] = 6256 ;
        key[10] = 29976 ;
        key[9] = 8565 ;
        key[8] = 20257 ;
        key[7] = -14257 ;
        key[6] = -56 ;
        key[5] = 8966 ;
        key[4] = 27427 ;
        key[3] = -12181 ;
        key[2] = -48 ;
        key[1] = -110 ;
        key[0] = -18 ;
        // The loop is bounded by key.length. A key longer than encoded would throw
        // ArrayIndexOutOfBoundsException. An encoded array longer than key would leave its
        // trailing entries unchanged and copy them into the result as they are.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                // The cast to char keeps only the low 16 bits of each int. Negative results
                // therefore land in the upper half of the char range, and any higher bits are
                // discarded.
                chars[i] = (char)encoded[i];}
        // intern() returns the pooled instance, so repeated calls give the same reference and can
        // be compared with ==. The arrays are still rebuilt and XOR-ed on every call, because
        // nothing is cached.
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same scheme as decodeXorStringA: XOR each encoded entry with the key entry at the same
 * index, then cast to char and intern. Only the length and the values differ, and the two arrays
 * must stay the same length.
 */
public static String decodeXorStringB() {
        int encoded[] = new int[55];
        encoded[54] = 31281 ;
        encoded[53] = 32277 ;
        encoded[52] = 26135 ;
        encoded[51] = 28178 ;
        encoded[50] = -6643 ;
        encoded[49] = -120 ;
        encoded[48] = -79 ;
        encoded[47] = -6358 ;
        encoded[46] = -57 ;
        encoded[45] = -28069 ;
        encoded[44] = -12 ;
        encoded[43] = 16197 ;
        encoded[42] = -12213 ;
        encoded[41] = -65 ;
        encoded[40] = -22 ;
        encoded[39] = -24052 ;
        encoded[38] = -49 ;
        encoded[37] = -55 ;
        encoded[36] = -87 ;
        encoded[35] = -24 ;
        encoded[34] = 9755 ;
        encoded[33] = -31158 ;
        encoded[32] = -25 ;
        encoded[31] = -126 ;
        encoded[30] = -1695 ;
        encoded[29] = -100 ;
        encoded[28] = -746 ;
        encoded[27] = -100 ;
        encoded[26] = 12644 ;
        encoded[25] = 6501 ;
        encoded[24] = -3214 ;
        encoded[23] = -127 ;
        encoded[22] = -87 ;
        encoded[21] = 8819 ;
        encoded[20] = -25770 ;
        encoded[19] = -2 ;
        encoded[18] = 21870 ;
        encoded[17] = 10869 ;
        encoded[16] = -5366 ;
        encoded[15] = -47 ;
        encoded[14] = -66 ;
        encoded[13] = 3908 ;
        encoded[12] = 26460 ;
        encoded[11] = -22988 ;
        encoded[10] = -14 ;
        encoded[9] = -16 ;
        encoded[8] = -37 ;
        encoded[7] = -76 ;
        encoded[6] = -21743 ;
        encoded[5] = -39 ;
        encoded[4] = -7567 ;
        encoded[3] = -79 ;
        encoded[2] = -15006 ;
        encoded[1] = -107 ;
        encoded[0] = 29194 ;
        int key[] = new int[55];
        key[54] = 31327 ;
        key[53] = 32378 ;
        key[52] = 26238 ;
        key[51] = 28262 ;
        key[50] = -6546 ;
        key[49] = -26 ;
        key[48] = -60 ;
        key[47] = -6324 ;
        key[46] = -25 ;
        key[45] = -28126 ;
        key[44] = -110 ;
        key[43] = 16172 ;
        key[42] = -12225 ;
        key[41] = -48 ;
        key[40] = -92 ;
        key[39] = -23937 ;
        key[38] = -94 ;
        key[37] = -70 ;
        key[36] = -119 ;
        key[35] = -101 ;
        key[34] = 9788 ;
        key[33] = -31194 ;
        key[32] = -122 ;
        key[31] = -15 ;
        key[30] = -1773 ;
        key[29] = -7 ;
        key[28] = -672 ;
        key[27] = -3 ;
        key[26] = 12566 ;
        key[25] = 6449 ;
        key[24] = -3303 ;
        key[23] = -13 ;
        key[22] = -58 ;
        key[21] = 8708 ;
        key[20] = -25822 ;
        key[19] = -101 ;
        key[18] = 21792 ;
        key[17] = 10837 ;
        key[16] = -5334 ;
        key[15] = -21 ;
        key[14] = -19 ;
        key[13] = 3849 ;
        key[12] = 26383 ;
        key[11] = -22937 ;
        key[10] = -90 ;
        key[9] = -66 ;
        key[8] = -87 ;
        key[7] = -47 ;
        key[6] = -21657 ;
        key[5] = -85 ;
        key[4] = -7660 ;
        key[3] = -30 ;
        key[2] = -15071 ;
        key[1] = -59 ;
        key[0] = 29273 ;
        // The bound comes from key.length, as in the other decoders. Both arrays here have 55
        // entries, so every entry is XOR-ed.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 57 entries. Changing one
 * array's length without the other breaks the pairing of entries.
 */
public static String decodeXorStringC() {
        int encoded[] = new int[57];
        encoded[56] = -6 ;
        encoded[55] = 27731 ;
        encoded[54] = 9731 ;
        encoded[53] = 29012 ;
        encoded[52] = 28163 ;
        encoded[51] = 21771 ;
        encoded[50] = -11147 ;
        encoded[49] = -83 ;
        encoded[48] = -9350 ;
        encoded[47] = -76 ;
        encoded[46] = 22805 ;
        encoded[45] = -25591 ;
        encoded[44] = -76 ;
        encoded[43] = -434 ;
        encoded[42] = -111 ;
        encoded[41] = 22367 ;
        encoded[40] = 16953 ;
        encoded[39] = 1323 ;
        encoded[38] = 22053 ;
        encoded[37] = -32220 ;
        encoded[36] = -25 ;
        encoded[35] = 16472 ;
        encoded[34] = 48 ;
        encoded[33] = 27680 ;
        encoded[32] = -24573 ;
        encoded[31] = -44 ;
        encoded[30] = 21543 ;
        encoded[29] = -2253 ;
        encoded[28] = -103 ;
        encoded[27] = 17926 ;
        encoded[26] = 32290 ;
        encoded[25] = 25104 ;
        encoded[24] = 12811 ;
        encoded[23] = -6316 ;
        encoded[22] = -57 ;
        encoded[21] = 7026 ;
        encoded[20] = 22132 ;
        encoded[19] = -29904 ;
        encoded[18] = -85 ;
        encoded[17] = 18187 ;
        encoded[16] = -719 ;
        encoded[15] = -108 ;
        encoded[14] = -22738 ;
        encoded[13] = -60 ;
        encoded[12] = 10842 ;
        encoded[11] = 22616 ;
        encoded[10] = 9592 ;
        encoded[9] = 10817 ;
        encoded[8] = 25679 ;
        encoded[7] = 16392 ;
        encoded[6] = 27177 ;
        encoded[5] = -14325 ;
        encoded[4] = -82 ;
        encoded[3] = 28179 ;
        encoded[2] = -32172 ;
        encoded[1] = -74 ;
        encoded[0] = 19020 ;
        int key[] = new int[57];
        key[56] = -45 ;
        key[55] = 27681 ;
        key[54] = 9836 ;
        key[53] = 28966 ;
        key[52] = 28273 ;
        key[51] = 21870 ;
        key[50] = -11179 ;
        key[49] = -44 ;
        key[48] = -9470 ;
        key[47] = -37 ;
        key[46] = 22887 ;
        key[45] = -25511 ;
        key[44] = -100 ;
        key[43] = -402 ;
        key[42] = -2 ;
        key[41] = 22329 ;
        key[40] = 16983 ;
        key[39] = 1346 ;
        key[38] = 22021 ;
        key[37] = -32170 ;
        key[36] = -126 ;
        key[35] = 16445 ;
        key[34] = 64 ;
        key[33] = 27648 ;
        key[32] = -24468 ;
        key[31] = -96 ;
        key[30] = 21511 ;
        key[29] = -2220 ;
        key[28] = -9 ;
        key[27] = 18031 ;
        key[26] = 32326 ;
        key[25] = 25214 ;
        key[24] = 12898 ;
        key[23] = -6350 ;
        key[22] = -25 ;
        key[21] = 6912 ;
        key[20] = 22043 ;
        key[19] = -29866 ;
        key[18] = -117 ;
        key[17] = 18286 ;
        key[16] = -697 ;
        key[15] = -3 ;
        key[14] = -22709 ;
        key[13] = -89 ;
        key[12] = 10815 ;
        key[11] = 22570 ;
        key[10] = 9560 ;
        key[9] = 10789 ;
        key[8] = 25642 ;
        key[7] = 16484 ;
        key[6] = 27200 ;
        key[5] = -14230 ;
        key[4] = -56 ;
        key[3] = 28211 ;
        key[2] = -32146 ;
        key[1] = -126 ;
        key[0] = 19041 ;
        // Each entry is paired with the key entry at the same index, so reordering either array's
        // assignments changes the result.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 53 entries in each array.
 */
public static String decodeXorStringD() {
        int encoded[] = new int[53];
        encoded[52] = -15584 ;
        encoded[51] = -83 ;
        encoded[50] = -91 ;
        encoded[49] = -27032 ;
        encoded[48] = -30 ;
        encoded[47] = -55 ;
        encoded[46] = -17064 ;
        encoded[45] = -99 ;
        encoded[44] = -97 ;
        encoded[43] = -13307 ;
        encoded[42] = -96 ;
        encoded[41] = -77 ;
        encoded[40] = 17688 ;
        encoded[39] = -9371 ;
        encoded[38] = -88 ;
        encoded[37] = -111 ;
        encoded[36] = -59 ;
        encoded[35] = -49 ;
        encoded[34] = -31903 ;
        encoded[33] = -19 ;
        encoded[32] = 15932 ;
        encoded[31] = 30544 ;
        encoded[30] = -27112 ;
        encoded[29] = -1 ;
        encoded[28] = -17 ;
        encoded[27] = -95 ;
        encoded[26] = -114 ;
        encoded[25] = -97 ;
        encoded[24] = -116 ;
        encoded[23] = -106 ;
        encoded[22] = -93 ;
        encoded[21] = 25676 ;
        encoded[20] = 10564 ;
        encoded[19] = -2029 ;
        encoded[18] = -62 ;
        encoded[17] = -24 ;
        encoded[16] = -1264 ;
        encoded[15] = -102 ;
        encoded[14] = -6 ;
        encoded[13] = -37 ;
        encoded[12] = -127 ;
        encoded[11] = 20842 ;
        encoded[10] = -15312 ;
        encoded[9] = -74 ;
        encoded[8] = -5537 ;
        encoded[7] = -127 ;
        encoded[6] = 1087 ;
        encoded[5] = -1941 ;
        encoded[4] = -113 ;
        encoded[3] = -2445 ;
        encoded[2] = -109 ;
        encoded[1] = -123 ;
        encoded[0] = -127 ;
        int key[] = new int[53];
        key[52] = -15616 ;
        key[51] = -61 ;
        key[50] = -41 ;
        key[49] = -27107 ;
        key[48] = -106 ;
        key[47] = -84 ;
        key[46] = -17110 ;
        key[45] = -67 ;
        key[44] = -77 ;
        key[43] = -13207 ;
        key[42] = -52 ;
        key[41] = -58 ;
        key[40] = 17782 ;
        key[39] = -9403 ;
        key[38] = -37 ;
        key[37] = -8 ;
        key[36] = -27 ;
        key[35] = -96 ;
        key[34] = -31993 ;
        key[33] = -125 ;
        key[32] = 15989 ;
        key[31] = 30526 ;
        key[30] = -27017 ;
        key[29] = -106 ;
        key[28] = -101 ;
        key[27] = -62 ;
        key[26] = -21 ;
        key[25] = -15 ;
        key[24] = -30 ;
        key[23] = -7 ;
        key[22] = -64 ;
        key[21] = 25708 ;
        key[20] = 10596 ;
        key[19] = -2007 ;
        key[18] = -8 ;
        key[17] = -56 ;
        key[16] = -1156 ;
        key[15] = -5 ;
        key[14] = -119 ;
        key[13] = -87 ;
        key[12] = -28 ;
        key[11] = 20764 ;
        key[10] = -15279 ;
        key[9] = -60 ;
        key[8] = -5621 ;
        key[7] = -22 ;
        key[6] = 1101 ;
        key[5] = -2044 ;
        key[4] = -8 ;
        key[3] = -2553 ;
        key[2] = -10 ;
        key[1] = -53 ;
        key[0] = -95 ;
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 59 entries in each array.
 */
public static String decodeXorStringE() {
        int encoded[] = new int[59];
        encoded[58] = -11650 ;
        encoded[57] = -14 ;
        encoded[56] = 1887 ;
        encoded[55] = -31193 ;
        encoded[54] = -11 ;
        encoded[53] = -122 ;
        encoded[52] = 808 ;
        encoded[51] = -1694 ;
        encoded[50] = -115 ;
        encoded[49] = -28 ;
        encoded[48] = 13353 ;
        encoded[47] = -32686 ;
        encoded[46] = -26 ;
        encoded[45] = -22 ;
        encoded[44] = -14049 ;
        encoded[43] = -89 ;
        encoded[42] = -15 ;
        encoded[41] = 29775 ;
        encoded[40] = -17402 ;
        encoded[39] = -39 ;
        encoded[38] = -97 ;
        encoded[37] = -21184 ;
        encoded[36] = -115 ;
        encoded[35] = -64 ;
        encoded[34] = 20743 ;
        encoded[33] = 4415 ;
        encoded[32] = 2174 ;
        encoded[31] = 12129 ;
        encoded[30] = -11685 ;
        encoded[29] = -77 ;
        encoded[28] = 31266 ;
        encoded[27] = 11539 ;
        encoded[26] = -4021 ;
        encoded[25] = -103 ;
        encoded[24] = 21539 ;
        encoded[23] = 1083 ;
        encoded[22] = -27062 ;
        encoded[21] = -74 ;
        encoded[20] = -2217 ;
        encoded[19] = -51 ;
        encoded[18] = -5046 ;
        encoded[17] = -52 ;
        encoded[16] = -56 ;
        encoded[15] = -101 ;
        encoded[14] = -81 ;
        encoded[13] = 14421 ;
        encoded[12] = 4189 ;
        encoded[11] = -21402 ;
        encoded[10] = -51 ;
        encoded[9] = -20878 ;
        encoded[8] = -6 ;
        encoded[7] = -119 ;
        encoded[6] = 9530 ;
        encoded[5] = 30026 ;
        encoded[4] = -9470 ;
        encoded[3] = -81 ;
        encoded[2] = -53 ;
        encoded[1] = -16536 ;
        encoded[0] = -97 ;
        int key[] = new int[59];
        key[58] = -11695 ;
        key[57] = -46 ;
        key[56] = 1906 ;
        key[55] = -31225 ;
        key[54] = -122 ;
        key[53] = -13 ;
        key[52] = 860 ;
        key[51] = -1789 ;
        key[50] = -7 ;
        key[49] = -105 ;
        key[48] = 13321 ;
        key[47] = -32716 ;
        key[46] = -128 ;
        key[45] = -123 ;
        key[44] = -14032 ;
        key[43] = -55 ;
        key[42] = -98 ;
        key[41] = 29807 ;
        key[40] = -17292 ;
        key[39] = -68 ;
        key[38] = -6 ;
        key[37] = -21232 ;
        key[36] = -83 ;
        key[35] = -6 ;
        key[34] = 20775 ;
        key[33] = 4433 ;
        key[32] = 2065 ;
        key[31] = 12040 ;
        key[30] = -11729 ;
        key[29] = -46 ;
        key[28] = 31297 ;
        key[27] = 11642 ;
        key[26] = -4051 ;
        key[25] = -16 ;
        key[24] = 21591 ;
        key[23] = 1108 ;
        key[22] = -27132 ;
        key[21] = -106 ;
        key[20] = -2185 ;
        key[19] = -9 ;
        key[18] = -5008 ;
        key[17] = -20 ;
        key[16] = -92 ;
        key[15] = -6 ;
        key[14] = -36 ;
        key[13] = 14375 ;
        key[12] = 4152 ;
        key[11] = -21488 ;
        key[10] = -84 ;
        key[9] = -20992 ;
        key[8] = -82 ;
        key[7] = -30 ;
        key[6] = 9544 ;
        key[5] = 29989 ;
        key[4] = -9355 ;
        key[3] = -37 ;
        key[2] = -82 ;
        key[1] = -16602 ;
        key[0] = -65 ;
        // The result of the XOR overwrites encoded in place. The arrays are local, so no state
        // carries over between calls.
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        return (new StringBuilder()).append(chars).toString().intern();
}

/**
 * Uses the same XOR, cast and intern scheme as the other decoders, with 53 entries in each array.
 */
public static String decodeXorStringF() {
        int encoded[] = new int[53];
        encoded[52] = -15288 ;
        encoded[51] = -86 ;
        encoded[50] = 15880 ;
        encoded[49] = -11701 ;
        encoded[48] = -90 ;
        encoded[47] = -40 ;
        encoded[46] = -21660 ;
        encoded[45] = -117 ;
        encoded[44] = -83 ;
        encoded[43] = -29065 ;
        encoded[42] = -30 ;
        encoded[41] = 26726 ;
        encoded[40] = 5638 ;
        encoded[39] = -10442 ;
        encoded[38] = -92 ;
        encoded[37] = 13618 ;
        encoded[36] = -12779 ;
        encoded[35] = -95 ;
        encoded[34] = -22692 ;
        encoded[33] = -55 ;
        encoded[32] = 32275 ;
        encoded[31] = 16400 ;
        encoded[30] = -14801 ;
        encoded[29] = -81 ;
        encoded[28] = -8 ;
        encoded[27] = -3 ;
        encoded[26] = -119 ;
        encoded[25] = -82 ;
        encoded[24] = -126 ;
        encoded[23] = -109 ;
        encoded[22] = 5461 ;
        encoded[21] = -19915 ;
        encoded[20] = -110 ;
        encoded[19] = -64 ;
        encoded[18] = -16002 ;
        encoded[17] = -31 ;
        encoded[16] = -18347 ;
        encoded[15] = -39 ;
        encoded[14] = 9280 ;
        encoded[13] = -17322 ;
        encoded[12] = -39 ;
        encoded[11] = -92 ;
        encoded[10] = 9302 ;
        encoded[9] = 18006 ;
        encoded[8] = 2066 ;
        encoded[7] = -157 ;
        encoded[6] = -115 ;
        encoded[5] = -20387 ;
        encoded[4] = -57 ;
        encoded[3] = 29305 ;
        encoded[2] = 4887 ;
        encoded[1] = -6819 ;
        encoded[0] = -59 ;
        int key[] = new int[53];
        key[52] = -15256 ;
        key[51] = -60 ;
        key[50] = 15994 ;
        key[49] = -11714 ;
        key[48] = -46 ;
        key[47] = -67 ;
        key[46] = -21738 ;
        key[45] = -85 ;
        key[44] = -127 ;
        key[43] = -29157 ;
        key[42] = -114 ;
        key[41] = 26643 ;
        key[40] = 5736 ;
        key[39] = -10474 ;
        key[38] = -41 ;
        key[37] = 13659 ;
        key[36] = -12747 ;
        key[35] = -50 ;
        key[34] = -22726 ;
        key[33] = -89 ;
        key[32] = 32346 ;
        key[31] = 16510 ;
        key[30] = -14784 ;
        key[29] = -58 ;
        key[28] = -116 ;
        key[27] = -98 ;
        key[26] = -20 ;
        key[25] = -64 ;
        key[24] = -20 ;
        key[23] = -4 ;
        key[22] = 5430 ;
        key[21] = -19947 ;
        key[20] = -78 ;
        key[19] = -6 ;
        key[18] = -16060 ;
        key[17] = -63 ;
        key[16] = -18375 ;
        key[15] = -72 ;
        key[14] = 9267 ;
        key[13] = -17372 ;
        key[12] = -68 ;
        key[11] = -46 ;
        key[10] = 9271 ;
        key[9] = 17956 ;
        key[8] = 2118 ;
        key[7] = -248 ;
        key[6] = -1 ;
        key[5] = -20430 ;
        key[4] = -80 ;
        key[3] = 29197 ;
        key[2] = 4978 ;
        key[1] = -6893 ;
        key[0] = -27 ;
        for(int i = 0; i < key.length; i++){encoded[i] = key[i] ^ encoded[i];}
        char[] chars = new char[encoded.length];
        for(int i = 0; i < chars.length; i++){
                chars[i] = (char)encoded[i];}
        // The result is interned, so equal results from any of these decoders share one pooled
        // instance.
        return (new StringBuilder()).append(chars).toString().intern();
}

}
