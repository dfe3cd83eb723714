/*
 * Turns JSON replies into typed protocol objects and issues read, write, create and delete calls
 * for device resources under "/devices/{deviceId}/…", plus a few calls outside that tree
 * ("/notifications", "/devicetoken"). Each request method builds a path, optionally takes a body
 * object, and passes both with a numeric request id to the inherited get, put, post or delete. The
 * marshalling switch takes such an id and a JSON string and picks the class to parse into. For
 * example, getDevices sends id 11000, and case 11000 parses into DevicesJs. Many write ids have no
 * marshalling case, so JSON paired with them yields null.
 */
package com.sec.smarthome.framework.service.device;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.avsource.AVSourceJs;
import com.sec.smarthome.framework.protocol.avsource.AVSourcesJs;
import com.sec.smarthome.framework.protocol.configuration.AccessPointJs;
import com.sec.smarthome.framework.protocol.configuration.AccessPointsJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationJs;
import com.sec.smarthome.framework.protocol.configuration.NetworkJs;
import com.sec.smarthome.framework.protocol.configuration.NetworksJs;
import com.sec.smarthome.framework.protocol.configuration.RemoteJs;
import com.sec.smarthome.framework.protocol.configuration.WiFiJs;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.configuration.function.TimeJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DeviceTokenJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmsJs;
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
import com.sec.smarthome.framework.protocol.device.function.DoorsJs;
import com.sec.smarthome.framework.protocol.device.function.EnergyConsumptionJs;
import com.sec.smarthome.framework.protocol.device.function.FridgeJs;
import com.sec.smarthome.framework.protocol.device.function.HistoryJs;
import com.sec.smarthome.framework.protocol.device.function.HumidityJs;
import com.sec.smarthome.framework.protocol.device.function.InformationJs;
import com.sec.smarthome.framework.protocol.device.function.LevelJs;
import com.sec.smarthome.framework.protocol.device.function.LightJs;
import com.sec.smarthome.framework.protocol.device.function.MapJs;
import com.sec.smarthome.framework.protocol.device.function.MessageIDsJs;
import com.sec.smarthome.framework.protocol.device.function.MessageJs;
import com.sec.smarthome.framework.protocol.device.function.MessagesJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.MovementJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.OvenJs;
import com.sec.smarthome.framework.protocol.device.function.PowerElementJs;
import com.sec.smarthome.framework.protocol.device.function.PowerElementsJs;
import com.sec.smarthome.framework.protocol.device.function.SensorJs;
import com.sec.smarthome.framework.protocol.device.function.SensorsJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.TemperaturesJs;
import com.sec.smarthome.framework.protocol.device.function.VersionJs;
import com.sec.smarthome.framework.protocol.device.function.VersionsJs;
import com.sec.smarthome.framework.protocol.device.function.WasherJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.non_standard.ModeNSJs;

/**
 * Declares no state of its own beyond the log tag. Every request method wraps its single inherited
 * call in a catch-all, so any exception is logged through Logger.e and the caller gets no signal
 * of failure.
 */
public class DeviceCommunicatorJs extends CommunicatorBaseJs {

	/**
	 * Passed as the first argument to every Logger.e call in this class; the second argument is a
	 * per-call label.
	 */
	private static final String 	TAG = "DeviceCommunicatorJs";

	/**
	 * Hands the context and parse listener unchanged to CommunicatorBaseJs; nothing else is
	 * initialised here.
	 */
	public DeviceCommunicatorJs(
			Context context,
			DataReceivedParseListener dataReceivedParseListener) {
		super(
				context,
				dataReceivedParseListener);
	}

