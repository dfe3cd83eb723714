/*
 * Wraps one client session held on the native side, using a long handle that is either created
 * natively from an application id or adopted as given. Each accessor passes that handle to a
 * Session lookup and, for the request and response, wraps the returned handle in a new Java
 * object.
 */
package Sec.Shp.Connector.Client;

import Sec.Shp.Connector.SHPRequest;
import Sec.Shp.Connector.SHPResponse;
import Sec.Shp.Connector.Session;

public class ClientSession extends Session
{
    private native long constructNativeSession(int applicationId);

    private long mNativeHandle;

    /**
     * Allocates a new native session for the application id and keeps the handle it returns.
     */
    public ClientSession(int applicationId)
    {
        mNativeHandle = constructNativeSession(applicationId);
    }

    public ClientSession(long clientSessionHandle)
    {
        mNativeHandle = clientSessionHandle;
    }

    /**
     * Every call builds a fresh SHPRequest wrapper around the handle that the lookup returns.
     */
    public SHPRequest getRequest()
    {
        return new SHPRequest(getRequest(mNativeHandle));
    }

    public SHPResponse getResponse()
    {
        return new SHPResponse(getResponse(mNativeHandle));
    }

    public int getSessionId()
    {
        return getSessionId(mNativeHandle);
    }

	public long getNativeHandle()
    {
        return mNativeHandle;
    }
}
