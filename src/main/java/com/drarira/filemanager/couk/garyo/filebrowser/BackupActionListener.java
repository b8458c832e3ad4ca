/*
 * Runs one action chosen from an installed app's popup menu, always acting on the app at the
 * position fixed when the listener was built. The action id selects what to do: launch the app,
 * open its details screen, uninstall it, back it up, send its APK, or open its store page. Each
 * action reads the app's package name from the static BackupManager.installedApps list. It starts
 * the resulting intent through the BackupManager activity, which also supplies the strings for the
 * toasts. The stored position must therefore still match that list when the menu fires.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.popup.MenuActionListener;
import com.drarira.filemanager.couk.garyo.popup.PopupMenu;

import java.io.File;

class BackupActionListener implements MenuActionListener {
	final BackupManager manager;
	 final int position;
	BackupActionListener(BackupManager manager, int position) {
		this.manager = manager;
		this.position = position;
	}
	
	@Override
	public void onAction(PopupMenu source, int pos, int actionId) {
        /* dismiss the menu first */
		source.close(pos);
		
		// Launch app
		if (actionId == 1) {
			// getLaunchIntentForPackage returns null when the package has no launchable activity,
			// and then nothing is started.
			Intent intent = BackupManager.packageManager.getLaunchIntentForPackage(BackupManager.installedApps.get(position).packageName);
			if (intent != null)
				manager.startActivity(intent);
		}
		
		// Uninstall app
		else if (actionId == 3) {
			Uri packageUri = Uri.parse("package:" + BackupManager.installedApps.get(position).packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
			manager.refresh();
			manager.startActivity(uninstallIntent);
		}
		
		// Open Android Market
		else if (actionId == 6) {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.setData(Uri.parse("market://details?id=" + BackupManager.installedApps.get(position).packageName));
			manager.startActivity(marketIntent);
						
		}
		
		// Open InstalledAppDetails panel
		else if (actionId == 2) {
			int currentApiVersion = android.os.Build.VERSION.SDK_INT;
			Intent i = new Intent();
			// From Gingerbread on, the public app-details settings action accepts a package: URI;
			// older releases reach that screen only by its explicit class name.
			if (currentApiVersion >= android.os.Build.VERSION_CODES.GINGERBREAD){
			    i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			    Uri uri = Uri.parse("package:" + BackupManager.installedApps.get(position).packageName);
			    i.setData(uri);
			    manager.startActivity(i);
			} else {
				// The extra key that carries the package name differs: Froyo reads pkg, and
				// earlier releases read the longer key.
				String pkgString = "com.android.settings.ApplicationPkgName";
		        // Older, more hackish way to open app info:
		        if (currentApiVersion == android.os.Build.VERSION_CODES.FROYO)
		            pkgString = "pkg";
		        i.setAction("android.intent.action.VIEW");
		        i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
		        i.putExtra(pkgString, BackupManager.installedApps.get(position).packageName);
		        manager.startActivity(i);
			}
			manager.refresh();
		}
		
		// Backup application
		else if (actionId == 4) {
			// backupApp reports success as a boolean, which picks the toast text shown.
			boolean done = manager.backupApp(BackupManager.installedApps.get(position).packageName);
			Toast.makeText(manager, manager.getResources().getString(done ? R.string.backcl : R.string.backupfailed), Toast.LENGTH_SHORT).show();
		}
		
		// Send application
		else if (actionId == 5) {
			String sourceDir = null;
			try {
				// getApplicationInfo throws when the package is no longer installed, so the catch
				// shows the not-found toast instead of sending.
				sourceDir = BackupManager.packageManager.getApplicationInfo(BackupManager.installedApps.get(position).packageName, 0).sourceDir;
				// The installed APK at sourceDir is shared as a file URI through a chooser.
				Uri uri = Uri.fromFile(new File(sourceDir).getAbsoluteFile());
				Intent intent = new Intent(Intent.ACTION_SEND);
	            intent.setType("application/zip");
	            intent.putExtra(Intent.EXTRA_STREAM, uri);
	            Intent chooser = Intent.createChooser(intent, manager.getResources().getString(R.string.sendvia));
	            manager.startActivity(chooser);
			} catch (Exception ex) {
				Toast.makeText(manager, manager.getResources().getString(R.string.backupdoesnotexist), Toast.LENGTH_SHORT).show();
			}			
		}
	}
}
