package com.drarira.filemanager.couk.garyo.android.widget;

import android.view.View;

/**
 * An action of the ActionBar: the bar shows it as a button with this drawable and calls onClick.
 */
public abstract class DrawableMenuButton implements View.OnClickListener {

	/**
	 * A drawable resource id, which the bar passes to setImageResource.
	 */
	private final int drawableId;

	public DrawableMenuButton(int drawableId) {
		this.drawableId = drawableId;
	}

	public int getDrawable() {
		return drawableId;
	}
}
