/*
 * List adapter that shows each label with an icon to its left: the base ArrayAdapter fills text1
 * from objects, then getView adds the drawable whose resource id sits at the same position in
 * items.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class IconArrayAdapter2 extends ArrayAdapter {
      
    final private LabeledId[] items;
    final FilebrowserULTRAActivity activity;
      
    IconArrayAdapter2(FilebrowserULTRAActivity activity,
                     Context context, 
                     int resource, 
                     int textViewResourceId,
                     LabeledId[] objects,
                     LabeledId[] items) {
        super(context, resource, textViewResourceId, objects);
         this.activity = activity;
        this.items = items;
    }
      
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
      
        TextView textView=(TextView)view.findViewById(android.R.id.text1);

        // items must be at least as long as objects, since the same position indexes both arrays.
        textView.setCompoundDrawablesWithIntrinsicBounds(items[position].id, 0, 0, 0);
        // 5dp becomes pixels with rounding: density 2.0 gives 10.5, cast to 10; density 1.5 gives
        // 8.
        textView.setCompoundDrawablePadding((int) (5 * activity.getResources().getDisplayMetrics().density + 0.5f));      
        return view;
    }
}
