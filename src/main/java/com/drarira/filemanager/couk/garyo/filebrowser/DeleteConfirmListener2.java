/*
 * Confirm handler for acting on a fixed set of paths: on click it starts a FileOperationTask with
 * operation code 3 and the array held since construction, leaving all the work to that task.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

    DeleteConfirmListener2(FilebrowserULTRAActivity activity1, String paths[]) {
        activity = activity1;
        this.paths = paths;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int i)
    {
        new FileOperationTask(activity, 3).execute(paths);
    }

    final FilebrowserULTRAActivity activity;
    final String paths[];
}
