/*
 * Tracks ticks in the bookmark multi-choice dialog. The activity cursor's row at the clicked index
 * gives the bookmark id, and that bookmark's content URI is added to or removed from the
 * activity's selectedUris. The positive button stays enabled only while at least one bookmark is
 * selected.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;

class BookmarkCheckListener implements
		DialogInterface.OnMultiChoiceClickListener {
	final PreferenceActivity activity;

	BookmarkCheckListener(PreferenceActivity c) {
		this.activity = c;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (activity.cursor.moveToPosition(which)) {
			Uri uri = ContentUris.withAppendedId(
					BookmarksProvider.CONTENT_URI,
					activity.cursor.getInt(activity.cursor.getColumnIndex("_id")));
			if (isChecked) {
				activity.selectedUris.add(uri);
			} else {
				activity.selectedUris.remove(uri);
			}

			((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(
					activity.selectedUris.size() > 0);

			// The checked state is also written to the provider row and the cursor requeried, so
			// the list redraws with the stored state.
			ContentValues values = new ContentValues();
			values.put("checked", isChecked ? 1 : 0);
			activity.getContentResolver().update(uri, values, null, null);
			activity.cursor.requery();
		}
		((AlertDialog) dialog).getListView().invalidate();
	}
}
