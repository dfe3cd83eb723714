package com.sec.shp.sdk.http.server;

import Sec.Shp.Connector.Server.ServerSession;

/**
 * Receives requests and state changes of the native HttpServer.
 */
public interface IHttpServerListener
{
    /**
     * Called once per incoming request, and the answer goes back through serverSession.
     */
    public void handleRequest(ServerSession serverSession, byte[] requestPayload);

    public void onError(int error);

    public void onStarted(String httpServerID);

    public void onStopped();
}
