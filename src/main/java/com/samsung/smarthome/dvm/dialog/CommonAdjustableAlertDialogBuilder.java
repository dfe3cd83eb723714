/*
 * Builds and shows one themed alert dialog, inflated from a layout with a title, a message, OK and
 * Cancel buttons and a content area. The constructor runs init, which inflates the views, wires
 * default listeners and keeps references that the setters then change. show displays the dialog;
 * in alone mode it is gated by a static flag shared by every instance. When the dialog is
 * dismissed, the internal listener clears the dialog reference and the shared flag, then forwards
 * to the caller's listener, so the instance holds no dialog afterwards and a new builder is needed
 * for each showing.
 */
package com.samsung.smarthome.dvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.dialog.CommonAlertDialog;
import com.samsung.component.CustomButton;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;

import java.util.HashMap;
import java.util.Map;

public class CommonAdjustableAlertDialogBuilder implements MagicNumber {
    private static final String TAG = CommonAdjustableAlertDialogBuilder.class
            .getSimpleName();
    /**
     * Static map shared by all instances; on dismiss, this builder's dialog number is removed from
     * it.
     */
    private static Map<Integer, Boolean> sIsShowingHashMap = new HashMap<Integer, Boolean>();
    /**
     * Shared across every instance: alone-mode show sets it true, and dismiss, the internal
     * dismiss listener or setFlagDialogShow clear it.
     */
    private static boolean sFlagDialogShowing = false;
    private Context mContext = null;
    private Dialog mDialog = null;
    private RelativeLayout mContentView = null;
    /**
     * Read only in init, which the constructor runs, so changing this field later has no effect on
     * the views.
     */
    private int mLayoutId = R.layout.common_adjustable_dialog;
    private DialogInterface.OnDismissListener mOnDismissListener = null;
    /**
     * Stays 0 unless the two-argument constructor is used; the dismiss listener reads it as the
     * key to remove from the shared map.
     */
    private int mDialogNumber = 0;

    private CustomTextView mTextViewMessage = null;
    private CustomTextView mTextViewTitle = null;
    private CustomButton mButtonOk = null;
    private CustomButton mButtonCancel = null;
    private ImageView mBgImageView = null;
    private LinearLayout commonDialogButtonsLayout;

