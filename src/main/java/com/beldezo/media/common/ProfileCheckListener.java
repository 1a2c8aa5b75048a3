/*
 * Stores a checkbox's new state in the BitmapItem at its fixed position in ProfileGridAdapter's
 * list, so the selection is kept in the model and not in the recycled view.
 */
package com.beldezo.media.common;

import android.widget.CompoundButton;

final class ProfileCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ProfileGridAdapter owner;
    private final int position;

    ProfileCheckListener(ProfileGridAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        ((BitmapItem)this.owner.items.get(this.position)).setChecked(isChecked);
    }
}