	/**
	 * Gets its result by looking up requestId in one switch and handing json to
	 * UtilForJson.Json2Obj with the matching class. It returns null in two cases: the id has no
	 * case, or parsing throws. For example, 11008 yields a DeviceJs, while 11067 (the id
	 * postDevices sends) falls out of the switch and returns null.
	 */
	@Override
	public Object marshalling(
			int requestId,
			String json) {
		try {
			// Cases are grouped under resource banners rather than in numeric order, so search the
			// whole switch before adding an id; Java rejects a duplicate case label at compile
			// time.
			switch (requestId) {
			// 11000 is the id getDevices sends for the device collection.
			case 11000 :
				return UtilForJson.Json2Obj(
						json,
						DevicesJs.class);

			// 11008 comes from getDevicesById and parses one device rather than the collection.
			case 11008 :
				return UtilForJson.Json2Obj(
						json,
						DeviceJs.class);

////////////////////////////// Information ////////////////////////////////////
			case 11009 :
				// 11009 is sent by getDeviceInformationById.
				return UtilForJson.Json2Obj(
						json,
						InformationJs.class);

			case 11010 :
				// 11010 pairs with getDeviceInformationVersions and parses the whole versions
				// list; a single version uses 11068 below.
				return UtilForJson.Json2Obj(
						json,
						VersionsJs.class);

////////////////////////////// Configuration ////////////////////////////////////
			case 11013 :
				// 11013 is the id of getDeviceConfigurationById.
				return UtilForJson.Json2Obj(
						json,
						ConfigurationJs.class);

			case 11014 :
				// The networks collection (11014) and a single network (11070) parse into
				// different classes.
				return UtilForJson.Json2Obj(
						json,
						NetworksJs.class);

			case 11017 :
				return UtilForJson.Json2Obj(
						json,
						TimeJs.class);

			case 11034 :
				return UtilForJson.Json2Obj(
						json,
						PhoneJs.class);

			case 11085 :
				return UtilForJson.Json2Obj(
						json,
						RemoteJs.class);

			// Although listed among configuration cases, 11068 is sent by
			// getDeviceInformationVersionsById and parses one VersionJs.
			case 11068 : 
				return UtilForJson.Json2Obj(
						json,
						VersionJs.class);
					
			case 11070 :
				return UtilForJson.Json2Obj(
						json,
						NetworkJs.class);

			case 11071 :
				return UtilForJson.Json2Obj(
						json,
						WiFiJs.class);

			case 11073 :
				// 11073 is the access point list, and 11074 is one access point addressed by
				// accesspointId.
				return UtilForJson.Json2Obj(
						json,
						AccessPointsJs.class);

			case 11074 :
				return UtilForJson.Json2Obj(
						json,
						AccessPointJs.class);

///////////////////////////// Alarm                      ////////////////////////////////////
			case 11079 :
				// 11079 and 11080 come from the one- and two-argument getDeviceAlarmsById
				// overloads.
				return UtilForJson.Json2Obj(
						json,
						AlarmsJs.class);

			case 11080 :
				return UtilForJson.Json2Obj(
						json,
						AlarmJs.class);

////////////////////////////// Audio                    ////////////////////////////////////
			case 11032 :
				return UtilForJson.Json2Obj(
						json,
						AudioJs.class);

///////////////////////////// Detection                      ////////////////////////////////////
			case 11022 :
				// Only the read id 11022 has a case here; the detection write id 11023 does not.
				return UtilForJson.Json2Obj(json, DetectionJs.class);

////////////////////////////// Diagnosis ////////////////////////////////////
			case 11039 :
				return UtilForJson.Json2Obj(json, DiagnosisJs.class);

////////////////////////////// Camera ////////////////////////////////////
			case 11046 :
				return UtilForJson.Json2Obj(json, CameraJs.class);

			case 11026 :
				// 11026 is sent by getDeviceCaptureById, which reads the whole captures collection
				// despite its singular name.
				return UtilForJson.Json2Obj(json, CapturesJs.class);

			case 11027 :
			case 11030 :
				// 11027 (read of one capture) and 11030 (postDeviceCapturesById) both fall through
				// to CaptureJs, so the reply to creating a capture and a single-capture read share
				// one type.
				return UtilForJson.Json2Obj(json, CaptureJs.class);

////////////////////////////// Movement ////////////////////////////////////
			case 11083 :
				return UtilForJson.Json2Obj(json, MovementJs.class);

			case 11086 :
				return UtilForJson.Json2Obj(json, MapJs.class);

			case 11088 :
				// 11088 comes from getDeviceMovementHistoryById.
				return UtilForJson.Json2Obj(json, HistoryJs.class);

////////////////////////////// Energyconsumption ////////////////////////////////////
			case 11075 :
				return UtilForJson.Json2Obj(json, EnergyConsumptionJs.class);

			case 11077 :
				return UtilForJson.Json2Obj(json, PowerElementsJs.class);

			case 11078 :
				return UtilForJson.Json2Obj(json, PowerElementJs.class);

////////////////////////////// Avsources ////////////////////////////////////
			case 11024 :
				// 11024 is sent both by getDeviceAVSources and by getDeviceAVSourcesId, so both
				// land here.
				return UtilForJson.Json2Obj(json, AVSourcesJs.class);

			case 11025 :
				return UtilForJson.Json2Obj(json, AVSourceJs.class);

////////////////////////////// Oven ////////////////////////////////////
			case 11044 :
				return UtilForJson.Json2Obj(json, OvenJs.class);

////////////////////////////// Messages ////////////////////////////////////
			case 11036 :
				return UtilForJson.Json2Obj(json, MessagesJs.class);

			case 11053 :
				return UtilForJson.Json2Obj(json, MessageJs.class);

			case 11136 :
				// getDeviceMessageIDsById sends 11136 whether or not it appends the FCM segment,
				// so both forms parse into MessageIDsJs.
				return UtilForJson.Json2Obj(json, MessageIDsJs.class);

////////////////////////////// Operation ////////////////////////////////////
			case 11081 :
				return UtilForJson.Json2Obj(json, OperationJs.class);

////////////////////////////// Mode ////////////////////////////////////
			case 11082 :
				return UtilForJson.Json2Obj(json, ModeJs.class);

////////////////////////////// Drlc ////////////////////////////////////
			case 11100 :
				// 11100 matches getDeviceDrlc; putDeviceDrlc's 11101 has no case.
				return UtilForJson.Json2Obj(json, DRLCJs.class);

////////////////////////////// Temperature ////////////////////////////////////
			case 11057 :
				return UtilForJson.Json2Obj(json, TemperaturesJs.class);

			case 11058 :
				return UtilForJson.Json2Obj(json, TemperatureJs.class);

////////////////////////////// Humidity ////////////////////////////////////
			case 11059 :
				return UtilForJson.Json2Obj(json, HumidityJs.class);

////////////////////////////// Wind ////////////////////////////////////
			case 11061 :
				return UtilForJson.Json2Obj(json, WindJs.class);

////////////////////////////// Doors ////////////////////////////////////
			case 11062 :
				// 11062 parses a DoorsJs list, while 11063 parses a single door.
				return UtilForJson.Json2Obj(json, DoorsJs.class);

			case 11063 :
				return UtilForJson.Json2Obj(json, DoorJs.class);

////////////////////////////// Light ////////////////////////////////////
			case 11065 :
				return UtilForJson.Json2Obj(json, LightJs.class);

////////////////////////////// Washer ////////////////////////////////////
			case 11066 :
				return UtilForJson.Json2Obj(json, WasherJs.class);

////////////////////////////// Level ////////////////////////////////////
			case 11050 :
				return UtilForJson.Json2Obj(json, LevelJs.class);

////////////////////////////// Fridge ////////////////////////////////////
			case 11043 :
				return UtilForJson.Json2Obj(json, FridgeJs.class);

////////////////////////////// Oven Recipes ////////////////////////////////////
			case 11128 :
			case 11126 :
				// 11128 is the id of postDeviceCustomRecipes and 11126 of getDeviceCustomRecipes.
				// Both parse into the CustomRecipesJs list, even though the post sends a single
				// CustomRecipeJs body.
				return UtilForJson.Json2Obj(json, CustomRecipesJs.class);
			case 11129 :
			case 11131 :
				// 11129 (read one recipe) and 11131 (deleteDeviceCustomRecipesById) both parse
				// into a single CustomRecipeJs.
				return UtilForJson.Json2Obj(json, CustomRecipeJs.class);
////////////////////////////// Device token ////////////////////////////////////
			case 11090 :
				// 11090 is sent by getDevicetoken.
				return UtilForJson.Json2Obj(json, DeviceTokenJs.class);

////////////////////////////// Defrostresevation ////////////////////////////////////
			case 11111 :
				// Only the list read (11111) and the single read (11121) of defrost reservations
				// have cases; their put, post and delete ids do not.
				return UtilForJson.Json2Obj(json, DefrostReservationsJs.class);

			case 11121 :
				return UtilForJson.Json2Obj(json, DefrostReservationJs.class);

////////////////////////////// Consumables ////////////////////////////////////
			case 11150 :
				// 11150 and 11152 are the consumables list and single reads; the write ids 11151
				// and 11153 are absent.
				return UtilForJson.Json2Obj(json, ConsumablesJs.class);

			case 11152 :
				return UtilForJson.Json2Obj(json, ConsumableJs.class);

////////////////////////////// Sensors ////////////////////////////////////
			case 11140 :
				// 11140 and 11142 are the sensors list and single reads; the write ids 11141 and
				// 11143 are absent.
				return UtilForJson.Json2Obj(json, SensorsJs.class);

			case 11142 :
				return UtilForJson.Json2Obj(json, SensorJs.class);
            
			}
		} catch (Exception e) {
			// Any exception thrown while parsing, such as malformed JSON, is caught and logged
			// with the label "marshalling", and control then falls to the null return.
			Logger.e(
					TAG,
					"marshalling",
					e);
		}
		// Reached both for an id without a case and after a logged parse failure, so a null result
		// alone does not say which of the two happened.
		return null;
	}

