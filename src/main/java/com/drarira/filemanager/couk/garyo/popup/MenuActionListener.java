package com.drarira.filemanager.couk.garyo.popup;

/**
 * The listener must close the menu itself, through PopupMenu.close.
 */
public interface MenuActionListener {

	/**
	 * Called with the row's position and the item's id; the menu is still open.
	 */
	void onAction(PopupMenu source, int position, int id);
}
