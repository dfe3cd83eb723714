package com.sec.shp.sdk.http.client;

import Sec.Shp.Connector.HeadersList;

/**
 * Receives the answer to HttpClient.sendRequest. onResponseReceived gets the client session that
 * holds the response (its status code), the command id from the request's user data, the response
 * headers and body; onErrorReceived gets the SHP error code when no answer arrived.
 */
public interface IHttpClientResponseListener
{
    /**
     * sdkCommandId is the commandId of the SDKHTTPRequestData sent with the request, so one
     * listener can serve several commands.
     */
    public void onResponseReceived(Object client, int sdkCommandId, HeadersList headers, byte[] body, boolean errorRequestFailed);

    public void onErrorReceived(Object errorCode, int sdkCommandId, String requestUri);
}
