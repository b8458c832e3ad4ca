package com.drarira.filemanager.couk.garyo.filebrowser;

import android.widget.CompoundButton;
import android.widget.ListView;

class BackupCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final BackupManager manager;
	
	BackupCheckChangeListener( BackupManager _manager )
	{
		manager =  _manager;
	}
	
	@Override
	public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
	{
		// ** on checkbox click set state to checked !
		int position = manager.getListView().getPositionForView( buttonView );
		// ** status positions arr maps to list positions
		if ( position != ListView.INVALID_POSITION )
		{
			// Checked states are indexed by list position and must be as long as the list.
			manager.checkedStates[ position ] = isChecked;
		}
	}

}
