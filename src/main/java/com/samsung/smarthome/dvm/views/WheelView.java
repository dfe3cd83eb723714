/*
 * Draws a temperature dial from four stacked images turned by matrices, plus a label, and turns
 * finger drags into temperatures. setTempParams builds the 0.1, 0.5 and 1 step lists and maps each
 * 0.1 entry to a rotation degree and an angle band. The layout listener then scales and centres
 * the bitmaps and turns the dial to knobTemp. Drags add angle changes to mDegreeTotalMoved, which
 * picks the band, while the label snaps to the chosen interval. On release the label is parsed and
 * reported. Bitmaps and matrices are static, so every instance shares them.
 */
package com.samsung.smarthome.dvm.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("PMD.LinguisticNaming")
public class WheelView extends RelativeLayout implements MagicNumber {

  private static final String TAG = WheelView.class.getSimpleName();

  private static final float TEMP_DELTA_1_F = 0.1f;
  private static final int INT_INT_180 = 180;
  private static final double DOUBLE_0_5 = 0.5;
  private static final int INT_180 = 180;

  private Context mContext = null;

  /**
   * True from touch-down until touch-up; read through getKnobMovingStatus.
   */
  private boolean knobStatus = false;

  private ImageView dialer1bg;

  private ImageView dialer2press;

  private ImageView dialer3Progress;

  private ImageView dialer4Body;

  /**
   * Static, so every WheelView draws with these same four matrices; each one holds the centring
   * translate plus every rotation applied since initMatrix last reset it.
   */
  private static Matrix matrix1Bg;
  private static Matrix matrix2Press;
  private static Matrix matrix3Progress;
  private static Matrix matrix4Body;

  /**
   * Originals are decoded from resources, and the scaled copies are built from them once the view
   * size is known; all eight are shared by every instance and freed together by
   * deallocateWheelBitmaps.
   */
  private static Bitmap imageOriginal1bg;
  private static Bitmap imageOriginal2Press;
  private static Bitmap imageOriginal3Progress;
  private static Bitmap imageOriginal4Body;
  private static Bitmap imageScaled1Bg;
  private static Bitmap imageScaled2Press;
  private static Bitmap imageScaled3Progress;
  private static Bitmap imageScaled4Body;

  /**
   * Last committed temperature, set on touch-up from the label, by setInitKnowTemp and by
   * setWheelUsingStatusTemp; the layout pass turns the dial to it, and the first step of a drag
   * shows it.
   */
  private float knobTemp;
  private float tempMIN;
  private float tempMAX;
  /**
   * Value the current drag is compared with, so that the snapped label never moves against the
   * direction of the drag.
   */
  private float preTemp;
  /**
   * isFirstMoved and isFirstTouched are both raised on touch-down; the first drag step pins
   * preTemp and shows knobTemp instead of a snapped value.
   */
  private boolean isFirstMoved;
  /**
   * Set by setWheelUsingStatusTemp so that the next label update writes the raw list value without
   * snapping.
   */
  private boolean isFromNoti;
  private boolean isFirstTouched;
  private boolean isEHSEnabled;

  /**
   * Draggable limits. setTempParams sets them to the full range, and rotateTempWheel compares band
   * indexes with their positions in the 0.1 list, so both must be exact list entries or indexOf
   * gives -1.
   */
  private float boundTempMin;
  private float boundTempMax;

  /**
   * Size of the background view. It stays zero until the first layout pass fills it, and it serves
   * as the rotation centre and the origin for touch angles.
   */
  private int dialerWidth;
  private int dialerHeight;

  private WheelTouchListener wheelTouchListener = new WheelTouchListener();

  private static final int INT_270 = 270;

  private GLayoutListener layoutListener = new GLayoutListener();

  /**
   * Degree of the first 0.1 entry, and the sweep that all entries share; with 141 entries each one
   * gets 140 / 141, about 0.993 degrees.
   */
  private float tempShiftDegrees = -160F;
  private float degreeTotalRange = 140F;
  /**
   * Absolute rotation of the dial. The pointer angle is 90 minus this value, and both the band
   * lookup and the label placement use that relation.
   */
  private float mDegreeTotalMoved;
  /**
   * tempListInterval1 holds every 0.1 step, and degreeList and angleList are indexed by it; the
   * 0.5 and 1 lists serve only as snapping targets.
   */
  private List<Float> tempListInterval1 = null;
  private List<Float> tempListInterval5 = null;
  private List<Float> tempListInterval10 = null;
  private List<Float> degreeList = null;
  private List<Float> angleList = null;
  /**
   * Step the label snaps to; 0.5 and 1 are recognised, and any other value shows the raw 0.1
   * entry.
   */
  private float tempInterval = TEMP_DELTA_1_F;
  private static final float DEGREE_TOTAL_RANGE = 140f;
  private static final float TEMP_SHIFT_DEGREES = -160f;

