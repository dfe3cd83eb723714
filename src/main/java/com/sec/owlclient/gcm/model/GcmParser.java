/*
 * Turns JSON push payloads and HTTP replies into model objects. parseNotiMessageDetails and
 * parseAcceptance set the BaseResponseData response state to 1 on success and 2 on refusal.
 * Neither throws on bad JSON; each returns an object whose parsed flag stays false.
 * parseGcmNotiMessage fills a GcmNotiMessageData and names its product type through
 * getGcmNotiProductType, which maps the message's two-letter prefix to a DeviceEnum name.
 */
package com.sec.owlclient.gcm.model;

import android.content.Context;
import android.util.Log;

import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.DeviceInfoData;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmParser {
    private final static String TAG = GcmParser.class.getSimpleName();

    public static GcmNotiDetailData parseNotiMessageDetails(String responseJson) {
        GcmNotiDetailData ret = new GcmNotiDetailData();
        JSONObject jobj;
        try {
            jobj = new JSONObject(responseJson);
        } catch (Exception e) {
            // Input that is not a JSON object returns an empty result with state unset and parsed
            // false.
            return ret;
        }

        try {
            // An error body takes priority: no subscription fields are read and the state becomes
            // 2.
            if (jobj.has("errorMessage")) {
                ret.setErrorMessage(jobj.getString("errorMessage"));
                ret.setResponseState(2);
            } else {
                // getJSONObject and getString throw when a key is missing. The outer catch then
                // keeps the fields set so far, but the state stays unset and parsed stays false.
                JSONObject j_result = jobj.getJSONObject("PushSubscription");

                ret.setNotiId(j_result.getString("id"));
                ret.setUuid(j_result.getString("uuid"));
                ret.setMessage(j_result.getString("message"));
                ret.setAfterData(j_result.getString("afterData"));
                ret.setGcmErrorCode(j_result.getString("errorCode"));
                ret.setGcmErrorDesc(j_result.getString("errorDescription"));
                ret.setResponseState(1);
            }

            // Reached only when every read above succeeded.
            ret.setParsed(true);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * HttpRequest hands back "ok" for an accepted request with an empty body and the body itself
     * otherwise; a body that carries an errorMessage is a refusal. State 1 and parsed on
     * acceptance, state 2 otherwise.
     */
    public static BaseResponseData parseAcceptance(String response) {
        BaseResponseData br = new BaseResponseData();
        // A null response throws here before any parsing.
        boolean accepted = response.equalsIgnoreCase("ok");
        try {
            // The || short-circuits, so "ok" never reaches JSON parsing. A body that is not JSON,
            // such as "fail", throws, so accepted stays false and the state is 2. "{}" has no
            // errorMessage, so it is accepted.
            accepted = accepted || !new JSONObject(response).has("errorMessage");
        } catch (JSONException e) {
        }
        br.setResponseState(accepted ? 1 : 2);
        br.setParsed(accepted);
        return br;
    }

    /**
     * The four reads that follow throw when a key is missing, and that leaves every field of the
     * result null. The id and type come from the caller, not from the JSON.
     */
    public static GcmNotiMessageData parseGcmNotiMessage(Context context, String message_id, String message_type, String responseJson){
        GcmNotiMessageData gcmNoti = new GcmNotiMessageData();
        try {
            JSONObject json_main = new JSONObject(responseJson);
            JSONObject json_obj = json_main.getJSONObject("message");
            Log.d(TAG, "Received message. eventType: " + json_obj.getString("eventType"));
            Log.d(TAG, "Received message. message: " + json_obj.getString("message"));
            Log.d(TAG, "Received message. peerID: " + json_obj.getString("peerID"));
            Log.d(TAG, "Received message. resourceURI: " + json_obj.getString("resourceURI"));

            String message_temp = "";
            try {
                message_temp = json_obj.getString("message");
                gcmNoti.setTitle(getGcmNotiProductType(message_temp));
            } catch (Exception e) {
                Log.d(TAG, "Received message. exception: " + e.toString());
            }
            gcmNoti.setMessage(message_temp);

            gcmNoti.setMessageId(message_id);
            gcmNoti.setMessageType(message_type);

            gcmNoti.setEvent_type(json_obj.getString("eventType"));
            // The message code is the raw "message" string, the same value passed to
            // getGcmNotiProductType.
            gcmNoti.setMessageCode(json_obj.getString("message"));

            gcmNoti.setPeerId(json_obj.getString("peerID"));
            gcmNoti.setResource_uri(json_obj.getString("resourceURI"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gcmNoti;
    }

    /**
     * Matches the upper-cased first two letters against fixed prefixes. The prefixes never
     * overlap, so the order of checks does not change the result. For example, "wm01" becomes
     * "WM01" and yields Washer. An empty string, a one-letter string or an unknown prefix yields
     * Unknown, and null throws.
     */
    public static String getGcmNotiProductType(String mess_code) {
        String pro_type = "";
        if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("AC")) {
            pro_type = DeviceInfoData.DeviceEnum.Air_Conditioner.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("RA")) {
            pro_type = DeviceInfoData.DeviceEnum.Room_Air_Conditioner.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("WM")) {
            pro_type = DeviceInfoData.DeviceEnum.Washer.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("RE")) {
            pro_type = DeviceInfoData.DeviceEnum.Refrigerator.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("RC")) {
            pro_type = DeviceInfoData.DeviceEnum.Robot_Cleaner.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("DV")) {
            pro_type = DeviceInfoData.DeviceEnum.Dryer.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("OV") || mess_code.toUpperCase(Locale.ENGLISH).startsWith("WO")) {
            pro_type = DeviceInfoData.DeviceEnum.Oven.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("CT") || mess_code.toUpperCase(Locale.ENGLISH).startsWith("HD")){
            pro_type = DeviceInfoData.DeviceEnum.Cooktop.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("DL")) {
            pro_type = DeviceInfoData.DeviceEnum.Door_Lock.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("SP")) {
            pro_type = DeviceInfoData.DeviceEnum.Smart_Plug.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("IC")) {
            pro_type = DeviceInfoData.DeviceEnum.IP_Camera.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("DW")) {
            pro_type = DeviceInfoData.DeviceEnum.Dishwasher.toString();
        }  else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("MW")) {
            pro_type = DeviceInfoData.DeviceEnum.Microwave_Oven.toString();
        }  else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("RG")) {
            pro_type = DeviceInfoData.DeviceEnum.Range.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("SC")) {
            pro_type = DeviceInfoData.DeviceEnum.Air_Purifier.toString();
        } else if (mess_code.toUpperCase(Locale.ENGLISH).startsWith("KR")) {
            pro_type = DeviceInfoData.DeviceEnum.Kimchi_Refrigerator.toString();
        } else {
            pro_type = DeviceInfoData.DeviceEnum.Unknown.toString();
        }
        Log.d(TAG, "getGcmNotiProductType message " + pro_type + " message code " + mess_code);
        return pro_type;
    }
}
