/*
 * Holds the state of one device in a single static DeviceAPData record, and each getter and setter
 * of the iDevAP interface reads or writes one field of it directly, with no checks or conversion.
 * Because the record is static, all DeviceAP instances share it: constructing a DeviceAP resets it
 * to defaults, and setClassData swaps in a caller's record whole. setWindDirection is the one
 * method that maps text onto fields, turning a word into a pair of flags through set3DWind and
 * setWideWind. Each outdoor pollutant carries both an enum level and a text value.
 */
package com.samsung.appliance.ap.devinterface;

import com.samsung.appliance.com.devinterface.DeviceSHP;

/**
 * This is the characteristic of a device.
 * 
 */

public class DeviceAP extends DeviceSHP implements iDevAP {
	
    /**
     * Plain holder whose public fields start as null, false, zero and Off; nothing else in this
     * class creates or reads it.
     */
    public static class APReservationInfo {
    	public String id = null;
    	public boolean isEnable = false;
    	public String startTime = null;
    	public String endTime = null;
    	public int hour = 0;
        public int minute = 0;
        public String ampm = null;

        public eOnOff power = eOnOff.Off;

          public String setHour(String hour){
            return this.startTime;   
         } 

        
    }
	
	/**
	 * Mutable record behind every accessor; its defaults describe a device with no readings yet:
	 * levels Unknown, value strings "-", switches Off, except evLighting, which starts On.
	 */
	public static class DeviceAPData {
		public String countryCode = "OTR";
		public eOnOff evPower = eOnOff.Off;
		public eOnOff evSmartControl = eOnOff.Off;
		public eDevAPMode evAPMode = eDevAPMode.Unknown;		
		public eOnOff evVentilation = eOnOff.Off;
				
		public eDevAPIndoorFreshness evIndoorFreshness = eDevAPIndoorFreshness.Unknown;
		public eDevAPIndoorUltraFine evIndoorUltraFine = eDevAPIndoorUltraFine.Unknown;
		public eDevAPIndoorFine evIndoorFine = eDevAPIndoorFine.Unknown;
		public eDevAPIndoorSmell evIndoorSmell = eDevAPIndoorSmell.Unknown;	
		
		public eDevAPOutdoorFreshness evOutdoorFreshness = eDevAPOutdoorFreshness.Unknown;
		
		public eDevAPOutdoorFineLevel evOutdoorFinelevel = eDevAPOutdoorFineLevel.Unknown;
		/**
		 * Each pollutant has a level enum and a text value set by separate setters, so updating
		 * one leaves the other as it was.
		 */
		public String evOutdoorFineValue = "-";		
		
		public eDevAPOutdoorO3Level evOutdoorO3Level = eDevAPOutdoorO3Level.Unknown;
		public String evOutdoorO3Value = "-";
		
		public eDevAPOutdoorNO2Level evOutdoorNO2Level = eDevAPOutdoorNO2Level.Unknown;
		public String evOutdoorNO2Value = "-";
		
		public eDevAPOutdoorCOLevel evOutdoorCOLevel = eDevAPOutdoorCOLevel.Unknown;
		public String evOutdoorCOValue = "-";
		
		public eDevAPOutdoorSO2Level evOutdoorSO2Level = eDevAPOutdoorSO2Level.Unknown;
		public String evOutdoorSO2Value = "-";
		
		public eOnOff evUpperVent = eOnOff.Off;
		public eOnOff evLowerVent = eOnOff.Off;
		public eOnOff ev3DWind = eOnOff.Off;
		public eOnOff evWideWind = eOnOff.Off;
		public eOnOff evSpi = eOnOff.Off;
		public eOnOff evSpeed = eOnOff.Off;
		public eOnOff evLighting = eOnOff.On;
		
		
		public eDevAPVolume evVolume = eDevAPVolume.Unknown;
		public eOnOff evFilterNoti = eOnOff.Off;
		/**
		 * Plain int with no range enforced by setAPFilterValue; it starts at 0.
		 */
		public int evFilterValue = 0;
		public eOnOff  evErrorMsg =eOnOff.Off;
		
	}
	
	/**
	 * Static, so one record backs every DeviceAP instance, and it stays null until the constructor
	 * or setClassData assigns it.
	 */
	private static DeviceAPData Data;
	
	
	/**
	 * Each construction replaces the shared record with fresh defaults, so a second DeviceAP
	 * discards any state set through the first.
	 */
	public DeviceAP(){
		super();
		Data = new DeviceAPData();
	}
	
	/**
	 * Static and returns the live shared object rather than a copy, so field writes made through
	 * the result are seen by every getter; it returns null if no DeviceAP has been built and
	 * setClassData has not been called.
	 */
	public static DeviceAPData getClassData() {
		return Data;
	}
	
