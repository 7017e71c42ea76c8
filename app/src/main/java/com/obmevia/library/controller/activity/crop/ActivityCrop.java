/*
 * Lets the user crop and rotate an image file, then writes the selected region, scaled to a
 * requested size, as a PNG to an output file. The static init must run with source, output and
 * size before the activity starts, because every instance reads those static fields and onCreate
 * fails without them. A downscaled or copied working file is prepared on a background pool, shown
 * in a crop view, and rewritten by each rotation, with the net turn kept in rotated. On save, the
 * crop rect is mapped back to the full-size source in its own orientation. That region is decoded
 * from the source, scaled, rotated and written, and the output path is returned to the caller.
 */
package com.obmevia.library.controller.activity.crop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.controller.activity.crop.lib.CropImageView;
import com.obmevia.library.controller.activity.crop.lib.HighlightView;
import com.obmevia.library.controller.activity.crop.view.LayoutCrop;
import com.obmevia.library.model.Config;
import com.obmevia.library.model.DimensionsRect;
import com.obmevia.library.utils.AndroidUtils;
import com.obmevia.library.utils.ImageUtils;
import com.obmevia.library.utils.StorageUtils;
import com.obmevia.library.utils.Utils;
import com.obmevia.library.view.DialogFactory;

import correct.org.apache.commons.io.FileUtils;

import java.io.File;

public final class ActivityCrop extends SuperActivity {

	/**
	 * Intent extra key under which the absolute output path is returned with RESULT_OK.
	 */
	public static final String OUTPUT = "OUTPUT";
	/**
	 * Source image; init sets it, onDestroy clears it, and onCreate treats null as "init not
	 * called".
	 */
	private static File image;
	private static DimensionsRect originalImageDimens;
	private static File workImageFile;
	private CropImageView cropImageView;
	private HighlightView mCrop;
	private static DimensionsRect displayDimens;
	private static int minSize;
	private static File output;
	private static DimensionsRect requestedOutputDiments;
	/**
	 * Net degrees passed to rotations of the working copy (+90 right, -90 left, +180 upright);
	 * save normalises it and applies it to the output.
	 */
	protected int rotated = 0;
	private LayoutCrop layout;

