/*
 * Encrypts and decrypts short passwords with one symmetric key. The key is derived from a fixed
 * salt and passphrase using a password-based key factory. The salt, passphrase, cipher name and
 * algorithm names are stored masked and rebuilt by decodeString. encryptPBE and decryptPBE derive
 * the key the same way on every call, so text from one can be fed to the other. Both return null
 * when the cipher step fails.
 */
package com.sec.smarthome.framework.security;

import android.util.Base64;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts passwords with a password based key.
 */
public class PswGenerator {
	/**
	 * Static fields are set in declaration order when the class loads, so salt, key_data and
	 * cypher are ready before any public method runs.
	 */
	private static String salt = decodeString(
			new int[] { -7671, 22869, -52, -17335, -91, -104, -108, -83 },
			new int[] { -7591, 22832, -68, -17351, -64, -22, -84, -34 });
	private static String key_data = decodeString(
			new int[] { -9103, 15196, -71, -70, -24, -91, -14039, -90, -11769,
					16740, -75, -9643, -71, -13278 },
			new int[] { -9157, 15157, -49, -43, -113, -55, -14010, -46, -11711,
					16641, -38, -9677, -52, -13236 });
	private static String cypher = decodeString(
			new int[] { -7165, 16952, -59, -27050, 31038, -124, -14521, -40,
					-2274, 20020, 32626, -74, -17, -9725, 29447, -51, -22228,
					-114, -107, -1216 },
			new int[] { -7102, 17021, -106, -27015, 31099, -57, -14587, -9,
					-2226, 20095, 32561, -27, -38, -9613, 29542, -87, -22200,
					-25, -5, -1241 });

	// Rebuilds a string from a masked code array by XOR with the mask
	private static String decodeString(int[] encoded, int[] mask)
	{
		// XORs each entry in place, which changes the caller's array. For example, 5 ^ 3 = 6.
		// Entries past the mask's length stay as they are, and a mask longer than the encoded
		// array throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < mask.length; i++) {
			encoded[i] = mask[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		// intern() returns the pooled instance shared by equal strings.
		return new StringBuilder().append(chars).toString().intern();
	}

	private static byte[] createKey(String salt, String key)
	{
		Key secretKey = null;
		try {
			String factoryAlgorithm = decodeString(
					new int[] { -24485, -128, -26, -94, -6590, 1088, -44,
							-31926, 9061, -34, -18851, -53, -22932, -30, -15,
							-105, -114, -21 },
					new int[] { -24565, -62, -83, -26, -6652, 1138, -125,
							-31965, 8977, -74, -18923, -90, -23027, -127, -94,
							-33, -49, -38 });
			SecretKeyFactory factory = SecretKeyFactory.getInstance(factoryAlgorithm);
			// Asks for a 256-bit key from 1024 iterations. The salt bytes use the platform default
			// charset, so both methods must run under the same charset to get the same key.
			KeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt.getBytes(), 1024, 256);
			secretKey = factory.generateSecret(keySpec);
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		
		return secretKey.getEncoded();
	}

	/***
	 * Decrypts the given Base-64 encoded password
	 * 
	 * @param ecnryptedText
	 *            encrypted Base-64 password
	 * @return String value- decrypted password, or null on failure
	 */
	public static String decryptPBE(String ecnryptedText)
	{
		byte[] rawKey = createKey(salt, key_data);
		String keyAlgorithm = decodeString(new int[] { -62, -66, -127 },
				new int[] { -125, -5, -46 });
		SecretKeySpec skeySpec = new SecretKeySpec(rawKey, keyAlgorithm);

		String decryptedText = null;
		try {
			Cipher cipher = Cipher.getInstance(cypher);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// Any failure here, such as malformed Base64 or a mismatched key, is caught below and
			// leaves the result null.
			byte[] decrypted = cipher.doFinal(Base64.decode(ecnryptedText,
					Base64.NO_CLOSE));

			try {
				decrypted.getClass();
				// Turns the bytes into text with the platform default charset, matching getBytes
				// in encryptPBE.
				decryptedText = new String(decrypted);
			} catch (NullPointerException npe) {
				
			}
		
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return decryptedText;

	}

	/***
	 * Encrypts the given password
	 * 
	 * @param password
	 *            value typed by the user
	 * @return String value- encrypted Base-64 password, or null on failure
	 */
	public static String encryptPBE(String password) {
		byte[] rawKey = createKey(salt, key_data);
		String keyAlgorithm = decodeString(new int[] { 7236, -118, -12441 },
				new int[] { 7173, -49, -12492 });
		SecretKeySpec skeySpec = new SecretKeySpec(rawKey, keyAlgorithm);
		String encryptedPassword = null;
		try {
			Cipher cipher = Cipher.getInstance(cypher);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			// A null password throws here inside the try, so the method returns null.
			byte[] encrypted = cipher.doFinal(password.getBytes());

			try {
				encrypted.getClass();
				// Without the NO_WRAP flag the output may contain line breaks, which Base64.decode
				// in decryptPBE skips.
				encryptedPassword = Base64.encodeToString(encrypted,
						Base64.NO_CLOSE);
			} catch (NullPointerException ne) {
				
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		return encryptedPassword;

	}
}
