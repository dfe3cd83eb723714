/*
 * Feeds a list of ScheduleData items to an Android list view, building one row per schedule in one
 * of two modes chosen by isEditable. In normal mode a row shows the schedule's name, turn-on time,
 * power action, weekdays, date range and mode with temperature, plus an on/off switch. The switch
 * sends an update through DVMShpSchedulerController and then asks for the whole schedule list
 * again; tapping the row opens the edit screen and records editPos. In edit mode the row carries a
 * select icon whose state is written to the item's checked flag and mirrored into the header's
 * save button and the select-all icon. Both modes reuse recycled rows through a ViewHolder kept as
 * the row view's tag.
 */
package com.samsung.smarthome.dvm.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.component.AutoScaleTextView;
import com.samsung.component.Switch;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.activity.ScheduleMainController;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.shp.controller.DVMShpSchedulerController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;
import com.samsung.smarthome.dvm.shp.dataset.ScheduleData;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.samsung.smarthome.dvm.views.HeaderView;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

import java.util.List;
import java.util.Locale;

public class ScheduleViewAdapter extends BaseAdapter implements MagicNumber {

    /**
     * Backing list, read by position; the switch and select handlers write items' enabled and
     * checked flags straight into it, so the list passed in by the caller sees those changes.
     */
    List<ScheduleData> values;

    /**
     * Position of the row last tapped in normal mode, set after launchEditSchedule is called and
     * read back through getEditPosition.
     */
    private int editPos;

    Context context;

    /**
     * Picks the row layout and behaviour in getView; a change only shows in rows built after it.
     */
    private boolean isEditable;

    /**
     * Activated only while every item in values is checked, recomputed on each select tap.
     */
    ImageView selectAllIcon;

    HeaderView titleBar;

    /**
     * Caches the row's child views so findViewById runs once per inflated row; onOffSwitch is not
     * filled by initViewHolder but looked up again on every normal-mode bind.
     */
    static class ViewHolder {
        private AutoScaleTextView scheduleName;

        private TextView turnOnTime;

        private TextView turnOnTimeAMPM;

        private Switch onOffSwitch;

        private TextView powerOperation;

        private TextView sun;

        private TextView mon;

        private TextView tues;

        private TextView wed;

        private TextView thurs;

        private TextView fri;

        private TextView sat;

        private ImageView weekRepeatBtn;

        private TextView eventRange;

        private LinearLayout modeTempParent;

        private ImageView modeImage;

        private TextView modeText;

        private ImageView tempUnit;

        private TextView tempText;
    }

    /**
     * Stores the arguments as given, with no null checks; the list is kept by reference, not
     * copied.
     */
    public ScheduleViewAdapter(Context context, List<ScheduleData> values,
            ImageView selectAllIcon, HeaderView titleBar) {
        this.context = context;
        this.values = values;
        this.selectAllIcon = selectAllIcon;
        this.titleBar = titleBar;
    }

    /**
     * Builds "YYYY/MM/DD ~ YYYY/MM/DD" from timestamps shaped "YYYY-MM-DDT…" by taking the part
     * before "T" and re-joining its three "-" pieces with "/". With only a start it ends in " ~ ",
     * with only an end it has no separator, and with neither it returns an empty string.
     */
    private CharSequence getEventRange(ScheduleData scheduleData) {

        CharSequence eventRange = "";
        if (scheduleData.getStartTime() != null) {
            String[] dateSeperate = scheduleData.getStartTime()
                    .split("T");
            eventRange = eventRange + dateSeperate[0].split("-")[0] + "/"
                    + dateSeperate[0].split("-")[1] + "/"
                    + dateSeperate[0].split("-")[2] + " ~ ";
        }
        if (scheduleData.getEndTime() != null) {
            String[] dateSeperate = scheduleData.getEndTime()
                    .split("T");
            eventRange = eventRange + dateSeperate[0].split("-")[0] + "/"
                    + dateSeperate[0].split("-")[1] + "/"
                    + dateSeperate[0].split("-")[2];
        }

        return eventRange;
    }

