/*
 * Applies the result of one image download to the image view it was started for, and falls back to
 * ImageCache.failDrawable when the message carries no drawable.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

class ImageLoadHandler extends Handler {
	final DuplicatesManager duplicatesManager;
	final ImageView imageView;
	final String url;

	ImageLoadHandler(DuplicatesManager activity, ImageView imageView, String url) {
        duplicatesManager = activity;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void handleMessage(Message message) {
    	// only update the view if it still shows the same url
    	String shownUrl = (String) ImageCache.viewUrls.get(imageView);
    	// A view reused for another row maps to a different URL by now, so a late result for the
    	// old URL is dropped and cannot overwrite the newer image; a view with no entry at all is
    	// also skipped.
    	if (shownUrl != null && shownUrl.equals(url)) {
    	
    		if (message.obj != null) {
    			imageView.setImageDrawable((Drawable) message.obj);    		  
    		} else {
    			imageView.setImageDrawable(ImageCache.failDrawable);
    			Log.d(null, "fail "+url);
        	}
    	}
    	
    }
}
