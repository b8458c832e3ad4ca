/*
 * Handles the two-item options dialog built by FileItemClickListener: index 0 opens the stored
 * path through the activity, index 1 browses to the file's parent, e.g. /sdcard/a/b.txt goes to
 * /sdcard/a.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

import java.io.File;

class FileOptionsListener implements DialogInterface.OnClickListener {

    final FileItemClickListener owner;
    final String path;
    final File file;

    FileOptionsListener(FileItemClickListener owner1, String path1, File file1) {
        owner = owner1;
        path = path1;
        file = file1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int option)
    {
        switch (option) {
        case 0: // open file
            owner.activity.openFile(path);
            break;
        case 1: // go to containing folder
            owner.activity.browseTo(file.getParent());
            break;
        }
    }
}
