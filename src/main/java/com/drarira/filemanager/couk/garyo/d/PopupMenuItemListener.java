package com.drarira.filemanager.couk.garyo.d;

/**
 * Called after the menu has been dismissed. Position counts rows from 0 in the order they were
 * added.
 */
public interface PopupMenuItemListener {

	/**
	 * Called with the row's position and the item's id.
	 */
	void onItemSelected(FileEntry menu, int position, int id);
}
