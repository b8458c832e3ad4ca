/*
 * Holds static state shared by the image loading classes: viewUrls maps each image view to the URL
 * it should show, and failDrawable is shown when a download yields no image.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

public class ImageCache {
	  static Map viewUrls = Collections.synchronizedMap(new ConcurrentHashMap());

	  static ExecutorService executor; // thread pool

	  static ConcurrentMap drawableCache;

	  static Drawable failDrawable;
	  
	}
