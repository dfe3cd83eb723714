/*
 * Mutable holder for one RTSP target. The single constructor sets all four public fields, so the
 * field defaults are always overwritten.
 */
package com.sec.smarthome.framework.service.rtsp;

public class RTSPServerInfo {
	public String destAddr = "";
    public int destPort = -1;
    public boolean isNtcl = true;
    
    public String destUri = "";
    
    public RTSPServerInfo(boolean isNtcl, String mediaServerIp, int rtspPort, String fileName) {
        this.destUri = fileName;
        this.destAddr = mediaServerIp;
        this.destPort = rtspPort;
        this.isNtcl = isNtcl;
    }
}
