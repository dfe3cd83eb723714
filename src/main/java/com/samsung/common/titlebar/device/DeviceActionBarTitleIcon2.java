/*
 * Base for the device title bars in this package. Its init() inflates cs_device_title_icon2 into
 * mHeaderLayout and binds the body, left button, first right button and title. Each subclass calls
 * this init() first and then swaps in its own layout and re-binds the fields it needs. The setters
 * here work on whatever views the fields refer to at call time.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.common.titlebar.ActionBarParentView;
import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarTitleIcon2 extends ActionBarParentView {

	public DeviceActionBarTitleIcon2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	@Override
    protected void init(){
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_title_icon2, null);
    	mHeaderLayout.removeAllViews();
    	// Clearing mHeaderLayout before adding leaves exactly one inflated layout in the header.
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	mLeftBtn = (RelativeLayout)customView.findViewById(R.id.left_btn_wrapper);
    	mLeftBtnImg = (ImageView)customView.findViewById(R.id.left_btn);
    	mRightBtn = (RelativeLayout)customView.findViewById(R.id.right_icon_wrapper);
    	mRightBtnImg = (ImageView)customView.findViewById(R.id.right_one_btn);
    	
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    }
	
	/**
	 * Selection is set on the icon, not the wrapper, so the icon's drawable can reflect it.
	 */
	public void setRightBtn1Selected(boolean flag) {
		mRightBtnImg.setSelected(flag);
	}

	public boolean getRightBtn1Selected() {
		return mRightBtnImg.isSelected();
	}

	public void setRightBtn2Selected(boolean flag) {
		// Uses mRightBtn2Img, which this init() does not bind. It acts on whatever a subclass or
		// the parent assigned.
		mRightBtn2Img.setSelected(flag);
	}

	public boolean getRightBtn2Selected() {
		return mRightBtn2Img.isSelected();
	}

	public void setLeftBtnSelected(boolean flag) {
		mLeftBtnImg.setSelected(flag);
	}

	public boolean getLeftBtnSelected() {
		return mLeftBtnImg.isSelected();
	}

	public void setLeftBtnEnabled(boolean enabled){
		mLeftBtn.setEnabled(enabled);
	}
	
	public void setRight1BtnEnabled(boolean enabled){
		mRightBtn.setEnabled(enabled);
		// Wrapper and icon are switched together, so the wrapper's clickability and the icon's
		// look always change at the same time.
		mRightBtnImg.setEnabled(enabled);
	}
	
	public void setRight2BtnEnabled(boolean enabled){
		mRightBtn2.setEnabled(enabled);
		// Changes the second right icon's enabled state along with its wrapper.
		mRightBtn2Img.setEnabled(enabled);
	}
}
