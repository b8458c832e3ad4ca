package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.drarira.filemanager.R;

/**
 * Applies a loaded bitmap on the UI thread, falling back to the placeholder image when it is null.
 */
class ThumbnailUpdater implements Runnable {
	final ThumbnailLoader owner;
	
    Bitmap bitmap;
    ImageView target;
    public ThumbnailUpdater(ThumbnailLoader owner, Bitmap b, ImageView i){
    	this.owner  = owner;
    	bitmap = b;
        target = i;
    }
    @Override
    public void run() {
        if (bitmap != null)
        	target.setImageBitmap(bitmap);
        else {
        	target.setImageResource(R.drawable.image);
        }
    }
}
