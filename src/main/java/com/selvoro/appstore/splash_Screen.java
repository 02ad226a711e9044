/*
 * Splash screen that pans a logo back and forth across its view while a background thread waits
 * five seconds, then starts MainActivity and finishes. After layout the logo's scale is computed,
 * and animate() chains ValueAnimator passes, each flipping mDirection when it ends and starting
 * the next from wherever the image now sits. onDestroy interrupts the waiting thread.
 */
package com.selvoro.appstore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class splash_Screen extends Activity {

	protected ImageView mSlidingImage;
	/**
	 * Milliseconds per pan pass.
	 */
	private static final int DURATION = 4000;
	private static final int RightToLeft = 1;
	private static final int LeftToRight = 2;
	private final Matrix mMatrix = new Matrix();
	private int mDirection = RightToLeft;
	private float mScaleFactor;
	private ValueAnimator mCurrentAnimator;
	private RectF mDisplayRect = new RectF();
	private Thread background;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_spalsh_screen);
		mSlidingImage = (ImageView) findViewById(R.id.imgLogo);
		ProgressBar spinner = (ProgressBar) findViewById(R.id.loading);
		spinner.setVisibility(View.VISIBLE);
		// Once laid out, the logo is scaled to the view's height and panned along x.
		mSlidingImage.post(new Runnable() {
			public void run() {
				// Example: view height 400 and drawable height 200 give 2.0, applied on both axes
				// to keep proportions.
				mScaleFactor = (float) mSlidingImage.getHeight()
						/ mSlidingImage.getDrawable().getIntrinsicHeight();
				mMatrix.postScale(mScaleFactor, mScaleFactor);
				mSlidingImage.setImageMatrix(mMatrix);
				animate();
			}
		});
		background = new Thread() {
			public void run() {
				try {

					// If the sleep is interrupted (onDestroy does so), the catch swallows it and
					// MainActivity is never started.
					sleep(5 * 1000);

					Intent i = new Intent(getBaseContext(), MainActivity.class);
					startActivity(i);

					finish();
				}

				catch (Exception e) {

				}

			}

		};

		background.start();

	}

	private void animate() {
		// Refreshed first because each pass starts from the image's current on-screen left edge.
		updateDisplayRect();


			if (mDirection == RightToLeft) {
				// Slides until the right edge meets the view's right: a scaled image 1600 wide in
				// a 1000-wide view, left at 0, goes from 0 to 0 - (1600 - 1000) = -600. The other
				// direction returns the left edge to 0.
				animate(mDisplayRect.left, mDisplayRect.left
						- (mDisplayRect.right - mSlidingImage.getWidth()));
			} else {
				animate(mDisplayRect.left, 0);
			}

		
	}



	private void animate(float from, float to) {
		mCurrentAnimator = ValueAnimator.ofFloat(from, to);
		mCurrentAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float value = (Float) animation.getAnimatedValue();
						// Rebuilt from identity each frame so offsets don't pile up; scale is
						// applied before the translation so the offset is in view pixels.
						mMatrix.reset();
						mMatrix.postScale(mScaleFactor, mScaleFactor);
						mMatrix.postTranslate(value, 0);
						mSlidingImage.setImageMatrix(mMatrix);
					}
				});
		mCurrentAnimator.setDuration(DURATION);
		mCurrentAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (mDirection == RightToLeft) {
					mDirection = LeftToRight;
				} else {
					mDirection = RightToLeft;
				}
				// Every finished pass starts another in the opposite direction.
				splash_Screen.this.animate();
			}
		});
		mCurrentAnimator.start();
	}

	private void updateDisplayRect() {
		// Mapping the intrinsic bounds through the current matrix gives where the scaled, shifted
		// drawable sits in the view.
		mDisplayRect.set(0, 0,
				mSlidingImage.getDrawable().getIntrinsicWidth(),
				mSlidingImage.getDrawable().getIntrinsicHeight());
		mMatrix.mapRect(mDisplayRect);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		background.interrupt();
	}

}
