package Sec.Shp.Connector;

/**
 * Response side of a native SHPMessage.
 */
public class SHPResponse extends SHPMessage
{
    public SHPResponse(long nativeHandle)
    {
        super(nativeHandle);
    }

    public int getResponseCode()
    {
        // Read from the native message on every call, never cached.
        return getResponseCode(mNativeHandle);
    }
}