	/**
	 * Must run before the activity starts. For a 720-wide screen and a 4000x3000 source,
	 * displayDimens is 1080x810 (1.5 screen widths, same aspect ratio) and minSize is 72 (10% of a
	 * 720 short side).
	 */
	public static void init(File image, File output,
			DimensionsRect requestedOutputDiments) {
		ActivityCrop.image = image;
		ActivityCrop.output = output;
		ActivityCrop.requestedOutputDiments = requestedOutputDiments;
		originalImageDimens = ImageUtils.getOutDimens(image);

		displayDimens = new DimensionsRect(
				(int) (Config.getScreenDimens().getWidth() * 1.5),
				(int) ((int) (Config.getScreenDimens().getWidth() * 1.5)
						* ((float) originalImageDimens.getHeight() / originalImageDimens
								.getWidth())));
		
		minSize = (int) Math.round(Config.getScreenDimens().getSmallSide() * .1);

		// The timestamp keeps names distinct; onDestroy deletes this file.
		workImageFile = new File(StorageUtils.getAppCacheDir(), "crop"
				+ Utils.getTimestamp() + ".png");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this precedes
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		try {
			// A missing init lands in the outer catch, which shows the error dialog.
			if (image == null) {
				throw new RuntimeException("call init first!");
			}
			layout = new LayoutCrop(this);
			setContentView(layout);
			cropImageView = layout.getCropImageView();

			AndroidUtils.checkSDCardDialog(this);
			setupViews();

			final Dialog dialog = DialogFactory.showProgress(this);
			// Preparing the working file runs off the UI thread; setupCrop waits until the file
			// exists because it decodes it.
			Config.getThreadPool().submit(new Runnable() {

				@Override
				public void run() {
					try {
						setupImage();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								dialog.dismiss();
								setupCrop();
								// Runs after setupCrop: a rotation starts another background job
								// on the working file and then calls setupCrop again.
								fixOrientation();
							}
						});
					} catch (Exception e) {
						L.e(e);
						dialog.dismiss();
						showError();
					}
				}
			});
		} catch (Throwable e) {
			L.e(e);
			showError();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static session makes a later start without init fail in onCreate.
		image = null;
		output = null;
		displayDimens = null;

		if (workImageFile != null) {
			try {
				workImageFile.delete();
			} catch (Exception e) {}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the foreground ends the crop session instead of keeping it for a return.
		if (!isFinishing()) {
			finish();
		}
	}

	/**
	 * Callable from worker threads because the dialog is built on the UI thread; its button
	 * finishes the activity with no result set.
	 */
	protected void showError() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog dialog = DialogFactory.createAlert(
						ActivityCrop.this,
						0,
						0,
						-1,
						-1,
						0,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						});
				dialog.setMessage("Could not proccess image, not enough memory on the device.");
				dialog.show();
			}
		});
	}

	/**
	 * Called by the save worker only after the output file is written.
	 */
	private void complete() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent ret = new Intent();
				ret.putExtra(OUTPUT, output.getAbsolutePath());
				setResult(Activity.RESULT_OK, ret);
				finish();
			}
		});
	}

	/**
	 * Reads EXIF from the source, not the working copy, and turns the working copy to match; other
	 * values, including flips, change nothing, and errors are only logged.
	 */
	private void fixOrientation() {
		try {
			ExifInterface ei = new ExifInterface(image.getAbsolutePath());
			int orientation = ei.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotateRight();
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotateUpright();
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotateLeft();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			L.e(e);
		}
	}

	/**
	 * Decodes the working copy and writes it back turned by -90 degrees, records the turn, and
	 * rebuilds the crop view on the UI thread. Any error, including running out of memory, is
	 * logged and shows the error dialog, and the progress dialog is dismissed either way.
	 */
	private void rotateLeft() {
		final Dialog dialog = DialogFactory.showProgress(this);
		Config.getThreadPool().submit(new Runnable() {

			@Override
			public void run() {
				try {
					Bitmap tmp = BitmapFactory.decodeFile(workImageFile
							.getAbsolutePath());
					ImageUtils.bitmapToJPEG(ImageUtils.rotate(tmp, -90),
							workImageFile);
					rotated -= 90;
					tmp.recycle();
					System.gc();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							setupCrop();
						}
					});
				} catch (Throwable e) {
					L.e(e);
					showError();
				} finally {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Same as rotateLeft with +90 degrees.
	 */
	private void rotateRight() {
		final Dialog dialog = DialogFactory.showProgress(this);
		Config.getThreadPool().submit(new Runnable() {

			@Override
			public void run() {
				try {
					Bitmap tmp = BitmapFactory.decodeFile(workImageFile
							.getAbsolutePath());
					ImageUtils.bitmapToJPEG(ImageUtils.rotate(tmp, 90),
							workImageFile);
					rotated += 90;
					tmp.recycle();
					System.gc();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							setupCrop();
						}
					});
				} catch (Throwable e) {
					L.e(e);
					showError();
				} finally {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Same as rotateLeft with 180 degrees; only fixOrientation calls it.
	 */
	private void rotateUpright() {
		final Dialog dialog = DialogFactory.showProgress(this);
		Config.getThreadPool().submit(new Runnable() {

			@Override
			public void run() {
				try {
					Bitmap tmp = BitmapFactory.decodeFile(workImageFile
							.getAbsolutePath());
					ImageUtils.bitmapToJPEG(ImageUtils.rotate(tmp, 180),
							workImageFile);
					rotated += 180;
					tmp.recycle();
					System.gc();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							setupCrop();
						}
					});
				} catch (Throwable e) {
					L.e(e);
					showError();
				} finally {
					dialog.dismiss();
				}
			}
		});
	}

	private void save() {
		if (output == null) {
			finish();
			return;
		}

		final Dialog dialog = DialogFactory.showProgress(this);
		dialog.setCancelable(false);

		// Works on a copy so the mapping below leaves the highlight view's rect untouched.
		final RectF cropRect = new RectF(mCrop.getCropRect());

		final Matrix mapMatrix = new Matrix();
		{
			mapMatrix.reset();

			float scalar;
			float tScalar;

			// Source-to-working-copy ratio per axis. It exceeds 1 only when setupImage downscaled,
			// and then the rect is scaled into source pixels.
			scalar = originalImageDimens.width()
					/ displayDimens.width();
			tScalar = originalImageDimens.height()
					/ displayDimens.height();
			if (scalar > 1 || tScalar > 1) {// If an image was scaled down this mapping needs to be
											// undone.
				mapMatrix.postScale(scalar, tScalar);
				mapMatrix.mapRect(cropRect);
			}
		}

		// During the last step the image might have been rotated
		// (straightened). To get the correct output and display dimensions
		// the affected image attribute has to be rotated accounting for this last rotation.
		rotated %= 360;
		// Java's % keeps the sign, so -90 stays -90 and becomes 270 here.
		if (rotated < 0) {
			rotated += 360;
		}

		// Final copy for the worker; save's output scaling and the switch use this snapshot.
		final int scnd_r = rotated;
		switch (scnd_r) {
			case 90:
				// Inverts a 90 turn: left becomes the old top and top becomes source height minus
				// old right. For a 4000x3000 source and rect (100,200,1100,700), the result is
				// (200,1900,700,2900).
				final float scnd_t = cropRect.top;
				final float scnd_r0 = originalImageDimens.getHeight()
						- cropRect.right;

				mapMatrix.reset();
				mapMatrix.postRotate(-90);
				mapMatrix.mapRect(cropRect);
				cropRect.offsetTo(scnd_t, scnd_r0);
				break;

			case 180:
				// Inverts a 180 turn: left and top come from the mirrored right and bottom edges.
				final float scnd_axwd = originalImageDimens.getWidth()
						- cropRect.right;
				final float amndRt = originalImageDimens.getHeight()
						- cropRect.bottom;
				
				mapMatrix.reset();
				mapMatrix.postRotate(-180);
				mapMatrix.mapRect(cropRect);
				cropRect.offsetTo(scnd_axwd, amndRt);
				break;
				
			case 270:
				// Inverts a 270 turn: left is source width minus old bottom and top is the old
				// left.
				final float amdn90_rt = originalImageDimens.getWidth() - cropRect.bottom;
				final float crp_t = cropRect.left;

				mapMatrix.reset();
				mapMatrix.postRotate(-270f);
				mapMatrix.mapRect(cropRect);
				cropRect.offsetTo(amdn90_rt, crp_t);
				break;
		}

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Decode at the file's own pixel size, without density scaling.
		options.inScaled = false;

		// The finally block shows the error dialog whenever this is still false.
		complete = false;
		Config.getThreadPool().submit(new Runnable() {

			@Override
			public void run() {
				try {
					// Decodes only the cropped region of the full-size source, so the whole image
					// never has to be in memory.
					BitmapRegionDecoder decoder = BitmapRegionDecoder
							.newInstance(image.getAbsolutePath(), false);
					Rect dest = new Rect();
					cropRect.round(dest);
					Bitmap bitmap = decoder.decodeRegion(dest, options);
					Bitmap scaled;
					// For 90 and 270 the region is still in source orientation, so it is scaled to
					// swapped dimensions; the later rotation yields the requested width by height.
					if (scnd_r != 90 && scnd_r != 270) {
						scaled = Bitmap.createScaledBitmap(bitmap,
								requestedOutputDiments.getWidth(),
								requestedOutputDiments.getHeight(), true);
					} else {
						scaled = Bitmap.createScaledBitmap(bitmap,
								requestedOutputDiments.getHeight(),
								requestedOutputDiments.getWidth(), true);
					}
					// createScaledBitmap can return the same bitmap when the size already matches;
					// recycling it then would destroy the result.
					if (scaled != bitmap) {
						bitmap.recycle();
					}
					final Bitmap out = ImageUtils.rotate(scaled, rotated);
					ImageUtils.PNGJbitmapToPNG(out, output);
					out.recycle();
					decoder.recycle();
					System.gc();
					// Set before complete() so the finally block doesn't also report an error.
					complete = true;
					complete();
				} catch (Throwable e) {
					L.e(e);
				} finally {
					dialog.dismiss();
					if (!complete) {
						showError();
					}
				}
			}
		});

	}

	/**
	 * The working copy currently shown in the crop view.
	 */
	private Bitmap bitmap;
	private boolean complete;

	/**
	 * Shows the working copy and replaces any crop rect with a fresh centred one. It runs after
	 * preparation and after each rotation, so a rotation discards the user's previous selection.
	 */
	private void setupCrop() {
		bitmap = BitmapFactory.decodeFile(workImageFile.getAbsolutePath());
		cropImageView.setImageBitmapResetBase(bitmap, true);

		if (cropImageView.getScale() == 1F) {
			// since we did a reset base we might need to re-center the image..
			cropImageView.center(true, true);
		}

		HighlightView hv = new HighlightView(cropImageView);
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		Rect imageRect = new Rect(0, 0, width, height);

		// The initial crop rect's longer side is at most 80% of the image's shorter side, with the
		// requested output's aspect ratio, centered. For example, 1080x810 and 600x400 give 648x432
		// at (216, 189).
		float min = Math.min(width, height);
		int cropWidth = (int) (min * .8f);
		int cropHeight = (int) (cropWidth * ((float) requestedOutputDiments
				.getHeight() / (float) requestedOutputDiments.getWidth()));
		// If the ratio pushes the height past the cap, the height is capped and the width derived
		// instead. For 1080x810 and a 400x600 request, 648x972 becomes 432x648.
		if (cropHeight > (int) (min * .8f)) {
			cropHeight = (int) (min * .8f);
			cropWidth = (int) (cropHeight * ((float) requestedOutputDiments
					.getWidth() / (float) requestedOutputDiments.getHeight()));
		}

		int cropX = (int) ((width - cropWidth) / 2F);
		int cropY = (int) ((height - cropHeight) / 2F);

		RectF initialCropRect = new RectF(cropX, cropY, cropX + cropWidth,
				cropY + cropHeight);
		hv.setup(cropImageView.getImageMatrix(), imageRect, initialCropRect,
				minSize, true);
		cropImageView.mHighlightViews.clear(); // one rect at a time.
		cropImageView.add(hv);
		// Index 0 is hv because the list was just cleared; save reads the selection through mCrop.
		mCrop = cropImageView.mHighlightViews.get(0);
		mCrop.setFocus(true);
		cropImageView.invalidate();
	}

	/**
	 * Runs on the worker pool. A source bigger than displayDimens on its big side is downscaled
	 * into the working PNG; otherwise it is copied unchanged, which keeps save's scale factors at
	 * or below 1.
	 */
	private void setupImage() throws Exception {
		if (originalImageDimens.getBigSide() > displayDimens.getBigSide()) {
			Bitmap bitmap = ImageUtils.createScaledBitmap(image, displayDimens);
			ImageUtils.PNGJbitmapToPNG(bitmap, workImageFile);
			bitmap.recycle();
			System.gc();
		} else {
			FileUtils.copyFile(image, workImageFile);
		}
	}

	/**
	 * Discard returns RESULT_CANCELED; save ends through complete() or, without an output, through
	 * a plain finish.
	 */
	private void setupViews() {
		layout.getSaveBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				save();
			}
		});

		layout.getDiscradBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		});

		layout.getLeftBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rotateLeft();
			}
		});

		layout.getRightBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rotateRight();
			}
		});
	}
}
