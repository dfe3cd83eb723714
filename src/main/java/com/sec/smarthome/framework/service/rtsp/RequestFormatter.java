/*
 * Parses and builds the proxy's request URIs using only local arrays, so the methods share no
 * state and can be called in any order or from several threads. Each method first rebuilds its
 * marker and format texts from paired int arrays, then works on the input with startsWith, indexOf
 * and substring. The parsers accept input only when it begins with a 23-character marker, cut off
 * a 23-character head, and slice fields out between further markers. encodeUri goes the other way,
 * filling a decoded format with fixed texts, the proxy port from RTSPProxyServerConfig, the user
 * id and the channel.
 */
package com.sec.smarthome.framework.service.rtsp;

// Every string literal here is kept XOR-masked and decoded at run time.
public class RequestFormatter {

	/**
	 * Returns true only when data begins with the 23-character marker built below. data must be
	 * non-null, because startsWith is called on it directly.
	 */
	public static boolean isRemotePlayUri(String data) {

		int[] prefix = {-99, -19938, 20004, 22079, -7, -109, -5547, -44, -95, -103, -963, 23635, 15997, 5146, -70, -8943, 15893, 17664, -94, -14543, -64, -7, -25310};
		int[] prefixMask = {-78, -19890, 20054, 22096, -127, -22, -5626, -96, -45, -4, -932, 23614, 15892, 5236, -35, -8898, 15941, 17765, -57, -14525, -119, -99, -25313};
		// In each value/mask pair both arrays have the same length, so bounding the loop by the
		// mask array visits every element of the value array.
		for(int i = 0; i < prefixMask.length; i++) {
			prefix[i] = prefix[i] ^ prefixMask[i];
		}
		
		// The cast to char keeps the low 16 bits of each XOR result, which gives one UTF-16 unit
		// per array element.
		char[] prefixChars = new char[prefix.length];
		for(int i = 0; i < prefixChars.length; i++) {
			prefixChars[i] = (char)prefix[i];
		}
		
		// intern returns the pooled copy of the text. startsWith compares content, so the result
		// does not depend on which instance is passed.
		return data.startsWith(String.valueOf(prefixChars).intern());
	}
	
	public static String getRemoteId(String data) {

		// Calling getClass on a null reference throws NullPointerException, so null input returns
		// null before any parsing starts.
		try {
			
			data.getClass();
		} catch(NullPointerException e) {
			return null;
		}
		
		int[] prefix = {-7678, -123, -38, -53, -13, -29842, 5946, -105, -42, -23484, 8562, 4878, -5, -28066, 12393, -12, -9385, -50, -21661, 1584, -36, -27273, -40};
		int[] prefixMask = {-7635, -43, -88, -92, -117, -29929, 5993, -29, -92, -23519, 8467, 4963, -110, -28112, 12302, -37, -9465, -85, -21754, 1602, -107, -27373, -27};
		for(int i = 0; i < prefixMask.length; i++) {
			prefix[i] = prefix[i] ^ prefixMask[i];
		}
		
		char[] prefixChars = new char[prefix.length];
		for(int i = 0; i < prefixChars.length; i++) {
			prefixChars[i] = (char)prefix[i];
		}

		// Input that lacks the leading marker falls through to the null return at the end.
		if(data.startsWith(String.valueOf(prefixChars).intern())) {
			
			int[] skip = {-13454, -119, -9884, 5684, 23334, -31, -26497, -43, -82, -9144, -90, -124, -5867, 31826, -98, -11, -119, -56, -21162, -87, -5, -19934, 17924};
			int[] skipMask = {-13475, -39, -9962, 5723, 23390, -104, -26580, -95, -36, -9171, -57, -23, -5764, 31804, -7, -38, -39, -83, -21197, -37, -78, -19898, 17977};
			for(int i = 0; i < skipMask.length; i++) {
				skip[i] = skip[i] ^ skipMask[i];
			}
					
			char[] skipChars = new char[skip.length];
			for(int i = 0; i < skipChars.length; i++) {
				skipChars[i] = (char)skip[i];
			}
			// The skip array has 23 elements, the same count as the prefix, so this removes a
			// 23-character head. For a 40-character input, remId holds characters 23 to 39.
			String remId = data.substring(String.valueOf(skipChars).intern().length());
			
			int[] end = {-2, -24, -25577, -69, -14214, -84};
			int[] endMask = {-47, -100, -25486, -56, -14322, -125};
			for(int i = 0; i < endMask.length; i++) {
				end[i] = end[i] ^ endMask[i];
			}
							
			char[] endChars = new char[end.length];
			for(int i = 0; i < endChars.length; i++) {
				endChars[i] = (char)end[i];
			}

			// remId keeps only the text before the first occurrence of the 6-character end marker.
			// If that marker is absent, indexOf gives -1 and substring throws
			// StringIndexOutOfBoundsException, which is not caught here.
			remId = remId.substring(0, remId.indexOf(String.valueOf(endChars).intern()));
			return remId;
		}
		
		return null;
	}
	
