/*
 * Button handler for jumping to the filesystem root: it shows a warning dialog and, without
 * waiting, browses to "/". The continue button just cancels the dialog, leaving "/", while back
 * returns to sdCardRoot.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.view.View;

import com.drarira.filemanager.R;

class RootWarningClickListener implements View.OnClickListener {

    RootWarningClickListener(FilebrowserULTRAActivity activity1) {
        activity = activity1;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.warning_pop));
        builder.setMessage(activity.getResources().getString(R.string.rooterror));
        builder.setIcon(R.drawable.warning_icon);
        builder.setPositiveButton(activity.getResources().getString(R.string.continue2), new CancelRootWarningListener(this));
        builder.setNegativeButton(activity.getResources().getString(R.string.back), new GoRootButtonListener(this));
        builder.show();
        // show() does not block, so this runs while the warning is still open and the root listing
        // appears behind it.
        activity.browseTo("/");
    }

    final FilebrowserULTRAActivity activity;
}
