/*
 * Part of the stand-in for the native SHP stack: a Robolectric shadow of Sec.Shp.Connector.Server.ServerSession's
 * natives. Its handle names the exchange that ShadowShpHttpServer received; the request is that exchange.
 */
package stubs.shp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import Sec.Shp.Connector.Server.ServerSession;

@Implements(ServerSession.class)
public class ShadowServerSession {

	@Implementation
	protected long getRequest(long nativeHandle) {
		return nativeHandle;
	}

	@Implementation
	protected void setResponseHeader(long nativeHandle, String name, String value) {
		ShpMessages.Exchange exchange = ShpMessages.get(nativeHandle);
		if (exchange != null) {
			exchange.responseHeaders.put(name, value);
		}
	}
}
