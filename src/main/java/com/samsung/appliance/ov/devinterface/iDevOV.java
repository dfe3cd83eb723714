/*
 * Defines a device contract on top of iDevComm: paired getters and setters for integer
 * temperatures, remaining time and enum-typed settings, plus the enums those settings use. Modes,
 * states and power levels carry a string value and a static parse that maps a received string back
 * to a constant by exact match. The open, unit, lock and steam enums are plain constants with no
 * string form.
 */
package com.samsung.appliance.ov.devinterface;

import com.samsung.appliance.com.devinterface.iDevComm;

public interface iDevOV  extends iDevComm {
	
	int getCurrentTmp();
	
	void setCurrentTmp(int _tmp);
	
	int getMinTmp();
	
	void setMinTmp(int _tmp);
	
	int getMaxTmp();
	
	void setMaxTmp(int _tmp);
	
	int getIncrementTmp();
	
	void setIncrementTmp(int _tmp);
	
	int getOperationMinTmp();
	
	void setOperationMinTmp(int _tmp);
	
	int getOperationMaxTmp();
	
	void setOperationMaxTmp(int _tmp);
	
	eDevOVPowerLevel getPowerLevel();
	
	void setPowerLevel(eDevOVPowerLevel _ePowerLevel);
	
	int getDesiredTmp();
	
	void setDesiredTmp(int _tmp);
	
	eTempUnit getTempUnit();
	
	void setTempUnit(eTempUnit _eTempUnit);
	
	eOpenState getOpenState();
	
	void setOpenState(eOpenState _eOpenState);
	
	eKidsLock getKidsLock();
	
	void setKidsLock(eKidsLock _eKidsLock);
	
	eDevOVState getState();
	
	void setState(eDevOVState _eState);
	
	eSteamPlus getSteamPlus();
	
	void setSteamPlus(eSteamPlus _eSteamPlus);
	
	eDevOVModes getMode();
	
	void setMode(eDevOVModes _eMode);
	
	int getRemainTime();
	
	void setRemainTime(int _remainTime);
	
	
	enum eDevOVModes {
		Stanby("Stanby"),
		MWO("MWO"),
		Grill("Grill"),
		Convection("Convection"),
		MWO_Grill("MWO_Grill"),
		MWO_Convection("MWO_Convection"),
		Grill_Convection("Grill_Convection"),
		Preheat("Preheat"),
		Drying("Drying"),
		Frementation("Frementation"),
		SteamClean("SteamClean"),
		Deodorization("Deodorization"),
		Steam("Steam"),
		Autocook("Autocook"),
		Defrost("Defrost"),
		Memory("Memory"),
		KeepWarm("KeepWarm"),
		Descaling("Descaling"),
		Unknown("Unknown");
		
		private String value = null;
		eDevOVModes(String value) {
			this.value = value;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Scans values() in declaration order and returns the first constant whose string equals
		 * the input exactly. The match is case-sensitive, so "grill" throws while "Grill" returns
		 * Grill. A null input matches nothing and also ends in IllegalArgumentException. The
		 * throws Exception clause makes callers handle a checked exception, even though only the
		 * unchecked one is thrown.
		 */
		public static eDevOVModes parse(String value) throws Exception {
			eDevOVModes ret = null;
			for (eDevOVModes i : eDevOVModes.values()){
				if (i.getValue().equals(value)) {
					ret = i;
					break;
				}
			}
			if (ret == null) {
				throw new IllegalArgumentException(value + " is not a contant.");
			}
			return ret;
		}
	}
	
	enum eOpenState {
		Open , Close
	};
	
	enum eTempUnit  {
		Celsius, Fahrenheit
	};
	
	enum eDevOVState {
		Ready("Ready"),
		Setting("Setting"),
		Run("Run"),
		Pause("Pause"),
		Finish("Finish"),
		Unknown("Unknown");
		
		private String value = null;
		eDevOVState(String value) {
			this.value = value;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Works like eDevOVModes.parse, with an exact, case-sensitive match: "Run" gives Run and
		 * "run" throws IllegalArgumentException.
		 */
		public static eDevOVState parse(String value) throws Exception {
			eDevOVState ret = null;
			for (eDevOVState i : eDevOVState.values()){
				if (i.getValue().equals(value)) {
					ret = i;
					break;
				}
			}
			if (ret == null) {
				throw new IllegalArgumentException(value + " is not a contant.");
			}
			return ret;
		}
	}
	
	enum eKidsLock {
		On , Off
	};
	
	enum eSteamPlus {
		On , Off
	}
	
	enum eDevOVPowerLevel {
		W_0("0"),
		W_100("100"),
		W_180("180"),
		W_300("300"),
		W_450("450"),
		W_600("600"),
		W_700("700"),
		W_800("800"),
		W_900("900"),
		W_1000("1000"),
		W_1100("1100"),
		
		P_10 ("10"),
		P_20 ("20"),
		P_30 ("30"),
		P_40 ("40"),
		P_50 ("50"),
		P_60 ("60"),
		P_70 ("70"),
		P_80 ("80"),
		P_90 ("90"),
		P_100 ("100"),
		
		L_High ("High"),
		L_Mid ("Mid"),
		/**
		 * L_Low carries "Low", so parse("Low") returns L_Low.
		 */
		L_Low ("Low");
		
		private String value = null;
		eDevOVPowerLevel(String value) {
			this.value = value;
		}
		public String getValue() {
			return value;
		}
		/**
		 * W_100 and P_100 both carry "100", and W_100 is declared first, so parse("100") always
		 * returns W_100; P_100 can only be reached by naming the constant directly. Other inputs
		 * follow the same exact-match rule as the other parse methods.
		 */
		public static eDevOVPowerLevel parse(String value) throws Exception {
			eDevOVPowerLevel ret = null;
			for (eDevOVPowerLevel i : eDevOVPowerLevel.values()){
				if (i.getValue().equals(value)) {
					ret = i;
					break;
				}
			}
			if (ret == null) {
				throw new IllegalArgumentException(value + " is not a contant.");
			}
			return ret;
		}
	}
}
