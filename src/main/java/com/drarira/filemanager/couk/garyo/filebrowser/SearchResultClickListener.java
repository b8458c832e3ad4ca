/*
 * Opens a clicked search result: a folder is sent back to the calling activity, and a file is
 * opened from inside the dialog.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class SearchResultClickListener implements AdapterView.OnItemClickListener
{
    final SearchFilesDialog	dialog;
    
    SearchResultClickListener (final SearchFilesDialog dialog)
    {
	this.dialog = dialog;
    }
    
    @Override
    public void onItemClick (final AdapterView<?> parent, final View view,
            final int position, final long id)
    {
	
	// The list position indexes results directly, so the adapter must keep the array's sorted
	// order.
	final File item = new File (SearchFilesDialog.results[position]);
	
	if (item.isDirectory ()) {
	    String dir = SearchFilesDialog.results[position];
	    Intent backIntent = new Intent ();
	    backIntent.putExtra ("dir", dir);
	    // The caller reads the folder under the key "dir", and only with RESULT_OK.
	    dialog.setResult (Activity.RESULT_OK, backIntent);
	    dialog.finish ();
	}
	else
	    dialog.openFile (SearchFilesDialog.results[position]);
    }
    
}
