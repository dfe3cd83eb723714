package Sec.Shp.Connector;

/**
 * Base of the connector sessions; the request, response and id of a session are read from its
 * native handle.
 */
public class Session
{
    /**
     * No handle is stored here; subclasses pass their own.
     */
    protected native long getRequest(long nativeHandle);

    protected native long getResponse(long nativeHandle);

    protected native int getSessionId(long nativeHandle);
}
