/*
 * Calls LogManagerUtil.getLogMessage with an event type, a device kind and a control name or error
 * number, and compares the three-digit code it returns.
 */
package com.samsung.common.logs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.samsung.appliance.com.devinterface.CommonEnum.DeviceEnum;

/** The log codes: a control's code by its name, an air conditioner's error code by its number, "000" otherwise. */
public class LogManagerUtilTest {

	@Test
	public void controlAndErrorCodes() {
		assertEquals("150", LogManagerUtil.getLogMessage(EventTypeEnum.SingleControl, DeviceEnum.Air_Conditioner, "EnergyUsage"));
		assertEquals("000", LogManagerUtil.getLogMessage(EventTypeEnum.Setting, DeviceEnum.Air_Conditioner, "NoSuchControl"));
		// A null name falls back to 000 instead of failing.
		assertEquals("000", LogManagerUtil.getLogMessage(EventTypeEnum.HomeView, DeviceEnum.Air_Conditioner, null));

		// Error numbers map only for Air_Conditioner under the Error type: the same 101 gives 000
		// for a Washer or for AbnormalDetection, and an unknown number such as 999 gives 000 too.
		assertEquals("200", LogManagerUtil.getLogMessage(EventTypeEnum.Error, DeviceEnum.Air_Conditioner, "101"));
		assertEquals("258", LogManagerUtil.getLogMessage(EventTypeEnum.Error, DeviceEnum.Air_Conditioner, "660"));
		assertEquals("000", LogManagerUtil.getLogMessage(EventTypeEnum.Error, DeviceEnum.Air_Conditioner, "999"));
		assertEquals("000", LogManagerUtil.getLogMessage(EventTypeEnum.Error, DeviceEnum.Washer, "101"));
		assertEquals("000", LogManagerUtil.getLogMessage(EventTypeEnum.AbnormalDetection, DeviceEnum.Air_Conditioner, "101"));
	}
}
