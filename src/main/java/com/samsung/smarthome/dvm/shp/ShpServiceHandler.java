/*
 * Delays the shutdown of the remote-access core and the gateway service so that a quick return can
 * cancel it. stopShpService posts the shutdown on a shared handler, and resumeShpService removes
 * it before it runs.
 */
package com.samsung.smarthome.dvm.shp;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.sec.smarthome.framework.gateway.HomeGatewayService;
import com.sec.smarthome.framework.ra.NetworkTraversal;

public class ShpServiceHandler implements MagicNumber{
	private static final String TAG = ShpServiceHandler.class.getSimpleName();
	/**
	 * Eager singleton; the handler is static, so every caller shares the same pending shutdown.
	 */
	private static ShpServiceHandler instance = new ShpServiceHandler();
	private static Handler mServiceHandler = new Handler();
	
	
	public static ShpServiceHandler getInstance(){
		return instance;
	}
	
	public void resumeShpService(){
		DebugLog.debugMessage(TAG, "Resume SHP Service");
		// removeMessages(0) also drops a pending posted Runnable, because a Runnable is queued as
		// a message whose what is 0.
		mServiceHandler.removeMessages(0);
	}
	
	public void stopShpService(final Application context){
		DebugLog.debugMessage(TAG, "stopShpService");
		// Clearing first means repeated stops restart the countdown instead of queueing several
		// shutdowns.
		mServiceHandler.removeMessages(0);
		// Core is terminated and the gateway service stopped after five minutes
		mServiceHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				DebugLog.debugMessage(TAG, "\n=============================================\n");
				DebugLog.debugMessage(TAG, "\n** Terminate Core ! , Stop HomeGateWayService **\n");
				DebugLog.debugMessage(TAG, "\n==============================================\n");
				NetworkTraversal.getInstance().terminateCore();
				Intent stopIntent = new Intent(context, HomeGatewayService.class);
				context.stopService(stopIntent);
			}
		}, 300000L);
	}

}
