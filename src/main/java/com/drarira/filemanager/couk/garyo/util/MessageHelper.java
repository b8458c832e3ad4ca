package com.drarira.filemanager.couk.garyo.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class MessageHelper {

	/**
	 * A toast of the string resId; longer on screen when longDuration is set.
	 */
	public static void showError(Activity activity, int resId, boolean longDuration) {
		// resId must name a string resource, or makeText throws.
		Toast.makeText(activity, resId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
