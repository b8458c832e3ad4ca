/*
 * Downloads one drawable on whichever thread runs this task, then posts the result to the given
 * handler so that the view is updated on that handler's thread.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ImageDownloadTask implements Runnable {
	final DuplicatesManager duplicatesManager;
	final String url;
	final Handler handler;

	ImageDownloadTask(DuplicatesManager activity, String url, Handler handler) {
        duplicatesManager = activity;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
	    Drawable drawable = duplicatesManager.downloadDrawable(url);
 		
 		// The message is sent even when the drawable is null, so the handler always gets a reply
 		// for this URL.
 		Message msg = Message.obtain();
    	msg.obj = drawable;
    	Log.d(null, "Item downloaded: " + url);    	
    	handler.sendMessage(msg);    	
    		
	}
}