	/**
	 * Returns null for null input or for input without the leading marker. Otherwise it returns a
	 * formatted string whose middle part depends on deviceNameExist.
	 */
	public static String decodeUri(String data,boolean deviceNameExist) {

		try {
			
			data.getClass();
		} catch(NullPointerException e) {
			return null;
		}
		
		int[] prefix = {8021, 31331, -94, -12242, 16750, -10, -28855, 6662, 29277, -46, -18582, 2860, 16674, -99, -9, -45, -121, -98, -61, -22963, -53, -110, -2533};
		int[] prefixMask = {8058, 31283, -48, -12223, 16662, -113, -28902, 6770, 29231, -73, -18677, 2881, 16715, -13, -112, -4, -41, -5, -90, -22977, -126, -10, -2522};
		
		for(int i = 0; i < prefixMask.length; i++) {
			prefix[i] = prefix[i] ^ prefixMask[i];
		}
		
		char[] prefixChars = new char[prefix.length];
		for(int i = 0; i < prefixChars.length; i++) {
			prefixChars[i] = (char)prefix[i];
		}
		
		if(data.startsWith(String.valueOf(prefixChars).intern())) {
			
			int[] skip = {-3050, -4, -107, -6366, -35, -23175, -83, -106, -17, -25335, -3, -56, -118, -7335, 14192, 5932, 890, 10796, 18753, 9306, -91, -5020, -119};
			int[] skipMask = {-3015, -84, -25, -6323, -91, -23296, -2, -30, -99, -25236, -100, -91, -29, -7369, 14103, 5891, 810, 10825, 18724, 9256, -20, -5120, -76};
			for(int i = 0; i < skipMask.length; i++) {
				skip[i] = skip[i] ^ skipMask[i];
			}
					
			char[] skipChars = new char[skip.length];
			for(int i = 0; i < skipChars.length; i++) {
				skipChars[i] = (char)skip[i];
			}
			// The skip array again has 23 elements, so rtspReqUri is the input without its first
			// 23 characters. The field offsets below all count from this shortened string.
			String rtspReqUri = data.substring(String.valueOf(skipChars).intern().length());
			
			int[] userEnd = {-27829, 25685, 8493, -65, -104, -5050};
			int[] userEndMask = {-27804, 25633, 8520, -52, -20, -5015};
			for(int i = 0; i < userEndMask.length; i++) {
				userEnd[i] = userEnd[i] ^ userEndMask[i];
			}
							
			char[] userEndChars = new char[userEnd.length];
			for(int i = 0; i < userEndChars.length; i++) {
				userEndChars[i] = (char)userEnd[i];
			}
			
			// useId is the text before the first occurrence of the 6-character user-end marker.
			// The same -1 and substring exception case applies as in getRemoteId.
			String useId = rtspReqUri.substring(0, rtspReqUri.indexOf(String.valueOf(userEndChars).intern()));
			
			int[] idStart = {-28091, 27136, 29788, -60, -18580, -8};
			int[] idStartMask = {-28054, 27252, 29753, -73, -18664, -41};
			for(int i = 0; i < idStartMask.length; i++) {
				idStart[i] = idStart[i] ^ idStartMask[i];
			}
			
			char[] idStartChars = new char[idStart.length];
			for(int i = 0; i < idStartChars.length; i++) {
				idStartChars[i] = (char)idStart[i];
			}
			
			int[] idSkip = {-35, -3575, 32097, 1024, -63, -46};
			int[] idSkipMask = {-14, -3459, 32004, 1139, -75, -3};
			for(int i = 0; i < idSkipMask.length; i++) {
				idSkip[i] = idSkip[i] ^ idSkipMask[i];
			}
			
			char[] idSkipChars = new char[idSkip.length];
			for(int i = 0; i < idSkipChars.length; i++) {
				idSkipChars[i] = (char)idSkip[i];
			}
			
			// idIndex points just past the 6-character start marker, because the skip text also
			// has 6 characters. If the marker starts at index 10, idIndex is 16. If the marker is
			// missing, indexOf gives -1 and idIndex becomes 5.
			int idIndex = rtspReqUri.indexOf(String.valueOf(idStartChars).intern()) + String.valueOf(idSkipChars).intern().length();
			
			int[] idEnd = {-40, -96, -11218, -70, -12719, -60, -52};
			int[] idEndMask = {-9, -44, -11193, -50, -12739, -95, -29};
			for(int i = 0; i < idEndMask.length; i++) {
				idEnd[i] = idEnd[i] ^ idEndMask[i];
			}
			
			char[] idEndChars = new char[idEnd.length];
			for(int i = 0; i < idEndChars.length; i++) {
				idEndChars[i] = (char)idEnd[i];
			}

			// lastIndexOf is used here, so the id runs up to the final occurrence of the
			// 7-character end marker. Any earlier occurrence stays inside the id. The start index
			// is included in the id and the end index is not.
			rtspReqUri = rtspReqUri.substring(idIndex, rtspReqUri.lastIndexOf(String.valueOf(idEndChars).intern()));
			
			// optionalPart stays empty when deviceNameExist is false, so its slot in the format
			// adds nothing.
			String optionalPart = "";
			
			// When deviceNameExist is true, a 4-character decoded text fills the optional slot.
			if(deviceNameExist) {
				int[] optional = {-99, -23180, 17532, -85};
				int[] optionalMask = {-91, -23228, 17476, -101};
				for(int i = 0; i < optionalMask.length; i++) {
					optional[i] = optional[i] ^ optionalMask[i];
				}
				
				char[] optionalChars = new char[optional.length];
				for(int i = 0; i < optionalChars.length; i++) {
					optionalChars[i] = (char)optional[i];
				}
				optionalPart = String.valueOf(optionalChars).intern();
			}
			
			int[] format = {-96, -31470, -107, -39, -118, -45, -21, -87, -27778, 23320, 27506, 22282};
			int[] formatMask = {-123, -31391, -81, -10, -91, -10, -104, -109, -27813, 23403, 27479, 22393};
			for(int i = 0; i < formatMask.length; i++) {
				format[i] = format[i] ^ formatMask[i];
			}
			
			char[] formatChars = new char[format.length];
			for(int i = 0; i < formatChars.length; i++) {
				formatChars[i] = (char)format[i];
			}
			
			int[] firstArg = {-27091, 17250, -111, -69};
			int[] firstArgMask = {-27069, 17174, -14, -41};
			for(int i = 0; i < firstArgMask.length; i++) {
				firstArg[i] = firstArg[i] ^ firstArgMask[i];
			}
									
			char[] firstArgChars = new char[firstArg.length];
			for(int i = 0; i < firstArgChars.length; i++) {
				firstArgChars[i] = (char)firstArg[i];
			}
			
			// The 12-character format receives four arguments in this order: a fixed 4-character
			// text, useId, optionalPart and the extracted id.
			return String.format(String.valueOf(formatChars).intern(), String.valueOf(firstArgChars).intern(), useId, optionalPart, rtspReqUri);
		}				
		
		return null;
	}

