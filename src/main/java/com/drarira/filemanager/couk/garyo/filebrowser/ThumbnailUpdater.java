/*
 * Runnable posted to the UI thread that puts a loaded thumbnail into its view. When loading gave
 * no bitmap, it sets the generic image drawable instead.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.drarira.filemanager.R;

class ThumbnailUpdater implements Runnable {
	final ThumbnailLoader owner;
	
    Bitmap bitmap;
    ImageView target;
    public ThumbnailUpdater(ThumbnailLoader owner, Bitmap bitmap, ImageView target){
    	this.owner  = owner;
    	this.bitmap = bitmap;
        this.target = target;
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
