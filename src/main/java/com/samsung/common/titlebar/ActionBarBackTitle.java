/*
 * Builds a header with a back button, one right icon slot and a title, then hides the whole
 * right-hand area. It uses the same layout as ActionBarBackTitleIcon1. The base constructor calls
 * this init(), so it runs before this class's constructor body.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarBackTitle extends ActionBarParentView{
	public ActionBarBackTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_back_title_icon1, null);
		// Clears what super.init() put in the header container so only this layout shows. Fields
		// not rebound below keep what super.init() bound.
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_icon_wrapper);
		mRightBtnImg = (ImageView) v.findViewById(R.id.right_one_btn);
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
		
		RelativeLayout mHeaderRightWrapper = (RelativeLayout) v.findViewById(R.id.header_right_wrapper);
		// INVISIBLE rather than GONE keeps the right area's space in the layout while hiding its
		// buttons.
		mHeaderRightWrapper.setVisibility(View.INVISIBLE);
	}
}
