/*
 * Builds a two-button popup with a message line and a password field, on top of the shared popup
 * builder. Each constructor calls init(), which replaces the content area with the password layout
 * and points the message view and input field at it. The resource-id constructor resolves its ids
 * to strings before passing them to setDialogData. The hint and text setters write to the field,
 * getInputText reads it, and show() requests the soft keyboard shortly after the dialog appears.
 */
package com.samsung.common.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.samsung.component.CustomTextView;
import com.samsung.smarthome.ui_chalie.R;

public class PopupHomeViewPasswordBuilder extends PopupBasicBuilder {

	private static final String TAG = PopupHomeViewPasswordBuilder.class.getSimpleName();
	private EditText mInputText = null;
	
	public PopupHomeViewPasswordBuilder(Context context, 
			int strTitleId,
			int strTextViewId, 
			int strDefaultBtnId, 
			int strAddedBtnId) {
		
		// Both detailed constructors fix the button style to dual.
		super(context, ePopupButtonStyle.dual, strTitleId, strTextViewId, strDefaultBtnId, strAddedBtnId);
		this.mContext = context;
		init();
		String strTitle = mContext.getResources().getString(strTitleId);
		String strTextView = mContext.getResources().getString(strTextViewId);
		String strDefaultBtn = mContext.getResources().getString(strDefaultBtnId);
		String strAddedBtn = mContext.getResources().getString(strAddedBtnId);
		
		setDialogData(strTitle, strTextView, strDefaultBtn, strAddedBtn);
	}
	
	public PopupHomeViewPasswordBuilder(Context context, 
			String strTitle, 
			String strTextView,
			String strDefaultBtn, 
			String strAddedBtn) {
		
		super(context, ePopupButtonStyle.dual, strTitle, strTextView, strDefaultBtn, strAddedBtn);
		
		this.mContext = context;
		init();		
		setDialogData(strTitle, strTextView, strDefaultBtn, strAddedBtn);
	}
	

	public PopupHomeViewPasswordBuilder(Context context) {
		super(context);
		this.mContext = context;
		init();
	}
	
	@Override
	protected void setDialogData(String strTitle, 
			String strTextView,
			String strDefaultBtn, String strAddedBtn) {
		super.setDialogData(strTitle, strTextView, strDefaultBtn, strAddedBtn);
	}
	
	public void setHint(String strHint) {
		mInputText.setHint(strHint);
	}
	
	public void setHint(int strHintId) {
		String strHint = mContext.getResources().getString(strHintId);
		setHint(strHint);
	}
	
	public void setInputText(String strText) {
		mInputText.setText(strText);
	}
	
	public void setInputText(int strTextId) {
		String strText = mContext.getResources().getString(strTextId);
		setInputText(strText);
	}
	
	@Override
	protected void init() {
		super.init();

		// Custom View Build up
		View customView = View.inflate(mContext,R.layout.home_view_enter_password, null);
		// The base content is cleared first, so only the password layout remains.
		mContentView.removeAllViews();
		mContentView.addView(customView);

		// Re-pointed to the layout's own text view, replacing the base one removed above, so later
		// uses of mTextViewMessage reach this layout.
		mTextViewMessage = (CustomTextView) customView.findViewById(R.id.enter_password_textview);
		mInputText = (EditText) customView.findViewById(R.id.lock_password_edittext);

	}
	
	/**
	 * Returns the current text as typed, which is empty when nothing has been entered.
	 */
	public String getInputText(){
		return mInputText.getText().toString();
	}

	@Override
	public void show() {
		super.show();
		// The keyboard request is posted 100 ms after super.show() on a handler for the calling
		// thread's looper; any exception it raises is printed, not thrown.
		if(mInputText!=null){
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					try{
						// Show the soft keyboard for the password field
						InputMethodManager imm  = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(mInputText, 0);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				
			}, 100);
		}	
	}

}
