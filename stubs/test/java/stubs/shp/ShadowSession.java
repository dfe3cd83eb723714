/*
 * Part of the stand-in for the native SHP stack: a Robolectric shadow of Sec.Shp.Connector.Session's natives (the base
 * of ClientSession). Its handle names one exchange of ShadowShpHttpClient; the response is that exchange.
 */
package stubs.shp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import Sec.Shp.Connector.Session;

@Implements(Session.class)
public class ShadowSession {

	@Implementation
	protected long getResponse(long nativeHandle) {
		return nativeHandle;
	}
}
