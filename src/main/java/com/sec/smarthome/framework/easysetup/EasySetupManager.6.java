package com.sec.smarthome.framework.easysetup;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.notification.receiver.HomeGatewayReceiver;
import com.sec.smarthome.framework.notification.receiver.NotificationListener;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.service.util.UtilProviderJs;
import java.util.Iterator;
import java.util.List;

public class EasySetupManager implements IEasySetup {

    static String TAG;

	/**
	 * Holds one setup session: the home AP credentials, the current state, and the device details
	 * received from the gateway. The state field gates which gateway events are accepted.
	 */
	class EasySetupInstance {
		private String homeAPSSID;
		private String homeAPPass;
		private String homeAPType;

		private DeviceJs targetDeviceInfo = null;

		private Context mContext;

		private IEasySetupStatus.EasySetupStates currentState;

		/**
		 * The device id is only logged here. Both initialize calls run before getSamiinfo so the
		 * response handler is set before the request goes out.
		 */
		public void getDevicetokenFromSAMI(String deviceId) {
			int[] tagData = {-29638, 28286, 16200};
			int[] tagKey = {-29586, 28223, 16143};
			for (int i = 0; i < tagKey.length; i++) {
				tagData[i] = tagKey[i] ^ tagData[i];
			}
			char[] tagChars = new char[tagData.length];
			for (int i = 0; i < tagChars.length; i++) {
				tagChars[i] = (char) tagData[i];
			}
			String logTag = new StringBuilder().append(tagChars).toString().intern();

			int[] msgData = {-73, -2, -25748, 6198, 29269, -41, -24305, -81, -87, -52, -18424, 26486, -30, -30872,
					1614, -56, -13, -57, -119, -9704, 22836, -56, -58, -6656, -18, -24990, 16956, -109};
			int[] msgKey = {-48, -101, -25832, 6258, 29232, -95, -24218, -52, -52, -72, -18329, 26397, -121, -30970,
					1544, -70, -100, -86, -38, -9639, 22905, -127, -26, -6551, -98, -25022, 16902, -77};
			for (int i = 0; i < msgKey.length; i++) {
				msgData[i] = msgKey[i] ^ msgData[i];
			}
			char[] msgChars = new char[msgData.length];
			for (int i = 0; i < msgChars.length; i++) {
				msgChars[i] = (char) msgData[i];
			}
			String message = new StringBuilder().append(msgChars).toString().intern();

			Log.d(logTag, message + deviceId);
			SAMIManager.initialize();
			SAMIManager.SHPinitialize(mContext, mRespHandler);
			getSamiinfo();
		}

		public void getSamiinfo() {
			new UtilProviderJs(mContext, mRespHandler).getSami();
		}

		/**
		 * Returns the saved network whose SSID matches the given name, or null when none matches
		 * or the platform returns no list.
		 */
		public WifiConfiguration getWifiConfig( String ssid, WifiManager pWifiManager) {
			List<WifiConfiguration> configuredWifiList = pWifiManager.getConfiguredNetworks();
			// getConfiguredNetworks can return null, for instance when Wi-Fi is off or permission
			// is missing.
			if (configuredWifiList == null) {
				return null;
			}

			Iterator<WifiConfiguration> networkIterator = configuredWifiList.iterator();

			while(networkIterator.hasNext()) {
				WifiConfiguration configuration = networkIterator.next();
				// Saved entries may have a null SSID, and these are skipped rather than
				// dereferenced.
				if (configuration.SSID != null) {
					int[] msgData = {-12507, -18, -73, -82, -42, -24, -110};
					int[] msgKey = {-12458, -99, -34, -54, -10, -46, -78};
					for (int i = 0; i < msgKey.length; i++) {
						msgData[i] = msgKey[i] ^ msgData[i];
					}
					char[] msgChars = new char[msgData.length];
					for (int i = 0; i < msgChars.length; i++) {
						msgChars[i] = (char) msgData[i];
					}
					Logger.d(TAG, new StringBuilder().append(msgChars).toString().intern() + configuration.SSID);

					int[] prefixData = {23575};
					int[] prefixKey = {23605};
					for (int i = 0; i < prefixKey.length; i++) {
						prefixData[i] = prefixKey[i] ^ prefixData[i];
					}
					char[] prefixChars = new char[prefixData.length];
					for (int i = 0; i < prefixChars.length; i++) {
						prefixChars[i] = (char) prefixData[i];
					}
					String prefix = new StringBuilder().append(prefixChars).toString().intern();

					int[] suffixData = {9803};
					int[] suffixKey = {9833};
					for (int i = 0; i < suffixKey.length; i++) {
						suffixData[i] = suffixKey[i] ^ suffixData[i];
					}
					char[] suffixChars = new char[suffixData.length];
					for (int i = 0; i < suffixChars.length; i++) {
						suffixChars[i] = (char) suffixData[i];
					}
					String suffix = new StringBuilder().append(suffixChars).toString().intern();

					// WifiConfiguration.SSID keeps quotes around plain-text names, so the
					// requested name is wrapped with the built prefix and suffix before comparing.
					// A bare name would never match.
					if(configuration.SSID.equals(prefix + ssid + suffix)){
						return configuration;
					}
				}
			}

			return null;
		}

