package com.drarira.filemanager.couk.garyo.popup;

/**
 * The menu given is the popup FileEntry, not the d one.
 */
public interface PopupMenuItemListener {

	/**
	 * Called with the row's position and the item's id.
	 */
	void onMenuSelected(FileEntry menu, int position, int id);
}
