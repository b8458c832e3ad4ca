/*
 * Extract-button handler for the destination dialog: reads the target directory from the dialog's
 * text field, or the archive's own folder when the check box is ticked, and unzips there only if
 * that path exists.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarira.filemanager.R;

import java.io.File;

class ExtractConfirmListener implements DialogInterface.OnClickListener {
	final private AlertDialog dialog;
	final FileActionDialogListener parent;
	
	ExtractConfirmListener(FileActionDialogListener parent,
            AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	public void onClick(DialogInterface dialog, int which) {                                     

		EditText editText = (EditText) this.dialog.findViewById(R.id.savetext);

		CheckBox checkBox = (CheckBox) this.dialog.findViewById(R.id.check_current);                            

		// Ticking the box overwrites whatever was typed; for /sdcard/dl/a.zip the field becomes
		// /sdcard/dl.
		if(checkBox.isChecked()) {

			editText.setText(parent.file.getParent().toString());

		}  

		String path = editText.getText().toString();  

		// Only existence is checked, so any existing path passes; after extracting, the listing
		// moves to the destination.
		if(new File(path).exists()) {

			new ZipExtractor(parent.activity).extract(parent.file.getAbsoluteFile(), path);
			parent.activity.browseTo(path);

		} else {

			parent.activity.showMessage(parent.activity.getResources().getString(R.string.pathdoesnotexist));

		}

	} 
}