	/**
	 * Reads the top-level device collection; the only request here with no deviceId in the path.
	 */
	public void getDevices() {
		try {
			get(
					"/devices",
					11000);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceList", e);
		}
	}

	/**
	 * Sends the DevicesJs body to the same "/devices" path that getDevices reads, under id 11067.
	 */
	public void postDevices(DevicesJs devices) {
		try {
			post(devices,
					"/devices",
					11067);
		} catch (Exception e) {
			Logger.e(TAG, "postDeviceList", e);
		}
	}



	/**
	 * deviceId is concatenated as is: "abc" gives "/devices/abc", and a null id gives
	 * "/devices/null" under Java string concatenation. The same applies to every path built below.
	 */
	public void getDevicesById(
			String deviceId) {
		try {
			get("/devices/" + deviceId,
					11008);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceById", e);
		}
	}

////////////////////////////// Alarm ////////////////////////////////////
	public void getDeviceAlarmsById(
			String deviceId) {
		// The overloads are told apart only by argument count: deviceId alone reads the alarm list
		// under 11079, and adding alarmId reads one alarm under 11080.
		try {
			get("/devices/" + deviceId + "/alarms",
					11079);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceAlarms", e);
		}
	}

	public void getDeviceAlarmsById(
			String deviceId,
			String alarmId) {
		try {
			get("/devices/" + deviceId + "/alarms/" + alarmId,
					11080);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceAlarmsById", e);
		}
	}

////////////////////////////// CAMERA ////////////////////////////////////
	public void getDeviceCaptureById(
			String deviceId) {
		// The single-argument form reads the whole "/camera/captures" collection under 11026,
		// which marshalling parses as CapturesJs.
		try {
			get("/devices/" + deviceId + "/camera/captures",
					11026);
		} catch (Exception e) {
			Logger.e(TAG, "getCaptures", e);
		}
	}

	public void getDeviceCapturesById(
			String deviceId,
			String captureId) {
		// Appends captureId as a further segment and uses 11027, so the reply parses as one
		// CaptureJs.
		try {
			get("/devices/" + deviceId + "/camera/captures/" + captureId,
					11027);
		} catch (Exception e) {
			Logger.e(TAG, "getCapturesById", e);
		}
	}

	public void postDeviceCapturesById(
			String deviceId,
			CaptureJs captures) {
		// Creates a capture by posting to the collection path, with no capture id. Id 11030 shares
		// the CaptureJs case with the single read.
		try {
			post(
					captures,
					"/devices/" + deviceId + "/camera/captures",
					11030);
		} catch (Exception e) {
			Logger.e(TAG, "postCaptures", e);
		}
	}

	public void deleteDeviceCapturesById(
			String deviceId) {
		// Without a capture id, this deletes at the collection path under 11049, while the
		// overload below targets one capture under 11031.
		try {
			delete("/devices/" + deviceId + "/camera/captures",
					11049);
		} catch (Exception e) {
			Logger.e(TAG, "deleteCapturesById", e);
		}
	}

	public void deleteDeviceCaptureById(
			String deviceId,
			String captureId) {
		try {
			// Same path shape as getDeviceCapturesById, but with the delete verb and its own id.
			delete("/devices/" + deviceId + "/camera/captures/" + captureId,
					11031);
		} catch (Exception e) {
			Logger.e(TAG, "deleteCapturesById", e);
		}
	}

	public void getDeviceCameraById(
			String deviceId) {
		// The camera resource itself, one level above captures; its write is putDeviceCameraById
		// under 11047.
		try {
			get("/devices/" + deviceId + "/camera",
					11046);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceCameraById", e);
		}
	}

	public void putDeviceCapturesById(
			String deviceId,
			String captureId,
			CaptureJs captures) {
		// Writes one capture at its own path under 11029. The overload below takes a CapturesJs
		// and no capture id, and writes the whole collection under 11028.
		try {
			put(
					captures,
					"/devices/" + deviceId + "/camera/captures/" + captureId,
					11029);
		} catch (Exception e) {
			Logger.e(TAG, "putCapturesById", e);
		}
	}

	public void putDeviceCapturesById(
			String deviceId,
			CapturesJs captures) {
		try {
			put(
					captures,
					"/devices/" + deviceId + "/camera/captures",
					11028);
		} catch (Exception e) {
			Logger.e(TAG, "putCaptures", e);
		}
	}

	public void putDeviceCameraById(
			String deviceId,
			CameraJs camera) {
		try {
			// Body goes to "/camera", the same path getDeviceCameraById reads.
			put(camera,
					"/devices/" + deviceId + "/camera",
					11047);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceCameraById", e);
		}
	}

	public void putDeviceById(String deviceId, DeviceJs device) {
		try {
			// Replaces the device resource at "/devices/{deviceId}" under 11001; the read of this
			// path uses 11008.
			put(
					device,
					"/devices/" + deviceId,
					11001);
		} catch (Exception e) {
			Logger.e(TAG, "putDevice", e);
		}
	}

////////////////////////////// AUDIO ////////////////////////////////////
	public void getDeviceAudioByid(
			String deviceId) {
		// Reads "/audio" under 11032; the matching write, putDeviceAudioByid, uses 11033.
		try {
			get("/devices/" + deviceId + "/audio",
					11032);
		} catch (Exception e) {
			Logger.e(TAG, "getCaptures", e);
		}
	}

