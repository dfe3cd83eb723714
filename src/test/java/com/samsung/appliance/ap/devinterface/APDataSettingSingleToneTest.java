/*
 * Feeds one air purifier's device JSON through the shared APDataSettingSingleTone and reads back
 * the DeviceAP it builds. The test checks how each JSON field maps to a typed state value.
 */
package com.samsung.appliance.ap.devinterface;

import static org.junit.Assert.assertEquals;

import com.samsung.appliance.com.devinterface.iDevComm.eOnOff;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPIndoorFine;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPMode;
import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPVolume;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.device.DevicesJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APDataSettingSingleToneTest {

	/** An air purifier's device JSON becomes its DeviceAP state (a Korean unit reads dust level 4 as very bad). */
	@Test
	public void airPurifierStateFromDeviceJson() {
		// The JSON carries power On, options for country code 0, volume 66 and the speed comode,
		// wind level 2, sensor values 35 and 4, a consumable at "70", and one error alarm.
		DevicesJs devices = (DevicesJs) UtilForJson.Json2Obj("{\"Devices\":[{\"id\":\"0\",\"uuid\":\"ap-1\",\"connected\":true,"
				+ "\"Operation\":{\"power\":\"On\"},"
				+ "\"Mode\":{\"options\":[\"OptionCode_0\",\"Volume_66\",\"Comode_Speed\"]},"
				+ "\"Wind\":{\"speedLevel\":2,\"direction\":\"Center\"},"
				+ "\"Sensors\":[{\"id\":\"0\",\"values\":[35.0,4.0]}],"
				+ "\"Consumables\":[{\"id\":\"0\",\"state\":\"70\"}],"
				+ "\"Alarms\":[{\"id\":\"0\",\"code\":\"ErrorCode_E154\"}]}]}", DevicesJs.class);

		// The singleton is shared across tests, so this call must replace the whole state that
		// getDeviceAP returns next.
		APDataSettingSingleTone.getInstance().setDeviceJsAPData(devices);
		DeviceAP ap = APDataSettingSingleTone.getInstance().getDeviceAP();

		assertEquals("ap-1", ap.getUuid());
		assertEquals(eOnOff.On, ap.getPower());
		// OptionCode_0 maps to the country "KR". ConvertDataForShpTest maps OptionCode_3 to "OTR".
		assertEquals("KR", ap.getAPCountryValue());
		// The option Volume_66 reads as the Middle volume.
		assertEquals(eDevAPVolume.Middle, ap.getAPVolume());
		assertEquals(eOnOff.On, ap.getSpeed());
		// Wind speedLevel 2 reads as the Low mode.
		assertEquals(eDevAPMode.Low, ap.getAFMode());
		// The second sensor value, 4, is the dust level, and with country KR it is VeryBad.
		assertEquals(eDevAPIndoorFine.VeryBad, ap.getAPIndoorFine());
		// The consumable state string "70" becomes the filter value 70.
		assertEquals(70, ap.getAPFilterValue());
		// An alarm code of the form ErrorCode_ turns the error flag On.
		assertEquals(eOnOff.On, ap.getAPErrorMsg());
	}
}
