/*
 * Forwards SSL settings to one native object: each public method passes the stored handle and its
 * arguments to the matching private native method and returns what that method returns. The handle
 * is set only in the constructor, so every call on one instance targets the same native object.
 */
package Sec.Shp.Connector;

/**
 * SSL settings of a native client or server; every call forwards the stored handle.
 */
public class SSLConfiguration
{
    /**
     * Read by each public method; nothing but the constructor writes it.
     */
    private long mNativeHandle;

    public SSLConfiguration(long nativeHandle)
    {
        mNativeHandle = nativeHandle;
    }

    public boolean addCACertificate(String certificatePath)
    {
        return addCACertificate(mNativeHandle, certificatePath);
    }

    /**
     * Certificate path, key path and password go to native code unchanged, and the boolean comes
     * straight back from it.
     */
    public boolean setSelfCertificateWithRSAPrivate(String certificatePath, String privateKeyPath, String password)
    {
        return setSelfCertificateWithRSAPrivate(mNativeHandle, certificatePath, privateKeyPath, password);
    }

    public boolean setTempDHParamFilePath(String dhParamPath)
    {
        return setTempDHParamFilePath(mNativeHandle, dhParamPath);
    }

    public boolean setCipherSuites(String cipherSuites)
    {
        return setCipherSuites(mNativeHandle, cipherSuites);
    }

    /**
     * Returns nothing, so unlike the boolean setters the caller gets no success flag.
     */
    public void enablePeerVerification()
    {
        enablePeerVerification(mNativeHandle);
    }

    public void setEnableRejectMobileConnections(boolean reject)
    {
        setEnableRejectMobileConnections(mNativeHandle, reject);
    }

    public boolean setServerSessionID(String sessionId)
    {
        return setServerSessionID(mNativeHandle, sessionId);
    }

    private native boolean addCACertificate(long nativeHandle, String certificatePath);

    private native boolean setSelfCertificateWithRSAPrivate(long nativeHandle, String certificatePath, String privateKeyPath, String password);

    private native boolean setTempDHParamFilePath(long nativeHandle, String dhParamPath);

    private native boolean setCipherSuites(long nativeHandle, String cipherSuites);

    private native void enablePeerVerification(long nativeHandle);

    private native void setEnableRejectMobileConnections(long nativeHandle, boolean reject);

    private native boolean setServerSessionID(long nativeHandle, String sessionId);
}
