package Sec.Shp.DeviceFinder;

/**
 * Device finder of an SHP context, wrapping the native handle SHP hands out.
 */
public class IDeviceFinder {
	private long nativeHandle;

	public IDeviceFinder(long nativeHandle) {
		// Only holds the handle; nothing is called through it here.
		this.nativeHandle = nativeHandle;
	}
}
