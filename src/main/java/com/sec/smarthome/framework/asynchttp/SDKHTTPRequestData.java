package com.sec.smarthome.framework.asynchttp;

/**
 * User data handed to the SDK HttpClient with a request and given back with its answer, so the
 * answer can be matched to the command that sent it.
 */
public class SDKHTTPRequestData {
	/**
	 * Comes back as sdkCommandId in IHttpClientResponseListener's callbacks.
	 */
	public int commandId;
}
