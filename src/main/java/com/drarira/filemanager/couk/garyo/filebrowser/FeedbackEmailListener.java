/*
 * Button handler that opens a chooser for composing feedback mail to a fixed recipient with
 * subject "Feedback", then closes the dialog that hosted the button.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class FeedbackEmailListener implements View.OnClickListener {
	final Dialog dialog;
	final FilebrowserULTRAActivity activity;
	FeedbackEmailListener(FilebrowserULTRAActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
    public void onClick(View v) {
    	Intent i = new Intent(android.content.Intent.ACTION_SEND);   
    	String[] recipients = {"feedback@support.example"};
    	i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");   
    	i.putExtra(android.content.Intent.EXTRA_EMAIL,recipients);
    	// The message/rfc822 type narrows the chooser to apps that handle mail messages.
    	i.setType("message/rfc822"); 
    	activity.startActivity(Intent.createChooser(i, "Choose E-mail Client..."));
    	// Dismissal follows startActivity, so the dialog closes even if the user backs out of the
    	// chooser.
    	dialog.dismiss();
    }
}
