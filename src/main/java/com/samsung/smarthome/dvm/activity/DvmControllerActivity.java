/*
 * Screen for one indoor unit named by the id extra. onCreate loads cached SmartHomeDVMData and
 * binds views, then posts the temperature wheel, listeners, first redraw and notification
 * registration with a 10 ms delay; isHandlerExecuted marks that this has run, and onResume and the
 * status handler only redraw after it. updateUI draws power, mode, temperatures, wind level, wind
 * direction and nano wind. User actions send commands through DVMShpController and show a progress
 * dialog that the handler and onUpdate close. isNoti and onlyFromResume decide when the wheel is
 * reset from device values.
 */
package com.samsung.smarthome.dvm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.titlebar.device.DeviceActionBarBackTitlePowerIcon2;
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
import com.samsung.smarthome.dvm.views.TempTextView;
import com.samsung.smarthome.dvm.views.WheelView;
import com.samsung.smarthome.dvm.views.dropdown.DropDownItem;
import com.samsung.smarthome.dvm.views.dropdown.DropDownMenu;
import com.samsung.smarthome.dvm.views.dropdown.DropType;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller of a normal indoor unit (not ERV, ERV_PLUS or EHS): power, operation mode,
 * temperature wheel, wind level, wind direction and nano wind. Started from the indoor list with
 * the extras wifiuuid, uuid and id.
 */
public class DvmControllerActivity extends BaseActivity implements GetDeviceStatusSender {

    private static final String TAG = DvmControllerActivity.class.getSimpleName();

    private DeviceActionBarBackTitlePowerIcon2 mTitleBar;

    /**
     * Inflated from a ViewStub in initWheel, so it stays null until the delayed post runs; any
     * code that uses it must run after that.
     */
    private WheelView mTempKnob;

    private TempTextView mTempTextView;

    private RelativeLayout modeLayout, windLevelLayout, windDirectionLayout, nanoWindLayout;

    private ImageView modeImage, nanoWindImage;

    private TextView modeName, windLevelName, windDirectionName;

    private DropDownMenu modeDropDown, windLevelDropDown, windDirectionDropDown;

    private List<DVMEnums.DVMModeEnum> mModeList = new ArrayList<DVMEnums.DVMModeEnum>();

    private List<DVMEnums.WindLevelEnum> mWindLevelList = new ArrayList<DVMEnums.WindLevelEnum>();

    private List<DVMEnums.DVMWindDirectionEnum> mWindDirectionList = new ArrayList<DVMEnums.DVMWindDirectionEnum>();

    private String id;

    private String wifiuuid;

    private String uuid;

    private DvmControllerActivity mContext;

    /**
     * Set in onCreate; the first checkAndUpdateFirstLaunch clears it.
     */
    private boolean isFirstLaunch;

    /**
     * False for the redraw done by the delayed post; each later checkAndUpdateFirstLaunch, from
     * onResume, sets it true, and it is never cleared again.
     */
    private boolean onlyFromResume;

    private SmartHomeDVMData data;

    /**
     * True only while onUpdate runs, so udpateTemperatures moves the wheel to device values for
     * notifications.
     */
    private boolean isNoti;

    /**
     * Set when minMaxTempsEqual makes the wheel invisible; while set, setPowerUI leaves the
     * wheel's state alone. Cleared by the other branch of minMaxTempsEqual or when
     * udpateTemperatures applies a real range.
     */
    private boolean isRemoveTempKnob = false;

    /**
     * Set at the end of the delayed post; until then, onResume and handler skip updateUI, which
     * needs the wheel and drop-downs.
     */
    private boolean isHandlerExecuted;

