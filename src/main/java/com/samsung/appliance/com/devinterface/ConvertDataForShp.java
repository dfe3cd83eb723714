/*
 * Static helpers turn values reported through the smarthome protocol into the app's RC and AP
 * device enums and a few plain ints and strings; the inputs are protocol enum types, state strings
 * matched mostly by their suffix, and numeric grades. The methods are independent of each other
 * and keep no state of their own, except the indoor fine and ultra-fine readers, which also write
 * clamped sensor values and levels into static fields of Defines. getCountryFromCode produces "KR"
 * or "OTR", and the indoor readers take that string to decide whether a reported level 4 is
 * promoted to 5. Unmatched input mostly falls back to a default such as Off, Mute or Unknown
 * rather than failing, but null strings and some parses throw.
 */
package com.samsung.appliance.com.devinterface;

import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPIndoorFine;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPIndoorFreshness;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPIndoorSmell;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPIndoorUltraFine;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPMode;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPOutdoorCOLevel;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPOutdoorFineLevel;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPOutdoorFreshness;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPOutdoorNO2Level;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPOutdoorO3Level;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPOutdoorSO2Level;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPVolume;
import com.samsung.appliance.com.devinterface.iDevComm.eOnOff;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCAlarm;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCMode;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCStatus;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCTurbo;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCVoicInfoMode;
import com.samsung.common.debug.DebugLog;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.WindDirectionType;

import java.util.List;

public class ConvertDataForShp {
    /**
     * Log tag used by the suffix parsers that write DebugLog messages.
     */
    private static final String TAG = ConvertDataForShp.class.getSimpleName();

    /**
     * Maps the protocol OnType to eOnOff; any constant other than On or Off leaves the Off
     * default, and a null type throws NullPointerException from the switch.
     */
    public static eOnOff getConvertPower(OnType type) {
        eOnOff mPower = eOnOff.Off;
        switch (type) {
            case On:
                mPower = eOnOff.On;
                break;
            case Off:
                mPower = eOnOff.Off;
                break;
            default:
                break;
        }
        return mPower;
    }

    // Smart Turbo

    public static eOnOff getSmartTurboForShp(String mode) {
        // Only the suffix is tested, so "SmartTurbo_On" gives On; a string ending in neither On
        // nor Off keeps Off, and a null mode throws before the log line runs.
        eOnOff bMode = eOnOff.Off;
        if (mode.endsWith("On")) {
            bMode = eOnOff.On;
        } else if (mode.endsWith("Off")) {
            bMode = eOnOff.Off;
        }
        DebugLog.debugMessage(TAG, "enum........getSmartTurboForShp " + mode);
        return bMode;
    }

    //RC Turbo

    public static eDevRCTurbo getTurboForShp(String mode) {
        // Three-way suffix match: "Turbo_Silence" gives Silence, and any unmatched string falls
        // back to Off rather than Unknown.
        eDevRCTurbo bMode = eDevRCTurbo.Off;
        if (mode.endsWith("On")) {
            bMode = eDevRCTurbo.On;
        } else if (mode.endsWith("Off")) {
            bMode = eDevRCTurbo.Off;
        } else if (mode.endsWith("Silence")) {
            bMode = eDevRCTurbo.Silence;
        }
        DebugLog.debugMessage(TAG, "enum..........getTurboForShp " + mode);
        return bMode;
    }


    /*
     * Light
     */

    public static eOnOff getLightForShp(OnType type) {
        // Same mapping as getConvertPower, used for the light attribute; a null type also throws
        // from the switch here.
        eOnOff mlight = eOnOff.Off;
        switch (type) {
            case On:
                mlight = eOnOff.On;
                break;
            case Off:
                mlight = eOnOff.Off;
                break;
            default:
                break;
        }
        return mlight;
    }

    /**
     * Unlike the other parsers this one starts from null, so an unmatched mode such as "Mode_Spot"
     * returns null and a caller must check before using the result.
     */
    public static eDevRCMode getCleanModeEnumForShp(String mode) {
        eDevRCMode cleanModeEnum = null;
        if (mode.endsWith("Auto")) {
            cleanModeEnum = eDevRCMode.Auto;
        } else if (mode.endsWith("Part")) {
            cleanModeEnum = eDevRCMode.Part;
        } else if (mode.endsWith("Repeat")) {
            cleanModeEnum = eDevRCMode.Repeat;
        } else if (mode.endsWith("Manual")) {
            cleanModeEnum = eDevRCMode.Manual;
        } else if (mode.endsWith("Stop")) {
            cleanModeEnum = eDevRCMode.Stop;
        }
        return cleanModeEnum;
    }

