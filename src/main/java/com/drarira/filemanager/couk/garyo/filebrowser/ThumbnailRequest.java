/*
 * One pending thumbnail job: the image path to load and the view that requested it, tied to its
 * loader.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.widget.ImageView;

class ThumbnailRequest {
	final ThumbnailLoader owner;
	
    public String path;
    public ImageView view;
     
    public ThumbnailRequest(ThumbnailLoader owner, String path, ImageView view) {
    	this.owner = owner;
        this.path = path; 
        this.view = view; 
    }
 
}
