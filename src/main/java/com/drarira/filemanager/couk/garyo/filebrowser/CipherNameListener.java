/*
 * Runs when the name dialog's button is pressed: it reads the text in the dialog's savetext field
 * and starts a FileOperationTask in the stored mode, with the name first and the source path
 * second.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.drarira.filemanager.R;

/**
 * Encrypts (mode 4) or decrypts (mode 5) the path into the name typed in the dialog.
 */
class CipherNameListener implements DialogInterface.OnClickListener {

	final FilebrowserULTRAActivity activity;
	final AlertDialog dialog;
	final int mode;
	final String path;

	CipherNameListener(FilebrowserULTRAActivity activity, AlertDialog dialog, int mode, String path) {
		this.activity = activity;
		this.dialog = dialog;
		this.mode = mode;
		this.path = path;
	}

	public void onClick(DialogInterface dialog2, int i) {
		// The text is read at click time, so the last edit made before the press is the one used.
		String name = ((EditText) dialog.findViewById(R.id.savetext)).getText().toString();
		new FileOperationTask(activity, mode).execute(new String[] { name, path });
	}
}