    public int getCount() {
        return values.size();
    }

    public Object getItem(int position) {
        return values.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the am string for hours 0 to 11 and pm for 12 to 23, so "13:05" gives pm; the text
     * before the first ":" must parse as an int, or parseInt throws NumberFormatException.
     */
    private String getTurnOnTimeAMPM(final int position) {
        String[] seperateTime = values.get(position).getTurnOnTime()
                .split(":");
        int hour = Integer.parseInt(seperateTime[0]);

        String valToReturn = context.getString(R.string.DVMMOB_am);
        if (hour < 12) {
            valToReturn = context.getString(R.string.DVMMOB_am);
        } else {
            valToReturn = context.getString(R.string.DVMMOB_pm);
        }
        return valToReturn;
    }

    /**
     * Turns the 24-hour turn-on time into a two-digit 12-hour form, dropping anything after a
     * space in the minutes: "14:07" becomes "02:07", while "12:30" and "00:15" stay as they are
     * because only hours above 12 are reduced. Locale.US keeps the digits ASCII.
     */
    private String getTurnOntime(final int position) {
        String time = values.get(position).getTurnOnTime();
        String[] seperateTime = time.split(":");
        int hour = Integer.parseInt(seperateTime[0]);
        int minute = Integer.parseInt((seperateTime[1]).split(" ")[0]);

        if (hour > 12) {
            hour -= 12;
        }
        time = String.format(Locale.US, "%1$02d", hour) + ":"
                + String.format(Locale.US, "%1$02d", minute);
        return time;
    }

    /**
     * Looks up each cached child; findViewById returns null for any id the inflated layout lacks,
     * which setRowEnable allows for.
     */
    private ViewHolder initViewHolder(View view) {

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.scheduleName = (AutoScaleTextView)view.findViewById(R.id.scheduleName);
        viewHolder.turnOnTime = (TextView)view.findViewById(R.id.turnOnTime);
        viewHolder.turnOnTimeAMPM = (TextView)view.findViewById(R.id.turnOnTimeAMPM);
        viewHolder.weekRepeatBtn = (ImageView)view.findViewById(R.id.weekRepeatBtn);
        viewHolder.powerOperation = (TextView)view.findViewById(R.id.power_operation);
        viewHolder.eventRange = (TextView)view.findViewById(R.id.dateRangeTxt);
        viewHolder.sun = (TextView)view.findViewById(R.id.sun);
        viewHolder.mon = (TextView)view.findViewById(R.id.mon);
        viewHolder.tues = (TextView)view.findViewById(R.id.tues);
        viewHolder.wed = (TextView)view.findViewById(R.id.wed);
        viewHolder.thurs = (TextView)view.findViewById(R.id.thurs);
        viewHolder.fri = (TextView)view.findViewById(R.id.fri);
        viewHolder.sat = (TextView)view.findViewById(R.id.sat);
        viewHolder.modeTempParent = (LinearLayout)view.findViewById(R.id.mode_temp_parent);
        viewHolder.modeImage = (ImageView)view.findViewById(R.id.schedule_mode_icon);
        viewHolder.modeText = (TextView)view.findViewById(R.id.schedule_mode_text);
        viewHolder.tempUnit = (ImageView)view.findViewById(R.id.schedule_temp_unit);
        viewHolder.tempText = (TextView)view.findViewById(R.id.schedule_temp_value);

        return viewHolder;

    }

    /**
     * Binds the mode/temperature block, enabled styling, weekday highlights, repeat button and
     * date range for one row.
     */
    private void setDayRepeatSelection(ViewHolder viewHolder, final int position) {

        boolean isWeekRepeat = false;
        boolean isEventRangeVisible = true;
        // The mode and temperature block shows only for schedules that turn power on while
        // DVMDataManager reports that not all units are ERV.
        if (values.get(position).isPowerOn() && !DVMDataManager.getInstance().isAllERV()) {
            viewHolder.modeTempParent.setVisibility(View.VISIBLE);
            ScheduleData info = values.get(position);
            if (info.getMode() != null) {
                // Enum valueOf needs the stored mode to match a constant name exactly and throws
                // IllegalArgumentException otherwise.
                DVMEnums.DVMModeEnum mode = DVMEnums.DVMModeEnum.valueOf(info.getMode());
                String modeText = DVMUtil.getStringForDVMMODe(context, mode);
                viewHolder.modeText.setText(modeText);
                viewHolder.modeImage.setImageResource(DVMUtil.getScheuleModeImage(mode));
                setTemp(viewHolder, info);
            }
        } else {
            viewHolder.modeTempParent.setVisibility(View.GONE);
        }

        // Runs before the repeat button is set below, because setRowEnable also sets that button's
        // selected state and the later setSelected call must win.
        setRowEnable(values.get(position).isEnabled(), viewHolder);
        // getRepeatPeriod must hold the exact name of a PeriodType constant; valueOf throws on any
        // other value, null included.
        if (PeriodType.valueOf(values.get(position).getRepeatPeriod()) == PeriodType.Weekly) {
            isWeekRepeat = true;
        }

        // Weekday selection is restored for every row, disabled ones too, so a recycled view
        // keeps nothing of the schedule it showed before. The week array is indexed Sunday
        // through Saturday, 0 to 6.
        viewHolder.sun.setSelected(values.get(position).getWeekSelection()[0]);
        viewHolder.mon.setSelected(values.get(position).getWeekSelection()[1]);
        viewHolder.tues.setSelected(values.get(position).getWeekSelection()[2]);
        viewHolder.wed.setSelected(values.get(position).getWeekSelection()[3]);
        viewHolder.thurs.setSelected(values.get(position).getWeekSelection()[4]);
        viewHolder.fri.setSelected(values.get(position).getWeekSelection()[5]);
        viewHolder.sat.setSelected(values.get(position).getWeekSelection()[6]);
        // Both branches show the repeat button and date range only for weekly schedules; they
        // differ only in the button's selected state, which is true only when the schedule is
        // enabled and weekly.
        if (values.get(position).isEnabled()) {
            if (isWeekRepeat) {
                viewHolder.weekRepeatBtn.setVisibility(View.VISIBLE);
                isEventRangeVisible = true;
            } else {
                viewHolder.weekRepeatBtn.setVisibility(View.GONE);
                isEventRangeVisible = false;
            }
            viewHolder.weekRepeatBtn.setSelected(isWeekRepeat);
        } else {
            if (isWeekRepeat) {
                viewHolder.weekRepeatBtn.setVisibility(View.VISIBLE);
                isEventRangeVisible = true;
            } else {
                viewHolder.weekRepeatBtn.setVisibility(View.GONE);
                isEventRangeVisible = false;
            }
            viewHolder.weekRepeatBtn.setSelected(false);
        }

        // Forced visible first so a recycled row hidden by an earlier non-weekly schedule shows
        // its range again.
        viewHolder.eventRange.setVisibility(View.VISIBLE);

        if (isEventRangeVisible) {
            viewHolder.eventRange.setText(getEventRange(values
                    .get(position)));
        } else {
            viewHolder.eventRange.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        // Normal mode: a switch toggles the schedule and a row tap opens the editor.
        if (!isEditable) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.schedule_view_row_layout, parent, false);
                viewHolder = this.initViewHolder(convertView);
                convertView.setTag(viewHolder);
                convertView.setClickable(false);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
                convertView.setClickable(false);
            }

            viewHolder.onOffSwitch = (Switch)convertView.findViewById(R.id.onOffSwitch);
            // The listener is cleared before setChecked so restoring a recycled switch's state
            // does not fire a server update for the wrong schedule.
            viewHolder.onOffSwitch.setOnCheckChangeListener(null);
            viewHolder.onOffSwitch.setChecked(values.get(position).isEnabled());

            // The switch carries its row's holder so the change listener can restyle the row it
            // belongs to.
            viewHolder.onOffSwitch.setTag(viewHolder);
            setOnOffSwitchListener(viewHolder, position);
            // Position is captured per bind, so each rebind replaces the listener with one for the
            // row's current item.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((ScheduleMainController)context).launchEditSchedule(position);
                    setEditPosition(position);
                }
            });

        } else {
            // Edit mode: the row toggles its item's checked flag for selection instead of opening
            // the editor.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.schedule_delete_row_layout, parent, false);
                viewHolder = this.initViewHolder(convertView);
                convertView.setTag(viewHolder);
                convertView.setClickable(false);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
                convertView.setClickable(false);
            }
            LinearLayout griditem = (LinearLayout)convertView
                    .findViewById(R.id.scheduleListItem);

            final ImageView selectIcon = (ImageView)convertView.findViewById(R.id.selectIcon);
            // Restores the icon from the item so recycled rows do not keep another item's
            // selection.
            selectIcon.setActivated(values.get(position).isChecked());
            griditem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    selectIcon.setActivated(!selectIcon.isActivated());
                    // Save is turned off first and turned back on below only if some item is
                    // checked; for example, with three items and two checked, save ends enabled
                    // and select-all inactive.
                    titleBar.enableDisableEditSaveBtn(false);
                    values.get(position).setChecked(selectIcon.isActivated());
                    // Becomes false at the first unchecked item, so select-all lights only when
                    // every item is checked.
                    Boolean valuesChecked = true;

                    for (ScheduleData temp : values) {

                        if (!temp.isChecked()) {
                            valuesChecked = false;
                            break;
                        }
                    }

                    for (ScheduleData temp : values) {
                        if (temp.isChecked()) {
                            titleBar.enableDisableEditSaveBtn(true);
                            break;
                        }
                    }

                    selectAllIcon.setActivated(valuesChecked);
                }
            });

        }

        // Fields common to both layouts, filled after the mode-specific wiring.
        viewHolder.scheduleName.setText((values.get(position).getScheduleName()));
        viewHolder.turnOnTime.setText(getTurnOntime(position));
        viewHolder.turnOnTimeAMPM.setText(getTurnOnTimeAMPM(position));

        if (values.get(position).isPowerOn()) {
            viewHolder.powerOperation.setText(R.string.DVMMOB_on);
        } else {
            viewHolder.powerOperation.setText(R.string.DVMMOB_off);

        }

        setDayRepeatSelection(viewHolder, position);

        return convertView;

    }

    /**
     * Each toggle sends the schedule with its new enabled flag to the controller; the list item
     * itself is changed only when the reply reports code 100.
     */
    private void setOnOffSwitchListener(final ViewHolder viewHolder, final int position) {
        viewHolder.onOffSwitch.setOnCheckChangeListener(new Switch.OnSwitchCheckChangeListener() {

            @Override
            public void onCheckedChanged(Switch switchCompat, final boolean isChecked) {

                // Built from the current item so the request carries the new flag while the list
                // keeps the old one until the reply arrives.
                ScheduleData data = new ScheduleData(values.get(position));
                data.setEnabled(isChecked);
                ((ScheduleMainController)context).showDVMProgressDialog(1);
                DVMShpSchedulerController.getInstance(context).updataSchedulerForId(data,
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);

                                // Code 100 stores the new flag; code 101 shows the failure toast
                                // and redraws, which puts the switch back to the item's unchanged
                                // state.
                                if (msg.what == 100) {
                                    values.get(position).setEnabled(isChecked);
                                    notifyDataSetChanged();
                                } else if (msg.what == 101) {
                                    ((ScheduleMainController)context)
                                            .showCustomToast(R.string.DVMMOB_schedule_fail);
                                    notifyDataSetChanged();
                                }
                                ((ScheduleMainController)context)
                                        .showDVMProgressDialog(2);
                                // Whatever the reply, the full schedule list is requested again
                                // after the progress dialog call.
                                DVMShpSchedulerController.getInstance(context).getSchedulers(
                                        (ScheduleMainController)context);
                                notifyDataSetChanged();
                            }
                        });

                // update the row's enabled state to match the switch
                ViewHolder tag = (ViewHolder)switchCompat.getTag();

                // Restyles the row at once, before the reply, using the holder the switch was
                // tagged with in getView.
                if (tag != null) {
                    setRowEnable(isChecked, tag);
                }
            }
        });
    }

    /**
     * Enables or greys out each row view that exists in the holder; the null checks let a layout
     * without some of these views pass through.
     */
    final void setRowEnable(boolean isChecked, ViewHolder tag) {
        if (tag.scheduleName != null) {
            tag.scheduleName.setEnabled(isChecked);
        }
        if (tag.powerOperation != null) {
            tag.powerOperation.setEnabled(isChecked);
        }
        if (tag.turnOnTime != null) {
            tag.turnOnTime.setEnabled(isChecked);
        }
        if (tag.turnOnTimeAMPM != null) {
            tag.turnOnTimeAMPM.setEnabled(isChecked);
        }
        if (tag.sun != null) {
            tag.sun.setEnabled(isChecked);
        }
        if (tag.mon != null) {
            tag.mon.setEnabled(isChecked);
        }
        if (tag.tues != null) {
            tag.tues.setEnabled(isChecked);
        }
        if (tag.wed != null) {
            tag.wed.setEnabled(isChecked);
        }
        if (tag.thurs != null) {
            tag.thurs.setEnabled(isChecked);
        }
        if (tag.fri != null) {
            tag.fri.setEnabled(isChecked);
        }
        if (tag.sat != null) {
            tag.sat.setEnabled(isChecked);
        }
        if (tag.weekRepeatBtn != null) {
            // The repeat button is selected rather than enabled here, so a disabled row shows it
            // unselected.
            tag.weekRepeatBtn.setSelected(isChecked);
        }
        if (tag.eventRange != null) {
            tag.eventRange.setEnabled(isChecked);
        }
        if (tag.modeImage != null) {
            tag.modeImage.setEnabled(isChecked);
        }
        if (tag.modeText != null) {
            tag.modeText.setEnabled(isChecked);
        }
        if (tag.tempText != null) {
            tag.tempText.setEnabled(isChecked);
        }
        if (tag.tempUnit != null) {
            tag.tempUnit.setEnabled(isChecked);
        }
    }

    /**
     * Shows the desired temperature with its unit icon, or "--" with the icon hidden.
     */
    private void setTemp(ViewHolder viewHolder, ScheduleData info) {

        // Float.MAX_VALUE marks a schedule with no desired temperature.
        if (Math.abs(info.getDesiredTemp() - Float.MAX_VALUE) > 0.0000001f) {
            float temp = info.getDesiredTemp();

            String tempInString = "";
            // A value with a fractional part keeps it and a whole value drops it: 24.5 shows
            // "24.5", 24.0 shows "24".
            if (Math.abs(temp % 1 - 0) > 0.0000001f) {
                tempInString = tempInString + temp;
            } else {
                tempInString = tempInString + (int)(temp);
            }
            viewHolder.tempText.setText(tempInString);
            viewHolder.tempUnit.setVisibility(View.VISIBLE);
            int res = R.drawable.schedule_centigrade_selector;
            // The icon follows the wifi kit's unit setting, with Celsius on one side and every
            // other unit on the Fahrenheit side.
            if (DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit()
                    == TemperatureUnitType.Celsius) {
                res = R.drawable.schedule_centigrade_selector;
            } else {
                res = R.drawable.schedule_farenhiet_selector;
            }
            viewHolder.tempUnit.setImageResource(res);
        } else {
            viewHolder.tempText.setText("--");
            viewHolder.tempUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Holds its last value until the next row tap; it is zero before any tap.
     */
    public int getEditPosition() {
        return editPos;
    }

    public void setEditPosition(int position) {
        editPos = position;
    }

    /**
     * Takes effect only as rows are next built by getView.
     */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

}
