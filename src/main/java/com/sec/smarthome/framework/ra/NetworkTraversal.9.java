package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.CoreConfig;
import com.solvalor.seclib.PeerInfo;
import com.solvalor.seclib.SecLibCallbacks;
import com.solvalor.seclib.SecLibJNI;
import com.sec.smarthome.framework.common.Logger;
import java.net.ConnectException;
import java.util.HashMap;

public class NetworkTraversal implements SecLibCallbacks, IScsManager {

	private SecLibJNI ntclLib = SecLibJNI.getInstance();
	private boolean isPresenceServerConnected = true;
	private String ownAppId = null;
	private int LOG_LEVEL;
	private int TIMEOUT_TCP;
	private int TIMEOUT_UDP;
	private int TIMEOUT_TURN;
	private String LOG_PATH;
	private HashMap<String, ConnectionLinkedBlockingQueue<ConnectionToken>> connectionMap;
	private String ownPeerId;
	private String ownerGroupId;
	private IScsManager.IScsUserCallbackHandler mScsUserCallbackHandler;
	private IGroupPeerStatusHandler groupPeerStatusHandler;

	public static class InitCoreResponse {
		public String msg;
		public boolean result;
	}

	// Notifies the status of a peer in a group and forwards it to the
	// registered handlers. Log strings are stored XOR-encoded and decoded here.
	@Override
	public int groupPeerStatusNotify(final PeerInfo peer_info) {
		int[] statusTagData = { -104, -10740, -3, -37, -21459, 16932, 22085, -112, -70, -79, -12167, 3923, -75,
				-14519, 14911, 24148 };
		int[] statusTagKey = { -42, -10647, -119, -84, -21438, 16982, 22062, -60, -56, -48, -12273, 3894, -57,
				-14534, 14942, 24120 };
		for (int i = 0; i < statusTagKey.length; i++) {
			statusTagData[i] = statusTagKey[i] ^ statusTagData[i];
		}
		char[] statusTagChars = new char[statusTagData.length];
		for (int i = 0; i < statusTagChars.length; i++) {
			statusTagChars[i] = (char) statusTagData[i];
		}
		String statusTag = new StringBuilder().append(statusTagChars).toString().intern();
		String statusPrefix = peerStatusMessagePrefix();
		Logger.i(statusTag, new StringBuilder(statusPrefix).append(peer_info.getPeer_status()).toString());

		int[] detailTagData = { 27937, -97, -32, -27567, 9766, -55, -17628, 20251, 20282, 18432, 24951, -94,
				-14504, 10846, 11647, -93 };
		int[] detailTagKey = { 28015, -6, -108, -27610, 9801, -69, -17585, 20303, 20296, 18529, 24833, -57,
				-14550, 10797, 11550, -49 };
		for (int i = 0; i < detailTagKey.length; i++) {
			detailTagData[i] = detailTagKey[i] ^ detailTagData[i];
		}
		char[] detailTagChars = new char[detailTagData.length];
		for (int i = 0; i < detailTagChars.length; i++) {
			detailTagChars[i] = (char) detailTagData[i];
		}
		String detailTag = new StringBuilder().append(detailTagChars).toString().intern();

		int[] peerIdLabelData = { -9430, 2612, 31307, 11898, -74, -98, -45, -124, -4311, 32075, 14668, -32, -65,
				-9644, 9817, 10834, 13128, 9244, -46, -6127, 11036, 15419, 6930, 6234, 10823, -84, -13974, 6161,
				22572, -84, -29659, -11 };
		int[] peerIdLabelKey = { -9462, 2682, 31278, 11790, -63, -15, -95, -17, -4227, 32057, 14637, -106, -38,
				-9690, 9770, 10803, 13092, 9276, -24, -6101, 11068, 15387, 6936, 6186, 10786, -55, -14056, 6232,
				22600, -116, -29665, -43 };
		for (int i = 0; i < peerIdLabelKey.length; i++) {
			peerIdLabelData[i] = peerIdLabelKey[i] ^ peerIdLabelData[i];
		}
		char[] peerIdLabelChars = new char[peerIdLabelData.length];
		for (int i = 0; i < peerIdLabelChars.length; i++) {
			peerIdLabelChars[i] = (char) peerIdLabelData[i];
		}
		String peerIdLabel = new StringBuilder().append(peerIdLabelChars).toString().intern();
		StringBuilder detailBuilder = new StringBuilder(peerIdLabel).append(peer_info.getPeer_id());

		int[] groupIdLabelData = { 14686, -22, -29421, 24882, 23837, -13, -31981, 23079, 17237, -19, -33 };
		int[] groupIdLabelKey = { 14676, -115, -29343, 24925, 23912, -125, -31910, 23107, 17269, -41, -1 };
		for (int i = 0; i < groupIdLabelKey.length; i++) {
			groupIdLabelData[i] = groupIdLabelKey[i] ^ groupIdLabelData[i];
		}
		char[] groupIdLabelChars = new char[groupIdLabelData.length];
		for (int i = 0; i < groupIdLabelChars.length; i++) {
			groupIdLabelChars[i] = (char) groupIdLabelData[i];
		}
		StringBuilder withGroupId = detailBuilder
				.append(new StringBuilder().append(groupIdLabelChars).toString().intern())
				.append(peer_info.getGroup_id());

		int[] instanceIdLabelData = { 4401, -54, -49, -24223, -72, -19, -29616, 15929, -101, -463, -80, -70,
				-26018, 25655 };
		int[] instanceIdLabelKey = { 4411, -93, -95, -24302, -52, -116, -29634, 15962, -2, -392, -44, -102,
				-26012, 25623 };
		for (int i = 0; i < instanceIdLabelKey.length; i++) {
			instanceIdLabelData[i] = instanceIdLabelKey[i] ^ instanceIdLabelData[i];
		}
		char[] instanceIdLabelChars = new char[instanceIdLabelData.length];
		for (int i = 0; i < instanceIdLabelChars.length; i++) {
			instanceIdLabelChars[i] = (char) instanceIdLabelData[i];
		}
		StringBuilder withInstanceId = withGroupId
				.append(new StringBuilder().append(instanceIdLabelChars).toString().intern())
				.append(peer_info.getInstance_id());

		int[] statusLabelData = { -114, -31692, -29, -86, -65, -13494, -73, -113, -111, -21663 };
		int[] statusLabelKey = { -124, -31641, -105, -53, -53, -13505, -60, -81, -85, -21695 };
		for (int i = 0; i < statusLabelKey.length; i++) {
			statusLabelData[i] = statusLabelKey[i] ^ statusLabelData[i];
		}
		char[] statusLabelChars = new char[statusLabelData.length];
		for (int i = 0; i < statusLabelChars.length; i++) {
			statusLabelChars[i] = (char) statusLabelData[i];
		}
		Logger.i(detailTag,
				withInstanceId.append(new StringBuilder().append(statusLabelChars).toString().intern())
						.append(peer_info.getPeer_status()).toString());

		if (1 == peer_info.getPeer_status()) {
			int[] portTagData = { -7628, -105, -3557, 28525, 6748, 13129, 15137, -43, -32413, -117, -52, -119,
					-5040, 8766, -100, -72 };
			int[] portTagKey = { -7558, -14, -3473, 28442, 6707, 13115, 15178, -127, -32495, -22, -70, -20,
					-5086, 8781, -3, -44 };
			for (int i = 0; i < portTagKey.length; i++) {
				portTagData[i] = portTagKey[i] ^ portTagData[i];
			}
			char[] portTagChars = new char[portTagData.length];
			for (int i = 0; i < portTagChars.length; i++) {
				portTagChars[i] = (char) portTagData[i];
			}
			String portTag = new StringBuilder().append(portTagChars).toString().intern();

			int[] portLabelData = { -93, -42, -59, -43, -27, -28127, -3, -78, -85, -49, -19, -29575, -116, -27,
					-50, -124, -6903, 25871, 12101, 32573, 1845, 5480, 18465, 27724, -2, -71, -115, -6117, -44,
					-15, -9973 };
			int[] portLabelKey = { -125, -104, -96, -95, -110, -28082, -113, -39, -1, -67, -116, -29681, -23, -105,
					-67, -27, -6811, 25903, 12159, 32519, 1813, 5448, 18540, 27693, -114, -55, -24, -6017, -12,
					-39, -9935 };
			for (int i = 0; i < portLabelKey.length; i++) {
				portLabelData[i] = portLabelKey[i] ^ portLabelData[i];
			}
			char[] portLabelChars = new char[portLabelData.length];
			for (int i = 0; i < portLabelChars.length; i++) {
				portLabelChars[i] = (char) portLabelData[i];
			}
			String portLabel = new StringBuilder().append(portLabelChars).toString().intern();
			StringBuilder portBuilder = new StringBuilder(portLabel).append(peer_info.getMapped_port());

			int[] portSuffixData = { -85 };
			int[] portSuffixKey = { -126 };
			for (int i = 0; i < portSuffixKey.length; i++) {
				portSuffixData[i] = portSuffixKey[i] ^ portSuffixData[i];
			}
			char[] portSuffixChars = new char[portSuffixData.length];
			for (int i = 0; i < portSuffixChars.length; i++) {
				portSuffixChars[i] = (char) portSuffixData[i];
			}
			Logger.i(portTag,
					portBuilder.append(new StringBuilder().append(portSuffixChars).toString().intern()).toString());
		} else {
			if (connectionMap.containsKey(peer_info.getPeer_id())) {
				connectionMap.get(peer_info.getPeer_id()).setTimeEpoch();
				int[] refreshTagData = { 28963, 27950, -52, -18394, -98, -45, -65, -11231, -12, -31211, 29788,
						-121, -127, -96, -11467, 21541 };
				int[] refreshTagKey = { 29037, 27979, -72, -18351, -15, -95, -44, -11147, -122, -31116, 29738,
						-30, -13, -45, -11436, 21577 };
				for (int i = 0; i < refreshTagKey.length; i++) {
					refreshTagData[i] = refreshTagKey[i] ^ refreshTagData[i];
				}
				char[] refreshTagChars = new char[refreshTagData.length];
				for (int i = 0; i < refreshTagChars.length; i++) {
					refreshTagChars[i] = (char) refreshTagData[i];
				}
				Logger.i(new StringBuilder().append(refreshTagChars).toString().intern(),
						connectionRefreshedMessage());
			}
		}

		if (this.mScsUserCallbackHandler != null) {
			this.mScsUserCallbackHandler.onGroupPeerStatusChanged(peer_info);
		}

		if (this.groupPeerStatusHandler == null) {
			return 0;
		}
		return this.groupPeerStatusHandler.onGroupPeerStatusChanged(peer_info);
	}

