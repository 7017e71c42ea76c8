/*
 * Shows an image loaded asynchronously through the Universal Image Loader singleton, with an
 * indeterminate spinner in its place until the load ends. A RoundedImageView and a ProgressBar are
 * stacked in this frame. The image's tag holds the key of what it shows: the requested URL, or the
 * string form of a bitmap, drawable or resource id that was set directly. setImageUrl writes the
 * tag before starting a load, and the shared listener applies a result only while its URI still
 * matches the tag. clean evicts the tag's key from the loader's disc and memory caches.
 */
package com.obmevia.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.obmevia.library.model.web.OnComplete;

import correct.org.apache.commons.lang3.ObjectUtils;
import correct.org.apache.commons.lang3.StringUtils;

import java.io.File;

/**
 * <p>
 * Easy to use ImageView that handles the Spinner.
 * </p>
 */

public class SuperImageView extends FrameLayout {

	/**
	 * Called with true after a loaded bitmap is shown and with false after a load fails; cancelled
	 * loads never reach it.
	 */
	public interface SuperImageViewListener extends
			OnComplete<Boolean>{
	}

	/**
	 * -2 is wrap content in both directions, centred; this one static instance serves as the
	 * spinner's params in every SuperImageView.
	 */
	private final static FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(
			-2, -2, Gravity.CENTER);

	/**
	 * Null when built in the layout editor, because init returns before creating it; the null
	 * checks in clean and in the listener rely on this.
	 */
	private RoundedImageView image;
	private ProgressBar spinner;

	private SuperImageViewListener customListener;

	private boolean fadeIn;
	/**
	 * Drawable resource shown for blank URLs and failed loads; 0 or below means none.
	 */
	private int onFailImage;

	/**
	 * Decode size passed to the loader. setImageUrl computes it once, if setLayoutParams has not
	 * already set it.
	 */
	private ImageSize imageSize;

	public SuperImageView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public SuperImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public SuperImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	/**
	 * The loader must be initialised for the caches to be touched. Clearing the tag afterwards
	 * lets the same URL load again on the next setImageUrl.
	 */
	public void clean(){
		if(image == null)
			return;
		if (ImageLoader.getInstance().isInited()) {
			DiscCacheUtil.removeFromCache(
					ObjectUtils.toString(image.getTag()), ImageLoader
							.getInstance().getDiscCache());
			MemoryCacheUtil.removeFromCache(
					ObjectUtils.toString(image.getTag()),
					ImageLoader.getInstance().getMemoryCache());
		}
		image.setImageDrawable(null);
		image.setTag(null);
	}
	
	public void clean(String url){
		if(image == null)
			return;
		// The tag becomes the cache key that clean() evicts.
		image.setTag(url);
		this.clean();
	}
	
	public void clean(File file){
		if(image == null)
			return;
		// Builds the key the same way setImageFile does, so this evicts what that method loaded.
		image.setTag(Uri.fromFile(file).toString());
		this.clean();
	}

	public RoundedImageView getImage() {
		return image;
	}

	public void setFadeIn(boolean value) {
		this.fadeIn = value;
	}

	public void setImageBitmap(Bitmap bitmap) {
		// The tag takes the bitmap's string form, so a later setImageUrl is not treated as already
		// shown.
		image.setTag(ObjectUtils.toString(bitmap));
		image.setImageBitmap(bitmap);
		spinner.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
	}

	public void setImageDrawable(Drawable drawable) {
		image.setTag(ObjectUtils.toString(drawable));
		image.setImageDrawable(drawable);
		spinner.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
	}

	public void setImageFile(File file) {
		setImageUrl(Uri.fromFile(file).toString());
	}

	public void setImageResource(int drawable) {
		image.setTag(String.valueOf(drawable));
		image.setImageResource(drawable);
		spinner.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
	}

	public void setImageUrl(String url) {
		// A null URL clears the image and hides the spinner. A blank URL only shows the failure
		// image, if one is set, and leaves the tag unchanged.
		if (url == null) {
			this.setImageDrawable(null);
			return;
		}
		if (StringUtils.isBlank(url)) {
			if (onFailImage > 0)
				this.setImageResource(onFailImage);
			return;
		}
		// Same key as the one shown or loading, ignoring case, so repeated calls start no second
		// load.
		if (StringUtils.equalsIgnoreCase(
				ObjectUtils.toString(image.getTag()), url))
			return;
		// Must precede loadImage, since the listener compares this tag with the finished URI.
		image.setTag(url);
		image.setVisibility(View.GONE);
		spinner.setVisibility(View.VISIBLE);
		if (imageSize == null) {
			imageSize = ImageSizeUtils.defineTargetSizeForView(image,
					this.getWidth(), this.getHeight());
		}
		ImageLoader.getInstance().loadImage(url, imageSize, listener);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// In edit mode image is null, so only the frame itself takes the new params.
		if (params == null)
			return;
		super.setLayoutParams(params);
		if (this.isInEditMode())
			return;
		if (!(image.getLayoutParams() instanceof FrameLayout.LayoutParams))
			image.setLayoutParams(new FrameLayout.LayoutParams(params.width,
					params.height, Gravity.CENTER));
		// Replaces any size chosen earlier by setImageUrl.
		imageSize = ImageSizeUtils.defineTargetSizeForView(image, params.width,
				params.height);
	}

	public void setListener(SuperImageViewListener value) {
		customListener = value;
	}

	public void setOnFailedImageResource(int value) {
		onFailImage = value;
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		if (this.isInEditMode())
			return;
		
		// attrs go to the inner image so its XML attributes apply there. The spinner is added
		// first, so the image is drawn above it.
		image = new RoundedImageView(context, attrs, defStyle);
		spinner = new ProgressBar(context);
		spinner.setIndeterminate(true);
		spinner.setVisibility(View.GONE);
		spinner.setLayoutParams(spinnerParams);

		this.addView(spinner);
		this.addView(image);
		image.setTag(null); // initialize tag, since we will judge whether two
							// tags are equal later
	}

	/**
	 * One listener serves every load of this view. view records what onLoadingStarted received,
	 * and completion or failure is applied only for that same view.
	 */
	private final ImageLoadingListener listener = new ImageLoadingListener() {

		private View view;

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
			if(image == null){
				this.view = null;
				return;
			}
			// Stale result: the tag now holds another URL, so nothing is shown and the custom
			// listener is not told.
			if (this.view != view
					|| !StringUtils
							.equalsIgnoreCase(
									ObjectUtils.toString(image.getTag()),
									imageUri))
				return;

			image.setImageBitmap(bitmap);
			image.setVisibility(View.VISIBLE);
			spinner.setVisibility(View.GONE);

			// Fades from transparent to opaque over 300 ms, slowing toward the end.
			if (fadeIn) {
				AlphaAnimation animation = new AlphaAnimation(0f, 1f);
				animation.setDuration(300);
				animation.setInterpolator(new DecelerateInterpolator());
				image.startAnimation(animation);
			}
			
			if(customListener != null) {
				customListener.complete(true);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason reason) {
			if(image == null){
				this.view = null;
				return;
			}
			if (this.view != view
					|| !StringUtils
							.equalsIgnoreCase(
									ObjectUtils.toString(image.getTag()),
									imageUri))
				return;

			image.setImageDrawable(null);
			image.setVisibility(View.VISIBLE);
			spinner.setVisibility(View.GONE);
			
			// The custom listener hears false before the failure image is set.
			if(customListener != null) {
				customListener.complete(false);
			}			
			if (onFailImage > 0)
				image.setImageResource(onFailImage);
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			this.view = view;
		}
	};
	

}
