/*
 * Implements iDevRC by reading and writing one static DeviceRCData, so every DeviceRC instance
 * shares the same state and getClassData exposes it without an instance. Constructing any DeviceRC
 * replaces that shared record with fresh defaults, which discards whatever earlier instances had
 * set. The voice and video play and stop calls only flip a Play/Stop flag. The init and close
 * calls, setSmartControl and setMove do nothing, and their getters return null. ReservationInfo is
 * a separate holder for one schedule entry.
 */
package com.samsung.appliance.rc.devinterface;

import com.samsung.appliance.com.devinterface.DeviceSHP;
import com.samsung.appliance.com.devinterface.iDevComm;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;

public class DeviceRC extends DeviceSHP implements iDevRC {

    /**
     * Static, so one record serves all instances; it stays null until the first constructor call
     * or setClassData.
     */
    private static DeviceRCData Data;

    /**
     * Runs on each construction: after a.setPower(On), a later new DeviceRC() makes a.getPower()
     * return Off again.
     */
    public DeviceRC() {
        Data = new DeviceRCData();
    }

  //get Static Data
    public static DeviceRCData getClassData() {
        return Data;
    }

    //set Static Data
    public void setClassData(DeviceRCData sData) {
        // Replaces the shared record for every instance; passing null makes all later getters and
        // setters throw NullPointerException.
        Data = sData;
    }

    @Override
    public void setPower(iDevComm.eOnOff eData) {
        Data.evPower = eData;
    }

    @Override
    public iDevComm.eOnOff getPower() {
        return Data.evPower;
    }

    @Override
    public void setMode(iDevRC.eDevRCMode eData) {
        Data.evMode = eData;
    }

    @Override
    public iDevRC.eDevRCMode getMode() {
        return Data.evMode;
    }

    @Override
    public void setDriveControl(iDevRC.eDevRCDriveControl eData) {
        Data.evDriveControl = eData;
    }

    @Override
    public iDevRC.eDevRCDriveControl getDriveControl() {
        return Data.evDriveControl;
    }

    @Override
    public void setLight(iDevComm.eOnOff eData) {
        Data.evLight = eData;
    }

    @Override
    public iDevComm.eOnOff getLight() {
        return Data.evLight;
    }

    @Override
    public void voiceInit() {
        // 해당기능은 중지됨.
    }

    @Override
    public void voicePlay() {
        // Only records the flag that voiceStatus reads back; nothing else happens in this call.
        Data.evVoiceMode = iDevComm.ePlay.Play;
    }

    @Override
    public void voiceStop() {
        Data.evVoiceMode = iDevComm.ePlay.Stop;
    }

    @Override
    public ePlay voiceStatus() {
        return Data.evVoiceMode;
    }

    @Override
    public void voiceClose() {
        // 해당기능은 중지됨.
    }

    @Override
    public void vedioInit() {
        // 해당기능은 중지됨.
    }

    @Override
    public void vedioPlay() {
        Data.evVedioMode = iDevComm.ePlay.Play;
    }

    @Override
    public void vedioStop() {
        Data.evVedioMode = iDevComm.ePlay.Stop;
    }

    @Override
    public ePlay vedioStatus() {
        return Data.evVedioMode;
    }

    @Override
    public void vedioClose() {
        // 해당기능은 중지됨.
    }


	/***
	 * Remote Control Data
	 */
	public void setStatus(eDevRCStatus eData) {
		Data.evStatus = eData;
	}

	@Override
	public eDevRCStatus getStatus() {
		return Data.evStatus;
	}

	@Override
	public void setVoiceInfoMode(eDevRCVoicInfoMode eData) {
		Data.evVoiceInfoMode = eData;
	}

	@Override
	public eDevRCVoicInfoMode getVoiceInfoMode() {
		return Data.evVoiceInfoMode;
	}

	@Override
	public void setSmartTurbo(eOnOff eData) {
		Data.evSmartTurbo = eData;		
	}

	@Override
	public eOnOff getSmartTurbo() {
		return Data.evSmartTurbo;
	}

	@Override
	public void setTurbo(eDevRCTurbo eData) {
		Data.evTurbo= eData;
	}

	@Override
	public eDevRCTurbo getTurbo() {
		return Data.evTurbo;
	}

    @Override
    public void setSmartControl(eOnOff eData) {

    }

    @Override
    public eOnOff getSmartControl() {
        return null;
    }

    @Override
    public void setAlarm(eDevRCAlarm eData) {
        Data.eAlram = eData;
    }

    @Override
    public eDevRCAlarm getAlarm() {
        return Data.eAlram;
    }

    @Override
    public void setMove(eMove eData) {

    }

    @Override
    public eMove getMove() {
        return null;
    }

    @Override
   	public void setRemoteLock(boolean bstate) {
   		Data.bRemoteLock = bstate;

   	}
       @Override
   	public boolean getRemoteLock() {
           return Data.bRemoteLock;

   	}

       /**
        * BATTERY STATE
        */
       public int getBatteryState() {
           return Data.batteryState;

   	}
       /**
        * BATTERY STATE SET
        */
       public void setBatteryState(int state) {
           Data.batteryState = state;

   	}

    //========================================================================================================//
    public static class DeviceRCData {
        /**
         * These are the defaults a fresh record starts from: powered off, Auto mode, drive
         * stopped, status Idle, voice info Mute, alarm Unknown.
         */
        public  eOnOff evPower = eOnOff.Off;
        public  eDevRCMode evMode = eDevRCMode.Auto;
        public  eDevRCDriveControl evDriveControl = eDevRCDriveControl.Stop;
        public  eOnOff evLight = eOnOff.Off;
        public  ePlay evVoiceMode = ePlay.Stop;
        public  ePlay evVedioMode = ePlay.Stop;
        public	eDevRCStatus evStatus = eDevRCStatus.Idle;
        public	eDevRCVoicInfoMode evVoiceInfoMode = eDevRCVoicInfoMode.Mute;
        public	eOnOff evSmartTurbo = eOnOff.Off;
        public	eDevRCTurbo evTurbo = eDevRCTurbo.Off;
        public  eDevRCAlarm eAlram = eDevRCAlarm.Unknown;
        /**
         * Until a payload sets them, getRemoteLock reports true and getBatteryState reports -1.
         */
        public boolean bRemoteLock =true;
        public int batteryState = -1;
    }

    //Reservation data process
    public static class ReservationInfo{
        /**
         * Fields default to null, false or 0 and cleanMode to Unknown; periodType has no
         * initializer, so it stays null until assigned.
         */
        public String id = null;
        public boolean isDisposable=false;
        public boolean isEnable=false;
        public String startTime= null;
        public String endTime= null;
        public int hour=0;
        public int minute=0;
        public String ampm=null;
        public eDevRCMode cleanMode = eDevRCMode.Unknown;
        public PeriodType periodType;

        public String setHour(String startTime){
            return  this.startTime;
        }

    }

}
