/*
 * Long-press handler for the app list: rebuilds the shared selectedApps list from the manager's
 * checkedStates before passing the press on to handleLongPress, so that call sees the current
 * selection.
 */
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
        BackupManager.selectedApps.clear();
        // checkedStates is indexed in step with installedApps and must be at least as long.
        for(int i = 0; i < BackupManager.installedApps.size(); i++) {
            if(manager.checkedStates[i] == true) {
                BackupManager.selectedApps.add(BackupManager.installedApps.get(i));
            } else if(manager.checkedStates[i] == false) {
                BackupManager.selectedApps.remove(BackupManager.installedApps.get(i));
            } 
        }
 
        // Handle actual long click.
        manager.handleLongPress(pos, v);
 
        // Returning true marks the long press as consumed, so no normal item click follows.
        return true;
    }
}
