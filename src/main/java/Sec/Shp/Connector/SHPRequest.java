/*
 * Reads a native request through the handle kept by SHPMessage; each getter forwards it with
 * false, and getHeaders wraps the result in a new HeadersList on every call.
 */
package Sec.Shp.Connector;

/**
 * Request side of a native SHPMessage.
 */
public class SHPRequest extends SHPMessage
{
    public SHPRequest(long nativeHandle)
    {
        super(nativeHandle);
    }

    public String getResourcePath()
    {
        return getResourcePath(mNativeHandle, false);
    }

    public String getMethod()
    {
        return getMethod(mNativeHandle, false);
    }

    public HeadersList getHeaders()
    {
        return new HeadersList(getHeaders(mNativeHandle, false));
    }
}
