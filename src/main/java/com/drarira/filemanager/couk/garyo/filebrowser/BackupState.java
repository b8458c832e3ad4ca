package com.drarira.filemanager.couk.garyo.filebrowser;

/**
 * The backup's run state: 0 while the backup manager is open, -1 stops a running backup.
 */
class BackupState {

	/**
	 * Static, so code without a reference to the manager can read it. BackupManager sets 0 in
	 * onCreate and -1 in onDestroy.
	 */
	static int state;
}
