/*
 * Feeds a grid of MediaItem video entries, each shown as the same play-over-video icon with a
 * checkbox, and reuses cell views through VideoViewHolder tags. Item paths are not read; the only
 * per-item state is the checked flag, kept in the list and updated through VideoCheckListener.
 */
package com.beldezo.media.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.advertige.locker.whatsapp.R;

import java.util.ArrayList;

public final class VideoGridAdapter extends BaseAdapter
{
    Activity activity;
    ArrayList items = new ArrayList();
    LayoutInflater inflater;
    String title;

    public VideoGridAdapter(Activity activity, ArrayList items, String title)
    {
        this.items = items;
        this.activity = activity;
        this.title = title;
        inflater = LayoutInflater.from(activity);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return (MediaItem)this.items.get(position);
    }

    public final long getItemId(int position)
    {
        // Every row reports id 0.
        return 0L;
    }


    public final View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        if (convertView == null) {
            holder = new VideoViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.myprofile_grid, null);
            holder.imageView = ((ImageView)convertView.findViewById(R.id.imageview));
            holder.checkBox = ((CheckBox)convertView.findViewById(R.id.checkbox));
            convertView.setTag(holder);
        }
        else {
            holder = ((VideoViewHolder)convertView.getTag());
            // Clearing the previous position's listener keeps the setChecked below from writing
            // into the item this view showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
        }
        // Every cell gets the same icon, with no per-item thumbnail.
        holder.imageView.setImageResource(R.drawable.ic_action_play_over_video);
        holder.checkBox.setChecked(((MediaItem)items.get(position)).isChecked());
        holder.checkBox.setOnCheckedChangeListener(new VideoCheckListener(this, position));
        // Each bind attaches a fresh click listener tied to this holder's checkbox.
        holder.imageView.setOnClickListener(new VideoClickListener(this, holder));
        return convertView;
    }
}
