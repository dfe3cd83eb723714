/*
 * Sends the user to a web page of product manuals for the country code passed in the launching
 * intent, then closes. Belgium, Switzerland and Canada first get a language popup. Every other
 * code is looked up in ManualURLs. If that finds nothing, a notice popup offers the United Kingdom
 * page instead. connectWebPage opens whatever urlString holds at the moment it is called, so each
 * path sets urlString before calling it.
 */
package com.samsung.common.customerservice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.samsung.appliance.com.devinterface.CountryEnums.CountryEnum;
import com.samsung.common.customerservice.ManualURLs.ManualURL;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.common.dialog.PopupListSelectRadioBuilder;
import com.samsung.smarthome.ui_chalie.R;

import java.util.ArrayList;

public class ManualMainWeb extends Activity  {

	String TAG = ManualMainWeb.class.getSimpleName();

	/**
	 * The activity itself, used as the context for both popup builders.
	 */
	Context mContext = this;
	Uri uri;
	/**
	 * Parallel lists: the entry at index i in languageList is the label for the ManualURL constant
	 * at index i in codeList.
	 */
	ArrayList languageList, codeList;
	String country_code, urlString;
	PopupBasicBuilder mNonServiceAreaBuilder;
	PopupListSelectRadioBuilder mSelectDialog;
	/**
	 * Stays -1 until the OK button of the language popup reads the selection.
	 */
	int mSelectItem = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		// The intent must carry this extra, since the next line calls equals on it.
		country_code = getIntent().getStringExtra("Country_Code");
		
		if(country_code.equals(CountryEnum.BELGIUM.getCountryCode())
				|| country_code.equals(CountryEnum.SWITZERLAND.getCountryCode())
				|| country_code.equals(CountryEnum.CANADA.getCountryCode())) {
			// 벨기에 스위스 캐나다는 언어선택 팝업으로 언어를 결정한다.
			showSelectionDialog(country_code);
		} else {
			// 그외 나라들은 ManualURL에서 검색하여 없을경우 디폴트로 영국을 사용한다.
			urlString = ManualURLs.getManualURL(country_code);
			// Null means getManualURL found no constant whose name matches the code, ignoring
			// case.
			if(urlString == null)
				showNonSupportAreaDialog();
			else {
				connectWebPage();
				// The activity shows no screen of its own, so it closes once the viewer has been
				// launched.
				finish();
			}
		}
	}

	/**
	 * 국가별 WebPage를 연결하기 위한 함수
	 */
	public void connectWebPage() {
		// With a null urlString nothing is opened, and the caller still finishes.
		if(urlString != null) {
			uri = Uri.parse(urlString);
			Log.d(TAG, "URL: " + urlString);
			// ACTION_VIEW hands the page to whichever installed app handles the URI, usually a
			// browser.
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
	
	/**
	 * 언어별 국가를 선택할 수 있는 팝업
	 */
	public void showSelectionDialog(String country_code) {
		
		// Both lists are rebuilt on each call, so they only ever hold the two entries for one
		// country.
		languageList = new ArrayList();
		codeList = new ArrayList();
		
		if(country_code.equals(CountryEnum.BELGIUM.getCountryCode())) {
			languageList.add(CountryEnum.BELGIUM.toString());
			codeList.add(ManualURL.BE);
			languageList.add(CountryEnum.BELGIUM.toString() + "(French)");
			codeList.add(ManualURL.BE_FR);
		} else if(country_code.equals(CountryEnum.SWITZERLAND.getCountryCode())) {
			languageList.add(CountryEnum.SWITZERLAND.toString());
			codeList.add(ManualURL.CH);
			languageList.add(CountryEnum.SWITZERLAND.toString() + "(French)");
			codeList.add(ManualURL.CH_FR);
		} else if(country_code.equals(CountryEnum.CANADA.getCountryCode())) {
			languageList.add(CountryEnum.CANADA.toString());
			codeList.add(ManualURL.CA);
			languageList.add(CountryEnum.CANADA.toString() + "(French)");
			codeList.add(ManualURL.CA_FR);
		}
		
		mSelectDialog = new PopupListSelectRadioBuilder(mContext);
		mSelectDialog.setTitle(R.string.CONMOB_cs_select_language);
		// The first entry, the plain country name, starts out selected.
		mSelectDialog.setSingleChioceMode(languageList, 0, null);
		mSelectDialog.setOnAddedClickListener(new OnClickListener() { // OK버튼
					@Override
					public void onClick(View v) {
						
						mSelectItem = mSelectDialog.getSelectedIndex();
						
						Log.d(TAG, languageList.get(mSelectItem).toString());
						
						// Picking index 1 for Belgium gives ManualURL.BE_FR, whose name "BE_FR"
						// getManualURL matches back to its own URL.
						urlString = ManualURLs.getManualURL(codeList.get(mSelectItem).toString());
						connectWebPage();

						if (mSelectDialog != null) {
							mSelectDialog.dismiss();
							mSelectDialog = null;
							finish();
						}


					}
				});
		mSelectDialog.setOnCancelClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Any close of the popup, including a back press, ends the activity.
		mSelectDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		mSelectDialog.show();
	}

	/**
	 * Manual 지원이 되지않는 나라에 대한 팝업
	 */
	public void showNonSupportAreaDialog() {
		// 디폴트를 영국으로 설정
		urlString = ManualURLs.getManualURL(CountryEnum.UNITED_KINGDOM.getCountryCode());
		// The page opened on OK is already fixed here, before the popup is shown.
		mNonServiceAreaBuilder = new PopupBasicBuilder(mContext);
		mNonServiceAreaBuilder.setTitle(R.string.CONMOB_notification);
		mNonServiceAreaBuilder.setMessage(R.string.CONMOB_cs_no_service_area);
		mNonServiceAreaBuilder.setOnAddedClickListener(new OnClickListener() { // OK버튼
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
		mNonServiceAreaBuilder.setOnCancelClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only dismisses, and the dismiss listener below then finishes the activity
				// without opening a page.
				mNonServiceAreaBuilder.dismiss();
			}
		});
		mNonServiceAreaBuilder.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		mNonServiceAreaBuilder.show();
	}
}
