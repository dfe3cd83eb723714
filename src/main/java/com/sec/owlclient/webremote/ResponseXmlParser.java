/*
 * Turns raw response bodies from the web remote service into model objects. Most methods parse the
 * body with org.json and copy required keys through getString, getLong or getBoolean. They report
 * the outcome by setting a response state and a parsed flag on the returned model, catching parse
 * exceptions rather than passing them on. The two XML methods walk the body with an XmlPullParser,
 * and parseAuthUserEmail fills a model the caller passes in rather than a new one.
 * parseDevicePeerIdsJson relies on getDeviceType to classify each entry, so callers must read both
 * the state and the parsed flag to know what happened.
 */
package com.sec.owlclient.webremote;

import android.util.Log;

import com.sec.owlclient.OWLApplication;
import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.DeviceData;
import com.sec.owlclient.webremote.model.DeviceInfoData;
import com.sec.owlclient.webremote.model.DeviceListData;
import com.sec.owlclient.webremote.model.DevicePeerIdsList;
import com.sec.owlclient.webremote.model.DevicePeerIdsListData;
import com.sec.owlclient.webremote.model.DeviceUserListData;
import com.sec.owlclient.webremote.model.GetSconeConnInfoData;
import com.sec.owlclient.webremote.model.UserInfoResponseData;
import com.sec.owlclient.webremote.model.ValidateAccessToken;