	/**
	 * Keeps the caller's reference, so later changes the caller makes to sData show up through all
	 * getters; passing null makes every later accessor throw NullPointerException.
	 */
	public void setClassData(DeviceAPData sData) {
		Data = sData;
	}

	@Override
	public void setPower(eOnOff eData) {
		// Stores the argument as given, null included; the getter below then returns that same
		// value.
		Data.evPower = eData;
	}

	@Override
	public eOnOff getPower() {
		return Data.evPower;
	}
	
	@Override
	public void setSmartControl(eOnOff eData) {
		Data.evSmartControl = eData;
	}

	@Override
	public eOnOff getSmartControl() {
		return Data.evSmartControl;
	}

	@Override
	public void setMove(eMove eData) {
		//AP do not use
		
	}

	/**
	 * Callers must handle the null this always returns.
	 */
	@Override
	public eMove getMove() {
		//AP do not use
		return null;
	}

	@Override
	public void setAFMode(eDevAPMode eData) {
		// The AF accessors read and write the evAPMode field.
		Data.evAPMode = eData;
	}

	@Override
	public eDevAPMode getAFMode() {
		return Data.evAPMode;
	}
	
	@Override
	public void setVentilation(eOnOff eData) {
		Data.evVentilation = eData;
	}

	@Override
	public eOnOff getVentilation() {
		return Data.evVentilation;
	}

	@Override
	public void setAPIndoorFreshness(eDevAPIndoorFreshness eData) {
		Data.evIndoorFreshness = eData;
	}

	@Override
	public eDevAPIndoorFreshness getAPIndoorFreshness() {
		return Data.evIndoorFreshness;
	}

	@Override
	public void setAPIndoorUltraFine(eDevAPIndoorUltraFine eData) {
		Data.evIndoorUltraFine = eData;
	}

	@Override
	public eDevAPIndoorUltraFine getAPIndoorUltraFine() {
		return Data.evIndoorUltraFine;
	}

	@Override
	public void setAPIndoorFine(eDevAPIndoorFine eData) {
		Data.evIndoorFine = eData;
	}

	@Override
	public eDevAPIndoorFine getAPIndoorFine() {
		return Data.evIndoorFine;
	}

	@Override
	public void setAPIndoorSmell(eDevAPIndoorSmell eData) {
		Data.evIndoorSmell = eData;
	}

	@Override
	public eDevAPIndoorSmell getAPIndoorSmell() {
		return Data.evIndoorSmell;
	}

	@Override
	public void setAPOutdoorFreshness(eDevAPOutdoorFreshness eData) {
		Data.evOutdoorFreshness = eData;
	}

	@Override
	public eDevAPOutdoorFreshness getAPOutdoorFreshness() {
		return Data.evOutdoorFreshness;
	}

	@Override
	public void setAPOutdoorFineLevel(eDevAPOutdoorFineLevel eData) {
		Data.evOutdoorFinelevel = eData;
	}

	@Override
	public eDevAPOutdoorFineLevel getAPOutdoorFineLevel() {
		return Data.evOutdoorFinelevel;
	}

	@Override
	public void setAPOutdoorFineValue(String eData) {
		// Any string is accepted; the initial "-" remains until a value is set.
		Data.evOutdoorFineValue = eData;
	}

	@Override
	public String getAPOutdoorFineValue() {
		return Data.evOutdoorFineValue;
	}

	@Override
	public void setAPOutdoorO3Level(eDevAPOutdoorO3Level eData) {
		Data.evOutdoorO3Level = eData;
	}

	@Override
	public eDevAPOutdoorO3Level getAPOutdoorO3Level() {
		return Data.evOutdoorO3Level;
	}

	@Override
	public void setAPOutdoorO3Value(String eData) {
		Data.evOutdoorO3Value = eData;
	}

	@Override
	public String getAPOutdoorO3Value() {
		return Data.evOutdoorO3Value;
	}

	@Override
	public void setAPOutdoorNO2Level(eDevAPOutdoorNO2Level eData) {
		Data.evOutdoorNO2Level = eData;
	}

	@Override
	public eDevAPOutdoorNO2Level getAPOutdoorNO2Level() {
		return Data.evOutdoorNO2Level;
	}

	@Override
	public void setAPOutdoorNO2Value(String eData) {
		Data.evOutdoorNO2Value = eData;
	}

	@Override
	public String getAPOutdoorNO2Value() {
		return Data.evOutdoorNO2Value;
	}

	@Override
	public void setAPOutdoorCOLevel(eDevAPOutdoorCOLevel eData) {
		Data.evOutdoorCOLevel = eData;
	}

