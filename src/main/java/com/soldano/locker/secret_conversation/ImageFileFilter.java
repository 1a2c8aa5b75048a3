/*
 * Accepts files whose path ends, after its last dot, in jpeg, jpg, png, bmp or gif, ignoring case;
 * photo.JPG passes, photo.webp does not.
 */
package com.soldano.locker.secret_conversation;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class ImageFileFilter implements FileFilter {
    final MainActivity activity;

    private final List extensions;

    ImageFileFilter(MainActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList("jpeg", "jpg", "png", "bmp", "gif");
    }

    @Override
    public final boolean accept(File file) {
        String path = file.getPath();
        // A path with no dot gives -1 + 1 = 0, so the full path is compared and rejected.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension.toLowerCase(Locale.ROOT));
    }
}
