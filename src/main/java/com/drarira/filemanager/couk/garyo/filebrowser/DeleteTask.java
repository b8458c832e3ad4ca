/*
 * Deletes the files in DuplicatesManager.selectedFiles off the main thread while a progress dialog
 * and the action bar progress bar are shown. onPreExecute opens both of them, and deleteSelected
 * then runs in the background. Afterwards onDeleteFinished runs on the main thread: it removes the
 * same entries from the parent listener's adapter, clears the selection and the flags, and updates
 * the status line. Both threads walk the same static selection list, so it must not change while
 * the task runs.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.drarira.filemanager.R;

class DeleteTask extends AsyncTask<String[], Long, Long> {
	
	private ProgressDialog progressDialog;
	final DeleteConfirmListener parentListener;	
	
	DeleteTask(DeleteConfirmListener l) {
		super();
		parentListener = l;
	}

	@Override
	protected Long doInBackground(String[]... dirname) {
		return deleteSelected(dirname);
	}

	@Override
	protected void onProgressUpdate(Long... progress) {
		updateProgress(progress);
	}

	@Override
	protected void onPostExecute(Long time) {
		onDeleteFinished(time);
	}

	protected Long deleteSelected(String[]... dirname) {
		// Files are deleted in selection order; the adapter, which the list watches, is changed
		// on the main thread when the task is done.
		for (int i = 0; i < DuplicatesManager.selectedFiles.size(); i++) {
			FileUtils.deleteFile((String) DuplicatesManager.selectedFiles.get(i));
		}
		
		// The result is always null, so onPostExecute receives null and does not use it.
		return null;
	}

	protected void onDeleteFinished(Long time) {
		for (int i = 0; i < DuplicatesManager.selectedFiles.size(); i++) {
			parentListener.adapter.remove(DuplicatesManager.selectedFiles.get(i));
		}
		DuplicatesManager.listView.setAdapter(parentListener.adapter);
		// The selection is cleared only after the adapter removals, because those removals iterate
		// over it.
		DuplicatesManager.selectedFiles.clear();
		for (int i = 0; i < parentListener.duplicatesManager.duplicates.size(); i++) {
			parentListener.duplicatesManager.checkedStates[i] = false;
		}
		DuplicatesManager.statusText.setText("" + parentListener.duplicatesManager.duplicates.size()
				+ " Duplicate items");
		
		// progressDialog is set in onPreExecute, which runs before onPostExecute, so it is not
		// null here.
		progressDialog.dismiss();
		parentListener.duplicatesManager.actionBar.setProgressBarVisibility(View.GONE);
	}
		
	/**
	 * Nothing in this class calls publishProgress, so this method is never given work.
	 */
	protected void updateProgress(Long... progress) {
				}
	
	@Override
	protected void onPreExecute() {
		// The dialog is indeterminate and cancelable, but closing it does not cancel the task.
		progressDialog = ProgressDialog.show(parentListener.duplicatesManager,
				parentListener.duplicatesManager.getResources().getString(R.string.pleasewait), "Deleting duplicates....",
						true, true);
		parentListener.duplicatesManager.actionBar.setProgressBarVisibility(View.VISIBLE);
	}
}
