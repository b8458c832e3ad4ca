/*
 * Create button handler for the new-folder dialog: it reads the name typed into the dialog's
 * savetext field, creates that folder under the static FilebrowserULTRAActivity.currentPath via
 * FileUtils.createFolder, then shows a toast and refreshes the listing.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.drarira.filemanager.R;

class CreateFolderListener implements DialogInterface.OnClickListener {

    CreateFolderListener(NewItemMenuListener owner1, AlertDialog dialog1) {
        owner = owner1;
        dialog = dialog1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog2, int i)
    {
        // The field is looked up in the stored dialog, whose view is the input layout set by
        // NewItemMenuListener.
        EditText editname = (EditText) dialog.findViewById(R.id.savetext);
        String pathname = editname.getText().toString();
        // Only an empty name is refused; a name of spaces has length above zero and passes. For
        // example "Photos" yields the long toast success_pop + " 'Photos' " + filecrea.
        if (pathname.length() > 0) {
            FileUtils.createFolder(FilebrowserULTRAActivity.currentPath, pathname);
            pathname = owner.activity.getResources().getString(R.string.success_pop) + " '" + pathname + "' "
                    + owner.activity.getResources().getString(R.string.filecrea);
            Toast.makeText(owner.activity, pathname, Toast.LENGTH_LONG).show();
            owner.activity.refreshList();
        } else {
            Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.foldernot), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    final NewItemMenuListener owner;
    final AlertDialog dialog;
}
