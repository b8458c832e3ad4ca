/*
 * Deletes every checked duplicate on the calling thread. It rebuilds the shared selectedFiles list
 * from checkedStates, then deletes each file and removes it from the adapter. Finally it resets
 * the selection, the flags and the status line.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

class DeleteSelectedCallback implements com.b.a.d {
	final DuplicatesManager duplicatesManager;
	final DuplicateAdapter adapter;

	DeleteSelectedCallback(DuplicatesManager duplicatesManager2,
			DuplicateAdapter a) {
        duplicatesManager = duplicatesManager2;
        adapter = a;
    }

    @Override
    public void a() {		
		DuplicatesManager.selectedFiles.clear();
		// The loop walks duplicates by index, so checkedStates must be at least as long as
		// duplicates.
		for (int i = 0; i < duplicatesManager.duplicates.size(); i++) {
			if (duplicatesManager.checkedStates[i]) {
				DuplicatesManager.selectedFiles.add(duplicatesManager.duplicates.get(i));
			}
		}
		if (DuplicatesManager.selectedFiles != null
				&& DuplicatesManager.selectedFiles.size() > 0) {
			for (int i = 0; i < DuplicatesManager.selectedFiles.size(); i++) {
				FileUtils.deleteFile((String) DuplicatesManager.selectedFiles.get(i));
				adapter.remove(DuplicatesManager.selectedFiles.get(i));
			}
			// Setting the adapter again makes the list redraw its rows without the removed
			// entries.
			DuplicatesManager.listView.setAdapter(adapter);
			DuplicatesManager.selectedFiles.clear();
			for (int i = 0; i < duplicatesManager.duplicates.size(); i++) {
				 duplicatesManager.checkedStates[i] = false;
			}
			DuplicatesManager.statusText.setText("" + duplicatesManager.duplicates.size()
					+ " Duplicate items");
		} else {
			 duplicatesManager.showMessage("No files selected ");
		}
		// helper.a() is called on both branches, whether or not anything was deleted.
		duplicatesManager.helper.a();
	}
}
