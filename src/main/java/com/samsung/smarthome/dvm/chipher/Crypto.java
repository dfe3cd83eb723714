/*
 * Static AES/CBC/PKCS5Padding helpers whose key is derived through a PBEKeySpec from the public
 * static pass phrase, salt and iteration count, with a fixed 16-byte IV. encrypt and decrypt both
 * route through cipher, which rebuilds the key and a fresh Cipher on every call, so a change to
 * those static fields applies from the next call on. The armor methods add Base64 on either side,
 * and every failure propagates to the caller as an exception.
 */
package com.samsung.smarthome.dvm.chipher;

import android.util.Base64;

import com.sec.smarthome.framework.security.PswGenerator;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

	private final static String crypto = "AES/CBC/PKCS5Padding";
	private final static String engine = "AES";
	// placeholder salt
	public static byte[] salt = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	/**
	 * Must stay 16 bytes, the AES block size, or cipher.init throws
	 * InvalidAlgorithmParameterException.
	 */
	public static byte[] iv = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07,
			0x08, 0x9, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };

	public static String encryptedString = "";
	/**
	 * Set once during class initialization, so assigning encryptedString later does not change it.
	 */
	public static String passPhrase = PswGenerator.decryptPBE(encryptedString);
	/**
	 * Key derivation repeats inside every call, so this iteration cost is paid on each encrypt and
	 * decrypt.
	 */
	public static int iterationCount = 1000;

	public static String armorDecrypt(String armoredText) throws Exception {
		// Base64 flag 0 is DEFAULT, and new String without a charset uses the platform default
		// charset.
		return new String(decrypt(Base64.decode(armoredText, 0)));
	}

	public static String armorEncrypt(byte[] data) throws Exception {
		return Base64.encodeToString(encrypt(data), 0);
	}

	public static byte[] cipher(byte[] work, int type) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, InvalidAlgorithmParameterException, InvalidKeySpecException {
		byte[] result = work;
		// Create the key
		KeySpec keySpec = new PBEKeySpec(passPhrase.toCharArray(), salt, iterationCount, 256);
		SecretKeyFactory factory = SecretKeyFactory.getInstance("");
		SecretKey key = new SecretKeySpec(factory.generateSecret(keySpec).getEncoded(), engine);
		AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);

		// ENCRYPTION_MODE or DECRYPTION_MODE.
		Cipher cipher = Cipher.getInstance(crypto);

		cipher.init(type, key, paramSpec);

		// Encrypt or decrypt the passed value.
		result = cipher.doFinal(work);

		return result;
	}

	public static byte[] decrypt(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException, InvalidAlgorithmParameterException, InvalidKeySpecException {
		return cipher(data, Cipher.DECRYPT_MODE);
	}

	public static byte[] encrypt(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException, InvalidAlgorithmParameterException, InvalidKeySpecException {
		return cipher(data, Cipher.ENCRYPT_MODE);
	}
}
