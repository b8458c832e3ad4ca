/*
 * ArrayAdapter that keeps the inherited row and text but draws icons[position].icon at the left of
 * the android.R.id.text1 TextView; icons is indexed in parallel with the objects array, so it must
 * be at least as long.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class IconArrayAdapter extends ArrayAdapter {
    final FilebrowserULTRAActivity activity;
    final NamedIcon icons[];

    IconArrayAdapter(FilebrowserULTRAActivity activity1, Context context, int resource, int textViewResourceId, NamedIcon objects[], 
            NamedIcon icons[]) {
        super(context, resource, textViewResourceId, objects);
        activity = activity1;
        this.icons = icons;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setCompoundDrawablesWithIntrinsicBounds(icons[position].icon, null, null, null);
        // 5dp converted to pixels and rounded: density 2.0 gives 10.5, cast to 10; density 1.5
        // gives 8.0, so 8.
        textView.setCompoundDrawablePadding((int) ((5F * activity.getResources().getDisplayMetrics().density) + 0.5F));
        return view;
    }

}
