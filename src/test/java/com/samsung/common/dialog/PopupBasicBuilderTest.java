/*
 * Shows a PopupBasicBuilder in single-button style inside a Robolectric activity and checks the
 * shown texts, the hidden right button, that a second show does not open a second dialog, and that
 * the left button runs the cancel listener.
 */
package com.samsung.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.samsung.smarthome.ui_chalie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PopupBasicBuilderTest {

	/** A one-button popup shows its texts without the second button; it opens once while up; its button acts. */
	@Test
	public void singleButtonPopup() {
		// setup drives the activity to resumed, so it can host a dialog.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A second button label is passed, but the single style must still hide the right button.
		PopupBasicBuilder popup = new PopupBasicBuilder(activity, PopupBasicBuilder.ePopupButtonStyle.single, "Title",
				"Message", "OK", "Other");
		final boolean[] clicked = new boolean[1];
		// In single style this listener is attached to the left button, which the test clicks. It
		// dismisses the popup itself.
		popup.setOnCancelClickListener(v -> {
			clicked[0] = true;
			popup.dismiss();
		});

		popup.show();
		// Calling show while the dialog is already up must not open another one, so ShadowDialog
		// counts exactly one.
		popup.show();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Message", ((TextView) dialog.findViewById(R.id.common_dialog_message_textview)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.common_dialog_right_button).getVisibility());

		dialog.findViewById(R.id.common_dialog_left_button).performClick();
		assertTrue(clicked[0]);
		// The listener's dismiss closes the dialog.
		assertFalse(dialog.isShowing());
	}
}
