/*
 * Builds alert and progress dialogs for the library's activities. The alert overloads all funnel
 * into createAlertSystemDefault, where each button argument picks a resource id, a default label
 * or no button. Progress dialogs come from createProgress, which uses the shared static builder
 * when initDefaultProgressDialog has set one and the system-style dialog otherwise, so that call
 * must come before the progress dialogs it should affect. The show methods create a dialog and
 * display it only while the activity reports it is running.
 */
package com.obmevia.library.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.R;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.Config;
import com.obmevia.library.utils.AndroidUtils;

public class DialogFactory {

	/**
	 * Holds the settings for a custom progress dialog; defaults give an indeterminate dialog that
	 * cannot be cancelled and uses the default theme.
	 */
	public static class ProgressDialogBuilder {
		private String title = null;
		private String msg = null;
		private boolean indeterminate = true;
		private boolean cancelable = false;
		private Class<? extends View> contentView = null;
		private int theme = 0;
		private boolean cancelOnTouchOutside = false;

		public void setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
		}

		public void setCancleOnTouchOutside(boolean cancelOnTouchOutside) {
			this.cancelOnTouchOutside = cancelOnTouchOutside;
		}

		public void setContentView(Class<? extends View> contentView) {
			this.contentView = contentView;
		}

		public void setIndeterminate(boolean indeterminate) {
			this.indeterminate = indeterminate;
		}

		public void setMessage(String msg) {
			this.msg = msg;
		}

		public void setTheme(int theme) {
			this.theme = theme;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Shared by every later createProgress call until replaced.
	 */
	public static ProgressDialogBuilder builder = null;

	public static AlertDialog createAlert(Context context, int title, int msg,
			int positiveButton, DialogInterface.OnClickListener listener) {
		// Passing -1 for negative and neutral leaves a single positive button.
		return createAlertSystemDefault(context, title, msg, -1, -1,
				positiveButton, listener);
	}

	public static AlertDialog createAlert(Context context, int title, int msg,
			int positiveButton, int negativeButton,
			DialogInterface.OnClickListener listener) {
		return createAlertSystemDefault(context, title, msg, positiveButton,
				negativeButton, -1, listener);
	}

	public static AlertDialog createAlert(Context context, int title, int msg,
			int positiveButton, int negativeButton, int neutralButton,
			DialogInterface.OnClickListener listener) {
		return createAlertSystemDefault(context, title, msg, positiveButton,
				negativeButton, neutralButton, listener);
	}

	/**
	 * For each button, a positive value is a string resource id, 0 means the platform default
	 * label and a negative value means no button. The one listener receives every button, told
	 * apart by which. The dialog is not cancelable, so a button must close it.
	 */
	public static AlertDialog createAlertSystemDefault(Context context,
			int title, int msg, int positiveButton, int negativeButton,
			int neutralButton, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (title > 0) builder.setTitle(title);
		if (msg > 0) builder.setMessage(msg);
		if (positiveButton > 0)
			builder.setPositiveButton(positiveButton, listener);
		if (positiveButton == 0)
			builder.setPositiveButton(android.R.string.ok, listener);
		if (negativeButton > 0)
			builder.setNegativeButton(negativeButton, listener);
		if (negativeButton == 0)
			builder.setNegativeButton(android.R.string.cancel, listener);
		if (neutralButton > 0)
			builder.setNeutralButton(neutralButton, listener);
		if (neutralButton == 0)
			builder.setNeutralButton(android.R.string.ok, listener);
		builder.setCancelable(false);
		return builder.create();
	}

	public static AlertDialog createAlertWithFinish(
			final SuperActivity context, int title, int msg) {
		// Neutral 0 gives a single OK button that closes the dialog and then finishes the
		// activity.
		return createAlertSystemDefault(context, title, msg, -1, -1, 0,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface di, int which) {
						di.dismiss();
						context.finish();
					}
				});
	}

	public static AlertDialog createAlertWithRestart(
			final SuperActivity context, int title, int msg) {
		return createAlertSystemDefault(context, title, msg, -1, -1, 0,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface di, int which) {
						di.dismiss();
						// Finishing all activities before restarting is what makes the app start
						// anew rather than return to the old screen.
						Config.finishAll();
						AndroidUtils.startOrResumeApp();
					}
				});
	}

	public static Dialog createProgress(Context context) {
		if (builder != null) return createCustomProgressDialog(context, builder);
		return createProgressSystemDefault(context);
	}

	public static ProgressDialog createProgressSystemDefault(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(context.getString(R.string.loading));
		dialog.setMessage(context.getString(R.string.pleaseWait));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		return dialog;
	}

	public static void initDefaultProgressDialog(ProgressDialogBuilder builder) {
		DialogFactory.builder = builder;
	}

	public static Dialog showProgress(SuperActivity context) {
		Dialog progressDialog = createProgress(context);
		// The dialog is returned even when not shown, so the caller can still hold and dismiss it.
		if (context.isRunning()) progressDialog.show();
		return progressDialog;
	}

	public static Dialog showProgressSystemDefault(SuperActivity context) {
		Dialog progressDialog = createProgressSystemDefault(context);
		if (context.isRunning()) progressDialog.show();
		return progressDialog;
	}

	/**
	 * A content view class takes precedence and must have a public constructor taking a Context,
	 * which is called by reflection; errors there are logged. Without it, a ProgressDialog is
	 * built and unset title or message fall back to the loading and please-wait strings.
	 */
	private static Dialog createCustomProgressDialog(Context context,
			ProgressDialogBuilder builder) {
		Dialog dialog = null;
		if (builder.contentView != null) {
			try {
				if (builder.theme > 0)
					dialog = new Dialog(context, builder.theme);
				else
					dialog = new Dialog(context);
				dialog.setContentView(builder.contentView.getConstructor(
						Context.class).newInstance(context));
			} catch (Exception e) {
				L.e(e);
			}
		} else {
			dialog = new ProgressDialog(context);
			if (builder.title != null)
				((ProgressDialog) dialog).setTitle(builder.title);
			else
				((ProgressDialog) dialog).setTitle(context
						.getString(R.string.loading));
			if (builder.msg != null)
				((ProgressDialog) dialog).setMessage(builder.msg);
			else
				((ProgressDialog) dialog).setMessage(context
						.getString(R.string.pleaseWait));
			((ProgressDialog) dialog).setIndeterminate(builder.indeterminate);
		}
		dialog.setCancelable(builder.cancelable);
		dialog.setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
		return dialog;
	}

	private DialogFactory() {
	}
}
