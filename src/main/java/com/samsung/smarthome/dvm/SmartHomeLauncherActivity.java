/*
 * Starts a remote-control session for one device and hands off to the device list screen once the
 * device's data has arrived. onCreate reads session data from the launching intent and publishes
 * it to shared static holders. If the remote-access layer is already logged in, it requests device
 * information at once; otherwise it first starts SecCore through a static handler and requests the
 * information when that start completes. Replies arrive through the SHP response callback, are
 * parsed, and lead either to the list screen or to a disconnect popup. A Handler enforces a
 * 40-second timeout armed in onResume, and SecCore retries happen only while that timeout message
 * is still pending.
 */
package com.samsung.smarthome.dvm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.solvalor.seclib.PeerInfo;
import com.samsung.appliance.com.devinterface.Defines;
import com.samsung.appliance.com.devinterface.ShpControllerSingleTone;
import com.samsung.common.debug.DebugLog;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.network.SsdpSender;
import com.samsung.smarthome.dvm.activity.DVMListActivity;
import com.samsung.smarthome.dvm.common.DVMDefines;
import com.samsung.smarthome.dvm.common.DVMIDs;
import com.samsung.smarthome.dvm.shp.SubscriptionRegisterer;
import com.samsung.smarthome.dvm.shp.controller.DVMShpController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.util.SheService;
import com.samsung.smarthome.dvm.views.HeatRangeAlert;
import com.sec.smarthome.framework.common.SgwConfig;
import com.sec.smarthome.framework.common.network.NetworkConnInfo;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.ra.IScsManager;
import com.sec.smarthome.framework.ra.NetworkTraversal;
import com.sec.smarthome.framework.ra.RemoteAccessConstants;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.TokenDecryptor;

/**
 * Registered in onCreate as the static iScsUserCallbackHandler, so peer-status and presence
 * notifications reach the current instance.
 */
