/*
 * Shows and controls one device picked by the "id" intent extra: a temperature wheel, indoor and
 * hot-water power toggles, two mode drop-downs, an away toggle, and tank, current and outdoor
 * temperature readouts. onCreate reads the cached SmartHomeDVMData from DVMDataManager and defers
 * wheel inflation and listener setup to a runnable posted 10 ms later; isHandlerExecuted then lets
 * onResume refresh the screen. User actions go out through DVMShpController and raise a progress
 * dialog. Fresh state comes back through the response Handler, onGetDeviceSucess or onUpdate
 * notifications, and each of these paths ends in updateUI, which redraws the whole screen from one
 * data snapshot. Opening one drop-down closes the other, and the power, away and wheel actions
 * close whichever is open.
 */
package com.samsung.smarthome.dvm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.titlebar.device.DeviceActionBarBackTitlePowerIcon2;
import com.samsung.component.AutoScaleTextView;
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
import com.samsung.smarthome.dvm.views.EhsWheelView;
import com.samsung.smarthome.dvm.views.TempTextView;
import com.samsung.smarthome.dvm.views.dropdown.DropDownItem;
import com.samsung.smarthome.dvm.views.dropdown.DropDownMenu;
import com.samsung.smarthome.dvm.views.dropdown.DropType;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

import java.util.ArrayList;
import java.util.List;

public class DVMEHSControllerActivity extends BaseActivity implements GetDeviceStatusSender {

    private static final String TAG = DVMEHSControllerActivity.class.getSimpleName();

    private DeviceActionBarBackTitlePowerIcon2 mTitleBar;

    private EhsWheelView mTempKnob;

    private TempTextView mTempTextView;

    private ImageView indoorPower, dHWPower, opModeImageIcon, dhwImageIcon, ehsAwayMode;

    private RelativeLayout indoorMode, ehsMode, tankTempText, indoorModeParent;

    /**
     * Indoor modes the device supports, refreshed by updateDropDownData. A pick in the indoor
     * drop-down is an index into this list, so the list and the menu items must come from the same
     * snapshot.
     */
    private List<DVMEnums.DVMModeEnum> mModeList;

    /**
     * EHS modes the device supports. The EHS drop-down maps its selected index through this list,
     * so it is filled together with the menu in updateDropDownData.
     */
    private List<DVMEnums.DVMEHSModeEnum> mModeEHSList;

    private DropDownMenu ehsDropDown;

    private DropDownMenu indoorDropDown;

    private TextView tankTemp;

    private ImageView tankUnitType;

    private AutoScaleTextView indoorModeName, dhwModeName;

    /**
     * Device id from the intent extras. Every command sent and every DVMDataManager lookup on this
     * screen is keyed by it.
     */
    private String id;

    private String wifiuuid;

    /**
     * Compared with each incoming notification in onUpdate so that updates for other units are
     * dropped.
     */
    private String uuid;

    private DVMEHSControllerActivity mContext;

    /**
     * Set true in onCreate and cleared by the first call to checkAndUpdateFirstLaunch.
     */
    private boolean isFirstLaunch;

    /**
     * When true, udpateTemperatures still reapplies the wheel position but skips the fallback
     * range used when the minimum and maximum are equal.
     */
    private boolean onlyFromResume;

    private SmartHomeDVMData data;

    /**
     * Raised while onUpdate handles a pushed notification so that udpateTemperatures resets the
     * wheel range and position from the pushed data.
     */
    private boolean isNoti;

    /**
     * Set by minMaxTempsEqual when the wheel is made fully transparent. While it is true,
     * setPowerStatus leaves the wheel alone, so a power change cannot make the wheel visible
     * again.
     */
    private boolean isRemoveTempKnob = false;

    /**
     * Set at the end of the deferred setup runnable. onResume checks it because onResume can run
     * before that runnable, when the wheel, drop-downs and listeners do not exist yet.
     */
    private boolean isHandlerExecuted;

    /**
     * Treats the first call as a fresh launch (onlyFromResume false) and every later call as a
     * resume (onlyFromResume true).
     */
    private void checkAndUpdateFirstLaunch() {
        if (isFirstLaunch) {
            this.onlyFromResume = false;
            isFirstLaunch = false;
        } else {
            this.onlyFromResume = true;
        }
    }

    /**
     * Applies a pick from the EHS drop-down. The label and icon update at once, and a command is
     * sent only if the pick differs from what was shown before.
     */
    private void ehsOptionSelected(final DVMEnums.DVMEHSModeEnum selectedDhwmode,
            final String selectedModeName, final String currentModeName) {

        // A one-item list lets getEHSDropItems supply the label and icon for just the chosen mode.
        final List<DVMEnums.DVMEHSModeEnum> mode = new ArrayList<DVMEnums.DVMEHSModeEnum>();
        mode.add(selectedDhwmode);
        final DropDownItem items = DVMResourceProvider
                .getInstance(mContext).getEHSDropItems(mode).get(0);
        final String name = items.getName();
        final int leftIcon = items.getLeftIcon();
        // The label changes before any device reply arrives. A later updateUI overwrites it with
        // the mode the device actually reports.
        dhwModeName.setText(name);
        dhwImageIcon.setImageResource(leftIcon);
        // currentModeName was read from the label before it was overwritten, so this compares the
        // pick with what the user saw.
        if (selectedModeName.equals(currentModeName)) {
            // No need to display progress dialog as no change in mode.
            ehsDropDown.dismiss();
        } else {
            // The dialog stays open until closeDVMProgressDialog runs from the response handler or
            // from onUpdate.
            showDVMProgressDialog(0);
            DVMShpController.getInstance(mContext).sendEHSModeForId(
                    id,
                    selectedDhwmode);
            ehsDropDown.dismiss();
        }
    }

