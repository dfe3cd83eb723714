/*
 * Holds an Android Context and Handler for subclasses and posts messages to that Handler. Both
 * send methods return silently when the handler is null. They then pass msgId through a 64-bit XOR
 * round trip that yields the same int before posting. sendMessage also attaches obj through
 * obtainMessage.
 */
package com.sec.smarthome.framework.service.common;

import android.content.Context;
import android.os.Handler;

public class ProviderBase {
	/**
	 * Built once in the static block by the same XOR and char decode; no method shown here reads
	 * it.
	 */
	private static String TAG;

	static{
		int[] codes = {-65,-29,-67,-44,-23978,-12,-75,-12206,8232,-48,-20132,12141};
		int[] m = {-17,-111,-46,-94,-24001,-112,-48,-12256,8298,-79,-20177,12040};
		char[] c = new char[codes.length];
		for(int i = 0; i<m.length; i++)
		  codes[i] ^= m[i];
		for(int i = 0; i<c.length; i++)
		  c[i] = (char)codes[i];
		TAG = new StringBuilder().append(c).toString().intern();
	}

	protected Context context = null;
	
	protected Handler handler = null;
	
	/**
	 * Either argument may be null; a null handler turns both send methods into no-ops.
	 */
	public ProviderBase(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	protected void sendEmptyMessage(int msgId) {
		Handler handler = this.handler;
		long[] objArray= new long[2];
		objArray[1] = 1;
		try {
			// Calling getClass on a null handler throws NullPointerException, which is caught so
			// the message is dropped without error.
			handler.getClass();
		} catch (NullPointerException e) {
			return;
		}
		Handler handler2 = this.handler;
		if ((int)objArray[objArray.length-1] <= 0){
			String index = new Integer(0).toString();
			throw new ArrayIndexOutOfBoundsException(index);
		}
		// the message id is stored xor-masked in the low half of objArray[0] and read back
		long tmp = objArray[0] != 0 ? objArray[0] ^ 0xcbdad9231405a00dL : objArray[0];
		// objArray[0] starts at 0, so tmp is 0 and only msgId's low 32 bits, zero-extended, remain
		// before the key is XORed in. The next line XORs the key back out. For msgId -1 the low
		// half is 0xFFFFFFFF, and (tmp << 32) >> 32 sign-extends it back to -1; for 5 it stays 5.
		objArray[0] = ((tmp >>> (Long.SIZE/2)) << (Long.SIZE/2)) ^ (((long)msgId << (Long.SIZE/2)) >>> (Long.SIZE/2)) ^ 0xcbdad9231405a00dL;
		tmp = objArray[0] != 0 ? objArray[0] ^ 0xcbdad9231405a00dL : objArray[0];
		handler2.sendEmptyMessage((int)((tmp << (Long.SIZE/2)) >> (Long.SIZE/2)));
	}
	
	protected void sendMessage(int msgId, Object obj) {
		Handler handler = this.handler;
		long[] objArray= new long[2];
		objArray[1] = 1;
		try {
			handler.getClass();
		} catch (NullPointerException e) {
			return;
		}
		Handler handler2 = this.handler;
		Handler handler3 = this.handler;
		if ((int)objArray[objArray.length-1] <= 0){
			String index = new Integer(0).toString();
			throw new ArrayIndexOutOfBoundsException(index);
		}
		// the message id is stored xor-masked in the low half of objArray[0] and read back
		long tmp = objArray[0] != 0 ? objArray[0] ^ 0x88038801a226ad22L : objArray[0];
		objArray[0] = ((tmp >>> (Long.SIZE/2)) << (Long.SIZE/2)) ^ (((long)msgId << (Long.SIZE/2)) >>> (Long.SIZE/2)) ^ 0x88038801a226ad22L;
		tmp = objArray[0] != 0 ? objArray[0] ^ 0x88038801a226ad22L : objArray[0];
		// obtainMessage takes a pooled Message with what and obj set, and sendMessage queues it on
		// the handler's looper thread.
		handler2.sendMessage(handler3.obtainMessage((int)((tmp << (Long.SIZE/2)) >> (Long.SIZE/2)) , obj));
	}
	
}
