/*
 * Checks the country rules of the support screens by launching FAQMainWeb or ManualMainWeb with a
 * "Country_Code" extra, answering the dialog the screen shows on start, and reading the data URL
 * of the activity it then starts. findList searches the dialog's window for the language list, and
 * text reads a dialog label. The screen is fully set up before any dialog is read, so the dialog
 * it shows on start is the latest one.
 */
package com.samsung.common.customerservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.smarthome.ui_chalie.R;

/** The country rules of the support pages: a language choice for two-language countries, GB where none exists. */
@RunWith(RobolectricTestRunner.class)
public class FAQMainWebTest {

	/**
	 * setup() runs create, start and resume, so a dialog the screen shows on start is already open
	 * when this returns.
	 */
	private static FAQMainWeb open(String country) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FAQMainWeb.class);
		intent.putExtra("Country_Code", country);
		return Robolectric.buildActivity(FAQMainWeb.class, intent).setup().get();
	}

	/**
	 * Depth-first pre-order search that returns the first ListView found, or null. A view that is
	 * not a ViewGroup fails the loop test at once, so leaves end the recursion.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = findList(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Throws if the id is not in the dialog or is not a TextView, so a wrong layout fails the
	 * test.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void belgiumAsksForTheLanguageAndAnUnservedCountryGetsTheGbPage() {
		FAQMainWeb belgium = open("BE");
		Dialog choice = ShadowDialog.getLatestDialog();
		ListView languages = findList(choice.getWindow().getDecorView());
		// Clicks row 1 of the language list, which the assertion below ties to the BE_FR page.
		languages.getAdapter().getView(1, null, languages).performClick();
		// Runs main-looper tasks posted up to 200 ms ahead, so the choice takes effect before the
		// confirm button is pressed.
		shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
		choice.findViewById(R.id.common_dialog_right_button).performClick();
		assertEquals(FAQURLs.FAQURL.BE_FR.getCountryURL(), shadowOf(belgium).getNextStartedActivity().getDataString());

		// JP has no page, so the dialog offers cancel and OK, and OK falls back to the GB page.
		FAQMainWeb unserved = open("JP");
		Dialog notServed = ShadowDialog.getLatestDialog();
		assertEquals(unserved.getString(R.string.CONMOB_cancel), text(notServed, R.id.common_dialog_left_button));
		assertEquals(unserved.getString(R.string.CONMOB_ok), text(notServed, R.id.common_dialog_right_button));
		notServed.findViewById(R.id.common_dialog_right_button).performClick();
		assertEquals(FAQURLs.getFAQURL("GB"), shadowOf(unserved).getNextStartedActivity().getDataString());
	}

	@Test
	public void theCountryCodeUnknownGetsTheGbManualAndNoPageNamedUnknown() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualMainWeb.class);
		intent.putExtra("Country_Code", "unknown");
		ManualMainWeb manual = Robolectric.buildActivity(ManualMainWeb.class, intent).setup().get();
		// The right button accepts the fallback. The assertion checks that "unknown" is not used
		// as a page key and that the GB manual opens instead.
		ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_right_button).performClick();
		assertEquals(ManualURLs.getManualURL("GB"), shadowOf(manual).getNextStartedActivity().getDataString());
	}
}
