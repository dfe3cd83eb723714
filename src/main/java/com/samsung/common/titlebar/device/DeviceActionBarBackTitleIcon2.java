/*
 * Builds a device title bar with a back button, a title and two right icons from
 * cs_device_back_title_icon2. The layout replaces the one super.init() inflated into
 * mHeaderLayout, and each button's wrapper and icon field is re-bound to it. The selection and
 * enable setters inherited from DeviceActionBarTitleIcon2 then work on these views.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarBackTitleIcon2 extends DeviceActionBarTitleIcon2 {

	public DeviceActionBarBackTitleIcon2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	@Override
    protected void init(){
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_back_title_icon2, null);
    	mHeaderLayout.removeAllViews();
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	mLeftBtn = (RelativeLayout)customView.findViewById(R.id.left_btn_wrapper);
    	mLeftBtnImg = (ImageView)customView.findViewById(R.id.left_btn);
    	// Binds both right wrappers and their icons. DeviceActionBarTitleIcon2.init() binds only
    	// the first pair, so without these lines mRightBtn2 and mRightBtn2Img would not refer to
    	// this layout.
    	mRightBtn = (RelativeLayout)customView.findViewById(R.id.right_icon_wrapper);
    	mRightBtnImg = (ImageView)customView.findViewById(R.id.right_one_btn);
    	mRightBtn2 = (RelativeLayout)customView.findViewById(R.id.right_icon2_wrapper);
    	mRightBtn2Img = (ImageView)customView.findViewById(R.id.right_two_btn);
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    }
}
