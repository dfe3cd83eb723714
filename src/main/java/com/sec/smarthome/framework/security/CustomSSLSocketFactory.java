/*
 * Adapts the Apache HttpClient SSLSocketFactory so that its sockets come from its own SSLContext.
 * That context is built from the caller's key managers and a trust manager that accepts a server
 * chain if the platform default store or the given key store accepts it. The protocol comes from
 * SSLswitch.getProtocol once, at construction. The cipher-suite list comes from
 * SSLswitch.getClientCiphers on every socket creation and is then logged. When layering over an
 * existing socket, a hostname is first written into the socket's InetAddress by reflection, and
 * the new SSL socket is checked with the inherited hostname verifier.
 */
package com.sec.smarthome.framework.security;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SSL socket factory that trusts the system CAs plus the given key store,
 * and applies the protocol and cipher suites configured in SSLswitch.
 */
public class CustomSSLSocketFactory extends SSLSocketFactory {
    /**
     * Built once at class load; decode changes its first array in place.
     */
    private static String TAG = decode(
            new int[] { -30370, 7523, 5681, -53, -16636, 27453, -123, -10689, 27717, -127, -11660,
                    7002, 14689, -122, -109, -6337, -111, -4004, -2, -30171, -118, -101 },
            new int[] { -30435, 7446, 5698, -65, -16533, 27472, -42, -10644, 27657, -46, -11749,
                    6969, 14602, -29, -25, -6279, -16, -4033, -118, -30134, -8, -30 });
    /**
     * Set only by the constructor; both createSocket overrides take their socket factory from it.
     */
    protected SSLContext contextOfSSL = null;

    /**
     * XORs data with key in place, element by element, then casts each int to a char, keeping its
     * low 16 bits. For example, 5 ^ 3 gives 6, and -1 would become 0xFFFF. key must not be longer
     * than data; extra data values pass through unchanged.
     */
    private static String decode(int[] data, int[] key) {
        for (int i = 0; i < key.length; i++) {
            data[i] = key[i] ^ data[i];
        }
        char[] chars = new char[data.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[i];
        }
        return new String(chars).intern();
    }

    /**
     * Sets a private InetAddress field, whose name decode builds, on the socket's remote address
     * to hostname. Any failure is swallowed, so the call is best effort: a missing field, denied
     * access, or a null socket or address.
     */
    private void injectHostname(Socket socket, String hostname) {
        try {
            Field f = InetAddress.class.getDeclaredField(decode(
                    new int[] { -116, -7109, -117, -51, -18055, 14146, 9003, 18039 },
                    new int[] { -28, -7084, -8, -71, -18121, 14115, 9030, 17938 }));
            f.setAccessible(true);
            f.set(socket.getInetAddress(), hostname);
        } catch (Exception ignore) {
        }
    }


    public CustomSSLSocketFactory(KeyManager[] km, KeyStore ts) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, IOException {
        // Passes nulls to the parent; the overrides below work from contextOfSSL instead of parent
        // state.
        super(null, null, null, null, null, null);

        // An unsupported protocol name makes getInstance throw NoSuchAlgorithmException out of the
        // constructor. The null third argument to init selects the default SecureRandom.
        contextOfSSL = SSLContext.getInstance(SSLswitch.getProtocol());
        // custom trust manager
        contextOfSSL.init(km, new TrustManager[]{new CustomX509TrustManager(ts)}, null);
    }

