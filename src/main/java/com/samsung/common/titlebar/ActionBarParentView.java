/*
 * Base header view that inflates a default header layout into itself. It keeps references to the
 * header container, body, left button, title and two right buttons in icon and text form. Its
 * setters act on whichever views those fields point to. The constructor calls init(); subclasses
 * override init(), call super.init() first, then swap their own layout into mHeaderLayout and
 * rebind the fields. Each setter needs its field non-null, and this class's own init() never binds
 * mTitleText, so the title methods depend on a subclass binding it.
 */
package com.samsung.common.titlebar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class ActionBarParentView extends RelativeLayout{	
	protected Context mContext = null;
	/**
	 * The container that subclasses clear and refill; every subclass init() depends on it being
	 * found here.
	 */
	protected RelativeLayout mHeaderLayout = null;	
	protected RelativeLayout mActionBarBody = null;
	protected RelativeLayout mLeftBtn = null;
	protected ImageView mLeftBtnImg = null;
	protected AutoScaleTextView mTitleText = null;
	protected RelativeLayout mRightBtn = null;
	protected ImageView mRightBtnImg = null;
	protected RelativeLayout mRightBtn2 = null;
	protected ImageView mRightBtn2Img = null;
	protected TextView mRightBtnTextView = null;
	protected TextView mRightBtnTextView2 = null;
	
	public ActionBarParentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		
		// init() is overridable, so a subclass override runs here, before the subclass's
		// constructor body and field initializers. mContext is assigned first because every init()
		// inflates with it.
		init();
	}
	
	protected void init(){
		View v =  View.inflate(mContext, R.layout.cs_common_back_title_icon2, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);		
		addView(v, params);
		
		// Subclasses call removeAllViews and addView on this, so the default layout must contain
		// cs_header_view.
		mHeaderLayout =  (RelativeLayout)v.findViewById(R.id.cs_header_view);
		mActionBarBody = (RelativeLayout) v.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) v.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) v.findViewById(R.id.left_btn);
		mRightBtn = (RelativeLayout) v.findViewById(R.id.right_icon_wrapper);
		mRightBtnImg = (ImageView) v.findViewById(R.id.right_one_btn);
		mRightBtn2 = (RelativeLayout) v.findViewById(R.id.right_icon2_wrapper);
		mRightBtn2Img  = (ImageView) v.findViewById(R.id.right_two_btn);
		// Text labels use separate ids. findViewById returns null when the layout has no such
		// view, which leaves the field null.
		mRightBtnTextView = (TextView) v.findViewById(R.id.right_one_btn_text);
		mRightBtnTextView2 = (TextView) v.findViewById(R.id.right_two_btn_text);
	}
	
	public void setTitleBarFont(Typeface type){
		mTitleText.setTypeface(type);
	}
	
	/**
	 * Appends v without removing existing children, so it stacks over the current header content.
	 */
	protected void setHeaderView(View v){
		mHeaderLayout.addView(v);
	}

	public void setLeftButtonClickListener(OnClickListener listener){
		mLeftBtn.setOnClickListener(listener);
	}
	
	public void setRightButton1ClickListener(OnClickListener listener){
		mRightBtn.setOnClickListener(listener);
	}
	
	public void setRightButton2ClickListener(OnClickListener listener){
		mRightBtn2.setOnClickListener(listener);
	}
	
	public void setTitleText(String title){
		mTitleText.setText(title);
	}
	
	public void setTitleText(int id){
		mTitleText.setText(id);
	}

	public void setLeftBtnIcon(int id){
		mLeftBtnImg.setBackgroundResource(id);
	}
	
	public void setRightButton1Icon(int id){
		mRightBtnImg.setBackgroundResource(id);
	}

	public void setRightButton2Icon(int id){
		mRightBtn2Img.setBackgroundResource(id);
	}

	/**
	 * Mutes the click sound for this programmatic click only. performClick runs the listener
	 * synchronously, then sound effects are set to true whatever their earlier value was.
	 */
	public void performRightButton1Click(){
		mRightBtn.setSoundEffectsEnabled(false);
		mRightBtn.performClick();
		mRightBtn.setSoundEffectsEnabled(true);
	}

	public void performRightButton2Click(){
		mRightBtn2.setSoundEffectsEnabled(false);
		mRightBtn2.performClick();
		mRightBtn2.setSoundEffectsEnabled(true);
	}

	public void setRightButton1Text(String text){
		mRightBtnTextView.setText(text);
	}

	public void setRightButton1Text(int id){
		mRightBtnTextView.setText(id);
	}

	public void setRightButton2Text(String text){
		mRightBtnTextView2.setText(text);
	}

	public void setRightButton2Text(int id){
		mRightBtnTextView2.setText(id);
	}
	
	
	/**
	 * Maps each enum value to a background drawable for the body; for example, Food gives
	 * bg_action_food. Any unlisted value falls to the setting background, and a null enType throws
	 * NullPointerException at the switch.
	 */
	public void setActionBarBackground(eActionBarBackgroundColor enType){		
		int res_id;

		switch(enType){
		case Setting: res_id = R.drawable.bg_action_setting;	break;
		case Masterkey:	res_id = R.drawable.bg_action_masterkey;	break;
		case Food: res_id = R.drawable.bg_action_food;	break;
		case HomeView: res_id = R.drawable.bg_action_homeview;	break;
		case Memo: res_id = R.drawable.bg_action_memo;	break;
		default: res_id = R.drawable.bg_action_setting;	break;
		}
		
		mActionBarBody.setBackgroundResource(res_id);
	}
	
	/**
	 * The five background choices accepted by setActionBarBackground.
	 */
	public enum eActionBarBackgroundColor {
		Setting,
		Masterkey,
		Food,
		HomeView,
		Memo
	}
	
	/**
	 * Takes a View visibility constant such as View.GONE. Only mLeftBtn and mRightBtn have
	 * visibility setters; the second right button does not.
	 */
	public void setVisibilityOfLeftBtn(int visibility) {
		mLeftBtn.setVisibility(visibility);
	}
	
	public void setVisibilityOfRightBtn(int visibility) {
		mRightBtn.setVisibility(visibility);
	}
}
