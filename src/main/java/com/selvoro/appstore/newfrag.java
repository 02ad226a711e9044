/*
 * Shows a grid of hairstyle image thumbnails for one of two tabs, chosen by the position argument,
 * with a banner ad above it. When a tab's thumbnail list is empty, onCreateView builds a set of
 * image-search URLs, and loadimages or loadimages1 sends them all through a static Volley queue.
 * Each response is passed to frag1.values together with static URL lists, and the grid adapter is
 * then reset from arrays copied out of those lists. Because the lists are static, later instances
 * skip the network when the tab's thumbnail list is already filled. Tapping a cell opens
 * ImagePagerActivity with the full-size URL array of the tab the pager is showing.
 */
package com.selvoro.appstore;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

import org.json.JSONObject;

public class newfrag extends SherlockFragment {

	/**
	 * Key under which newInstance stores the tab index; onCreateView reads it back, so the
	 * fragment has to be built through newInstance or getArguments() returns null there.
	 */
	private static final String ARG_POSITION = "position";

	/**
	 * Static, so it holds the tab of whichever instance last created its view, not necessarily
	 * this one's.
	 */
	private static int position;
	GridView gridView;
	AdView adView;
	AdRequest adRequest;
	/**
	 * Shared by all instances and created once; tab-1 requests carry TAG31 and tab-0 requests
	 * carry TAG31p, which lets onDestroyView cancel them by tag.
	 */
	public static RequestQueue queue31;
	public static RequestQueue queue31p;
	int lastweek;
	int length;
	/**
	 * Arrays copied from ar221 (full-size URLs) and artb221 (thumbnails) for tab 1; the n variants
	 * below serve tab 0. Adapters read the thumbnail arrays and the click handler sends the
	 * full-size ones.
	 */
	static String[] sImageUrls221;
	static String[] sImageUrls221n;
	ImageView imgview;

	static String[] simagestb221;
	static String[] simagestb221n;
	private GridView listview;
	int today;
	private ProgressDialog pdia;
	Context mcontext;
	public JsonObjectRequest jsObjRequest31;
	public JsonObjectRequest jsObjRequest31p;
	public static ImageAdapter img21;
	public static ImageAdaptern img11n;
	ArrayList<String> arrl2 = new ArrayList<String>();
	public String[] stringArray21;
	public String[] stringArray21n;
	ArrayList<String> arr21 = new ArrayList<String>();
	static ArrayList<String> ar221n = new ArrayList<String>();
	public static ArrayList<String> artb221n = new ArrayList<String>();
	ArrayList<String> arr21n = new ArrayList<String>();
	public static final String TAG1 = newfrag.class.getSimpleName();
	public static final String TAG31 = "frag221";
	public static final String TAG31p = "frag31p";
	/**
	 * Static, so fetched URLs outlive the fragment; an empty thumbnail list is what makes
	 * onCreateView fetch again.
	 */
	static ArrayList<String> ar221 = new ArrayList<String>();
	public static ArrayList<String> artb221 = new ArrayList<String>();
	static ArrayAdapter<CharSequence> adapter;
	TextView txt;
	MySQLiteHelper db;
	DisplayImageOptions options2;
	public static ImageLoader imageLoader3;
	String meduim="not";

