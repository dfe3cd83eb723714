/*
 * Declares callbacks for token connection, device addition and device-list retrieval events.
 */
package com.sec.owlclient;

import java.util.ArrayList;

public abstract interface ManagerCallback {
	public abstract void onConnect(String tk);
	public abstract void onAddDeviceListener(ArrayList<String> tk, String str);
	public abstract void onGetDeviceListListener();
}
