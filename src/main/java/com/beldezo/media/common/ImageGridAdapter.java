/*
 * Feeds a grid of MediaItem cells, each an image with a checkbox, and uses view holders so
 * recycled cells reuse their looked-up child views. Images load asynchronously through the shared
 * ImageLoader from the item's file path, and items with no path get a placeholder. Checked state
 * lives in the items list, which the check listeners update in place.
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	String path;
	ArrayList items = new ArrayList();
	ImageLoader imageLoader;
	Activity activity;
    LayoutInflater inflater;

	public ImageGridAdapter(Activity activity, ArrayList items,
            ImageLoader imageLoader, String path) {

		this.imageLoader = imageLoader;
		this.items = items;
		this.activity = activity;
		this.path = path;
		inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return (MediaItem) items.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0, so ids do not tell items apart.
		return 0L;
	}


    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            holder = new ImageViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.myprofile_grid, null);
            holder.imageView = ((ImageView) convertView.findViewById(R.id.imageview));
            holder.checkBox = ((CheckBox) convertView.findViewById(R.id.checkbox));
            convertView.setTag(holder);
        } else {
            holder = ((ImageViewHolder) convertView.getTag());
            // The recycled checkbox still carries the listener for its old position; removing it
            // first stops the setChecked below from writing this item's state into the wrong item.
            holder.checkBox.setOnCheckedChangeListener(null);
        }
        if (!((MediaItem)items.get(position)).getPath().equalsIgnoreCase("")) {
        	imageLoader.displayImage("file://" + ((MediaItem)items.get(position)).getPath(), holder.imageView);
        }else{
        	holder.imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ab_background_textured_example));
        }
        holder.checkBox.setChecked(((MediaItem)items.get(position)).isChecked());
        holder.checkBox.setOnCheckedChangeListener(new ImageCheckListener(this, position));
        holder.imageView.setOnClickListener(new ImageClickListener(this, holder));
        return convertView;
    }
}
