/*
 * Dismisses, on click, the AlertDialog captured in its constructor; the clicked button's index is
 * ignored, so any button of that dialog closes it the same way.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    DismissListener(FilebrowserULTRAActivity activity1, AlertDialog dialog1) {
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