    /**
     * Suffix checks run in order and the first hit wins; for example "State_Point" reaches the
     * last branch and becomes PointCleaning, while an unmatched status stays Unknown.
     */
    public static eDevRCStatus getStatusEnumForShp(String status) {
        eDevRCStatus driveStatusEnum = eDevRCStatus.Unknown;
        if (status.endsWith("Cleaning")) {
            driveStatusEnum = eDevRCStatus.Cleaning;
        } else if (status.endsWith("Homing")) {
            driveStatusEnum = eDevRCStatus.Homing;
        } else if (status.endsWith("Alarm")) {
            driveStatusEnum = eDevRCStatus.Alarm;
        } else if (status.endsWith("Idle")) {
            driveStatusEnum = eDevRCStatus.Idle;
        } else if (status.endsWith("Pause")) {
            driveStatusEnum = eDevRCStatus.Pause;
        } else if (status.endsWith("Charging")) {
            driveStatusEnum = eDevRCStatus.Charging;
        } else if (status.endsWith("Reserve")) {
            driveStatusEnum = eDevRCStatus.Reserve;
        } else if (status.endsWith("PowerOff")) {
            driveStatusEnum = eDevRCStatus.PowerOff;
        } else if (status.endsWith("Point")) {
            driveStatusEnum = eDevRCStatus.PointCleaning;
        }
        return driveStatusEnum;
    }

    public static eDevRCAlarm getAlarmEnumForShp(String alarm) {
        eDevRCAlarm alarmEnum = eDevRCAlarm.Unknown;
        // Codes are compared whole while ignoring case, so "errorcode_1" gives BrushDamage, but
        // "ErrorCode_4" or "ErrorCode_11" match nothing and keep Unknown.
        if (alarm.equalsIgnoreCase("ErrorCode_0")) {
            alarmEnum = eDevRCAlarm.Imprisonment;
        } else if (alarm.equalsIgnoreCase("ErrorCode_1")) {
            alarmEnum = eDevRCAlarm.BrushDamage;
        } else if (alarm.equalsIgnoreCase("ErrorCode_2")) {
            alarmEnum = eDevRCAlarm.LeftWheelDamage;
        } else if (alarm.equalsIgnoreCase("ErrorCode_3")) {
            alarmEnum = eDevRCAlarm.RightWheelDamage;
        } else if (alarm.equalsIgnoreCase("ErrorCode_5")) {
            alarmEnum = eDevRCAlarm.BumperSensorDamage;
        } else if (alarm.equalsIgnoreCase("ErrorCode_6")) {
            alarmEnum = eDevRCAlarm.ObstacleSensorDamage;
        } else if (alarm.equalsIgnoreCase("ErrorCode_7")) {
            alarmEnum = eDevRCAlarm.FallSensorDamage;
        } else if (alarm.equalsIgnoreCase("ErrorCode_8")) {
            alarmEnum = eDevRCAlarm.DustCanisterNotDetect;
        } else if (alarm.equalsIgnoreCase("ErrorCode_9")) {
            alarmEnum = eDevRCAlarm.SideBrushDamage;
        } else if (alarm.equalsIgnoreCase("ErrorCode_10")) {
            alarmEnum = eDevRCAlarm.ChargingForBattery;
        } else if (alarm.equalsIgnoreCase("ErrorCode_27")) {
            alarmEnum = eDevRCAlarm.LiftedUp;
        } else if (alarm.equalsIgnoreCase("4")) {
            alarmEnum = eDevRCAlarm.Unknown;
        }
        return alarmEnum;
    }

