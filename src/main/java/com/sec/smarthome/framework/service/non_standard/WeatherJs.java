/*
 * Weather payload that putWeathersDate sends, with one dust field under the JSON root Weather.
 */
package com.sec.smarthome.framework.service.non_standard;

import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("Weather")
public class WeatherJs
{
	public String dust;
}
