/*
 * Forwards client callbacks from Java into a native listener identified by a long handle. Each
 * callback converts its Java arguments into native handles or integers before calling the matching
 * private native method.
 */
package Sec.Shp.Connector.Client;

import Sec.Shp.SHPErrorCode;

public class IClientListener
{
    private native void onResponseReceived(long nativeHandle, long nativeSession);
    private native void onErrorRecieved(long nativeHandle, long nativeSession, int error_code);

    private long mNativeHandle;

    public IClientListener(long nativeHandle)
    {
        mNativeHandle = nativeHandle;
    }

    void onResponseReceived(ClientSession session)
    {
        onResponseReceived(mNativeHandle, session.getNativeHandle());
    }

    /**
     * The error code enum is reduced to its integer value, and the session to its native handle.
     */
    void onErrorRecieved(SHPErrorCode errorCode, ClientSession session)
    {
        onErrorRecieved(mNativeHandle, session.getNativeHandle(), errorCode.getValue());
    }
}
