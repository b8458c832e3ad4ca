/*
 * Dialog button handler that only asks the preference activity to reload, whichever button was
 * pressed.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class ReloadClickListener implements DialogInterface.OnClickListener 
{
	final PreferenceActivity activity;
	ReloadClickListener(PreferenceActivity c) {
		this.activity = c; 
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.reload();
	}
}
