/*
 * Counts down a millisecond budget: each delay() sleeps for the step and subtracts it, and
 * isTimeout() reports true once the remaining budget reaches zero or below.
 */
package com.samsung.common.util;

public class TimeoutDelay {
    int timeout = 0;
    int delay = 0;
    
    // timeout : [ms], 毫秒
    // delay : [ms]
    public TimeoutDelay(int timeout, int delay) {
        this.timeout = timeout;
        this.delay   = delay;
    }
    
    public void delay() {
        timeout -= delay;
        try {
            Thread.sleep(delay);
        } catch (Exception e) {
            // do nothing
        }
    }
    
    public boolean isTimeout() {
        return timeout <= 0;
    }
    
    public int getRemainTimeout() {
        return timeout;
    }
}
