package com.ellalio.library.handler;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.methods.util.BitmapUtil;
import com.ellalio.library.methods.util.MethodsUtil;

import java.io.File;
import java.io.IOException;

/**
 * @category 网络图片加载类
 */
@SuppressWarnings("unused")
class ImageLoadHandler extends OnMutual {
	private final ImageView view;
	/**
	 * Selects the local decode path, whether the disk and memory caches are used, and the corner
	 * or circle shaping.
	 */
	private final int displayMode;
	private final String imageUrl;
	private final ImageLoader.ImageInit initCallback;
	private final ProgressBar progressBar;
	final ImageLoader loader;
	private final AsyncTask task;
	/**
	 * Prefixes both the disk cache file name and the memory cache key.
	 */
	private final String cacheKeyPrefix;
	private final String cacheDir;

	ImageLoadHandler(ImageLoader loader, AsyncTask task, ImageView view,
			int displayMode, String cacheKeyPrefix, String imageUrl,
			ImageLoader.ImageInit initCallback, ProgressBar progressBar,
			String cacheDir) {
		this.loader = loader;
		this.task = task;
		this.view = view;
		this.displayMode = displayMode;
		this.cacheKeyPrefix = cacheKeyPrefix;
		this.imageUrl = imageUrl;
		this.initCallback = initCallback;
		this.progressBar = progressBar;
		this.cacheDir = cacheDir;
	}

