package Sec.Shp.Connector.Server;

import Sec.Shp.Connector.SHPRequest;

/**
 * A request received by the native HTTP server; HttpServer answers it through nativeHandle.
 */
public class ServerSession
{
    /**
     * Public so HttpServer can answer the session through it.
     */
    public long nativeHandle;

    public ServerSession(long nativeHandle)
    {
        this.nativeHandle = nativeHandle;
    }

    public SHPRequest getRequest()
    {
        // A new SHPRequest wrapper per call, over the native request handle.
        return new SHPRequest(getRequest(nativeHandle));
    }

    public void setResponseHeader(String name, String value)
    {
        setResponseHeader(nativeHandle, name, value);
    }

    private native long getRequest(long nativeHandle);

    private native void setResponseHeader(long nativeHandle, String name, String value);
}
