package com.samsung.smarthome.dvm.energymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.graph.DvmGraphView;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.activity.FromIndoorList;

import stubs.gateway.GatewayStandIn;

/** The energy monitor from the indoor list's menu, drawn from the DB file the gateway serves. */
@RunWith(RobolectricTestRunner.class)
public class UsageMainActivityTest {

	private static final int[] WEEK_VALUES = { com.samsung.smarthome.ui_chalie.R.id.tv_week_wh_axisX0,
			com.samsung.smarthome.ui_chalie.R.id.tv_week_wh_axisX1, com.samsung.smarthome.ui_chalie.R.id.tv_week_wh_axisX2,
			com.samsung.smarthome.ui_chalie.R.id.tv_week_wh_axisX3 };

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	@Test
	public void theWeeksShowTheUsageOfTheGatewaysFile() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		Intent intent = FromIndoorList.pick(FromIndoorList.open(gateway), R.id.currentPower);
		assertEquals(UsageMainActivity.class.getName(), intent.getComponent().getClassName());
		UsageMainActivity usage = Robolectric.buildActivity(UsageMainActivity.class, intent).setup().get();
		FromIndoorList.awaitRequest(gateway, "GET /files/energy.db");
		// the listener closes the popup from the copy thread, just after it clears the flag
		for (int i = 0; i < 400 && (DbDefines.isFirstTimeGet || ShadowDialog.getLatestDialog().isShowing()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertFalse("the loading popup stays", ShadowDialog.getLatestDialog().isShowing());

		DvmGraphView graph = (DvmGraphView) usage.findViewById(R.id.graph);
		Thread.sleep(700); // the screen takes no range change within 600 ms of the last (Now, when the file arrived)
		graph.findViewById(com.samsung.smarthome.ui_chalie.R.id.rb_week).performClick();

		float usageSum = weekSum(graph);
		// seed rows add 1500, 900 and 1200 after the first; a week boundary may fall on one of them
		assertTrue("week bars sum to " + usageSum, usageSum == 3600 || usageSum == 2100 || usageSum == 2700 || usageSum == 2400);
		assertFalse(graph.findViewById(com.samsung.smarthome.ui_chalie.R.id.bt_next).isEnabled());
		// the Y axis reads upwards: its top label is the largest
		ViewGroup axis = (ViewGroup) graph.findViewById(com.samsung.smarthome.ui_chalie.R.id.axisY1).getParent();
		assertEquals("" + graph.getMax(), ((TextView) axis.getChildAt(0)).getText().toString());

		usage.findViewById(R.id.showRuntime).performClick();
		float runTimeSum = weekSum(graph);
		assertTrue("run time bars sum to " + runTimeSum, runTimeSum == 165 || runTimeSum == 105 || runTimeSum == 120);
	}

	@Test
	public void aFailedGetOfTheFileEndsTheWait() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		Intent intent = FromIndoorList.pick(FromIndoorList.open(gateway), R.id.currentPower);
		// the gateway no longer serves the file where it said it would: the GET gets an error answer
		gateway.model.device("9").with("EnergyConsumption").remove("saveLocation");
		Robolectric.buildActivity(UsageMainActivity.class, intent).setup();
		FromIndoorList.awaitRequest(gateway, "GET /files/energy.db");
		for (int i = 0; i < 200 && DbDefines.isFirstTimeGet; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertFalse("the screen still waits for the file", DbDefines.isFirstTimeGet);
	}

	private static float weekSum(DvmGraphView graph) {
		float sum = 0;
		for (int id : WEEK_VALUES) {
			String text = ((TextView) graph.findViewById(id)).getText().toString();
			sum += text.isEmpty() ? 0 : Float.parseFloat(text);
		}
		return sum;
	}
}
