package com.samsung.smarthome.dvm.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout exposing its X position as a fraction of its own width, so an animator can slide it
 * by whole widths before layout-independent pixel values are known.
 */
public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CustomFrameLayout(Context context, AttributeSet attr, int styleRes) {
        super(context, attr, styleRes);
    }

    /**
     * Sets the X position of this FrameLayout as a fraction of its width.
     * @param f the fraction of the width
     */
    public void setXFraction(float f) {
        setX(f * getWidth());
    }

    /**
     * Returns the X position of this FrameLayout as a fraction of its width.
     * @return the X position divided by the width
     */
    public float getXFraction() {
        // Divides by the current width, so before layout (width 0) this yields NaN or infinity
        // rather than a fraction.
        return getX() / getWidth();
    }
}
