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

/**
 * ShpDVMScheduleTimeUpDownView class is view like picker.
 * This class has a number of hour like a picker.
 * User can adjust this number.
 */

public class ShpDVMScheduleTimeUpDownView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "ShpAirconScheduleTimeUpDownView";
    private static final String NUMBER_FORMAT = "";

    public static final int DIRECTION_PLUS = 1;
    public static final int DIRECTION_MINUS = -1;

    private ImageButton mUpButton = null;
    private ImageButton mDownButton = null;
    private EditText mNumberEditText = null;
    private int mNumber = 0;
    private OnChangeNumberListener mOnChangeNumberListener = null;
    private int mGapLevel = 1;
    private int mLayoutId = R.layout.dvm_schedule_time_updown_view_shp;

    private int mMin = 0;
    private int mMax = 23;

    /** Number EditText TextWatcher **/
    private TextWatcher mTextWatcher = new TextChanger();
    /**
     * @see ShpDVMScheduleTimeUpDownView#setOnChangeNumberListener(OnChangeNumberListener)
     */
    public interface OnChangeNumberListener {
        public void onChangeNumber(int number, int direction);
    }


    public ShpDVMScheduleTimeUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Init
     */
    private void init() {

        View view = View.inflate(getContext(), mLayoutId, null);
        addView(view, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mUpButton = (ImageButton) view.findViewById(R.id.up_button);
        mDownButton = (ImageButton) view.findViewById(R.id.down_button);
        mNumberEditText = (EditText) view.findViewById(R.id.number_text);

        setNumber(mNumber);

        initLayoutListener();
    }


    /**
     * Initialize Layout Listener.
     * If not initialize listener, do not receive changed number value
     *
     */
    private void initLayoutListener() {

        mUpButton.setOnClickListener(this);
        mDownButton.setOnClickListener(this);
        mNumberEditText.addTextChangedListener(mTextWatcher);

        mNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    mNumberEditText.clearFocus();
                    downKeypad();
                }

                return false;
            }
        });

    }

    /**
     * Select all text of the EditText
     */
    private void setSelectionAll(){

        if (mNumberEditText.length() > 0){
            mNumberEditText.requestFocus();
            mNumberEditText.setSelection(0, mNumberEditText.length());
        }
    }

    /**
     * Check the validation of the entered values from the keypad.
     *
     * @param keyNumber Number entered by user.
     * @return true if value is between zero and max value, false otherwise.
     *
     * @see #setMax(int)
     */
    private boolean validateKeyNumber(int keyNumber) {
        if (keyNumber < 0 || keyNumber > mMax) {

            return false;
        }

        return true;
    }

    /**
     * Check the validation of number value with min or max value
     *
     * @param number Number to be checked
     * @return true if value in between min and max value, false otherwise.
     *
     * @see #setMax(int)
     * @see #setMin(int)
     */
    private boolean validateNumber(int number) {
        if (mMin <= number && number <= mMax) {
            return true;
        }
        return false;
    }

    /**
     * Set minimum value that can adjust.
     *
     * @param min Minimum value to adjust
     */
    public void setMin(int min) {
        mMin = min;
    }

    /**
     * Returns the minimum value.
     *
     * @return Minimum value to adjust.
     */
    public int getMin() {
        return mMin;
    }

    /**
     * Set maximum value that can adjust.
     *
     * @param max Maximum value to adjust
     */
    public void setMax(int max) {
        mMax = max;
    }

    /**
     * Returns the maximum value.
     *
     * @return Maximum value to adjust.
     */
    public int getMax() {
        return mMax;
    }


    /**
     * Set number to view and apply to view number.
     *
     * @param number Number to set. It should be integer
     */
    public void setNumber(int number) {

        mNumberEditText.removeTextChangedListener(mTextWatcher);
        if(!validateNumber(number)){
            DebugLog.errorMessage(TAG, "Number is out of between min and max.");
        }
        mNumber = number;
        mNumberEditText.setText(formatNumber(mNumber));

        mNumberEditText.addTextChangedListener(mTextWatcher);
    }

    /**
     * Format number.
     *
     * @param number Integer number to format string
     * @return Formatted number
     */
    public String formatNumber(int number) {
        return String.format(Locale.US, NUMBER_FORMAT, number);
    }


    /**
     * Return number value. That number value is number on screen.
     *
     * @return Current number value.
     *
     * @see #setMax(int)
     * @see #setMin(int)
     */
    public int getNumber() {

        return mNumber;
    }

    /**
     * Increase number to its onclick listener.
     *
     * @see #onClick(View)
     * @see #minusNumber()
     */
    public void plusNumber() {

        if (validateNumber(mNumber + mGapLevel)) {
            mNumber += mGapLevel;

        } else if (mNumber == mMax) {
            mNumber = mMin;
        }
        setNumber(mNumber);
        if (mOnChangeNumberListener != null) {
            mOnChangeNumberListener.onChangeNumber(mNumber,DIRECTION_PLUS);
        }
    }

    /**
     * Decrease number to its onclick listener.
     *
     * @see #onClick(View)
     * @see #plusNumber()
     */
    public void minusNumber() {

        if (validateNumber(mNumber - mGapLevel)) {
            mNumber -= mGapLevel;
        } else if (mNumber <= mMin) {
            mNumber = mMax;
        }

        setNumber(mNumber);
        if (mOnChangeNumberListener != null) {
            mOnChangeNumberListener.onChangeNumber(mNumber,DIRECTION_MINUS);
        }
    }


    /**
     * If user clicks view, call this.
     * Change number on screen
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_button:
                plusNumber();
                break;
            /** Decrease current number. **/
            case R.id.down_button:
                minusNumber();
                break;
            default:
                break;
        }

        setSelectionAll();
    }

    /**
     * Clear all object when view is detached from window.
     */
    @Override
    public void onDetachedFromWindow() {

        mUpButton = null;
        mDownButton = null;
        mNumberEditText = null;
        mOnChangeNumberListener = null;

        super.onDetachedFromWindow();
    }


    /**
     * Set listener on number.
     * Change the view after apply number.
     *
     * @param listener
     */
    public void setOnChangeNumberListener(OnChangeNumberListener listener) {

        mOnChangeNumberListener = listener;

    }

    /**
     * Intercepts the BACK key before the input method gets it.
     * While the keypad is active, BACK hides it and clears the edit text focus.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                imm.hideSoftInputFromWindow(mNumberEditText.getWindowToken(), 0);
                mNumberEditText.clearFocus();
                return true;
            }
        }

        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * set focus listener on edit text
     *
     * @param l
     */
    public void setOnNumberFocusListener(OnFocusChangeListener l) {
        mNumberEditText.setOnFocusChangeListener(l);
    }

    private void downKeypad(){

        //Down keypad
        InputMethodManager im= (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(mNumberEditText.getWindowToken(), 0);
    }

    public void clearFocusKeypad(){
        downKeypad();
        mNumberEditText.clearFocus();
    }

    class TextChanger implements TextWatcher{

        private int prevNumber = 0;

        public TextChanger() {}

        @Override
        public void afterTextChanged(Editable s) {

            /** Return value. **/
            int value = 0;

            try {
                /** Number that user typed. **/
                // check whether number format is int or not
                if (s.toString().equals("")){
                    value = mNumber;
                } else {
                    value = Integer.valueOf(s.toString());
                }
            } catch (NumberFormatException e) {
                DebugLog.errorMessage(TAG, "Number for mat exception " + e);
            }

            /***
             * If value is negative or greater than max value,
             * change edit text to prev number.
             *
             * @see #validateKeyNumber(int)
             */
            if (!validateKeyNumber(value)) {
                mNumberEditText.removeTextChangedListener(mTextWatcher);
                mNumberEditText.setText(String.valueOf(prevNumber));
                mNumberEditText.setSelection(mNumberEditText.length());
                mNumberEditText.addTextChangedListener(mTextWatcher);

            }else{

                if(mMin > value){
                    value = mMin;
                }

                /** Change current number. **/
                mNumber = value;
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            try {
                /** Number that user typed. **/
                // check whether number format is int or not
                if (s.toString().equals("")){
                    prevNumber = mNumber;
                } else {
                    prevNumber = Integer.valueOf(s.toString());
                }
            } catch (NumberFormatException e) {
                DebugLog.errorMessage(TAG, "Number for mat exception " + e);
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

    }

}
