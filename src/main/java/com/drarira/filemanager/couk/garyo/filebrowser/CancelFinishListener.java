/*
 * Closes the given activity when a dialog this listener is attached to is cancelled, for example
 * with the back key.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {
	final FilebrowserULTRAActivity activity;


	CancelFinishListener(FilebrowserULTRAActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog)
	{
		activity.finish();

	}
}
