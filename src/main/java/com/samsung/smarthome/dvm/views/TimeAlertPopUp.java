/*
 * Shows a modal time picker with an hour field limited to 1–12, a minute field up to 59 and an
 * AM/PM toggle, seeded from the text of two caller TextViews. newInstance must run before the
 * dialog is shown, because it stores the handler and both texts in static fields that onCreateView
 * reads. Those statics are shared by every instance, so a later newInstance call replaces them. OK
 * and Cancel each send the handler a Message whose what is OK_BUTTON or CANCEL_BUTTON, then
 * dismiss. The message carries no time, so the receiver reads the chosen values through the
 * getters.
 */
package com.samsung.smarthome.dvm.views;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;

import java.util.Locale;

public class TimeAlertPopUp extends DialogFragment implements MagicNumber {

    /**
     * Selected stands for AM and unselected for PM, both when seeded from the caller's text and
     * when toggled.
     */
    private Button mAMPMToggleBtn;

    /**
     * This getter and the two picker getters below return null until onCreateView has run.
     */
    public Button getmAMPMToggleBtn() {
        return mAMPMToggleBtn;
    }

    public ShpDVMScheduleTimeUpDownView getmHourUpdownView() {
        return mHourUpdownView;
    }

    public ShpDVMScheduleTimeUpDownView getmMinuteUpdownView() {
        return mMinuteUpdownView;
    }

    public static final int OK_BUTTON = 1;
    public static final int CANCEL_BUTTON = 2;
    /**
     * Index 0 holds the hour/minute format pattern, and indexes 1 and 2 hold the pieces placed
     * after the hour and after the minute in the title; each slot is filled on first use.
     */
    public static final String[] cachedStrings = new String[3];
    private static final String FORMAT = cachedString(0, "", new char[] {});
    /**
     * Set only by newInstance and read in onCreateView; null here means newInstance has not run in
     * this process.
     */
    private static volatile String timeValue = null;
    private static volatile String timeValueAmPm = null;
    private static volatile Handler popupHandler;
    private static final int INT_59 = 59;
    private TextView hourText, minuteText;
    private ShpDVMScheduleTimeUpDownView mHourUpdownView = null;
    private ShpDVMScheduleTimeUpDownView mMinuteUpdownView = null;

    // Decodes a string by XOR with a repeating key.
    static char[] xorDecode(char[] data, char[] key) {
        int i = 0;
        for (int j = 0; j < data.length; j++) {
            data[j] = (char) (key[i] ^ data[j]);
            i = i + 1;
            if (i >= key.length) {
                i = 0;
            }
        }
        return data;
    }

    // Decodes the string at the given index once and keeps it in the cache.
    private static String cachedString(int index, String encoded, char[] key) {
        String s = cachedStrings[index];
        if (s == null) {
            s = new String(xorDecode(encoded.toCharArray(), key)).intern();
            cachedStrings[index] = s;
        }
        return s;
    }

    public TextView getHourText() {
        return hourText;
    }

    public TextView getMinuteText() {
        return minuteText;
    }

    public void setHourText(TextView hourtext) {
        this.hourText = hourtext;
    }

    public void setMinuteText(TextView minutetext) {
        this.minuteText = minutetext;
    }

    /**
     * Captures both texts at this moment, so later edits to either TextView do not reach the
     * dialog.
     */
    public static TimeAlertPopUp newInstance(final Handler handler, final TextView timeValueTextView, final TextView timeValueAmPmTextView) {
        popupHandler = handler;
        timeValue = (String) timeValueTextView.getText();
        timeValueAmPm = (String) timeValueAmPmTextView.getText();
        TimeAlertPopUp timeBasedDialog = new TimeAlertPopUp();
        return timeBasedDialog;
    }