  private static final int INT_1 = 1;
  private static final int INT_2 = 2;
  private static final int INT_3 = 3;
  private static final int INT_4 = 4;
  private static final int INT_360 = 360;

  private AutoScaleTextView wheelTempText;

  private static final float FLOAT_0_75F = 0.75f;

  private static final float FLOAT_0_85F = 0.85f;
  private static final float FLOAT_0_1F = 0.1f;
  private static final float FLOAT_0_25F = 0.25f;
  private static final int INT_20 = 20;
  private static final int INT_90 = 90;

  /**
   * Set on touch-down outside the active ring, so the whole drag is ignored even if it later
   * crosses into the ring.
   */
  private boolean isTouchStartedOutside = false;

  private OnTempWheelChangeListener mOnTempWheelChangeListener = null;

  public WheelView(Context context, AttributeSet attributeset) {
    super(context, attributeset);
    mContext = context;
    init();
  }

  /**
   * Looks up children of the layout that init inflated, so it must run after addView.
   */
  private void bind() {
    dialer1bg = (ImageView) findViewById(R.id.imageView_ring_bg);
    dialer2press = (ImageView) findViewById(R.id.imageView_ring_press);
    dialer3Progress = (ImageView) findViewById(R.id.imageView_ring_progress);
    dialer4Body = (ImageView) findViewById(R.id.imageView_ring_wheel);
    wheelTempText = (AutoScaleTextView) findViewById(R.id.wheel_temp_text);
    wheelTempText.setVisibility(View.VISIBLE);
  }

  /**
   * Returns the direction of the touch from the view centre in degrees, counter-clockwise from the
   * positive x axis, in [0, 360). y is flipped because screen y grows downward. A point straight
   * above the centre gives 90; a point straight below falls in quadrant 4 and gives 360 + asin(-1)
   * = 270.
   */
  private double getAngle(double xTouch, double yTouch) {
    double x = xTouch - (dialerWidth / 2);
    double y = dialerHeight - yTouch - (dialerHeight / 2);
    double retAngle = 0;

    switch (getQuadrant(x, y)) {
      case 1:
        retAngle = Math.asin(y / Math.hypot(x, y)) * INT_180 / Math.PI;
        break;

      case 2:
        retAngle = INT_180 - Math.asin(y / Math.hypot(x, y)) * INT_180 / Math.PI;
        break;

      case 3:
        retAngle = INT_180 + (-1 * Math.asin(y / Math.hypot(x, y)) * INT_180 / Math.PI);
        break;
      case INT_4:
        retAngle = INT_360 + (Math.asin(y / Math.hypot(x, y)) * INT_180 / Math.PI);

        break;
      default:
        retAngle = 0;
    }

    return retAngle;

  }

