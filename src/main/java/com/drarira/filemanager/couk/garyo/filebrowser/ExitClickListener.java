/*
 * Dialog-button handler that finishes the stored activity whichever button index is pressed,
 * closing that screen.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

	final FilebrowserULTRAActivity activity;
	
	ExitClickListener(FilebrowserULTRAActivity activity) {

		this.activity = activity;
	}
    public void onClick(DialogInterface dialog, int which) {
    	activity.finish();
    }
}
