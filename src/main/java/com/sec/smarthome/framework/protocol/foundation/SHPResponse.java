/*
 * Collects an HTTP reply: its headers, parsed body, status code and a parsing status, plus a
 * location string. getHeaderAuthenticate rebuilds a header name through unmask at call time and
 * returns the value of the header carrying that name.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.apache.http.Header;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)
public class SHPResponse {
	
	
	public Header[] headers;
	public Object body;
	public int statusCode;
	public int parsingStatusCode;
	
	@JsonUnwrapped public String location;
	
	/**
	 * Built once per instance, when the object is created, by the same unmask routine.
	 */
	String HEADER_AUTHENTICATE = unmask(
			new int[] {-16,-22691,-111,-14751,19544,6487,-126,-2538,32272,29989,19223,-55,-70,-6,-125,-2215},
			new int[] {-89,-22774,-58,-14772,19481,6434,-10,-2434,32373,30027,19299,-96,-39,-101,-9,-2244});
	
	
	public String getHeaderAuthenticate()
	{
		String key = unmask(
				new int[] {-25,-75,-91,-88,-42,-26871,31787,24420,-30,-117,-26,-62,-21703,-73,-10646,7682},
				new int[] {-80,-30,-14,-123,-105,-26756,31839,24332,-121,-27,-110,-85,-21670,-42,-10722,7783});
		// headers must be set, with no null entries, before this call, or a NullPointerException
		// follows. The first exact, case-sensitive name match wins, and null is returned when
		// nothing matches.
		for(int i=0;i<headers.length;i++)
		{
			String name = headers[i].getName();
			if (key.equals(name))
			{
				return headers[i].getValue();
			}
		}		
		return null;
	}

	// Rebuilds a stored string by XOR-ing each value with its mask
	private static String unmask(int[] data, int[] mask)
	{
		char[] chars = new char[data.length];
		for(int i=0;i<chars.length;i++)
		{
			// mask must be at least as long as data, or an ArrayIndexOutOfBoundsException is
			// thrown.
			chars[i] = (char) (mask[i] ^ data[i]);
		}
		// Interning makes equal results share one instance.
		return new String(chars).intern();
	}


}
