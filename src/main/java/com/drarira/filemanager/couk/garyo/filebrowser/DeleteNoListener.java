/*
 * Negative-button handler for the delete confirmation built by FileMenuClickListener; pressing it
 * only dismisses the stored alert, so no file operation starts.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DeleteNoListener implements DialogInterface.OnClickListener {


    DeleteNoListener(FileMenuClickListener fileMenuClickListener,
                            AlertDialog alertDialog) {
        parent =fileMenuClickListener;
        dialog = alertDialog;
    }

    public void onClick(DialogInterface dialog, int which) {

        this.dialog.dismiss();
    }
    final FileMenuClickListener parent;
    final AlertDialog dialog;
}
