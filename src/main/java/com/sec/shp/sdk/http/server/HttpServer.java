package com.sec.shp.sdk.http.server;

import Sec.Shp.Connector.SSLConfiguration;
import Sec.Shp.Connector.Server.ServerSession;

/**
 * Wraps a native server handle; destroyServer sets the handle to 0, and later calls other than
 * sendResponse pass that 0 to native code.
 */
public class HttpServer
{
    private long nativeServer;

    public HttpServer(boolean a_isUsingHost, int a_port, IHttpServerListener a_requestListener)
    {
        nativeServer = createServer(a_isUsingHost, a_port, a_requestListener);
    }

    public synchronized void destroyServer()
    {
        destroyServer(nativeServer);
        // Cleared under the same lock as start, stop and getSSLConfiguration so they never see a
        // half-destroyed handle.
        nativeServer = 0;
    }

    public synchronized SSLConfiguration getSSLConfiguration()
    {
        return new SSLConfiguration(getSSLConfiguration(nativeServer));
    }

    public synchronized boolean start()
    {
        return start(nativeServer);
    }

    public synchronized boolean stop()
    {
        return stop(nativeServer);
    }

    /**
     * Synchronized with destroyServer, so it never reads a half-destroyed handle; returns false once
     * the handle is 0.
     */
    public synchronized boolean sendResponse(ServerSession serverSession, int a_responseCode, byte a_responsePayload[])
    {
		if (nativeServer == 0)
		{
			return false;
		}
		return sendResponse(nativeServer, serverSession.nativeHandle, a_responseCode, a_responsePayload);
    }


    private native long createServer(boolean a_isUsingHost, int a_port, IHttpServerListener a_requestListener);

	private native boolean sendResponse(long server, long session, int a_responseCode, byte a_responsePayload[]);
	
	private native boolean start(long server);
	
	private native boolean stop(long server);
	
	private native void destroyServer(long server);
	
	private native long getSSLConfiguration(long server);
	
}
