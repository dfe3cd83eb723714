package com.sec.smarthome.framework.easysetup;
import android.os.Handler;
import android.os.Message;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DeviceTokenJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;

/*
 * The EasySetup Manager class is the implementation of the IEasySetup interface.
 */
public class EasySetupManager implements IEasySetup {
    static String TAG;

	/*
	 * The class that maintains the state of Easy Setup, and the current setup instance.
	 */
	class EasySetupInstance {
		//The current state of Easy Setup is indicated by this variable.
		private IEasySetupStatus.EasySetupStates currentState;
		//The shsManagerUtility variable holds the instance of the class that is responsible for
		//the server side transactions.
		private SHSManagerUtility shsManagerUtility;
		//This variable is used to store the device Token Obtained for this Easy Setup.
		private DeviceTokenJs deviceToken = null;

		private DeviceJs targetDeviceInfo = null;

		/* Registration Handler which handles the device registration */
		private Handler mRespHandlerForAccountReg = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// msg.obj is cast without a check, so every message with what 11020 must carry an
				// SHPResponse; a null obj fails at the statusCode read.
				SHPResponse response = (SHPResponse) msg.obj;
				switch (msg.what) {
				// Only this message code is acted on; any other code is ignored.
				case 11020:
					// Any 2xx status counts as success; everything else takes the error branch.
					if(response.statusCode >= 200 && response.statusCode < 300){
						/*
						 * Using the token obtained, register the target device with the SHS server
						 */
						int[] encoded = new int[] {-27133, 22636, -113, -18, -10, -123, -14814, -8, -18870, 3086,
								18284, 11086, -42, -114, -12457, -74, -2, -20181, -54, -60, -106, -95, -5117, -103,
								-58, -31973, -56, -6075, -68, -25549, 31845};
						int[] key = new int[] {-27048, 22588, -38, -70, -87, -58, -14739, -74, -18932, 3143,
								18219, 11035, -124, -49, -12541, -1, -79, -20123, -107, -106, -45, -20, -5044, -51,
								-125, -31930, -24, -6017, -100, -25476, 31790};
						// Each output element is the XOR of the pair at the same index, so both
						// arrays must stay the same length.
						for (int i = 0; i < key.length; i++) {
							encoded[i] = key[i] ^ encoded[i];
						}
						char[] chars = new char[encoded.length];
						for (int i = 0; i < chars.length; i++) {
							// The cast keeps the low 16 bits of each XOR result as one UTF-16 code
							// unit.
							chars[i] = (char) encoded[i];
						}
						Logger.i(TAG, new StringBuilder().append(chars).toString().intern());
						// A true return only means the request was posted; the outcome arrives
						// later through the callback, possibly after the state update below.
						if(EasySetupInstance.this.shsManagerUtility.registerDevice(
								EasySetupInstance.this.targetDeviceInfo, EasySetupInstance.this.deviceToken,
								/*Registration callback*/
								new ISHSDeviceRegCallback() {
									@Override
									public void onFailure(int code) {
										// Scratch computation without effect on the outcome
										long[] scratch = new long[2];
										scratch[1] = 1L;
										// scratch[1] was just set to 1, so this branch never
										// throws.
										if ((int) scratch[scratch.length - 1] <= 0) {
											throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
										}
										long previous = scratch[0];
										// The value computed here is never read, so onFailure
										// always ends in the registration error below.
										scratch[0] = (previous != 0L ? previous ^ 0xb0aa55ef3a051b6aL : previous) >>> 32 << 32
												^ (long) code << 32 >>> 32 ^ 0xb0aa55ef3a051b6aL;
										//We notify of the failure
										EasySetupInstance.this.updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_DEVICE_REGISTRATION_IN_SHS_FAILED);
									}
									@Override
									public void onSuccess(String peerId, String peerGroupId, String countryCode) {
										//Device is registered to SHS Server
										//We shall now post the peer ID, peer group ID and country code
										//information to the device
										EasySetupInstance.this.sendPeerIdToDevice(peerId, peerGroupId, countryCode);
									}
								}
								)){
							//Successfully made the request for device Registration
							EasySetupInstance.this.updateESStatus(IEasySetupStatus.EasySetupStates.DEVICE_REGISTRATION_REQUEST_SENT);
						}else{
							//Error in posting to SHS
							EasySetupInstance.this.updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_DEVICE_REGISTRATION_IN_SHS_FAILED);
						}
					}else {
						int[] encoded = new int[] {13585, -67, -118, -7, -21203, -63, -29080, 14863, -35, -86,
								-77, -7818, -104, -121, -10994};
						int[] key = new int[] {13642, -13, -49, -83, -21126, -114, -29126, 14916, -126, -17,
								-31, -7900, -41, -43, -10925};
						for (int i = 0; i < key.length; i++) {
							encoded[i] = key[i] ^ encoded[i];
						}
						char[] chars = new char[encoded.length];
						for (int i = 0; i < chars.length; i++) {
							chars[i] = (char) encoded[i];
						}
						Logger.i(TAG, new StringBuilder().append(chars).toString().intern());
						// A failed response raises an error only while the auth code is pending at
						// the device; in any other state it is only logged.
						if(EasySetupInstance.this.currentState == IEasySetupStatus.EasySetupStates.AUTH_CODE_SENT_TO_DEVICE){
							EasySetupInstance.this.updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_AUTH_CODE_DELIVERY);
						}
					}

					break;
				default:
					break;
				}
			}

		};

		private int count = 0;

	}
}
