/*
 * Screen for one ERV unit named by the id extra. onCreate loads its SmartHomeDVMData from
 * DVMDataManager, binds views and listeners, and updateUI draws ventilation power, ERV mode and,
 * for non-plain units, the air conditioner switch and operation mode. User actions send commands
 * through DVMShpController and show a progress dialog. Fresh state comes from the status request
 * made in onResume (handler), from onGetDeviceSucess and from notifications (onUpdate), and each
 * of these calls updateUI. The handler and onUpdate close the dialog. The screen finishes on a
 * network error or remote lock.
 */
package com.samsung.smarthome.dvm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.titlebar.device.DeviceActionBarBackTitlePowerIcon2;
import com.samsung.component.Switch;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.GetDeviceStatusSender;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.shp.controller.DVMShpController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;
import com.samsung.smarthome.dvm.shp.dataset.DVMResourceProvider;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.samsung.smarthome.dvm.views.dropdown.DropDownMenu;
import com.samsung.smarthome.dvm.views.dropdown.DropType;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller of an ERV (ventilation) unit: ventilation power and ERV mode. An ERV_PLUS unit also
 * has an air conditioner, whose power and operation mode are shown below. Started from the indoor
 * list with the extras wifiuuid, uuid and id.
 */
public class DVMERVControllerActivity extends BaseActivity implements GetDeviceStatusSender {

    private static final String TAG = DVMERVControllerActivity.class.getSimpleName();

    /**
     * Indoor type value of a plain ERV; any other type shows the secondary air conditioner
     * section.
     */
    private static final String ERV = "ERV";

    private DeviceActionBarBackTitlePowerIcon2 mTitleBar;

    private RelativeLayout ervMode, opMode;

    private ImageView ervModeIcon, opModeIcon;

    private TextView ervModeName, opModeName;

    private Switch airConditionerSwitch;

    private DropDownMenu ervDropDown, opDropDown;

    /**
     * Supported ERV modes in the order updateUI received them; the drop-down position the user
     * picks indexes this list, so it is replaced together with the drop-down items.
     */
    private List<DVMEnums.DVMERVModeEnum> mErvModeList = new ArrayList<DVMEnums.DVMERVModeEnum>();

    /**
     * Same role for the air conditioner operation modes; filled only for non-plain units.
     */
    private List<DVMEnums.DVMModeEnum> mModeList = new ArrayList<DVMEnums.DVMModeEnum>();

    private String id;

    private String wifiuuid;

    private String uuid;

    private DVMERVControllerActivity mContext;

    private SmartHomeDVMData data;

    /**
     * Set once in init from the indoor type. It decides the secondary layout's visibility, whether
     * updateUI draws the air conditioner part, and the last argument of the title bar power
     * command.
     */
    private boolean isPlain;

    /**
     * onCreate treats a null result as an unknown id and finishes.
     */
    private SmartHomeDVMData getSmartHomeDataWithId(final String id) {
        return DVMDataManager.getInstance().getSmartHomeDvmDataFromId(id);
    }