    @Override
    public Socket createSocket() throws IOException {

        // Returns an unconnected socket; a null result is passed straight back.
        Socket socket = this.contextOfSSL.getSocketFactory().createSocket();
        if (null == socket) {
            return socket;
        }

        if (socket instanceof SSLSocket) {
            String[] enabledCiphers = SSLswitch.getClientCiphers();

            // Suites are replaced only for a non-null, non-empty list; otherwise the context
            // defaults stay. The list is logged either way, and Arrays.toString prints "null" for
            // a null list.
            if (null != enabledCiphers) {
                if (enabledCiphers.length >= 1) {
                    ((SSLSocket)socket).setEnabledCipherSuites(enabledCiphers);
                }
            }

            String logTag = decode(
                    new int[] { -26313, 29738, -94, -40, -118, -6847, 11294, -78, -7849, -106, -15014,
                            13667, -45, -61, -99, -49, -33, -16835, 24171, -15, -88, -9658 },
                    new int[] { -26252, 29791, -47, -84, -27, -6868, 11341, -31, -7909, -59, -15051,
                            13568, -72, -90, -23, -119, -66, -16802, 24095, -98, -38, -9665 });
            String logPrefix = decode(
                    new int[] { -3533, 24603, 29754, 22911, 5137, 29758, 19035, -128, -7424, -33, -107,
                            -732, 16704, 12923, -1, -8426, 11332 },
                    new int[] { -3488, 24692, 29785, 22804, 5236, 29770, 19067, -29, -7319, -81, -3,
                            -703, 16690, 12808, -33, -8404, 11364 });
            Log.d(logTag, logPrefix + Arrays.toString(enabledCiphers));
        }

        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {

        // Runs before the SSL layer wraps the plain socket, so the address already carries host
        // when the new socket is created.
        injectHostname(socket, host);

        javax.net.ssl.SSLSocketFactory factory = this.contextOfSSL.getSocketFactory();

        // With autoClose true, closing the returned socket also closes the wrapped one.
        Socket newSocket = factory.createSocket(socket, host, port, autoClose);

        if (null == newSocket) {
            return newSocket;
        }

        if (newSocket instanceof SSLSocket) {
            String[] enabledCiphers = SSLswitch.getClientCiphers();
            if (null != enabledCiphers) {
                if (enabledCiphers.length >= 1) {
                    ((SSLSocket)newSocket).setEnabledCipherSuites(enabledCiphers);
                }
            }

            String logTag = decode(
                    new int[] { -117, -94, -11, -31205, 28434, 32052, 22821, -51, -25001, -61, -5,
                            -32, -31998, -33, -17916, 28762, -4, -25231, -82, -98, -44, -110 },
                    new int[] { -56, -41, -122, -31121, 28541, 32089, 22902, -98, -25061, -112, -108,
                            -125, -31895, -70, -17808, 28700, -99, -25326, -38, -15, -90, -21 });
            String logPrefix = decode(
                    new int[] { -16261, 10357, 6730, -113, -92, -34, -67, -25285, 22538, -44, -23521,
                            30552, -1, -92, -10464, 54, -23 },
                    new int[] { -16344, 10266, 6697, -28, -63, -86, -99, -25256, 22627, -92, -23433,
                            30525, -115, -41, -10496, 12, -55 });
            Log.d(logTag, logPrefix + Arrays.toString(enabledCiphers));
        }

        if (newSocket instanceof SSLSocket) {
            // A verifier failure is thrown as IOException, so no socket is returned for a
            // mismatched host.
            getHostnameVerifier().verify(host, (SSLSocket) newSocket);
        }

        return newSocket;
    }


    /**
     * Merges X509 trust managers from several factories: the platform default first, then one
     * factory per extra key store, in argument order.
     */
    public static class CustomX509TrustManager implements X509TrustManager {

        /**
         * Filled in factory order, so the default store's managers come before those of the extra
         * stores.
         */
        protected ArrayList<X509TrustManager> x509TrustManagers = new ArrayList<X509TrustManager>();


        protected CustomX509TrustManager(KeyStore... additionalkeyStores) {
            final ArrayList<TrustManagerFactory> factories = new ArrayList<TrustManagerFactory>();

            try
            {
                final TrustManagerFactory original = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                original.init((KeyStore) null);
                factories.add(original);

                for( KeyStore keyStore : additionalkeyStores )
                {
                    final TrustManagerFactory additionalCerts = TrustManagerFactory
                            .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    additionalCerts.init(keyStore);
                    factories.add(additionalCerts);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any failure to create or initialise a factory prints the trace and aborts
                // construction.
                throw new RuntimeException(e);
            }

            /*
             * Iterate over the returned trustmanagers, and hold on
             * to any that are X509TrustManagers
             */
            for (TrustManagerFactory tmf : factories)
                for( TrustManager tm : tmf.getTrustManagers() )
                    if (tm instanceof X509TrustManager)
                        x509TrustManagers.add( (X509TrustManager)tm );


            // With no X509 manager there would be nothing to check chains against, so construction
            // fails.
            if( x509TrustManagers.size()==0 )
                throw new RuntimeException("Finding X509TrustManagers is fail.");

        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            // Client chains are checked only against the first manager.
            x509TrustManagers.get(0).checkClientTrusted(chain,authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            // Accepts as soon as any manager accepts. For example, a server certificate issued by
            // a CA found only in the extra store fails the default manager, passes the second, and
            // returns.
            for (X509TrustManager tm : x509TrustManagers)
            {
                try
                {
                    tm.checkServerTrusted(chain,authType);
                    return;
                }
                catch(CertificateException e)
                {
                    // ignore
                }
            }
            // Reached only when every manager rejected the chain; the individual causes are not
            // kept.
            throw new CertificateException();
        }

        @Override
        public X509Certificate[] getAcceptedIssuers()
        {
            // Concatenates the issuers of all managers; duplicates are kept.
            ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();

            for (X509TrustManager tm : x509TrustManagers)
                list.addAll(Arrays.asList(tm.getAcceptedIssuers()));

            return list.toArray(new X509Certificate[list.size()]);
        }

    }


}
