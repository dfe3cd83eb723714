/*
 * TextView that can shrink its text to the width it is laid out in and can use a font loaded from
 * the assets. init reads the styled attributes once; defaultTextSize holds the size asked for in
 * XML or code, and onLayout calls fitText, which measures down from that size.
 */
package com.samsung.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.samsung.smarthome.ui_chalie.R;

/**
 * TextView of the app's layouts. With resizeText the text shrinks to fit the width, not below
 * minTextSize; applyCustomFont sets the app's font from the assets.
 */
public class CustomTextView extends TextView {
    private static final String CUSTOM_FONT = "fonts/Roboto-Medium.ttf";

    private float minTextSize = 0;
    private boolean resizeText = false;
    /**
     * fitText always starts from this size; the setTextSize override updates it, but fitText does
     * not, because it calls super directly.
     */
    private float defaultTextSize;

    public CustomTextView(Context context) {
        super(context);
        // Built without attributes, only the size is recorded; resizing and the custom font stay
        // off.
        defaultTextSize = getTextSize();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        defaultTextSize = getTextSize();
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        minTextSize = a.getDimension(R.styleable.CustomTextView_minTextSize, 0);
        resizeText = a.getBoolean(R.styleable.CustomTextView_resizeText, false);
        if (a.getBoolean(R.styleable.CustomTextView_applyCustomFont, false)) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), CUSTOM_FONT));
        }
        a.recycle();
    }

    public void setTextTo(String text) {
        setText(text);
    }

    public void setTextTo(int resId) {
        setText(resId);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        defaultTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (resizeText) {
            // Width left for text: view width minus compound paddings, which include any
            // drawables.
            fitText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight());
        }
    }

    // Starts from the size the text was given, so a shorter text grows back.
    private void fitText(int width) {
        if (width <= 0) {
            return;
        }
        String text = getText().toString();
        TextPaint paint = new TextPaint(getPaint());
        float size = defaultTextSize;
        paint.setTextSize(size);
        // Steps down one pixel at a time. For example, starting at 40 px with minTextSize 30, it
        // tries 39, 38 and so on, and stops at the first size whose text fits, or at 30.
        while (size > minTextSize && paint.measureText(text) > width) {
            size = Math.max(minTextSize, size - 1);
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // Calls super so defaultTextSize keeps the requested size; going through the override
            // would record the shrunk size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
