/*
 * Shows an app store screen: a grid of apps with icon and title, a swiping banner pager of
 * featured apps with next and previous buttons, and an autocomplete search box. onCreateView
 * builds the views and calls loadimages, which fetches the app list into static arrays (ids in
 * arr, titles in simagestb, icon URLs in simagestbn), binds the grid and the dropdown, then chains
 * loadimagesfeature to fill the pager arrays. Adapters and click handlers read these static arrays
 * by index, so entry i in each one describes the same app. Grid taps, search matches and banner
 * taps each start ImagePagerActivity with the same three extras. Requests carry tags so they can
 * be cancelled when the view goes away.
 */
package com.selvoro.appstore;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Fragment for one tab; its list and featured data live in static fields, so every instance reads
 * and overwrites the same arrays.
 */
public class frag extends SherlockFragment implements SearchView.OnQueryTextListener, SearchView.OnSuggestionListener {
	public static final String TAG = frag.class.getSimpleName();
	public static final String TAGf = "fragv";
	public static final String TAGfp = "fragvp";
	private static final String ARG_POSITION = "position";
	public static ArrayList<String> ar = new ArrayList<String>();
	public static ArrayList<String> arn = new ArrayList<>();
	/**
	 * App ids from the latest list response, rebuilt from empty on each one; index i matches
	 * simagestb[i] and simagestbn[i].
	 */
	public static ArrayList<String> arr = new ArrayList<>();
	public static ArrayList<String> arrn = new ArrayList<>();
	/**
	 * Scratch lists for titles and icon URLs during a list response; they are copied into
	 * simagestb and simagestbn and then cleared.
	 */
	public static ArrayList<String> artb = new ArrayList<>();
	public static ArrayList<String> artbn = new ArrayList<>();
	public static ArrayList<String> arrcontent = new ArrayList<>();
	public static ArrayList<String> arrtitle = new ArrayList<>();
	public static ArrayList<String> arthumbnail = new ArrayList<>();
	static String[] description;
	static String[] simagestb;
	static String[] simagestbn;
	static String[] simagestbnf;
	static String[] simagestbt;
	/**
	 * Tab index taken from the arguments in onCreateView; being static, the last created view sets
	 * it for all instances.
	 */
	private static int position;
	DisplayImageOptions options;
	static String[] sImageUrls;
	static String[] sImageUrlsn;
	static String[] title;
	public static ImageLoader imageLoader;
	/**
	 * Created once and kept across views; queue carries requests tagged TAGf, queuep carries
	 * requests tagged TAGfp.
	 */
	public static RequestQueue queue, queuep;

	public String[] stringArray, stringArrayn;
	/**
	 * Detail titles and banner URLs filled by loadimages1; nothing shown here clears them, so they
	 * grow with each detail response.
	 */
	public static ArrayList<String> ftitle = new ArrayList<>();
	public static ArrayList<String> fbanners = new ArrayList<>();
	/**
	 * Featured app ids; with iconsf and simagestbt they are indexed by the pager page that a
	 * banner tap reads.
	 */
	public static ArrayList<String> appidf = new ArrayList<>();
	public static ArrayList<String> appidft = new ArrayList<>();
	public static ArrayList<String> appflink = new ArrayList<>();
	public static ArrayList<String> appficon = new ArrayList<>();

	static String[] simagesfeature;
	static String[] iconsf;
	static String[] featuretitle;
	static String[] fbanner;
	public String[] arry;
	GridView gridView;

	GridView gridView1;
	String pid;
	public static final int progress_bar_type = 0;
	Context mcontext;
	JSONArray results;
	public static ImageAdapter img;
	public static ImageAdapter1 imgn;
	Button img1, img2;
	TextView txtv;
	EditText searchView;
	ImageButton ib;
	String sourc;
	public static ArrayAdapter<CharSequence> adapter;
	ViewPager pager;
	String images;
	TextView txt;
	String imgs;
	/**
	 * Page index last reported by onPageScrolled; the next and previous buttons and banner taps
	 * all work from this value.
	 */
	int pos;
	/**
	 * Spinner dialog shown by loadimages and closed by its response or error handler, by each
	 * detail response, or by onDestroyView.
	 */
	private ProgressDialog pdia;
	AutoCompleteTextView My_auto_Cmplt_Tv;
	ArrayAdapter<String> My_arr_adapter;


