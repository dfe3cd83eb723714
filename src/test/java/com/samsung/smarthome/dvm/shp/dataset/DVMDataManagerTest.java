/*
 * Checks the state DVMDataManager builds from a gateway device list parsed from the JSON in
 * DEVICES. parseDevices refills the singleton before each test; the tests then look up units by
 * uuid and compare enums, error kinds and indoor types with the strings in the JSON. Round trips
 * are checked by prefixing an enum's toString with the gateway's prefix, so an enum whose toString
 * differs from the received text fails here.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMEHSModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMERVModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMError;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMIndoorType;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMModeEnum;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.device.DevicesJs;

/**
 * The gateway's device list turned into the indoor units' states. The strings DVMShpController
 * sends are built as prefix + toString(), so each parsed state must give back the received string.
 * (Sending itself goes through DeviceProviderJs and the network, not tested here.)
 */
@RunWith(RobolectricTestRunner.class)
public class DVMDataManagerTest {
	/**
	 * Five devices: a Wi-Fi kit with id 0 and no description, then units described as RAC, ERV,
	 * EHS and an unlisted type. Each unit carries one alarm code so every error path gets one
	 * case.
	 */
	private static final String DEVICES = "{\"Devices\":["
			+ "{\"id\":\"0\",\"uuid\":\"kit-1\",\"name\":\"WiFiKit\",\"resources\":[\"Operation\"],"
			+ "\"Operation\":{\"power\":\"On\"},\"Temperatures\":[{\"id\":\"0\",\"unit\":\"Celsius\",\"increment\":1.0}]},"
			+ "{\"id\":\"1\",\"uuid\":\"idu-1\",\"name\":\"Room\",\"description\":\"RAC\","
			+ "\"resources\":[\"Operation\",\"Mode\",\"Wind\"],\"Operation\":{\"power\":\"On\"},"
			+ "\"Mode\":{\"modes\":[\"Opmode_Cool\",\"Nano_Disable\",\"speedLevel_Disable\"]},"
			+ "\"Wind\":{\"direction\":\"Up_And_Low\",\"speedLevel\":2,\"supportedWindModes\":[\"1\",\"2\",\"Up_And_Low\"]},"
			+ "\"Alarms\":[{\"id\":\"0\",\"code\":\"628\"}]},"
			+ "{\"id\":\"2\",\"uuid\":\"erv-1\",\"name\":\"Hall\",\"description\":\"ERV\","
			+ "\"resources\":[\"Operation\",\"Mode\"],\"Operation\":{\"power\":\"On\",\"ventilationPower\":\"On\"},"
			+ "\"Mode\":{\"modes\":[\"Erv_Opmode_Bypass\"]},\"Alarms\":[{\"id\":\"0\",\"code\":\"defrost\"}]},"
			+ "{\"id\":\"3\",\"uuid\":\"ehs-1\",\"name\":\"Water\",\"description\":\"EHS\","
			+ "\"resources\":[\"Operation\",\"Mode\"],\"Operation\":{\"power\":\"On\",\"dhwPower\":\"Off\"},"
			+ "\"Mode\":{\"modes\":[\"Dhw_Opmode_Not_Supported\",\"Away_On\"],"
			+ "\"supportedModes\":[\"Opmode_Heat\",\"Dhw_Opmode_Eco\",\"CoolHeat_Thermostat\"]},"
			+ "\"Alarms\":[{\"id\":\"0\",\"code\":\"remoteControl\"}]},"
			+ "{\"id\":\"4\",\"uuid\":\"idu-4\",\"name\":\"Shop\",\"description\":\"SomeNewType\","
			+ "\"resources\":[\"Operation\"],\"Operation\":{\"power\":\"Off\"},\"Alarms\":[{\"id\":\"0\",\"code\":\"123\"}]}"
			+ "]}";

	/**
	 * The singleton is shared with every other test in the process; parsing again before each test
	 * replaces what they left.
	 */
	private DVMDataManager manager;

	@Before
	public void parseDevices() {
		manager = DVMDataManager.getInstance();
		// UtilForJson turns the JSON into the DevicesJs model the gateway client would receive.
		manager.parseDVMData(RuntimeEnvironment.getApplication(), (DevicesJs) UtilForJson.Json2Obj(DEVICES, DevicesJs.class));
	}