    /**
     * Trace: the call from the post sees isFirstLaunch true, so onlyFromResume becomes false and
     * isFirstLaunch false. Every later call, from onResume, sets onlyFromResume true.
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
        mTempTextView = (TempTextView) findViewById(R.id.temp_text_view);
        modeLayout = (RelativeLayout) findViewById(R.id.mode_btn_layout);
        windLevelLayout = (RelativeLayout) findViewById(R.id.wind_level_btn_layout);
        windDirectionLayout = (RelativeLayout) findViewById(R.id.wind_direction_btn_layout);
        nanoWindLayout = (RelativeLayout) findViewById(R.id.nano_wind_btn_layout);
        modeImage = (ImageView) findViewById(R.id.mode_btn_img);
        modeName = (TextView) findViewById(R.id.mode_dropdown);
        windLevelName = (TextView) findViewById(R.id.wind_dropdown_level);
        windDirectionName = (TextView) findViewById(R.id.wind_dropdown_direction);
        nanoWindImage = (ImageView) findViewById(R.id.nano_wind_btn_img);
    }

    /**
     * Builds a top-to-bottom drop-down anchored to rootView. A click on the anchor closes every
     * open drop-down, then opens this one only if it was closed, so a second click closes it.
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

    /**
     * Each listener indexes the list last stored by updateMode or updateWind, so those lists must
     * match the drop-down items. A wind direction is converted with DVMUtil.getWindDirectionType
     * before it is sent.
     */
    private void initDropDowns() {
        modeDropDown = initDropDown(modeLayout, new DropDownMenu.OnOPtionSelectListener() {

            @Override
            public void onOptionSelected(final int index) {
                modeDropDown.dismiss();
                if (DVMShpController.getInstance(mContext).sendIndoorModeForId(id, mModeList.get(index))) {
                    showDVMProgressDialog(0);
                }
            }
        });
        windLevelDropDown = initDropDown(windLevelLayout, new DropDownMenu.OnOPtionSelectListener() {

            @Override
            public void onOptionSelected(final int index) {
                windLevelDropDown.dismiss();
                if (DVMShpController.getInstance(mContext).sendWindLevelForId(id, mWindLevelList.get(index))) {
                    showDVMProgressDialog(0);
                }
            }
        });
        windDirectionDropDown = initDropDown(windDirectionLayout, new DropDownMenu.OnOPtionSelectListener() {

            @Override
            public void onOptionSelected(final int index) {
                windDirectionDropDown.dismiss();
                if (DVMShpController.getInstance(mContext).sendWindDirectionForId(id,
                        DVMUtil.getWindDirectionType(mWindDirectionList.get(index)))) {
                    showDVMProgressDialog(0);
                }
            }
        });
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

        mTempKnob.setOnChangeTempWheelListener(new WheelView.OnTempWheelChangeListener() {
            @Override
            public void onTempWheelChangeListener(final float mTemperature) {
                // The wheel moves to the picked value at once, before any reply arrives.
                mTempKnob.setWheelUsingStatusTemp(mTemperature);

                // A command goes out only if the value differs from the shown desired temperature
                // by more than 1e-7; for example, releasing at the displayed 24.0 sends nothing.
                if (Math.abs(mTemperature - mTempTextView.getDesiredTemp()) > 0.0000001f) {
                    DVMShpController.getInstance(mContext).setTemperature(id, mTemperature);
                    showDVMProgressDialog(0);
                }
            }

            @Override
            public boolean onTempWheelTouched() {
                // Checked before hideDropDown closes them; the result is handed back to the wheel.
                final boolean dropdownWasShowing = modeDropDown.isVisibile() || windLevelDropDown.isVisibile()
                        || windDirectionDropDown.isVisibile();
                hideDropDown(mTempKnob);
                return dropdownWasShowing;
            }
        });

        nanoWindLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                hideDropDown(v);
                // Toggles from the cached state: On becomes Off, and any other value becomes On.
                final DVMEnums.DVMNanoWindEnum nano = getSmartHomeDataWithId(id).getDVMNanoWindEnum()
                        == DVMEnums.DVMNanoWindEnum.On ? DVMEnums.DVMNanoWindEnum.Off : DVMEnums.DVMNanoWindEnum.On;
                if (DVMShpController.getInstance(mContext).sendNanoWindForId(id, nano)) {
                    showDVMProgressDialog(0);
                }
            }
        });
        initDropDowns();
    }

    /**
     * Inflates and sets up the temperature wheel
     */
    private void initWheel() {
        // A ViewStub inflates only once, since it removes itself from the layout, so initWheel
        // must not run twice.
        final ViewStub stub = (ViewStub) findViewById(R.id.stub_temp);
        mTempKnob = (WheelView) stub.inflate();

        mTempKnob.setTempInterval(DVMDataManager.getInstance().getSmartHomeDVMWifikitData()
                .getWifiKitTempIncrement());
        // Uses the data loaded in onCreate; the wheel takes its step from the wifi kit data and
        // its range from the unit.
        mTempKnob.setInitKnowTemp(data.getDVMDesiredTemperature());
        mTempKnob.setTempParams(data.getDVMTemperatureMaximum(), data.getDVMTemperatureMinimum());
    }

    /**
     * @param smartHomeDvmData
     */
    private void minMaxTempsEqual(final SmartHomeDVMData smartHomeDvmData) {
        // Reached when max equals min. Unless the maximum is -500.0, the wheel stays visible but
        // half transparent and locked. At -500.0 it becomes fully transparent and is marked
        // removed. The desired text shows "--" either way.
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
     * @param mPower
     */
    private void setPowerUI(final boolean mPower) {
        // A removed wheel stays hidden and untouchable whatever the power state.
        if (!isRemoveTempKnob) {
            setTempWheelStatus(mPower);
        }
        hideDropDown(mTitleBar);
        // Each main control is made active when the power is on and inactive when it is off.
        final View[] views = {mTempTextView, modeLayout, windLevelLayout, windDirectionLayout, nanoWindLayout};
        for (View view : views) {
            if (mPower) {
                DVMUtil.makeActive(view);
            } else {
                DVMUtil.makeDeActive(view);
            }
        }
    }

    /**
     * @param smartHomeDvmData
     */
    private void setTempTextView(final SmartHomeDVMData smartHomeDvmData) {
        // The temperature unit comes from the wifi kit data, not from this unit's data.
        TemperatureUnitType tempUnit = DVMDataManager.getInstance()
                .getSmartHomeDVMWifikitData().getWifiKitTempUnit();
        mTempTextView.setTempUnitImage(tempUnit);

        // The desired temperature is shown only when max and min differ; an equal pair goes to
        // minMaxTempsEqual.
        if (Math.abs(smartHomeDvmData.getDVMTemperatureMaximum()
                - smartHomeDvmData.getDVMTemperatureMinimum()) > 0.0000001f) {
            final float temp = smartHomeDvmData.getDVMDesiredTemperature();
            // Values below -42, above 100 in Celsius or above 212 in Fahrenheit show as "--". For
            // example, 150 in Celsius gives "--", a dimmed wheel and a knob at (max + min) / 2,
            // such as (30 + 18) / 2 = 24. In Fahrenheit, 150 passes.
            if (temp < -42.0f || (tempUnit == TemperatureUnitType.Celsius && temp > 100.0f)
                    || (tempUnit == TemperatureUnitType.Fahrenheit && temp > 212.0f)) {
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
        // Same limits for the current temperature, which only changes its text.
        if (currentTemp < -42.0f || (tempUnit == TemperatureUnitType.Celsius && currentTemp > 100.0f)
                || (tempUnit == TemperatureUnitType.Fahrenheit && currentTemp > 212.0f)) {
            mTempTextView.setCurrentTemp("--");
        } else {
            mTempTextView.setCurrentTemp(currentTemp, smartHomeDvmData.getDVMTemperatureIncrement());
        }

        // As the last step of updateUI, this closes the screen on network error or remote lock.
        if (smartHomeDvmData.getDVMError() == DVMEnums.DVMError.NETWORK_ERROR ||
                smartHomeDvmData.getDVMError() == DVMEnums.DVMError.REMOTE_LOCK) {
            this.finish();
        }
    }

    /**
     * @param mPower
     */
    private void setTempWheelStatus(final boolean mPower) {
        // Turning it off also disables sound effects on the wheel.
        mTempKnob.setWheelTouchEnable(mPower);
        if (mPower) {
            mTempKnob.setAlpha(1.0f);
        } else {
            mTempKnob.setAlpha(0.5f);
            mTempKnob.setSoundEffectsEnabled(false);
        }
    }

    private void titleBarPowerButtonClicked() {
        final boolean isPowerOn = mTitleBar.getRightBtn1Selected();
        // The button flips locally before the command goes out; updateUI later redraws it from
        // device data.
        mTitleBar.setRightBtn1Selected(!isPowerOn);
        hideDropDown(mTitleBar);

        // Sends the opposite of the displayed state: a button shown on sends Off.
        DVMShpController.getInstance(mContext).sendPowerForId(id, isPowerOn ? OnType.Off : OnType.On);
        showDVMProgressDialog(0);
    }

    /**
     * @param data
     */
    private void udpateTemperatures(final SmartHomeDVMData data) {
        final DVMDataManager dvmDataManager = DVMDataManager.getInstance();

        mTempKnob.setTempInterval(dvmDataManager.getSmartHomeDVMWifikitData()
                .getWifiKitTempIncrement());

        // Skipped while both flags are false, which holds from the post's redraw until the next
        // onResume, unless a notification is being handled.
        if (isNoti || onlyFromResume) {

            // A range is applied only when max and min differ; an equal pair keeps the previous
            // range.
            if (Math.abs(data.getDVMTemperatureMaximum()
                    - data.getDVMTemperatureMinimum()) > 0.0000001f) {
                mTempKnob.setTempParams(
                        data.getDVMTemperatureMaximum(),
                        data.getDVMTemperatureMinimum());
                isRemoveTempKnob = false;
            }

            mTempKnob.setInitKnowTemp(data.getDVMDesiredTemperature());

            // The wheel is repositioned only when getKnobMovingStatus is false.
            if (!mTempKnob.getKnobMovingStatus()) {
                mTempKnob.setWheelUsingStatusTemp(data.getDVMDesiredTemperature());
                mTempKnob.setDisSelectedWheelVisibility();
            }
        }
    }

    /**
     * Shows the wind level, wind direction and nano wind buttons the unit reports, with their
     * current values, and fills their drop downs.
     */
    private void updateWind(final SmartHomeDVMData smartHomeDvmData) {
        // The mode's default levels are used only when the unit reports no supported levels.
        mWindLevelList = DVMUtil.getSupportedWindLevels(smartHomeDvmData.getSupportedWindLevels());
        if (mWindLevelList.isEmpty()) {
            mWindLevelList = DVMUtil.getWindLevelsForMode(smartHomeDvmData.getDVMModeEnum());
        }
        mWindDirectionList = DVMUtil.getWindDirectionsForMode(smartHomeDvmData.getSupportedWindDirections());

        // The row is hidden when the unit marks it Disable or no level is known; a null current
        // level leaves the old name in place.
        final boolean levelEnabled = smartHomeDvmData.getDVMWindLevelStatusEnum()
                != DVMEnums.DVMWindLevelStatusEnum.Disable && !mWindLevelList.isEmpty();
        windLevelLayout.setVisibility(levelEnabled ? View.VISIBLE : View.GONE);
        if (levelEnabled) {
            final List<DropDownItem> items = new ArrayList<DropDownItem>();
            for (DVMEnums.WindLevelEnum level : mWindLevelList) {
                items.add(getWindLevelItem(level));
            }
            windLevelDropDown.setData(items, mWindLevelList.indexOf(smartHomeDvmData.getWindLevelEnum()));
            if (smartHomeDvmData.getWindLevelEnum() != null) {
                windLevelName.setText(getWindLevelItem(smartHomeDvmData.getWindLevelEnum()).getName());
            }
        }

        // Same rule for wind direction: hidden when marked Disable or when no direction is
        // supported.
        final boolean directionEnabled = smartHomeDvmData.getDVMWindDirectionStatusEnum()
                != DVMEnums.DVMWindDirectionStatusEnum.Disable && !mWindDirectionList.isEmpty();
        windDirectionLayout.setVisibility(directionEnabled ? View.VISIBLE : View.GONE);
        if (directionEnabled) {
            final List<DropDownItem> items = new ArrayList<DropDownItem>();
            for (DVMEnums.DVMWindDirectionEnum direction : mWindDirectionList) {
                items.add(getWindDirectionItem(direction));
            }
            windDirectionDropDown.setData(items,
                    mWindDirectionList.indexOf(smartHomeDvmData.getDVMWindDirectionEnum()));
            windDirectionName.setText(getWindDirectionItem(smartHomeDvmData.getDVMWindDirectionEnum()).getName());
        }

        final DVMEnums.DVMNanoWindEnum nano = smartHomeDvmData.getDVMNanoWindEnum();
        // Trace: null hides the button. Disable shows it but not enabled. On or Off is enabled
        // only while the power is On. The icon shows on only for On.
        nanoWindLayout.setVisibility(nano == null ? View.GONE : View.VISIBLE);
        nanoWindImage.setImageResource(DVMResourceProvider.getInstance(mContext).getPowerButtonForType(
                nano == DVMEnums.DVMNanoWindEnum.On ? OnType.On : OnType.Off));
        nanoWindLayout.setEnabled(nano != DVMEnums.DVMNanoWindEnum.Disable
                && smartHomeDvmData.getPower() == OnType.On);
    }

    /**
     * Name of a wind level; NotSupported gets none.
     */
    private DropDownItem getWindLevelItem(final DVMEnums.WindLevelEnum level) {
        final DropDownItem item = new DropDownItem();
        switch (level) {
        case Auto:
            item.setName(getString(R.string.DVMMOB_wind_level_auto));
            break;
        case Turbo:
            item.setName(getString(R.string.DVMMOB_wind_level_turbo));
            break;
        case High:
            item.setName(getString(R.string.DVMMOB_wind_level_high));
            break;
        case Mid:
            item.setName(getString(R.string.DVMMOB_wind_level_medium));
            break;
        case Low:
            item.setName(getString(R.string.DVMMOB_wind_level_low));
            break;
        default:
            break;
        }
        return item;
    }

    /**
     * Name of a wind direction; Unknown gets none.
     */
    private DropDownItem getWindDirectionItem(final DVMEnums.DVMWindDirectionEnum direction) {
        final DropDownItem item = new DropDownItem();
        switch (direction) {
        case all:
            item.setName(getString(R.string.DVMMOB_wind_direction_all));
            break;
        case fix:
            item.setName(getString(R.string.DVMMOB_wind_direction_fix));
            break;
        case lr:
            item.setName(getString(R.string.DVMMOB_wind_direction_horizontal));
            break;
        case ud:
            item.setName(getString(R.string.DVMMOB_wind_direction_vertical));
            break;
        case vertical:
            item.setName(getString(R.string.DVMMOB_wind_direction_vertical_360));
            break;
        case horizon:
            item.setName(getString(R.string.DVMMOB_wind_direction_horizon_360));
            break;
        case middle:
            item.setName(getString(R.string.DVMMOB_wind_direction_middle_360));
            break;
        case swing:
            item.setName(getString(R.string.DVMMOB_wind_direction_swing_360));
            break;
        default:
            break;
        }
        return item;
    }

    private void updateMode(final SmartHomeDVMData smartHomeDvmData) {
        mModeList = smartHomeDvmData.getSupportedModeList();
        // With no supported modes the row is hidden, but its image and name are still set from the
        // current mode.
        modeLayout.setVisibility(mModeList.size() == 0 ? View.GONE : View.VISIBLE);
        if (mModeList.size() > 0) {
            modeDropDown.setData(DVMResourceProvider.getInstance(mContext).getOPDropItems(mModeList),
                    mModeList.indexOf(smartHomeDvmData.getDVMModeEnum()));
        }
        modeImage.setImageDrawable(DVMResourceProvider.getInstance(mContext)
                .getDVMModeSelectedForDropDown(smartHomeDvmData.getDVMModeEnum()));
        modeName.setText(DVMUtil.getStringForDVMMODe(mContext, smartHomeDvmData.getDVMModeEnum()));
    }

    /**
     * Order matters: setPowerUI enables or dims the wheel first, and setTempTextView then dims it
     * again for an out-of-range temperature or an equal range; reversing them would let power-on
     * undo that.
     */
    private void updateUI(final SmartHomeDVMData smartHomeDvmData) {
        final boolean isPowerOn = smartHomeDvmData.getPower() == OnType.On;

        mTitleBar.setRightButton1Icon(DVMResourceProvider.getInstance(mContext)
                .getPowerButtonForType(smartHomeDvmData.getPower()));
        mTitleBar.setRightBtn1Selected(isPowerOn);
        mTitleBar.setTitleText(smartHomeDvmData.getDvmName());
        mTitleBar.setNetworkError(true);
        updateMode(smartHomeDvmData);
        udpateTemperatures(smartHomeDvmData);
        setPowerUI(isPowerOn);
        updateWind(smartHomeDvmData);
        setTempTextView(smartHomeDvmData);
    }

    /**
     * Method to hide the visible drop downs
     *
     * @param mView clicked view
     */
    public void hideDropDown(final View mView) {
        // Null entries are skipped, so this is safe to call before initDropDowns has run.
        for (DropDownMenu dropDown : new DropDownMenu[] {modeDropDown, windLevelDropDown, windDirectionDropDown}) {
            if (dropDown != null && dropDown.isVisibile()) {
                dropDown.dismiss();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvm_main_activity);
        mContext = this;
        isFirstLaunch = true;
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
        init();
        mContext.setOnGetDeviceStatusSender(this);

        // Runs 10 ms after onCreate. Until isHandlerExecuted is set, onResume and the status
        // handler update data but do not redraw.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initWheel();
                initListener();

                checkAndUpdateFirstLaunch();
                // Reloads the cache, which may have changed between onCreate and this post.
                data = getSmartHomeDataWithId(id);
                if (data != null) {
                    updateUI(data);
                }
                // First registration for notifications; onResume skips registering until this post
                // has run.
                UiUpdateListener.setNotificationUpdateListener(DvmControllerActivity.this);
                mTitleBar.hideMenuButton();
                isHandlerExecuted = true;
            }
        }, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDVMProgressDialog();
        // The wheel is null if the activity is destroyed before the post ran or after onCreate
        // returned early.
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
            // On the resume that comes before the post, nothing is redrawn or registered, because
            // the post does both. Later resumes set onlyFromResume and redraw from the stored data
            // before fresh status arrives.
            if (isHandlerExecuted) {
                checkAndUpdateFirstLaunch();
                updateUI(data);
                UiUpdateListener.setNotificationUpdateListener(this);
            }
            // The status request goes out even on the first resume; the handler stores the reply
            // but redraws only once isHandlerExecuted is set.
            if (!isDisconnectPopupCalled()) {
                getDeviceFromOnResume(handler, data.getId());
            }
        } else {
            DebugLog.debugMessage(TAG, "data is null");
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            final SHPResponse resp = (SHPResponse) msg.obj;
            final int statusCode = resp.statusCode;

            // Codes 200 to 300 count as success; above 300 opens the disconnect popup, and below
            // 200 is ignored.
            if (statusCode >= 200 && statusCode <= 300) {
                final DeviceJs respBody = (DeviceJs) resp.body;
                if (respBody != null) {
                    data = DVMDataManager.getInstance().updatDataWithId(respBody.id, respBody);
                    if (isHandlerExecuted) {
                        updateUI(data);
                    }
                    // The dialog closes whenever a body came back, even if the redraw was skipped.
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

        // isNoti is cleared on both exits, so it is true only during this call and later redraws
        // do not take the notification path.
        isNoti = true;
        if (dataVal != null) {
            if (!dataVal.getUuid().equals(uuid)) {
                DebugLog.debugMessage(TAG, "notification UUID is different");
                isNoti = false;
                return;
            }
            // The same uuid with another id redraws nothing, but the dialog still closes below.
            if (dataVal.getId().equals(id)) {
                data = dataVal;
                updateUI(data);
            }
        }

        closeDVMProgressDialog();

        isNoti = false;
    }
}
