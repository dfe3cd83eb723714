package com.sec.owlclient;

import android.content.Context;

import com.sec.owlclient.core.MobileInfo;
import com.sec.owlclient.core.SamsungAccountToken;
import com.sec.owlclient.core.WebRemoteAddDeviceInfo;
import com.sec.owlclient.core.WebRemoteAppUpdates;
import com.sec.owlclient.core.WebRemoteDeleteDevice;
import com.sec.owlclient.core.WebRemoteDeviceList;
import com.sec.owlclient.core.WebRemoteDevicePeerIdsList;
import com.sec.owlclient.core.WebRemoteDeviceUserList;
import com.sec.owlclient.core.WebRemoteEsconConnInfo;
import com.sec.owlclient.core.WebRemoteNotice;
import com.sec.owlclient.core.WebRemoteUpdateDeviceInfo;
import com.sec.owlclient.core.WebRemoteUserInfo;
import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.gcm.GcmEnum;
import com.sec.owlclient.utils.AccountCountryUtil;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.model.DeviceListData;

/**
 * Class for the Interface class, calling by Application to communicate with ssp client.
 *
 */
public class ManagerInterface {

	/** own manager instance */
	private static ManagerInterface m_mgrInstance = new ManagerInterface();
	/** the SSP Client Instance **/
	private static SSPClient m_SSPClient;
	/** the SHS Client Instance **/
	private static SHSClient m_ShSClient;

	private static Context m_Context;


	private static final String TAG = ManagerInterface.class.getSimpleName();

	// Constructor
	private ManagerInterface() {

	}

	/**
	 *	Method to return the instance of the class, recreating it with the given context.
	 *
	 * @param context - context to application
	 * @param isChina - whether the China server is used
	 * @return m_mgrInstance - instance of the manager's instance
	 */
	public static ManagerInterface getInstance(Context context,boolean isChina)
	{
		// Every call replaces the shared context and both clients, and builds a new manager
		// object. A holder of an earlier instance still works, because all methods go through the
		// static fields, which now point at the clients built for this context.
		m_Context = context;	
		// The instance is rebuilt on each call, so two getInstance results are never the same
		// object. Do not compare instances or cache per-instance state.
		m_mgrInstance = new ManagerInterface();
		m_SSPClient  = SSPClient.getInstance(m_Context);	
		// The isChina flag is passed straight to SHSClient.getInstance. Calling the other overload
		// later swaps in a client built from AccountCountryUtil.isChina() instead.
		m_ShSClient = SHSClient.getInstance(m_Context,isChina);	
		return m_mgrInstance;
	}
	/**
	 * This overload is the same as the one above, except the server region comes from
	 * AccountCountryUtil.isChina() rather than from the caller.
	 */
	public static ManagerInterface getInstance(Context context) {
		m_Context = context;
		m_mgrInstance = new ManagerInterface();
		m_SSPClient = SSPClient.getInstance(m_Context);
		m_ShSClient = SHSClient.getInstance(m_Context, AccountCountryUtil.isChina());
		return m_mgrInstance;
	}


	/*
	 *
	 * SSP Related Interface calls
	 *
	 *
	 */

	/**
	 * Function to connect with Samsung Account Server for Auth Token.
	 * 
	 * @param tk Token Key.
	 */

	public void connect(String tk) {
		// This needs getInstance to have run first, or m_SSPClient is null and the call throws
		// NullPointerException. The same holds for every SSP and SHS call below.
		m_SSPClient.startConnectToken(tk);
	}	

	/**
	 * The listener is handed to the SSP client with this request, unlike connect, which relies on
	 * the listener set through setOnConnectListener.
	 */
	public void refreshAccessToken(String token, boolean test , SamsungAccountToken.OnConnectListener onConnectListener) {
		m_SSPClient.startRefreshAccessToken(token,test, onConnectListener);
	}
	/**
	 * Set Listeners for Receiving Response of the Access Token.
	 * 
	 * @param ConnectListener Response Listener 
	 */

	public void setOnConnectListener(SamsungAccountToken.OnConnectListener ConnectListener) {
		// A null listener is ignored, so any previously set listener stays in place. Other setters
		// here pass null through unchanged.
		if (ConnectListener != null) {
			m_SSPClient.setOnConnectListener(ConnectListener);
		}

	}	

	/*
	 *
	 * SHS Related Interface calls
	 *
	 *
	 */

	/**
	 * Function to get Device List From Webremote Server.
	 *
	 */

