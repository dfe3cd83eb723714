/*
 * Builds an on/off switch from an inflated layout holding a thumb, a track, a touch layer and on
 * and off labels, configured from styled attributes in the two-argument constructor. The private
 * setChecked updates the labels, the track's selected state and the content description, and
 * notifies the listener on real changes. animateView then snaps the thumb to the left or right
 * edge with layout rules. Touches on the track are timed: a down and up within CLICK_TIME toggles
 * the state. A longer press that started on the thumb drags it by left margin and, on release,
 * sets the state from whether the thumb passed the middle of its travel.
 */
package com.samsung.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.smarthome.ui_chalie.R;

public class Switch extends RelativeLayout implements View.OnTouchListener {

	private View mSwitchView;
	private ImageView mThumb;
	private ImageView mTrack;
	private RelativeLayout mTouchLayer;
	private TextView mOnText;
	private TextView mOffText;

	private int mThumbDrawable;
	private int mTrackDrawable;
	private String mTextOn;
	private String mTextOff;
	private boolean mIsChecked;

	private OnSwitchCheckChangeListener checkChangeListener;
	private VelocityTracker velocityTracker;
	private boolean currentSelection;
	private boolean  isSwitchTouched;
	private boolean isTouchDownOutOfBounds;
	/**
	 * Static, so the down time is shared by all Switch instances.
	 */
	private static long currentDownTime;
	/**
	 * Milliseconds separating a tap from a drag.
	 */
	private static final long CLICK_TIME=150;
	
	private Context mContext;

	/**
	 * Callback invoked when the check state of the Switch changes.
	 */
	public interface OnSwitchCheckChangeListener {
		void onCheckedChanged(Switch switchObj, boolean checkState);
	}

	public Switch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		velocityTracker = VelocityTracker.obtain();
		currentSelection = false;
		
