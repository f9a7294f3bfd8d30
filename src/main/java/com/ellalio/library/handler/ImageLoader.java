/*
 * Shows bitmaps in ImageViews through a two-tier memory cache and starts a background
 * ImageLoadHandler task on a miss. The first tier holds strong references in access order; entries
 * pushed out of it move into a concurrent map of soft references, and lookups check the first
 * tier, then the second. The public load overloads funnel into the eight-argument
 * loadImageCache2SD, which rearms a one-minute timer that empties both tiers when no further load
 * arrives. Cache keys are the prefix, address and cacheType concatenated.
 */
package com.ellalio.library.handler;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.util.BitmapUtil;
import com.ellalio.library.methods.util.MethodsUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {
    /**
     * Values for the cacheType argument; getImageBitmap reshapes a bitmap only for the FILLET and
     * CIRCLE variants, and every value also becomes part of the cache key.
     */
    public final static int NO_CACHE_NO_FILLET = 8421506;
    public final static int NO_CACHE_FILLET = 8421508;
    public final static int NONE = 8421504;

    public final static int CACHE_NO_FILLET = 8421505;
    public final static int CACHE_FILLET = 8421507;
    public final static int CACHE_CIRCLE = 8421509;
    public final static int NO_CACHE_CIRCLE = 8421510;

    private static ImageLoader imageLoader;

    static final int MAX_CAPACITY = 10;

    /**
     * Strong tier; FirstLevelCache evicts into mSecondLevelCache once it holds more than
     * MAX_CAPACITY entries, so the initial capacity of 5 only sizes the table.
     */
    private HashMap mFirstLevelCache = new FirstLevelCache(this, MAX_CAPACITY / 2, 0.75F, true);

    /**
     * Soft tier, package-visible so FirstLevelCache can write to it; the garbage collector may
     * reclaim its bitmaps under memory pressure.
     */
    ConcurrentHashMap mSecondLevelCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(MAX_CAPACITY /
            2);
    private Runnable mClearCache = new ClearCacheTask(this);

    private static final long DELAY_BEFORE_PURGE = 1000 * 60;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first creates the loader, and the purge runs on that thread.
     */
    private Handler mPurgeHandler = new Handler();

    private ImageLoader() {
    }

    /**
     * Removing the pending clear before posting keeps one purge queued, so the caches are cleared
     * only after 60 seconds with no load call.
     */
    private void resetPurgeTimer() {
        mPurgeHandler.removeCallbacks(mClearCache);
        mPurgeHandler.postDelayed(mClearCache, DELAY_BEFORE_PURGE);
    }

    final void clear() {
        this.mFirstLevelCache.clear();
        this.mSecondLevelCache.clear();
    }


    public void addImage2Cache(String url, Bitmap bitmap) {
        if (bitmap != null && url != null) {
            synchronized (mFirstLevelCache) {
                mFirstLevelCache.put(url, bitmap);
            }
        }
    }


    /**
     * Removing and re-adding a hit puts it at the tail of the map, making it the last candidate
     * for eviction.
     */
    private Bitmap getFromFirstLevelCache(String url) {
        Bitmap bitmap;
        synchronized (mFirstLevelCache) {
            bitmap = (Bitmap) mFirstLevelCache.get(url);
            if (bitmap != null) {
                mFirstLevelCache.remove(url);
                mFirstLevelCache.put(url, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * A soft reference whose bitmap was reclaimed is dropped from the map, and the lookup reports
     * a miss with null.
     */
    private Bitmap getFromSecondLevelCache(String url) {
        Bitmap bitmap = null;
        SoftReference<Bitmap> softBitmap = (SoftReference<Bitmap>) mSecondLevelCache.get(url);
        if (softBitmap != null) {
            bitmap = softBitmap.get();
            if (bitmap == null) {
                mSecondLevelCache.remove(url);
            }
        }
        return bitmap;
    }

    /**
     * The single instance, and with it its Handler, is created on the first call.
     */
    public static ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    /**
     * All arguments, this loader and the task itself are handed to ImageLoadHandler, which runs
     * through task.startThread(1, ...).
     */
    private void imageLoadTask(final String address, final String prefix, final String localPath, final ImageView
            imageView, final ProgressBar progressBar, final int cacheType, final ImageInit
                                       imageInit) {
        AsyncTask task = new AsyncTask();
        task.startThread(1, new ImageLoadHandler(this, task, imageView, cacheType, prefix, address, imageInit,
                progressBar, localPath));
    }

    final void showBitmap(ImageView imageView, Bitmap bitmap, int cacheType) {
        imageView.setImageBitmap(bitmap);
        imageView.invalidate();
    }

    /**
     * Returns null when neither tier holds the key; a second-tier hit is not moved back into the
     * first tier.
     */
    public Bitmap getBitmapFromCache(String address) {
        Bitmap bitmap;
        if ((bitmap = getFromFirstLevelCache(address)) == null) {
            bitmap = getFromSecondLevelCache(address);
        }
        return bitmap;
    }

    /**
     * Checks memory with the composite key, then, only when an SD card path exists, reads a file
     * through BitmapUtil. A bitmap read from file is reshaped by cacheType but is not stored in
     * either tier.
     */
    public Bitmap getImageBitmap(String urlAddress, String picturePre, int cacheType, String
            localPath) {
        Bitmap bitmap = this.getBitmapFromCache(picturePre + urlAddress + cacheType);
        if (bitmap == null && (new MethodsUtil()).getSDCardPath() != null) {
            String[] address = urlAddress.split("/");
            String fileName = String.format("%s_%s", picturePre, address[address.length - 1]);
            bitmap = ((new BitmapUtil())).getBitmap(fileName, localPath);
            if (bitmap != null) {
                // Fillet types are scaled to 100 by 100 and passed to toRoundCorner with 10;
                // circle types go through toOvalBitmap; any other type is returned as read.
                switch (cacheType) {
                    case CACHE_FILLET:
                    case NO_CACHE_FILLET:
                        bitmap = new BitmapUtil().toRoundCorner(new BitmapUtil().zoomBitmap(bitmap, 100,
                                100), 10);
                        break;
                    case CACHE_CIRCLE:
                    case NO_CACHE_CIRCLE:
                        bitmap = new BitmapUtil().toOvalBitmap(bitmap);
                        break;
                    default:
                        break;
                }
            }
        }
        return bitmap;
    }

    /**
     * Overloads without picturePre pass an empty prefix, and those without progressBar,
     * loadResource or imageInit pass null, all ending in the eight-argument form below.
     */
    public void loadImageCache2SD(String urlAddress, String localPath, ImageView imageView, int cacheType) {
        loadImageCache2SD(urlAddress, "", localPath, imageView, cacheType);
    }

    public void loadImageCache2SD(String urlAddress, String localPath, ImageView imageView, int cacheType, Integer
            loadResource) {
        loadImageCache2SD(urlAddress, "", localPath, imageView, cacheType, loadResource);
    }

    public void loadImageCache2SD(String urlAddress, String localPath, ImageView imageView, ProgressBar progressBar, int cacheType) {
        loadImageCache2SD(urlAddress, "", localPath, imageView, progressBar, cacheType);
    }

    public void loadImageCache2SD(String urlAddress, String localPath, ImageView imageView, ProgressBar progressBar, int cacheType, Integer loadResource) {
        loadImageCache2SD(urlAddress, "", localPath, imageView, progressBar, cacheType, loadResource);
    }

    public void loadImageCache2SD(String urlAddress, String localPath, ImageView imageView, ProgressBar progressBar, int cacheType, Integer loadResource,
                                  ImageInit imageInit) {
        loadImageCache2SD(urlAddress, "", localPath, imageView, progressBar, cacheType, loadResource, imageInit);
    }

    public void loadImageCache2SD(String urlAddress, String picturePre, String localPath, ImageView imageView, int cacheType) {
        loadImageCache2SD(urlAddress, picturePre, localPath, imageView, null, cacheType);
    }

    public void loadImageCache2SD(String urlAddress, String picturePre, String localPath, ImageView imageView, int cacheType, Integer loadResource) {
        loadImageCache2SD(urlAddress, picturePre, localPath, imageView, null, cacheType, loadResource);
    }

    public void loadImageCache2SD(String urlAddress, String picturePre, String localPath, ImageView imageView, ProgressBar progressBar, int cacheType) {
        loadImageCache2SD(urlAddress, picturePre, localPath, imageView, progressBar, cacheType, null);
    }

    public void loadImageCache2SD(String urlAddress, String picturePre, String localPath, ImageView imageView, ProgressBar progressBar, int cacheType, Integer loadResource) {
        loadImageCache2SD(urlAddress, picturePre, localPath, imageView, progressBar, cacheType, loadResource, null);
    }

    public void loadImageCache2SD(String urlAddress, String picturePre, String localPath, ImageView imageView, ProgressBar progressBar, int cacheType, Integer loadResource,
                                  ImageInit imageInit) {
        // The timer is rearmed before any check, so even a call with a null view or a rejected
        // context postpones the purge.
        this.resetPurgeTimer();

        // Nothing is shown or loaded unless the view exists and Restriction accepts its context's
        // package.
        if (imageView != null && Restriction.isAllow(imageView.getContext())) {
            Bitmap bitmap;
            // The placeholder, or an empty image, is set first so the view does not keep showing
            // an earlier bitmap while a load is pending.
            if (loadResource != null) {
                imageView.setImageResource(loadResource.intValue());
            } else {
                imageView.setImageBitmap(null);
            }

            bitmap = this.getBitmapFromCache(picturePre + urlAddress + cacheType);
            // On a miss the view, progress bar and callback go to the background task; on a hit
            // they are updated here at once.
            if (bitmap == null) {
                imageLoadTask(urlAddress, picturePre, localPath, imageView, progressBar, cacheType, imageInit);
            } else {
                showBitmap(imageView, bitmap, cacheType);
                if (imageInit != null) {
                    imageInit.init();
                }

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    public void loadImageNotCache2SD(String urlAddress, ImageView imageView, int cacheType) {
        loadImageNotCache2SD(urlAddress, "", imageView, cacheType);
    }

    public void loadImageNotCache2SD(String urlAddress, ImageView imageView, ProgressBar progressBar, int cacheType) {
        loadImageNotCache2SD(urlAddress, "", imageView, progressBar, cacheType);
    }

    public void loadImageNotCache2SD(String urlAddress, ImageView imageView, ProgressBar progressBar, int cacheType, Integer loadResource) {
        loadImageNotCache2SD(urlAddress, "", imageView, progressBar, cacheType, loadResource);
    }

    public void loadImageNotCache2SD(String urlAddress, ImageView imageView, ProgressBar progressBar, int cacheType, Integer
            loadResource, ImageInit imageInit) {
        loadImageNotCache2SD(urlAddress, "", imageView, progressBar, cacheType, loadResource, imageInit);
    }

    public void loadImageNotCache2SD(String urlAddress, String picturePre, ImageView imageView, int cacheType) {
        loadImageNotCache2SD(urlAddress, picturePre, imageView, null, cacheType);
    }

    public void loadImageNotCache2SD(String urlAddress, String picturePre, ImageView imageView, ProgressBar progressBar, int cacheType) {
        loadImageNotCache2SD(urlAddress, picturePre, imageView, progressBar, cacheType, null);
    }

    public void loadImageNotCache2SD(String urlAddress, String picturePre, ImageView imageView, ProgressBar progressBar, int cacheType, Integer loadResource) {
        loadImageNotCache2SD(urlAddress, picturePre, imageView, progressBar, cacheType, loadResource, null);
    }

    public void loadImageNotCache2SD(String urlAddress, String picturePre, ImageView imageView, ProgressBar progressBar, int cacheType, Integer loadResource,
                                     ImageInit imageInit) {
        // Skipping storage is expressed as an empty localPath; the rest follows the same path as
        // loadImageCache2SD.
        loadImageCache2SD(urlAddress, picturePre, "", imageView, progressBar, cacheType, loadResource, imageInit);
    }

    /**
     * Called after a bitmap is shown from memory, and passed on to ImageLoadHandler when the load
     * has to run in the background.
     */
    public interface ImageInit {
        void init();
    }
}
