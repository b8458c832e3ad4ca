/*
 * Runs DuplicatesManager.findDuplicates in the background on the first array of directory names,
 * filling the given adapter, and reports the outcome on the main thread. onPreExecute shows a
 * progress dialog naming the searched file and turns on the action bar progress bar. showResults
 * hides both of them and attaches the adapter only when duplicates were found. It then writes the
 * count and the elapsed seconds to the status line.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.drarira.filemanager.R;

import java.io.File;
import java.util.Calendar;

class DuplicateSearchTask extends AsyncTask<String[], Long, Long> {
	
	private ProgressDialog progressDialog;
	final DuplicatesManager duplicatesManager;
	final DuplicateAdapter adapter;
	final File file;
	/**
	 * The clock at start, in whole seconds.
	 */
	final int startSecond;

	/**
	 * startSecond must use the same clock as showResults, which is epoch milliseconds divided by
	 * 1000.
	 */
	DuplicateSearchTask(
			DuplicatesManager duplicatesManager2,
			DuplicateAdapter a, File f, int s) {
		super();
        duplicatesManager = duplicatesManager2;
        adapter = a;
        file = f;
        startSecond = s;
    }

	@Override
	protected Long doInBackground(String[]... dirname) {
		return searchDuplicates(dirname);
	}

	@Override
	protected void onProgressUpdate(Long... progress) {
		updateProgress(progress);
	}

	@Override
	protected void onPostExecute(Long time) {
		showResults(time);
	}

	protected Long searchDuplicates(String[]... dirname) {
		// Only the first argument to execute is read, so execute must be called with at least one
		// String array.
		duplicatesManager.findDuplicates(dirname[0], adapter);
		return null;
	}
		
	protected void updateProgress(Long... progress) {
				}
	
	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(duplicatesManager,
				duplicatesManager.getResources().getString(R.string.pleasewait), "Searching duplicates in \n"
						+ file.getName() + "...", true, true);
		duplicatesManager.actionBar.setProgressBarVisibility(View.VISIBLE);
	}

	protected void showResults(Long time) {
		// Elapsed time is counted in whole seconds: a start at second 1000 and an end at 1007.9
		// gives 1007 - 1000 = 7, which shows as "[7 sec]".
		int endSecond = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
		int duration = endSecond - startSecond;
		progressDialog.dismiss();
		duplicatesManager.actionBar.setProgressBarVisibility(View.GONE);
		// When no duplicates are found, the list keeps its current adapter and a message is shown
		// instead.
		if (duplicatesManager.duplicates.size() > 0) {
			DuplicatesManager.listView.setAdapter(adapter);
		} else
			duplicatesManager.showMessage("no duplicates found ");
		DuplicatesManager.statusText.setText("" + duplicatesManager.duplicates.size()
				+ " Duplicate items" + " [" + duration + " sec]");
	}
}
