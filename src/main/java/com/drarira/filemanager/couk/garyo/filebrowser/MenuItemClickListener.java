/*
 * Handles a pick in the "Open as" list: it sends a view intent for the owner's file with the
 * chosen MIME type, and shows a message when no app accepts it.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.drarira.filemanager.R;

/**
 * "Open as": views the file as the type picked, in FileMenuClickListener's order: text, image,
 * video, audio, any type.
 */
class MenuItemClickListener implements DialogInterface.OnClickListener {

	private static final String[] TYPES = { "text/plain", "image/*", "video/*", "audio/*", "*/*" };

	final FileMenuClickListener owner;

	MenuItemClickListener(FileMenuClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(owner.file.getAbsoluteFile()), TYPES[which]);
		try {
			owner.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			owner.activity.showMessage(owner.activity.getString(R.string.noapp));
		}
	}
}
