/*
 * Searches files off the main thread and shows the results in the search dialog's list. Before the
 * search, the list is hidden and the progress view shown. In the background, matches below the
 * search directory are copied into the shared results array and sorted. At the end, the list is
 * shown only if the input still equals the stored query and is not empty.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

class SearchFilesTask2 extends AsyncTask <String[], Long, Long> {
    
    final SearchFilesDialog dialog;
    final String query;
    
    SearchFilesTask2 (final SearchFilesDialog dialog, String query){
	this.dialog = dialog;
	this.query = query;
    }

    protected Long
    search (final String[]... params)
    {
	ArrayList<String> list =  FileUtils.searchFiles (SearchFilesDialog.searchDir, query);
	// The array is sized to the hit count, so toArray fills this array itself and does not
	// allocate a new one.
	SearchFilesDialog.results = new String[(list != null) ? list.size () : 0];
	list.toArray (SearchFilesDialog.results);
	// Sorting makes list positions match the order the click listeners index into results.
	Arrays.sort (SearchFilesDialog.results, SearchFilesDialog.comparator);
	list.clear ();
	return null;
    }
    
    public void
            onProgressPublished (final Long... values)
    {
    }
    
    protected void
            showResults (Long result)
    {
	// If the user changed the input while searching, these results are stale and are hidden, not
	// shown.
	if (! (SearchFilesDialog.searchInput.getText ().toString ()).equals (SearchFilesDialog.query)) {
	    SearchFilesDialog.progressView.setVisibility (View.GONE);
	    SearchFilesDialog.resultList.setVisibility (View.GONE);
	    SearchFilesDialog.resultList.setAdapter (null);
	}
	else {
          // An empty query shows no results even when it matches query.
          if (SearchFilesDialog.searchInput.getText ().toString ().length ()==0) {
          SearchFilesDialog.progressView.setVisibility (View.GONE);
          SearchFilesDialog.resultList.setVisibility (View.GONE);
          SearchFilesDialog.resultList.setAdapter (null);
          }
          else {
	    // The adapter is built after results is filled, so it reads the finished, sorted array.
	    SearchFilesDialog.resultList.setAdapter (new SearchDialogAdapter (dialog));
	    SearchFilesDialog.progressView.setVisibility (View.GONE);
	    SearchFilesDialog.resultList.setVisibility (View.VISIBLE);
          }
	}
    }
    

    @Override
    protected Long
            doInBackground (final String[]... params)
    {
	return search (params);
    }
    
    @Override
    protected void
            onPostExecute (final Long result)
    {
	showResults (result);
    }
    
    @Override
    protected void
            onPreExecute ()
    {
	// Clearing the adapter first keeps old results from showing while the new search runs.
	SearchFilesDialog.resultList.setVisibility (View.GONE);
	SearchFilesDialog.progressView.setVisibility (View.VISIBLE);
	SearchFilesDialog.resultList.setAdapter (null);
    }
    
    @Override
    public void
            onProgressUpdate (final Long... values)
    {
	onProgressPublished (values);
    }
    
}
