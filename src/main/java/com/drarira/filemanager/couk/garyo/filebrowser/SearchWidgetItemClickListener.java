/*
 * Opens the tapped search result. A directory starts FilebrowserULTRAActivity with the path in the
 * "dir" extra, then the widget finishes. Anything else goes to the widget's openFile. Positions
 * index SearchFilesWidget.results, so the list must be backed by that array.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

//----------------------------------------------------------------------------------
class SearchWidgetItemClickListener implements AdapterView.OnItemClickListener
//----------------------------------------------------------------------------------
{
		final SearchFilesWidget widget;

	SearchWidgetItemClickListener( SearchFilesWidget _widget )
	{
		this.widget = _widget;
	}
	
		@Override
		public void onItemClick( AdapterView<?> parent , View view , int position , long id )
		{
			// ** check clicked object
			if ( new File( SearchFilesWidget.results[ position ] ).isDirectory( ) )
			{
				String dirname = SearchFilesWidget.results[ position ];
	
				// ** invoke file browsing !
				Intent i = new Intent( widget , FilebrowserULTRAActivity.class );
				i.putExtra( "dir" , dirname );
				widget.startActivity( i );

				// ** finish this one
				widget.finish();
			}
			else
			{
				// ** invoke file
				widget.openFile( SearchFilesWidget.results[ position ] );
			}
		}
	
}		// ** SearchWidgetItemClickListener
