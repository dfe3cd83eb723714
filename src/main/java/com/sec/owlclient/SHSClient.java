/*
 * Acts as one shared entry point for the app's server requests about devices, users, notices, app
 * updates, logs and push notifications. Most requests take two steps: a preparing method builds a
 * fresh connection from the stored Context, gives it the current server domain and keeps it in a
 * field. A matching setOn...Listener method then starts the request on that stored connection. The
 * listener method therefore needs its preparing method first, or the field is still null.
 * getInstance must run before any of them, because it stores the Context and picks the domains
 * that later connections receive.
 */
package com.sec.owlclient;

import android.content.Context;

import com.sec.owlclient.core.MobileInfo;
import com.sec.owlclient.core.WebRemoteAddDeviceInfo;
import com.sec.owlclient.core.WebRemoteAppUpdates;
import com.sec.owlclient.core.WebRemoteDeleteDevice;
import com.sec.owlclient.core.WebRemoteDeleteDeviceUserList;
import com.sec.owlclient.core.WebRemoteDeviceList;
import com.sec.owlclient.core.WebRemoteDevicePeerIdsList;
import com.sec.owlclient.core.WebRemoteDeviceUserList;
import com.sec.owlclient.core.WebRemoteEsconConnInfo;
import com.sec.owlclient.core.WebRemoteLogs;
import com.sec.owlclient.core.WebRemoteNotice;
import com.sec.owlclient.core.WebRemoteUpdateDeviceInfo;
import com.sec.owlclient.core.WebRemoteUserInfo;
import com.sec.owlclient.gcm.GcmEnum;
import com.sec.owlclient.gcm.GcmNotiDeliver;
import com.sec.owlclient.gcm.GcmNotiMessage;
import com.sec.owlclient.gcm.GcmNotiSubscription;
import com.sec.owlclient.gcm.GcmNotiSubscriptionState;
import com.sec.owlclient.gcm.GcmNotiUnsubscription;
import com.sec.owlclient.gcm.GcmSendNotification;
import com.sec.owlclient.utils.OwlDefines;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.model.DeviceListData;

public class SHSClient {

	/**
	 * Created once when the class loads and returned by every getInstance call, so all callers
	 * share the connection fields below.
	 */
	public static SHSClient m_sclientInstance = new SHSClient();
	/**
	 * Static, so the Context from the latest getInstance call is used by every connection built
	 * afterwards, whichever reference the caller holds.
	 */
	private static Context m_Context;
	private String TAG = SHSClient.class.getSimpleName();
	/**
	 * Each connection field holds the connection last built by its preparing method. A new
	 * preparing call replaces it, and the listener method then starts only the newest one.
	 */
	private WebRemoteDeviceList connDeviceList;
	private WebRemoteDeleteDevice connDeviceDelete;
	private WebRemoteUserInfo webRemoteUserInfo;
	private WebRemoteEsconConnInfo esconConn;
	private WebRemoteAddDeviceInfo addDeviceInfo;
	private WebRemoteUpdateDeviceInfo updateDeviceInfo;
	private WebRemoteDevicePeerIdsList webRemoteDevicePeerIdsList;
	private WebRemoteDeviceUserList webRemoteDeviceUserList;
	private GcmNotiSubscription gcmNotiSubscription;
	private GcmNotiUnsubscription gcmNotiUnsubscription;
	private GcmNotiMessage gcmNotiMessage;
	private GcmSendNotification gcmSendNotification;
	private GcmNotiSubscriptionState gcmNotiSubscriptionState;
	private GcmNotiDeliver gcmNotiDeliver;
	private WebRemoteNotice webRemoteNotice;
	private WebRemoteAppUpdates webAppUpdates;
	private WebRemoteLogs webRemoteLogs;
	private WebRemoteDeleteDeviceUserList webRemoteDeleteDeviceUserList;
	/**
	 * Static defaults that each getInstance call reassigns, so a connection takes whichever domain
	 * was current when it was built. gcmServerDomain is used by the subscription, unsubscription,
	 * message detail, subscription state and delivery report requests.
	 */
	private static String serverDomain = "https://api.backend.example";
	private static String gcmServerDomain = "https://api.backend.example";

