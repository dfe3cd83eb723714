/*
 * Lets the user create or edit a heating and cooling schedule and sends it through
 * DVMShpSchedulerController. onCreate reads the edit flag, then initData fills scheduleData, hour,
 * minute, startDate and endDate. initViews binds the widgets, initListeners wires the editors, and
 * updateViews redraws the screen after every change. The time, the dates and the repeatWeekly
 * checkbox live outside scheduleData until saveSchedule writes them in. The time and date popups
 * report to popupHandler, and the controller reports to resultHandler.
 */
package com.samsung.smarthome.dvm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.fragments.DVMAddIndoorActivity;
import com.samsung.smarthome.dvm.shp.controller.DVMShpSchedulerController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;
import com.samsung.smarthome.dvm.shp.dataset.ScheduleData;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.samsung.smarthome.dvm.views.DateAlertPopUp;
import com.samsung.smarthome.dvm.views.HeaderView;
import com.samsung.smarthome.dvm.views.TimeAlertPopUp;
import com.samsung.smarthome.dvm.views.dropdown.DropDownMenu;
import com.samsung.smarthome.dvm.views.dropdown.DropType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Creates (request code 1, result extra createdSchedule) or edits (request code 2, extras
 * isEditMode and data, result extra editSchedule) a schedule: name, indoor units, on or off, mode
 * and temperature, turn-on time, days, and for a weekly repeat its start and end date. A schedule
 * that does not repeat weekly runs on the chosen days of the coming week (daily period, ending six
 * days after today, as DVMShpSchedulerController sends it on update).
 */
public class DvmCreateScheduleActivity extends BaseActivity {

    /**
     * Used only as the tag for debug logging.
     */
    private static final String TAG = DvmCreateScheduleActivity.class.getSimpleName();

    /**
     * Intent extra key for the edit flag; when it is absent the screen creates a schedule.
     */
    private static final String IS_EDIT_MODE = "isEditMode";

    /**
     * Request code for the indoor picker, matched in onActivityResult.
     */
    private static final int REQUEST_INDOORS = 3;

    /**
     * Today plus six days gives a seven-day window, e.g. a start on day 10 ends on day 16.
     */
    private static final int DAYS_TO_END = 6;

    /**
     * Zero-pads to two digits, e.g. 7 gives "07" and 12 gives "12"; Locale.US keeps ASCII digits
     * whatever the device locale is.
     */
    private static final String FORMAT = "%1$02d";

    /**
     * Sunday first; index i here matches index i of dayViews and of the schedule's weekSelection
     * array.
     */
    private static final int[] DAY_IDS = {R.id.sunday_timer, R.id.monday_timer, R.id.tuesday_timer,
            R.id.wednesday_timer, R.id.thursday_timer, R.id.friday_timer, R.id.saturday_timer};

    /**
     * Self reference, used as the Context inside the anonymous listeners.
     */
    private DvmCreateScheduleActivity mContext;

    private HeaderView mTitleBar;

    private EditText scheduleName;

    private TextView indoorCount, turnOn, turnOff, modeText, tempText, timeText, amPmText, startDateText,
            endDateText;

    private ImageView modeIcon, tempUnit;

    private View modeTempParent, modeSelector;

    /**
     * Start date, end date and the no-end row, shown or hidden together depending on repeatWeekly.
     */
    private View[] dateViews;

    private CheckBox repeatWeekly, noEnd;

    private final TextView[] dayViews = new TextView[DAY_IDS.length];

    private DropDownMenu modeDropDown;

    private TimeAlertPopUp timePopUp;

    private DateAlertPopUp datePopUp;

    private boolean isEditMode;

    /**
     * Tells popupHandler which date the open date popup edits; set in showDatePopUp.
     */
    private boolean isStartDateEdited;

    private ScheduleData scheduleData;

    /**
     * 24-hour clock values, hour 0 to 23; written into the schedule only by saveSchedule.
     */
    private int hour, minute;

    /**
     * Only a weekly save uses these; a non-weekly save computes its own dates from today.
     */
    private Calendar startDate, endDate;

