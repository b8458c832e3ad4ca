/*
 * Button handler that dismisses the AlertDialog supplied when it was built rather than the
 * DialogInterface handed to onClick, so it can serve any button of that dialog.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(FilebrowserULTRAActivity activity1, AlertDialog dialog1) {
        activity = activity1;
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

    final FilebrowserULTRAActivity activity;
    final AlertDialog dialog;
}
