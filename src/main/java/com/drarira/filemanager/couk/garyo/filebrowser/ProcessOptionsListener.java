package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The long-press dialog of a process: 0 kills its package's background processes and lists
 * the processes again, 1 opens the package's settings page.
 */
class ProcessOptionsListener implements DialogInterface.OnClickListener {

	final ProcessManager manager;
	final String packageName;

	ProcessOptionsListener(ProcessManager manager, String packageName) {
		this.manager = manager;
		this.packageName = packageName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every choice but 0 opens the settings page, so any further item added to the dialog
		// would open it too.
		if (which == 0) {
			manager.activityManager.killBackgroundProcesses(packageName);
			// Lists the processes again so the list shows what is left after the kill.
			manager.reload(null);
		} else {
			manager.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.fromParts("package", packageName, null)));
		}
	}
}
