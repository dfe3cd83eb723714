/*
 * Shows a device title bar with a title only. After the inherited init(), cs_device_title replaces
 * the header content and only mActionBarBody and mTitleText are re-bound. The button fields keep
 * the views of the layout that super.init() inflated, which is no longer in the header.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarTitle extends DeviceActionBarTitleIcon2 {

	public DeviceActionBarTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	@Override
    protected void init(){
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_title, null);
    	// Clears out the parent's layout so the header holds only the title layout.
    	mHeaderLayout.removeAllViews();
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    }
}
