/*
 * Button handler that closes the dialog given at construction; onClick reads only the dialog, not
 * the activity.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Dialog;
import android.view.View;

	class ActivityDismissListener implements View.OnClickListener {
		final Dialog dialog;
		final FilebrowserULTRAActivity activity;
		ActivityDismissListener(FilebrowserULTRAActivity activity, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}
	    public void onClick(View v) {
	    	dialog.dismiss();
	    }
	}
