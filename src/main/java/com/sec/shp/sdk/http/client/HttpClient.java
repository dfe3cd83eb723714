/*
 * Wraps a native HTTP client handle. The constructor creates the handle, finalize destroys it once
 * the object is garbage-collected, and each public method passes the handle and its own arguments
 * to the matching native method.
 */
package com.sec.shp.sdk.http.client;

import Sec.Shp.Connector.SSLConfiguration;

import java.util.Map;

public class HttpClient
{
    /**
     * Set only by the constructor from createClient, then passed to every native call.
     */
    private long nativeClient;

    public HttpClient(boolean a_isUsingHost)
    {
        nativeClient = createClient(a_isUsingHost);
    }

    @Override
    protected void finalize()
        throws Throwable
    {
        destroyClient(nativeClient);
        super.finalize();
    }

    public SSLConfiguration getSSLConfiguration()
    {
        return new SSLConfiguration(getSSLConfiguration(nativeClient));
    }

    public boolean sendRequest(String a_resourcePath, String a_method, Map<String, String> a_requestHeaders, byte a_requestPayload[], Object a_userData,
            IHttpClientResponseListener a_responseListener)
    {
        Object requestHeaders[] = null;
        if (a_requestHeaders != null && a_requestHeaders.size() > 0) {
            // Headers reach native code as an array of Map.Entry objects; a null or empty map is
            // sent as null rather than as an empty array.
            requestHeaders = a_requestHeaders.entrySet().toArray();
        }
        return sendRequest(nativeClient, a_resourcePath, a_method, requestHeaders, a_requestPayload, a_userData, a_responseListener);
    }

    public boolean initialize()
    {
    	return initialize(nativeClient);
    }

    private native long createClient(boolean a_isUsingHost);

    private native boolean initialize(long a_client);

    private native void destroyClient(long a_client);

    private native long getSSLConfiguration(long a_client);

    private native boolean sendRequest(long a_client, String a_resourcePath, String a_method, Object a_requestHeaders[], byte a_requestPayload[], Object a_userData,
            IHttpClientResponseListener a_responseListener);

}
