/*
 * Feeds one robot cleaner's device JSON through the shared RCDataSettingSingleTone and reads back
 * the DeviceRC it builds. The test checks how the modes, options, alarm, configuration and battery
 * fields map to typed state.
 */
package com.samsung.appliance.rc.devinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.appliance.com.devinterface.iDevComm.eOnOff;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCAlarm;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCMode;
import com.samsung.appliance.rc.devinterface.iDevRC.eDevRCStatus;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.device.DevicesJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RCDataSettingSingleToneTest {

	/** A robot cleaner's device JSON becomes its DeviceRC state; a Control_ option overrides the mode's status. */
	@Test
	public void robotCleanerStateFromDeviceJson() {
		DevicesJs devices = (DevicesJs) UtilForJson.Json2Obj("{\"Devices\":[{\"id\":\"0\",\"uuid\":\"rc-1\",\"connected\":true,"
				+ "\"Operation\":{\"power\":\"On\"},"
				+ "\"Mode\":{\"modes\":[\"Cleaning_Repeat\",\"Control_Cleaning\"],\"options\":[\"Control_Homing\"]},"
				+ "\"Alarms\":[{\"id\":\"0\",\"code\":\"ErrorCode_1\"}],"
				+ "\"Configuration\":{\"remoteControlEnabled\":true},"
				+ "\"EnergyConsumption\":{\"batteryCharge\":50}}]}", DevicesJs.class);

		RCDataSettingSingleTone.getInstance().setDeviceJsRCData(devices);
		DeviceRC rc = RCDataSettingSingleTone.getInstance().getDeviceRC();

		assertEquals("rc-1", rc.getUuid());
		assertEquals(eOnOff.On, rc.getPower());
		assertEquals(eDevRCMode.Repeat, rc.getMode());
		// The option Control_Homing wins over the mode Control_Cleaning, so the status is Homing.
		assertEquals(eDevRCStatus.Homing, rc.getStatus());
		assertEquals(eDevRCAlarm.BrushDamage, rc.getAlarm());
		assertTrue(rc.getRemoteLock());
		assertEquals(2, rc.getBatteryState());
	}
}