	/**
	 * The tab index travels in the arguments bundle, which the framework restores when it
	 * recreates the fragment.
	 */
	public static newfrag newInstance(int position) {

		newfrag f = new newfrag();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader3 = ImageLoader.getInstance();
		imageLoader3.init(ImageLoaderConfiguration.createDefault(getActivity()));
		// Cells show a gallery icon while loading, a light background for an empty URL and the
		// launcher icon on failure; bitmaps are cached in memory and on disk and decoded as
		// RGB_565, two bytes per pixel.
		options2 = new DisplayImageOptions.Builder()
		.showImageOnLoading(android.R.drawable.ic_menu_gallery)
		.showImageForEmptyUri(
				android.R.drawable.screen_background_light)
				.showImageOnFail(R.drawable.ic_launcher)
				.imageScaleType(ImageScaleType.EXACTLY)
				.considerExifParams(true).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {



		position = getArguments().getInt(ARG_POSITION);
		System.out.println("position in main frag : "+position);

		// Only requests tagged by the other fragments are cancelled here. This fragment's own go
		// in onDestroyView.
		cancelPendingRequests();
		// Created lazily and kept in static fields, so a second instance reuses the same queues.
		if (queue31 == null) {
			queue31 = Volley.newRequestQueue(getActivity());
		}

		if (queue31p == null) {
			queue31p = Volley.newRequestQueue(getActivity());
		}
		View rootView = inflater.inflate(R.layout.main_active, container,
				false);

		// Not cancelable, so it stays up until a response or an error dismisses it.
		pdia = new ProgressDialog(getActivity());
		pdia.setMessage("Loading Images....");
		pdia.setIndeterminate(false);
		pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdia.setCancelable(false);

		adView = (AdView) rootView.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		gridView = (GridView) rootView.findViewById(R.id.gridview);

		// Both adapters are built every time, and constructing either sets mcontext; only the one
		// for this tab gets attached.
		img21 = new ImageAdapter(getActivity());
		img11n = new ImageAdaptern(getActivity());

		// Only tabs 0 and 1 are handled; for any other position no request is made and no adapter
		// is set.
		if (position == 0) {

			// An empty thumbnail list means nothing has been fetched for tab 0 yet.
			if (artb221n.isEmpty()) {

				int cnt = 0;
				int cntr = 0;
				int cnt3 = 0;
				int cnt4 = 0;

				int i = 0;
				arr21n.clear();
				// First query pages 8 results at a time, start 0, 8, ..., 48 (seven pages); the
				// next three step by 4, e.g. start 0, 4, 8, 12 for four pages. That is 7 + 4 + 3 +
				// 4 = 18 URLs.
				while (i < 7) {

					arr21n.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=accessories%20hairstyles&start="
							+ cnt + "&rsz=8&safe=active");
					cnt = cnt + 8;
					i++;
				}

				int j = 0;

				while (j < 4) {

					arr21n.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=accessories%20flowers%20hairstyles%20with%20braids&start="
							+ cntr + "&rsz=4&safe=active");
					cntr = cntr + 4;
					j++;
				}

				int k = 0;

				while (k < 3) {

					arr21n.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=accessories%20hairstyles%20with%20braids&start="
							+ cnt3 + "&rsz=4&safe=active");
					cnt3 = cnt3 + 4;
					k++;
				}

				int y = 0;

				while (y < 4) {

					arr21n.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=accessories%20flowers%20hairstyles%20with%20ponytails&start="
							+ cnt4 + "&rsz=4&safe=active");
					cnt4 = cnt4 + 4;
					y++;
				}

