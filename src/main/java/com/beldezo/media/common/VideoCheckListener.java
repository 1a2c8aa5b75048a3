/*
 * Writes a video cell checkbox's new state into the MediaItem at its fixed position in
 * VideoGridAdapter's list, so selections stay with the data when views are recycled.
 */
package com.beldezo.media.common;

import android.widget.CompoundButton;

final class VideoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final VideoGridAdapter owner;
    private final int position;

    VideoCheckListener(VideoGridAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked)
    {
        ((MediaItem)this.owner.items.get(this.position)).setChecked(isChecked);
    }
}
