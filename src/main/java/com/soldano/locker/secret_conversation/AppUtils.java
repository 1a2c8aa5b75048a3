package com.soldano.locker.secret_conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.beldezo.media.common.MediaItem;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static state shared between the scan task and the category screens; it lives as long as the
 * process.
 */
public final class AppUtils {
	static ImageLoader imageLoader;
	public static ArrayList items = new ArrayList();
	public static ArrayList selectedItems = new ArrayList();
	public static ArrayList imageFiles = new ArrayList();
	public static ArrayList videoFiles = new ArrayList();
	public static ArrayList audioFiles = new ArrayList();
	public static ArrayList statusFiles = new ArrayList();

	/**
	 * onBackPressed in WhatsAppVideoActivity subtracts 1024-byte units from totalSize.
	 */
	public static long totalSize = 0;
	public static long imagesSize = 0;
	public static long videosSize = 0;
	public static long audioSize = 0;
	public static long statusSize = 0;
	public static long documentsSize = 0;
	public static long totalCount = 0;
	public static long imagesCount = 0;
	public static long videosCount = 0;
	public static long audioCount = 0;
	public static long statusCount = 0;
	public static long documentsCount = 0;

	/**
	 * Empties every shared list and zeroes every size and count; CleanTask calls this before each
	 * scan.
	 */
	public static void resetCounters() {

		items.clear();
		selectedItems.clear();
		imageFiles.clear();
		videoFiles.clear();
		audioFiles.clear();
		statusFiles.clear();
		totalSize = 0;
		statusSize = 0;
		videosSize = 0;
		audioSize = 0;
		imagesSize = 0;
		documentsSize = 0;
		totalCount = 0;
		imagesCount = 0;
		audioCount = 0;
		statusCount = 0;
		videosCount = 0;
		documentsCount = 0;

	}

	/**
	 * Lets the media scanner refresh its cached files.
	 * 
	 * @param context
	 */
	public static void scanMedia(Context context) {

		// From KitKat on, apps may not send ACTION_MEDIA_MOUNTED, so the scanner is asked directly
		// to scan the storage root.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File directory = Environment.getExternalStorageDirectory();
			MediaScannerConnection.scanFile(context,
					new String[] { directory.toString() }, null,
					new MediaScanCompletedListener());
		} else {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://"
							+ Environment.getExternalStorageDirectory())));
		}
	}

	/**
	 * Files of the checked MediaItems in items; the items themselves are added to selected.
	 */
	static List collectChecked(List items, List selected) {
		List files = new ArrayList();
		for (Object item : items) {
			if (((MediaItem) item).isChecked()) {
				files.add(new File(((MediaItem) item).getPath()));
				selected.add(item);
			}
		}
		return files;
	}

	public static ImageLoader initImageLoader(Context context) {

		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).defaultDisplayImageOptions(options)
				.memoryCache(new WeakMemoryCache()).build();

		// The configured instance is also kept in the static imageLoader field.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		return imageLoader;
	}

}
