/*
 * Declares string and byte-array forms of encryption and decryption for a cipher implementation.
 */
package com.samsung.smarthome.dvm.chipher;

public interface ICipher {

	public String decrypt(String pStrInput);

	public byte[] decrypt(byte[] pInput);

	public String encrypt(String pStrInput);

	public byte[] encrypt(byte[] pInput);
}
