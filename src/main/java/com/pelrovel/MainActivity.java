/*
 * Replaces the launch theme as the activity is created; everything else is Activity's default
 * behavior.
 */
package com.pelrovel;

import android.app.Activity;
import android.os.Bundle;

/** The app's start: the launcher opens it under Theme.App.SplashScreen, and AppTheme holds once it is created. */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
	}
}
