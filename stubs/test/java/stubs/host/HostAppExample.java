/*
 * Stand-in for the host app that starts this app (not rebuilt): it starts the gateway stand-in, builds the launch
 * Intent with the extras the host app sends, starts SmartHomeLauncherActivity under Robolectric, follows it into
 * DVMListActivity, prints the texts on each screen it opens and writes a PNG of it under target/.
 * Run it with the README's start command (mvn ... -Dtest=HostAppExample); tests use launch() and follow().
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.smarthome.dvm.SmartHomeLauncherActivity;
import com.samsung.smarthome.dvm.activity.DVMListActivity;
import com.sec.smarthome.framework.gateway.HomeGatewayService;

import stubs.gateway.GatewayStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostAppExample {

	/** The Intent the host app sends: its account, the gateway's peer and uuid, and its lock settings. */
	public static Intent launchIntent(GatewayStandIn gateway) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartHomeLauncherActivity.class);
		intent.putExtra("token", "host-token");
		intent.putExtra("userId", "user-1");
		intent.putExtra("userEmail_pk", "user@example.com");
		intent.putExtra("remoteDevicePeerId", GatewayStandIn.PEER_ID);
		intent.putExtra("remoteDeviceDuid", gateway.model.kitUuid());
		intent.putExtra("groupId", GatewayStandIn.GROUP_ID);
		intent.putExtra("countryCode", "GB");
		intent.putExtra("mobilePeerId", "MOBILE-PEER-1");
		intent.putExtra("deviceToken", "device-token");
		intent.putExtra("stringCountryCode", "GB");
		intent.putExtra("isLockScreenModeOn", false);
		intent.putExtra("lockScreenPassword", "");
		intent.putExtra("isHomeViewLock", false);
		intent.putExtra("homeViewLockPassword", "");
		return intent;
	}

	/** Starts SmartHomeLauncherActivity as the host app does. */
	public static ActivityController<SmartHomeLauncherActivity> launch(GatewayStandIn gateway) {
		return Robolectric.buildActivity(SmartHomeLauncherActivity.class, launchIntent(gateway)).setup();
	}

	/**
	 * Runs the main looper until the activity starts another one (or timeoutMs passes), and returns that Intent.
	 */
	public static Intent follow(Activity from, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		return null;
	}

	/**
	 * Runs the service the app asked startService for (Robolectric runs no started service by itself): the host
	 * system would run it.
	 */
	public static <T extends Service> void startTheServiceTheAppAskedFor(Class<T> service) {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
				Robolectric.buildService(service, intent).create().startCommand(0, 1);
				return;
			}
		}
		throw new AssertionError("the app started no " + service.getSimpleName());
	}

	/** Prints every text on the screen and writes a PNG of it to target/NAME.png. */
	public static void show(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + name + " ==");
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(picture: " + png.getAbsolutePath() + ")");
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	@Test
	public void start() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		ActivityController<SmartHomeLauncherActivity> launcher = launch(gateway);
		startTheServiceTheAppAskedFor(HomeGatewayService.class);
		show(launcher.get(), "launcher");
		Intent list = follow(launcher.get(), 20000);
		if (list == null) {
			System.out.println("The launcher opened no screen. Requests the gateway received: " + gateway.model.requests);
			return;
		}
		DVMListActivity listActivity = Robolectric.buildActivity(DVMListActivity.class, list).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		show(listActivity, "indoor-list");
		System.out.println("Requests the gateway received: " + gateway.model.requests);
	}
}
