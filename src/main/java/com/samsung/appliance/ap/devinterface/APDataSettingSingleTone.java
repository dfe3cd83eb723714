/*
 * Turns a device status message (DevicesJs) into a DeviceAP model and keeps the result in a static
 * slot for later reads. setDeviceJsAPData takes the first device. setData then starts from a new
 * DeviceAP and runs one setter for each section present (consumables, operation, mode, light,
 * sensors, wind, alarms). Each setter converts raw values through ConvertDataForShp and returns
 * the same object. The finished model is published through setDeviceAP and read back with
 * getDeviceAP, while the uuid and ActionsJs slots are plain holders that callers set and read.
 */
package com.samsung.appliance.ap.devinterface;

import java.util.List;

import android.content.Context;

import com.samsung.appliance.com.devinterface.ConvertDataForShp;
import com.sec.smarthome.framework.protocol.action.ActionsJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.ConsumableJs;
import com.sec.smarthome.framework.protocol.device.function.SensorJs;

public class APDataSettingSingleTone {

	private static final String    TAG = APDataSettingSingleTone.class.getSimpleName();
	
	private static APDataSettingSingleTone mAPDataSettingSingleTone = null;
	private String deviceUuid;
	private static Context mContext = null;
	private ActionsJs actionsJs;
	
	private static DeviceJs mDeviceJs =null;
	
	/**
	 * Static, so every caller shares it; null until setDeviceJsAPData has run, then replaced as a
	 * whole on each later call.
	 */
	private static DeviceAP mDeviceAP = null;
	
	
	
	private APDataSettingSingleTone()
	{
		 
	}
	
	/**
	 * Creates the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static APDataSettingSingleTone getInstance() {
		if (mAPDataSettingSingleTone == null) {
			mAPDataSettingSingleTone = new APDataSettingSingleTone();
		}
		return mAPDataSettingSingleTone;
	}
	
	
	/**
	 * Returns the model built by the most recent setData call, or null if none has run yet.
	 */
	public DeviceAP getDeviceAP()
	{
		return mDeviceAP;
	}
	
	private static void setDeviceAP( DeviceAP deviceAP )
	{
		mDeviceAP = deviceAP;
	}
	
	public String getDeviceUuid() {
		return deviceUuid;
	}
	public void setDeviceUuid(String deviceUuid) {
		this.deviceUuid = deviceUuid;
	}
	
	/**
	 * Only the first entry of devicesJs.devices is converted, and an empty list makes List.get(0)
	 * throw IndexOutOfBoundsException. The built model is not returned here; read it through
	 * getDeviceAP.
	 */
	public void setDeviceJsAPData( DevicesJs devicesJs )
	{
		List<DeviceJs> lstDevice = devicesJs.devices;
		DeviceJs deviceJs = lstDevice.get(0);
		setData( deviceJs);
	}

	private DeviceAP setData( DeviceJs deviceJs )
	{
		// A new object on each call, so any value missing from this message stays at DeviceAP's
		// default instead of keeping the previous reading.
		DeviceAP deviceAP = new DeviceAP();
		
		if( deviceJs.Consumables != null ) deviceAP = setFilterValue( deviceJs, deviceAP );
		if( deviceJs.Operation != null ) deviceAP = setOperation( deviceJs, deviceAP);
		if( deviceJs.Mode != null )
		{
			deviceAP = setModeOptions( deviceJs, deviceAP);
		}
		if( deviceJs.Light != null )
		{
			deviceAP = setLight( deviceJs, deviceAP);
		}
		// Runs after setModeOptions because the sensor conversions need the country value set from
		// the OptionCode_ option; setSensors also rescans Mode.options itself, so it works when
		// called on its own.
		if( deviceJs.Sensors != null )
		{
			deviceAP = setSensors( deviceJs, deviceAP);
		}
		if( deviceJs.Wind != null )
		{
			deviceAP = setWind( deviceJs, deviceAP);
		}
		if( deviceJs.Alarms != null )
		{
			deviceAP = setErrorNotiMsg( deviceJs, deviceAP);
		}
		
		// connected is always copied, while the identity fields below are copied only when
		// non-null and otherwise keep their defaults.
		deviceAP.setConnected(deviceJs.connected);
		if( deviceJs.id != null )deviceAP.setId(deviceJs.id);
		if( deviceJs.name != null )deviceAP.setName(deviceJs.name);
		if( deviceJs.type != null )deviceAP.setType(deviceJs.type);
		if( deviceJs.uuid != null )deviceAP.setUuid(deviceJs.uuid);
		if( deviceJs.description != null )deviceAP.setDescription(deviceJs.description);

		
		setDeviceAP( deviceAP );
		
		return deviceAP;
	}

	public DeviceAP setWind( DeviceJs deviceJs, DeviceAP deviceAP )
	{		
		if( (deviceAP != null ) && ( deviceJs.Wind != null ) )
		{
			// A negative speedLevel counts as absent and leaves the fan mode unset.
			if(deviceJs.Wind.speedLevel >= 0 ) deviceAP.setAFMode( ConvertDataForShp.getWindSpeedForShp(deviceJs.Wind.speedLevel ) );		
			
			if(deviceJs.Wind.direction != null ) deviceAP.setWindDirection( ConvertDataForShp.getWindDirectionForShp(deviceJs.Wind.direction ) );		
		}
		
		return deviceAP;
		
	}

