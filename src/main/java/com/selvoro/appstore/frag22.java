/*
 * A tab page that fills a grid with image search thumbnails and opens the full-size images when
 * one is tapped. The page number comes from the arguments made by newInstance: page 0 fills the
 * static lists ending in "nnew", and page 1 fills those ending in "new". On the first view of a
 * page, onCreateView builds the query URLs, the postscript methods copy them into an array, and
 * the loadimages methods send one Volley request per URL. Each response rebuilds the thumbnail and
 * full-size arrays and sets the adapter again. Because the lists are static, a later view of a
 * page that already has thumbnails skips the network and shows the saved lists.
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

public class frag22 extends SherlockFragment {

	/**
	 * Bundle key shared by newInstance, which writes it, and onCreateView, which reads it.
	 */
	private static final String ARG_POSITION = "position";;
	/**
	 * Static, so every instance shares it and the most recent onCreateView sets its value for all
	 * of them.
	 */
	private static int position;
	
	public frag22() {
	}		

	public static frag22 newInstance(int position) {
	 frag22 f = new frag22();
	    Bundle b = new Bundle();
	    b.putInt(ARG_POSITION, position);
	    f.setArguments(b);
	    return f;
	}
	
	public static final String TAG = frag22.class.getSimpleName();
	static String[] sImageUrlsnew;
	static String[] sImageUrlsnnew;
	private ProgressDialog pdia;
	GridView gridView;
	GridView gridView1;
	/**
	 * Created only once and kept in static fields, so later views reuse the same queues; requests
	 * are told apart only by the tags set in the load methods.
	 */
	public static RequestQueue queuenew;
	public static RequestQueue queuepnew;
	
	String sourc;
	Context mcontext;
	public static ImageAdapter imgnew;
	public static ImageAdapter1 imgnnew;
	/**
	 * The lists starting with "ar" hold full-size URLs, those starting with "artb" hold
	 * thumbnails, and those starting with "arr" hold query URLs. Being static, they outlive the
	 * fragment, which is what lets onCreateView skip reloading.
	 */
	public static ArrayList<String> arnew =new ArrayList();
	public static ArrayList<String> arnnew =new ArrayList();
	public static ArrayList<String> arrnew =new ArrayList();
	public static ArrayList<String> arrnnew =new ArrayList();
	public static ArrayList<String> artbnew =new ArrayList();
	public static ArrayList<String> artbnnew =new ArrayList();
	static String[] simagestbnew, simagestbnnew;
	
	    DisplayImageOptions options;
	    
		

	    TextView txt;
		ArrayList<String> arrl =new ArrayList();
		public JsonObjectRequest jsObjRequestnew;
		public JsonObjectRequest jsObjRequestpnew;
		public String[] arry,stringArraynew,stringArraynnew;
		MySQLiteHelper db;
		public String[] urls;
		int length;
	    public static ImageLoader imageLoader;
		public static final String TAGfnew = "fragv";
		public static final String TAGfpnew = "fragvp";
		AdView adView;
		String meduim="not";
		public static ArrayAdapter<CharSequence> adapter;
		AdRequest adRequest;


	    /**
	     * Builds the display options used by display(): placeholder drawables for loading, empty
	     * and failed images, and RGB_565 bitmaps, which take 2 bytes per pixel instead of 4.
	     */
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        imageLoader = ImageLoader.getInstance();
	        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
	        options = new DisplayImageOptions.Builder()
	        .showImageOnLoading(android.R.drawable.ic_menu_gallery) // resource or drawable
	        .showImageForEmptyUri(android.R.drawable.screen_background_light) // resource or drawable
	        .showImageOnFail(R.drawable.ic_launcher) // resource or drawable
	        .imageScaleType(ImageScaleType.EXACTLY)

				.considerExifParams(true) 
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	    }
		
		public View onCreateView(LayoutInflater inflater, final ViewGroup container,Bundle savedInstanceState) {
			
			position = getArguments().getInt(ARG_POSITION);


			// Stops any requests still queued by frag1 before this page starts its own.
			cancelPendingRequests();
			if (queuenew == null) {
				queuenew = Volley.newRequestQueue(getActivity());
				}
			if (queuepnew == null) {
				queuepnew = Volley.newRequestQueue(getActivity());
				}
			
			
			View rootView = inflater.inflate(R.layout.main_active,container, false);
			adView = (AdView)rootView.findViewById(R.id.adView);

			adRequest = new AdRequest.Builder()
		    .build();
		adView.loadAd(adRequest);
			gridView = (GridView) rootView.findViewById(R.id.gridview);
				pdia = new ProgressDialog(getActivity());
				pdia.setMessage("Loading Images....");
				pdia.setIndeterminate(false);
					
					pdia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					pdia.setCancelable(false);
					imgnew = new ImageAdapter(getActivity());
					imgnnew = new ImageAdapter1(getActivity());
					
					  // Any position other than 0 or 1 leaves the grid without an adapter.
					  if (position==0) {
						  	// An empty thumbnail list is taken to mean this page has never loaded,
						  	// so it fetches from the network.
						  	if (artbnnew.isEmpty()) {
									int i= 0;
									int cnt = 0;
									int cnt3 = 0;
									int cnt4 = 0;
									arrnnew.clear();
								// Starts run 0, 8, 16, 24, 32 with rsz=8, covering results 0 to 39
								// in five pages.
								for ( i = 0; i < 5; i++) {
										String urlv="https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=side%20hairstyles%20for%20girls&start="+cnt+"&rsz=8&safe=active";
										// arrnnew is emptied first, so entering this branch
										// again asks for the same 17 URLs once more.
										arrnnew.add(urlv);
										cnt+=8;
										}
								 
								// Six pages of four, so cnt3 runs 0, 4, … 20. This gives a total
								// of 5 + 6 + 6 = 17 URLs.
								for ( i = 0; i < 6; i++) {
									String urlv="https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=loose%20curls%20hairstyles%20side&start="+cnt3+"&rsz=4&safe=active";
									arrnnew.add(urlv);
									cnt3+=4;

								}
								for ( i = 0; i < 6; i++) {
									String urlv="https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=side%20prom%20hairstyles%20for%20girls&start="+cnt4+"&rsz=4&safe=active";
									arrnnew.add(urlv);
									cnt4+=4;
	
								}
										postscript();     	  
							}else{
			
								// Rebuilds the arrays that the adapter and the click handler read
								// from the saved lists, without a request.
								simagestbnnew = artbnnew.toArray(new String[artbnnew.size()]);
								sImageUrlsnnew = arnnew.toArray(new String[arnnew.size()]);
		
								gridView.setAdapter(imgnnew);
							}
					} else
						if (position==1) {
							 // Fills 5 + 6 + 6 + 5 = 22 query URLs. The last loop's start runs 0,
							 // 4, 8, 12, 16.
							 if (artbnew.isEmpty()) {
										int i= 0;
										int cnt = 0;
										int cntr = 0;
										int cnt3 = 0;
										int cnt4 = 0;
										arrnew.clear();
									for ( i = 0; i < 5; i++) {
											String urlv="https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=side%20ponytail%20hairstyles&start="+cnt+"&rsz=8&safe=active";
											arrnew.add(urlv);
											cnt+=8;
											}
									for ( i = 0; i < 6; i++) {
										String urlv="https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=2014%20side%20down%20prom%20hairstyles%20for%20girls&start="+cntr+"&rsz=4&safe=active";
										arrnew.add(urlv);
										cntr+=4;

									}
									for ( i = 0; i < 6; i++) {
										String urlv="https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=side%20ponytail%20hairstyles%20with%20braid&start="+cnt3+"&rsz=4&safe=active";
										arrnew.add(urlv);
										cnt3+=4;
										}
									for ( i = 0; i < 5; i++) {
										String urlv="https://ajax.googleapis.com/ajax/services/search/images?v=1.0&q=side%20hairstyles%20for%20girls&start="+cnt4+"&rsz=4&safe=active";
										arrnew.add(urlv);
										cnt4+=4;

									}
									postscript1();     	  
								}else{
									simagestbnew = artbnew.toArray(new String[artbnew.size()]);
									sImageUrlsnew = arnew.toArray(new String[arnew.size()]);
			
									gridView.setAdapter(imgnew);
								}
		 	}
					

				  gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				 		 
			        @Override
			        public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				 			// The tab is read from the pager instead of the static position field,
				 			// which another instance may have changed. The position parameter here
				 			// is the tapped grid cell and shadows that field.
				 			int posi = PageSlidingTabStripFragment.pager.getCurrentItem();
				 			   System.out.println("clicked on frag "+ posi);
				 		
							Intent i = new Intent(getActivity(), ImagePagerActivity.class);
							Bundle b = new Bundle();
							if (posi==0) {
							b.putStringArray("string-array", sImageUrlsnnew);
							// Sends the literal text "meduim", not the value of the meduim field.
							b.putString("fav", "meduim");
							b.putInt("position", position);
							i.putExtras(b);
							startActivity(i);
							} else
							if (posi==1) {
								b.putStringArray("string-array", sImageUrlsnew);
								b.putString("fav", "meduim");
								b.putInt("position", position);
								i.putExtras(b);
								startActivity(i);
						}
			        }
			    });
				 
				  
								

			 return rootView;

			}
			
