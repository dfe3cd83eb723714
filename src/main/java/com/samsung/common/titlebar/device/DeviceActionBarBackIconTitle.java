/*
 * Builds a device title bar with a back button and a title. The parent init() first fills
 * mHeaderLayout with its own layout. This override then clears it, adds cs_device_back_icon_title
 * in its place and points the body, left-button and title fields at the new views.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarBackIconTitle extends DeviceActionBarTitleIcon2 {

	public DeviceActionBarBackIconTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	@Override
    protected void init(){
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_back_icon_title, null);
    	// Removing the views the parent inflated leaves only this layout in the header, so the
    	// inherited setters act on the views that are visible.
    	mHeaderLayout.removeAllViews();
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	mLeftBtn = (RelativeLayout)customView.findViewById(R.id.left_btn_wrapper);
    	mLeftBtnImg = (ImageView)customView.findViewById(R.id.left_btn);
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    }
}
