/*
 * Checks CopyAssets against Robolectric's app assets over three calls that share one target
 * folder, so the calls must run in this order. The font's bytes, read straight from AssetManager,
 * are the expected content for both the copy and the replaced copy.
 */
package com.sec.smarthome.framework.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CopyAssetsTest {

	/** An asset folder is copied; a copy that differs is replaced; a folder that can't be made fails. */
	@Test
	public void copiesReplacesChangedAndFailsOnBlockedFolder() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		byte[] font;
		// Reading the asset directly gives the reference bytes, so the test does not rely on any
		// stored copy of the font.
		try (InputStream in = context.getAssets().open("fonts/Roboto-Medium.ttf")) {
			font = in.readAllBytes();
		}
		File target = new File(context.getFilesDir(), "copied-fonts");
		File copy = new File(target, "Roboto-Medium.ttf");
		CopyAssets assets = new CopyAssets(context.getAssets());

		assertTrue(assets.copyAsset("fonts", target.getPath()));
		assertArrayEquals(font, Files.readAllBytes(copy.toPath()));

		// Overwriting the copy with three other bytes makes it differ from the asset, so the
		// second call must rewrite the file rather than skip it because it exists.
		Files.write(copy.toPath(), new byte[] { 1, 2, 3 });
		assertTrue(assets.copyAsset("fonts", target.getPath()));
		assertArrayEquals(font, Files.readAllBytes(copy.toPath()));

		// The path runs under the copied font, which is a regular file, so the folder cannot be
		// created and copyAsset must answer false.
		assertFalse(assets.copyAsset("fonts", new File(copy, "sub").getPath()));
	}
}