/**
 * Copies the list into an array before loadimages walks it by index.
 */
public void postscript(){
	stringArraynnew= arrnnew.toArray(new String[arrnnew.size()]);	
	loadimages();
}
		
public void postscript1(){
		stringArraynew= arrnew.toArray(new String[arrnew.size()]);	
		loadimages1();
	}

/**
 * Sets the shared loader to two threads below normal priority, a weakly held memory cache with one
 * size kept per image, and disc files named by hash code.
 */
public static void initImageLoader(Context context) {
			// This configuration tuning is custom. You can tune every option, you may tune some of them,
			// or you can create default configuration by
			//  ImageLoaderConfiguration.createDefault(this);
			// method.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
					.threadPoolSize(2).threadPriority(Thread.NORM_PRIORITY - 1)
					.memoryCache(new WeakMemoryCache())
					.denyCacheImageMultipleSizesInMemory()
					.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
					.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
					.build();
			// Initialize ImageLoader with configuration.
			ImageLoader.getInstance().init(config);
		}

/**
 * Returns whichever adapter the most recent onCreateView created, since the field is static.
 */
public ImageAdapter getAdapter() {
	return imgnew;
}

public ImageAdapter1 getAdapter1() {
	return imgnnew;
}

/**
 * Grid adapter for page 1, sized by simagestbnew. The array is assigned on each path just before
 * setAdapter(imgnew), so getCount reads it from that point.
 */
