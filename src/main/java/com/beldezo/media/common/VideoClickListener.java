/*
 * Makes a tap on a video cell's image flip that cell's checkbox, logging each branch at error
 * level.
 */
package com.beldezo.media.common;

import android.util.Log;
import android.view.View;

final class VideoClickListener implements View.OnClickListener {
    final VideoGridAdapter owner;
    private final VideoViewHolder holder;

    VideoClickListener(VideoGridAdapter owner, VideoViewHolder holder) {
		this.owner = owner;
        this.holder = holder;
	}

    public final void onClick(View view) {
        Log.e("button clicked", "yes");
        // setChecked triggers VideoCheckListener, which records the new state in the MediaItem.
        if (this.holder.checkBox.isChecked()) {
            Log.e("button clicked", "in condition");
            this.holder.checkBox.setChecked(false);
        }
        else {
            Log.e("button clicked", "in else");
            this.holder.checkBox.setChecked(true);
        }
    }
}
