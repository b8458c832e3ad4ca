/*
 * Shows search results in a list and draws an icon to the left of each label. The icon's resource
 * id comes from a second array that runs parallel to the adapter's items.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class SearchResultAdapter extends ArrayAdapter<LabeledId> {

    final SearchFilesDialog dialog;
    /**
     * It must have at least as many entries as the adapter has items, because it is read at each
     * position.
     */
    final LabeledId[] entries;
    
    SearchResultAdapter(SearchFilesDialog dialog , final Context context, final int resource,
	    final int textViewResourceId, final LabeledId[] objects, final LabeledId[] entries) {
	super(context, resource, textViewResourceId, objects);
	this.dialog=dialog;
	this.entries = entries;
    }

    @Override
    public View getView(final int position, final View convertView,
	    final ViewGroup parent) {
	final View column = super.getView(position, convertView, parent);
	final TextView textView = (TextView) column.findViewById(android.R.id.text1);
	textView.setCompoundDrawablesWithIntrinsicBounds(
		entries[position].id, 0, 0, 0);
	// Converts five density-independent pixels to pixels, rounding to nearest: density 2.0 gives
	// 10.5, which truncates to 10, and density 1.5 gives exactly 8.
	textView.setCompoundDrawablePadding((int) (5 * dialog.getResources().getDisplayMetrics().density + 0.5f));
	return column;
    }
}
