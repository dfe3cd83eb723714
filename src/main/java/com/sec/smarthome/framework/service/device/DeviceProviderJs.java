/*
 * Exposes device requests as one provider that forwards each call to a DeviceCommunicatorJs and
 * turns the parsed replies into typed messages. The constructor hands the superclass the Context
 * and receive Handler, then builds the communicator with this provider as its
 * DataReceivedParseListener. Every request method returns void and only delegates, so callers get
 * results later through the two parse callbacks rather than from a return value. Those callbacks
 * pass known reply types through to the inherited sendMessage, map any unknown type to 99001, and
 * report parse failure as 99000.
 */
package com.sec.smarthome.framework.service.device;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.avsource.AVSourceJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationJs;
import com.sec.smarthome.framework.protocol.configuration.NetworkJs;
import com.sec.smarthome.framework.protocol.configuration.RemoteJs;
import com.sec.smarthome.framework.protocol.configuration.WiFiJs;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.configuration.function.TimeJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.AudioJs;
import com.sec.smarthome.framework.protocol.device.function.CameraJs;
import com.sec.smarthome.framework.protocol.device.function.CaptureJs;
import com.sec.smarthome.framework.protocol.device.function.CapturesJs;
import com.sec.smarthome.framework.protocol.device.function.ConsumableJs;
import com.sec.smarthome.framework.protocol.device.function.ConsumablesJs;
import com.sec.smarthome.framework.protocol.device.function.CustomRecipeJs;
import com.sec.smarthome.framework.protocol.device.function.CustomRecipesJs;
import com.sec.smarthome.framework.protocol.device.function.DRLCJs;
import com.sec.smarthome.framework.protocol.device.function.DefrostReservationJs;
import com.sec.smarthome.framework.protocol.device.function.DefrostReservationsJs;
import com.sec.smarthome.framework.protocol.device.function.DetectionJs;
import com.sec.smarthome.framework.protocol.device.function.DiagnosisJs;
import com.sec.smarthome.framework.protocol.device.function.DoorJs;
import com.sec.smarthome.framework.protocol.device.function.EnergyConsumptionJs;
import com.sec.smarthome.framework.protocol.device.function.FridgeJs;
import com.sec.smarthome.framework.protocol.device.function.HumidityJs;
import com.sec.smarthome.framework.protocol.device.function.LevelJs;
import com.sec.smarthome.framework.protocol.device.function.LightJs;
import com.sec.smarthome.framework.protocol.device.function.MapJs;
import com.sec.smarthome.framework.protocol.device.function.MessageJs;
import com.sec.smarthome.framework.protocol.device.function.MessagesJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.MovementJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.OvenJs;
import com.sec.smarthome.framework.protocol.device.function.SensorJs;
import com.sec.smarthome.framework.protocol.device.function.SensorsJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.VersionJs;
import com.sec.smarthome.framework.protocol.device.function.VersionsJs;
import com.sec.smarthome.framework.protocol.device.function.WasherJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class DeviceProviderJs extends ProviderBase implements DataReceivedParseListener {
	
	/**
	 * Every forwarding method below dereferences this field without a null check, so it must hold
	 * a communicator from construction onward; being protected, a subclass that reassigns it takes
	 * over where every request goes.
	 */
	protected DeviceCommunicatorJs commJs = null;
	/**
	 * Has no literal initializer and is assigned only by the static block below, once, when the
	 * class loads.
	 */
	private static String TAG;

	static {
		// TAG is stored XOR-masked and rebuilt here
		int[] codes = { -88, -5119, -45, -23197, 2606, -73, -11685, 2878, -3, -28153, -70, -11439, -23, -4, -29116, -99 };
		// The loop bound is masks.length while codes is indexed, so codes must be at least as long
		// as masks; chars is sized from codes, so any extra codes entries would pass through
		// unmasked. Both arrays hold 16 entries here.
		int[] masks = { -20, -5020, -91, -23286, 2637, -46, -11765, 2892, -110, -28047, -45, -11467, -116, -114, -29170, -18 };
		for (int i = 0; i < masks.length; i++) {
			// XOR overwrites codes in place, so after this loop codes holds the final character
			// values and the original masked values are gone.
			codes[i] = masks[i] ^ codes[i];
		}
		char[] chars = new char[codes.length];
		for (int i = 0; i < chars.length; i++) {
			// The narrowing cast keeps only the low 16 bits of each int, which is the range a Java
			// char can hold.
			chars[i] = (char) codes[i];
		}
		// intern() returns the canonical String instance for this content, so TAG compares equal
		// by reference to any identical interned string.
		TAG = new StringBuilder().append(chars).toString().intern();
	}
	
	/**
	 * The superclass receives the Handler before the communicator exists, and the communicator is
	 * built last because it is given this object as its listener.
	 */
	public DeviceProviderJs(Context context, Handler recvHandler) {
		super(context, recvHandler);
		// Passing this registers the provider as the communicator's DataReceivedParseListener,
		// which is the path back into the two callbacks below.
		commJs = new DeviceCommunicatorJs(context, this);
	}
	
	@Override
	public void OnFailDataReceivedParse() {
		// The callback carries no type or data, so this message tells the receiver only that some
		// reply failed to parse, not which request it belonged to.
		sendEmptyMessage(99000); // just send message - parsing exception
	}
	
	@Override
	public void OnSuccessDataReceivedParse(int type, Object data) {
		// what starts as the incoming type and is changed only in the default branch, so listed
		// types reach the receiver unchanged.
		int what = type;
		// known message types pass through, any other type is reported as 99001
		switch (type) {
			// Every listed case falls through to the single break. For example type 11000 keeps
			// what at 11000, while 11005 is not listed and falls to default. The list has gaps,
			// such as 11011, 11012, 11016 and 11094 through 11099, and any of those values is
			// remapped.
			case 11000:
			case 11001:
			case 11002:
			case 11003:
			case 11004:
			case 11006:
			case 11007:
			case 11008:
			case 11009:
			case 11010:
			case 11013:
			case 11014:
			case 11015:
			case 11017:
			case 11018:
			case 11019:
			case 11020:
			case 11021:
			case 11022:
			case 11023:
			case 11024:
			case 11025:
			case 11026:
			case 11027:
			case 11028:
			case 11029:
			case 11030:
			case 11031:
			case 11032:
			case 11033:
			case 11036:
			case 11037:
			case 11038:
			case 11042:
			case 11043:
			case 11044:
			case 11045:
			case 11046:
			case 11047:
			case 11049:
			case 11050:
			case 11051:
			case 11052:
			case 11053:
			case 11054:
			case 11056:
			case 11057:
			case 11058:
			case 11059:
			case 11060:
			case 11061:
			case 11062:
			case 11063:
			case 11064:
			case 11065:
			case 11066:
			case 11067:
			case 11068:
			case 11069:
			case 11070:
			case 11071:
			case 11072:
			case 11073:
			case 11074:
			case 11075:
			case 11076:
			case 11077:
			case 11078:
			case 11079:
			case 11080:
			case 11081:
			case 11082:
			case 11083:
			case 11084:
			case 11086:
			case 11087:
			case 11088:
			case 11089:
			case 11090:
			case 11091:
			case 11092:
			case 11093:
			case 11100:
			case 11101:
			case 11111:
			case 11112:
			case 11113:
			case 11121:
			case 11122:
			case 11123:
			case 11124:
			case 11125:
			case 11126:
			case 11128:
			case 11129:
			case 11131:
			case 11136:
			case 11138:
			case 11140:
			case 11141:
			case 11142:
			case 11143:
			case 11150:
			case 11151:
			case 11152:
			case 11153:
				break;
			default:
				// The original type is replaced, so the receiver sees only 99001 and cannot
				// recover which unlisted type arrived; a new reply type must be added to the case
				// list to reach the receiver under its own number.
				what = 99001;
				break;
		}
		// data is forwarded as received in both branches, so even a 99001 message still carries
		// the parsed payload.
		sendMessage(what, data);
	}
		
	/**
	 * Returns as soon as the communicator has the call; the device list arrives later as a message
	 * through the success callback.
	 */
	public void getDevices() {
		commJs.getDevices();
	}

	/**
	 * Makes the same communicator call as getDevices, so the two methods produce the same request
	 * and the same reply type.
	 */
	@Deprecated
	public void getDeviceList() {
		commJs.getDevices();
	}

	/**
	 * Takes a single id and forwards it unchanged; no validation of deviceId happens in this
	 * class, so null or empty values reach the communicator as given.
	 */
	public void getDevicesById(String deviceId) {
		commJs.getDevicesById(deviceId);
	}

	public void postDevices(DevicesJs deviceList) {
		commJs.postDevices(deviceList);
	}

	public void deleteDevicesById(String deviceId) {
		commJs.deleteDevicesById(deviceId);
	}

	public void putDeviceById(String deviceId, DeviceJs device) {
		commJs.putDeviceById(deviceId, device);
	}

	public void getDeviceConfigurationNetworkById(String deviceId, String networkId) {
		commJs.getDeviceConfigurationNetworkById(deviceId, networkId);
	}

	public void getDeviceConfigurationNetworksById(String deviceId) {
		commJs.getDeviceConfigurationNetworksById(deviceId);
	}

	public void getDeviceConfigurationNetworkWifiById(String deviceId, String networkId) {
		commJs.getDeviceConfigurationNetworkWifiById(deviceId, networkId);
	}
	
	/**
	 * The three-argument form targets one access point by id, while the overload below omits
	 * accesspointId; both forward to the same-named communicator method.
	 */
	public void getDeviceConfigurationNetworkWifiAccesspointsById(String deviceId, String networkId, String accesspointId) {
		commJs.getDeviceConfigurationNetworkWifiAccesspointsById(deviceId, networkId, accesspointId);
	}
	
	public void getDeviceConfigurationNetworkWifiAccesspointsById(String deviceId, String networkId) {
		commJs.getDeviceConfigurationNetworkWifiAccesspointsById(deviceId, networkId);
	}

	/**
	 * Forwards to postDevicetokenRequest, whose name differs in case from this method, and takes
	 * no device id, unlike getDeviceToken further down.
	 */
	public void postDeviceTokenRequest() {
		commJs.postDevicetokenRequest();
	}

	/**
	 * Pairs with postDeviceTokenRequest and likewise takes no arguments; it forwards to
	 * postDevicetokenCancel.
	 */
	public void postDeviceTokenCancel() {
		commJs.postDevicetokenCancel();
	}

	public void putDeviceConfigurationById(String deviceId, ConfigurationJs configuration) {
		commJs.putDeviceConfigurationById(deviceId, configuration);
	}

	public void putDeviceConfigurationNetworkById(String deviceId, String networkId, NetworkJs network) {
		commJs.putDeviceConfigurationNetworkById(deviceId, networkId, network);
	}

	public void putDeviceConfigurationNetworkWifiById(String deviceId, String networkId, WiFiJs wifi) {
		commJs.putDeviceConfigurationNetworkWifiById(deviceId, networkId, wifi);
	}

	public void putDeviceConfigurationRemoteById(String deviceId, RemoteJs remoteJs) {
		commJs.putDeviceConfigurationRemoteById(deviceId, remoteJs);
	}

	public void putDeviceConfigurationTimeById(String deviceId, TimeJs timeJs) {
		commJs.putDeviceConfigurationTimeById(deviceId, timeJs);
	}

	public void getDeviceInformationById(String deviceId) {
		commJs.getDeviceInformationById(deviceId);
	}

	public void getDeviceInformationVersions(String deviceId) {
		commJs.getDeviceInformationVersions(deviceId);
	}

	public void getDeviceInformationVersionsById(String deviceId, String versionsId) {
		commJs.getDeviceInformationVersionsById(deviceId, versionsId);
	}

	public void putDeviceInformationVersions(String deviceId, VersionsJs versions) {
		commJs.putDeviceInformationVersions(deviceId, versions);
	}

	public void putDeviceInformationVersionsById(String deviceId, String versionsId, VersionJs version) {
		commJs.putDeviceInformationVersionsById(deviceId, versionsId, version);
	}

	public void getDeviceOperationById(String deviceId) {
		commJs.getDeviceOperationById(deviceId);
	}

	public void putDeviceOperationById(String deviceId, OperationJs opertationJs) {
		commJs.putDeviceOperationById(deviceId, opertationJs);
	}

	public void getDeviceSensors(String deviceId) {
		commJs.getDeviceSensors(deviceId);
	}

	public void getDeviceSensorsById(String deviceId, String sensorId) {
		commJs.getDeviceSensorsById(deviceId, sensorId);
	}

	public void putDeviceSensors(String deviceId, SensorsJs sensorsJs) {
		commJs.putDeviceSensors(deviceId, sensorsJs);
	}

	public void putDeviceSensorsById(String deviceId, String sensorId, SensorJs sensorJs) {
		commJs.putDeviceSensorsById(deviceId, sensorId, sensorJs);
	}

	/**
	 * This overload sends only the device id; the overload below adds temperatureId and forwards
	 * to the two-argument communicator method.
	 */
	public void getDeviceTemperaturesById(String deviceId) {
		commJs.getDeviceTemperaturesById(deviceId);
	}

	public void getDeviceTemperaturesById(String deviceId, String temperatureId) {
		commJs.getDeviceTemperaturesById(deviceId, temperatureId);
	}

	public void putDeviceTemperaturesById(String deviceId, String temperatureId, TemperatureJs temperature) {
		commJs.putDeviceTemperaturesById(deviceId, temperatureId, temperature);
	}

	public void getDeviceDoorsById(String deviceId, String doorId) {
		commJs.getDeviceDoorsById(deviceId, doorId);
	}

	public void getDeviceDoorsById(String deviceId) {
		commJs.getDeviceDoorsById(deviceId);
	}

	public void putDeviceDoorsById(String deviceId, String doorId, DoorJs door) {
		commJs.putDeviceDoorsById(deviceId, doorId, door);
	}

	public void getDeviceDiagnosisById(String deviceId) {
		commJs.getDeviceDiagnosisById(deviceId);
	}

	public void putDeviceDiagnosisById(String deviceId, DiagnosisJs diagnosis) {
		commJs.putDeviceDiagnosisById(deviceId, diagnosis);
	}

	public void getDeviceHumidityById(String deviceId) {
		commJs.getDeviceHumidityById(deviceId);
	}

	public void putDeviceHumidityById(String deviceId, HumidityJs humidity) {
		commJs.putDeviceHumidityById(deviceId, humidity);
	}

	public void getDeviceMessagesById(String deviceId, String messagesId) {
		commJs.getDeviceMessagesById(deviceId, messagesId);
	}

	public void getDeviceMessagesById(String deviceId) {
		commJs.getDeviceMessagesById(deviceId);
	}

	/**
	 * Overloaded by body type: this form posts a single MessageJs, the next posts a MessagesJs
	 * collection, and the three-argument form further down adds a message id. Java picks the
	 * overload from the static argument type.
	 */
	public void postDeviceMessagesById(String deviceId, MessageJs message) {
		commJs.postDeviceMessagesById(deviceId, message);
	}

	public void postDeviceMessagesById(String deviceId, MessagesJs messages) {
		commJs.postDeviceMessagesById(deviceId, messages);
	}

	public void getDeviceMessageIDsById(String deviceId, String messageId) {
		commJs.getDeviceMessageIDsById(deviceId, messageId);
	}

	public void putDeviceMessagesById(String deviceId, MessageJs message) {
		commJs.putDeviceMessagesById(deviceId, message);
	}

	/**
	 * With messageId this deletes one message; the one-argument overload below forwards without an
	 * id, leaving its scope to the communicator.
	 */
	public void deleteDeviceMessagesById(String deviceId, String messageId) {
		commJs.deleteDeviceMessagesById(deviceId, messageId);
	}

	public void deleteDeviceMessagesById(String deviceId) {
		commJs.deleteDeviceMessagesById(deviceId);
	}

	/**
	 * Unlike the two-argument putDeviceMessagesById above, this form passes messageId separately
	 * from the MessageJs body.
	 */
	public void putDeviceMessagesById(String deviceId, String messageId, MessageJs message) {
		commJs.putDeviceMessagesById(deviceId, messageId, message);
	}

	public void postDeviceMessagesById(String deviceId, String messageId, MessageJs messageJs) {
		commJs.postDeviceMessagesById(deviceId, messageId, messageJs);
	}

	public void getDeviceLevelById(String deviceId) {
		commJs.getDeviceLevelById(deviceId);
	}

	public void putDeviceLevelById(String deviceId, LevelJs level) {
		commJs.putDeviceLevelById(deviceId, level);
	}

	public void getDeviceLightById(String deviceId) {
		commJs.getDeviceLightById(deviceId);
	}

	public void putDeviceLightById(String deviceId, LightJs light) {
		commJs.putDeviceLightById(deviceId, light);
	}

	public void getDeviceMovementById(String deviceId) {
		commJs.getDeviceMovementById(deviceId);
	}

	public void getDeviceMovementHistoryById(String deviceId) {
		commJs.getDeviceMovementHistoryById(deviceId);
	}

	public void getDeviceMovementMapById(String deviceId) {
		commJs.getDeviceMovementMapById(deviceId);
	}

	public void putDeviceMovementById(String deviceId, MovementJs movement) {
		commJs.putDeviceMovementById(deviceId, movement);
	}

	public void putDeviceMovementMapById(String deviceId, MapJs map) {
		commJs.putDeviceMovementMapById(deviceId, map);
	}

	/**
	 * Unlike the other delete methods, this one sends a MapJs body along with the device id.
	 */
	public void deleteDeviceMovementMapById(String deviceId, MapJs map) {
		commJs.deleteDeviceMovementMapById(deviceId, map);
	}

	/**
	 * Forwards to the communicator's getDeviceMode, whose name lacks the ById suffix; renaming
	 * either side requires updating this call.
	 */
	public void getDeviceModeById(String deviceId) {
		commJs.getDeviceMode(deviceId);
	}

	public void putDeviceModeById(String deviceId, ModeJs mode) {
		commJs.putDeviceModeById(deviceId, mode);
	}

	/**
	 * Takes a device id, while the token request and cancel methods above take none; it forwards
	 * to getDevicetoken.
	 */
	public void getDeviceToken(String deviceId) {
		commJs.getDevicetoken(deviceId);
	}

	public void getDeviceDetectionById(String deviceId) {
		commJs.getDeviceDetectionById(deviceId);
	}

	public void putDeviceDetectionById(String deviceId, DetectionJs detectionJs) {
		commJs.putDeviceDetectionById(deviceId, detectionJs);

	}

	public void getDeviceDrlc(String deviceId) {
		commJs.getDeviceDrlc(deviceId);
		
	}

	public void putDeviceDrlc(String deviceId, DRLCJs drlc ) {
		commJs.putDeviceDrlc(deviceId, drlc);
		
	}

	public void getDeviceOvenById(String deviceId) {
		commJs.getDeviceOvenById(deviceId);
	}

	public void putDeviceOvenById(String deviceId, OvenJs ovenJs) {
		commJs.putDeviceOvenById(deviceId, ovenJs);
	}

	public void getDeviceFridgeDefrostreservation(String deviceId) {
		commJs.getDeviceFridgeDefrostreservation(deviceId);
	}

	/**
	 * put sends a DefrostReservationsJs collection, whereas post below sends one
	 * DefrostReservationJs; the ById variants further down target a single reservation by
	 * reservationId.
	 */
	public void putDeviceFridgeDefrostreservation(String deviceId, DefrostReservationsJs fridgeJs) {
		commJs.putDeviceFridgeDefrostreservation(deviceId, fridgeJs);
	}
	
	public void postDeviceFridgeDefrostreservation(String deviceId, DefrostReservationJs fridgeJs) {
		commJs.postDeviceFridgeDefrostreservation(deviceId, fridgeJs);
	}
	
	public void getDeviceFridgeDefrostreservationById(String deviceId, String reservationId) {
		commJs.getDeviceFridgeDefrostreservationById(deviceId, reservationId);
	}
	
	public void deleteDeviceFridgeDefrostreservationById(String deviceId, String reservationId) {
		commJs.deleteDeviceFridgeDefrostreservationById(deviceId, reservationId);
	}
	
	/**
	 * Both the reservation id and the body are passed, so the id in the path and any id inside
	 * fridgeJs are sent independently.
	 */
	public void putDeviceFridgeDefrostreservationById(String deviceId,String reservationId, DefrostReservationJs fridgeJs) {
		commJs.putDeviceFridgeDefrostreservationById(deviceId, reservationId, fridgeJs);
	}
	
	public void getDeviceFridgeById(String deviceId) {
		commJs.getDeviceFridgeById(deviceId);
	}
	
	public void putDeviceFridgeById(String deviceId, FridgeJs fridgeJs) {
		commJs.putDeviceFridgeById(deviceId, fridgeJs);
	}
	
	public void getDeviceWindById(String deviceId) {
		commJs.getDeviceWindById(deviceId);
	}
	
	public void putDeviceWindById(String deviceId,WindJs windJs) {
		commJs.putDeviceWindById(deviceId,windJs);
	}
	
	public void getDeviceWasherById(String deviceId) {
		commJs.getDeviceWasherById(deviceId);
	}
	
	public void putDeviceWasherById(String deviceId, WasherJs washerJs) {
		commJs.putDeviceWasherById(deviceId,washerJs);
	}
	
	public void getDeviceEnergyconsumptionById(String deviceId) {
		commJs.getDeviceEnergyconsumptionById(deviceId);
	}
	
	public void putDeviceEnergyconsumptionById(String deviceId, EnergyConsumptionJs energyconsumptionJs) {
		commJs.putDeviceEnergyconsumptionById(deviceId,energyconsumptionJs);
	}
	
	/**
	 * This overload omits powerelementId; the next adds it, and both forward to the same-named
	 * communicator method.
	 */
	public void getDeviceEnergyconsumptionPowerElementsById(String deviceId) {
		commJs.getDeviceEnergyconsumptionPowerElementsById(deviceId);
	}
	
	public void getDeviceEnergyconsumptionPowerElementsById(String deviceId, String powerelementId) {
		commJs.getDeviceEnergyconsumptionPowerElementsById(deviceId,powerelementId);
	}
	
	public void getDeviceConsumables(String deviceId) {
		commJs.getDeviceConsumables(deviceId);
	}
	
	public void getDeviceConsumablesById(String deviceId,String consumablesId) {
		commJs.getDeviceConsumablesById(deviceId,consumablesId);
	}
	
	/**
	 * Sends the whole ConsumablesJs set, while putDeviceConsumablesById below sends one
	 * ConsumableJs under a given consumablesId.
	 */
	public void putDeviceConsumables(String deviceId, ConsumablesJs consumablesJs) {
		commJs.putDeviceConsumables(deviceId, consumablesJs);
	}
	
	public void putDeviceConsumablesById(String deviceId,String consumablesId,ConsumableJs cunsumablesJs) {
		commJs.putDeviceConsumablesById(deviceId,consumablesId,cunsumablesJs);
	}
	
	/**
	 * Still forwards to the communicator like the other methods; the annotation marks it for
	 * callers without changing what it sends.
	 */
	@Deprecated
	public void getPhone(String deviceId) {
		commJs.getPhone(deviceId);
	}
	
	@Deprecated
	public void putPhone(String deviceId,PhoneJs phoneJs) {
		commJs.putPhone(deviceId, phoneJs);
	}
	
	@Deprecated
	public void postPhone(String deviceId,PhoneJs phoneJs) {
		commJs.postPhone(deviceId, phoneJs);
	}

	public void getDeviceCustomRecipes(String deviceId) {
		commJs.getDeviceCustomRecipes(deviceId);
	}

	/**
	 * post sends one CustomRecipeJs, while put below sends a CustomRecipesJs collection and
	 * putDeviceCustomRecipesById targets one recipe by recipeId.
	 */
	public void postDeviceCustomRecipes(String deviceId, CustomRecipeJs customRecipeJs) {
		commJs.postDeviceCustomRecipes(deviceId, customRecipeJs);
	}

	public void putDeviceCustomRecipes(String deviceId, CustomRecipesJs customRecipesJs) {
		commJs.putDeviceCustomRecipes(deviceId, customRecipesJs);
	}
	
	public void putDeviceCustomRecipesById(String deviceId, String recipeId, CustomRecipeJs customRecipeJs) {
		commJs.putDeviceCustomRecipesById(deviceId, recipeId, customRecipeJs);
	}
	
	public void deleteDeviceCustomRecipesById(String deviceId, String recipeId) {
		commJs.deleteDeviceCustomRecipesById(deviceId, recipeId);
	}
	
	public void getDeviceCustomRecipesById(String deviceId, String recipeId) {
		commJs.getDeviceCustomRecipesById(deviceId, recipeId);
	}
	
	/**
	 * The final modifier only stops reassignment of the parameter inside this method; the value is
	 * forwarded as is.
	 */
	public void getDeviceAlarmsById(final String deviceId) {
		commJs.getDeviceAlarmsById(deviceId);
	}

	public void getDeviceAlarmsById(final String deviceId, final String alarmId) {
		commJs.getDeviceAlarmsById(deviceId, alarmId);
	}

	/**
	 * Forwards to getDeviceAudioByid, spelled with a lowercase final d on the communicator side,
	 * as is putDeviceAudioByid below.
	 */
	public void getDeviceAudioById(String deviceId) {
		commJs.getDeviceAudioByid(deviceId);
	}

	public void putDeviceAudioById(String deviceId, AudioJs audio) {
		commJs.putDeviceAudioByid(deviceId, audio);
	}

	public void getDeviceConfigurationById(String deviceId) {
		commJs.getDeviceConfigurationById(deviceId);
	}
	
	public void getDeviceConfigurationRemoteById(String deviceId) {
		commJs.getDeviceConfigurationRemoteById(deviceId);
	}
	
	public void getDeviceConfigurationTimeById(String deviceId) {
		commJs.getDeviceConfigurationTimeById(deviceId);
	}
	
	/**
	 * The one-argument form forwards to getDeviceAVSourcesId, while the overload with avtype
	 * forwards to getDeviceAVSourcesById.
	 */
	public void getDeviceAVSourcesById(String deviceId) {
		commJs.getDeviceAVSourcesId(deviceId);
	}
	
	public void getDeviceAVSourcesById(String deviceId, String avtype) {
		commJs.getDeviceAVSourcesById(deviceId, avtype);
	}
	
	/**
	 * The id parameter is passed through in the middle position, between deviceId and the
	 * AVSourceJs body.
	 */
	public void putDeviceAVSourcesById(String deviceId,String id,AVSourceJs avsource) {
		commJs.putDeviceAVSourcesById(deviceId, id, avsource);
	}
	
	/**
	 * Forwards to the singular getDeviceCaptureById, while the overload with captureId uses the
	 * plural getDeviceCapturesById.
	 */
	public void getDeviceCapturesById(String deviceId) {
		commJs.getDeviceCaptureById(deviceId);
	}
	
	public void getDeviceCapturesById(String deviceId, String captureId) {
		commJs.getDeviceCapturesById(deviceId, captureId);
	}
	
	/**
	 * Overloaded by body type: a CapturesJs collection goes without a capture id, a single
	 * CaptureJs goes with captureId in the next overload.
	 */
	public void putDeviceCapturesById(String deviceId, CapturesJs capturesJs) {
		commJs.putDeviceCapturesById(deviceId, capturesJs);
	}
	
	public void putDeviceCapturesById(String deviceId, String captureId, CaptureJs capturesJs) {
		commJs.putDeviceCapturesById(deviceId, captureId, capturesJs);
	}

	public void postDeviceCapturesById(String deviceId, CaptureJs captureJs) {
		commJs.postDeviceCapturesById(deviceId, captureJs);
	}
	
	public void deleteDeviceCapturesById(String deviceId) {
		commJs.deleteDeviceCapturesById(deviceId);
	}

	/**
	 * Forwards to the singular deleteDeviceCaptureById, whereas the one-argument overload above
	 * uses the plural deleteDeviceCapturesById.
	 */
	public void deleteDeviceCapturesById(String deviceId, String captureId) {
		commJs.deleteDeviceCaptureById(deviceId, captureId);
	}

	/**
	 * Like every request here, it returns immediately; the camera state arrives later through the
	 * success callback, under its own type only if that type is in the case list.
	 */
	public void getDeviceCameraById(String deviceId) {
		commJs.getDeviceCameraById(deviceId);
	}
	
	public void putDeviceCameraById(String deviceId, CameraJs cameraJs) {
		commJs.putDeviceCameraById(deviceId, cameraJs);
	}
	
}
