package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.drarira.filemanager.R;

/**
 * The settings screen; the browser reads its values when it comes back.
 */
public class PreferenceActivity extends android.preference.PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}

	/**
	 * Whether image thumbnails are also kept as files.
	 */
	public static boolean isCacheEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("cachefiles", true);
	}
}
