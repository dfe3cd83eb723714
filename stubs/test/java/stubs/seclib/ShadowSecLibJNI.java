/*
 * Stand-in for secLib, the native remote-access library (scone_masi) behind com.solvalor.seclib.SecLibJNI: a
 * Robolectric shadow (listed in robolectric.properties) that gives the natives the app reaches a Java body. The login
 * succeeds when a gateway stand-in runs (stubs.gateway.GatewayStandIn) and reports the presence connection; the group
 * holds that gateway as its one peer, online while the gateway says so; a connection to it is a loopback TCP socket,
 * and send/recv/close work on that socket. The gateway opens connections back (connectFromPeer), which reach the app
 * as peerConnNotify. The natives no job reaches keep Robolectric's default (they return 0/null).
 */
package stubs.seclib;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import com.solvalor.seclib.ConnInfo;
import com.solvalor.seclib.CoreConfig;
import com.solvalor.seclib.PeerInfo;
import com.solvalor.seclib.SecLibCallbacks;
import com.solvalor.seclib.SecLibJNI;

import stubs.gateway.GatewayStandIn;

@Implements(SecLibJNI.class)
public class ShadowSecLibJNI {

	private static final int ERROR = -1;
	private static final int TIMEOUT = -3;
	private static final int ALREADY_LOGIN = -98;
	private static final char TCP = 0x01;

	private static final Map<Integer, Socket> connections = new ConcurrentHashMap<Integer, Socket>();
	private static final AtomicInteger nextConnection = new AtomicInteger(1);
	private static volatile CoreConfig login;

	@Resetter
	public static void reset() {
		login = null;
		for (Socket s : connections.values()) {
			closeQuietly(s);
		}
		connections.clear();
	}

	private static SecLibCallbacks callbacks() {
		return ReflectionHelpers.getStaticField(SecLibJNI.class, "callback_");
	}

	private static PeerInfo gatewayPeer(GatewayStandIn gateway) {
		PeerInfo peer = new PeerInfo();
		peer.setPeer_id(GatewayStandIn.PEER_ID);
		peer.setGroup_id(GatewayStandIn.GROUP_ID);
		peer.setInstance_id(GatewayStandIn.PEER_ID);
		peer.setPeer_status((short) (gateway.isOnline() ? 1 : 0));
		peer.setMapped_ip("127.0.0.1");
		peer.setLocal_ip("127.0.0.1");
		return peer;
	}

	@Implementation
	protected int initializeCorei(CoreConfig config) {
		if (GatewayStandIn.current() == null) {
			return ERROR;
		}
		if (login != null) {
			return ALREADY_LOGIN;
		}
		login = config;
		callbacks().presConnNotify();
		return 0;
	}

	@Implementation
	protected void terminateCorei() {
		reset();
	}

	@Implementation
	protected boolean getIsLoggedini() {
		return login != null;
	}

	@Implementation
	protected int getGroupPeerListi(String groupId, Vector<PeerInfo> list) {
		GatewayStandIn gateway = GatewayStandIn.current();
		if (login == null || gateway == null) {
			return ERROR;
		}
		list.add(gatewayPeer(gateway));
		return list.size();
	}

	@Implementation
	protected int getPeerInfoi(String groupId, String peerId, String instanceId, PeerInfo info) {
		if (login == null) {
			return ERROR;
		}
		info.setPeer_id(peerId);
		info.setGroup_id(groupId);
		info.setInstance_id(instanceId);
		info.setMapped_ip("127.0.0.1");
		info.setLocal_ip("127.0.0.1");
		return 0;
	}

	@Implementation
	protected int connect_nid_exi(String groupId, String instanceId, String peerId, char mask, ConnInfo info, int nickId) {
		GatewayStandIn gateway = GatewayStandIn.current();
		if (login == null || gateway == null || !gateway.isOnline() || !GatewayStandIn.PEER_ID.equals(peerId)) {
			return ERROR;
		}
		try {
			Socket socket = new Socket(InetAddress.getLoopbackAddress(), gateway.port());
			int id = nextConnection.getAndIncrement();
			connections.put(id, socket);
			info.setConn_id(id);
			info.setConn_type(TCP);
			info.setRemote_peer_id(peerId);
			return 0;
		} catch (IOException e) {
			return ERROR;
		}
	}

	@Implementation
	protected int sendi(int connId, byte[] buf, int size, boolean encrypt, int timeout) {
		return sendoffseti(connId, buf, size, 0, size, encrypt, timeout);
	}

	@Implementation
	protected int sendoffseti(int connId, byte[] buf, int size, int offset, int length, boolean encrypt, int timeout) {
		Socket socket = connections.get(connId);
		if (socket == null) {
			return ERROR;
		}
		try {
			socket.getOutputStream().write(buf, offset, length);
			socket.getOutputStream().flush();
			return length;
		} catch (IOException e) {
			return ERROR;
		}
	}

	/** Reads what has arrived, up to size bytes; -3 when nothing came within timeout ms, 0 at the end. */
	@Implementation
	protected int recvi(int connId, byte[] buf, int size, int timeout) {
		Socket socket = connections.get(connId);
		if (socket == null) {
			return ERROR;
		}
		try {
			socket.setSoTimeout(Math.max(timeout, 1));
			int n = socket.getInputStream().read(buf, 0, Math.min(size, buf.length));
			return n < 0 ? 0 : n;
		} catch (SocketTimeoutException e) {
			return TIMEOUT;
		} catch (IOException e) {
			return ERROR;
		}
	}

	@Implementation
	protected int closei(int connId, int timeout) {
		Socket socket = connections.remove(connId);
		if (socket == null) {
			return ERROR;
		}
		closeQuietly(socket);
		return 0;
	}

	/**
	 * The gateway's side of a connection the peer opens to this app: the app gets the other end as a new
	 * connection id through peerConnNotify.
	 */
	public static Socket connectFromPeer(String peerId, String groupId) throws IOException {
		if (login == null) {
			throw new IOException("app not logged in");
		}
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Socket appSide = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			Socket peerSide = server.accept();
			int id = nextConnection.getAndIncrement();
			connections.put(id, appSide);
			PeerInfo peer = new PeerInfo();
			peer.setPeer_id(peerId);
			peer.setGroup_id(groupId);
			peer.setPeer_status((short) 1);
			callbacks().peerConnNotify(peer, id, TCP);
			return peerSide;
		}
	}

	/** Tells the app that the gateway peer's status changed (online or offline). */
	public static void notifyPeerStatus(GatewayStandIn gateway) {
		callbacks().groupPeerStatusNotify(gatewayPeer(gateway));
	}

	/** Tells the app that the presence server connection is lost. */
	public static void dropPresence() {
		callbacks().presDisconnNotify(ERROR);
	}

	private static void closeQuietly(Socket s) {
		try {
			s.close();
		} catch (IOException e) {
			// closing anyway
		}
	}
}
