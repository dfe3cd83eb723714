/*
 * Converts between JSON text and protocol objects through one shared Jackson ObjectMapper. The
 * mapper's root-wrapping features are switched on each call, based on the target or source class.
 * Each method holds the mapper's lock for the whole configure-then-read or configure-then-write
 * sequence, so concurrent calls cannot see each other's settings. Failures are never thrown to the
 * caller: parsing hands back the input string, and writing hands back toString().
 */
package com.sec.smarthome.framework.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.sec.smarthome.framework.protocol.FoodManager.FoodImagesJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodListJs;
import com.sec.smarthome.framework.protocol.FoodManager.ShoppingListJs;
import com.sec.smarthome.framework.protocol.action.ActionsJs;
import com.sec.smarthome.framework.protocol.avsource.AVSourcesJs;
import com.sec.smarthome.framework.protocol.configuration.AccessPointsJs;
import com.sec.smarthome.framework.protocol.configuration.NetworksJs;
import com.sec.smarthome.framework.protocol.device.DeviceTokenJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmsJs;
import com.sec.smarthome.framework.protocol.device.function.CapturesJs;
import com.sec.smarthome.framework.protocol.device.function.ConsumablesJs;
import com.sec.smarthome.framework.protocol.device.function.CustomRecipesJs;
import com.sec.smarthome.framework.protocol.device.function.DefrostReservationsJs;
import com.sec.smarthome.framework.protocol.device.function.DoorsJs;
import com.sec.smarthome.framework.protocol.device.function.MessageIDsJs;
import com.sec.smarthome.framework.protocol.device.function.MessagesJs;
import com.sec.smarthome.framework.protocol.device.function.PowerElementsJs;
import com.sec.smarthome.framework.protocol.device.function.SensorsJs;
import com.sec.smarthome.framework.protocol.device.function.TemperaturesJs;
import com.sec.smarthome.framework.protocol.device.function.VersionsJs;
import com.sec.smarthome.framework.protocol.energy.UsageLimitsJs;
import com.sec.smarthome.framework.protocol.foundation.ErrorJs;
import com.sec.smarthome.framework.protocol.foundation.subnoti.SubscriptionsJs;
import com.sec.smarthome.framework.protocol.group.GroupsJs;
import com.sec.smarthome.framework.protocol.pattern.PatternsJs;
import com.sec.smarthome.framework.protocol.record.RecordsJs;
import com.sec.smarthome.framework.protocol.update.FilesJs;
import com.sec.smarthome.framework.service.non_standard.ModeNSJs;

import java.io.IOException;

public class UtilForJson {
	/**
	 * Set once in the static initializer from masked arrays, using the same XOR-and-narrow
	 * decoding.
	 */
	private static String TAG = null;
	/**
	 * Shared by every call; its feature flags persist between calls, so each method sets the flags
	 * it relies on before using it.
	 */
	private static ObjectMapper mapper;
	
	static {
		int[] values = {-85, -439, -94, -48, -17387, 21328, -9, -31397, 4461, 7784, 1888};
		int[] keys = {-2, -451, -53, -68, -17325, 21311, -123, -31471, 4382, 7687, 1806};
        for(int i = 0; i < keys.length; ++i){
   	        values[i] = keys[i] ^ values[i];
        }
        char[] chars = new char[values.length];
        for(int i = 0; i < chars.length; ++i){
   	        chars[i] = (char) values[i];
        }
        
        TAG = new String(chars).intern();
		mapper = new ObjectMapper();
	}

	/**
	 * Returns the parsed object, or jsonStr itself when parsing fails, so callers must check the
	 * result with instanceof before casting.
	 */
	public static <T> Object Json2Obj(String jsonStr, Class<? extends T> class1){
		Object resultObject = jsonStr;
		synchronized (mapper) {
			try {
				// Only an exact class match counts. Listed types are read from a bare JSON object.
				// Any other class expects a wrapper object whose single key is the root name, e.g.
				// {"Name": {...}}, where Name comes from @JsonRootName or the simple class name.
				if(class1.equals(DevicesJs.class) || class1.equals(GroupsJs.class) ||
				class1.equals(ActionsJs.class) || class1.equals(SubscriptionsJs.class) ||
				class1.equals(VersionsJs.class) || class1.equals(PatternsJs.class) ||
				class1.equals(MessagesJs.class) || class1.equals(AVSourcesJs.class) ||
				class1.equals(CapturesJs.class) ||
				class1.equals(FoodListJs.class) || class1.equals(ShoppingListJs.class) || 
				class1.equals(FoodImagesJs.class) ||
				class1.equals(RecordsJs.class) ||
				class1.equals(TemperaturesJs.class) || class1.equals(DoorsJs.class) ||
				class1.equals(NetworksJs.class) || class1.equals(AccessPointsJs.class) ||
				class1.equals(PowerElementsJs.class) || class1.equals(AlarmsJs.class) ||
				class1.equals(UsageLimitsJs.class) ||  class1.equals(FilesJs.class) ||
				class1.equals(ErrorJs.class) || class1.equals(DeviceTokenJs.class) ||
				class1.equals(DefrostReservationsJs.class) || class1.equals(CustomRecipesJs.class) ||
				class1.equals(SensorsJs.class) || class1.equals(ConsumablesJs.class) ||
				class1.equals(MessageIDsJs.class)) {
					// The flag is set on every call because the shared mapper keeps whatever the
					// previous call left.
					mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false);
				}
				else {
					mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, true);
				}

				resultObject = mapper.readValue(jsonStr, class1);
			} catch (JsonParseException e) {
				// Each failure is only printed; control falls through and the unparsed string is
				// returned.
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultObject;
	}
	
	/**
	 * Same failure contract as the two-argument form, but the caller chooses directly: true
	 * expects the wrapper object, false the bare object.
	 */
	public static <T> Object Json2Obj(String jsonStr, Class<? extends T> class1, boolean unwrapped) {
		Object resultObject = jsonStr;
		synchronized (mapper) {
			try {
				// Forcing the flag here also overrides whatever the class-based overload last left
				// on the mapper.
				mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, unwrapped);
				resultObject = mapper.readValue(jsonStr, class1);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultObject;
	}
	
	/**
	 * Produces indented JSON that leaves out null and default-valued properties; if serialization
	 * throws, it returns object.toString() instead of JSON.
	 */
	public static String obj2Json(Object object){
		synchronized (mapper) {
			try {
				mapper.configure(SerializationFeature.INDENT_OUTPUT, true);
				mapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT);
				// Only an exact class match counts here as well, so a subclass of a listed type is
				// still wrapped.
				if(object.getClass().equals(ModeNSJs.class) || object.getClass().equals(MessagesJs.class) ||
					object.getClass().equals(FoodListJs.class) || object.getClass().equals(ShoppingListJs.class) ||
					object.getClass().equals(VersionsJs.class) || object.getClass().equals(DefrostReservationsJs.class) ||
					object.getClass().equals(CustomRecipesJs.class)){
						mapper.configure(SerializationFeature.WRAP_ROOT_VALUE, false);
				}
				else {
					// Wrapping nests the output under a single root-name key, which mirrors
					// UNWRAP_ROOT_VALUE in Json2Obj.
					mapper.configure(SerializationFeature.WRAP_ROOT_VALUE, true);
				}
				return mapper.writeValueAsString(object);
			}
			catch (JsonProcessingException e){
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached only after an exception was caught above.
		return object.toString();
	}
}
