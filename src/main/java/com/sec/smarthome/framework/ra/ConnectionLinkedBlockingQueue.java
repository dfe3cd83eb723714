/*
 * Extends LinkedBlockingQueue with a counter and a timestamp kept by callers; the counter changes
 * only through the increase and decrease methods and clear, not through the queue's own add or
 * take.
 */
package com.sec.smarthome.framework.ra;

import java.util.concurrent.LinkedBlockingQueue;

public class ConnectionLinkedBlockingQueue<T> extends LinkedBlockingQueue<T> {
	private static final long serialVersionUID = 1L;
	private int elementCount = 0;
	private Object lockObj   = new Object();
	private long timeEpoch   = 0;
	
	@Override
	public void clear() {
		super.clear();
		synchronized(this.lockObj){
			this.elementCount = 0;
		}
	}
	
	public synchronized void decreaseElementAmount() {
		synchronized(this.lockObj){
			this.elementCount--;
		}
	}

	public int getElementAmount() {
		synchronized(this.lockObj){
			return this.elementCount;
		}
	}
	
	public long getTimeEpoch() {
		return this.timeEpoch;
	}
	
	public synchronized void increateElementAmount() {
		synchronized(this.lockObj){
			this.elementCount++;
		}
	}
	
	public void setTimeEpoch() {
		// Stamps the current time in milliseconds; getTimeEpoch returns 0 until this is first
		// called.
		this.timeEpoch = System.currentTimeMillis();
	}
	
	
}
