/*
 * Header variant that shows the device layout and binds only its title.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarDevice  extends ActionBarParentView{
	public ActionBarDevice(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}

	@Override
	protected void init() {		
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_device, null);
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// Only the title is rebound. The button and body fields keep the views super.init() found,
		// so calls such as setLeftButtonClickListener or setActionBarBackground do not reach this
		// layout's views.
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
	}
}
