package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * ArrayAdapter that draws a left icon beside each item's text, taken from a second array by
 * position.
 */
class IconArrayAdapter extends ArrayAdapter {
    final FilebrowserULTRAActivity activity;
    final NamedIcon icons[];

    IconArrayAdapter(FilebrowserULTRAActivity activity1, Context context, int i, int j, NamedIcon anamedicon[], 
            NamedIcon anamedicon1[]) {
        // The labels come from the first array. The icons come from the second, which must be at
        // least as long as the first.
        super(context, i, j, ((Object[]) (anamedicon)));
        activity = activity1;
        icons = anamedicon1;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = super.getView(i, view, viewgroup);
        TextView textview = (TextView) view1.findViewById(android.R.id.text1);
        textview.setCompoundDrawablesWithIntrinsicBounds(icons[i].icon, null, null, null);
        // Converts 5dp to pixels, rounding to nearest. For example, density 2.0 gives 5*2+0.5 =
        // 10.5, which truncates to 10px.
        int j = (int) ((5F * activity.getResources().getDisplayMetrics().density) + 0.5F);
        textview.setCompoundDrawablePadding(j);
        return view1;
    }

}
