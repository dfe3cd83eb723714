/*
 * Declares the control contract for a device whose states include cleaning, homing and charging,
 * extending iDevComm. Five nested enums pair each constant with a fixed string: getValue gives
 * that string, and parse maps it back by an exact, case-sensitive search over values(), throwing
 * IllegalArgumentException when nothing matches. Abstract getter and setter pairs carry mode,
 * alarm, turbo, light, drive control, smart turbo, remote lock and voice info settings. The voice
 * and vedio groups expose init, play, stop, close and status calls, and the interface itself
 * enforces no order among them.
 */
package com.samsung.appliance.rc.devinterface;

import com.samsung.appliance.com.devinterface.iDevComm;

public interface iDevRC extends iDevComm {
 
	/**
	 * Operating modes; parse expects exactly the spelling returned by getValue, so parse("auto")
	 * throws while parse("Auto") returns Auto.
	 */
	public enum eDevRCMode {
		Unknown		("Unknown"),
		Auto		("Auto"), 
		Part		("Part"), 
		Repeat		("Repeat"),
		Manual		("Manual"),
		Stop		("Stop");				
		
		/**
		 * Set once by the constructor and non-null for every constant, which lets parse call
		 * equals on it without a null check.
		 */
		private String value = null;
		
		private eDevRCMode(String value) {
			this.value = value;
		}
		
		public String getValue() {
			return value;
		}
		
		/**
		 * Linear scan of values(); a null argument matches nothing because equals(null) is false,
		 * so it also ends in the IllegalArgumentException below.
		 */
		public static eDevRCMode parse(String value) throws Exception {
			eDevRCMode ret = null;
			
			for (eDevRCMode i : values()) {
				if ( i.getValue().equals(value) ) {
					ret = i;
					break;
				}
			}
			if ( ret == null ) {
				throw new IllegalArgumentException(value + " is not a contant.");
			}
			return ret;
		}
	}
	
	/**
	 * Device states reported by getStatus; Unknown is an ordinary constant, so parse("Unknown")
	 * returns it rather than throwing.
	 */
	public enum eDevRCStatus {
		Unknown 	( "Unknown" ),   
		Cleaning	( "Cleaning" ), 
		Homing 		( "Homing" ),
		Alarm  		( "Alarm" ),
		Idle		( "Idle" ),
        Charging    ( "Charging" ),
		Reserve		( "Reserve"),
		RemoteLock	( "RemoteLock"),
		PowerOff	( "PowerOff"),
        PointCleaning( "PointCleaning" ),
        Pause( "Pause" );
 		private String value = null;	
        
	    private eDevRCStatus (String value)
	    {
	        this.value = value;
	    }

	    public String getValue() {
			return value;
		}
	    
	    /**
	     * Same exact-match lookup as eDevRCMode.parse; the only exception thrown here is the
	     * unchecked IllegalArgumentException, yet callers must still handle the checked Exception
	     * in the signature.
	     */
	    public static eDevRCStatus parse(String value) throws Exception {
			eDevRCStatus ret = null;
			
			for (eDevRCStatus i : values()) {
				if ( i.getValue().equals(value) ) {
					ret = i;
					break;
				}
			}
			
			if ( ret == null ) {
				throw new IllegalArgumentException(value + " is not a contant.");
			}
			return	ret;
		}
	};

    /**
     * These constants carry numeric code strings rather than their names, and the codes are not
     * contiguous: parse("5") returns BumperSensorDamage, while parse("4") or parse("11") throws;
     * Unknown keeps the word Unknown as its string.
     */
    public enum eDevRCAlarm {
        Unknown                 ( "Unknown" ),
        Imprisonment            ( "0" ),
        BrushDamage             ( "1" ),
        LeftWheelDamage         ( "2" ),
        RightWheelDamage        ( "3" ),
        BumperSensorDamage      ( "5" ),
        ObstacleSensorDamage    ( "6" ),
        FallSensorDamage        ( "7" ),
        DustCanisterNotDetect   ( "8" ),
        SideBrushDamage         ( "9" ),
        ChargingForBattery      (  "10" ),
        LiftedUp                (  "27");

        private String value = null;
        private eDevRCAlarm (String value)
        {
            this.value = value;
        }
        public String getValue() {
            return value;
        }

        /**
         * Matches on the code string, so parse("BrushDamage") throws; converting from a constant
         * name needs valueOf instead.
         */
        public static eDevRCAlarm parse(String value) throws Exception {
            eDevRCAlarm ret = null;

            for (eDevRCAlarm i : values()) {
                if ( i.getValue().equals(value) ) {
                    ret = i;
                    break;
                }
            }

            if ( ret == null ) {
                throw new IllegalArgumentException(value + " is not a contant.");
            }
            return	ret;
        }
    };


