/*
 * Handles the delete confirmation dialog: choice 0 starts a background DeleteTask over the shared
 * selection, and choice 1 closes the dialog with no change.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener  {
	final DuplicatesManager duplicatesManager;
	final DuplicateAdapter adapter;

	DeleteConfirmListener(DuplicatesManager duplicatesManager2,
			DuplicateAdapter a) {
        duplicatesManager = duplicatesManager2;
        adapter = a;
    }

    @Override
    public void onClick(DialogInterface arg0, int which) {
		switch (which) {

		case 0:

			// The empty argument array only satisfies execute, because DeleteTask reads
			// DuplicatesManager.selectedFiles instead.
			new DeleteTask(this).execute(new String[0][]);
			break;
		case 1:

			break;
		}					
	}		
}
