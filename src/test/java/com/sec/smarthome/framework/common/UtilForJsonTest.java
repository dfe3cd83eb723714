/*
 * Checks UtilForJson in both directions on SHP data. A gateway reply holding two devices is parsed
 * into DevicesJs and read field by field. An OperationJs is serialized and compared after
 * whitespace is removed. Text that is not JSON is handed back as it is.
 */
package com.sec.smarthome.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

@RunWith(RobolectricTestRunner.class)
public class UtilForJsonTest {

	/** The gateway's GET /devices reply (not root-wrapped) becomes DevicesJs; a PUT body is root-wrapped. */
	@Test
	public void devicesReplyParsesAndOperationBodyIsWrapped() {
		// The second device is the one checked: its power Off and its mode list differ from the
		// first device, so a mix-up between the two entries would show.
		String reply = "{\"Devices\":[{\"id\":\"0\",\"uuid\":\"kit-1\",\"name\":\"WiFiKit\",\"resources\":[\"Operation\"],"
				+ "\"Operation\":{\"power\":\"On\"}},"
				+ "{\"id\":\"1\",\"uuid\":\"idu-1\",\"name\":\"Room 1\",\"resources\":[\"Operation\",\"Mode\"],"
				+ "\"Operation\":{\"power\":\"Off\"},\"Mode\":{\"modes\":[\"Opmode_Cool\"]}}]}";
		// Json2Obj returns Object, so the type is checked before the cast; the non-JSON case below
		// returns a String through this same method.
		Object parsed = UtilForJson.Json2Obj(reply, DevicesJs.class);
		assertTrue(parsed instanceof DevicesJs);
		DevicesJs devices = (DevicesJs) parsed;
		assertEquals(2, devices.devices.size());
		DeviceJs indoor = devices.devices.get(1);
		assertEquals("idu-1", indoor.uuid);
		assertEquals(OnType.Off, indoor.Operation.power);
		assertEquals("Opmode_Cool", indoor.Mode.modes.get(0));

		OperationJs operation = new OperationJs();
		operation.power = OnType.On;
		// Removing all whitespace makes the comparison independent of how obj2Json indents or
		// spaces its output.
		String body = UtilForJson.obj2Json(operation).replaceAll("\\s", "");
		assertEquals("{\"Operation\":{\"power\":\"On\"}}", body);
		// a reply that is not JSON comes back as the text itself
		assertEquals("not json", UtilForJson.Json2Obj("not json", DevicesJs.class));
	}
}