	/**
	 * Expects deviceJs.Mode to be non-null, which setData checks before calling. Every option is
	 * tested against every prefix, so one list can set several fields; when two options share a
	 * prefix, the later one wins.
	 */
	public DeviceAP setModeOptions( DeviceJs deviceJs, DeviceAP deviceAP )
	{		
		if( ( deviceAP != null ) && ( deviceJs.Mode.options != null ) )
		{			
			List<String> strArray = deviceJs.Mode.options;
			for( String str : strArray )
			{
				if(str.startsWith("Comode_"))deviceAP.setSpeed(ConvertDataForShp.getSpeedForShp(str));
				if(str.startsWith("Spi_"))deviceAP.setSpi(ConvertDataForShp.getSpiForShp(str));
				if(str.startsWith("Blooming_"))
				{
					// A single Blooming_ option sets both the upper and the lower vent values.
					deviceAP.setUpperVent(ConvertDataForShp.getUpperVentForShp(str));
					deviceAP.setLowerVent(ConvertDataForShp.getLowerVentForShp(str));
				}
				if(str.startsWith("Volume_"))deviceAP.setAPVolume(ConvertDataForShp.getVolumeForShp(str));
				if(str.startsWith("FilterCleanAlarm_"))deviceAP.setAPFilterNoti(ConvertDataForShp.getFilterNotiShp(str));
				if(str.startsWith("OptionCode_")) deviceAP.setAPCountryValue(ConvertDataForShp.getCountryFromCode(str));
			}
			return deviceAP;
		}else
		{
			return deviceAP;
		}
	}


	public DeviceAP setOperation( DeviceJs deviceJs, DeviceAP deviceAP )
	{		
		if( ( deviceJs.Operation != null ) && ( deviceJs.Operation.power != null ) )
		{
			deviceAP.setPower( ConvertDataForShp.getConvertPower( deviceJs.Operation.power));
		}
		return deviceAP;
	}

	
	public DeviceAP setSensors( DeviceJs deviceJs, DeviceAP deviceAP )
	{
		String tempSensorId = "";
		
		if( ( deviceJs.Mode != null ) && ( deviceJs.Mode.options != null ))
		{
			
			List<String> strArray = deviceJs.Mode.options;
			for( String str : strArray )
			{
				// The country value must be in place before the sensor loop, because each sensor
				// conversion receives getAPCountryValue().
				if(str.startsWith("OptionCode_")) deviceAP.setAPCountryValue(ConvertDataForShp.getCountryFromCode(str));
			}
		}
		
		if( deviceJs.Sensors != null )
		{
			for( SensorJs sensor : deviceJs.Sensors)
			{
				tempSensorId = sensor.id;
				if( tempSensorId != null )
				{
					// Ids "0" to "3" select the indoor fine, ultra-fine, smell and freshness
					// setters in that order. Other ids are ignored, and a repeated id overwrites
					// the earlier value; for example, two sensors with id "2" leave the second
					// one's smell value.
					if( tempSensorId.equals("0") )
					{
						deviceAP.setAPIndoorFine( ConvertDataForShp.getIndoorFineForShp( sensor.values, deviceAP.getAPCountryValue() ) );
					}else if ( tempSensorId.equals("1") )
					{
						deviceAP.setAPIndoorUltraFine( ConvertDataForShp.getIndoorUltraFineForShp( sensor.values, deviceAP.getAPCountryValue() ) );
						
					}else if ( tempSensorId.equals("2") )
					{
						deviceAP.setAPIndoorSmell( ConvertDataForShp.getIndoorSmellForShp( sensor.values, deviceAP.getAPCountryValue() ) );
					}
					else if ( tempSensorId.equals("3") )
					{
						deviceAP.setAPIndoorFreshness( ConvertDataForShp.getIndoorFreshnessForShp( sensor.values, deviceAP.getAPCountryValue() ) );
					}
				}
			}
		}
		return deviceAP;
	}

	public DeviceAP setLight( DeviceJs deviceJs, DeviceAP deviceAP )
	{
		// dimmingLevel goes to the converter unchecked; the outer null check in setData makes this
		// test redundant only when called from there.
		if( deviceJs.Light != null ) deviceAP.setAPLighting(ConvertDataForShp.getLightingForShp( deviceJs.Light.dimmingLevel ));
		
		return deviceAP;
	}

	public DeviceAP setFilterValue( DeviceJs deviceJs, DeviceAP deviceAP )
	{	
		if( deviceJs.Consumables != null )
		{
			// Each consumable with a non-null state overwrites the same filter value, so the last
			// such entry in the list decides the result.
			for( ConsumableJs consumableJs : deviceJs.Consumables )
			{
				if( consumableJs.state != null) deviceAP.setAPFilterValue(ConvertDataForShp.getFilterValue(consumableJs.state));
			}
		}else
		{
			return deviceAP;
		}
		
		return deviceAP;
	}
	
	
	
	
	public ActionsJs getActionsJs() {
		return actionsJs;
	}

	public void setActionsJs(ActionsJs actionsJs) {
		this.actionsJs = actionsJs;
	}
	
	
	public DeviceAP setErrorNotiMsg( DeviceJs deviceJs, DeviceAP deviceAP )
	{
		AlarmJs alarmJs = null;
		
		if( deviceJs.Alarms != null )
		{
			// Only the first alarm is reported, and an empty Alarms list makes get(0) throw
			// IndexOutOfBoundsException.
			alarmJs = deviceJs.Alarms.get(0);
			
			if( alarmJs != null )
			{
				deviceAP.setAPErrorMsg(ConvertDataForShp.getErrorMsgForShp(alarmJs.code));
			}
		}
		
		return deviceAP;
	}
}