	@Override
	public void hideView() {
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);
	}

	@Override
	public Message inPut() {
		Message msg = new Message();
		// A null or blank address returns this status with no bitmap and does no loading.
		if (imageUrl == null || imageUrl.trim().equals("")) {
			msg.what = 151585170;
			msg.obj = null;
		} else {
			// The file: scheme followed by two separators is stripped before decoding.
			if (!imageUrl.trim().startsWith("http://") && !imageUrl.trim().startsWith("https://")) {
				if (displayMode != ImageLoader.NONE) {
					try {
						msg.what = SUCCESS;
						msg.obj = new BitmapUtil()
								.revitionImageSize(imageUrl.replaceAll("file:"
										+ File.separator + File.separator, ""));
					} catch (IOException e) {
						msg.what = SERVICE_ERROR;
						msg.obj = null;
					}
				} else {
					// Each dimension falls back step by step while it is still <= 0: measured size
					// (skipped for WRAP_CONTENT), then layout size, then the max field, then
					// screen size. For example, a WRAP_CONTENT width (-2) with no max width on a
					// 1080 px wide screen gives w = 1080.
					int w = 0;
					int h = 0;
					DisplayMetrics dm = view.getContext().getResources()
							.getDisplayMetrics();
					final ViewGroup.LayoutParams params = view.getLayoutParams();
					if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
						w = view.getWidth();
					}
					if (w <= 0)
						w = params.width;
					if (w <= 0)
						w = new BitmapUtil().getImageViewFieldValue(view,
								"mMaxWidth");// 检查最大值
					if (w <= 0)
						w = dm.widthPixels;

					if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
						h = view.getHeight();
					}
					if (h <= 0)
						h = params.height;
					if (h <= 0)
						h = new BitmapUtil().getImageViewFieldValue(view,
								"mMaxHeight");
					if (h <= 0)
						h = dm.heightPixels;
					msg.what = SUCCESS;
					msg.obj = new BitmapUtil()
							.decodeSampledBitmapFromResource(imageUrl
									.replaceAll("file:" + File.separator
											+ File.separator, ""), w, h);
				}
			} else {
				// The file name is the prefix, "_" and the last path segment. For example, prefix
				// a and an address ending in /img/p.png give a_p.png, so addresses sharing a last
				// segment share one file.
				String[] link = imageUrl.split("/");
				String image = String.format("%s_%s", cacheKeyPrefix,
						link[link.length - 1]);
				try {
					// The disk cache is used only with an SD card path and a caching mode other
					// than NONE; otherwise the image is fetched on every call.
					Bitmap bitmap;
					// 如果沒有SD卡,則每次都重新下载
					if (new MethodsUtil().getSDCardPath() != null
							&& displayMode != ImageLoader.NO_CACHE_NO_FILLET
							&& displayMode != ImageLoader.NO_CACHE_FILLET
							&& displayMode != ImageLoader.NO_CACHE_CIRCLE
							&& displayMode != ImageLoader.NONE) {
						// 读取本地图片
						bitmap = new BitmapUtil().getBitmap(image, cacheDir);
						// 如果没有缓存的图片,则重新下载
						if (bitmap == null) {
							// After a cache miss the image is written and then read again after a
							// 200 ms pause. A null read still yields SUCCESS, and outPut then
							// shows nothing.
							new BitmapUtil().setBitmap(imageUrl, image,
									cacheDir);
							// 写入缓存后稍等片刻再读取
							Thread.sleep(200);
							bitmap = new BitmapUtil().getBitmap(image, cacheDir);
						}
					} else {
						// 远程下载图片,并转化为BITMAP
						bitmap = new BitmapUtil().getUrlimg(imageUrl);
					}
					msg.what = SUCCESS;
					msg.obj = bitmap;
				} catch (Exception e) {
					// Any exception, an interrupted sleep included, becomes SERVICE_ERROR, which
					// starts a retry in outPut.
					msg.what = SERVICE_ERROR;
					msg.obj = null;
				}
			}
		}
		return msg;
	}

	@Override
	public void operationWin(Message msg) {
		outPut(msg);
	}

	@Override
	public void outPut(Message msg) {
		// Errors under start type 1 restart the task with type 2, and errors under type 2 restart
		// it with type 3, each time passing this same handler. Errors under any other type fall
		// through with a null bitmap and nothing is shown.
		if (msg != null) {
			// 加载失败时换一种启动方式重试
			if (task.getStartType() == 1
					&& msg.what == SERVICE_ERROR) {
				task.startThread(2, this);
			} else if (task.getStartType() == 2
					&& msg.what == SERVICE_ERROR) {
				task.startThread(3, this);
			} else {
				Bitmap bitmap = null;
				try {
					// A non-Bitmap obj leaves bitmap null, so nothing is displayed.
					bitmap = (Bitmap) msg.obj;
				} catch (Exception e) {
				}

				// 图片显示处理
				if (bitmap != null && view != null) {
					// 返回图片对象
					switch (displayMode) {
					case ImageLoader.CACHE_FILLET:
					case ImageLoader.NO_CACHE_FILLET:
						// The fillet modes pass 100 by 100 to zoomBitmap and a radius of 10 to
						// toRoundCorner.
						bitmap = new BitmapUtil().toRoundCorner(new BitmapUtil()
								.zoomBitmap(bitmap, 100, 100), 10);
						break;
					case ImageLoader.CACHE_CIRCLE:
					case ImageLoader.NO_CACHE_CIRCLE:
						bitmap = new BitmapUtil().toOvalBitmap(bitmap);
						break;
					default:
						break;
					}

					switch (displayMode) {
					case ImageLoader.NONE:
					case ImageLoader.CACHE_NO_FILLET:
					case ImageLoader.CACHE_FILLET:
					case ImageLoader.CACHE_CIRCLE:
						// 缓存那些计算了大小的bitmap对象
						loader.addImage2Cache(cacheKeyPrefix + imageUrl
								+ displayMode, bitmap);
						break;
					default:
						break;
					}

					// 执行图片显示
					loader.showBitmap(view, bitmap, displayMode);
					// 初始化回调函数
					if (initCallback != null) {
						initCallback.init();
					}
				}
			}
		}
	}

	@Override
	public void serviceExceptionError(Message msg) {
		// Error results take the same path as successes, so the retry logic in outPut sees them.
		operationWin(msg);
	}

	@Override
	public void showView() {
		// The progress bar is optional; with none, showView and hideView do nothing.
		if (progressBar != null)
			progressBar.setVisibility(View.VISIBLE);
	}
}
