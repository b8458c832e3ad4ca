/*
 * Deletes the chosen file when the user confirms, then reports the deletion and closes the search
 * dialog.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class DeleteConfirmListener3 implements DialogInterface.OnClickListener
{
    final FileActionListener parent;
    
    DeleteConfirmListener3(FileActionListener parent)
    {
        this.parent = parent;
    }
    
    @Override
    public void
    onClick (final DialogInterface dialog, final int which)
    {
	FileUtils.deleteFile (parent.file.getAbsolutePath ());
	parent.dialog.showMessage (parent.file.getName () + " was deleted !");
	// Finishing the activity after deletion keeps its result list from offering the removed path
	// again.
	parent.dialog.finish ();
    }
}
