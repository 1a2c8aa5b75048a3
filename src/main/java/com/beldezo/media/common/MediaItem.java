/*
 * Serializable record for an image or video grid entry: its path, an id and a checked flag shared
 * by the adapters and check listeners.
 */
package com.beldezo.media.common;

import java.io.Serializable;

public final class MediaItem implements Serializable{

	boolean checked = false;
	long id = 0;
	String path = "";

	public final boolean isChecked(){
		return checked;
	}
	public final void setChecked(boolean paramBoolean){
		checked = paramBoolean;
	}
	public final String getPath(){
		return path;
	}
	public final void setId(long paramLong){
		id = paramLong;
	}
	public final void setPath(String paramString){
		path = paramString;
	}
}
