/*
 * Confirm handler for the search dialog: it passes the savetext contents to activity.searchFor,
 * drops any multi-selection, refreshes the list and hides the soft keyboard.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.drarira.filemanager.R;

class SearchConfirmListener implements DialogInterface.OnClickListener {

    SearchConfirmListener(final FilebrowserULTRAActivity activity1, final AlertDialog dialog1) {
        activity = activity1;
        dialog = dialog1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog2, int i) {
        EditText searchText = (EditText) dialog.findViewById(R.id.savetext);
        // The text is passed unchanged, including an empty string; no trimming or validation
        // happens here.
        String query = searchText.getText().toString();
        activity.searchFor(query);
        FilebrowserULTRAActivity.selectionMode = false;
        // Selection state is reset before refreshList so the redrawn list shows no leftover
        // selection.
        FilebrowserULTRAActivity.selectedFiles.clear();
        activity.refreshList();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    final FilebrowserULTRAActivity activity;
    final AlertDialog dialog;
}
