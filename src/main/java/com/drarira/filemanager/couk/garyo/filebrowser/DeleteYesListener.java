/*
 * Positive-button handler for the delete confirmation: starts a FileOperationTask with operation
 * code 3 on the parent's path, the same code MultiDeleteListener uses for several paths.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class DeleteYesListener implements DialogInterface.OnClickListener {
    DeleteYesListener(FileMenuClickListener fileMenuClickListener) {
        parent = fileMenuClickListener;
    }
    public void onClick(DialogInterface dialog, int which) {
        new FileOperationTask(parent.activity, 3).execute(new String[] { parent.path });
    }
    final FileMenuClickListener parent;
}
