/*
 * A temperature dial: stacked ring images that the user turns by dragging, with a label that
 * follows the ring and shows the selected value. Callers set the range and step; the value is
 * picked by rotation and reported to a listener when the finger lifts. init loads and binds the
 * images, then waits for the first layout. That layout pass scales the images, centres them and
 * turns the dial to knobTemp. Touch moves add angle deltas to mDegreeTotalMoved, which is mapped
 * to an index in tempListInterval1 through angleList slots. Bitmaps and matrices are static, so
 * every instance shares them.
 */
package com.samsung.smarthome.dvm.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.common.debug.DebugLog;
import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.util.DipConverter;
import com.samsung.smarthome.dvm.util.DisplayUnitUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class EhsWheelView extends RelativeLayout implements MagicNumber {
	private static final String TAG = EhsWheelView.class.getSimpleName();

	private static final double DOUBLE_0_5 = 0.5;
	private static final float FLOAT_0_1F = 0.1f;
	private static final float FLOAT_0_75F = 0.75f;
	private static final float FLOAT_0_85F = 0.85f;
	private static final float FLOAT_0_25F = 0.25f;

	private static final int INT_INT_180 = 180;
	private static final int INT_180 = 180;
	private static final int INT_270 = 270;
	private static final int INT_360 = 360;

	private Context mContext = null;
	// wheel image bitmap
	private static Bitmap imageOriginal1bg = null, imageOriginal2Press = null;
	private static Bitmap imageOriginal3Progress = null, imageOriginal4Body = null;
	/**
	 * Scaled copies are rebuilt by the layout callback at min(width, height) of the background
	 * view, replacing whatever another instance stored.
	 */
	private static Bitmap imageScaled1Bg = null, imageScaled2Press = null;
	private static Bitmap imageScaled3Progress = null, imageScaled4Body = null;
	// wheel image matrix
	private static Matrix matrix1Bg = null, matrix2Press = null;
	/**
	 * Each matrix holds the centring translation plus every rotation applied so far. All four
	 * receive the same operations, so the layers stay aligned.
	 */
	private static Matrix matrix3Progress = null, matrix4Body = null;

	private ImageView dialer1bg, dialer2press, dialer3Progress, dialer4Body;
	private AutoScaleTextView wheelTempText;

	/**
	 * Pixel size of the background view, captured in the layout callback. While either value is
	 * zero, that callback keeps redoing its setup.
	 */
	private int dialerHeight, dialerWidth;
	private GLayoutListener layoutListener = new GLayoutListener();

	// get degree
	private float mDegreeTotalMoved;
	private boolean knobStatus = false;
	private WheelTouchListener wheelTouchListener = new WheelTouchListener();
	private float tempMAX, tempMIN;

	private boolean isEHSEnabled;

	private static final float TEMP_DELTA_1_F = 0.1f;

	private static final int INT_1 = 1;
	private static final int INT_2 = 2;
	private static final int INT_3 = 3;
	private static final int INT_4 = 4;
	/**
	 * Rotation limits checked by rotateTempWheel and clamps used by setWheelByTemp. setTempParams
	 * sets them equal to tempMAX/tempMIN.
	 */
	private float boundTempMin;
	private float boundTempMax;
	/**
	 * Last committed temperature. It is set on finger up from the label text, or by
	 * setInitKnowTemp and setWheelUsingStatusTemp.
	 */
	private float knobTemp;
	/**
	 * Both are set on ACTION_DOWN and cleared by the snapping methods, so the first label update
	 * of a gesture shows knobTemp unchanged.
	 */
	private boolean isFirstTouched, isFirstMoved;
	/**
	 * Temperature at the first label update of a gesture. The snapping methods compare against it
	 * to tell whether the drag went up or down.
	 */
	private float preTemp;
	/**
	 * Degree offset of list index 0 and the total sweep shared by all entries; makeView turns them
	 * into degreeList and angleList.
	 */
	private float tempShiftDegrees = -160f;
	private float degreeTotalRange = 140f;
	private List<Float> tempListInterval1 = null, tempListInterval5 = null, tempListInterval10 = null,
			degreeList = null, angleList = null;
	/**
	 * Step shown on the label. Values of 0.5 and 1.0 select snapping in setWheelTempText, and 1.0
	 * also makes the label show whole numbers; any other value shows the raw 0.1 list value.
	 */
	private float tempInterval = 0.1f;

	private static final int INT_20 = 20;
	private static final float TEMP_SHIFT_DEGREES = -160f;
	private static final float DEGREE_TOTAL_RANGE = 140.0f;
	/**
	 * Set when a gesture begins outside the valid ring area. MOVE events of that gesture then
	 * never rotate the wheel.
	 */
	private boolean isTouchStartedOutside = false;
	private OnTempWheelChangeListener mOnTempWheelChangeListener = null;

	/**
	 * Set by setWheelUsingStatusTemp so the next label update shows the list value directly,
	 * without the snapping and first-touch logic.
	 */
	private boolean isFromNoti;

	public EhsWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	/**
	 * Rounds to the step. With step 1.0, adding 0.5 and truncating gives 21.5 -> 22. Otherwise a
	 * fraction below .5 is dropped (21.3 -> 21) and one above .5 rounds up (21.7 -> 22). An exact
	 * .5 is left as is (21.5 stays 21.5).
	 */
	private float adjustTemp(float temp) {
		float adjustTempVar = temp;
		if (Math.abs(tempInterval - 1.0) < 1e-7f) {
			adjustTempVar = (int) (temp + 0.5f);
		} else if ((temp % 1) < 0.5f) {
			adjustTempVar = (int) (temp);
		} else if ((temp % 1) > 0.5f) {
			adjustTempVar = (int) (temp + 0.5f);
		}
		return adjustTempVar;
	}

	/**
	 * wheel 이미지 뷰와 온도 텍스트 뷰를 찾아 연결
	 */
	private void bind() {
		dialer1bg = (ImageView) findViewById(R.id.imageView_ring_bg);
		dialer2press = (ImageView) findViewById(R.id.imageView_ring_press);
		dialer3Progress = (ImageView) findViewById(R.id.imageView_ring_progress);
		dialer4Body = (ImageView) findViewById(R.id.imageView_ring_wheel);
		wheelTempText = (AutoScaleTextView) findViewById(R.id.wheel_temp_text);
		wheelTempText.setFitOption(1);
		wheelTempText.setVisibility(View.VISIBLE);
	}

	/**
	 * Angle in degrees of the touch around the view centre, counter-clockwise from the positive x
	 * axis, in the range 0 to 360. For example, straight above the centre gives 90, straight left
	 * gives 180 and straight below gives 270.
	 */
	private double getAngle(double xTouch, double yTouch) {
		double x = xTouch - (dialerWidth / 2);
		// Flips y so it grows upward; y - dialerHeight / 2 is then the vertical offset from the
		// centre.
		double y = dialerHeight - yTouch;

		double result = 0;
		// asin alone only covers -90..90, so the quadrant decides how to extend it. For example,
		// in quadrant 4 asin gives -45 and adding 360 makes it 315.
		switch (getQuadrant(x, y - (dialerHeight / 2))) {
		case 1:
			result = Math.asin((y - dialerHeight / 2) / Math.hypot(x, y - dialerHeight / 2)) * INT_INT_180 / Math.PI;
			break;
		case 2:
			result = INT_INT_180 - Math.asin((y - dialerHeight / 2) / Math.hypot(x, y - dialerHeight / 2))
					* INT_INT_180 / Math.PI;
			break;
		case 3:
			result = Math.asin((y - dialerHeight / 2) / Math.hypot(x, y - dialerHeight / 2)) * -1 * INT_INT_180
					/ Math.PI + INT_INT_180;
			break;
		case 4:
			result = Math.asin((y - dialerHeight / 2) / Math.hypot(x, y - dialerHeight / 2)) * INT_INT_180 / Math.PI
					+ INT_360;
			break;
		default:
			result = 0;
		}
		return result;

	}

	private float getDistance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	public static Bitmap getImageOriginal1bg() {
		return imageOriginal1bg;
	}

	public static Bitmap getImageOriginal2Press() {
		return imageOriginal2Press;
	}

	public static Bitmap getImageOriginal3Progress() {
		return imageOriginal3Progress;
	}

	public static Bitmap getImageOriginal4Body() {
		return imageOriginal4Body;
	}

	public static Bitmap getImageScaled1Bg() {
		return imageScaled1Bg;
	}

	public static Bitmap getImageScaled2Press() {
		return imageScaled2Press;
	}

	public static Bitmap getImageScaled3Progress() {
		return imageScaled3Progress;
	}

	public static Bitmap getImageScaled4Body() {
		return imageScaled4Body;
	}

	public static Matrix getMatrix1Bg() {
		return matrix1Bg;
	}

	public static Matrix getMatrix2Press() {
		return matrix2Press;
	}

	public static Matrix getMatrix3Progress() {
		return matrix3Progress;
	}

	public static Matrix getMatrix4Body() {
		return matrix4Body;
	}

	/**
	 * Points on the positive y axis fall in 1, the negative x axis in 2 and the negative y axis in
	 * 4, so angles on the axes stay continuous.
	 */
	private int getQuadrant(double x, double y) {
		if (x >= 0) {
			return y >= 0 ? INT_1 : INT_4;
		} else {
			return y >= 0 ? INT_2 : INT_3;
		}
	}

	/**
	 * Snaps the raw 0.1-step value at position to the 0.5 grid entry within +/-0.25. For example,
	 * 20.6 lies in [20.25, 20.75) and becomes 20.5. If no entry matches, the raw value is kept.
	 */
	private String getTempTextAccordingInterval05(int position) {
		float tempFloat = tempListInterval1.get(position);
		float returnValue = tempListInterval1.get(position);

		for (int i = 0; i < tempListInterval5.size(); i++) {
			// On the first call after touch down, setWheelTempText has just copied this same list
			// value into preTemp, so the strings match and knobTemp is returned. Later calls
			// compare the value against that preTemp instead.
			if (isFirstMoved) {
				if (String.valueOf(tempFloat).equals(String.valueOf(preTemp))) {
					returnValue = knobTemp;
					isFirstTouched = false;
					break;
				}
				isFirstMoved = false;
			}

			if ((tempListInterval5.get(i) - FLOAT_0_25F <= tempFloat)
					&& (tempFloat < tempListInterval5.get(i) + FLOAT_0_25F)) {
				returnValue = tempListInterval5.get(i);

				// Keeps snapping from moving against the drag. For example, with preTemp 20.1 and
				// a move up to 20.2, the snap to 20.0 would go backwards, so the next entry, 20.5,
				// is used instead.
				if ((preTemp < tempFloat) && (returnValue < preTemp) && i < tempListInterval5.size() - 1) {
					returnValue = tempListInterval5.get(i + 1);
				} else if ((preTemp > tempFloat) && (returnValue > preTemp) && i > 0 && i < tempListInterval5.size()) {
					returnValue = tempListInterval5.get(i - 1);
				}

				break;
			} else {
				Log.d(TAG, "Return Value: " + returnValue + "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			}
		}
		// setDecimalFormat forces '.' so the one-decimal text can be parsed back with
		// Float.parseFloat whatever the default locale.
		DecimalFormat df = new DecimalFormat(".#");
		setDecimalFormat(df);
		return df.format(returnValue);
	}

	/**
	 * Same snapping as the 0.5 version, but to the whole-number list with a +/-0.5 window; for
	 * example, 21.4 snaps to 21.0 and 21.5 snaps to 22.0.
	 */
	private String getTempTextAccordingInterval10(int position) {
		float tempFloat = tempListInterval1.get(position);
		float returnValue = tempListInterval1.get(position);

		for (int i = 0; i < tempListInterval10.size(); i++) {
			if (isFirstMoved) {
				if (String.valueOf(tempFloat).equals(String.valueOf(preTemp))) {
					returnValue = knobTemp;
					isFirstTouched = false;
					break;
				}
				isFirstMoved = false;
			}

			if (tempListInterval10.get(i) - DOUBLE_0_5 <= tempFloat
					&& tempFloat < tempListInterval10.get(i) + DOUBLE_0_5) {
				returnValue = tempListInterval10.get(i);

				if ((preTemp < tempFloat) && (returnValue < preTemp) && i < tempListInterval10.size() - 1) {
					returnValue = tempListInterval10.get(i + 1);
				} else if ((preTemp > tempFloat) && (returnValue > preTemp) && i > 0 && i < tempListInterval10.size()) {
					returnValue = tempListInterval10.get(i - 1);
				}

				break;
			} else {
				Log.d(TAG, "Return Value: " + returnValue + "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			}
		}
		DecimalFormat df = new DecimalFormat(".#");
		setDecimalFormat(df);
		return df.format(returnValue);

	}

	/**
	 * wheel 이미지 뷰들에 터치 리스너를 설정 (null이면 해제)
	 */
	private void initListener(WheelTouchListener wheelTouchListener) {
		this.dialer1bg.setOnTouchListener(wheelTouchListener);
		this.dialer2press.setOnTouchListener(wheelTouchListener);
		this.dialer3Progress.setOnTouchListener(wheelTouchListener);
		this.dialer4Body.setOnTouchListener(wheelTouchListener);
	}

	/**
	 * wheel image에 적용되는 matrix 를 최초 또는 리셋한다.
	 */
	private void initMatrix() {
		// Because the matrices are static, a new instance resets them here instead of inheriting
		// another instance's rotation and translation.
		if (getMatrix1Bg() == null) {
			setMatrix1Bg(new Matrix());
		} else {
			getMatrix1Bg().reset();
		}

		if (getMatrix2Press() == null) {
			setMatrix2Press(new Matrix());
		} else {
			getMatrix2Press().reset();
		}

		if (getMatrix3Progress() == null) {
			setMatrix3Progress(new Matrix());
		} else {
			getMatrix3Progress().reset();
		}

		if (getMatrix4Body() == null) {
			setMatrix4Body(new Matrix());
		} else {
			getMatrix4Body().reset();
		}

	}

	private void invokeChangeTempWheel(float temp) {
		if (mOnTempWheelChangeListener != null) {
			mOnTempWheelChangeListener.onTempWheelChangeListener(temp);
		}

	}

	/**
	 * touch 위치(x, y)가 wheel 이미지 중심에서 반지름의 75% 안쪽인 경우만 유효한 touch로 판단
	 */
	private boolean isValidateTouch(float x, float y) {
		float pixToDP = 0.0f;
		// The centre is taken as the view's centre in dp, with r being half of the scaled
		// background's width. A touch counts as valid only when its distance from that centre is
		// under 75% of r.
		pixToDP = DisplayUnitUtils.getDpUsingPixel(mContext, getImageScaled1Bg().getWidth() / 2.0f);
		float touchDiff = 0.0f;
		touchDiff = getDistance(DisplayUnitUtils.getDpUsingPixel(mContext, dialerWidth / 2.0f),
				DisplayUnitUtils.getDpUsingPixel(mContext, dialerHeight / 2.0f),
				DisplayUnitUtils.getDpUsingPixel(mContext, x), DisplayUnitUtils.getDpUsingPixel(mContext, y));

		// A distance exactly at 75% of the radius counts as invalid.
		return !(touchDiff >= pixToDP * FLOAT_0_75F);

	}

	/**
	 * 기본 wheel images를 아직 읽지 않은 경우 resource에서 read (static)
	 */
	private void loadImages() {
		// Each image is decoded only while its static field is null. After deallocateWheelBitmaps,
		// the next init decodes it again.
		if (getImageOriginal1bg() == null) {
			setImageOriginal1bg(BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_bg_normal_2));
		}
		if (getImageOriginal2Press() == null) {
			setImageOriginal2Press(BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_bg_press_2));
		}
		if (getImageOriginal3Progress() == null) {
			setImageOriginal3Progress(
					BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_progress_2));
		}
		if (getImageOriginal4Body() == null) {
			setImageOriginal4Body(BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_2));
		}
	}

	/**
	 * Rebuilds every lookup table from tempMIN to tempMAX. The three value lists step by 0.1, 0.5
	 * and 1, and each value is re-rounded to one decimal so float drift does not pile up. For
	 * 20..30, tempListInterval1 holds 101 entries and the 1-step list holds 11.
	 */
	private void makeView() {
		tempListInterval1.clear();
		tempListInterval5.clear();
		tempListInterval10.clear();

		for (float i = tempMIN; i <= tempMAX;) {
			tempListInterval1.add(i);
			DecimalFormat df = new DecimalFormat(".#");
			setDecimalFormat(df);
			i = Float.valueOf((df.format(i + FLOAT_0_1F)));
		}

		for (float i = tempMIN; i <= tempMAX;) {
			tempListInterval5.add(i);
			DecimalFormat df = new DecimalFormat(".#");
			setDecimalFormat(df);
			i = Float.valueOf((df.format((float) (i + DOUBLE_0_5))));
		}

		for (float i = tempMIN; i <= tempMAX;) {
			tempListInterval10.add(i);
			DecimalFormat df = new DecimalFormat(".#");
			setDecimalFormat(df);
			i = Float.valueOf((df.format(i + 1)));
		}

		// Degrees per 0.1 step. With 101 entries, dd = 140 / 101 ≈ 1.386, so degreeList runs from
		// -160 up to about -21.4.
		float dd = degreeTotalRange / tempListInterval1.size();

		degreeList.clear();
		for (int i = 0; i < tempListInterval1.size(); i++) {
			float degree = (i * dd) + tempShiftDegrees;
			degreeList.add(degree);
		}

		angleList.clear();
		// angleList has one more entry than the values and marks slot boundaries. Slot i spans
		// (angleList[i+1], angleList[i]]. With dd ≈ 1.386 it starts at 270 - 20 + 0.693 = 250.693.
		// A rotation of degreeList[i] gives 90 - degreeList[i] = 250 - i*dd, which falls in the
		// middle of slot i.
		float angleStart = INT_270 - (INT_INT_180 + tempShiftDegrees) + (dd / INT_2);
		for (int i = 0; i < tempListInterval1.size() + 1; i++) {
			float angle = angleStart - (i * dd);
			angleList.add(angle);
		}
	}

	/**
	 * layout 완료 후 wheel image의 resize 및 중앙 정렬 matrix 변환
	 */
	private void resizeForMatrixAndTransImageCenter() {
		ViewTreeObserver vto = dialer1bg.getViewTreeObserver();

		// The listener is never removed, so it runs on every layout pass; its own guard limits the
		// work to when sizes or scaled bitmaps are missing.
		vto.addOnGlobalLayoutListener(layoutListener);

	}

	/**
	 * wheel 회전 각도에 따라 temp text의 위치를 view.setX, view.setY로 이동
	 */
	private void rotateTempTextView(float degreeTotalProjection) {
		// Places the label on an arc at 0.85 of the scaled ring radius, in dp with a 20 dp start
		// offset, then converts to pixels.
		float latestY = 0.0f, latestX = 0.0f;

		float startX = 0.0f, startY = 0.0f;

		startX = INT_20;
		startY = INT_20;

		// At an angle of 90 the sine term is near 1, so Y sits near the start offset. The absolute
		// cosine gives the same X for angles equally far either side of 90.
		latestY = FLOAT_0_85F * DisplayUnitUtils.getDpUsingPixel(mContext, getImageScaled1Bg().getHeight() / 2.0f)
				* (1.0f - (float) Math.sin((degreeTotalProjection + INT_2) * Math.PI / INT_180));
		latestX = FLOAT_0_85F * DisplayUnitUtils.getDpUsingPixel(mContext, getImageScaled1Bg().getWidth() / 2.0f)
				* (1.0f - (float) Math.abs(Math.cos((degreeTotalProjection + INT_3) * Math.PI / INT_180)));

		latestY = startY + latestY;
		latestX = startX + latestX;
		Log.d("X,  Y", "X, Y : " + latestX + ", " + latestY);

		float updateX;
		float updateY;

		float widthDiff = 0.0f;
		float heightDiff = 0.0f;

		// With EHS enabled the label is nudged by a small fixed offset, slightly larger
		// horizontally when the step is 1.
		if (isEHSEnabled) {
			if (tempInterval == 1) {
				widthDiff = DipConverter.toPixel(mContext, 2.7f);
				heightDiff = DipConverter.toPixel(mContext, 2.0f);
			} else {
				widthDiff = DipConverter.toPixel(mContext, 2.5f);
				heightDiff = DipConverter.toPixel(mContext, 2.0f);
			}
			wheelTempText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);

			updateY = latestY - heightDiff;
			updateX = latestX - 0 + widthDiff;

		} else {
			wheelTempText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			updateY = latestY;
			updateX = latestX;
		}

		wheelTempText.setY(DisplayUnitUtils.getPixelUsingDp(mContext, updateY));
		wheelTempText.setX(DisplayUnitUtils.getPixelUsingDp(mContext, updateX));

	}

	/**
	 * Adds newDeg to the running total and finds which angleList slot 90 - total falls in. A
	 * positive newDeg comes from a clockwise drag and moves toward higher indexes, so higher
	 * temperatures.
	 */
	private void rotateTempWheel(float newDeg, List<Float> angleList, List<Float> tempList) {
		// totalDegree가 포함되는 angle 구간의 번호를 찾고, 범위를 벗어나면 wheel
		// image 변환하지 않고 유지
		mDegreeTotalMoved += newDeg;

		int newTempInt = -1;

		float currentDegreeTotal = -mDegreeTotalMoved + 90;

		// No break, so if slots overlapped the last match would win; when nothing matches,
		// newTempInt stays -1.
		for (int i = 0; i < angleList.size() - 1; i++) {
			if (currentDegreeTotal <= angleList.get(i) && currentDegreeTotal > angleList.get(i + 1)) {
				newTempInt = i;
			}
		}

		// A step that lands outside the bound indexes or in no slot is subtracted back.
		// mDegreeTotalMoved then keeps its last accepted value and the images are not turned.
		if (newTempInt < tempList.indexOf(boundTempMin)) {
			mDegreeTotalMoved -= newDeg;
		} else if (newTempInt > tempList.indexOf(boundTempMax)) {
			mDegreeTotalMoved -= newDeg;
		} else if (newTempInt == -1) {
			mDegreeTotalMoved -= newDeg;
		} else {
			rotateWheelImage(newDeg);
			setTempTextAndRotate(angleList, tempList);

		}

	}

	/**
	 * Builds a fresh symbols object with '.' as the separator so formatted text always parses with
	 * Float.valueOf.
	 */
	private void setDecimalFormat(DecimalFormat df) {
		DecimalFormatSymbols dfSymbovels = new DecimalFormatSymbols();
		dfSymbovels.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(dfSymbovels);
	}

	public static void setImageOriginal1bg(Bitmap imageOriginal1bg) {
		EhsWheelView.imageOriginal1bg = imageOriginal1bg;
	}

	public static void setImageOriginal2Press(Bitmap imageOriginal2Press) {
		EhsWheelView.imageOriginal2Press = imageOriginal2Press;
	}

	public static void setImageOriginal3Progress(Bitmap imageOriginal3Progress) {
		EhsWheelView.imageOriginal3Progress = imageOriginal3Progress;
	}

	public static void setImageOriginal4Body(Bitmap imageOriginal4Body) {
		EhsWheelView.imageOriginal4Body = imageOriginal4Body;
	}

	public static void setImageScaled1Bg(Bitmap imageScaled1Bg) {
		EhsWheelView.imageScaled1Bg = imageScaled1Bg;
	}

	public static void setImageScaled2Press(Bitmap imageScaled2Press) {
		EhsWheelView.imageScaled2Press = imageScaled2Press;
	}

	public static void setImageScaled3Progress(Bitmap imageScaled3Progress) {
		EhsWheelView.imageScaled3Progress = imageScaled3Progress;
	}

	public static void setImageScaled4Body(Bitmap imageScaled4Body) {
		EhsWheelView.imageScaled4Body = imageScaled4Body;
	}

	public static void setMatrix1Bg(Matrix matrix1Bg) {
		EhsWheelView.matrix1Bg = matrix1Bg;
	}

	public static void setMatrix2Press(Matrix matrix2Press) {
		EhsWheelView.matrix2Press = matrix2Press;
	}

	public static void setMatrix3Progress(Matrix matrix3Progress) {
		EhsWheelView.matrix3Progress = matrix3Progress;
	}

	public static void setMatrix4Body(Matrix matrix4Body) {
		EhsWheelView.matrix4Body = matrix4Body;
	}

	private void setSelectedWheelVisibility() {
		Log.d("set touch enable visibility", "touch: visible");
		dialer1bg.setVisibility(View.INVISIBLE);
		dialer2press.setVisibility(View.VISIBLE);
		wheelTempText.setVisibility(View.VISIBLE);
	}

	/**
	 * text must equal an entry of tempListInterval1 after Float.valueOf; the whole-number text for
	 * step 1 works because "21" parses to 21.0.
	 */
	private void setWheelTempText(String text) {

		int positionIndex = this.tempListInterval1.indexOf(Float.valueOf(text));

		if (isFirstTouched) {
			preTemp = tempListInterval1.get(positionIndex);
		}

		// The 0.5 and 1.0 branches call their snapping method a second time for the log. That call
		// sees the flags already changed by the first one.
		if (Math.abs(tempInterval - DOUBLE_0_5) < 1e-7f) {

			wheelTempText.setText(getTempTextAccordingInterval05(positionIndex));
			Log.d(TAG, getTempTextAccordingInterval05(positionIndex) + " " + tempListInterval1.get(positionIndex));
		} else if (Math.abs(tempInterval - 1.0) < 1e-7f) {

			int intNumber = (int) (Float.parseFloat(getTempTextAccordingInterval10(positionIndex)));
			wheelTempText.setText(intNumber + "");
			Log.d(TAG, getTempTextAccordingInterval10(positionIndex) + " " + tempListInterval1.get(positionIndex));
		} else {
			wheelTempText.setText(text);
		}
	}

	/**
	 * Recycles and clears the shared bitmaps for every instance of the view. The next layout pass
	 * with a null scaled background rebuilds the scaled copies.
	 */
	public void deallocateWheelBitmaps() {

		if (getImageOriginal1bg() != null) {
			getImageOriginal1bg().recycle();
			setImageOriginal1bg(null);
		}
		if (getImageOriginal2Press() != null) {
			getImageOriginal2Press().recycle();
			setImageOriginal2Press(null);
		}
		if (getImageOriginal3Progress() != null) {
			getImageOriginal3Progress().recycle();
			setImageOriginal3Progress(null);
		}
		if (getImageOriginal4Body() != null) {
			getImageOriginal4Body().recycle();
			setImageOriginal4Body(null);
		}

		if (getImageScaled1Bg() != null) {
			getImageScaled1Bg().recycle();
			setImageScaled1Bg(null);
		}
		if (getImageScaled2Press() != null) {
			getImageScaled2Press().recycle();
			setImageScaled2Press(null);
		}
		if (getImageScaled3Progress() != null) {
			getImageScaled3Progress().recycle();
			setImageScaled3Progress(null);
		}
		if (getImageScaled4Body() != null) {
			getImageScaled4Body().recycle();
			setImageScaled4Body(null);
		}
	}

	public float getBoundTempMax() {
		return boundTempMax;
	}

	public float getBoundTempMin() {
		return boundTempMin;
	}

	public boolean getKnobMovingStatus() {
		return knobStatus;
	}

	public float getKnobTemp() {
		return knobTemp;
	}

	public float getTempInterval() {
		return tempInterval;
	}

	public float getTempMAX() {
		return tempMAX;
	}

	public float getTempMIN() {
		return tempMIN;
	}

	/**
	 * Order matters: images and matrices must exist before bind and the layout listener, which
	 * rely on them. setTempParams supplies the lists; until then they are empty.
	 */
	public final void init() {
		addView(View.inflate(mContext, R.layout.ehs_wheel_view, null),
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		tempListInterval1 = new ArrayList<Float>();
		tempListInterval5 = new ArrayList<Float>();
		tempListInterval10 = new ArrayList<Float>();
		degreeList = new ArrayList<Float>();
		angleList = new ArrayList<Float>();

		loadImages();
		initMatrix();
		bind();
		initListener(wheelTouchListener);
		resizeForMatrixAndTransImageCenter();

	}

	/**
	 * Turns all four layers by the same delta around the view centre so they stay aligned; callers
	 * keep mDegreeTotalMoved in step.
	 */
	public void rotateWheelImage(float newDeg) {

		getMatrix1Bg().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer1bg.setImageMatrix(getMatrix1Bg());

		getMatrix2Press().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer2press.setImageMatrix(getMatrix2Press());

		getMatrix3Progress().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer3Progress.setImageMatrix(getMatrix3Progress());

		getMatrix4Body().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer4Body.setImageMatrix(getMatrix4Body());
	}

	public void setDisSelectedWheelVisibility() {
		Log.d("set touch enable visibility", "touch: Invisible");
		dialer1bg.setVisibility(View.VISIBLE);
		dialer2press.setVisibility(View.INVISIBLE);
		wheelTempText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Detaches the touch listener while the drop-down is enabled and reattaches it otherwise.
	 */
	public void setDropDownMenuEnable(boolean enable) {
		if (enable) {
			initListener(null);

		} else {
			initListener(wheelTouchListener);
		}
	}

	/**
	 * ehs 표시 여부 설정
	 */
	public void setEHSEnabled(boolean isEhsEnabel) {
		this.isEHSEnabled = isEhsEnabel;

	}

	/**
	 * EHS 온도 설정을 위해 최초의 knob 온도를 setting
	 */
	public void setInitKnowTemp(float inputIndex) {
		knobTemp = adjustTemp(inputIndex);

	}

	public void setKnobMovingStatus(boolean isMoved) {
		knobStatus = isMoved;
	}

	/**
	 * ehs temp widget에서 온도 변화가 있을 시 정보를 받기 위해 리스너 설치
	 */
	public void setOnChangeTempWheelListener(OnTempWheelChangeListener mOnChangeTempListener) {
		this.mOnTempWheelChangeListener = mOnChangeTempListener;
	}

	public void setTempInterval(float units) {
		this.tempInterval = units;
	}

	/**
	 * Sets the range and the rotation bounds to the same values and rebuilds the lookup lists;
	 * later changes to the range need this call again.
	 */
	public void setTempParams(float inputTempMax, float inputTempMin) {
		this.tempMAX = inputTempMax;
		this.boundTempMax = inputTempMax;
		this.tempMIN = inputTempMin;
		this.boundTempMin = inputTempMin;
		makeView();
	}

	/**
	 * ehs temp 변화 시 현재 회전 각도에 해당하는 온도로 text 변환 및 위치 이동
	 */
	public void setTempTextAndRotate(List<Float> angleList, List<Float> tempList) {
		float currentDegreeTotal = -mDegreeTotalMoved + 90;
		int newTempInt = -1;

		for (int i = 0; i < angleList.size() - 1; i++) {
			if (currentDegreeTotal <= angleList.get(i) && currentDegreeTotal > angleList.get(i + 1)) {
				newTempInt = i;
			}
		}

		// When the rotation falls in no slot, neither the label text nor its position is updated.
		if (newTempInt != -1) {
			if (isFromNoti) {
				float tempFloatValue = tempListInterval1.get(newTempInt);
				String tempStrValue = "" + tempFloatValue;
				if (Math.abs(tempInterval - 1.0) < 1e-7f) {
					int intValue = (int) tempFloatValue;
					tempStrValue = "" + intValue;
				}

				wheelTempText.setText(tempStrValue);
				isFromNoti = false;
			} else {
				float tempFloatValue = tempListInterval1.get(newTempInt);
				String tempStrValue = "" + tempFloatValue;
				if (Math.abs(tempInterval - 1.0) < 1e-7f) {
					int intValue = (int) tempFloatValue;
					tempStrValue = "" + intValue;
				}

				setWheelTempText(tempStrValue);
			}

			rotateTempTextView(currentDegreeTotal);
		}
	}

	/**
	 * 주어진 온도에 맞게 wheel 이미지와 temp text를 설정
	 */
	public void setWheelByTemp(float deg, List<Float> tempList, List<Float> degreeList) {
		// Only one clamp applies per call, because of the else-if chain. The range clamps are
		// checked before the bounds.
		if (deg < tempMIN) {
			deg = tempMIN;
		} else if (deg > tempMAX) {
			deg = tempMAX;
		} else if (deg < boundTempMin) {
			deg = boundTempMin;
		} else if (deg > boundTempMax) {
			deg = boundTempMax;
		}

		// The list ascends, so this finds the first entry at or above deg (within 1e-7).
		// mDegreeTotalMoved is then set absolutely to that entry's degree.
		for (float temp : tempList) {
			if (deg - temp < 1e-7f) {
				int index = tempList.indexOf(temp);
				this.mDegreeTotalMoved = degreeList.get(index);
				break;
			}
		}

		// The rotation is added to whatever the matrices already hold. The picture matches
		// mDegreeTotalMoved only when they carry no earlier rotation, as in the layout callback
		// after initMatrix.
		float newDeg = this.mDegreeTotalMoved;

		getMatrix1Bg().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer1bg.setImageMatrix(getMatrix1Bg());

		getMatrix2Press().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer2press.setImageMatrix(getMatrix2Press());

		getMatrix3Progress().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer3Progress.setImageMatrix(getMatrix3Progress());

		getMatrix4Body().postRotate(newDeg, dialerWidth / 2.0f, dialerHeight / 2.0f);
		dialer4Body.setImageMatrix(getMatrix4Body());

		if (Math.abs(tempInterval - 1.0) < 1e-7f) {
			wheelTempText.setText((int) deg + "");
		} else {
			wheelTempText.setText(String.valueOf(deg));
		}
		rotateTempTextView(-newDeg + 90f);

	}

	public void setWheelTouchEnable(boolean enable) {
		dialer4Body.setEnabled(enable);
		dialer1bg.setEnabled(enable);
		dialer2press.setEnabled(enable);
		dialer3Progress.setEnabled(enable);
	}

	/**
	 * Moves the dial to a temperature from outside the gesture path by rotating by the difference
	 * from the current total. For example, 22.4 with step 0.1 rounds to 22, matches index 20 of a
	 * 20..30 list, and targets degreeList[20] ≈ -132.3.
	 */
	public void setWheelUsingStatusTemp(float knobTempParam) {

		knobTempParam = adjustTemp(knobTempParam);

		int newTempInt = -1;
		for (float temp : this.tempListInterval1) {
			DecimalFormat df = new DecimalFormat(".#");
			setDecimalFormat(df);
			temp = Float.valueOf(df.format(temp));

			// Without a break this keeps the last entry at or below the value, so the largest such
			// entry is used.
			if (temp - knobTempParam < 1e-7f) {
				newTempInt = tempListInterval1.indexOf(temp);
			}
		}

		// 해당 온도를 찾지 못한 경우 목록의 중간 위치를 사용
		if (newTempInt == -1) {
			newTempInt = (int) (tempListInterval1.size() / 2);
		}

		// A target outside the bounds is rejected by rotateTempWheel, and then the dial stays
		// where it was.
		float difference = degreeList.get(newTempInt) - this.mDegreeTotalMoved;
		isFromNoti = true;
		knobTemp = knobTempParam;
		rotateTempWheel(difference, angleList, tempListInterval1);

	}

	/**
	 * Does the one-time sizing that needs real view dimensions. It reads the background view size,
	 * scales all four originals to a min(width, height) square and translates them to the centre.
	 * It then turns the dial to knobTemp and hides the pressed layer and label.
	 */
	class GLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		public GLayoutListener() {
		}

		@Override
		public void onGlobalLayout() {
			try {

				if (dialerHeight == 0 || dialerWidth == 0 || getImageScaled1Bg() == null) {
					dialerHeight = dialer1bg.getHeight();
					dialerWidth = dialer1bg.getWidth();

					Matrix matrix = new Matrix();

					final float rateH, rateW;
					// The factors map each original's width and height to the same side, so a
					// non-square original is stretched to a square.
					rateW = ((float) Math.min(dialerWidth, dialerHeight)) / getImageOriginal1bg().getWidth();
					rateH = ((float) Math.min(dialerWidth, dialerHeight)) / getImageOriginal1bg().getHeight();
					matrix.postScale(rateW, rateH);

					setImageScaled1Bg(Bitmap.createBitmap(getImageOriginal1bg(), 0, 0, getImageOriginal1bg().getWidth(),
							getImageOriginal1bg().getHeight(), matrix, false));
					setImageScaled2Press(Bitmap.createBitmap(getImageOriginal2Press(), 0, 0,
							getImageOriginal2Press().getWidth(), getImageOriginal2Press().getHeight(), matrix, false));
					setImageScaled3Progress(
							Bitmap.createBitmap(getImageOriginal3Progress(), 0, 0, getImageOriginal3Progress().getWidth(),
									getImageOriginal3Progress().getHeight(), matrix, false));
					setImageScaled4Body(Bitmap.createBitmap(getImageOriginal4Body(), 0, 0,
							getImageOriginal4Body().getWidth(), getImageOriginal4Body().getHeight(), matrix, false));

					float transX = dialerWidth / 2.0f - getImageScaled1Bg().getWidth() / 2.0f;
					float transY = dialerHeight / 2.0f - getImageScaled1Bg().getHeight() / 2.0f;
					getMatrix1Bg().postTranslate(transX, transY);
					dialer1bg.setImageBitmap(getImageScaled1Bg());
					dialer1bg.setImageMatrix(getMatrix1Bg());

					getMatrix2Press().postTranslate(transX, transY);
					dialer2press.setImageBitmap(getImageScaled2Press());
					dialer2press.setImageMatrix(getMatrix2Press());

					getMatrix3Progress().postTranslate(transX, transY);
					dialer3Progress.setImageBitmap(getImageScaled3Progress());
					dialer3Progress.setImageMatrix(getMatrix3Progress());

					// knob image
					getMatrix4Body().postTranslate(transX, transY);
					dialer4Body.setImageBitmap(getImageScaled4Body());
					dialer4Body.setImageMatrix(getMatrix4Body());

					// Rounds knobTemp to the step before setWheelByTemp looks it up in the list.
					setInitKnowTemp(knobTemp);

					setWheelByTemp((float) knobTemp, tempListInterval1, degreeList);

					setDisSelectedWheelVisibility();
				}
			} catch (Exception e) {
				DebugLog.debugMessage(TAG, "exception :: " + e);
			}
		}

	}

	/**
	 * onTempWheelTouched is asked on each touch down; returning true makes the wheel ignore that
	 * gesture.
	 */
	public interface OnTempWheelChangeListener {
		public void onTempWheelChangeListener(float temp);

		public boolean onTempWheelTouched();
	}

	/**
	 * Turns drags into rotation deltas. startAngle holds the previous event's angle, so each MOVE
	 * passes only the change since the last event.
	 */
	private class WheelTouchListener implements OnTouchListener {
		private double startAngle;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean consumption = true;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				// Returning false on ACTION_DOWN means this listener receives no further events of
				// that gesture.
				if (mOnTempWheelChangeListener != null) {
					if (mOnTempWheelChangeListener.onTempWheelTouched()) {
						return false;
					}
				}
				setKnobMovingStatus(true);

				startAngle = getAngle(event.getX(), event.getY());

				if (isValidateTouch(event.getX(), event.getY())) {
					isTouchStartedOutside = false;
					setSelectedWheelVisibility();

				} else {
					isTouchStartedOutside = true;
					setDisSelectedWheelVisibility();

				}

				isFirstTouched = true;
				isFirstMoved = true;

				Log.d("angle", "start angle: " + startAngle);
				DebugLog.debugMessage(TAG, "isValidateTouch:" + isValidateTouch(event.getX(), event.getY()));

				break;
			case MotionEvent.ACTION_MOVE:
				setKnobMovingStatus(true);
				double currentAngle = getAngle(event.getX(), event.getY());

				// A gesture that starts outside never rotates. One that starts inside rotates only
				// while the finger stays within the valid radius.
				if (isTouchStartedOutside) {
					setDisSelectedWheelVisibility();
				} else if (isValidateTouch(event.getX(), event.getY())) {
					setSelectedWheelVisibility();
					// For example, dragging from 100 to 95 degrees gives +5, a clockwise turn
					// toward higher temperatures.
					rotateTempWheel((float) (startAngle - currentAngle), angleList, tempListInterval1);
				} else {
					setDisSelectedWheelVisibility();
				}

				startAngle = currentAngle;
				break;

			case MotionEvent.ACTION_UP:
				setKnobMovingStatus(false);
				// The committed value is parsed from the label text, so it is whatever the last
				// label update showed, snapped or raw.
				knobTemp = Float.valueOf(wheelTempText.getText().toString());
				invokeChangeTempWheel(knobTemp);
				setDisSelectedWheelVisibility();

				break;
			}
			return consumption;
		}
	}

}
