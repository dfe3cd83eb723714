package com.samsung.smarthome.dvm.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.SmartHomeLauncherActivity;

import stubs.gateway.GatewayStandIn;
import stubs.host.HostAppExample;

/** Test helper: the way to a screen from the start (host app launch, indoor list, title-bar menu). */
public class FromIndoorList {

	/** Launches the app as the host app does and opens the indoor list it leads to. */
	public static DVMListActivity open(GatewayStandIn gateway) throws InterruptedException {
		SmartHomeLauncherActivity launcher = HostAppExample.launch(gateway).get();
		// A null result means the start never reached the list; the message shows how far the
		// gateway got.
		Intent list = HostAppExample.follow(launcher, 20000);
		assertNotNull("no indoor list; gateway saw " + gateway.model.requests, list);
		DVMListActivity activity = Robolectric.buildActivity(DVMListActivity.class, list).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Opens the title bar's menu (right button 2), picks the item, and returns the Intent it starts. */
	public static Intent pick(Activity activity, int itemId) {
		activity.findViewById(R.id.right_icon2_wrapper).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
		shadowOf(Looper.getMainLooper()).idle();
		// Null when the picked item starts no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Runs the main looper until the gateway has received a request starting with prefix; returns it. */
	public static String awaitRequest(GatewayStandIn gateway, String prefix) throws InterruptedException {
		// 200 rounds of a 50 ms looper step plus a 50 ms sleep give about 10 s. The first request
		// with the prefix is returned, so an earlier matching request wins over a later one.
		for (int i = 0; i < 200; i++) {
			for (String request : gateway.model.requests) {
				if (request.startsWith(prefix)) {
					return request;
				}
			}
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + prefix + "; gateway saw " + gateway.model.requests);
	}
}
