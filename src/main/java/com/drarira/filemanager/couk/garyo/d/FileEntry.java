/*
 * Builds a PopupWindow around a LinearLayout of text rows. addItem appends a row and records that
 * row's index, and show drops the window below an anchor view. A tap on a row dismisses the window
 * first and then passes the row's index and the item's id to the item listener, if one is set.
 */
package com.drarira.filemanager.couk.garyo.d;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup menu of icon rows shown below an anchor view; a tap closes it and tells the item
 * listener. The other popup menus of the app are thin forms of this one.
 */
public class FileEntry {

	/**
	 * HORIZONTAL gives a row layout; any other value, VERTICAL included, stacks the rows.
	 */
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	protected final Activity activity;
	private final LinearLayout rows;
	private final PopupWindow window;
	private PopupMenuItemListener itemListener;
	private int animationStyle;

	public FileEntry(Activity activity, int orientation) {
		this.activity = activity;
		rows = new LinearLayout(activity);
		rows.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		rows.setBackgroundColor(0xFF303030);
		// The popup is made focusable (last argument true), so it takes touches and the back key;
		// with outside touch on, a tap elsewhere closes it.
		window = new PopupWindow(rows, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(0xFF303030));
		window.setOutsideTouchable(true);
	}

	public void addItem(final PopupMenuItem item) {
		// The index is the child count before the row is added, so the first row is 0 and each
		// later row is one more; BackupManager uses it to index its actions array.
		final int position = rows.getChildCount();
		TextView row = new TextView(activity);
		row.setText(item.getTitle());
		row.setTextColor(0xFFFFFFFF);
		row.setPadding(16, 16, 16, 16);
		row.setCompoundDrawablePadding(16);
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				window.dismiss();
				// Without an item listener, a tap only closes the menu.
				if (itemListener != null) {
					itemListener.onItemSelected(FileEntry.this, position, item.getId());
				}
			}
		});
		rows.addView(row);
	}

	public void setItemListener(PopupMenuItemListener listener) {
		itemListener = listener;
	}

	/**
	 * Replaces any earlier dismiss listener on the window; listener is called without a null
	 * check, so it must not be null.
	 */
	public void setDismissListener(final PopupDismissListener listener) {
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				listener.onDismiss();
			}
		});
	}

	/**
	 * Kept for the callers; the menu shows without animation.
	 */
	public void setAnimationStyle(int style) {
		animationStyle = style;
	}

	public void show(View anchor) {
		// Placed at the window's default spot, just below the anchor's bottom-left corner.
		window.showAsDropDown(anchor);
	}

	public void dismiss() {
		window.dismiss();
	}
}