		mSwitchView = null;
		isSwitchTouched = false ;
		
	}

	/**
	 * Inflates the child views and reads the styled attributes after the three-argument
	 * constructor has obtained the velocity tracker.
	 */
	public Switch(final Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.switchStyle);

		mContext = context;

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mSwitchView = layoutInflater.inflate(R.layout.switch_view, null);
		mOnText = (TextView)mSwitchView.findViewById(R.id.onText);
		mOffText = (TextView)mSwitchView.findViewById(R.id.offText);
		mThumb = (ImageView)mSwitchView.findViewById(R.id.thumb);
		mTrack = (ImageView)mSwitchView.findViewById(R.id.track);
		mTouchLayer = (RelativeLayout)mSwitchView.findViewById(R.id.touchLayer);

		// Thumb and track fall back to the default drawables; the texts may be null here and are
		// filled in by setPreferencesToSwitch.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.Switch, 0, 0);
		try {
			mThumbDrawable = typedArray.getResourceId(R.styleable.Switch_thumb,
					R.drawable.btn_on_off_pointer);
			mTrackDrawable = typedArray.getResourceId(R.styleable.Switch_track,
					R.drawable.switch_selector);
			mTextOn = typedArray.getString(R.styleable.Switch_textOn);
			mTextOff = typedArray.getString(R.styleable.Switch_textOff);
			mIsChecked = typedArray.getBoolean(R.styleable.Switch_checked,
					false);
			mOnText.setTypeface(null, Typeface.BOLD);
			mOffText.setTypeface(null, Typeface.BOLD);

		} finally {
			typedArray.recycle();
		}
		// Touches are taken on the track, so event coordinates are relative to it.
		mTrack.setOnTouchListener(this);

		setPreferencesToSwitch();
		addView(mSwitchView);
	}

	private void setPreferencesToSwitch() {
		mThumb.setImageResource(mThumbDrawable);
		mTrack.setImageResource(mTrackDrawable);
		// A null or blank label falls back to the string resources.
		if (mTextOn == null)
			mTextOn = mContext.getString(R.string.textOn);
		else if (mTextOn.trim().length() == 0)
			mTextOn = mContext.getString(R.string.textOn);
		if (mTextOff == null)
			mTextOff = mContext.getString(R.string.textOff);
		else if (mTextOff.trim().length() == 0)
			mTextOff = mContext.getString(R.string.textOff);
		mOnText.setText(mTextOn);
		mOffText.setText(mTextOff);

		// Applies the initial state without notifying the listener.
		setChecked(mIsChecked, false);
	}

	/**
	 * To know the status of Switch.
	 * 
	 * @return boolean status of Switch.
	 */
	public boolean isChecked() {
		return mIsChecked;
	}

	/**
	 * Registers a callback to be invoked when the check state of the Switch
	 * changes.
	 */
	public void setOnCheckChangeListener(OnSwitchCheckChangeListener changeListener) {
		checkChangeListener = changeListener;
	}

	/**
	 * This will set the Switch state and notify the listener.
	 * 
	 * @param isChecked
	 */
	public void setChecked(boolean isChecked) {
		// Notifies only if the state differs, then snaps the thumb to the matching edge.
		setChecked(isChecked, true);
		animateView();
	}
	
	/**
	 * Like setChecked, but the listener is never called.
	 */
	public void setCheckedNoFire(boolean isChecked) {
		setChecked(isChecked, false);
		animateView();
	}

	private void setChecked(boolean isChecked, boolean fireListener) {

		if (isChecked) {
			mOnText.setVisibility(View.VISIBLE);
			mOffText.setVisibility(View.GONE);
			mTrack.setSelected(isChecked);
			mSwitchView.setContentDescription(mContext.getString(R.string.switch_button) + mTextOn);
		} else {
			mOnText.setVisibility(View.GONE);
			mOffText.setVisibility(View.VISIBLE);
			mTrack.setSelected(isChecked);
			mSwitchView.setContentDescription(mContext.getString(R.string.switch_button) + mTextOff);
		}

		// The listener runs before mIsChecked is updated, so isChecked() inside the callback still
		// returns the old state.
		if (fireListener && checkChangeListener != null
				&& mIsChecked != isChecked)
			checkChangeListener.onCheckedChanged(this, isChecked);

		mIsChecked = isChecked;

	}

	
	private void animateView() {
		boolean checked = isChecked();

		// Clears the drag margin and both alignment rules first (addRule with 0 removes a rule),
		// so only one edge rule remains.
		LayoutParams lp = (LayoutParams) mThumb.getLayoutParams();
		lp.setMargins(0, lp.topMargin, 0, 0);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		if (checked) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		mThumb.setLayoutParams(lp);

	}

	/**
	 * Same value as MotionEvent.ACTION_DOWN.
	 */
	private static final int TOUCH_DOWN = 0;

	@Override
	public void setEnabled(boolean enabled) {
		// Disabled shows dimmed drawables; enabling restores the configured ones.
		if (enabled == true) {
			mTrack.setImageResource(mTrackDrawable);
			mThumb.setImageResource(mThumbDrawable);
		} else {
			mTrack.setImageResource(R.drawable.switch_selector_disable);
			mThumb.setImageResource(R.drawable.btn_on_off_pointer_dim);
		}
		super.setEnabled(enabled);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		boolean isTouched = true;
		// While disabled, any touch reapplies the current state and thumb position and is still
		// consumed.
		if (isEnabled() == false) {
			setChecked(isChecked(), false);
			animateView();
		} else {
			
			int x = (int) event.getX();
			velocityTracker.addMovement(event);
			switch (event.getAction()) {
			case TOUCH_DOWN:
				currentDownTime=System.currentTimeMillis();
				isSwitchTouched=true;
				touchDown(x);
				break;
			case MotionEvent.ACTION_UP:
				// time measuring
				long cDownTime = System.currentTimeMillis();
				long timeSpent = cDownTime-currentDownTime;
				// Example: a release 100 ms after the down is a tap, toggles the state and makes
				// onTouch return false; at 150 ms or more the release goes to touchUp.
				if(timeSpent < CLICK_TIME){
					onClicked();
					isTouched = false;
				}else{
					touchUp(event);
					}
				
				break;
			case MotionEvent.ACTION_MOVE:
				// Dragging starts only once CLICK_TIME has passed since the down, and only if the
				// down landed on the thumb.
				if(System.currentTimeMillis()-currentDownTime>=CLICK_TIME)
				{
				if(isTouchDownOutOfBounds == false)
				{
					thumbMoved(event);
				}
				}
				break;
			// A cancelled gesture restores the labels and the thumb to the stored state.
			case MotionEvent.ACTION_CANCEL:
				setChecked(isChecked(), false);
				animateView();
				break;
			default:
				break;
			}
		}
		// False only for a tap's ACTION_UP.
		return isTouched;
	}

	public boolean isSwitchTouched() {
		return isSwitchTouched;
	}

	public void setSwitchTouched(boolean isSwitchTouched) {
		this.isSwitchTouched = isSwitchTouched;
	}

	/**
	 * The thumb's span depends on the state: checked puts it at the right end of the touch layer,
	 * unchecked at the left. Example: layer 100px and thumb 40px, checked, give 60 to 100, so a
	 * down at x 30 is out of bounds and disables dragging.
	 */
	private void touchDown(int x) {
		int startPosition;
		int endPosition;
		if(isChecked() == true)
		{
			startPosition = (int)mTouchLayer.getWidth() - mThumb.getWidth();
			endPosition = mTouchLayer.getWidth();
		}
		else
		{
			startPosition = 0;
			endPosition = (int) mThumb.getWidth();
		}
		
		isTouchDownOutOfBounds = false;
		if(( x  < startPosition) || (x > endPosition))
		{
			isTouchDownOutOfBounds = true;
		}
	}
	
	
	
	private void touchUp(MotionEvent event) {

		if(isTouchDownOutOfBounds == false)
		{
			// A copy of the event, marked ACTION_CANCEL, goes to the layout's own onTouchEvent and
			// is then recycled.
			MotionEvent canceledEvent = MotionEvent.obtain(event);
			canceledEvent.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(canceledEvent);
			canceledEvent.recycle();
			// The state comes from where the drag left the thumb. A change notifies the listener
			// and clicks; otherwise the stored state is reapplied to undo the label preview from
			// dragging.
			boolean nextState = checkState(event);
			if (nextState != mIsChecked) {
				setChecked(nextState, true);
				playSoundEffect(SoundEffectConstants.CLICK);
			} else {
				setChecked(mIsChecked, false);
			}
			// Snaps the dragged thumb back to an edge.
			animateView();
		}

	}

	private void onClicked() {
		setChecked(!isChecked(), true);
		animateView();
		playSoundEffect(SoundEffectConstants.CLICK);
	}

	/**
	 * Without the edge rules, the left margin set in thumbMoved positions the thumb.
	 */
	private void removeParamsForThumb() {
		LayoutParams lp = (LayoutParams) mThumb.getLayoutParams();
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		mThumb.setLayoutParams(lp);
	}

	private void thumbMoved(MotionEvent event) {
		int x = (int) event.getX();
		removeParamsForThumb();
		LayoutParams lp = (LayoutParams) mThumb.getLayoutParams();
		// Clamps the margin to the track's travel range: with a 100px track and a 40px thumb, x 75
		// becomes 60 and x -5 becomes 0.
		if(x < 0 )
		{
			x = 0;
		}
		else if(x >= (mTrack.getWidth() - mThumb.getWidth()))
		{
			x = mTrack.getWidth() - mThumb.getWidth();
		}
		lp.setMargins(x, lp.topMargin, 0, 0);
		mThumb.setLayoutParams(lp);
		// Previews the state through the labels and track only; mIsChecked changes on release.
		animateTouchMoveView(checkState(event));
	}

	private void animateTouchMoveView(boolean isChecked) {

		if (isChecked) {
			mOnText.setVisibility(View.VISIBLE);
			mOffText.setVisibility(View.GONE);
			mTrack.setSelected(isChecked);
		} else {
			mOnText.setVisibility(View.GONE);
			mOffText.setVisibility(View.VISIBLE);
			mTrack.setSelected(isChecked);
		}
	}

	@SuppressLint("NewApi")
	private boolean checkState(MotionEvent event) {
		int trackWidth = mTrack.getWidth();
		int thumbWidth = mThumb.getWidth();
		
		// Thumb position as a percentage of the travel range, where 50 or more means on. Example:
		// track 100px and thumb 40px give a range of 60; a thumb at x 30 gives 50, on, and at x 29
		// gives 48, off.
		int checkWidth = trackWidth - thumbWidth;
		int thumbXPosition = (int) mThumb.getX();
		int normalizedPosition = (int) ((float) ((thumbXPosition / (float)checkWidth) * 100));
		boolean isChecked;

		if (normalizedPosition < 50)
		{
			isChecked = false;
		}
		else
		{
			isChecked = true;
		}

		return isChecked;
	}

}
