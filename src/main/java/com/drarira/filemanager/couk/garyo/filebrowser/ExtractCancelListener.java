/*
 * Cancel-button handler for the extract-to-path dialog built by FileActionDialogListener; it
 * dismisses the dialog captured at construction, so no extraction starts.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExtractCancelListener implements DialogInterface.OnClickListener {
	final private AlertDialog dialog;
	final FileActionDialogListener parent;
	
	ExtractCancelListener(FileActionDialogListener parent,
            AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	public void onClick(DialogInterface dialog, int which) {  
		this.dialog.dismiss();
	}
}
