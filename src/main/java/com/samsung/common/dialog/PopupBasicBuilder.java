/*
 * Builds and shows a themed dialog from one inflated layout with an optional title, an optional
 * message, a content area and a row of up to two buttons. Every constructor first calls init(),
 * which inflates the layout, creates the dialog and caches its views. Most constructors then
 * resolve their strings, from resource ids when given, and pass them to setDialogData, which hides
 * the parts that are absent and applies the button style. The public setters act on the cached
 * views afterwards. show() and dismiss() keep sFlagDialogShowing in step with the dialog, and the
 * internal dismiss listener clears the dialog reference before forwarding to any listener the
 * caller set. Subclasses override init() to replace the content area.
 */
package com.samsung.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.samsung.common.debug.DebugLog;
import com.samsung.component.CustomButton;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.ui_chalie.R;

public class PopupBasicBuilder
{
	private final static String TAG = PopupBasicBuilder.class.getSimpleName();

	/**
	 * The only constant. Every constructor taking it passes a null title to setDialogData, so the
	 * title row is hidden.
	 */
	public enum ePopupTitleStyle
	{
		noTitle
	}

	public enum ePopupButtonStyle
	{
		/** 버튼 하나만 나타난다. */
		single,
		/** 버튼 두개가 나타난다. */
		dual,
		/** 버튼 안나타난다. */
		none
	}

	/**
	 * Read by the switch in setDialogData. The constructors in this class assign it before that
	 * call, because a switch on a null enum throws NullPointerException.
	 */
	protected ePopupButtonStyle evButtonStyle;
	protected CustomTextView mTextViewMessage = null;
	protected CustomTextView mTextViewTitle = null;
	/**
	 * Right-hand button (common_dialog_right_button); it is hidden in the single style.
	 */
	protected CustomButton mButtonAdded = null;
	/**
	 * Left-hand button; it is the only button kept in the single style, and
	 * setOnCancelClickListener hides it when given null.
	 */
	protected CustomButton mButtonDefault = null;
	protected Context mContext = null;
	/**
	 * Created anew by each init() call and set to null on dismiss. show() and setCancelable
	 * dereference it, so a builder serves one show/dismiss cycle.
	 */
	protected Dialog mDialog = null;
	/**
	 * Area between the title and the buttons; setContentView appends to it and subclasses replace
	 * its children.
	 */
	protected RelativeLayout mContentView = null;
	/**
	 * Read by init(). Field initializers run before any constructor body, so the init() run from
	 * this class's constructors sees this layout.
	 */
	protected int mLayoutId = R.layout.popup_common_dialog;
	protected boolean mUseAloneDialog = false;
	/**
	 * Filled by the resource-id constructors and by the title-only string constructor, so
	 * subclasses can reuse the resolved text; the other string constructors leave these fields
	 * null.
	 */
	protected String strTitle;
	protected String strMsg;
	protected String strDefaultBtn;
	protected String strAddedBtn;

	protected LinearLayout common_dialog_buttons_layout;
	protected LinearLayout common_dialog_title_layout;
	protected LinearLayout px_line_button_top;
	/**
	 * Separator between the two buttons; it is hidden together with the right-hand button in the
	 * single style.
	 */
	protected LinearLayout px_line_button_between;

	/**
	 * Looked up only when the dialog is dismissed, so it can be set at any time before that.
	 */
	private DialogInterface.OnDismissListener mOnDismissListener = null;

	// 이 빌더의 다이얼로그가 떠 있는지 여부
	protected boolean sFlagDialogShowing = false;

	/**
	 * Leaves the button style null and applies no data. The title, message and buttons keep
	 * whatever the layout defines until the setters change them.
	 */
	public PopupBasicBuilder(Context context)
	{
		mContext = context;
		init();
	}

