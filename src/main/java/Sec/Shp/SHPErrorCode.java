package Sec.Shp;

/**
 * Error code of the SHP stack; the value is passed to native code as it is.
 */
public class SHPErrorCode {
	private int value;

	public SHPErrorCode(int value) {
		// Fixed at construction; no named codes are defined here.
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
