package com.sec.owlclient.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Measures the wall-clock milliseconds between start and stop.
 */
public class StopWatch {

	private Date mDateStart = null;
    private long mElapsedMiliSec = 0;

    public StopWatch() {}

	public void start() {
        mElapsedMiliSec = 0;
        mDateStart = Calendar.getInstance().getTime();
    }

	/**
	 * Needs an earlier start; otherwise mDateStart is null and this throws.
	 */
	public void stop() {
        Date _end = Calendar.getInstance().getTime();
        mElapsedMiliSec = _end.getTime() - mDateStart.getTime(); 
    }
    
    /**
     * Returns 0 until stop is called, and 0 again after each new start.
     */
    public long getElapsedTimeMiliSec() {
        return mElapsedMiliSec;
    }
}