public class ImageAdapter extends BaseAdapter{		
	public ImageAdapter(Context c) {		
		 mcontext = c;		
		}		
		
		@Override		
		public int getCount() {			
			return simagestbnew.length;		
		}		
		@Override		
		public Object getItem(int position) {			
			return position;		
		}		
		@Override		
		public long getItemId(int position) {			
			// Every item reports id 0, so ids cannot tell cells apart.
			return 0;		
			}		
		@Override		
		public View getView(int position, View convertView, ViewGroup parent) {			
			View vi=convertView;
			// Inflates a cell only when the grid has no recycled view to hand back; a reused view
			// just gets a new image URL.
			if (convertView==null)
				vi = getLayoutInflater(getArguments()).inflate(R.layout.item_grid_image, null);
			ImageView image = (ImageView) vi.findViewById(R.id.ivv);
			ProgressBar pb = (ProgressBar) vi.findViewById(R.id.pb);

			image.setScaleType(ImageView.ScaleType.FIT_XY);
			display(image,simagestbnew[position],pb);
			return vi;				
		}		
}

/**
 * Same as ImageAdapter but for page 0, backed by simagestbnnew.
 */
public class ImageAdapter1 extends BaseAdapter{		
	public ImageAdapter1(Context c) {		
		 mcontext = c;		
		}		
		
