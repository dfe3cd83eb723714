/*
 * Delays the shutdown of the home gateway service by five minutes, so that a resume in between can
 * cancel it. Both methods share one static Handler. stopShpService clears pending what-0 messages
 * and posts the delayed shutdown. resumeShpService clears them again, which drops a shutdown that
 * was posted but has not run yet.
 */
package com.samsung.appliance.utils.shp;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.samsung.common.debug.DebugLog;
import com.sec.smarthome.framework.gateway.HomeGatewayService;
import com.sec.smarthome.framework.ra.NetworkTraversal;

public class ShpServiceHandler {
	private static String TAG = ShpServiceHandler.class.getSimpleName();

	private static ShpServiceHandler instance = new ShpServiceHandler();
	/**
	 * Created with no Looper argument, so posted work runs on the thread that first initializes
	 * this class.
	 */
	private static Handler mServiceHandler = new Handler();

	public static ShpServiceHandler getInstance() {
		return instance;
	}

	public void stopShpService(final Application appContext) {
		DebugLog.debugMessage(TAG, "stopShpService");

		// Runnables posted with postDelayed carry what 0, so this drops any earlier pending
		// shutdown; repeated stop calls restart the countdown instead of stacking.
		mServiceHandler.removeMessages(0);

		// 300000 ms is 5 × 60 × 1000, so the core stops five minutes after the last stop call.
		mServiceHandler.postDelayed(new Runnable() { // 5분의 딜레이

			@Override
			public void run() {
				DebugLog.debugMessage(TAG,
						"\n=============================================\n");
				DebugLog.debugMessage(TAG,
						"\n** Terminate Core ! , Stop HomeGateWayService **\n");
				DebugLog.debugMessage(TAG,
						"\n==============================================\n");

				NetworkTraversal nt = NetworkTraversal.getInstance();
				nt.terminateCore();

				appContext.stopService(
						new Intent(appContext, HomeGatewayService.class));
			}
		}, 300000);

	}

	public void resumeShpService() {
		DebugLog.debugMessage(TAG, "Resume SHP Service");
		mServiceHandler.removeMessages(0);
	}
}