    public static eDevRCVoicInfoMode getSoundEnumForShp(String sound) {
        eDevRCVoicInfoMode soundEnum = eDevRCVoicInfoMode.Unknown;
        // Order matters here: "Mode_Voice" hits the first branch, while "Mode_VoiceM" does not end
        // with "Voice" and falls through to the VoiceM branch.
        if (sound.endsWith("Voice")) {
            soundEnum = eDevRCVoicInfoMode.Voice;
        } else if (sound.endsWith("SoundEffect")) {
            soundEnum = eDevRCVoicInfoMode.SoundEffect;
        } else if (sound.endsWith("Mute")) {
            soundEnum = eDevRCVoicInfoMode.Mute;
        } else if (sound.endsWith("VoiceM")) {
            soundEnum = eDevRCVoicInfoMode.VoiceM;
        } else if (sound.endsWith("VoiceW")) {
            soundEnum = eDevRCVoicInfoMode.VoiceW;
        }
        return soundEnum;
    }

    /**
     * Turns an exact charge percentage into an index 0 to 3 that grows as charge falls: 100 gives
     * 0, 75 gives 1, 50 gives 2, 25 gives 3. Any other value, such as 60 or 0, also returns 0, the
     * same as a full charge.
     */
    public static int getBatteryState(short batteryCharge) {
        int iBattery = 0;
        if (batteryCharge == 100) //100
            iBattery = 0;
        else if (batteryCharge == 75) //75
            iBattery = 1;
        else if (batteryCharge == 50) //50
            iBattery = 2;
        else if (batteryCharge == 25) //25
            iBattery = 3;
        return iBattery;
    }

    public static eOnOff getSpeedForShp(String mode) {
        eOnOff bMode = eOnOff.Off;
        // Any mode ending in "Speed" counts as On; "_Off" and every unmatched string give Off.
        if (mode.endsWith("Speed")) {
            bMode = eOnOff.On;
        } else if (mode.endsWith("Off")) {
            bMode = eOnOff.Off;
        }
        DebugLog.debugMessage(TAG, "..........getSpeedForShp " + mode);
        return bMode;
    }


    /**
     * Maps speed index 0 to 4 onto Auto, Sleep, Low, Middle and High in that order; an index
     * outside that range, such as 5 or -1, returns Unknown.
     */
    public static eDevAPMode getWindSpeedForShp(int speed) {
        eDevAPMode modeEnum = eDevAPMode.Unknown;
        if (speed == 0) {
            modeEnum = eDevAPMode.Auto;
        } else if (speed == 1) {
            modeEnum = eDevAPMode.Sleep;
        } else if (speed == 2) {
            modeEnum = eDevAPMode.Low;
        } else if (speed == 3) {
            modeEnum = eDevAPMode.Middle;
        } else if (speed == 4) {
            modeEnum = eDevAPMode.High;
        }
        DebugLog.debugMessage(TAG, "..........getWindSpeedForShp " + speed);
        return modeEnum;
    }

    public static String getWindDirectionForShp(WindDirectionType direction) {
        String strMode = "";
        // Compares by reference with three constants, so a null or any other direction returns the
        // empty string instead of throwing; Center is reported as "3D".
        if (direction == WindDirectionType.Off) {
            strMode = "Off";
        } else if (direction == WindDirectionType.Center) {
            strMode = "3D";
        } else if (direction == WindDirectionType.Wide) {
            strMode = "Wide";
        }
        return strMode;
    }

    public static eDevAPIndoorFreshness getIndoorFreshnessForShp(List<Float> list, String coutryCode) {
        eDevAPIndoorFreshness freshEnum = eDevAPIndoorFreshness.Unknown;
        // The level comes from the first list element; a null or empty list leaves 0, which the
        // table below maps to VeryGood.
        float fineVal = 0;
        if (list != null) {
            if (list.size() > 0) {
                fineVal = list.get(0);
            }
        }
        // Only for "KR" is level 4 raised to 5, so under that country a reported 4 returns VeryBad
        // and Bad is never returned; a null coutryCode throws NullPointerException here.
        if (coutryCode.equals("KR")) //  exception for Korean bad
        {
            if (fineVal == 4) {
                fineVal += 1;
            }
        }

        // Levels are compared as floats, so only exact whole values 0 to 5 match; 2.5 or 6 return
        // Unknown.
        if (fineVal == 1) {
            freshEnum = eDevAPIndoorFreshness.VeryGood;
        } else if (fineVal == 2) {
            freshEnum = eDevAPIndoorFreshness.Good;
        } else if (fineVal == 3) {
            freshEnum = eDevAPIndoorFreshness.Normal;
        } else if (fineVal == 4) {
            freshEnum = eDevAPIndoorFreshness.Bad;
        } else if (fineVal == 5) {
            freshEnum = eDevAPIndoorFreshness.VeryBad;
        } else if (fineVal == 0) {
            freshEnum = eDevAPIndoorFreshness.VeryGood;
        }
        return freshEnum;
    }


