/*
 * Shows a grid of image thumbnails on a pager tab and opens ImagePagerActivity on the full-size
 * image when a cell is tapped. There are two parallel pipelines. postscript turns arr1n into
 * request URLs, and loadimages sends one Volley GET per URL on queue1, collecting each JSON
 * response's "url" and "tbUrl" values into ar1/artb1, publishing them as sImageUrls1/simagestb1
 * and switching the grid to ImageAdapter. postscript1 does the same from arr1 through queue1p into
 * the n-suffixed lists, arrays and ImageAdaptern. The lists, arrays, queues and adapters are
 * static, so every instance shares them. The queues must be assigned elsewhere before either
 * pipeline runs.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class frag1 extends SherlockFragment {

	DisplayImageOptions options1;
	int lastweek;
	public String[] urls;
	public JsonObjectRequest jsObjRequest1;
	public JsonObjectRequest jsObjRequest1p;
	int length;
	public static final String TAG = frag1.class.getSimpleName();
	public String[] stringArray1;
	public String[] stringArray1n;
	private ProgressDialog pdia;
	public static final String TAG1 = "frag1";
	public static final String TAG1p = "frag1p";
	/**
	 * These stay null until the first matching response arrives, and each response replaces them
	 * with a fresh copy of the whole list.
	 */
	static String[] sImageUrls1n;
	static String[] sImageUrls1;
	static String[] simagestb1n;
	static String[] simagestb1;
	/**
	 * Nothing here creates these queues, so adding a request while one is still null throws a
	 * NullPointerException.
	 */
	public static RequestQueue queue1;
	public static RequestQueue queue1p;
	/**
	 * Only values() fills these lists and nothing here clears them, so each response appends after
	 * the values earlier responses added.
	 */
	public static ArrayList<String> ar1n = new ArrayList<String>();
	public static ArrayList<String> ar1 = new ArrayList<String>();
	public static ArrayList<String> artb1 = new ArrayList<String>();
	public static ArrayList<String> artb1n = new ArrayList<String>();
	TextView txt;
	public static ImageLoader imageLoader1;
	int today;
	public String[] arry1;
	MySQLiteHelper db;
	public static ArrayAdapter<CharSequence> adapter;

	public static ImageAdapter img1;
	public static ImageAdaptern img1n;
	GridView gridView;
	ArrayList<String> arrl = new ArrayList<String>();
	String meduim = "not";
	String internet;
	private static final String ARG_POSITION = "position";
	AdRequest adRequest;
	AdView adView;
	ArrayList<String> arr1 = new ArrayList<String>();
	ArrayList<String> arr1n = new ArrayList<String>();
	Context mcontext;

	/**
	 * Static, so it holds the argument of whichever instance created its view last.
	 */
	private static int position;

	public static frag1 newInstance(int position) {
		frag1 f = new frag1();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);

		f.setArguments(b);

		return f;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		position = getArguments().getInt(ARG_POSITION);
		imageLoader1 = ImageLoader.getInstance();

		imageLoader1.init(ImageLoaderConfiguration.createDefault(getActivity()));

		// Shows a gallery icon while loading, a light background for an empty URI and the launcher
		// icon on failure. RGB_565 stores 2 bytes per pixel instead of 4.
		options1 = new DisplayImageOptions.Builder()
				.showImageOnLoading(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(
						android.R.drawable.screen_background_light)
				.showImageOnFail(R.drawable.ic_launcher)
				.imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		View rootView = inflater.inflate(R.layout.mainfrag1, container, false);
		img1 = new ImageAdapter(getActivity());
		img1n = new ImageAdaptern(getActivity());

		adView = (AdView) rootView.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		pdia = new ProgressDialog(getActivity());
		pdia.setMessage("Loading Images....");
		pdia.setIndeterminate(false);
		pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		pdia.setCancelable(false);

		gridView = (GridView) rootView.findViewById(R.id.gridview1);
		// Starts on the placeholder adapter, which shows the ten launcher icons while simagestb1n
		// is null.
		gridView.setAdapter(img1n);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Page 0 sends sImageUrls1n and page 1 sends sImageUrls1, and any other page does
				// nothing. Because pos indexes the full-size array, a cell opens its own image
				// only when each response lists "url" and "tbUrl" values in equal numbers and the
				// same order.
				int posi = PageSlidingTabStripFragment.pager.getCurrentItem();
				Intent i = new Intent(getActivity(), ImagePagerActivity.class);

				Bundle b = new Bundle();
				if (posi == 0) {
					b.putStringArray("string-array", sImageUrls1n);
					b.putString("fav", "meduim");
					b.putInt("position", pos);
					i.putExtras(b);
					startActivity(i);
				} else if(posi==1){

					b.putStringArray("string-array", sImageUrls1);
					b.putString("fav", "meduim");
					b.putInt("position", pos);
					i.putExtras(b);
					startActivity(i);
				}
			}
		});

		return rootView;
	}

	public void postscript() {

		// The page-0 source list feeds loadimages, whose responses fill ar1/artb1 and switch the
		// grid to img1.
		stringArray1n = arr1n.toArray(new String[arr1n.size()]);
		loadimages();

	}

	public void postscript1() {

		// The source list feeds loadimages1, whose responses fill the n-suffixed lists and img1n.
		stringArray1 = arr1.toArray(new String[arr1.size()]);
		loadimages1();

	}

	/**
	 * Uses two loader threads at priority 4 and a weakly referenced memory cache that keeps one
	 * size per image, and names disk-cache files by hash code.
	 */
	public static void initImageLoader(Context context) {
		// Custom configuration instead of ImageLoaderConfiguration.createDefault()
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPoolSize(2).threadPriority(4)
				.memoryCache(new WeakMemoryCache())
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Adds to into each value of key in the JSON text, read as a JSON string up to its closing
	 * quote, so a comma in it or a brace after it neither cuts it nor sticks to it. "\/" becomes
	 * "/".
	 */
	static void values(String json, String key, ArrayList<String> into) {
		Matcher value = Pattern.compile("\"" + key + "\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		while (value.find()) {
			into.add(value.group(1).replace("\\/", "/"));
		}
	}

	private void loadimages1() {
		pdia.show();
		int size = stringArray1.length;
		// Responses are delivered on the main thread in completion order, not in URL order, so the
		// lists grow in the order the replies come back.
		for (int i = 0; i < size; i++) {
			jsObjRequest1p = new JsonObjectRequest(Request.Method.GET,
					stringArray1[i], null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {


							// Matching is case-sensitive and includes the quotes, so a "tbUrl" key
							// never matches "url" here.
							values(response.toString(), "url", ar1n);
							values(response.toString(), "tbUrl", artb1n);
							pdia.dismiss();

							simagestb1n = artb1n.toArray(new String[artb1n
									.size()]);
							// Resetting the adapter below makes the grid ask getCount again, so it
							// picks up the new array length.
							sImageUrls1n = ar1n.toArray(new String[ar1n.size()]);

							gridView.setAdapter(img1n);

						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});
			// Also runs right after each request is queued, so the dialog closes during this loop
			// instead of waiting for a response.
			pdia.dismiss();
			jsObjRequest1p.setTag(TAG1p);
			// The initial timeout is 50,000 ms, with Volley's default retry count and backoff
			// multiplier.
			queue1p.add(jsObjRequest1p).setRetryPolicy(
					new DefaultRetryPolicy(50000,
							DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
							DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		}
	}

	private void loadimages() {
		pdia.show();
		int size = stringArray1n.length;
		// An empty URL array sends nothing and leaves the grid as it is.
		for (int i = 0; i < size; i++) {
			jsObjRequest1 = new JsonObjectRequest(Request.Method.GET,
					stringArray1n[i], null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {


							values(response.toString(), "url", ar1);
							values(response.toString(), "tbUrl", artb1);
							pdia.dismiss();

							simagestb1 = artb1.toArray(new String[artb1.size()]);
							sImageUrls1 = ar1.toArray(new String[ar1.size()]);

							// This switches the grid from the placeholder adapter to one cell per
							// thumbnail in simagestb1.
							gridView.setAdapter(img1);

						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});

			pdia.dismiss();
			jsObjRequest1.setTag(TAG1);
			queue1.add(jsObjRequest1).setRetryPolicy(
					new DefaultRetryPolicy(50000,
							DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
							DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		}

	}

	public void cancelPendingRequests() {
		// These calls cancel requests tagged "fragvp" and "fragv" on frag's queues. They do not
		// touch queue1, queue1p, TAG1 or TAG1p.
		if (frag.queuep != null) {
			frag.queuep.cancelAll("fragvp");
		}
		if (frag.queue != null) {
			frag.queue.cancelAll("fragv");
		}
	}

	// Define Icons
	private Integer[] mThumbIds = { R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher

	};

	/**
	 * One cell per thumbnail of page 1; it is set on the grid once they have come.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			// This assumes simagestb1 is non-null. That holds here because the grid gets this
			// adapter only after a response has assigned the array.
			return simagestb1.length;

		}

		@Override
		public Object getItem(int position) {
			return mThumbIds[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imageView;

			if (convertView == null) { // if it's not recycled, initialize some
										// attributes
				imageView = new ImageView(mContext);
				// The 85×85 size and 8 padding are raw pixels, so the cell's physical size changes
				// with screen density.
				imageView.setLayoutParams(new AbsListView.LayoutParams(85, 85));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(8, 8, 8, 8);
			} else {
				imageView = (ImageView) convertView;
			}

			// The loader reuses the recycled view, so it replaces any image still loading for that
			// view with this URL.
			imageLoader1.displayImage(simagestb1[position], imageView, options1);
			return imageView;

		}
	}

	/**
	 * The constructor writes the outer fragment's mcontext field. Until page 0's thumbnails have
	 * come, it shows the placeholder icons; then one cell per thumbnail.
	 */
	public class ImageAdaptern extends BaseAdapter {

		public ImageAdaptern(Context c) {

			// Writing mcontext gives this adapter no context field of its own.
			mcontext = c;
		}

		@Override
		public int getCount() {
			// For example, before any response it returns 10, and after a response that yielded 7
			// thumbnails it returns 7.
			return simagestb1n == null ? mThumbIds.length : simagestb1n.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			// The layout must contain an ImageView ivv and a ProgressBar pb, because both are
			// looked up on every call.
			if (convertView == null)
				vi = getLayoutInflater(getArguments()).inflate(
						R.layout.item_grid_image, null);

			ImageView image = (ImageView) vi.findViewById(R.id.ivv);
			ProgressBar bar = (ProgressBar) vi.findViewById(R.id.pb);
			image.setScaleType(ImageView.ScaleType.FIT_XY);

			if (simagestb1n == null) {
				// position is below 10 here, because getCount returns mThumbIds.length while the
				// array is null.
				image.setImageResource(mThumbIds[position]);
			} else {
				display(image, simagestb1n[position], bar);
			}
			return vi;
		}

	}
	public ImageAdapter getAdapter() {
		return img1;
	}
	public ImageAdaptern getAdaptern() {
		return img1n;
	}

	/**
	 * Loads url into img with the shared options and ties the spinner's visibility to the load: it
	 * shows when loading starts and hides on success or failure.
	 */
	public void display(ImageView img, String url, final ProgressBar spinner) {

		imageLoader1.displayImage(url, img, options1,
				new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						spinner.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						spinner.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						spinner.setVisibility(View.GONE);
					}

					// A cancelled load, for example when the view is recycled for another URL,
					// leaves the spinner as it was.
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
	}
}
