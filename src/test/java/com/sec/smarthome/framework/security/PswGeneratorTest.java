package com.sec.smarthome.framework.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PswGeneratorTest {

	/** An encrypted password set in SSLswitch reads back in plain; text that is not a cipher text gives null. */
	@Test
	public void passwordRoundTripsThroughSslSwitch() {
		// The stored value is the cipher text; getPassword has to decrypt it to give the plain
		// text back.
		String encrypted = PswGenerator.encryptPBE("cert-password");
		assertNotEquals("cert-password", encrypted);
		SSLswitch.setPassword(encrypted);
		assertEquals("cert-password", SSLswitch.getPassword());

		// Input that does not decrypt gives null rather than an exception.
		assertNull(PswGenerator.decryptPBE("bm90IGEgY2lwaGVyIHRleHQ="));
	}
}
