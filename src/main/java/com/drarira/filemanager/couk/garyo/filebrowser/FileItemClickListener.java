/*
 * Item handler for a dialog listing paths: the clicked index picks a path. A regular file gets a
 * second dialog offering to open it or its folder, handled by FileOptionsListener; anything else
 * goes straight to activity.openFile.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.drarira.filemanager.R;

import java.io.File;
import java.util.ArrayList;

class FileItemClickListener implements DialogInterface.OnClickListener {
    final FilebrowserULTRAActivity activity;
    final ArrayList paths;

    FileItemClickListener(FilebrowserULTRAActivity activity1, ArrayList paths) {
        activity = activity1;
        this.paths = paths;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int i)
    {
        // i must be a valid index into paths, so the dialog's items must line up with this list.
        String path = (String) paths.get(i);
        File file = new File(path);
        // isFile() is false both for directories and for paths that no longer exist, so both reach
        // openFile.
        if (file.isFile()) {
            CharSequence opts[] = {
                    "Open file", "Open Containing folder"
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(R.string.optionss));
            builder.setItems(opts, new FileOptionsListener(this, path, file));
            AlertDialog alert = builder.create();
            alert.show();
        } else
        {
            activity.openFile(path);
        }
    }

}