    /**
     * Method to initialize forms components
     */
    private void init() {
        mTitleBar = (DeviceActionBarBackTitlePowerIcon2) findViewById(R.id.title_bar);
        ervMode = (RelativeLayout) findViewById(R.id.erv_mode);
        ervModeIcon = (ImageView) findViewById(R.id.erv_image_icon);
        ervModeName = (TextView) findViewById(R.id.erv_text);
        opMode = (RelativeLayout) findViewById(R.id.erv_op_mode);
        opModeIcon = (ImageView) findViewById(R.id.op_mode_list_icon_dropdown);
        opModeName = (TextView) findViewById(R.id.op_mode_name);
        airConditionerSwitch = (Switch) findViewById(R.id.onOffSwitch);
        // Reads data, so init must run after onCreate has loaded it.
        isPlain = data.getIndoorType().getValue().equals(ERV);
        findViewById(R.id.secondary_layout).setVisibility(isPlain ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a top-to-bottom drop-down anchored to rootView. A click on the anchor first closes
     * every open drop-down, then opens this one only if it was closed, so a second click closes
     * it.
     */
    private DropDownMenu initDropDown(final View rootView, DropDownMenu.OnOPtionSelectListener listener) {
        final DropDownMenu dropDown = new DropDownMenu(mContext);
        dropDown.setOpenType(DropType.TOP_TO_BOTTOM);
        dropDown.setRootView(rootView);
        dropDown.setOptionSelectListener(listener);
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Read before hideDropDown, which would dismiss this same drop-down and lose its
                // state.
                final boolean wasShowing = dropDown.isVisibile();
                hideDropDown(v);
                if (!wasShowing) {
                    dropDown.show();
                }
            }
        });
        return dropDown;
    }

    private void initListener() {
        mTitleBar.setRightButton1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                titleBarPowerButtonClicked();
            }
        });

        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        // The picked position indexes mErvModeList, so that list must match the items last set on
        // this drop-down. Progress shows only when the send call returns true.
        ervDropDown = initDropDown(ervMode, new DropDownMenu.OnOPtionSelectListener() {

            @Override
            public void onOptionSelected(final int index) {
                ervDropDown.dismiss();
                if (DVMShpController.getInstance(mContext).sendERVModeForId(id, mErvModeList.get(index))) {
                    showDVMProgressDialog(0);
                }
            }
        });
        opDropDown = initDropDown(opMode, new DropDownMenu.OnOPtionSelectListener() {

            @Override
            public void onOptionSelected(final int index) {
                opDropDown.dismiss();
                if (DVMShpController.getInstance(mContext).sendIndoorModeForId(id, mModeList.get(index))) {
                    showDVMProgressDialog(0);
                }
            }
        });

        airConditionerSwitch.setOnCheckChangeListener(new Switch.OnSwitchCheckChangeListener() {

            @Override
            public void onCheckedChanged(final Switch switchObj, final boolean checkState) {
                hideDropDown(switchObj);
                // Sends the new air conditioner power together with the ventilation power re-read
                // from the cache, not from the stored snapshot; the last argument is false here,
                // unlike in titleBarPowerButtonClicked.
                DVMShpController.getInstance(mContext).sendPowerForIdForERV(id, checkState ? OnType.On : OnType.Off,
                        getSmartHomeDataWithId(id).getVentilationPower(), false);
                showDVMProgressDialog(0);
            }
        });
    }

    /**
     * The title bar power is the ventilation power. Switching it off also switches the air
     * conditioner of an ERV_PLUS off; a plain ERV always gets its main power off.
     */
    private void titleBarPowerButtonClicked() {
        final boolean isPowerOn = mTitleBar.getRightBtn1Selected();
        // The button flips locally before the command goes out, so it shows the requested state
        // until updateUI redraws it from device data.
        mTitleBar.setRightBtn1Selected(!isPowerOn);
        hideDropDown(mTitleBar);

        final OnType ventilationPower = isPowerOn ? OnType.Off : OnType.On;
        // Traces: button on sends ventilation Off with true. Button off on an ERV_PLUS sends On
        // with false. Button off on a plain ERV sends On with true. Main power is passed as
        // currently cached.
        DVMShpController.getInstance(mContext).sendPowerForIdForERV(id, getSmartHomeDataWithId(id).getPower(),
                ventilationPower, isPlain || ventilationPower == OnType.Off);
        showDVMProgressDialog(0);
    }

    private void updateUI(final SmartHomeDVMData smartHomeDvmData) {
        final boolean isVentilationOn = smartHomeDvmData.getVentilationPower() == OnType.On;
        final boolean isAirConditionerOn = smartHomeDvmData.getPower() == OnType.On;

        mTitleBar.setRightButton1Icon(DVMResourceProvider.getInstance(mContext)
                .getPowerButtonForType(smartHomeDvmData.getVentilationPower()));
        mTitleBar.setRightBtn1Selected(isVentilationOn);
        mTitleBar.setTitleText(smartHomeDvmData.getDvmName());
        mTitleBar.setNetworkError(true);
        // Any open drop-down is dismissed before its items are replaced below.
        hideDropDown(mTitleBar);

        mErvModeList = smartHomeDvmData.getSupportedModeListERV();
        final DVMEnums.DVMERVModeEnum ervModeEnum = smartHomeDvmData.getDvmErvEnum();
        ervDropDown.setData(DVMResourceProvider.getInstance(mContext).getErvModeItems(mErvModeList),
                mErvModeList.indexOf(ervModeEnum));
        // Without a current mode, the name and icon keep whatever they showed before.
        if (ervModeEnum != null) {
            ervModeName.setText(DVMUtil.getStringForERVMode(mContext, ervModeEnum));
            ervModeIcon.setImageDrawable(DVMResourceProvider.getInstance(mContext)
                    .getDVMERVModeSelectedForDropDown(ervModeEnum));
        }
        // The ERV mode row is made active only while ventilation is on.
        if (isVentilationOn) {
            DVMUtil.makeActive(ervMode);
        } else {
            DVMUtil.makeDeActive(ervMode);
        }

        // Plain units hide this section, so it is left untouched.
        if (!isPlain) {
            airConditionerSwitch.setCheckedNoFire(isAirConditionerOn);
            mModeList = smartHomeDvmData.getSupportedModeList();
            final DVMEnums.DVMModeEnum modeEnum = smartHomeDvmData.getDVMModeEnum();
            opDropDown.setData(DVMResourceProvider.getInstance(mContext).getOPDropItems(mModeList),
                    mModeList.indexOf(modeEnum));
            if (modeEnum != null) {
                opModeName.setText(DVMUtil.getStringForDVMMODe(mContext, modeEnum));
                opModeIcon.setImageDrawable(DVMResourceProvider.getInstance(mContext)
                        .getDVMModeSelectedForDropDown(modeEnum));
            }
            if (isAirConditionerOn) {
                DVMUtil.makeActive(opMode);
            } else {
                DVMUtil.makeDeActive(opMode);
            }
        }

        // Checked after drawing; the activity closes on network error or remote lock.
        if (smartHomeDvmData.getDVMError() == DVMEnums.DVMError.NETWORK_ERROR ||
                smartHomeDvmData.getDVMError() == DVMEnums.DVMError.REMOTE_LOCK) {
            this.finish();
        }
    }

    /**
     * Method to hide the visible drop downs
     *
     * @param mView clicked view
     */
    public void hideDropDown(final View mView) {
        // Null entries are skipped, so this can be called before initListener has created both
        // drop-downs.
        for (DropDownMenu dropDown : new DropDownMenu[] {ervDropDown, opDropDown}) {
            if (dropDown != null && dropDown.isVisibile()) {
                dropDown.dismiss();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.erv_control_screen);
        mContext = this;
        // Missing extras or a missing id leave data null, which ends the activity below.
        if (getIntent().getExtras() != null) {
            wifiuuid = getIntent().getExtras().getString("wifiuuid");
            uuid = getIntent().getExtras().getString("uuid");
            id = getIntent().getExtras().getString("id");
            if (id != null) {
                data = getSmartHomeDataWithId(id);
            }
        }
        if (data == null) {
            DebugLog.debugMessage(TAG, "Invalid uuid");
            this.finish();
            return;
        }
        // init and initListener must come before updateUI, which uses the views and both
        // drop-downs.
        init();
        initListener();
        mContext.setOnGetDeviceStatusSender(this);
        mTitleBar.hideMenuButton();
        updateUI(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity.
        closeDVMProgressDialog();
    }

    @Override
    public void onError() {
        DebugLog.debugMessage(TAG, "onError call back received");
    }

    @Override
    public void onGetDeviceSucess() {
        // Re-reads the cache instead of reusing the stored snapshot.
        data = getSmartHomeDataWithId(id);
        updateUI(data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Notifications stop while the screen is hidden; onResume registers again.
        UiUpdateListener.setNotificationUpdateListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers for notifications, then asks for fresh state unless a disconnect popup was
        // already shown; the reply arrives in handler.
        if (data != null) {
            UiUpdateListener.setNotificationUpdateListener(this);
            if (!isDisconnectPopupCalled()) {
                getDeviceFromOnResume(handler, data.getId());
            }
        } else {
            DebugLog.debugMessage(TAG, "data is null");
        }
    }

    /**
     * Receives the status request from onResume; msg.obj is cast to SHPResponse.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            final SHPResponse resp = (SHPResponse) msg.obj;
            final int statusCode = resp.statusCode;

            // Codes 200 to 300 count as success. For example, 204 with a body updates the cache
            // and UI, 404 opens the disconnect popup, and anything below 200 is ignored.
            if (statusCode >= 200 && statusCode <= 300) {
                final DeviceJs respBody = (DeviceJs) resp.body;
                if (respBody != null) {
                    // Stores the response in DVMDataManager and redraws from the data it returns.
                    data = DVMDataManager.getInstance().updatDataWithId(respBody.id, respBody);
                    updateUI(data);
                    // The dialog closes only when a body came back; a success without a body
                    // leaves it showing.
                    closeDVMProgressDialog();
                }
            } else if (statusCode > 300) {
                disconnectpopup();
            }
        }

    };

    @Override
    public void onUpdate(final SmartHomeDVMData dataVal) {

        DebugLog.debugMessage(TAG, "onUpdate(SmartHomeData shData)");

        if (dataVal != null) {
            // A notification for another uuid returns here without closing the dialog.
            if (!dataVal.getUuid().equals(uuid)) {
                DebugLog.debugMessage(TAG, "notification UUID is different");
                return;
            }
            // The same uuid with another id redraws nothing, but the dialog still closes below.
            if (dataVal.getId().equals(id)) {
                data = dataVal;
                updateUI(data);
            }
        }

        // Also reached when dataVal is null.
        closeDVMProgressDialog();
    }
}
