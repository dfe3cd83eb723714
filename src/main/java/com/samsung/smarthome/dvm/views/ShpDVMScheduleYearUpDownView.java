/*
 * Provides a year picker with up and down buttons around an editable number field, keeping the
 * value in mNumber. onClick sends button presses to plusNumber or minusNumber, which step by
 * mGapLevel, wrap at the ends of mMin..mMax, redraw the field through setNumber and then notify
 * the OnChangeNumberListener. Typed text goes through the TextChanger watcher, which snapshots the
 * old value before each edit and restores it when the new text exceeds mMax. The soft keyboard is
 * hidden on the Done action, on clearFocusKeypad and on Back.
 */
package com.samsung.smarthome.dvm.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.R;

import java.util.Locale;

public class ShpDVMScheduleYearUpDownView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG;

    /**
     * Called after every up or down step with the new value and DIRECTION_PLUS or DIRECTION_MINUS,
     * even when the value did not change; typing and setNumber never call it.
     */
    public interface OnChangeNumberListener {
        /**
         * UpButton, DownButton에 의한 number 변경 이벤트 핸들러
         * @param number
         */
        public void onChangeNumber(int number, int direction);
    }

    private ImageButton mUpButton = null;
    private ImageButton mDownButton = null;
    private EditText mNumberEditText = null;
    private int mNumber = 2016;
    private OnChangeNumberListener mOnChangeNumberListener = null;
    private int mGapLevel = 1;
    private int mLayoutId = R.layout.dvm_schedule_year_updown_view_shp;
    /**
     * Inclusive bounds for the step buttons; typed values are only checked against mMax, and
     * values below mMin are raised to mMin.
     */
    private int mMin = 2015;
    private int mMax = 9999;
    private TextWatcher mTextWatcher;

    public static final int DIRECTION_PLUS = 1;
    public static final int DIRECTION_MINUS = -1;

    public ShpDVMScheduleYearUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The watcher must exist before init, because setNumber and initLayoutListener remove and
        // add this same instance.
        mTextWatcher = new TextChanger();
        init();
    }

    private static final String NUMBER_FORMAT;
    private   void downKeypad() {
        // Built once and cached in slot 1 of decodedStrings, a slot that dispatchKeyEventPreIme
        // also reads and fills.
        String serviceName = decodedStrings[1];
        if (serviceName == null) {
            char[] chars = xorChars("".toCharArray(), new char[]{});
            serviceName = new String(chars).intern();
            decodedStrings[1] = serviceName;
        }
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(serviceName);
        inputManager.hideSoftInputFromWindow(mNumberEditText.getWindowToken(), 0);
    }

    /**
     * This initializer must stay above the static block, since static initializers run in textual
     * order and the block reads this array; slot 0 holds the number format, slot 1 the service
     * name and slot 2 the log tag.
     */
    static public final String[] decodedStrings = new String[3];

    static {
        String tag = decodedStrings[2];
        if (tag == null) {
            char[] chars = xorChars("".toCharArray(), new char[]{});
            tag = new String(chars).intern();
            decodedStrings[2] = tag;
        }
        TAG = tag;
        String format = decodedStrings[0];
        if (format == null) {
            char[] chars = xorChars("".toCharArray(), new char[]{});
            format = new String(chars).intern();
            decodedStrings[0] = format;
        }
        NUMBER_FORMAT = format;
    }

    // XORs the chars with the key, repeating the key as needed
    static char[] xorChars(char[] chars, char[] key) {
        // Works in place and returns the same array; with 5 chars and a 2-char key, key indexes 0,
        // 1, 0, 1, 0 are used.
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] ^ key[keyIndex]);
            keyIndex++;
            if (keyIndex >= key.length) {
               keyIndex = 0;
            }
        }
        return chars;
    }

    private void init() {
        View view = View.inflate(getContext(), mLayoutId, null);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mUpButton = (ImageButton) view.findViewById(R.id.up_button);
        mDownButton = (ImageButton) view.findViewById(R.id.down_button);
        mNumberEditText = (EditText) view.findViewById(R.id.number_text);

        setNumber(mNumber);
        initLayoutListener();
    }

    private void initLayoutListener() {
        mUpButton.setOnClickListener(this);
        mDownButton.setOnClickListener(this);
        mNumberEditText.addTextChangedListener(mTextWatcher);

        mNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
                // Only Done clears focus and hides the keyboard; returning false keeps the field's
                // default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mNumberEditText.clearFocus();
                    downKeypad();
                }
                return false;
            }
        });
    }

    /**
     * Looser check used while typing: anything from 0 to mMax passes, so partial entries such as
     * 20 on the way to 2020 are kept.
     */
    private boolean validateKeyNumber(int prevNumber) {
        if(prevNumber >= 0 && prevNumber <= mMax)
            return true;
        return false;
    }
    private boolean validateNumber(int number) {
        if(mMin <= number && number <= mMax)
            return true;
        return false;
    }

    public void clearFocusKeypad() {
        downKeypad();
        mNumberEditText.clearFocus();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        String serviceName = decodedStrings[1];
        if (serviceName == null) {
            char[] chars = xorChars("".toCharArray(), new char[]{});
            serviceName = new String(chars).intern();
            decodedStrings[1] = serviceName;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(serviceName);
        // While the input method is active, Back is consumed here before the keyboard handles it;
        // returning true stops further dispatch of the event.
        if (imm.isActive() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            imm.hideSoftInputFromWindow(mNumberEditText.getWindowToken(), 0);
            mNumberEditText.clearFocus();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void enableDownArrow(boolean b) {
        if(mDownButton != null)
            mDownButton.setEnabled(b);
    }

    public void enableUpArrow(boolean b) {
        if(mUpButton != null)
            mUpButton.setEnabled(b);
    }

    class TextChanger implements TextWatcher {
        private int prevNumber = 0;

        public TextChanger() {}

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text keeps mNumber; text that fails to parse leaves number at 0, which passes
            // validateKeyNumber and, with mMin 2015, stores 2015.
            int number = 0;
            try {
                if(!s.toString().equals(""))
                    number = Integer.valueOf(s.toString());
                else
                    number = mNumber;
            } catch (NumberFormatException e) {
                DebugLog.debugMessage(TAG, e.getMessage());
            }

            // With mMax 9999, typing 10000 over 1000 restores 1000; the watcher is detached so the
            // restore does not re-enter this method, and the restored text does not go through
            // formatNumber.
            if(!validateKeyNumber(number)){
                mNumberEditText.removeTextChangedListener(mTextWatcher);
                mNumberEditText.setText(String.valueOf(prevNumber));
                mNumberEditText.addTextChangedListener(mTextWatcher);
            } else {
                // Values below mMin are stored as mMin, so the partial entry 20 sets mNumber to
                // 2015 while the field still shows 20.
                mNumber = mMin > number ? mMin : number;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                // Empty text falls back to mNumber; unparseable text keeps the previous snapshot.
                if(!s.toString().equals(""))
                    prevNumber = Integer.valueOf(s.toString());
                else
                    prevNumber = mNumber;
            } catch (NumberFormatException e) {
                DebugLog.debugMessage(TAG, e.getMessage());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    public String formatNumber(int number) {
        // Locale.US keeps the digits in ASCII form whatever the device locale is.
        return String.format(Locale.US, NUMBER_FORMAT, number);
    }

    public int getMax() {
        return mMax;
    }

    public int getMin() {
        return mMin;
    }

    public int getNumber() {
        return mNumber;
    }

    public String getScheduleYear() {
        // Returns the raw field text, which can differ from getNumber mid-edit, as with 20 above.
        return mNumberEditText.getText().toString();
    }

    public void minusNumber() {
        // With mMin 2015, mMax 9999 and step 1, 2016 becomes 2015 and 2015 wraps to 9999; with
        // step 5, 2017 stays 2017, since 2012 is out of range and 2017 is above mMin.
        if(validateNumber(mNumber - mGapLevel))
            mNumber -= mGapLevel;
        else if(mNumber <= mMin)
            mNumber = mMax;
        setNumber(mNumber);

        if (mOnChangeNumberListener != null) {
            mOnChangeNumberListener.onChangeNumber(mNumber, DIRECTION_MINUS);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_button:
                plusNumber();
                break;
            case R.id.down_button:
                minusNumber();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // After this the field and buttons are null, so setNumber and the other methods that use
        // the field must not be called; the arrow enable methods check for null.
        mUpButton = null;
        mDownButton = null;
        mNumberEditText = null;
        mOnChangeNumberListener = null;
        super.onDetachedFromWindow();
    }

    public void plusNumber() {
        // With mMax 9999 and step 1, 9999 wraps to mMin; other values whose step would pass mMax
        // stay unchanged, and the listener is still called.
        if(validateNumber(mNumber + mGapLevel))
            mNumber += mGapLevel;
        else if(mNumber == mMax)
            mNumber = mMin;

        setNumber(mNumber);
        if (mOnChangeNumberListener != null) {
            mOnChangeNumberListener.onChangeNumber(mNumber, DIRECTION_PLUS);
        }
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    public void setMin(int min) {
        this.mMin = min;
    }

    public void setNumber(int number) {
        // Detaching the watcher keeps programmatic text out of the typed-input checks; the stored
        // value is not range checked.
        mNumberEditText.removeTextChangedListener(mTextWatcher);
        mNumber = number;
        mNumberEditText.setText(formatNumber(mNumber));
        mNumberEditText.addTextChangedListener(mTextWatcher);
    }

    public void setOnChangeNumberListener(OnChangeNumberListener onChangeNumberListener) {
        this.mOnChangeNumberListener = onChangeNumberListener;
    }

    public void setOnNumberFocusListener(OnFocusChangeListener focusListener){
        mNumberEditText.setOnFocusChangeListener(focusListener);
    }

    public void setScheduleYear(String scheduleYear) {
        // The watcher stays attached here, so this text can update mNumber or be rolled back by
        // TextChanger.
        this.mNumberEditText.setText(scheduleYear);
    }
}
