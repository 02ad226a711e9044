/*
 * Loads two app listings from a JSON web service with Volley and shows them in one screen: a grid
 * of icons with titles, a ViewPager of banner images with a caption and previous/next buttons, and
 * an autocomplete box that opens an app by its exact title. onCreateView starts loadimages, whose
 * success handler fills the static arrays, sets the grid and autocomplete adapters and only then
 * chains loadimagesfeature, which fills the pager. The data lives in static lists and arrays, so
 * every instance and any outside caller reads the same values. The pager buttons and banner clicks
 * use the int field pos, which the page listener keeps current. Requests carry tags so
 * onDestroyView can cancel them on the shared queues.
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
import android.support.v4.view.PagerAdapter;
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
 * Fragment that also listens to a SearchView, though onCreateView registers no SearchView, so the
 * query methods run only if another component hooks them up.
 */
public class frag4 extends SherlockFragment implements SearchView.OnQueryTextListener, SearchView.OnSuggestionListener
{
	public final static String TAG = frag4.class.getSimpleName();
	private static final String ARG_POSITION = "position";
	public static final String TAGf = "fragv";
	public static final String TAGfp = "fragvp";
	public static final int progress_bar_type = 0; 
	/**
	 * Static, so it holds the argument of the most recently created view across all instances.
	 */
	private static int position;
	 /**
	  * The singleton ImageLoader, set in onCreate and used by both grid adapters and the pager
	  * adapter.
	  */
	 public static ImageLoader imageLoader ;
	  public JsonObjectRequest jsObjRequest;
	  public JsonObjectRequest jsObjRequestp;
	  /**
	   * Created once in onCreateView and then kept for every later instance; queue carries the
	   * listing requests and queuep the per-app detail requests.
	   */
	  public static RequestQueue queue;
	  public static RequestQueue queuep;
	  /**
	   * These static lists outlive any fragment instance; only the lists that a response handler
	   * clears start fresh on the next response.
	   */
	  public static ArrayList<String> ar = new ArrayList<String>();
	  public static ArrayList<String> arn = new ArrayList<String>();
	  public static ArrayList<String> arr = new ArrayList<String>();
	  public static ArrayList<String> arrn = new ArrayList<String>();
	  public static ArrayList<String> artb = new ArrayList<String>();
	  public static ArrayList<String> artbn = new ArrayList<String>();
	  public static ArrayList<String> arrcontent = new ArrayList<String>();
	  public static ArrayList<String> arrtitle = new ArrayList<String>();
	  public static ArrayList<String> arthumbnail = new ArrayList<String>();
	  /**
	   * ftitle and fbanners only grow, because loadimages1 appends to them and nothing here clears
	   * them.
	   */
	  public static ArrayList<String> ftitle = new ArrayList<>();
	  public static ArrayList<String> fbanners = new ArrayList<>();
	  public static ArrayList<String> appidf = new ArrayList<>();
	  public static ArrayList<String> appidft = new ArrayList<>();
	  public static ArrayList<String> appflink = new ArrayList<>();
	  GridView gridView;
	  GridView gridView1;
	  Button img1;
	  Button img2;
	  public static ImageAdapter img;
	  public static ImageAdapter1 imgn;
	  public String []stringArray;
	  public String []stringArrayn;
	  /**
	   * Set by either adapter's constructor, so it holds whichever context was passed last.
	   */
	  Context mcontext; 
	  MySQLiteHelper db;
	  String images;
	  static 
	  String []simagestb;
	  static
	  String []simagestbn;
	  static 
	  String []simagestbt;
	  static 
	  String []title;
	  static 
	  String []description;
	  ArrayList<String> arrl = new ArrayList<String>();
	  String imgs;
	  static 
	  String []sImageUrls;
	  static
	  String []sImageUrlsn;
	  int length;
	  private ProgressDialog pdia;
	  TextView txt;
	  String meduim = "not";
	  /**
	   * Index reported by the latest onPageScrolled call, which equals the settled page once
	   * scrolling stops; read by the buttons and by banner clicks.
	   */
	  int pos;
	  TextView txtv;
	  public String[] urls;
	  public String[] arry;
	  static
	  String []simagesfeature;
	  static
	  String []featuretitle;
	  static
	  String []fbanner;
	  public static ArrayAdapter<CharSequence> adapter;
	  AutoCompleteTextView My_auto_Cmplt_Tv ;
	  ArrayAdapter<String> My_arr_adapter ;
	  String sourc;
	  DisplayImageOptions options;
	  ViewPager pager;







