/*
 * On a long press, rebuilds the shared selectedFiles list from checkedStates and then opens the
 * selection options for the pressed row.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final DuplicatesManager duplicatesManager;
	final DuplicateAdapter adapter;

	ItemLongClickListener(DuplicatesManager duplicatesManager2,
			DuplicateAdapter a) {
        duplicatesManager = duplicatesManager2;
        adapter = a;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int position,
    		long id) {
    	
		// Clearing first means the list ends up holding exactly the checked paths, in list order.
		DuplicatesManager.selectedFiles.clear();
		for (int i = 0; i < duplicatesManager.duplicates.size(); i++) {
			if (duplicatesManager.checkedStates[i]) {
				DuplicatesManager.selectedFiles.add(duplicatesManager.duplicates.get(i));
			} else if (!duplicatesManager.checkedStates[i]) {
				DuplicatesManager.selectedFiles.remove(duplicatesManager.duplicates.get(i));
			}
		}    	
    	
    	// The pressed position is passed on even when that row is unchecked, while selectedFiles
    	// holds only the checked rows.
    	DuplicatesManager.showSelectionOptions(duplicatesManager, position, adapter);
    	
    	// The event is consumed, so no item click follows and toggles the pressed row.
    	return true;
	}
		
}