	// Builds the core configuration from the given parameters and initializes
	// the core with it.
	@Deprecated
	public InitCoreResponse initializeCore(final String group_id,
			final String peer_id, final int service_port,
			final String stun_domain, final int stun_port,
			final String presence_domain, final int presence_port,
			final String token, final String tokenSecret,
			final String appid, final String email) {
		InitCoreResponse resp = new InitCoreResponse();
		if (ntclLib == null) {
			resp.result = false;
			resp.msg = "SecLibJNI is Null";
			Logger.e("NetworkTraversal",
					" NetworkTraversal ::  SecLibJNI is Null");
			return resp;

		}

		if (checkStringValid(group_id) && checkStringValid(peer_id)
				&& checkStringValid(stun_domain)
				&& checkStringValid(presence_domain)
				&& checkIntegerValid(service_port) && checkIntegerValid(stun_port)
				&& checkIntegerValid(presence_port)
				&& checkStringValid(token)
				&& checkStringValid(appid)) {
			CoreConfig cc = new CoreConfig();

			cc.setGroup_id(group_id);
			cc.setGuid(group_id);
			cc.setPeer_id(peer_id);

			cc.setService_port((char) service_port);
			cc.setLog_level((char) LOG_LEVEL);
			cc.setCtimeout_sec_tcp(TIMEOUT_TCP);
			cc.setCtimeout_sec_udp(TIMEOUT_UDP);
			cc.setCtimeout_sec_turn(TIMEOUT_TURN);

			cc.setEmail(email);
			cc.setStun_domain(stun_domain);
			cc.setPresence_domain(presence_domain);
			cc.setPresence_port((char) presence_port);
			cc.setStun_port((char) stun_port);

			if (getBinaryType().equalsIgnoreCase("eng")) {
				cc.setLog_path(LOG_PATH);
			}

			cc.setToken(token);
			cc.setToken_secret("");

			cc.setAppid(appid);
			// Auth type is fixed
			cc.setAuth_type('\u0002');
			cc.setInstance_id(appid);
			try {
				int result = initializeCore(cc);
				resp.result = true;
				resp.msg = "SUCCESS_INITIALIZE_CORE";
				ownPeerId = peer_id;
				ownerGroupId = group_id;
				if (-98 == result) {
					resp.msg = "ALREADY_LOGIN";
					Logger.d("NetworkTraversal",
							" NetworkTraversal ::  ALREADY_LOGIN");
				}
				checkForExistingDevices(group_id);
				isPresenceServerConnected = true;
				Logger.d("NetworkTraversal",
						" NetworkTraversal ::  SUCCESS_INITIALIZE_CORE");
				ownAppId = appid;

				initiateExistingPeerDiscovery(group_id);
			} catch (ConnectException e) {
				String err[] = e.getMessage().split(":");
				
				Logger.i("NetworkTraversal",
						"Alex Added:: Some error in NTS init, Error msg in ConnectException catch of initializeCore is " + e.getMessage());
				
				if (err.length > 1) {
					resp.msg = err[1];
				} else if( err.length == 1){
					resp.msg = e.getMessage();
				} else {
					resp.msg = "Unknown";
				}

				if (!resp.msg.contains("99")
						&& !resp.msg.contains("ERROR_EXECUTE_API")) {
					terminateCore();
				}
				resp.result = false;
				Logger.e("NetworkTraversal",
						" NetworkTraversal ::  SUCCESS_INITIALIZE_FAILED");
			}
			return resp;

		} else {
			resp.result = false;
			Logger.e("NetworkTraversal",
					" NetworkTraversal ::  checkStringValid failed");
			return resp;
		}
	}

}
