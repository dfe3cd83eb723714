/*
 * Builds a server-mode SSLEngine from the default SSLContext, passes it to SslHandler.initalize
 * and checks that the engine then demands client certificates.
 */
package com.sec.smarthome.framework.security;

import static org.junit.Assert.assertTrue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SslHandlerTest {

	/** The notification server's TLS set-up asks every client for its certificate. */
	@Test
	public void serverRequiresClientCertificate() throws Exception {
		SSLEngine engine = SSLContext.getDefault().createSSLEngine();
		// Server mode is set first, since client authentication is only asked for by the server
		// side of a handshake.
		engine.setUseClientMode(false);
		new SslHandler().initalize(engine);
		assertTrue(engine.getNeedClientAuth());
	}
}
