package com.selvoro.appstore;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * The main screen: the tab strip over the four store tabs, opening on the first.
 */
public class MainActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, PageSlidingTabStripFragment.newInstance(0), PageSlidingTabStripFragment.TAG)
					.commit();
		}
	}
}
