/*
 * Holds shared state for the media cleaner: one file list plus a size and a count for each of six
 * categories. CleanTask clears all of it with resetCounters before its loads run, and
 * WhatsAppVideoActivity reads videoFiles and subtracts from videoCount and videoSize. The class
 * also gives the delete listeners scanMedia, which asks for the media index to be refreshed after
 * files are removed. It builds the single Universal Image Loader instance used for grid
 * thumbnails.
 */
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

public final class AppUtils {
	static ImageLoader imageLoader;
	/**
	 * The six lists are public and static, so every screen that reads one holds the same object as
	 * every other screen, and changes made by one are seen by all.
	 */
	public static ArrayList videoFiles = new ArrayList();
	public static ArrayList imageFiles = new ArrayList();
	public static ArrayList profilePictureFiles = new ArrayList();
	public static ArrayList voiceNoteFiles = new ArrayList();
	public static ArrayList audioFiles = new ArrayList();
	public static ArrayList wallpaperFiles = new ArrayList();

	/**
	 * onBackPressed in WhatsAppVideoActivity subtracts 1024-byte units from videoSize.
	 */
	public static long videoSize = 0;
	public static long voiceNoteSize = 0;
	public static long profilePictureSize = 0;
	public static long imageSize = 0;
	public static long audioSize = 0;
	public static long wallpaperSize = 0;
	public static long videoCount = 0;
	public static long audioCount = 0;
	public static long voiceNoteCount = 0;
	public static long profilePictureCount = 0;
	public static long imageCount = 0;
	public static long wallpaperCount = 0;

	/**
	 * Empties all six lists and sets every size and count to zero. CleanTask calls this in
	 * onPreExecute, so each scan starts from empty lists and zero totals.
	 */
	public static void resetCounters() {

		videoFiles.clear();
		imageFiles.clear();
		profilePictureFiles.clear();
		voiceNoteFiles.clear();
		audioFiles.clear();
		wallpaperFiles.clear();
		videoSize = 0;
		audioSize = 0;
		profilePictureSize = 0;
		imageSize = 0;
		voiceNoteSize = 0;
		wallpaperSize = 0;
		videoCount = 0;
		audioCount = 0;
		profilePictureCount = 0;
		imageCount = 0;
		voiceNoteCount = 0;
		wallpaperCount = 0;

	}

	/**
	 * Lets the media scanner refresh its cached files.
	 * 
	 * @param context
	 */
	public static void scanMedia(Context context) {

		// On KitKat and later, the external storage root is passed to
		// MediaScannerConnection.scanFile with no MIME types. The completion listener does
		// nothing, so nothing waits for the scan to finish.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File directory = Environment.getExternalStorageDirectory();
			MediaScannerConnection.scanFile(context,
					new String[] { directory.toString() }, null,
					new MediaScanCompletedListener());
		} else {
			// Older releases get an ACTION_MEDIA_MOUNTED broadcast for the storage root, which
			// asks for the whole volume to be rescanned. From KitKat on, only the system may send
			// this broadcast, which is why the branch above exists.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://"
							+ Environment.getExternalStorageDirectory())));
		}
	}

	/**
	 * Files of the checked MediaItems in items; the items themselves are added to selected.
	 */
	static List collectChecked(List items, List selected) {
		// Every element of items must be a MediaItem, or the cast throws ClassCastException. The
		// returned files keep the order of items. The selected list is added to but never cleared,
		// so two calls with the same checks add each item twice.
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

		// RGB_565 uses two bytes per pixel instead of four, and EXACTLY_STRETCHED scales each
		// image to its target size. Together these keep thumbnail memory down while images still
		// go into the memory cache.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// WeakMemoryCache keeps bitmaps only through weak references, so the garbage collector can
		// drop them, and they are decoded again the next time they are shown.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).defaultDisplayImageOptions(options)
				.memoryCache(new WeakMemoryCache()).build();

		// ImageLoader is a process-wide singleton; the configured instance is also kept in the
		// static imageLoader field.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		return imageLoader;
	}

}
