/*
 * Button handler that sends the browser to the activity's static sdCardRoot folder, whichever view
 * was clicked.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;

class SecondaryButtonListener implements View.OnClickListener {
    final FilebrowserULTRAActivity activity;

    SecondaryButtonListener(FilebrowserULTRAActivity activity){
        this.activity = activity;

    }
    public void onClick(View v) {
        activity.browseTo(FilebrowserULTRAActivity.sdCardRoot);
    }
}
