/*
 * Subclass of the d menu that accepts this package's listener types: each setter wraps the given
 * listener in the d interface and forwards every call to it.
 */
package com.drarira.filemanager.couk.garyo.popup;

import android.app.Activity;

/**
 * The browser's shortcut and new-item popups: the d menu with this package's listeners.
 */
public class FileEntry extends com.drarira.filemanager.couk.garyo.d.FileEntry {

	public FileEntry(Activity activity, int orientation) {
		super(activity, orientation);
	}

	public void setItemListener(final PopupMenuItemListener listener) {
		super.setItemListener(new com.drarira.filemanager.couk.garyo.d.PopupMenuItemListener() {
			public void onItemSelected(com.drarira.filemanager.couk.garyo.d.FileEntry menu, int position, int id) {
				// The d menu argument is dropped and this subclass is passed instead.
				listener.onMenuSelected(FileEntry.this, position, id);
			}
		});
	}

	public void setDismissListener(final PopupDismissListener listener) {
		super.setDismissListener(new com.drarira.filemanager.couk.garyo.d.PopupDismissListener() {
			public void onDismiss() {
				listener.onDismiss();
			}
		});
	}
}