import java.io.StringReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ResponseXmlParser {
	public static final String TAG = ResponseXmlParser.class.getSimpleName();
	
	public final static String FORMAT_DATE = "yyyy-MM-dd'T'hh:mm:ss'Z'";
	
	/**
	 * The result is marked parsed before anything is read, so a body that is not JSON, or has no
	 * peerID key, still comes back with parsed true. Only the response state, set to 1 after the
	 * peer ID is stored, shows that the read succeeded.
	 */
	public static DeviceInfoData parseDevicePeerIdInfo(String json) {
		
		DeviceInfoData ret = new DeviceInfoData();	
		ret.setParsed(true);
		try {
			JSONObject jobj = new JSONObject(json);
	        String peerId = jobj.getString("peerID");
	        ret.setPeerId(peerId);
	        ret.setResponseState(1);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return ret;
	}
	
	/**
	 * All five token fields are read before onFinishParsing runs. A missing key or a non-numeric
	 * expiry jumps to the catch, which sets state 2 and parsed false, and fields already read stay
	 * set on the object. The auth code comes from the caller's argument, not from the body.
	 */
	public static AccessTokenData parseAccessToken(String json, String authcode) {
		AccessTokenData ret = new AccessTokenData();
		try {
			JSONObject jobj = new JSONObject(json);
			
			ret.setAccessToken(jobj.getString("access_token"));
			ret.setAccssTokenExpires(jobj.getLong("access_token_expires_in"));
			ret.setExpiresIn(jobj.getLong("expires_in"));
			ret.setRefreshToken(jobj.getString("refresh_token"));
			ret.setUserId(jobj.getString("userId"));
			ret.onFinishParsing();
			ret.setAuthCode(authcode);
			
			ret.setResponseState(1);
			
			ret.setParsed(true);
		} catch (Exception e) {
			ret.setResponseState(2);
			ret.setParsed(false);
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * The refresh body carries no user identity, so the user ID and email are copied from the
	 * token data the application currently holds. When that data is null they stay as empty
	 * strings.
	 */
	public static AccessTokenData parseAccessTokenWithRefreshToken(String json, String authcode) {

		String userId = "";
		String userEmail = "";
		OWLApplication owlApp = OWLApplication.getOWLAppInstance();
		AccessTokenData owlData = owlApp.getAccessTokenResponseData();
		if(owlApp != null){
			if(owlData != null){
				userId = owlData.getUserId();
				userEmail = owlData.getUserEmailId();
			}
		}
		AccessTokenData ret = new AccessTokenData();
		try {
			JSONObject jobj = new JSONObject(json);
			
			ret.setAccessToken(jobj.getString("access_token"));
			ret.setAccssTokenExpires(jobj.getLong("access_token_expires_in"));
			ret.setExpiresIn(jobj.getLong("expires_in"));
			ret.setRefreshToken(jobj.getString("refresh_token"));
			ret.setUserId(userId);
			ret.setEmailId(userEmail);
			ret.onFinishParsing();
			ret.setAuthCode(authcode);
			
			ret.setResponseState(1);
			
			ret.setParsed(true);
		} catch (Exception e) {
			// On failure the body is read again for error_code and error_description so the caller
			// can see the server's reason. Both setters run only after both keys are found, so if
			// either key is missing neither error field is set.
			try {
				String owlCode;
				JSONObject jobj = new JSONObject(json);
				owlCode = jobj.getString("error_code");
				String owlErrDesc = jobj.getString("error_description");
					ret.setErrorCodeAccount(owlCode);
					ret.setErrorDescription(owlErrDesc);
				ret.setResponseState(2);
				ret.setParsed(false);
			} catch (JSONException e1) {
				e1.printStackTrace();
				ret.setResponseState(2);
				ret.setParsed(false);
			}
			ret.setResponseState(2);
			ret.setParsed(false);
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * An errorMessage key marks a server error: its text is stored with state 2 and the User
	 * object is never read. Otherwise id, accountId, firstLoginTime and groupID are required. name
	 * and countryCode sit inside their own try blocks, so a missing key there is logged rather
	 * than failing the parse.
	 */
	public static UserInfoResponseData parseUserInfoList(String json) {
		
		UserInfoResponseData ret = new UserInfoResponseData();
		
		
		try {
			JSONObject jobj = new JSONObject(json);
			
			if(jobj.has("errorMessage")){
				DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: if??????");
                String userId = jobj.getString("errorMessage");
                ret.setErrorMessage(userId);
                ret.setResponseState(2);
			}	else{
				DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: else???");
				JSONObject jobj1 = jobj.getJSONObject("User");
			
				// Each required field is read here for logging and again below, so a missing one
				// throws at this point, before any setter on the result runs.
				DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: else id--???"+jobj1.getString("id"));
		        DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: else accountId--???"+jobj1.getString("accountId"));
		        DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: else firstLoginTime-???"+jobj1.getString("firstLoginTime"));
		        DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: else groupID--???"+jobj1.getString("groupID"));              
		        try {
		        	DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: else countryCode--???"+jobj1.getString("countryCode"));
					ret.setName(jobj1.getString("name"));
		        } catch (Exception e1) {
		        	   e1.printStackTrace();
		               Log.e(TAG, "parseUserInfoList name doesn't exist");
		        }
		        
		        try {
		        	ret.setCountryCode(jobj1.getString("countryCode"));
		        	DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: else name--???"+jobj1.getString("name"));
		        } catch (Exception e1) {
		                Log.e(TAG, "parseUserInfoList countryCode doesn't exist");
		        }
		        
		        // The same id fills both the id and userId fields, and accountId is stored as the
		        // user's email ID.
		        ret.setId(jobj1.getString("id"));
		        ret.setUserId(jobj1.getString("id"));
				ret.setUserEmailId(jobj1.getString("accountId"));
		        ret.setFirstLoginTime(jobj1.getString("firstLoginTime"));
		        ret.setGroupId(jobj1.getString("groupID"));
				ret.setResponseState(1);
				DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: ret=="+ret.getResponseState());
			}
				// Reached on both branches, so parsed true means the body was valid JSON, not that
				// the call succeeded; the response state tells those apart.
				ret.setParsed(true);
			 
        } catch (Exception e) {
        	DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: Exception");
			ret.setParsed(false);
		}

		return ret;
	}
	
/**
 * An empty body counts as success and never reaches the JSON parser. Any other body must be a JSON
 * object: an errorMessage key gives state 2 and anything else gives state 1. A body that is not
 * valid JSON sets state 2 and parsed false.
 */
public static BaseResponseData praseLogsResult(String json) {
		
		BaseResponseData ret = new BaseResponseData();
		
		//http success code : "" empty string.		
		
		if(json.equals("")){
			DebugLoggerOwl.debugMessage(TAG,"praseLogsResult : ok");
		    ret.setResponseState(1);
		    ret.setParsed(true);
		    
		}else{
			try {
				JSONObject jobj = new JSONObject(json);
	
				if(jobj.has("errorMessage")){
					DebugLoggerOwl.debugMessage(TAG,"parseUserInfoList :: if??????");
		            String userId = jobj.getString("errorMessage");
		            ret.setErrorMessage(userId);
		            ret.setResponseState(2);
				}	else{
			
					ret.setResponseState(1);
				}
					ret.setParsed(true);
				 
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	ret.setResponseState(2);
	        	ret.setParsed(false);
			}
		}

		return ret;
	}
	
	/**
	 * Each device is added to the result before its fields are filled. If a required key (type,
	 * uuid, peerID, modelID, refreshTokenExpired) is missing, that partly filled device stays in
	 * the list, the loop stops, and setParsed is never reached.
	 */
	public static DeviceData parseDeviceList(String json){
		DeviceData ret = new DeviceData();

		try {
			JSONObject jobj = new JSONObject(json);
			
			if(jobj.has("errorMessage")){
				
	                String userId = jobj.getString("errorMessage");
	                ret.setErrorMessage(userId);
	                ret.setResponseState(2);
			}	else{
				JSONArray jArray = jobj.getJSONArray("Devices");
				   for (int i = 0; i <jArray.length(); i++) {
			            DeviceListData device = new DeviceListData();
			            ret.add(device);
			            JSONObject jobj1 = jArray.getJSONObject(i);
			            device.setType(jobj1.getString("type"));
			            // The uuid value is stored twice, once as the uid and once as the main
			            // UUID.
			            device.setuid(jobj1.getString("uuid"));
			            
			            device.setMainUuid(jobj1.getString("uuid"));
			            
			            device.setPeerID(jobj1.getString("peerID"));
			            device.setModelID(jobj1.getString("modelID"));

			            device.setTokenExpired(jobj1.getBoolean("refreshTokenExpired"));
			            DebugLoggerOwl.debugMessage(TAG,"parseDeviceList :: peerID?????????="+jobj1.getString("peerID"));
			            
			            
			            // name and deviceSubType are optional: each sits in its own try, so a
			            // missing key only logs and the loop goes on to the next device.
			            try {
			            	device.setName(jobj1.getString("name"));
				        } catch (Exception e1) {
				             Log.e(TAG, "GET devices parseDeviceList name does not exist");
				        }
						
						try {
							device.setDeviceSubType(jobj1.getString("deviceSubType"));
				        } catch (Exception e1) {
				                Log.e(TAG, "GET devices parseDeviceList deviceSubType does not exist");
				        }
			           
				    }
				   ret.setResponseState(1);
				   DebugLoggerOwl.debugMessage(TAG,"parseDeviceList :: getDeviceArrList?????????="+ret.getDeviceArrList().size());
			}
			ret.setParsed(true);
			 
        } catch (Exception e) {
        	// a failed parse leaves the result unparsed
		}

		return ret;
	}
	
/**
 * The presence, STUN and TURN servers arrive as host:port strings and are split on the colon; for
 * example "h:5222" gives host "h" and port "5222". A value with no colon makes index 1 throw, and
 * the catch then leaves parsed unset. Only the first two parts are kept when a value has more
 * colons.
 */
public static GetSconeConnInfoData parseSconeConnInfo(String json){
		GetSconeConnInfoData ret = new GetSconeConnInfoData();

		try {
			JSONObject jobj = new JSONObject(json);
			
			if(jobj.has("errorMessage")){
				
	                String userId = jobj.getString("errorMessage");
	                ret.setErrorMessage(userId);
	                ret.setResponseState(2);
			}	else{
				JSONObject jobj1 = jobj.getJSONObject("Connection");
				
			    DebugLoggerOwl.debugMessage(TAG,"parseSconeConnInfo :: domain="+jobj1.getString("domain"));
			    DebugLoggerOwl.debugMessage(TAG,"parseSconeConnInfo :: presenceServer=="+jobj1.getString("presenceServer"));
			    DebugLoggerOwl.debugMessage(TAG,"parseSconeConnInfo :: turnServer=="+jobj1.getString("turnServer"));
			    DebugLoggerOwl.debugMessage(TAG,"parseSconeConnInfo :: connPort=="+jobj1.getString("connPort"));
			    
			    ret.setDomain(jobj1.getString("domain"));
			    String[] str_array = jobj1.getString("presenceServer").split(":");
			    String[] str_array1 = jobj1.getString("stunServer").split(":");
			    String[] str_array2 = jobj1.getString("turnServer").split(":");
			    ret.setPresenceServer(str_array[0]);
			    ret.setPresenceServerPort(str_array[1]);
			    ret.setStunServer(str_array1[0]);
			    ret.setStunServerPort(str_array1[1]);
			    ret.setTurnServer(str_array2[0]);
			    ret.setTurnServerPort(str_array2[1]);
				ret.setConnPort(jobj1.getString("connPort"));
				// Runs only on the success branch, after every connection field has been set.
				ret.onFinishParsing();
				
				ret.setResponseState(1);
			}
				ret.setParsed(true);
			 
        } catch (Exception e) {
        	e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Scans the XML for a loginID element, matching the name case-insensitively, and copies its
	 * text into the caller's token data as the email ID with state 1. The same object is returned.
	 * With no loginID the state is left as it was, and parsed is true whenever the XML is well
	 * formed.
	 */
	public static AccessTokenData parseAuthUserEmail(String response, AccessTokenData ret) {
		
		try {
				
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(response));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT){
				String name = null;
				switch(eventType){
					case XmlPullParser.START_TAG:
						
						name = parser.getName();
						
						if (name.equalsIgnoreCase("loginID")){
							// nextText reads through the matching end tag, so the parser.next() at
							// the bottom of the loop moves past it.
							String result = parser.nextText();
						
						    DebugLoggerOwl.debugMessage(TAG,"parseAuthUserEmail :: loginID="+result);
							
							ret.setEmailId(result);
							ret.setResponseState(1);
						}
						break;
					default:
						break;
				} // end switch
				eventType = parser.next();
			} // end while
			
			ret.setParsed(true);
		  }catch (Exception e) {
			  ret.setParsed(false);
			  DebugLoggerOwl.debugMessage(TAG,"parseAuthUserEmail :: Exception="+e.toString());
		  }
		  return ret;
	}
	
	/**
	 * An errorMessage body must also carry an errorCode key, or the catch runs. SHS-3001 is stored
	 * as error code 3003 with state 1, and SHS-3010 is stored as 3010 with state 2. Any other code
	 * keeps only the message, with state 2.
	 */
	public static DeviceInfoData parseAddDeviceJson(String json) {
		
		DeviceInfoData ret = new DeviceInfoData();	
		
		
		try {
			JSONObject jobj = new JSONObject(json);
			
			if(jobj.has("errorMessage")){
				String errorCode = jobj.getString("errorCode");
				if(errorCode.equals("SHS-3001")){
					ret.setErrorMessage(jobj.getString("errorMessage"));
					ret.setErrorCode(3003);
					ret.setResponseState(1);
					ret.setParsed(true);
				}else if(errorCode.equals("SHS-3010")){
					ret.setErrorMessage(jobj.getString("errorMessage"));
					ret.setErrorCode(3010);
					ret.setResponseState(2);
					ret.setParsed(false);
				}else{
					ret.setErrorMessage(jobj.getString("errorMessage"));
					ret.setResponseState(2);
					ret.setParsed(false);
				}
			} else{
				 String peerId = jobj.getString("peerID");
		         ret.setPeerId(peerId);
				 DebugLoggerOwl.debugMessage(TAG,"parseSconeConnInfo :: peerID="+jobj.getString("peerID"));	             
				 ret.setResponseState(1);
			}
			ret.setParsed(true);
			 
        } catch (Exception e) {
			ret.setParsed(false);
			e.printStackTrace();
		}

		return ret;
	}
	
	
	/**
	 * Expects a top-level JSON array whose objects each carry instanceID and peerID, and appends
	 * one classified entry per object. An empty array leaves the state untouched while parsed
	 * stays true. The raw JSON is stored only when every entry parsed.
	 */
	public static DevicePeerIdsListData parseDevicePeerIdsJson(String json) {
		
		DevicePeerIdsListData ret = new DevicePeerIdsListData();
		
		ret.setParsed(true);
		
		try {
		 		
			JSONArray jArr = new JSONArray(json);
			for (int i=0; i < jArr.length(); i++) {
				DevicePeerIdsList data = new DevicePeerIdsList();
			    JSONObject jobj1 = jArr.getJSONObject(i);
			    
			    String instanceId = jobj1.getString("instanceID");
			    
			    String peerId = jobj1.getString("peerID");
			    
			    DeviceInfoData.DeviceEnum device_type = getDeviceType(instanceId); 
			    
			    data.setPeerId(peerId);
			    data.setInstanceId(instanceId);
			    data.setDeviceenum(device_type);
			    
			    ret.setPeerIdsList(data);
			    ret.setResponseState(1);
			}
			
			ret.setRawPeerIdList(json);
			
			Log.d(TAG, "DevicePeerIdsListData :: size==="+ret.getPeerIdsList().size());
        } catch (Exception e) {
        	ret.setResponseState(2);
			ret.setParsed(false);
        }

		return ret;
	}
	
	/**
	 * The Users value is fetched as a string and then parsed again as an array. id, accountId and
	 * firstLoginTime are required, while countryCode and name default to empty strings when
	 * absent. State 1 is set once after the loop, so an empty user list still counts as success. A
	 * failure part way through keeps the users already added.
	 */
	public static DeviceUserListData parseUserListJson(String json) {
		
		DeviceUserListData ret = new DeviceUserListData();
		
		
		ret.setParsed(true);
		
		try {
			
			JSONObject object = new JSONObject(json);
			String str = object.getString("Users");
			JSONArray jArr = new JSONArray(str);
			
			
			
			for (int i=0; i < jArr.length(); i++) {
				DeviceUserListData.DeviceUserInfo data = new DeviceUserListData.DeviceUserInfo();
				
			    JSONObject job = jArr.getJSONObject(i);
			    
			    String id = job.getString("id");
			    
			    String accountId = job.getString("accountId");
			    
			    String firstLoginTime = job.getString("firstLoginTime");
			    
			    String countryCode = "";
			    try {
			    	countryCode = job.getString("countryCode");
		        } catch (Exception e1) {
		    	   e1.printStackTrace();
		           Log.e(TAG, "GET devices/id/users parseUserListJson countryCode does not exist");
		        }
			    
			    String name = "";
			    try {
			    	name = job.getString("name");
		        } catch (Exception e1) {
		             Log.e(TAG, "GET devices/id/users parseUserListJson name does not exist");
		        }
			    
			    data.setId(id);
			    data.setName(name);
			    data.setAccountId(accountId);
			    data.setCountryCode(countryCode);
			    data.setFirstLoginTime(firstLoginTime);
			    
			    ret.addUserList(data);
			}
			ret.setResponseState(1);
        } catch (Exception e) {
        	ret.setResponseState(2);
			ret.setParsed(false);
        }

		return ret;
	}
	
	/**
	 * Looks for an authorizeDesc element and sets state 1 when its text is SUCCESS, compared
	 * case-insensitively, and 2 otherwise. With no such element the state stays at the model's
	 * default, and parsed is true whenever the XML is well formed.
	 */
	public static ValidateAccessToken parseValidateAccessToken(String response) {
		
		ValidateAccessToken ret = new ValidateAccessToken();
		try {
				
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(response));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT){
				String name = null;
				switch(eventType){
					case XmlPullParser.START_TAG:
						
						name = parser.getName();
						
						if (name.equalsIgnoreCase("authorizeDesc")){
							
							String result = parser.nextText();
							
							if(result.equalsIgnoreCase("SUCCESS")){
								ret.setResponseState(1);
							}else{
								ret.setResponseState(2);
							}
						}
						else if (name.equalsIgnoreCase("authorizeDesc")){
							
							String result = parser.nextText();
							
							ret.setUserId(result);
						}
						
						break;
					default:
						break;
				} // end switch
				eventType = parser.next();
			} // end while
			
			ret.setParsed(true);
		  }catch (Exception e) {
			  ret.setParsed(false);
			  DebugLoggerOwl.debugMessage(TAG,"parseAuthUserEmail :: Exception="+e.toString());
		  }
		  return ret;
	}
	
	/**
	 * Returns the element's text with surrounding whitespace trimmed, or null when nextText
	 * throws, for example when the parser is not on a start tag.
	 */
	private static String getNextText(XmlPullParser parser){
		String result = null;
		try{
			result = parser.nextText();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(result != null){
			result = result.trim();
		}
		return result;
	}
	
/**
 * Compares the instance ID against each known DeviceInstanceId value in turn and returns the first
 * matching DeviceEnum. HomeView and HomeChat map to Unknown, as does any unmatched ID; a null ID
 * matches nothing, since equals(null) is false, and also gives Unknown.
 */
public static DeviceInfoData.DeviceEnum getDeviceType(String instanceId){
		
		DeviceInfoData.DeviceEnum de;
		
		if(DeviceInfoData.DeviceInstanceId.SHCAirCon.getValue().toString().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Air_Conditioner;
		}else if(DeviceInfoData.DeviceInstanceId.SHCFridge.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Refrigerator;
		}else if(DeviceInfoData.DeviceInstanceId.SHCWasher.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Washer;
		}else if(DeviceInfoData.DeviceInstanceId.SHCOven.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Oven;
		}else if(DeviceInfoData.DeviceInstanceId.SHCRobotCleaner.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Robot_Cleaner;
		}else if(DeviceInfoData.DeviceInstanceId.SHCLEDBridge.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Zigbee_Bridge;
		}else if(DeviceInfoData.DeviceInstanceId.SHCDryer.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Dryer;
		}else if(DeviceInfoData.DeviceInstanceId.SHCDishwasher.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Dishwasher;
		}else if(DeviceInfoData.DeviceInstanceId.SHCHomeView.getValue().equals(instanceId) 
				|| DeviceInfoData.DeviceInstanceId.SHCHomeChat.getValue().equals(instanceId)){
			de = DeviceInfoData.DeviceEnum.Unknown;
		}
		else if (DeviceInfoData.DeviceInstanceId.SHCSystemAircon.getValue().equals(instanceId)){
			return DeviceInfoData.DeviceEnum.System_Air_Conditioner;
		}
		else if (DeviceInfoData.DeviceInstanceId.SHCRoomAircon.getValue().equals(instanceId)){
			return DeviceInfoData.DeviceEnum.Room_Air_Conditioner;
		}else if (DeviceInfoData.DeviceInstanceId.SHCIpCamera.getValue().equals(instanceId)){
			return DeviceInfoData.DeviceEnum.IP_Camera;
		}else if (DeviceInfoData.DeviceInstanceId.SHCIotHub.getValue().equals(instanceId)){
			return DeviceInfoData.DeviceEnum.Gateway;
		}else if (DeviceInfoData.DeviceInstanceId.SHCDoorLock.getValue().equals(instanceId)){
			return DeviceInfoData.DeviceEnum.Door_Lock;
		}else if (DeviceInfoData.DeviceInstanceId.SHCSmartPlug.getValue().equals(instanceId)){
			return DeviceInfoData.DeviceEnum.Smart_Plug;
		}else if (DeviceInfoData.DeviceInstanceId.SHCAirPurifier.getValue().equals(instanceId)){
			return DeviceInfoData.DeviceEnum.Air_Purifier;
		}
		else{
			de = DeviceInfoData.DeviceEnum.Unknown;
		}
		
		return de;
	}
}
