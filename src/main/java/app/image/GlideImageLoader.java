/*
 * Static helpers that each build Glide request options and load a URL, a resource or a file into
 * an ImageView, into a target, or into the cache as a preload. loadWithCache adds a second path. A
 * static map from URL to downloaded file path is read once from MmkvStore under GlideImages, and
 * it serves files already on disk. Anything else goes through loadAndCache, which downloads on an
 * io thread, shows the file on the main thread and writes the updated map back to MmkvStore. Most
 * methods return without loading when the context is null.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Glide图片加载工具类
 */
public class GlideImageLoader {
	/**
	 * Receives the local image file, whether it came from a cached path or a fresh download.
	 */
	public interface OnImageLoadListener {
		void onLoaded(File file);
	}

	private static final String CACHE_KEY = "GlideImages";
	/**
	 * Maps each URL to a local file path. It is null until the first loadWithCache call fills it
	 * from MmkvStore, or with an empty map if nothing is stored.
	 */
	private static Map<String, String> imageFileCache;

	/**
	 * 加载带边框的圆形图
	 *
	 * @param context     上下文
	 * @param url         图片地址
	 * @param view        展现的视图
	 * @param loadSize    占位图
	 * @param placeId     错误图
	 * @param strokeWidth 边的宽度
	 * @param color       边的颜色
	 */
	public static void loadRounded(Context context, String url, ImageView view, int loadSize, int placeId, float strokeWidth, int color) {
		if (context != null) {
			// DiskCacheStrategy.ALL keeps both the source data and the transformed result in the
			// disk cache.
			com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(loadSize).error(placeId)
					.transform(new CircleCrop(strokeWidth, color))
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			com.bumptech.glide.Glide.with(context).load(url).apply(options).into(view);
		}
	}

	/**
	 * 加载中心裁剪图
	 *
	 * @param context  上下文
	 * @param obj      图片地址
	 * @param view     展现的视图
	 * @param loadSize 占位图
	 * @param placeId  错误图
	 */
	public static void loadCropped(Context context, String obj, ImageView view, int loadSize, int placeId, int dpRadius) {
		if (context != null) {
			// Centre crop fills the view and trims the overflowing sides.
			com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.centerCropTransform().placeholder(loadSize).error(placeId)
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			com.bumptech.glide.Glide.with(context).load(obj).apply(options).into(view);
		}
	}

	/**
	 * 加载中心图
	 *
	 * @param context  上下文
	 * @param obj      图片地址
	 * @param view     展现的视图
	 * @param loadSize 占位图
	 * @param placeId  错误图
	 */
	public static void loadCenter(Context context, String obj, ImageView view, int loadSize, int placeId, int dpRadius) {
		if (context != null) {
			// NONE skips the disk cache, so a load not found in memory goes back to the source;
			// dontAnimate shows the result without a fade.
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().error(placeId).placeholder(loadSize).dontAnimate()
					.diskCacheStrategy(DiskCacheStrategy.NONE);
			com.bumptech.glide.Glide.with(context).load(obj).apply(options).into(view);
		}
	}

	/**
	 * 按指定尺寸（dp）预加载图片
	 *
	 * @param context
	 * @param obj
	 * @param width   图片宽度
	 * @param height  图片高度
	 */
	public static void loadResized(Context context, String obj, int width, int height) {
		// An empty URL is skipped entirely.
		if (context != null && !TextUtils.isEmpty(obj)) {
			com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.circleCropTransform()
					.diskCacheStrategy(DiskCacheStrategy.NONE);
			// preload fetches and decodes into Glide's cache without a view, and the width and
			// height are passed through DensityUtils.dp2px first.
			com.bumptech.glide.Glide.with(context).load(obj).apply(options).preload(DensityUtils.dp2px(context.getApplicationContext(), width), DensityUtils.dp2px(context.getApplicationContext(), height));
		}
	}

	/**
	 * 使用自定义请求选项加载图片
	 *
	 * @param context 上下文
	 * @param obj     图片地址
	 * @param view    展现的视图
	 * @param placeId 占位图
	 */
	public static void loadWithFade(Context context, String obj, ImageView view, int placeId) {
		if (context != null) {
			// frame(1000L) picks the frame at 1000 microseconds when the source is a video.
			com.bumptech.glide.Glide.with(context).load(obj).apply(
					new com.bumptech.glide.request.RequestOptions()
							.frame(1000L)
							//加载中
							.placeholder(placeId)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.dontAnimate()
							.centerCrop()
			).into(view);
		}
	}

	/**
	 * 加载圆角图
	 *
	 * @param context
	 * @param obj
	 * @param view
	 * @param placeId
	 * @param errorDrawable
	 * @param dpRadius
	 */
	public static void loadWithTransition(Context context, String obj, ImageView view, int placeId, int errorDrawable, int dpRadius, int loadSize) {
		if (context != null) {
			// The radius is given in dp and goes through DensityUtils.dp2px before RoundedCorners
			// uses it.
			RoundedCorners transformation = new RoundedCorners(DensityUtils.dp2px(context.getApplicationContext(), dpRadius));
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
					.placeholder(placeId)
					.error(errorDrawable)
					//圆角
					.transform(transformation)
					.dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
			// thumbnail(0.1f) also loads a copy at a tenth of the size, which is shown until the
			// full image arrives.
			com.bumptech.glide.Glide.with(context)
					.load(obj)
					.apply(options)
					.thumbnail(0.1f)
					.into(view);
		}
	}

