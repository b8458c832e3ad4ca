/*
 * Receives the overflow popup's dismissal and does nothing with it, apart from holding the button
 * that created it.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import com.drarira.filemanager.couk.garyo.d.PopupDismissListener;

class OverflowMenuDismissListener implements PopupDismissListener {
	
	final OverflowMenuButton owner;
	OverflowMenuDismissListener(OverflowMenuButton owner)
	{
		this.owner=owner;
	}
	@Override
	public void onDismiss() {
	}

}
