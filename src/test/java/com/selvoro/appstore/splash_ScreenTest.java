/*
 * Robolectric tests of the splash activity. The first test steps the main looper in 16 ms frames
 * and checks the logo's image matrix. The scale must fit the drawable's height, and the x
 * translation must reach the full overflow and come back to zero. It then checks that a
 * MainActivity is started, the splash is finishing, and the grid shows the twelve expected titles
 * in order. The second test destroys the splash early and checks that nothing was started six
 * seconds later.
 */
package com.selvoro.appstore;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class splash_ScreenTest {

	@Test
	public void splashPansItsLogoThenOpensTheMainScreenFilledFromTheStore() throws Exception {
		// With the choreographer paused, frames run only as the test advances the main looper's
		// clock.
		ShadowChoreographer.setPaused(true);
		splash_Screen splash = Robolectric.buildActivity(splash_Screen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		ImageView logo = splash.findViewById(R.id.imgLogo);
		// Fitting height sets the scale: a drawable 100 px tall in a 300 px view gives 3.
		float scale = (float) logo.getHeight() / logo.getDrawable().getIntrinsicHeight();
		// Example: scale 3 on a drawable 200 px wide in a 400 px view gives 200, so the pan should
		// reach x = -200.
		float overflow = scale * logo.getDrawable().getIntrinsicWidth() - logo.getWidth();
		assertTrue(overflow > 0);
		float[] m = new float[9];
		boolean reachedEnd = false, cameBack = false;
		// 2 * 4000 / 16 + 4 = 504 frames, which covers 8000 ms plus four spare frames.
		for (int i = 0; i < 2 * 4000 / 16 + 4; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			logo.getImageMatrix().getValues(m);
			assertEquals(scale, m[Matrix.MSCALE_X], 1e-4);
			assertEquals(scale, m[Matrix.MSCALE_Y], 1e-4);
			reachedEnd |= Math.abs(m[Matrix.MTRANS_X] + overflow) < 0.01;
			// A return to zero counts only after the end was reached, so the starting position
			// alone can't satisfy it.
			cameBack |= reachedEnd && Math.abs(m[Matrix.MTRANS_X]) < 0.01;
		}
		assertTrue(reachedEnd && cameBack);

		Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		MainActivity main = Host.started(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
		Host.until(() -> Host.titles(main.findViewById(R.id.gridview)).size() > 0);
		assertEquals(asList("Star Sky", "Word Quest", "Pixel Paint", "Fit Track", "Sleep Well", "Math Kids", "Movie Night",
				"Daily Planner", "Flash Light", "Goal Kick", "Space Race", "Room Measure"), Host.titles(main.findViewById(R.id.gridview)));
	}

	@Test
	public void leavingTheSplashBeforeItsTimerOpensNothing() throws Exception {
		ShadowChoreographer.setPaused(true);
		ActivityController<splash_Screen> splash = Robolectric.buildActivity(splash_Screen.class).setup();
		splash.pause().stop().destroy();
		// A real sleep, because the assertion is about nothing being started during that time.
		Thread.sleep(6000);
		assertNull(shadowOf(splash.get()).peekNextStartedActivity());
	}
}