	/**
	 * Picks the domains from two flags: staging or production first, then China or other regions.
	 * For example, staging with isChina true sets both domains to the stg-cn host. A non-null
	 * OwlDefines.CLOUD_SERVER then overrides both. Connections already built keep the domain they
	 * were given.
	 */
	public static SHSClient getInstance(Context context, boolean isChina) {
		m_Context = context;
		if (OwlDefines.isStaging) {
			if (isChina) {
				serverDomain = "https://stg-cn-api.backend.example";
				gcmServerDomain = "https://stg-cn-api.backend.example";
			} else {
				serverDomain = "https://stg-api.backend.example";
				gcmServerDomain = "https://stg-api.backend.example";
			}
		} else {
			if (isChina) {
				serverDomain = "https://cn-api.backend.example";
				gcmServerDomain = "https://cn-api.backend.example";
			} else {
				serverDomain = "https://api.backend.example";
				gcmServerDomain = "https://api.backend.example";
			}
		}
		// Checked after the region choice, so the override always wins.
		if (OwlDefines.CLOUD_SERVER != null) {
			serverDomain = OwlDefines.CLOUD_SERVER;
			gcmServerDomain = OwlDefines.CLOUD_SERVER;
		}
		return m_sclientInstance;
	}

	/**
	 * Only prepares the device-list request; setOnDeviceListListener must follow to send it.
	 */
	public void startGetDeviceList() {

		connDeviceList = new WebRemoteDeviceList(m_Context);
		connDeviceList.setServerDomain(serverDomain);

	}

	public void setOnDeviceListListener(
			final WebRemoteDeviceList.ShsDeviceListListener l) {
		// The connection is passed as its own first argument, as in most start calls in this
		// class.
		connDeviceList.startGetDeviceList(connDeviceList, l);
	}

	/**
	 * Builds and starts in one step, replacing any connection prepared by startGetDeviceList. This
	 * call sets no server domain on the new connection itself.
	 */
	public void setOnUserInformation(
			final WebRemoteDeleteDevice.ShsDeviceDeleteListener l ) {
		connDeviceList = new WebRemoteDeviceList(m_Context);
		connDeviceList.startGetUserInfo(connDeviceList, l);
	}

	/**
	 * Also replaces connDeviceList and starts at once. The region flag goes to the connection and
	 * does not change the stored domains.
	 */
	public void validateAccessToken(
			boolean isChinaRegion,
			final WebRemoteDeleteDevice.ShsDeviceDeleteListener l) {
		connDeviceList = new WebRemoteDeviceList(m_Context);
		connDeviceList.validateAccessToken(isChinaRegion, connDeviceList, l);
	}

	/**
	 * The device id is fixed when the connection is built; setOnDeviceDeleteListener then sends
	 * the delete.
	 */
	public void startDeviceDelete(String deviceUId) {
		connDeviceDelete = new WebRemoteDeleteDevice(m_Context, deviceUId);
		connDeviceDelete.setServerDomain(serverDomain);
	}

	public void setOnDeviceDeleteListener(
			final WebRemoteDeleteDevice.ShsDeviceDeleteListener l) {
		connDeviceDelete.startDeleteDevice(connDeviceDelete, l);
	}

	/**
	 * Must precede setOnAuthUserInfoListener, which starts the request on this connection.
	 */
	public void startGetAuthUserInfo() {
		webRemoteUserInfo = new WebRemoteUserInfo(m_Context);
		webRemoteUserInfo.setServerDomain(serverDomain);

	}

	/**
	 * The true flag builds the version request, and startGetNotice builds with false for the
	 * notice itself. Both use the webRemoteNotice field, so whichever runs later replaces the
	 * other's connection.
	 */
	public void startGetNoticeVersion(final WebRemoteNotice.OnNoticeReceivedListener listener) {
		webRemoteNotice = new WebRemoteNotice(m_Context, true);
		webRemoteNotice.setServerDomain(serverDomain);
		webRemoteNotice.startRequestingForNoticeVersion(listener);
	}

	/**
	 * Builds, sets the domain and starts in one step, so no separate listener call is needed.
	 */
	public void startGetAppUpdates(final WebRemoteAppUpdates.onAppUpdateReceive listener) {
		webAppUpdates = new WebRemoteAppUpdates(m_Context);
		webAppUpdates.setServerDomain(serverDomain);
		webAppUpdates.startRequestingForAppUpdates(listener);
	}

	public void startGetNotice(final WebRemoteNotice.OnNoticeReceivedListener listener) {
		webRemoteNotice = new WebRemoteNotice(m_Context, false);
		webRemoteNotice.setServerDomain(serverDomain);
		webRemoteNotice.startRequestingForNotice(listener);
	}

	public void setOnAuthUserInfoListener(
			final WebRemoteUserInfo.OnAuthUserInfoListener l) {
		webRemoteUserInfo.startAuthUserRequest(webRemoteUserInfo, l);
	}

