/*
 * Robolectric tests of the app-details screen, reached either by a tap in the Apps tab or by
 * building it straight from an intent with a chosen app id. They check the text, fonts and images
 * shown, the share, download and back menu items, and the screenshot pager's buttons at both ends.
 * They also check what happens when the store fails or does not know the app. Tests that swap the
 * static ImagePagerActivity.queuep for a Host queue rely on store() to clear it afterwards.
 */
package com.selvoro.appstore;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

	/** Opens Pixel Paint's details as the app does: a tap on it in the Apps tab. */
	static ImagePagerActivity open() throws InterruptedException {
		// Position 2 in the All Apps grid is Pixel Paint, the app the checks below expect.
		MainActivity main = Host.mainScreen();
		((GridView) Host.tab(main, 0).findViewById(R.id.gridview)).performItemClick(null, 2, 0);
		ImagePagerActivity details = Host.started(main, ImagePagerActivity.class);
		// The title is filled in only after setup returns, so the screen is handed back once it
		// holds text.
		Host.until(() -> ((TextView) details.findViewById(R.id.textView1)).getText().toString().trim().length() > 0);
		return details;
	}

	@Test
	public void detailsScreenShowsTheApp() throws Exception {
		ImagePagerActivity details = open();
		TextView title = (TextView) details.findViewById(R.id.textView1);
		TextView category = (TextView) details.findViewById(R.id.textView2);
		assertEquals("Pixel Paint", title.getText().toString());
		assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
		assertEquals("Games,Art  Design", category.getText().toString());
		assertEquals(Typeface.ITALIC, category.getTypeface().getStyle());
		assertEquals("Colour pixel art and share it. Free Offline", ((TextView) details.findViewById(R.id.textView3)).getText().toString());
		assertEquals(3, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());
		ImageView icon = (ImageView) details.findViewById(R.id.imageView2);
		ImageView thumbnail = (ImageView) details.findViewById(R.id.imageView1);
		// Both images load asynchronously, so their drawables are awaited before single pixels are
		// compared with expected ARGB values.
		Host.until(() -> icon.getDrawable() != null && thumbnail.getDrawable() != null);
		assertEquals(0xFF8E24AA, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(1, 1));
		assertEquals(0xFF4A148C, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(1, 1));
	}

	@Test
	public void menuSharesDownloadsAndGoesBack() throws Exception {
		ImagePagerActivity details = open();
		shadowOf(details).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://apps.example/app/pixel-paint", share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(details).clickMenuItem(R.id.action_download);
		Intent download = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://apps.example/app/pixel-paint", download.getDataString());

		shadowOf(details).clickMenuItem(R.id.action_back);
		assertTrue(details.isFinishing());
	}

	/** Opens the details of appid as a tap on it would. */
	static ImagePagerActivity open(String appid) {
		// Sets the same extras a tap would, but lets the caller pick the app id, so an id the
		// store does not know can be tried.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class).putExtra("string-appid", appid)
				.putExtra("string-applink", MainActivityTest.PICTURES + "8E24AA.png").putExtra("fav", "meduim");
		return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
	}

	@Test
	public void anAppTheStoreNoLongerHasShowsNoScreenshots() throws Exception {
		ViewPager pager = (ViewPager) open("no-such-app").findViewById(R.id.pager);
		Host.until(() -> pager.getAdapter() != null);
		// An unknown id still gets a pager adapter, just one with no pages.
		assertEquals(0, pager.getAdapter().getCount());
	}

	@Test
	public void nextAndDownloadWaitForTheApp() throws Exception {
		// With sImageUrlsn cleared and every http request failing, the app never arrives: Next
		// stays on page 0 with Back off, and download starts nothing.
		ImagePagerActivity.sImageUrlsn = null;
		ImagePagerActivity.queuep = Host.queue(null, "http", null);
		ImagePagerActivity details = open("pixel-paint");
		assertEquals("0 (back off)", Host.click(details, details.findViewById(R.id.button2), details.findViewById(R.id.button1),
				(ViewPager) details.findViewById(R.id.pager), null));
		shadowOf(details).clickMenuItem(R.id.action_download);
		assertNull(shadowOf(details).getNextStartedActivity());
	}

	@After
	public void store() {
		// Runs after each test, so a failing queue left in the static field does not reach the
		// next test.
		ImagePagerActivity.queuep = null;
	}

	@Test
	public void screenshotButtonsStepAndStopAtBothEnds() throws Exception {
		ImagePagerActivity details = open();
		ViewPager pager = (ViewPager) details.findViewById(R.id.pager);
		List<String> shown = new ArrayList<>();
		// Back, then Next three times, then Back three times: with three pages the third Next and
		// the third Back change nothing, giving 0, 1, 2, 2, 1, 0, 0.
		for (int id : new int[] {R.id.button1, R.id.button2, R.id.button2, R.id.button2, R.id.button1, R.id.button1, R.id.button1}) {
			shown.add(Host.click(details, details.findViewById(id), details.findViewById(R.id.button1), pager, null));
		}
		assertEquals(asList("0", "1", "2", "2", "1", "0", "0"), shown);
	}
}
