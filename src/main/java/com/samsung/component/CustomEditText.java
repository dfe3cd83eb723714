/*
 * EditText that keeps the three standard view constructors, so it can be created in code or
 * inflated from XML, and adds setTextTo as a direct pass-through to setText.
 */
package com.samsung.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText of the app's rename and search fields.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextTo(String text) {
        setText(text);
    }
}
