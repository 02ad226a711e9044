/*
 * Robolectric tests of the category screen, opened by tapping a tile in the main screen's
 * Categories tab. They check the action bar title, the category's apps and banner, and that the
 * back item and the back key both finish the screen and empty appscategory.arrcontent. They also
 * check the banner when its featured request fails or returns nothing. Tests that swap
 * appscategory.queue rely on store() to clear it.
 */
package com.selvoro.appstore;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class appscategoryTest {

	/** Opens a category as the app does: a tap on its tile in the Categories tab. */
	static appscategory open(int tile) throws InterruptedException {
		// open also waits for the banner title, which start does not, so start serves tests whose
		// banner never loads.
		appscategory category = start(tile);
		Host.until(() -> ((TextView) category.findViewById(R.id.textView1)).length() > 0);
		return category;
	}

	/** Opens a category as open does, and gives it once its grid is filled, banner or not. */
	static appscategory start(int tile) throws InterruptedException {
		MainActivity main = Host.mainScreen();
		((GridView) Host.tab(main, 1).findViewById(R.id.gridview)).performItemClick(null, tile, 0);
		appscategory category = Host.started(main, appscategory.class);
		// Waits on the grid alone, which fills even when the featured request fails.
		Host.until(() -> Host.titles(category.findViewById(R.id.gridview)).size() > 0);
		return category;
	}

	@Test
	public void categoryScreenListsItsAppsAndOpensOne() throws Exception {
		// In the Categories grid, tile 3 is Games, tile 6 People & Lifestyle, tile 7 Tool &
		// Utilities and tile 2 Health.
		appscategory games = open(3);
		assertEquals("Games", games.getActionBar().getTitle());
		assertEquals(asList("Word Quest", "Pixel Paint", "Goal Kick", "Space Race"), Host.titles(games.findViewById(R.id.gridview)));
		assertEquals(4, ((ViewPager) games.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals("Star Sky", ((TextView) games.findViewById(R.id.textView1)).getText().toString());
		((GridView) games.findViewById(R.id.gridview)).performItemClick(null, 2, 0);
		MainActivityTest.assertDetails(shadowOf(games).getNextStartedActivity(), "goal-kick", MainActivityTest.PICTURES + "7CB342.png");
		// Closes the screen so its static lists are emptied before the next test.
		games.onBackPressed();
	}

	@Test
	public void backItemAndBackKeyEmptyTheListsAndClose() throws Exception {
		appscategory lifestyle = open(6);
		// The action bar shows the slug the tile passed, not the tile's label.
		assertEquals("People-&-Life-style", lifestyle.getActionBar().getTitle());
		assertEquals(asList("Sleep Well", "Daily Planner"), Host.titles(lifestyle.findViewById(R.id.gridview)));
		// arrcontent is static and holds this category's two apps until the screen closes.
		assertEquals(2, appscategory.arrcontent.size());
		shadowOf(lifestyle).clickMenuItem(R.id.action_back);
		assertTrue(lifestyle.isFinishing());
		assertTrue(appscategory.arrcontent.isEmpty());

		appscategory tools = open(7);
		assertEquals(asList("Daily Planner", "Flash Light", "Room Measure"), Host.titles(tools.findViewById(R.id.gridview)));
		tools.onBackPressed();
		assertTrue(tools.isFinishing());
		assertTrue(appscategory.arrcontent.isEmpty());
	}

	@Test
	public void forwardWaitsForTheFeaturedListAndAnEmptyOneLeavesTheTitleBlank() throws Exception {
		// With simagestbt cleared and the featured request failing, there is no banner: Next stays
		// on page 0 with Back off.
		appscategory.simagestbt = null;
		appscategory.queue = Host.queue(null, "featured", null);
		appscategory failed = start(5);
		View view = failed.getWindow().getDecorView();
		assertEquals("0 (back off)", Host.click(failed, view.findViewById(R.id.imageButton1), view.findViewById(R.id.imageButton2),
				(ViewPager) view.findViewById(R.id.pager), null));
		failed.onBackPressed();

		// A second start, now with an empty result array, gets a pager adapter with no pages and a
		// blank title.
		appscategory.queue = Host.queue(null, "featured", "{\"result\":[]}");
		appscategory empty = start(5);
		ViewPager pager = (ViewPager) empty.findViewById(R.id.pager);
		Host.until(() -> pager.getAdapter() != null);
		assertEquals(0, pager.getAdapter().getCount());
		assertEquals("", ((TextView) empty.findViewById(R.id.textView1)).getText().toString());
		assertEquals("0 (back off)", Host.click(empty, empty.findViewById(R.id.imageButton1), empty.findViewById(R.id.imageButton2), pager, null));
		empty.onBackPressed();
	}

	@After
	public void store() {
		// Clears the swapped queue so the next test's category screen does not inherit it.
		appscategory.queue = null;
	}

	@Test
	public void bannerButtonsStepAndStopAtBothEnds() throws Exception {
		appscategory health = open(2);
		MainActivityTest.assertBannerButtons(health, health.getWindow().getDecorView());
		health.onBackPressed();
	}
}
