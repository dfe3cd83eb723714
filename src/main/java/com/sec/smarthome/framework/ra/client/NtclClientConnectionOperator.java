/*
 * Opens an HTTP client connection through a custom socket factory registered for the host's
 * scheme. openConnection first checks its arguments and rejects an already open connection. It
 * then reads six values from the request parameters and, depending on whether a user value is
 * present, asks the factory for either a plain socket or one built from those values. It connects
 * that socket, binds it to the connection, applies socket settings, and marks the connection open.
 * On any failure during connect it closes both the socket and the connection before the exception
 * leaves.
 */
package com.sec.smarthome.framework.ra.client;

import com.sec.smarthome.framework.ra.TurnNotSupportedException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.HttpHost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.OperatedClientConnection;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.DefaultClientConnectionOperator;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * Connection operator that opens connections through an {@link NtclSchemeSocketFactory}.
 */
public class NtclClientConnectionOperator extends DefaultClientConnectionOperator {

    /**
     * Passes the registry to the superclass, which keeps it as schemeRegistry; openConnection
     * later looks up each host's socket factory there.
     */
    public NtclClientConnectionOperator(SchemeRegistry registry) {
        super(registry);
    }

    /**
     * Call order on the connection matters: opening before the connect, again if the socket is
     * replaced, then openCompleted once the socket is ready.
     */
    @Override
    public void openConnection(OperatedClientConnection connection,
                               HttpHost host,
                               InetAddress address,
                               HttpContext context,
                               HttpParams params) throws IOException {

        // Each guard builds its exception message at run time by XORing two int arrays of equal
        // length element by element and casting each result to a char; the arrays must stay the
        // same length or the loop overruns data.
        if (connection == null) {
            int[] data = {1135, 11388, 4877, -85, -109, -2552, 27511, -18, -30953, -63, -29, -18, -31877, 6704,
                    -54, -73, -9962, 30977, 30045, 32067, 8448, 25902, 3654, -7, -77, -8343};
            int[] mask = {1068, 11283, 4963, -59, -10, -2453, 27395, -121, -30856, -81, -61, -125, -31974, 6729,
                    -22, -39, -9863, 31093, 30077, 32033, 8549, 25870, 3624, -116, -33, -8443};
            for (int i = 0; i < mask.length; i++) {
                data[i] = mask[i] ^ data[i];
            }
            char[] chars = new char[data.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) data[i];
            }
            throw new IllegalArgumentException(new StringBuilder().append(chars).toString().intern());
        }
        if (host == null) {
            int[] data = {-64, -105, -32, -91, -15748, 6441, -38, -1509, -31, -29093, -102, -48, -47, -17328,
                    12620, -37, -1168, -101, -3060, -28, -114, -5002, 4987, -96, -51, -26, -34};
            int[] mask = {-108, -10, -110, -62, -15847, 6493, -6, -1421, -114, -29144, -18, -16, -68, -17359,
                    12597, -5, -1250, -12, -2952, -60, -20, -5101, 4955, -50, -72, -118, -78};
            for (int i = 0; i < mask.length; i++) {
                data[i] = mask[i] ^ data[i];
            }
            char[] chars = new char[data.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) data[i];
            }
            throw new IllegalArgumentException(new StringBuilder().append(chars).toString().intern());
        }
        if (params == null) {
            int[] data = {-120, -120, -58, -19378, -3, -28665, -78, -14842, -41, -23261, 20553, 27002, -47, -20417,
                    18034, 21097, -37, -19406, -116, -21495, -79, -87, -30434, 28709, 20496, -18};
            int[] mask = {-40, -23, -76, -19409, -112, -28574, -58, -14749, -91, -23216, 20585, 26903, -80, -20410,
                    18002, 20999, -76, -19386, -84, -21397, -44, -119, -30352, 28752, 20604, -126};
            for (int i = 0; i < mask.length; i++) {
                data[i] = mask[i] ^ data[i];
            }
            char[] chars = new char[data.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) data[i];
            }
            throw new IllegalArgumentException(new StringBuilder().append(chars).toString().intern());
        }
        // Reusing an open connection is refused with IllegalStateException rather than
        // IllegalArgumentException, because the argument is valid but in the wrong state.
        if (connection.isOpen()) {
            int[] data = {-41, -101, -2962, 99, -50, -21751, 27161, 27959, -15, -127, -4240, 20568, -124, -3782,
                    -10, -18, -12717, -20, -31972, -21, -84, -12787, -24, -14222, 7494, -19, -28};
            int[] mask = {-108, -12, -3072, 13, -85, -21654, 27245, 27998, -98, -17, -4272, 20533, -15, -3767,
                    -126, -50, -12739, -125, -31896, -53, -50, -12696, -56, -14307, 7478, -120, -118};
            for (int i = 0; i < mask.length; i++) {
                data[i] = mask[i] ^ data[i];
            }
            char[] chars = new char[data.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) data[i];
            }
            throw new IllegalStateException(new StringBuilder().append(chars).toString().intern());
        }

        // The cast fails with ClassCastException unless the scheme named by the host was
        // registered with an NtclSchemeSocketFactory, so every scheme used with this operator
        // needs one.
        NtclSchemeSocketFactory ntclsf = (NtclSchemeSocketFactory) this.schemeRegistry.getScheme(host.getSchemeName()).getSocketFactory();

        // Each parameter key below is built by the same XOR-and-cast steps used for the error
        // messages, then interned before the lookup.
        int[] userKey = {-27882, 20846, -50, -24305, 31276, 23574, -90};
        int[] userKeyMask = {-27823, 20764, -95, -24198, 31324, 23647, -62};
        for (int i = 0; i < userKeyMask.length; i++) {
            userKey[i] = userKeyMask[i] ^ userKey[i];
        }
        char[] userKeyChars = new char[userKey.length];
        for (int i = 0; i < userKeyChars.length; i++) {
            userKeyChars[i] = (char) userKey[i];
        }
        // A missing user parameter yields null, which selects the simpler socket creation path
        // further down.
        String user = (String) params.getParameter(new StringBuilder().append(userKeyChars).toString().intern());

        int[] uriKey = {-46, -3, -118, -19, -24808, -51};
        int[] uriKeyMask = {-126, -104, -17, -97, -24751, -87};
        for (int i = 0; i < uriKeyMask.length; i++) {
            uriKey[i] = uriKeyMask[i] ^ uriKey[i];
        }
        char[] uriKeyChars = new char[uriKey.length];
        for (int i = 0; i < uriKeyChars.length; i++) {
            uriKeyChars[i] = (char) uriKey[i];
        }
        String sipAdvUseIdUri = (String) params.getParameter(new StringBuilder().append(uriKeyChars).toString().intern());

        int[] portKey = {-126, -33, -20397, -107, -2, -17281, -128, -110, -120, -109, -5837};
        int[] portKeyMask = {-47, -80, -20432, -2, -68, -17398, -26, -63, -31, -23, -5802};
        for (int i = 0; i < portKeyMask.length; i++) {
            portKey[i] = portKeyMask[i] ^ portKey[i];
        }
        char[] portKeyChars = new char[portKey.length];
        for (int i = 0; i < portKeyChars.length; i++) {
            portKeyChars[i] = (char) portKey[i];
        }
        // Unboxing throws NullPointerException if this parameter is absent, and ClassCastException
        // if it is not an Integer. It is read even when user is null, so the parameter must always
        // be set.
        int localPort = (Integer) params.getParameter(new StringBuilder().append(portKeyChars).toString().intern());

        int[] flagKey = {-8, -36, -79, -81, -53};
        int[] flagKeyMask = {-86, -71, -28, -36, -82};
        for (int i = 0; i < flagKeyMask.length; i++) {
            flagKey[i] = flagKeyMask[i] ^ flagKey[i];
        }
        char[] flagKeyChars = new char[flagKey.length];
        for (int i = 0; i < flagKeyChars.length; i++) {
            flagKeyChars[i] = (char) flagKey[i];
        }
        // Same rule as the port: this Boolean must be present in params on every call, or unboxing
        // fails before any socket is made.
        boolean stacktrace = (Boolean) params.getParameter(new StringBuilder().append(flagKeyChars).toString().intern());

        int[] realmKey = {-41, -24714, -8, -77, -8, -28, -32459, -34, -18909, 19471};
        int[] realmKeyMask = {-97, -24830, -116, -61, -75, -127, -32447, -74, -18868, 19563};
        for (int i = 0; i < realmKeyMask.length; i++) {
            realmKey[i] = realmKeyMask[i] ^ realmKey[i];
        }
        char[] realmKeyChars = new char[realmKey.length];
        for (int i = 0; i < realmKeyChars.length; i++) {
            realmKeyChars[i] = (char) realmKey[i];
        }
        String realm = (String) params.getParameter(new StringBuilder().append(realmKeyChars).toString().intern());

        int[] urlKey = {-121, -12533, 32528, 25718, 1550, 23396, -42};
        int[] urlKeyMask = {-49, -12417, 32612, 25606, 1627, 23318, -65};
        for (int i = 0; i < urlKeyMask.length; i++) {
            urlKey[i] = urlKeyMask[i] ^ urlKey[i];
        }
        char[] urlKeyChars = new char[urlKey.length];
        for (int i = 0; i < urlKeyChars.length; i++) {
            urlKeyChars[i] = (char) urlKey[i];
        }
        String url = (String) params.getParameter(new StringBuilder().append(urlKeyChars).toString().intern());

        Socket sock;
        // Only the user value chooses the path; the URI, realm and URL values are passed through
        // without checks, so any of them may be null on the full path.
        if (user == null) {
            sock = ntclsf.createSocket(host);
        } else {
            sock = ntclsf.createSocket(host, user, sipAdvUseIdUri, realm, url, localPort, stacktrace);
        }
        // A factory that returns null is turned into an IOException here, before the try block, so
        // there is no socket to close yet.
        if (sock == null) {
            int[] data = {-74, -7301, -120, -5765, -115, -15, -68, -25553, -68, -91, -31396, -118, -122, -39,
                    -18372, 18491, -55, -5856, 21306, -64, -10, -77, -76};
            int[] mask = {-29, -7403, -23, -5863, -31, -108, -100, -25509, -45, -123, -31425, -8, -29, -72,
                    -18360, 18526, -23, -5805, 21333, -93, -99, -42, -64};
            for (int i = 0; i < mask.length; i++) {
                data[i] = mask[i] ^ data[i];
            }
            char[] chars = new char[data.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) data[i];
            }
            throw new IOException(new StringBuilder().append(chars).toString().intern());
        }
        try {
            // The socket is bound to the connection before the possibly slow connect, so the
            // connection already holds a reference to it while connectSocket runs.
            connection.opening(sock, host);
            Socket connsock = ntclsf.connectSocket(sock, host, params);

            // connectSocket may hand back a different socket than it was given; when it does, the
            // connection is rebound so it wraps the socket that is actually connected.
            if (sock != connsock) {
                sock = connsock;
                connection.opening(sock, host);
            }
            // prepareSocket is inherited from the superclass and applies socket options from
            // params to the connected socket.
            prepareSocket(sock, context, params);
            // The secure flag is taken from the final socket, so a replacement socket returned by
            // connectSocket decides it.
            connection.openCompleted(ntclsf.isSecure(sock), params);
        } catch (TurnNotSupportedException e) {
            sock.close();
            connection.close();
            throw e;
        } catch (ConnectException ex) {
            sock.close();
            connection.close();
            // Only a refused connect is wrapped, into HttpHostConnectException, which carries the
            // target host; timeouts and other I/O errors are rethrown as they are.
            throw new HttpHostConnectException(host, ex);
        } catch (ConnectTimeoutException ex) {
            sock.close();
            connection.close();
            throw ex;
        } catch (IOException ex) {
            sock.close();
            connection.close();
            throw ex;
        }

    }

}