	int length;
	ArrayList<String> arrl = new ArrayList<>();
	String meduim = "not";

	ArrayAdapter<String> dataAdapter = null;

	ArrayList<String> image = new ArrayList<>();
	ArrayList<String> price = new ArrayList<>();
	MySQLiteHelper db;
	SearchCustomAdapter adapter1;
	JSONObject jobj;

	public JsonObjectRequest jsObjRequest, jsObjRequestp;

	/**
	 * Builds an ImagePagerActivity object directly and attaches no arguments.
	 */
	public static ImagePagerActivity newInstance() {

		return new ImagePagerActivity();
	}

	/**
	 * Stores the tab position in the fragment arguments, which onCreateView reads back; arguments
	 * are kept when the system recreates the fragment.
	 */
	public static frag newInstance(int position) {
		frag f = new frag();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));


		// Options for grid images: gallery drawable while loading and on failure, memory and disk
		// caching, and RGB_565, which uses 2 bytes per pixel against 4 for ARGB_8888.
		// ImagePagerAdapter.instantiateItem replaces this field with its own options.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.screen_background_light)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.imageScaleType(ImageScaleType.EXACTLY)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		position = getArguments().getInt(ARG_POSITION);

	
		// Stops requests that frag1 queued under its own tags, when its queues exist, before this
		// tab starts loading.
		cancelPendingRequests();
		// The queues are static, so later views reuse them rather than creating new ones.
		if (queue == null) {
			queue = Volley.newRequestQueue(getActivity());
		}
		
		if (queuep == null) {
			queuep = Volley.newRequestQueue(getActivity());
		}
		View rootView = inflater.inflate(R.layout.main_active, container, false);
		My_auto_Cmplt_Tv = (AutoCompleteTextView) rootView.findViewById(R.id.autotv);
		// Suggestions appear once two characters are typed.
		My_auto_Cmplt_Tv.setThreshold(2);
		My_auto_Cmplt_Tv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


				// Matching ignores spaces and case: "Photo Editor" becomes "photoeditor". Every
				// title that normalizes the same way starts its own activity.
				String q = ((String) arg0.getItemAtPosition(arg2)).replaceAll(" ", "").toLowerCase();

				Log.e("on querytext submit : ", q);
				// simagestb is assigned before the dropdown adapter is set, so it exists whenever
				// a suggestion can be clicked.
				int size = simagestb.length;
				for (int i = 0; i < size; i++) {
					String title = simagestb[i].replaceAll(" ", "").toLowerCase();

					if (title.equals(q)) {

						Intent in = new Intent(getActivity(), ImagePagerActivity.class);
						My_auto_Cmplt_Tv.setText("Search");
						Bundle b = new Bundle();
						// The same index i picks the id from arr and the icon URL from simagestbn.
						b.putString("string-appid", frag.arr.get(i));
						b.putString("string-applink", frag.simagestbn[i]);
						b.putString("fav", "meduim");
						in.putExtras(b);
						startActivity(in);

					}
				}


			}
		});
		gridView = (GridView) rootView.findViewById(R.id.gridview);
		gridView.setTextFilterEnabled(true);

		pdia = new ProgressDialog(getActivity());

		pdia.setMessage("Loading Apps....");
		pdia.setIndeterminate(false);
		pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdia.setCancelable(false);
		img1 = (Button) rootView.findViewById(R.id.imageButton1);
		img2 = (Button) rootView.findViewById(R.id.imageButton2);
		txtv = (TextView) rootView.findViewById(R.id.textView1);

		img = new ImageAdapter(getActivity());
		imgn = new ImageAdapter1(getActivity());

		pager = (ViewPager) rootView.findViewById(R.id.pager);

		// Runs only after pdia, gridView, pager and txtv exist, because loadimages shows the
		// dialog and its response writes to those views.
		loadimages();

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
			                           int positionOffsetPixels) {
				// position here is the first page currently being displayed.
				pos = position;

			}

			@Override
			public void onPageSelected(int position) {
				// The guard keeps the caption in range when the pager holds more pages than there
				// are featured titles.
				int sz = simagestbt.length;

				if (position < sz) {
					txtv.setText(simagestbt[position]);
				}

			}

		});

		pager.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("TAG", "This page was clicked: " + pos);


			}
		});


		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int pos, long id) {


				PageSlidingTabStripFragment.pager.getCurrentItem();

				// pos in this handler is the tapped grid cell, hiding the field of the same name.
				System.out.println("clicked on frag " + arr.get(pos));
				Intent i = new Intent(getActivity(), ImagePagerActivity.class);
				Bundle b = new Bundle();
				b.putString("string-appid", arr.get(pos));
				b.putString("string-applink", simagestbn[pos]);
				b.putString("fav", "meduim");
				i.putExtras(b);
				startActivity(i);


			}
		});
		// Next button: with 5 titles and pos 3 it moves to page 4; with pos 4 it does nothing. It
		// then disables the previous button only while page 0 is current.
		img1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// simagestbt stays null until the first featured response arrives; a null array
				// counts as zero pages.
				int sz = simagestbt == null ? 0 : simagestbt.length;

				if (pos + 1 < sz) {
					pager.setCurrentItem(pos + 1);
					txtv.setText(simagestbt[pos + 1]);
				}

				// getCurrentItem here already reflects the setCurrentItem call above.
				if (pager.getCurrentItem() == 0) {
					img2.setEnabled(false);
				} else {
					img2.setEnabled(true);
				}

			}
		});

		img2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {


				// Previous button: steps back one page while pos is above 0; it leaves the next
				// button's enabled state alone.
				if (pos != 0) {
					pager.setCurrentItem(pos - 1);
					txtv.setText(simagestbt[pos - 1]);

				}

			}
		});


		return rootView;

	}


	public void postscript() {

		// Copies arrn into stringArrayn, then reloads the app list.
		stringArrayn = arrn.toArray(new String[arrn.size()]);

		loadimages();

	}

	public void postscript1() {

		// Copies the current ids into stringArray, then requests details for each id.
		stringArray = arr.toArray(new String[arr.size()]);


		loadimages1();

	}

	/**
	 * Alternative loader setup: two worker threads, weakly held memory cache, one cached size per
	 * image in memory, and disk cache files named from the URL's hash code.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(2)
				.threadPriority(4)

				.memoryCache(new WeakMemoryCache())

				.denyCacheImageMultipleSizesInMemory()

				.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	public ImageAdapter getAdapter() {
		return img;
	}

	public ImageAdapter1 getAdapter1() {
		return imgn;
	}


	/**
	 * First step of loading: fetches the app list, and its success handler starts
	 * loadimagesfeature, so the pager fills only after the grid.
	 */
	private void loadimages() {


		pdia.show();

		jsObjRequest = new JsonObjectRequest
				(Request.Method.GET, "http://appstore.example/api/v1/apps/500/0", null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Volley calls this listener on the main thread, which is why it can
						// update views directly.
						Log.e("value GET : ", response.toString());
						JSONArray jaary = response.optJSONArray("result");
						// Only arr is cleared here; artb and artbn were emptied at the end of the
						// previous response, so all three start empty.
						arr.clear();
						for (int i1 = 0; i1 < jaary.length(); i1++) {
							JSONObject jso = null;

							try {
								jso = jaary.getJSONObject(i1);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {

								arr.add(jso.getString("appid"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {

								artb.add(jso.getString("title"));

							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {
								jso.getString("shortdesc");


							} catch (JSONException e) {
								e.printStackTrace();
							}

							try {

								artbn.add(jso.getString("icon"));

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

						// title gets a copy of the ids in arr.
						title = new String[arr.size()];
						title = arr.toArray(title);


						simagestbn = new String[artbn.size()];
						simagestbn = artbn.toArray(simagestbn);

						simagestb = new String[artb.size()];
						simagestb = artb.toArray(simagestb);

						// Bound only now because ImageAdapter1.getCount reads simagestbn.length,
						// which is null before the first response.
						gridView.setAdapter(getAdapter1());

						My_arr_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, simagestb);
						My_auto_Cmplt_Tv.setAdapter(My_arr_adapter);

						pdia.dismiss();

						// The arrays keep their copies, so clearing the scratch lists readies them
						// for the next response.
						artbn.clear();
						artb.clear();

						loadimagesfeature();


					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure only the dialog closes; the grid and pager keep whatever they
						// held before.
						pdia.dismiss();
					}
				});
		jsObjRequest.setTag(TAGf);
		// Each attempt waits up to 50000 ms; with Volley's default of one retry and backoff
		// multiplier 1, the retry waits 50000 + 50000 × 1 = 100000 ms.
		queue.add(jsObjRequest).setRetryPolicy(new DefaultRetryPolicy(50000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


	}

	/**
	 * Fetches featured apps and fills the pager: "thumbnail" URLs become the banner images, "icon"
	 * URLs become iconsf, titles become the captions.
	 */
	private void loadimagesfeature() {


		jsObjRequest = new JsonObjectRequest
				(Request.Method.GET, "http://appstore.example/api/v2/featured/500/0", null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("value GET : ", response.toString());
						JSONArray jaary = response.optJSONArray("result");
						// appidf is cleared at the start; the other three lists are cleared after
						// their arrays are built.
						appidf.clear();
						for (int i1 = 0; i1 < jaary.length(); i1++) {
							JSONObject jso = null;

							try {
								jso = jaary.getJSONObject(i1);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {

								appidf.add(jso.getString("appid"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {

								appficon.add(jso.getString("thumbnail"));

							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {

								appidft.add(jso.getString("title"));
							} catch (JSONException e) {
								e.printStackTrace();
							}

							try {

								appflink.add(jso.getString("icon"));

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

						simagesfeature = new String[appficon.size()];
						simagesfeature = appficon.toArray(simagesfeature);


						iconsf = new String[appflink.size()];
						iconsf = appflink.toArray(iconsf);

						simagestbt = new String[appidft.size()];
						simagestbt = appidft.toArray(simagestbt);

						// A new adapter replaces any earlier one, showing one page per thumbnail
						// URL.
						pager.setAdapter(new ImagePagerAdapter(simagesfeature));
						// Sets the caption for the current page directly, with the same bound
						// check used in onPageSelected.
						if (pager.getCurrentItem() < simagestbt.length) {
							txtv.setText(simagestbt[pager.getCurrentItem()]);
						}
						// Clearing the lists after copying lets a later response start from empty.
						appflink.clear();
						appidft.clear();
						appficon.clear();


					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		jsObjRequest.setTag(TAGf);
		queue.add(jsObjRequest).setRetryPolicy(new DefaultRetryPolicy(50000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


	}

	/**
	 * Sends one detail request per id in arr on queuep with tag TAGfp. With 3 ids, 3 requests run,
	 * and each answer rebuilds the banner arrays and the pager in whatever order the answers
	 * arrive.
	 */
	private void loadimages1() {

		int size = arr.size();
		for (int i = 0; i < size; i++) {
			// The field keeps only the last request built; cancelling them relies on the shared
			// tag.
			jsObjRequestp = new JsonObjectRequest
					(Request.Method.GET, "http://appstore.example/api/v1/apps/id/" + arr.get(i), null, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							Log.e("value details : ", response.toString());
							JSONArray jaary = response.optJSONArray("result");
							for (int i1 = 0; i1 < jaary.length(); i1++) {
								JSONObject jso = null;

								try {
									jso = jaary.getJSONObject(i1);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									String title = jso.getString("title");
									Log.e("value GET APPID : ", title);
									ftitle.add(title);
								} catch (JSONException e) {
									e.printStackTrace();
								}

								try {
									String thumbnail = jso.getString("thumbnail");
									Log.e("value GET thumbnail : ", thumbnail);
									fbanners.add(thumbnail);
								} catch (JSONException e) {
									e.printStackTrace();
								}


								try {
									// button2 and button3 are only logged.
									Log.e("value GET button2 : ", jso.getString("button2"));

								} catch (JSONException e) {
									e.printStackTrace();
								}


								try {
									Log.e("value GET button3 : ", jso.getString("button3"));

								} catch (JSONException e) {
									e.printStackTrace();
								}


							}

							// Each answer adds its app's banner, so the pager grows as they come.
							featuretitle = new String[ftitle.size()];
							featuretitle = ftitle.toArray(featuretitle);

							fbanner = new String[fbanners.size()];
							fbanner = fbanners.toArray(fbanner);

							// Each answer installs a fresh adapter over all banners gathered so
							// far.
							pager.setAdapter(new ImagePagerAdapter(fbanner));

							// Every detail answer closes the dialog, so the first one to arrive
							// ends the spinner.
							pdia.dismiss();


						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});
			jsObjRequestp.setTag(TAGfp);
			queuep.add(jsObjRequestp).setRetryPolicy(new DefaultRetryPolicy(50000,
					DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		}


	}

	/**
	 * Answers that come after the view is gone are dropped, and its loading dialog closed;
	 * onCreateView asks again.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both queues were created in onCreateView, so they exist by the time the view is
		// destroyed.
		queue.cancelAll(TAGf);
		queuep.cancelAll(TAGfp);
		pdia.dismiss();
	}

	/**
	 * Cancels frag1's requests by their tags; the null checks cover the case where frag1 has not
	 * created its queues yet.
	 */
	public void cancelPendingRequests() {

		if (frag1.queue1p != null) {
			frag1.queue1p.cancelAll("frag1p");
		}

		if (frag1.queue1 != null) {
			frag1.queue1.cancelAll("frag1");
		}
	}


	/**
	 * Parses the markup with Jsoup and returns only its text, so "<b>Hi</b> there" becomes "Hi
	 * there".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

	/**
	 * Grid adapter sized by simagestb; each cell passes simagestb[position] to display as the
	 * image URI. getItem returns the position itself and every id is 0.
	 */
	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {
			// Stores the context in the fragment's mcontext field.
			mcontext = c;

		}

		public int getCount() {
			return simagestb.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {


			View vi = convertView;
			// A recycled cell is reused; a new one is inflated only when the grid has none to
			// offer.
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater(getArguments());
				vi = inflater.inflate(R.layout.item_grid_image, null);
			}

			final ImageView image = (ImageView) vi.findViewById(R.id.ivv);
			ProgressBar pb = (ProgressBar) vi.findViewById(R.id.pb);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			display(image, simagestb[position], pb);


			return vi;
		}

	}

	/**
	 * Adapter actually bound to the grid: the count comes from simagestbn, each cell shows the
	 * title simagestb[position] under the icon from simagestbn[position].
	 */
	public class ImageAdapter1 extends BaseAdapter {

		public ImageAdapter1(Context c) {
			mcontext = c;

		}

		public int getCount() {
			return simagestbn.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {


			View vi = convertView;


			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater(getArguments());
				vi = inflater.inflate(R.layout.items_grid, null);
			}

			final ImageView image = (ImageView) vi.findViewById(R.id.imageView1);

			final TextView txt = (TextView) vi.findViewById(R.id.textView1);
			txt.setText(simagestb[position]);
			// Uses the shared options field, which holds the pager's options once any banner page
			// has been built.
			imageLoader.displayImage(simagestbn[position], image, options);


			return vi;
		}

	}

	/**
	 * Loads urlad into img using the shared options; every listener callback is empty, so pab is
	 * never shown or hidden here.
	 */
	public void display(ImageView img, String urlad, final ProgressBar pab) {

		imageLoader.displayImage(urlad, img, options, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		});

	}


	/**
	 * Pager adapter over a fixed array of image URLs, one page per entry; each page holds an image
	 * and a spinner.
	 */
	private class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {

		private String[] images;
		private LayoutInflater inflater;
		/**
		 * Set to a text describing the latest load failure; starts as a single space.
		 */
		String message = " ";

		ImagePagerAdapter(String[] images) {
			this.images = images;
			inflater = getLayoutInflater(getArguments());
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
			// Overwrites the fragment's options field: clears the view before loading, downsamples
			// by powers of two, caches on disk only and fades in over 300 ms.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(android.R.drawable.screen_background_light)
					.showImageOnFail(android.R.drawable.spinner_dropdown_background)
					.resetViewBeforeLoading(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).cacheOnDisc(true)
					.displayer(new FadeInBitmapDisplayer(300)).build();
			assert imageLayout != null;
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			// A tap opens the app at pos, the page last reported by onPageScrolled, reading appidf
			// and iconsf at that index.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Log.i("TAG", "This page was clicked: " + pos);

					Intent i = new Intent(getActivity(), ImagePagerActivity.class);
					Bundle b = new Bundle();
					b.putString("string-appid", appidf.get(pos));
					b.putString("string-applink", iconsf[pos]);
					b.putString("fav", "meduim");

					i.putExtras(b);
					startActivity(i);


				}
			});
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

			// The spinner shows when loading starts and hides on failure or completion.
			ImageLoader.getInstance()
					.displayImage(images[position], imageView, options, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							// Maps the loader's failure type to a text stored in message.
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


							spinner.setVisibility(View.GONE);
						}

						@SuppressLint("ShowToast")
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
						}
					});

			// The inflated page itself serves as the key object, which isViewFromObject compares
			// against.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Matches because instantiateItem returns the page view itself as the key.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * No pager state is saved, so restoreState has nothing to read back.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public Object instantiateItem(View collection, final int pos) {

			LayoutInflater inflater = (LayoutInflater) collection.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View v = inflater.inflate(R.layout.pager, null);

			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Log.i("TAG", "This page was clicked: " + pos);

				}
			});

			((ViewPager) collection).addView(v, 0);

			return v;

		}
	}


	/**
	 * Returning false leaves text changes to SearchView's default handling.
	 */
	@Override
	public boolean onQueryTextChange(String arg0) {

		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String arg0) {
		// Submitted text is matched the same way as dropdown picks: spaces removed, lower-cased,
		// compared in full with each title.
		String q = arg0.replaceAll(" ", "").toLowerCase();
		Log.e("on querytext submit : ", q);
		int size = simagestb.length;
		for (int i = 0; i < size; i++) {
			String title = simagestb[i].replaceAll(" ", "").toLowerCase();

			if (title.equals(q)) {

				Intent in = new Intent(getActivity(), ImagePagerActivity.class);

				Bundle b = new Bundle();
				b.putString("string-appid", frag.arr.get(i));
				b.putString("string-applink", frag.simagestbn[i]);
				b.putString("fav", "meduim");
				in.putExtras(b);
				startActivity(in);
			}
			Log.e("on querytext submit : ", simagestb[i].replaceAll(" ", ""));
		}


		// Returning false lets SearchView also run its default submit action.
		return false;
	}

	/**
	 * Keeps the price entries that contain arg0 and the image at the same index: prices ["1.99",
	 * "2.99"] with "2." keep only the second. The filtered lists then go to adapter1, which is
	 * asked to redraw.
	 */
	private void applySearch(String arg0) {

		ArrayList<String> searchimage = new ArrayList<>();
		ArrayList<String> searchprice = new ArrayList<>();

		for (int i = 0; i < price.size(); i++) {
			if (price.get(i).contains(arg0)) {
				searchimage.add(image.get(i));
				searchprice.add(price.get(i));
			}
		}

		adapter1.setC_pimage(searchimage);
		adapter1.setC_pprice(searchprice);

		adapter1.notifyDataSetChanged();
	}

	/**
	 * Returning false lets SearchView handle suggestion selection itself.
	 */
	@Override
	public boolean onSuggestionSelect(int position) {

		return false;
	}

	/**
	 * Returning false lets SearchView handle the suggestion click itself.
	 */
	@Override
	public boolean onSuggestionClick(int position) {

		return false;
	}

	/**
	 * Background task that posts two form fields to a portal endpoint and logs the reply, then
	 * reloads the app list on the main thread.
	 */
	class categories extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... args) {
			try {

				HttpClient client = new DefaultHttpClient();
				HttpPost httppost = new HttpPost("http://portal.example/api/v1");

				List<NameValuePair> nameValuePairs = new ArrayList<>();
				nameValuePairs.add(new BasicNameValuePair("user", "user"));
				nameValuePairs.add(new BasicNameValuePair("pass", "pass"));

				// The fields are sent URL-encoded as the POST body.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


				HttpResponse resp = client.execute(httppost);

				HttpEntity resEntityGet = resp.getEntity();
				if (resEntityGet != null) {
					String abc = EntityUtils.toString(resEntityGet);
					Log.e("Data POST ", abc);

					// The reply is split on ";" but the parts are not kept.
					abc.split(";");

				}

			} catch (Exception ex) {
				// Any failure is only printed; the task still returns null, so onPostExecute runs.
				ex.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// onPostExecute runs on the main thread, where loadimages can show the dialog and
			// queue the list request.
			loadimages();
		}
	}
}
