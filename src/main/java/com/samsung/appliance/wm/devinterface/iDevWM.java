/*
 * An empty interface that adds no members of its own to iDevComm.
 */
package com.samsung.appliance.wm.devinterface;

import com.samsung.appliance.com.devinterface.iDevComm;

public interface iDevWM extends iDevComm {

}
