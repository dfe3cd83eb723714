/*
 * Builds the gateway address and stores it in SgwAsyncHttpClient, choosing its string constants by
 * SSLswitch.isRunSSL(). The single-argument setter swaps one decoded substring of the given
 * address for another. The two-argument setter joins a decoded prefix, the address, a decoded
 * one-character separator and CSRPN. Each constant is made the same way: two int arrays are XORed
 * index by index and each result is narrowed to a char. The getter and the RA-details setter pass
 * straight through to the client.
 */
package com.sec.smarthome.framework.common;

import com.sec.smarthome.framework.asynchttp.SgwAsyncHttpClient;
import com.sec.smarthome.framework.security.SSLswitch;

public class SgwConfig {
	
	/**
	 * Returns what the client currently holds, so it reflects the last call to either setGwAddress
	 * form.
	 */
	public static String getGwAddress(){
		return SgwAsyncHttpClient.getSgwGwAddress();
	}
	
	/**
	 * Replaces each occurrence of the decoded target with the decoded replacement and then stores
	 * the result. If the target does not occur, the address is stored unchanged. A null address
	 * throws NullPointerException at replace.
	 */
	public static void setGwAddress(String address) {
		String intermediate;
		
		// Both strings are kept XOR-masked and decoded before the replacement
		if(SSLswitch.isRunSSL()) {
			int[] values = {
				-23, -124, -72, -31, -28307, 22386, -32
			};
			int[] keys = {
				-127, -16, -52, -111, -28329, 22365, -49
			};
			
			// The loop bound is keys.length, so each values entry is XORed with the key at the
			// same index; both arrays in each pair are written with equal lengths.
			for (int i=0; i<keys.length; i++)
				values[i] = keys[i] ^ values[i];
			
			char[] chars = new char[values.length];
			// The cast keeps the low 16 bits of each XOR result, so negative ints on both sides
			// still give ordinary chars, e.g. -1 ^ -2 = 1 gives char 1.
			for (int i=0; i<chars.length; i++)
				chars[i] = (char) values[i];
			// intern() returns the pooled instance, so repeated calls share one String.
			String target = new String(chars).intern();
			
			int[] values2 = {
				-122, -34, -21959, -4, -29648, -17, -103, -28
			};
			
			int[] keys2 = {
				-18, -86, -21939, -116, -29629, -43, -74, -53
			};
			
			for (int i=0; i<keys2.length; i++)
				values2[i] = keys2[i] ^ values2[i];
			
			char[] chars2 = new char[values2.length];
			for (int i=0; i<chars2.length; i++)
				chars2[i] = (char) values2[i];
			String replacement = new String(chars2).intern();
			
			// String.replace substitutes every non-overlapping literal occurrence and does not
			// treat the target as a regex.
			intermediate = address.replace(target, replacement);
		} else {
			// Uses the same decoding steps as the SSL branch with different constants, so the
			// address gets a different substitution when SSL is off.
			int[] values = {
				-33, -82, -41, -23700, 7250, 8567, -78, -25309
			};
			int[] keys = {
				-73, -38, -93, -23780, 7201, 8525, -99, -25332
			};
			
			for (int i=0; i<keys.length; i++)
				values[i] = keys[i] ^ values[i];
			
			char[] chars = new char[values.length];
			for (int i=0; i<chars.length; i++)
				chars[i] = (char) values[i];
			String target = new String(chars).intern();
			
			int[] values2 = {
				-16, -103, -102, -93, -52, -2551, -128
			};
			
			int[] keys2 = {
				-104, -19, -18, -45, -10, -2522, -81
			};
			
			for (int i=0; i<keys2.length; i++)
				values2[i] = keys2[i] ^ values2[i];
			
			char[] chars2 = new char[values2.length];
			for (int i=0; i<chars2.length; i++)
				chars2[i] = (char) values2[i];
			String replacement = new String(chars2).intern();
			
			intermediate = address.replace(target, replacement);
		}
		
		SgwAsyncHttpClient.setSgwGwAddress(intermediate);
	}

	/**
	 * Stores prefix + address + separator + CSRPN, replacing any earlier address. The prefix
	 * differs between the SSL and non-SSL branches. A null address or CSRPN is appended by
	 * StringBuilder as the text "null".
	 */
	public static void setGwAddress(String address, String CSRPN){
		// Prefix and middle part are kept XOR-masked and decoded before building the address
		if(SSLswitch.isRunSSL()) {
			int[] values = {-128, -6052, 10267, -111, -71, -13738, -37, -113};
			int[] keys = {-24, -6104, 10351, -31, -54, -13716, -12, -96};
            for(int i = 0; i < keys.length; ++i){
       	        values[i] = keys[i] ^ values[i];
            }
            char[] chars = new char[values.length];
            for(int i = 0; i < chars.length; ++i){
       	        chars[i] = (char) values[i];
            }
            String intermediate = new String(chars).intern();
            // Single-element arrays decode to the one-character separator placed between the
            // address and CSRPN.
            int[] values2 = {-97};
            int[] keys2 = {-91};
            for(int i = 0; i < keys2.length; ++i){
       	        values2[i] = keys2[i] ^ values2[i];
            }
            char[] chars2 = new char[values2.length];
            for(int i = 0; i < chars2.length; ++i){
       	        chars2[i] = (char) values2[i];
            }
            String middle = new String(chars2).intern();
			SgwAsyncHttpClient.setSgwGwAddress(new StringBuilder(intermediate).append(address).append(middle).append(CSRPN).toString());
		} else {
			// This branch has a different prefix constant and the same decoding loop.
			int[] values = {-104, -65, -13462, 7727, -97, -12, -21};
            int[] keys = {-16, -53, -13538, 7775, -91, -37, -60};
            for(int i = 0; i < keys.length; ++i){
       	       values[i] = keys[i] ^ values[i];
            }
            char[] chars = new char[values.length];
            for(int i = 0; i < chars.length; ++i){
       	       chars[i] = (char) values[i];
            }
            String intermediate = new String(chars).intern();
            int[] values2 = {-28};
            int[] keys2 = {-34};
            for(int i = 0; i < keys2.length; ++i){
       	       values2[i] = keys2[i] ^ values2[i];
            }
            char[] chars2 = new char[values2.length];
            for(int i = 0; i < chars2.length; ++i){
       	       chars2[i] = (char) values2[i];
            }
            String middle = new String(chars2).intern();
			SgwAsyncHttpClient.setSgwGwAddress(new StringBuilder(intermediate).append(address).append(middle).append(CSRPN).toString());
		}
	}
	
	/**
	 * Forwards both values unchanged to the client.
	 */
	public static void setGwRADetails(String RADETAILS1, String RADETAILS2){
		SgwAsyncHttpClient.setSgwGwRADetails(RADETAILS1, RADETAILS2);
	}
}
