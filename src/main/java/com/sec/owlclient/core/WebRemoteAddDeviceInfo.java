/*
 * Registers a device with the server by POSTing a JSON body to /shs/devices. startAddDeviceRequest
 * builds the body from the DeviceListData given by setDeviceInstance when there is one. Otherwise
 * it describes the phone itself from its stored ID and build properties, which needs
 * setMobileDeviceInstance called first. Both the parsed reply and the raw reply text are passed to
 * the OnAddDeviceListener.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.DeviceInfoData;
import com.sec.owlclient.webremote.model.DeviceListData;

import org.json.JSONObject;

public class WebRemoteAddDeviceInfo extends AbstractSHSRemoteConnection{

    private String TAG = WebRemoteAddDeviceInfo.class.getSimpleName();
    String DUID,deviceType,deviceName,deviceDesc,deviceManuf,devicemodel,deviceVersion,deviceSerial,deviceSubType;
    String requestbody="";
    private DeviceListData deviceInfo=null;
    private Context context;
    private MobileInfo mobileInfo;
    /**
     * The header, method and path are fixed at construction; only the body varies between
     * requests.
     */
    public WebRemoteAddDeviceInfo(Context context) {
        super(context);
        this.context = context;
        addParameter("Content-Type", "application/json");
        mMethodEnum = HttpRequest.MethodEnum.POST;
        mUrlPath = "/shs/devices";
    }

    public void startAddDeviceRequest(WebRemoteAddDeviceInfo r,OnAddDeviceListener l)
    {

        // The body is set on this object, not on r, so r must be this same instance for the built
        // body to be sent.
        setDeviceParams();
        r.startRequest(new OnConnectionStateListener() {
            @Override
            public void onReceiveResponse(BaseResponseData response) {

                l.onAddDevice(response);

            }

            @Override
            public void onPreConnection() {

            }

            @Override
            public void onReceiveRawResponse(String response) {
                DebugLoggerOwl.debugMessage(TAG, "onReceiveRawResponse :: response=="+response);
                l.onReceiveRawResponse(response);
            }
        });
    }
    @Override
    protected BaseResponseData parse(String json) {
        DebugLoggerOwl.debugMessage(TAG, "parse :: response=="+json);
        return ResponseXmlParser.parseAddDeviceJson(json);
    }

    private void setDeviceParams() {

        // A device instance takes priority; with none set, the phone itself is described.
        if(deviceInfo!=null){
            requestbody = jsonDeviceFormatter();
        }
        else{
            requestbody = jsonMobileFormatter();
        }
        // mRequestBody is the base-class field used as the request body, and it is rebuilt on
        // every start call.
        mRequestBody = requestbody;

    }
    public void setMobileDeviceInstance(MobileInfo mobileInfo)
    {
        this.mobileInfo = mobileInfo;
    }
    public void setDeviceInstance(DeviceListData device)
    {
        deviceInfo = device;
    }

    public void setDeviceDUID(String duid)
    {
        this.DUID = duid;
    }
    public void setDeviceType(String type)
    {
        this.deviceType =type;
    }
    public void setDeviceName(String name)
    {
        this.deviceName = name;
    }
    public void setDeviceDesc(String desc)
    {
        this.deviceDesc = desc;
    }

    public void setDeviceManufac(String manuf)
    {
        this.deviceManuf = manuf;
    }
    public void setDeviceModel(String model)
    {
        this.devicemodel = model;
    }
    public void setDeviceVersion(String version)
    {
        this.deviceVersion = version;
    }
    public void setDeviceSerial(String serial)
    {
        this.deviceSerial = serial;
    }
    public void setDeviceSubType(String subtype)
    {
        this.deviceSubType = subtype;
    }
    private String jsonMobileFormatter()
    {
        JSONObject json=null;
        try {
            json = new JSONObject();
            JSONObject device=new JSONObject();
            JSONObject Missingdevice = new JSONObject();
            json.put("Device", device);
            // getMobileDUID may read or create the stored ID, touching preferences and external
            // storage.
            device.put("uuid", MobileInfo.getMobileDUID(context));
            device.put("type",DeviceInfoData.DeviceEnum.Smartphone);
            // Throws NullPointerException when setMobileDeviceInstance was not called. The catch
            // below then returns the partial object, such as {"Device":{"uuid":...,"type":...}},
            // because Device was attached before its fields were filled.
            device.put("name", mobileInfo.getProduct());
            device.put("description", mobileInfo.getDevice());
            device.put("manufacturer", mobileInfo.getManufacture());
            device.put("modelID",mobileInfo.getModel());
            DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: json string===="+json.toString());
        } catch (Exception e) {
            DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: Exception=="+e.toString());
        }

        return json.toString();
    }

    private String jsonDeviceFormatter()
    {
        JSONObject json=null;
        try {
            json = new JSONObject();
            JSONObject device=new JSONObject();
            new JSONObject();
            json.put("Device", device);
            // JSONObject.put with a null value removes the key, so a getter that returns null
            // leaves that field out.
            device.put("uuid", deviceInfo.getUuid());
            device.put("type", deviceInfo.getType());
            device.put("name", deviceInfo.getName());
            device.put("description", deviceInfo.getDescription());
            device.put("manufacturer", deviceInfo.getManufacturer());
            device.put("modelID", deviceInfo.getModelID());
            // Only this formatter sends deviceSubType, giving seven fields under Device against
            // six in the mobile body.
            device.put("deviceSubType", deviceInfo.getDeviceSubType());
            DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: json string===="+json.toString());
        } catch (Exception e) {
            DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: Exception=="+e.toString());
        }

        return json.toString();
    }
    /**
     * onAddDevice gets the object built by parse, and onReceiveRawResponse gets the unparsed reply
     * after it is logged.
     */
    public interface OnAddDeviceListener
    {
        public void onAddDevice(BaseResponseData responseObject);
        public void onReceiveRawResponse(String response);
    }
}
