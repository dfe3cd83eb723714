package com.sec.smarthome.framework.security;

import Sec.Shp.Connector.SSLConfiguration;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.sec.smarthome.framework.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * This class initiates the SSLConfiguration object with client/server
 * certificates and certificate chain which are needed to start up the servers
 * with SSL, and also be responsible to create the SSLSocketFactory object with
 * client and server certificates from the local device.
 */

public class InitCustomSslFactory {
	/**
	 * Used as the log tag for both android.util.Log and Logger calls in this class.
	 */
	private final static String TAG = "InitCustomSslFactory";

	/**
	 * Fills an SSLConfiguration object with required parameters for client
	 * application's security
	 * 
	 * @param sslConfiguration
	 *            SSLConfiguration object to fill in.
	 * @return Returns fillup state
	 */

	public static boolean fillClientSSLConfiguration(
			SSLConfiguration sslConfiguration) {

		try {
			// Every file is resolved through getResourcePath, which copies the asset into internal
			// storage on first use and returns null if the copy fails. Any exception thrown while
			// configuring is caught and printed here.
			sslConfiguration.addCACertificate(getResourcePath(
					AppContext.getInstance(),
					"certificates" + File.separator
							+ SSLswitch.getShp_certificates()));
			sslConfiguration
					.addCACertificate(getResourcePath(AppContext.getInstance(), "certificates"
							+ File.separator + SSLswitch.getCertChain()));
			sslConfiguration.setSelfCertificateWithRSAPrivate(
					getResourcePath(AppContext.getInstance(), "certificates"
							+ File.separator + SSLswitch.getMyCert()),
					getResourcePath(AppContext.getInstance(), "certificates"
							+ File.separator + SSLswitch.getPrivateKey()),
					SSLswitch.getPassword());

			// The DH parameter file is optional and is only set when SSLswitch names one.
			if (SSLswitch.getDHParam() != null) {
				sslConfiguration
						.setTempDHParamFilePath(getResourcePath(
								AppContext.getInstance(), "certificates"
										+ File.separator + SSLswitch.getDHParam()));
			}

			String[] ciphers = SSLswitch.getClientCiphers();

			// generate list of ciphers
			if (ciphers != null && ciphers.length > 0) {
				StringBuilder cipherStr = new StringBuilder();
				for (String c : ciphers) {
					// Joins the cipher names with ":" and no leading separator, so {"A","B"}
					// becomes "A:B". A null or empty list leaves the configuration's cipher suites
					// untouched.
					if (cipherStr.length() != 0)
						cipherStr.append(":");
					cipherStr.append(c);
				}
				sslConfiguration.setCipherSuites(cipherStr.toString());
			}
			sslConfiguration.enablePeerVerification();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Fills an SSLConfiguration object with required parameters for server
	 * application's security
	 * 
	 * @param sslConfiguration
	 *            SSLConfiguration object to fill in.
	 * @return Returns fillup state
	 */

	public static boolean fillServerSSLConfiguration(
			SSLConfiguration sslConfiguration) {

		try {
			sslConfiguration.addCACertificate(getResourcePath(
					AppContext.getInstance(), "certificates" + File.separator
							+ SSLswitch.getShp_certificates()));
			sslConfiguration
					.addCACertificate(getResourcePath(AppContext.getInstance(), "certificates"
							+ File.separator + SSLswitch.getCertChain()));
			sslConfiguration.setSelfCertificateWithRSAPrivate(
					getResourcePath(AppContext.getInstance(), "certificates"
							+ File.separator + SSLswitch.getMyCert()),
					getResourcePath(AppContext.getInstance(), "certificates"
							+ File.separator + SSLswitch.getPrivateKey()),
					SSLswitch.getPassword());

			sslConfiguration.enablePeerVerification();
			// Unlike the client configuration, the server also rejects mobile connections and gets
			// a session ID of "SHP" plus 25 random characters.
			sslConfiguration.setEnableRejectMobileConnections(true);

			// generate SFID for server cert
			sslConfiguration.setServerSessionID("SHP"
					+ generateRandomString(25));

			if (SSLswitch.getDHParam() != null) {
				sslConfiguration
						.setTempDHParamFilePath(getResourcePath(
								AppContext.getInstance(), "certificates"
										+ File.separator + SSLswitch.getDHParam()));
			}

			String[] ciphers = SSLswitch.getServerCiphers();

			// generate list of ciphers
			if (ciphers != null && ciphers.length > 0) {
				StringBuilder cipherStr = new StringBuilder();
				for (String c : ciphers) {
					// Uses the same ":" joining as the client path, but draws its list from
					// getServerCiphers.
					if (cipherStr.length() != 0)
						cipherStr.append(":");
					cipherStr.append(c);
				}
				sslConfiguration.setCipherSuites(cipherStr.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * The following function will generate a random key of length
	 * 
	 * @param length
	 *            The length of the random string to be generated.
	 * @return The function returns a random string of alphabet, numeric values
	 *         and sequence of length
	 */
	public static String generateRandomString(int length) {
		// Each character is drawn from a 62-character alphabet (digits, lower and upper case)
		// using a uniform index from 0 to 61. A length of 0 or less returns an empty string.
		Random random = new SecureRandom();
		StringBuilder generatedRandString = new StringBuilder();

		for (int i = 0; i < length; i++) {
			generatedRandString.append(("0123456789abcdefghijklmnopqrstuvwxyz"
					+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ")
					.charAt(random
							.nextInt(("0123456789abcdefghijklmnopqrstuvwxyz"
									+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ").length())));
		}
		return generatedRandString.toString();
	}


	/**
	 * Creates the internal storage folders and copies a file from assets
	 * to the internal storage if it is not there yet.
	 * 
	 * @param context
	 *            Context of the application.
	 * @param path
	 *            path of the file to be extracted and stored in the internal
	 *            folder.
	 * @return File path for the created file. It can be used to directly access
	 *         that file in later times.
	 * 
	 */
	private static String getResourcePath(Context context, String path) {
		FileOutputStream out = null;
		String storePath = null;
		File created = null;
		try {
			AssetManager assetManager = context.getAssets();
			File internalFolder = context.getFilesDir();
			File certFile = new File(internalFolder.getAbsolutePath()
					+ File.separator + "certificates");
			File configFile = new File(internalFolder.getAbsolutePath()
					+ File.separator + "remoteconfigs");
			File userConfigFile = new File(internalFolder.getAbsolutePath()
					+ File.separator + "userconfigs");
			// The stored file lives at the same relative path under the files directory as the
			// asset path used for the lookup.
			storePath = internalFolder.getAbsolutePath() + File.separator + path;
			File file = new File(storePath);
			certFile.mkdirs();
			configFile.mkdirs();
			userConfigFile.mkdirs();
			// An asset is copied only once. An existing file is reused as-is, so a changed asset
			// is not picked up until the stored file is removed.
			if (!file.exists()) {
				file.createNewFile();
				created = file;

				out = new FileOutputStream(file);
				InputStream in = assetManager.open(path, AssetManager.ACCESS_UNKNOWN);
				int size = -1;
				byte[] buffer = new byte[1024];
				// read returns -1 at end of stream, so the loop stops there.
				while ((size = in.read(buffer)) > 0) {
					out.write(buffer, 0, size);
				}
				created = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (created != null) {
				created.delete();
			}
			// A null return tells the caller the file could not be prepared.
			storePath = null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {

				}
			}
		}
		return storePath;
	}

	/**
	 * Creates an SSLSocketFactory object with the client and server
	 * certificates stored in the assets.
	 * 
	 */

	// The BKS client certificate store is handed over as trust store, the
	// PKCS12 server certificate is used for the key managers
	public org.apache.http.conn.ssl.SSLSocketFactory CreateCustomSSLSocketFactory() {
		
		// The certificate passwords are stored encrypted and are decrypted through
		// PswGenerator.decryptPBE before use.
		String clietCertPass = SSLswitch.getClientCertPass();
		String serverCertPass = SSLswitch.getServerCertPass();
		
		String clientPw = PswGenerator.decryptPBE(clietCertPass);
		
		String serverPw = PswGenerator.decryptPBE(serverCertPass);
		
		char[] tmpClientPw = clientPw.toCharArray();
		char[] tmpServerPw = serverPw.toCharArray();
		
		try {
			Context ctx = AppContext.getInstance();
			InputStream clientKeyStore = ctx.getAssets().open("ssl-cert/client/" + SSLswitch.getClientCertName());
			// The BKS store is handed to CustomSSLSocketFactory as trust material. The PKCS12
			// store feeds the key managers.
			KeyStore myClientCert = KeyStore.getInstance("BKS");
			KeyManagerFactory kmf = null;
			try {
				kmf = KeyManagerFactory.getInstance(KeyManagerFactory
						.getDefaultAlgorithm());
				Log.d(TAG, "Default Algorithm : "
						+ KeyManagerFactory.getDefaultAlgorithm());
			}

			catch (Exception e) {
				clientKeyStore.close();
			}

			// The try/finally closes the stream even when the password or the store format is
			// rejected.
			try {
				myClientCert.load(clientKeyStore, tmpClientPw);
			} finally {
				clientKeyStore.close();
			}

			KeyStore kStore = null;

			try {
				InputStream in = ctx.getAssets().open(
						"ssl-cert/server/" + SSLswitch.getServerCertName());

				kStore = KeyStore.getInstance("PKCS12");
				Logger.d(TAG, "Use PKCS12 client certificate ");
				kStore.load(in, tmpServerPw);

			} catch (Exception e) {
				Logger.e(TAG,"Failed to find or load PKCS12 client certificate");
				Logger.e(TAG, e.toString());
			}

			org.apache.http.conn.ssl.SSLSocketFactory customFactory = null;
			if (kmf != null) {
				// The same server password both loads the PKCS12 store and unlocks its private
				// keys.
				kmf.init(kStore, tmpServerPw);
				customFactory = new CustomSSLSocketFactory(kmf.getKeyManagers(),
						myClientCert);
			
			}
			// This is null when no KeyManagerFactory could be obtained.
			return customFactory;
		} catch (Exception e) {
			Logger.e(TAG,
					"createCustomSSLSocketFactory() - Exception occurred!");
			e.printStackTrace();
		}
		
		return null;
	}

}
