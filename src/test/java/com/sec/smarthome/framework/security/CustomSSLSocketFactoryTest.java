/*
 * Starts a TLS server on loopback that presents the key and certificate from a PKCS12 store. It
 * then connects twice through CustomSSLSocketFactory. Given that same store, one byte sent comes
 * back incremented. Given an empty store, the handshake over a wrapped plain socket must throw
 * IOException. The store loaded in setup is shared by the server and the first client, which is
 * what lets that client accept the self-signed certificate.
 */
package com.sec.smarthome.framework.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The factory trusts the key store it is given besides the platform CAs, and so reaches a server whose
 * self-signed certificate is in that store, and refuses it otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSSLSocketFactoryTest {
	/**
	 * The same password opens the store and its private key.
	 */
	private static final char[] PASSWORD = "password".toCharArray();
	/** A PKCS12 key store (password "password") with a self-signed certificate for 127.0.0.1, made with keytool. */
	private static final String GATEWAY_P12 = ""
			+ "MIIEEgIBAzCCA7wGCSqGSIb3DQEHAaCCA60EggOpMIIDpTCCASwGCSqGSIb3DQEHAaCCAR0EggEZMIIBFTCCAREGCyqGSIb3DQEM"
			+ "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBTJItFO00hNohMWK7GGVJ1GoEbrNgICJxACASAwDAYIKoZI"
			+ "hvcNAgkFADAdBglghkgBZQMEASoEEG9P80uHl5lJanPtzl841AUEUNveXvJNjWf4HdOqiCa3HZcu0m7w3QJlaTJNvMRsr5X6/1kU"
			+ "XlpWb2JrhEmubhMDl3q1aPKfEhQfX3V9XsCdhm3lIC/mmW37LLlYGD297eorMUIwHQYJKoZIhvcNAQkUMRAeDgBnAGEAdABlAHcA"
			+ "YQB5MCEGCSqGSIb3DQEJFTEUBBJUaW1lIDE3OTcyMTU4Mzc3NDgwggJxBgkqhkiG9w0BBwagggJiMIICXgIBADCCAlcGCSqGSIb3"
			+ "DQEHATBmBgkqhkiG9w0BBQ0wWTA4BgkqhkiG9w0BBQwwKwQUCs7ETTMzWToPOVFouZO1ZWnchV0CAicQAgEgMAwGCCqGSIb3DQIJ"
			+ "BQAwHQYJYIZIAWUDBAEqBBDgl+Z0qLdFII4z/VF8vPWagIIB4MOADzexDulWYmWKqvufoNeUBYcn6GpQ7sqYpvQgixmDz0hxKV+v"
			+ "FVHWCU/AXAOXSkCjgbsLowsF73cu5rdpTmsyeeNxDiIf2rBnSKdzGr2hxC9mKZJ0bHQoBl83+MUD0Dkgj5XqemF/v/7d+rr7ztfn"
			+ "LCcPdLLZF1xiHLCG+PeVtSxMyH6M6TasMR2R6CV2pE2xgVGkAboCSeOdaWKnZPn9X5aQTC+w5TJnIAbMoglIJBykIttrgHeURdnR"
			+ "hjQHWLb28+ZcIHh2HSPKkSxTQDOF0Y1mDYlfr9BVVaNDj1zEWh9fsrzrNyngxwch+7uCwZJVFqnCLvSEYNMVjyPURQEJmXS2nKgt"
			+ "Vh9KAi38QbB4qLp1NSyS/BfwCK8n+AkxFQeIK1xjAIGb7vxrxQdlWTXkxpRBOXJyiFdqQroaPVEjT6Nf1h2oszBin7bO1ufaz3RI"
			+ "Ba2MFFkVsvRMe+wHgJnk7Vjr7NlCywwqCR/zQzmzoeIGA+vVK4zLjA+8Y9Wfj4t6lZ+0thpBVm+3ySa1BPFx1wLQTdWl4cysdFng"
			+ "qJGjvmZuddeIyTPfEjklrEZ3PBYR4jwPavwQFp2LqRwjcLLpyVHGRZX9O5zUudCKzxKQGTkDfTajwwH8RPyLaRYXezBNMDEwDQYJ"
			+ "YIZIAWUDBAIBBQAEIOew8kxauAq7WWRkM21r2ur/MLomqdS+i2N0OKr7OUFKBBSlmnMF7gJXht/3SULClHFsRwDchQICJxA=";
	/**
	 * Loaded before each test and used both as the server's key material and as the first client's
	 * trust store.
	 */
	private KeyStore gatewayStore;
	private SSLServerSocket server;

	@Before
	public void startTlsServer() throws Exception {
		gatewayStore = KeyStore.getInstance("PKCS12");
		// The Base64 text is decoded to the raw PKCS12 bytes before loading; a wrong password
		// makes load throw and setup fail.
		gatewayStore.load(new ByteArrayInputStream(Base64.getDecoder().decode(GATEWAY_P12)), PASSWORD);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(gatewayStore, PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		// The key managers give the server its private key and certificate; null trust managers
		// and a null random source make SSLContext.init use its defaults.
		context.init(kmf.getKeyManagers(), null, null);
		// Port 0 with a backlog of 5 on the loopback address lets the system pick a free port,
		// read later through getLocalPort.
		server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getLoopbackAddress());
		// Each accepted connection reads one byte and writes it back plus one, so reading 42 after
		// writing 41 proves data crossed a completed handshake; a failed handshake throws
		// IOException and the loop waits for the next client.
		Thread echo = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket peer = server.accept()) {
					peer.getOutputStream().write(peer.getInputStream().read() + 1);
				} catch (IOException e) {
					// a refused handshake; next
				}
			}
		});
		// A daemon thread does not keep the JVM alive; closing the server in stop makes accept
		// throw and the isClosed check end the loop.
		echo.setDaemon(true);
		echo.start();
	}

	@After
	public void stop() throws IOException {
		server.close();
	}

	@Test
	public void trustsTheGivenStoreOnly() throws Exception {
		SSLswitch.setClientCiphers(null);
		InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getLocalPort());
		// The no-argument createSocket gives an unconnected socket, so the TCP connect and then
		// the handshake on first write happen below.
		try (SSLSocket socket = (SSLSocket) new CustomSSLSocketFactory(null, gatewayStore).createSocket()) {
			socket.connect(address);
			socket.getOutputStream().write(41);
			assertEquals(42, socket.getInputStream().read());
		}

		// load(null, null) initializes an empty store holding no certificate, so the server's
		// certificate cannot be trusted through it.
		KeyStore empty = KeyStore.getInstance("PKCS12");
		empty.load(null, null);
		// A plain TCP connection is opened first and handed to the layered createSocket with
		// autoClose true, to be wrapped in TLS.
		Socket plain = new Socket(address.getAddress(), address.getPort());
		// The IOException must come out of createSocket itself, so the factory starts the
		// handshake there.
		assertThrows(IOException.class,
				() -> new CustomSSLSocketFactory(null, empty).createSocket(plain, "127.0.0.1", address.getPort(), true));
		// Closed by hand because no wrapped socket was ever returned to close it.
		plain.close();
	}
}
