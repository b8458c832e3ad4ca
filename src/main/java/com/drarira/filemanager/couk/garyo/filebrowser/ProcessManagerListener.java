/*
 * Satisfies the backup listener interface for the process manager, and does nothing when a refresh
 * is requested.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import com.drarira.filemanager.couk.garyo.backup.BackupListener;

class ProcessManagerListener implements BackupListener
{
    final ProcessManager	manager;
    
    ProcessManagerListener (final ProcessManager manager)
    {
	this.manager = manager;
    }
    
    @Override
    public void onRefreshRequested ()
    {
    }
    
}
