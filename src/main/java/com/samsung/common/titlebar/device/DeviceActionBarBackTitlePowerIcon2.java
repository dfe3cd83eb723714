/*
 * Builds the device title bar from dvm_title_bar_view, with a back button, a title, two right
 * buttons, a divider and a right-side wrapper. The layout replaces the one super.init() put in
 * mHeaderLayout, and init() re-binds every field the other methods use. Most public methods just
 * toggle visibility, enabled or selected state on a wrapper, an icon or both. Mode methods such as
 * setEditModeEnable switch several of these at once. The popup methods anchor a PopupMenu to the
 * second right wrapper.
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

public class DeviceActionBarBackTitlePowerIcon2 extends DeviceActionBarTitleIcon2 {

	private LinearLayout mDivider;
	private LinearLayout mHeaderRight;

	public DeviceActionBarBackTitlePowerIcon2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	// 여기에 자식 layout을 만들어내서 넣어준다.
	@Override
	protected void init() {
		// The parent's layout is built first and then discarded, so every field read below must be
		// re-bound from customView.
		super.init();
		// 레이아웃을 inflate 시킴
		View customView = View.inflate(mContext, R.layout.dvm_title_bar_view, null);

		mHeaderLayout.removeAllViews();
		mHeaderLayout.addView(customView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));

		mActionBarBody = (RelativeLayout) customView.findViewById(R.id.actionbar_body);
		mLeftBtn = (RelativeLayout) customView.findViewById(R.id.left_btn_wrapper);
		mLeftBtnImg = (ImageView) customView.findViewById(R.id.left_btn);

		// mDivider is only bound in this class. The edit-mode, rename-mode and hideMenuButton
		// methods depend on it.
		mDivider = (LinearLayout) customView.findViewById(R.id.divider);

		mRightBtn = (RelativeLayout) customView.findViewById(R.id.right_icon_wrapper);
		mRightBtnImg = (ImageView) customView.findViewById(R.id.right_one_btn);

		mTitleText = (AutoScaleTextView) customView.findViewById(R.id.hader_title);
		// Header-right wrapper, toggled as a whole by setHeaderVisible.
		mHeaderRight = (LinearLayout) customView.findViewById(R.id.header_right_wrapper);

		mRightBtn2 = (RelativeLayout) customView.findViewById(R.id.right_icon2_wrapper);
		mRightBtn2Img = (ImageView) customView.findViewById(R.id.right_two_btn);
	}

	/**
	 * Both branches set the title. true hides both right buttons and the divider, and false shows
	 * all three again.
	 */
	public void setEditModeEnable(boolean enable, String title) {
		if (enable == true) {
			mTitleText.setText(title);
			mRightBtn.setVisibility(View.GONE);
			mRightBtn2.setVisibility(View.GONE);
			mDivider.setVisibility(View.GONE);
		} else {
			mTitleText.setText(title);
			mRightBtn.setVisibility(View.VISIBLE);
			mRightBtn2.setVisibility(View.VISIBLE);
			mDivider.setVisibility(View.VISIBLE);

		}
	}
	
	/**
	 * Sets the title from a string resource, hides the first right button and shows the second
	 * button and the divider. The result is the same whether enable is true or false.
	 */
	public void setEditModeEnableForGroup(boolean enable, int titleId) {
		mTitleText.setText(titleId);
		mRightBtn.setVisibility(View.GONE);
		mRightBtn2.setVisibility(View.VISIBLE);
		mDivider.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The divider and the first right button are hidden in both cases. Only the second button
	 * depends on enable: hidden for true, visible for false.
	 */
	public void setRenameModeEnableForGroup(boolean enable, int titleId) {
		mTitleText.setText(titleId);
		mRightBtn.setVisibility(View.GONE);
		if(enable == true)
			mRightBtn2.setVisibility(View.GONE);
		else
			mRightBtn2.setVisibility(View.VISIBLE);
		mDivider.setVisibility(View.GONE);
	}

	@Override
	protected void setHeaderView(View view) {
		// Adds the view after whatever is already in mHeaderLayout, without clearing it first.
		mHeaderLayout.addView(view);
	}

	@Override
	public void setLeftButtonClickListener(View.OnClickListener l) {
		mLeftBtn.setOnClickListener(l);
	}

	@Override
	public void setRightButton1ClickListener(View.OnClickListener l) {
		mRightBtn.setOnClickListener(l);
	}

	@Override
	public void setRightButton2ClickListener(View.OnClickListener l) {
		mRightBtn2.setOnClickListener(l);
	}

	@Override
	public void setTitleText(String text) {
		mTitleText.setText(text);
	}

	@Override
	public void setTitleText(int resId) {
		mTitleText.setText(resId);
	}

	@Override
	public void setLeftBtnIcon(int resId) {
		mLeftBtnImg.setBackgroundResource(resId);
	}

	@Override
	public void setRightButton1Icon(int resid) {
		mRightBtnImg.setBackgroundResource(resid);
	}

	@Override
	public void setRightButton2Icon(int resid) {
		mRightBtn2Img.setBackgroundResource(resid);
	}

	public void setHeaderVisible(int visible) {
		mHeaderRight.setVisibility(visible);
	}

	@Override
	public void performRightButton2Click() {
		// Sound is turned off only for this programmatic click, so the listener runs with no click
		// sound. It is then set back to true, whatever it was before.
		mRightBtn2.setSoundEffectsEnabled(false);
		mRightBtn2.performClick();
		mRightBtn2.setSoundEffectsEnabled(true);
	}

	// 헤더 view들 숨기고 보여주기
	@Override
	public void setVisibilityOfLeftBtn(int visible) {
		mLeftBtn.setVisibility(visible);
	}

	/**
	 * Only the icon is hidden. The mRightBtn wrapper stays in the layout and keeps its click
	 * listener.
	 */
	public void setVisibilityOfRight1Btn(int visible) {
		mRightBtnImg.setVisibility(visible);
	}

	/**
	 * Unlike the first-button variant, this changes the wrapper, so the icon and its touch area go
	 * together.
	 */
	public void setVisibilityOfRight2Btn(int visible) {
		mRightBtn2.setVisibility(visible);
	}

	/**
	 * Sets both wrappers and both icons, so an icon hidden earlier by setVisibilityOfRight1Btn
	 * becomes visible again.
	 */
	public void setVisibilityOfAllRightBtn(int visible) {
		mRightBtnImg.setVisibility(visible);
		mRightBtn.setVisibility(visible);
		mRightBtn2.setVisibility(visible);
		mRightBtn2Img.setVisibility(visible);
	}

	@Override
	public void setRightBtn1Selected(boolean selected) {
		mRightBtnImg.setSelected(selected);
	}

	@Override
	public boolean getRightBtn1Selected() {
		return mRightBtnImg.isSelected();
	}

	@Override
	public void setRightBtn2Selected(boolean selected) {
		mRightBtn2Img.setSelected(selected);
	}
	
	@Override
	public boolean getRightBtn2Selected() {
		return mRightBtn2Img.isSelected();
	}
	
	@Override
	public void setLeftBtnSelected(boolean selected) {
		mLeftBtnImg.setSelected(selected);
	}
	
	@Override
	public boolean getLeftBtnSelected() {
		return mLeftBtnImg.isSelected();
	}

	@Override
	public void setLeftBtnEnabled(boolean enabled) {
		mLeftBtn.setEnabled(enabled);
	}

	@Override
	public void setRight1BtnEnabled(boolean enabled) {
		// The wrapper and icon are changed together so the icon's state drawable follows the
		// wrapper's clickability.
		mRightBtn.setEnabled(enabled);
		mRightBtnImg.setEnabled(enabled);
	}

	@Override
	public void setRight2BtnEnabled(boolean enabled) {
		// As in setRightImage2BtnEnabled, wrapper and icon are set together.
		mRightBtn2.setEnabled(enabled);
		// This sets the enabled state of the second right icon, as
		// setRightImage2BtnEnabled does for mRightBtn2Img.
		mRightBtn2Img.setEnabled(enabled);
	}
	
	public void setRightImage2BtnEnabled(boolean enabled) {
		mRightBtn2.setEnabled(enabled);
		mRightBtn2Img.setEnabled(enabled);
	}

	// device 개별 popup list 오픈하기.
	public void setOnDeviceFragmentMenuPopup(int mDVMHeaderMenu, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {

		// A new PopupMenu is built on each call and anchored to the second right wrapper, found in
		// this view's hierarchy. The menu resource is inflated into it and it is shown at once.
		PopupMenu popup = new PopupMenu(mContext, findViewById(R.id.right_icon2_wrapper));
		popup.getMenuInflater().inflate(mDVMHeaderMenu, popup.getMenu());

		popup.setOnMenuItemClickListener(onMenuItemClickListener);
		popup.show();
	}

	public void setOnDeviceFragmentMenuPopupForGroup(PopupMenu popup,
			PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		// The caller builds and fills the popup. Here it only gets the listener and is shown.
		popup.setOnMenuItemClickListener(onMenuItemClickListener);
		popup.show();
	}

	public void setHeaderColor(int color) {
		// Colours the header container itself, so any part of it the inflated layout does not
		// cover shows this colour.
		mHeaderLayout.setBackgroundColor(color);
	}

	public void setHeaderBackground(int resId) {
		mHeaderLayout.setBackgroundResource(resId);
	}

	public void setTitleColor(int color) {
		mTitleText.setTextColor(color);
	}

	public void setWhiteBackButton() {
		// Uses setImageResource, while setLeftBtnIcon sets the background of the same ImageView,
		// so the two drawables can appear together.
		mLeftBtnImg.setImageResource(R.drawable.actionbar_back);
	}

	public void hidePowerButton() {
		// The power button is the first right wrapper, mRightBtn.
		this.mRightBtn.setVisibility(View.GONE);
	}

	public void showPowerButton() {
		this.mRightBtn.setVisibility(View.VISIBLE);

	}

	public void setNetworkError(boolean isNetworkError) {
		// Passing true enables the power button and title at full opacity. Passing false disables
		// both and draws them at 0.5 alpha.
		mRightBtn.setEnabled(isNetworkError);

		mTitleText.setEnabled(isNetworkError);

		if (isNetworkError) {
			mRightBtn.setAlpha(1f);
			mTitleText.setAlpha(1f);
		} else {
			mRightBtn.setAlpha(0.5f);
			mTitleText.setAlpha(0.5f);
		}
	}

	public RelativeLayout getMenuButton() {
		// Returns the second right wrapper, the view the popup methods anchor to.
		return this.mRightBtn2;
	}

	public void hideMenuButton() {
		// Also hides the divider, whereas hideMenuTab leaves it as it is.
		mRightBtn2.setVisibility(View.GONE);
		mDivider.setVisibility(View.GONE);
	}

	public void hideMenuTab() {
		mRightBtn2.setVisibility(View.GONE);
	}
	
	public void hideBackButton() {
		// Hides only the icon. The mLeftBtn wrapper stays visible and keeps its listener.
		mLeftBtnImg.setVisibility(View.GONE);
	}
}
