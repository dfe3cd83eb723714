/*
 * Holds a single string value; the explicit no-argument constructor lets Jackson create it.
 */
package com.sec.smarthome.framework.protocol.registration;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

public class RandomNumberJs {
	
    public RandomNumberJs()
	 {
	   
	 }
    
	@JsonUnwrapped
	protected String value;
}
