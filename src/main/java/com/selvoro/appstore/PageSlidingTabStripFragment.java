/*
 * Shows a four-page ViewPager under a PagerSlidingTabStrip, with the pages nested through the
 * child fragment manager. onCreate loads the tab titles into the static TITLES before
 * onViewCreated builds the pager, so getPageTitle can index them when the strip binds. The
 * position argument stored by newInstance(int) picks the first page shown. The pager and the
 * position are static, so the most recently created view overwrites them for every instance.
 */
package com.selvoro.appstore;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.astuetz.PagerSlidingTabStrip;

import java.util.List;
import java.util.Vector;

public class PageSlidingTabStripFragment extends Fragment {
    public static final String TAG = PageSlidingTabStripFragment.class.getSimpleName();
    /**
     * This array is shared by all instances and read by the adapter; tab_list needs at least four
     * entries, or getPageTitle goes out of range.
     */
    static String[] TITLES;
    MyPagerAdapter adapter;
    String id;
    private static final String ARG_POSITION = "position";
    public static int positions;
    public static ViewPager pager;
    private static int positiontab = 0;
    public List<String> fragments = new Vector<String>();
    private PagerAdapter mPagerAdapter;
    FragmentPagerAdapter adapterViewPager;

    public static PageSlidingTabStripFragment newInstance() {
        return new PageSlidingTabStripFragment();
    }

    /**
     * Puts the page to open first into the arguments bundle, which onViewCreated reads back.
     */
    public static PageSlidingTabStripFragment newInstance(int position) {
        PageSlidingTabStripFragment f = new PageSlidingTabStripFragment();

        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TITLES = getResources().getStringArray(R.array.tab_list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects the bundle from newInstance(int); a value outside 0 to 3 leaves the pager on its
        // first page.
        positions = getArguments().getInt(ARG_POSITION);
        System.out.println("Position in tabview:" + positions);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapter = new MyPagerAdapter(getChildFragmentManager());

        pager.setAdapter(adapter);

        // Bind the tabs to the ViewPager
        // Attach the view pager to the tab strip
        tabs.setViewPager(pager);
        tabs.setTabPaddingLeftRight(15);
        tabs.setUnderlineColor(Color.BLACK);
        tabs.setTextColor(Color.WHITE);
        tabs.setBackgroundColor(Color.RED);
        tabs.setIndicatorColor(Color.BLACK);
        tabs.setDividerColor(Color.RED);

        // For example, position 2 shows page 2, which the adapter fills with frag4.
        if (positions == 0) {
            pager.setCurrentItem(0);
        } else if (positions == 1) {
            pager.setCurrentItem(1);
        } else if (positions == 2) {
            pager.setCurrentItem(2);
        } else if (positions == 3) {
            pager.setCurrentItem(3);
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The page count is fixed, so getItem and getPageTitle are only asked for 0 to 3.
         */
        private static final int NUM_ITEMS = 4;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public SherlockFragment getItem(int position) {
            // Pages 2 and 3 map to frag4 and frag3 in that order, and every page is created with
            // argument 0; the null default is not reached within getCount.
            SherlockFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = frag.newInstance(0);
                    break;

                case 1:
                    fragment = frag2.newInstance(0);
                    break;
                case 2:
                    fragment = frag4.newInstance(0);
                    break;
                case 3:
                    fragment = frag3.newInstance(0);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
