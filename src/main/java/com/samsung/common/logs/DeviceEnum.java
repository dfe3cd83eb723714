/*
 * Maps device kinds to three-digit type codes; codes are not unique, as Smartphone and MOBILE
 * share 100 and Door_Lock and Gateway share 800, so a code does not identify one constant.
 */
package com.samsung.common.logs;

public enum DeviceEnum {
	
	Air_Conditioner ("400"),
	Washer ("300"),
	Dryer ("310"),
	Oven ("510"),
	Robot_Cleaner ("610"), 
	Light ("700"),
	IP_Camera ("710"), 
	Door_Lock ("800"), 
	Smart_Plug ("920"),
	Refrigerator ("200"),
	Smartphone ("100"),
	MOBILE ("100"),
	TV ("120"),
	Zigbee_Bridge ("910"),
	System_Air_Conditioner ("420"),
	Gateway ("800"),
	Air_Purifier ("430"),
	Room_Air_Conditioner ("440"),
	Unknown ("000"); 
	
	private String value = null;
	
	DeviceEnum (String value){
		this.value = value;
	}
	
	public String getValue(){
		return value;
	}
}
