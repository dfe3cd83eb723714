/*
 * Builds lists of Apache HttpClient request headers. A static initializer fills seven public
 * static string fields once, when the class is first initialized. It builds each one by XORing two
 * equal-length int arrays element by element, turning each result into a char and interning the
 * string. generateBasicHeaderListJs builds its header names, and one value, the same way on every
 * call, and pairs them with values read from NetworkConnInfo at that moment. None of the methods
 * shown read the static fields, and each call returns a new ArrayList that the caller owns.
 */
package com.sec.smarthome.framework.service.common;

import com.sec.smarthome.framework.common.network.NetworkConnInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * This class generates variable http header 
 * 
 *
 */

public class HeaderGenerator {
	/** Http Header **/
	public static String HEADER_AUTH;
	/**
	 * These fields are public and not final, so they hold null until the static block finishes and
	 * can be reassigned by any code afterward.
	 */
	public static String HEADER_API_VERSION;
	public static String HEADER_API_SESSION_ID;
	public static String HEADER_ACCEPT;
	public static String HEADER_ACCEPT_VALUE;
	public static String HEADER_ACCEPT_VALUE_JS;
	public static String HEADER_TIMESTAMP;

	static{
		// Scratch arrays shared by every block below; codes is XORed in place, so each block
		// assigns freshly allocated arrays before decoding.
		int[] codes;
		int[] m;
		char[] c;

		// The XOR loop runs over m.length while c is sized by codes.length, so both arrays must
		// have the same length. A shorter m leaves trailing entries of codes unmasked, and a
		// longer m throws ArrayIndexOutOfBoundsException.
		codes = new int[]{-7,-21224,29038,-70,-45,-49,-8,-64,-27};
		m = new int[]{-83,-21135,28931,-33,-96,-69,-103,-83,-107};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		// The cast to char keeps the low 16 bits of each XORed int as one UTF-16 code unit.
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		// intern() returns the pooled instance, so an equal string interned elsewhere is the same
		// object and == comparisons with it hold.
		HEADER_TIMESTAMP = new StringBuilder().append(c).toString().intern();

		// Same two-loop decode with 16 elements; no field depends on another, so the order of
		// these blocks does not matter.
		codes = new int[]{32308,-97,-4298,17939,32590,10085,1629,-16,-90,-53,-1,-27,-13751,-48,-56,-24};
		m = new int[]{32341,-17,-4282,18047,32551,9990,1596,-124,-49,-92,-111,-54,-13789,-93,-89,-122};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		HEADER_ACCEPT_VALUE_JS = new StringBuilder().append(c).toString().intern();

		codes = new int[]{1353,10278,-70,-13768,-77,-9616,4966,-105,-64,-30,-29316,4669,4641,22850,-42};
		m = new int[]{1320,10326,-54,-13740,-38,-9709,4871,-29,-87,-115,-29422,4626,4697,22831,-70};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		HEADER_ACCEPT_VALUE = new StringBuilder().append(c).toString().intern();

		codes = new int[]{-12689,-28,-113,-5024,-120,-2018};
		m = new int[]{-12754,-121,-20,-5115,-8,-1942};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		HEADER_ACCEPT = new StringBuilder().append(c).toString().intern();

		// Same decode again; each block overwrites codes, m and c before use, so no data carries
		// over from the previous field.
		codes = new int[]{12615,-52,-92,-6864,24684,9534,4956,3967,-29,-16,-31882,7956,-41,-109,-47};
		m = new int[]{12575,-31,-27,-6816,24613,9491,4879,3866,-112,-125,-31969,8059,-71,-38,-107};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		HEADER_API_SESSION_ID = new StringBuilder().append(c).toString().intern();

		codes = new int[]{23615,26429,4112,20815,8036,11558,-80,-6609,18991,23868,20281,-107,-35};
		m = new int[]{23655,26384,4177,20767,7981,11531,-26,-6582,19037,23887,20304,-6,-77};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		HEADER_API_VERSION = new StringBuilder().append(c).toString().intern();

		codes = new int[]{14354,-102,-124,-81,-14482,279,25955,-101,-7879,22641,1360,14670,8516};
		m = new int[]{14419,-17,-16,-57,-14591,357,25866,-31,-7848,22533,1337,14625,8490};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		// Last field set; the block ends after this assignment, so every field is assigned once
		// per class load.
		HEADER_AUTH = new StringBuilder().append(c).toString().intern();
	}
	
