/*
 * Positive-button handler for the root warning raised from the shortcut menu: cancelling the
 * dialog leaves the listing at "/", which ShortcutMenuListener opened while showing it.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class CancelWarningListener implements DialogInterface.OnClickListener {

    CancelWarningListener(ShortcutMenuListener owner1) {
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

    final ShortcutMenuListener owner;
}
