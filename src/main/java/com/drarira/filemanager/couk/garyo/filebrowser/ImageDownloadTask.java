package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ImageDownloadTask implements Runnable {
	final DuplicatesManager duplicatesManager;
	final String url;
	final Handler handler;

	ImageDownloadTask(DuplicatesManager activity, String url, Handler os) {
        duplicatesManager = activity;
        this.url = url;
        handler = os;
    }

    @Override
    public void run() {
	    // Runs off the main thread; the drawable may be null, which the receiving handler treats
	    // as failure.
	    Drawable bmp = duplicatesManager.downloadDrawable(url);
 		
 		// Obtained messages come from the platform pool, avoiding an allocation per image.
 		Message msg = Message.obtain();
    	msg.obj = bmp;
    	Log.d(null, "Item downloaded: " + url);    	
    	handler.sendMessage(msg);    	
    		
	}
}
