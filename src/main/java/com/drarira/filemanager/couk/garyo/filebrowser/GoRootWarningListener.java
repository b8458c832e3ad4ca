/*
 * Back button handler for the root warning raised from the shortcut menu, returning the browser
 * from "/" to FilebrowserULTRAActivity.sdCardRoot through the owner's activity.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class GoRootWarningListener implements DialogInterface.OnClickListener {

    GoRootWarningListener(ShortcutMenuListener owner1) {
        owner = owner1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int i)
    {
        owner.activity.browseTo(FilebrowserULTRAActivity.sdCardRoot);
    }

    final ShortcutMenuListener owner;
}
