/*
 * Runs the HTTP requests of the command classes built on it and turns every kind of answer into
 * one call on the listener. The get, delete, put, post and postText helpers all pass the same
 * responseHandler along with a command id, so each answer comes back tagged with that id. Each of
 * the handler's three callbacks reduces what it gets to a status, headers, a content type and a
 * body, and hands them to deliver. deliver builds the SHPResponse and calls the subclass's
 * marshalling for a 2xx JSON answer. Any exception raised while reading an answer, or inside
 * deliver, becomes OnFailDataReceivedParse instead.
 */
package com.sec.smarthome.framework.service.common;

import Sec.Shp.Connector.Client.ClientSession;
import Sec.Shp.Connector.HeadersList;

import android.content.Context;

import com.sec.smarthome.framework.asynchttp.SgwAsyncHttpClient;
import com.sec.smarthome.framework.asynchttp.SgwAsyncHttpResponseHandler;
import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.foundation.ErrorJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

/**
 * Base of the *CommunicatorJs classes: sends a request to the gateway through SgwAsyncHttpClient
 * with the JSON headers of HeaderGenerator and hands the answer to the listener as an SHPResponse.
 * Its statusCode is the HTTP status, or -1 when no answer came. On a 2xx status the body is
 * marshalling(cmdId, json), or the raw bytes when the answer is not JSON (a file); on an error
 * status it is an ErrorJs.
 */
public abstract class CommunicatorBaseJs {
	private static final String TAG = "CommunicatorBaseJs";

	private static final String CONTENT_TYPE_JSON = "application/json";
	private static final String CONTENT_TYPE_TEXT = "text/plain";
	private static final String CONTENT_TYPE_FILE = "application/octet-stream";

	protected Context context;
	protected DataReceivedParseListener listener;

	/**
	 * One handler serves every request of this instance. Requests are told apart only by the
	 * command id passed with them and handed back here.
	 */
	private final SgwAsyncHttpResponseHandler responseHandler = new SgwAsyncHttpResponseHandler() {
		@Override
		public void onSuccess(HttpResponse response, int commandId, String requestUri) {
			// A null response is treated like a failed request: status -1, with no headers,
			// content type or body.
			if (response == null) {
				deliver(commandId, -1, null, null, null);
				return;
			}
			try {
				HttpEntity entity = response.getEntity();
				// An entity without a Content-Type header leaves contentType null, and deliver
				// treats null as JSON.
				Header contentType = entity == null ? null : entity.getContentType();
				deliver(commandId, response.getStatusLine().getStatusCode(), response.getAllHeaders(),
						contentType == null ? null : contentType.getValue(),
						entity == null ? null : EntityUtils.toByteArray(entity));
			} catch (Exception e) {
				// This catch covers reading the entity and everything in deliver, marshalling and
				// the listener call included. In that case the listener gets
				// OnFailDataReceivedParse rather than a response.
				Logger.e(TAG, "onSuccess", e);
				listener.OnFailDataReceivedParse();
			}
		}

		/**
		 * client is the ClientSession whose response holds the status code.
		 */
		@Override
		public void onResponseReceived(Object client, int sdkCommandId, HeadersList headers, byte[] body,
				boolean errorRequestFailed) {
			// A request the SDK reports as failed has no status to read, so it is delivered as -1.
			if (errorRequestFailed) {
				deliver(sdkCommandId, -1, null, null, null);
				return;
			}
			try {
				String[] names = headers == null ? null : headers.getHeaderNameList();
				// A null header list gives an empty header array, not null.
				Header[] headerArray = new Header[names == null ? 0 : names.length];
				String contentType = null;
				for (int i = 0; i < headerArray.length; i++) {
					headerArray[i] = new BasicHeader(names[i], headers.getHeader(names[i]));
					// The name is matched ignoring case. If Content-Type appears more than once,
					// the last value wins.
					if ("Content-Type".equalsIgnoreCase(names[i])) {
						contentType = headerArray[i].getValue();
					}
				}
				// If client is not a ClientSession, the cast throws ClassCastException, and the
				// catch below turns that into a parse failure.
				deliver(sdkCommandId, ((ClientSession) client).getResponse().getResponseCode(), headerArray,
						contentType, body);
			} catch (Exception e) {
				Logger.e(TAG, "onResponseReceived", e);
				listener.OnFailDataReceivedParse();
			}
		}

		@Override
		public void onErrorReceived(Object errorCode, int sdkCommandId, String requestUri) {
			// errorCode is not used. The listener sees status -1, as on the other failure paths.
			Logger.e(TAG, "onErrorReceived " + requestUri);
			deliver(sdkCommandId, -1, null, null, null);
		}
	};

