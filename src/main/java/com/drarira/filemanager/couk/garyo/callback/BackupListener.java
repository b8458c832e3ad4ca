package com.drarira.filemanager.couk.garyo.callback;

/**
 * Told when the backup manager has backed up an app.
 */
public interface BackupListener {

	/**
	 * In BackupManager this is called only after the APK copy has returned without an exception.
	 */
	void onBackupDone();
}
