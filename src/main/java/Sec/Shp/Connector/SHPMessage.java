package Sec.Shp.Connector;

/**
 * Holds one native message handle and exposes only protected native accessors, so subclasses
 * supply the public API.
 */
public class SHPMessage
{
    protected long mNativeHandle;

    /**
     * Constructor.
     *
     * @param nativeHandle    native shealth connector SHPMessage handle
     */
    protected SHPMessage(long nativeHandle)
    {
        // Stored without validation; every accessor below receives this value as its nativeHandle
        // argument.
        mNativeHandle = nativeHandle;
    }

    /**
     * Returns respsone code for response.
     *
     * @return The response code in integer.
     */
    protected native int getResponseCode(long nativeHandle);

    /**
     * Gets resource path from SHPMessage.
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @return Resource path. In case of null, the connector doesn't have valid resource path yet.
     */
    protected native String getResourcePath(long nativeHandle, boolean bIsResponseMessage);

    /**
     * Gets all headers from SHPMessage.
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @return Headers from request. In case of null, the connector doesn't have any headers yet.
     */
    protected native long getHeaders(long nativeHandle, boolean bIsResponseMessage);

    /**
     * Gets method from SHPMessage.
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @return Method from request. In case of null, the connector doesn't have any method yet.
     */
    protected native String getMethod(long nativeHandle, boolean bIsResponseMessage);

    /**
     * Gets payload from SHPMessage
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @return payload message from request.
     */
    protected native String getPayload(long nativeHandle, boolean bIsResponseMessage);

    /**
     * Gets payload type from SHPMessage
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @return Payload Type from request.
     */
    protected native String getPayloadType(long nativeHandle, boolean bIsResponseMessage);

    /**
     * Gets payload size from SHPMessage
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @return Payload size from request.
     */
    protected native int getPayloadSize(long nativeHandle, boolean bIsResponseMessage);

    /**
     * Gets query parameter in SHPRequest_Android for given param name.
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @param param_name Name of parameter to retrived.
     * @return Value for given param name.
     */
    protected native String getQueryParam(long nativeHandle, String param_name, boolean bIsResponseMessage);

    /**
     * Sets resource path from SHPMessage.
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @param resourcePath Resource path to set.
     */
    protected native void setResourcePath(long nativeHandle, String resourcePath, boolean bIsResponseMessage);


    /**
     * Sets method from SHPMessage.
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @param method Method to set.
     */
    protected native void setMethod(long nativeHandle, String method, boolean bIsResponseMessage);

    /**
     * Sets response code for sending back response.
     *
     * @param responseCode Respoance code in accroding to HTTP.
     */
    protected native void setResponseCode(long nativeHandle, int responseCode);

    /**
     * Sets query parameter in SHPRequest_Android for given param name.
     *
     * @param bIsResponseMessage Indicator which message is request or response.
     * @param param_name Name of parameter to be includeed in query.
     * @param param_value Value for given param name.
     */
    protected native void setQueryParam(long nativeHandle, String param_name, String param_value, boolean bIsResponseMessage);
}
