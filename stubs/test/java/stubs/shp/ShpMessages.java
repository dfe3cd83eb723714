/*
 * Part of the stand-in for the native SHP stack (libshp, shpjni, shphttpsconnector; see ShadowShpHttpClient): the
 * native messages, sessions and header lists that the shadows hand to the app as handles. A handle names one HTTP
 * exchange (method, path, request headers, status, response headers) or one header list of it.
 */
package stubs.shp;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

public final class ShpMessages {

	/** One HTTP exchange: the request side is filled when it is made, the response side when it is answered. */
	public static final class Exchange {
		final String method;
		final String path;
		final Map<String, String> requestHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		final Map<String, String> responseHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		final long requestHeadersHandle = register(requestHeaders);
		final long responseHeadersHandle = register(responseHeaders);
		final CountDownLatch answered = new CountDownLatch(1);
		volatile int status;
		volatile byte[] payload;

		Exchange(String method, String path) {
			this.method = method;
			this.path = path;
		}
	}

	private static final Map<Long, Object> handles = new ConcurrentHashMap<Long, Object>();
	private static final AtomicLong next = new AtomicLong(1);

	private ShpMessages() {
	}

	static long register(Object o) {
		long handle = next.getAndIncrement();
		handles.put(handle, o);
		return handle;
	}

	@SuppressWarnings("unchecked")
	static <T> T get(long handle) {
		return (T) handles.get(handle);
	}

	static void release(long handle) {
		Object o = handles.remove(handle);
		if (o instanceof Exchange) {
			handles.remove(((Exchange) o).requestHeadersHandle);
			handles.remove(((Exchange) o).responseHeadersHandle);
		}
	}
}
