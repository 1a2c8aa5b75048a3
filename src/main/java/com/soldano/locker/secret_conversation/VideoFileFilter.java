/*
 * File filter that accepts a path whose text after the last dot is 3gp, mp4 or mkv.
 */
package com.soldano.locker.secret_conversation;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class VideoFileFilter implements FileFilter {

	private final List videoExtensions;

	final MainActivity activity;

	VideoFileFilter(MainActivity activity) {
		this.activity = activity;

		// Matching ignores case, so "clip.MP4" is taken too.
		videoExtensions = Arrays.asList("3gp", "mp4", "mkv");
	}

	@Override
	public final boolean accept(File file) {
		String name = file.getPath();
		// Without a dot, lastIndexOf returns -1 and the whole path is compared, so "movie" is
		// rejected. For "/a.b/movie" the text after the dot is "b/movie", which is also rejected.
		String extension = name.substring(name.lastIndexOf(".") + 1);

		return videoExtensions.contains(extension.toLowerCase(Locale.ROOT));
	}
}
