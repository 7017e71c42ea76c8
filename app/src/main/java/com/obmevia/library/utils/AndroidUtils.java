package com.obmevia.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obmevia.library.model.Config;

/**
 * Small platform helpers working on the application context held by Config.
 */
public final class AndroidUtils {

	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static String getAppName() {
		return Config.getContext().getApplicationInfo().loadLabel(Config.getContext().getPackageManager()).toString();
	}

	public static boolean checkPermission(String permission) {
		return ContextCompat.checkSelfPermission(Config.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Loads a font resource (res/font).
	 */
	public static Typeface getTypfaceFromRes(int fontResId) {
		return ResourcesCompat.getFont(Config.getContext(), fontResId);
	}

	public static int compatGetMaxLines(TextView textView) {
		return textView.getMaxLines();
	}

	public static void compatRemoveOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
		view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
	}

	/**
	 * Without mounted external storage the activity can't work on its files: the user is told so
	 * and the activity finishes.
	 */
	public static void checkSDCardDialog(final Activity activity) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage("External storage is not available.")
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.finish();
					}
				})
				.show();
	}

	/**
	 * Starts the launcher activity, or brings the app's task to the front when it is running.
	 */
	public static void startOrResumeApp() {
		Intent intent = Config.getContext().getPackageManager().getLaunchIntentForPackage(Config.getContext().getPackageName());
		if (intent == null) {
			return;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		Config.getContext().startActivity(intent);
	}

	private AndroidUtils() {
	}
}
