/*
 * Shows a non-cancelable dialog with a loading layout that back presses and outside touches cannot
 * close. A Handler built on the creating thread's Looper treats message 0 as an auto-close: it
 * calls the auto-close listener and then dismiss. dismiss closes the dialog if it is showing,
 * resets the static sFlagDialogShowing and removes pending message 0, so a manual close stops a
 * later auto-close.
 */
package com.samsung.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.ui_chalie.R;

public class LoadingTransparentDialog{

    private static final String TAG = LoadingTransparentDialog.class.getSimpleName();

    protected Context mContext = null;
    protected Dialog mDialog = null;
    protected int mLayoutId = R.layout.loading_transparent;
	protected static boolean sFlagDialogShowing = false;

    private long mTimeAutoClose = 10 * 1000; // 10 second
    private boolean mFlagAutoCloseMode = false;

    private DialogInterface.OnDismissListener mOnAutoCloseListener = null;

    /**
     * Created as a field initializer on the constructing thread, so that thread must have a Looper
     * or the Handler constructor throws.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            DebugLog.debugMessage(TAG, "Popup Handle check0");
            if (msg.what == 0) {
                DebugLog.debugMessage(TAG, "Popup Handle check1");
                // The listener runs before dismiss, while the dialog is still showing.
                invokeOnAutoCloseListener(mDialog);
                dismiss();
            }
            // Returning false lets the Handler's own handleMessage run afterwards.
            return false;
        }
    });

    public LoadingTransparentDialog(Context context) {
        mContext = context;

        init();
    }

    void init() {
        mDialog = new Dialog(mContext, R.style.Theme_LoadingTransparentDialog);
        mDialog.setContentView(mLayoutId);
		
		// 해당 다이얼로그는 자체 바깥쪽, 혹은 키 이벤트로 감출 수 없게 한다.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        // The isShowing check skips closing a dialog that is not on screen, but the flag reset and
        // message removal below still run.
        if(mDialog != null && mDialog.isShowing()){
        	mDialog.dismiss();
        }
        sFlagDialogShowing = false;
        // Clears queued auto-close messages so the auto-close listener cannot fire after a manual
        // dismiss.
        mHandler.removeMessages(0);
    }

	public void setOnDismissListener(DialogInterface.OnDismissListener l)
	{
		// Replaces the dialog's own listener; it also fires on auto-close, since that path goes
		// through dismiss.
		mDialog.setOnDismissListener(l);
	}

    public void setCancelable(final boolean b) {
        // Passing true undoes the setCancelable(false) set in init.
        mDialog.setCancelable(b);
    }

    public void show() {

	    mDialog.show();

    }

    public boolean isShow(){
    	return mDialog.isShowing();
    }
    
	public void setOnAutoCloseListener(DialogInterface.OnDismissListener listener) {
        mOnAutoCloseListener = listener;
    }
	
	public void setAutoCloseMode(boolean flag) {
        this.mFlagAutoCloseMode = flag;
    }
	 	
    protected void invokeOnAutoCloseListener(DialogInterface dialog)
    {
        if(mOnAutoCloseListener != null){
            mOnAutoCloseListener.onDismiss(dialog);
        }
    }



}