				postscript1();
		}

			else{

				// Arrays are filled before setAdapter because getCount reads simagestb221n.length.
				simagestb221n = artb221n.toArray(new String[artb221n.size()]);
				sImageUrls221n = ar221n.toArray(new String[ar221n.size()]);

				gridView.setAdapter(img11n);
			}
		}
		

		else if (position == 1) {

			if (artb221.isEmpty()) {

				int cnt = 0;
				int cntr = 0;
				int cnt3 = 0;
				int cnt4 = 0;

				int i = 0;
				arr21.clear();
				// 4 + 3 + 5 + 3 = 15 URLs; the first query starts at 0, 8, 16, 24 with 8 per page,
				// the rest step by 4.
				while (i < 4) {

					arr21.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=accessories%20hairstyles&start="
							+ cnt + "&rsz=8&safe=active");
					cnt = cnt + 8;
					i++;
				}

				int j = 0;

				while (j < 3) {

					arr21.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=accessories%20hairstyles%20with%20bun&start="
							+ cntr + "&rsz=4&safe=active");
					cntr = cntr + 4;
					j++;
				}

				int k = 0;

				while (k < 5) {

					arr21.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=hair%20band%20hairstyles&start="
							+ cnt3 + "&rsz=4&safe=active");
					cnt3 = cnt3 + 4;
					k++;
				}

				int y = 0;

				while (y < 3) {

					arr21.add("https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=accessories%20hairstyles%20with%20curls&start="
							+ cnt4 + "&rsz=4&safe=active");
					cnt4 = cnt4 + 4;
					y++;
				}

				postscript();
		}

			else{
				simagestb221 = artb221.toArray(new String[artb221.size()]);
				sImageUrls221 = ar221.toArray(new String[ar221.size()]);
				
				gridView.setAdapter(img21);
			}
		}

		gridView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The array sent follows the pager's current item rather than this fragment's
				// position; any item other than 0 or 1 starts nothing. pos is the tapped cell
				// index, passed as "position" alongside the "fav" string.
				int posi = PageSlidingTabStripFragment.pager.getCurrentItem();
				System.out.println("clicked on frag "+posi);

				Intent i = new Intent(getActivity(), ImagePagerActivity.class);

				Bundle b = new Bundle();


				if(posi==0){
					b.putStringArray("string-array", sImageUrls221n);
					String ss="meduim";
					b.putString("fav",ss);
					b.putInt("position", pos);
					i.putExtras(b);
					startActivity(i);

				}
				else if(posi==1){
					b.putStringArray("string-array", sImageUrls221);
					String ss="meduim";
					b.putString("fav",ss);
					b.putInt("position", pos);
					i.putExtras(b);
					startActivity(i);
				}

			}
		});




		return rootView;
	}



	/**
	 * Copies the tab-1 URL list into an array and hands it to loadimages.
	 */
	public void postscript() {

		stringArray21 = arr21.toArray(new String[arr21.size()]);
		loadimages();

	}

	/**
	 * Configures the shared loader with two below-normal-priority threads, a weak-reference memory
	 * cache keeping one size per image, and hash-code file names for the disc cache.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
		.threadPoolSize(2)
		.threadPriority(Thread.NORM_PRIORITY - 1)
		.memoryCache(new WeakMemoryCache())
		.denyCacheImageMultipleSizesInMemory()
		.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
		.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
		.build();
		ImageLoader.getInstance().init(config);
	}

	public ImageAdapter getAdapter() {

		return img21;

	}



	/**
	 * One request per URL, all sent at once. The dialog closes on the first response or error
	 * while others keep arriving; each response reruns frag1.values on the static lists, rebuilds
	 * both arrays and re-sets the adapter so the grid redraws with everything gathered so far.
	 */
	private void loadimages() {
		pdia.show();
		int size = stringArray21.length;
		for (int i = 0; i < size; i++) {

			jsObjRequest31 = new JsonObjectRequest(Request.Method.GET,
					stringArray21[i], null, new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {


					// the response is scanned as plain text for the "url" and "tbUrl" values
					frag1.values(response.toString(), "url", ar221);
					frag1.values(response.toString(), "tbUrl", artb221);
		
					pdia.dismiss();
					
					simagestb221 = artb221.toArray(new String[artb221.size()]);
					sImageUrls221 = ar221.toArray(new String[ar221.size()]);

					gridView.setAdapter(img21);
						

				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					pdia.dismiss();
				}
			});
			jsObjRequest31.setTag(TAG31);
			// 50000 ms initial timeout with Volley's default retry count and backoff multiplier.
			queue31.add(jsObjRequest31).setRetryPolicy(
					new DefaultRetryPolicy(50000,
							DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		}
	}

	/**
	 * Tab-1 grid adapter; getItem returns the index itself and getItemId is always 0.
	 */
	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {
			mcontext = c;
		}

		public int getCount() {
			// simagestb221 must be assigned before the adapter is attached, which each setAdapter
			// call in this class does first.
			return simagestb221.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View vi = convertView;// grid view item image view
			// A recycled cell is reused as is; only a fresh one inflates item_grid_image.
			if (convertView == null) {
				vi = getLayoutInflater(getArguments()).inflate(
						R.layout.item_grid_image, null);
			}

			ImageView image = (ImageView) vi.findViewById(R.id.ivv);

			ProgressBar pb = (ProgressBar) vi.findViewById(R.id.pb);

			image.setScaleType(ImageView.ScaleType.FIT_XY);


			// Loads the thumbnail URL; the full-size array is used only when a cell is tapped.
			display(image, simagestb221[position], pb);

			return vi;

		}
	}

	

	public ImageAdaptern getAdaptern() {

		return img11n;

	}

	/**
	 * Same as ImageAdapter but reads the tab-0 thumbnail array.
	 */
	public class ImageAdaptern extends BaseAdapter {

		public ImageAdaptern(Context c) {
			mcontext = c;
		}

		public int getCount() {
			return simagestb221n.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View vi = convertView;// grid view item image view
			if (convertView == null) {
				vi = getLayoutInflater(getArguments()).inflate(
						R.layout.item_grid_image, null);
			}

			ImageView image = (ImageView) vi.findViewById(R.id.ivv);

			ProgressBar pb = (ProgressBar) vi.findViewById(R.id.pb);

			image.setScaleType(ImageView.ScaleType.FIT_XY);

			display(image, simagestb221n[position], pb);
	

			return vi;

		}
	}

	/**
	 * Tab-0 counterpart of postscript: copies arr21n and hands it to loadimages1.
	 */
	public void postscript1() {

		stringArray21n = arr21n.toArray(new String[arr21n.size()]);
		loadimages1();
	}


	/**
	 * Answers that come after the view is gone are dropped, and the loading dialog closed; a new
	 * view asks again for a tab that has no thumbnails yet.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both tags are cancelled, so destroying either tab's view also stops loads started by the
		// other tab's instance.
		queue31.cancelAll(TAG31);
		queue31p.cancelAll(TAG31p);
		pdia.dismiss();
	}

	/**
	 * A queue still null is skipped.
	 */
	public void cancelPendingRequests() {

		if (frag.queuep != null) {
			frag.queuep.cancelAll("fragvp");
		}

		if (frag.queue != null) {
			frag.queue.cancelAll("fragv");
		}

		if (frag1.queue1p != null) {
			frag1.queue1p.cancelAll("frag1p");
		}

		if (frag1.queue1 != null) {
			frag1.queue1.cancelAll("frag1");
		}
	}

	/**
	 * Same flow as loadimages, using queue31p, TAG31p and the n lists.
	 */
	private void loadimages1() {
		pdia.show();
		int size = stringArray21n.length;
		for (int i = 0; i < size; i++) {

			jsObjRequest31p = new JsonObjectRequest(Request.Method.GET,
					stringArray21n[i], null, new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {


					// the response is scanned as plain text for the "url" and "tbUrl" values
					frag1.values(response.toString(), "url", ar221n);
					frag1.values(response.toString(), "tbUrl", artb221n);
	
					pdia.dismiss();
					simagestb221n = artb221n.toArray(new String[artb221n.size()]);
					sImageUrls221n = ar221n.toArray(new String[ar221n.size()]);

					gridView.setAdapter(img11n);

				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					pdia.dismiss();
				}
			});
			jsObjRequest31p.setTag(TAG31p);
			queue31p.add(jsObjRequest31p).setRetryPolicy(
					new DefaultRetryPolicy(50000,
							DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		}
	}



	/**
	 * Hands the URL to the shared loader with options2; the spinner shows when loading starts and
	 * hides on success or failure, while a cancelled load leaves it as it was.
	 */
	public void display(ImageView img, String url, final ProgressBar spinner) {
		imageLoader3.displayImage(url, img, options2,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						spinner.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						spinner.setVisibility(View.GONE);

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						spinner.setVisibility(View.GONE);

					}
				});
	}
}