    public static eDevAPIndoorFine getIndoorFineForShp(List<Float> list, String coutryCode) {
        eDevAPIndoorFine fineEnum = eDevAPIndoorFine.Unknown;

        float fineVal = 0;

        // With two or more elements, index 0 is a raw reading and index 1 the level; with one
        // element that element is the level alone. Both branches write static fields of Defines as
        // a side effect, so any other code reading those fields sees the new values.
        if (list != null) {
            if (list.size() > 1) {

                float ultraFineVal = list.get(0);
                // Clamps the raw reading to 9..999 by testing its truncated int part, so 8.7
                // becomes 9 and 1234.5 becomes 999, but 999.5 stays 999.5 because (int) 999.5 is
                // 999.
                if ((int) ultraFineVal < 9) {
                    ultraFineVal = 9;
                }

                if ((int) ultraFineVal > 999) {
                    ultraFineVal = 999;
                }

                // Stores the clamped reading and the unadjusted level; the KR promotion below
                // changes only the returned enum, not the stored level.
                Defines.apSensorFineDustValue = ultraFineVal;
                Defines.apSensorFineDustLevel = list.get(1);

                fineVal = list.get(1);

            } else if (list.size() > 0) {
                // With a single element only the level field is updated; apSensorFineDustValue
                // keeps whatever it held before.
                fineVal = list.get(0);
                Defines.apSensorFineDustLevel = list.get(0);
            }
        }

        // Worked example under "KR": the list [1234.5, 4] stores value 999 and level 4, then
        // fineVal becomes 5 and VeryBad is returned.
        if (coutryCode.equals("KR")) //  exception for Korean bad
        {
            if (fineVal == 4) {
                fineVal += 1;
            }
        }

        if (fineVal == 1) {
            fineEnum = eDevAPIndoorFine.VeryGood;
        } else if (fineVal == 2) {
            fineEnum = eDevAPIndoorFine.Good;
        } else if (fineVal == 3) {
            fineEnum = eDevAPIndoorFine.Normal;
        } else if (fineVal == 4) {
            fineEnum = eDevAPIndoorFine.Bad;
        } else if (fineVal == 5) {
            fineEnum = eDevAPIndoorFine.VeryBad;
        } else if (fineVal == 0) {
            fineEnum = eDevAPIndoorFine.VeryGood;
        }
        return fineEnum;
    }

    public static eDevAPIndoorUltraFine getIndoorUltraFineForShp(List<Float> list, String coutryCode) {
        eDevAPIndoorUltraFine ultraFineEnum = eDevAPIndoorUltraFine.Unknown;

        float fineVal = 0;

        if (list != null) {
            if (list.size() > 1) {
                // Same 9..999 clamp as getIndoorFineForShp, but written to the UltraFine fields;
                // for example [5.0, 3] stores 9 and level 3 and returns Normal.
                float ultraFineVal = list.get(0);
                if ((int) ultraFineVal < 9) {
                    ultraFineVal = 9;
                }

                if ((int) ultraFineVal > 999) {
                    ultraFineVal = 999;
                }

                Defines.apSensorUltraFineValue = ultraFineVal;
                Defines.apSensorUltraFineLevel = list.get(1);

                fineVal = list.get(1);

            } else if (list.size() > 0) {
                fineVal = list.get(0);

                // A single-element list updates only the level; apSensorUltraFineValue is left as
                // it was.
                Defines.apSensorUltraFineLevel = list.get(0);

            }
        }

        if (coutryCode.equals("KR")) //  exception for Korean bad
        {
            if (fineVal == 4) {
                fineVal += 1;
            }
        }

        if (fineVal == 1) {
            ultraFineEnum = eDevAPIndoorUltraFine.VeryGood;
        } else if (fineVal == 2) {
            ultraFineEnum = eDevAPIndoorUltraFine.Good;
        } else if (fineVal == 3) {
            ultraFineEnum = eDevAPIndoorUltraFine.Normal;
        } else if (fineVal == 4) {
            ultraFineEnum = eDevAPIndoorUltraFine.Bad;
        } else if (fineVal == 5) {
            ultraFineEnum = eDevAPIndoorUltraFine.VeryBad;
        } else if (fineVal == 0) {
            ultraFineEnum = eDevAPIndoorUltraFine.VeryGood;
        }
        return ultraFineEnum;
    }