	/**
	 * @param evData 버튼 스타일 지정(단일/이중)
	 * @param rIdStrTitle 타이틀 리소스 아이디
	 */
	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, int rIdStrTitle)
	{
		// Title only: the message is hidden, and for single or dual the buttons get null text,
		// which a TextView shows as empty.
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		strTitle = this.mContext.getResources().getString(rIdStrTitle);
		setDialogData(strTitle, null, null, null);
	}

	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, int nResIdTitle, int nResIdDefaultBtn)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		strTitle = this.mContext.getResources().getString(nResIdTitle);
		strDefaultBtn = this.mContext.getResources().getString(nResIdDefaultBtn);
		setDialogData(strTitle, null, strDefaultBtn, null);
	}

	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, int nResIdTitle, int nResId_1, int nResId_2)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;

		// The two trailing ids mean different things per style: for dual they are two button
		// labels and there is no message, for single they are the message and then the default
		// label. For none, neither branch runs and setDialogData is never called, so the layout's
		// own texts stay visible.
		if (evData == ePopupButtonStyle.dual)
		{
			strTitle = this.mContext.getResources().getString(nResIdTitle);
			strDefaultBtn = this.mContext.getResources().getString(nResId_1);
			strAddedBtn = this.mContext.getResources().getString(nResId_2);
			setDialogData(strTitle, null, strDefaultBtn, strAddedBtn);
		}
		else if (evData == ePopupButtonStyle.single)
		{
			strTitle = this.mContext.getResources().getString(nResIdTitle);
			strMsg = this.mContext.getResources().getString(nResId_1);
			strDefaultBtn = this.mContext.getResources().getString(nResId_2);
			setDialogData(strTitle, strMsg, strDefaultBtn, null);
		}
	}

	/**
	 * @param context
	 * @param evData 버튼 스타일 지정(단일/이중)
	 * @param nResIdTitle 타이틀 리소스 아이디
	 * @param nResIdMsg 메시지 리소스 아이디
	 * @param nResIdDefaultBtn 기본 버튼 리소스 아이디
	 * @param nResIdAddedBtn 추가 버튼 리소스 아이디
	 */
	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, int nResIdTitle, int nResIdMsg, int nResIdDefaultBtn,
			int nResIdAddedBtn)
	{
		this.mContext = context;
		init();
		strTitle = this.mContext.getResources().getString(nResIdTitle);
		strMsg = this.mContext.getResources().getString(nResIdMsg);
		strDefaultBtn = this.mContext.getResources().getString(nResIdDefaultBtn);
		strAddedBtn = this.mContext.getResources().getString(nResIdAddedBtn);
		// The style is assigned before setDialogData, whose switch needs it.
		this.evButtonStyle = evData;

		setDialogData(strTitle, strMsg, strDefaultBtn, strAddedBtn);
	}

	/**
	 * @param context
	 * @param evData 버튼 스타일 지정(단일/이중)
	 * @param strTitle 타이틀 문자열
	 */
	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, String strTitle)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		// Of the string constructors, this is the only one that also stores its text in a field.
		this.strTitle = strTitle;
		setDialogData(this.strTitle, null, null, null);
	}

	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		// Nothing is stored in the fields; the text goes straight to the views.
		setDialogData(strTitle, null, strDefaultBtn, null);
	}

	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, String strTitle, String str1, String str2)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;

		// str1 and str2 follow the same per-style meaning as the resource-id version: button
		// labels for dual, message plus default label for single, and nothing applied for none.
		if (evData == ePopupButtonStyle.dual)
		{
			setDialogData(strTitle, null, str1, str2);
		}
		else if (evData == ePopupButtonStyle.single)
		{
			setDialogData(strTitle, str1, str2, null);
		}

	}

	/**
	 * @param context
	 * @param evData 버튼 스타일 지정(단일/이중)
	 * @param strTitle 타이틀 문자열
	 * @param strMsg 메시지 문자열
	 * @param strDefaultBtn 기본 버튼 문자열
	 * @param strAddedBtn 추가 버튼 문자열
	 */
	public PopupBasicBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strMsg, String strDefaultBtn,
			String strAddedBtn)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		setDialogData(strTitle, strMsg, strDefaultBtn, strAddedBtn);
	}

	/**
	 * @param context
	 * @param eTitle 타이틀 지정 유무
	 * @param evData 버튼 스타일 지정(단일/이중)
	 * @param rIdStrMsg 메시지 리소스 아이디
	 * @param rIdStrDefaultBtn 기본 버튼 리소스 아이디
	 */
	public PopupBasicBuilder(Context context, ePopupTitleStyle eTitle, ePopupButtonStyle evData, int rIdStrMsg,
			int rIdStrDefaultBtn)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;

		strMsg = this.mContext.getResources().getString(rIdStrMsg);
		strDefaultBtn = this.mContext.getResources().getString(rIdStrDefaultBtn);
		// eTitle is not consulted. A null title is passed, so the title row is hidden.
		setDialogData(null, strMsg, strDefaultBtn, null);
	}

	/**
	 * @param context
	 * @param eTitle
	 * @param evData 버튼 스타일 지정(단일/이중)
	 * @param rIdStrMsg 메시지 리소스 아이디
	 * @param rIdStrDefaultBtn 기본 버튼 리소스 아이디
	 * @param rIdStrAddedBtn 추가 버튼 리소스 아이디
	 */
	public PopupBasicBuilder(Context context, ePopupTitleStyle eTitle, ePopupButtonStyle evData, int rIdStrMsg,
			int rIdStrDefaultBtn, int rIdStrAddedBtn)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;

		strMsg = this.mContext.getResources().getString(rIdStrMsg);
		strDefaultBtn = this.mContext.getResources().getString(rIdStrDefaultBtn);
		strAddedBtn = this.mContext.getResources().getString(rIdStrAddedBtn);
		setDialogData(null, strMsg, strDefaultBtn, strAddedBtn);
	}

	public PopupBasicBuilder(Context context, ePopupTitleStyle eTitle, ePopupButtonStyle evData, String strMsg, String strDefaultBtn)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;
		setDialogData(null, strMsg, strDefaultBtn, null);
	}

	/**
	 * @param context
	 * @param eTitle 타이틀 지정 유무
	 * @param evData 버튼 스타일 지정(단일/이중)
	 * @param strMsg 메시지 문자열
	 * @param strDefaultBtn 기본 버튼 문자열
	 * @param strAddedBtn 추가 버튼 문자열
	 */
	public PopupBasicBuilder(Context context, ePopupTitleStyle eTitle, ePopupButtonStyle evData, String strMsg, String strDefaultBtn,
			String strAddedBtn)
	{
		this.mContext = context;
		init();
		this.evButtonStyle = evData;

		setDialogData(null, strMsg, strDefaultBtn, strAddedBtn);

	}

	/**
	 * A null title hides the whole title row, while a null message hides only the message view,
	 * which setMessage can make visible again. The style then selects the buttons: none hides the
	 * row, single hides the right button and the separator and gives the left button the
	 * single-button selector, and dual labels both. For example, single with a title, a null
	 * message and an "OK" label shows the title and one OK button.
	 */
	protected void setDialogData(String strTitle, String strMsg, String strDefaultBtn, String strAddedBtn)
	{
		if (strTitle == null)
		{
			common_dialog_title_layout.setVisibility(View.GONE);
		}
		else
		{
			mTextViewTitle.setText(strTitle);
		}
		if (strMsg == null)
			mTextViewMessage.setVisibility(View.GONE);
		else
			mTextViewMessage.setText(strMsg);

		switch (evButtonStyle)
		{
			case none :
				common_dialog_buttons_layout.setVisibility(View.GONE);
				break;
			case single :
				mButtonAdded.setVisibility(View.GONE);
				px_line_button_between.setVisibility(View.GONE);
				mButtonDefault.setText(strDefaultBtn);
				setDefaultButtonBackground(R.drawable.cs_popup_button_selector);
				break;
			case dual :
				mButtonAdded.setText(strAddedBtn);
				mButtonDefault.setText(strDefaultBtn);
				break;
			default :
				mButtonDefault.setText(strDefaultBtn);
				mButtonAdded.setText(strAddedBtn);
				break;
		}

	}

	protected void init()
	{
		// Inflated with no parent, so it becomes the dialog's content root. Each call builds a new
		// dialog and replaces any earlier one held in mDialog.
		View customView = View.inflate(this.mContext, mLayoutId, null);
		mDialog = new CommonAlertDialog(this.mContext, R.style.Theme_CsAlertDialog);
		mDialog.setContentView(customView);
		// Tapping outside does not close the dialog; whether the back key cancels it is set
		// separately through setCancelable.
		mDialog.setCanceledOnTouchOutside(false);

		// The casts rely on the layout declaring these ids with these view types. Subclasses point
		// mTextViewMessage at views in their own content.
		mTextViewMessage = (CustomTextView) customView.findViewById(R.id.common_dialog_message_textview);
		mTextViewTitle = (CustomTextView) customView.findViewById(R.id.common_dialog_title_textview);
		mButtonAdded = (CustomButton) customView.findViewById(R.id.common_dialog_right_button);
		mButtonDefault = (CustomButton) customView.findViewById(R.id.common_dialog_left_button);
		mContentView = (RelativeLayout) customView.findViewById(R.id.common_dialog_content_layout);

		common_dialog_buttons_layout = (LinearLayout) customView.findViewById(R.id.common_dialog_buttons_layout);
		common_dialog_title_layout = (LinearLayout) customView.findViewById(R.id.common_dialog_title_layout);
		px_line_button_top = (LinearLayout) customView.findViewById(R.id.px_line_button_top);
		px_line_button_between = (LinearLayout) customView.findViewById(R.id.px_line_button_between);

		// Runs however the dialog closes: a button handler, the back key or dismiss(). It clears
		// the reference and the flag before calling the caller's listener, so that listener sees
		// the builder already closed.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				mDialog = null;
				sFlagDialogShowing = false;
				if (mOnDismissListener != null)
				{
					mOnDismissListener.onDismiss(dialog);
				}
			}
		});
	}

	public void setContentView(View v)
	{
		mContentView.addView(v);
	}

	/**
	 * The flag is per instance, so a second call on the same builder only logs. The dialog's
	 * context is unwrapped one ContextWrapper level to reach the context it was built with. If
	 * that is a finishing Activity, the window is not shown.
	 */
	public void show()
	{
		// 다이얼로그가 띄워지지 않은 경우
		if (!sFlagDialogShowing)
		{
			Context context = ((ContextWrapper) mDialog.getContext()).getBaseContext();
			if (context instanceof Activity)
			{
				if (!((Activity) context).isFinishing())
				{
					mDialog.show();
				}
			}
			else
			{
				mDialog.show();
			}
			sFlagDialogShowing = true;
		}
		// 이미 다이얼로그가 존재함
		else
		{
			Log.d(TAG, "One dialog already exists. So cannot showing.");
		}
	}

	public boolean isShow()
	{

		// Returns false once the dialog has been dismissed, because the reference is then null;
		// otherwise it reports the dialog's own state.
		return mDialog != null ? mDialog.isShowing() : false;

	}

	/**
	 * Clears the flag and dismisses only a dialog that is showing and whose activity is not
	 * finishing. It then drops the reference in every case, so a second call does nothing.
	 */
	public void dismiss()
	{
		if (this.mDialog != null)
		{
			DebugLog.debugMessage(TAG, "PopuBasicBuilder::dismiss()");
			sFlagDialogShowing = false;
			if (this.mDialog.isShowing())
			{
				Context context = ((ContextWrapper) this.mDialog.getContext()).getBaseContext();
				if (context instanceof Activity)
				{
					if (!((Activity) context).isFinishing())
					{
						this.mDialog.dismiss();
					}
				}
				else
				{
					this.mDialog.dismiss();
				}
			}
			this.mDialog = null;
		}
	}

	/**
	 * Also makes the message visible, undoing the hide that setDialogData applies to a null
	 * message.
	 */
	public void setMessage(String message)
	{
		if (mTextViewMessage != null)
		{
			mTextViewMessage.setText(message);
			mTextViewMessage.setVisibility(View.VISIBLE);
		}
	}

	public void setMessage(int resId)
	{
		String str = mContext.getResources().getString(resId);
		// Stores the resource entry name as the view's tag before setting the text.
		mTextViewMessage.setTag(mContext.getResources().getResourceEntryName(resId));
		setMessage(str);
	}

	public void setParamsOfMessage(FrameLayout.LayoutParams params)
	{
		if (mTextViewMessage != null)
		{
			mTextViewMessage.setLayoutParams(params);
		}
	}

	/**
	 * Changes only the text; a title row hidden by a null title stays hidden.
	 */
	public void setTitle(String message)
	{
		if (mTextViewTitle != null)
			mTextViewTitle.setText(message);
	}

	public void setTitle(int resId)
	{
		String str = mContext.getResources().getString(resId);
		mTextViewTitle.setTag(mContext.getResources().getResourceEntryName(resId));
		setTitle(str);
	}

	public void setAddedButtonText(String text)
	{
		mButtonAdded.setText(text);
	}

	public void setAddedButtonText(int resId)
	{
		mButtonAdded.setText(mContext.getResources().getString(resId));
	}

	public void setAddedButtonBackground(int resId)
	{
		mButtonAdded.setBackgroundResource(resId);
	}

	public void setOnAddedClickListener(View.OnClickListener listener)
	{
		mButtonAdded.setOnClickListener(listener);
	}

	public void setDefaultButtonText(String text)
	{
		mButtonDefault.setText(text);
	}

	public void setDefaultButtonBackground(int resId)
	{
		mButtonDefault.setBackgroundResource(resId);
	}

	public void setDefaultButtonText(int resId)
	{
		String str = mContext.getResources().getString(resId);
		mButtonDefault.setText(str);
		// Tags the button with the resource entry name, as setMessage(int) does for the message.
		mButtonDefault.setTag(mContext.getResources().getResourceEntryName(resId));
	}

	/**
	 * A null listener hides the left button completely; a non-null listener shows it again.
	 */
	public void setOnCancelClickListener(View.OnClickListener listener)
	{
		if (listener == null)
		{
			mButtonDefault.setVisibility(View.GONE);
			mButtonDefault.setOnClickListener(null);
		}
		else
		{
			mButtonDefault.setVisibility(View.VISIBLE);
			mButtonDefault.setOnClickListener(listener);

		}
	}

	public void setCancelable(boolean b)
	{
		// Controls whether the back key cancels the current dialog. It needs the dialog, so call
		// it before dismiss().
		mDialog.setCancelable(b);
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener l)
	{
		mOnDismissListener = l;
	}

	public void setAddedButtonEnabled(boolean flag)
	{
		mButtonAdded.setEnabled(flag);
	}

	public void setDefaultButtonEnabled(boolean flag)
	{
		mButtonDefault.setEnabled(flag);
	}

	/**
	 * <pre>
	 * Set ContentView Height by dp.
	 * </pre>
	 *
	 * @param height (dp)
	 */
	public void setContentViewHeightDP(int height)
	{
		int px = getPixelUsingDP(height);
		// Writes into the content area's current LayoutParams in place; no layout is requested
		// here.
		mContentView.getLayoutParams().height = px;
	}

	/**
	 * @param dp (dp)
	 * @return (px)
	 */
	public int getPixelUsingDP(float dp)
	{
		// Scales by the display density and truncates the result. At density 2.0, 24 dp gives 48
		// px; at 1.5, 25 dp gives 37.5, which is returned as 37. If the lookup throws, the result
		// is 0.
		float pixel = 0;

		try
		{
			float dip = dp;
			Resources r = mContext.getResources();
			pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return (int) pixel;
	}

	/**
	 * @param pixel (px)
	 * @return (dp)
	 */
	public int getDpUsingPixel(float pixel)
	{
		// Inverts getPixelUsingDP using densityDpi over the 160 dpi baseline. At 480 dpi the
		// factor is 3, so 90 px gives 30 dp, and 100 px gives 33.3, truncated to 33. If the lookup
		// throws, the result is 0.
		float dp = 0;
		try
		{
			float px = pixel;
			int dpi = 0;
			int densityDpi = 160;
			Resources r = mContext.getResources();
			DisplayMetrics metrics = r.getDisplayMetrics();
			dpi = metrics.densityDpi;
			dp = px / ((float) dpi / (float) densityDpi);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return (int) dp;
	}

	/**
	 *
	 * 버튼 레이아웃 전체의 visivility값 설정
	 */
	public void hideBothButtons(boolean hide)
	{
		// Acts on the whole button row; each button's own visibility inside it is left as it was.
		if (hide)
			common_dialog_buttons_layout.setVisibility(View.GONE);
		else
			common_dialog_buttons_layout.setVisibility(View.VISIBLE);
	}
}