	  /**
	   * Returns a new ImagePagerActivity object built directly with its constructor, not a
	   * fragment.
	   */
	  public static ImagePagerActivity newInstance() {
		return new ImagePagerActivity();
	}
		/**
		 * Stores the position in the arguments bundle; onCreateView reads it through getArguments,
		 * so a fragment must be created through this factory, or given arguments some other way,
		 * before its view is built.
		 */
		public static frag4 newInstance(int position) {
		frag4 f = new frag4();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

       
    /**
     * Takes the ImageLoader singleton, initializes it with the default configuration for this
     * activity and builds the display options shared by the grid items: gallery placeholder while
     * loading, on empty URI and on failure, exact scaling, memory and disc caching, and RGB_565
     * bitmaps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	 	
    	
		imageLoader=ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
		 options = new DisplayImageOptions.Builder()
			.showImageOnLoading(android.R.drawable.ic_menu_gallery)
			.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
			.showImageOnFail(android.R.drawable.ic_menu_gallery)
			.imageScaleType(ImageScaleType.EXACTLY)
			.considerExifParams(true)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

    

    }
    
    /**
     * Builds the view, wires every listener and starts the first request; the grid and pager stay
     * empty until the responses arrive.
     */
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
        
       position = getArguments().getInt(ARG_POSITION);
       // Stops frag1's pending loads before this view queues its own.
       cancelPendingRequests();
       
		   // Both queues are static and made only when missing, so later views reuse them rather
		   // than building new ones.
		   if(queue == null)
		   {
		        queue = Volley.newRequestQueue(getActivity());
		   }
		   if(queuep == null)
			   queuep = Volley.newRequestQueue(getActivity());

		   
	    View v = inflater.inflate(R.layout.main_active, container, false);
	    
	    My_auto_Cmplt_Tv = (AutoCompleteTextView)v.findViewById(R.id.autotv);
	    
	    // Suggestions appear only after two typed characters.
	    My_auto_Cmplt_Tv.setThreshold(2);
	    
	    // Matches the chosen suggestion against the titles in simagestb after removing spaces and
	    // lowercasing both sides. For example "Foo Bar" and "foobar" match. The loop does not stop
	    // at a match, so two equal titles start two activities.
	    My_auto_Cmplt_Tv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {

            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) 
            {
            	String q = (String) adapter.getItemAtPosition(position);
            	q = q.replaceAll(" ", "").toLowerCase();
            	Log.e("on querytext submit : ",q);
            	int size = simagestb.length;
            	String s;
            	for(int i = 0 ; i < size ; i ++)
            	{
            		s=simagestb[i].replaceAll(" ", "").toLowerCase();
            		if(s.equals(q))
            		{
            			Intent in = new Intent(getActivity(), ImagePagerActivity.class);
						My_auto_Cmplt_Tv.setText("Search");
						Bundle b = new Bundle();
						// arr, simagestb and simagestbn come from the same response loop, so index
						// i names the same app in all three while every entry carries all three
						// keys.
						b.putString("string-appid", arr.get(i));
						b.putString("string-applink", simagestbn[i]);
						b.putString("fav", "meduim");
						in.putExtras(b);
						startActivity(in);
            		}
            		
            		
            	}
            }
        });

	    gridView = (GridView) v.findViewById(R.id.gridview);
		 // Not cancelable by the user; loadimagesfeature shows it, and its handlers or
		 // onDestroyView dismiss it.
		 pdia = new ProgressDialog(getActivity());
			pdia.setMessage("Loading Apps....");
			pdia.setIndeterminate(false);
			pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pdia.setCancelable(false);
	   
	    img1 = (Button)v.findViewById(R.id.imageButton1);
	    img2 = (Button)v.findViewById(R.id.imageButton2);
	    txtv = (TextView)v.findViewById(R.id.textView1);
	    img = new ImageAdapter(getActivity());
	    imgn = new ImageAdapter1(getActivity());
	    pager = (ViewPager)v.findViewById(R.id.pager);
	    
	    
	    // Starts the chain: the top listing, then the featured listing.
	    loadimages();

	    pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Keeps pos in step with the pager for the buttons and for banner clicks.
				pos=position;
			}

			@Override
			public void onPageSelected(int position) {
				
				// The bound check covers a caption array shorter than the pager's list, which
				// happens when a response lacks some titles.
				int sz = simagestbt.length;
				
				   if(position < sz){
					   txtv.setText(simagestbt[position]);
				    }
			}});
	    
	    
	    
	    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View v, final int pos, long id) {
	        	
	        final	int position =  PageSlidingTabStripFragment.pager.getCurrentItem();
	        	System.out.println("clicked on frag "+arr.get(pos));
	        		Intent i = new Intent(getActivity(), ImagePagerActivity.class);
	        		Bundle b = new Bundle();
	        		// pos is the grid position, which lines up with arr because the grid adapter
	        		// counts simagestbn from the same response.
	        		b.putString("string-appid", arr.get(pos));
	        		b.putString("string-applink", simagestbn[pos]);
	        		b.putString("fav", "meduim");
	        		i.putExtras(b);
	        		startActivity(i);
	        	
	        } 
	    });
	    
	    img1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Treats a missing caption array as empty. For example, with three captions and
				// pos 1, the pager moves to 2; with pos 2 nothing moves since 3 is not below 3.
				int sz = simagestbt == null ? 0 : simagestbt.length;
				   if(pos+1 < sz){
					   pager.setCurrentItem(pos+1);
					   txtv.setText(simagestbt[pos+1]);
				    }
				// The back button is disabled only while the pager sits on its first page after
				// the step.
				if(pager.getCurrentItem() ==0)
					img2.setEnabled(false);
				else
					img2.setEnabled(true);
				   
				
			}});
	    
	    
	    img2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			   // Moves back one page unless pos is already 0.
			   if(pos != 0){
					pager.setCurrentItem(pos-1);
					txtv.setText(simagestbt[pos-1]);
				}
				
				
			}});
	    
	    return v;
    }
    /**
     * Copies arrn into an array, then refetches the top listing, which rebuilds the grid and
     * pager.
     */
    public void postscript(){
    	stringArrayn = arrn.toArray(new String[arrn.size()]);
  
		  loadimages();
  }
  /**
   * Copies the current app ids into stringArray and asks for each app's details; arr must already
   * hold the ids from loadimages.
   */
  public void postscript1(){
	    	stringArray = arr.toArray(new String[arr.size()]);
	  
			  loadimages1();
  }

    /**
     * Builds a configuration with two loader threads at one step below normal priority, a weak
     * memory cache, one cached size per image, hash-code file names for the disc cache, and simple
     * default display options, then applies it to the singleton.
     */
    public static void initImageLoader(Context context) {
    	 ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)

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
		return img;
	}
    public ImageAdapter1 getAdapter1() {
		return imgn;
	}
   

   
    
    /**
     * Fetches the featured list and fills the pager; loadimages calls it only after its own
     * success, so the grid is already set when the pager loads.
     */
    private void loadimagesfeature()
	  {
              pdia.show();
    		  jsObjRequest = new JsonObjectRequest( 
    			        Method.GET, 
    			        "http://appstore-api.example/api/v2/featured/500/0",
    			        null, 
    			       new Response.Listener<JSONObject>() {

    			           public void onResponse(JSONObject response) {
    			              Log.e("value GET : ",response.toString());
    			               // optJSONArray yields null when the key is missing or not an array.
    			               JSONArray jaary=response.optJSONArray("result");
   			              		// appidf is cleared at the start of each response, while appflink
   			              		// and appidft are cleared after their copies are made; appidf
   			              		// stays filled because banner clicks read it later.
   			              		appidf.clear();
   			              		for(int i1=0;i1<jaary.length();i1++){
   			              			JSONObject jso = null;
									try {
										jso = jaary.getJSONObject(i1);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
   				              				
	    		               		// Each key is read in its own try, so a missing key skips only
	    		               		// that list's entry and the other lists still grow.
	    		               		try {
	    		               			appidf.add(jso.getString("appid"));
	    		               		} catch (JSONException e) {
	    		               			e.printStackTrace();
	    		               		}
	    		               		
						               	try {
						               			appidft.add(jso.getString("title"));
								             
								              			} catch (JSONException e) {
									               			e.printStackTrace();
									               		}
						               	
						               	try {
											jso.getString("shortdesc");
						              			        
								              			} catch (JSONException e) {
									               			e.printStackTrace();
									               		}
						               	try {
							               			        appflink.add(jso.getString("thumbnail"));
									              			} catch (JSONException e) {
										               			e.printStackTrace();
										               		}
		    		               	
			              		}
   			              		// Arrays are snapshots taken before the lists are cleared below.
   			              		simagesfeature = appflink.toArray(new String[appflink.size()]);
   			              		simagestbt = appidft.toArray(new String[appidft.size()]);
   			              		
   			              	// A new adapter on each response replaces the pager's pages.
   			              	pager.setAdapter(new ImagePagerAdapter(simagesfeature));
   			              	// Shows the caption for the current page only when that index exists
   			              	// in the title array.
   			              	if(pager.getCurrentItem() < simagestbt.length)
   			              		txtv.setText(simagestbt[pager.getCurrentItem()]);
   			              		pdia.dismiss();
   			              		// The lists are cleared so the next response does not add to the
   			              		// old entries; the arrays above keep the data.
   			              		appflink.clear();
   			              		appidft.clear();
			           
			        
			        		}
			    		    }, new Response.ErrorListener() {
			    		        // A failed request only closes the dialog; the pager keeps its old
			    		        // adapter.
			    		        public void onErrorResponse(VolleyError error) {
			    		            pdia.dismiss();
			    		        }
			    		    }
			    		);
			    		jsObjRequest.setTag(TAGf);
			    		// A 50000 ms timeout with Volley's default retry count and backoff
			    		// multiplier; the tag lets onDestroyView cancel it.
			    		queue.add(jsObjRequest).setRetryPolicy(new DefaultRetryPolicy(50000,
			    				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		  }
    
    
    
	  
	  
	  /**
	   * Fetches the top listing into arr (ids), simagestb (titles) and simagestbn (icon URLs),
	   * then fills the grid and the autocomplete.
	   */
	  private void loadimages()
	  {
		
    		  jsObjRequest = new JsonObjectRequest( 
    			        Method.GET, 
    			        "http://appstore-api.example/api/v2/top-apps/500/0",
    			        null, 
    			       new Response.Listener<JSONObject>() {

    			           public void onResponse(JSONObject response) {
    			        	   
    			    		
    			              Log.e("value GET : ",response.toString());
    			               JSONArray jaary=response.optJSONArray("result");
   			              		// Only arr is cleared up front; artb and artbn are emptied after
   			              		// their arrays are made, so each response starts all three lists
   			              		// empty.
   			              		arr.clear();
   			              		for(int i1=0;i1<jaary.length();i1++){
   			              			JSONObject jso = null;
									try {
										jso = jaary.getJSONObject(i1);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
   				              				
	    		               		// Each key is read in its own try, so a missing key leaves
	    		               		// that list one entry short and shifts later indexes against
	    		               		// the others.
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
   			              		// title receives the app ids, not the titles.
   			              		title = arr.toArray(new String[arr.size()]);
			              		simagestbn = artbn.toArray(new String[artbn.size()]);
   			              		simagestb = artb.toArray(new String[artb.size()]);
   			              		
			              		// The grid uses ImageAdapter1, which shows simagestbn icons with
			              		// simagestb titles.
			              		gridView.setAdapter(imgn);
			              		 My_arr_adapter = new ArrayAdapter<String> 
			  	                    (getActivity(), android.R.layout.simple_dropdown_item_1line, simagestb);

			  	                // Set The Adapter
			  	    	My_auto_Cmplt_Tv.setAdapter(My_arr_adapter);
			  	    	
			  	    	// Emptied now because the arrays above already hold copies.
			  	    	artbn.clear();
			  	    	artb.clear();
			              		
			              		
			              		
			              		// The featured request starts only here, so a failed top listing
			              		// never loads the pager.
			              		loadimagesfeature();
			           
			        
			        		}
			    		    }, new Response.ErrorListener() {
			    		        // A failure is silently ignored: the grid stays empty and no
			    		        // featured request follows.
			    		        public void onErrorResponse(VolleyError error) {
			    		            
			    		        }
			    		    }
			    		);
			    		jsObjRequest.setTag(TAGf);
			    		queue.add(jsObjRequest).setRetryPolicy(new DefaultRetryPolicy(50000,
			    				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		  }
	  
	  
	  private void loadimages1()
	  {
		
		
		   
			 // The count is read once, so ids added to arr while this loop runs get no request.
			 int size = arr.size();
	    		 
	    		 // a request is built and queued per app id
	    		 for(int i = 0 ;i <size ;i ++)
	    		 {
	    			 jsObjRequestp = new JsonObjectRequest( 
	    					        Method.GET, 
	    					        "http://appstore-api.example/api/v1/apps/id/"+arr.get(i),
	    					        null, 
	    					       new Response.Listener<JSONObject>() {

	    					           public void onResponse(JSONObject response) {
	    					        	   
	    					    		
	    					              Log.e("value details : ",response.toString());
	    					               // A response can carry several entries, and each of
	    					               // them appends one title and one banner.
	    					               JSONArray jaary=response.optJSONArray("result");
		    			              				
		    			              		for(int i1=0;i1<jaary.length();i1++){
		    			              			JSONObject jso = null;
		    									try {
		    										jso = jaary.getJSONObject(i1);
		    									} catch (JSONException e1) {
		    										e1.printStackTrace();
		    									}
		    				              				
		    	    		               		try {
		    	    		               			String title = jso.getString("title");
		    	    		               			Log.e("value GET APPID : ",title);	
		    	    		               			ftitle.add(title);
		    	    		               		} catch (JSONException e) {
		    	    		               			e.printStackTrace();
		    	    		               		}
		    	    		               		
		    					               	try {
		    										String thumbnail = jso.getString("thumbnail");
		    					              Log.e("value GET thumbnail : ",thumbnail);
		    					               	fbanners.add(thumbnail);	        
		    							              			} catch (JSONException e) {
		    								               			e.printStackTrace();
		    								               		}
		    			              		
		    			              		 try {
		    	    		               			Log.e("value GET button2 : ",jso.getString("button2"));	
		    	    		                 		} catch (JSONException e) {
		    	    		               			e.printStackTrace();
		    	    		               		}
		    			              		
		    	    		               	 try {
		    	    		               			Log.e("value GET button3 : ",jso.getString("button3"));	
		    	    		                 		} catch (JSONException e) {
		    	    		               			e.printStackTrace();
		    	    		               		}
		    	    	           		 
	    		  
	                   		
	            		}
	            		
	            		// each answer adds its app's banner, so the pager grows as they come
	            		featuretitle = ftitle.toArray(new String[ftitle.size()]);
	            		fbanner = fbanners.toArray(new String[fbanners.size()]);
	            		// Each response replaces the pager adapter with one holding every banner
	            		// gathered so far, across all earlier calls as well.
	            		pager.setAdapter(new ImagePagerAdapter(fbanner));
	            		pdia.dismiss();
			           
			        
				        		}
				    		    }, new Response.ErrorListener() {
				    		        public void onErrorResponse(VolleyError error) {
				    		            
				    		        }
				    		    }
				    		);
	    		 // Tagged so onDestroyView can cancel them all on queuep.
	    		 jsObjRequestp.setTag(TAGfp);
				    		queuep.add(jsObjRequestp).setRetryPolicy(new DefaultRetryPolicy(50000,
				    				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	    		 }
			    		
		  } 
	   
	  
	  
	  
    
    // answers that come after the view is gone are dropped, and its loading dialog closed;
    // onCreateView asks again
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        queue.cancelAll(TAGf);
        queuep.cancelAll(TAGfp);
        pdia.dismiss();
    }
    /**
     * Cancels frag1's requests by their tags when frag1's static queues exist; a missing queue is
     * skipped.
     */
    public void cancelPendingRequests() {
        if (frag1.queue1p != null){
     	   frag1.queue1p.cancelAll("frag1p");
        }
        if(frag1.queue1 != null){
     	   frag1.queue1.cancelAll("frag1");
        }
     }
    /**
     * Pages for the ViewPager, one per URL in the array passed at construction.
     */
    private class ImagePagerAdapter extends PagerAdapter {

		private String[] images;
		private LayoutInflater inflater;
		
		String message = " ";

		ImagePagerAdapter(String[] images) {
			this.images = images;
			// Uses the fragment's arguments bundle, so construction needs the fragment to be
			// attached.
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
			assert imageLayout != null;
			// Assigns the fragment's shared options field, so grid image loads that run afterwards
			// use these settings, not the ones from onCreate.
			options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(android.R.drawable.ic_menu_rotate)
				.showImageOnFail(android.R.drawable.spinner_background)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.cacheOnDisc(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
			
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// pos is the pager's last scrolled index, not this page's position, so a click
					// opens the app at pos in appidf and simagesfeature.
					Log.i("TAG", "This page was clicked: " + pos);
					Intent i1 = new Intent(getActivity(), ImagePagerActivity.class);
	        		Bundle b = new Bundle();
					b.putString("string-appid", appidf.get(pos));
					b.putString("string-applink", simagesfeature[pos]);
	        		b.putString("fav", "meduim");
	        		i1.putExtras(b);
					startActivity(i1);
				
			}
			});  
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

			// The spinner shows while loading and hides on failure or success; message keeps a
			// text for the failure type.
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
				
					spinner.setVisibility(View.GONE);
				}

				@Override
				@SuppressLint("ShowToast")
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					spinner.setVisibility(View.GONE);
				}
			});
			
			// Inserted at index 0 of the container; the returned view is the key that
			// isViewFromObject and destroyItem receive.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key is its own view, so equality with the returned object identifies it.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null gives the pager no state to save, so restoreState has nothing to
			// apply.
			return null;
		}
	}
   
    /**
     * Grid adapter sized by simagestb; it is built but the grid is given ImageAdapter1.
     */
    public class ImageAdapter extends BaseAdapter { 
	       
    	  public ImageAdapter(Context context) 
       	  {
       		  mcontext=context;
       	  }
        @Override 
        public int getCount() { 
            // Throws if simagestb is still null, that is before the top listing has arrived.
            return simagestb.length; 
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
        public View getView(final int position, View convertView, ViewGroup parent) { 
             
        	View vi = convertView;
        	if (convertView == null)
        	{
        		// Inflates a new cell only when no recycled view is given.
        		vi = getLayoutInflater(frag4.this.getArguments()).inflate(R.layout.item_grid_image, null);
        	}
           	   ImageView image = (ImageView) vi.findViewById(R.id.ivv); 
           	   ProgressBar pb =(ProgressBar) vi.findViewById(R.id.pb);
           	   
           	 
           	   image.setScaleType(ImageView.ScaleType.FIT_XY);
           	   // The simagestb entry at this position is passed to display as the image URI.
           	   display(image, simagestb[position],pb);
             
            return vi; 
        } 
    }
      	  
    /**
     * Grid adapter pairing each icon URL in simagestbn with the title at the same index in
     * simagestb.
     */
    public class ImageAdapter1 extends BaseAdapter { 
  	       
      	  public ImageAdapter1(Context context) 
           	  {
           		  mcontext=context;
           	  }
            @Override 
            public int getCount() { 
                // The count comes from the icons, so simagestb must be at least as long or getView
                // throws.
                return simagestbn.length; 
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
            public View getView(final int position, View convertView, ViewGroup parent) { 
                 
            	View vi = convertView;
            	if (convertView == null)
            	{
            		vi = getLayoutInflater(frag4.this.getArguments()).inflate(R.layout.items_grid, null);
            	}
               	   ImageView image = (ImageView)vi.findViewById(R.id.imageView1); 
               	   TextView txt = (TextView)vi.findViewById(R.id.textView1);
               	   
               	 // The title and icon at one position come from the same response entry while
               	 // every entry has both keys.
               	 txt.setText(simagestb[position]);
                      	   imageLoader.displayImage(simagestbn[position], image, options);
                 
                return vi; 
            } 
        }
    
    
    /**
     * Parses the HTML with Jsoup and returns its combined text with tags removed.
     */
    public  static String html2text(String html) {
        return Jsoup.parse(html).text();
    }
    
    /**
     * Loads the URL into the view with the fragment's current options; every listener callback is
     * empty.
     */
    public void display(ImageView img, String url,final ProgressBar pb){
  	   imageLoader.displayImage(url, img,options, new ImageLoadingListener() {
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
     * Posts a form to a service in the background, splits the reply on semicolons, and on
     * completion runs loadimages on the main thread.
     */
    class categories extends AsyncTask<String, String, String> 
    {

    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		
    	}

    	@Override
    	protected String doInBackground(String... args) {
    		
    		
    		try
    		{
    			// Any failure, from network or encoding, is caught below and only printed;
    			// onPostExecute still runs.
    			HttpClient client = new DefaultHttpClient();
    			String postURL = "http://edu-api.example/api/v1";
    			HttpPost post = new HttpPost(postURL);
    			 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                 nameValuePairs.add(new BasicNameValuePair("user", "user"));
                 nameValuePairs.add(new BasicNameValuePair("pass", "pass"));
                 post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
    			HttpResponse response = client.execute(post);
    			
    			HttpEntity resEntityGet = response.getEntity();
    			if (resEntityGet != null) {  
                    String response1 = EntityUtils.toString(resEntityGet);
                    		Log.e("Data POST "
                            , response1);
                    		
                    		// The split result stays local and is dropped when the method returns.
                    		String [] arrs = response1.split(";");
                    		
    			}
    		}
    		catch(Exception ex)
    		{
    			ex.printStackTrace();
    		}
    		
    		return null;
    		
    	}
    

    	@Override
    	protected void onPostExecute(String file_url) {
    		// Runs after doInBackground returns, whether or not the post succeeded.
    		loadimages();
    	}


    }
    /**
     * Returning false lets the SearchView apply its default handling of text changes.
     */
    @Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	/**
	 * Opens each app whose title equals the query after spaces are removed and both sides are
	 * lowercased, using the same index alignment as the autocomplete handler.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) {
		
		String q = (String) query;
    	// For example "My App" becomes "myapp".
    	q = q.replaceAll(" ", "").toLowerCase();
    	Log.e("on querytext submit : ",q);
    	int size = simagestb.length;
    	String s;
    	for(int i = 0 ; i <size ; i++)
    	{
    		s=simagestb[i].replaceAll(" ", "").toLowerCase();
    		// Every match starts an activity, because the loop continues past a match.
    		if(s.equals(q))
    		{
    			Intent in = new Intent(getActivity(), ImagePagerActivity.class);

				Bundle b = new Bundle();
					b.putString("string-appid", arr.get(i));
					b.putString("string-applink", simagestbn[i]);
					b.putString("fav", "meduim");
					in.putExtras(b);
					startActivity(in);
    		}
    		
    		Log.e("on querytext submit : ",simagestb[i].replaceAll(" ", ""));
    		
    	}
		// Returns false even after a match, so the SearchView still performs its default submit
		// action.
		return false;
	}

	/**
	 * Returning false leaves suggestion clicks to the SearchView's default behavior.
	 */
	@Override
	public boolean onSuggestionClick(int position) {
		return false;
	}

	/**
	 * Returning false leaves suggestion selection to the SearchView's default behavior.
	 */
	@Override
	public boolean onSuggestionSelect(int position) {
		return false;
	}

	

}
