package com.drarira.filemanager.couk.garyo.d;

import android.graphics.drawable.Drawable;

/**
 * One row of a FileEntry menu: the id its listener switches on, a title and an icon.
 */
public class PopupMenuItem {

	/**
	 * The id is passed to the listener as given, and two items may share one.
	 */
	private final int id;
	private final String title;
	/**
	 * May be null; the row then shows its title only.
	 */
	private final Drawable icon;

	public PopupMenuItem(int id, String title, Drawable icon) {
		this.id = id;
		this.title = title;
		this.icon = icon;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
