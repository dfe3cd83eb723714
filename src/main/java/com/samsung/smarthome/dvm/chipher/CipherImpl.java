/*
 * Encrypts and decrypts text with AES in CBC mode, using one key built from a UTF-8 string and an
 * IV taken from that key's first 16 bytes. The constructor derives the key and then calls init,
 * which creates the two Cipher objects that every later call reuses, and the synchronized methods
 * serialize access to them. Text is zero-filled, encrypted, prefixed with "Salted__" and
 * Base64-encoded, and decrypt reverses each step. Failures are logged and come back as null.
 */
package com.samsung.smarthome.dvm.chipher;

import android.util.Base64;

import com.samsung.common.debug.DebugLog;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherImpl implements ICipher {

	private static final String BYTE_ENCODING = "UTF-8";
	private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS7Padding";
	private static final String CIPHER_ALGORITHM = "AES";
	private static final String TAG = "CipherAes";

	private byte[] keyBytes = null;
	private IvParameterSpec ivParam = null;
	private SecretKeySpec keySpec = null;
	private Cipher cipherEncrypt = null;
	private Cipher cipherDecrypt = null;

	public CipherImpl(String key) {
		this.keyBytes = this.generateKeyBytes(key);
		this.keySpec = new SecretKeySpec(this.keyBytes, CIPHER_ALGORITHM);
		// The IV is the first block of the key, so a 24 or 32 byte key gives a 16 byte IV too.
		this.ivParam = new IvParameterSpec(this.keyBytes, 0, 16);
		init();
	}

	/**
	 * Prepends the eight ASCII bytes of "Salted__", so 32 ciphertext bytes become 40.
	 */
	private byte[] addMagic(byte[] bytes) {
		byte[] magic = null;
		try {
			magic = "Salted__".getBytes(BYTE_ENCODING);
			final byte[] result = new byte[bytes.length + magic.length];
			System.arraycopy(magic, 0, result, 0, magic.length);
			System.arraycopy(bytes, 0, result, magic.length, bytes.length);
			return result;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Keys of exactly 16, 24 or 32 bytes pass through unchanged. Any other length is copied into a
	 * new 16-byte array whose remaining bytes stay zero, so "abcde" becomes its 5 bytes plus 11
	 * zeros.
	 */
	private byte[] generateKeyBytes(String pKey) {
		byte[] keyBytes = null;
		try {
			keyBytes = pKey.getBytes(BYTE_ENCODING);
		} catch (UnsupportedEncodingException e) {
			DebugLog.debugMessage(TAG, e.getMessage());
		}
		if (keyBytes != null) {
			final int lenInBits = keyBytes.length * 8;
			if (lenInBits != 128 && lenInBits != 192 && lenInBits != 256) {
				final byte[] fullKey = new byte[16];
				for (byte aFullKey : fullKey) {
					aFullKey = 0;
				}
				System.arraycopy(keyBytes, 0, fullKey, 0, keyBytes.length);
				keyBytes = fullKey;
			}
		}
		return keyBytes;
	}

	private byte[] removeMagic(byte[] bytes) {
		// Drops the first eight bytes without checking that they match the prefix. Input under
		// eight bytes throws NegativeArraySizeException, which decrypt(String) catches and turns
		// into null.
		final byte[] result = new byte[bytes.length - "Salted__".length()];
		System.arraycopy(bytes, "Salted__".length(), result, 0, result.length);
		return result;
	}

	@Override
	public synchronized String decrypt(String pEncryptedText) {
		String response = null;
		try {
			final byte[] inputBytes = pEncryptedText.getBytes(BYTE_ENCODING);
			byte[] data = Base64.decode(inputBytes, Base64.DEFAULT);
			data = removeMagic(data);
			data = decrypt(data);
			// trim also strips U+0000, which removes the zero bytes that encrypt(String) adds to
			// short text, along with any real leading or trailing whitespace.
			response = new String(data, BYTE_ENCODING).trim();
		} catch (Exception pEx) {
			DebugLog.debugMessage(TAG, pEx.getMessage());
		}
		return response;
	}

	@Override
	public synchronized byte[] decrypt(byte[] pEncryptedData) {
		byte[] response = null;
		try {
			response = this.cipherDecrypt.doFinal(pEncryptedData);
		} catch (Exception ex) {
			DebugLog.debugMessage(TAG, ex.getMessage());
		}
		return response;
	}

	@Override
	public synchronized String encrypt(String string) {
		String output = null;
		byte[] input = null;
		try {
			input = string.getBytes(BYTE_ENCODING);
		} catch (UnsupportedEncodingException e) {
			DebugLog.debugMessage(TAG, e.getMessage());
		}
		if (input != null) {

			// Text under 16 bytes is zero-filled to one block before PKCS7 padding: "on" becomes
			// 16 bytes, encrypts to 32, grows to 40 with the prefix and encodes to 56 Base64
			// characters.
			if (input.length < 16) {
				final byte[] fullInput = new byte[16];
				for (byte aFullInput : fullInput) {
					aFullInput = 0;
				}
				System.arraycopy(input, 0, fullInput, 0, input.length);
				input = fullInput;
			}
			byte[] encryptedResult = this.encrypt(input);

			if (encryptedResult != null) {
				encryptedResult = addMagic(encryptedResult);
			}
			if (encryptedResult != null) {
				output = Base64.encodeToString(encryptedResult, Base64.DEFAULT).trim();
			}
		}
		return output;
	}

	@Override
	public synchronized byte[] encrypt(byte[] bytes) {
		byte[] encryptedData = null;
		try {
			encryptedData = this.cipherEncrypt.doFinal(bytes);
		} catch (Exception ex) {
			DebugLog.debugMessage(TAG, ex.getMessage());
		}
		return encryptedData;
	}

	/**
	 * If creation fails, both ciphers stay null, so later doFinal calls throw
	 * NullPointerException, which is logged and returned as null.
	 */
	public void init() {
		try {
			this.cipherEncrypt = Cipher.getInstance(CIPHER_TRANSFORMATION);
			this.cipherEncrypt.init(Cipher.ENCRYPT_MODE, this.keySpec, this.ivParam);

			this.cipherDecrypt = Cipher.getInstance(CIPHER_TRANSFORMATION);
			this.cipherDecrypt.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivParam);
		} catch (Exception ex) {
			DebugLog.debugMessage(TAG, ex.getMessage());
		}
	}
}
