/*
 * Shows a grid of nine fixed app categories and a swipeable pager of featured banners fetched as
 * JSON through Volley. Response callbacks fill static lists, copy them into static arrays, and
 * hand those arrays to the pager, its caption and the arrow buttons, so this state is shared by
 * every instance of the class. A tile tap opens appscategory with a category slug, and a banner
 * tap opens ImagePagerActivity with the featured app's id and icon value. Requests carry tags so
 * that onDestroyView can cancel them, and onCreateView cancels frag1's tagged requests before it
 * builds anything. A submitted search opens the category whose title matches, ignoring spaces and
 * case.
 */
package com.selvoro.appstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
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
 * Of the SearchView callbacks, only query submission does any work; the others return false and
 * leave SearchView's default handling in place.
 */
public class frag2 extends SherlockFragment implements SearchView.OnQueryTextListener ,SearchView.OnSuggestionListener{
	private static final String ARG_POSITION = "position";
	/**
	 * Only written in onCreateView. Because it is static, the last view created sets it for every
	 * instance, and parameters named position elsewhere hide it.
	 */
	private static int position;
	Context mcontext;
	GridView gridView,gridView1;
	ViewPager pager;
	TextView txt;
	Button img1, img2;
	/**
	 * Index of the first visible pager page, updated during every scroll; the arrow buttons and
	 * banner taps read it instead of the pager's current item.
	 */
	int pos;
	TextView txtv;
	/**
	 * Order must match the nine titles added to artb in onCreateView, because ImageAdapter1 pairs
	 * icon and label by index.
	 */
	private Integer[] mThumbIds = {
			R.drawable.ar, R.drawable.education, R.drawable.health, R.drawable.game, 
			R.drawable.entertainment, R.drawable.kids, R.drawable.peoplelifestyle, R.drawable.tools, R.drawable.sports  };
	public final static String TAG=frag2.class.getSimpleName();
    public  String[] urls;
    DisplayImageOptions options;
    public static ImageAdapter img;
    public static ImageAdapter1 imgn;
    public static ImageLoader imageLoader;
    public JsonObjectRequest jsObjRequest,jsObjRequestp;
    /**
     * Static, so they are created once and then reused by later instances; each queue is paired
     * with its own tag, TAGf or TAGfp.
     */
    public static RequestQueue queue ,queuep;
    MySQLiteHelper db;
    public static final String TAGf = "fragv";
    public static final String TAGfp = "fragvp";
    static String[] sImageUrls,sImageUrlsn,title,description;
    public String[] stringArray,stringArrayn,arry;
    static String[] simagestb,simagestbn,simagestbt,iconsf,simagesfeature,fbanner,featuretitle;
	/**
	 * These static lists outlive any single view. Only the ones filled by the featured request are
	 * cleared on each response, so the others keep growing across calls.
	 */
	public static ArrayList<String> ar= new ArrayList<String>();
	public static ArrayList<String> arn= new ArrayList<String>();
	public static ArrayList<String> arr= new ArrayList<String>();
	public static ArrayList<String> arrn= new ArrayList<String>();
	public static ArrayList<String> artb= new ArrayList<String>();
	public static ArrayList<String> catartb= new ArrayList<String>();
	public static ArrayList<String> artbn= new ArrayList<String>();
	public static ArrayList<String> arrcontent= new ArrayList<String>();
	public static ArrayList<String> arrtitle= new ArrayList<String>();
	public static ArrayList<String> arthumbnail= new ArrayList<String>();
	public static ArrayList<String> ftitle= new ArrayList<String>();
	public static ArrayList<String> fbanners= new ArrayList<String>();
    /**
     * Indexed by the pager position when a banner is tapped, so it must stay aligned with iconsf.
     */
    public static ArrayList<String> appidf= new ArrayList<String>();
	public static ArrayList<String> appidft= new ArrayList<String>();
	public static ArrayList<String> appflink= new ArrayList<String>();
	public static ArrayList<String> appficon= new ArrayList<String>();
	ArrayList<String> arrl = new ArrayList<String>();
	public static ArrayAdapter<CharSequence> adapter; 
	SearchView searchView;
	public static final int progress_bar_type = 0;
    int length;
    String images,sourc,imgs;	
	String meduim = "not";
	public static ImagePagerActivity newInstance() {
        return new ImagePagerActivity();
    }
	/**
	 * Stores the index in the arguments bundle. onCreateView reads that bundle without a null
	 * check, so instances need to be built here and not with the bare constructor.
	 */
	public static frag2 newInstance(int position) {
        frag2 f = new frag2();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance returns the library's single shared loader; a configuration must be set
        // before any display call uses it.
        imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
		// Default look for grid images: placeholders while loading, for an empty URI and on
		// failure, with memory and disk caching. RGB_565 uses 2 bytes per pixel instead of the 4
		// of ARGB_8888. ImagePagerAdapter replaces this field whenever it builds a page, so later
		// display calls use the pager's options.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(android.R.drawable.ic_menu_gallery)
		.showImageForEmptyUri(android.R.drawable.screen_background_light)
		.showImageOnFail(R.drawable.ic_launcher)
		.imageScaleType(ImageScaleType.EXACTLY)
		.considerExifParams(true)
		.cacheInMemory(true)
		.cacheOnDisc( true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
    }

   

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        position = getArguments().getInt(ARG_POSITION);
       

		// Runs before the queues are set up. frag1's static queues may not exist yet, which is why
		// cancelPendingRequests checks each one for null.
		cancelPendingRequests();
		// Created lazily and only once, so a recreated view reuses the queue that holds any
		// still-tagged requests.
		if(queue==null){
			queue= Volley.newRequestQueue(getActivity());
		}
		if(queuep==null){
			queuep= Volley.newRequestQueue(getActivity());
		}
		View rootView = inflater.inflate(R.layout.mainfrag6, container, false);
		// Cleared first so that building the view again does not add the nine titles a second
		// time.
		artb.clear();
		artb.add("Augmented Reality");
		artb.add("Education");
		artb.add("Health");
		artb.add("Games");
		artb.add("Entertainment");
		artb.add("Kids");
		artb.add("People & Lifestyle");
		artb.add("Tool & Utilities");
		artb.add("Sports");
		gridView = (GridView) rootView.findViewById(R.id.gridview);
		img1 = (Button) rootView.findViewById(R.id.imageButton1);
		img2 = (Button) rootView.findViewById(R.id.imageButton2);
		txtv = (TextView) rootView.findViewById(R.id.textView1);
		img = new ImageAdapter(getActivity());
		imgn = new ImageAdapter1(getActivity());
		 pager = (ViewPager) rootView.findViewById(R.id.pager);
			// Snapshot read by ImageAdapter1 for tile labels and by onQueryTextSubmit for
			// matching. Its nine entries match mThumbIds.length, so labels and icons cover the
			// same positions.
			simagestb = artb.toArray(new String[artb.size()]);
			// The grid uses local drawables, so it fills at once without waiting for the network.
			gridView.setAdapter(imgn);
			// Must run after pager is assigned, because the response callback sets the pager's
			// adapter.
			loadimagesfeature();
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int state) {
					
				}
				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
					// ViewPager passes the index of the leftmost visible page, so once a swipe
					// settles pos equals the shown page.
					pos = position;
				}
				@Override
				public void onPageSelected(int position) {
					// Only reached after an adapter has been set, and the adapter from the
					// featured response is set after simagestbt is filled. The bound check keeps
					// the caption in range when the pager shows more pages than there are titles.
					int sz = simagestbt.length;
					if(position<sz){
						txtv.setText(simagestbt[position]);
					}
				}
			});
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					PageSlidingTabStripFragment.pager.getCurrentItem();
					Intent i = new Intent(getActivity(), appscategory.class);	
					Bundle b = new Bundle();
						// these categories use a slug that differs from their display title
						if(pos==0){
						b.putString("string-appid","Augmented-Reality");
						}else if(pos==6){
						b.putString("string-appid","People-&-Life-style");
						}else if(pos==7){
						b.putString("string-appid","Tool-&-Utilities");
						}else{
							// Titles other than positions 0, 6 and 7 go out unchanged; a tap on
							// position 3 sends "Games".
							b.putString("string-appid",artb.get(pos));
						}
						// Sends the literal text, not the value of the meduim field.
						b.putString("fav", "meduim");
						i.putExtras(b);
						startActivity(i);				

				}
			});
			img1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Treats missing titles as zero so the button does nothing before the first
					// featured response. With 5 titles and pos 4, 5 < 5 fails and the pager stays
					// where it is.
					int sz = simagestbt == null ? 0 : simagestbt.length;
					if((pos+1)<sz){
							pager.setCurrentItem(pos+1);
							txtv.setText(simagestbt[pos+1]);
					}
					// After a forward step the current item is at least 1, so img2 is disabled
					// only when no step was taken and the pager is still on page 0.
					if(pager.getCurrentItem()==0){
					img2.setEnabled(false);
					}else{
						img2.setEnabled(true);	
					}
					
				}
			});
			img2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Page 0 has nothing before it. A nonzero pos means pages exist, so
					// simagestbt[pos-1] is filled when this runs.
					if(pos!=0){
						pager.setCurrentItem(pos-1);
						txtv.setText(simagestbt[pos-1]);
					}
				}
			});
			return rootView;
    }
	private void loadimagesfeature() {
		// Runs on Volley's queue. Both listeners are called back on the main thread, which is why
		// the callback can touch pager and txtv directly.
		jsObjRequest = new JsonObjectRequest(Method.GET,"http://store.example/api/v2/featured/500/0",null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						
						Log.e("value GET : ",response.toString());
						JSONArray jaary = null;
						jaary = response.optJSONArray("result");
						// appidf is cleared here, while the other three lists are cleared after
						// their snapshot below, so all four start empty for each response.
						appidf.clear();
						for (int i1 = 0; i1 < jaary.length(); i1++) {
							JSONObject jso = null;
							// Each field has its own try, so a missing key drops only that list's
							// entry. The four lists stay index-aligned only while every item
							// carries all four keys.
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
								// Thumbnail URLs become the pager images, title values become the
								// captions, and icon values become iconsf, which is passed on when
								// a banner is tapped.
								appficon.add(jso.getString("thumbnail"));
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							
							try {
								appidft.add(jso.getString("title"));
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							
							try {
								appflink.add(jso.getString("icon"));
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							
						}
						// toArray copies into a new array, so clearing the lists below leaves
						// these snapshots intact.
						simagesfeature = appficon.toArray(new String[appficon.size()]);
						iconsf = appflink.toArray(new String[appflink.size()]);
						simagestbt = appidft.toArray(new String[appidft.size()]);
						 // A new adapter rebuilds every page from the latest snapshot instead of
						 // patching the old pages.
						 pager.setAdapter(new ImagePagerAdapter(simagesfeature));
						 if(pager.getCurrentItem()<simagestbt.length){
							 txtv.setText(simagestbt[pager.getCurrentItem()]);
						 }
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
		// Volley's DefaultRetryPolicy with a 50000 ms initial timeout and the library's default
		// retry count and backoff multiplier.
		queue.add(jsObjRequest).setRetryPolicy(new DefaultRetryPolicy(50000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}
	/**
	 * Snapshots arrn into stringArrayn, then requests the list that appends to arr and artbn.
	 */
	public void postscript(){
		stringArrayn =arrn.toArray(new String[arrn.size()]);
		loadimages();
	}
	/**
	 * Snapshots arr into stringArray, then issues one detail request per entry in arr.
	 */
	public void postscript1(){
		stringArray =arr.toArray(new String[arr.size()]);
		loadimages1();
	}
	/**
	 * Two loader threads, a weak-reference memory cache, one size per image in memory, and disk
	 * file names from the URL hash. ImageLoader keeps the first configuration it is given, so this
	 * applies only if it runs before onCreate's default init.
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

    /**
     * Treats each simagestb entry as an image URI and loads it through display. Its count follows
     * simagestb, so that array must be set before the adapter is attached.
     */
    public class ImageAdapter extends BaseAdapter {
		
		   public ImageAdapter(Context c) {
			mcontext = c;
        }

        public int getCount() {
        	
            return simagestb.length;
        }

        public Object getItem(int position) {
            return position;
        }

        /**
         * All ids are 0, so any click handling has to rely on position.
         */
        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
        	View vi=convertView;
 	       // Inflates only when there is no recycled row, reusing convertView otherwise.
 	       if(convertView==null)
 	    	   vi = getLayoutInflater(getArguments()).inflate(R.layout.item_grid_image, null);
 	       
 	       	ImageView image = (ImageView)vi.findViewById(R.id.ivv); 
			ProgressBar pb = (ProgressBar)vi.findViewById(R.id.pb);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			display(image,simagestb[position],pb);
           
            return vi;
        }
    }
    public ImageAdapter getAdapter() {
        return img;
    }
    public ImageAdapter1 getAdapter1() {
        return imgn;
    }
    /**
     * Count comes from mThumbIds and labels from simagestb. Both hold nine entries, so every
     * position has an icon and a title.
     */
    public class ImageAdapter1 extends BaseAdapter {
	   public ImageAdapter1(Context c) {
    			mcontext = c;
            }

            public int getCount() {
            	
                return mThumbIds.length;
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return 0;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
            	View vi=convertView;
     	       if(convertView==null)
     	    	   vi = getLayoutInflater(getArguments()).inflate(R.layout.items_grid, null);
     	       ImageView image = (ImageView)vi.findViewById(R.id.imageView1);   
     	      TextView txt = (TextView)vi.findViewById(R.id.textView1); 
     	     txt.setText(simagestb[position]);
               image.setImageResource(mThumbIds[position]);
               
                return vi;
            }
    }
    /**
     * Appends each result's appid to arr and icon to artbn. Title and shortdesc are read but not
     * stored. Nothing is cleared, so repeated calls keep adding entries. The response resets the
     * grid adapter and then starts the featured request. It is called from postscript and from
     * categories.onPostExecute.
     */
    private void loadimages() {
	       jsObjRequest = new JsonObjectRequest(Method.GET,"http://store.example/api/v1/kids/500/0",null,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								Log.e("value GET : ",response.toString());
								JSONArray jaary = null;
								jaary = response.optJSONArray("result");
								for (int i1 = 0; i1 < jaary.length(); i1++) {
									JSONObject jso = null;
									try {
										jso = jaary.getJSONObject(i1);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										arr.add(jso.getString("appid"));
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										jso.getString("title");
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										jso.getString("shortdesc");
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										artbn.add(jso.getString("icon"));
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
								}
								title = arr.toArray(new String[arr.size()]);
								simagestbn = artbn.toArray(new String[artbn.size()]);
								// Re-snapshots artb, which still holds the nine titles, so the
								// grid labels stay the same.
								simagestb = artb.toArray(new String[artb.size()]);
								gridView.setAdapter(imgn);
									 loadimagesfeature();
								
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
	 * The size is taken before the loop, so ids added to arr while requests are in flight are not
	 * requested. Each id gets its own request on queuep.
	 */
	private void loadimages1() {
		int size = arr.size();
		for (int x = 0; x < size; x++) {
			
	       jsObjRequestp = new JsonObjectRequest(Method.GET,"http://store.example/api/v1/apps/id/"+arr.get(x),null,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								Log.e("value details : ",response.toString());
								JSONArray jaary = null;
								jaary = response.optJSONArray("result");
								// ftitle and fbanners are never cleared, so banners pile up across
								// calls. They are ordered by response arrival, not by their
								// position in arr.
								for (int i1 = 0; i1 < jaary.length(); i1++) {
									JSONObject jso = null;
									try {
										jso = jaary.getJSONObject(i1);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										String title=jso.getString("title");
										Log.e("value GET APPID : ",title);
										ftitle.add(title);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										String thumbnail=jso.getString("thumbnail");
										Log.e("value GET thumbnail : ",thumbnail);
										fbanners.add(thumbnail);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										// button2 and button3 are only logged; a missing one
										// throws inside its own try and is skipped.
										Log.e("value GET button2 : ",jso.getString("button2"));
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
									try {
										Log.e("value GET button3 : ",jso.getString("button3"));
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
									
								}
								// each answer adds its app's banner, so the pager grows as they come
								featuretitle = ftitle.toArray(new String[ftitle.size()]);
								fbanner = fbanners.toArray(new String[fbanners.size()]);

								pager.setAdapter(new ImagePagerAdapter(fbanner));
							}
							
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
							}
						});	
				// A separate tag lets onDestroyView cancel these detail requests apart from the
				// list requests.
				jsObjRequestp.setTag(TAGfp);
				queuep.add(jsObjRequestp).setRetryPolicy(new DefaultRetryPolicy(50000,
						DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		}
			}
	// answers that come after the view is gone are dropped; onCreateView asks again
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both queues are non-null here because onCreateView creates them before the view exists.
		queue.cancelAll(TAGf);
		queuep.cancelAll(TAGfp);
	}
	/**
	 * Uses the tags "frag1p" and "frag1" to cancel frag1's requests on its static queues. Each
	 * queue is checked because either may not exist yet.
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
	 * Jsoup parses the input as an HTML document and returns its combined, whitespace-normalised
	 * text; "<b>Hi</b>  there" gives "Hi there".
	 */
	public static String html2text(String html) {
	    return Jsoup.parse(html).text();
	}
	/**
	 * Passes the image on to the shared loader with whatever options the field holds at call time.
	 * The listener's callbacks are all empty.
	 */
	public void display(ImageView img,String url,final ProgressBar spinner) {
		  ImageLoadingListener listner = new ImageLoadingListener() {
		   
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
		  };
		  imageLoader.displayImage(url, img, options, listner);
		 }
	  
	  @Override
	  public boolean onSuggestionSelect(int position) {
	  // false lets SearchView carry out its own suggestion behaviour.
	  return false;
	  }
	  
	  @Override
	  public boolean onSuggestionClick(int position) {
	  return false;
	  }
	  @Override
	  public boolean onQueryTextChange(String newText) {
	  return false;
	  }
	  @Override
	  public boolean onQueryTextSubmit(String query) {
		  // Only the space character is removed, then the text is lower-cased; "People &
		  // Lifestyle" and "people &lifestyle" both become "people&lifestyle" and match index 6.
		  query=query.replaceAll(" ", "");
		  query=query.toLowerCase();
		Log.e("on querytext submit : ",query);
		  int size = simagestb.length;
		  for(int i = 0; i<size;i++){
			  String title=simagestb[i].replaceAll(" ", "").toLowerCase();
			// The nine titles are distinct, so at most one index matches and the click fires at
			// most once.
			if(title.equals(query)){
				// the titles here are categories: open the one named, as a tap on its tile does
				gridView.performItemClick(null, i, 0);
			}
			  Log.e("on querytext submit : ",""+simagestb[i].replaceAll(" ", ""));
		  }
	  // Returning false lets SearchView also run its default submit action.
	  return false;
	  }
	  /**
	   * One page per string in images; an empty array gives an empty pager.
	   */
	  private class ImagePagerAdapter extends PagerAdapter {
		  String message = " ";
			private String[] images;
			private LayoutInflater inflater;

			ImagePagerAdapter(String[] images) {
				this.images = images;
				// getLayoutInflater needs the fragment to be attached, so the adapter is built
				// only while the view exists.
				inflater = getLayoutInflater(getArguments());
				
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// instantiateItem returns the page view itself as its key, so destroyItem can
				// remove it directly and isViewFromObject can compare it with equals.
				container.removeView((View) object);
			}

			@Override
			public int getCount() {
				return images.length;
			}

			@Override
			public Object instantiateItem(ViewGroup view, int position) {
				View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
				// Rebuilt for every page and stored in the fragment-wide field. Pages fade in over
				// 300 ms, are subsampled by powers of two, reset before loading and are cached on
				// disk.
				options = new DisplayImageOptions.Builder()
							.showImageForEmptyUri(android.R.drawable.ic_menu_rotate)
							.showImageOnFail(android.R.drawable.spinner_background)
							.resetViewBeforeLoading(true)
							.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
							.bitmapConfig(Bitmap.Config.RGB_565)
							.considerExifParams(true)		
							.cacheOnDisc( true)
							.displayer(new FadeInBitmapDisplayer(300))
							.build();
				// Evaluated only when JVM assertions are enabled.
				assert imageLayout != null;
				ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Uses pos, the last scrolled-to first visible page, not this page's own
						// position. After swiping to page 2, pos is 2, so appidf.get(2) and
						// iconsf[2] are sent, and both must have at least three entries.
						Log.i("TAG", "This page was clicked: " + pos);
						Intent i1 = new Intent(getActivity(),ImagePagerActivity.class);
						Bundle b = new Bundle();
						b.putString("string-appid", appidf.get(pos));
						b.putString("string-applink",iconsf[pos]);
						b.putString("fav", "meduim");
						i1.putExtras(b);
						startActivity(i1);
					}
				});
				
				final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
				// The spinner is shown when loading starts and hidden when it fails or completes.
				imageLoader.displayImage(images[position], imageView, options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						spinner.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					
						// Turns the failure type into a short text stored in message.
						switch(failReason.getType()) {
						case IO_ERROR:
							message = "Problem Fetching Image" ;
						    break;
						case DECODING_ERROR:
							message = "Image can't be decoded" ;
						    break;
						case NETWORK_DENIED:
							message = "Downloads are denied" ;
						    break;
						case OUT_OF_MEMORY:
							message = "Out Of Memory error" ;
						    break;
						case UNKNOWN:
							message = "Unknown error" ;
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

				// Index 0 only sets child order; ViewPager places each page by its own position.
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
				// Nothing is saved, so after a restore the pages are rebuilt from images.
				return null;
			}
		}
	 /**
	  * Posts a form on a background thread, logs the reply and splits it on ";". doInBackground
	  * always returns null, and onPostExecute then starts loadimages whatever the reply was.
	  */
	 class categories extends AsyncTask<String, String, String> {
			   
			   protected void onPreExecute() {
			   super.onPreExecute();  
			    }
			      
			    @SuppressWarnings("resource")
				@Override
			    protected String doInBackground(String... args) {
			
		        try {
		            // Runs in doInBackground because Android does not allow network calls on the
		            // main thread.
		            HttpClient client = new DefaultHttpClient(); 
		            HttpPost httppost = new HttpPost("http://partner.example/api/v1"); 
		            
		            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		            nameValuePairs.add(new BasicNameValuePair("user", "user"));
		            nameValuePairs.add(new BasicNameValuePair("pass", "pass"));
		            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		
		             // Execute HTTP Post Request
		            HttpResponse response = client.execute(httppost);
		             HttpEntity resEntityGet = response.getEntity();  
		             if (resEntityGet != null) {  
		                String response1 = EntityUtils.toString(resEntityGet);
		                Log.e("Data POST ",response1);
		                String X[] = response1.split(";");
		            }
		
		        } catch (Exception ex) {
		            ex.printStackTrace();
		        }
		        return null;
			    }
			      
			    /**
			     * Called on the main thread once doInBackground returns, so loadimages queues its
			     * request from there.
			     */
			    protected void onPostExecute(String file_url) {
			    	loadimages();
			    }
	}

}
