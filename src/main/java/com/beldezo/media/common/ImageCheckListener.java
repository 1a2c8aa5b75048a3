/*
 * Copies a grid checkbox's new state into the MediaItem at a fixed position in ImageGridAdapter's
 * list, so the selection stays with the data when views are recycled.
 */
package com.beldezo.media.common;

import android.widget.CompoundButton;

final class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final int position;
    final ImageGridAdapter owner;

    ImageCheckListener(ImageGridAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked)
    {
        ((MediaItem)this.owner.items.get(this.position)).setChecked(isChecked);
    }
}
