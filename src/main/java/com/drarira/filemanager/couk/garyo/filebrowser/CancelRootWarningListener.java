/*
 * Positive-button handler for the root warning: it only cancels the dialog it came from, so the
 * browser stays at "/", where RootWarningClickListener had already navigated.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class CancelRootWarningListener implements DialogInterface.OnClickListener {

    CancelRootWarningListener(RootWarningClickListener owner1) {
        owner = owner1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int i)
    {
        dialog.cancel();
    }

    final RootWarningClickListener owner;
}
