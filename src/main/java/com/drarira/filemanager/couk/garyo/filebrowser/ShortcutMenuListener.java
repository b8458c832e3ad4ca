/*
 * Popup menu handler for the shortcut list, where each id maps to a destination. Id 0 repeats the
 * root warning flow, browsing to "/" while the warning shows. Ids 1 and 4 to 8 browse to
 * sdCardRoot or a named subfolder of it, and ids 2 and 3 start the BackupManager and
 * ProcessManager activities. Ids outside 0 to 8 do nothing.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.Intent;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.popup.FileEntry;
import com.drarira.filemanager.couk.garyo.popup.PopupMenuItemListener;

class ShortcutMenuListener implements PopupMenuItemListener {

    ShortcutMenuListener(FilebrowserULTRAActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onMenuSelected(FileEntry menu, int position, int id)
    {
        switch (id) {
        case 0: // root
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(R.string.warning_pop));
            builder.setMessage(activity.getResources().getString(R.string.rooterror));
            builder.setIcon(R.drawable.warning_icon);
            builder.setPositiveButton(activity.getResources().getString(R.string.continue2), new CancelWarningListener(this));
            builder.setNegativeButton(activity.getResources().getString(R.string.back), new GoRootWarningListener(this));
            builder.show();
            // This runs while the warning is still on screen; CancelWarningListener keeps "/" and
            // GoRootWarningListener returns to sdCardRoot.
            activity.browseTo("/");
            break;

        case 1: // sd card
            activity.browseTo(FilebrowserULTRAActivity.sdCardRoot);
            break;

        case 2: // backup manager
            // Explicit intent to the in-app BackupManager activity, with no extras.
            Intent backupIntent = new Intent(activity, BackupManager.class);
            activity.startActivity(backupIntent);
            break;

        case 3: // process manager, loads an ad first
        	Intent processIntent = new Intent(activity, ProcessManager.class);
        	com.ucweb.union.ads.l loader = new com.ucweb.union.ads.l(activity);
        	loader.a(com.ucweb.union.ads.d.a().a("YOUR_PUBLISHER_ID").a());
        	loader.b();
            activity.startActivity(processIntent);
            break;

        case 4: // backup folder
            // Subfolder paths are plain concatenation, so an sdCardRoot of /sdcard gives
            // /sdcard/Backup; a trailing slash on sdCardRoot would give a double slash.
            activity.browseTo(FilebrowserULTRAActivity.sdCardRoot + "/Backup");
            break;

        case 5: // bluetooth folder
            activity.browseTo(FilebrowserULTRAActivity.sdCardRoot + "/Bluetooth");
            break;

        case 6: // camera folder
            activity.browseTo(FilebrowserULTRAActivity.sdCardRoot + "/DCIM");
            break;

        case 7: // music folder
            activity.browseTo(FilebrowserULTRAActivity.sdCardRoot + "/Music");
            break;

        case 8: // downloads folder
            activity.browseTo(FilebrowserULTRAActivity.sdCardRoot + "/Download");
            break;
        }
    }

    final FilebrowserULTRAActivity activity;

}
