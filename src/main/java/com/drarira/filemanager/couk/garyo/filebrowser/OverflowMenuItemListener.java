/*
 * Handles a choice in the overflow popup by its id and ignores position. It starts the matching
 * screen from the button's activity: process manager, backup manager, gesture builder, duplicates
 * manager, or another installed app. The duplicates manager receives the browser's current
 * directory in the "dir" extra.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Intent;

import com.drarira.filemanager.com.android.gestures.GestureBuilderActivity;
import com.drarira.filemanager.couk.garyo.d.FileEntry;
import com.drarira.filemanager.couk.garyo.d.PopupMenuItemListener;

class OverflowMenuItemListener implements PopupMenuItemListener {

	final OverflowMenuButton owner;
	OverflowMenuItemListener(OverflowMenuButton owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void onItemSelected(final FileEntry menu, int position, int id) 
	{
		// Ids match those given to the popup items in OverflowMenuButton; an unknown id does
		// nothing.
		switch(id)
		{
			
			case 1: // process manager


				Intent taskIntent = new Intent(owner.activity, ProcessManager.class);
				
				
				com.ucweb.union.ads.l loader=new com.ucweb.union.ads.l(owner.activity);
			     loader.a(com.ucweb.union.ads.d.a().a("YOUR_AD_SLOT_ID").a());
				loader.b();
				
				owner.activity.startActivity(taskIntent);
				break;
				
			case 2: // backup manager
				Intent backupIntent = new Intent(owner.activity, BackupManager.class);

				
				owner.activity.startActivity(backupIntent);  

				
				break;
			case 3: // gestures
				Intent gestIntent = new Intent(owner.activity, GestureBuilderActivity.class);

				
				owner.activity.startActivity(gestIntent);  

				
				break;
			case 4: // duplicates manager
				
				Intent duplicatesIntent = new Intent(owner.activity, DuplicatesManager.class);
				duplicatesIntent.putExtra("dir", FilebrowserULTRAActivity.currentPath);
				
				owner.activity.startActivity(duplicatesIntent); 


				
				break;
				
				
			case 5: // dropbox
				
				
					try
					{
						// getLaunchIntentForPackage gives null when the named package is not
						// installed. Any exception from the lookup or the start is caught, and an
						// alert is shown instead.
						Intent dropboxIntent=owner.activity.getPackageManager().getLaunchIntentForPackage("com.dropbox.android");
						owner.activity.startActivity(dropboxIntent);
					}
					catch(Exception e)
					{
						owner.activity.showAlert("No Wifi Connection", "This service requires Internet .You might incur charges ");
					}
				
				
				
			
				break;
			
			
		}
		
	}
	
}
