/*
 * Toggles the cell's checkbox when its image is tapped, logging each branch at error level.
 */
package com.beldezo.media.common;

import android.util.Log;
import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter owner;
    private final ImageViewHolder holder;

    ImageClickListener(ImageGridAdapter owner, ImageViewHolder holder) {
		this.owner = owner;
        this.holder = holder;
	}

    public final void onClick(View view) {
        Log.e("button clicked", "yes");
        // Changing the checkbox fires its ImageCheckListener, which stores the new state in the
        // item; the click itself touches no model.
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
