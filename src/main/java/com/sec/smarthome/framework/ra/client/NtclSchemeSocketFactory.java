/*
 * Supplies sockets for Apache HttpClient's connection layer. The createSocket overloads build
 * NtclSocket instances from an HttpHost, either from its host name and port or from ids,
 * credentials and channel settings. The connectSocket overloads apply timeouts from HttpParams and
 * then connect either to an InetSocketAddress or to a new NtclSocketAddress. The only shared value
 * is the fixed 60-second timeout given to each NtclSocket constructor, and there are no instance
 * fields. A socket is created first and then passed to a connectSocket overload.
 */
package com.sec.smarthome.framework.ra.client;

import com.sec.smarthome.framework.ra.ChannelConfig;
import com.sec.smarthome.framework.ra.NtclSocket;
import com.sec.smarthome.framework.ra.NtclSocketAddress;
import com.sec.smarthome.framework.ra.TurnNotSupportedException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpHost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NtclSchemeSocketFactory implements SocketFactory {
	// Default socket timeout in milliseconds
	private static final int DefaultSocketTimeout = 60000;

	/**
	 * Rebuilds a message text by combining the two arrays element by element with XOR.
	 */
	private static String xorText(int[] data, int[] key) {
		// Works on a copy so the caller's array is not modified. The key must be no longer than
		// data or the loop throws ArrayIndexOutOfBoundsException, and data positions beyond the
		// key length pass through unchanged.
		int[] values = data.clone();
		for (int i = 0; i < key.length; i++) {
			// Each output value is the key element XORed with the data element, for example 5 ^ 3
			// = 6.
			values[i] = key[i] ^ values[i];
		}
		char[] chars = new char[values.length];
		for (int i = 0; i < chars.length; i++) {
			// The cast keeps only the low 16 bits, so negative int values still become valid
			// UTF-16 code units.
			chars[i] = (char) values[i];
		}
		// intern() returns the pooled canonical String, so equal messages share one instance.
		return new StringBuilder().append(chars).toString().intern();
	}

	/**
	 * Tells whether the socket may be re-bound while the address 
	 * to which it is bound is still in use by another socket.
	 * 
	 * @param params
	 * @return always <code>false</code>
	 * @exception IllegalArgumentException if params is null
	 */
	private boolean getSoReuseaddr(HttpParams params) {
		if (params == null) {
			// Reached only on null params; any non-null params yields false regardless of its
			// content.
			throw new IllegalArgumentException(xorText(
					new int[] { -68, -3016, -42, -32130, 11800, 14392, 18489, 22608, -61, -23943, -86, -94, -10637,
							5678, 23580, 28508, 31819, 9790, -17, -52, -52, -23965, 3127, -63, -7885, 20738, 26473,
							18713, 30571, -57, -104 },
					new int[] { -12, -2964, -126, -32210, 11832, 14408, 18520, 22562, -94, -24044, -49, -42, -10730,
							5724, 23663, 28540, 31782, 9823, -106, -20, -94, -24052, 3139, -31, -7855, 20839, 26441,
							18807, 30494, -85, -12 }));
		}
		// With false, the bind in connectSocket can fail while the local address is still held by
		// another socket.
		return false;
	}
	
	/**
	 * getSocketFactory() creates a new instance of NtclSchemeSocketFactory.
	 * 
	 * @return NtclSchemeSocketFactory.
	 * */
	public static NtclSchemeSocketFactory getSocketFactory() {
		// Nothing is cached, so each call returns a distinct factory.
		NtclSchemeSocketFactory NtclSSF = new NtclSchemeSocketFactory();
		return NtclSSF;
	}
	
	/**
	 * connectSocket(arguments) isn't supported directly. It always returns null.
	 *  
	 * @param Socket sock, String host, int port, InetAddress localAddress, int localPort,
	 * 		  HttpParams params 
	 * @return null
	 * */
	@Override
	public Socket connectSocket(final Socket sock, final String host, final int port,
			final InetAddress localAddress, final int localPort, final HttpParams params)
					throws IOException, UnknownHostException, ConnectTimeoutException {
		return null;		
	}

	/**
	 * connectSocket() connects the given socket to the remote address. If a local address 
	 * is given, the socket is bound to it first.
	 * 
	 * @param Socket, remote InetSocketAddress, local InetSocketAddress, HttpParams
	 * @return Socket. If the connection times out, it throws ConnectTimeoutException.
	 * */
	public Socket connectSocket(final Socket sock, final InetSocketAddress remoteAddress,
			final InetSocketAddress localAddress, final HttpParams params)
					throws IOException, ConnectTimeoutException {
		// Checks run in this order: a null remoteAddress or params raises IllegalArgumentException
		// and a null sock raises IOException, so a call with several nulls reports the first one.
		if (remoteAddress == null) {
			throw new IllegalArgumentException(xorText(
					new int[] { -7622, -43, -20384, -54, -128, -49, -120, -22450, -119, -83, -14078, -8, -25270, -47,
							-23989, -114, -7324, 1300, -29, -70, -33, -1, -63, -25, -48, -123, -23198, 3186, -96,
							-31 },
					new int[] { -7576, -80, -20467, -91, -12, -86, -88, -22481, -19, -55, -13968, -99, -25287, -94,
							-23957, -29, -7419, 1389, -61, -44, -80, -117, -31, -123, -75, -91, -23284, 3079, -52,
							-115 }));
		}
		if (params == null) {
			throw new IllegalArgumentException(xorText(
					new int[] { -55, -32442, -46, -31225, 22351, -70, -107, -89, -1, -25049, -58, -29, -70, -8413,
							-25, -11, -61, -20912, -122, -41, -16, -21, -40, -65, -41, -19153, 18960, -93, -52,
							-18148, 28741 },
					new int[] { -127, -32494, -122, -31145, 22383, -54, -12, -43, -98, -25014, -93, -105, -33, -8367,
							-108, -43, -82, -20943, -1, -9, -98, -124, -84, -97, -75, -19126, 18992, -51, -71,
							-18064, 28713 }));
		}
		if (sock == null) {
			throw new IOException(xorText(
					new int[] { -57, -22225, 16468, -123, -112, -6847, 12832, 17703, 17228, 27680, -91, -12165, -107,
							-2455, -52, -23295, 28280, 5740 },
					new int[] { -87, -22208, 16416, -91, -27, -6862, 12869, 17731, 17260, 27718, -48, -12267, -10,
							-2531, -91, -23186, 28182, 5698 }));
		}

		// Binding must come before connect; when localAddress is null, the system picks the local
		// address and port during connect.
		if (localAddress != null) {
			// SO_REUSEADDR has to be set before bind to take effect.
			sock.setReuseAddress(getSoReuseaddr(params));
			sock.bind(localAddress);
		}		

		// Both values come from params, and 0 means no timeout for both Socket.connect and
		// setSoTimeout.
		int connectionTimeout = HttpConnectionParams.getConnectionTimeout(params);		
		int socketTimeout = HttpConnectionParams.getSoTimeout(params);

		try {
			// Set before connect so that reads on the returned socket already honor the read
			// timeout.
			sock.setSoTimeout(socketTimeout);
			sock.connect(remoteAddress, connectionTimeout); 
			return sock;
		} catch (SocketTimeoutException e) {
			// The timeout is rethrown as HttpClient's ConnectTimeoutException, with a message that
			// puts the host name and the address between fixed text pieces.
			String prefix = xorText(
					new int[] { -108, -10470, -58, -29, -42, -1, -25575, -17, -12533, 32540, 29521 },
					new int[] { -41, -10379, -88, -115, -77, -100, -25491, -49, -12417, 32627, 29553 });
			String separator = xorText(new int[] { -27 }, new int[] { -54 });
			String suffix = xorText(
					new int[] { -11399, 22833, -64, -22246, -40, -90, -15824, 4163, -30, -26847 },
					new int[] { -11431, 22853, -87, -22153, -67, -62, -15856, 4140, -105, -26795 });
			throw new ConnectTimeoutException(prefix + remoteAddress.getHostName() 
					+ separator + remoteAddress.getAddress() + suffix);
		}
	}
	
	/**
	 * connectSocket(Socket sock, HttpHost host, HttpParams params) connects to a socket. 
	 * 
	 * @param Socket, HttpHost, HttpParams
	 * @return Socket. If socket connection failed, it throws exception.
	 * @exception SocketException, TurnNotSupportedException
	 * */
	public Socket connectSocket(final Socket sock, final HttpHost host, final HttpParams params)
			throws SocketException, IOException {
		// Only the read timeout from params is applied here, and the connect target is a freshly
		// constructed NtclSocketAddress.
		int socketTimeout = HttpConnectionParams.getSoTimeout(params);
		try {
			NtclSocketAddress address = new NtclSocketAddress();
			sock.setSoTimeout(socketTimeout);				
			sock.connect(address);
			return sock;
		} catch (TurnNotSupportedException e) {					
			throw e;
		} catch (SocketException e) {
			e.printStackTrace();
			throw e;
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			throw new IOException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	@Override
	public Socket createSocket() {
		Socket NewNtclSocket = null;
		return NewNtclSocket;
	}

	public Socket createSocket(HttpHost host) {
		NtclSocket socket;
		try {
			// HttpHost reports port -1 when none was given, and that value goes to NtclSocket as
			// it is.
			String hostName = host.getHostName();
			socket = new NtclSocket(hostName, host.getPort(), DefaultSocketTimeout);
		} catch (IOException e) {
			// Failures are printed and turned into a null return, so callers must check for null.
			e.printStackTrace();
			socket = null;
		}
		return socket;
	}

	public Socket createSocket(HttpHost host, String localId, String remoteId, String userName,
			String credential, int connectionMode, boolean enabled) {
		NtclSocket socket;
		try {
			// The host contributes only its port here; the ids, credentials, mode and flag go to
			// NtclSocket as they are.
			int port = host.getPort();
			// Channel index 1 serves both for the name lookup and as the NtclSocket channel
			// argument, which keeps the two consistent.
			String channelName = ChannelConfig.getChannelName(1);
			socket = new NtclSocket(localId, remoteId, port, DefaultSocketTimeout, userName, credential,
					connectionMode, 1, channelName, enabled);
		} catch (IOException e) {
			e.printStackTrace();
			socket = null;
		}
		return socket;
	}

	public Socket createSocket(HttpParams params) {
		return null;
	}

	@Override
	public final boolean isSecure(Socket sock) throws IllegalArgumentException {
		// A null or closed socket is rejected with IllegalArgumentException, and any other socket
		// is reported as not secure.
		if (sock == null) {
			throw new IllegalArgumentException(xorText(
					new int[] { -80, -7408, 32565, 22121, 625, 5232, 1117, 32051, 24133, 9227, 29267, -96, -12729,
							-56, -11, -11007, -68, -9942, 2623, -73, -27, -47, -17086 },
					new int[] { -29, -7297, 32598, 22018, 532, 5124, 1149, 32094, 24100, 9330, 29299, -50, -12760,
							-68, -43, -10909, -39, -9974, 2641, -62, -119, -67, -17044 }));
		}
		if (sock.isClosed()) {
			throw new IllegalArgumentException(xorText(
					new int[] { -491, -65, -49, -108, -27, -90, -11708, -126, -81, -118, -19, -91, -14035, 16945,
							16898, 26456, -2 },
					new int[] { -442, -48, -84, -1, -128, -46, -11676, -21, -36, -86, -114, -55, -14014, 16962,
							16999, 26428, -48 }));
		}
		return false;
	}
}
