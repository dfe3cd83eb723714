/*
 * Timer kinds, each passed to native code through getValue as 0, 1 or 2.
 */
package Sec.Shp;

public enum TimerType {
	EASYSETUP_TIMER(0),
	DEVICE_TOKEN_WAITING_TIMER(1),
	SUBSCRIPTION_EXPIRE_TIMER(2);
	
	private int value;

	private TimerType(int value) {
		this.value = value;
	}
	
	private TimerType() {
	}

	public int getValue() {
		return value;
	}
}
