/*
 * Builds a device title bar with a left button, a title and two right icons from
 * cs_device_icon1_title_icon2. After super.init(), this layout replaces mHeaderLayout's content
 * and every button field is re-bound to it. DeviceActionBarIcon2TitleIcon1 extends this class, and
 * its own init() replaces this layout in turn.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarIcon1TitleIcon2 extends DeviceActionBarTitleIcon2 {

	public DeviceActionBarIcon1TitleIcon2(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		mContext = context;
		
	}
	
	@Override
    protected void init(){
		
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_icon1_title_icon2, null);
    	// Clearing the header drops the cs_device_title_icon2 view that the parent just added.
    	mHeaderLayout.removeAllViews();
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	mLeftBtn = (RelativeLayout)customView.findViewById(R.id.left_btn_wrapper);
    	mLeftBtnImg = (ImageView)customView.findViewById(R.id.left_btn);
    	mRightBtn = (RelativeLayout)customView.findViewById(R.id.right_icon_wrapper);
    	mRightBtnImg = (ImageView)customView.findViewById(R.id.right_one_btn);
    	// The second right pair is bound here so the inherited right-button-2 setters act on this
    	// layout.
    	mRightBtn2 = (RelativeLayout)customView.findViewById(R.id.right_icon2_wrapper);
    	mRightBtn2Img = (ImageView)customView.findViewById(R.id.right_two_btn);

    	
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    }
}
