/*
 * Fills the base popup's content area with a loading layout and exposes its progress bar through a
 * public field. Each constructor builds the base dialog, swaps in the layout through init, and
 * then applies the title and button text.
 */
package com.samsung.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.samsung.smarthome.ui_chalie.R;

public class PopupLoadingBuilder extends PopupBasicBuilder {

	public ProgressBar mLoadingProgressBar;
	private static final String TAG = PopupLoadingBuilder.class.getSimpleName();
	public PopupLoadingBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn)
	{
		super(context, evData, strTitle, null, strDefaultBtn, null);
		
		// init inflates with mContext, so it is assigned before init runs.
		mContext = context;
		init();
		
		evButtonStyle = evData;
		super.setDialogData(strTitle, null, strDefaultBtn, null);	
	}
	
	public PopupLoadingBuilder(Context context, ePopupButtonStyle evData, int rIdStrTitle, int rIdStrDefaultBtn)
	{
		super(context, evData, rIdStrTitle, rIdStrDefaultBtn);
		
		mContext = context;
		init();
		
		evButtonStyle = evData;
		super.setDialogData(strTitle, null, strDefaultBtn, null);	
	}
	
	public PopupLoadingBuilder(Context context, ePopupButtonStyle evData, int rIdStrTitle)
	{
		super(context, evData, rIdStrTitle);
		
		mContext = context;
		init();
		
		evButtonStyle = evData;
		// The title-only constructors pass null for both buttons.
		super.setDialogData(strTitle, null, null, null);	
	}
	
	public PopupLoadingBuilder(Context context, ePopupButtonStyle evData, String strTitle)
	{
		super(context, evData, strTitle);
		
		mContext = context;
		init();
		
		evButtonStyle = evData;
		super.setDialogData(strTitle, null, null, null);	
	}
	
	
	public PopupLoadingBuilder(Context context)
	{
		super(context);
		
		init();
	}

	@Override
	protected void init() 
	{
		super.init();

		View view = View.inflate(mContext, R.layout.cs_common_loading_dialog, null);
		
		// Any base content is cleared, so only the loading layout remains, stretched to full
		// width.
		mContentView.removeAllViews();
		mContentView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mLoadingProgressBar = (ProgressBar)view.findViewById(R.id.cs_dialog_loading_image);
	}
}
