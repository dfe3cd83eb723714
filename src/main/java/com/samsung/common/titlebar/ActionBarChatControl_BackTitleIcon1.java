/*
 * Chat-control header with a back button, one right icon button and a title. The title is marked
 * selected after binding. Second-button fields keep the views found by super.init().
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarChatControl_BackTitleIcon1 extends ActionBarParentView{
	public ActionBarChatControl_BackTitleIcon1(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_chat_control, null);
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Rebinding after the swap makes the inherited setters act on this layout's views instead
		// of the replaced content.
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_icon_wrapper);
		mRightBtnImg = (ImageView) v.findViewById(R.id.right_one_btn);
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);

		// Marks the title selected. A TextView's marquee ellipsizing scrolls only while the view
		// is selected or focused, if the layout asks for marquee.
		mTitleText.setSelected(true);
	}
}
