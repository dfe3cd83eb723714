package com.sec.smarthome.framework.easysetup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.protocol.configuration.NetworkJs;
import com.sec.smarthome.framework.protocol.configuration.RemoteJs;
import com.sec.smarthome.framework.protocol.configuration.WiFiJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;
import com.sec.smarthome.framework.ssdp.ShpControlPoint;
import java.util.Timer;

public class EasySetupManager implements IEasySetup {
	static String TAG;

	class EasySetupInstance {
		private String selfToken;
		private EasySetupStateIndicator callBack;
		private DeviceProviderJs mDeviceProviderJs;

		private Context mContext;
		private String homeAPSSID;
		private String homeAPPass;
		private String homeAPencryptionType;

		private String homeAPType;
		private DeviceJs targetDeviceInfo = null;
		Timer mTimer = null;

		private IEasySetupStatus.EasySetupStates currentState;

		private IEasySetupStatus easySetupCallback;

		private int currentCMD = 0;

		private void registerInternetReceiver() {
			// Encoded log message, decoded by XOR with its key
			int[] logChars = { -39, -21656, -61, -30, -29868, -103, -84, -14044, 22142, -9, -26241, 2938,
					-107, -42, -11, -104, -113, -66, -69, -69, -8648, -36, -21909, 3651 };
			int[] logKey = { -85, -21747, -92, -117, -29913, -19, -55, -13994, 22071, -103, -26357, 2847,
					-25, -72, -112, -20, -35, -37, -40, -34, -8623, -86, -22002, 3633 };
			for (int i = 0; i < logKey.length; i++) {
				logChars[i] = logKey[i] ^ logChars[i];
			}
			char[] logText = new char[logChars.length];
			for (int i = 0; i < logText.length; i++) {
				logText[i] = (char) logChars[i];
			}
			Logger.d(EasySetupManager.TAG, new StringBuilder().append(logText).toString().intern());
			IntentFilter lwifiFilter = new IntentFilter();
			// Encoded broadcast action, decoded by XOR with its key
			int[] actionChars = { -87, -42, -18418, -75, -14544, -38, -19700, 26639, -90, -102, -246, 32308,
					-36, -16572, -28, -78, -9108, -77, -80, -27, -63, -18, -21742, -72,
					-5037, 6725, -126, -94, -2471, -78, -13, -123, -77, -3568, 24171, 11266 };
			// The action decoded here is the only one added to the filter, so
			// mNetworkConnectReceiver sees only broadcasts with that action.
			int[] actionKey = { -56, -72, -18326, -57, -14497, -77, -19608, 26657, -56, -1, -130, 32282,
					-65, -16597, -118, -36, -9150, -16, -1, -85, -113, -85, -21679, -20,
					-5094, 6675, -53, -10, -2560, -19, -80, -51, -14, -3490, 24108, 11335 };
			for (int i = 0; i < actionKey.length; i++) {
				actionChars[i] = actionKey[i] ^ actionChars[i];
			}
			char[] actionText = new char[actionChars.length];
			for (int i = 0; i < actionText.length; i++) {
				actionText[i] = (char) actionChars[i];
			}
			lwifiFilter.addAction(new StringBuilder().append(actionText).toString().intern());
			// The receiver registered here is removed in unregisterInternetReceiver. If this
			// method runs twice without an unregister in between, the same receiver is registered
			// twice against this context.
			mContext.registerReceiver(mNetworkConnectReceiver, lwifiFilter);
		}

		private void unregisterInternetReceiver() {
			try {
				if (mNetworkConnectReceiver != null) {
					mContext.unregisterReceiver(mNetworkConnectReceiver);
				}
			} catch (Exception e) {
				// Encoded error message, decoded by XOR with its key
				int[] errorChars = { -91, -52, -128, -111, -2945, -35, -2, -2, -30176, -5, -30397, 2638,
						8273, -1, -26058, -107, -1187, -7, -3, -33, -17882, 17674, -87, -109,
						-84, -14029, -106, -121, -4506, -45, -3253, 11612, 15676, 21807, -74, -11416, -87 };
				// Each key entry is XORed with the entry at the same index in errorChars, so both
				// arrays must keep the same length and order.
				int[] errorKey = { -48, -94, -14, -12, -3048, -76, -115, -118, -30139, -119, -30454, 2592,
						8229, -102, -26044, -5, -1224, -115, -81, -70, -17851, 17775, -64, -27,
						-55, -14015, -74, -18, -4587, -13, -3283, 11581, 15701, 21827, -45, -11508, -120 };
				// The loop runs over the key length, so a key longer than the encoded array would
				// throw ArrayIndexOutOfBoundsException, and a shorter one would leave trailing
				// entries undecoded.
				for (int i = 0; i < errorKey.length; i++) {
					errorChars[i] = errorKey[i] ^ errorChars[i];
				}
				char[] errorText = new char[errorChars.length];
				// Each decoded int is narrowed to a char and keeps only its low 16 bits. That is
				// why the negative values in both arrays still yield ordinary characters.
				for (int i = 0; i < errorText.length; i++) {
					errorText[i] = (char) errorChars[i];
				}
				// This runs only when unregisterReceiver throws, for example when the receiver was
				// never registered or has already been removed. The exception is logged, not
				// rethrown, so cancelEasySetup still returns true.
				Log.e(EasySetupManager.TAG, new StringBuilder().append(errorText).toString().intern());
			}
		}

