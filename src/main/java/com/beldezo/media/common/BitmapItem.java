/*
 * Serializable record for one profile-grid cell: a Bitmap, its source path, an id and a checked
 * flag. ProfileGridAdapter reads them to draw the cell, and ProfileCheckListener writes the flag.
 */
package com.beldezo.media.common;

import android.graphics.Bitmap;

import java.io.Serializable;

public final class BitmapItem implements Serializable
{
    boolean checked;
    Bitmap bitmap;
    long id;
    String path;

    public BitmapItem()
    {
        checked = false;
        id = 0L;
        // An empty path makes ProfileGridAdapter draw a placeholder instead of the bitmap.
        path = "";
    }

    public final Bitmap getBitmap()
    {
        return this.bitmap;
    }

    public final String getPath()
    {
        return this.path;
    }

    public final boolean isChecked()
    {
        return this.checked;
    }

    public final void setBitmap(Bitmap paramBitmap)
    {
        this.bitmap = paramBitmap;
    }

    public final void setChecked(boolean paramBoolean)
    {
        this.checked = paramBoolean;
    }

    public final void setId(long paramLong)
    {
        this.id = paramLong;
    }

    public final void setPath(String paramString)
    {
        this.path = paramString;
    }
}
