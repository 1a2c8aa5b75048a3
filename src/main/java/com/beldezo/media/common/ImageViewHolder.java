/*
 * Caches a grid cell's image and checkbox views; ImageGridAdapter stores it as the cell's tag, so
 * recycled cells skip findViewById.
 */
package com.beldezo.media.common;

import android.widget.CheckBox;
import android.widget.ImageView;

final class ImageViewHolder {
    CheckBox checkBox;
    ImageView imageView;
    final ImageGridAdapter owner;

    private ImageViewHolder(ImageGridAdapter owner) {
        this.owner = owner;
    }

    ImageViewHolder(ImageGridAdapter owner, byte unused) {
        this(owner);
    }
}
