/*
 * Cancel button handler for the new-text-file dialog: it dismisses the AlertDialog stored at
 * construction, so the typed name is dropped and no .txt file is created.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelTextFileListener implements DialogInterface.OnClickListener {

    CancelTextFileListener(NewItemMenuListener owner1, AlertDialog dialog1) {
        owner = owner1;
        dialog = dialog1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog2, int i)
    {
        dialog.dismiss();
    }

    final NewItemMenuListener owner;
    final AlertDialog dialog;
}
