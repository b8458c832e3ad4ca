/*
 * Cancel button of the rename dialog: dismisses that dialog, leaving the file name unchanged and
 * the list unrefreshed.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Dialog;
import android.view.View;

class RenameCancelListener implements View.OnClickListener {
    final private Dialog dialog;
    final FileMenuClickListener parent;

    RenameCancelListener(FileMenuClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    public void onClick(View v) {


        dialog.dismiss();

    }
}
