/*
 * A month picker built on a RelativeLayout. It inflates a layout with up and down image buttons
 * and an edit text, and shows the current month as a month name string resource. Button clicks
 * step mNumber through mMin..mMax, wrapping at the ends, and report each step through
 * OnChangeNumberListener. Typed text flows back into mNumber through a TextWatcher that maps month
 * names to numbers. setNumber detaches that watcher while it writes, so its own writes are not
 * handled as typing, and the soft keyboard is hidden on the Done action, on the back key and by
 * clearFocusKeypad.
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

public class ShpDVMScheduleMonthUpDownView extends RelativeLayout
		implements View.OnClickListener
{
	/**
	 * Shared by every instance and by the static block. Each slot is filled on first need and then
	 * reused: slot 2 holds TAG, slot 0 holds NUMBER_FORMAT, and slot 1 holds the system service
	 * name used to get the InputMethodManager.
	 */
	public static final String[] STRING_CACHE = new String[3];
	
	private static final String TAG;
	
	private static final String NUMBER_FORMAT;
	
	/**
	 * Runs once when the class loads. Each value is produced by xorChars and interned, unless its
	 * slot already holds one.
	 */
	static
	{
		// strings are decoded once and cached
		String tag = STRING_CACHE[2];
		if (tag == null)
		{
			tag = new String(xorChars("".toCharArray(), new char[]{})).intern();
			STRING_CACHE[2] = tag;
		}
		TAG = tag;
		String format = STRING_CACHE[0];
		if (format == null)
		{
			format = new String(xorChars("".toCharArray(), new char[]{})).intern();
			STRING_CACHE[0] = format;
		}
		NUMBER_FORMAT = format;
	}
	
	/**
	 * Passed as the direction argument of onChangeNumber: minusNumber always sends DIRECTION_MINUS
	 * and plusNumber always sends DIRECTION_PLUS.
	 */
	public static final int DIRECTION_MINUS = -1;
    public static final int DIRECTION_PLUS = 1;
	
	private ImageButton mUpButton = null;
	private ImageButton mDownButton = null;
	private EditText mNumberEditText = null;
	/**
	 * The current month number. It starts at 1, and init shows it as its month name.
	 */
	private int mNumber = 1;
	private OnChangeNumberListener mOnChangeNumberListener = null;
	/**
	 * The step size that plusNumber and minusNumber add or subtract.
	 */
	private int mGapLevel = 1;
	private int mLayoutId = R.layout.dvm_schedule_month_updown_view_shp;
	/**
	 * Default bounds are 1..12. setMin and setMax change them without rechecking mNumber or the
	 * shown text.
	 */
	private int mMin = 1;
	private int mMax = 12;
	
	public interface OnChangeNumberListener
	{
		/**
         * Called when an Number has changed
         * 
         * @param newValue The new value of the Number.
         * @param direction the direction from the old value to new value
         */
		public void onChangeNumber(int newValue, int direction);
	}
	
	public ShpDVMScheduleMonthUpDownView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Field initializers have already run at this point, so mTextWatcher is set by the time
		// setNumber and initLayoutListener attach it.
		init();
	}
	
	/**
	 * XORs the characters with the repeating key, in place
	 */
	static char[] xorChars(char[] chars, char[] key)
	{
		// Walks the chars once, pairing each with the key char at keyIndex, which wraps to 0 at
		// the key length. For example, 5 chars with a 2-char key use key indices 0,1,0,1,0. The
		// input array itself is changed and returned.
		int keyIndex = 0;
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = (char) (key[keyIndex] ^ chars[i]);
			keyIndex++;
			if (keyIndex >= key.length)
			{
				keyIndex = 0;
			}
		}
		return chars;
	}
	
	private void downKeypad()
	{
		// Reads the service name from slot 1 and fills the slot on first use, the same lookup that
		// dispatchKeyEventPreIme does.
		String service = STRING_CACHE[1];
		if (service == null)
		{
			service = new String(xorChars("".toCharArray(), new char[]{})).intern();
			STRING_CACHE[1] = service;
		}
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(service);
		imm.hideSoftInputFromWindow(mNumberEditText.getWindowToken(),0);
	}
	
	private void init()
	{
		// The layout is inflated with no parent and then added with wrap_content params, so the
		// child sizes to its content.
		View v = View.inflate(getContext(), mLayoutId, null);
		
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
		addView(v, p);
		
		mUpButton = (ImageButton)v.findViewById(R.id.up_button);
		mDownButton = (ImageButton)v.findViewById(R.id.down_button);
		mNumberEditText = (EditText)v.findViewById(R.id.number_text);
		
		// Writes the initial month name before any listener is attached.
		setNumber(mNumber);
		initLayoutListener();
	}
	
	private void initLayoutListener()
	{
		mUpButton.setOnClickListener(this);
		mDownButton.setOnClickListener(this);
		mNumberEditText.addTextChangedListener(mTextWatcher);
		mNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Only the Done action clears focus and hides the keyboard. Returning false lets
				// the editor's default handling run as well.
				if (actionId == EditorInfo.IME_ACTION_DONE)
				{
					mNumberEditText.clearFocus();
					downKeypad();
				}
				return false;
			}
		});
	}
	
	/**
	 * Accepts 0 as well as mMin..mMax, because getMonthValue returns 0 for text that matches no
	 * month name. afterTextChanged then raises such a value to mMin.
	 */
	private boolean validateKeyNumber(int number)
	{
		if (0 <= number && number <= mMax)
		{
			return true;
		}
		return false;
	}
	private boolean validateNumber(int number)
	{
		if (mMin <= number && number <= mMax)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Keeps mNumber in step with typed text. beforeTextChanged records the value of the text
	 * before the edit, and afterTextChanged parses the new text and either accepts it or restores
	 * the old month name.
	 */
	class TextChangeListener implements TextWatcher
	{
		private int prevNumber = 0;

		public TextChangeListener()
		{
		}

		@Override
		public void afterTextChanged(Editable cahr)
		{
			int tempNumber = 0;
			try {
                // Empty text keeps the current mNumber; any other text is matched against the
                // month names.
                if (!cahr.toString().equals("")) {
                	tempNumber = getMonthValue(cahr.toString());
                } else {
                	tempNumber = mNumber;
                }
            } catch (NumberFormatException ne){
            	DebugLog.debugMessage("", ne.getMessage());
            }
			
             // A value outside 0..mMax is rejected. For example, with mMax 6, text matching the
             // December resource parses to 12 and the previous name is restored. The watcher is
             // removed around that setText so the restore does not re-enter this method.
             if (!validateKeyNumber(tempNumber)) {
            	mNumberEditText.removeTextChangedListener(mTextWatcher);
            	mNumberEditText.setText(getMonthName(prevNumber));
            	mNumberEditText.addTextChangedListener(mTextWatcher);
             } else {
            	 // Values below mMin are lifted to mMin. For example, unmatched text parses to 0
            	 // and mNumber becomes mMin.
            	 mNumber = (mMin > tempNumber) ? mMin : tempNumber;
             }
		}

		@Override
		public void beforeTextChanged(CharSequence cahr, int start, int before, int count)
		{
			try {
                if (!cahr.toString().equals("")) {
                	// Records the number for the text as it stands before the edit, so a rejected
                	// edit can restore it.
                	prevNumber = getMonthValue(cahr.toString());
                } else {
                	prevNumber = mNumber;
                }
            } catch (NumberFormatException ne){
            	DebugLog.debugMessage("", ne.getMessage());
            }
		}

		@Override
		public void onTextChanged(CharSequence cahr, int start, int before, int count)
		{
		}
	}
	
	private TextWatcher mTextWatcher = new TextChangeListener();
	
	/**
	 * Clear focus and hide keypad
	 */
	public void clearFocusKeypad()
	{
		downKeypad();
		mNumberEditText.clearFocus();	
	}
	
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event)
	{
		// The same slot-1 service lookup as in downKeypad.
		String service = STRING_CACHE[1];
		if (service == null)
		{
			service = new String(xorChars("".toCharArray(), new char[]{})).intern();
			STRING_CACHE[1] = service;
		}
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(service);
		// A back key while the input method is active hides the keyboard, clears focus and returns
		// true, so the event is not dispatched further. Every other key goes to super.
		if (imm.isActive() && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			imm.hideSoftInputFromWindow(mNumberEditText.getWindowToken(),0);
			mNumberEditText.clearFocus();
			return true;
		}
		return super.dispatchKeyEventPreIme(event);
	}
	
	/**
	 * @param enable Set the enabled state of the down button
	 */
	public void enableDownArrow(boolean enable)
	{
		// The null check lets this be called after onDetachedFromWindow has cleared the buttons.
		if (mDownButton != null)
		{
			mDownButton.setEnabled(enable);
		}
	}
	
	/**
	 * @param enable Set the enabled state of the up button
	 */
	public void enableUpArrow(boolean enable)
	{
		if (mUpButton != null)
		{
			mUpButton.setEnabled(enable);
		}
	}
	
	/**
	 * @return formatted number
	 */
	public String formatNumber(int aNumber)
	{
		// Locale.US fixes the digits and separators whatever the device locale is.
		return String.format(Locale.US, NUMBER_FORMAT, aNumber);
	}
	
	/**
	 * @return max value
	 */
	public int getMax()
	{
		return mMax;
	}
	
	/**
	 * @return min value
	 */
	public int getMin()
	{
		return mMin;
	}
	
	/**
	 * @return string resource id of the month name, 0 if the number is no month
	 */
	public int getMonthName(int aNumber)
	{
		// Returns a resource id, not text. It returns 0 for anything outside 1..12, whatever mMin
		// and mMax are set to.
		int month = 0;
		switch (aNumber) {
			case 1 :
				month = R.string.DVMMOB_jan;
				break;
			case 2 :
				month = R.string.DVMMOB_feb;
				break;
			case 3 :
				month = R.string.DVMMOB_mar;
				break;
			case 4 :
				month = R.string.DVMMOB_apr;
				break;
			case 5 :
				month = R.string.DVMMOB_may;
				break;
			case 6 :
				month = R.string.DVMMOB_jun;
				break;
			case 7 :
				month = R.string.DVMMOB_jul;
				break;
			case 8 :
				month = R.string.DVMMOB_aug;
				break;
			case 9 :
				month = R.string.DVMMOB_sep;
				break;
			case 10 :
				month = R.string.DVMMOB_oct;
				break;
			case 11 :
				month = R.string.DVMMOB_nov;
				break;
			case 12 :
				month = R.string.DVMMOB_dec;
				break;
			default :
				break;
		}
		return month;
	}
	
	/**
	 * @return number value
	 */
	public int getMonthValue(String aNumber)
	{
		// Compares exactly, case-sensitively, against each month's string in the current
		// resources. It returns 0 when none match, which the text watcher then lifts to mMin.
		int month = 0;
		if (aNumber.equals(getResources().getString(R.string.DVMMOB_jan))) {
			month = 1;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_feb))) {
			month = 2;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_mar))) {
			month = 3;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_apr))) {
			month = 4;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_may))) {
			month = 5;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_jun))) {
			month = 6;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_jul))) {
			month = 7;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_aug))) {
			month = 8;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_sep))) {
			month = 9;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_oct))) {
			month = 10;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_nov))) {
			month = 11;
		} else if (aNumber.equals(getResources().getString(R.string.DVMMOB_dec))) {
			month = 12;
		}
		return month;
	}
	
	/**
	 * @return number
	 */
	public int getNumber()
	{
		return mNumber;
	}
	
	/**
	 * @return Month of alarm
	 */
	public String getScheduleMonth()
	{
		// Returns the shown month name text, not mNumber.
		return mNumberEditText.getText().toString();
	}
	
	/**
	 * Decrease Number
	 */
	public void minusNumber()
	{
		// With bounds 1..12 and step 1, going down from 1 gives 0, which fails, and since 1 <=
		// mMin the value wraps to 12. setNumber and the listener run in every case, even when the
		// value did not change.
		if (validateNumber(mNumber - mGapLevel))
		{
			mNumber -= mGapLevel;
		}
		else if (mNumber <= mMin)
		{
			mNumber = mMax;
		}
		setNumber(mNumber);
		if (mOnChangeNumberListener != null)
		{
			mOnChangeNumberListener.onChangeNumber(mNumber,DIRECTION_MINUS);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// Dispatches by view id; only the two buttons register this listener.
		switch (v.getId())
		{
			case R.id.up_button:
				plusNumber();
				break;

			case R.id.down_button:
				minusNumber();
				break;

			default:
				break;
		}
	}
	
	@Override
	public void onDetachedFromWindow()
	{
		// These references are never set again after detach, so methods that use mNumberEditText
		// need the view to be attached.
		mUpButton = null;
		mDownButton = null;
		mNumberEditText = null;
		mOnChangeNumberListener = null;
		super.onDetachedFromWindow();
	}
	
	/**
	 * Increase Number
	 */
	public void plusNumber()
	{
		// A failed step wraps only when mNumber equals mMax exactly, for example 12 goes to 1;
		// otherwise mNumber stays where it is.
		if (validateNumber(mNumber + mGapLevel))
		{
			mNumber += mGapLevel;
		}
		else if (mNumber == mMax)
		{
			mNumber = mMin;
		}
		setNumber(mNumber);
		if (mOnChangeNumberListener != null)
		{
			mOnChangeNumberListener.onChangeNumber(mNumber,DIRECTION_PLUS);
		}
	}
	
	/**
	 * @param aMax maximum
	 */
	public void setMax(int aMax)
	{
		mMax = aMax;
	}
	
	/**
	 * @param aMin min
	 */
	public void setMin(int aMin)
	{
		mMin = aMin;
	}
	
	/**
	 * @param aNumber number
	 */
	public void setNumber(int aNumber)
	{
		// mNumber is set before setText so getMonthName uses the new value. The watcher is removed
		// around the write so it is not treated as typing.
		mNumberEditText.removeTextChangedListener(mTextWatcher);
		mNumber = aNumber;
		mNumberEditText.setText(getMonthName(mNumber));
		mNumberEditText.addTextChangedListener(mTextWatcher);
	}
	
	/**
	 * @param aListener listener numberpicker
	 */
	public void setOnChangeNumberListener(OnChangeNumberListener aListener)
	{
		mOnChangeNumberListener = aListener;
	}
	
	/**
	 * @param listener to set on the focus status of Number
	 */
	public void setOnNumberFocusListener(View.OnFocusChangeListener listener) {
		mNumberEditText.setOnFocusChangeListener(listener);
	}
	
	/**
	 * @param aMonth Month of alarm
	 */
	public void setScheduleMonth(int aMonth)
	{
		// Unlike setNumber, this leaves the watcher attached, so afterTextChanged parses the new
		// name and updates mNumber.
		mNumberEditText.setText(getMonthName(aMonth));
	}
}
