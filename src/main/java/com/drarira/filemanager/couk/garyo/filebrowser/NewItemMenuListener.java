/*
 * Popup menu handler for creating items in the current folder: id 1 builds a new-folder dialog and
 * id 2 a new-text-file dialog, each around an inflated R.layout.input view. Each dialog is created
 * first and then handed to its own create and cancel listeners, which later read the savetext
 * field from it. Other ids do nothing, and position is ignored.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.popup.FileEntry;
import com.drarira.filemanager.couk.garyo.popup.PopupMenuItemListener;

class NewItemMenuListener implements PopupMenuItemListener {
    final FilebrowserULTRAActivity activity;

    NewItemMenuListener(FilebrowserULTRAActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onMenuSelected(FileEntry menu, int position, int id)
    {
        switch (id) {
        case 1: // new folder
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The input layout must contain savetext, since CreateFolderListener and
            // CreateTextFileListener look the field up by that id.
            final View folderInput = inflater.inflate(R.layout.input, null);
            AlertDialog folderDialog = (new AlertDialog.Builder(activity)).create();
            folderDialog.setTitle(activity.getResources().getString(R.string.newfolder));
            folderDialog.setView(folderInput);
            folderDialog.setIcon(R.drawable.myfolder72);
            // The dialog object is passed to its own listeners so they can reach the field and
            // dismiss it after show().
            folderDialog.setButton(activity.getResources().getString(R.string.create), new CreateFolderListener(this, folderDialog));
            folderDialog.setButton2(activity.getResources().getString(R.string.cancell), new CancelFolderListener(this, folderDialog));
            folderDialog.show();
            break;
        case 2: // new text file
            LayoutInflater inflater2 = LayoutInflater.from(activity);
            final View textFileInput = inflater2.inflate(R.layout.input, null);
            AlertDialog textFileDialog = (new AlertDialog.Builder(activity)).create();
            textFileDialog.setTitle(activity.getResources().getString(R.string.newtextfile));
            textFileDialog.setView(textFileInput);
            textFileDialog.setIcon(R.drawable.textpng);
            textFileDialog.setButton(activity.getResources().getString(R.string.create), 
                    new CreateTextFileListener(this, textFileDialog));
            textFileDialog.setButton2(activity.getResources().getString(R.string.cancell), 
                    new CancelTextFileListener(this, textFileDialog));
            textFileDialog.show();
            break;
        }
    }
}