	public CommunicatorBaseJs(Context context, DataReceivedParseListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Turns the JSON answer to the command cmdId into its Js object.
	 */
	public abstract Object marshalling(int cmdId, String json);

	/**
	 * Builds the SHPResponse for every answer, and the status picks the body. Examples: 404 gives
	 * an ErrorJs read from the body; 200 with "application/json; charset=UTF-8" goes through
	 * marshalling; 200 with "image/jpeg" keeps the raw bytes. A status of -1, or anything below
	 * 200, leaves body and parsingStatusCode unset.
	 */
	private void deliver(int cmdId, int statusCode, Header[] headers, String contentType, byte[] body) {
		SHPResponse response = new SHPResponse();
		response.statusCode = statusCode;
		response.headers = headers;
		// A missing body becomes the empty string, so Json2Obj and marshalling never get null. The
		// bytes are decoded as UTF-8 whatever charset the Content-Type names.
		String json = body == null ? "" : new String(body, StandardCharsets.UTF_8);

		if (statusCode >= 300) {
			Object error = UtilForJson.Json2Obj(json, ErrorJs.class);
			// Anything Json2Obj returns that is not an ErrorJs, null included, is replaced by an
			// empty ErrorJs, so an error status always carries a non-null body.
			response.body = error instanceof ErrorJs ? error : new ErrorJs();
		} else if (statusCode >= 200) {
			// contains is case-sensitive and matches anywhere in the value, so "application/json"
			// and "application/vnd+json" both count as JSON.
			if (contentType == null || contentType.contains("json")) {
				response.body = marshalling(cmdId, json);
			} else {
				response.body = body;
			}
			// parsingStatusCode is set only for 2xx answers. It records whether the body came out
			// non-null.
			response.parsingStatusCode = response.body != null ? CommonConstants.ErrorId.PARSING_SUCCESS
					: CommonConstants.ErrorId.DTO_PARSING_ERROR;
		}
		listener.OnSuccessDataReceivedParse(cmdId, response);
	}

	private static HttpEntity toEntity(String content) throws Exception {
		// The text is encoded as UTF-8. This StringEntity constructor declares a checked
		// exception, which is why the sending helpers declare throws Exception.
		return new StringEntity(content, "UTF-8");
	}

	protected void get(String path, int cmdId) {
		// Each request gets a fresh list of JSON headers from HeaderGenerator. The cmdId comes
		// back in the handler's callbacks.
		SgwAsyncHttpClient.getInstance().get(context, path, HeaderGenerator.generateBasicHeaderListJs(), null,
				responseHandler, cmdId);
	}

	protected void delete(String path, int cmdId) {
		SgwAsyncHttpClient.getInstance().delete(context, path, HeaderGenerator.generateBasicHeaderListJs(),
				responseHandler, cmdId);
	}

	protected void delete(Object body, String path, int cmdId) throws Exception {
		// The body object is turned into a JSON string by UtilForJson.obj2Json before it is
		// wrapped.
		SgwAsyncHttpClient.getInstance().delete(context, path, toEntity(UtilForJson.obj2Json(body)),
				HeaderGenerator.generateBasicHeaderListJs(), CONTENT_TYPE_JSON, responseHandler, cmdId);
	}

	protected void put(Object body, String path, int cmdId) throws Exception {
		SgwAsyncHttpClient.getInstance().put(context, path, toEntity(UtilForJson.obj2Json(body)),
				HeaderGenerator.generateBasicHeaderListJs(), CONTENT_TYPE_JSON, responseHandler, cmdId);
	}

	/**
	 * Uploads the file at filePath as the body.
	 */
	protected void put(String filePath, String path, int cmdId) {
		// FileEntity reads the file when the request body is written, not here.
		FileEntity entity = new FileEntity(new File(filePath), CONTENT_TYPE_FILE);
		SgwAsyncHttpClient.getInstance().put(context, path, entity, HeaderGenerator.generateBasicHeaderListJs(),
				CONTENT_TYPE_FILE, responseHandler, cmdId);
	}

	/**
	 * A null body sends the request without one.
	 */
	protected void post(Object body, String path, int cmdId) throws Exception {
		HttpEntity entity = body == null ? null : toEntity(UtilForJson.obj2Json(body));
		SgwAsyncHttpClient.getInstance().post(context, path, entity, HeaderGenerator.generateBasicHeaderListJs(),
				CONTENT_TYPE_JSON, responseHandler, cmdId);
	}

	protected void postText(String path, String text, int cmdId) throws Exception {
		// The text goes out as UTF-8 with text/plain. The argument order is path, then text,
		// unlike the post(body, path, cmdId) overload.
		SgwAsyncHttpClient.getInstance().post(context, path, toEntity(text),
				HeaderGenerator.generateBasicHeaderListJs(), CONTENT_TYPE_TEXT, responseHandler, cmdId);
	}
}
