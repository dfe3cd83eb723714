/*
 * Builds a device title bar with a left button, a title and one right icon. It inflates
 * cs_device_title_icon2, the same layout the parent uses, as a second copy that replaces the first
 * in mHeaderLayout. It then re-binds the fields and hides the left button.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarTitleIcon extends DeviceActionBarTitleIcon2 {

	public DeviceActionBarTitleIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
    protected void init(){
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_title_icon2, null);
    	// The parent's copy of the same layout is removed, so the fields below point at the copy
    	// that stays attached.
    	mHeaderLayout.removeAllViews();
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	mLeftBtn = (RelativeLayout)customView.findViewById(R.id.left_btn_wrapper);
    	mLeftBtnImg = (ImageView)customView.findViewById(R.id.left_btn);
    	mRightBtn = (RelativeLayout)customView.findViewById(R.id.right_icon_wrapper);
    	mRightBtnImg = (ImageView)customView.findViewById(R.id.right_one_btn);
    	
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    	// Runs after the fields are bound, so a setter that works through them acts on this layout
    	// rather than on the one replaced above.
    	setVisibilityOfLeftBtn(View.INVISIBLE);
    }
	
}
