package com.samsung.smarthome.dvm.chipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherImplTest {

	/** A text encrypted with a key (a short key is padded, a 32 byte key is used whole) decrypts with that key, and not with another. */
	@Test
	public void textRoundTripsWithItsKeyOnly() {
		String encrypted = new CipherImpl("key").encrypt("Living room");
		assertNotEquals("Living room", encrypted);
		assertEquals("Living room", new CipherImpl("key").decrypt(encrypted));
		assertNull(new CipherImpl("other key 16 byt").decrypt(encrypted));

		String key32 = "a key of thirty-two bytes, 256 b";
		assertEquals("Living room", new CipherImpl(key32).decrypt(new CipherImpl(key32).encrypt("Living room")));
	}
}
