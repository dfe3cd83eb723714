package com.sec.smarthome.framework.easysetup;

import android.content.Context;
import android.util.Log;
import com.sec.smarthome.framework.common.SgwConfig;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;
import java.util.HashMap;

public class EasySetupManager implements IEasySetup {

    static String TAG;

	private static HashMap<String, EasySetupInstance> easySetupMap;
	
	private static class EasySetupStateIndicator {

		public void easySetupCompleted(String deviceIP, boolean isSuccess) {
			// With no instance registered for this IP, get returns null and getClass() throws, so
			// the method returns without touching the map. The isSuccess flag is not used.
			EasySetupInstance easySetupInstance = easySetupMap.get(deviceIP);
			try {
				easySetupInstance.getClass();
			} catch (NullPointerException e) {
				return;
			}
			easySetupMap.remove(deviceIP);
		}
	}

	
	class EasySetupInstance {
       private String selfUUID;
		private Context mContext = null;
		private String mTargetDeviceIP;
		private DeviceJs targetDeviceInfo = null;
		private String deviceType = null;
		private boolean forHomeAP = false;
        private String homeAPSSID;
        private String homeAPPass;
        private String homeAPType;
        private String homeAPencryptionType;
        private IEasySetup.IEasySetupStatus easySetupCallback;
		private IEasySetup.SHSManagerUtility shsManagerUtility;
		private DeviceProviderJs mDeviceProviderJs;
		private boolean isFoundDevice = false;
        long connectedHomeApDelay = 5000;
		private boolean isInHomeMode;

        private int currentRetryDeviceTokenCnt=0;
        public boolean isAlreadyAPMode=false;
        private int currentCMD;

        public void startEasysetupForSAMI(Context context, String samiIP, String samiUUID,
               DeviceJs deviceInfo, IEasySetup.IEasySetupStatus callback) {
            // decode the encoded log message
            StringBuilder logBuilder = new StringBuilder();
            // Each entry of the first array is XORed with the entry at the same index of the
            // second, and the result is read as one char. The two arrays must keep equal length,
            // because the loop runs over the second array's length.
            int[] encoded = {-88, -9428, -97, -64, -15, -24, -21237, -126, -3717, 537, -128,
                    -6896, -12, -32503, -41, -8, -26783, 4866, -42, -26855, -57};
            int[] mask = {-37, -9384, -2, -78, -123, -83, -21142, -15, -3838, 618, -27,
                    -6812, -127, -32391, -111, -105, -26861, 4945, -105, -26796, -114};

            for(int i = 0; i < mask.length; i++) encoded[i] = encoded[i] ^ mask[i];
            for (int code: encoded){
                logBuilder.append((char)code);
            }
            Log.d(TAG, logBuilder.toString().intern());

            mContext=context;
            easySetupCallback=callback;
            targetDeviceInfo=deviceInfo;
            getDevicetokenFromSAMI(samiIP);
        }

		public boolean startEasySetup(Context context, EasySetupType espType, String type, String homeApSSID,
				String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress, 
                String uuid, long delay, SHSManagerUtility shsManagerUtility,
				IEasySetupStatus callback) {
   			// This is cleared before the null checks, so even a rejected call leaves in-home mode
   			// off.
   			isInHomeMode = false;
            try {
                // getClass() on each argument throws NullPointerException for a null one, so any
                // null among these five makes the method return false before any state is changed.
                // homeApencryptionType, type and uuid are not checked and may be null.
                context.getClass();
                homeApSSID.getClass();
                homeApPass.getClass();
                homeApType.getClass();
                devFirstTimeAPAddress.getClass();
            } catch (NullPointerException e) {
                return false;
            }

            isFoundDevice = false;

			if (espType.equals(EasySetupType.SOFT_AP)) {

				mContext = context;
				deviceType = type;
				selfUUID = uuid;
				this.shsManagerUtility = shsManagerUtility;
				easySetupCallback = callback;
				homeAPSSID=homeApSSID;
				homeAPPass=homeApPass;
				homeAPType=homeApType;
                homeAPencryptionType=homeApencryptionType;
                // A delay of zero keeps the previous value, which starts at 5000.
                if(delay!=0)connectedHomeApDelay=delay;
                currentRetryDeviceTokenCnt=0;

				mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);

				// decode the encoded gateway address argument
				StringBuilder builder = new StringBuilder();
				// Same XOR scheme as the log message, giving a four-char string that is passed as
				// the second gateway argument. The two arrays must stay the same length.
				int[] encoded = {-52, -30, -48, -6130};
				int[] mask = {-12, -38, -24, -6090};

				for(int i = 0; i < mask.length; i++) encoded[i] = encoded[i] ^ mask[i];
				for (int code: encoded){
					builder.append((char)code);
				}

				// The gateway address is set before the notification listener and the home AP
				// details go out, so those steps work against the device's first-time AP address.
				SgwConfig.setGwAddress(devFirstTimeAPAddress, builder.toString().intern());
				setupNotificationListener();
				updateESStatus(IEasySetupStatus.EasySetupStates.CONNECTING_TO_DEVICE_FIRST_TIME);
				sendHomeAPDetails();
				return true;
			}
			return false;
		}

