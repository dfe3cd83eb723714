/*
 * Builds a themed alert dialog from a layout and exposes setters for title, message, extra content
 * and the OK and Cancel buttons. The constructor runs init, which inflates the layout, creates the
 * dialog, finds the views and sets defaults: OK dismisses and Cancel is hidden so OK fills the
 * row. The dismiss listener clears mDialog and this dialog number's entry in a static map, then
 * calls any listener set by setOnDismissListener. In alone mode, show() checks that map so only
 * one dialog per dialog number appears until it is dismissed.
 */
package com.samsung.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.ui_chalie.R;

import java.util.HashMap;

public class CommonAlertDialogBuilder {

    private static final String TAG = CommonAlertDialogBuilder.class.getSimpleName();
    /**
     * Maps a dialog number to true while an alone-mode dialog with that number is shown; any
     * builder with that number removes the entry on dismiss, alone mode or not.
     */
    private static HashMap<Integer, Boolean> sIsShowingHashMap = new HashMap<Integer, Boolean>();

    protected ImageView mBgImageView = null;
    protected TextView mTextViewMessage = null;
    protected TextView mTextViewTitle = null;
    protected Button mButtonOk = null;
    protected Button mButtonCancel = null;
    protected View mButtonLine = null;
    protected LinearLayout mButtonWeightSumLayout = null;
    protected View mLowerLine = null;
    protected Context mContext = null;
    protected Dialog mDialog = null;

    protected ViewGroup mContentView = null;
    /**
     * init inflates this layout and calls methods on the OK, Cancel, line and weight-sum views
     * without null checks, so the layout must contain those ids.
     */
    protected int mLayoutId = R.layout.common_dialog;

    /**
     * Builders made with the one-argument constructor all use number 0 and so share one entry in
     * the static map.
     */
    private int mDialogNumber = 0;
    private LinearLayout mParentLayout;
    private int mContextViewId = 0;

    protected boolean mUseAloneDialog = false;

    private DialogInterface.OnDismissListener mOnDismissListener = null;

    public CommonAlertDialogBuilder(Context context) {
        mContext = context;

        init();
    }

    public CommonAlertDialogBuilder(Context context, int dialogNumber) {
        // Assigned after init has attached the listeners; this works because the dismiss listener
        // reads mDialogNumber when it fires, not when it is attached.
        this(context);
        mDialogNumber = dialogNumber;
    }

