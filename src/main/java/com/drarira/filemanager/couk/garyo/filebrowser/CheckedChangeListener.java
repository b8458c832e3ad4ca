/*
 * Keeps DuplicatesManager.checkedStates in step with the check boxes in its list by mapping each
 * toggled box back to its row position.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.widget.CompoundButton;
import android.widget.ListView;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final DuplicatesManager duplicatesManager;

	CheckedChangeListener(DuplicatesManager activity) {
        duplicatesManager = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
    		boolean isChecked) {
    	int pos = duplicatesManager.getListView().getPositionForView(
    			buttonView);    	
    	// getPositionForView returns INVALID_POSITION for a box that is not in a visible row, and
    	// such a change is dropped rather than used as an index.
    	if (pos != ListView.INVALID_POSITION) {
    		duplicatesManager.checkedStates[pos] = isChecked;
        }    		
	}
}
