/*
 * Builds a device title bar with two left buttons, a title and two right icons from
 * cs_device_icon2_title_icon1. init() runs after two parent init() calls, each inflating a layout
 * that this one replaces. It re-binds every field, adds mLeftBtn2, a two-pixel line and a popup
 * field. It also gives the second right wrapper a default listener that forwards taps to its icon.
 * The other methods toggle these views or open a popup menu anchored to that wrapper.
 */
package com.samsung.common.titlebar.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DeviceActionBarIcon2TitleIcon1 extends DeviceActionBarIcon1TitleIcon2 {
	private RelativeLayout	mLeftBtn2;
	private ImageView		mLeftBtn2Img;
	/**
	 * Line shown and hidden together with the first left button by setLeftBtn1Visible.
	 */
	private LinearLayout mLeftTwoPixelLine;
	/**
	 * Holds the popup from the last setOnMenuPopup call. Each call replaces it.
	 */
	private PopupMenu popup;
	
	public DeviceActionBarIcon2TitleIcon1(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
    protected void init(){
    	// super.init() itself runs DeviceActionBarTitleIcon2.init(), so three layouts are inflated
    	// in turn and only this one stays in mHeaderLayout.
    	super.init();
    	
    	View customView = View.inflate(mContext, R.layout.cs_device_icon2_title_icon1, null);
    	mHeaderLayout.removeAllViews();
    	mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mActionBarBody = (RelativeLayout)customView.findViewById(R.id.actionbar_body);
    	// left 1	
    	mLeftBtn = (RelativeLayout)customView.findViewById(R.id.left_btn_wrapper);
    	mLeftTwoPixelLine = (LinearLayout) customView.findViewById(R.id.twoPixelLeftLine);
    	mLeftBtnImg = (ImageView)customView.findViewById(R.id.left_btn);
    	// left 2
    	mLeftBtn2 = (RelativeLayout)customView.findViewById(R.id.left2_btn_wrapper);
    	mLeftBtn2Img = (ImageView)customView.findViewById(R.id.left_two_btn);
    	
    	mRightBtn = (RelativeLayout)customView.findViewById(R.id.right_icon_wrapper);
    	mRightBtnImg = (ImageView)customView.findViewById(R.id.right_one_btn);
    	mRightBtn2 = (RelativeLayout)customView.findViewById(R.id.right_icon2_wrapper);
    	mRightBtn2Img = (ImageView)customView.findViewById(R.id.right_two_btn);
    	
    	mTitleText = (AutoScaleTextView)customView.findViewById(R.id.hader_title);
    	
    	// Until setOnRightBtn2ClickListener replaces it, this listener hands the tap to the icon
    	// inside.
    	mRightBtn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Forwards the tap to the icon, so whatever listener the icon has runs as if the
				// icon were tapped.
				mRightBtn2Img.performClick();
			}
		});    	
    }
	
	public void setRightBtn1Visible(int flag){
		mRightBtn.setVisibility(flag);
	}
	
	public void setLeftBtn1Visible(int flag){
		mLeftBtn.setVisibility(flag);
		// Hiding the button without the line would leave the line standing on its own.
		mLeftTwoPixelLine.setVisibility(flag);
	}
	public void setOnRightBtn2ClickListener(View.OnClickListener l){
		// Replaces the forwarding listener set in init(), so taps no longer reach mRightBtn2Img.
		mRightBtn2.setOnClickListener(l);
	}
	
	public void setOnLeftBtn2ClickListener(View.OnClickListener l){
		mLeftBtn2.setOnClickListener(l);
	}
	
	public void setOnLeftBtn2Icon(int resid){
		mLeftBtn2Img.setBackgroundResource(resid);
	}
	
	public void setLeftBtn2Selected(boolean flag){
		// Selection is stored on the wrapper, not on mLeftBtn2Img, and getLeftBtn2Selected reads
		// the same wrapper.
		mLeftBtn2.setSelected(flag);
	}
	
	public boolean getLeftBtn2Selected(){
		return mLeftBtn2.isSelected();
	}
		
	public void onPerformClick(boolean isEdit) {
		// true clicks the second right wrapper with its sound turned off for that one click. false
		// clicks with the current sound setting.
		if (isEdit) {
			mRightBtn2.setSoundEffectsEnabled(false);
			mRightBtn2.performClick();
			mRightBtn2.setSoundEffectsEnabled(true);	
		} else {
			mRightBtn2.performClick();
		}
	}
	// hides the menu item at hideindex (-1 shows all)
	public void setOnMenuPopup(int layout,
			PopupMenu.OnMenuItemClickListener onMenuItemClickListener, int hideindex) {
		 popup = new PopupMenu(mContext, findViewById(R.id.right_icon2_wrapper));
		 popup.getMenuInflater().inflate(layout, popup.getMenu());
		 popup.setOnMenuItemClickListener(onMenuItemClickListener);
		 // For example, hideindex 2 hides the third item. An index outside the inflated menu makes
		 // getItem throw before show() is reached.
		 if(hideindex != -1)
			 popup.getMenu().getItem(hideindex).setVisible(false);
		 popup.show();
	}
 }
