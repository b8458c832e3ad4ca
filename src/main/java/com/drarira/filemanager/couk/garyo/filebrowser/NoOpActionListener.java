/*
 * Popup dismiss listener whose onDismiss does nothing, so closing the popup triggers no further
 * action.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import com.drarira.filemanager.couk.garyo.popup.PopupDismissListener;

class NoOpActionListener implements PopupDismissListener {
    final FilebrowserULTRAActivity activity;

    @Override
    public void onDismiss() {
    }

    NoOpActionListener(FilebrowserULTRAActivity activity1) {
        activity = activity1;
    }
}