	@Test
	public void modesAndWindComeBackAsTheGatewayStrings() {
		// Five devices give four indoor units, because the kit is not counted.
		assertEquals(4, manager.getIndoorList().size());
		SmartHomeDVMData room = manager.getIndoorByUUId("idu-1");
		assertEquals(DVMModeEnum.Cool, room.getDVMModeEnum());
		assertEquals("Opmode_Cool", "Opmode_" + room.getDVMModeEnum());
		assertEquals("Nano_Disable", "Nano_" + room.getDVMNanoWindEnum());
		assertEquals(DVMEnums.DVMWindLevelStatusEnum.Disable, room.getDVMWindLevelStatusEnum());
		// The wind direction "Up_And_Low" maps to ud, and speedLevel 2 maps to High.
		assertEquals(DVMEnums.DVMWindDirectionEnum.ud, room.getDVMWindDirectionEnum());
		assertEquals(DVMEnums.WindLevelEnum.High, room.getWindLevelEnum());

		SmartHomeDVMData erv = manager.getIndoorByUUId("erv-1");
		assertEquals(DVMERVModeEnum.ByPass, erv.getDvmErvEnum());
		assertEquals("Erv_Opmode_Bypass", "Erv_Opmode_" + erv.getDvmErvEnum());

		SmartHomeDVMData ehs = manager.getIndoorByUUId("ehs-1");
		assertEquals(DVMEHSModeEnum.NotSupported, ehs.getDvmEHSEnum());
		// The enum is NotSupported but the gateway string is Not_Supported, so toString must give
		// the underscored form for the round trip to hold.
		assertEquals("Dhw_Opmode_Not_Supported", "Dhw_Opmode_" + ehs.getDvmEHSEnum());
		assertEquals("Away_On", "Away_" + ehs.getDVMEHSAwayModeEnum());
		// Mode lists keep the JSON order: Opmode_Heat is the first general mode and Dhw_Opmode_Eco
		// the first hot water mode in supportedModes.
		assertEquals(DVMModeEnum.Heat, ehs.getSupportedModeList().get(0));
		assertEquals(DVMEHSModeEnum.Eco, ehs.getSupportedModeListEHS().get(0));
		// CoolHeat_Thermostat in supportedModes turns the cool/heat thermostat on; no hot-water
		// thermostat entry is listed, so that one stays off.
		assertTrue(ehs.isCoolHeatThermoStatEnable());
		assertFalse(ehs.isDhwThermoStatEnable());

		// the settings screen and the usage log read the Wi-Fi kit's uuid through getUuid()
		assertEquals("kit-1", manager.getSmartHomeDVMWifikitData().getUuid());
	}

	@Test
	public void alarmCodesAndDescriptionsNameErrorsAndTypes() {
		// Each alarm code gives one error kind: "628", "defrost" and "remoteControl" have their
		// own kinds, while the unlisted "123" falls back to the generic ERROR.
		assertEquals(DVMError.NETWORK_ERROR, manager.getIndoorByUUId("idu-1").getDVMError());
		assertEquals(DVMError.DEFROST_ERROR, manager.getIndoorByUUId("erv-1").getDVMError());
		assertEquals(DVMError.REMOTE_LOCK, manager.getIndoorByUUId("ehs-1").getDVMError());
		assertEquals(DVMError.ERROR, manager.getIndoorByUUId("idu-4").getDVMError());

		assertEquals(DVMIndoorType.RAC, manager.getIndoorByUUId("idu-1").getIndoorType());
		assertEquals("ERV", manager.getIndoorByUUId("erv-1").getIndoorType().getValue());
		assertEquals(DVMIndoorType.EHS, manager.getIndoorByUUId("ehs-1").getIndoorType());
		// The unknown description "SomeNewType" is expected to fall back to FOUR_WAY.
		assertEquals(DVMIndoorType.FOUR_WAY, manager.getIndoorByUUId("idu-4").getIndoorType());
		// Only one of the four units is an ERV, so the list is not all ERV.
		assertFalse(manager.isAllERV());
	}
}
