/*
 * Shows a customer-service menu with three options, each opening a web screen (FAQ, manual or help
 * desk). On creation it copies the country code, lock-screen password and lock-screen flag from
 * the launching intent's extras into static fields of Defines, and sets several Defines lifecycle
 * flags to fixed values. Each option later reads those static fields back and forwards them as
 * extras to the screen it opens. When launched with "fromSmartHome" set, both the header back
 * button and the system back key start the lock service before the screen closes.
 */
package com.samsung.smarthome.dvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.appliance.com.devinterface.Defines;
import com.samsung.common.customerservice.FAQMainWeb;
import com.samsung.common.customerservice.HelpDeskMainWeb;
import com.samsung.common.customerservice.ManualMainWeb;
import com.samsung.common.titlebar.device.DeviceActionBarBackIconTitle;

/**
 * CustomerSupportMainActivity is the main activity for customer service menu.
 * CustomerSupportMainActivity is the main activity for FAQ , Helpdesk and Manual
 * website To be shown inside smart home app
 */

public class CustomerSupportMainActivity extends BaseActivity {

	/**
	 * private members
	 */
	private static final String IS_LOCK_SCREEN_MODE_ON = "isLockScreenModeOn";

	/**
	 * Key used both to read the incoming password extra and to pass it on to each child screen.
	 */
	private static final String LOCK_SCREEN = "lockScreenPassword";

	/**
	 * Used only on outgoing intents; the incoming country code is read under "stringCountryCode"
	 * instead.
	 */
	private static final String COUNTRY_CODE = "Country_Code";

	private LinearLayout mHelpDeskOption;

	private LinearLayout mManualOption;

	private LinearLayout mFAQOption;

	/**
	 * Taken from the "fromSmartHome" extra and false when it is absent, so the lock service is
	 * then not started on back navigation.
	 */
	private boolean isDirectlyLaunched;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_customer_support_activity);

		// With no extras, Defines keeps whatever values it already held, and the child screens
		// receive those.
		if (getIntent() != null && getIntent().getExtras() != null) {

			if (this.getIntent() != null) {
				isDirectlyLaunched = this.getIntent().getBooleanExtra(
						"fromSmartHome", false);
			}

			String countryCode = getIntent().getExtras().getString(
					"stringCountryCode");
			String lockScreenPassword = getIntent().getExtras().getString(
					LOCK_SCREEN);
			// getBoolean yields false when the key is missing.
			boolean isLockScreeanModeOn = getIntent().getExtras().getBoolean(
					IS_LOCK_SCREEN_MODE_ON);

			setDefines(countryCode, lockScreenPassword, isLockScreeanModeOn);
		}

		// Order matters: init must find the option views before initListener attaches click
		// handlers, or the setOnClickListener calls fail on null views.
		initHeader();
		init();
		initListener();

	}

	/**
	 * Writes static fields that any code in the process can read; the four lifecycle flags are
	 * forced to the same values on every launch that carries extras.
	 */
	private static void setDefines(String countryCode,
			String lockScreenPassword, boolean isLockScreenModeOn) {
		Defines.COUNTRY_LOCATION = countryCode;
		Defines.lockScreenPassword = lockScreenPassword;
		Defines.isLockScreenOn = isLockScreenModeOn;

		Defines.isHomeActivityShown = false;
		Defines.isAppInBackground = false;
		Defines.onPauseFlag = true;
		Defines.onResumeFlag = false;
	}

	private void init() {
		mFAQOption = (LinearLayout) findViewById(R.id.customer_service_faq);
		mManualOption = (LinearLayout) findViewById(R.id.customer_service_manual);
		mHelpDeskOption = (LinearLayout) findViewById(R.id.customer_service_hepldesk);

	}

	private void initHeader() {
		DeviceActionBarBackIconTitle headerTitle = (DeviceActionBarBackIconTitle) findViewById(R.id.customerservice_header);
		headerTitle.setTitleText(R.string.CONMOB_menu_customer_service);

		headerTitle
				.setLeftButtonClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// setPackage makes the intent explicit to that package, and
						// isWentBackground is always sent as true.
						if (isDirectlyLaunched) {
							Intent i = new Intent(
									"com.samsung.smarthome.Lock");
							i.setPackage("com.samsung.smarthome");
							i.putExtra("isWentBackground", true);
							startService(i);
						}

						onBackPressed();
					}
				});

	}

	private void initListener() {
		mFAQOption.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent faqIntent = new Intent(CustomerSupportMainActivity.this,
						FAQMainWeb.class);
				faqIntent.putExtra(COUNTRY_CODE,
						Defines.COUNTRY_LOCATION);
				faqIntent.putExtra(IS_LOCK_SCREEN_MODE_ON,
						Defines.isLockScreenOn);
				faqIntent.putExtra(LOCK_SCREEN,
						Defines.lockScreenPassword);
				// All three options use request code 0, so a returned result cannot tell which
				// screen produced it.
				startActivityForResult(faqIntent, 0);
			}

		});
		mManualOption.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent manualIntent = new Intent(
						CustomerSupportMainActivity.this, ManualMainWeb.class);
				manualIntent.putExtra(COUNTRY_CODE,
						Defines.COUNTRY_LOCATION);
				manualIntent.putExtra(IS_LOCK_SCREEN_MODE_ON,
						Defines.isLockScreenOn);
				manualIntent.putExtra(LOCK_SCREEN,
						Defines.lockScreenPassword);
				startActivityForResult(manualIntent, 0);
			}
		});
		mHelpDeskOption.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent helpIntent = new Intent(CustomerSupportMainActivity.this,
						HelpDeskMainWeb.class);
				helpIntent.putExtra(COUNTRY_CODE,
						Defines.COUNTRY_LOCATION);
				helpIntent.putExtra(IS_LOCK_SCREEN_MODE_ON,
						Defines.isLockScreenOn);
				helpIntent.putExtra(LOCK_SCREEN,
						Defines.lockScreenPassword);
				startActivityForResult(helpIntent, 0);
			}
		});

	}

	@Override
	public void onBackPressed() {

		// Applies only when the screen was opened with "fromSmartHome" true.
		if (isDirectlyLaunched) {
			Intent i = new Intent("com.samsung.smarthome.Lock");
			i.setPackage("com.samsung.smarthome");
			i.putExtra("isWentBackground", true);
			startService(i);
		}
		super.onBackPressed();
	}
}