	public void putDeviceAudioByid(
			String deviceId,
			AudioJs audio) {
		try {
			put(
					audio,
					"/devices/" + deviceId + "/audio",
					11033);
		} catch (Exception e) {
			Logger.e(TAG, "putCaptures", e);
		}
	}

////////////////////////////// AvSOURCES ////////////////////////////////////

	public void getDeviceAVSources(
			String deviceId) {
		// Lists AV sources under 11024; getDeviceAVSourcesId at the end of the class issues the
		// identical path and id.
		try {
			get("/devices/" + deviceId + "/avsources",
					11024);
		} catch (Exception e) {
			Logger.e(TAG, "getAVSources", e);
		}
	}

	public void getDeviceAVSourcesById(
			String deviceId,
			String avSourceId) {
		// avSourceId is appended after "/avsources/"; the reply id 11025 parses as one AVSourceJs.
		try {
			get("/devices/" + deviceId + "/avsources/" + avSourceId,
					11025);
		} catch (Exception e) {
			Logger.e(TAG, "getAVSourcesById", e);
		}
	}

	public void putDeviceAVSourcesById(
			String deviceId,
			String avSourceId,
			AVSourceJs avSource) {
		try {
			// Writes one AV source under 11042; there is no collection-level write for AV sources
			// here.
			put(
					avSource,
					"/devices/" + deviceId + "/avsources/" + avSourceId,
					11042);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceAVSourcesId", e);
		}
	}

	////////////////////////////// DETECTION ////////////////////////////////////
		public void getDeviceDetectionById(
				String deviceId) {
			// Detection read (11022) and write (11023) share the path "/detection".
			try {
				get("/devices/" + deviceId + "/detection",
						11022);
			} catch (Exception e) {
				Logger.e(TAG, "getDetection", e);
			}
		}

		public void putDeviceDetectionById(
				String deviceId,
				DetectionJs detection) {
			try {
				put(
						detection,
						"/devices/" + deviceId + "/detection",
						11023);
			} catch (Exception e) {
				Logger.e(TAG, "putDetection", e);
			}
		}

////////////////////////////// Oven ////////////////////////////////////
	public void getDeviceOvenById(
			String deviceId) {
		// Oven read and write use ids 11044 and 11045 on "/oven"; custom recipes live under
		// "/oven/customrecipes".
		try {
			get("/devices/" + deviceId + "/oven",
					11044);
		} catch (Exception e) {
			Logger.e(TAG, "getCaptures", e);
		}
	}

	public void putDeviceOvenById(
			String deviceId,
			OvenJs oven) {
		try {
			put(
					oven,
					"/devices/" + deviceId + "/oven",
					11045);
		} catch (Exception e) {
			Logger.e(TAG, "putCaptures", e);
		}
	}

////////////////////////////// Level ////////////////////////////////////
	public void getDeviceLevelById(
			String deviceId) {
		// Level read uses 11050 and write 11051, both on "/level".
		try {
			get("/devices/" + deviceId + "/level",
					11050);
		} catch (Exception e) {
			Logger.e(TAG, "getCapturesById", e);
		}
	}

	public void putDeviceLevelById(
			String deviceId,
			LevelJs level) {
		try {
			put(
					level,
					"/devices/" + deviceId + "/level",
					11051);
		} catch (Exception e) {
			Logger.e(TAG, "putCaptures", e);
		}
	}

////////////////////////////// Fridge ////////////////////////////////////
	public void getDeviceFridgeById(
			String deviceId) {
		// Fridge read is 11043 and its write is 11021, so the ids are not adjacent.
		try {
			get("/devices/" + deviceId + "/fridge",
					11043);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceFridge", e);
		}
	}

	public void putDeviceFridgeById(
			String deviceId,
			FridgeJs level) {
		try {
			// The parameter is named level but carries a FridgeJs for "/fridge".
			put(
					level,
					"/devices/" + deviceId + "/fridge",
					11021);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceFridge", e);
		}
	}