    public static eDevAPIndoorSmell getIndoorSmellForShp(List<Float> list, String coutryCode) {
        eDevAPIndoorSmell smellEnum = eDevAPIndoorSmell.Unknown;
        float fineVal = 0;
        // Same single-value path as getIndoorFreshnessForShp and it writes nothing to Defines; a
        // null or empty list maps to VeryGood.
        if (list != null) {
            if (list.size() > 0) {
                fineVal = list.get(0);
            }

        }

        // Same KR promotion of level 4 to 5 as the other indoor readers.
        if (coutryCode.equals("KR")) {
            if (fineVal == 4) {
                fineVal += 1;
            }
        }
        if (fineVal == 1) {
            smellEnum = eDevAPIndoorSmell.VeryGood;
        } else if (fineVal == 2) {
            smellEnum = eDevAPIndoorSmell.Good;
        } else if (fineVal == 3) {
            smellEnum = eDevAPIndoorSmell.Normal;
        } else if (fineVal == 4) {
            smellEnum = eDevAPIndoorSmell.Bad;
        } else if (fineVal == 5) {
            smellEnum = eDevAPIndoorSmell.VeryBad;
        } else if (fineVal == 0) {
            smellEnum = eDevAPIndoorSmell.VeryGood;
        }
        return smellEnum;
    }

    public static eOnOff getSpiForShp(String spi) {
        eOnOff bMode = eOnOff.Off;
        // Both "_Off" and unmatched input give Off, so only a trailing "_On" yields On; "Spi_On"
        // gives On but "SpiOn" gives Off because the underscore is required.
        if (spi.endsWith("_Off")) {
            bMode = eOnOff.Off;
        } else if (spi.endsWith("_On")) {
            bMode = eOnOff.On;
        }
        DebugLog.debugMessage(TAG, "..........getSpiForShp " + spi);
        return bMode;
    }

    /*
     * Blooming
     */

    public static eOnOff getUpperVentForShp(String blooming) {
        eOnOff bMode = eOnOff.Off;
        // Suffixes _2 and _6 turn the upper vent On, _0 and _4 Off; getLowerVentForShp treats _4
        // and _6 as On, so _6 means both On and _0 both Off.
        if (blooming.endsWith("_2") || blooming.endsWith("_6")) {
            bMode = eOnOff.On;
        } else if (blooming.endsWith("_0") || blooming.endsWith("_4")) {
            bMode = eOnOff.Off;
        }
        DebugLog.debugMessage(TAG, "..........getUpperVentForShp " + blooming);
        return bMode;
    }

    public static eOnOff getLowerVentForShp(String blooming) {
        eOnOff bMode = eOnOff.Off;
        // Any suffix outside _0, _2, _4 and _6, such as "_8", returns Off.
        if (blooming.endsWith("_4") || blooming.endsWith("_6")) {
            bMode = eOnOff.On;
        } else if (blooming.endsWith("_0") || blooming.endsWith("_2")) {
            bMode = eOnOff.Off;
        }
        DebugLog.debugMessage(TAG, "..........getLowerVentForShp " + blooming);
        return bMode;
    }

    public static eOnOff getLightingForShp(int level) {
        // Starts at On, so only level 0 gives Off; 2 or -1 also give On.
        eOnOff lightEnum = eOnOff.On;
        if (level == 0) {
            lightEnum = eOnOff.Off;
        } else if (level == 1) {
            lightEnum = eOnOff.On;
        }
        return lightEnum;
    }

