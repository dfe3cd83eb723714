/*
 * Implements iDevDWStatusData over DeviceSHP without keeping any state of its own: every setter
 * here discards its argument and every getter returns null, so callers must null-check power,
 * smart control and move.
 */
package com.samsung.appliance.dw.devinterface;

import com.samsung.appliance.com.devinterface.DeviceSHP;
import com.samsung.appliance.com.devinterface.iDevComm;

public class DeviceDWStatusData extends DeviceSHP implements iDevDWStatusData {

    @Override
    public void setPower(iDevComm.eOnOff eData) {
    	
    }
    
    @Override
    public iDevComm.eOnOff getPower() {
		return null;
    }
    
    @Override
    public void setSmartControl(iDevComm.eOnOff eData) {
    	
    }
    
    @Override
    public iDevComm.eOnOff getSmartControl() {
    	return null;
    }
    
    @Override
    public void setMove(iDevComm.eMove eData) {
    	
    }
    
    @Override
    public iDevComm.eMove getMove() {
    	return null;
    }
    
}
