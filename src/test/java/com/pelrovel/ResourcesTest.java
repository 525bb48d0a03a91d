/*
 * Checks the app's generated resource table, and one sample of each resource kind, against the
 * packaged resources under Robolectric. One test walks every R inner class by reflection, another
 * loads one resource per kind, and the last applies the splash theme to a fresh Theme to read its
 * attributes.
 */
package com.pelrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void everyIdOfRNamesTheResourceOfItsTypeAndName() throws IllegalAccessException {
		int ids = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				// Style fields use underscores where resource names use dots, so
				// Theme_App_SplashScreen is compared as Theme.App.SplashScreen.
				String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
				// R fields are static, so no instance is passed.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName() + "/" + name,
						resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
				ids++;
			}
		}
		// Total field count across all R classes; adding or removing any resource changes it and
		// fails here.
		assertEquals(758, ids);
	}

	@Test
	public void eachKindOfResourceLoadsAsWhatItIs() throws IOException {
		assertEquals(0xFF023C69, resources.getColor(R.color.colorPrimary, null));
		assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
		assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
		assertTrue(resources.getDrawable(R.drawable.assets_images_questions_ar1q1, null) instanceof BitmapDrawable);
		assertTrue(resources.getDrawable(R.drawable.splashscreen, null) instanceof LayerDrawable);
		try (DataInputStream font = new DataInputStream(resources.openRawResource(
				R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons))) {
			// DataInputStream reads big-endian, which is how TrueType stores these first four
			// bytes.
			assertEquals("TrueType's version 1.0", 0x00010000, font.readInt());
		}
		BitmapFactory.Options star = new BitmapFactory.Options();
		// Only the header is decoded, so outWidth and outHeight are filled without allocating a
		// bitmap.
		star.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, R.drawable.node_modules_reactnativeratings_dist_images_airbnbstar, star);
		assertEquals(50, star.outWidth);
		assertEquals(50, star.outHeight);
	}

	@Test
	public void splashThemeShowsTheSplashscreenAndResetsTextFields() {
		Resources.Theme theme = resources.newTheme();
		theme.applyStyle(R.style.Theme_App_SplashScreen, true);
		TypedArray values = theme.obtainStyledAttributes(
				new int[] {android.R.attr.windowBackground, android.R.attr.editTextStyle});
		// Indices follow the requested array: 0 is windowBackground, 1 is editTextStyle.
		assertEquals(R.drawable.splashscreen, values.getResourceId(0, 0));
		assertEquals(R.style.ResetEditText, values.getResourceId(1, 0));
		values.recycle();
	}
}
