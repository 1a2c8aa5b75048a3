/*
 * Feeds a grid of BitmapItem cells, each an in-memory bitmap with a checkbox, and reuses cell
 * views through ProfileViewHolder tags. Unlike the image grid, bitmaps are set directly and not
 * loaded from the path; the path only decides between the bitmap and a placeholder. Checked state
 * is kept in the items and updated by ProfileCheckListener.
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

public final class ProfileGridAdapter extends BaseAdapter
{
    Activity activity;
    ArrayList items = new ArrayList();
    LayoutInflater inflater;
    String title;

    public ProfileGridAdapter(Activity activity, ArrayList items, String title)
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
        return (BitmapItem)this.items.get(position);
    }

    public final long getItemId(int position)
    {
        // All rows report id 0.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ProfileViewHolder holder;
        if (convertView == null)
        {
            holder = new ProfileViewHolder(this,(byte)0);
            convertView = inflater.inflate(R.layout.myprofile_grid, null);
            holder.imageView = ((ImageView)convertView.findViewById(R.id.imageview));
            holder.checkBox = ((CheckBox)convertView.findViewById(R.id.checkbox));
            convertView.setTag(holder);
        }
        else
        {
            holder = ((ProfileViewHolder)convertView.getTag());
            // Detach the old position's listener before the setChecked below; otherwise restoring
            // this item's state would be written into the item the view showed last.
            holder.checkBox.setOnCheckedChangeListener(null);
        }

        // A non-empty path selects the stored bitmap, and an empty one selects the placeholder
        // drawable.
        if (!((BitmapItem)this.items.get(position)).getPath().equalsIgnoreCase(""))
            holder.imageView.setImageBitmap(((BitmapItem)this.items.get(position)).getBitmap());
        else
        holder.imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ab_background_textured_example));
        holder.checkBox.setChecked(((BitmapItem)this.items.get(position)).isChecked());
        holder.checkBox.setOnCheckedChangeListener(new ProfileCheckListener(this, position));
        holder.imageView.setOnClickListener(new ProfileClickListener(this, holder));
        return convertView;
    }
}
