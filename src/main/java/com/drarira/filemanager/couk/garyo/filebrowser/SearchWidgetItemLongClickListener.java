/*
 * Shows the widget's file options for the long-pressed result, looked up by position in
 * SearchFilesWidget.results.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.AdapterView;

class SearchWidgetItemLongClickListener implements AdapterView.OnItemLongClickListener {

		final SearchFilesWidget widget;

	SearchWidgetItemLongClickListener( SearchFilesWidget _widget )
	{
		widget = _widget;
	}

		@Override
		public boolean onItemLongClick( AdapterView<?> parent, View view, int position,
		long id) {

	      widget.showFileOptions( SearchFilesWidget.results[ position ] );

	      // Returning true consumes the long press, so no item click follows it.
	      return true;
		}
	
}
