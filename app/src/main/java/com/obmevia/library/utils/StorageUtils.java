package com.obmevia.library.utils;

import android.os.Environment;

import com.obmevia.library.model.Config;

import correct.org.apache.commons.io.FileUtils;
import correct.org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

/**
 * Every directory getter falls back to the internal cache dir when external storage can't be used,
 * so callers always get a non-null File.
 */
public final class StorageUtils {

	/**
	 * Returns the path of the directory to store app assets on. The directory will be under the app folder and be named 'assets/'.
	 * <p>
	 * <b>Note: You must have storage permission to use this.</b>
	 * </p>
	 * 
	 * @return a non-null <code>File</code> object, if the <code>File</code> object is <i>NOT null</i> then it is surely writable
	 */
	public static File getAppAssetsDir() {
		File targetPath = null;

		if (hasExternalStoragePermission()) {
			// getAppDir() may already have fallen back to the cache dir, so "assets" can end up
			// under the cache dir instead.
			targetPath = new File(getAppDir(), File.separator + "assets" + File.separator);
		}

		// mkdirs() returns false when the directory already exists, so isDirectory() decides; only
		// a path that is still not a directory falls back.
		if (targetPath == null || (!targetPath.mkdirs() && !targetPath.isDirectory())) {
			// Cannot access external storage, use cache dir
			return Config.getContext().getCacheDir();
		}

		return targetPath;
	}

	/**
	 * Returns the path of the directory to store app cache on. The directory will be under the app folder and be named 'cache/'.
	 * <p>
	 * <b>Note: You must have storage permission to use this.</b>
	 * </p>
	 * 
	 * @return a non-null <code>File</code> object, if the <code>File</code> object is <i>NOT null</i> then it is surely writable
	 */
	public static File getAppCacheDir() {
		File targetPath = null;

		if (hasExternalStoragePermission()) {
			targetPath = Config.getContext().getExternalCacheDir();
		}

		if (targetPath == null || (!targetPath.mkdirs() && !targetPath.isDirectory())) {
			// Cannot access external storage, use cache dir
			return Config.getContext().getCacheDir();
		}

		return targetPath;
	}

	/**
	 * Returns the path of the directory to store app files on. The directory will be under the app folder and be root of it.
	 * <p>
	 * <b>Note: You must have storage permission to use this.</b>
	 * </p>
	 * 
	 * @return a non-null <code>File</code> object, if the <code>File</code> object is <i>NOT null</i> then it is surely writable
	 */
	public static File getAppDir() {
		File targetPath = null;

		if (hasExternalStoragePermission()) {
			targetPath = Config.getContext().getExternalFilesDir(null);
		}

		if (targetPath == null || (!targetPath.mkdirs() && !targetPath.isDirectory())) {
			// Cannot access external storage, use cache dir
			return Config.getContext().getCacheDir();
		}

		return targetPath;
	}

	/**
	 * Returns the path of the directory to save private app files on. This path is only accessible by the app and will be deleted
	 * when the app is uninstalled.
	 * 
	 * @return A non-null <code>File</code> object, if the <code>File</code> object is <i>NOT null</i> then it is surely writable
	 */
	public static File getPrivateDir() {
		return Config.getContext().getFilesDir();
	}

	/**
	 * Gets the path of the directory to save pictures on, will default to DCIM if no Picturesfolder found.
	 * <p>
	 * <b>Note: You must have storage permission to use this.</b>
	 * </p>
	 * 
	 * @return a non-null <code>File</code> object, if the <code>File</code> object is <i>NOT null</i> then it is surely writable
	 */
	public static File getPublicPicturesDir() {
		if (!hasExternalStoragePermission()) {
			// Cannot access external storage, use cache dir
			return Config.getContext().getCacheDir();
		}

		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

		if (pictures == null) {
			// DCIM is used only when the Pictures directory is null.
			pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		}

		if (pictures == null) {
			// Cannot access external storage, use cache dir
			return Config.getContext().getCacheDir();
		}

		// Pictures go into a subfolder named after the app, e.g. Pictures/<app name>/.
		pictures = new File(pictures, File.separator + AndroidUtils.getAppName() + File.separator);

		if (!pictures.mkdirs()) {
			if (!pictures.isDirectory()) {
				// Cannot access external pictures storage, use cache dir as fallback
				return Config.getContext().getCacheDir();
			}
		}

		return pictures;
	}

	/**
	 * Checks if we have proper permissions to write on external storage.
	 * <p>
	 * Needs a manifest permission:
	 * 
	 * <pre>
	 * {@code
	 * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />
	 * }
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @return <code>true</code>, if we have permission to write on external storage, <code>false</code> otherwise
	 */
	public static boolean hasExternalStoragePermission() {
		// All four must hold: permission granted, state "mounted", storage root writable, and the
		// app's external files dir available.
		return AndroidUtils.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE") && Environment.getExternalStorageState().equals("mounted") && Environment.getExternalStorageDirectory().canWrite()
				&& Config.getContext().getExternalFilesDir(null) != null;
	}
	
	/**
	 * Returns a new temp file path inside <code>getAppCacheDir</code> with ".tmp" appended to it.
	 */
	public static File newTempFile() {
		return StorageUtils.newTempFile(".tmp");
	}

	/**
	 * Returns a new temp file path inside <code>getAppCacheDir</code> with the specified type appended to it.
	 */
	public static File newTempFile(String fileType) {
		// Adds the leading dot when it is missing: "jpg" becomes ".jpg", while ".jpg" stays as is.
		if (!StringUtils.startsWith(fileType, ".")) {
			fileType = "." + fileType;
		}

		// Only a path is built; no file is created. On a collision it tries temp<ts>_0, temp<ts>_1
		// and so on. After 100 tries it returns the last candidate even if that file exists.
		File tempFile = new File(getAppCacheDir(), "temp" + Utils.getTimestamp() + fileType);

		int i = 0;
		
		while (tempFile.exists() && tempFile.isFile() && i < 100) {
			tempFile = new File(getAppCacheDir(), "temp" + Utils.getTimestamp() + "_" + i + fileType);
			i++;
		}

		return tempFile;
	}
	
	/**
	 * Search in all of the files given and return true if we found one with the same content.
	 */
	public static boolean searchForFile(File file, Collection<File> searchfiles) {
		// A missing source or a directory gives false. Files are matched by content, not by name.
		// An IOException on any file ends the whole search with false.
		if (!file.exists() || !file.isFile()) {
			return false;
		}

		try {
			for (File f : FileUtils.convertFileCollectionToFileArray(searchfiles)) {
				if (!f.exists() || !f.isFile()) {
					continue;
				}
				
				if (FileUtils.contentEquals(f, file)) {
					return true;
				}
			}
		} catch (IOException ignored) {
		}

		return false;
	}

	// Utility classes cannot be instantiated
	private StorageUtils() {}
}
