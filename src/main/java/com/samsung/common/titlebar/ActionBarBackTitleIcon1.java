/*
 * Header variant with a back button, one right icon button and a title, all taken from one
 * inflated layout. The base constructor calls its init(), so init() runs before this class's
 * constructor body.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarBackTitleIcon1 extends ActionBarParentView{
	public ActionBarBackTitleIcon1(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_back_title_icon1, null);
		// The base content must be removed first; otherwise this layout would be added beside what
		// super.init() put in the container.
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_icon_wrapper);
		// Two statements share this line. The title binding is what setTitleText and
		// setTitleBarFont act on.
		mRightBtnImg = (ImageView) v.findViewById(R.id.right_one_btn);		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
	}
}
