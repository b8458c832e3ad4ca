/*
 * Create button handler for the new-text-file dialog: it takes the typed name from savetext,
 * creates name + ".txt" in the current folder via FileUtils.createFile, then toasts and refreshes
 * the list; an empty name only shows a short failure toast.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.drarira.filemanager.R;

class CreateTextFileListener implements DialogInterface.OnClickListener {

    final NewItemMenuListener owner;
    final AlertDialog dialog;

    CreateTextFileListener(NewItemMenuListener owner1, AlertDialog dialog1) {
        owner = owner1;
        dialog = dialog1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog2, int i)
    {
        EditText editname = (EditText) dialog.findViewById(R.id.savetext);
        String filename = editname.getText().toString();
        if (filename.length() > 0) {
            // The suffix is appended whatever was typed, so "notes" becomes "notes.txt" and
            // "notes.txt" becomes "notes.txt.txt".
            FileUtils.createFile(FilebrowserULTRAActivity.currentPath, filename + ".txt");
            filename = filename + ".txt " + owner.activity.getResources().getString(R.string.wascreated);
            Toast.makeText(owner.activity, filename, Toast.LENGTH_SHORT).show();
            owner.activity.refreshList();
        } else {
            Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.oopsfilenotcreated), 
                    Toast.LENGTH_SHORT).show();
        }
    }
}
