package com.obmevia.library.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.controller.activity.crop.ActivityCrop;
import com.obmevia.library.model.Config;
import com.obmevia.library.model.DimensionsRect;
import com.obmevia.library.utils.ImageUtils;
import com.obmevia.library.utils.PermissionListener;
import com.obmevia.library.utils.Permissions;
import com.obmevia.library.utils.StorageUtils;

import correct.org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick one from the gallery, crops it in ActivityCrop to the
 * requested dimensions and hands back the output file. Results arrive through the activity's
 * onActivityResult listeners.
 */
public final class ImageCapture implements OnActivityResultListener {

	public interface ImageCaptureComplete {
		void complete(File file);
	}

	private static final int REQUEST_IMAGE = 7301;
	private static final int REQUEST_CROP = 7302;

	private final SuperActivity activity;
	private final File output;
	private final DimensionsRect outputDimens;
	private ImageCaptureComplete callback;

	public ImageCapture(SuperActivity activity, File output, DimensionsRect outputDimens) {
		this.activity = activity;
		this.output = output;
		this.outputDimens = outputDimens;
	}

	/**
	 * Asks for the camera and storage first (Permissions' Camera type); once they are granted the
	 * image loader that shows the photo is set up and the picker opens. A refusal opens nothing.
	 */
	public void start(ImageCaptureComplete callback) {
		this.callback = callback;
		Permissions.setPermissionListener(new PermissionListener() {
			@Override
			public void permissionResult(boolean isGranted, boolean isPermanent) {
				if (isGranted) {
					if (!ImageLoader.getInstance().isInited()) {
						Config.THIS.initImageLoader();
					}
					pick();
				}
			}
		});
		activity.startActivity(new Intent(activity, Permissions.class).putExtra("permmisionType", Permissions.PermmisionType.Camera));
	}

	private void pick() {
		activity.addOnActivityResultListener(this);
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		Intent chooser = Intent.createChooser(pick, null);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
		activity.startActivityForResult(chooser, REQUEST_IMAGE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_IMAGE && requestCode != REQUEST_CROP) {
			return;
		}
		if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			try {
				File image = saveImage(data);
				ActivityCrop.init(image, output, outputDimens);
				activity.startActivityForResult(new Intent(activity, ActivityCrop.class), REQUEST_CROP);
				return;
			} catch (Exception e) {
				L.e(e);
			}
		} else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {
			callback.complete(output);
		}
		// Removed after the activity has finished walking its listener list.
		activity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				activity.removeOnActivityResultListener(ImageCapture.this);
			}
		});
	}

	/**
	 * The gallery returns a content uri; the camera, without an output uri, returns its picture
	 * in the "data" extra.
	 */
	private File saveImage(Intent data) throws Exception {
		File image = StorageUtils.newTempFile(".jpg");
		Uri uri = data.getData();
		if (uri != null) {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			FileUtils.copyInputStreamToFile(in, image);
		} else {
			Bitmap bitmap = (Bitmap) data.getExtras().get("data");
			ImageUtils.bitmapToJPEG(bitmap, image);
		}
		return image;
	}
}
