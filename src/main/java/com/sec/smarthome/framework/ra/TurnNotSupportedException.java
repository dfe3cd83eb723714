package com.sec.smarthome.framework.ra;

import java.net.ConnectException;

/**
 * ConnectException subtype whose message is fixed text, rebuilt from a char array on each
 * construction.
 */
public class TurnNotSupportedException extends ConnectException {
	private static final long serialVersionUID = -3775632874060649305L;
	
	public TurnNotSupportedException() {
		// A static helper is needed because no instance code may run before super().
		super(message());
	}

	/**
	 * Builds the 19-char message, each char the XOR of two int constants, and interns it so that
	 * every construction shares one String instance.
	 */
	private static String message() {
		char[] carr = new char[19];
		carr[0] = (char)((int) 27259^ 27183);
		carr[1] = (char)((int) -54^ -65);
		carr[2] = (char)((int) -117^ -7);
		carr[3] = (char)((int) -99^ -13);
		carr[4] = (char)((int) -25295^ -25327);
		carr[5] = (char)((int) 12551^ 12617);
		carr[6] = (char)((int) 1874^ 1853);
		carr[7] = (char)((int) -93^ -41);
		carr[8] = (char)((int) -23711^ -23743);
		carr[9] = (char)((int) 24902^ 24853);
		carr[10] = (char)((int) -48^ -91);
		carr[11] = (char)((int) -12181^ -12261);
		carr[12] = (char)((int) -58^ -74);
		carr[13] = (char)((int) -27^ -118);
		carr[14] = (char)((int) -6846^ -6864);
		carr[15] = (char)((int) -97^ -21);
		carr[16] = (char)((int) -24804^ -24711);
		carr[17] = (char)((int) 7204^ 7232);
		carr[18] = (char)((int) -26^ -57);
	    return String.valueOf(carr).intern();
	}
}
