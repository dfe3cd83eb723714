/*
 * Requests the device list from a DeviceProviderJs and passes the answer to one shared callback.
 * setContext must run before the first getDevice, because the provider is built once from the
 * stored context and the static handler and is then reused. The handler unpacks the SHPResponse
 * and calls onShpResp with the DevicesJs body on success, or with null on an error status. Every
 * field is static, so the instance from getInstance and the static methods share the same callback
 * and provider.
 */
package com.samsung.appliance.com.devinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.foundation.ErrorJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;

public class ShpControllerSingleTone {
    private final static String TAG = ShpControllerSingleTone.class.getSimpleName();

    private static OnShpRespCallBack mCallBackShpResp;

    public interface OnShpRespCallBack {
        public void onShpResp(DevicesJs respBody);
    }

    public void setonShpRespCallBack(OnShpRespCallBack callback) {
        // An instance method that writes a static field, so the latest callback replaces any
        // earlier one for all callers.
        mCallBackShpResp = callback;
    }

    private static Context mContext = null;

    private static ShpControllerSingleTone mShpControllerSingleTone = null;
    private static DeviceProviderJs mDeviceProviderJs = null;

    private ShpControllerSingleTone() {
    }

    public static void setContext(Context mContext) {
        ShpControllerSingleTone.mContext = mContext;
    }

    public static void getDevice() {
        if (mDeviceProviderJs == null) {
            // Created only once, so a context passed to setContext after this line has run is
            // never picked up by the provider.
            mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);
        }
        mDeviceProviderJs.getDevices();
    }

    public static ShpControllerSingleTone getInstance() {

        if (mShpControllerSingleTone == null)
            mShpControllerSingleTone = new ShpControllerSingleTone();

        return mShpControllerSingleTone;
    }

    public static boolean isInstance() {
        boolean ret = false;

        if (mShpControllerSingleTone != null)
            ret = true;

        return ret;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that initialises this class.
     */
    private static Handler mRespHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            SHPResponse response = (SHPResponse) msg.obj;

            switch (msg.what) {
                // 디바이스 목록 조회 응답
                case 11000:
                    Log.d(TAG, String.valueOf(response.statusCode));
                    try {
                        // A status above 300, for example 404, yields onShpResp(null). A status of
                        // -1 yields null after logging a network error. Any other value, 300
                        // included, is treated as success, and the body is cast to DevicesJs.
                        if (response.statusCode > 300) {
                            ErrorJs errBody = (ErrorJs) response.body;
                            if (mCallBackShpResp != null) {
                                mCallBackShpResp.onShpResp(null);
                            }
                        } else {
                           if (response.statusCode == -1) {
                                Log.d(TAG, "Network Error");

                                if (mCallBackShpResp != null) {
                                    mCallBackShpResp.onShpResp(null);
                                }
                            } else {
                                Log.i(TAG, "[GET_LIST] : OK");
                                DevicesJs mDeviceListResp = (DevicesJs) response.body;
                                if (mCallBackShpResp != null) {
                                    mCallBackShpResp.onShpResp(mDeviceListResp);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failed cast or an exception thrown by the callback is only printed
                        // here, so the callback may never be reached.
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };
}
