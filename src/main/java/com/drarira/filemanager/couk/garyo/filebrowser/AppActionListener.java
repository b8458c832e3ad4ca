/*
 * Turns an action chosen for an installed app into Android intents, reading static state shared
 * with BackupManager: the installed app list, the package manager and the selected apps. The
 * action id picks the step, and manager serves as the Context that starts activities and shows
 * toasts. Open and details always act on the app at index. Uninstall, backup, send and store page
 * act on every selected app when the selection is non-empty, and on the app at index otherwise.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.b.Action;
import com.drarira.filemanager.couk.garyo.b.ActionListener;

import java.io.File;
import java.util.ArrayList;

class AppActionListener implements ActionListener {
	
	/**
	 * Activity that starts every intent here, owns the resources and toasts, and provides
	 * backupApp for single-app backups.
	 */
	final BackupManager manager;
	/**
	 * Position in BackupManager.installedApps of the app this listener acts on. Open and details
	 * always use it, and the other actions fall back to it when nothing is selected.
	 */
	final int index;


		AppActionListener(BackupManager manager, int index)
		{
			
			this.manager = manager; this.index=index;

			
		}

		@Override
		public void onAction(Action action) 
		{
		
			
			// Action ids 1 to 6 are handled; any other id does nothing.
			switch(action.getId())
			{
			case 1: // open app
				
				// getLaunchIntentForPackage returns null for packages without a launcher activity,
				// so nothing is started for those apps.
				Intent launchIntent =  BackupManager.packageManager.getLaunchIntentForPackage(BackupManager.installedApps.get(index).packageName);
				if (launchIntent != null)
					manager.startActivity(launchIntent);
				

				
				break;
				
			case 2: // app details
				
				final int SDK_INT = Build.VERSION.SDK_INT;
				Intent intent = new Intent();
				
				// Gingerbread and later have a public settings action that takes a package: URI.
				// Older releases need the installed-app details activity addressed by its class
				// name.
				if(SDK_INT >= Build.VERSION_CODES.GINGERBREAD){

					intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+ BackupManager.installedApps.get(index).packageName));
					manager.startActivity(intent);

				}else{

					// The extra key that carries the package name differs: Froyo reads "pkg", and
					// earlier releases read the longer key.
					final String appPkgName = (SDK_INT == Build.VERSION_CODES.FROYO ? "pkg" : "com.android.settings.ApplicationPkgName");
					intent.setAction(Intent.ACTION_VIEW);
					intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
					intent.putExtra(appPkgName, BackupManager.installedApps.get(index).packageName);
					manager.startActivity(intent);

				}
					

				
				break;
				
			case 3: // uninstall
				
				if(BackupManager.selectedApps.size() > 0 && BackupManager.selectedApps != null)
				{
					int count = BackupManager.selectedApps.size();
					// One intent is reused, with setData swapping the URI before each start, so
					// three selected apps request three separate uninstall screens.
					Intent uninstallIntent = new Intent("android.intent.action.DELETE");
					for(int k = 0; k<count;k++)
					{
						uninstallIntent.setData(Uri.parse("package:"+BackupManager.selectedApps.get(k).packageName));
						manager.startActivity(uninstallIntent);

						
					}
					
				}
				else
				{
					Intent uninstallIntent = new Intent("android.intent.action.DELETE");
					uninstallIntent.setData(Uri.parse("package:"+BackupManager.installedApps.get(index).packageName));
					manager.startActivity(uninstallIntent);
				}
				
				
				break;
				
			case 4: // backup
				
				if(BackupManager.selectedApps.size() > 0 && BackupManager.selectedApps != null)
				{
					// Indeterminate dialog (fourth argument) that the user cannot cancel (last
					// argument false), kept in BackupManager's static field.
					BackupManager.progressDialog = ProgressDialog.show(manager,  manager.getResources().getString(R.string.backingup), "",true, false);
					// The selected apps are backed up on a new thread so the UI thread stays free
					// while the dialog is shown.
					new Thread(new AppBackupRunnable(manager, BackupManager.selectedApps)).start();

				}
				else
				{
					// With no selection this backs up the one app and shows a toast.
					boolean done = manager.backupApp(BackupManager.installedApps.get(index).packageName);

					Toast.makeText(manager, manager.getResources().getString(done ? R.string.backcl : R.string.backupfailed), Toast.LENGTH_SHORT).show();
				}
				
				break;
				
				
			case 5: // send apk
				
				if(BackupManager.selectedApps.size() > 0 && BackupManager.selectedApps != null)
				{
					
					ArrayList<Uri> fileUris = new ArrayList<Uri>();
					int count = BackupManager.selectedApps.size();
					Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					// Lets the receiving app read the file URIs passed in EXTRA_STREAM.
					sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					// The multi-send uses the same zip type as the single send.
					sendIntent.setType("application/zip"); 
					for(int k = 0; k<count;k++)
					{
						// sourceDir is the path of the installed APK, so each selected app adds
						// one file URI to the stream list.
						File file = new File(BackupManager.selectedApps.get(k).sourceDir); 
						fileUris.add(Uri.fromFile(file.getAbsoluteFile()));
					}
					  
					
					sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
					manager.startActivity(Intent.createChooser(sendIntent,manager.getResources().getString(R.string.sendvia) ));

					
				}
				else
				{
					try
					{
						
						// Looks the app up again through the package manager. If the package is no
						// longer installed, the lookup throws, and the catch shows unabletosend
						// instead of the chooser.
						String apkPath = BackupManager.packageManager.getApplicationInfo(BackupManager.installedApps.get(index).packageName, 0).sourceDir;
						
						
						Uri uri = Uri.fromFile(new File(apkPath).getAbsoluteFile());
						Intent send = new Intent(Intent.ACTION_SEND);
						send.setType("application/zip"); 
						send.putExtra(Intent.EXTRA_STREAM, uri);
						manager.startActivity(Intent.createChooser(send, manager.getResources().getString(R.string.sendvia)));
					}
					catch(Exception e)
					{
						Toast.makeText(manager, manager.getResources().getString(R.string.unabletosend), Toast.LENGTH_SHORT).show();

					}		
					
				}

				
				
				
				break;
				
			case 6: // market page
				
				if(BackupManager.selectedApps.size() > 0 && BackupManager.selectedApps != null)
				{
					int count = BackupManager.selectedApps.size();
					Intent goApp = new Intent(Intent.ACTION_VIEW);
					for(int k = 0; k<count;k++)
					{
						// The intent is reused as in uninstall, so one store page is started for
						// each selected app.
						goApp.setData(Uri.parse("market://details?id="+BackupManager.selectedApps.get(k).packageName));
						manager.startActivity(goApp);

						
					}
					
				}
				else
				{
					Intent goApp = new Intent(Intent.ACTION_VIEW);
					goApp.setData(Uri.parse("market://details?id="+BackupManager.installedApps.get(index).packageName));
					manager.startActivity(goApp);
				}
				
				
				break;
				
			}
			
		}
	}
