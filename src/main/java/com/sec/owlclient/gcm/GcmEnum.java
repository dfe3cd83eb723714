/*
 * Groups the constant sets used in push requests: device types whose getValue gives the string
 * sent as deviceType ("1" for Phone through "4" for PC), notification codes paired with English
 * text, and the two push types.
 */
package com.sec.owlclient.gcm;

public class GcmEnum {

	public static enum GcmDeviceType {		
		Phone("1"), Camera("2"), TV("3"),PC("4");
		private final String id;
		private GcmDeviceType(String id) {
			this.id = id;
		}	
		public String getValue() {
			return id;
		}
	}
	
	public static enum NotiEnum {
		AC_M_0001("Change air filter"),
		AC_V_0001("Motion Detection"),
		WM_M_0001("It is time to clean drum"),
		WM_M_0002("Filter cleaning is required"), 
		WM_T_0001("Cycle completes"), 
		RC_M_0001("Cleaning the dust Bin and the Filters"),
		RC_E_0001("Low battery"), 
		RE_M_0001("Change water filter"), 
		RE_E_71E("Freezer high temperature"),
		RE_E_72E("Fridge high temperature"),
		RE_E_0001("Door opened, Please close door."), 
		UNKNOWN("unknown");
		public String id;

		NotiEnum(String id) {
			this.id = id;
		}

		public String getValue() {
			return id;
		}

	}
	
	public static enum PushType {  
		SPP, GCM;
	}
}
