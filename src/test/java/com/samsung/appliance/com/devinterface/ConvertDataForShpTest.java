/*
 * Checks that the country option code decides how a dust level is graded, and that the dust value
 * stored in Defines is clamped.
 */
package com.samsung.appliance.com.devinterface;

import static org.junit.Assert.assertEquals;

import com.samsung.appliance.ap.devinterface.iDevAP.eDevAPIndoorFine;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertDataForShpTest {

	/** Dust level 4 is bad outside Korea; the dust value kept for the screens is held within 9..999. */
	@Test
	public void dustLevelByCountryAndValueLimits() {
		assertEquals("OTR", ConvertDataForShp.getCountryFromCode("OptionCode_3"));
		// The first list value, 1200, is the dust reading and the second, 4, is the level. Outside
		// Korea, level 4 is Bad.
		assertEquals(eDevAPIndoorFine.Bad, ConvertDataForShp.getIndoorFineForShp(Arrays.asList(1200f, 4f), "OTR"));
		// The call writes its clamped reading into the static Defines.apSensorFineDustValue, so
		// this line must come right after it: 1200 is capped at 999.
		assertEquals(999f, Defines.apSensorFineDustValue, 0f);
		ConvertDataForShp.getIndoorFineForShp(Arrays.asList(3f, 1f), "OTR");
		// A reading of 3 is raised to the lower limit of 9.
		assertEquals(9f, Defines.apSensorFineDustValue, 0f);
	}
}
