package com.sec.owlclient.utils;

/**
 * Counts a timeout budget down in fixed delay steps for polling loops.
 */
public class TimeoutDelay {
	int timeout = 0;
	int delay = 0;
	
	public TimeoutDelay(int _timeout, int _delay) {
        timeout = _timeout;
        delay = _delay;
	}
	
	/**
	 * The budget drops before sleeping. With timeout 1000 and delay 300 it goes 700, 400, 100,
	 * then -200, and only after that fourth call does isTimeout report true.
	 */
	public void delay() {
	    timeout -= delay;

		try {
			Thread.sleep(delay);
		} catch(Exception e) {
		}
	}
	
	
	public boolean isTimeout() {
        boolean _ret = false;

        if( timeout <= 0) {
            _ret = true;
        }

        return _ret;
	}
	
	
	public int getRemainTimeout() {
		return timeout;
	}
}
