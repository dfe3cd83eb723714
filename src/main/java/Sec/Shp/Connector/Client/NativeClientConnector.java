/*
 * Implements the client connector contract over a native handle that is passed to the superclass.
 * Most overrides return fixed values (false, 0 or null) or do nothing, without touching native
 * code. Only getProtocol queries the native side, through the inherited handle.
 */
package Sec.Shp.Connector.Client;

import Sec.Shp.Connector.IConnectorConfiguration;

public class NativeClientConnector extends IClientConnector
{
	/**
	 * The handle is stored by IClientConnector and is later read back as mNativeHandle.
	 */
	public NativeClientConnector(long nativeHandle)
    {
		super(nativeHandle);
	}

    /* Override methods */
    public boolean init(int applicationId)
    {
        return false;
    }

    public boolean deinit()
    {
        return false;
    }

    public void addClientListener(IClientListener listener)
    {
    }

    public int sendRequest(ClientSession session)
    {
        return 0;
    }

    public ClientSession createNewSession(String peerId)
    {
        return null;
    }

    public IConnectorConfiguration getConnectorConfiguration()
    {
        return null;
    }

    public boolean start()
    {
        return false;
    }

    public boolean stop()
    {
        return false;
    }

    /**
     * Delegates to the inherited native overload, passing the handle kept by the superclass.
     */
    public String getProtocol()
    {
        return getProtocol(mNativeHandle);
    }
}
