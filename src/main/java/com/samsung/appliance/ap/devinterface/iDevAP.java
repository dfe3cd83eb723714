/*
 * Declares the contract for one appliance's state: an interface extending iDevComm that pairs
 * enum-typed settings and readings with getter/setter methods. Each nested enum binds its
 * constants to the string form used outside the code. Its static parse maps such a string back to
 * the constant, so getValue and parse round-trip. The accessors group into control switches typed
 * with eOnOff, a mode and volume, a filter counter, country and outdoor values kept as raw
 * strings, and graded indoor and outdoor air readings. Implementations hold the state; this file
 * fixes only names and types.
 */
package com.samsung.appliance.ap.devinterface;

import com.samsung.appliance.com.devinterface.iDevComm;

public interface iDevAP extends iDevComm{
	/**
	 * Volume levels here are not named by their strings: Low, Middle and High map to "0", "1" and
	 * "2", while Unknown and Mute use their own names.
	 */
	public static enum eDevAPVolume{
		Unknown("Unknown"),
		Mute("Mute"),
		/**
		 * parse("0") returns Low, but parse("Low") throws, because matching uses the value string
		 * and not the constant name.
		 */
		Low("0"),
		Middle("1"),
		High("2");
		
		/**
		 * Set once in the constructor and never reassigned, so each constant's string is fixed and
		 * non-null.
		 */
		private String value = null;
		eDevAPVolume(String value) {this.value = value;}
		public String getValue() {return value;}
		/**
		 * Scans values() in declaration order and returns the first constant whose string equals
		 * the argument exactly, with case counted. A null argument matches nothing, since
		 * equals(null) is false, and so ends in the exception rather than a NullPointerException.
		 * The throws clause names Exception, but the only exception raised here is
		 * IllegalArgumentException.
		 */
		public static eDevAPVolume parse(String value) throws Exception{
			eDevAPVolume ret = null;
			// A linear scan is enough for a handful of constants; break stops at the first match,
			// and since the strings differ that is the only match.
			for(eDevAPVolume i : eDevAPVolume.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			// Reached for any string outside the table, such as "mute" with a lower-case m, so
			// callers must catch this to tolerate unexpected input.
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Uses the five-step grade scale from VeryGood to VeryBad plus Unknown, in which each string
	 * equals its constant name, so parse("Bad") returns Bad.
	 */
	public static enum eDevAPIndoorSmell{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		/**
		 * As in the volume enum, the string never changes after construction.
		 */
		private String value = null;
		eDevAPIndoorSmell(String value) {this.value = value;}
		public String getValue() {return value;}
		/**
		 * Same exact-match scan as the volume parser; "Unknown" parses to Unknown, while an empty
		 * or misspelled string throws.
		 */
		public static eDevAPIndoorSmell parse(String value) throws Exception{
			eDevAPIndoorSmell ret = null;
			for(eDevAPIndoorSmell i : eDevAPIndoorSmell.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Same grade strings as the smell enum but a separate type, so a freshness value cannot be
	 * passed where a smell grade is expected.
	 */
	public static enum eDevAPIndoorFreshness{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPIndoorFreshness(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPIndoorFreshness parse(String value) throws Exception{
			eDevAPIndoorFreshness ret = null;
			for(eDevAPIndoorFreshness i : eDevAPIndoorFreshness.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Indoor particle grade on the same scale, kept apart from eDevAPIndoorFine so the two
	 * readings are not mixed.
	 */
	public static enum eDevAPIndoorUltraFine{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPIndoorUltraFine(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPIndoorUltraFine parse(String value) throws Exception{
			eDevAPIndoorUltraFine ret = null;
			for(eDevAPIndoorUltraFine i : eDevAPIndoorUltraFine.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Same scale and parse rules as the other indoor grades.
	 */
	public static enum eDevAPIndoorFine{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPIndoorFine(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPIndoorFine parse(String value) throws Exception{
			eDevAPIndoorFine ret = null;
			for(eDevAPIndoorFine i : eDevAPIndoorFine.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Outdoor grades reuse the indoor scale; each pollutant has its own enum type so its level
	 * setter accepts only that enum.
	 */
	public static enum eDevAPOutdoorSO2Level{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPOutdoorSO2Level(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPOutdoorSO2Level parse(String value) throws Exception{
			eDevAPOutdoorSO2Level ret = null;
			for(eDevAPOutdoorSO2Level i : eDevAPOutdoorSO2Level.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Same strings and parse behaviour as the SO2 level enum.
	 */
	public static enum eDevAPOutdoorNO2Level{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPOutdoorNO2Level(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPOutdoorNO2Level parse(String value) throws Exception{
			eDevAPOutdoorNO2Level ret = null;
			for(eDevAPOutdoorNO2Level i : eDevAPOutdoorNO2Level.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Same strings and parse behaviour as the other outdoor level enums.
	 */
	public static enum eDevAPOutdoorO3Level{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPOutdoorO3Level(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPOutdoorO3Level parse(String value) throws Exception{
			eDevAPOutdoorO3Level ret = null;
			for(eDevAPOutdoorO3Level i : eDevAPOutdoorO3Level.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Graded outdoor particle level; its raw reading is kept apart as a string by the value
	 * accessors.
	 */
	public static enum eDevAPOutdoorFineLevel{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPOutdoorFineLevel(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPOutdoorFineLevel parse(String value) throws Exception{
			eDevAPOutdoorFineLevel ret = null;
			for(eDevAPOutdoorFineLevel i : eDevAPOutdoorFineLevel.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Outdoor freshness has a grade but no matching value accessor below.
	 */
	public static enum eDevAPOutdoorFreshness{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPOutdoorFreshness(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPOutdoorFreshness parse(String value) throws Exception{
			eDevAPOutdoorFreshness ret = null;
			for(eDevAPOutdoorFreshness i : eDevAPOutdoorFreshness.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Same strings and parse behaviour as the other outdoor level enums.
	 */
	public static enum eDevAPOutdoorCOLevel{
		Unknown("Unknown"),
		VeryGood("VeryGood"),
		Good("Good"),
		Normal("Normal"),
		Bad("Bad"),
		VeryBad("VeryBad");
		
		private String value = null;
		eDevAPOutdoorCOLevel(String value) {this.value = value;}
		public String getValue() {return value;}
		public static eDevAPOutdoorCOLevel parse(String value) throws Exception{
			eDevAPOutdoorCOLevel ret = null;
			for(eDevAPOutdoorCOLevel i : eDevAPOutdoorCOLevel.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	/**
	 * Mode strings equal the constant names, so parse("Low") returns Low here, unlike the volume
	 * enum where Low is "0".
	 */
	public static enum eDevAPMode{
		Unknown("Unknown"),
		Auto("Auto"),
		Low("Low"),
		Middle("Middle"),
		High("High"),
		Sleep("Sleep")
		;
		
		private String value = null;
		eDevAPMode(String value) {this.value = value;}
		public String getValue() {return value;}
		/**
		 * Same exact-match lookup; an input such as "auto" in lower case throws
		 * IllegalArgumentException.
		 */
		public static eDevAPMode parse(String value) throws Exception{
			eDevAPMode ret = null;
			for(eDevAPMode i : eDevAPMode.values())
				if(i.getValue().equals(value)){
					ret = i;
					break;
				}
			if(ret == null) throw new IllegalArgumentException(value+" is not a contant.");
			return ret;
		}
	}
	
	/**
	 * Switch-like features are typed with eOnOff, declared outside this file; each set/get pair
	 * reads and writes one property of the implementation.
	 */
	void set3DWind(eOnOff value);
	eOnOff get3DWind();
	void setAFMode(eDevAPMode value);
	eDevAPMode getAFMode();
	/**
	 * Country is a free string with no enum, so no parse check limits its value.
	 */
	void setAPCountryValue(String value);
	String getAPCountryValue();
	void setAPErrorMsg(eOnOff value);
	eOnOff getAPErrorMsg();
	void setAPFilterNoti(eOnOff value);
	eOnOff getAPFilterNoti();
	/**
	 * The filter value is the only int property; no range is set by this interface.
	 */
	void setAPFilterValue(int value);
	int getAPFilterValue();
	void setAPIndoorFine(eDevAPIndoorFine value);
	eDevAPIndoorFine getAPIndoorFine();
	void setAPIndoorFreshness(eDevAPIndoorFreshness value);
	eDevAPIndoorFreshness getAPIndoorFreshness();
	void setAPIndoorSmell(eDevAPIndoorSmell value);
	eDevAPIndoorSmell getAPIndoorSmell();
	void setAPIndoorUltraFine(eDevAPIndoorUltraFine value);
	eDevAPIndoorUltraFine getAPIndoorUltraFine();
	void setAPLighting(eOnOff value);
	eOnOff getAPLighting();
	void setAPOutdoorCOLevel(eDevAPOutdoorCOLevel value);
	eDevAPOutdoorCOLevel getAPOutdoorCOLevel();
	/**
	 * Outdoor pollutants have two accessors each: a level enum for the grade and a raw string for
	 * the reading, which implementations keep apart.
	 */
	void setAPOutdoorCOValue(String value);
	String getAPOutdoorCOValue();
	void setAPOutdoorFineLevel(eDevAPOutdoorFineLevel value);
	eDevAPOutdoorFineLevel getAPOutdoorFineLevel();
	void setAPOutdoorFineValue(String value);
	String getAPOutdoorFineValue();
	void setAPOutdoorFreshness(eDevAPOutdoorFreshness value);
	eDevAPOutdoorFreshness getAPOutdoorFreshness();
	void setAPOutdoorNO2Level(eDevAPOutdoorNO2Level value);
	eDevAPOutdoorNO2Level getAPOutdoorNO2Level();
	void setAPOutdoorNO2Value(String value);
	String getAPOutdoorNO2Value();
	void setAPOutdoorO3Level(eDevAPOutdoorO3Level value);
	eDevAPOutdoorO3Level getAPOutdoorO3Level();
	void setAPOutdoorO3Value(String value);
	String getAPOutdoorO3Value();
	void setAPOutdoorSO2Level(eDevAPOutdoorSO2Level value);
	eDevAPOutdoorSO2Level getAPOutdoorSO2Level();
	void setAPOutdoorSO2Value(String value);
	String getAPOutdoorSO2Value();
	/**
	 * Takes the volume enum, so callers turn strings such as "1" into constants with
	 * eDevAPVolume.parse first.
	 */
	void setAPVolume(eDevAPVolume value);
	eDevAPVolume getAPVolume();
	void setLowerVent(eOnOff value);
	eOnOff getLowerVent();
	/**
	 * Speed is an on/off switch here, not a level; fan levels are set through setAFMode.
	 */
	void setSpeed(eOnOff value);
	eOnOff getSpeed();
	void setSpi(eOnOff value);
	eOnOff getSpi();
	void setUpperVent(eOnOff value);
	eOnOff getUpperVent();
	void setVentilation(eOnOff value);
	eOnOff getVentilation();
	void setWideWind(eOnOff value);
	eOnOff getWideWind();
}