    public static eOnOff getAlarmStateForShp(String alarmCode) {
        eOnOff eState = eOnOff.Off;
        // The check is case-sensitive and everything else counts as On: "Alarm_OFF" gives Off,
        // while "Alarm_Off" or an empty string gives On.
        if (alarmCode.endsWith("OFF")) {
            eState = eOnOff.Off;
        } else {
            eState = eOnOff.On;
        }
        return eState;
    }

    public static int getFilterValue(String value) {
        int iVal = 0;
        // Delegates to checkValidInt, so text that does not parse yields 0.
        iVal = checkValidInt(value);
        return iVal;
    }

    public static int checkValidInt(String value) {
        int val = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null, surrounding spaces, decimals
            // and values beyond int range, and it is caught: "12" gives 12, while " 12", "1.5" and
            // "3000000000" all give 0, so a real 0 looks the same as a failed parse.
            val = Integer.parseInt(value);
        } catch (Exception e) {
            // not a number: fall back to 0
        }
        return val;
    }

    public static eDevAPVolume getVolumeForShp(String level) {
        eDevAPVolume volumeEnum = eDevAPVolume.Mute;
        // Suffixes _33, _66 and _100 give Low, Middle and High; "_Mute" and any unmatched level,
        // such as "_50", give Mute.
        if (level.endsWith("_Mute")) {
            volumeEnum = eDevAPVolume.Mute;
        } else if (level.endsWith("_33")) {
            volumeEnum = eDevAPVolume.Low;
        } else if (level.endsWith("_66")) {
            volumeEnum = eDevAPVolume.Middle;
        } else if (level.endsWith("_100")) {
            volumeEnum = eDevAPVolume.High;
        }
        return volumeEnum;
    }


    public static eOnOff getFilterNotiShp(String filter) {
        eOnOff filterEnum = eOnOff.Off;
        // Only a trailing "_1" gives On; "_0" and any other value give Off.
        if (filter.endsWith("_0")) {
            filterEnum = eOnOff.Off;
        } else if (filter.endsWith("_1")) {
            filterEnum = eOnOff.On;
        }
        return filterEnum;
    }

    public static String getCountryFromCode(String optionCode) {
        String country = "OTR";
        // Reads the integer after the first underscore: "Option_0" or "Option_00" give "KR",
        // "Option_3" gives "OTR", and "A_0_5" also gives "KR" since only the second segment is
        // read. Text with no underscore throws ArrayIndexOutOfBoundsException and a non-numeric
        // segment throws NumberFormatException; neither is caught here.
        int iCode = Integer.parseInt(optionCode.split("_")[1]);
        if (iCode == 0) {
            country = "KR";
        }
        return country;
    }

    public static eDevAPOutdoorFreshness getOutdoorFreshnessForShp(int grade) {
        // Outdoor grades 1 to 5 map straight across with no KR adjustment, unlike the indoor
        // readers; 0 or 6 return Unknown.
        eDevAPOutdoorFreshness eFresh = eDevAPOutdoorFreshness.Unknown;
        if (grade == 1) {
            eFresh = eDevAPOutdoorFreshness.VeryGood;
        } else if (grade == 2) {
            eFresh = eDevAPOutdoorFreshness.Good;
        } else if (grade == 3) {
            eFresh = eDevAPOutdoorFreshness.Normal;
        } else if (grade == 4) {
            eFresh = eDevAPOutdoorFreshness.Bad;
        } else if (grade == 5) {
            eFresh = eDevAPOutdoorFreshness.VeryBad;
        }
        return eFresh;
    }

    public static eDevAPOutdoorFineLevel getOutdoorFineForShp(int grade) {
        // Same grade table as getOutdoorFreshnessForShp; anything outside 1 to 5 stays Unknown.
        eDevAPOutdoorFineLevel eFine = eDevAPOutdoorFineLevel.Unknown;
        if (grade == 1) {
            eFine = eDevAPOutdoorFineLevel.VeryGood;
        } else if (grade == 2) {
            eFine = eDevAPOutdoorFineLevel.Good;
        } else if (grade == 3) {
            eFine = eDevAPOutdoorFineLevel.Normal;
        } else if (grade == 4) {
            eFine = eDevAPOutdoorFineLevel.Bad;
        } else if (grade == 5) {
            eFine = eDevAPOutdoorFineLevel.VeryBad;
        }
        return eFine;
    }

    public static eDevAPOutdoorO3Level getOutdoorO3ForShp(int grade) {
        // Same 1 to 5 grade table; any other grade returns Unknown.
        eDevAPOutdoorO3Level eO3 = eDevAPOutdoorO3Level.Unknown;
        if (grade == 1) {
            eO3 = eDevAPOutdoorO3Level.VeryGood;
        } else if (grade == 2) {
            eO3 = eDevAPOutdoorO3Level.Good;
        } else if (grade == 3) {
            eO3 = eDevAPOutdoorO3Level.Normal;
        } else if (grade == 4) {
            eO3 = eDevAPOutdoorO3Level.Bad;
        } else if (grade == 5) {
            eO3 = eDevAPOutdoorO3Level.VeryBad;
        }
        return eO3;
    }

    public static eDevAPOutdoorNO2Level getOutdoorNO2ForShp(int grade) {
        // Same 1 to 5 grade table; any other grade returns Unknown.
        eDevAPOutdoorNO2Level eNO2 = eDevAPOutdoorNO2Level.Unknown;
        if (grade == 1) {
            eNO2 = eDevAPOutdoorNO2Level.VeryGood;
        } else if (grade == 2) {
            eNO2 = eDevAPOutdoorNO2Level.Good;
        } else if (grade == 3) {
            eNO2 = eDevAPOutdoorNO2Level.Normal;
        } else if (grade == 4) {
            eNO2 = eDevAPOutdoorNO2Level.Bad;
        } else if (grade == 5) {
            eNO2 = eDevAPOutdoorNO2Level.VeryBad;
        }
        return eNO2;
    }

    public static eDevAPOutdoorCOLevel getOutdoorCOForShp(int grade) {
        // Same 1 to 5 grade table; any other grade returns Unknown.
        eDevAPOutdoorCOLevel eCO = eDevAPOutdoorCOLevel.Unknown;
        if (grade == 1) {
            eCO = eDevAPOutdoorCOLevel.VeryGood;
        } else if (grade == 2) {
            eCO = eDevAPOutdoorCOLevel.Good;
        } else if (grade == 3) {
            eCO = eDevAPOutdoorCOLevel.Normal;
        } else if (grade == 4) {
            eCO = eDevAPOutdoorCOLevel.Bad;
        } else if (grade == 5) {
            eCO = eDevAPOutdoorCOLevel.VeryBad;
        }
        return eCO;
    }

    public static eDevAPOutdoorSO2Level getOutdoorSO2ForShp(int grade) {
        // Same 1 to 5 grade table; any other grade returns Unknown.
        eDevAPOutdoorSO2Level eSO2 = eDevAPOutdoorSO2Level.Unknown;
        if (grade == 1) {
            eSO2 = eDevAPOutdoorSO2Level.VeryGood;
        } else if (grade == 2) {
            eSO2 = eDevAPOutdoorSO2Level.Good;
        } else if (grade == 3) {
            eSO2 = eDevAPOutdoorSO2Level.Normal;
        } else if (grade == 4) {
            eSO2 = eDevAPOutdoorSO2Level.Bad;
        } else if (grade == 5) {
            eSO2 = eDevAPOutdoorSO2Level.VeryBad;
        }
        return eSO2;
    }

    public static eOnOff getErrorMsgForShp(String errorCode) {
        eOnOff eState = eOnOff.Off;
        // Exact, case-sensitive match against seven codes; any of them gives On and everything
        // else, including "errorcode_E154", gives Off, while a null errorCode throws
        // NullPointerException.
        if (errorCode.equals("ErrorCode_E154") || errorCode.equals("ErrorCode_E155") || errorCode.equals("ErrorCode_E176")
                || errorCode.equals("ErrorCode_E162") || errorCode.equals("ErrorCode_E163")
                || errorCode.equals("ErrorCode_E103") || errorCode.equals("ErrorCode_E105")) {
            eState = eOnOff.On;
        } else {
            eState = eOnOff.Off;
        }
        return eState;
    }
}
