package com.drarira.filemanager.couk.garyo.filebrowser;

import com.drarira.filemanager.couk.garyo.callback.BackupListener;

/**
 * Answers BackupListener's onBackupDone with no action, keeping the BackupManager it was built
 * with.
 */
class BackupCallback implements BackupListener
{
	final BackupManager manager;

	BackupCallback( BackupManager _manager )
	{
		manager = _manager;
	}

	@Override
	public void onBackupDone()
	{
	}

}
