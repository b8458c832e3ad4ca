/*
 * Confirm handler for deleting several entries: starts a FileOperationTask with code 3 on the
 * whole path array, the code DeleteYesListener uses for one path.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class MultiDeleteListener implements DialogInterface.OnClickListener {
    private final String[] paths;
    final ClipboardActionListener owner;

    MultiDeleteListener(ClipboardActionListener owner, String[] paths) {
        this.owner = owner;
        this.paths = paths;
    }
    public void onClick(DialogInterface dialog, int which) {
        new FileOperationTask(owner.activity, 3).execute(paths);
    }
}
