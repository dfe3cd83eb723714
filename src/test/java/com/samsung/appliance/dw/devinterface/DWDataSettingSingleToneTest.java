/*
 * Checks that DWDataSettingSingleTone copies a device's uuid into its status data, and that a
 * later device JSON without a uuid leaves the stored one alone.
 */
package com.samsung.appliance.dw.devinterface;

import static org.junit.Assert.assertEquals;

import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.device.DevicesJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DWDataSettingSingleToneTest {

	/** A dishwasher's device JSON gives its status data the device's uuid; a device without one keeps it. */
	@Test
	public void statusDataTakesTheUuid() {
		DWDataSettingSingleTone dw = DWDataSettingSingleTone.getInstance();
		// Fresh status data, since the singleton's state outlives a single test.
		dw.setDWStatusDataSingle(new DeviceDWStatusData());
		dw.setDWStatusDataSingleUsingDevicesJs((DevicesJs) UtilForJson.Json2Obj(
				"{\"Devices\":[{\"id\":\"0\",\"uuid\":\"dw-1\"}]}", DevicesJs.class));
		// The second device JSON has no uuid. The assertion below requires "dw-1" from the first
		// call to survive it.
		dw.setDWStatusDataSingleUsingDevicesJs((DevicesJs) UtilForJson.Json2Obj(
				"{\"Devices\":[{\"id\":\"0\"}]}", DevicesJs.class));
		assertEquals("dw-1", dw.getDWStatusDataSingle().getUuid());
	}
}
