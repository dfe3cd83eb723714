/*
 * Starts CustomerSupportMainActivity with the host app's extras for GB. For the FAQ, manual and
 * help-desk options it follows each click through two started Intents: the web screen's, then the
 * ACTION_VIEW that screen starts. openedPage returns the data URL of the second, which is compared
 * with the URL the matching URLs class gives for GB.
 */
package com.samsung.smarthome.dvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;

import com.samsung.common.customerservice.FAQMainWeb;
import com.samsung.common.customerservice.FAQURLs;
import com.samsung.common.customerservice.HelpDeskMainWeb;
import com.samsung.common.customerservice.HelpDeskURLs;
import com.samsung.common.customerservice.ManualMainWeb;
import com.samsung.common.customerservice.ManualURLs;

/** Customer support as the host app starts it: FAQ, manual and help-desk pages for its country. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupportMainActivityTest {

	@Test
	public void eachOptionOpensTheCountrysPage() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), CustomerSupportMainActivity.class);
		// Country_Code on each web screen's Intent is expected to carry this GB.
		start.putExtra("fromSmartHome", true);
		start.putExtra("stringCountryCode", "GB");
		CustomerSupportMainActivity support = Robolectric.buildActivity(CustomerSupportMainActivity.class, start).setup().get();

		assertEquals(FAQURLs.getFAQURL("GB"), openedPage(support, R.id.customer_service_faq, FAQMainWeb.class));
		assertEquals(ManualURLs.getManualURL("GB"), openedPage(support, R.id.customer_service_manual, ManualMainWeb.class));
		assertEquals(HelpDeskURLs.getHelpDeskURL("GB"), openedPage(support, R.id.customer_service_hepldesk, HelpDeskMainWeb.class));
	}

	/** Clicks the option, starts the web screen it asks for, and returns the URL that screen hands the browser. */
	private static String openedPage(CustomerSupportMainActivity support, int option, Class<? extends Activity> web) {
		support.findViewById(option).performClick();
		// getNextStartedActivity takes the Intent off Robolectric's queue, so each option reads
		// only the Intent its own click started.
		Intent intent = shadowOf(support).getNextStartedActivity();
		assertEquals(web.getName(), intent.getComponent().getClassName());
		assertEquals("GB", intent.getStringExtra("Country_Code"));
		// The web screen is built from the exact Intent the click produced, so it sees the same
		// extras.
		Activity page = Robolectric.buildActivity(web, intent).setup().get();
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The web screen is expected to finish once it has handed the URL on.
		assertTrue(page.isFinishing());
		return view.getDataString();
	}
}
