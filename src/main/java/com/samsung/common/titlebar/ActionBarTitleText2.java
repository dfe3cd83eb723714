/*
 * Header variant with a title, a left button and two text buttons on the right, from the
 * title_text layout. super.init() supplies the header container. This layout then replaces the
 * container's content and rebinds the shared fields.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarTitleText2 extends ActionBarParentView{
	public ActionBarTitleText2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_title_text, null);
		mHeaderLayout.removeAllViews();
		// Without the preceding clear, this layout would sit beside the base content.
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		// The right buttons here are text wrappers, so setRightButton1Text and setRightButton2Text
		// apply. The icon image fields keep the views super.init() bound.
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_text_wrapper);
		mRightBtnTextView = (TextView) v.findViewById(R.id.right_one_btn);
		mRightBtn2 = (RelativeLayout) v.findViewById(R.id.right_text2_wrapper);
		mRightBtnTextView2 = (TextView) v.findViewById(R.id.right_two_btn);
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
	}
}
