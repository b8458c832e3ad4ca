/*
 * When its dialog is cancelled, browses the activity to the shared static pendingPath, the same
 * target DialogClickListener uses on a click.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	

final FilebrowserULTRAActivity activity;
	
	DialogCancelListener(FilebrowserULTRAActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	
		activity.browseTo(FilebrowserULTRAActivity.pendingPath);	
	}

}
