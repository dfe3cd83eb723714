/*
 * Declares a single callback to run after device status is fetched.
 */
package com.samsung.smarthome.dvm;

public interface GetDeviceStatusSender {

	public void onGetDeviceSucess();

}