public class SmartHomeLauncherActivity extends BaseActivity implements
        View.OnClickListener, IScsManager.IScsUserCallbackHandler {

    private static final String TAG = SmartHomeLauncherActivity.class.getSimpleName();

    /**
     * These are message codes for mHandler, not delays; the actual delays (500 or 2000 ms, or
     * TIMEOUT_SEC) are passed with each sendEmptyMessageDelayed call.
     */
    private static final int TIMEOUT_FINISH = 100;
    private static final int DELAY_FINISH = 300;
    /**
     * Id passed to secCoreStart and cancelSecCoreStart; the literal 0 used in onPause,
     * startInitialize and onDestroy has the same value.
     */
    private static final int SEC_CORE_START = 0;

    /**
     * Client credentials and instance id, passed unchanged as arguments to secCoreStart in
     * startInitialize.
     */
    private String strAppID = DVMDefines.CLIENT_ID;
    private String tokenSecret = DVMDefines.CLIENT_SECRET;
    private String strInstanceId = "0000000000043B64CE18";

    private String guid;
    private String strPeerID;
    private String stremail;

    /**
     * Fixed start parameters, also passed unchanged to secCoreStart.
     */
    private int fwkTarget = 1;
    private int serverType = 0;
    private int networkType = 0;
    private int authType = 2;

    /**
     * Filled from intent extras by setInformation before any SecCore start or device request uses
     * them.
     */
    private String groupId;
    private String remoteDevicePeerId;
    private String remoteDeviceDuid;

    private String token;
    private String strCC;
    private String deviceToken;

    /**
     * True from onResume to onPause; popups, delayed error messages and retries are all gated on
     * it.
     */
    private boolean mIsForeGround = false;
    /**
     * Set when the disconnect popup is shown; while it is true, startControlActivity will not open
     * the list screen.
     */
    private boolean mIsDisconnectPopup = false;
    /**
     * Checked by startControlActivity, so the list screen opens only while this activity is
     * resumed.
     */
    private boolean isResume = false;

    // Basic AlertDialog
    private PopupBasicBuilder mAlertDialogBuilder = null;
    private Context mContext;
    /**
     * Static so the static initialize method can replace it; each instance compares the handler's
     * activity to itself before cancelling or clearing it.
     */
    private static SecCoreStartHandler mSecCoreStartHandler;
    /**
     * 40 * 1000 = 40000 ms, so SecCore start and device retries get 40 seconds after each resume.
     */
    private static final int TIMEOUT_SEC = 40 * 1000;
    static public IScsManager.IScsUserCallbackHandler iScsUserCallbackHandler;

    /**
     * Runs DELAY_FINISH; it shows the error popup only when in the foreground, so a message that
     * fires while paused is dropped.
     */
    private void delayFinish() {
        if (mIsForeGround) {
            DebugLog
                    .debugMessage(TAG, "mHandler :: case DELAY_FINISH:2");
            disconnectpopup(getResources().getString(R.string.DVMMOB_connect_error));
        }
    }

    /**
     * Cancels the pending SecCore start and shows the connect error popup
     * when in foreground.
     */
    private void timeOutFinish() {
        // The identity check stops a timeout in one launcher instance from cancelling a SecCore
        // start that a newer instance has begun.
        if (mSecCoreStartHandler != null
                && mSecCoreStartHandler.mActivity.get() == this) {
            mSecCoreStartHandler.cancelSecCoreStart(SEC_CORE_START);
        }
        if (mIsForeGround) {
            DebugLog.debugMessage(TAG, "mHandler :: case TIMEOUT_FINISH:2");
            disconnectpopup(getResources().getString(R.string.DVMMOB_connect_error));
        }
    }

    /**
     * Handles connection timeout and delayed finish messages.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMEOUT_FINISH:
                    DebugLog.debugMessage(TAG,
                            "mHandler :: case TIMEOUT_FINISH:1");
                    timeOutFinish();
                    break;
                case DELAY_FINISH:
                    DebugLog
                            .debugMessage(TAG, "mHandler :: case DELAY_FINISH:1");
                    delayFinish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "AppStartCreate :: APP start");
        // Overwritten in setInformation with the remote device duid.
        DbDefines.dbName = "energy";
        DVMDataManager.getInstance().resetData();
        setContentView(R.layout.common_activity_launcher);
        Button cancel = (Button) findViewById(R.id.launcher_button_cancel);
        cancel.setOnClickListener(this);
        mContext = this;
        iScsUserCallbackHandler = this;
        SheService.startHomeGatewayService(mContext);
        initialize(mContext);
        setInformation(getIntent());
        SubscriptionRegisterer.getInstance().init(getApplication());

        Defines.isAppInBackground = false;
        Defines.onPauseFlag = true;
        Defines.onResumeFlag = false;
        /**
         * take a singletone instance
         */
        ShpControllerSingleTone.setContext(mContext);
        ShpControllerSingleTone.getInstance().setonShpRespCallBack(
                new InnerOnShpRespCallBack());
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        // Writes the default heat range only when no value is stored yet, so a user's saved choice
        // is kept; commit writes synchronously.
        if (preference.getString("heatvalue", null) == null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("heatvalue",
                    HeatRangeAlert.HeatRangeEnum.HEAT_RANGE_1.getRange());
            editor.commit();
        }
    }

    @Override
    public void onResume() {
        DebugLog.debugMessage(TAG, ">>>onResume");
        isResume = true;
        mIsForeGround = true;

        if (mHandler.hasMessages(TIMEOUT_FINISH)) {
            mHandler.removeMessages(TIMEOUT_FINISH);
        }
        mHandler.sendEmptyMessageDelayed(TIMEOUT_FINISH, TIMEOUT_SEC);
        super.onResume();
    }

    @Override
    public void onPause() {
        DebugLog.debugMessage(TAG, ">>>onPause");
        isResume = false;
        super.onPause();
        mIsForeGround = false;

        if (mSecCoreStartHandler != null) {
            mSecCoreStartHandler.cancelSecCoreStart(0);
        }

        DebugLog.debugMessage(TAG, "!isFinishing() : " + !isFinishing());
        if (!isFinishing()) {
            if (mHandler.hasMessages(TIMEOUT_FINISH)) {
                mHandler.removeMessages(TIMEOUT_FINISH);
            }
            mHandler.sendEmptyMessageDelayed(DELAY_FINISH, 500);
        }
    }

    @Override
    public void onClick(View v) {
        fireSHScreenLockException();
        stopSubscription();
        finish();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sec.smarthome.framework.ra.IScsManager.IScsUserCallbackHandler#onGroupPeerStatusChanged
     * (com.solvalor.seclib.PeerInfo)
     */
    @Override
    public void onGroupPeerStatusChanged(PeerInfo mPeerInfo) {
        DebugLog.debugMessage(TAG, "onGroupPeerStatusChanged");
        String peerId = mPeerInfo.getPeer_id();
        short status = mPeerInfo.getPeer_status();
        boolean finish = false;

        // Read from the intent rather than the field; both come from the same extra because
        // onCreate passes getIntent() to setInformation.
        String gwPeerId = (getIntent().getExtras()
                .getString("remoteDevicePeerId"));
        if (gwPeerId != null && gwPeerId.equals(peerId)) {
            if (status == 1) {
                DebugLog.debugMessage(TAG, "online");
            } else if (status == 0) {
                DebugLog.debugMessage(TAG, "offline");
                finish = true;
            }
        }
        DebugLog.debugMessage(TAG, "finish : " + finish);
        if (finish && mIsForeGround) {
            DebugLog
                    .debugMessage(TAG,
                            "onGroupPeerStatusChanged :: if(finish && mIsForeGround)");
            mHandler.removeMessages(TIMEOUT_FINISH);
            // Removing the timeout also stops further SecCore retries, since those retries require
            // TIMEOUT_FINISH to be pending.
            mHandler.sendEmptyMessageDelayed(DELAY_FINISH, 2000);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sec.smarthome.framework.ra.IScsManager.IScsUserCallbackHandler#presConnNotify
     * ()
     */
    @Override
    public void presConnNotify() {
        DebugLog.debugMessage(TAG, "presConnNotify");

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sec.smarthome.framework.ra.IScsManager.IScsUserCallbackHandler#presDisconnNotify
     * (int)
     */
    @Override
    public int presDisconnNotify(int pamCobType) {
        // Any presence disconnect while in the foreground cancels the timeout and shows the error
        // popup 2000 ms later; the method always returns 0.
        if (mIsForeGround) {
            DebugLog
                    .debugMessage(TAG, "presDisconnNotify :: if(mIsForeGround)");
            mHandler.removeMessages(TIMEOUT_FINISH);
            mHandler.sendEmptyMessageDelayed(DELAY_FINISH, 2000);
        }
        return 0;
    }

    /**
     * Copies the session extras into fields and shared holders, then picks the start path. The
     * lock settings and peer ids must be published before any controller reads them through
     * Defines or DVMIDs.
     */
    private void setInformation(Intent paramIntent) {
        DebugLog.debugMessage(TAG, "setInformation");
        this.token = paramIntent.getExtras().getString("token");
        this.guid = paramIntent.getExtras().getString("userId");
        this.stremail = paramIntent.getExtras().getString("userEmail_pk");
        this.remoteDevicePeerId = paramIntent.getExtras().getString(
                "remoteDevicePeerId");
        this.remoteDeviceDuid = paramIntent.getExtras().getString(
                "remoteDeviceDuid");
        this.groupId = paramIntent.getExtras().getString("groupId");
        this.strCC = paramIntent.getExtras().getString("countryCode");
        this.strPeerID = paramIntent.getExtras().getString("mobilePeerId");
        // Read from getIntent(); onCreate passes that same intent, so both sources agree.
        deviceToken = getIntent().getExtras().getString("deviceToken");

        /**
         * Country code and lock settings passed in the launching intent.
         */
        String stringCountryCode = getIntent().getExtras().getString(
                "stringCountryCode");
        boolean isLockScreenOn = getIntent().getExtras().getBoolean(
                "isLockScreenModeOn");
        String lockScreenPassword = getIntent().getExtras().getString(
                "lockScreenPassword");
        boolean isHomeViewLockOn = getIntent().getExtras().getBoolean(
                "isHomeViewLock");
        String homeviewLockPassword = getIntent().getExtras().getString(
                "homeViewLockPassword");

        Defines.lockScreenPassword = lockScreenPassword;
        Defines.isLockScreenOn = isLockScreenOn;
        DVMIDs.setMobilePeerId(strPeerID);
        DVMIDs.setPeerId(remoteDevicePeerId);
        DVMIDs.setMobileUuid(remoteDeviceDuid);

        Defines.homeviewLockPassword = homeviewLockPassword;
        Defines.isHomeViewLockOn = isHomeViewLockOn;
        // The country location is overwritten only when the extra is present, so an absent extra
        // keeps the previous value.
        if (stringCountryCode != null) {
            Defines.COUNTRY_LOCATION = stringCountryCode;
        }
        // The database name becomes the device duid, replacing the "energy" value set in onCreate.
        DbDefines.dbName = remoteDeviceDuid;
        NetworkTraversal networkobj = NetworkTraversal.getInstance();
        // When already logged in, device information is requested straight away; otherwise
        // startInitialize runs and its completion callback calls deviceStatus.
        if (networkobj.getIsLoggedIn()) {
            DebugLog
                    .debugMessage(TAG,
                            "AppStartCreate(setInformation) :: SCS is already initialized");
            deviceStatus();
        } else {
            DebugLog
                    .debugMessage(TAG,
                            "AppStartCreate(setInformation) :: SCS is Not initialized. Start initialize");
            startInitialize();
        }
    }

    /**
     * Sets the gateway remote-access details and the authorization header, then asks the DVM
     * controller for device information. The reply comes back through
     * InnerOnShpRespCallBack.onShpResp.
     */
    private void deviceStatus() {
        DebugLog.debugMessage(TAG,
                "AppStartCreate(deviceStatus) :: start");
        String token1 = TokenDecryptor.decrypt(deviceToken);
        DebugLog.debugMessage(TAG, "deviceToken : token received ;");
        DebugLog.debugMessage(TAG,
                "deviceToken : decryptedToken ready");

        try {
            SgwConfig.setGwRADetails(remoteDevicePeerId, groupId);
            // With an empty device token the Bearer header is not set, but the information request
            // is still sent.
            if (!deviceToken.equals("")) {
                NetworkConnInfo
                        .setAUTHORIZATION_VALUE("Bearer " + token1);
            } else {
                DebugLog.debugMessage(TAG, "Token is not valid");
            }
            /**
             * take a singletone instance
             */
            ShpControllerSingleTone.getDevice();
            /**
             * request information... e.g., status, configuration...
             */
            DVMShpController shpController = DVMShpController
                    .getInstance(mContext);

            shpController.requestInformation();
        } catch (Exception e) {
            DebugLog.debugMessage(TAG,
                    "deviceStatus :: Exception===" + e.toString());
            if (mIsForeGround) {
                DebugLog
                        .debugMessage(TAG,
                                "deviceStatus :: if(mIsForeGround)");
                mHandler.removeMessages(TIMEOUT_FINISH);
                mHandler.sendEmptyMessageDelayed(DELAY_FINISH, 2000);
            }
            DebugLog.debugMessage(TAG, "showDisconnectDialog :: check2" + e);
        }
    }

    /**
     * Registered on the SHP singleton in onCreate; its replies drive the hand-off to the list
     * screen.
     */
    class InnerOnShpRespCallBack implements
            ShpControllerSingleTone.OnShpRespCallBack {
        /**
         * Replies are ignored while not in the foreground. A non-null reply is parsed only if its
         * uuid matches, case-insensitively, the duid stored through DVMIDs.setMobileUuid; replies
         * for other devices are ignored.
         */
        public void onShpResp(DevicesJs devicesJs) {
            DebugLog
                    .debugMessage(TAG,
                            "onCreate :: getDevice ShpControllerRCSingleTone onShpResp()");

            DebugLog.debugMessage(TAG, "mIsForeGround : " + mIsForeGround);

            if (mIsForeGround) {
                DebugLog.debugMessage(TAG,
                        "devicesjs != null ? " + (devicesJs != null));

                String uuid = "";
                if (devicesJs != null) {
                    uuid = DVMDataManager.getInstance().getUUIDFromDeviceJS(
                            devicesJs);
                    if (uuid != null
                            && uuid.equalsIgnoreCase(DVMIDs.getMobileUuid())) {
                        DVMDataManager.getInstance().parseDVMData(mContext,
                                devicesJs);
                        checkAndLaunchController();
                    }
                } else {
                    DebugLog
                            .debugMessage(TAG,
                                    "onCreate :: mShpControllerSingleTone.setonShpRespCallBack");
                    // A null reply restarts SecCore only while the 40-second timeout is still
                    // pending, so retries end when it fires or is removed.
                    if (mHandler.hasMessages(TIMEOUT_FINISH)) {
                        startInitialize();
                    }
                }
            }
        }

        /**
         * 
         * Checks if devices are present or not
         */
        private void checkAndLaunchController() {
            /**
             * Checks the number of indoor units.
             */
            List indoorList = DVMDataManager
                    .getInstance().getIndoorList();
            // The indoor list is the one filled by the parseDVMData call just before, so its size
            // decides between the error popup and the list screen.
            DebugLog.debugMessage(TAG, "indoorUnit is " + indoorList.size());
            /**
             * Get Alarm status.
             */
            String alamCode = DVMDataManager.getInstance()
                    .getSmartHomeDVMWifikitData().getWifiKitAlarmCode();
            DebugLog.debugMessage(TAG, "wifikit alarm code : " + alamCode);
            // A "NoTimeZone" alarm triggers a time zone update whose reply is only logged, with a
            // status from 200 to 299 counted as success; the launch below goes ahead without
            // waiting for it.
            if (alamCode != null
                    && alamCode.equalsIgnoreCase("NoTimeZone")) {
                DVMShpController shpController = DVMShpController
                        .getInstance(mContext);
                shpController.setTimeZoneOffSet(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        SHPResponse shpResponse = (SHPResponse) msg.obj;
                        if (shpResponse.statusCode >= 200
                                && shpResponse.statusCode < 300) {
                            DebugLog.debugMessage(TAG, ("succes"));
                        } else {
                            DebugLog.debugMessage(TAG, ("fail"));
                        }
                    }
                });
            }

            // Zero indoor units shows the no-indoor-unit popup, which also sets its notification
            // title; one or more updates the indoor data and opens the list screen.
            if (indoorList.size() == 0) {
                /**
                 * No indoor unit case
                 */
                DebugLog
                        .debugMessage(TAG, "NoIndoorUnitpopup:");
                disconnectpopup(getResources().getString(
                        R.string.DVMMOB_no_indoorunit));
                DebugLog
                        .debugMessage(TAG, "deviceList is empty");
            } else {
                updateIndoors();
                startControlActivity();
            }
        }
    }

    /**
     * Builds and shows the popup only when none exists, so while one is showing, later calls are
     * ignored and the first message stays.
     */
    public void disconnectpopup(String msg) {
        Log.d(TAG, "SmartHomeLauncherActivity : showDisconnectDialog");
        if (mAlertDialogBuilder == null) {
            // The builder starts with the connect-error text, and setMessage then replaces it with
            // the caller's message.
            mAlertDialogBuilder = new PopupBasicBuilder(mContext,
                    PopupBasicBuilder.ePopupButtonStyle.single,
                    R.string.DVMMOB_disconnect_title,
                    R.string.DVMMOB_connect_error, R.string.CONMOB_ok);
            mAlertDialogBuilder.setCancelable(false);
            mAlertDialogBuilder.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    DebugLog.debugMessage(TAG,
                            "Disconnectpopup:onClick");
                    fireSHScreenLockException();
                    stopSubscription();
                    DebugLog.debugMessage(TAG,
                            "Disconnectpopup:mAlertDialogBuilder is null : "
                                    + mAlertDialogBuilder);
                    // The null check guards against a second tap after the builder has been
                    // cleared; clearing it afterwards lets a new popup be built later.
                    if (mAlertDialogBuilder != null) {
                        mAlertDialogBuilder.dismiss();
                        finish();
                        mAlertDialogBuilder = null;
                    }
                }
            });
            mAlertDialogBuilder.setMessage(msg);

            // Only the no-indoor-unit message changes the title; other messages keep the
            // disconnect title.
            if (msg.equals(getString(R.string.DVMMOB_no_indoorunit))) {
                mAlertDialogBuilder
                        .setTitle(com.samsung.smarthome.dvm.R.string.DVMMOB_notification);
            }
            DebugLog.debugMessage(TAG,
                    "Disconnectpopup:setMessage " + msg);
            mAlertDialogBuilder.show();
            // Stops startControlActivity from opening the list screen behind the popup.
            mIsDisconnectPopup = true;

            DebugLog
                    .debugMessage(TAG,
                            "mHandler.hasMessages(TIMEOUT_FINISH) : "
                                    + mHandler.hasMessages(TIMEOUT_FINISH));
            // Removing the timeout also ends any remaining SecCore retries.
            if (mHandler.hasMessages(TIMEOUT_FINISH)) {
                mHandler.removeMessages(TIMEOUT_FINISH);
            }
            DebugLog.debugMessage(TAG, "Disconnectpopup");
        }
    }

    /**
     * The subscription starts before the checks, so it runs even when the launch is skipped. The
     * list screen opens only when resumed and no disconnect popup has been shown.
     */
    public void startControlActivity() {
        SubscriptionRegisterer.getInstance().startSubscription();
        DebugLog.debugMessage(TAG,
                "mIsForeGround : " + mIsForeGround + ", !isFinishing() : "
                        + !isFinishing());
        if ((mIsForeGround) || !isFinishing()) {
            Intent intent = new Intent(SmartHomeLauncherActivity.this,
                    DVMListActivity.class);
            // The new intent takes every extra from the launching intent, plus the device duid
            // under "uuid".
            intent.replaceExtras(getIntent());
            intent.putExtra("uuid", remoteDeviceDuid);

            DebugLog.debugMessage(TAG,
                    "isResume : " + isResume + ", !mIsDisconnectPopup : "
                            + !mIsDisconnectPopup);
            if (isResume && !mIsDisconnectPopup) {
                startActivity(intent);
                DebugLog
                        .debugMessage(TAG,
                                "mHandler.hasMessages(TIMEOUT_FINISH) : "
                                        + mHandler.hasMessages(TIMEOUT_FINISH));
                // Cancels the timeout so it cannot show an error popup for a session that has
                // already been handed off.
                if (mHandler.hasMessages(TIMEOUT_FINISH)) {
                    mHandler.removeMessages(TIMEOUT_FINISH);
                }
                finish();
                // Passing 0 for both animations switches off the transition between this activity
                // and the list screen.
                this.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Handler used when SecCore start/re-try
     */
    private static class SecCoreStartHandler extends SecCoreAsyncHandler {
        /**
         * A weak reference, so the static handler does not keep a destroyed activity alive;
         * callbacks are dropped once it is collected.
         */
        private WeakReference<SmartHomeLauncherActivity> mActivity;

        /**
         * The context must be a SmartHomeLauncherActivity, or the cast throws ClassCastException.
         */
        public SecCoreStartHandler(Context context) {
            super();
            mActivity = new WeakReference<SmartHomeLauncherActivity>(
                    (SmartHomeLauncherActivity) context);
        }

        @Override
        public void onSecCoreStartComplete(int nSocketId, int returnCode) {
            SmartHomeLauncherActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (!activity.isFinishing()) {
                try {
                    switch (returnCode) {
                        case -98:
                        case 0:
                        case 1:
                            RemoteAccessConstants.isRA = true;
                            activity.deviceStatus();
                            DebugLog
                                    .debugMessage(TAG,
                                            "nSCSLogin ReturnError :: "
                                                    + returnCode);
                            break;
                        default:
                            DebugLog
                                    .debugMessage(TAG, "nSCSLogin retry"
                                            + returnCode);
                            if (activity.mIsForeGround
                                    && activity.mHandler
                                            .hasMessages(TIMEOUT_FINISH)) {
                                activity.startInitialize();
                            }

                            break;
                    }
                } catch (Exception e) {
                    DebugLog.debugMessage(TAG,
                            "nSCSLogin retry exception :: " + returnCode
                                    + " exception " + e);
                    if (activity.mIsForeGround
                            && activity.mHandler
                                    .hasMessages(TIMEOUT_FINISH)) {
                        activity.startInitialize();
                    }
                }
            }
        }
    }

    /**
     * Static, so it replaces the shared handler with one bound to the given context; any handler
     * made by an earlier instance is dropped here.
     */
    public static void initialize(Context context) {
        mSecCoreStartHandler = new SecCoreStartHandler(context);
        SsdpSender.send(context);
        DebugLog.debugMessage(TAG,
                "AppStartCreate :: outdoor service start");

    }

    /**
     * Cancels any pending start first, so repeated retries never run two starts at once. It does
     * nothing after onDestroy has cleared the handler.
     */
    public void startInitialize() {
        DebugLog.debugMessage(TAG, "startInitialize");
        if (mSecCoreStartHandler != null) {
            mSecCoreStartHandler.cancelSecCoreStart(0);
            mSecCoreStartHandler.secCoreStart(SEC_CORE_START, groupId, guid,
                    strPeerID, 5058, token, tokenSecret,
                    authType, networkType, strAppID, strInstanceId,
                    stremail, strCC, fwkTarget, serverType);
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.debugMessage(TAG, ">>>onDestroy");
        super.onDestroy();

        if (mSecCoreStartHandler != null
                && mSecCoreStartHandler.mActivity.get() == this) {
            mSecCoreStartHandler.cancelSecCoreStart(0);
            mSecCoreStartHandler = null;
        }
    }

    @Override
    public void onBackPressed() {
        fireSHScreenLockException();
        stopSubscription();
        finish();
    }


}
