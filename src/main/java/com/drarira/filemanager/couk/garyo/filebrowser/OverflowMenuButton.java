/*
 * A toolbar button drawn with the overflow icon. On each click it builds a vertical popup of five
 * tool entries and shows it anchored to the clicked view. Each entry carries a numeric id, a label
 * and a drawable. OverflowMenuItemListener maps the id to the screen to open, and
 * OverflowMenuDismissListener receives the dismissal.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.android.widget.DrawableMenuButton;
import com.drarira.filemanager.couk.garyo.d.FileEntry;
import com.drarira.filemanager.couk.garyo.d.PopupMenuItem;

class OverflowMenuButton extends DrawableMenuButton {

	final FilebrowserULTRAActivity activity;
public OverflowMenuButton(FilebrowserULTRAActivity activity) {
		super(R.drawable.ic_menu_moreoverflow_normal_holo_dark);
		this.activity=activity;
	}
	@Override
	public void onClick(final View v) {


		// A new popup is built on every click, so nothing carries over between clicks.
		FileEntry overflowMenu = new FileEntry(activity,
				FileEntry.VERTICAL);

		PopupMenuItem backupManager = new PopupMenuItem(
		           2, activity.getResources().getString(R.string.bm),
				activity.getResources().getDrawable(R.drawable.android_mdpi));

		PopupMenuItem processManager = new PopupMenuItem(
		          1, activity.getResources().getString(R.string.pm),
				activity.getResources().getDrawable(R.drawable.task_manager_mdpi));
		
		PopupMenuItem gestures = new PopupMenuItem(
		        3, activity.getResources().getString(R.string.gl),
				activity.getResources().getDrawable(R.drawable.hand_icon));
		
		PopupMenuItem duplicates = new PopupMenuItem(
		         4, "Duplicates Manager",
				activity.getResources().getDrawable(R.drawable.duplicates48));
		
		PopupMenuItem dropbox = new PopupMenuItem(
						5, "DropBox",
						activity.getResources().getDrawable(R.drawable.dropbox));
		

		// Entries are added in a different order from their ids. The item listener switches on id,
		// so reordering these lines does not change what each entry opens.
		overflowMenu.addItem(gestures);
		overflowMenu.addItem(processManager);
		overflowMenu.addItem(backupManager);
		overflowMenu.addItem(duplicates);
		overflowMenu.addItem(dropbox);
	
		
		overflowMenu.setItemListener(new OverflowMenuItemListener(this));
		
		overflowMenu.setDismissListener(new OverflowMenuDismissListener(this));
		
		overflowMenu.setAnimationStyle(5);

		
		overflowMenu.show(v);

	
	}


	}
