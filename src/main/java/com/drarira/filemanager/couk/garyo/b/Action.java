package com.drarira.filemanager.couk.garyo.b;

import android.graphics.drawable.Drawable;

import com.drarira.filemanager.couk.garyo.d.PopupMenuItem;

/**
 * One action of the backup manager's long-press menu.
 */
public class Action extends PopupMenuItem {

	/**
	 * The id is the one listeners switch on. The icon may be null.
	 */
	public Action(int id, String title, Drawable icon) {
		super(id, title, icon);
	}
}
