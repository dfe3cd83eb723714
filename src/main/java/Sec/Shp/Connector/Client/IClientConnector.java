/*
 * Abstract base for client connectors: it stores the native handle given at construction and
 * declares the lifecycle (init, start, stop, deinit), listener, session and request operations
 * that subclasses implement.
 */
package Sec.Shp.Connector.Client;

import Sec.Shp.Connector.IConnectorConfiguration;

/**
 * Base of the client connectors; only the protocol name is read from the native handle here.
 */
public abstract class IClientConnector
{
    /**
     * Handle of the native connector, set once by the constructor; the native getProtocol(long)
     * takes such a handle.
     */
    protected long mNativeHandle;

    public IClientConnector(long nativeHandle)
    {
        mNativeHandle = nativeHandle;
    }

    protected native String getProtocol(long nativeHandle);

    public abstract boolean init(int applicationId);

    public abstract boolean deinit();

    public abstract void addClientListener(IClientListener listener);

    public abstract int sendRequest(ClientSession session);

    public abstract ClientSession createNewSession(String peerId);

    public abstract IConnectorConfiguration getConnectorConfiguration();

    public abstract boolean start();

    public abstract boolean stop();

    public abstract String getProtocol();
}
