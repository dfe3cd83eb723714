/*
 * Holds the connection settings read from a response. These are a domain, the presence, STUN and
 * TURN server hosts with their ports, and a connection port, all kept as strings. Each setter
 * stores one value, and the getter of the same name reads it back. The port setters use names that
 * differ from their fields: setPresenceServerPort writes psPort, setStunServerPort writes ssPort
 * and setTurnServerPort writes tsPort. Every value is null until set, and nothing is checked or
 * converted to a number.
 */
package com.sec.owlclient.webremote.model;

public class GetSconeConnInfoData extends BaseResponseData {
    private static final String TAG = GetSconeConnInfoData.class.getSimpleName();
    private String domain;
    private String presenceServer;
    private String stunServer;
    private String turnServer;
    private String connPort;
    private String ssPort;
    private String psPort;
    private String tsPort;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPresenceServer(String presenceServer) {
        this.presenceServer = presenceServer;
    }

    public void setPresenceServerPort(String psPort) {
        this.psPort = psPort;
    }

    public void setStunServer(String stunServer) {
        this.stunServer = stunServer;
    }

    public void setStunServerPort(String ssPort) {
        this.ssPort = ssPort;
    }

    public void setTurnServer(String turnServer) {
        this.turnServer = turnServer;
    }

    public void setTurnServerPort(String tsPort) {
        this.tsPort = tsPort;
    }

    public void setConnPort(String connPort) {
        this.connPort = connPort;
    }

    /**
     * Has an empty body here, so calling it leaves every setting as it was.
     */
    public void onFinishParsing() {

    }

    public String getDomain() {
        return domain;
    }

    public String getPresenceServer() {
        return this.presenceServer;
    }

    public String getPresenceServerPort() {
        return this.psPort;
    }

    public String getStunServer() {
        return this.stunServer;
    }

    public String getStunServerPort() {
        return this.ssPort;
    }

    public String getTurnServer() {
        return this.turnServer;
    }

    public String getTurnServerPort() {
        return this.tsPort;
    }

    public String getConnPort() {
        return this.connPort;
    }
}
