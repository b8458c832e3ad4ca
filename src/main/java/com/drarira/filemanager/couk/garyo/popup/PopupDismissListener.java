/*
 * Called by the popup FileEntry when its underlying d menu closes.
 */
package com.drarira.filemanager.couk.garyo.popup;

public interface PopupDismissListener {

	void onDismiss();
}
