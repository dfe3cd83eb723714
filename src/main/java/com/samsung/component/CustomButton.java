package com.samsung.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the app's layouts, set from a string or a string resource.
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextTo(String text) {
        setText(text);
    }

    /**
     * An int is always taken as a string resource id, so setTextTo(5) does not show "5".
     */
    public void setTextTo(int resId) {
        setText(resId);
    }
}
