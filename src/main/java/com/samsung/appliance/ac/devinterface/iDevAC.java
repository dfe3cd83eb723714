/*
 * Declares an empty interface, so implementing it requires only the members of iDevComm.
 */
package com.samsung.appliance.ac.devinterface;

import com.samsung.appliance.com.devinterface.iDevComm;

public interface iDevAC extends iDevComm
{
}