	public void startDeviceList()
	{
		DebugLoggerOwl.debugMessage(TAG, "startDeviceList  :: start>>");
		m_ShSClient.startGetDeviceList();
	}

	/**
	 * Set Listeners for Receiving Response of the UserInformation Response.
	 * 
	 * @param UserListener Response Listener
	 */

	public void setOnUserInfo(WebRemoteDeleteDevice.ShsDeviceDeleteListener UserListener) {
		// This setter takes a device-delete listener type for user info. It forwards to
		// setOnUserInformation, not to setOnAuthUserInfoListener.
		m_ShSClient.setOnUserInformation(UserListener);

	}

	/**
	 * The region flag given here is passed per call. It does not change the region the SHS client
	 * was created with in getInstance.
	 */
	public void validateAccessToken(boolean isChina, WebRemoteDeleteDevice.ShsDeviceDeleteListener instance) {
		m_ShSClient.validateAccessToken(isChina, instance);
	}

	/**
	 * Function to get App update from server
	 *
	 *  @param updateListener App update Listener
	 */
	public void getAppUpdateInfoFromServer(WebRemoteAppUpdates.onAppUpdateReceive updateListener) {
		m_ShSClient.startGetAppUpdates(updateListener);
	}

	/**
	 * Function to get Notice Version from server
	 *
	 */
	public void getNoticeVersionFromServer(WebRemoteNotice.OnNoticeReceivedListener mOnNoticeReceivedListener) {
		m_ShSClient.startGetNoticeVersion(mOnNoticeReceivedListener);
	}
	/**
	 * Function to get Notice from server
	 *
	 */
	public void getNoticeFromServer(WebRemoteNotice.OnNoticeReceivedListener mOnNoticeReceivedListener) {
		m_ShSClient.startGetNotice(mOnNoticeReceivedListener);
	}
	/**
	 * Set Listeners for Receiving List of Devices for User.
	 *
	 * @param UserListener Response Listener 
	 */
	public void setOnDeviceListListener(WebRemoteDeviceList.ShsDeviceListListener UserListener) {
		// Set this before startDeviceList. The request itself takes no listener, so the response
		// goes to whatever listener is registered at that time.
		m_ShSClient.setOnDeviceListListener(UserListener);
	}	

	/**
	 * Function to cancel or delete Device Registered with Webremote  Server.
	 *
	 * @param  deviceId deviceId of the Registered device
	 */
	public void startDeleteDevice(String deviceId) {
		// The result goes to the listener set through setOnDeviceDeleteListener, so register it
		// before calling this.
		m_ShSClient.startDeviceDelete(deviceId);
	}

	/**
	 * Set Listeners for Receiving Response of the Device Delete.
	 *
	 * @param deviceDeleteListener Response Listener 
	 */
	public void setOnDeviceDeleteListener(WebRemoteDeleteDevice.ShsDeviceDeleteListener deviceDeleteListener) {
		m_ShSClient.setOnDeviceDeleteListener(deviceDeleteListener);
	}
	/**
	 * Function to get User Info from Webremote  Server.
	 *
	 */
	public void startAuthUserInfo() {
		m_ShSClient.startGetAuthUserInfo();
	}

	/**
	 * Set Listeners for Receiving Response of the User Info.
	 *
	 * @param userInfoListener Response Listener 
	 */
	public void setOnAuthUserInfoListener(WebRemoteUserInfo.OnAuthUserInfoListener userInfoListener) {
		m_ShSClient.setOnAuthUserInfoListener(userInfoListener);
	}

	/**
	 * Function to get Escon connection info from Webremote  Server.
	 *
	 */
	public void startEsconConnInfo() {
		m_ShSClient.startGetEsconConnInfo();
	}
	/**
	 * Set Listeners for Receiving Response of the Escon connection info.
	 *
	 * @param userInfoListener Response Listener 
	 */
	public void setOnEsconConnInfoListener(WebRemoteEsconConnInfo.OnEsconConnInfoListener userInfoListener) {
		m_ShSClient.setOnEsconConnInfoListener(userInfoListener);
	}
	/**
	 * Function to register a device with Webremote  Server.
	 *
	 * @param mMobileInfo - details of the device to add
	 */
	public void startAddDevice(MobileInfo mMobileInfo) {
		// Despite its name, this forwards to setAddDevice. The result is reported through
		// setOnAddDeviceListener.
		m_ShSClient.setAddDevice(mMobileInfo);
	}