    /**
     * Calendar months start at 0, hence the +1; e.g. month field 2 and day 5 give "...-03-05" with
     * "-" as separator.
     */
    private static String formatDate(final Calendar date, final String separator) {
        return date.get(Calendar.YEAR) + separator + String.format(Locale.US, FORMAT, date.get(Calendar.MONTH) + 1)
                + separator + String.format(Locale.US, FORMAT, date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reads the date part of "yyyy-MM-ddTHH:mm:ss".
     */
    private static Calendar parseDate(final String dateTime) {
        // Takes the text before "T" and splits it into year, month and day; the month is
        // decremented to Calendar's zero-based form.
        final String[] date = dateTime.split("T")[0].split("-");
        final Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day from getInstance, so the calendar holds only the
        // date and before() compares dates alone.
        calendar.clear();
        calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        return calendar;
    }

    /**
     * The schedule's own unit wins and the Wi-Fi kit's unit is the fallback; valueOf throws if the
     * stored text is not a constant name.
     */
    private TemperatureUnitType getTempUnitType() {
        return scheduleData.getTempUnit() != null ? TemperatureUnitType.valueOf(scheduleData.getTempUnit())
                : DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit();
    }

    /**
     * The mode's bounds are in Celsius; in Fahrenheit they are converted and rounded.
     */
    private float toUnit(final float celsius) {
        // E.g. 18 °C gives 18*9/5+32 = 64.4, rounded to 64; 30 °C gives 86.
        return getTempUnitType() == TemperatureUnitType.Fahrenheit ? Math.round(celsius * 9 / 5 + 32) : celsius;
    }

    private DVMEnums.DVMModeEnum getMode() {
        // The mode is stored as the enum constant's name.
        return DVMEnums.DVMModeEnum.valueOf(scheduleData.getMode());
    }

    private void initData() {
        // Captured once, so the default hour, minute, start and end all agree.
        final Calendar now = Calendar.getInstance();
        if (isEditMode) {
            scheduleData = getIntent().getParcelableExtra("data");
        } else {
            scheduleData = new ScheduleData();
            scheduleData.setScheduleName("");
            scheduleData.setPowerOn(true);
            scheduleData.setEnabled(true);
            scheduleData.setDisposable(false);
            scheduleData.setRepeatPeriod(PeriodType.Daily.toString());
        }
        // A schedule without a mode gets the first entry of DVMUtil.getModeList.
        if (scheduleData.getMode() == null) {
            scheduleData.setMode(DVMUtil.getModeList().get(0).toString());
        }
        // After this, getTempUnitType reads the schedule's own unit.
        if (scheduleData.getTempUnit() == null) {
            scheduleData.setTempUnit(getTempUnitType().toString());
        }
        // Float.MAX_VALUE marks an unset temperature; it is replaced by the midpoint of the mode's
        // Celsius bounds, converted, e.g. 18 and 30 give 24 °C, or 75 °F.
        if (Math.abs(scheduleData.getDesiredTemp() - Float.MAX_VALUE) <= 0.0000001f) {
            scheduleData.setDesiredTemp(toUnit((DVMUtil.getTempMin(getMode()) + DVMUtil.getMaxTemp(getMode())) / 2));
        }

        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        // startDate shares the object in now; endDate is a clone so that adding days does not move
        // the start.
        startDate = now;
        endDate = (Calendar) now.clone();
        endDate.add(Calendar.DAY_OF_MONTH, DAYS_TO_END);
        if (scheduleData.getStartTime() != null) {
            // Reads "HH:mm" after the "T"; seconds are ignored.
            final String[] time = scheduleData.getStartTime().split("T")[1].split(":");
            hour = Integer.parseInt(time[0]);
            minute = Integer.parseInt(time[1]);
            startDate = parseDate(scheduleData.getStartTime());
        }
        if (scheduleData.getEndTime() != null) {
            endDate = parseDate(scheduleData.getEndTime());
        }
        // No end is set only when editing a schedule that has no end time; a new schedule starts
        // with an end date.
        scheduleData.setNoEnd(isEditMode && scheduleData.getEndTime() == null);
    }

    /**
     * Back and cancel both close without setting a result; only save goes on to saveSchedule.
     */
    private void initHeader() {
        mTitleBar.setEditMode(true);
        mTitleBar.setEditTitle(isEditMode ? R.string.DVMMOB_edit : R.string.DVMMOB_schedule_create);
        mTitleBar.setEditSave(R.string.DVMMOB_save);
        mTitleBar.setOnEditBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        mTitleBar.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        mTitleBar.setOnSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                saveSchedule();
            }
        });
    }

    /**
     * Needs setContentView first and must run before initListeners, which uses these fields.
     */
    private void initViews() {
        mTitleBar = (HeaderView) findViewById(R.id.title_bar);
        scheduleName = (EditText) findViewById(R.id.schedule_name);
        indoorCount = (TextView) findViewById(R.id.add_indoor_value);
        turnOn = (TextView) findViewById(R.id.toggle_turn_on);
        turnOff = (TextView) findViewById(R.id.toggle_turn_off);
        modeTempParent = findViewById(R.id.mode_temp_parent);
        modeSelector = findViewById(R.id.aircon_op_mode);
        modeIcon = (ImageView) findViewById(R.id.mode_background);
        modeText = (TextView) findViewById(R.id.mode_txt);
        tempText = (TextView) findViewById(R.id.tempText);
        tempUnit = (ImageView) findViewById(R.id.schedule_temp_unit);
        timeText = (TextView) findViewById(R.id.timeOn);
        amPmText = (TextView) findViewById(R.id.timeOnAmPm);
        repeatWeekly = (CheckBox) findViewById(R.id.repeat_weekly_checkbox);
        dateViews = new View[] {findViewById(R.id.start_date_container), findViewById(R.id.end_date_container),
                findViewById(R.id.no_end_parent)};
        startDateText = (TextView) findViewById(R.id.startDateTxt);
        endDateText = (TextView) findViewById(R.id.endDateTxt);
        noEnd = (CheckBox) findViewById(R.id.no_end_checkbox);
        for (int i = 0; i < DAY_IDS.length; i++) {
            dayViews[i] = (TextView) findViewById(DAY_IDS[i]);
        }
        // The header is set up here because mTitleBar has just been bound.
        initHeader();
    }

    private void initListeners() {
        // Set before the watcher is added, so the initial name does not fire afterTextChanged.
        scheduleName.setText(scheduleData.getScheduleName());
        scheduleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Stores the untrimmed text; trimming happens in the save button check and in
                // saveSchedule.
                scheduleData.setScheduleName(s.toString());
                updateSaveButton();
            }
        });

        findViewById(R.id.add_indoor_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The picker gets a copy of the current selection; its answer arrives in
                // onActivityResult under REQUEST_INDOORS.
                final Intent intent = new Intent(mContext, DVMAddIndoorActivity.class);
                intent.putExtra("launchedFor", "schedulers");
                intent.putStringArrayListExtra("indoors", new ArrayList<String>(scheduleData.getIndoorListuuids()));
                startActivityForResult(intent, REQUEST_INDOORS);
            }
        });

        turnOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Power off only hides the mode and temperature section; the stored mode and
                // temperature are kept.
                scheduleData.setPowerOn(true);
                updateViews();
            }
        });
        turnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                scheduleData.setPowerOn(false);
                updateViews();
            }
        });

        // One list serves both the dropdown items and the index given back on selection, so the
        // indexes match.
        final List<DVMEnums.DVMModeEnum> modeList = DVMUtil.getModeList();
        modeDropDown = new DropDownMenu(mContext);
        modeDropDown.setOpenType(DropType.TOP_TO_BOTTOM);
        modeDropDown.setRootView(modeSelector);
        modeDropDown.setOptionSelectListener(new DropDownMenu.OnOPtionSelectListener() {
            @Override
            public void onOptionSelected(final int index) {
                modeDropDown.dismiss();
                scheduleData.setMode(modeList.get(index).toString());
                // A zero step leaves the value unchanged but clamps it to the new mode's bounds,
                // e.g. 16 becomes 18 if the new minimum is 18.
                changeTemperature(0);
            }
        });
        modeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each click toggles the menu; the items are rebuilt on every open with the
                // current mode preselected.
                if (modeDropDown.isVisibile()) {
                    modeDropDown.dismiss();
                } else {
                    modeDropDown.setData(DVMUtil.getIndoorDropItems(mContext, modeList), modeList.indexOf(getMode()));
                    modeDropDown.show();
                }
            }
        });

        findViewById(R.id.schedule_btn_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                changeTemperature(-1);
            }
        });
        findViewById(R.id.schedule_btn_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                changeTemperature(1);
            }
        });

        findViewById(R.id.schedule_on_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A non-null timePopUp marks the time popup as the open one for popupHandler.
                timePopUp = TimeAlertPopUp.newInstance(popupHandler, timeText, amPmText);
                timePopUp.show(getFragmentManager(), "time");
            }
        });

        for (int i = 0; i < dayViews.length; i++) {
            // A final copy of i for the listener to capture.
            final int day = i;
            dayViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Flips the day in place in the schedule's own weekSelection array.
                    scheduleData.getWeekSelection()[day] = !scheduleData.getWeekSelection()[day];
                    updateViews();
                }
            });
        }

        // The checkbox starts from the stored period, and clicks only redraw; the period itself is
        // written by saveSchedule.
        repeatWeekly.setChecked(PeriodType.Weekly.toString().equals(scheduleData.getRepeatPeriod()));
        repeatWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                updateViews();
            }
        });
        noEnd.setChecked(scheduleData.isNoEnd());
        noEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The end date stays in endDate, so unchecking no end shows it again.
                scheduleData.setNoEnd(noEnd.isChecked());
                updateViews();
            }
        });

        findViewById(R.id.start_date_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showDatePopUp(true);
            }
        });
        findViewById(R.id.end_date_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The end date cannot be picked while no end is checked.
                if (!scheduleData.isNoEnd()) {
                    showDatePopUp(false);
                }
            }
        });
    }

    /**
     * Moves the temperature by a step of the Wi-Fi kit's increment, kept inside the mode's bounds.
     */
    private void changeTemperature(final int steps) {
        final float increment = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempIncrement();
        // A zero or negative increment falls back to one degree; e.g. increment 0.5 and
        // temperature 24 give 24.5 on plus.
        final float step = increment > 0 ? increment : 1;
        final float temp = scheduleData.getDesiredTemp() + steps * step;
        // Clamps to the converted bounds, e.g. 30.5 with a maximum of 30 becomes 30.
        scheduleData.setDesiredTemp(Math.max(toUnit(DVMUtil.getTempMin(getMode())),
                Math.min(toUnit(DVMUtil.getMaxTemp(getMode())), temp)));
        updateViews();
    }

    private void showDatePopUp(final boolean isStart) {
        isStartDateEdited = isStart;
        datePopUp = DateAlertPopUp.newInstance(popupHandler);
        // Passes the date being edited and, as the second calendar, today for the start or
        // startDate for the end.
        datePopUp.setCalenders(isStart ? startDate : endDate, isStart ? Calendar.getInstance() : startDate);
        datePopUp.setCaption(getString(isStart ? R.string.DVMMOB_starts : R.string.DVMMOB_ends));
        datePopUp.show(getFragmentManager(), "date");
    }

    /**
     * Tells the popups apart by which field is non-null, checking the time popup first; any
     * message clears that field and redraws.
     */
    private final Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (timePopUp != null) {
                if (msg.what == TimeAlertPopUp.OK_BUTTON) {
                    final boolean isAm = timePopUp.getAMPM().isSelected();
                    // Turns 12-hour input into 24-hour form: % 12 maps 12 to 0 before PM adds 12,
                    // so 12 AM gives 0, 12 PM gives 12 and 7 PM gives 19.
                    hour = timePopUp.getmHourUpdownView().getNumber() % 12 + (isAm ? 0 : 12);
                    minute = timePopUp.getmMinuteUpdownView().getNumber();
                }
                timePopUp = null;
            } else if (datePopUp != null) {
                if (msg.what == DateAlertPopUp.OK_BUTTON) {
                    final Bundle bundle = msg.getData();
                    final Calendar date = Calendar.getInstance();
                    // Keeps only the date, like parseDate, so the before() check below compares
                    // days.
                    date.clear();
                    date.set(bundle.getInt(DateAlertPopUp.YEAR), bundle.getInt(DateAlertPopUp.MONTH),
                            bundle.getInt(DateAlertPopUp.DATE));
                    if (isStartDateEdited) {
                        startDate = date;
                        // A start moved past the end pulls the end along, e.g. end day 10 and new
                        // start day 12 give end day 12.
                        if (endDate.before(startDate)) {
                            endDate = (Calendar) startDate.clone();
                        }
                    } else {
                        endDate = date;
                    }
                }
                datePopUp.dismiss();
                datePopUp = null;
            }
            updateViews();
        }
    };

    private void updateSaveButton() {
        // Save is enabled only with a non-blank name, at least one indoor unit and a non-empty
        // DVMUtil.getBoolWeek result for the days.
        mTitleBar.enableDisableEditSaveBtn(scheduleData.getScheduleName() != null
                && scheduleData.getScheduleName().trim().length() > 0 && !scheduleData.getIndoorListuuids().isEmpty()
                && !DVMUtil.getBoolWeek(scheduleData.getWeekSelection()).isEmpty());
    }

    private void updateViews() {
        // Redraws everything from scheduleData and the local time and date fields; every editor
        // calls it after a change.
        indoorCount.setText(String.valueOf(scheduleData.getIndoorListuuids().size()));
        turnOn.setSelected(scheduleData.isPowerOn());
        turnOff.setSelected(!scheduleData.isPowerOn());
        modeTempParent.setVisibility(scheduleData.isPowerOn() ? View.VISIBLE : View.GONE);
        modeText.setText(DVMUtil.getStringForDVMMODe(mContext, getMode()));
        modeIcon.setImageResource(DVMUtil.getScheuleModeImage(getMode()));
        tempText.setText(DVMUtil.getFormattedTemperature(scheduleData.getDesiredTemp(), 0));
        tempUnit.setImageResource(getTempUnitType() == TemperatureUnitType.Fahrenheit
                ? R.drawable.schedule_farenhiet_selector : R.drawable.schedule_centigrade_selector);

        // 12-hour display, e.g. hour 0 shows 12 AM and hour 13 shows 01 PM.
        timeText.setText(String.format(Locale.US, FORMAT, hour % 12 == 0 ? 12 : hour % 12) + ":"
                + String.format(Locale.US, FORMAT, minute));
        amPmText.setText(getString(hour < 12 ? R.string.DVMMOB_am : R.string.DVMMOB_pm));

        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i].setSelected(scheduleData.getWeekSelection()[i]);
        }
        for (View view : dateViews) {
            view.setVisibility(repeatWeekly.isChecked() ? View.VISIBLE : View.GONE);
        }
        startDateText.setText(formatDate(startDate, "/"));
        // Shows "--" while no end is checked, though endDate keeps its value.
        endDateText.setText(scheduleData.isNoEnd() ? "--" : formatDate(endDate, "/"));
        updateSaveButton();
    }

    /**
     * Writes the chosen time, days and period into the schedule and sends it; the result comes
     * back to resultHandler.
     */
    private void saveSchedule() {
        // The trimmed name is checked; a rejected name shows a toast and nothing is sent.
        final String name = scheduleData.getScheduleName().trim();
        if (DVMUtil.isSpecial(name)) {
            showCustomToast(R.string.DVMMOB_special_character_exists);
            return;
        }
        scheduleData.setScheduleName(name);

        // 24-hour "HH:mm:00", e.g. hour 7 and minute 5 give "07:05:00".
        final String time = String.format(Locale.US, FORMAT, hour) + ":" + String.format(Locale.US, FORMAT, minute)
                + ":00";
        scheduleData.setTurnOnTime(time);
        if (repeatWeekly.isChecked()) {
            scheduleData.setRepeatPeriod(PeriodType.Weekly.toString());
            scheduleData.setStartTime(formatDate(startDate, "-") + "T" + time);
            // A weekly end is midnight at the start of the end date; no end sends a null end time.
            scheduleData.setEndTime(scheduleData.isNoEnd() ? null : formatDate(endDate, "-") + "T00:00:00");
        } else {
            // The dates picked on screen are ignored here; the window is always today through
            // today plus DAYS_TO_END.
            final Calendar today = Calendar.getInstance();
            scheduleData.setRepeatPeriod(PeriodType.Daily.toString());
            scheduleData.setStartTime(formatDate(today, "-") + "T" + time);
            today.add(Calendar.DAY_OF_MONTH, DAYS_TO_END);
            scheduleData.setEndTime(formatDate(today, "-") + "T00:00:00");
        }

        // Closed in resultHandler, or in onDestroy if the screen goes away first.
        showDVMProgressDialog(1);
        if (isEditMode) {
            DVMShpSchedulerController.getInstance(mContext).updataSchedulerForId(scheduleData, resultHandler);
        } else {
            DVMShpSchedulerController.getInstance(mContext).sendCreateScheduler(scheduleData, resultHandler);
        }
    }

    /**
     * what 100: the gateway took the schedule, which is handed back to the schedule list; 101: it
     * refused it, and the screen stays open.
     */
    private final Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            closeDVMProgressDialog();
            // Other codes only close the progress dialog.
            if (msg.what == 100) {
                final Intent intent = new Intent();
                // Returns the schedule as sent, with the trimmed name and the filled-in times.
                intent.putExtra(isEditMode ? "editSchedule" : "createdSchedule", scheduleData);
                setResult(RESULT_OK, intent);
                finish();
            } else if (msg.what == 101) {
                showCustomToast(R.string.DVMMOB_schedule_fail);
            }
        }
    };

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INDOORS && resultCode == RESULT_OK && data != null) {
            // The picker's list replaces the schedule's list; a null list becomes empty, which
            // disables save.
            final List<String> indoors = data.getExtras().getStringArrayList("indoorListuuids");
            // indoorNum is only logged.
            DebugLog.debugMessage(TAG, "indoorNum " + data.getExtras().getInt("indoorNum"));
            scheduleData.setIndoorListuuids(indoors != null ? indoors : new ArrayList<String>());
            updateViews();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvm_create_schedule_activity);
        mContext = this;
        isEditMode = getIntent().getBooleanExtra(IS_EDIT_MODE, false);
        // Data first, since initListeners and updateViews read scheduleData and the views bound by
        // initViews.
        initData();
        initViews();
        initListeners();
        updateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog if the screen is destroyed while a request is still pending.
        closeDVMProgressDialog();
    }
}
