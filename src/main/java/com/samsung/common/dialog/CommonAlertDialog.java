package com.samsung.common.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The Dialog the app's popup builders fill with their own layout and theme.
 */
public class CommonAlertDialog extends Dialog {

    /**
     * theme is a style resource id, handed to Dialog unchanged.
     */
    public CommonAlertDialog(Context context, int theme) {
        super(context, theme);
    }
}
