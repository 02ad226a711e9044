/*
 * Shows one app's detail screen: it fetches the app's records by id from a JSON endpoint through a
 * shared Volley queue, copies their fields into static lists and turns them into arrays that feed
 * a screenshot ViewPager and the header views. onCreate reads the Intent extras, wires the views
 * and queues the request; Volley delivers the response later on the main thread, after pager is
 * assigned. The previous and next buttons step the pager from pos, which onPageScrolled keeps
 * current. The options menu finishes, shares or opens playlink; other helpers save a bitmap to
 * external storage and register files in MediaStore.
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
import android.graphics.Typeface;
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
import android.widget.Button;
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

public class ImagePagerActivity extends BaseActivity {

	/**
	 * Bundle key under which onSaveInstanceState stores the pager's current page.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	/**
	 * Screenshot URLs from the latest response; it is static, so every instance sees it, and it
	 * stays null until a response has arrived.
	 */
	static String[] sImageUrlsn;
	/**
	 * These static lists gather one response's fields; they are copied into arrays and then
	 * cleared at the end of each response, so between responses they are empty.
	 */
	public static ArrayList<String> category = new ArrayList<String>();
	public static ArrayList<String> arrcontent = new ArrayList<String>();
	public static ArrayList<String> arrtitle = new ArrayList<String>();
	public static ArrayList<String> arthumbnail = new ArrayList<String>();
	public static ArrayList<String> screen_shots = new ArrayList<String>();

	/**
	 * Thumbnail URLs from the latest response; only entry 0 is shown, in img2.
	 */
	static String[] simagestbn;
	int position_frst;
	String link;
	String appid;
	private String selectedImagePath = " ";
	private ContentResolver mContentResolver;
	private ProgressDialog pdia;
	DisplayImageOptions options;
	/**
	 * Tag set on the details request so the queue can find or cancel it by tag.
	 */
	public static final String TAGfp = "fragvp";
	static String[] description;
	static String[] title;

	/**
	 * Builds the activity with new, so the system runs none of its lifecycle methods on the
	 * returned object.
	 */
	public static ImagePagerActivity newInstance() {
		return new ImagePagerActivity();
	}

	MySQLiteHelper db;
	Bundle bundle;
	String favroite;
	ArrayList<String> ar = new ArrayList<String>();
	ArrayList<String> ar_fav = new ArrayList<String>();
	ArrayList<String> arrl = new ArrayList<String>();

	Button btn;

	ViewPager pager;
	/**
	 * Static, so one queue is created on first use and shared by all later instances.
	 */
	public static RequestQueue queuep;
	public JsonObjectRequest jsObjRequestp;
	String[] fav;
	String tagp;

	String favarr[];
	DisplayMetrics metrics;
	Drawable d;
	/**
	 * Page index last reported by onPageScrolled; both step buttons move the pager relative to it.
	 */
	int pos;
	boolean entire;
	String tag;
	int height;
	/**
	 * Set from the button1 field in the response loop; each record overwrites it, so the last
	 * record that has button1 wins.
	 */
	String playlink;

	Button imgb;
	Button imgb1;
	String url_vaule;
	ImageView img, img2;
	TextView txt1, txt2, txt3;
	String[] arry;

	ImageView ivdisplayphoto;
	boolean standard;

	int outputX;
	int outputY;
	int sraspectX;
	int sraspectY;
	int aspectX;
	int aspectY;
	boolean fixed;
	int Hheight;
	int Wwidth;
	Uri mFinalImageUri;
	File file;
	String favimg = " ";

	String content;
	String curr;
	ArrayList<String> favs;
	private String mImagePath;
	Uri mImageUri;
	Context mcontext;
	int post;
	String returnfav;
	String[] sImageUrls;
	int screenHeight;
	int screenWidth;
	String[] simagestb;
	TextView text;
	TextView txt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which look views up in it.
		setContentView(R.layout.ac_image_pager);

		// Takes the same singleton BaseActivity holds and initializes it with the library's
		// default configuration.
		imageLoader = ImageLoader.getInstance(); // Get singleton instance
		imageLoader
				.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		bundle = getIntent().getExtras();
		mContentResolver = getContentResolver();
		// Fills metrics with the current display's size and density.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		img = (ImageView) findViewById(R.id.imageView2);
		img2 = (ImageView) findViewById(R.id.imageView1);
		imgb = (Button) findViewById(R.id.button1);
		imgb1 = (Button) findViewById(R.id.button2);
		txt1 = (TextView) findViewById(R.id.textView3);
		txt2 = (TextView) findViewById(R.id.textView1);
		txt3 = (TextView) findViewById(R.id.textView2);
		// Blank placeholders; the response handler replaces them with the first record's content,
		// title and category.
		txt1.setText("  ");

		txt2.setText("  ");
		txt2.setTypeface(txt2.getTypeface(), Typeface.BOLD);
		txt3.setTypeface(txt2.getTypeface(), Typeface.ITALIC);

		 ActionBar bar = getActionBar();
		  bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#D32F2F")));

		

		// Next: advances one page unless pos is the last index; with 4 screenshots and pos 3, sz
		// equals pos + 1, so the pager stays put.
		imgb1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before the first record has arrived there are no screenshots to step through.
				int sz = sImageUrlsn == null ? 0 : sImageUrlsn.length;
				if (sz == pos + 1) {
				} else {
					pager.setCurrentItem(pos + 1);

				}
				// The back button is enabled once the pager has left the first page.
				if (pager.getCurrentItem() == 0) {
					imgb.setEnabled(false);
				} else {
					imgb.setEnabled(true);
				}

			}
		});

		// Previous: goes back one page unless pos is 0; unlike next, it leaves the enabled state
		// of either button unchanged.
		imgb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (pos == 0) {
				} else {
					pager.setCurrentItem(pos - 1);
				}

			}
		});

		if (queuep == null) {
			queuep = Volley.newRequestQueue(getApplicationContext());
		}

		// Reads the wallpaper's desired minimum size into fullWidth and fullHeight.
		wallpaperManager = WallpaperManager
				.getInstance(getApplicationContext());
		fullWidth = wallpaperManager.getDesiredMinimumWidth();
		fullHeight = wallpaperManager.getDesiredMinimumHeight();

		// Configures a spinner dialog that the user cannot dismiss.
		pdia = new ProgressDialog(this);
		pdia.setMessage("Loading Full Image....");
		pdia.setIndeterminate(false);
		pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdia.setCancelable(false);

		// The extras must be present: appid forms the request URL, link is the icon image URL, and
		// fav is compared in onPageScrolled.
		bundle = getIntent().getExtras();
		appid = bundle.getString("string-appid");
		link = bundle.getString("string-applink");
		Log.e("appidimagepager", appid);

		favroite = bundle.getString("fav");

		// The request only queues here; its response is handled after onCreate returns, by which
		// time pager below has been assigned.
		loadimages1();

		pager = (ViewPager) findViewById(R.id.pager);

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {

			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {
				// position is the leftmost visible page, so once a scroll settles pos equals the
				// current page.
				pos = position;
				// The "fav" extra must be non-null, because equals is called on it on every scroll
				// callback.
				if (favroite.equals("favorite")) {
					tag = "star_off";
				} else {
					tag = "star_on";
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * Custom loader setup: lower thread priority, one cached size per image, a weak memory cache,
	 * MD5 names for disk cache files and LIFO ordering, so the newest request is served first.
	 */
	public static void initImageLoader(Context context) {

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs().build();

		ImageLoader.getInstance().init(config);
	}

	public static final String TAG = ImagePagerActivity.class.getSimpleName();

	/**
	 * Turns each URL into one page holding an image view and a loading spinner.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		String message = " ";
		private String[] images;

		private LayoutInflater inflater;

		/**
		 * Keeps the array it is given; getCount and instantiateItem read it by position.
		 */
		ImagePagerAdapter(String[] images) {
			this.images = images;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the page view returned by instantiateItem, so it can be removed
			// directly.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {

			final View imageLayout = inflater.inflate(
					R.layout.item_pager_image, view, false);
			// Rebuilt for every page: empty URIs show a light background, failures show the
			// launcher icon, and power-of-two subsampling with RGB_565 keeps bitmaps small;
			// results are cached on disk and fade in over 300 ms.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(
							android.R.drawable.screen_background_light)
					.showImageOnFail(R.drawable.ic_launcher)
					.resetViewBeforeLoading(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(300))
					.build();
			assert imageLayout != null;
			ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.loading);

			// The listener shows the spinner when loading starts and hides it on success or
			// failure.
			imageLoader.displayImage(images[position], imageView, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

							// A failure type not listed leaves message at its previous value,
							// which starts as a single space and is shared across pages.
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

							Toast.makeText(ImagePagerActivity.this, message,
									Toast.LENGTH_SHORT).show();
							spinner.setVisibility(View.GONE);

						}

						@Override
						@SuppressLint("ShowToast")
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);

						}

					});

			// The view itself is returned as the page key, which is why isViewFromObject compares
			// by equality.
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

		/**
		 * Returning null means the pager keeps no adapter state to restore.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	/**
	 * Sends a GET for appid's details; all parsing and view updates happen in the listener.
	 */
	private void loadimages1() {

		jsObjRequestp = new JsonObjectRequest(Request.Method.GET,
				"https://apps.example/api/v2/apps/id/" + appid, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e("value details : ", response.toString());

						// Each element of "result" is one record; every field below is read in its
						// own try, so a missing key skips only that field and the lists can end up
						// with different lengths.
						JSONArray jaary = response.optJSONArray("result");

						for (int i = 0; i < jaary.length(); i++) {
							JSONObject jso = null;
							try {
								jso = jaary.getJSONObject(i);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								String image = jso.getString("image");
								Log.e("value GET image scrrenshots : ", image);
								screen_shots.add(image);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								String title = jso.getString("title");
								Log.e("value GET APPtitle image pager: ", title);
								arrtitle.add(title);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								String content = jso.getString("content");
								Log.e("value GET content image pager: ", content);
								arrcontent.add(content);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								String thumbnail = jso.getString("thumbnail");
								Log.e("value GET thumbnail image pager : ", thumbnail);
								arthumbnail.add(thumbnail);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								// The category arrives as a JSON array in string form and is
								// flattened to text. For example, ["Games","Art &amp; Design"]
								// becomes Games,Art  Design: the &amp; entity is dropped, not
								// decoded.
								String cat1 = jso.getString("category").replace("[\"", "");
								String cat2 = cat1.replace("\"]", "");
								String cat3 = cat2.replaceAll("\"", "");
								String cat4 = cat3.replaceAll("&amp;", "");

								Log.e("value category : ", cat4);
								category.add(cat4);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								String button1 = jso.getString("button1");
								Log.e("value GET button1 : ", button1);
								// Only this value is kept from the button fields; button2 and
								// button3 are just logged.
								playlink = button1;
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								Log.e("value GET button2 : ", jso.getString("button2"));
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							try {
								Log.e("value GET button3 : ", jso.getString("button3"));
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						}

						// The arrays are taken before the lists are cleared below, so they keep
						// this response's data.
						simagestbn = arthumbnail.toArray(new String[arthumbnail.size()]);
						sImageUrlsn = screen_shots.toArray(new String[screen_shots.size()]);
						title = arrtitle.toArray(new String[arrtitle.size()]);
						description = arrcontent.toArray(new String[arrcontent.size()]);

						// pager is the view assigned in onCreate; the adapter holds the new
						// screenshot array.
						pager.setAdapter(new ImagePagerAdapter(sImageUrlsn));
						// link, from the Intent extras, is loaded as the icon into img.
						imageLoader.displayImage(link, img);
						// The header views use entry 0 of each list, so the first result must
						// carry thumbnail, content, title and category; no result leaves them blank.
						if (jaary.length() > 0) {
							imageLoader.displayImage(simagestbn[0], img2);
							// The HTML description is reduced to plain text before it is shown.
							String content = html2text(arrcontent.get(0));
							String categry = category.get(0);

							txt1.setText(content);
							txt2.setText(arrtitle.get(0));
							txt3.setText(categry);
						}
						// Clearing the static lists makes the next response start from empty lists
						// instead of appending to these.
						arthumbnail.clear();
						arrtitle.clear();
						arrcontent.clear();
						screen_shots.clear();
						category.clear();
					}

				}, new Response.ErrorListener() {

					// Errors are ignored, so the header keeps its blank placeholders and the pager
					// has no adapter.
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});

		jsObjRequestp.setTag(TAGfp);
		// Gives the request a 50-second initial timeout with Volley's default retry count and
		// backoff multiplier.
		queuep.add(jsObjRequestp).setRetryPolicy(new DefaultRetryPolicy(50000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the page index under STATE_POSITION; pager must already exist, as onCreate assigns
		// it.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;

		// Back closes the screen; share and download both use playlink from the response.
		switch (item.getItemId()) {

		case R.id.action_back:
			finish();
			result = true;
			break;
		case R.id.action_share:
			share();
			result = true;
			break;
		// Opens playlink, which is set only after a response has held button1; until then the
		// item does nothing.
		case R.id.action_download:
			if (playlink != null) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(playlink)));
			}
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	/**
	 * Offers playlink as plain text through a chooser whose title comes from the share string
	 * resource.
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
	 * Reads the DATA column of uri's first row; the query must return at least one row for
	 * getString to succeed.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Builds a file named prefix plus current millis plus .jpg in mypics on external storage; a
	 * null or empty prefix becomes IMG_, giving IMG_<millis>.jpg.
	 */
	private File createNewFile(String prefix) {
		if (prefix == null || "".equalsIgnoreCase(prefix)) {
			prefix = "IMG_";
		}
		File directory = new File(Environment.getExternalStorageDirectory()
				+ "/mypics/");
		if (!directory.exists()) {
			// mkdir creates only the last directory level.
			directory.mkdir();
		}
		File newFile = new File(directory, prefix + System.currentTimeMillis()
				+ ".jpg");
		// A name clash is deleted and re-created empty; otherwise the file is returned without
		// being created on disk.
		if (newFile.exists()) {
			newFile.delete();
			try {
				newFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return newFile;
	}

	/**
	 * Wraps a filesystem path as a file URI.
	 */
	private Uri getImageUri(String path) {
		return Uri.fromFile(new File(path));
	}

	final int count = 1;
	WallpaperManager wallpaperManager;
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	String picName = "nailart";

	int fullHeight, width;
	int fullWidth;
	String pathofBmp;
	Uri mImageCaptureUri;
	String path = "txt";

	/**
	 * Writes the bitmap as JPEG to image.jpeg in a fixed folder on external storage, so each save
	 * replaces the previous one, then registers it with the gallery.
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
			// 2nd parameter is the quality. 0-low,100-high
			image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
			// Registers the written file in MediaStore so gallery apps can list it.
			addImageToGallery(file.getAbsolutePath(), this);
			Toast.makeText(getApplicationContext(),"Image saved successfully.",Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while writing or registering ends here and shows an error toast instead
			// of the success one.
			Toast.makeText(getApplicationContext(),
					"Error occured ... Please try again later.  ",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Jsoup decodes entities and collapses whitespace, so "<p>A &amp;\n B</p>" gives "A & B".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();

	}

	// Removes the tags from the larger string
	public String removeTags(String in) {
		// Cuts out each complete <...> pair in turn: "a<b>c<d" becomes "ac<d" after one pass, then
		// the second pass finds no > after the remaining < and stops.
		int index = 0;
		while (index != -1) {
			index = in.indexOf("<"); // Look for the open tag
			int index2 = in.indexOf(">",
					index); // Look for the close tag
			if (index != -1 && index2 != -1)
				in = in.substring(0, index)
						.concat(in.substring(index2 + 1, in.length()));
			else
				break; // No complete tag left
		}
		return in;

	}

	/**
	 * Inserts a MediaStore image row for filePath, with the current time as date taken and JPEG as
	 * the type.
	 */
	public static void addImageToGallery(final String filePath,
			final Context context) {

		ContentValues values = new ContentValues();

		values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.MediaColumns.DATA, filePath);

		context.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}
