package com.drarira.filemanager.couk.garyo.filebrowser;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The search box's watcher: typed text searches the current folder's subtree (SearchFilesTask);
 * an empty box shows the folder again.
 */
class FileIndex implements TextWatcher {

	final FilebrowserULTRAActivity browser;

	FileIndex(FilebrowserULTRAActivity browser) {
		this.browser = browser;
	}

	public void afterTextChanged(Editable s) {
		// The query is stored even when it is empty.
		FilebrowserULTRAActivity.searchQuery = s.toString();
		// A cleared box brings the folder listing back without a search.
		if (s.length() == 0) {
			browser.refreshList();
		} else {
			// Each change of the text starts a new search task.
			new SearchFilesTask(this, s, s.toString()).execute(new String[0][]);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
