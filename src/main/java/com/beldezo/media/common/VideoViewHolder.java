/*
 * Holds a video cell's image and checkbox views as the cell's tag, so VideoGridAdapter can skip
 * findViewById on recycled cells.
 */
package com.beldezo.media.common;

import android.widget.CheckBox;
import android.widget.ImageView;

final class VideoViewHolder {
    CheckBox checkBox;
    ImageView imageView;
    final VideoGridAdapter owner;

    private VideoViewHolder(VideoGridAdapter owner) {
        this.owner = owner;
    }

    VideoViewHolder(VideoGridAdapter owner, byte unused) {
        this(owner);
    }
}
