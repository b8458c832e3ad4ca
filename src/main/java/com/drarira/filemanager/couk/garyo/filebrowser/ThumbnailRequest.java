package com.drarira.filemanager.couk.garyo.filebrowser;

import android.widget.ImageView;

/**
 * One pending thumbnail load, pairing a file path with its target view.
 */
class ThumbnailRequest {
	final ThumbnailLoader owner;
	
    public String path;
    public ImageView view;
     
    public ThumbnailRequest(ThumbnailLoader owner, String p, ImageView i) {
    	this.owner = owner;
        path = p; 
        view = i; 
    }
 
}
