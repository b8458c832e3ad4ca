/*
 * Negative "back" handler for the root warning shown by RootWarningClickListener: it undoes that
 * listener's jump to "/" by browsing to the static sdCardRoot.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class GoRootButtonListener implements DialogInterface.OnClickListener {

    GoRootButtonListener(RootWarningClickListener owner1) {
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

    final RootWarningClickListener owner;
}
