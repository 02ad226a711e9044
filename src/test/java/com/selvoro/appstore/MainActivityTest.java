/*
 * Robolectric tests of the main screen's four tabs, driven through Host as a user would: choosing
 * tabs, tapping grid items, category tiles and banners, typing into search and stepping the banner
 * pager. Several tests first replace the static queue of frag, frag2, frag3 or frag4 with a Host
 * queue. That queue fails, returns an empty featured list, or holds answers behind a latch, and
 * store() clears the swaps after each test. The static helpers at the end are shared with the
 * other screen tests.
 */
package com.selvoro.appstore;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Base of the picture URLs; tests append a file name to build the string-applink extras they
	 * expect.
	 */
	static final String PICTURES = "http://appstore.example/img/";

	@Test
	public void tabStripShowsTheFourTitlesAndChoosesATab() throws Exception {
		MainActivity main = Host.mainScreen();
		assertEquals(asList("All Apps", "Categories", "Top Apps", "Games"), Host.tabTitles(main));

		// Host.page finds the child whose left edge equals the pager's scroll, so this checks the
		// page actually in view, not just the index.
		View games = Host.tab(main, 3);
		assertEquals(3, PageSlidingTabStripFragment.pager.getCurrentItem());
		assertEquals(games, Host.page(PageSlidingTabStripFragment.pager));
	}

	@Test
	public void appsTabListsEveryAppAndOpensItsDetails() throws Exception {
		assertAppsTab(0, asList("Star Sky", "Word Quest", "Pixel Paint", "Fit Track", "Sleep Well", "Math Kids", "Movie Night",
				"Daily Planner", "Flash Light", "Goal Kick", "Space Race", "Room Measure"), 2, "pixel-paint", "8E24AA", "1E88E5");
	}

	@Test
	public void categoriesTabShowsNineTilesWithTheirArt() throws Exception {
		MainActivity main = Host.mainScreen();
		View categories = Host.tab(main, 1);
		GridView grid = (GridView) categories.findViewById(R.id.gridview);
		assertEquals(asList("Augmented Reality", "Education", "Health", "Games", "Entertainment", "Kids", "People & Lifestyle",
				"Tool & Utilities", "Sports"), Host.titles(grid));
		List<Integer> art = new ArrayList<>();
		// Each tile's drawable is traced back to the resource it was built from, so no pixels need
		// comparing.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			ImageView tile = (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.imageView1);
			art.add(shadowOf(tile.getDrawable()).getCreatedFromResId());
		}
		assertEquals(asList(R.drawable.ar, R.drawable.education, R.drawable.health, R.drawable.game, R.drawable.entertainment,
				R.drawable.kids, R.drawable.peoplelifestyle, R.drawable.tools, R.drawable.sports), art);
		assertEquals(4, ((ViewPager) categories.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals("Star Sky", ((TextView) categories.findViewById(R.id.textView1)).getText().toString());
		assertBannerOpens(main, categories, PICTURES + "1E88E5.png");
	}

	@Test
	public void categoryTilesOpenTheirCategoryBySlug() throws Exception {
		MainActivity main = Host.mainScreen();
		GridView grid = (GridView) Host.tab(main, 1).findViewById(R.id.gridview);
		List<String> slugs = new ArrayList<>();
		// Each click's intent is taken at once, so the nine slugs are read in tile order; they do
		// not follow the labels exactly, as People & Lifestyle opens as People-&-Life-style.
		for (int i = 0; i < 9; i++) {
			grid.performItemClick(null, i, 0);
			Intent category = shadowOf(main).getNextStartedActivity();
			assertEquals(appscategory.class.getName(), category.getComponent().getClassName());
			slugs.add(category.getStringExtra("string-appid"));
		}
		assertEquals(asList("Augmented-Reality", "Education", "Health", "Games", "Entertainment", "Kids", "People-&-Life-style",
				"Tool-&-Utilities", "Sports"), slugs);
	}

	@Test
	public void topAppsTabListsTheAppsByRank() throws Exception {
		assertAppsTab(2, asList("Fit Track", "Word Quest", "Movie Night", "Star Sky", "Daily Planner", "Pixel Paint", "Math Kids",
				"Flash Light", "Sleep Well", "Goal Kick", "Space Race", "Room Measure"), 0, "fit-track", "E53935", "0D47A1");
	}

	@Test
	public void gamesTabListsTheGames() throws Exception {
		assertAppsTab(3, asList("Word Quest", "Pixel Paint", "Goal Kick", "Space Race"), 3, "space-race", "5E35B1", "1E88E5");
	}

	@Test
	public void searchOffersMatchingTitlesAndOpensTheChosenApp() throws Exception {
		MainActivity main = Host.mainScreen();
		// Only tabs 0, 2 and 3 are searched.
		for (int tab : new int[] {0, 2, 3}) {
			AutoCompleteTextView search = (AutoCompleteTextView) Host.tab(main, tab).findViewById(R.id.autotv);
			search.requestFocus();
			search.setText("W");
			// One letter is below the field's threshold and two are enough; wo matches only Word
			// Quest, so the match ignores case.
			assertFalse(search.enoughToFilter());
			search.setText("wo");
			Host.until(() -> search.getAdapter().getCount() == 1);
			assertEquals("Word Quest", search.getAdapter().getItem(0));
			// Robolectric keeps the window's visibility at GONE, so it never pops the list up itself.
			search.showDropDown();
			// Runs one looper frame so the shown dropdown is laid out before the keys reach it.
			Host.until(() -> true);
			// Down selects the only suggestion and Enter picks it, which opens that app's details.
			for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
				search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
				search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
			}
			assertDetails(shadowOf(main).getNextStartedActivity(), "word-quest", PICTURES + "43A047.png");
		}
	}

	@Test
	public void bannerButtonsStepAndStopAtBothEnds() throws Exception {
		MainActivity main = Host.mainScreen();
		for (int tab = 0; tab < 4; tab++) {
			assertBannerButtons(main, Host.tab(main, tab));
		}
	}

	@Test
	public void aFailedLoadClosesItsLoadingDialogAndLeavesNextStill() throws Exception {
		// With no banner pictures ready, every http request of frag failing and frag4's featured
		// request failing, loading must still close each dialog.
		frag.simagestbt = null;
		frag.queue = Host.queue(null, "http", null);
		frag4.queue = Host.queue(null, "featured", null);
		MainActivity main = Host.mainScreen();
		Host.until(MainActivityTest::loaded);
		View apps = Host.choose(main, 0);
		// Next on a failed banner stays on page 0 with Back off, and the apps grid stays empty.
		assertEquals("0 (back off)", Host.click(main, apps.findViewById(R.id.imageButton1), apps.findViewById(R.id.imageButton2),
				(ViewPager) apps.findViewById(R.id.pager), null));
		assertEquals(0, Host.titles(apps.findViewById(R.id.gridview)).size());

		// Tab 2 must still fill all twelve apps and every dialog must close, so the failures do
		// not block another tab's load.
		View top = Host.choose(main, 2);
		Host.until(() -> Host.titles(top.findViewById(R.id.gridview)).size() == 12 && loaded());
	}

	@Test
	public void anEmptyFeaturedListLeavesEachBannerTitleBlankAndNextStill() throws Exception {
		// An answer with an empty result array for every featured URL, given to all four tabs.
		String none = "{\"result\":[]}";
		frag.queue = Host.queue(null, "featured", none);
		frag2.queue = Host.queue(null, "featured", none);
		frag3.queue = Host.queue(null, "featured", none);
		frag4.queue = Host.queue(null, "featured", none);
		MainActivity main = Host.mainScreen();
		for (int tab = 0; tab < 4; tab++) {
			View view = Host.choose(main, tab);
			ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
			Host.until(() -> pager.getAdapter() != null);
			// Each tab gets a pager adapter with no pages, a blank banner title, and a Next that
			// stays at 0 with Back off.
			assertEquals(0, pager.getAdapter().getCount());
			assertEquals("", ((TextView) view.findViewById(R.id.textView1)).getText().toString());
			assertEquals("0 (back off)", Host.click(main, view.findViewById(R.id.imageButton1), view.findViewById(R.id.imageButton2), pager, null));
		}
	}

	@Test
	public void aRebuiltTabTitlesTheBannerItShowsAndKeepsOneIdAnApp() throws Exception {
		MainActivity main = Host.mainScreen();
		for (int tab = 0; tab < 4; tab++) {
			View view = Host.tab(main, tab);
			((ViewPager) view.findViewById(R.id.pager)).setCurrentItem(3, false);
			// Page 3 of each tab's banner is Movie Night.
			assertEquals("Movie Night", ((TextView) view.findViewById(R.id.textView1)).getText().toString());
		}
		// Tabs 0 and 1 lost their views on the way to tab 3, tabs 2 and 3 on the way back; each new
		// view takes back the banner it showed.
		for (int tab = 0; tab < 4; tab++) {
			View view = Host.tab(main, tab);
			assertEquals("3 Movie Night", ((ViewPager) view.findViewById(R.id.pager)).getCurrentItem() + " "
					+ ((TextView) view.findViewById(R.id.textView1)).getText());
		}
		// After both rebuilds each list still holds one entry per app or banner item (12 or 4), so
		// a rebuilt view does not append its lists a second time.
		assertEquals(asList(12, 4, 4, 4, 4, 12, 4), asList(frag.arr.size(), frag.appidf.size(), frag2.appidf.size(), frag3.arr.size(),
				frag3.appidf.size(), frag4.arr.size(), frag4.appidf.size()));
	}

	@Test
	public void leavingBeforeTheStoreAnswersDropsItsAnswers() throws Exception {
		CountDownLatch gate = new CountDownLatch(1);
		// All four queues hold every request behind the same latch, so no answer can arrive before
		// the activity is destroyed.
		frag.queue = Host.queue(gate, null, null);
		frag2.queue = Host.queue(gate, null, null);
		frag3.queue = Host.queue(gate, null, null);
		frag4.queue = Host.queue(gate, null, null);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Host.until(() -> controller.get().findViewById(R.id.gridview) != null);
		Host.choose(controller.get(), 3);
		// Checked before teardown, while every answer is still held back by the latch.
		assertTrue(loaded());
		controller.pause().stop().destroy();
		// Opening the latch after destroy lets the held requests finish against a gone screen; the
		// test then waits until Host counts each of them finished.
		gate.countDown();
		Host.until(() -> Host.pending.get() == 0);
	}

	@After
	public void store() {
		// Resets every swapped queue so later tests do not inherit one.
		frag.queue = frag2.queue = frag3.queue = frag4.queue = null;
	}

	/** Back at the start, Next to the end and past it, Back to the start and past it. */
	static void assertBannerButtons(Activity activity, View view) {
		// Nine clicks on a four-page banner: Back at 0, three Next to 3, a fourth Next that stays,
		// three Back to 0 and a fourth Back that stays. No result carries (back off), so once the
		// banner has loaded Back stays enabled even on page 0.
		List<String> shown = new ArrayList<>();
		for (int id : new int[] {R.id.imageButton2, R.id.imageButton1, R.id.imageButton1, R.id.imageButton1, R.id.imageButton1,
				R.id.imageButton2, R.id.imageButton2, R.id.imageButton2, R.id.imageButton2}) {
			shown.add(Host.click(activity, view.findViewById(id), view.findViewById(R.id.imageButton2), (ViewPager) view.findViewById(R.id.pager),
					(TextView) view.findViewById(R.id.textView1)));
		}
		assertEquals(asList("0 Star Sky", "1 Word Quest", "2 Fit Track", "3 Movie Night", "3 Movie Night", "2 Fit Track",
				"1 Word Quest", "0 Star Sky", "0 Star Sky"), shown);
	}

	/**
	 * Checks a tab of apps: its grid, its featured banner, its loading dialog gone, and where a tap
	 * on an app and one on the banner lead (with the icon or banner colour that goes along).
	 */
	static void assertAppsTab(int position, List<String> apps, int tapped, String appid, String icon, String bannerLink)
			throws InterruptedException {
		MainActivity main = Host.mainScreen();
		View tab = Host.tab(main, position);
		assertEquals(apps, Host.titles(tab.findViewById(R.id.gridview)));
		assertEquals(4, ((ViewPager) tab.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals("Star Sky", ((TextView) tab.findViewById(R.id.textView1)).getText().toString());
		// A loading dialog must have been shown while the tab filled.
		assertFalse(ShadowDialog.getShownDialogs().isEmpty());
		// A neighbouring tab may still be loading its own banner.
		Host.until(MainActivityTest::loaded);
		((GridView) tab.findViewById(R.id.gridview)).performItemClick(null, tapped, 0);
		assertDetails(shadowOf(main).getNextStartedActivity(), appid, PICTURES + icon + ".png");
		assertBannerOpens(main, tab, PICTURES + bannerLink + ".png");
	}

	/** Whether each loading dialog shown is closed again. */
	static boolean loaded() {
		// Also true when no dialog was shown at all.
		return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
	}

	static void assertBannerOpens(Activity main, View tab, String link) {
		// Clicks the image on whichever banner page is in view; every caller expects it to open
		// Star Sky.
		Host.page((ViewPager) tab.findViewById(R.id.pager)).findViewById(R.id.image).performClick();
		assertDetails(shadowOf(main).getNextStartedActivity(), "star-sky", link);
	}

	/**
	 * Compares the started intent's target class and its string-appid and string-applink extras.
	 */
	static void assertDetails(Intent details, String appid, String icon) {
		assertEquals(ImagePagerActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(appid, details.getStringExtra("string-appid"));
		assertEquals(icon, details.getStringExtra("string-applink"));
	}
}
