/*
 * Records checkbox changes in the activity's checkedItems by finding the list row that holds the
 * toggled box.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.widget.CompoundButton;
import android.widget.ListView;

class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {

	final FilebrowserULTRAActivity activity;
	
	
	SelectionChangeListener(FilebrowserULTRAActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		
		// The list view is looked up again on each change and stored in the shared static field.
		FilebrowserULTRAActivity.listView = (ListView) activity.findViewById(android.R.id.list);
			int position = FilebrowserULTRAActivity.listView.getPositionForView(buttonView);
	        // INVALID_POSITION is returned when the box is not inside a row of that list; nothing
	        // is recorded then.
	        if(position != ListView.INVALID_POSITION)
	        {
	        	activity.checkedItems[position] = isChecked;
	        }
		
	}

}
