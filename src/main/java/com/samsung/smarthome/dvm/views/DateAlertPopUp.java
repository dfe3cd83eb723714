/*
 * Shows a dialog for picking a year, month and day with three up/down views, kept on or after a
 * minimum date. A caller gets an instance from newInstance, which stores the result Handler, and
 * must call setCalenders before the view is created, because onCreateView reads the start fields
 * and minCalendar. The year, month and day listeners keep the day within the month's length, turn
 * down arrows on or off at the minimum, and reset the views to the minimum when the chosen date is
 * not after it. OK posts the picked month, year, day and caption in a Bundle; Cancel posts an
 * empty message.
 */
package com.samsung.smarthome.dvm.views;

import android.app.Dialog;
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

import java.util.Calendar;
import java.util.Locale;

public class DateAlertPopUp extends DialogFragment implements MagicNumber {
	/**
	 * Lazily filled string cache shared by all instances: index 1 is the number format for month
	 * and day, index 0 the title separator, and indices 2 to 5 the key names copied into the
	 * constants below.
	 */
	public static final String[] decodedStrings2 = new String[0x6];
	private ShpDVMScheduleMonthUpDownView mMonthUpdownView = null;
	private ShpDVMScheduleDateUpDownView mDateUpdownView = null;
	private ShpDVMScheduleYearUpDownView mYearUpdownView = null;
	private Button mAMPMToggleBtn;
	private String caption;
	private Calendar minCalendar;
	private int currDate;
	private int currMonth;
	private int currYear;
	private TextView mTitle;
	/**
	 * Public key names. The OK handler builds its Bundle keys from its own cache, not from these
	 * constants.
	 */
	public static final String YEAR, MONTH, DATE, CAPTION_TAG;
	private static final String FORMAT;
	private TextView hourText;
	private TextView minuteText;
	/**
	 * Static, so every instance reports to whichever Handler the latest newInstance call stored;
	 * volatile so a click on the main thread sees that latest write.
	 */
	private static volatile Handler popupHandler;
	public static final int VALUE = 0x0;
	/**
	 * Values for Message.what: OK carries a Bundle, Cancel carries nothing.
	 */
	public static final int OK_BUTTON = 0x1;
	public static final int CANCEL_BUTTON = 0x2;
	static {
// Each slot is filled once on class load and then copied into its final constant.
if (decodedStrings2[1] == null) {
			char[] decodedValue = xorDecode("".toCharArray(), new char[]{});
			decodedStrings2[1] = new String(decodedValue).intern();
		}
		FORMAT = decodedStrings2[1];
if (decodedStrings2[2] == null) {
			char[] decodedValue = xorDecode("".toCharArray(), new char[]{});
			decodedStrings2[2] = new String(decodedValue).intern();
		}
		MONTH = decodedStrings2[2];
if (decodedStrings2[3] == null) {
			char[] decodedValue = xorDecode("".toCharArray(), new char[]{});
			decodedStrings2[3] = new String(decodedValue).intern();
		}
		YEAR = decodedStrings2[3];
if (decodedStrings2[4] == null) {
			char[] decodedValue = xorDecode("".toCharArray(), new char[]{});
			decodedStrings2[4] = new String(decodedValue).intern();
		}
		DATE = decodedStrings2[4];
if (decodedStrings2[5] == null) {
			char[] decodedValue = xorDecode("".toCharArray(), new char[]{});
			decodedStrings2[5] = new String(decodedValue).intern();
		}
		CAPTION_TAG = decodedStrings2[5];
	}
 /**
  * XORs each payload character with the key, cycling the key index back to 0 at its end; the
  * payload array is changed in place and returned.
  */
 static char[] xorDecode(char[] encryptedPayload, char[] decodeKey) {
		int keyIndex = 0;
		for (int i = 0; i < encryptedPayload.length; i++) {
			encryptedPayload[i] = (char) (encryptedPayload[i] ^ decodeKey[keyIndex]);
			keyIndex++;
			if (keyIndex >= decodeKey.length) {
				keyIndex = 0;
			}
		}
		return encryptedPayload;
	}
	/**
	 * Replaces the shared handler for every instance, not only the one returned.
	 */
	public static DateAlertPopUp newInstance(Handler guiHandler) {
		popupHandler = guiHandler;
		return new DateAlertPopUp();
	}
	/**
	 * when the date isn't valid, then reset number to the beginning date
	 */
	private void resetToMin () {
		mYearUpdownView.setScheduleYear(String.valueOf(minCalendar.get(Calendar.YEAR)));
		// Calendar.MONTH is zero-based and the month view counts from 1, so March (2) is shown as
		// 3.
		mMonthUpdownView.setScheduleMonth(minCalendar.get(Calendar.MONTH) + 1);
		// Locale.US keeps the formatted day in ASCII digits, which checkValidDate later reads back
		// with Integer.parseInt.
		mDateUpdownView.setScheduleDate(String.format(Locale.US,decodedStrings2[1],minCalendar.get(Calendar.DAY_OF_MONTH)));
	}
	/**
	 * set mininimum date
	 * @param date
	 */
	private void setMinDate(Calendar date) {
		// A null minimum becomes the current moment, including its time of day.
		if (date == null) {
			minCalendar = Calendar.getInstance();
		} else {
			minCalendar = date;
		}
	}
	/**
	 * set start date
	 * @param date
	 */
	private void setStartDate(Calendar date) {
		// Only year, month and day are kept; the time of day of the start date is dropped.
		if (date == null) {
			date = Calendar.getInstance();
		}
		currYear = date.get(Calendar.YEAR);
		currMonth = date.get(Calendar.MONTH);
		currDate = date.get(Calendar.DAY_OF_MONTH);
	}
	/**
	 * check if the date inputted is a valid date
	 * @return true if the date is valid, else return false
	 */
	public boolean checkValidDate() {
		// The minimum keeps its time of day while the chosen date is cleared to midnight, so the
		// result is true only when the minimum is strictly earlier. Example: minimum today at
		// 10:30 and today chosen gives midnight before 10:30, so false; tomorrow chosen gives
		// true.
		Calendar sc = minCalendar;
		Calendar tc = Calendar.getInstance();
		tc.clear();
		tc.set(Integer.parseInt(mYearUpdownView.getScheduleYear()), mMonthUpdownView.getNumber() - 1, Integer.parseInt(mDateUpdownView.getScheduleDate()), 0, 0, 0);

		int result = sc.getTime().compareTo(tc.getTime());
		return result < 0 ;
	}
	public Button getAMPM() {
		return mAMPMToggleBtn;
	}
	public TextView getHourText() {
		return hourText;
	}
	public int getMaxDate() {
		Calendar tc = Calendar.getInstance();
		// Day 1 is set so a current day such as the 31st cannot roll the calendar into the next
		// month before the maximum is read; April gives 30, a leap-year February gives 29.
		tc.set(Integer.parseInt(mYearUpdownView.getScheduleYear()), mMonthUpdownView.getNumber() - 1, 1);
		return tc.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	public TextView getMinuteText() {
		return minuteText;
	}
	public Button getmAMPMToggleBtn() {
		return mAMPMToggleBtn;
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Keeps this fragment across configuration changes, so the calendars, caption and
		// handler-driven state set before showing are not lost.
		setRetainInstance(true);
		return super.onCreateDialog(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The dialog cannot be dismissed by Back or an outside touch; neither button dismisses it
		// here either, they only post messages.
		getDialog().setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		View view = inflater.inflate(R.layout.common_dialog_date, container,
				false);
		// Must run before the window gets its content, which happens after this method returns the
		// view.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		mTitle = (TextView)view.findViewById(R.id.common_dialog_title_textview);

		mMonthUpdownView = (ShpDVMScheduleMonthUpDownView) view
				.findViewById(R.id.month_updownview);
		mDateUpdownView = (ShpDVMScheduleDateUpDownView) view
				.findViewById(R.id.date_updownview);
		mYearUpdownView = (ShpDVMScheduleYearUpDownView) view
				.findViewById(R.id.year_updownview);

		mYearUpdownView.setNumber(currYear);
		mMonthUpdownView.setNumber(currMonth + 1);
		mDateUpdownView.setNumber(currDate);
		// A down arrow starts enabled only if the start date is above the minimum at that level;
		// the month and day checks compare fields separately, so any later year enables them.
		mYearUpdownView.enableDownArrow(currYear > minCalendar.get(Calendar.YEAR));
		mMonthUpdownView.enableDownArrow(currYear > minCalendar.get(Calendar.YEAR) || currMonth > minCalendar.get(Calendar.MONTH));
		mDateUpdownView.enableDownArrow(currYear > minCalendar.get(Calendar.YEAR) || currMonth > minCalendar.get(Calendar.MONTH) || currDate > minCalendar.get(Calendar.DAY_OF_MONTH));

		Calendar current = Calendar.getInstance();
		current.set(currYear, currMonth, currDate);
		// separator between the year, month and day in the title
		if (decodedStrings2[0] == null) {
			char[] decodedValue = xorDecode("".toCharArray(), new char[]{});
			decodedStrings2[0] = new String(decodedValue).intern();
		}
		String yearSt = String.valueOf(currYear);
		// The title reads year, separator, two-part month (1-based), separator, day, each number
		// formatted with the cached format.
		String monthSt = decodedStrings2[0] + String.format(Locale.US,decodedStrings2[1],currMonth + 1);
		String daySt = decodedStrings2[0] + String.format(Locale.US,decodedStrings2[1],currDate);

		mTitle.setText(yearSt + monthSt + daySt);

		// Caps the day view at the length of the start month before any listener is attached.
		mDateUpdownView.setMax(getMaxDate());

		// Config the buttons.
		view.findViewById(R.id.okBtn).setOnClickListener(
				new View.OnClickListener() {
					// Bundle key cache for this handler, filled lazily on the first OK click.
					public static final String[] okButtonStrings = new String[0x4];

					static char[] xorDecodeChars(char[] encryptedPayload, char[] decodeKey) {
						int keyIndex = 0;
						for (int i = 0; i < encryptedPayload.length; i++) {
							encryptedPayload[i] = (char) (encryptedPayload[i] ^ decodeKey[keyIndex]);
							keyIndex++;
							if (keyIndex >= decodeKey.length) {
								keyIndex = 0;
							}
						}
						return encryptedPayload;
					}

					@Override
					public void onClick(View v) {
						if (popupHandler != null) {
							Message message = new Message();
							Bundle bundle = new Bundle();
if (okButtonStrings[0] == null) {
								char[] decodedValue = xorDecodeChars("".toCharArray(), new char[]{});
								okButtonStrings[0] = new String(decodedValue).intern();
							}
							// The picked month is sent zero-based to match Calendar.MONTH, while
							// year and day are sent as shown.
							bundle.putInt(
									okButtonStrings[0],
									mMonthUpdownView
											.getMonthValue(mMonthUpdownView
													.getScheduleMonth())
											- 1);
if (okButtonStrings[1] == null) {
								char[] decodedValue = xorDecodeChars("".toCharArray(), new char[]{});
								okButtonStrings[1] = new String(decodedValue).intern();
							}
							bundle.putInt(
									okButtonStrings[1],
									Integer.parseInt(mYearUpdownView
											.getScheduleYear()));
if (okButtonStrings[2] == null) {
								char[] decodedValue = xorDecodeChars("".toCharArray(), new char[]{});
								okButtonStrings[2] = new String(decodedValue).intern();
							}
							bundle.putInt(
									okButtonStrings[2],
									Integer.parseInt(mDateUpdownView
											.getScheduleDate()));
if (okButtonStrings[3] == null) {
								char[] decodedValue = xorDecodeChars("".toCharArray(), new char[]{});
								okButtonStrings[3] = new String(decodedValue).intern();
							}
							bundle.putString(okButtonStrings[3],caption);
							message.setData(bundle);
							// Posted only when a handler was stored; otherwise the click does
							// nothing.
							message.what = OK_BUTTON;
							popupHandler.sendMessage(message);
						}
					}
				});
		view.findViewById(R.id.cancelBtn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (popupHandler != null) {
							// Cancel sends no data, only the CANCEL_BUTTON code.
							popupHandler.sendEmptyMessage(CANCEL_BUTTON);
						}
					}
				});

		mMonthUpdownView
				.setOnChangeNumberListener(new MonthNumberChangeListener());
		mDateUpdownView
				.setOnChangeNumberListener(new ShpDVMScheduleDateUpDownView.OnChangeNumberListener() {
					@Override
					public void onChangeNumber(int value, int which) {
						// An invalid day turns all down arrows off and snaps every view to the
						// minimum; a valid one only re-enables the day's down arrow.
						if (!checkValidDate()) {
							mYearUpdownView.enableDownArrow(false);
							mMonthUpdownView.enableDownArrow(false);
							mDateUpdownView.enableDownArrow(false);
							resetToMin();
						} else {
							mDateUpdownView.enableDownArrow(true);
						}
					}
				});
		mYearUpdownView
				.setOnChangeNumberListener(new YearNumberChangeListener());

		return view;
	}
	@Override
	public void onStart() {
		super.onStart();
		/*
		 * Dim background.
		 */
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.dimAmount = 0.5f;
		windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(windowParams);
	}
	public void setCalenders(Calendar currentDate, Calendar minDate) {
		setStartDate(currentDate);
		setMinDate(minDate);
	}
	public void setCaption(String string) {
		caption = string;
	}
	public void setHourText(TextView timeTxt) {
		hourText = timeTxt;
	}
	public void setMinuteText(TextView minuteText) {
		this.minuteText = minuteText;
	}
	/**
	 * Call back for the number picker
	 * 
	 */
	class MonthNumberChangeListener implements
			ShpDVMScheduleMonthUpDownView.OnChangeNumberListener {
		@Override
		public void onChangeNumber(int value, int which) {
			// The day limit is updated before validation so the new month's length applies.
			mDateUpdownView.setMax(getMaxDate());
			if (!checkValidDate()) {
				mYearUpdownView.enableDownArrow(false);
				mMonthUpdownView.enableDownArrow(false);
				mDateUpdownView.enableDownArrow(false);
				resetToMin();
			} else {
				mMonthUpdownView.enableDownArrow(true);
				mDateUpdownView.enableDownArrow(true);
			}

			// The day is clamped after validation, so moving from March 31 to April leaves 30 in
			// the view.
			int chosenDate = Integer.parseInt(mDateUpdownView.getScheduleDate());
			int maxDate = getMaxDate();
			if(chosenDate > maxDate){
				mDateUpdownView.setScheduleDate(String.valueOf(maxDate));	
			}
			// which == -1 is a decrease, so the bottom barrier is the min date
			if (which == -1) {
				// On a decrease that lands on the minimum's year and month, year and month cannot
				// go lower; the day arrow is also turned off only when the day equals the minimum
				// day.
				if ((Integer.parseInt(mYearUpdownView.getScheduleYear()) == minCalendar
						.get(Calendar.YEAR) && mMonthUpdownView.getNumber() == minCalendar
						.get(Calendar.MONTH) + 1)) {
					mYearUpdownView.enableDownArrow(false);
					mMonthUpdownView.enableDownArrow(false);
				}
				if ((Integer.parseInt(mYearUpdownView.getScheduleYear()) == minCalendar
						.get(Calendar.YEAR)
						&& mMonthUpdownView.getNumber() == minCalendar
								.get(Calendar.MONTH) + 1 && mDateUpdownView
						.getNumber() == minCalendar.get(Calendar.DATE))) {
					mDateUpdownView.enableDownArrow(false);
				}
			}
		}
	}
	class YearNumberChangeListener implements
			ShpDVMScheduleYearUpDownView.OnChangeNumberListener {

		@Override
		public void onChangeNumber(int value, int which) {
			// Unlike the month listener, the day is clamped before validation, so a leap-day
			// selection moved to a non-leap year becomes the 28th before the check.
			mDateUpdownView.setMax(getMaxDate());
			if(Integer.parseInt(mDateUpdownView.getScheduleDate()) > getMaxDate()){
				mDateUpdownView.setScheduleDate(String.valueOf(getMaxDate()));	
			}
			if (!checkValidDate()) {
				mYearUpdownView.enableDownArrow(false);
				mMonthUpdownView.enableDownArrow(false);
				mDateUpdownView.enableDownArrow(false);
				resetToMin();
			} else {
				mYearUpdownView.enableDownArrow(true);
				mMonthUpdownView.enableDownArrow(true);
				mDateUpdownView.enableDownArrow(true);
			}
			// which == -1 is a decrease, so the bottom barrier is the min year
			if (which == -1) {
				// After a decrease to the minimum year, the year arrow is disabled, and the month
				// arrow too if the month is also the minimum month.
				if (Integer.parseInt(mYearUpdownView.getScheduleYear()) == minCalendar
						.get(Calendar.YEAR)) {
					mYearUpdownView.enableDownArrow(false);
				}
				if ((Integer.parseInt(mYearUpdownView.getScheduleYear()) == minCalendar
						.get(Calendar.YEAR) && mMonthUpdownView.getNumber() == minCalendar
						.get(Calendar.MONTH) + 1)) {
					mMonthUpdownView.enableDownArrow(false);
				}
			}
		}
	}
public void setTitle(String string) {
	// mTitle exists only after onCreateView, so calling this earlier fails.
	mTitle.setText(string);
}
}
