/*
 * Base activity that holds a few per-instance fields and one class-wide image loader handle, taken
 * from the library singleton when the class loads.
 */
package com.selvoro.appstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {
	static {
		imageLoader = ImageLoader.getInstance();
	}

	
	Uri imageUri;
	Context context;
	Intent i;
	Intent intent;
	Bitmap mBitmap;

	protected static ImageLoader imageLoader;
}