		private void updateESError(IEasySetupStatus.EasySetupErrorStates errorState) {
			// The state is set to ERROR_OCCURED before the failure callback. Once it is set,
			// updateESStatus, updateFinalESStatus and updateFinalESStatusWithIP stop notifying the
			// listener.
			updateESStatus(IEasySetupStatus.EasySetupStates.ERROR_OCCURED);
			if (easySetupCallback != null) {
				easySetupCallback.onFailure(errorState);
			}
			// mRespHandler is cleared before completion is reported, so responses that arrive
			// after the failure are no longer handled through it.
			mRespHandler = null;
			// Completion is reported with false under this instance's selfToken. callBack is not
			// null-checked here, so it must be set before any error path can run.
			callBack.easySetupCompleted(selfToken, false);
		}

		private void sendAuthCodeToDevice(String authCode, String accountID,
				String countryCode, String userID, String shsURL,
				String accountURL) {
			// Account registration uses its own provider with mRespHandlerForAccountReg, so
			// replies to this request go to a different handler than the other requests, which
			// share mDeviceProviderJs.
			DeviceProviderJs myDeviceProvider_authCode = new DeviceProviderJs(
					mContext, mRespHandlerForAccountReg);

			// Encoded resource id, decoded by XOR with its key
			int[] resourceChars = { -34 };
			int[] resourceKey = { -18 };
			for (int i = 0; i < resourceKey.length; i++) {
				resourceChars[i] = resourceKey[i] ^ resourceChars[i];
			}
			char[] resourceText = new char[resourceChars.length];
			for (int i = 0; i < resourceText.length; i++) {
				resourceText[i] = (char) resourceChars[i];
			}
			String resourceID = new StringBuilder().append(resourceText).toString().intern();

			RemoteJs remoteJs = new RemoteJs();
			remoteJs.authCode = authCode;
			remoteJs.accountID = accountID;
			remoteJs.countryCode = countryCode;
			remoteJs.userID = userID;
			remoteJs.shsURL = shsURL;
			remoteJs.accountURL = accountURL;

			myDeviceProvider_authCode.putDeviceConfigurationRemoteById(
					resourceID, remoteJs);

			// Unlike the home AP and peer ID requests, this one leaves currentCMD unchanged.
			updateESStatus(IEasySetupStatus.EasySetupStates.AUTH_CODE_SENT_TO_DEVICE);
		}

		private void sendHomeAPDetails() {
			// Encoded resource id, decoded by XOR with its key
			int[] resourceChars = { -118 };
			int[] resourceKey = { -70 };
			for (int i = 0; i < resourceKey.length; i++) {
				resourceChars[i] = resourceKey[i] ^ resourceChars[i];
			}
			char[] resourceText = new char[resourceChars.length];
			for (int i = 0; i < resourceText.length; i++) {
				resourceText[i] = (char) resourceChars[i];
			}
			String resourceID = new StringBuilder().append(resourceText).toString().intern();
			// Encoded info id, decoded by XOR with its key
			int[] infoChars = { 9474 };
			int[] infoKey = { 9522 };
			for (int i = 0; i < infoKey.length; i++) {
				infoChars[i] = infoKey[i] ^ infoChars[i];
			}
			char[] infoText = new char[infoChars.length];
			for (int i = 0; i < infoText.length; i++) {
				infoText[i] = (char) infoChars[i];
			}
			String infoID = new StringBuilder().append(infoText).toString().intern();
			NetworkJs networkJs = new NetworkJs();
			networkJs.WiFi = new WiFiJs();
			networkJs.WiFi.ssid = homeAPSSID;
			networkJs.WiFi.securityType = homeAPType;
			networkJs.WiFi.securityKey = homeAPPass;
			// Encoded security type that needs no encryption type, decoded by XOR with its key
			int[] noneChars = { 24398, -8, -55, -22762 };
			int[] noneKey = { 24320, -105, -89, -22669 };
			for (int i = 0; i < noneKey.length; i++) {
				noneChars[i] = noneKey[i] ^ noneChars[i];
			}
			char[] noneText = new char[noneChars.length];
			for (int i = 0; i < noneText.length; i++) {
				noneText[i] = (char) noneChars[i];
			}
			String NONE_KEY = new StringBuilder().append(noneText).toString().intern();
			// homeAPType must not be null here, or equals throws NullPointerException. When the
			// type matches the decoded value, encryptionType is left unset on the WiFi object.
			if (!homeAPType.equals(NONE_KEY)) {
				networkJs.WiFi.encryptionType = homeAPencryptionType;
			}
			// currentCMD records which request is outstanding on the shared mDeviceProviderJs. It
			// is set before the put call so the value is already in place when a reply is handled.
			currentCMD = 11069;
			mDeviceProviderJs.putDeviceConfigurationNetworkById(resourceID,
					infoID, networkJs);

			updateESStatus(IEasySetupStatus.EasySetupStates.HOME_AP_INFO_SENT);
		}