  private float getDistance(float startX, float startY, float endX, float endY) {
    float distance;
    distance = (float) Math.sqrt((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY));
    return distance;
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
   * Points on an axis go to the quadrant on their positive side, so the centre itself counts as
   * quadrant 1.
   */
  private int getQuadrant(double x, double y) {
    int quadrant = 0;

    if (x >= 0) {
      if (y >= 0) {
        quadrant = 1; // 1 사분면
      } else {
        quadrant = 4; // 4 사분면
      }
    } else {
      if (y >= 0) {
        quadrant = 2; // 2 사분면
      } else {
        quadrant = 3; // 3 사분면
      }
    }

    return quadrant;
  }

  /**
   * Maps the 0.1 entry at tempIndex to the 0.5 step whose window [step - 0.25, step + 0.25) holds
   * it, then moves one step if needed so the label follows the drag direction. Example: dragging
   * up from preTemp 20.1 to 20.2 snaps to 20.0, which is below preTemp, so 20.5 is shown instead.
   * On the first drag step the entry equals preTemp, and knobTemp is returned unchanged.
   */
  private String getTempTextAccordingInterval05(int tempIndex) {
    float temp = tempListInterval1.get(tempIndex);
    float tempFloat = tempListInterval1.get(tempIndex);
    for (int i = 0; i < tempListInterval5.size(); i++) {
      if (isFirstMoved) {
        if (String.valueOf(temp).equals(String.valueOf(preTemp))) {
          tempFloat = knobTemp;
          isFirstTouched = false;
          break;
        }
        // Once an entry differs from preTemp the first-step case ends, and later calls go straight
        // to snapping.
        isFirstMoved = false;
      }

      if ((tempListInterval5.get(i) - FLOAT_0_25F <= temp) && (temp < tempListInterval5.get(i) + FLOAT_0_25F)) {
        tempFloat = tempListInterval5.get(i);
        // The index check keeps i + 1 inside the list, so at the top step the lower value is kept.
        if ((preTemp < temp) && (tempFloat < preTemp) && (i < tempListInterval5.size() - 1)) {
          tempFloat = tempListInterval5.get(i + 1);
        } else if ((preTemp > temp) && (tempFloat > preTemp) && (i > 0) && (i < tempListInterval5.size())) {
          tempFloat = tempListInterval5.get(i - 1);
        }
        break;
      }
      Log.d(TAG, "Return Value: " + tempFloat + "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    }
    // Prints at most one decimal with '.' as the separator, so 20.0 prints as 20 and 20.5 as 20.5.
    DecimalFormat newFormat = new DecimalFormat(".#");
    setDecimalFormat(newFormat);
    return newFormat.format(tempFloat);
  }

  /**
   * Same scheme as the 0.5 version, with whole steps and windows [step - 0.5, step + 0.5); an
   * entry of 21.7 lands in the window of 22.
   */
  private String getTempTextAccordingInterval10(int tempIndex) {
    float temp = tempListInterval1.get(tempIndex);
    float tempFloat = tempListInterval1.get(tempIndex);
    for (int i = 0; i < tempListInterval10.size(); i++) {
      if (isFirstMoved) {
        if (String.valueOf(temp).equals(String.valueOf(preTemp))) {
          tempFloat = knobTemp;
          isFirstTouched = false;
          break;
        }
        isFirstMoved = false;
      }

      if ((tempListInterval10.get(i) - DOUBLE_0_5 <= temp) && (temp < tempListInterval10.get(i) + DOUBLE_0_5)) {
        tempFloat = tempListInterval10.get(i);
        if ((preTemp < temp) && (tempFloat < preTemp) && (i < tempListInterval10.size() - 1)) {
          tempFloat = tempListInterval10.get(i + 1);
        } else if ((preTemp > temp) && (tempFloat > preTemp) && (i > 0) && (i < tempListInterval10.size())) {
          tempFloat = tempListInterval10.get(i - 1);
        }
        break;
      }
      Log.d(TAG, "Return Value: " + tempFloat + "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    }
    DecimalFormat newFormat = new DecimalFormat(".#");
    setDecimalFormat(newFormat);
    return newFormat.format(tempFloat);
  }

  /**
   * Passing null detaches touch handling from all four layers; setDropDownMenuEnable relies on
   * this.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void initListener(WheelTouchListener listener) {
    dialer1bg.setOnTouchListener(listener);
    dialer2press.setOnTouchListener(listener);
    dialer3Progress.setOnTouchListener(listener);
    dialer4Body.setOnTouchListener(listener);
  }

  /**
   * The matrices are static, so resetting them here also wipes the rotation and centring of any
   * other WheelView that shares them; the layout pass adds the translate back for this view.
   */
  private void initMatrix() {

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
   * A touch counts only inside 75% of the background radius, measured in dp from the view's
   * centre, where the bitmap is drawn. The scaled background bitmap must already exist, or this
   * throws.
   */
  private boolean isValidateTouch(float x, float y) {
    boolean isValidateTouch = false;
    float radius = DisplayUnitUtils.getDpUsingPixel(mContext, (getImageScaled1Bg().getWidth() / 2f));
    if (getDistance(DisplayUnitUtils.getDpUsingPixel(mContext, dialerWidth / 2f),
        DisplayUnitUtils.getDpUsingPixel(mContext, dialerHeight / 2f),
        DisplayUnitUtils.getDpUsingPixel(mContext, x),
        DisplayUnitUtils.getDpUsingPixel(mContext, y)) >= (radius * FLOAT_0_75F)) {
      isValidateTouch = false;
    } else {
      isValidateTouch = true;
    }
    return isValidateTouch;
  }

  /**
   * Bitmaps are static and shared by every WheelView. Once one is loaded it is kept;
   * setEHSEnabled clears them and loads the set it chooses.
   */
  private void loadImages() {
    if (isEHSEnabled) {
      if (getImageOriginal1bg() == null) {
        setImageOriginal1bg(BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_bg_normal_2));
      }
      if (getImageOriginal2Press() == null) {
        setImageOriginal2Press(BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_bg_press_2));
      }
      if (getImageOriginal3Progress() == null) {
        setImageOriginal3Progress(BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_progress_2));
      }
      if (getImageOriginal4Body() == null) {
        setImageOriginal4Body(BitmapFactory.decodeResource(getResources(), R.drawable.das_aircon_wheel_2));
      }
      
    } else {
      if (getImageOriginal1bg() == null) {
        setImageOriginal1bg(BitmapFactory.decodeResource(getResources(), R.drawable.ac_aircon_wheel_bg_normal));
      }
      if (getImageOriginal2Press() == null) {
        setImageOriginal2Press(BitmapFactory.decodeResource(getResources(), R.drawable.ac_aircon_wheel_bg_press));
      }
      if (getImageOriginal3Progress() == null) {
        setImageOriginal3Progress(BitmapFactory.decodeResource(getResources(), R.drawable.ac_aircon_wheel_progress));
      }
      if (getImageOriginal4Body() == null) {
        setImageOriginal4Body(BitmapFactory.decodeResource(getResources(), R.drawable.ac_aircon_wheel_upgrade));
      }
    }
  }

  /**
   * Rebuilds every list from tempMIN and tempMAX. For a range of 16 to 30, the 0.1 list has 141
   * entries, the 0.5 list 29 and the whole-step list 15.
   */
  private void makeView() {
    tempListInterval1.clear();
    tempListInterval5.clear();
    tempListInterval10.clear();

    for (float tempTmp = tempMIN; tempTmp <= tempMAX; ) {
      tempListInterval1.add(tempTmp);

       DecimalFormat newFormat = new DecimalFormat(".#");
       setDecimalFormat(newFormat);
       // Each next value is rounded to one decimal and parsed back, so repeated float additions
       // stay on the one-decimal grid that indexOf lookups of parsed label text need.
       tempTmp = Float.valueOf(newFormat.format(tempTmp + 0.1f));
    }

    for (float tempTmp = tempMIN; tempTmp <= tempMAX; ) {
      tempListInterval5.add(tempTmp);

      DecimalFormat newFormat = new DecimalFormat(".#");
      setDecimalFormat(newFormat);
      tempTmp = Float.valueOf(newFormat.format((float) (tempTmp + DOUBLE_0_5)));
    }

    for (float tempTmp = tempMIN; tempTmp <= tempMAX; ) {
      tempListInterval10.add(tempTmp);
      
      DecimalFormat newFormat = new DecimalFormat(".#");
      setDecimalFormat(newFormat);
      tempTmp = Float.valueOf(newFormat.format(tempTmp + 1f));
    }

    // Each 0.1 entry owns an equal slice of the 140-degree sweep, for example 140 / 141 ≈ 0.993
    // degrees.
    float degreePerTempInterval = (float) degreeTotalRange / tempListInterval1.size();

    degreeList.clear();

    for (int i = 0; i < tempListInterval1.size(); i++) {
      // Entry i is shown when mDegreeTotalMoved equals this value: 16.0 at -160 and, in the
      // 141-entry example, 30.0 at about -21.0.
      float degree = tempShiftDegrees + (i * degreePerTempInterval);
      degreeList.add(degree);
    }

    angleList.clear();

    // Band i is (angleList[i + 1], angleList[i]], centred on the pointer angle 90 - degreeList[i].
    // In the example, startAngle is -20 + 270 + 0.496 = 250.496, so entry 0 is centred at 250.
    // Having one more boundary than entries closes the last band.
    float startAngle = (-1 * (tempShiftDegrees + (INT_180))) + (INT_270) + degreePerTempInterval / 2;

    for (int i = 0; i < tempListInterval1.size() + INT_1; i++) {
      angleList.add(startAngle - (i * degreePerTempInterval));
    }
  }

  /**
   * Defers scaling until dialer1bg has been measured, since its width and height are zero before
   * layout.
   */
  private void resizeForMatrixAndTransImageCenter() {
    dialer1bg.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  /**
   * Places the label near the ring at the given pointer angle. It uses 85% of the scaled
   * background radius in dp plus a 20 dp margin, then converts back to pixels. At angle 88 the
   * sine term is 1, so y is just the margin. Nothing happens until the layout pass has built the
   * scaled background.
   */
  private void rotateTempTextView(float degreeRotate) {

    if (getImageScaled1Bg() != null) {
      int wValue = 0;
      int hValue = 0;
      int xOffset = 0;
      float y =
          INT_20
              + (FLOAT_0_85F * DisplayUnitUtils.getDpUsingPixel(mContext, getImageScaled1Bg().getHeight() / 2f))
              * (INT_1 - (float) Math.sin((degreeRotate + INT_2) * Math.PI / INT_180));
      float x =
          INT_20
              + (FLOAT_0_85F * DisplayUnitUtils.getDpUsingPixel(mContext, getImageScaled1Bg().getWidth() / 2f))
              * (INT_1 - (float) Math.abs(Math.cos((degreeRotate + INT_3) * Math.PI / INT_180)));

      Log.d("X,  Y", "X, Y : " + x + ", " + y);

      int fontInterval = 0;

      // Step 0.5 uses font 14 and a 5 dp shift left; when isEHSEnabled is set, the font is fixed
      // at 12 and both axes shift by wValue and hValue.
      if (Math.abs(tempInterval - 0.5f) < 1e-7f) {
        xOffset = 5;
        fontInterval = 14;
      } else {
        fontInterval = 16;
      }

      if (isEHSEnabled) {
        wValue = DipConverter.toPixel(mContext, 3f);
        hValue = DipConverter.toPixel(mContext, 3f);
        wheelTempText.setTextSize(12f);
      } else {
        wheelTempText.setTextSize(fontInterval);
      }
      wheelTempText.setY(DisplayUnitUtils.getPixelUsingDp(mContext, y - hValue));
      wheelTempText.setX(DisplayUnitUtils.getPixelUsingDp(mContext, wValue + (x - xOffset)));
    }
  }

  /**
   * Applies a rotation change only if the new pointer angle still lands in a band between the
   * bounds. Otherwise the change is taken back and nothing moves, which stops the dial at its
   * ends. The loop has no break, but bands do not overlap, so at most one index matches.
   */
  private void rotateTempWheel(float degreeRotate, List<Float> tempAngleList, List<Float> tempTmpList) {
    int touchIndex = -1;
    mDegreeTotalMoved += degreeRotate;

    float angle = 0f;
    angle = -mDegreeTotalMoved + (INT_90);
    for (int i = 0; i < tempAngleList.size() - 1; i++) {
      if (angle <= tempAngleList.get(i) && angle > tempAngleList.get(i + 1)) {
        touchIndex = i;
      }
    }
    if (touchIndex < tempTmpList.indexOf(boundTempMin)) {
      mDegreeTotalMoved -= degreeRotate;
    } else if (touchIndex > tempTmpList.indexOf(boundTempMax)) {
      mDegreeTotalMoved -= degreeRotate;
    } else if (touchIndex == -1) {
      mDegreeTotalMoved -= degreeRotate;
    } else {
      rotateWheelImage(degreeRotate);
      setTempTextAndRotate(tempAngleList, tempTmpList);
    }
  }

  /**
   * Forces '.' as the separator in every locale, so text made with this format parses back through
   * Float.valueOf, here and again on touch-up.
   */
  private void setDecimalFormat(DecimalFormat temp) {
    DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
    decimalFormatSymbols.setDecimalSeparator('.');
    temp.setDecimalFormatSymbols(decimalFormatSymbols);
  }

  public static void setImageOriginal1bg(Bitmap imageOriginal1bg) {
    WheelView.imageOriginal1bg = imageOriginal1bg;
  }

  public static void setImageOriginal2Press(Bitmap imageOriginal2Press) {
    WheelView.imageOriginal2Press = imageOriginal2Press;
  }

  public static void setImageOriginal3Progress(Bitmap imageOriginal3Progress) {
    WheelView.imageOriginal3Progress = imageOriginal3Progress;
  }

  public static void setImageOriginal4Body(Bitmap imageOriginal4Body) {
    WheelView.imageOriginal4Body = imageOriginal4Body;
  }

  public static void setImageScaled1Bg(Bitmap imageScaled1Bg) {
    WheelView.imageScaled1Bg = imageScaled1Bg;
  }

  public static void setImageScaled2Press(Bitmap imageScaled2Press) {
    WheelView.imageScaled2Press = imageScaled2Press;
  }

  public static void setImageScaled3Progress(Bitmap imageScaled3Progress) {
    WheelView.imageScaled3Progress = imageScaled3Progress;
  }

  public static void setImageScaled4Body(Bitmap imageScaled4Body) {
    WheelView.imageScaled4Body = imageScaled4Body;
  }

  public static void setMatrix1Bg(Matrix matrix1Bg) {
    WheelView.matrix1Bg = matrix1Bg;
  }

  public static void setMatrix2Press(Matrix matrix2Press) {
    WheelView.matrix2Press = matrix2Press;
  }

  public static void setMatrix3Progress(Matrix matrix3Progress) {
    WheelView.matrix3Progress = matrix3Progress;
  }

  public static void setMatrix4Body(Matrix matrix4Body) {
    WheelView.matrix4Body = matrix4Body;
  }

  private void setSelectedWheelVisibility() {
    Log.d("set touch enable visibility", "touch: visible");
    dialer1bg.setVisibility(View.INVISIBLE);
    dialer2press.setVisibility(View.VISIBLE);
    wheelTempText.setVisibility(VISIBLE);
  }

  /**
   * Looks up tempText in the 0.1 list, so it must be an exact entry, or get fails on index -1.
   * With step 0.5 or 1, the first drag step pins preTemp to that entry and shows knobTemp; later
   * steps snap relative to the pinned value. With step 1 the snapped text is cut to a whole
   * number.
   */
  private void setWheelTempText(String tempText) {
    int moveIndex = tempListInterval1.indexOf(Float.valueOf(tempText));
    if (isFirstTouched) {
      preTemp = tempListInterval1.get(moveIndex);
    }
    if (Math.abs((DOUBLE_0_5 - tempInterval)) < 1e-7f) {
      wheelTempText.setText(getTempTextAccordingInterval05(moveIndex));
      Log.d(TAG,
          getTempTextAccordingInterval05(moveIndex) + " " + tempListInterval1.get(moveIndex));
    } else if (Math.abs((1.0 - tempInterval)) < 1e-7f) {
      int tempWheel = (int)Float.parseFloat(getTempTextAccordingInterval10(moveIndex));
      wheelTempText.setText(tempWheel+"");

      Log.d(TAG,
          getTempTextAccordingInterval10(moveIndex) + " " + tempListInterval1.get(moveIndex));
    } else {
      wheelTempText.setText(tempText);
    }
  }

  /**
   * Recycles and clears all eight shared bitmaps, which affects every WheelView. A later
   * loadImages decodes the originals again, and the next layout pass rebuilds the scaled copies
   * because the scaled background is then null.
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
   * Inflates the child layout first so that bind can find its views. Bitmaps load before the
   * listener that scales them is registered. The lists stay empty until setTempParams.
   */
  public final void init() {
    addView(View.inflate(mContext, R.layout.wheel_view, null), new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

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
   * Rotates all four layers about the view centre. postRotate adds to what each matrix already
   * holds, so callers pass the change, not the absolute angle.
   */
  public void rotateWheelImage(float degreeRotate) {

    getMatrix1Bg().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer1bg.setImageMatrix(getMatrix1Bg());

    getMatrix2Press().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer2press.setImageMatrix(getMatrix2Press());

    getMatrix3Progress().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer3Progress.setImageMatrix(getMatrix3Progress());

    getMatrix4Body().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer4Body.setImageMatrix(getMatrix4Body());

  }

  public void setDisSelectedWheelVisibility() {
    Log.d("set touch enable visibility", "touch: Invisible");
    dialer1bg.setVisibility(View.VISIBLE);
    dialer2press.setVisibility(View.INVISIBLE);
    wheelTempText.setVisibility(INVISIBLE);
  }

  /**
   * true detaches the touch listener from all four layers; false reattaches it.
   */
  public void setDropDownMenuEnable(boolean enable) {

    if (enable) {
      initListener(null);
    } else {
      initListener(wheelTouchListener);
    }
  }

  /**
   * The old bitmaps must be cleared first, since loadImages keeps any bitmap that is already
   * loaded.
   */
  public void setEHSEnabled(boolean isEHSEnable) {
    this.isEHSEnabled = isEHSEnable;
    deallocateWheelBitmaps();
    loadImages();
  }

  /**
   * Rounds with adjustTemp under the current tempInterval, so setTempInterval should come first;
   * the layout pass then turns the dial to this value.
   */
  public void setInitKnowTemp(float initTemp) {
    knobTemp = adjustTemp(initTemp);
  }

  public void setKnobMovingStatus(boolean status) {
    this.knobStatus = status;
  }

  public void setOnChangeTempWheelListener(OnTempWheelChangeListener listener) {
    mOnTempWheelChangeListener = listener;
  }

  @SuppressWarnings("PMD.ControlStatementBraces")
  public void setTempInterval(float tempInterval) {
    this.tempInterval = tempInterval;
  }

  /**
   * Arguments come as max, then min. Resets both bounds to the full range and rebuilds every list,
   * so it must run before anything that reads the lists, such as setWheelUsingStatusTemp.
   */
  public void setTempParams(float max, float min) {
    tempMAX = max;
    boundTempMax = tempMAX;
    tempMIN = min;
    boundTempMin = tempMIN;
    
    makeView();
  }

  @SuppressWarnings("PMD.CyclomaticComplexity")
  public void setTempTextAndRotate(List<Float> tempAngleList, List<Float> tempTmpList) {
    float angle = 0f;
    int touchIndex = -1;
    angle = -mDegreeTotalMoved + (INT_90);
    for (int i = 0; i < tempAngleList.size() - 1; i++) {
      if (angle <= tempAngleList.get(i) && angle > tempAngleList.get(i + 1)) {
        touchIndex = i;
      }
    }
    if (touchIndex != -1) {
      if (isFromNoti) {
        float tempTmp = tempListInterval1.get(touchIndex);
        String text = tempTmp+"";
        if (Math.abs((1.0 - tempInterval)) < 1e-7f) {
          text = (int)tempTmp+"";
        }
        wheelTempText.setText(text);

        isFromNoti = false;
      } else {
        float tempTmp = tempListInterval1.get(touchIndex);
        String text = tempTmp+"";
        if (Math.abs((1.0 - tempInterval)) < 1e-7f) {
          text = (int)tempTmp+"";
        }
        setWheelTempText(text);
      }
      rotateTempTextView(angle);
    }
  }

  /**
   * Clamps temp to the range and then to the bounds, and takes the first list entry not below it
   * (20.05 gives 20.1). mDegreeTotalMoved is set to that entry's degree. If no entry qualifies,
   * the previous value stays.
   */
  public void setWheelByTemp(float temp, List<Float> tempTmpList, List<Float> degreeTmpList) {

    float tempTmp = temp;

    if (temp < tempMIN) {
      tempTmp = tempMIN;
    } else if (temp > tempMAX) {
      tempTmp = tempMAX;
    } else if (temp < boundTempMin) {
      tempTmp = boundTempMin;
    } else if (temp > boundTempMax) {
      tempTmp = boundTempMax;
    }

    for (float tempChk : tempTmpList) {
      if ((tempTmp - tempChk) < 1e-7f) {
        mDegreeTotalMoved = degreeTmpList.get(tempTmpList.indexOf(tempChk));
        break;
      }
    }

    // The matrices are turned by this absolute value, so they must carry no earlier rotation, as
    // is the case in the layout pass after initMatrix.
    float degreeRotate = mDegreeTotalMoved;

    getMatrix1Bg().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer1bg.setImageMatrix(getMatrix1Bg());

    getMatrix2Press().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer2press.setImageMatrix(getMatrix2Press());

    getMatrix3Progress().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer3Progress.setImageMatrix(getMatrix3Progress());

    getMatrix4Body().postRotate(degreeRotate, (float) dialerWidth / 2, (float) dialerHeight / 2);
    dialer4Body.setImageMatrix(getMatrix4Body());

    if (Math.abs((1.0 - tempInterval)) < 1e-7f) {
      wheelTempText.setText((int)tempTmp+"");
    } else {
      wheelTempText.setText(String.valueOf(tempTmp));
    }

    // The pointer angle is 90 minus the rotation, the same relation the band lookup uses.
    rotateTempTextView(-degreeRotate + (INT_90));
  }

  /**
   * A disabled view does not hand events to its OnTouchListener, so this also stops dragging.
   */
  public void setWheelTouchEnable(boolean isEnable) {
    dialer4Body.setEnabled(isEnable);
    dialer1bg.setEnabled(isEnable);
    dialer2press.setEnabled(isEnable);
    dialer3Progress.setEnabled(isEnable);
  }
  
  /**
   * Turns the dial to a temperature given from outside. After adjustTemp it takes the last 0.1
   * entry not above the value: 24.0 in a list from 16 to 30 gives index 80. It then rotates by the
   * difference from the current degree, and if every entry is above the value the index stays 0.
   * knobTemp is updated even when the move is rejected at a bound.
   */
  public void setWheelUsingStatusTemp(float temp) {
    
    float tempTmp = adjustTemp(temp);
    int index = 0;

    for (float tempChk : tempListInterval1) {

       DecimalFormat newFormat = new DecimalFormat(".#");
       setDecimalFormat(newFormat);
       tempChk = Float.valueOf(newFormat.format(tempChk));

      if ((tempChk - tempTmp) < 1e-7f) {
        index = tempListInterval1.indexOf(tempChk);
      }
    }

    float degree = degreeList.get(index);
    float deltaDegree = degree - mDegreeTotalMoved;
    isFromNoti = true;
    knobTemp = tempTmp;

    rotateTempWheel(deltaDegree, angleList, tempListInterval1);
  }

  /**
   * Turns each drag step into the angle change since the previous event. startAngle is updated
   * even when a step is rejected, so a blocked dial moves again from the finger's new position.
   */
  private class WheelTouchListener implements OnTouchListener {

    private double startAngle;

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
      double mCurrentAngle = 0;
      boolean isConsumed = false;


      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:

          // A listener returning true vetoes the gesture: no drag starts, and this touch-down is
          // reported as not consumed.
          if (mOnTempWheelChangeListener != null && mOnTempWheelChangeListener.onTempWheelTouched()) {
            break;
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
          
          // Arms the first-step handling in setWheelTempText.
          isFirstTouched = true;
          isFirstMoved = true;

          isConsumed = true;
          Log.d("angle", "start angle: " + startAngle);
          DebugLog.debugMessage(TAG, "isValidateTouch:" + isValidateTouch(event.getX(), event.getY()));

          break;
        case MotionEvent.ACTION_MOVE:
          setKnobMovingStatus(true);

          mCurrentAngle = getAngle(event.getX(), event.getY());
          // getAngle counts counter-clockwise while postRotate turns clockwise on screen, so start
          // minus current makes the dial follow the finger: moving from 100 to 95 degrees rotates
          // it by 5.
          float rotateAngle = (float) (startAngle - mCurrentAngle);
          if (isTouchStartedOutside) {
            setDisSelectedWheelVisibility();
          } else {
            if (isValidateTouch(event.getX(), event.getY())) {
              setSelectedWheelVisibility();
              rotateTempWheel(rotateAngle, angleList, tempListInterval1);
            } else {
              setDisSelectedWheelVisibility();
            }
          }
          startAngle = mCurrentAngle;
          isConsumed = true;

          break;
        case MotionEvent.ACTION_UP:
          setKnobMovingStatus(false);
          // The label holds plain number text with '.', so it parses back to the value shown,
          // which becomes the committed temperature.
          knobTemp = Float.valueOf(wheelTempText.getText().toString());
          invokeChangeTempWheel(knobTemp);
          setDisSelectedWheelVisibility();
          isConsumed = true;
          break;
        default:
          isConsumed = true;
          break;
      }
      return isConsumed;
    }
  }

  /**
   * Runs on each layout pass of dialer1bg, but does work only while the size is unknown or the
   * scaled background is missing, as after deallocateWheelBitmaps. It scales every layer by the
   * background's size to fit the smaller side, centres it with a translate, then turns the dial to
   * knobTemp. Exceptions are only logged.
   */
  class GLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public void onGlobalLayout() {
      try {
        if ((dialerHeight == 0) || (dialerWidth == 0) || (getImageScaled1Bg() == null)) {
          dialerHeight = dialer1bg.getHeight();
          dialerWidth = dialer1bg.getWidth();

          Matrix matrix = new Matrix();
          // Separate x and y factors make the background exactly min(width, height) on each side;
          // for a 600 by 500 view and a 250-pixel original, both factors are 2.
          float scale = (float) Math.min(dialerWidth, dialerHeight) / (float) getImageOriginal1bg().getWidth();
          float scale2 =
              (float) Math.min(dialerWidth, dialerHeight) / (float) getImageOriginal1bg().getHeight();
          matrix.postScale(scale, scale2);
          setImageScaled1Bg(Bitmap.createBitmap(getImageOriginal1bg(), 0, 0,
              getImageOriginal1bg().getWidth(), getImageOriginal1bg().getHeight(), matrix, false));
          setImageScaled2Press(Bitmap.createBitmap(getImageOriginal2Press(), 0, 0,
              getImageOriginal2Press().getWidth(), getImageOriginal2Press().getHeight(), matrix, false));
          setImageScaled3Progress(Bitmap.createBitmap(getImageOriginal3Progress(), 0, 0,
              getImageOriginal3Progress().getWidth(), getImageOriginal3Progress().getHeight(), matrix, false));
          setImageScaled4Body(Bitmap.createBitmap(getImageOriginal4Body(), 0, 0,
              getImageOriginal4Body().getWidth(), getImageOriginal4Body().getHeight(), matrix, false));

          // Centres the square in the view; in the 600 by 500 example, dx is 50 and dy is 0.
          float dx = (dialerWidth / 2f) - (getImageScaled1Bg().getWidth() / 2f);
          float dy = (dialerHeight / 2f) - (getImageScaled1Bg().getHeight() / 2f);

          getMatrix1Bg().postTranslate(dx, dy);
          dialer1bg.setImageBitmap(getImageScaled1Bg());
          dialer1bg.setImageMatrix(getMatrix1Bg());

          getMatrix2Press().postTranslate(dx, dy);
          dialer2press.setImageBitmap(getImageScaled2Press());
          dialer2press.setImageMatrix(getMatrix2Press());

          getMatrix3Progress().postTranslate(dx, dy);
          dialer3Progress.setImageBitmap(getImageScaled3Progress());
          dialer3Progress.setImageMatrix(getMatrix3Progress());

          getMatrix4Body().postTranslate(dx, dy);
          dialer4Body.setImageBitmap(getImageScaled4Body());
          dialer4Body.setImageMatrix(getMatrix4Body());

          setWheelByTemp(knobTemp, tempListInterval1, degreeList);

          setDisSelectedWheelVisibility();
        }
      } catch (Exception e) {
        DebugLog.debugMessage(TAG, "exception :: " + e);
      }
    }
  }
  
  /**
   * onTempWheelTouched is asked on each touch-down and blocks the drag by returning true;
   * onTempWheelChangeListener receives the label value when the finger lifts.
   */
  public interface OnTempWheelChangeListener {

    public void onTempWheelChangeListener(float temp);
    public boolean onTempWheelTouched();
  }
  
  /**
   * For step 1 this rounds half up, so 19.5 becomes 20. For any other step it drops fractions
   * below .5, rounds fractions above .5 up and keeps an exact .5, so 19.5 stays 19.5 and, even
   * with step 0.1, 19.3 becomes 19.
   */
  private float adjustTemp(float initTemp) {
    float initTempTmp = initTemp;
    if (Math.abs(1.0 - tempInterval) < 1e-7f) {
      //  round when temp interval is 1
      initTempTmp = (int) (initTempTmp + 0.5f);
    } else {
      if (initTempTmp % 1 < 0.5f) {
        //  lower than 0.5 then cut under decimal point ( 19.xx --> 19 )
        initTempTmp = (int) initTempTmp;
      } else if (initTempTmp % 1 > 0.5f) {
        //  higher than 0.5 then round up ( 19.6 --> 20 )
        initTempTmp = (int) (initTempTmp + 0.5f);
      }
    }
    
    return initTempTmp;
  }

}
