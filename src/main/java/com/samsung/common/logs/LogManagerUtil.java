/*
 * Maps an event type, a device kind and a type string to a log code. Control-style events look the
 * name up in DeviceControlEnum, Error events on air conditioners go through AcErrorEnum.parse, and
 * every other path returns "000".
 */
package com.samsung.common.logs;

import com.samsung.appliance.com.devinterface.CommonEnum;

public class LogManagerUtil {

	public static String getLogMessage(EventTypeEnum eventType, CommonEnum.DeviceEnum deviceEnum, String type) {

		switch (eventType) {
			case HomeView:
			case Setting:
			case MultiControl:
			case SingleControl:
			case CustomerService:
			case HomeChatMultiControl:
			case HomeChatSingleControl:
				DeviceControlEnum deviceControlEnum = DeviceControlEnum.Unknown;
				try {
					// valueOf throws on a null or unmatched name; the catch keeps the Unknown
					// default, so a code is still returned.
					deviceControlEnum = DeviceControlEnum.valueOf(type);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return deviceControlEnum.getValue();
			case Error:
				switch (deviceEnum) {
					case Air_Conditioner:
						AcErrorEnum acErrorEnum = AcErrorEnum.parse(type);
						return acErrorEnum.getValue();
					default:
						return "000";
				}
		}
		return "000";
	}
}
