/*
 * Popup with two pairs of caption text and input field. init() runs the parent's setup, then
 * replaces the content area with a two-field layout and binds mInputText01, mTextViewMessage and
 * the second pair to its views. Constructors hand the title and buttons to the parent constructor,
 * call init() again to build a new dialog, and then apply data with the five-argument
 * setDialogData. That method sends the first text through the base message handling and the second
 * through setMessage2.
 */
package com.samsung.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.component.CustomTextView;
import com.samsung.smarthome.ui_chalie.R;

/**
 * PopupBasicTextFieldBuilder 를 상속받아서 input Field 하나가 추가된 클래스
 *
 */
public class PopupBasicTextField02Builder extends PopupBasicTextFieldBuilder
{

	/**
	 * Second input field and its caption, bound by init() from cs_input_dialog_02.
	 */
	InputTextFieldView mInputText02;
	TextView mTextViewMessage2;
	private String strHint2;
	private String strEditText2;
	/**
	 * Set only by the resource-id constructors; in the string constructors, parameters with the
	 * same names hide these fields.
	 */
	private String textView1;
	private String textView2;

	public PopupBasicTextField02Builder(Context context)
	{
		super(context);
		init();
	}

	// 직접 텍스트를 넣어주는방법
	public PopupBasicTextField02Builder(Context context, ePopupButtonStyle evData, String strTitle, String textView1,
			String textView2, String strDefaultBtn, String strAddedBtn)
	{
		super(context, evData, strTitle, strDefaultBtn, strAddedBtn);
		this.mContext = context;
		init();
		// init() has just replaced the dialog, so the text is applied again, to the views of the
		// dialog that will be shown.
		setDialogData(strTitle, textView1, textView2, strDefaultBtn, strAddedBtn);
		this.evButtonStyle = evData;
	}

	// 리소스 아이디값을 주는 방법
	public PopupBasicTextField02Builder(Context context, ePopupButtonStyle evData, int rIdstrTitle, int rIdtextView1,
			int rIdtextView2, int rIdstrDefaultBtn, int rIdstrAddedBtn)
	{
		super(context, evData, rIdstrTitle, rIdstrDefaultBtn, rIdstrAddedBtn);
		this.mContext = context;
		init();
		this.textView1 = this.mContext.getResources().getString(rIdtextView1);
		this.textView2 = this.mContext.getResources().getString(rIdtextView2);
		// strTitle, strDefaultBtn and strAddedBtn here are the inherited fields rather than
		// parameters, so they hold whatever the superclass constructor stored.
		setDialogData(strTitle, textView1, textView2, strDefaultBtn, strAddedBtn);
		this.evButtonStyle = evData;
	}

	// 리소스 아이디값을 주는 방법
	public PopupBasicTextField02Builder(Context context, ePopupButtonStyle evData, int rIdstrTitle, int rIdtextView1,
			int rIdtextView2, int rIdstrDefaultBtn)
	{
		super(context, evData, rIdstrTitle, rIdstrDefaultBtn);
		this.mContext = context;
		init();
		this.textView1 = this.mContext.getResources().getString(rIdtextView1);
		this.textView2 = this.mContext.getResources().getString(rIdtextView2);
		setDialogData(strTitle, textView1, textView2, strDefaultBtn, null);
		this.evButtonStyle = evData;
	}

	public PopupBasicTextField02Builder(Context context, ePopupButtonStyle evData, String strTitle, String textView1,
			String textView2, String strDefaultBtn)
	{
		super(context, evData, strTitle, strDefaultBtn);
		this.mContext = context;
		init();
		setDialogData(strTitle, textView1, textView2, strDefaultBtn, null);
		this.evButtonStyle = evData;
	}

	/**
	 * set dialog data
	 *
	 * @param strTitle
	 * @param textView1
	 * @param textView2
	 * @param strDefaultBtn
	 * @param strAddedBtn
	 */
	protected void setDialogData(String strTitle, String textView1, String textView2, String strDefaultBtn,
			String strAddedBtn)
	{
		// The first text follows the base rules, where null hides mTextViewMessage. A null second
		// text leaves mTextViewMessage2 as the layout defines it rather than hiding it.
		super.setDialogData(strTitle, textView1, strDefaultBtn, strAddedBtn);

		if (textView2 != null)
		{
			setMessage2(textView2);
		}
	}

	protected void init()
	{
		super.init();
		View customView = View.inflate(mContext, R.layout.cs_input_dialog_02, null);
		// Clears the parent's content before the two-field layout is added.
		mContentView.removeAllViews();
		mContentView.addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Inherited field, rebound to this layout's first input so that inherited code using
		// mInputText01 acts on it.
		mInputText01 = (InputTextFieldView) customView.findViewById(R.id.popupInputTextFieldView1);
		mInputText02 = (InputTextFieldView) customView.findViewById(R.id.popupInputTextFieldView2);
		mTextViewMessage = (CustomTextView) customView.findViewById(R.id.cs_textview_01);
		mTextViewMessage2 = (CustomTextView) customView.findViewById(R.id.cs_textview_02);
	}

	public void setInput2Text(String text)
	{
		mInputText02.setInputText(text);
	}

	public void setInput2Text(int rid)
	{
		mInputText02.setInputText(rid);
	}

	public void setInput2Hint(String text)
	{
		mInputText02.setHint(text);
	}

	public void setInput2Hint(int rid)
	{
		mInputText02.setHint(rid);
	}

	public String getInput2Text()
	{
		return mInputText02.getInputText();
	}

	public void setMessage2(String message)
	{
		// Unlike setMessage, it leaves the view's visibility unchanged.
		if (mTextViewMessage2 != null)
		{
			mTextViewMessage2.setText(message);
		}
	}

	public void setMessage2(int resId)
	{
		String str = mContext.getResources().getString(resId);
		// Tags the view with the resource entry name before setting the text.
		mTextViewMessage2.setTag(mContext.getResources().getResourceEntryName(resId));
		setMessage2(str);
	}

}