	/**
	 * Builds the outgoing URI from six format arguments. Only userId and channel come from the
	 * caller, and they are inserted as given, without checks.
	 */
	public static String encodeUri(String userId, String channel) {
		
		int[] format = {24598, 13070, 32032, -57, -35, -18, -102, -7, -45, -2505, 17416, 11569, 16971, 28255, -111, -2, -24756, 12090, 20017, -9, -27057, 8993, -114, -1007, -98, -30, -14535};
		int[] formatMask = {24627, 13181, 32026, -24, -14, -53, -23, -61, -10, -2492, 17453, 11586, 17006, 28204, -66, -97, -24785, 12110, 20036, -106, -27101, 9044, -4, -904, -79, -57, -14518};
		
		for(int i = 0; i < formatMask.length; i++) {
			format[i] = format[i] ^ formatMask[i];
		}
		
		char[] formatChars = new char[format.length];
		for(int i = 0; i < formatChars.length; i++) {
			formatChars[i] = (char)format[i];
		}
		
		int[] firstArg = {-10415, -27, -100, -4336};
		int[] firstArgMask = {-10461, -111, -17, -4256};
		
		for(int i = 0; i < firstArgMask.length; i++) {
			firstArg[i] = firstArg[i] ^ firstArgMask[i];
		}
		
		char[] firstArgChars = new char[firstArg.length];
		for(int i = 0; i < firstArgChars.length; i++) {
			firstArgChars[i] = (char)firstArg[i];
		}
		
		int[] secondArg = {-12, -15031, -95, -27043, -76, -55, -96, -28586, 30720};
		int[] secondArgMask = {-59, -14981, -106, -27021, -124, -25, -112, -28552, 30769};
		
		for(int i = 0; i < secondArgMask.length; i++) {
			secondArg[i] = secondArg[i] ^ secondArgMask[i];
		}
		
		char[] secondArgChars = new char[secondArg.length];
		for(int i = 0; i < secondArgChars.length; i++) {
			secondArgChars[i] = (char)secondArg[i];
		}
		
		int[] fourthArg = {9568, 20263, 30474, 30789, -105, -99, -102, -13956, 2158, -8, -8, -31, -29651, -118, -7123, -117, -23445, -57, -82, -13509, -74, -199, 23847};
		int[] fourthArgMask = {9551, 20343, 30584, 30762, -17, -28, -55, -14072, 2076, -99, -103, -116, -29628, -28, -7094, -92, -23493, -94, -53, -13495, -1, -163, 23834};
		
		for(int i = 0; i < fourthArgMask.length; i++) {
			fourthArg[i] = fourthArg[i] ^ fourthArgMask[i];
		}
				
		char[] fourthArgChars = new char[fourthArg.length];
		for(int i = 0; i < fourthArgChars.length; i++) {
			fourthArgChars[i] = (char)fourthArg[i];
		}

		// The 23-element array is decoded the same way as the other arrays, giving a 23-character
		// fixed text for the fourth argument.
		String fourthArgValue = String.valueOf(fourthArgChars).intern();
		
		// The port is read from RTSPProxyServerConfig on every call, so the result follows the
		// current value of RTSP_PROXY_PORT. The argument order is first text, second text, port,
		// fourth text, userId, channel.
		return String.format(String.valueOf(formatChars).intern(), String.valueOf(firstArgChars).intern(), String.valueOf(secondArgChars).intern(), RTSPProxyServerConfig.RTSP_PROXY_PORT, fourthArgValue, userId, channel);
	}
}
