/*
 * Cancel button handler for the new-folder dialog: it dismisses the AlertDialog given at
 * construction, not the DialogInterface passed to onClick, so the typed name is dropped and no
 * folder is created.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelFolderListener implements DialogInterface.OnClickListener {

    CancelFolderListener(NewItemMenuListener owner1, AlertDialog dialog1) {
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
