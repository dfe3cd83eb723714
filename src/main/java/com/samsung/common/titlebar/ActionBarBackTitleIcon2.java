/*
 * Header variant with a back button, a title and two right icon buttons, each reached through the
 * base class's setters. super.init() runs first to find the header container. This layout then
 * replaces the container's content, and the shared fields are rebound to it.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarBackTitleIcon2 extends ActionBarParentView{
	public ActionBarBackTitleIcon2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_back_title_icon2, null);
		// Without this clear, the new layout would stack over the base content already in the
		// container.
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_icon_wrapper);
		mRightBtnImg = (ImageView) v.findViewById(R.id.right_one_btn);
		// Binding the second wrapper and image lets setRightButton2ClickListener,
		// setRightButton2Icon and performRightButton2Click act on this layout's second icon.
		mRightBtn2 = (RelativeLayout) v.findViewById(R.id.right_icon2_wrapper);
		mRightBtn2Img = (ImageView) v.findViewById(R.id.right_two_btn);
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
	}
}
