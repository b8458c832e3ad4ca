/*
 * Closes the delete confirmation when the user declines, leaving the file untouched and the search
 * dialog open.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener
{
    final FileActionListener parent;
    final AlertDialog dialog;

    DismissDialogListener3(FileActionListener parent, final AlertDialog dialog)
    {
        this.parent = parent;
	// The dialog is passed in because the one created here is the one that must be dismissed.
	this.dialog = dialog;
    }
    
    @Override
    public void
            onClick (final DialogInterface dialogInterface, final int which)
    {
	// We dismiss the dialog.
	dialog.dismiss ();
    }
}
