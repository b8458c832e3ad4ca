/*
 * Closes the given ExpandImage activity whenever the view it is attached to is clicked.
 */
package com.drarira.filemanager.couk.garyo.imageviewer;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final ExpandImage activity;
	
	FinishClickListener(ExpandImage activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
