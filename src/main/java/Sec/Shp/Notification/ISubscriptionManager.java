package Sec.Shp.Notification;

/**
 * Subscription manager of an SHP context, wrapping the native handle SHP hands out.
 */
public class ISubscriptionManager {
	private long nativeHandle;

	public ISubscriptionManager(long nativeHandle) {
		// Only holds the handle; nothing is called through it here.
		this.nativeHandle = nativeHandle;
	}
}
