/*
 * Shows the outdoor unit's current electric power reading in one text view, under a title bar
 * whose back button closes the screen. The value is read from the shared DVMDataManager singleton
 * on each resume, and again when a device fetch succeeds or an update is pushed. While in the
 * foreground, the activity registers itself as the NetworkTraversal callback target and the
 * UiUpdateListener, and sets that listener to null in onPause.
 */
package com.samsung.smarthome.dvm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.titlebar.device.DeviceActionBarBackTitlePowerIcon2;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.GetDeviceStatusSender;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.sec.smarthome.framework.ra.NetworkTraversal;

/**
 * This file is PowerUsage Activity class.
 */
public class DVMPowerUsageActivity extends BaseActivity implements GetDeviceStatusSender {

    private static final String TAG = DVMPowerUsageActivity.class.getSimpleName();
    private TextView mPowerValue;
    private DeviceActionBarBackTitlePowerIcon2 mTitleBar;

    /**
     * Init the header layout.
     */
    private void initHeader() {
        mTitleBar.setHeaderBackground(R.drawable.bg_action_setting);
        mTitleBar.setWhiteBackButton();
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleText(R.string.DVMMOB_current_electric_power);
        mTitleBar.hidePowerButton();
        mTitleBar.hideMenuButton();
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
    * Utility to update the UI.
    */
    private void updateUI() {
        DebugLog.debugMessage(TAG, "updateUI called");
        float energyConsumption = DVMDataManager.getInstance().getSmartHomeDVMOutDoorUnitData()
                .getOutdoorUnitEnergyConsumption();
        // A negative value means there is no reading, so a placeholder is shown. For example, -1
        // shows " -- ", 0 shows "0.0" and 12.5 shows "12.5", using Java's float-to-string
        // conversion.
        if (energyConsumption < 0) {
            mPowerValue.setText(" -- ");
        } else {
            mPowerValue.setText("" + energyConsumption);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.energy_consumption);

        DebugLog.debugMessage(TAG,"onCreate of Powerusage Activity");
        // These lookups must follow setContentView, and initHeader needs mTitleBar to be set
        // first.
        mTitleBar = (DeviceActionBarBackTitlePowerIcon2)findViewById(R.id.title_bar);
        mPowerValue = (TextView)findViewById(R.id.power_value);
        initHeader();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here keeps pushed updates from calling updateUI while the screen is not in
        // the foreground.
        UiUpdateListener.setNotificationUpdateListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkTraversal.getInstance().setScsManagerContext(DVMPowerUsageActivity.this);
        NetworkTraversal.getInstance().setScsUserCallbackHandler(this);
        // Refreshing before registering shows the stored value at once, without waiting for the
        // next callback.
        updateUI();
        UiUpdateListener.setNotificationUpdateListener(DVMPowerUsageActivity.this);
    }

    @Override
    public void onGetDeviceSucess() {
        updateUI();
    }

    /**
     * Errors are ignored, so the last value shown stays on screen.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onUpdate(SmartHomeDVMData dvmData) {
        // The dvmData argument is not used, and updateUI reads the value again from
        // DVMDataManager.
        DebugLog.debugMessage(TAG, "onUpdate called");
        updateUI();
    }
}
