package com.soldano.locker.secret_conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Static state shared between the scan task and the category screens; it lives as long as the
 * process.
 */
public final class AppUtils {
	static com.b.a.b.e imageLoader;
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

	public static com.b.a.b.e initImageLoader(Context context) {

		com.b.a.b.b options = new com.b.a.b.c().a()
				.a(com.b.a.b.a.d.EXACTLY_STRETCHED)
				.a(Bitmap.Config.RGB_565).b();

		com.b.a.b.f config = new com.b.a.b.h(
				context).a(options)
				.a(new com.b.a.a.b.a.c()).a();

		// The configured instance is also kept in the static imageLoader field.
		imageLoader = com.b.a.b.e.a();
		imageLoader.a(config);

		return imageLoader;
	}

}
