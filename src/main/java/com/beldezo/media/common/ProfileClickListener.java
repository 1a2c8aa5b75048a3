/*
 * Lets a tap on a profile cell's image flip that cell's checkbox, logging each branch at error
 * level.
 */
package com.beldezo.media.common;

import android.util.Log;
import android.view.View;

final class ProfileClickListener implements View.OnClickListener
{
    final ProfileGridAdapter owner;
    private final ProfileViewHolder holder;

    ProfileClickListener(ProfileGridAdapter owner, ProfileViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    public final void onClick(View view)
    {
        Log.e("button clicked", "yes");
        // The toggle goes through setChecked, so ProfileCheckListener stores the new state in the
        // BitmapItem.
        if (holder.checkBox.isChecked())
        {
            Log.e("button clicked", "in condition");
            holder.checkBox.setChecked(false);
        }
        else
        {
            Log.e("button clicked", "in else");
            holder.checkBox.setChecked(true);
        }
    }

}