		@Override		
		public int getCount() {			
			return simagestbnnew.length;		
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
			View vi=convertView;
			if (convertView==null)
				vi = getLayoutInflater(getArguments()).inflate(R.layout.item_grid_image, null);
			ImageView image = (ImageView) vi.findViewById(R.id.ivv);
			ProgressBar pb = (ProgressBar) vi.findViewById(R.id.pb);

				image.setScaleType(ImageView.ScaleType.FIT_XY);
				display(image,simagestbnnew[position],pb);
			return vi;				
		}		
}


		private void loadimages() {
			
			// Only page 0 shows the dialog while loading.
			pdia.show();
			int ber = stringArraynnew.length;
			for (int t = 0; t < ber;t++) {
					// All requests are queued at once without waiting for each other, so responses
					// can arrive and extend the lists in any order.
					jsObjRequestnew = new JsonObjectRequest(Request.Method.GET,
							 stringArraynnew[t], null, new Response.Listener<JSONObject>() {
	
						@Override
						public void onResponse(JSONObject response) {
							
							
							
							// Pull the "url" and "tbUrl" values out of the raw JSON text
							frag1.values(response.toString(), "url", arnnew);
							frag1.values(response.toString(), "tbUrl", artbnnew);
						    	// The dialog closes on the first answer, or on the first error.
						    	pdia.dismiss();
						    
									// Each response rebuilds both arrays from the whole lists and
									// sets the adapter again, so the grid shows everything
									// gathered so far.
									simagestbnnew = artbnnew.toArray(new String[artbnnew.size()]);
									sImageUrlsnnew = arnnew.toArray(new String[arnnew.size()]);
	
									gridView.setAdapter(imgnnew);

						}
						
	}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
							pdia.dismiss();
						}
					});
					// The tag lets cancelAll("fragv") reach all these requests, though the field
					// holds only the latest one.
					jsObjRequestnew.setTag(TAGfnew);
					
					// Volley's add returns the request it was given, so the policy applies to the
					// one just queued: a 50000 ms timeout with the default retry count and
					// backoff.
					queuenew.add(jsObjRequestnew).setRetryPolicy(
							new DefaultRetryPolicy(
									50000,
									DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
									DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

					
				}
			}
		
		/**
		 * Works like loadimages for page 1 with its own queue and tag, but with no progress
		 * dialog.
		 */
		private void loadimages1() {
			int ber = stringArraynew.length;
			for (int t = 0; t < ber;t++) {
					jsObjRequestpnew = new JsonObjectRequest(Request.Method.GET,
							 stringArraynew[t], null, new Response.Listener<JSONObject>() {
	
						@Override
						public void onResponse(JSONObject response) {
							
							
							
							// Pull the "url" and "tbUrl" values out of the raw JSON text
							frag1.values(response.toString(), "url", arnew);
							frag1.values(response.toString(), "tbUrl", artbnew);
						    	

						    
									// As in loadimages, the arrays are rebuilt after every
									// response and the adapter is reset.
									simagestbnew = artbnew.toArray(new String[artbnew.size()]);
									sImageUrlsnew = arnew.toArray(new String[arnew.size()]);
	
									gridView.setAdapter(imgnew);

						}
						
	}, new Response.ErrorListener() {
							// A failed page is ignored; the grid keeps whatever earlier responses
							// filled in.
							@Override
							public void onErrorResponse(VolleyError error) {
					
						}
					});
					jsObjRequestpnew.setTag(TAGfpnew);
					
					queuepnew.add(jsObjRequestpnew).setRetryPolicy(
							new DefaultRetryPolicy(
									50000,
									DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
									DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

					
				}
			}

/**
 * Answers that come after the view is gone are dropped, and the loading dialog closed; a new view
 * asks again for a page that has no thumbnails yet.
 */
@Override
public void onDestroyView() {
	super.onDestroyView();
	// These tags must match the ones given to the requests in loadimages and loadimages1, or
	// cancelAll reaches nothing.
	queuenew.cancelAll(TAGfnew);
	queuepnew.cancelAll(TAGfpnew);
	pdia.dismiss();
}

/**
 * Each queue belongs to frag1 and may not exist yet, so each is checked for null before its tagged
 * requests are cancelled.
 */
public void cancelPendingRequests() {
	 
	if(frag1.queue1p!=null){
		frag1.queue1p.cancelAll("frag1p");
	}
	if(frag1.queue1!=null){
		frag1.queue1.cancelAll("frag1");
	}
	}



	
    /**
     * Shows the cell's spinner while the loader fetches url into img with this fragment's options,
     * and hides it once the image arrives or fails.
     */
    public void display(final ImageView img, final String url,	final ProgressBar spinner) {
        imageLoader.displayImage(url, img, options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                spinner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                spinner.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                spinner.setVisibility(View.GONE);
           }

            // A cancelled load leaves the spinner as it was, so a recycled cell keeps showing it
            // until its next load ends.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

}
