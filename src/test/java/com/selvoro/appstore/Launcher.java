package com.selvoro.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app in its host, Robolectric, as a device would: it launches the manifest's launcher
 * activity, lets its timer open the next screen, and prints what that screen shows. With the store
 * stand-in running (README): bash stubs/store/run mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		ShadowChoreographer.setPaused(true);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selvoro.appstore");
		Activity splash = launch(launch);
		System.out.println("Started " + splash.getLocalClassName() + ", waiting for its timer");
		Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Activity main = launch(shadowOf(splash).getNextStartedActivity());
		Host.until(() -> Host.titles(main.findViewById(R.id.gridview)).size() > 0);
		List<String> tabs = Host.tabTitles(main);
		System.out.println(main.getLocalClassName() + " tabs: " + String.join(" | ", tabs));
		System.out.println(tabs.get(0) + ": " + String.join(", ", Host.titles(main.findViewById(R.id.gridview))));
	}

	static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
