/*
 * Header variant for chat control with only a back button and a title. Right-button fields are not
 * rebound here, so they keep what super.init() found, and the right-button setters do not reach
 * views of this layout.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarChatControl_BackTitle extends ActionBarParentView{
	public ActionBarChatControl_BackTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_chat_control_back_title, null);
		// Swaps the base content for this layout. Without the clear, both would show inside the
		// container.
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		// The title binding is what setTitleText and setTitleBarFont use for this variant.
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
	}
}
