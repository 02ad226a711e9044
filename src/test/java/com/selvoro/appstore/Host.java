package com.selvoro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the device's part for the tests and the launcher: runs the main looper a frame at a time
 * until the store's answers have come (the splash's endless pan needs a paused Choreographer and
 * such waits), draws frames so that pagers scroll, and starts the activity that another one asked
 * for.
 */
class Host {

	static void until(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			if (done.getAsBoolean()) {
				return;
			}
		}
		fail("the store's answer did not come");
	}

	static void frames(Activity activity) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			activity.getWindow().getDecorView().draw(canvas);
		}
	}

	static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		return controller.windowFocusChanged(true).get();
	}

	static MainActivity mainScreen() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
		until(() -> main.findViewById(R.id.gridview) != null);
		return main;
	}

	/** Chooses a tab on the main screen's tab strip and gives its view once its grid is filled. */
	static View tab(MainActivity main, int position) throws InterruptedException {
		View tab = choose(main, position);
		until(() -> titles(tab.findViewById(R.id.gridview)).size() > 0 && ((TextView) tab.findViewById(R.id.textView1)).length() > 0);
		return tab;
	}

	/** Chooses a tab on the main screen's tab strip and gives its view as it is. */
	static View choose(MainActivity main, int position) {
		((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position).performClick();
		frames(main);
		Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(PageSlidingTabStripFragment.TAG);
		return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	/** Requests of the queues made by queue that have not finished yet. */
	static final AtomicInteger pending = new AtomicInteger();

	/**
	 * A request queue for a screen to take in place of its own: it asks the store once the gate (if
	 * any) is open, but answers each URL that contains url with body, or with a failed connection
	 * where body is null.
	 */
	static RequestQueue queue(CountDownLatch gate, String url, String body) {
		Network store = new BasicNetwork(new HurlStack());
		RequestQueue queue = new RequestQueue(new NoCache(), request -> {
			try {
				if (gate != null) {
					gate.await();
				}
			} catch (InterruptedException e) {
				throw new NoConnectionError(e);
			}
			if (url == null || !request.getUrl().contains(url)) {
				return store.performRequest(request);
			} else if (body == null) {
				throw new NoConnectionError();
			}
			return new NetworkResponse(body.getBytes());
		});
		queue.addRequestEventListener((request, event) -> {
			if (event == RequestQueue.RequestEvent.REQUEST_QUEUED || event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
				pending.addAndGet(event == RequestQueue.RequestEvent.REQUEST_QUEUED ? 1 : -1);
			}
		});
		queue.start();
		return queue;
	}

	/**
	 * Clicks a pager's button and lets the pager scroll; tells the page and the title (if any) shown
	 * then, and whether the back button is off.
	 */
	static String click(Activity activity, View button, View back, ViewPager pager, TextView title) {
		button.performClick();
		frames(activity);
		return pager.getCurrentItem() + (title == null ? "" : " " + title.getText()) + (back.isEnabled() ? "" : " (back off)");
	}

	/** The page a pager shows. */
	static View page(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page in view");
	}

	/** The titles of the main screen's tab strip. */
	static List<String> tabTitles(Activity main) {
		ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < strip.getChildCount(); i++) {
			titles.add(((TextView) strip.getChildAt(i)).getText().toString());
		}
		return titles;
	}

	/** The titles a grid shows, one an item. */
	static List<String> titles(View view) {
		List<String> titles = new ArrayList<>();
		Adapter adapter = view == null ? null : ((AdapterView<?>) view).getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			TextView title = (TextView) adapter.getView(i, null, (ViewGroup) view).findViewById(R.id.textView1);
			titles.add(title.getText().toString());
		}
		return titles;
	}
}
