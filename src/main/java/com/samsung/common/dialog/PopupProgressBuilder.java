/*
 * Builds a popup with a horizontal progress bar, drawn as an image whose width is set from a
 * percentage, plus labels for the current and total values. One of two layouts is inflated. The
 * no-message layout has two unit labels; the message layout has a message text and one unit label.
 * Constructors choose the layout by their parameters, inflate it, fill the title and units, and
 * then set totalWidth, which setProgressPercent scales.
 */
package com.samsung.common.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.component.CustomTextView;
import com.samsung.smarthome.ui_chalie.R;

public class PopupProgressBuilder extends PopupBasicBuilder{
	
	private ePopupProgressStyle evProgressStyle;
	private String unit1, unit2;
	public ImageView mProgressBarBackgound, mProgressBar;
	public int totalWidth, mProgressSize = 0, mProgressValue = 0;
	public TextView mRightValue, mLeftValue, mProgressUnit1, mProgressUnit2;

	public PopupProgressBuilder(Context context, ePopupProgressStyle evProgress)
	{
		super(context);
		// Only this constructor looks at evProgress to choose the layout; it neither stores it nor
		// fills any text.
		if(evProgress == ePopupProgressStyle.noMessage)
			initNoMessage();
		else
			initWithMessage();
	}

	public PopupProgressBuilder(Context context, ePopupProgressStyle evProgress, ePopupButtonStyle evData,
								int rIdStrTitle, int rIdStrDefaultBtn, int rIdStrMsg, int rIdUnit1)
	{
		super(context, evData, rIdStrTitle, rIdStrMsg, rIdStrDefaultBtn);
	
		evProgressStyle = evProgress;
		unit1 = mContext.getResources().getString(rIdUnit1);
		// The one-unit constructors always use the message layout and the two-unit ones the
		// no-message layout, whatever evProgress holds.
		initWithMessage();
		setDialogDataWithMessage(strTitle, strMsg, strDefaultBtn, unit1);
		// The bar's width at 100 percent, from 282 passed to getPixelUsingDP; it is set after the
		// layout is built.
		totalWidth = getPixelUsingDP(282);
	}
	
	public PopupProgressBuilder(Context context, ePopupProgressStyle evProgress, ePopupButtonStyle evData,
			int rIdStrTitle, int rIdStrDefaultBtn, int rIdStrMsg, int rIdUnit1, int rIdUnit2)
	{
		super(context, evData, rIdStrTitle, rIdStrMsg, rIdStrDefaultBtn);
		
		evProgressStyle = evProgress;
		unit1 = mContext.getResources().getString(rIdUnit1);
		unit2 = mContext.getResources().getString(rIdUnit2);
		initNoMessage();
		// setDialogDataNoMessage writes mProgressUnit2, which only initNoMessage looks up, so the
		// layout must be inflated first.
		setDialogDataNoMessage(strTitle, strDefaultBtn, unit1, unit2);
		totalWidth = getPixelUsingDP(282);
	}
	
	public PopupProgressBuilder(Context context, ePopupProgressStyle evProgress, ePopupButtonStyle evData,
								String strTitle, String strDefaultBtn, String strMsg, String unit1)
	{
		super(context, evData, strTitle, strMsg, strDefaultBtn, null);
	
		evProgressStyle = evProgress;
		initWithMessage();
		setDialogDataWithMessage(strTitle, strMsg, strDefaultBtn, unit1);
		totalWidth = getPixelUsingDP(282);
	}
	
	public PopupProgressBuilder(Context context, ePopupProgressStyle evProgress, ePopupButtonStyle evData,
			String strTitle, String strDefaultBtn, String strMsg, String unit1, String unit2)
	{
		super(context, evData, strTitle, strMsg, strDefaultBtn, null);
		
		evProgressStyle = evProgress;
		initNoMessage();
		setDialogDataNoMessage(strTitle, strDefaultBtn, unit1, unit2);
		totalWidth = getPixelUsingDP(282);
	}
	
	private void initNoMessage() 
	{
		super.init();
		
		View view = View.inflate(mContext, R.layout.cs_common_progress_dialog_01, null);
		mContentView.removeAllViews();
		mContentView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mProgressBarBackgound = (ImageView)view.findViewById(R.id.cs_progress_total_img);
		mProgressBar = (ImageView)view.findViewById(R.id.cs_progress_bar_01);
		mRightValue = (TextView)view.findViewById(R.id.cs_progress_total);
		mLeftValue = (TextView)view.findViewById(R.id.cs_progress_current_val);
		mProgressUnit1 = (TextView)view.findViewById(R.id.cs_progress_unit1);
		mProgressUnit2 = (TextView)view.findViewById(R.id.cs_progress_unit2);
		
		// Every constructor assigns totalWidth after this runs, so the logged width is 0.
		Log.d("Progress", "width: " + totalWidth);
	}
	
	private void initWithMessage()
	{
		super.init();
		
		View view = View.inflate(mContext, R.layout.cs_common_progress_dialog_02, null);
		mContentView.removeAllViews();
		mContentView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Points the base class's message field at this layout's text view.
		mTextViewMessage = (CustomTextView)view.findViewById(R.id.cs_progress_textmessage);
		mProgressBarBackgound = (ImageView)view.findViewById(R.id.cs_progress_total_img);
		mProgressBar = (ImageView)view.findViewById(R.id.cs_progress_bar_02);
		mRightValue = (TextView)view.findViewById(R.id.cs_progress_total);
		mLeftValue = (TextView)view.findViewById(R.id.cs_progress_current_val);
		mProgressUnit1 = (TextView)view.findViewById(R.id.cs_progress2_unit);
	}
	
	private void setDialogDataNoMessage(String strTitle, String strDefaultBtn, String unit1, String unit2)
	{
		super.setDialogData(strTitle, null, strDefaultBtn, null);
		mProgressUnit1.setText(unit1);
		mProgressUnit2.setText(unit2);
	}
	
	private void setDialogDataWithMessage(String strTitle, String strMsg, String strDefaultBtn, String unit1)
	{
		super.setDialogData(strTitle, strMsg, strDefaultBtn, null);
		mProgressUnit1.setText(unit1);
	}
	
	public void setProgressPercent(int percent)
	{
		// Values are not clamped. For example, with totalWidth 564, a percent of 25 gives 0.25 and
		// a 141-pixel bar, and values above 100 make the bar wider than totalWidth.
		float f = percent/100f;
		// New RelativeLayout params replace the bar's existing ones on each call, so any rules or
		// margins from the layout file are dropped; the height always matches the parent.
		mProgressBar.setLayoutParams(new RelativeLayout.LayoutParams((int)(totalWidth * f), RelativeLayout.LayoutParams.MATCH_PARENT));
	}
	
	public void setLeftVal(int leftVal)
	{
		// Shown as plain integer text; the units live in separate labels.
		mLeftValue.setText(String.valueOf(leftVal));
	}
	
	public void setRightVal(int rightVal)
	{
		mRightValue.setText(String.valueOf(rightVal));
	}
	
	public enum ePopupProgressStyle
	{
		noMessage, withMessage,
	}
}
