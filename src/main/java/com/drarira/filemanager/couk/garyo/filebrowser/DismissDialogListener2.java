/*
 * Dialog-button handler that dismisses the AlertDialog passed at construction, whichever button
 * index is reported.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final ClipboardActionListener owner;

    DismissDialogListener2(ClipboardActionListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    public void onClick(DialogInterface dlg, int which) {
        dialog.dismiss();
    }
}
