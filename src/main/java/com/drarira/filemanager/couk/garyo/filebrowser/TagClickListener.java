/*
 * On click, browses the activity to the path stored as the clicked view's tag, so the tag must be
 * a String path.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;

class TagClickListener implements View.OnClickListener {
	
	final FilebrowserULTRAActivity activity;
	
	TagClickListener(FilebrowserULTRAActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
	{
			activity.browseTo((String) v.getTag());
	}
	

}