	/**
	 * This overload is the same as the one above, but takes the device details as DeviceListData
	 * instead of MobileInfo.
	 */
	public void startAddDevice(DeviceListData mDeviceInfo) {
		m_ShSClient.setAddDevice(mDeviceInfo);
	}

	/**
	 * Set Listeners for Receiving Response of the Add Device.
	 *
	 * @param userInfoListener Response Listener
	 */
	public void setOnAddDeviceListener(WebRemoteAddDeviceInfo.OnAddDeviceListener userInfoListener) {
		m_ShSClient.setOnAddDeviceListener(userInfoListener);
	}

	/**
	 * Function to update device details on Webremote  Server.
	 *
	 * @param deviceUId - id of the device to update
	 * @param reName - new name of the device
	 */
	public void startUpdateDevice(String deviceUId, String reName) {
		// The result is reported to the listener set through setOnUpdateDeviceListener.
		m_ShSClient.setUpdateDevice(deviceUId, reName);
	}

	/**
	 * This overload takes full device data in place of just a new name.
	 */
	public void startUpdateDevice(String deviceUId, DeviceListData deviceListData) {
		m_ShSClient.setUpdateDevice(deviceUId, deviceListData);
	}
	/**
	 * Set Listeners for Receiving Response of the Device Update.
	 *
	 * @param userInfoListener Response Listener 
	 */
	public void setOnUpdateDeviceListener(WebRemoteUpdateDeviceInfo.IUpdateDeviceListener userInfoListener) {
		m_ShSClient.setOnUpdateDeviceListener(userInfoListener);
	}


	/**
	 * Method to get the list of PeerIds for a device.
	 * @param deviceUId id of the Registered Device
	 */

	public void startDevicePeerIdsList(String deviceUId) {
		// The result goes to the listener set through setOnDevicePeerIdListListener.
		m_ShSClient.getPeerIdsList(deviceUId);
	}

	public void startDeviceUserList(String deviceUId, WebRemoteDeviceUserList.OnDeviceUserListListener onDeviceUserListListener) {
		// Despite the setter name it calls, the listener is passed together with the device id on
		// this call, with no separate registration step.
		m_ShSClient.setOnDeviceUserListListener(deviceUId, onDeviceUserListListener);
	}

	public void startDeleteDeviceUserList(String deviceUId, boolean isUserDeletion, WebRemoteDeviceUserList.OnDeviceUserListListener onDeviceUserListListener) {
		// isUserDeletion is forwarded unchanged to setonDeleteDeviceUserList. The result comes
		// back to the listener given here.
		m_ShSClient.setonDeleteDeviceUserList(deviceUId, isUserDeletion, onDeviceUserListListener);
	}

	/**
	 * Set Listeners for Receiving Response of the Get API for PeerId.
	 *
	 * @param peerIdListListener Response Listener
	 */
	public void setOnDevicePeerIdListListener(WebRemoteDevicePeerIdsList.OnDevicePeerIdListListener peerIdListListener) {
		m_ShSClient.setOnDevicePeerIdListListener(peerIdListListener);
	}

	/**
	 * Function to start subscription for GCM Notification
	 * 
	 * @param deviceUID Device name for which updates has to be updated
	 * @param deviceType  Device type of GCM Notification Subscription
	 * @param pushType Push type for the given GCM Notification Subscription
	 * @param deviceToken Device token for the given GCM Notification Subscription
	 */
	public void startGcmNotiSubscription( String deviceUID,GcmEnum.GcmDeviceType deviceType,
			GcmEnum.PushType pushType, String deviceToken) {
		// Subscription takes enum types, while unsubscription below takes plain strings. Callers
		// must convert between the two.
		m_ShSClient.setGcmNotiSubscription(deviceUID,deviceType,pushType,deviceToken);

	}

	/**
	 * Set Listeners for Receiving Response of the GCM Notification Subscription.
	 *
	 * @param notiSubScribeListener Response Listener 
	 */
	public void setOnGcmNotiSubscriptionListener(AbstractGcmRemoteConnection.IConnectionResponseListener notiSubScribeListener) {
		m_ShSClient.setOnGcmSubscriptionListener(notiSubScribeListener);
	}

	/**
	 * Function to start unSubscription for GCM Notification
	 * 
	 * @param deviceUId Device name for which updates has to be updated
	 * @param deviceType  Device type of GCM Notification Unsubscription
	 * @param pushType Push type  for the registered Device for GCM Notification Unsubscription
	 * 
	 */
	public void startGcmNotiUnSubscription( String deviceUId, String deviceType,
			String pushType) {
		// deviceType and pushType are passed as raw strings, with no check against GcmEnum.
		m_ShSClient.setGcmNotiUnSubscription(deviceUId,deviceType,pushType);

	}

