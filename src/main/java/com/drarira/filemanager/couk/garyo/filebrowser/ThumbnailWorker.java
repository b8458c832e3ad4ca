package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Single consumer of the request stack; it loops until it is interrupted.
 */
class ThumbnailWorker extends Thread {
	final ThumbnailLoader owner;
	
	ThumbnailWorker(ThumbnailLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			while(true) {
				// Wait until a request gets posted or we run out of objects
                synchronized(owner.loadQueue.stack) {
                   if (owner.loadQueue.stack.size() == 0)
                      owner.loadQueue.stack.wait();
                }
				
				// Pop request from stack
                ThumbnailRequest request = null; 
                synchronized(owner.loadQueue.stack) {
                	// Are we out of things to do?
                	if (owner.loadQueue.stack.size() == 0)
                		continue;
                	request = (ThumbnailRequest)owner.loadQueue.stack.pop();
                }
                
                // Load thumbnail
                final Bitmap bmp = owner.loadBitmap(request.path);
             
                if (owner.cacheToFiles)
                    owner.saveToDisk(bmp, request.path);
                if (bmp != null)
                    owner.cache.put(request.path, bmp);
                	
                // Post back to UI thread & update view if it's "current"
                if ( ((String)request.view.getTag()).equals(request.path) ) {
                     ThumbnailUpdater updater = new ThumbnailUpdater(owner, bmp, request.view);
                     // The view's context has to be an Activity for the result to be posted to the
                     // UI thread.
                     Activity activity = (Activity)request.view.getContext();
                     activity.runOnUiThread(updater);
                }
                if(Thread.interrupted())
               	 break;
              }
		} catch (InterruptedException e) {
			/* Do nothing; thread finished */
		}
	}
	
};
