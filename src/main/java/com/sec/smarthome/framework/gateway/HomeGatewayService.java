/*
 * Runs the home gateway as an Android service that starts notification servers and restarts them
 * as Wi-Fi comes and goes. Callers use the static initService, which checks the running services,
 * loads the SHP native libraries, sets the restart mode and only then starts the service. onCreate
 * does its setup on a background thread: it picks the port, starts a NotificationRaServer at once,
 * and registers a Wi-Fi observer whose connect callback runs classInstances to start a
 * NotificationSDKServer. Each started server is added to the observer as a listener. A timer task
 * can relaunch the gateway binaries every five minutes while Wi-Fi is enabled.
 */
package com.sec.smarthome.framework.gateway;

import Sec.Shp.SHP;
import Sec.Shp.SHPLogType;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.network.WiFiManagerEx;
import com.sec.smarthome.framework.common.network.observer.WiFiNetworkObserver;
import com.sec.smarthome.framework.common.network.observer.WiFiNetworkObserver.IWiFiDisconnecting;
import com.sec.smarthome.framework.gateway.execute.ExecuteGateway;
import com.sec.smarthome.framework.notification.NotificationRaServer;
import com.sec.smarthome.framework.notification.NotificationSDKServer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeGatewayService extends Service {

	public static final boolean LOAD_NGINX = false;

	private static final String TAG = "HomeGatewayService";

	public enum InstanceType {
		MASTER_CHANGE_OVER, NOTIFICATION
	}

	/**
	 * Base type for the server settings; classInstances uses instanceof on each subclass to choose
	 * which server to build.
	 */
	class SmartHomeConfig {
		public int port;
	}

	/**
	 * Holds an address and port; classInstances has no branch for this subclass.
	 */
	class ConfigMasterChangeOver extends SmartHomeConfig {
		public String ip;

		public ConfigMasterChangeOver(String ip, int port) {
			this.ip = ip;
			this.port = port;

			// Both fields are already assigned when an empty ip is logged and the constructor
			// returns early, so the object is still built with an empty ip; a null ip throws a
			// NullPointerException here.
			if (ip.isEmpty() == true) {
				Logger.i(xorDecode(
						new int[] { -28052, 9231, -105, -1531, 24643, -94, -83, -56, -40, -29, -32141, 2614, 25865,
								27770, -25, -60, -92, -127 },
						new int[] { -28124, 9312, -6, -1440, 24580, -61, -39, -83, -81, -126, -32246, 2661, 25964,
								27656, -111, -83, -57, -28 }),
						xorDecode(
								new int[] { -1, -27127, 31002, 14946, 874, 3676, 14375, -114, -56, -44, -22737, 3866,
										29453, 32355, 17165, -27, -30662, 18972, 26675 },
								new int[] { -106, -27015, 31034, 14851, 782, 3640, 14421, -21, -69, -89, -22769, 3955,
										29566, 32323, 17256, -120, -30646, 19048, 26698 }));
				return;
			}
		}
	}

	/**
	 * The RA server receives all three values through setServerPort and setParams, while the SDK
	 * server takes only the port.
	 */
	class ConfigNotification extends SmartHomeConfig {
		public int timeout;
		public int buffsize;

		public ConfigNotification(int port, int timeout, int buffsize) {
			this.port = port;
			this.timeout = timeout;
			this.buffsize = buffsize;
		}
	}

	public static boolean testCase = false;

	/**
	 * Timer values in milliseconds: the first alive check runs after 50 000 ms (50 s), then every
	 * 300 000 ms (5 min).
	 */
	private static final int START_CHECK = 50000;
	private static final int CHECK_DURATION = 1000 * 60 * 5;

	private static final int TIMEOUT = 10000;
	private static final int BUFFSIZE = 8192;

	/**
	 * Stays -1 until the onCreate thread assigns it, so code that reads it before then sees -1.
	 */
	private int port = -1;

	private Context mContext;
	/**
	 * Static, so it is shared by every instance; onStartCommand returns it, so it must be set
	 * before startService to affect that start.
	 */
	static int StartCommand = Service.START_NOT_STICKY;

	public static void SetOnStartCommandt(int type) {
		StartCommand = type;
	}

	/**
	 * Static list that classInstances clears and refills on each Wi-Fi connection, so entries
	 * never build up across connections.
	 */
	private static ArrayList<SmartHomeConfig> configList = new ArrayList<SmartHomeConfig>();

	private WiFiNetworkObserver wifiObserver;

	/**
	 * Passed negated to NotificationSDKServer, so its third argument is false while this stays
	 * true.
	 */
	private boolean asyncType = true;
	/**
	 * After cancel this Timer cannot schedule any more tasks, so startCheckAliveNginx would throw
	 * after stopCheckAliveNginx.
	 */
	private Timer mTimer = new Timer();

	// XORs both arrays element-wise and turns the result into an interned string
	private static String xorDecode(int[] data, int[] key) {
		// Overwrites data in place and walks only key.length entries. A shorter key leaves the
		// remaining data values unchanged, while a longer key throws
		// ArrayIndexOutOfBoundsException. For example, data 5 and key 3 give 6. Every call site
		// passes new array literals, so the overwrite touches nothing shared.
		for (int i = 0; i < key.length; i++) {
			data[i] = key[i] ^ data[i];
		}
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) data[i];
		}
		// intern makes equal results share one pooled String instance.
		return new StringBuilder().append(chars).toString().intern();
	}

	/**
	 * Looks up the resource by name and type in this app's package; Resources.getIdentifier
	 * returns 0 when nothing matches.
	 */
	public int getResourceId(String variableName, String resourceName) {
		return getResources().getIdentifier(resourceName, variableName,
				getPackageName());
	}

	private void classInstances() throws Exception {
		// Called on each Wi-Fi connection, so the listener set is rebuilt every time rather than
		// added to.
		wifiObserver.clearListener();

		configList.clear();
		// Only a ConfigNotification is queued, so one pass of the loop builds a single SDK server
		// (isRaServer false).
		configList.add(new ConfigNotification(port, TIMEOUT,
				BUFFSIZE));
		for (SmartHomeConfig config : configList) {
			// The try sits inside the loop, so a config that fails to start is logged and the rest
			// still run.
			try {
				IWiFiDisconnecting newObject = null;
				if (config instanceof ConfigNotification) {
					newObject = newNotification(config, false);
				}
				if (newObject != null) {
					wifiObserver.addListener(newObject);
				}
			} catch (Exception e) {
				Logger.e(TAG, "classInstances", e);
			}

		}
	}

	public static void initService(final Context context,int restartType) {
		// The check stops a second initialisation, and a second native library load, while the
		// service already runs in this package.
		if (HomeGatewayService.isHomeGatewayService(context) == false) {
			SHP.loadNativeLibaries(false, false, false);
			SHP.configCurrentClassLoader(HomeGatewayService.class
					.getClassLoader());

			try {
				if (Logger.IS_DEBUG) {
					SHP.setSHPLogLevel(SHPLogType.SHP_LOG_TYPE_DEBUG);
				} else {
					SHP.setSHPLogLevel(SHPLogType.SHP_LOG_TYPE_ERROR);
				}
			} catch (Exception e) {
			}

			Logger.e(TAG, "Loaded Libraries");

			final String DIVIDER = "===================================================================";
			Logger.e(TAG, DIVIDER);
			Logger.e(TAG, "START HOME GATEWAY SERVICE ");
			Logger.e(TAG, DIVIDER);
			// Stored before startService so the following onStartCommand returns this restart
			// mode.
			SetOnStartCommandt(restartType);
			Intent service = new Intent(context, HomeGatewayService.class);
			context.startService(service);
		} else {
			final String DIVIDER = "===================================================================";
			Logger.e(TAG, DIVIDER);
			Logger.e(TAG, "HOME GATEWAY SERVICE already started");
			Logger.e(TAG, DIVIDER);
		}
	}

	public static boolean isHomeGatewayService(Context context) {
		Logger.e(TAG, "in");

		// A null manager or a null service list falls through to false. A match needs both the
		// class name and this app's package name, so the same class running from another package
		// does not count.
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		if (manager == null)
			;
		else {
			if (manager.getRunningServices(Integer.MAX_VALUE) == null)
				;
			else {
				for (RunningServiceInfo service : manager
						.getRunningServices(Integer.MAX_VALUE)) {
					if (service.service.getClassName().equals(
							HomeGatewayService.class.getName())) {
						if (service.service.getPackageName().equals(
								context.getPackageName())) {
							Logger.e(TAG, "out:true");
							return true;
						}
					}
				}
			}
		}

		Logger.e(TAG, "out:false");
		return false;
	}
	
	/**
	 * Runs the gateway binaries with false and returns the gateway as a Wi-Fi listener.
	 */
	private IWiFiDisconnecting newNginx() {
		ExecuteGateway nginx = ExecuteGateway.getInstance(this);
		nginx.runBinaries(false);
		return nginx;
	}

	/**
	 * The cast throws ClassCastException for any config that is not a ConfigNotification. With
	 * true it configures and starts an RA server; with false it loads the native libraries again,
	 * then builds and starts an SDK server on the context saved in onCreate.
	 */
	private IWiFiDisconnecting newNotification(SmartHomeConfig config,
			boolean isRaServer) throws Exception {
		Logger.d(TAG, "newNotification");
		ConfigNotification cNotification = (ConfigNotification) config;

		IWiFiDisconnecting returnValue = null;

		if (isRaServer == true) {
			Logger.d(TAG, "NotificationRaServer start");
			returnValue = new NotificationRaServer(this);
			((NotificationRaServer) returnValue)
					.setServerPort(cNotification.port);
			((NotificationRaServer) returnValue).setParams(cNotification
					.timeout, cNotification.buffsize);
			((NotificationRaServer) returnValue).start();
			Logger.d(TAG, "NotificationRaServer end");
		} else {
			Logger.d(TAG, "NotificationSDKServer start");

			try {
				SHP.loadNativeLibaries(false, false, false);
				SHP.configCurrentClassLoader(HomeGatewayService.class
						.getClassLoader());
			} catch (Exception e) {
				// A load failure is only logged, and the SDK server is still constructed
				// afterwards.
				Logger.e(TAG, "loadNativeLibaries : " + e.getMessage());
			}

			NotificationSDKServer notificationServer = new NotificationSDKServer(
					mContext, cNotification.port, !asyncType);
			notificationServer.server.start();
			returnValue = notificationServer;

			Logger.d(TAG, "NotificationSDKServer end");
		}
		return returnValue;
	}

	
	private void startCheckAliveNginx() {
		mTimer.scheduleAtFixedRate(new CheckAliveTask(), START_CHECK,
				CHECK_DURATION);

	}

	private void stopCheckAliveNginx() {
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;

		// The setup runs off the main thread so onCreate returns at once; port and wifiObserver
		// are written from this thread.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				
				// A negative configured port falls back to 8889. For example, getPort() of -1
				// gives 8889, while 9000 is used as it is.
				if (HomeGatewayServiceConfig.getPort() < 0) {
					port = 8889;
				} else {
					port = HomeGatewayServiceConfig.getPort();
				}

				Logger.e(xorDecode(
						new int[] { -59, -29408, 20287, 21025, -29, -92, -15030, -4, -26353, -9, -27104, 22818,
								29053, -23, -25847, -26, -9, -107 },
						new int[] { -115, -29361, 20306, 21060, -92, -59, -15042, -103, -26248, -106, -27047, 22897,
								28952, -101, -25729, -113, -108, -16 }),
						xorDecode(
								new int[] { -7, -83, -28622, 3921, -72, -31367, -76, -30441, -52, -3827, 12347, 1593,
										1069, 4206, 21271, -8, -106, -21666, -94, -17, -87, -27617, -31, -9093,
										18011, -68, -32432, 27970, 32518, 15112, -91, -26591, 7174, 15124, -28,
										-9963, -115, -17, -25, -6, -14580, -31, -9094, 18245, 30725, -103, -25,
										-9683, -42, -5249, -6, -14499, -40, -115, -128, -17126, 10025, 5180, -37,
										-125, -16783, 19505, 3074, -127, -45, -5, -14739 },
								new int[] { -60, -112, -28657, 3948, -123, -31420, -119, -30422, -15, -3792, 12294,
										1540, 1040, 4179, 21290, -59, -85, -21661, -97, -46, -108, -27614, -36,
										-9146, 18022, -127, -32403, 28031, 32571, 15157, -104, -26596, 7227,
										15145, -39, -9944, -80, -46, -38, -57, -14543, -36, -9145, 18296, 30776,
										-92, -38, -9712, -21, -5310, -57, -14496, -27, -80, -67, -17113, 10004,
										5121, -26, -66, -16820, 19468, 3135, -68, -18, -58, -14768 }));

				Logger.e(xorDecode(
						new int[] { -80, -1962, -47, -17289, -37, -25571, 31776, -118, -85, -9183, -108, -43,
								-31177, 21005, -75, -112, -108, -4 },
						new int[] { -8, -1991, -68, -17390, -100, -25476, 31828, -17, -36, -9152, -19, -122,
								-31150, 21119, -61, -7, -9, -103 }),
						xorDecode(
								new int[] { -19, -16813, -72, -106, -16257, 13883, 30732, -34, -432, -114, -9663, 114,
										8193 },
								new int[] { -66, -16874, -22, -64, -16330, 13944, 30793, -2, -509, -38, -9728, 32,
										8277 }));

				Logger.e(xorDecode(
						new int[] { 586, -115, -3, -28608, -15, -73, -10674, 14943, -62, -19198, -59, -17301, -83,
								-93, -58, -125, -78, -11959 },
						new int[] { 514, -30, -112, -28635, -74, -42, -10694, 14906, -75, -19101, -68, -17352, -56,
								-47, -80, -22, -47, -11988 }),
						xorDecode(
								new int[] { -123, -18361, 31349, -85, -27125, -122, -68, -72, -83, -41, -5616, 11635,
										-117, -18833, 21056, -43, -6, -14488, 21833, -107, -100, -24250, -46,
										-4225, -87, -27524, -80, -16, -20, -48, -4863, -125, -16800, -37, -126,
										-16532, -63, -24, -122, -17545, -89, -26042, -1, -73, -82, -27790, 20303,
										-23, -20, -11918, 20309, -117, -18906, 6914, 16187, -26, -9366, -112,
										-21173, 30327, 19061, -26, -101, -14, -12459, 26685, 115 },
								new int[] { -72, -18310, 31304, -106, -27082, -69, -127, -123, -112, -22, -5587,
										11598, -74, -18862, 21117, -24, -57, -14507, 21876, -88, -95, -24197, -17,
										-4286, -108, -27583, -115, -51, -47, -19, -4804, -66, -16803, -26, -65,
										-16559, -4, -43, -69, -17590, -102, -25989, -62, -118, -109, -27825,
										20338, -44, -47, -11953, 20328, -74, -18917, 6975, 16134, -37, -9385, -83,
										-21130, 30282, 19016, -37, -90, -49, -12440, 26624, 78 }));

				Logger.d(xorDecode(
						new int[] { -55, -32433, 8227, -53, -20971, -67, -46, -22935, 3166, -71, -10168, -47, -56,
								-21159, -91, -11414, -102, -1751 },
						new int[] { -127, -32480, 8270, -82, -20910, -36, -90, -23028, 3113, -40, -10191, -126, -83,
								-21205, -45, -11517, -7, -1716 }),
						new StringBuilder(xorDecode(
								new int[] { -5351, -51, -32200, 27203, -34, -430, -61 },
								new int[] { -5303, -126, -32150, 27159, -2, -408, -29 })).append(port).toString());

				Logger.d(xorDecode(
						new int[] { -12, -17367, -85, -14819, -52, -29868, 13643, 16180, 20855, -53, -128, -97, -50,
								-98, -5067, 17220, -112, -3215 },
						new int[] { -68, -17338, -58, -14728, -117, -29899, 13631, 16209, 20736, -86, -7, -52, -85,
								-20, -5053, 17197, -13, -3308 }),
						new StringBuilder(xorDecode(
								new int[] { -10230, -45, -65, -925, 10302, 32632, -110, -10419, 27938, -108, -10989,
										-116, -110, -19869, -57 },
								new int[] { -10150, -110, -4, -984, 10367, 32575, -41, -10387, 28012, -43, -10914,
										-55, -78, -19879, -25 })).append(getPackageName()).toString());

				// wifiObserver stays null until this line runs, which is why onDestroy checks it
				// for null before unregistering.
				wifiObserver = new WiFiNetworkObserver();

				wifiObserver.register(mContext,
						new WiFiNetworkObserver.IWiFIConnected() {

							@Override
							public void onWiFiConnected() {
								try {
									classInstances();
								} catch (Exception e) {
									Logger.e(xorDecode(
											new int[] { -32428, 7259, -108, -71, -9128, -97, -463, -22, -28839,
													11887, -16, -119, -20, -105, -6816, 5697, -8, -25813 },
											new int[] { -32484, 7220, -7, -36, -9185, -2, -443, -113, -28882,
													11790, -119, -38, -119, -27, -6890, 5672, -101, -25778 }),
											xorDecode(
													new int[] { -115, -57, -56, -24802, -73, -11, -25, -23543, -31,
															-16, -24964, 6415, 27754, 7690, 28488 },
													new int[] { -30, -87, -97, -24713, -15, -100, -92, -23450, -113,
															-98, -25063, 6508, 27678, 7791, 28460 }),
											e);
								}
							}
						});

				try {
					// The RA server starts here whether or not Wi-Fi is connected, unlike the SDK
					// server, which waits for the connect callback.
					IWiFiDisconnecting disableInstance = newNotification(
							new ConfigNotification(port, TIMEOUT, BUFFSIZE),
							true);
					
					try{
						// Calling getClass on a null reference throws, which ends the thread
						// before a null listener can be added.
						disableInstance.getClass();
					}catch (NullPointerException e){
						return;
					}

					wifiObserver.addListener(disableInstance);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}

		});
		thread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.e(TAG, "onDestroyP");

		final String DIVIDER = "===================================================================";

		try {
			// The reference is set to null after unregistering, so a second onDestroy skips this
			// block.
			if (wifiObserver != null) {
				wifiObserver.unregister(mContext);
				wifiObserver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.e(TAG, DIVIDER);
		Logger.e(TAG, "SERVICE STOP");
		Logger.e(TAG, DIVIDER);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Ignores the intent and flags and returns whatever restart mode initService last stored.
		return StartCommand;
	}

	/**
	 * On each run it logs, then relaunches the gateway binaries with true only if Wi-Fi is
	 * enabled; otherwise that period does nothing.
	 */
	private class CheckAliveTask extends TimerTask {
		@Override
		public void run() {
			Logger.d(xorDecode(
					new int[] { -11395, -7, -27099, -37, -114, -123, -7083, 8566, -6, -29401, -120, -3739, -52, -103,
							-83, -98, -29, -32685 },
					new int[] { -11467, -106, -27064, -66, -55, -28, -7135, 8467, -115, -29370, -15, -3786, -87, -21,
							-37, -9, -128, -32714 }),
					xorDecode(
							new int[] { -51, -29101, 7010, 10098, 12606, -63, -57, -18, -51, -4848, -14, -86, -7367,
									28537, 15485, 23866, 29767, -70, -3232, 11841 },
							new int[] { -114, -29157, 6951, 10033, 12661, -120, -119, -87, -19, -4783, -66, -29,
									-7313, 28476, 15453, 23924, 29696, -13, -3282, 11801 }));
			
			if (WiFiManagerEx.getInstance(mContext).isEnabled()) {
				ExecuteGateway nginx = ExecuteGateway
						.getInstance(mContext);
				nginx.runBinaries(true);
			}
		}
	}

	/**
	 * A port set before the onCreate thread runs is overwritten there, either by the configured
	 * port or by 8889.
	 */
	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return port;
	}
}