    /**
     * Initial method of this class.
     */
    public final void init() {

        View layout = View.inflate(mContext, mLayoutId, null);

        mDialog = new CommonAlertDialog(mContext, R.style.Theme_AlertDialog);
        mDialog.setContentView(layout);
        // Touches outside the dialog do not close it, but the back key still cancels it unless
        // setCancelable(false) is called.
        mDialog.setCanceledOnTouchOutside(false);

        mTextViewMessage = (CustomTextView) layout
                .findViewById(R.id.common_dialog_message_textview);
        mTextViewTitle = (CustomTextView) layout
                .findViewById(R.id.common_dialog_title_textview);
        mButtonOk = (CustomButton) layout
                .findViewById(R.id.common_dialog_ok_button);
        mButtonCancel = (CustomButton) layout
                .findViewById(R.id.common_dialog_cancel_button);
        mContentView = (RelativeLayout) layout
                .findViewById(R.id.common_dialog_content_layout);
        mBgImageView = (ImageView) layout
                .findViewById(R.id.common_dialog_gap_button);
        commonDialogButtonsLayout = (LinearLayout) layout.findViewById(R.id.common_dialog_buttons_layout);

        // Default OK behaviour is to dismiss; either setOnOkClickListener overload replaces this,
        // so a custom listener must dismiss the dialog itself.
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                DebugLog.debugMessage(TAG, "onShow received");
            }
        });

        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                DebugLog.debugMessage(TAG, "onCancel received");
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After this, mDialog is null, so dismiss() does nothing and methods that use
                // mDialog directly must not be called again.
                mDialog = null;
                sIsShowingHashMap.remove(mDialogNumber);
                // Resetting the shared flag lets the next alone-mode dialog show.
                sFlagDialogShowing = false;
                if (mOnDismissListener != null)
                    mOnDismissListener.onDismiss(dialog);
            }
        });

        mTextViewTitle.setTypeface(null, Typeface.BOLD);

        mButtonOk.setTypeface(null, Typeface.BOLD);
        mButtonCancel.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Constructor : ALERTDIALOG_IS_ALONE_MODE false
     *
     * @param context
     */
    public CommonAdjustableAlertDialogBuilder(Context context) {
        mContext = context;

        // init runs before the constructor returns, so every view field is set before any setter
        // is called.
        init();
    }

    /**
     * Constructor
     *
     * @param context
     * @param dialogNumber number identifying this dialog
     */
    public CommonAdjustableAlertDialogBuilder(Context context, int dialogNumber) {
        this(context);
        // Assigned after init, which is fine because the dismiss listener reads mDialogNumber only
        // when the dialog is dismissed.
        mDialogNumber = dialogNumber;
    }

    /**
     * @param message
     */
    public void setMessage(int message) {
        // Resolves the string resource id and reuses the String overload.
        String messageStr = mContext.getResources().getString(message);
        setMessage(messageStr);
    }

    /**
     * @param message
     */
    public void setMessage(String message) {
        if (mTextViewMessage != null)
            mTextViewMessage.setTextTo(message);
    }

    /**
     * @param messageParams layoutparams for messagetextview
     */
    public void setParamsOfMessage(FrameLayout.LayoutParams messageParams) {
        if (mTextViewMessage != null)
            mTextViewMessage.setLayoutParams(messageParams);
    }

    public void show() {
        // Alone mode shows only while the shared flag is clear; for example, builder A in alone
        // mode shows and sets the flag, and builder B's alone-mode show just logs until A is
        // dismissed.
        if (mUseAloneDialog) {
            if (sFlagDialogShowing == false) {
                try {
                    mDialog.show();
                    sFlagDialogShowing = true;
                } catch (Exception e) {
                    DebugLog.errorMessage(TAG, "exception" + e);
                }
            } else
                DebugLog.debugMessage(TAG,
                        "This dialog is alone mode. So cannot showing.");
        } else {
            try {
                // Outside alone mode the shared flag is neither checked nor set.
                mDialog.show();
            } catch (Exception e) {
                DebugLog.errorMessage(TAG, "Exception :: mDialog.show();" + e);
            }
        }
    }

    /**
     * This method shows the keyboard and cursor focus on 'EditText' of a dialog
     *
     * @param editText EditText object to get focus
     */
    public void show(final EditText editText) {
        show();
        if (editText != null) {
            // The 10 ms delay, posted on the calling thread's looper, makes the keyboard request
            // run after the dialog window starts showing rather than in the same call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(editText, 0);
                    } catch (Exception e) {
                        DebugLog.errorMessage(TAG, "exception" + e);
                    }
                }
            }, 10L);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            // Clears the flag before dismissing; the dismiss listener then clears it again and
            // releases the dialog.
            sFlagDialogShowing = false;
            mDialog.dismiss();
        }
    }

    /**
     * set cancelable to dialog
     *
     * @param isCancelable
     */
    public void setCancelable(boolean isCancelable) {
        mDialog.setCancelable(isCancelable);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * <p/>
     * 'Cancel' button
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        if (listener == null) {
            // A null listener turns the dialog into a one-button layout: Cancel and the gap image
            // are hidden, and OK gets the single-button background.
            mButtonCancel.setVisibility(View.GONE);
            mButtonCancel.setOnClickListener(null);
            mBgImageView.setVisibility(View.GONE);
            mButtonOk.setBackgroundResource(R.drawable.btn_popup_one_selector);
        } else {
            mButtonCancel.setOnClickListener(listener);
        }
    }

    public void setOnOkClickListener(DialogInterface.OnClickListener listener) {
        final DialogInterface.OnClickListener clickListener = listener;

        // Adapts a DialogInterface listener to a view click, passing the dialog as it is at click
        // time and 0 as the button argument.
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(mDialog, 0);
            }
        };

        // A null listener removes the default dismiss-on-OK as well, leaving OK with no click
        // action.
        if (listener == null)
            mButtonOk.setOnClickListener(null);
        else
            mButtonOk.setOnClickListener(okListener);
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        mButtonOk.setOnClickListener(listener);
    }

    public void setCancelButtonText(String text) {
        mButtonCancel.setTextTo(text);
    }

    public void setCancelButtonText(int id) {
        mButtonCancel.setTextTo(id);
    }

    public void setOkButtonText(String text) {
        mButtonOk.setTextTo(text);
    }

    public void setOkButtonText(int id) {
        mButtonOk.setTextTo(id);
    }

    public void setOkButtonVisibility(int visibility) {
        if (visibility == View.GONE)
            DebugLog.debugMessage(TAG, "gone");
        else if (visibility == View.VISIBLE)
            DebugLog.debugMessage(TAG, "visible");

        // The log calls above only trace the value; any visibility constant is applied.
        mButtonOk.setVisibility(visibility);
    }

    public void hideCancelButton() {
        mButtonCancel.setVisibility(View.GONE);
    }

    /**
     * Set a content view
     *
     * @param view
     */
    public void setContentView(View view) {
        // Adds the view to the content area and empties the message text, so the added view is
        // shown without a message beside it.
        mContentView.addView(view);
        setMessage("");
    }

    /**
     * Sets the height of the content area.
     *
     * @param contentHeight
     */
    public void setContentViewHeight(int contentHeight) {
        DebugLog.debugMessage(TAG, "setContentViewHeight :: start>>>>>>>>>>");
        // Changes the content area's existing layout params in place; requestLayout is needed
        // because changing the height field alone does not trigger a new layout pass.
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        params.height = contentHeight;
        mContentView.requestLayout();
    }

    public void setTitle(String title) {
        if (mTextViewTitle != null)
            mTextViewTitle.setTextTo(title);

    }

    public void setTitle(int id) {
        String title = mContext.getResources().getString(id);
        setTitle(title);
    }

    /**
     * Function :: makes dialogs to use alone mode(Only one dialog can be
     * like that
     *
     * @param aloneMode : true / false
     */
    private boolean mUseAloneDialog = false;

    /**
     * Read by show at call time, so it must be set before show to take effect.
     */
    public void setAloneDialogMode(boolean aloneMode) {
        mUseAloneDialog = aloneMode;
    }

    public Typeface getRobotoMeduim() {
        // Loads a new Typeface from the app assets on every call; nothing is cached.
        return Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
    }

    public void setButtonBigSize(boolean isBig) {
        // false leaves the OK background unchanged rather than restoring a default.
        if (isBig) {
            mButtonOk.setBackgroundResource(R.drawable.function_button);
        }
    }

    public static void setFlagDialogShow(boolean flag) {
        // Lets other code set or clear the shared alone-mode flag directly, for example to allow
        // an alone-mode dialog to show again.
        sFlagDialogShowing = flag;
    }

    public void textAreaVisibility(int visibility) {
        // Shows or hides only the message text view, leaving the title and buttons as they are.
        mTextViewMessage.setVisibility(visibility);
    }
    public void buttonAreaVisibility(int visibility) {
        // Applies the visibility to the whole button row, OK and Cancel together.
        commonDialogButtonsLayout.setVisibility(visibility);
    }
}
