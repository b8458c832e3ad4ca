/*
 * Callback that FileEntry.setDismissListener forwards to whenever the popup window closes.
 */
package com.drarira.filemanager.couk.garyo.d;

public interface PopupDismissListener {

	void onDismiss();
}
