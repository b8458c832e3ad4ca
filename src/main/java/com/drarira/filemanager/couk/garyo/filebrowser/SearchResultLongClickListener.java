/*
 * Shows the file options for a long-pressed search result.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.AdapterView;

class SearchResultLongClickListener implements AdapterView.OnItemLongClickListener
{
    final SearchFilesDialog	dialog;
    
    SearchResultLongClickListener (final SearchFilesDialog dialog)
    {
	this.dialog = dialog;
    }
    
    @Override
    public boolean onItemLongClick (final AdapterView<?> parent, final View view,
            final int position, final long id)
    {
	
	dialog.showFileOptions (SearchFilesDialog.results[position]);
	
	// Returning true consumes the long press, so no item click runs after it.
	return true;
	
    }
    
}