	/**
	 * To generates fixed http header
	 * 
	 * @return list of http header
	 */
	@Deprecated
	public static List<Header> generateBasicHeaderList( ){
		
		// Uses literal header names and a literal media type, with the authorization and version
		// values read from NetworkConnInfo on each call.
		List<Header> headerList = new ArrayList<Header>();
		
		headerList.add( new BasicHeader("Authorization", NetworkConnInfo.getAUTHORIZATION_VALUE()) );
		headerList.add( new BasicHeader("X-API-Version", NetworkConnInfo.getAPIVersion()) );
		headerList.add( new BasicHeader("Accept", "application/xml") );
		
		return headerList;
	}
	
	/**
	 * To generates fixed http header
	 * 
	 * @return list of http header
	 */
	public static List<Header> generateBasicHeaderListJs( ){
		// Adds four headers in a fixed order: authorization value, API version, a fixed name and
		// value pair, then timestamp.
		List<Header> headerList = new ArrayList<Header>();
		int[] codes;
		int[] m;
		char[] c;
		String name;

		// Header names are rebuilt and interned on every call instead of being cached, so each
		// list costs four or five small decodes.
		codes = new int[]{18254,-116,-55,-86,-15810,-7,-29841,1545,29522,-65,-13562,-65,-12283};
		m = new int[]{18191,-7,-67,-62,-15791,-117,-29946,1651,29491,-53,-13457,-48,-12181};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		name = new StringBuilder().append(c).toString().intern();
		// The value is read at call time, so a change in NetworkConnInfo shows up in the next list
		// built.
		headerList.add( new BasicHeader(name, NetworkConnInfo.getAUTHORIZATION_VALUE()) );

		codes = new int[]{-59,-29,-121,-15,-104,-11989,-88,-87,-120,-38,-22254,31490,-32};
		m = new int[]{-99,-50,-58,-95,-47,-12026,-2,-52,-6,-87,-22149,31597,-114};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		name = new StringBuilder().append(c).toString().intern();
		headerList.add( new BasicHeader(name, NetworkConnInfo.getAPIVersion()) );

		codes = new int[]{-18874,-74,-65,-45,-18886,-95};
		m = new int[]{-18937,-43,-36,-74,-18870,-43};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		name = new StringBuilder().append(c).toString().intern();
		// A second pair of arrays builds this header's value; name was already interned above, so
		// reusing codes, m and c does not disturb it.
		codes = new int[]{26224,-56,-32,-55,-102,-127,-30,-122,-3517,-100,-3312,-50,-7920,-125,-4047,-82};
		m = new int[]{26129,-72,-112,-91,-13,-30,-125,-14,-3542,-13,-3202,-31,-7814,-16,-4002,-64};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		String value = new StringBuilder().append(c).toString().intern();
		headerList.add( new BasicHeader(name, value) );

		codes = new int[]{11055,-120,-97,-101,-57,-74,-15864,26894,25421};
		m = new int[]{11131,-31,-14,-2,-76,-62,-15767,26979,25405};
		c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		name = new StringBuilder().append(c).toString().intern();
		// The timestamp is fetched per call, so two lists built at different times can carry
		// different values.
		headerList.add( new BasicHeader(name, NetworkConnInfo.getTIMESTAMP()) );

		return headerList;
	}

	/**
	 * In the case of changing default http header,
	 * This method can be used to generate new http header
	 * 
	 * @param authentication   http header 1
	 * @param apiVersion	   http header 2
	 * @return	list of http header
	 */
	@Deprecated
	public static List<Header> generateHeaderList( String authentication, String apiVersion ){
		
		// Arguments are passed through as given with no null or empty check before BasicHeader is
		// built.
		List<Header> headerList = new ArrayList<Header>();
		
		headerList.add( new BasicHeader("Authorization", authentication) );
		headerList.add( new BasicHeader("X-API-Version", apiVersion) );
		headerList.add( new BasicHeader("Accept", "application/xml") );
		
		return headerList;
	}
}
