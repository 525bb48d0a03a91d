/*
 * Starts the app the way the launcher would and checks which theme the resumed activity ends up
 * with. The launch intent comes from the package manager, so the manifest's launcher entry is
 * verified first. setup() then drives the activity through creation to resume before its theme
 * attributes are read.
 */
package com.pelrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherStartsMainActivityUnderAppTheme() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelrovel");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup()) {
			MainActivity activity = controller.get();
			assertTrue(activity.isResumed());
			assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
			TypedArray theme = activity.getTheme().obtainStyledAttributes(
					new int[] {android.R.attr.windowBackground, android.R.attr.editTextStyle});
			// Index 0 is windowBackground, and it no longer being the splash drawable shows
			// setTheme took effect, while index 1, editTextStyle, still resolves to ResetEditText.
			assertNotEquals(R.drawable.splashscreen, theme.getResourceId(0, 0));
			assertEquals(R.style.ResetEditText, theme.getResourceId(1, 0));
			theme.recycle();
		}
	}
}
