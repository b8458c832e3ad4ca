/*
 * Empty PopupDismissListener: onDismiss has no body, so dismissing the popup triggers nothing
 * beyond the popup's own closing.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import com.drarira.filemanager.couk.garyo.popup.PopupDismissListener;

class NoOpListener implements PopupDismissListener {
    final FilebrowserULTRAActivity activity;

    @Override
    public void onDismiss() {
    }

    NoOpListener(FilebrowserULTRAActivity activity1) {
        activity = activity1;
    }
}
