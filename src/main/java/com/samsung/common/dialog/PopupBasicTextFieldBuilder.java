/*
 * Builds a popup whose content area holds one text input field, on top of the shared popup
 * builder. Each constructor calls init(), which lets the base builder set up the dialog, then
 * swaps the content area for the input layout and keeps a handle to its field. The constructors
 * given titles and labels then pass them to setDialogData. The remaining public methods forward to
 * that field, so they work only after init() has run.
 */
package com.samsung.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.smarthome.ui_chalie.R;

public class PopupBasicTextFieldBuilder extends PopupBasicBuilder {
	protected InputTextFieldView mInputText01;
	
	public PopupBasicTextFieldBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn) {
		super(context, evData, strTitle, strDefaultBtn);
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, null);
	}
	
	public PopupBasicTextFieldBuilder(Context context, ePopupButtonStyle evData, int nResIdTitle, int nResIdDefaultBtn) {
		super(context, evData, nResIdTitle, nResIdDefaultBtn);
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, null);
	}
	
	public PopupBasicTextFieldBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn, String strAddedBtn) {
		super(context, evData, strTitle, null, strDefaultBtn, strAddedBtn);
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, strAddedBtn);
	}
	
	public PopupBasicTextFieldBuilder(Context context, ePopupButtonStyle evData, int nResIdTitle, int nResIdDefaultBtn, int nResIdAddedBtn) {
		super(context, evData, nResIdTitle, nResIdDefaultBtn, nResIdAddedBtn);
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		// The resource-id constructor turns the two button ids into strings here, so setDialogData
		// receives labels rather than ids.
		strDefaultBtn = context.getString(nResIdDefaultBtn);
		strAddedBtn = context.getString(nResIdAddedBtn);
		setDialogData(strTitle, null, strDefaultBtn, strAddedBtn);
	}	

	public PopupBasicTextFieldBuilder(Context context) {
		super(context);
		mContext = context;
		init();
	}	
	
	@Override
	protected void setDialogData(String strTitle, String strMsg,
			String strDefaultBtn, String strAddedBtn) {
		super.setDialogData(strTitle, strMsg, strDefaultBtn, strAddedBtn);
	}
	
	@Override
	protected void init() {
		super.init();
		View customView = View.inflate(mContext, R.layout.cs_input_dialog_01, null);
		// Existing children are removed first, so the input layout replaces whatever the base
		// init() placed in the content area instead of stacking beneath it.
		mContentView.removeAllViews(); 
		// The input layout spans the full width and is only as tall as its field.
		mContentView.addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// The layout must contain this id for the setters and getter below to reach a field; each
		// of them goes through this cached view.
		mInputText01 = (InputTextFieldView) customView.findViewById(R.id.popupInputTextFieldView1);	
	}
	
	public void setInput1Text(String str) {
		mInputText01.setInputText(str);
	}
	
	public void setInput1Text(int strId) {
		mInputText01.setInputText(strId);		
	}
	
	public void setInput1Hint(String str) {
		mInputText01.setHint(str);
	}
	
	public void setInput1Hint(int strId) {
		mInputText01.setHint(strId);
	}
	
	public String getInput1Text() {
		return mInputText01.getInputText();
	}
	
	/**
	 * The limit is applied by the field itself; the builder keeps no copy of it.
	 */
	public void setMaxInputLength(int max) {
		mInputText01.setMaxInputLength(max);
	}
}
