/*
 * Part of the stand-in for the native SHP stack: a Robolectric shadow of Sec.Shp.Connector.HeadersList's natives over
 * the header map that the handle names (names compared without case, as in HTTP).
 */
package stubs.shp;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import Sec.Shp.Connector.HeadersList;

@Implements(HeadersList.class)
public class ShadowHeadersList {

	@Implementation
	protected String getHeader(long nativeHeaderList, String key) {
		Map<String, String> headers = ShpMessages.get(nativeHeaderList);
		return headers == null ? null : headers.get(key);
	}

	@Implementation
	protected String[] getHeaderNameList(long nativeHeaderList) {
		Map<String, String> headers = ShpMessages.get(nativeHeaderList);
		return headers == null ? null : headers.keySet().toArray(new String[0]);
	}
}
