package com.samsung.smarthome.dvm.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * @class An implementation of DialogFragment implementing the OnDateSetListener
 *        to handle selection of a date from the Datepicker dialog.
 */
public class DatePickerFragment extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    private String caption = "";
    private int year = -1, month = -1, date = -1;
    private int minYear = -1, minMonth = -1, minDate = -1;

    /**
     * Listener interface which needs to be implemented by the parent in which
     * this DialogFragment is being used.
     *
     */
    public interface IonDateSetListener {
        /**
         * API to send the user selected year, month & date for the specified
         * caption
         *
         * @param caption
         * @param year
         * @param month
         * @param date
         */
        public void setDateData(String caption, int year, int month, int date);

        /**
         * API to notify the parent about cancellation of the Date Picker dialog
         * box.
         */
        public void onCancelled();
    }

    public DatePickerFragment() {
        this("");
    }

    public DatePickerFragment(String caption) {
        super();
        this.caption = caption;

        if (caption.equals(new String(xorDecode("".toCharArray(),new char[]{})).intern()))  {
            Calendar cal = Calendar.getInstance();
            setMinDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        }
    }

	/**
	 * An XOR decoding routine.
	 *
	 * The encoded data is expected to have been previously encoded by XOR'ing
	 * the data with the key.  Decoding is done by performing an XOR of
	 * data with the key.  Note that the data is decoded in place.
	 *
	 * The key is used circularly while decoding.
	 *
	 * @param encodedData
	 * @param key
	 * @return
	 */
	static char[] xorDecode(final char[] encodedData, final char[] key) {

		for (int i = 0, j = 0; i < encodedData.length; i++, j++) {
			if (j >= key.length) { // wrap around
				j = 0;
			}
			encodedData[i] = (char) (encodedData[i] ^ key[j]);
		}
		return encodedData;
	}


    /* (non-Javadoc)
     * @see android.app.DialogFragment#onCancel(android.content.DialogInterface)
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        ((IonDateSetListener)getActivity()).onCancelled();
		super.onCancel(dialog);
	}

    /*
     * (non-Javadoc)
     * @see android.app.Fragment#onCreateDialog(android.os.Bundle)
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();

    	// Check if the a date has already been selected for this DatePicker. If
    	// not, use the current date as the default date in the picker
        if (this.year == -1) {
        	this.year = c.get(Calendar.YEAR);
        }
        if (this.month == -1) {
        	this.month = c.get(Calendar.MONTH);
        }
        if (this.date == -1) {
        	this.date = c.get(Calendar.DAY_OF_MONTH);
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, this.year, this.month, this.date);

        final Calendar minCal = Calendar.getInstance();
        minCal.set(this.minYear, this.minMonth, this.minDate, 0, 0, 0);
        dialog.getDatePicker().setMinDate(minCal.getTime().getTime());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /*
     * (non-Javadoc)
     * @see android.app.DatePickerDialog.OnDateSetListener#onDateSet(android.widget.DatePicker, int, int, int)
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    	((IonDateSetListener)getActivity()).setDateData(this.caption, year, monthOfYear, dayOfMonth);
    }
    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onDismiss(android.content.DialogInterface)
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * API to set the Date displayed in the picker
     * @param year
     * @param month
     * @param date
     */
    public void setDate(int year, int month, int date) {
    	this.year = year;
    	this.month = month;
    	this.date = date;
    }

    public void setMinDate(int year, int month, int date) {
        this.minYear = year;
        this.minMonth = month;
        this.minDate = date;
    }
}
