package com.drarira.filemanager.couk.garyo.filebrowser;

import android.os.AsyncTask;
import android.text.Editable;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs a file search off the UI thread and swaps the list and grid adapters to show the results
 * once the search ends.
 */
class SearchFilesTask extends AsyncTask {

    final FileIndex owner;
    final Editable query;
    /**
     * Snapshot of the query text when the task was created, compared later against the live
     * Editable to tell whether the results are stale.
     */
    final String initialQuery;

    SearchFilesTask(FileIndex owner1, Editable query1, String s) {
        super();
        owner = owner1;
        query = query1;
        initialQuery = s;
    }

    /*
     * THREAD: invoked in background thread, not UI thread.
     */
    protected Long filterFiles(String[]... params) {
        // Reads the live Editable, so the search uses whatever the text holds when the background
        // work starts, not initialQuery.
        ArrayList files = FileUtils.searchFiles(FilebrowserULTRAActivity.currentPath, query.toString());
        int size = files == null ? 0 : files.size();
        // Results go into a static array shared with the adapters, so each finished search
        // replaces the previous result set.
        FilebrowserULTRAActivity.searchResults = new String[size];
        files.toArray(FilebrowserULTRAActivity.searchResults);
        // Sorted here, off the UI thread, so the adapters can show the array in order as it
        // stands.
        Arrays.sort(FilebrowserULTRAActivity.searchResults, FilebrowserULTRAActivity.nameComparator);
        // The list is only a temporary source; its items already live in searchResults.
        files.clear();
        // The Long result carries nothing; onPostExecute only uses the call as a completion
        // signal.
        return null;
    }

    protected void updateAdapters(Long result) {
        // ^--- UI thread
        /*
         * Make sure that this is still the query user wants to see. If not, results are already
         * superseded.
         */
        if (initialQuery.equals(query.toString())) {
            // Set before the adapters are attached so code that checks this flag sees search mode
            // when the new adapters read from searchResults.
            FilebrowserULTRAActivity.searchResultsShown = true;
            FilebrowserULTRAActivity.listView.setAdapter(new SearchListAdapter(owner.browser));
            FilebrowserULTRAActivity.gridView.setAdapter(new SearchGridAdapter(owner.browser));
            // The progress bar is hidden on every branch.
            FilebrowserULTRAActivity.progressView.setProgressBarVisibility(View.GONE);
        } else if (query.toString().length() == 0) {
            // Back to browsing directories
            FilebrowserULTRAActivity.gridView.setAdapter(new FileGridAdapter(owner.browser));
            FilebrowserULTRAActivity.listView.setAdapter(new FileListAdapter(owner.browser));
            FilebrowserULTRAActivity.progressView.setProgressBarVisibility(View.GONE);
        } else {
            // The query changed to other non-empty text, so these results are dropped and the
            // views stay empty; presumably a newer task fills them.
            FilebrowserULTRAActivity.listView.setAdapter(null);
            FilebrowserULTRAActivity.gridView.setAdapter(null);
            FilebrowserULTRAActivity.progressView.setProgressBarVisibility(View.GONE);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected Object doInBackground(Object... params)
    {
        // The cast assumes the task is always executed with String[] arguments.
        return filterFiles((String[][]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // The Long cast holds because filterFiles always returns a Long, and that Long is always
        // null.
        updateAdapters((Long) result);
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute()
    {
        // UI thread
        FilebrowserULTRAActivity.progressView.setProgressBarVisibility(View.VISIBLE);
        // Adapters are cleared before the search starts so stale entries are not shown while it
        // runs.
        FilebrowserULTRAActivity.listView.setAdapter(null);
        FilebrowserULTRAActivity.gridView.setAdapter(null);
    }
}
