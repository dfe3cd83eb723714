/*
 * Opens the mobile FAQ page for the country passed in the Country_Code extra. Belgium, Switzerland
 * and Canada first get a language picker whose choice maps to an FAQURL constant. Other codes are
 * looked up directly in FAQURLs. An unknown code brings up a notice that offers the United Kingdom
 * page instead. No content view is ever set, so each path ends with finish() once the browser
 * intent is sent or the dialog closes.
 */
package com.samsung.common.customerservice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.samsung.appliance.com.devinterface.CountryEnums;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.common.dialog.PopupListSelectRadioBuilder;
import com.samsung.smarthome.ui_chalie.R;

import java.util.ArrayList;

public class FAQMainWeb extends Activity {

	String urlString;
	Uri u;
	String TAG = FAQMainWeb.class.getSimpleName();

	String country_code;
	Context mContext = this;
	PopupBasicBuilder mNonServiceAreaBuilder;

	/**
	 * Parallel raw lists: index i of languageList is the label shown, and index i of codeList is
	 * the FAQURL constant for that label.
	 */
	ArrayList languageList, codeList;
	int mSelectItem;
	PopupListSelectRadioBuilder mSelectDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = getIntent();
		// The extra must be present, because equals is called on it directly below.
		country_code = it.getStringExtra("Country_Code");

		// These three countries have a French variant, so the user picks a language instead of
		// going straight to a URL.
		if (country_code.equals(CountryEnums.CountryEnum.BELGIUM.getCountryCode()) ||
				country_code.equals(CountryEnums.CountryEnum.SWITZERLAND.getCountryCode()) ||
				country_code.equals(CountryEnums.CountryEnum.CANADA.getCountryCode())) {
			showSelectionDialog(country_code);
		} else {
			urlString = FAQURLs.getFAQURL(country_code);
			if(urlString == null) {
				showNonSupportAreaDialog();
			} else {
				// Nothing is shown by the activity itself, so it finishes as soon as the browser
				// intent is sent.
				connectWebPage();
				finish();
			}
		}
	}

	public void connectWebPage() {
		// A null URL sends no intent, and callers still finish, so the screen just closes.
		if (urlString != null) {
			u = Uri.parse(urlString);
			Log.d(TAG, "URL: " + urlString);
			Intent intent = new Intent(Intent.ACTION_VIEW, u);
			startActivity(intent);
		}
	}

	public void showSelectionDialog(String country_code) {

		languageList = new ArrayList();
		codeList = new ArrayList();

		if (country_code.equals(CountryEnums.CountryEnum.BELGIUM.getCountryCode())) {
			languageList.add(CountryEnums.CountryEnum.BELGIUM.toString());
			codeList.add(FAQURLs.FAQURL.BE);
			languageList.add(CountryEnums.CountryEnum.BELGIUM.toString() + "(French)");
			codeList.add(FAQURLs.FAQURL.BE_FR);
		} 
		else if (country_code.equals(CountryEnums.CountryEnum.SWITZERLAND.getCountryCode())) {
			languageList.add(CountryEnums.CountryEnum.SWITZERLAND.toString());
			codeList.add(FAQURLs.FAQURL.CH);
			languageList.add(CountryEnums.CountryEnum.SWITZERLAND.toString() + "(French)");
			codeList.add(FAQURLs.FAQURL.CH_FR);
		}
		else if (country_code.equals(CountryEnums.CountryEnum.CANADA.getCountryCode())) {
			languageList.add(CountryEnums.CountryEnum.CANADA.toString());
			codeList.add(FAQURLs.FAQURL.CA);
			languageList.add(CountryEnums.CountryEnum.CANADA.toString() + "(French)");
			codeList.add(FAQURLs.FAQURL.CA_FR);
		}

		mSelectDialog = new PopupListSelectRadioBuilder(mContext);
		mSelectDialog.setTitle(R.string.CONMOB_cs_select_language);
		// Index 0, the country's first entry with no "(French)" suffix, is preselected.
		mSelectDialog.setSingleChioceMode(languageList, 0, null);

		mSelectDialog.setOnAddedClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mSelectItem = mSelectDialog.getSelectedIndex();
				Log.d(TAG, languageList.get(mSelectItem).toString());
				// The constant's name goes back through getFAQURL. For Belgium, picking 1 gives
				// FAQURL.BE_FR, whose toString "BE_FR" matches the BE_FR URL.
				urlString = FAQURLs.getFAQURL(codeList.get(mSelectItem).toString());
				connectWebPage();
				if (mSelectDialog != null) {
					mSelectDialog.dismiss();
					mSelectDialog = null;
					finish();
				}
			}
		});

		// Cancel and dismiss both finish, so every way out of the picker ends the activity.
		mSelectDialog.setOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		mSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});

		mSelectDialog.show();
	}

	public void showNonSupportAreaDialog() {
		// Set before the dialog shows, so the confirm button opens the United Kingdom page as the
		// fallback.
		urlString = FAQURLs.getFAQURL(CountryEnums.CountryEnum.UNITED_KINGDOM.getCountryCode());
		mNonServiceAreaBuilder = new PopupBasicBuilder(mContext);
		mNonServiceAreaBuilder.setTitle(R.string.CONMOB_notification);
		mNonServiceAreaBuilder.setMessage(R.string.CONMOB_cs_no_service_area);
		mNonServiceAreaBuilder.setOnAddedClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				connectWebPage();
				if (mNonServiceAreaBuilder != null) {
					mNonServiceAreaBuilder.dismiss();
					mNonServiceAreaBuilder = null;
					finish();
				}
			}
		});
		mNonServiceAreaBuilder.setOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel calls no finish of its own; on this path only the dismiss listener below
				// finishes the activity.
				mNonServiceAreaBuilder.dismiss();
			}
		});

		mNonServiceAreaBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		mNonServiceAreaBuilder.show();
	}

}
