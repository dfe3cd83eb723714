/*
 * Builds a new SchemeRegistry on each call with three schemes: plain sockets on port 80, the
 * default SSLSocketFactory on 443, and NtclSchemeSocketFactory on 30000. Scheme names come from
 * decode.
 */
package com.sec.smarthome.framework.ra.client;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class NtclSchemeRegistryFactory {

    // Builds a string by XOR-ing each value with the key at the same index.
    private static String decode(int[] data, int[] key) {
        // Mutates data in place; a key longer than data throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < key.length; i++) {
            data[i] = key[i] ^ data[i];
        }
        char[] chars = new char[data.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[i];
        }
        return new StringBuilder().append(chars).toString().intern();
    }

    public static SchemeRegistry createRegistry() {
        SchemeRegistry supportedSchemes = new SchemeRegistry();
        String plainSchemeName = decode(new int[] { -10, -24981, 8063, -59 },
                new int[] { -98, -25057, 7947, -75 });

        final PlainSocketFactory sf = PlainSocketFactory.getSocketFactory();
        // Port 80 is the default applied when a URI of this scheme gives no port.
        supportedSchemes.register(new Scheme(plainSchemeName, sf, 80));

        String sslSchemeName = decode(new int[] { -122, -64, -95, -10927, -44 },
                new int[] { -18, -76, -43, -10975, -89 });
        final SSLSocketFactory sslSockFactory = SSLSocketFactory
                .getSocketFactory();
        // Registering under an existing name would replace the earlier scheme.
        supportedSchemes.register(new Scheme(sslSchemeName, sslSockFactory, 443));

        String customSchemeName = decode(new int[] { -96, -122, -3541, -45 },
                new int[] { -50, -14, -3512, -65 });
        final NtclSchemeSocketFactory sslSockFactory2 = NtclSchemeSocketFactory
                .getSocketFactory();
        // Port 30000 becomes this scheme's default port.
        supportedSchemes
                .register(new Scheme(customSchemeName, sslSockFactory2, 30000));

        return supportedSchemes;

    }
}