    public enum eDevRCVoicInfoMode{
        Unknown			( "Unknown"), 
    	Voice			( "Voice"),
    	SoundEffect		( "SoundEffect"),
    	Mute			( "Mute"),
        VoiceM            ( "VoiceM"),
        VoiceW            ( "VoiceW");
    	
    	private String value = null;
    	private eDevRCVoicInfoMode(String value)
    	{
    		this.value = value;
    	}
    	
    	public String getValue()
    	{
    		return value;
    	}
    	
    	/**
    	 * Exact-string lookup that throws IllegalArgumentException for null or unmatched input,
    	 * for example "voice" in lower case.
    	 */
    	public static eDevRCVoicInfoMode parse(String value) throws Exception
    	{
    		eDevRCVoicInfoMode ret = null;
    		
    		for (eDevRCVoicInfoMode i : values())
    		{
    			if ( i.getValue().equals(value))
    			{
    				ret = i;
    				break;
    			}
    		}
    		
    		if ( ret == null ) {
				throw new IllegalArgumentException(value + " is not a contant.");
			}
    		
    		return ret;
    	}
    	
    };
    
    
    /**
     * Turbo settings; besides On and Off there is a third state, Silence, and parse("Silence")
     * returns it.
     */
    public enum eDevRCTurbo 
    { 
        Unknown     ( "Unknown" ), 	
    	On			( "On" ), 
    	Off			( "Off" ),
        Silence     ( "Silence");

    	private String value = null;
    	private eDevRCTurbo( String value)
    	{
    		this.value = value;
    	}
    	
    	public String getValue()
    	{
    		return value;
    	}
    	
    	public static eDevRCTurbo parse(String value) throws Exception
    	{
    		eDevRCTurbo ret = null;
    		for( eDevRCTurbo i : values() )
    		{
    			if( i.getValue().equals(value) )
    			{
    				ret = i;
    				break;
    			}
    		}
    		
    		
    		if ( ret == null ) {
				throw new IllegalArgumentException(value + " is not a contant.");
			}
    		
    		return ret;
    	}
    };
    
    /**
     * Unlike the enums above, these constants carry no string and have no parse method, so
     * converting from text relies on name() and valueOf, which match the constant names exactly.
     */
    public enum eDevRCDriveControl {
		Forward,
		Left,
		Right,
		Homing,
		Stop,
		CleaningStop,
		Remotelock,
		Unknown
	}
    
    
    /**
     * Status has only a getter in this contract; no setter is declared for it.
     */
    public abstract eDevRCStatus		getStatus();
    
    public abstract void				setMode(eDevRCMode devRcMode);
    public abstract eDevRCMode			getMode();
    
    public abstract void				setAlarm(eDevRCAlarm devRcAlarm);
    public abstract eDevRCAlarm			getAlarm();
    
    public abstract void 				setTurbo(eDevRCTurbo devTurbo);
    public abstract eDevRCTurbo			getTurbo();
  
    public abstract void			 	setLight(iDevComm.eOnOff light);
    public abstract iDevComm.eOnOff 	getLight();
    
    public abstract void 				setDriveControl( eDevRCDriveControl driveControl );
    public abstract eDevRCDriveControl	getDriveControl();
    
    public abstract void 				setSmartTurbo( iDevComm.eOnOff smartTurbo );
    public abstract iDevComm.eOnOff 	getSmartTurbo();
    
    /**
     * Remote lock is a plain boolean, while light and smart turbo use iDevComm.eOnOff.
     */
    public abstract void 				setRemoteLock(boolean mode);
    public abstract boolean				getRemoteLock();
    
    public abstract void 				setVoiceInfoMode( eDevRCVoicInfoMode voiceInfoMode );
    public abstract eDevRCVoicInfoMode	getVoiceInfoMode();						
    
    /**
     * Voice playback group; voiceStatus reports the playback state as an ePlay.
     */
    public abstract void voiceInit();
    public abstract void voicePlay();
    public abstract void voiceStop();
    public abstract void voiceClose();
    public abstract ePlay voiceStatus();

    /**
     * The vedio group mirrors the voice group, and vedioStatus also returns ePlay.
     */
    public abstract void vedioInit();
    public abstract void vedioPlay();
    public abstract void vedioStop();
    public abstract void vedioClose();
    public abstract ePlay vedioStatus();
}
