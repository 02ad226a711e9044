package com.selvoro.appstore;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class splash_ScreenTest {

	@Test
	public void splashOpensTheMainScreenFilledFromTheStore() throws Exception {
		splash_Screen splash = Robolectric.buildActivity(splash_Screen.class).setup().get();
		Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		MainActivity main = Host.started(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
		Host.until(() -> Host.titles(main.findViewById(R.id.gridview)).size() > 0);
		assertEquals(asList("Star Sky", "Word Quest", "Pixel Paint", "Fit Track", "Sleep Well", "Math Kids", "Movie Night",
				"Daily Planner", "Flash Light", "Goal Kick", "Space Race", "Room Measure"), Host.titles(main.findViewById(R.id.gridview)));
	}
}
