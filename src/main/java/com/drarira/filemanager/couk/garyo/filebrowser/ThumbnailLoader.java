/*
 * Loads small image thumbnails off the UI thread and keeps them in memory and, optionally, on
 * disk. display shows a bitmap from the memory cache at once, or else sets a placeholder and
 * pushes a request onto the shared stack. A single worker thread pops those requests, calls
 * loadBitmap and posts each result back to the UI thread. loadBitmap tries the disk file named by
 * FileUtils.hashName of the path, then memory, then decodes the image itself. Callers must tag
 * each ImageView with its path, because a view is updated only while its tag still equals the
 * request's path.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.drarira.filemanager.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ThumbnailLoader {	
	/**
	 * Maps image path to Bitmap, and is synchronized because the UI thread and the worker thread
	 * both read and write it.
	 */
	Map cache=Collections.synchronizedMap(new HashMap());    
    private File cacheDir;
    final int placeholderResId = R.drawable.image;
    ThumbnailQueue loadQueue;
    ThumbnailWorker worker;
    boolean cacheToFiles;
    private SharedPreferences prefs;  
    
    public ThumbnailLoader(Context context){
        loadQueue=new ThumbnailQueue(this);
        worker = new ThumbnailWorker(this);
        worker.setPriority(4);
        
        // Make a reference to the cache folder on the SD card    
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	// Thumbnails go to a folder on external storage when it is mounted, otherwise to the
        	// app's private cache directory.
        	cacheDir = new File(Environment.getExternalStorageDirectory() + "/File Manager/", "cache_img");
        } else {
        	cacheDir = context.getCacheDir();
        }
        
        if (!cacheDir.exists()) {
        	cacheDir.mkdirs();
        }
       
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        cacheToFiles = prefs.getBoolean("cachefiles", true);
        cacheToFiles = PreferenceActivity.isCacheEnabled(context);
    }
    
/**
 * Returns null when the image cannot be opened or decoded; a successful decode is also put in the
 * memory cache.
 */
final Bitmap loadBitmap(String item) {
        
           // The disk cache file name comes from FileUtils.hashName of the path, the same name
           // saveToDisk writes.
           String filename = String.valueOf(FileUtils.hashName(item));
        
           File f = new File(cacheDir, filename);
           Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
        
         if(b!=null)
             return b; 

         b = getCached(item);
         if (b != null)
        	 return b;
      
          // Not cached yet: decode a scaled-down thumbnail from the file
          try {    
      		File imageFile = new File(item);
    		Bitmap bitmap = null;
    		FileInputStream fis = null;
    		
    		try {
    			fis = new FileInputStream(imageFile);
    			// Decode the full (large?) bitmap into our rescaler
    			final int THUMB_SIZE = 72;
    	        BitmapFactory.Options rescaler = new BitmapFactory.Options();
    	        // The first pass only reads the image dimensions and allocates no pixels.
    	        rescaler.inJustDecodeBounds = true;
    	        rescaler.inSampleSize = 1;
    	        bitmap = BitmapFactory.decodeStream(fis, null, rescaler);
    	        // Square images are scaled by their width.
    	        if (rescaler.outWidth >= rescaler.outHeight && rescaler.outWidth
    	            > THUMB_SIZE) {
    	            // The longer side divided by 72 gives the sample size: a 1000x600 image gets
    	            // 1000/72 = 13, so it is decoded at roughly one thirteenth of its size per
    	            // side.
    	            rescaler.inSampleSize = rescaler.outWidth / THUMB_SIZE;
    	        } else if (rescaler.outWidth < rescaler.outHeight
    	                   && rescaler.outHeight > THUMB_SIZE) {
    	            rescaler.inSampleSize = rescaler.outHeight / THUMB_SIZE;
    	        }
    	        // Images no larger than 72 on either side keep a sample size of 1, at full
    	        // resolution.
    	        if (rescaler.inSampleSize < 1) {
    	            rescaler.inSampleSize = 1;
    	        }
    	        rescaler.inJustDecodeBounds = false;
    	        // Decode and scale down the bitmap
    	        fis.close();
    	        // The stream is reopened because the bounds pass already consumed it.
    	        fis = new FileInputStream(imageFile);
    	        bitmap = BitmapFactory.decodeStream(fis, null, rescaler);
    	        System.gc();
    	        
    		} catch (Exception e) {
    			e.printStackTrace();
    		} finally {
    			if (fis != null) {
    				try {
    					fis.close();
    				} catch (IOException ioe) {
    					ioe.printStackTrace();
    				}
    			}
    		}    		
           // A failed decode is not stored, so display shows the placeholder and queues the path
           // again.
           if (bitmap != null)
               cache.put(item, bitmap);
           return bitmap;
          } catch (Exception ex) {
           ex.printStackTrace();
           return null;
          }
}
 
    private void enqueue(String url, Activity activity, ImageView imageView) {
    	// Any older request for this view is dropped first, so a recycled view only receives its
    	// newest path.
    	loadQueue.removeFor(imageView);
    	ThumbnailRequest request = new ThumbnailRequest(this, url, imageView); 
    	synchronized(loadQueue.stack){
    		// Pushing onto a stack and waking the worker makes the most recent request load first.
    		loadQueue.stack.push(request); 
    		loadQueue.stack.notifyAll();
    	}
    	// Start worker thread if it's not already
    	if (worker.getState() == Thread.State.NEW)
    		worker.start();
    } 
    
    public Bitmap getCached(String item) {
    	if (cache.containsKey(item))
    		return (Bitmap)cache.get(item);
    	return null;
    }
    
    public void saveToDisk(Bitmap bm, String path) {
		if (bm != null) {
				try {
						File cacheFile = new File(cacheDir, String.valueOf(FileUtils.hashName(path)));
						
	    				FileOutputStream fos = new FileOutputStream(cacheFile);
	                    // On any exception no cache file is kept and the error is ignored.
	                    bm.compress(Bitmap.CompressFormat.PNG, 85, fos);
	                    fos.flush();
	                    fos.close();
				} catch (Exception e) {}
        }
	}
    
    public void display(String item, Activity activity, ImageView view) {
        if (cache.containsKey(item)) {
        	view.setImageBitmap((Bitmap)cache.get(item));
        } else {
        	enqueue(item, activity, view);
        	// The placeholder shows until the worker posts the loaded bitmap.
        	view.setImageResource(placeholderResId);
        }
    }
    
}
