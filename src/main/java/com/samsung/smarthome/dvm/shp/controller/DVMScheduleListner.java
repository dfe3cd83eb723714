/*
 * Callbacks that tell an implementer that schedules arrived, that a schedule was deleted, or that
 * a request failed.
 */
package com.samsung.smarthome.dvm.shp.controller;

public interface DVMScheduleListner {
	
	public void onReceivedSchedules();
	
	public void onScheduleDelete();
	
	public void onFailure();

}
