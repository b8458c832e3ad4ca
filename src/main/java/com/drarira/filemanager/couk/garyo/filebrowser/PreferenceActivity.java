package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.drarira.filemanager.R;

import java.util.ArrayList;

/**
 * The settings screen; the browser reads its values when it comes back.
 */
public class PreferenceActivity extends android.preference.PreferenceActivity {

	Cursor cursor;
	final ArrayList selectedUris = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		// managedQuery ties the cursor to this activity's lifecycle.
		cursor = managedQuery(BookmarksProvider.CONTENT_URI, null, null, null, null);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
		if ("bookmarks".equals(preference.getKey())) {
			showBookmarks();
			return true;
		}
		return super.onPreferenceTreeClick(screen, preference);
	}

	/**
	 * The bookmarks to tick; Delete is enabled only while one is ticked.
	 */
	void showBookmarks() {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.bookmarks)
				.setMultiChoiceItems(cursor, "checked", "name", new BookmarkCheckListener(this))
				.setPositiveButton(R.string.delete, new DeleteBookmarksListener(this))
				.setNegativeButton(android.R.string.cancel, new ReloadClickListener(this))
				.show();
		// getButton gives nothing until the dialog is shown, so this must follow show(). It sets
		// the state only once, from the ticks as they stand.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(selectedUris.size() > 0);
	}

	/**
	 * Clears the ticks, stored and selected, and re-queries the bookmarks.
	 */
	void reload() {
		ContentValues values = new ContentValues();
		// A null selection updates every bookmark, clearing all stored ticks.
		values.put("checked", 0);
		getContentResolver().update(BookmarksProvider.CONTENT_URI, values, null, null);
		selectedUris.clear();
		// Requeried so the list reflects the cleared ticks.
		cursor.requery();
	}

	/**
	 * Whether image thumbnails are also kept as files.
	 */
	public static boolean isCacheEnabled(Context context) {
		// True when never set.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("cachefiles", true);
	}
}