    public void init() {
        final View v = View.inflate(mContext, mLayoutId, null);

        mDialog = new CommonAlertDialog(mContext, R.style.Theme_CsAlertDialog);
        mDialog.setContentView(v);
        mDialog.setCanceledOnTouchOutside(false);

        mTextViewMessage = (TextView) v.findViewById(R.id.common_dialog_message_textview);
        mTextViewTitle = (TextView) v.findViewById(R.id.common_dialog_title_textview);
        mButtonOk = (Button) v.findViewById(R.id.common_dialog_ok_button);
        mButtonCancel = (Button)  v.findViewById(R.id.common_dialog_cancel_button);
        mContentView = (ViewGroup)  v.findViewById(R.id.common_dialog_content_layout);
        mButtonLine = (View) v.findViewById(R.id.common_button_between_line);
        mButtonWeightSumLayout = (LinearLayout) v.findViewById(R.id.common_button_weightsum_layout);
        mLowerLine = (View) v.findViewById(R.id.common_lower_line);

        // setOnOkClickListener replaces this listener, so a replacement must dismiss the dialog
        // itself if that is wanted.
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mButtonCancel.setVisibility(View.GONE);
        mButtonLine.setVisibility(View.GONE);
        // Weight sum 1 lets the lone OK button take the whole row while Cancel and its separator
        // are gone.
        mButtonWeightSumLayout.setWeightSum(1);

        mDialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
            }
        });

        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog)
            {
            }
        });
        
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // After dismiss, show() and dismiss() quietly do nothing and setCancelable()
                // throws, so a builder is single-use.
                mDialog = null;
                // Removing the entry lets another alone-mode dialog with the same number be shown
                // afterwards.
                sIsShowingHashMap.remove(mDialogNumber);

                if(mOnDismissListener!=null){
                    mOnDismissListener.onDismiss(dialog);
                }
            }
        });

    }

    public void setBackground(int rid) {
        mBgImageView.setImageResource(rid);
    }

    public void setContentView(final View v) {
        if(v instanceof ListView){

        }else{
        }
        // Views are appended, so repeated calls stack them inside the content layout.
        mContentView.addView(v);
    }

    public void show() {
        DebugLog.debugMessage(TAG, "mUseAloneDialog : " + mUseAloneDialog);
        
        if(mUseAloneDialog){
            /* 해당 팝업이 alone모드일경우 showing체크를 하여 이미 등록된 팝업은 띄우지 않는다. */
            boolean isShowing = false;            
            try {
                // For a number not in the map, get returns null and unboxing it throws
                // NullPointerException; that catch is empty, so isShowing stays false and the
                // dialog is shown.
                isShowing = sIsShowingHashMap.get(mDialogNumber);
            } catch (NullPointerException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(!isShowing){
                if(mDialog != null) {
                    mDialog.show();
                }
                // The entry is cleared only in the dismiss listener, so other alone-mode builders
                // with this number stay hidden until this dialog is dismissed.
                sIsShowingHashMap.put(mDialogNumber, true);
            }else{
                DebugLog.debugMessage(TAG, "This dialog is alone mode. So cannot showing.");
            }    
        }else{        
            if(mDialog != null) {
                mDialog.show();
                DebugLog.debugMessage(TAG, "show dialog");
            }
        }
        
    }

    public void dismiss() {
        // Does nothing once the dialog has already been dismissed, because the dismiss listener
        // nulls mDialog.
        if(mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void setMessage(final String message) {
        if(mTextViewMessage != null) {
            mTextViewMessage.setText(message);
        }
    }
    
    /**
     * Resolves the string resource first and then goes through the String overload and its null
     * check.
     */
    public void setMessage(int resId) {
        String text = mContext.getResources().getString(resId);

        setMessage(text);
    }

    public void setTitle(final String message) {
        if (mTextViewTitle != null)
            mTextViewTitle.setText(message);

    }
    
    public void setTitle(int resId) {
        String text = mContext.getResources().getString(resId);

        setTitle(text);
    }

    public void setOkButtonText(final String text) {
        mButtonOk.setText(text);
    }

    public void setOkButtonText(final int resId) {
        mButtonOk.setText(resId);
    }

    public void setOkButtonVisibility(final int visibility) {
        mButtonOk.setVisibility(visibility);
    }

    public void setLineVisibility(final int visibility) {
        mLowerLine.setVisibility(visibility);
    }

    /**
     * Replaces the default listener that dismissed the dialog.
     */
    public void setOnOkClickListener(final View.OnClickListener listener) {
        mButtonOk.setOnClickListener(listener);
    }

    public void setCancelButtonText(final String text) {
        mButtonCancel.setText(text);
    }

    public void setCancelButtonText(final int resId) {
        mButtonCancel.setText(resId);
    }

    /**
     * Weight sum 2 splits the row evenly between the two buttons; any visibility other than GONE,
     * INVISIBLE included, keeps sum 2 and so still reserves half the row.
     */
    public void setCancelButtonVisibility(final int visibility) {
        mButtonCancel.setVisibility(visibility);
        mButtonLine.setVisibility(visibility);
        if(visibility == View.GONE) {
            mButtonWeightSumLayout.setWeightSum(1);
        }else {
            mButtonWeightSumLayout.setWeightSum(2);
        }
    }

    /**
     * A null listener hides Cancel and its separator and a non-null one shows them, overriding any
     * earlier setCancelButtonVisibility call.
     */
    public void setOnCancelClickListener(final View.OnClickListener listener) {
        if(listener == null) {
            mButtonCancel.setVisibility(View.GONE);
            mButtonLine.setVisibility(View.GONE);
            mButtonWeightSumLayout.setWeightSum(1);
            mButtonCancel.setOnClickListener(null);
        }else {
            mButtonCancel.setVisibility(View.VISIBLE);
            mButtonLine.setVisibility(View.VISIBLE);
            mButtonWeightSumLayout.setWeightSum(2);
            mButtonCancel.setOnClickListener(listener);
        }
    }

    public void setCancelable(final boolean b) {
        mDialog.setCancelable(b);
    }

    public void setAloneDialogMode(final boolean mode){
        DebugLog.debugMessage(TAG, "setAloneDialogMode : " + mode);
        // Read only by later show() calls; a dialog already on screen is not affected.
        mUseAloneDialog = mode;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension multiplies by the display density, so 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }
}
