/*
 * Shows one app category as a grid of icons and titles, with a pager of featured apps above it.
 * onCreate reads the "string-appid" extra, sets up the Volley queues, the buttons and the
 * listeners, then calls loadimages1. Its response fills the static lists, turns them into arrays,
 * binds the grid and only then calls loadimagesfeature, which fills the pager and its title label.
 * The static lists and arrays outlive the activity; the back paths empty the category lists so the
 * next opening starts fresh.
 */
package com.selvoro.appstore;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class appscategory extends BaseActivity {

	/**
	 * Static queues, so each is created once per process and reused by later instances: queue
	 * carries the featured request and queuep the category request.
	 */
	public static RequestQueue queue;
	public static RequestQueue queuep;
	DisplayMetrics metrics;
	GridView gridView;
	TextView txt;
	TextView txt1;
	TextView txt2;
	TextView text;
	Button btn;
	public static ImageAdapter1 imgn;
	/**
	 * Featured results: appidf gets ids, appidft titles, appflink thumbnail links, one entry per
	 * item that has the field.
	 */
	public static ArrayList<String> appidf = new ArrayList<String>();
	public static ArrayList<String> appidft = new ArrayList<String>();

	public static ArrayList<String> appflink = new ArrayList<String>();
	public JsonObjectRequest jsObjRequest;
	public JsonObjectRequest jsObjRequestp;
	String url_vaule;
	ArrayList<String> ar = new ArrayList<String>();
	ArrayList<String> ar_fav = new ArrayList<String>();
	ArrayList<String> arrl = new ArrayList<String>();
	ArrayList<String> favs;

	public static final String TAGf = "fragv";
	public static final String TAGfp = "fragvp";
	public static final String TAG = appscategory.class.getSimpleName();

	private static final String STATE_POSITION = "STATE_POSITION";

	ViewPager pager;
	String tag;
	String tagp;
	Context mcontext;
	/**
	 * Category results in response order: arrcontent gets ids, arrtitle titles, arthumbnail icon
	 * links.
	 */
	public static ArrayList<String> arrcontent = new ArrayList<String>();
	public static ArrayList<String> arrtitle = new ArrayList<String>();
	public static ArrayList<String> arthumbnail = new ArrayList<String>();
	/**
	 * Array snapshots taken from the lists: simagestbn holds the grid icons and count, title the
	 * grid labels, description the ids, simagestbt the pager titles, simagesfeature the pager
	 * images.
	 */
	static String[] sImageUrlsn;
	static String[] description;
	static String[] title;
	static String[] simagestbn;
	static String[] simagestbt;
	String[] simagestb;
	String appid;
	ImageView ivdisplayphoto;
	DisplayImageOptions options;
	Button img1;
	Button img2;
	TextView txtv;
	String path = "txt";
	/**
	 * Page index last reported by onPageScrolled; both arrow buttons step from it.
	 */
	int pos;
	String playlink;
	int width;
	int height;
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	Bundle bundle;
	String favroite;
	String[] favarr;
	Uri mImageUri;
	int fullWidth, fullHeight;
	private ProgressDialog pdia;
	static String[] simagesfeature;
	String[] fav;
	int post;
	int position_frst;
	WallpaperManager wallpaperManager;
	String curr;
	private String mImagePath;
	private String selectedImagePath = " ";
	String picName = "nailart";
	String pathofBmp;
	Uri mFinalImageUri;
	File file;
	int aspectX, aspectY, outputX, outputY, Wwidth, Hheight;
	String content;
	MySQLiteHelper db;
	int screenWidth;
	int screenHeight;
	String link;
	String returnfav;
	String favimg = " ";
	String[] arry;
	Uri mImageCaptureUri;
	Drawable d;
	private ContentResolver mContentResolver;
	 boolean standard;

	 boolean entire;
	 
	 boolean fixed=false;
	 final int count = 1;
	 String[] sImageUrls;
	 int sraspectX;
	 int sraspectY;
	
	public static appscategory newInstance() {
		return new appscategory();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_category);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

		bundle = getIntent().getExtras();
		mContentResolver = getContentResolver();

		// The null checks keep one queue of each kind across recreations of the activity.
		if (queue == null) {
			queue = Volley.newRequestQueue(getApplicationContext());
		}
		if (queuep == null) {
			queuep = Volley.newRequestQueue(getApplicationContext());
		}
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		gridView = (GridView) findViewById(R.id.gridview);
		// The grid adapter is built now but attached only in the category response, because
		// getCount reads simagestbn, which is null until then.
		imgn = new ImageAdapter1(getApplicationContext());
		img1 = (Button) findViewById(R.id.imageButton1);
		img2 = (Button) findViewById(R.id.imageButton2);
		txtv = (TextView) findViewById(R.id.textView1);

		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#D32F2F")));

		
		img1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int sz = simagestbt == null ? 0 : simagestbt.length;

				// Stops on the last page: with 5 titles, pos 4 gives pos + 1 == sz and nothing
				// moves; with no titles yet nothing moves either.
				if (pos + 1 < sz) {

					pager.setCurrentItem(pos + 1);
					txtv.setText(simagestbt[pos + 1]);
				}
				// Read after the move, so the previous-page button stays disabled only while the
				// pager is on its first page.
				if (pager.getCurrentItem() == 0) {
					img2.setEnabled(false);
				} else{
					img2.setEnabled(true);
				}
			}
		});
		img2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// On the first page this does nothing; otherwise it moves back one page and shows
				// that page's title.
				if (pos != 0) {
					pager.setCurrentItem(pos - 1);
					txtv.setText(simagestbt[pos - 1]);

				}
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

				PageSlidingTabStripFragment.pager.getCurrentItem();

				Intent i = new Intent(getApplicationContext(), ImagePagerActivity.class);
				Bundle b = new Bundle();
				// The grid position indexes arrcontent for the app id and simagestbn for the icon
				// link, and both go to ImagePagerActivity.
				b.putString("string-appid", arrcontent.get(pos));
				b.putString("string-applink", simagestbn[pos]);
				b.putString("fav", "meduim");
				i.putExtras(b);
				startActivity(i);
			}
		});
		if (queuep == null) {
			queuep = Volley.newRequestQueue(getApplicationContext());
		}
		wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
		// Reads the wallpaper's desired minimum size into fullWidth and fullHeight.
		fullWidth = wallpaperManager.getDesiredMinimumWidth();
		fullHeight = wallpaperManager.getDesiredMinimumHeight();
		// A spinner that cannot be cancelled; the category response dismisses it.
		pdia = new ProgressDialog(this);

		pdia.setMessage("Loading Full Image....");
		pdia.setIndeterminate(false);
		pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdia.setCancelable(false);

		bundle = getIntent().getExtras();
		// The category id is logged, used as the action bar title and put into the category
		// request path.
		appid = bundle.getString("string-appid");
		Log.e("appidimagepager", appid);
		bar.setTitle(appid);

		favroite = bundle.getString("fav");

		// The request is queued before pager is looked up; Volley delivers responses on the main
		// thread after onCreate returns, so pager is set when the response chain reaches it.
		loadimages1();
		pager = (ViewPager) findViewById(R.id.pager);

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int poss) {

				// The bound check covers titles that have not loaded yet or are fewer than the
				// pages.
				if (poss < simagestbt.length) {
					txtv.setText(simagestbt[poss]);
				}
			}

			@Override
			public void onPageScrolled(int poss, float posOffset, int posOffsetPixels) {

				// While dragging, this is the page at the left edge; once the scroll settles it
				// equals the current page, so the buttons step from there.
				pos = poss;
			}

			@Override
			public void onPageScrollStateChanged(int pos) {
			}
		});
	}

	/**
	 * Builds a loader configuration with lower thread priority, weak memory cache, MD5 disk file
	 * names and newest-first task order, then installs it as the shared instance.
	 */
	public static void initImageLoader(Context context) {

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()).discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(DisplayImageOptions.createSimple()).writeDebugLogs().build();

		ImageLoader.getInstance().init(config);


	}

	/**
	 * Fetches the featured list and binds it to the pager; it runs only from the category
	 * response, so the grid is filled first.
	 */
	private void loadimagesfeature() {

		jsObjRequest = new JsonObjectRequest(Request.Method.GET, "http://appstore.example/api/v2/featured/500/0", null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.e("value GET : ", response.toString());
				JSONArray jaary = response.optJSONArray("result");
				// appidf is emptied before parsing, while appidft and appflink are emptied after
				// use, so all three start each response empty.
				appidf.clear();

				// Each field sits in its own try, so a missing field skips only that field and
				// logs the stack trace.
				for (int i1 = 0; i1 < jaary.length(); i1++) {
					JSONObject jso = null;
					try {

						jso = jaary.getJSONObject(i1);
					} catch (JSONException e1) {

						e1.printStackTrace();
					}
					try {

						appidf.add(jso.getString("appid"));

					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					try {

						appidft.add(jso.getString("title"));

					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					try {
						jso.getString("shortdesc");

					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					try {

						appflink.add(jso.getString("thumbnail"));

					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
				// The adapter keeps these arrays, so clearing the lists afterwards leaves the
				// pager's pages in place.
				simagesfeature = appflink.toArray(new String[appflink.size()]);
				simagestbt = appidft.toArray(new String[appidft.size()]);
				pager.setAdapter(new ImagePagerAdapter(simagesfeature));

				// The title of the page shown, the first on a fresh screen; no titles leave it blank.
				if (pager.getCurrentItem() < simagestbt.length) {
					txtv.setText(simagestbt[pager.getCurrentItem()]);
				}
				appflink.clear();
				appidft.clear();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		});

		jsObjRequest.setTag(TAGf);
		// The request gets a 50000 ms initial timeout with Volley's default retry count and
		// backoff multiplier.
		queue.add(jsObjRequest).setRetryPolicy(new DefaultRetryPolicy(50000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

	}

	// Volley list getting function
	private void loadimages1() {

		// Fetches the category's apps; the path is built from appid taken from the intent.
		jsObjRequestp = new JsonObjectRequest(Request.Method.GET, "http://appstore.example/api/v2/" + appid + "/500/0", null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.e("value GET :", response.toString());
				JSONArray jaary = response.optJSONArray("result");

				for (int i1 = 0; i1 < jaary.length(); i1++) {
					JSONObject jso = null;
					try {

						jso = jaary.getJSONObject(i1);
					} catch (JSONException e1) {

						e1.printStackTrace();
					}
					try {
						String id = jso.getString("appid");
						Log.e("value GET APPID : ", id);
						// arrcontent is not cleared in this response: grid clicks read it by
						// position, and only the back paths empty it.
						arrcontent.add(id);

					} catch (JSONException e1) {

						e1.printStackTrace();
					}

					try {
						String title = jso.getString("title");
						Log.e("value GET APPTITLE : ", title);

						arrtitle.add(title);

					} catch (JSONException e1) {

						e1.printStackTrace();
					}

					try {
						Log.e("value GET APPDESCP : ", jso.getString("shortdesc"));

					} catch (JSONException e1) {

						e1.printStackTrace();
					}
					try {
						String icon = jso.getString("icon");

						arthumbnail.add(icon);
						Log.e("value GET APPICON : ", icon);

					} catch (JSONException e1) {

						e1.printStackTrace();
					}
				}
				// Snapshots are taken before arthumbnail and arrtitle are cleared, so the grid
				// keeps its data.
				simagestbn = arthumbnail.toArray(new String[arthumbnail.size()]);
				title = arrtitle.toArray(new String[arrtitle.size()]);
				description = arrcontent.toArray(new String[arrcontent.size()]);
				// Attaching the adapter now makes getCount read simagestbn, which was set just
				// above.
				gridView.setAdapter(imgn);
				pdia.dismiss();
				arthumbnail.clear();
				arrtitle.clear();
				// Chains the featured request so it starts only after the grid is bound.
				loadimagesfeature();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		});

		jsObjRequestp.setTag(TAGfp);
		queuep.add(jsObjRequestp).setRetryPolicy(new DefaultRetryPolicy(50000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	public ImageAdapter1 getAdapter1() {

		return imgn;
	}

	/**
	 * Grid adapter over the static category arrays; its constructor stores the given context in
	 * the outer mcontext field.
	 */
	public class ImageAdapter1 extends BaseAdapter {

		public ImageAdapter1(Context c) {

			mcontext = c;
		}

		@Override
		public int getCount() {


			// The count comes from the icons, so title needs at least as many entries; both
			// lengths match when every item carries both fields.
			return simagestbn.length;
		}

		@Override
		public Object getItem(int arg0) {


			// getItem returns the position itself, and getItemId gives 0 for every row.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			// Recycled cells are reused as they are; a new cell is inflated only when none is
			// passed in.
			if (convertView == null)
				vi = getLayoutInflater().inflate(R.layout.items_grid, null);
			ImageView image = (ImageView) vi.findViewById(R.id.imageView1);
			TextView txt = (TextView) vi.findViewById(R.id.textView1);
			txt.setText(title[position]);
			// options is the field that ImagePagerAdapter.instantiateItem builds, so once a pager
			// page exists the grid uses the pager's display settings.
			imageLoader.displayImage(simagestbn[position], image, options);
			return vi;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Empties the same three category lists as onBackPressed before closing the screen.
		case R.id.action_back:
			arthumbnail.clear();
			arrtitle.clear();
			arrcontent.clear();
			finish();

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Offers playlink as plain text through a chooser titled with the share string resource.
	 */
	private void share() {
		String msg = getResources().getString(R.string.share);
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);

		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Take a look at");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, playlink);
		startActivity(Intent.createChooser(sharingIntent, msg));
	}

	/**
	 * Queries the MediaStore DATA column for the uri and returns the first row's value;
	 * managedQuery ties the cursor to the activity's lifecycle.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	private File createNewFile(String prefix) {

		// A null or empty prefix falls back to "IMG_".
		if (prefix == null || "".equalsIgnoreCase(prefix)) {
			prefix = "IMG_";
		}
		File newDirectory = new File(Environment.getExternalStorageDirectory() + "/mypics/");
		if (!newDirectory.exists()) {
			newDirectory.mkdir();
		}
		// The name is prefix, current milliseconds and ".jpg"; an existing file is deleted and
		// recreated empty, otherwise the File is returned without being created on disk.
		File file = new File(newDirectory, (prefix + System.currentTimeMillis() + ".jpg"));
		if (file.exists()) {

			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return file;
	}

	private Uri getImageUri(String path) {
		return Uri.fromFile(new File(path));
	}

	/**
	 * Writes the bitmap as JPEG at quality 90 to a fixed "image.jpeg" under external storage,
	 * replacing the previous one, registers it with MediaStore and reports the outcome in a toast;
	 * any exception gives the error toast.
	 */
	public void saveImageToInternalStorage(Bitmap image) {

		String extr = Environment.getExternalStorageDirectory().toString();
		File mFolder = new File(extr + "/Backgrounds and Textures");
		if (!mFolder.exists()) {
			mFolder.mkdir();
		}

		String s = "image.jpeg";

		file = new File(mFolder.getAbsolutePath(), s);

		try {
			FileOutputStream fos = new FileOutputStream(file);
			image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
			addImageToGallery(file.getAbsolutePath(), this);
			Toast.makeText(getApplicationContext(), "Image saved successfully.", Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Error occured ... Please try again later.  ", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The lists are static and outlive this activity, so they are emptied here to keep the
		// next category from adding to this one's entries.
		arthumbnail.clear();
		arrtitle.clear();
		arrcontent.clear();

	}

	/**
	 * Parses the HTML with Jsoup and returns only its text content.
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

	/**
	 * Cuts from the first '<' through the next '>' after it until no pair is left, e.g.
	 * "a<b>c</b>" becomes "ac</b>" and then "ac"; text like "a>b" comes back unchanged.
	 */
	public String removeTags(String in) {
		String out = in;
		int index = 0;
		while (index != -1) {
			index = out.indexOf("<");
			int index2 = out.indexOf(">", index);

			if (index != -1 && index2 != -1) {
				out = out.substring(0, index).concat(out.substring(index2 + 1, out.length()));
			} else {
				// no complete tag left
				break;
			}

		}
		return out;
	}

	/**
	 * Inserts a MediaStore image row for the path, with the current time as date taken and the
	 * JPEG MIME type.
	 */
	public static void addImageToGallery(final String filePath, final Context context) {

		ContentValues values = new ContentValues();

		values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.MediaColumns.DATA, filePath);

		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Pager adapter over the featured thumbnail links, one page per link, each showing a spinner
	 * until its image loads.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		/**
		 * The last failure text; a failure type the switch does not match shows the previous
		 * message.
		 */
		String message = " ";
		private String[] images;

		private LayoutInflater inflater;

		ImagePagerAdapter(String[] images) {
			this.images = images;
			inflater = getLayoutInflater();
			
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			
			// Options are rebuilt for every page and stored in the outer field: power-of-two
			// decode sampling, RGB_565 bitmaps, EXIF rotation, disk caching and a 300 ms fade-in.
			options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(android.R.drawable.screen_background_light)
			.showImageOnFail(android.R.drawable.ic_menu_gallery)
			.resetViewBeforeLoading(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.cacheOnDisc(true)
			.displayer(new FadeInBitmapDisplayer(300))
			.build();

			assert imageLayout != null;
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			
			// The spinner is shown when loading starts and hidden on completion or failure.
			imageLoader.displayImage(images[position], imageView, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					spinner.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					switch (failReason.getType()) {
					case IO_ERROR:
						message = "Problem Fetching Image";
						break;
					case DECODING_ERROR:
						message = "Image can't be decoded";
						break;
					case NETWORK_DENIED:
						message = "Downloads are denied";
						break;
					case OUT_OF_MEMORY:
						message = "Out Of Memory error";
						break;
					case UNKNOWN:
						message = "Unknown error";
						break;
					}

					Toast.makeText(appscategory.this, message, Toast.LENGTH_SHORT).show();

					spinner.setVisibility(View.GONE);
				}

				@Override
				@SuppressLint("ShowToast")
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					spinner.setVisibility(View.GONE);
					
				}
			});

			// The page layout is added to the container and returned as the page key, and
			// isViewFromObject matches it by equality.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

	}

}