		public boolean startEasySetupForInHome(Context context, EasySetupType espType, String type, String homeApSSID,
				String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress,
				String uuid, long delay, IEasySetupStatus callback) {
			// The boolean result of startEasySetup is ignored, so this returns true even when
			// setup was rejected for null input or a type other than SOFT_AP.
			startEasySetup(context, espType, type, homeApSSID,
				homeApPass, homeApType, homeApencryptionType, devFirstTimeAPAddress, uuid, delay, null, callback);
			// The flag is set only after startEasySetup has returned, so it is still false for
			// anything that runs synchronously inside that call.
			isInHomeMode = true;
			return true;
		}

		public boolean startEasySetupForHomeAP(Context context, EasySetupType espType, String type, String homeApSSID,
				String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress, 
                String uuid, long delay, IEasySetupStatus callback) {
			// As with in-home mode, this always returns true, and forHomeAP is set after setup has
			// already started.
			startEasySetup(context, espType, type, homeApSSID,
				homeApPass, homeApType, homeApencryptionType, devFirstTimeAPAddress, uuid, delay, null, callback);
			forHomeAP = true;
			return true;
		}

		public boolean startEasySetupForEthernetControlled(Context context,
				EasySetupType espType, String targetDeviceIP, String uuid,
				DeviceJs deviceInfo, SHSManagerUtility shsManagerUtility,
				IEasySetupStatus callback) {
			isInHomeMode = false;
            try {
                context.getClass();
                targetDeviceIP.getClass();
                deviceInfo.getClass();
                shsManagerUtility.getClass();
            } catch (NullPointerException e) {
                return false;
            }

            isFoundDevice = false;

			if (espType.equals(EasySetupType.SOFT_AP)) {

				mContext = context;
				selfUUID = uuid;
				this.shsManagerUtility = shsManagerUtility;
				easySetupCallback = callback;
				targetDeviceInfo = deviceInfo;

				updateESStatus(IEasySetupStatus.EasySetupStates.CONNECTING_TO_DEVICE_FIRST_TIME);

				mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);
				
				mTargetDeviceIP = targetDeviceIP;
				SgwConfig.setGwAddress(mTargetDeviceIP);
                currentRetryDeviceTokenCnt=0;
                // The command code is recorded before the token request is sent, presumably so the
                // response handler can tell which request it is answering.
                currentCMD=11090;
                // This declares a new local that shadows the field. The token request therefore
                // goes through a second provider, while the field keeps the instance created
                // above.
                DeviceProviderJs mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);
                mDeviceProviderJs.getDeviceToken(uuid);

                return true;
			}
			return false;
		}

		public boolean startEasySetupForTokenExpiration(Context context,
				EasySetupType espType, String targetDeviceIP, DeviceJs deviceInfo,
				SHSManagerUtility shsManagerUtility, IEasySetupStatus callback) {
            isInHomeMode = false;
			try {
                context.getClass();
                targetDeviceIP.getClass();
                deviceInfo.getClass();
                shsManagerUtility.getClass();
            } catch (NullPointerException e) {
                return false;
            }

            isFoundDevice = false;
			if (espType.equals(EasySetupType.SOFT_AP)) {

				mContext = context;
				this.shsManagerUtility = shsManagerUtility;
				easySetupCallback = callback;
				targetDeviceInfo = deviceInfo;
                
				updateESStatus(IEasySetupStatus.EasySetupStates.CONNECTING_TO_DEVICE_FIRST_TIME);

				mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);
				
				mTargetDeviceIP = targetDeviceIP;
				
                currentRetryDeviceTokenCnt=0;
                // Unlike the other entry points, this does not set a gateway address and does not
                // store a uuid. It goes straight to requesting an auth code for the target IP.
                getAuthCodeFromSHS(mTargetDeviceIP);

                return true;
			}
			return false;
		}

        public boolean startEasySetupForAlreadySoftAPMode(Context context, EasySetupType espType, String type, String homeApSSID,
                                                            String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress,
                                                            String uuid, long delay, IEasySetupStatus callback) {
            // The flag is raised before startEasySetup so that it already holds during setup. It
            // is never cleared here.
            isAlreadyAPMode=true;
            startEasySetup(context, espType, type, homeApSSID,
                    homeApPass, homeApType, homeApencryptionType, devFirstTimeAPAddress, uuid, delay, null, callback);

            return true;
        }
	}
}