    /**
     * When the flag is on, the main layout and the indoor mode row are hidden and the first
     * thermostat guide takes their place. INVISIBLE keeps the layout space, so nothing around them
     * shifts.
     */
    private void enableCoolHeatThermoStat(final boolean coolHeatThermoStatEnable) {
        DebugLog.debugMessage(TAG, "coolHeatThermoStatEnable :"
                + coolHeatThermoStatEnable);
        if (coolHeatThermoStatEnable) {
            findViewById(R.id.main_layout).setVisibility(View.INVISIBLE);
            findViewById(R.id.ehs_mode_parent).setVisibility(View.INVISIBLE);
            findViewById(R.id.thermostat_guide_1_parent).setVisibility(View.VISIBLE);
            DebugLog.debugMessage(TAG, "CoolHeat enable");
        } else {
            findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.ehs_mode_parent).setVisibility(View.VISIBLE);
            findViewById(R.id.thermostat_guide_1_parent).setVisibility(View.INVISIBLE);
            findViewById(R.id.thermostat_guide_1_parent).setClickable(false);
            findViewById(R.id.thermostat_guide_1_parent).setEnabled(false);
            DebugLog.debugMessage(TAG, "CoolHeat disable");
        }
    }

    /**
     * @param dhwThermoStatEnable
     */
    private void enableDhwThermoStat(final boolean dhwThermoStatEnable) {
        DebugLog.debugMessage(TAG, "dhwThermoStatEnable :"
                + dhwThermoStatEnable);
        if (dhwThermoStatEnable) {
            findViewById(R.id.thermostat_guide_2_parent).setVisibility(View.VISIBLE);
            findViewById(R.id.tack_container).setVisibility(View.INVISIBLE);
            DebugLog.debugMessage(TAG, "dhw enable");
        } else {
            findViewById(R.id.tack_container).setVisibility(View.VISIBLE);
            findViewById(R.id.thermostat_guide_2_parent).setVisibility(View.INVISIBLE);
            findViewById(R.id.thermostat_guide_2_parent).setClickable(false);
            findViewById(R.id.thermostat_guide_2_parent).setEnabled(false);
            DebugLog.debugMessage(TAG, "dhw disable");
        }
    }

    /**
     * onCreate treats a null result as an unknown device and finishes the activity.
     */
    private SmartHomeDVMData getSmartHomeDataWithId(final String id) {
        return DVMDataManager.getInstance().getSmartHomeDvmDataFromId(id);
    }

    /**
     * Applies a pick from the indoor drop-down. It works like ehsOptionSelected: the label and
     * icon change at once, and sendIndoorModeForId runs only when the mode string differs from the
     * shown label.
     */
    private void indoorDropDownSelected(final DVMEnums.DVMModeEnum selectedDvmModeEnum,
            final String SelectedDVMModeString, final String CurrentOPMode) {

        // A one-item list lets getOPDropItems return the label and icon for the chosen mode alone.
        final List<DVMEnums.DVMModeEnum> mode = new ArrayList<DVMEnums.DVMModeEnum>();
        mode.add(selectedDvmModeEnum);
        final DropDownItem items = DVMResourceProvider.getInstance(mContext)
                .getOPDropItems(mode).get(0);
        final String name = items.getName();
        final int leftIcon = items.getLeftIcon();
        indoorModeName.setText(name);
        opModeImageIcon.setImageResource(leftIcon);
        // CurrentOPMode is the label text captured before setText above, so an unchanged pick only
        // closes the menu.
        if (SelectedDVMModeString.equals(CurrentOPMode)) {
            // No need to display progress dialog as no change in mode.
            indoorDropDown.dismiss();
        } else {
            showDVMProgressDialog(0);
            DVMShpController.getInstance(mContext).sendIndoorModeForId(
                    id,
                    selectedDvmModeEnum);
            indoorDropDown.dismiss();
        }
    }

    /**
     * Method to initialize forms components
     */
    private void init() {
        // Binds the views. The names cross over: indoorModeName is bound to dhw_name, and
        // dhwModeName to ehs_mode_name.
        mTitleBar = (DeviceActionBarBackTitlePowerIcon2) findViewById(R.id.title_bar);
        ehsAwayMode = (ImageView) findViewById(R.id.ehs_away_mode);
        indoorPower = (ImageView) findViewById(R.id.heating_system_power);
        dHWPower = (ImageView) findViewById(R.id.hot_water);
        indoorMode = (RelativeLayout) findViewById(R.id.ehs_mode);

        indoorModeParent = (RelativeLayout) findViewById(R.id.ehs_mode_parent);

        indoorModeName = (AutoScaleTextView) findViewById(R.id.dhw_name);
        opModeImageIcon = (ImageView) findViewById(R.id.mode_list_icon_dropdown);
        ehsMode = (RelativeLayout) findViewById(R.id.dhw_mode);
        dhwModeName = (AutoScaleTextView) findViewById(R.id.ehs_mode_name);
        dhwImageIcon = (ImageView) findViewById(R.id.dhwmode_list_icon_dropdown);
        tankTemp = (TextView) findViewById(R.id.tank_temp);
        tankTempText = (RelativeLayout) findViewById(R.id.tank_text);
        tankUnitType = (ImageView) findViewById(R.id.tank_temp_unit);
    }

    /**
     * The EHS menu opens upward from the ehsMode row. A selected index is mapped through
     * mModeEHSList, so the menu's items must be built from that same list.
     */
    private void initEhsDropDown() {
        ehsDropDown = new DropDownMenu(mContext);
        ehsDropDown.setOpenType(DropType.BOTTOM_TO_TOP);
        ehsDropDown.setRootView(ehsMode);
        ehsDropDown.setOptionSelectListener(new DropDownMenu.OnOPtionSelectListener() {

            @Override
            public void onOptionSelected(final int index) {
                final DVMEnums.DVMEHSModeEnum selectedDhwmode = mModeEHSList.get(index);
                final String SelectedModeName = DVMUtil.getStringForEHSMode(
                        DVMEHSControllerActivity.this,
                        selectedDhwmode);
                final String CurrentModeName = dhwModeName.getText().toString();
                // A mode with no display string is ignored, and the menu stays open.
                if (SelectedModeName != null) {
                    ehsOptionSelected(selectedDhwmode, SelectedModeName, CurrentModeName);
                }
            }
        });
    }

    /**
     * Binds the temperature text and switches it to EHS layout. mTitleBar is bound again here, to
     * the same view as in init.
     */
    private void initForEHS() {
        mTempTextView = (TempTextView) findViewById(R.id.temp_text_view);
        mTitleBar = (DeviceActionBarBackTitlePowerIcon2) findViewById(R.id.title_bar);
        mTempTextView.enableEHS(true);
    }

    /**
     * The indoor menu opens downward from the indoorMode row. Its index maps into mModeList.
     */
    private void initIndoorDropDown() {
        indoorDropDown = new DropDownMenu(mContext);
        indoorDropDown.setOpenType(DropType.TOP_TO_BOTTOM);
        indoorDropDown.setRootView(indoorMode);
        indoorDropDown.setOptionSelectListener(new DropDownMenu.OnOPtionSelectListener() {

            @Override
            public void onOptionSelected(final int index) {
                final DVMEnums.DVMModeEnum selectedDvmModeEnum = mModeList.get(index);
                final String SelectedDVMModeString = DVMUtil.getStringForDVMMODe(
                        DVMEHSControllerActivity.this,
                        selectedDvmModeEnum);
                final String CurrentOPMode = indoorModeName.getText().toString();
                indoorDropDownSelected(selectedDvmModeEnum, SelectedDVMModeString, CurrentOPMode);
            }
        });
    }

    /**
     * Needs mTempKnob, so it must run after initWheel, as the deferred runnable in onCreate does.
     */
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

        mTempKnob.setOnChangeTempWheelListener(new EhsWheelView.OnTempWheelChangeListener() {
            @Override
            public void onTempWheelChangeListener(final float mTemperature) {
                // The wheel snaps to the chosen value before any device reply.
                mTempKnob.setWheelUsingStatusTemp(mTemperature);

                // Float tolerance check: a command goes out only when the wheel value differs from
                // the desired temperature on display. For example, 22.5 against a shown 22.5 sends
                // nothing, while 23.0 sends setTemperature and shows the dialog.
                if (Math.abs(mTemperature - mTempTextView.getDesiredTemp()) > 0.0000001f) {
                    DVMShpController.getInstance(mContext).setTemperature(id, mTemperature);
                    showDVMProgressDialog(0);
                }
            }

            @Override
            public boolean onTempWheelTouched() {
                // The result reports to the wheel whether a drop-down was closed by this touch.
                return tempWheelTouched();
            }
        });
    }

    private void initListenerEHS() {

        // The title-bar power button wired in initListener is hidden, and power is switched
        // through the two circuit toggles instead.
        mTitleBar.hidePowerButton();
        ((View) indoorPower.getParent()).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Only the view's selected state flips here. The command itself is built in
                // sendEHSPowerCommand from the cached device state, not from this view.
                indoorPower.setSelected(!indoorPower.isSelected());
                sendEHSPowerCommand(true);
            }
        });

        ((View) dHWPower.getParent()).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dHWPower.setSelected(!dHWPower.isSelected());

                sendEHSPowerCommand(false);
            }
        });
        // Both menus must exist before the click handlers below and updateDropDownData use them.
        initIndoorDropDown();
        initEhsDropDown();
        ehsMode.setOnClickListener(new View.OnClickListener() {

            // Holds the log message after the first click so that decode runs at most once for
            // this listener class.
            public static final String[] messageCache = new String[1];

            // XOR-decodes the characters in place with a repeating key
            static char[] decode(char[] chars, char[] key) {
                int keyIndex = 0;
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = (char) (key[keyIndex] ^ chars[i]);
                    keyIndex++;
                    if (keyIndex >= key.length) {
                        keyIndex = 0;
                    }
                }
                return chars;
            }

            @Override
            public void onClick(final View v) {
                String message = messageCache[0];
                if (message == null) {
                    char[] chars = decode("".toCharArray(),
                            new char[]{});
                    message = new String(chars).intern();
                    messageCache[0] = message;
                }
                Log.e(TAG, message);
                // Opening the EHS menu closes the indoor one, so at most one menu is visible.
                if (indoorDropDown.isVisibile()) {
                    indoorDropDown.dismiss();
                }

                // A second tap on the same row closes its own menu.
                if (!ehsDropDown.isVisibile()) {
                    ehsDropDown.show();
                } else {
                    ehsDropDown.dismiss();
                }
            }
        });
        // Mirrors the EHS row handler: it closes the EHS menu and then toggles the indoor menu.
        indoorMode.setOnClickListener(new View.OnClickListener() {

            public static final String[] messageCache = new String[1];

            // XOR-decodes the characters in place with a repeating key
            static char[] decode(char[] chars, char[] key) {
                int keyIndex = 0;
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = (char) (key[keyIndex] ^ chars[i]);
                    keyIndex++;
                    if (keyIndex >= key.length) {
                        keyIndex = 0;
                    }
                }
                return chars;
            }

            @Override
            public void onClick(final View v) {
                String message = messageCache[0];
                if (message == null) {
                    char[] chars = decode("".toCharArray(),
                            new char[]{});
                    message = new String(chars).intern();
                    messageCache[0] = message;
                }
                Log.e(TAG, message);
                if (ehsDropDown.isVisibile()) {
                    ehsDropDown.dismiss();
                }

                if (!indoorDropDown.isVisibile()) {
                    indoorDropDown.show();
                } else {
                    indoorDropDown.dismiss();
                }
            }
        });

        ((View) ehsAwayMode.getParent()).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Only the pressed look toggles here. The mode sent is chosen from the selected
                // state, which updateDropDownData sets from the device, so the request is always
                // the opposite of the away mode last reported.
                ehsAwayMode.setPressed(!ehsAwayMode.isPressed());

                final DVMEnums.DVMEHSAwayModeEnum mode = ehsAwayMode.isSelected() ? DVMEnums.DVMEHSAwayModeEnum.Off
                        : DVMEnums.DVMEHSAwayModeEnum.On;
                if (ehsDropDown.isVisibile()) {
                    ehsDropDown.dismiss();
                }

                if (indoorDropDown.isVisibile()) {
                    indoorDropDown.dismiss();
                }
                DVMShpController.getInstance(mContext).sendEHSAwayModeForId(id, mode);

                showDVMProgressDialog(0);
            }
        });
    }

    /**
     * Inflates and sets up the temperature wheel
     */
    private void initWheel() {
        final ViewStub stub = (ViewStub) findViewById(R.id.stub_temp);
        mTempKnob = (EhsWheelView) stub.inflate();
        mTempKnob.setEHSEnabled(true);

        // The step size comes from the shared Wi-Fi kit settings, not from this device's record.
        mTempKnob.setTempInterval(DVMDataManager.getInstance().getSmartHomeDVMWifikitData()
                .getWifiKitTempIncrement());
        mTempKnob.setInitKnowTemp(data.getDVMDesiredTemperature());
        mTempKnob.setTempParams(data.getDVMTemperatureMaximum(), data.getDVMTemperatureMinimum());
    }

    /**
     * @param visibility
     */
    private void makeTankVisibility(final int visibility) {

        // Tank value, unit image and caption are always shown or hidden together.
        tankTemp.setVisibility(visibility);
        tankUnitType.setVisibility(visibility);
        tankTempText.setVisibility(visibility);
    }

    /**
     * @param smartHomeDvmData
     */
    private void minMaxTempsEqual(final SmartHomeDVMData smartHomeDvmData) {
        if (Math.abs(smartHomeDvmData.getDVMTemperatureMaximum()
                - -500.0f) > 0.0000001f) {
            // close seek bar
            isRemoveTempKnob = false;
            setTempWheelStatus(false);
            mTempKnob.setWheelTouchEnable(false);
            mTempKnob.setKnobMovingStatus(false);
            mTempTextView.setDesiredTemp("--");

        } else {
            // make wheel invisible
            isRemoveTempKnob = true;
            mTempTextView.setDesiredTemp("--");
            mTempKnob.setAlpha(0.0f);
            mTempKnob.setWheelTouchEnable(false);
            mTempKnob.setSoundEffectsEnabled(false);
        }
    }

    /**
     * Toggles one circuit while keeping the other as cached. For example, with indoor On and hot
     * water Off, isIndoor true sends (Off, Off) and isIndoor false sends (On, On).
     */
    private void sendEHSPowerCommand(final boolean isIndoor) {
        if (ehsDropDown.isVisibile()) {
            ehsDropDown.dismiss();
        }

        if (indoorDropDown.isVisibile()) {
            indoorDropDown.dismiss();
        }
        // Both circuits go out in one command, so the untouched side's current state is read from
        // the cache and sent unchanged.
        OnType indoorPowerMode = getSmartHomeDataWithId(id).getPower();
        OnType dhwPowerMode = getSmartHomeDataWithId(id).getDhPower();
        if (isIndoor) {
            // Any value other than On, including Not_Supported and Not_Used, is turned into On.
            indoorPowerMode = indoorPowerMode.equals(OnType.On) ? OnType.Off : OnType.On;
        } else {
            dhwPowerMode = dhwPowerMode.equals(OnType.On) ? OnType.Off : OnType.On;
        }

        DVMShpController.getInstance(mContext).sendPowerForIdForEHS(id, indoorPowerMode,
                dhwPowerMode);
        showDVMProgressDialog(0);
    }

    /**
     * @param mainPower
     */
    private void setPowerStatus(final boolean mainPower) {
        if (!isRemoveTempKnob) {
            setTempWheelStatus(mainPower);
        }
    }

    /**
     * @param mainPower
     * @param subPower
     */
    private void setPowerUI(final boolean mainPower, final boolean subPower) {
        setPowerStatus(mainPower);
        indoorDropDown.dismiss();
        ehsDropDown.dismiss();
        if (mainPower) {
            DVMUtil.makeActive(mTempTextView);
            DVMUtil.makeActive(indoorMode);
            if (subPower) {
                DVMUtil.makeActive(ehsMode);
            } else {
                DVMUtil.makeDeActive(ehsMode);
            }
        } else {
            DVMUtil.makeDeActive(mTempTextView);
            DVMUtil.makeDeActive(indoorMode);
            if (subPower) {
                DVMUtil.makeActive(ehsMode);
            } else {
                DVMUtil.makeDeActive(ehsMode);
            }
        }

    }

    /**
     * @param smartHomeDvmData
     */
    private void setTempTextView(final SmartHomeDVMData smartHomeDvmData) {
        TemperatureUnitType tempUnit = DVMDataManager.getInstance()
                .getSmartHomeDVMWifikitData().getWifiKitTempUnit();
        mTempTextView.setTempUnitImage(tempUnit);

        // A non-empty range shows the desired temperature. Equal minimum and maximum go to
        // minMaxTempsEqual instead.
        if (Math.abs(smartHomeDvmData.getDVMTemperatureMaximum()
                - smartHomeDvmData.getDVMTemperatureMinimum()) > 0.0000001f) {
            final float temp = smartHomeDvmData.getDVMDesiredTemperature();
            // Values below -42, or above 100 in Celsius or 212 in Fahrenheit, show "--" with a
            // dimmed, locked wheel parked at the range midpoint. For example, a range of 18 to 30
            // °C with a desired value of 150 shows "--" and parks the wheel at 24.
            if (temp < -42.0f) {
                mTempTextView.setDesiredTemp("--");
                setTempWheelStatus(false);
                mTempKnob.setInitKnowTemp((smartHomeDvmData.getDVMTemperatureMaximum() +
                        smartHomeDvmData.getDVMTemperatureMinimum()) / 2);
            } else if (tempUnit == TemperatureUnitType.Celsius &&
                    temp > 100.0f) {
                mTempTextView.setDesiredTemp("--");
                setTempWheelStatus(false);
                mTempKnob.setInitKnowTemp((smartHomeDvmData.getDVMTemperatureMaximum() +
                        smartHomeDvmData.getDVMTemperatureMinimum()) / 2);
            } else if (tempUnit == TemperatureUnitType.Fahrenheit &&
                    temp > 212.0f) {
                mTempTextView.setDesiredTemp("--");
                setTempWheelStatus(false);
                mTempKnob.setInitKnowTemp((smartHomeDvmData.getDVMTemperatureMaximum() +
                        smartHomeDvmData.getDVMTemperatureMinimum()) / 2);
            } else {
                mTempTextView.setDesiredTemp(temp, smartHomeDvmData.getDVMTemperatureIncrement());
            }

        } else {
            minMaxTempsEqual(smartHomeDvmData);
        }

            /* Current Temp set */
        float currentTemp = smartHomeDvmData.getDVMCurrentTemperature();
        if (currentTemp < -42.0f) {
            mTempTextView.setCurrentTemp("--");
        } else {
            if (tempUnit == TemperatureUnitType.Celsius &&
                    currentTemp > 100.0f) {
                mTempTextView.setCurrentTemp("--");
            } else if (tempUnit == TemperatureUnitType.Fahrenheit &&
                    currentTemp > 212.0f) {
                mTempTextView.setCurrentTemp("--");
            } else {
                mTempTextView.setCurrentTemp(currentTemp, smartHomeDvmData.getDVMTemperatureIncrement());
            }
        }

        float outdoorTemp = smartHomeDvmData.getOutdoorTemperature();
        if (outdoorTemp < -42.0f) {
            mTempTextView.setOutdoorTemp("--");
        } else {
            if (tempUnit == TemperatureUnitType.Celsius &&
                    outdoorTemp > 100.0f) {
                mTempTextView.setOutdoorTemp("--");
            } else if (tempUnit == TemperatureUnitType.Fahrenheit &&
                    outdoorTemp > 212.0f) {
                mTempTextView.setOutdoorTemp("--");
            } else {
                mTempTextView.setEhsOutdoorTemperature(outdoorTemp,
                        smartHomeDvmData.getDVMTemperatureIncrement());
            }

        }

        mTitleBar.setNetworkError(true);
        mTempTextView.setAlpha(1.0f);

        // A network error or remote lock reported for the device closes the screen, after the
        // readouts above have already been set.
        if (smartHomeDvmData.getDVMError() == DVMEnums.DVMError.NETWORK_ERROR ||
                smartHomeDvmData.getDVMError() == DVMEnums.DVMError.REMOTE_LOCK) {
            this.finish();
        }
        mTempTextView.setAlpha(1.0f);
    }

    /**
     * @param mPower
     */
    private void setTempWheelStatus(final boolean mPower) {
        mTempKnob.setWheelTouchEnable(mPower);
        if (mPower) {
            mTempKnob.setAlpha(1.0f);
        } else {
            mTempKnob.setAlpha(0.5f);
            mTempKnob.setSoundEffectsEnabled(false);
        }
    }

    /**
     * @return boolean
     */
    private boolean tempWheelTouched() {
        boolean dropdownWasShowing = false;
        if (ehsDropDown.isVisibile()) {
            ehsDropDown.dismiss();
            dropdownWasShowing = true;
        }

        if (indoorDropDown.isVisibile()) {
            indoorDropDown.dismiss();
            dropdownWasShowing = true;
        }
        return dropdownWasShowing;
    }

    /**
     * Sends the opposite of the selection read before the toggle: a selected (on) button sends
     * Off, and an unselected one sends On. The device record is looked up again by id for getId.
     */
    private void titleBarPowerButtonClicked() {
        final boolean isPowerOn = mTitleBar.getRightBtn1Selected();
        mTitleBar.setRightBtn1Selected(!mTitleBar.getRightBtn1Selected());

        OnType isPower = isPowerOn ? OnType.Off : OnType.On;

        if (ehsDropDown.isVisibile()) {
            ehsDropDown.dismiss();
        }

        if (indoorDropDown.isVisibile()) {
            indoorDropDown.dismiss();
        }

        DVMShpController.getInstance(mContext).sendPowerForId(
                getSmartHomeDataWithId(id).getId(),
                isPower);
        showDVMProgressDialog(0);
    }

    /**
     * @param data
     */
    private void udpateTemperatures(final SmartHomeDVMData data) {
        final DVMDataManager dvmDataManager = DVMDataManager.getInstance();

        mTempKnob.setTempInterval(dvmDataManager.getSmartHomeDVMWifikitData()
                .getWifiKitTempIncrement());

        if (isNoti || onlyFromResume) {

            // A non-empty range replaces the wheel limits and clears isRemoveTempKnob. An empty
            // range keeps the previous limits.
            if (Math.abs(data.getDVMTemperatureMaximum()
                    - data.getDVMTemperatureMinimum()) > 0.0000001f) {
                mTempKnob.setTempParams(
                        data.getDVMTemperatureMaximum(),
                        data.getDVMTemperatureMinimum());
                isRemoveTempKnob = false;
            }

            mTempKnob.setInitKnowTemp(data.getDVMDesiredTemperature());

            // A wheel the user is dragging is not snapped back to the reported value.
            if (!mTempKnob.getKnobMovingStatus()) {
                mTempKnob.setWheelUsingStatusTemp(data.getDVMDesiredTemperature());
                mTempKnob.setDisSelectedWheelVisibility();
            }
        }

        final float tankTemp = data.getTankTemerature();
        // Special tank values: -500 hides the tank row, and -1000 shows it with "--". Any other
        // value only changes the text, so visibility stays as last set.
        if (tankTemp == -500.0f) {
            makeTankVisibility(View.GONE);
        } else if (tankTemp == -1000.0f) {
            makeTankVisibility(View.VISIBLE);
            this.tankTemp.setText("--");
        } else {
            this.tankTemp.setText(DVMUtil.getFormattedTemperature(tankTemp, dvmDataManager
                    .getSmartHomeDVMWifikitData().getWifiKitTempIncrement()));
        }

        if (onlyFromResume) {
            // DO NOT Update Temperature
        } else {
            // An empty range gets a default: 61 to 86 in Fahrenheit, with the wheel parked at
            // (86+61)/2 = 73.5, and otherwise 18 to 30, parked at 24.
            if (Math.abs(data.getDVMTemperatureMaximum() - data.getDVMTemperatureMinimum()) <= 0.0000001f) {
                if (dvmDataManager.getSmartHomeDVMWifikitData().getWifiKitTempUnit().equals(
                        TemperatureUnitType.Fahrenheit)) {
                    mTempKnob.setTempParams(
                            86.0f,
                            61.0f);
                    mTempKnob
                            .setInitKnowTemp((86.0f + 61.0f) / 2);
                } else if (Math.abs(data.getDVMTemperatureMaximum()
                        - data.getDVMTemperatureMinimum()) <= 0.0000001f) {
                    mTempKnob.setTempParams(
                            30.0f,
                            18.0f);
                    mTempKnob.setInitKnowTemp((30.0f + 18.0f) / 2);
                }
            }
        }
    }

    /**
     * @param smartHomeDvmData
     * @param power
     */
    private void udpateTitleBar(final SmartHomeDVMData smartHomeDvmData, final boolean power) {
        mTitleBar.setRightBtn1Selected(power);
        mTitleBar.setTitleText(smartHomeDvmData.getDvmName());
        mTitleBar.setNetworkError(true);
    }

    /**
     * Rebuilds both menus and their labels from the snapshot, and also sets the away state and the
     * tank unit image.
     */
    private void updateDropDownData(final SmartHomeDVMData smartHomeDvmData) {
        if (smartHomeDvmData.getDVMEHSAwayModeEnum() == DVMEnums.DVMEHSAwayModeEnum.On) {
            ehsAwayMode.setSelected(true);
        } else {
            ehsAwayMode.setSelected(false);
        }

        if (DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit()
                .equals(TemperatureUnitType.Celsius)) {
            tankUnitType.setImageResource(R.drawable.das_txt02_centigrade);
        } else {
            tankUnitType.setImageResource(R.drawable.das_txt02_fahrenheit);
        }

        mModeList = smartHomeDvmData.getSupportedModeList();
        mModeEHSList = smartHomeDvmData.getSupportedModeListEHS();

        // indexOf gives -1 when the current mode is missing from its supported list, and that -1
        // is passed to setData as the selected position.
        final int indoorPos = mModeList.indexOf(smartHomeDvmData.getDVMModeEnum());
        final int ehsPos = mModeEHSList.indexOf(smartHomeDvmData.getDvmEHSEnum());

        // With no indoor modes, the whole indoor mode row is hidden and its menu is not refilled.
        if (mModeList.size() == 0) {
            indoorModeParent.setVisibility(View.GONE);
        } else {
            indoorModeParent.setVisibility(View.VISIBLE);
        }

        if (mModeList.size() > 0) {
            indoorDropDown.setData(
                    DVMResourceProvider.getInstance(mContext).getOPDropItems(mModeList), indoorPos);
        }
        // The EHS menu is filled even when its list is empty.
        ehsDropDown.setData(
                DVMResourceProvider.getInstance(mContext).getEHSDropItems(mModeEHSList), ehsPos);

        dhwModeName.setSelected(true);
        indoorModeName.setSelected(true);
        opModeImageIcon.setSelected(true);
        dhwImageIcon.setSelected(true);

        indoorModeName
                .setText(DVMUtil.getStringForDVMMODe(
                        DVMEHSControllerActivity.this,
                        smartHomeDvmData.getDVMModeEnum()));
        opModeImageIcon.setImageDrawable(DVMResourceProvider.getInstance(mContext)
                .getDVMModeSelectedForDropDown(smartHomeDvmData.getDVMModeEnum()));
        // For NotSupported, the row shows Eco's label and icon but is deactivated.
        if (smartHomeDvmData.getDvmEHSEnum() != DVMEnums.DVMEHSModeEnum.NotSupported) {
            DVMUtil.makeActive(ehsMode);
            dhwModeName.setText(DVMUtil.getStringForEHSMode(
                    DVMEHSControllerActivity.this,
                    smartHomeDvmData.getDvmEHSEnum()));
            dhwImageIcon.setImageDrawable(DVMResourceProvider.getInstance(mContext)
                    .getDVMEHSModeSelectedForDropDown(smartHomeDvmData.getDvmEHSEnum()));
        } else {
            final DVMEnums.DVMEHSModeEnum temp = DVMEnums.DVMEHSModeEnum.Eco;
            dhwModeName
                    .setText(DVMUtil
                            .getStringForEHSMode(DVMEHSControllerActivity.this, temp));
            dhwImageIcon.setImageDrawable(DVMResourceProvider.getInstance(mContext)
                    .getDVMEHSModeSelectedForDropDown(temp));

            DVMUtil.makeDeActive(ehsMode);
        }
    }

    /**
     * Maps each circuit's power to an icon and an enabled state. Not_Supported and Not_Used both
     * show the Off icon; only Not_Supported disables the control.
     */
    private void updatePowerMode(final SmartHomeDVMData smartHomeDvmData) {
        final OnType dhPower = smartHomeDvmData.getDhPower();
        OnType power = smartHomeDvmData.getPower();

        ((View) indoorPower.getParent()).setEnabled(true);
        ((View) dHWPower.getParent()).setEnabled(true);

        if (power.equals(OnType.Not_Supported)) {
            indoorPower.setEnabled(false);
            ((View) indoorPower.getParent()).setEnabled(false);
            power = OnType.Off;
        } else if (power == OnType.Not_Used) {
            power = OnType.Off;
        } else {
            indoorPower.setEnabled(true);

        }

        OnType localDHPower = dhPower;
        if (localDHPower == OnType.Not_Supported) {
            dHWPower.setEnabled(false);
            ((View) dHWPower.getParent()).setEnabled(false);
            localDHPower = OnType.Off;
        } else if (localDHPower == OnType.Not_Used) {
            localDHPower = OnType.Off;
        } else {
            dHWPower.setEnabled(true);
        }

        indoorPower.setImageResource(DVMResourceProvider.getInstance(mContext).getPowerButtonForType(power));
        dHWPower.setImageResource(DVMResourceProvider.getInstance(mContext).getPowerButtonForType(localDHPower));
    }

    /**
     * Redraws the full screen from one snapshot. Order matters: updateDropDownData refreshes the
     * mode lists the menu callbacks use, udpateTemperatures sets the wheel range before setPowerUI
     * and setTempTextView set its state, and setTempTextView may call finish, after which the
     * thermostat panels are still applied.
     */
    private void updateUI(final SmartHomeDVMData smartHomeDvmData) {
        final boolean isEhsOn = smartHomeDvmData.getDhPower().equals(OnType.On) ? true : false;
        final boolean isIndoor = smartHomeDvmData.getPower().equals(OnType.On) ? true : false;

        DebugLog.debugMessage(TAG, "" + isEhsOn);
        DebugLog.debugMessage(TAG, "" + isEhsOn);

        udpateTitleBar(smartHomeDvmData, isEhsOn);
        updatePowerMode(smartHomeDvmData);
        updateDropDownData(smartHomeDvmData);
        udpateTemperatures(smartHomeDvmData);
        setPowerUI(isIndoor, isEhsOn);
        setTempTextView(smartHomeDvmData);
        enableCoolHeatThermoStat(smartHomeDvmData.isCoolHeatThermoStatEnable());
        enableDhwThermoStat(smartHomeDvmData.isDhwThermoStatEnable());

    }

    /**
     * Method to hide the visible drop downs
     * 
     * @param mView clicked view
     */
    public void hideDropDown(final View mView) {
        if (ehsDropDown.isVisibile()) {
            ehsDropDown.dismiss();
        }

        if (indoorDropDown.isVisibile()) {
            indoorDropDown.dismiss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ehs_control_screen);
        mContext = this;
        isFirstLaunch = true;
        // Without extras, data stays null and the check below finishes the activity.
        if (getIntent().getExtras() != null) {
            wifiuuid = getIntent().getExtras().getString("wifiuuid");
            uuid = getIntent().getExtras().getString("uuid");
            id = getIntent().getExtras().getString("id");

            if (id != null) {
                data = getSmartHomeDataWithId(id);
                if (data != null) {
                    init();
                    mContext.setOnGetDeviceStatusSender(this);
                    initForEHS();
                } else {
                    DebugLog.debugMessage(TAG, "Invalid uuid");
                    this.finish();
                }
            } else {
                DebugLog.debugMessage(TAG, "Invalid uuid");
                this.finish();
            }
        }
        // finish() does not end this method, so this return keeps the setup runnable from being
        // posted for an unknown device.
        if (data == null) {
            this.finish();
            return;
        }

        // The setup runs 10 ms later on the current thread's looper, and it re-reads the cached
        // record in case it changed in the meantime.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initWheel();
                initListener();
                initListenerEHS();

                // This is the only call of checkAndUpdateFirstLaunch here, so onlyFromResume is
                // set once, during setup.
                checkAndUpdateFirstLaunch();
                data = getSmartHomeDataWithId(id);
                if (data != null) {
                    updateUI(data);
                }
                // Notifications are registered only once the views and listeners they update
                // exist.
                UiUpdateListener.setNotificationUpdateListener(DVMEHSControllerActivity.this);
                mTitleBar.hideMenuButton();
                isHandlerExecuted = true;
            }
        }, 10);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDVMProgressDialog();
        // Null when the activity is destroyed before the deferred setup has run.
        if (mTempKnob != null) {
            mTempKnob.deallocateWheelBitmaps();
        }
    }

    @Override
    public void onError() {
        DebugLog.debugMessage(TAG, "onError call back received");
    }

    @Override
    public void onGetDeviceSucess() {
        data = getSmartHomeDataWithId(id);
        updateUI(data);
    }

    @Override
    public void onPause() {
        super.onPause();
        UiUpdateListener.setNotificationUpdateListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (data != null) {
            // Right after onCreate this is usually still false, and the deferred runnable then
            // performs the first update and registration itself.
            if (isHandlerExecuted) {
                updateUI(data);
                UiUpdateListener.setNotificationUpdateListener(this);
            }
            if (!isDisconnectPopupCalled()) {
                // The reply is delivered to the handler below.
                getDeviceFromOnResume(handler, data.getId());
            }
        } else {
            DebugLog.debugMessage(TAG, "data is null");
        }

    }

    /**
     * Receives the status reply requested in onResume. Codes 200 to 300 inclusive with a body
     * update the cache and the screen and close the dialog, and codes above 300 show the
     * disconnect popup. Codes below 200 or a null body do nothing, so an open dialog stays up.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            final SHPResponse resp = (SHPResponse) msg.obj;
            final int statusCode = resp.statusCode;

            if (statusCode >= 200 && statusCode <= 300) {
                final DeviceJs respBody = (DeviceJs) resp.body;
                if (respBody != null) {
                    // The manager merges the reply into its record for that id and returns it, and
                    // that record becomes the screen's data.
                    final SmartHomeDVMData smartHomeDvmData = DVMDataManager
                            .getInstance().updatDataWithId(respBody.id, respBody);
                    data = smartHomeDvmData;
                    updateUI(data);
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

        // Raised so that udpateTemperatures takes the wheel range and position from the pushed
        // data during updateUI.
        isNoti = true;
        if (dataVal != null) {
            if (!dataVal.getUuid().equals(uuid)) {
                DebugLog.debugMessage(TAG, "notification UUID is different");
                return;
            }
            if (dataVal.getId().equals(id)) {
                data = dataVal;
                updateUI(data);
            }
        }

        closeDVMProgressDialog();

        isNoti = false;
    }
}