	@Override
	public eDevAPOutdoorCOLevel getAPOutdoorCOLevel() {
		return Data.evOutdoorCOLevel;
	}

	@Override
	public void setAPOutdoorCOValue(String eData) {
		Data.evOutdoorCOValue = eData;
	}

	@Override
	public String getAPOutdoorCOValue() {
		return Data.evOutdoorCOValue;
	}

	@Override
	public void setAPOutdoorSO2Level(eDevAPOutdoorSO2Level eData) {
		Data.evOutdoorSO2Level = eData;
	}

	@Override
	public eDevAPOutdoorSO2Level getAPOutdoorSO2Level() {
		return Data.evOutdoorSO2Level;
	}

	@Override
	public void setAPOutdoorSO2Value(String eData) {
		Data.evOutdoorSO2Value = eData;
	}

	@Override
	public String getAPOutdoorSO2Value() {
		return Data.evOutdoorSO2Value;
	}


	@Override
	public void setUpperVent(eOnOff eData) {
		// The upper and lower vent flags are independent, so both may be On at once.
		Data.evUpperVent = eData;
	}

	@Override
	public eOnOff getUpperVent() {
		return Data.evUpperVent;
	}

	@Override
	public void setLowerVent(eOnOff eData) {
		Data.evLowerVent = eData;
	}

	@Override
	public eOnOff getLowerVent() {
		return Data.evLowerVent;
	}

	@Override
	public void set3DWind(eOnOff eData) {
		// Setting this flag leaves evWideWind untouched; only setWindDirection sets both flags
		// together.
		Data.ev3DWind = eData;
	}

	@Override
	public eOnOff get3DWind() {
		return Data.ev3DWind;
	}

	@Override
	public void setWideWind(eOnOff eData) {
		Data.evWideWind = eData;
	}

	@Override
	public eOnOff getWideWind() {
		return Data.evWideWind;
	}

	@Override
	public void setSpi(eOnOff eData){
		Data.evSpi = eData;
		
	}

	@Override
	public eOnOff getSpi(){
		return Data.evSpi;		
	}

	@Override
	public void setSpeed(eOnOff eData){
		Data.evSpeed = eData;	
	}
	
	@Override
	public eOnOff getSpeed(){
		return Data.evSpeed;		
	}

	@Override
	public void setAPLighting(eOnOff eData) {
		Data.evLighting = eData;
		
	}

	@Override
	public eOnOff getAPLighting() {	
		return Data.evLighting;
	}

	@Override
	public void setAPVolume(eDevAPVolume eData) {
		Data.evVolume = eData;
	}

	@Override
	public eDevAPVolume getAPVolume() {
		return Data.evVolume;
	}
	
	/**
	 * Matches case-insensitively: "3d" gives 3D On and Wide Off, "WIDE" gives Wide On and 3D Off,
	 * and "Off" or any unmatched word such as "Up" turns both Off. A null direction throws
	 * NullPointerException at the first comparison.
	 */
	public void setWindDirection(String direction){
		if(direction.equalsIgnoreCase("Off")){
			set3DWind(eOnOff.Off);
			setWideWind(eOnOff.Off);
		}else if(direction.equalsIgnoreCase("3D")){
			set3DWind(eOnOff.On);
			setWideWind(eOnOff.Off);
		}else if(direction.equalsIgnoreCase("Wide")){
			set3DWind(eOnOff.Off);
			setWideWind(eOnOff.On);
		}else{
			set3DWind(eOnOff.Off);
			setWideWind(eOnOff.Off);
		}
	}

	@Override
	public void setAPFilterNoti(eOnOff estate) {
		
		// Stores the flag only; evFilterValue is not changed here.
		Data.evFilterNoti = estate;
	}
	@Override
	public eOnOff getAPFilterNoti() {
		return Data.evFilterNoti;
	}
	@Override
	public void setAPFilterValue(int value) {
		
		// The value is stored without clamping, so negative numbers are kept as given.
		Data.evFilterValue = value;
	}
	
	@Override
	public int getAPFilterValue() {
		return Data.evFilterValue;
	}
	
	
	
	@Override
	public void setAPCountryValue(String code) {
		// Replaces the default "OTR" with no validation of the code's format or length.
		Data.countryCode = code;
		
	}
	
	@Override
	public String getAPCountryValue() {
		return Data.countryCode;
	}
	
	@Override
	public void setAPErrorMsg(eOnOff eErrorValue) {
		// Stored as a plain On/Off flag; nothing here clears it, so it stays until set again.
		Data.evErrorMsg =eErrorValue;
		
	}
	
	@Override
	public eOnOff getAPErrorMsg() {
		return Data.evErrorMsg;
	}
}
