/*
 * Handles the OK button of the MD5 checksum dialog; it keeps the listener that built it but does
 * nothing, so the dialog simply closes.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class DialogOkListener implements android.content.DialogInterface.OnClickListener {
	final DuplicateItemActionListener actionListener;

	DialogOkListener(
			DuplicateItemActionListener duplicateItemActionListener) {
        actionListener = duplicateItemActionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
				// do nothing
	}
}
