package Sec.Shp;

/**
 * SHP stack configuration held by a native object; SHP.setConfiguration passes nativeHandle on.
 */
public class Configuration {
	/**
	 * Package-private so SHP.setConfiguration, in this package, can read it.
	 */
	long nativeHandle;

	private native long constructNative();

	public Configuration() {
		this.nativeHandle = constructNative();
	}
}
