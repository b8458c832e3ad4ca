/*
 * Copies the installed package file of each app in the list into the backup directory, naming each
 * copy after the app's label, and reports to BackupManager's handler. The constructor creates the
 * backup directory if it is missing. run copies the files one by one in 256-byte chunks and posts
 * a what 0 message with progress text after each success. It counts failed copies and stops early
 * once BackupState.state is -1, then always posts a what 1 message with the failure count in arg1.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.pm.ApplicationInfo;
import android.os.Message;

import com.drarira.filemanager.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

//----------------------------------------------------------------------------------
class AppBackupRunnable implements Runnable
//----------------------------------------------------------------------------------
{
	final BackupManager manager;
	
	private File backupDir;
	/**
	 * Raw list; run casts each element to ApplicationInfo, so any other element type throws
	 * ClassCastException.
	 */
	private ArrayList apps;
	private byte[ ] buffer;

	public AppBackupRunnable( BackupManager _manager, ArrayList _apps )
	{
		manager = _manager;
	 
		backupDir = new File( BackupManager.backupPath );
		apps = _apps;
		// One buffer is reused for every copy, and each read fills at most 256 bytes of it.
		buffer = new byte[ 256 ];

		// ** if directory doesn't exist
		File sdcard = new File( BackupManager.backupPath );
		if ( !sdcard.exists( ) )
		{
			sdcard.mkdir( );
			backupDir.mkdir( );
		}
		else if ( !backupDir.exists( ) )
			backupDir.mkdir( );
	}

	@Override
	public void run()
	{
		int appSize = apps.size( );
		int failed = 0;

		for ( int i=0 ; i < appSize ; i++ )
		{
			ApplicationInfo appInfo = (ApplicationInfo) apps.get(i);
			String src = appInfo.sourceDir;
			// The file name is only the app label plus ".apk", so two apps with the same label
			// write to the same file and the later copy replaces the earlier.
			String dest = appInfo.loadLabel( BackupManager.packageManager ).toString( ) + ".apk";
	
			try
			{
				BufferedInputStream bis = new BufferedInputStream( new FileInputStream( src ) );
				// The target path is plain string concatenation, so backupPath must end with a
				// separator.
				BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream( BackupManager.backupPath + dest ) ) ;
	
				int len;
				while ( ( len = bis.read( buffer , 0 , 256 ) ) != -1 )
				{
					bos.write(buffer, 0, len);
				}
				bos.flush();
				bis.close();
				bos.close();
	
				// ** update i/o progress ui
				Message m = new Message();

				// what 0 marks a per-app progress update, apart from the final message, which uses
				// what 1.
				m.what = 0;
				// Builds the progress text "count outof total appsbackedup" from string resources,
				// counting the apps backed up so far from 1.
				m.obj = ( i + 1 - failed ) + " " + manager.getResources( ).getString( R.string.outof ) + " " + appSize + " " + manager.getResources( ).getString( R.string.appsbackedup );

				manager.handler.sendMessage( m );
			}
			catch ( FileNotFoundException e )
			{
				e.printStackTrace( );
				// A failed open or copy is counted, no progress message is sent, and the loop goes
				// on with the next app.
				failed++;
			}
			catch ( IOException e )
			{
				e.printStackTrace( );
				failed++;
			}

			// ** check for interrupt condition
			if ( BackupState.state == -1 )
			{
				// The check runs only after an app is handled, so the current copy always
				// completes, and the final summary message is still sent after the break.
				break;
			}
		}

		// ** update i/o progress ui; arg1 counts the apps that failed
		manager.handler.sendMessage( manager.handler.obtainMessage( 1 , failed , 0 ) );

	}			// ** run()

}		// ** AppBackupRunnable