	/**
	 * Must precede setOnEsconConnInfoListener.
	 */
	public void startGetEsconConnInfo() {
		esconConn = new WebRemoteEsconConnInfo(m_Context);
		esconConn.setServerDomain(serverDomain);
	}

	public void setOnEsconConnInfoListener(
			final WebRemoteEsconConnInfo.OnEsconConnInfoListener l) {
		esconConn.startEsconInfoRequest(esconConn, l);
	}

	/**
	 * Of the two overloads, this one sends MobileInfo and the other a DeviceListData. Either one
	 * replaces addDeviceInfo before setOnAddDeviceListener starts it.
	 */
	public void setAddDevice(MobileInfo mobileInfo) {
		addDeviceInfo = new WebRemoteAddDeviceInfo(m_Context);
		addDeviceInfo.setServerDomain(serverDomain);
		addDeviceInfo.setMobileDeviceInstance(mobileInfo);
	}

	public void setAddDevice(DeviceListData deviceInfo) {
		addDeviceInfo = new WebRemoteAddDeviceInfo(m_Context);
		addDeviceInfo.setServerDomain(serverDomain);
		addDeviceInfo.setDeviceInstance(deviceInfo);
	}

	public void setOnAddDeviceListener(
			final WebRemoteAddDeviceInfo.OnAddDeviceListener l) {
		addDeviceInfo.startAddDeviceRequest(addDeviceInfo, l);
	}

	/**
	 * The two overloads build the update for the same device id from either a registration id or a
	 * DeviceListData. setOnUpdateDeviceListener sends whichever was built last.
	 */
	public void setUpdateDevice(String deviceUId, String RegistrationId) {
		updateDeviceInfo = new WebRemoteUpdateDeviceInfo(m_Context,
				RegistrationId, deviceUId);
		updateDeviceInfo.setServerDomain(serverDomain);
	}

	public void setUpdateDevice(String deviceUId,
			DeviceListData deviceListData) {
		updateDeviceInfo = new WebRemoteUpdateDeviceInfo(m_Context,
				deviceListData, deviceUId);
		updateDeviceInfo.setServerDomain(serverDomain);
	}

	public void setOnUpdateDeviceListener(
			final WebRemoteUpdateDeviceInfo.IUpdateDeviceListener l) {
		updateDeviceInfo.startUpdateDeviceRequest(updateDeviceInfo, l);
	}

	/**
	 * Only prepares the request for the given network id; setOnDevicePeerIdListListener sends it.
	 */
	public void getPeerIdsList(String networkId) {
		webRemoteDevicePeerIdsList = new WebRemoteDevicePeerIdsList(
				m_Context, networkId);
		webRemoteDevicePeerIdsList.setServerDomain(serverDomain);
	}

	public void setOnDevicePeerIdListListener(
			WebRemoteDevicePeerIdsList.OnDevicePeerIdListListener l) {
		webRemoteDevicePeerIdsList.startDevicePeerIdListRequest(
				webRemoteDevicePeerIdsList, l);
	}

	/**
	 * Builds, sets the domain and starts in one step for the given device id.
	 */
	public void setOnDeviceUserListListener(String uUID, WebRemoteDeviceUserList.OnDeviceUserListListener l) {
		webRemoteDeviceUserList = new WebRemoteDeviceUserList(m_Context, uUID);
		webRemoteDeviceUserList.setServerDomain(serverDomain);
		webRemoteDeviceUserList.startDeviceUserListRequest(webRemoteDeviceUserList, l);
	}

	/**
	 * All subscription parameters are fixed when the connection is built, using the push domain;
	 * setOnGcmSubscriptionListener starts it.
	 */
	public void setGcmNotiSubscription(String UUID, GcmEnum.GcmDeviceType deviceType,
			GcmEnum.PushType pushType, String gcmTokenId) {
		gcmNotiSubscription = new GcmNotiSubscription(m_Context, UUID,
				deviceType, pushType, gcmTokenId);
		gcmNotiSubscription.setServerDomain(gcmServerDomain);
	}

	public void setOnGcmSubscriptionListener(
			final AbstractGcmRemoteConnection.IConnectionResponseListener listener) {
		gcmNotiSubscription.startGcmSubscripton(gcmNotiSubscription, listener);

	}

	/**
	 * Unlike the subscription call, the device and push types are passed here as plain strings.
	 */
	public void setGcmNotiUnSubscription(String UUID, String deviceType,
			String pushType) {
		gcmNotiUnsubscription = new GcmNotiUnsubscription(m_Context, UUID,
				deviceType, pushType);
		gcmNotiUnsubscription.setServerDomain(gcmServerDomain);
	}

