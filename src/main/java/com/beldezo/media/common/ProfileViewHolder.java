/*
 * Keeps a profile cell's image and checkbox views as the cell's tag, so ProfileGridAdapter reuses
 * them without another findViewById.
 */
package com.beldezo.media.common;

import android.widget.CheckBox;
import android.widget.ImageView;

final class ProfileViewHolder {

    CheckBox checkBox;
    ImageView imageView;
    final ProfileGridAdapter owner;

    private ProfileViewHolder(ProfileGridAdapter owner) {
        this.owner = owner;
    }

    ProfileViewHolder(ProfileGridAdapter owner, byte unused) {
        this(owner);
    }
}
