package com.drarira.filemanager.couk.garyo.popup;

import android.app.Activity;

/**
 * The backup manager's app menu: the d menu, whose action listener closes it itself.
 */
public class PopupMenu extends com.drarira.filemanager.couk.garyo.d.FileEntry {

	public PopupMenu(Activity activity) {
		// Always vertical.
		super(activity, VERTICAL);
	}

	public void setActionListener(final MenuActionListener listener) {
		super.setItemListener(new com.drarira.filemanager.couk.garyo.d.PopupMenuItemListener() {
			public void onItemSelected(com.drarira.filemanager.couk.garyo.d.FileEntry menu, int position, int id) {
				listener.onAction(PopupMenu.this, position, id);
			}
		});
	}

	/**
	 * The position is not used; any call just dismisses the menu.
	 */
	public void close(int position) {
		dismiss();
	}
}
