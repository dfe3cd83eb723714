/*
 * Provides a header bar that inflates one layout at a fixed 48 dp height and switches between a
 * normal row (back button, title, menu button) and an edit row (back, title, save, cancel) through
 * setEditMode. The constructor runs init, which looks up every child view; all setters below
 * depend on those lookups having happened. Larger wrapper layouts around save, cancel and the
 * device menu forward their taps to the inner control with performClick, which widens the touch
 * area. The matching setOn...ClickListener methods put the caller's listener on those wrappers,
 * replacing the forwarding listeners. A popup menu is kept in a field so that only one is open at
 * a time, and the field is cleared when the popup is dismissed.
 */
package com.samsung.smarthome.dvm.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.samsung.component.AutoScaleTextView;
import com.samsung.component.CustomButton;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.util.DipConverter;

public class HeaderView extends RelativeLayout implements
		MagicNumber {
	private RelativeLayout mHeaderLayout;
	private CustomButton mBackButton;
	private RelativeLayout mBackButtonParent;
	private Button mMenuButton;
	private CustomTextView mHeaderTitle;
	/**
	 * Root of the inflated header layout; the popup anchor is also found through it.
	 */
	private View view = null;
	private Context mContext;
    /**
     * Non-null only while a popup built by setOnDeviceFragmentMenuPopup is showing, and used as
     * the guard against opening a second one.
     */
    private PopupMenu popup;

	private RelativeLayout mEditLayout;
	private ImageView mEditBack;
	private AutoScaleTextView mEditTitle;
	private CustomTextView mEditSave;
	private CustomTextView mEditCancel;
	private RelativeLayout mEditCancelParent;
	private RelativeLayout mEditBackWrapper;
	private RelativeLayout mEditSaveParent;
	private ImageView mHorizontalImageView;
	private RelativeLayout mHeaderHold;
	private RelativeLayout mVerticalBackImage;
	private ImageView mVerticalImageOne;
    private ImageView mVerticalImageTwo;
	private ImageView mEditVerticalLineOne;
	
	private RelativeLayout mDeviceFragmentContainer;
	private CustomButton mDeviceFragmentMenu;

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	private void init() {
		// The layout is inflated with no parent, so its root layout params are not applied; the
		// params are set explicitly on the next line.
		view = View.inflate(getContext(), R.layout.header_view, null);
		// The width follows this view, and the height is 48 dp converted to pixels for the current
		// screen density.
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				DipConverter.toPixel(mContext, 48f));
		addView(view, layoutParam);

		mHeaderLayout = (RelativeLayout) view
				.findViewById(R.id.header_layout);

		mBackButtonParent = (RelativeLayout) view.findViewById(R.id.header_back);
		mBackButton = (CustomButton) view.findViewById(R.id.back_button);
		mMenuButton = (Button) view.findViewById(R.id.header_menu);
		mHeaderTitle = (CustomTextView) view.findViewById(R.id.header_title);

		mEditLayout = (RelativeLayout) view.findViewById(R.id.header_edit_layout);
		mEditBack = (ImageView) view.findViewById(R.id.header_edit_back);
		mEditBackWrapper = (RelativeLayout) view.findViewById(R.id.header_edit_back_wrapper);
		mEditTitle = (AutoScaleTextView) view.findViewById(R.id.header_edit_title);
		mEditSave = (CustomTextView) view.findViewById(R.id.header_edit_save);
		mEditCancel = (CustomTextView) view.findViewById(R.id.header_edit_cancel);
		
		this.mEditSaveParent = (RelativeLayout) view.findViewById(R.id.editsaveparent);
		this.mEditCancelParent = (RelativeLayout) view.findViewById(R.id.edit_cancel_parent);

		this.mEditVerticalLineOne = (ImageView) view.findViewById(R.id.edit_vertical_line_one);
		
		mDeviceFragmentContainer = (RelativeLayout) view.findViewById(R.id.menuDeviceFragmentContainer);
		mDeviceFragmentMenu = (CustomButton) view.findViewById(R.id.header_device_menu);
        mHorizontalImageView = (ImageView)view.findViewById(R.id.horizontalLineOne);
        mVerticalImageOne = (ImageView)view.findViewById(R.id.verticalLineOne);
        mVerticalImageTwo = (ImageView)view.findViewById(R.id.verticalLineTwo);
        mHeaderHold = (RelativeLayout) view.findViewById(R.id.header_hold);
        mVerticalBackImage = (RelativeLayout) view.findViewById(R.id.verticalLine_backbutton);
		
        // Default wiring that makes a tap anywhere in the container act as a tap on the device
        // menu button; setOnDeviceFragmentMenuButtonClickListener replaces it.
        this.mDeviceFragmentContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mDeviceFragmentMenu.performClick();
			}
		});
		
		this.mEditSaveParent.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View clickedView) {

                mEditSave.performClick();
			}
		});
		this.mEditCancelParent.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View clickedView) {

				mEditCancel.performClick();
			}
		});
		
	}

    /**
     * Unlike setEditSaveEnabled, this also greys or whitens the save text and sets the wrapper's
     * clickable flag. Calling setOnSaveClickListener after disabling makes the wrapper clickable
     * again, because View.setOnClickListener sets that flag.
     */
    public void enableDisableEditSaveBtn(boolean enable){


    	mEditSave.setEnabled(enable);
    	if(enable){

    		mEditSave.setTextColor(Color.WHITE);
    		mEditSaveParent.setEnabled(true);
    		mEditSaveParent.setClickable(true);
    		//save button enable case
    	}
    	else{
    		mEditSave.setTextColor(Color.GRAY);
    		mEditSaveParent.setEnabled(false);
    		mEditSaveParent.setClickable(false);
    		

    	}
    }

	/**
	 * Toggles only the enabled state of every edit-mode control, including the back wrapper; text
	 * colours and clickable flags are left as they are.
	 */
	public void enableDisableHeaderBtn(boolean enable){

		mEditSave.setEnabled(enable);
		mEditCancel.setEnabled(enable);
		mEditSaveParent.setEnabled(enable);
		mEditCancelParent.setEnabled(enable);
		mEditBackWrapper.setEnabled(enable);
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the hidden views still take up their space and the other
	 * header items keep their positions.
	 */
	public void fixHeaderButton(){
		mHeaderHold.setVisibility(View.INVISIBLE);
		mVerticalImageOne.setVisibility(View.INVISIBLE);
		mVerticalImageTwo.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Runs the container's current click listener from code. When isPropertyChange is true, sound
	 * effects are switched off around the call so no click sound plays, and then switched back on.
	 */
	public void onDeviceFragmentPerformClick(boolean isPropertyChange) {
		if (isPropertyChange) {
			mDeviceFragmentContainer.setSoundEffectsEnabled(false);
			mDeviceFragmentContainer.performClick();
			mDeviceFragmentContainer.setSoundEffectsEnabled(true);
		}
		else {
			mDeviceFragmentContainer.performClick();
		}
	}

	public void setBackButtonBackground(int resId) {
		mBackButton.setBackgroundResource(resId);
	}

	/**
	 * The wrapper is hidden too, because the back click listener is attached to the wrapper and
	 * not to the button.
	 */
	public void setBackButtonVisibility(int visibility) {
		mBackButton.setVisibility(visibility);
		mBackButtonParent.setVisibility(visibility);
	}
	public void setMenuButtonVisibility(int visibility) {
		mMenuButton.setVisibility(visibility);
	}

	public void setCancelButtonVisibility(int visibility) {
		mEditCancel.setVisibility(visibility);
	}
    /**
     * false maps to GONE, which removes the cancel text from layout; setCancelButtonVisibility
     * accepts any visibility value instead.
     */
    public void setCancelButtonVisible(boolean visible)
    {
        if(visible)
        {
            mEditCancel.setVisibility(View.VISIBLE);
        }
        else
        {
            mEditCancel.setVisibility(View.GONE);
        }
    }
	public void setEditBackButtonBackground(int resId) {
		mEditBack.setBackgroundResource(resId);
	}
	
	/**
	 * Expects a colour value, not a resource id, because it is passed straight to
	 * setBackgroundColor.
	 */
	public void setEditBackGroundColor(int colorId)
	{
		this.mEditLayout.setBackgroundColor(colorId);
	}

	public void setEditBackground(int resId) {
		this.mEditLayout.setBackgroundResource(resId);
	}

	/**
	 * Switches cancel to an icon style: a 32x32 dp image centred in a 56x48 dp wrapper. The
	 * existing layout param objects are changed in place.
	 */
	public void setEditCancelBackground(int resId) {
		mEditCancel.setBackgroundResource(resId);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mEditCancel.getLayoutParams();
		param.width = DipConverter.toPixel(mContext, 32f);
		param.height = DipConverter.toPixel(mContext, 32f);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout.LayoutParams parentparam = (RelativeLayout.LayoutParams) this.mEditCancelParent.getLayoutParams();
		parentparam.width = DipConverter.toPixel(mContext, 56f);
		parentparam.height = DipConverter.toPixel(mContext, 48f);
	}

	public void setEditCancelColor(int color) {
		mEditCancel.setTextColor(color);
	}
	
	public void setEditCancelText(String text)
	{
		mEditCancel.setTextTo(text);
	}


	/**
	 * Exactly one of the two rows is shown, and the other is GONE so it takes no space.
	 */
	public void setEditMode(boolean edit) {
		if (edit) {
			mHeaderLayout.setVisibility(View.GONE);
			mEditLayout.setVisibility(View.VISIBLE);
		} else {
			mHeaderLayout.setVisibility(View.VISIBLE);
			mEditLayout.setVisibility(View.GONE);
		}
	}

	public void setEditSave(int resId) {
		mEditSave.setTextTo(resId);
	}
	
	public void setEditSave(String text)
	{
		mEditSave.setTextTo(text);
	}

	/**
	 * Same icon sizing as setEditCancelBackground: a 32 dp square centred in a 56x48 dp wrapper.
	 */
	public void setEditSaveBackground(int resId) {
		mEditSave.setBackgroundResource(resId);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mEditSave.getLayoutParams();
		param.width = DipConverter.toPixel(mContext, 32f);
		param.height = DipConverter.toPixel(mContext, 32f);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout.LayoutParams parentparam = (RelativeLayout.LayoutParams) this.mEditSaveParent.getLayoutParams();
		parentparam.width = DipConverter.toPixel(mContext, 56f);
		parentparam.height = DipConverter.toPixel(mContext, 48f);
	}

	public void setEditSaveColor(int color) {
		mEditSave.setTextColor(color);
	}

	/**
	 * Changes only the enabled state; the colour and clickable flag stay as
	 * enableDisableEditSaveBtn last set them.
	 */
	public void setEditSaveEnabled(boolean isEnabled) {
		mEditSaveParent.setEnabled(isEnabled);
		mEditSave.setEnabled(isEnabled);
	}

	public void setEditTitle(int resId) {
		mEditTitle.setText(resId);
	}

	public void setEditTitle(String text) {
		mEditTitle.setText(text);
	}
	public void setEditTitleColor(int color) {
		mEditTitle.setTextColor(color);
	}
	public void setEditVerticalLineOneColor(int color)
	{
		this.mEditVerticalLineOne.setBackgroundColor(color);
	}

	public void setHeaderBackground(int resId) {
		mHeaderLayout.setBackgroundResource(resId);
	}
	public void setHeaderHoldVisibility(int visibility)
	{
		this.mHeaderHold.setVisibility(visibility);
	}

    public void setHorizonatalLineVisibility(int visibility) {
        mHorizontalImageView.setVisibility(visibility);
    }

    /**
     * The listener goes on the wrapper, so taps anywhere in it count, not only taps on the button
     * itself.
     */
    public void setOnBackButtonClickListener(OnClickListener l) {
		mBackButtonParent.setOnClickListener(l);
	}

	public void setOnCancelClickListener(OnClickListener l) {
		this.mEditCancelParent.setOnClickListener(l);
	}

	public void setOnDeviceFragmentMenuButtonClickListener(OnClickListener l)
	{
		 mDeviceFragmentContainer.setOnClickListener(l);
		 
	}

	/**
	 * Builds, fills and shows a popup anchored to header_hold only when none is open. A call made
	 * while one is showing does nothing, and its menu and listener are ignored. The method is
	 * synchronized on this view.
	 */
	public synchronized void setOnDeviceFragmentMenuPopup(int menuResId, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		if (null == popup) {
            popup = new PopupMenu(mContext, view.findViewById(R.id.header_hold));

            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(menuResId, popup.getMenu());

            popup.setOnMenuItemClickListener(onMenuItemClickListener);
            popup.show();
            popup.setOnDismissListener(new PopupMenu.OnDismissListener() {

                @Override
                public void onDismiss(PopupMenu menu) {
                    if (null != popup) {
                        popup.dismiss();
                        // Clearing the field lets the next call to setOnDeviceFragmentMenuPopup
                        // build a fresh popup.
                        popup = null;
                    }
                }
            });

        }
	}

	
	public void setOnEditBackClickListener(OnClickListener l) {
		mEditBackWrapper.setOnClickListener(l);
	}

    public void setOnMenuButtonClickListener(OnClickListener l) {
        mMenuButton.setOnClickListener(l);
    }

	/**
	 * This replaces the listener set in init that forwards to mEditSave.performClick.
	 */
	public void setOnSaveClickListener(OnClickListener l) {
		this.mEditSaveParent.setOnClickListener(l);
	}

	public void setSaveText(String text)
	{
		this.mEditSave.setTextTo(text);
	}
	public void setTitle(int resId) {
		mHeaderTitle.setTextTo(resId);
	}
	
	public void setTitle(String text) {
		mHeaderTitle.setTextTo(text);
	}

	public void setTitleBackground(int resId) {
		mHeaderTitle.setBackgroundResource(resId);
	}

	/**
	 * Unlike the other colour setters, this takes a colour resource id and resolves it through the
	 * context's resources.
	 */
	public void setTitleColor(int resId) {
		mHeaderTitle.setTextColor(mContext.getResources().getColor(resId));
	}

	public void setTitleGravity(int gravity) {
		mHeaderTitle.setGravity(gravity);
	}

	/**
	 * Size is in dp, so for example 18 gives 18 dp text that is not scaled by the user's font-size
	 * setting, unlike sp.
	 */
	public void setTitleSize(int size) {
		mHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
	}
	public void setVerticalBackImageVisiblity(int visibility)
	{

		this.mVerticalBackImage.setVisibility(visibility);
	}
	public void setVerticalLineOneColor(int color)
	{
		mVerticalImageOne.setBackgroundColor(color);
	}
	public void setVerticalLineOneVisibility(int visibility) {

		this.mVerticalImageOne.setVisibility(visibility);
	}
	public void setVerticalLineTwoColor(int color)
	{

		mVerticalImageTwo.setBackgroundColor(color);
	}
	public void setVerticalLineTwoVisibility(int visibility) {

		this.mVerticalImageTwo.setVisibility(visibility);
	}
}
