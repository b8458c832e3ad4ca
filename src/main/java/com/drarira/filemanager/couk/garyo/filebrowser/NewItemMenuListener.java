package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.popup.FileEntry;
import com.drarira.filemanager.couk.garyo.popup.PopupMenuItemListener;

/**
 * Handles the "new item" popup. Id 1 creates a folder and id 2 creates a text file. Any other id
 * does nothing.
 */
class NewItemMenuListener implements PopupMenuItemListener {
    final FilebrowserULTRAActivity activity;

    NewItemMenuListener(FilebrowserULTRAActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onMenuSelected(FileEntry fileentry, int i, int id)
    {
        switch (id) {
        case 1: // new folder
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Both dialogs inflate the same input layout; the confirm listeners later read the
            // name from its savetext field.
            final View myView = inflater.inflate(R.layout.input, null);
            AlertDialog addpaths = (new AlertDialog.Builder(activity)).create();
            addpaths.setTitle(activity.getResources().getString(R.string.newfolder));
            addpaths.setView(myView);
            addpaths.setIcon(R.drawable.myfolder72);
            // The create listener gets the dialog itself so it can find the input field when the
            // button is pressed.
            addpaths.setButton(activity.getResources().getString(R.string.create), new CreateFolderListener(this, addpaths));
            addpaths.setButton2(activity.getResources().getString(R.string.cancell), new CancelFolderListener(this, addpaths));
            addpaths.show();
            break;
        case 2: // new text file
            LayoutInflater inflater2 = LayoutInflater.from(activity);
            final View mSavetextExt = inflater2.inflate(R.layout.input, null);
            AlertDialog addpaths2 = (new AlertDialog.Builder(activity)).create();
            addpaths2.setTitle(activity.getResources().getString(R.string.newtextfile));
            addpaths2.setView(mSavetextExt);
            addpaths2.setIcon(R.drawable.textpng);
            // The user types a bare name; CreateTextFileListener appends ".txt" itself.
            addpaths2.setButton(activity.getResources().getString(R.string.create), 
                    new CreateTextFileListener(this, addpaths2));
            addpaths2.setButton2(activity.getResources().getString(R.string.cancell), 
                    new CancelTextFileListener(this, addpaths2));
            addpaths2.show();
            break;
        }
    }
}
