/*
 * On a tap, flips the row's checked flag, keeps the shared selectedFiles list in step with it, and
 * shows either the selection count or the total count in the status line.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final DuplicatesManager duplicatesManager;

	ItemClickListener(DuplicatesManager duplicatesManager2) {
        duplicatesManager = duplicatesManager2;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
    	
    	// checkedStates must have an entry for every list position.
    	duplicatesManager.checkedStates[position] =  !duplicatesManager.checkedStates[position]; 
    	if (duplicatesManager.checkedStates[position]) {
			DuplicatesManager.selectedFiles.add(duplicatesManager.duplicates.get(position));
		} else if (!duplicatesManager.checkedStates[position]) {				
			// remove(Object) drops only the first path equal to this one.
			DuplicatesManager.selectedFiles.remove(duplicatesManager.duplicates.get(position));
		}    		
    	// The rows are bound again, so the row's check box shows the flag.
    	((ArrayAdapter) parent.getAdapter()).notifyDataSetChanged();
    	
    	// For example, with 10 duplicates and 2 selected the text reads "2 items selected"; after
    	// both are unchecked it returns to "10 Duplicate items".
    	if (DuplicatesManager.selectedFiles.size() > 0)
			DuplicatesManager.statusText.setText("" + DuplicatesManager.selectedFiles.size()
					+ " items selected");
		else
			DuplicatesManager.statusText.setText("" + duplicatesManager.duplicates.size()
					+ " Duplicate items");    	    	
    }
}
