package Sec.Shp;

/**
 * Local device information held by a native object, passed to SHP by its handle.
 */
public class Device {
	private long nativeHandle;

	private native long constructNative();

	public Device() {
		// Each Device creates its own native object at construction.
		this.nativeHandle = constructNative();
	}

	public long getNativeHandle() {
		return nativeHandle;
	}
}
