/*
 * Process-wide singleton, held in the enum constant THIS, that owns the application context,
 * screen size, density, preferences, a shared thread pool, the last known location and the image
 * loader setup. init must run first: it tears down earlier state, builds the globals, clears
 * caches, configures the image loader and starts a location lookup. Until then the static getters
 * return null. waitForGCM polls the stored push token through a Handler supplied by the caller.
 */
package com.obmevia.library.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.controller.LocationResolver;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.utils.AndroidUtils;
import com.obmevia.library.utils.StorageUtils;

import correct.org.apache.commons.io.FileUtils;
import correct.org.apache.commons.lang3.StringUtils;
import correct.org.apache.commons.lang3.time.StopWatch;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public enum Config {
  THIS;
  
  public static final boolean DEBUG = false;
  /**
   * Empties the app cache directory, then clears the image loader's memory and disc caches if the
   * loader was initialised. An IOException while deleting is ignored so that the loader caches are
   * still cleared.
   */
  private static final Runnable cleanAllCacheTask = new Runnable() {
    @Override
    public void run() {
      try {
        FileUtils.cleanDirectory(StorageUtils.getAppCacheDir());
      } catch (IOException ignored) {
      }
      if (ImageLoader.getInstance().isInited()) {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiscCache();
      }
      System.gc();
    }
  };
  private static final Runnable cleanMemoryTask = new Runnable() {
    @Override
    public void run() {
      if (ImageLoader.getInstance().isInited()) {
        ImageLoader.getInstance().clearMemoryCache();
      }
      System.gc();
    }
  };
  private DimensionsRect screenDimension;
  private Density        density;
  private Application    context;
  private ConfigPreferences preferences;
  private ThreadPoolExecutor threadPool;
  private Location mostRecentLocation;
  
  public static void cleanAllCache() {
    // From the main thread the file work is moved to the pool; from any other thread it runs
    // synchronously on the caller.
    if (AndroidUtils.isMainThread()) {
      getThreadPool().submit(cleanAllCacheTask);
    } else {
      cleanAllCacheTask.run();
    }
  }
  
  public static void cleanMemoryCache() {
    if (AndroidUtils.isMainThread()) {
      getThreadPool().submit(cleanMemoryTask);
    } else {
      cleanMemoryTask.run();
    }
  }
  
  public static void finishAll() {
    Intent intent = new Intent(SuperActivity.SUPER_ACTIVITY_BROADCAST);
    intent.putExtra(SuperActivity.SUPER_ACTIVITY_BROADCAST_FINISH_ALL, true);
    getContext().sendBroadcast(intent);
  }
  
  public static Application getContext() {
    return THIS.context;
  }
  
  public static Language getDefaultLocale() {
    return Language.fromCode(Locale.getDefault().getLanguage());
  }
  
  public static Density getDensity() {
    return THIS.density;
  }
  
  public static Location getLocation() {
    // Lazily loads the persisted location on the first call, which requires init to have created
    // the preferences.
    if (THIS.mostRecentLocation == null) {
      THIS.mostRecentLocation = Config.getPreferences().getLastLocation();
    }
    return THIS.mostRecentLocation;
  }
  
  public static ConfigPreferences getPreferences() {
    return THIS.preferences;
  }
  
  public static DimensionsRect getScreenDimens() {
    return THIS.screenDimension;
  }
  
  public static ThreadPoolExecutor getThreadPool() {
    return THIS.threadPool;
  }
  
  public static boolean hasLocation() {
    // A coordinate of exactly 0 on either axis counts as no location.
    return Config.getLocation().getLatitude() != 0 && Config.getLocation().getLongitude() != 0;
  }
  
  public static void setLocation(final Location recentLocation) {
    // A null location is ignored, so the previous value is kept both in memory and in preferences.
    if (recentLocation != null) {
      THIS.mostRecentLocation = recentLocation;
      Config.getPreferences().setLastLocation(recentLocation);
    }
  }
  
  public static void waitForGCM(final Handler handler, final long minWait, final long timeout, final OnComplete<Boolean> callback) {
    final StopWatch sw = new StopWatch();
    sw.start();
    // poll every 500 ms until the GCM token is known or the timeout passes
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Example with minWait 2000 and timeout 10000: ticks before 2 s only repost. After that, a
        // non-blank token completes true, and once more than 10 s pass without one the wait
        // completes false. Each branch either reposts or completes, so the callback runs once, on
        // the handler's thread.
        if (sw.getTime() < minWait) {
          handler.postDelayed(this, 500);
        } else if (StringUtils.isNotBlank(Config.getPreferences().getGCMDeviceToken())) {
          sw.stop();
          callback.complete(true);
        } else if (sw.getTime() > timeout) {
          sw.stop();
          callback.complete(false);
        } else {
          handler.postDelayed(this, 500);
        }
      }
    });
  }
  
  public void clean() {
    try {
      context = null;
      // shutdownNow interrupts running tasks and drops queued ones. The field keeps the stopped
      // pool, so init must run again before the pool is used.
      if (threadPool != null) {
        threadPool.shutdownNow();
        threadPool.purge();
      }
      if (ImageLoader.getInstance().isInited()) {
        ImageLoader.getInstance().destroy();
      }
    } catch (Throwable ignored) {
    }
  }
  
  public void init(final Application context) {
    // Order matters: initGlobals creates the pool that cleanAllCache submits to when it is called
    // on the main thread.
    this.clean();
    this.context = context;
    initGlobals();
    Config.cleanAllCache();
    initImageLoader();
    LocationResolver.findLocation(1000);
  }
  
  public void setDefaultLocale(final Language language) {
    Locale.setDefault(language.getLocale());
    Configuration config = new Configuration();
    config.locale = language.getLocale();
    getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
  }
  
  public void printDebug() {
  }
  
  public void printMemLog() {
  }
  
  private DimensionsRect getRealScreenDimens(Application context) {
    int width = context.getResources().getDisplayMetrics().widthPixels;
    int height = context.getResources().getDisplayMetrics().heightPixels;
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    try {
      // If getRealMetrics throws, the app-area metrics read above are kept.
      display.getRealMetrics(metrics);
      width = metrics.widthPixels;
      height = metrics.heightPixels;
    } catch (Exception ignored) {
    }
    return new DimensionsRect(width, height);
  }
  
  private void initGlobals() {
    screenDimension = getRealScreenDimens(context);
    density = new Density(context.getResources());
    preferences = new ConfigPreferences(context);
    // At least 5 threads, otherwise four per core: 1 core gives 5 and 2 cores give 8. Core and
    // maximum sizes are equal with an unbounded queue, and the core timeout lets idle threads exit
    // after 60 s.
    final int max = Math.max(5, Runtime.getRuntime().availableProcessors() * 4);
    threadPool = new ThreadPoolExecutor(max, max, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    threadPool.allowCoreThreadTimeOut(true);
  }
  
  public void initImageLoader() {
    // Without external storage permission the loader stays uninitialised, which is why the cleanup
    // tasks check isInited.
    if (!StorageUtils.hasExternalStoragePermission()) {
      return;
    }
    // RGB_565 and power-of-two sampling keep decoded bitmaps small; images are cached on disc but
    // not in memory.
    DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).resetViewBeforeLoading(true).cacheInMemory(false).cacheOnDisc(true).build();
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.context).defaultDisplayImageOptions(options).build();
    ImageLoader.getInstance().init(config);
    L.disableLogging();
  }
}