		/**
		 * Temporarily replaces the gateway listener and keeps the previous one so it can be
		 * restored once the device details event arrives.
		 */
		public void setupNotificationListener() {
			NotificationListener currListener = HomeGatewayReceiver.getListener();

			HomeGatewayReceiver.setListener(new NotificationListener() {
				@Override
				public void onNotiHandle(String source, String event, Object data) {
					int[] msgData = {-92, -13553, 24886, 30824, 1896, 7240, -96, -6026, -7, -85, -24, -11, -114, -34,
							-1753, 17676, -91, -13480, 1883, -104, -2232, -85, -41, -20099, -24, -104, -13, -27020,
							4924, -70, -97, -1422, 1037, -79, -78, -7, -8591};
					int[] msgKey = {-53, -13471, 24952, 30727, 1820, 7201, -24, -6121, -105, -49, -124, -112, -90, -7,
							-1723, 17784, -53, -13561, 1845, -9, -2244, -62, -79, -20220, -73, -22, -106, -27117,
							4963, -34, -6, -1532, 1124, -46, -41, -34, -8616};
					for (int i = 0; i < msgKey.length; i++) {
						msgData[i] = msgKey[i] ^ msgData[i];
					}
					char[] msgChars = new char[msgData.length];
					for (int i = 0; i < msgChars.length; i++) {
						msgChars[i] = (char) msgData[i];
					}
					Logger.i( TAG, new StringBuilder().append(msgChars).toString().intern());
					// Events are ignored unless the home AP info has already been sent. Otherwise
					// the listener stays installed and waits for a later event.
					if( currentState == IEasySetupStatus.EasySetupStates.HOME_AP_INFO_SENT) {
						int[] eventData = {12159, -14, -31, -28, -28104, -23, -30108, 351};
						int[] eventKey = {12112, -106, -124, -110, -28079, -118, -30207, 300};
						for (int i = 0; i < eventKey.length; i++) {
							eventData[i] = eventKey[i] ^ eventData[i];
						}
						char[] eventChars = new char[eventData.length];
						for (int i = 0; i < eventChars.length; i++) {
							eventChars[i] = (char) eventData[i];
						}
						if( event.equals(new StringBuilder().append(eventChars).toString().intern())) {
							updateESStatus( IEasySetupStatus.EasySetupStates.DEVICE_DETAILS_RECEIVED );
							// The old listener is restored before the null check, so a missing
							// payload still ends the temporary interception.
							HomeGatewayReceiver.setListener(currListener);

							if (data == null) {
								updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_RECEIVING_DEVICE_INFO);
								return;
							}
							// The payload is cast to DeviceJs. Any other type throws
							// ClassCastException outside the try block below.
							targetDeviceInfo = (DeviceJs)data;

							// The receiver is registered before switching networks so the
							// connectivity change is not missed. It is unregistered again on
							// failure.
							registerInternetReceiver();
							try {
								int[] sleepMsgData = {-26, -27306, -1, -26094, 30489, -43};
								int[] sleepMsgKey = {-107, -27334, -102, -25993, 30569, -11};
								for (int i = 0; i < sleepMsgKey.length; i++) {
									sleepMsgData[i] = sleepMsgKey[i] ^ sleepMsgData[i];
								}
								char[] sleepMsgChars = new char[sleepMsgData.length];
								for (int i = 0; i < sleepMsgChars.length; i++) {
									sleepMsgChars[i] = (char) sleepMsgData[i];
								}
								Log.d(TAG, new StringBuilder().append(sleepMsgChars).toString().intern() + 1000);
								// Waits 1000 ms before connecting to the home AP. This blocks
								// whichever thread delivers the notification.
								Thread.sleep(1000); 
								connectToAP( homeAPSSID, homeAPPass, homeAPType );
							}catch(Exception e){
								e.printStackTrace();
								unregisterInternetReceiver();
								updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_HOME_AP);
							}
						}
					}
				}
			});
		}
	}
}
