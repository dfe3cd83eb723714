package com.sec.smarthome.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.sec.smarthome.framework.security.SSLswitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SgwConfigTest {

	/**
	 * The gateway address takes the scheme of the SSL switch: switching it on and back gives the address back, and
	 * an address built from host and port gets the same scheme as one given whole.
	 */
	@Test
	public void addressFollowsTheSslSwitch() {
		Context context = RuntimeEnvironment.getApplication();
		SSLswitch.setRunSSL(context, false);
		// Builds the address from host and port with SSL off.
		SgwConfig.setGwAddress("127.0.0.1", "8888");
		String plain = SgwConfig.getGwAddress();

		SSLswitch.setRunSSL(context, true);
		// Setting the whole plain address with SSL on switches it to the secure scheme.
		SgwConfig.setGwAddress(plain);
		String secure = SgwConfig.getGwAddress();
		assertNotEquals(plain, secure);
		SgwConfig.setGwAddress("127.0.0.1", "8888");
		assertEquals(secure, SgwConfig.getGwAddress());

		SSLswitch.setRunSSL(context, false);
		SgwConfig.setGwAddress(secure);
		// Switching SSL off and setting the secure address again restores the plain address
		// exactly.
		assertEquals(plain, SgwConfig.getGwAddress());
	}
}