	/**
	 * 加载朴素图
	 *
	 * @param context  上下文
	 * @param obj      图片地址
	 * @param view     展现的视图
	 * @param loadSize 占位图
	 * @param placeId  错误图
	 */
	public static void loadPlain(Context context, String obj, ImageView view, int loadSize, int placeId, int dpRadius) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
		// Calls on a plain new RequestOptions change it in place and return the same object, so
		// the discarded return values still take effect.
		options.fitCenter()
				.placeholder(loadSize)
				.error(placeId);
		options.diskCacheStrategy(DiskCacheStrategy.ALL);
		com.bumptech.glide.Glide.with(context).asDrawable().load(obj)
				.apply(options)
				.into(view);
	}

	/**
	 * 加载图片并监听结果
	 *
	 * @param context
	 * @param obj
	 * @param view
	 * @param listener
	 */
	public static void loadDrawable(Context context, String obj, ImageView view, RequestListener<Drawable> listener) {
		if (context != null) {
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			// The listener sees success or failure before the view is set, and by Glide's
			// contract, returning true from it stops Glide from setting the view itself.
			com.bumptech.glide.Glide.with(context).load(obj)
					.apply(options)
					.listener(listener)
					.into(view);
		}
	}

	/**
	 * 加载Bitmap
	 *
	 * @param context
	 * @param obj
	 * @param target
	 */
	public static void loadBitmap(Context context, String obj, SimpleTarget<Bitmap> target) {
		if (context != null) {
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			// asBitmap decodes to a Bitmap, which is delivered to the caller's SimpleTarget
			// instead of to a view.
			com.bumptech.glide.Glide.with(context).asBitmap()
					.load(obj)
					.apply(options)
					.into(target);
		}
	}

	/**
	 * 加载资源图片
	 *
	 * @param context
	 * @param drawableId
	 * @param view
	 */
	public static void loadResource(Context context, int drawableId, ImageView view) {
		if (context != null) {
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().dontAnimate();
			com.bumptech.glide.Glide.with(context).load(drawableId)
					.apply(options)
					.into(view);
		}
	}

	/**
	 * 下载图片文件，显示并缓存其本地路径
	 *
	 * @param imageUrl
	 */
	@SuppressLint("CheckResult")
	private static void loadAndCache(Context context, String imageUrl, final ImageView view, int loadSize, final OnImageLoadListener listener) {
		// A null or empty URL returns before any work starts.
		if (TextUtils.isEmpty(imageUrl)) {
			return;
		}
		Observable.just(imageUrl)
				.map(new Function<String, File>() {
					@Override
					public File apply(String s) throws Exception {
						File file = null;
						try {
							// The blocking get() runs on the io scheduler set below, not on the
							// main thread. Integer.MIN_VALUE for both sizes is Glide's
							// original-size marker, and downloadOnly yields the downloaded source
							// file.
							file = com.bumptech.glide.Glide.with(context).downloadOnly().load(imageUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
						} catch (ExecutionException e) {
							e.printStackTrace();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// After a caught failure this returns null, which RxJava 2 refuses from
						// map and turns into an error, so the error consumer handles it.
						return file;
					}
				})
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Consumer<File>() {
					@Override
					public void accept(File file) {
						// This runs on the main thread because of observeOn, so touching the view
						// here is allowed.
						if (file != null) {
							if (view != null) {
								view.setImageURI(Uri.parse(file.getPath()));
							}
							if (listener != null) {
								listener.onLoaded(file);
							}
							// The map is written back to MmkvStore after each download so that
							// paths survive a restart; loadWithCache has already created
							// imageFileCache before this can run.
							imageFileCache.put(imageUrl, file.getPath());
							MmkvStore.getInstance(context.getApplicationContext()).putObject(CACHE_KEY, imageFileCache);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// On any error the view falls back to the loadSize resource.
						if (view != null) {
							view.setImageResource(loadSize);
						}
						throwable.printStackTrace();
					}
				});
	}

	/**
	 * 优先使用已缓存的本地图片，否则下载并缓存
	 *
	 * @param imageUrl
	 * @param view
	 * @param loadSize
	 */
	public static void loadWithCache(Context context, String imageUrl, ImageView view, int loadSize, final OnImageLoadListener listener) {
		if (context == null) {
			return;
		}
		// The map is loaded lazily, once, and later calls reuse it.
		if (imageFileCache == null) {
			imageFileCache = (Map<String, String>) MmkvStore.getInstance(context.getApplicationContext()).getObject(GlideImageLoader.CACHE_KEY);
			if (imageFileCache == null) {
				imageFileCache = new HashMap<>();
			}
		}
		// When a URL is already in the map and its file still exists, the file is shown at once
		// with no download. When the file has been deleted, the stale entry is removed and the
		// image is downloaded again.
		if (imageFileCache.containsKey(imageUrl)) {
			final String path = imageFileCache.get(imageUrl);
			File imageFile = new File(path);
			if (imageFile.exists()) {
				if (view != null) {
					view.setImageURI(Uri.parse(path));
				}
				if (listener != null) {
					listener.onLoaded(imageFile);
				}
			} else {
				imageFileCache.remove(imageUrl);
				loadAndCache(context, imageUrl, view, loadSize, listener);
			}
		} else {
			loadAndCache(context, imageUrl, view, loadSize, listener);
		}
	}

	public static boolean isActivityDestroyed(Activity activity) {
		// isDestroyed exists only from API 17, so on older versions the result rests on the null
		// and isFinishing checks alone.
		if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
			return true;
		}
		return false;
	}

	/**
	 * Applies the caller's options unchanged.
	 */
	public static void loadWithOptions(Context context, String url, ImageView img, com.bumptech.glide.request.RequestOptions options) {
		if (context != null) {
			com.bumptech.glide.Glide.with(context).load(url).apply(options).into(img);
		}
	}
}
