/*
 * Part of the stand-in for the native SHP stack: a Robolectric shadow of Sec.Shp.Connector.SHPMessage's natives (the
 * base of SHPRequest and SHPResponse), read from the exchange that the handle names.
 */
package stubs.shp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import Sec.Shp.Connector.SHPMessage;

@Implements(SHPMessage.class)
public class ShadowSHPMessage {

	@Implementation
	protected int getResponseCode(long nativeHandle) {
		ShpMessages.Exchange exchange = ShpMessages.get(nativeHandle);
		return exchange == null ? 0 : exchange.status;
	}

	@Implementation
	protected String getResourcePath(long nativeHandle, boolean isResponseMessage) {
		ShpMessages.Exchange exchange = ShpMessages.get(nativeHandle);
		return exchange == null ? null : exchange.path;
	}

	@Implementation
	protected String getMethod(long nativeHandle, boolean isResponseMessage) {
		ShpMessages.Exchange exchange = ShpMessages.get(nativeHandle);
		return exchange == null ? null : exchange.method;
	}

	@Implementation
	protected long getHeaders(long nativeHandle, boolean isResponseMessage) {
		ShpMessages.Exchange exchange = ShpMessages.get(nativeHandle);
		if (exchange == null) {
			return 0;
		}
		return isResponseMessage ? exchange.responseHeadersHandle : exchange.requestHeadersHandle;
	}
}