	public void setOnGcmUnSubscriptionListener(
			final AbstractGcmRemoteConnection.IConnectionResponseListener listener) {
		gcmNotiUnsubscription.startGcmUnSubscripton(gcmNotiUnsubscription,
				listener);

	}

	/**
	 * Prepares the detail lookup for one notification id on the push domain.
	 */
	public void getGcmNotiDetail(String notiId) {
		gcmNotiMessage = new GcmNotiMessage(m_Context, notiId);
		gcmNotiMessage.setServerDomain(gcmServerDomain);
	}

	public void setOnGcmNotiDetailListener(
			final AbstractGcmRemoteConnection.IConnectionResponseListener l) {
		// Needs getGcmNotiDetail first.
		gcmNotiMessage.startNotiMessgeRequest(gcmNotiMessage, l);
	}

	/**
	 * Uses serverDomain rather than gcmServerDomain. In the assignments shown, both domains always
	 * hold the same value.
	 */
	public void sendGcmNotification(String gcmRegId,
			String messageToBeSent) {
		gcmSendNotification = new GcmSendNotification(m_Context, gcmRegId,
				messageToBeSent);
		gcmSendNotification.setServerDomain(serverDomain);
	}

	public void setOnGcmSendNotificationListener(
			final AbstractGcmRemoteConnection.IConnectionResponseListener l) {
		gcmSendNotification.startGcmSendNotification(gcmSendNotification, l);
	}

	/**
	 * Prepares the subscription-state lookup for one device id;
	 * setOnGcmNotiSubscriptionStateListener sends it.
	 */
	public void getGcmNotiSubscriptionState(String duid) {
		gcmNotiSubscriptionState = new GcmNotiSubscriptionState(m_Context,duid);

		gcmNotiSubscriptionState
		.setServerDomain(gcmServerDomain);
	}

	public void setOnGcmNotiSubscriptionStateListener(
			final AbstractGcmRemoteConnection.IConnectionResponseListener l) {
		gcmNotiSubscriptionState.startGcmSubsStateRequest(
				gcmNotiSubscriptionState, l);
	}

	/**
	 * The error code and description are carried together with the message and device ids;
	 * setOnGcmNotiDeliverReportListener sends the report.
	 */
	public void setGcmNotiDeliverReport(String messageId,
			String deviceUuId, GcmEnum.GcmDeviceType deviceType, GcmEnum.PushType pushType,
			String errorCode, String errorDescription) {
		gcmNotiDeliver = new GcmNotiDeliver(m_Context, messageId,
				deviceUuId, deviceType, pushType, errorCode, errorDescription);
		gcmNotiDeliver.setServerDomain(gcmServerDomain);
	}

	public void setOnGcmNotiDeliverReportListener(
			final AbstractGcmRemoteConnection.IConnectionResponseListener l) {
		gcmNotiDeliver.startGcmNotiDeliverRequest(gcmNotiDeliver, l);
	}

	/**
	 * Builds, sets the domain and starts in one step. The anonymous listener forwards success and
	 * failure to the caller's l, so l must be non-null when a result arrives.
	 */
	public void sendLogs(String fileName,
			final WebRemoteUpdateDeviceInfo.IUpdateDeviceListener l) {
		webRemoteLogs = new WebRemoteLogs(m_Context, fileName);
		webRemoteLogs.setServerDomain(serverDomain);
		webRemoteLogs.startSendingLogs(webRemoteLogs,
				new WebRemoteUpdateDeviceInfo.IUpdateDeviceListener() {

					@Override
					public void onSuccess() {
						l.onSuccess();

					}

					@Override
					public void onFailure() {
						l.onFailure();

					}
				});
	}
	/**
	 * Builds, sets the domain and starts in one step. The isSuccess flag goes to the connection at
	 * build time, and the result comes back through the device-user-list listener type.
	 */
	public void setonDeleteDeviceUserList(String uUID,boolean isSuccess,WebRemoteDeviceUserList.OnDeviceUserListListener l) {
		webRemoteDeleteDeviceUserList = new WebRemoteDeleteDeviceUserList(m_Context, uUID, isSuccess);
		webRemoteDeleteDeviceUserList.setServerDomain(serverDomain);
		webRemoteDeleteDeviceUserList.startDeviceUserListRequest(webRemoteDeleteDeviceUserList, l);

	}

}
