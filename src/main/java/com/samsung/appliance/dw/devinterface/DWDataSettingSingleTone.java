package com.samsung.appliance.dw.devinterface;

import android.content.Context;

import com.samsung.common.debug.DebugLog;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;

/**
 * Lazily created holder for one DeviceDWStatusData; getInstance is unsynchronized, so first use
 * from two threads can build two instances.
 */
public class DWDataSettingSingleTone {
	private static final String TAG = DWDataSettingSingleTone.class.getSimpleName();
	private static DWDataSettingSingleTone mDWDataSettingSingleTone;
	private static Context mContext = null;
	/**
	 * Starts null and is only filled by setDWStatusDataSingle, which must run before setData or
	 * the uuid write throws.
	 */
	private DeviceDWStatusData mDWStatusData;
	
	/**=========================================
	 *
	 *  Device DW Status Data get/set Method
	 *  
	 *=========================================*/

    public DeviceDWStatusData getDWStatusDataSingle() {
        return mDWStatusData;
    }

    public void setDWStatusDataSingle(DeviceDWStatusData statusData) {
        this.mDWStatusData = statusData;
    }
    
    /** End Device DW Status Data get/set Method */
    
	
	/**===========================================
	 *
	 * 		SINGLETONE PATTERN DEFINE
	 *
	 *===========================================*/
	/**	
	 *  
	 * @return DWDataSettingSingleTone
	 */
	public static DWDataSettingSingleTone getInstance() {
		if( mDWDataSettingSingleTone == null ) {
			mDWDataSettingSingleTone = new DWDataSettingSingleTone();
		}
		return mDWDataSettingSingleTone;
	}
	
	/** End SINGLETONE PATTERN DEFINE =======================*/
	

	/** ===========================================
	 * 
	 * 		Set Device DW Status SingleTone Data
	 * 
	 * ===========================================*/

	/** 
	 * 
	 * SmartHome Common Data MODEL JsonData To Shp Data.
	 * 
	 * @param devicesJs =========================> Common DataModel
	 */
	public void setDWStatusDataSingleUsingDevicesJs(DevicesJs devicesJs) {
		// Only the first device is read; an empty devices list throws IndexOutOfBoundsException.
		setData(devicesJs.devices.get(0));
	}
	
    private void setData(DeviceJs deviceJs) {
        // A null uuid leaves the previously stored uuid unchanged.
        if (deviceJs.uuid != null) {
        	mDWStatusData.setUuid(deviceJs.uuid);
            DebugLog.debugMessage(TAG,"UUID : "+mDWStatusData.getUuid());
        }
	}
    
    /** End Set Device DW Status Single Tone Data =================*/

}
