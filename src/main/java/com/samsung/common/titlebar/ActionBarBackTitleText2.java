/*
 * Header variant with a back button, a title, text buttons on the right and a menu icon. It can
 * switch between a normal group and an edit group of right-hand controls. init() binds the menu
 * wrapper and its image and gives the wrapper a default click that forwards to the image. Callers
 * may replace that listener or open a PopupMenu anchored on the wrapper. initNormalMode and
 * initEditMode toggle which right-hand group is visible.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarBackTitleText2 extends ActionBarParentView{
	/**
	 * These fields are set in init(), which the base constructor calls before this class's field
	 * initializers run. Adding an initializer such as = null would reset them after init().
	 */
	private RelativeLayout mMenuIconWrapper;
	private ImageView mMenuImageBg;
	private LinearLayout mHeaderEditWrapper;
	private LinearLayout mHeaderNormalWrapper;
	/**
	 * Holds the popup from the latest setOnMenuPopup call; each call replaces it.
	 */
	private PopupMenu popup;

	public ActionBarBackTitleText2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
	}
	
	@Override
	protected void init(){
		super.init();
		
		View v = View.inflate(mContext, R.layout.cs_common_back_title_text, null);
		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(v, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		// The edit group and the normal group are shown one at a time by initEditMode and
		// initNormalMode.
		mHeaderEditWrapper = (LinearLayout) v.findViewById(R.id.header_right_wrapper);
		mHeaderNormalWrapper = (LinearLayout) v.findViewById(R.id.header_right_btn_wrapper);
		mMenuIconWrapper= (RelativeLayout)v.findViewById(R.id.right_btn_icon_wrapper);
		mMenuImageBg= (ImageView)v.findViewById(R.id.right_btn_image);
		
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_text_wrapper);
		// Here the right buttons are text labels, so setRightButton1Text and setRightButton2Text
		// apply. mRightBtnImg and mRightBtn2Img keep the views super.init() bound.
		mRightBtnTextView = (TextView) v.findViewById(R.id.right_one_btn);
		mRightBtn2 = (RelativeLayout) v.findViewById(R.id.right_text2_wrapper);
		mRightBtnTextView2 = (TextView) v.findViewById(R.id.right_two_btn);
		mTitleText = (AutoScaleTextView) v.findViewById(R.id.hader_title);
		
		// This is only the default listener: it hands the tap to the icon inside.
		// setMenuClickListener replaces it.
		mMenuIconWrapper.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				mMenuImageBg.performClick();
			}
		});
	}
	
	/**
	 * Sets the background of the image that the default wrapper listener clicks.
	 */
	public void setMenuImageBg(int id){
		mMenuImageBg.setBackgroundResource(id);
	}

	/**
	 * GONE drops the hidden group from layout, so the shown group takes its space. init() calls
	 * neither mode method, so the starting state is whatever the layout declares.
	 */
	public void initNormalMode(){
		mHeaderNormalWrapper.setVisibility(View.VISIBLE);
		mHeaderEditWrapper.setVisibility(View.GONE);
	}
	
	public void initEditMode(){
		mHeaderEditWrapper.setVisibility(View.VISIBLE);
		mHeaderNormalWrapper.setVisibility(View.GONE);
	}
	
	/**
	 * Replaces the default forwarding listener set in init(). After this, taps reach the menu
	 * image only if the new listener passes them on.
	 */
	public void setMenuClickListener(OnClickListener listener){
		mMenuIconWrapper.setOnClickListener(listener);
	}
	
	/**
	 * Clicks the menu wrapper from code. When isFirst is true, the click sound is muted for that
	 * one call and sound effects are set back on afterwards.
	 */
	public void onPerformClick(boolean isFirst){
		if(isFirst){
			mMenuIconWrapper.setSoundEffectsEnabled(false);
			mMenuIconWrapper.performClick();
			mMenuIconWrapper.setSoundEffectsEnabled(true);
		}else
			mMenuIconWrapper.performClick();
	}
	
	/**
	 * Inflates the given menu resource into a new PopupMenu anchored on the menu wrapper and shows
	 * it at once. findViewById searches this whole view tree, so it finds the wrapper added in
	 * init().
	 */
	public void setOnMenuPopup(int layout, PopupMenu.OnMenuItemClickListener listener){

		popup = new PopupMenu(mContext, findViewById(R.id.right_btn_icon_wrapper));
		popup.getMenuInflater().inflate(layout, popup.getMenu());
		popup.setOnMenuItemClickListener(listener);
		popup.show();
	}
}
