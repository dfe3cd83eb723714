/*
 * Adds no members of its own beyond those inherited from iDevComm.
 */
package com.samsung.appliance.dw.devinterface;

import com.samsung.appliance.com.devinterface.iDevComm;

public interface iDevDWStatusData extends iDevComm {
}
