/*
 * Header variant with a title and two right icon buttons, using the title_icon2 layout in place of
 * the base content. It binds the same field set as ActionBarBackTitleIcon2, so the left, right-one
 * and right-two setters reach views of this layout.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarTitleIcon2 extends ActionBarParentView{
	public ActionBarTitleIcon2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_title_icon2, null);
		// Clears the base content before adding this layout, so only one header shows.
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// Rebinding every shared field moves the inherited setters off the replaced content and
		// onto this layout.
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_icon_wrapper);
		mRightBtnImg = (ImageView) v.findViewById(R.id.right_one_btn);
		mRightBtn2 = (RelativeLayout) v.findViewById(R.id.right_icon2_wrapper);
		mRightBtn2Img  = (ImageView) v.findViewById(R.id.right_two_btn);
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
	}
}
