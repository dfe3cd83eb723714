/*
 * Declares an interface that adds no members to those inherited from iDevComm.
 */
package com.samsung.appliance.ref.devinterface;

import com.samsung.appliance.com.devinterface.iDevComm;

public interface iDevREF extends iDevComm {

}
