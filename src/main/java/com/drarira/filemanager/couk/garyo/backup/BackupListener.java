package com.drarira.filemanager.couk.garyo.backup;

/**
 * Told each time a screen reloads its list.
 */
public interface BackupListener {

	void onRefreshRequested();
}
