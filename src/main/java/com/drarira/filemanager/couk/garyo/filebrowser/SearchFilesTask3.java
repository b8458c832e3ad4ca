/*
 * Searches files for the widget in the background and shows the results. onPreExecute hides the
 * list and clears its adapter, then shows the spinner. doInBackground searches from
 * SearchFilesWidget.searchRoot for this task's query and stores the sorted matches in the static
 * SearchFilesWidget.results. onPostExecute shows them through a new WidgetSearchAdapter only when
 * the search field still equals SearchFilesWidget.query and is not empty, and otherwise hides and
 * clears the list. All shared state lives in SearchFilesWidget's static fields.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

class SearchFilesTask3 extends AsyncTask<String[] , Long , Long>
{
	final SearchFilesWidget widget;
	final String query;
	
	SearchFilesTask3( SearchFilesWidget _widget , String _query )
	{
		widget = _widget;
		query = _query;
	}
	
	protected Long runSearch( String[] ... data )
	{
		ArrayList<String> listFilesTemp = FileUtils.searchFiles
		(
			SearchFilesWidget.searchRoot ,
			query
		);

    	// ** create list of fetched file names
		SearchFilesWidget.results = new String[ listFilesTemp != null ? listFilesTemp.size( ) : 0 ];
		listFilesTemp.toArray( SearchFilesWidget.results );
		// ** sort results
		Arrays.sort( SearchFilesWidget.results , SearchFilesWidget.resultComparator );

		listFilesTemp.clear( );
		// The result is always null; refreshResults does not read its argument.
		return null;
	}

	protected void refreshResults( Long ret )
    {
      // ** If already another query was invoked, cancel this one
		if ( !SearchFilesWidget.searchField.getText().toString().equals( SearchFilesWidget.query ) )
		{
			// ** hide searching spinner
			SearchFilesWidget.progressView.setVisibility( View.GONE );
			// ** hide results
			SearchFilesWidget.resultList.setVisibility( View.GONE );
			// The field text no longer matches the stored query, so these results are stale and
			// the list is cleared instead of filled.
			SearchFilesWidget.resultList.setAdapter( null );
		}
	    else if ( SearchFilesWidget.searchField.getText().toString().length() == 0 )
	    {
	    	// ** hide searching spinner
	    	SearchFilesWidget.progressView.setVisibility( View.GONE );
	    	// ** hide results
	    	SearchFilesWidget.resultList.setVisibility( View.GONE );
	    	// An empty search field also shows no list, even though a search ran.
	    	SearchFilesWidget.resultList.setAdapter( null );
	    }
	    else
	    {
			// ** Set adapter
			SearchFilesWidget.resultList.setAdapter( new WidgetSearchAdapter( widget ) );
			// ** hide spinner
			SearchFilesWidget.progressView.setVisibility( View.GONE );
			// ** Display results
			SearchFilesWidget.resultList.setVisibility( View.VISIBLE );
	  	}
    }
	
	@Override
	protected Long doInBackground( String[] ... data )
	{
		return runSearch( data );
	}

	@Override
	protected void onPostExecute( Long ret )
	{
	    refreshResults( ret );
	}

    @Override
    protected void onPreExecute() 
    {
      // ** Hide list & Show spinner animation
    	SearchFilesWidget.resultList.setVisibility( View.GONE );
    	  SearchFilesWidget.progressView.setVisibility( View.VISIBLE );
    	  SearchFilesWidget.resultList.setAdapter( null );
    }
    
}			// ** SearchFilesTask3
