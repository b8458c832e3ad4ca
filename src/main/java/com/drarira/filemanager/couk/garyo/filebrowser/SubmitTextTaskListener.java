/*
 * Confirm handler for a text-entry dialog: it takes the savetext contents and starts a
 * FileOperationTask with operation code 0 and that one string as its only argument, then hides the
 * soft keyboard.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.drarira.filemanager.R;

class SubmitTextTaskListener implements DialogInterface.OnClickListener {

    SubmitTextTaskListener(FilebrowserULTRAActivity activity1, AlertDialog dialog1) {
        activity = activity1;
        dialog = dialog1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog2, int i)
    {
        EditText searchText = (EditText) dialog.findViewById(R.id.savetext);
        String query = searchText.getText().toString();
        // execute() returns immediately, so the keyboard is hidden while the task is still
        // running; the string is passed even when empty.
        new FileOperationTask(activity, 0).execute(new String[] {
            query
        });
        // Hide the keyboard after
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    final FilebrowserULTRAActivity activity;
    final AlertDialog dialog;
}
