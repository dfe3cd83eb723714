/*
 * Shows a device title bar with a back button and a title, inflating cs_device_back_title over
 * whatever super.init() put in mHeaderLayout. The right-button fields are not re-bound here, so
 * they still refer to the views of the layout that super.init() inflated, which are no longer
 * attached to the header.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarBackTitle extends DeviceActionBarTitleIcon2 {

	public DeviceActionBarBackTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	@Override
    protected void init(){
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_back_title, null);
    	mHeaderLayout.removeAllViews();
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	// Re-binding has to follow addView so the fields point at the views now on screen rather
    	// than at the replaced ones.
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	
    	mLeftBtn = (RelativeLayout)customView.findViewById(R.id.left_btn_wrapper);
    	mLeftBtnImg = (ImageView)customView.findViewById(R.id.left_btn);
    	
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    }
	
}