	public void getDeviceInformationById(
			String deviceId) {
		// Reads "/information" under 11009; versions are one level deeper.
		try {
			get("/devices/" + deviceId + "/information",
					11009);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

	public void getDeviceInformationVersions(
			String deviceId) {
		// Reads the versions list under 11010; a single version is read by
		// getDeviceInformationVersionsById under 11068.
		try {
			get("/devices/" + deviceId + "/information/versions",
					11010);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceInformationVersions", e);
		}
	}

	public void getDeviceConfigurationById(
			String deviceId) {
		// Reads "/configuration" under 11013; its write is putDeviceConfigurationById under 11011.
		try {
			get("/devices/" + deviceId + "/configuration",
					11013);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

	public void getDeviceConfigurationNetworksById(
			String deviceId) {
		// Lists networks under 11014; one network is read by getDeviceConfigurationNetworkById
		// under 11070.
		try {
			get("/devices/" + deviceId + "/configuration/networks",
					11014);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

	public void getDeviceConfigurationTimeById(
			String deviceId) {
		// Time read is 11017 and its write putDeviceConfigurationTimeById is 11018.
		try {
			get("/devices/" + deviceId + "/configuration/time",
					11017);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

// PHONE
	public void getPhone(
			String deviceId) {
		// Phone configuration read is 11034, parsed as PhoneJs.
		try {
			get("/devices/" + deviceId + "/configuration/phone",
					11034);
		} catch (Exception e) {
			Logger.e(TAG, "getCaptures", e);
		}
	}

	public void putPhone(
			String deviceId,
			PhoneJs phone) {
		try {
			// Writes the phone configuration under 11035 on the same device path getPhone reads.
			put(
					phone,
					"/devices/" + deviceId + "/configuration/phone",
					11035);
		} catch (Exception e) {
			Logger.e(TAG, "putCaptures", e);
		}
	}

	public void postPhone(
			String deviceId,
			PhoneJs phone) {
		try {
			// The path is the fixed "/notifications" rather than a device path, and the id is
			// 11040.
			post(
					phone,
					"/notifications",
					11040);
		} catch (Exception e) {
			Logger.e(TAG, "putCaptures", e);
		}
	}

////////////////////////////// Oven CustomRecipes ////////////////////////////////////
	public void getDeviceCustomRecipes(
			String deviceId) {
		// Lists custom recipes under 11126, parsed as CustomRecipesJs.
		try {
			get("/devices/" + deviceId + "/oven/customrecipes",
					11126);
		} catch (Exception e) {
			Logger.e(TAG, "getCustomRecipes", e);
		}
	}

	public void postDeviceCustomRecipes(
			String deviceId,
			CustomRecipeJs customrecipes) {
		try {
			// Posts one recipe to the collection path; id 11128 parses the reply as the
			// CustomRecipesJs list.
			post(
					customrecipes,
					"/devices/" + deviceId + "/oven/customrecipes",
					11128);
		} catch (Exception e) {
			Logger.e(TAG, "postCustomRecipes", e);
		}
	}

	public void putDeviceCustomRecipes(
			String deviceId,
			CustomRecipesJs customrecipes) {
		try {
			// Replaces the whole recipe collection with a CustomRecipesJs under 11127.
			put(
					customrecipes,
					"/devices/" + deviceId + "/oven/customrecipes",
					11127);
		} catch (Exception e) {
			Logger.e(TAG, "putCustomRecipes", e);
		}
	}

	public void getDeviceCustomRecipesById(
			String deviceId,
			String customrecipesId) {
		// The path is split across two lines but concatenates to
		// "/devices/{deviceId}/oven/customrecipes/{customrecipesId}".
		try {
			get("/devices/" + deviceId + "/oven/customrecipes/" +
					customrecipesId,
					11129);
		} catch (Exception e) {
			Logger.e(TAG, "getCustomRecipes", e);
		}
	}

	public void putDeviceCustomRecipesById(
			String deviceId,
			String customrecipesId,
			CustomRecipeJs customrecipes) {
		try {
			// Writes one recipe under 11130; reading it uses 11129.
			put(
					customrecipes,
					"/devices/" + deviceId + "/oven/customrecipes/" +
							customrecipesId,
					11130);
		} catch (Exception e) {
			Logger.e(TAG, "putCustomRecipes", e);
		}
	}

	public void deleteDeviceCustomRecipesById(
			String deviceId,
			String customrecipesId) {
		try {
			// Deletes one recipe under 11131, which marshalling parses as CustomRecipeJs.
			delete("/devices/" + deviceId + "/oven/customrecipes/" +
					customrecipesId,
					11131);
		} catch (Exception e) {
			Logger.e(TAG, "postCustomRecipes", e);
		}
	}

	public void getDeviceTemperaturesById(
			String deviceId) {
		// The one-argument overload reads the temperatures list (11057), and the two-argument one
		// reads a single temperature (11058).
		try {
			get("/devices/" + deviceId + "/temperatures",
					11057);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceTemperatures", e);
		}
	}

	public void getDeviceTemperaturesById(
			String deviceId,
			String temperatureId) {
		try {
			get("/devices/" + deviceId + "/temperatures/" + temperatureId,
					11058);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceTemperaturesById", e);
		}
	}

	public void getDeviceHumidityById(
			String deviceId) {
		// Humidity read is 11059; its write, putDeviceHumidityById, is 11060.
		try {
			get("/devices/" + deviceId + "/humidity",
					11059);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceHumidity", e);
		}
	}

	public void getDeviceLightById(
			String deviceId) {
		// Light read is 11065; its write, putDeviceLightById, is 11003.
		try {
			get("/devices/" + deviceId + "/light",
					11065);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceLight", e);
		}
	}

	public void getDeviceWasherById(
			String deviceId) {
		// Washer read is 11066; its write, putDeviceWasherById, is 11006.
		try {
			get("/devices/" + deviceId + "/washer",
					11066);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceWasher", e);
		}
	}

	public void putDeviceHumidityById(
			String deviceId,
			HumidityJs humidity) {
		try {
			put(
					humidity,
					"/devices/" + deviceId + "/humidity",
					11060);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceHumidity", e);
		}
	}

	public void getDeviceWindById(
			String deviceId) {
		// Wind read is 11061; its write, putDeviceWindById, is 11005.
		try {
			get("/devices/" + deviceId + "/wind",
					11061);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceWind", e);
		}
	}

	public void getDeviceDoorsById(
			String deviceId) {
		// Reads the door list under 11062; adding doorId reads one door under 11063.
		try {
			get("/devices/" + deviceId + "/doors",
					11062);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceDoors", e);
		}
	}

	public void getDeviceDoorsById(
			String deviceId,
			String doorId) {
		try {
			get("/devices/" + deviceId + "/doors/" + doorId,
					11063);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceDoorsById", e);
		}
	}

	public void putDeviceTemperaturesById(
			String deviceId,
			String temperatureId,
			TemperatureJs temperature) {
		try {
			// Writes one temperature entry under 11007; there is no collection-level write for
			// temperatures.
			put(
					temperature,
					"/devices/" + deviceId + "/temperatures/" + temperatureId,
					11007);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceTemperature", e);
		}
	}

	public void putDeviceWasherById(
			String deviceId,
			WasherJs washer) {
		try {
			put(
					washer,
					"/devices/" + deviceId + "/washer",
					11006);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceWasher", e);
		}
	}

	public void putDeviceWindById(
			String deviceId,
			WindJs mInWind) {
		try {
			put(
					mInWind,
					"/devices/" + deviceId + "/wind",
					11005);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceWind", e);
		}

	}

	public void putDeviceModeById(
			String deviceId,
			ModeJs mode) {
		try {
			// Mode write uses 11004 on "/mode"; the read, getDeviceMode, uses 11082.
			put(
					mode,
					"/devices/" + deviceId + "/mode",
					11004);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceMode", e);
		}
	}

	public void putDeviceModeForDemo(
			String deviceId,
			ModeNSJs mode) {
		try {
			// Same path and id as putDeviceModeById, but the body is a ModeNSJs, so the two writes
			// are indistinguishable by id.
			put(
					mode,
					"/devices/" + deviceId + "/mode",
					11004);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceModeForDemo", e);
		}
	}

	public void putDeviceOperationById(
			String deviceId,
			OperationJs operation) {
		try {
			// Operation write is 11002; the read, getDeviceOperationById, is 11081.
			put(
					operation,
					"/devices/" + deviceId + "/operation",
					11002);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceOperation", e);
		}
	}

	public void putDeviceLightById(
			String deviceId,
			LightJs mInLight) {
		try {
			put(
					mInLight,
					"/devices/" + deviceId + "/light",
					11003);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceLight", e);
		}
	}

	public void putDeviceMovementById(
			String deviceId,
			MovementJs movement) {
		try {
			// Movement write is 11084; reads of movement, its map and its history use 11083, 11086
			// and 11088.
			put(
					movement,
					"/devices/" + deviceId + "/movement",
					11084);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceMovement", e);
		}
	}

	public void getDeviceConfigurationNetworkById(
			String deviceId, String networkId) {
		// Reads one network under 11070, which parses as NetworkJs.
		try {
			get("/devices/" + deviceId + "/configuration/networks/" + networkId,
					11070);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

	public void putDeviceConfigurationNetworkById(
			String deviceId, String networkId, NetworkJs network) {
		try {
			// Writes the same path with the same body type as putDeviceConfigurationNetwork, but
			// under 11069 instead of 11019, so only the id separates the two.
			put(
					network,
					"/devices/" + deviceId + "/configuration/networks/" + networkId,
					11069);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceConfigurationNetwork", e);
		}
	}

	public void getDeviceConfigurationNetworkWifiById(
			String deviceId, String networkId) {
		// Wi-Fi sits under a given network; read is 11071, and the write below is 11072.
		try {
			get("/devices/" + deviceId + "/configuration/networks/" + networkId + "/wifi",
					11071);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

	public void putDeviceConfigurationNetworkWifiById(
			String deviceId, String networkId, WiFiJs wiFi) {
		try {
			put(
					wiFi,
					"/devices/" + deviceId + "/configuration/networks/" + networkId + "/wifi",
					11072);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceConfigurationNetwork", e);
		}
	}

	public void getDeviceConfigurationNetworkWifiAccesspointsById(
			String deviceId, String networkId) {
		// The two overloads differ by accesspointId. Without it, the list is read under 11073;
		// with it, one access point is read under 11074.
		try {
			get("/devices/" + deviceId + "/configuration/networks/" + networkId + "/wifi/accesspoints",
					11073);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

	public void getDeviceConfigurationNetworkWifiAccesspointsById(
			String deviceId, String networkId, String accesspointId) {
		// For example, deviceId "d", networkId "n" and accesspointId "a" give
		// "/devices/d/configuration/networks/n/wifi/accesspoints/a".
		try {
			get("/devices/" + deviceId + "/configuration/networks/" + networkId + "/wifi/accesspoints/" + accesspointId,
					11074);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceInformation", e);
		}
	}

	public void putDeviceConfigurationById(
			String deviceId,
			ConfigurationJs configuration) {
		try {
			// Writes the whole configuration under 11011; the sub-resources have their own writes.
			put(
					configuration,
					"/devices/" + deviceId + "/configuration",
					11011);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceTemperature", e);
		}
	}

	public void putDeviceConfigurationNetwork(
			String deviceId,
			String networkId,
			NetworkJs network) {
		try {
			put(
					network,
					"/devices/" + deviceId + "/configuration/networks/" + networkId,
					11019);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceConfigurationNetwork", e);
		}
	}

	public void putDeviceInformationVersions(
			String deviceId,
			VersionsJs versions) {
		try {
			// Versions list write is 11124 and single version write is 11125; reads use 11010 and
			// 11068.
			put(
					versions,
					"/devices/" + deviceId + "/information/versions",
					11124);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceInformationVersions", e);
		}
	}

	public void putDeviceInformationVersionsById(
			String deviceId,
			String versionId,
			VersionJs version) {
		try {
			put(
					version,
					"/devices/" + deviceId + "/information/versions/" + versionId,
					11125);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceInformationVersionsById", e);
		}
	}

	public void getDeviceInformationVersionsById(
			String deviceId,
			String versionId) {
		try {
			get("/devices/" + deviceId + "/information/versions/" + versionId,
					11068);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceInformationVersionsById", e);
		}
	}

	public void putDeviceConfigurationTimeById(
			String deviceId,
			TimeJs timeJs) {
		try {
			// Time write on "/configuration/time" under 11018.
			put(
					timeJs,
					"/devices/" + deviceId + "/configuration/time",
					11018);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceTemperature", e);
		}
	}

	public void putDeviceConfigurationRemoteById(
			String deviceId,
			RemoteJs remote) {
		try {
			// Remote write is 11020 and read is 11085, both on "/configuration/remote".
			put(
					remote,
					"/devices/" + deviceId + "/configuration/remote",
					11020);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceTemperature", e);
		}
	}

	public void getDeviceConfigurationRemoteById(
			String deviceId) {
		try {
			get("/devices/" + deviceId + "/configuration/remote",
					11085);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceTemperature", e);
		}
	}

	public void getDeviceEnergyconsumptionById(
			String deviceId) {
		// Energy consumption read is 11075; its write, putDeviceEnergyconsumptionById, is 11076.
		try {
			get("/devices/" + deviceId + "/energyconsumption",
					11075);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceEnergyconsumption", e);
		}
	}

	public void getDeviceEnergyconsumptionPowerElementsById(
			String deviceId) {
		// The one-argument overload lists power elements (11077); adding powerElementsId reads one
		// element (11078).
		try {
			get("/devices/" + deviceId + "/energyconsumption/powerelements",
					11077);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceEnergyconsumptionPowerElements", e);
		}
	}

	public void getDeviceEnergyconsumptionPowerElementsById(
			String deviceId, String powerElementsId) {
		try {
			get("/devices/" + deviceId + "/energyconsumption/powerelements/" + powerElementsId,
					11078);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceEnergyconsumptionPowerElements", e);
		}
	}

	public void putDeviceEnergyconsumptionById(
			String deviceId,
			EnergyConsumptionJs energyconsumptionJs) {
		try {
			put(
					energyconsumptionJs,
					"/devices/" + deviceId + "/energyconsumption",
					11076);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceEnergyconsumption", e);
		}
	}

	public void getDeviceMovementById(
			String deviceId) {
		// Movement read under 11083, parsed as MovementJs.
		try {
			get("/devices/" + deviceId + "/movement",
					11083);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceMovement", e);
		}
	}

	public void getDeviceMovementHistoryById(
			String deviceId) {
		// History is read only; no write or delete exists for it here.
		try {
			get("/devices/" + deviceId + "/movement/history",
					11088);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceMovementHistoryById", e);
		}
	}

	public void getDeviceMovementMapById(
			String deviceId) {
		// Map read is 11086; the write below uses 11087 and the delete 11089.
		try {
			get("/devices/" + deviceId + "/movement/map",
					11086);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceMovementMap", e);
		}
	}
	public void putDeviceMovementMapById(
			String deviceId,
			MapJs mapJs) {
		try {
			put(
					mapJs,
					"/devices/" + deviceId + "/movement/map",
					11087);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceMovementMap", e);
		}
	}
	public void deleteDeviceMovementMapById(
			String deviceId,
			MapJs mapJs) {
		try {
			// The only delete in this class that passes a body object along with the path.
			delete(mapJs,
					"/devices/" + deviceId + "/movement/map",
					11089);
		} catch (Exception e) {
			Logger.e(TAG,
					"deleteDeviceMovementMapById", e);
		}
	}

	public void getDeviceMode(
			String deviceId) {
		// Mode read under 11082, parsed as ModeJs.
		try {
			get("/devices/" + deviceId + "/mode",
					11082);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceMode", e);
		}
	}

	public void getDeviceOperationById(
			String deviceId) {
		// Operation read under 11081, parsed as OperationJs.
		try {
			get("/devices/" + deviceId + "/operation",
					11081);
		} catch (Exception e) {
			Logger.e(TAG,
					"gettDeviceOperation", e);
		}
	}

	public void getDeviceMessagesById(
			String deviceId, String messageId) {
		// With messageId, one message is read under 11053; the one-argument overload further down
		// reads the list under 11036.
		try {
			get("/devices/" + deviceId + "/messages/" + messageId,
					11053);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceMessage", e);
		}
	}


	public void postDeviceMessagesById(
			String deviceId,
			MessageJs message) {
		try {
			// The post overloads are chosen by body type and argument count. A MessageJs posts to
			// the collection under 11091, a MessagesJs under 11038, and a MessageJs with messageId
			// to the item path, again under 11091.
			post(
					message,
					"/devices/" + deviceId + "/messages",
					11091);
		} catch (Exception e) {
			Logger.e(TAG,
					"postDeviceMessages", e);
		}
	}

	public void postDeviceMessagesById(
			String deviceId,
			MessagesJs message) {
		try {
			post(
					message,
					"/devices/" + deviceId + "/messages",
					11038);
		} catch (Exception e) {
			Logger.e(TAG,
					"postDeviceMessages", e);
		}
	}

	public void postDeviceMessagesById(
			String deviceId,
			String messageId,
			MessageJs message) {
		try {
			post(
					message,
					"/devices/" + deviceId + "/messages/" + messageId,
					11091);
		} catch (Exception e) {
			Logger.e(TAG,
					"postDeviceMessagesById", e);
		}
	}

	public void getDeviceMessagesById(
			String deviceId) {
		// Lists messages under 11036, parsed as MessagesJs.
		try {
			get("/devices/" + deviceId + "/messages",
					11036);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceMessage", e);
		}
	}

	public void deleteDeviceMessagesById(
			String deviceId) {
		try {
			// Deletes the whole message collection under 11052; the overload with messageId
			// deletes one message under 11056.
			delete("/devices/" + deviceId + "/messages",
					11052);
		} catch (Exception e) {
			Logger.e(TAG,
					"deleteDeviceMessages", e);
		}
	}

	public void deleteDeviceMessagesById(
			String deviceId,
			String messageId) {
		try {
			delete("/devices/" + deviceId + "/messages/" + messageId,
					11056);
		} catch (Exception e) {
			Logger.e(TAG,
					"deleteDeviceMessagesById", e);
		}
	}

	public void getDeviceMessageIDsById(
			String deviceId, String FCM) {
		// With deviceId "x" and FCM "t", the path is "/devices/x/messageids/t"; with FCM null or
		// "", it stays "/devices/x/messageids".
		try {
			String url = "/devices/" + deviceId + "/messageids";
			// The null test comes first so that "".equals never runs on a null, and the empty test
			// avoids a trailing "/" segment.
			if (FCM != null && !"".equals(FCM)) {
				url += "/" + FCM;
			}
			get(url,
					11136);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceMessageidsById", e);
		}
	}
	public void putDeviceMessagesById(
			String deviceId,
			MessageJs message) {
		try {
			// Writes a single MessageJs to the collection path under 11037; the overload below
			// writes to the item path under 11054.
			put(
					message,
					"/devices/" + deviceId + "/messages",
					11037);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceMessage", e);
		}
	}

	public void putDeviceMessagesById(
			String deviceId,
			String messageId,
			MessageJs message) {
		try {
			put(
					message,
					"/devices/" + deviceId + "/messages/" + messageId,
					11054);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceMessagesById", e);
		}
	}

	public void putDeviceDrlc(
			String deviceId,
			DRLCJs drlc) {
		try {
			// DRLC write is 11101; the read, getDeviceDrlc, is 11100 and parses as DRLCJs.
			put(
					drlc,
					"/devices/" +
							deviceId +
							"/drlc",
							11101);
		} catch (Exception e) {
			Logger.e(
					TAG,
					"putDeviceDrlc",
					e);
		}
	}

	public void getDeviceDrlc(String deviceId) {
		try {
			get("/devices/" + deviceId + "/drlc",
					11100);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceDrlc", e);
		}
	}

	public void getDeviceDiagnosisById(
			String deviceId) {
		// Diagnosis read is 11039 and write is 11041, both on "/diagnosis".
		try {
			get("/devices/" + deviceId + "/diagnosis",
					11039);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDiagnosis", e);
		}
	}

	public void putDeviceDiagnosisById(
			String deviceId,
			DiagnosisJs diagnosis) {
		try {
			put(
					diagnosis,
					"/devices/" + deviceId + "/diagnosis",
					11041);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDiagnosis", e);
		}
	}

	public void putDeviceDoorsById(
			String deviceId,
			String doorId,
			DoorJs door) {
		try {
			// Writes one door under 11062, the same id as the door list read.
			put(
					door,
					"/devices/" + deviceId + "/doors/" + doorId,
					11062);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceDoorsById", e);
		}
	}

	public void postDevicetokenRequest() {
		try {
			// Sends a null body to "/devicetoken/request" under 11092; the cancel call below
			// mirrors it under 11093.
			post(
					null,
					"/devicetoken/request",
					11092);
		} catch (Exception e) {
			Logger.e(TAG,
					"postDeviceList", e);
		}
	}

	public void postDevicetokenCancel() {
		try {
			post(
					null,
					"/devicetoken/cancel",
					11093);
		} catch (Exception e) {
			Logger.e(TAG,
					"postDevicetokenCancel", e);
		}
	}

	public void getDevicetoken(String UUID) {
		// UUID is placed in the query string as is. For example, UUID "u1" gives
		// "/devicetoken/?UUID=u1", and id 11090 parses the reply as DeviceTokenJs.
		try {
			get("/devicetoken/?UUID=" + UUID,
					11090);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDevicetoken", e);
		}
	}

	public void getDeviceFridgeDefrostreservation(
			String deviceId) {
		// Defrost reservation ids follow the list/item split: the list read is 11111, its write
		// 11112 and its post 11113. A single item is read with 11121, written with 11122 and
		// deleted with 11123.
		try {
			get("/devices/" + deviceId + "/fridge/defrostreservations",
					11111);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceFridgeDefrostreservation", e);
		}
	}

	public void putDeviceFridgeDefrostreservation(
			String deviceId,
			DefrostReservationsJs defrostreservations) {
		try {
			put(
					defrostreservations,
					"/devices/" + deviceId + "/fridge/defrostreservations",
					11112);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceFridgeDefrostreservation", e);
		}
	}

	public void postDeviceFridgeDefrostreservation(
			String deviceId,
			DefrostReservationJs defrostreservation) {
		try {
			// Posts one reservation to the collection path; no marshalling case exists for 11113.
			post(
					defrostreservation,
					"/devices/" + deviceId + "/fridge/defrostreservations",
					11113);
		} catch (Exception e) {
			Logger.e(TAG,
					"postDeviceFridgeDefrostreservation", e);
		}
	}

	public void getDeviceFridgeDefrostreservationById(
			String deviceId,
			String defrostreservationId) {
		try {
			get("/devices/" + deviceId + "/fridge/defrostreservations/" + defrostreservationId,
					11121);
		} catch (Exception e) {
			Logger.e(TAG,
					"getDeviceFridgeDefrostreservationById", e);
		}
	}

	public void putDeviceFridgeDefrostreservationById(
			String deviceId,
			String defrostreservationId,
			DefrostReservationJs defrostreservation) {
		try {
			put(
					defrostreservation,
					"/devices/" + deviceId + "/fridge/defrostreservations/" + defrostreservationId,
					11122);
		} catch (Exception e) {
			Logger.e(TAG,
					"putDeviceFridgeDefrostreservationById", e);
		}
	}

	public void deleteDeviceFridgeDefrostreservationById(
			String deviceId,
			String defrostreservationId) {
		try {
			delete("/devices/" + deviceId + "/fridge/defrostreservations/" + defrostreservationId,
					11123);
		} catch (Exception e) {
			Logger.e(TAG,
					"deleteDeviceFridgeDefrostreservationById", e);
		}
	}
	////////////////////////////// Consumables ////////////////////////////////////
	public void getDeviceConsumables(String deviceId) {
		// Consumables list read is 11150 and its write, putDeviceConsumables, is 11151.
		try {
			get("/devices/" + deviceId + "/consumables",
					11150);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceConsumables", e);
		}
	}

	public void putDeviceConsumables(String deviceId, ConsumablesJs consumables) {
		try {
			put(
					consumables,
					"/devices/" + deviceId + "/consumables",
					11151);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceConsumables", e);
		}
	}

	public void getDeviceConsumablesById(String deviceId, String consumableId) {
		// A single consumable is read under 11152 and written under 11153.
		try {
			get("/devices/" + deviceId + "/consumables/" + consumableId,
					11152);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceSensorsById", e);
		}
	}

	public void putDeviceConsumablesById(String deviceId, String consumableId, ConsumableJs consumable) {
		try {
			put(
					consumable,
					"/devices/" + deviceId + "/consumables/" + consumableId,
					11153);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceSensorsById", e);
		}
	}
	////////////////////////////// Sensors ////////////////////////////////////

	public void getDeviceSensors(String deviceId) {
		// Sensors follow the same pattern as consumables: list read and write are 11140 and 11141,
		// and single read and write are 11142 and 11143.
		try {
			get("/devices/" + deviceId + "/sensors",
					11140);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceSensors", e);
		}
	}

	public void putDeviceSensors(String deviceId, SensorsJs sensors) {
		try {
			put(
					sensors,
					"/devices/" + deviceId + "/sensors",
					11141);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceSensors", e);
		}
	}

	public void getDeviceSensorsById(String deviceId, String sensorId) {
		try {
			get("/devices/" + deviceId + "/sensors/" + sensorId,
					11142);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceSensorsById", e);
		}
	}

	public void putDeviceSensorsById(String deviceId, String sensorId, SensorJs sensor) {
		try {
			put(
					sensor,
					"/devices/" + deviceId + "/sensors/" + sensorId,
					11143);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceSensorsById", e);
		}
	}

	public void deleteDevicesById(String deviceId) {
		try {
			// Deletes the device at "/devices/{deviceId}" under 11015.
			delete("/devices/" + deviceId,
					11015);
		} catch (Exception e) {
			Logger.e(TAG, "deleteDeviceById", e);
		}
	}

	public void getDeviceAVSourcesId(String deviceId) {
		// Same path and id 11024 as getDeviceAVSources, so replies to the two calls cannot be told
		// apart.
		try {
			get("/devices/" + deviceId + "/avsources",
					11024);
		} catch (Exception e) {
			Logger.e(TAG, "getDeviceAVSourcesId", e);
		}
	}

}