	/**
	 * Set Listeners for Receiving Response of the GCM Notification UnSubscription.
	 *
	 * @param notiUnSubScribeListener Response Listener 
	 */
	public void setOnGcmNotiUnSubscriptionListener(AbstractGcmRemoteConnection.IConnectionResponseListener notiUnSubScribeListener) {
		m_ShSClient.setOnGcmUnSubscriptionListener(notiUnSubScribeListener);
	}

	/**
	 * Function to start getting details of GCM Push Notification
	 * 
	 * @param messageId messageid of the push notification received 
	 * 
	 */

	public void startGcmNotiDetails(String messageId) {
		// The result goes to the listener set through setOnGcmNotiDetailsListener.
		m_ShSClient.getGcmNotiDetail(messageId);

	}

	/**
	 * Set Listeners for Receiving Response of the GCM Notification Details.
	 *
	 * @param notiDetailListener Response Listener 
	 */
	public void setOnGcmNotiDetailsListener(AbstractGcmRemoteConnection.IConnectionResponseListener notiDetailListener) {
		m_ShSClient.setOnGcmNotiDetailListener(notiDetailListener);
	}

	/**
	 * Function to send a GCM Push Notification
	 *
	 * @param deviceUID device name for the device for send  notification
	 * @param message Message to be sent to the registered device 
	 */

	public void startSendGcmNotification(String deviceUID, String message) {
		// The result goes to the listener set through setOnSendGcmNotificationListener.
		m_ShSClient.sendGcmNotification(deviceUID,message);	
	}

	/**
	 * Set Listeners for Receiving Response of the GCM Notification sent.
	 *
	 * @param sendNotificationListener Response Listener 
	 */
	public void setOnSendGcmNotificationListener(AbstractGcmRemoteConnection.IConnectionResponseListener sendNotificationListener) {
		m_ShSClient.setOnGcmSendNotificationListener(sendNotificationListener);
	}

	/**
	 * Function to get the subscription state for GCM Notification
	 * 
	 * @param deviceUId Device name for which the state is requested
	 * 
	 */
	public void startGcmNotiSubscriptionState(String deviceUId) {
		// The result goes to the listener set through setOnGcmNotiSubscriptionStateListener.
		m_ShSClient.getGcmNotiSubscriptionState(deviceUId);

	}	

	/**
	 * Set Listeners for Receiving Response of the GCM Notification subscription
	 * state
	 *
	 * @param notiStateListener Response Listener 
	 */
	public void setOnGcmNotiSubscriptionStateListener(AbstractGcmRemoteConnection.IConnectionResponseListener notiStateListener) {
		m_ShSClient.setOnGcmNotiSubscriptionStateListener(notiStateListener);
	}

	/**
	 * Function to send the delivery report for a GCM Notification
	 * 
	 * @param messageID  Message id of the delivered notification
	 * @param deviceUId Device name for which the report is sent
	 * @param deviceType  Device type of GCM Notification
	 * @param pushType  Push type of GCM Notification
	 * @param errorCode  Error code for the device if occurred
	 * @param errorDesc  Error description for the device 
	 */
	public void startGcmNotiDeliverReport(String messageID ,String deviceUId  ,GcmEnum.GcmDeviceType deviceType ,GcmEnum.PushType pushType  ,String errorCode  ,String errorDesc  ) {
		// errorCode and errorDesc are forwarded as given, including null.
		m_ShSClient.setGcmNotiDeliverReport(messageID ,deviceUId  ,deviceType  , pushType  ,errorCode,errorDesc);

	}	

	/**
	 * Set Listeners for Receiving Response of the GCM Notification Delivery 
	 * state
	 *
	 * @param deliverReportListener Response Listener 
	 */
	public void setOnGcmNotiDeliverReportListener(AbstractGcmRemoteConnection.IConnectionResponseListener deliverReportListener) {
		m_ShSClient.setOnGcmNotiDeliverReportListener(deliverReportListener);
	}
	/* Method to send Logs to Server */

	/**
	 * Function to send Logs to server
	 *
	 * update device Listener 
	 */
	public void sendLogs(String locLogs,
			WebRemoteUpdateDeviceInfo.IUpdateDeviceListener mLogs) {
		// Log upload reuses the update-device listener type for its response.
		m_ShSClient.sendLogs(locLogs,mLogs);
	}

}
