package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.AdapterView;

/** Listener for long click on a ListView item. */
class SelectionLongClickListener implements AdapterView.OnItemLongClickListener {
 
    final private BackupManager manager;
 
    SelectionLongClickListener(BackupManager m) {
        manager = m;
    }
 
     @Override
    public boolean onItemLongClick(AdapterView av, View v, int pos, long id) {
        BackupManager.selectedItems.clear();
        for(int i = 0; i < BackupManager.allItems.size(); i++) {
            if(manager.backupManager[i] == true) {
                BackupManager.selectedItems.add(BackupManager.allItems.get(i));
            } else if(manager.backupManager[i] == false) {
                BackupManager.selectedItems.remove(BackupManager.allItems.get(i));
            } 
        }
 
        // Handle actual long click.
        manager.handleLongPress(pos, v);
 
        // Returning false leaves the click unconsumed, so the list may still fire its normal
        // handling.
        return false;
    }
}
