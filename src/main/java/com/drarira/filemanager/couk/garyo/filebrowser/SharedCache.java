/*
 * Shares one static String-to-Drawable map, which stays null until assigned.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.drawable.Drawable;

import java.util.concurrent.ConcurrentHashMap;

public class SharedCache
{
	static ConcurrentHashMap<String , Drawable> cache;

}