    public Button getAMPM() {
        return mAMPMToggleBtn;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Recreated by the system after the process ended, without newInstance: nothing to show.
        if (TimeAlertPopUp.timeValue == null) {
            dismiss();
            return null;
        }
        getDialog().setTitle(R.string.DVMMOB_time);
        // Back press and outside touches cannot close the dialog, which leaves OK and Cancel as
        // the ways out, and each of them notifies the handler first.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.common_dialog_time, container, false);
        // With the window title removed, the time appears in the layout's own title text view,
        // which is set below.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mHourUpdownView = (ShpDVMScheduleTimeUpDownView) view.findViewById(R.id.hour_updownview);
        mMinuteUpdownView = (ShpDVMScheduleTimeUpDownView) view.findViewById(R.id.minute_updownview);
        // The hour runs 1 to 12 for a 12-hour clock; only the minute maximum is set, and its
        // minimum is left to the view's default.
        mHourUpdownView.setMax(12);
        mHourUpdownView.setMin(1);
        mMinuteUpdownView.setMax(INT_59);
        mAMPMToggleBtn = (Button) view.findViewById(R.id.ampm_toggle);
        final Button mCancel = (Button) view.findViewById(R.id.cancelBtn);
        final Button mOk = (Button) view.findViewById(R.id.okBtn);
        // Expects a two-digit hour at positions 0–1 and minutes at 3–4, so "07:30" gives hour 7
        // and minute 30. Shorter text throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        int hour = Integer.parseInt(TimeAlertPopUp.timeValue.substring(0, 2));
        int minute = Integer.parseInt(TimeAlertPopUp.timeValue.substring(3, 5));
        // Only text equal to the localized AM string selects AM; any other text, including PM,
        // leaves the toggle unselected.
        if (TimeAlertPopUp.timeValueAmPm.equals(getResources().getString(R.string.DVMMOB_am))) {
            mAMPMToggleBtn.setSelected(true);
        } else {
            mAMPMToggleBtn.setSelected(false);
        }
        String timeValue = String.format(Locale.US, FORMAT, hour) + cachedString(1, "", new char[] {})
                + String.format(Locale.US, FORMAT, minute) + cachedString(2, "", new char[] {})
                + TimeAlertPopUp.timeValueAmPm;
        TextView title = (TextView) view.findViewById(R.id.common_dialog_title_textview);
        title.setText(timeValue);
        mAMPMToggleBtn.setText(TimeAlertPopUp.timeValueAmPm);
        mHourUpdownView.setNumber(hour);
        mMinuteUpdownView.setNumber(minute);
        mHourUpdownView.setOnNumberFocusListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves, the current number is written back through setNumber, so
                // typed input gets the same handling as a value set in code.
                if (!hasFocus) {
                    mHourUpdownView.setNumber(mHourUpdownView.getNumber());
                }

            }
        });

        mMinuteUpdownView.setOnNumberFocusListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mMinuteUpdownView.setNumber(mMinuteUpdownView.getNumber());
                }

            }
        });
        mAMPMToggleBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Both keypads are closed before the flip; the button text is then set from the
                // new selection, with selected showing AM.
                mHourUpdownView.clearFocusKeypad();
                mMinuteUpdownView.clearFocusKeypad();
                v.setSelected(!v.isSelected());
                ((Button) v).setText(v.isSelected() ? R.string.DVMMOB_am : R.string.DVMMOB_pm);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                mHourUpdownView.clearFocusKeypad();
                mMinuteUpdownView.clearFocusKeypad();

                mHourUpdownView.clearFocusKeypad();
                mMinuteUpdownView.clearFocusKeypad();

                // The message comes from the handler passed to newInstance, so it is delivered
                // through that handler's looper.
                Message msg = TimeAlertPopUp.popupHandler.obtainMessage();
                msg.what = CANCEL_BUTTON;
                msg.sendToTarget();
                dismiss();

            }
        });
        // OK follows the same path as Cancel but sends OK_BUTTON, so the two differ only in the
        // what value.
        mOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                mHourUpdownView.clearFocusKeypad();
                mMinuteUpdownView.clearFocusKeypad();

                Message msg = TimeAlertPopUp.popupHandler.obtainMessage();
                msg.what = OK_BUTTON;
                msg.sendToTarget();
                dismiss();

            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Darkens the content behind the dialog by half; FLAG_DIM_BEHIND is what makes dimAmount
        // take effect.
        windowParams.dimAmount = 0.5f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }
}
