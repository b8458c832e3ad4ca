/*
 * Shows the progress and outcome of a backup on the thread that owns this handler, using the
 * progress dialog held statically by BackupManager. When the backup finishes it closes that dialog
 * and shows a toast.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.drarira.filemanager.R;

class BackupHandler extends Handler{
	final BackupManager backupManager;

	BackupHandler(BackupManager backupManager2) {
        backupManager = backupManager2;
    }
	@Override
	public void handleMessage(Message message) {
	        // 0: progress text update, 1: backup finished, arg1 apps that failed
	        switch (message.what) {
	        case 0:
	        	// BackupManager.progressDialog must exist before any message arrives, and obj must
	        	// be a String or the cast throws.
	        	BackupManager.progressDialog.setMessage( (String) message.obj);
	            break;
	        case 1:                
	        	BackupManager.progressDialog.cancel();
	            // An arg1 of 0 picks the success string and any other value picks the failure
	            // string; the BackupManager serves as the Context for both the toast and the
	            // resources.
	            Toast.makeText(backupManager, backupManager.getResources().getString(message.arg1 == 0 ? R.string.appsback : R.string.backupfailed), Toast.LENGTH_LONG).show();
				break;	            
	        }
	    }
}