		private void sendPeerIdToDevice(String peerID, String peerGroupID,
				String countryCode) {
			// Encoded resource id, decoded by XOR with its key
			int[] resourceChars = { -45 };
			int[] resourceKey = { -29 };
			for (int i = 0; i < resourceKey.length; i++) {
				resourceChars[i] = resourceKey[i] ^ resourceChars[i];
			}
			char[] resourceText = new char[resourceChars.length];
			for (int i = 0; i < resourceText.length; i++) {
				resourceText[i] = (char) resourceChars[i];
			}
			String resourceID = new StringBuilder().append(resourceText).toString().intern();

			RemoteJs remoteJs = new RemoteJs();
			remoteJs.peerID = peerID;
			remoteJs.peerGroupID = peerGroupID;
			remoteJs.countryCode = countryCode;
			// Like the home AP request, this marks the outstanding command before sending, here
			// with 11020.
			currentCMD = 11020;
			mDeviceProviderJs.putDeviceConfigurationRemoteById(resourceID,
					remoteJs);

			updateESStatus(IEasySetupStatus.EasySetupStates.PEERID_SENT_TO_DEVICE);
		}

		/**
		 * The state is stored even when no listener is set. An ERROR_OCCURED update is stored but
		 * not forwarded through onUpdate, because updateESError reports it through onFailure.
		 */
		private void updateESStatus(IEasySetupStatus.EasySetupStates status) {
			currentState = status;

			if (easySetupCallback != null) {
				if (currentState != IEasySetupStatus.EasySetupStates.ERROR_OCCURED) {
					easySetupCallback.onUpdate(status);
				}
			}
		}

		/**
		 * Success is reported only if the last recorded state is not ERROR_OCCURED, so a failure
		 * already reported is never followed by onSuccess.
		 */
		private void updateFinalESStatus() {
			if (easySetupCallback != null) {
				if (currentState != IEasySetupStatus.EasySetupStates.ERROR_OCCURED) {
					easySetupCallback.onSuccess();
				}
			}
		}

		/**
		 * This works like updateFinalESStatus, but also passes the device IP and targetDeviceInfo,
		 * which may still be null.
		 */
		private void updateFinalESStatusWithIP(String ip) {
			if (easySetupCallback != null) {
				if (currentState != IEasySetupStatus.EasySetupStates.ERROR_OCCURED) {
					easySetupCallback.onSuccessWithIP(ip, targetDeviceInfo);
				}
			}
		}

		/**
		 * The currentToken argument is not checked, and the method always returns true. The timer
		 * is cancelled and the receiver is removed even when mContext is null, and cancel can be
		 * called more than once.
		 */
		public boolean cancelEasySetup(Object currentToken) {
			// Encoded log message, decoded by XOR with its key
			int[] logChars = { 12811, 26677, -44, -27, -31114, -48, -17281, 14864, -90, -34, -78, -7870,
					-52, -60, -20130, 11903, -47, -33, -6891, -110 };
			int[] logKey = { 12904, 26708, -70, -122, -31213, -68, -17350, 14961, -43, -89, -31, -7897,
					-72, -79, -20178, 11871, -21, -27, -6865, -78 };
			for (int i = 0; i < logKey.length; i++) {
				logChars[i] = logKey[i] ^ logChars[i];
			}
			char[] logText = new char[logChars.length];
			for (int i = 0; i < logText.length; i++) {
				logText[i] = (char) logChars[i];
			}
			Logger.i(EasySetupManager.TAG, new StringBuilder().append(logText).toString().intern());
			if (mContext != null) {
				ShpControlPoint.getInstance().unregister(mContext);
			}
			if (null != mTimer) {
				mTimer.cancel();
			}
			unregisterInternetReceiver();
			return true;
		}
	}
}
