/*
 * On confirm, deletes every bookmark URI collected in the activity's selectedUris through the
 * content resolver, shows a toast, then reloads the activity so the list reflects the deletions.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import com.drarira.filemanager.R;

import java.util.List;

class DeleteBookmarksListener implements DialogInterface.OnClickListener 
{
	final PreferenceActivity activity;
	DeleteBookmarksListener(PreferenceActivity c) {
		this.activity = c; 
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		for (Uri uri : (List<Uri>) activity.selectedUris) {
			activity.getContentResolver().delete(uri, null, null);
		}
		Toast.makeText(activity, R.string.bookmarks_deleted, Toast.LENGTH_SHORT).show();
		activity.reload();
	}
}
