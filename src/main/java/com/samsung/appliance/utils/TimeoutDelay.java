/*
 * Counts down a millisecond budget in fixed steps: each delay call subtracts the step and sleeps
 * for it, and isTimeout reports when the budget reaches zero.
 */
package com.samsung.appliance.utils;

public class TimeoutDelay {
	
	int			timeout 	= 0;
	int			delay 		= 0;

	public TimeoutDelay( int timeout, int delay ) {
		this.timeout = timeout;
		this.delay   = delay;
	}
	
	/**
	 * With timeout 1000 and delay 300, three calls leave 100 and a fourth leaves -200, making
	 * isTimeout true; any exception from sleep is swallowed.
	 */
	public void delay()
	{
		timeout -= delay;
		try {Thread.sleep(delay);} catch (Exception ignoreException) {}
	}
	
	public boolean isTimeout()
	{
		if ( timeout <= 0  ) { return true; }
		
		return false;
	}

	public int getRemainTimeout() {
		return timeout;
	}
}
