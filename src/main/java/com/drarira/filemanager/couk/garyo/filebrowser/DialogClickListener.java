/*
 * On any button click, whatever which is, browses the activity to the shared static pendingPath,
 * which is read when the click happens.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	
	final FilebrowserULTRAActivity activity;
	
	DialogClickListener(FilebrowserULTRAActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.browseTo(FilebrowserULTRAActivity.pendingPath);

	}

}
