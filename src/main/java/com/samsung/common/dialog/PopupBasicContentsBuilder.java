/*
 * Adds an image to the base popup: init() replaces the base content area with a layout holding a
 * text view and an image view, and points mTextViewMessage at that text view. The mImageView
 * initializer runs after the superclass constructor returns and resets the field. Each constructor
 * therefore calls init() again, which builds a fresh dialog, and then reapplies the text and image
 * through the five-argument setDialogData. If the image resource is missing, the image view is
 * hidden.
 */
package com.samsung.common.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.component.CustomTextView;
import com.samsung.smarthome.ui_chalie.R;

public class PopupBasicContentsBuilder extends PopupBasicBuilder {
	private final static String TAG = PopupBasicContentsBuilder.class.getSimpleName();

	/**
	 * Null again when the superclass constructor returns, so it is valid only after the
	 * constructor's own init() call.
	 */
	private ImageView mImageView = null;

	public PopupBasicContentsBuilder(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public PopupBasicContentsBuilder(Context context, ePopupButtonStyle evData, int strTitleId, int strMsgId, int imgId, int strDefaultBtnId) {

		// For single, the parent takes strMsgId as the message and strDefaultBtnId as the button
		// label. For dual, it takes strMsgId as the default label and strDefaultBtnId as the added
		// one, leaving strMsg null, so the message is hidden.
		super(context, evData, strTitleId, strMsgId, strDefaultBtnId);
		mContext = context;
		init();
		evButtonStyle = evData;

		setDialogData(strTitle, strMsg, imgId, strDefaultBtn, null);
	}

	public PopupBasicContentsBuilder(Context context, ePopupButtonStyle evData, int strTitleId, int strMsgId, int imgId, int strDefaultBtnId, int strAddedBtnId) {

		super(context, evData, strTitleId, strMsgId, strDefaultBtnId, strAddedBtnId);
		mContext = context;
		init();
		evButtonStyle = evData;
		setDialogData(strTitle, strMsg, imgId, strDefaultBtn, strAddedBtn);
	}

	public PopupBasicContentsBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strMsg, int imgId,
			String strDefaultBtn) {

		super(context, evData, strTitle, strMsg, strDefaultBtn);
		mContext = context;
		init();
		evButtonStyle = evData;
		setDialogData(strTitle, strMsg, imgId, strDefaultBtn, null);

	}

	public PopupBasicContentsBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strMsg, int imgId,
			String strDefaultBtn, String strAddedBtn) {
		super(context, evData, strTitle, strMsg, strDefaultBtn, strAddedBtn);
		mContext = context;
		init();
		// init() does not touch evButtonStyle, so it still holds the value the superclass
		// constructor set, and setDialogData uses that style even though the assignment comes
		// after it.
		setDialogData(strTitle, strMsg, imgId, strDefaultBtn, strAddedBtn);
		evButtonStyle = evData;
	}

	protected void setDialogData(String strTitle, String strMsg, int imgId, String strDefaultBtn, String strAddedBtn) {
		super.setDialogData(strTitle, strMsg, strDefaultBtn, strAddedBtn);
		Drawable drawable;
		try {
			// Resource id 0, or any unknown id, throws NotFoundException, which ends with the
			// image view hidden.
			drawable = mContext.getResources().getDrawable(imgId);
		} catch (Resources.NotFoundException e) {
			drawable = null;
		}
		if (drawable == null) {
			setImageViewVisibility(View.GONE);
		}
		else {
			// Applied as a background, so the drawable is drawn at the image view's bounds.
			setImageViewBackground(imgId);
		}
	}

	protected void init() {
		super.init();
		View customView = View.inflate(mContext, R.layout.cs_common_image_dialog, null);
		// Removes whatever the base content area held before the image layout is added.
		mContentView.removeAllViews();
		mContentView.addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mTextViewMessage = (CustomTextView) customView.findViewById(R.id.cs_image_textview);
		mImageView = (ImageView) customView.findViewById(R.id.cs_image_imageview);
	}

	public void setImageViewBackground(int id) {
		mImageView.setBackgroundResource(id);
	}

	public void setImageViewVisibility(int visibility) {
		mImageView.setVisibility(visibility);
	}

	/**
	 * <pre>
	 * set ImageView height ( px )
	 * </pre>
	 *
	 * @param pixel (px)
	 */
	public void setImageViewHeightUsingPixel(int pixel) {
		// Changes the current LayoutParams in place.
		mImageView.getLayoutParams().height = pixel;
	}

	/**
	 * <pre>
	 * set ImageView height ( dp )
	 * </pre>
	 *
	 * @param dp (dp)
	 */
	public void setImageViewHeightUsingDp(int dp) {
		// Converted with getPixelUsingDP, so the pixel height is truncated.
		int px = getPixelUsingDP(dp);
		mImageView.getLayoutParams().height = px;
	}

}
