package com.samsung.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoScaleTextViewTest {

	/** A one-line title too wide for the view gets a smaller text size until it fits; a short one keeps its size. */
	@Test
	public void oneLineTextShrinksToFitTheWidth() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AutoScaleTextView title = new AutoScaleTextView(activity,
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "1").build());
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
		// Laid out 200 px wide before any text is set, because the fit is measured against this
		// width.
		title.layout(0, 0, 200, 60);

		title.setText("A rather long indoor unit name");
		assertTrue(title.getTextSize() < 40);
		// At the shrunk size the text's measured width fits in 200 px.
		assertTrue(title.getPaint().measureText(title.getText().toString()) <= 200);

		title.setText("Hall");
		// A short text gets back the size set earlier, so shrinking is not kept.
		assertEquals(40f, title.getTextSize(), 0f);
	}
}
