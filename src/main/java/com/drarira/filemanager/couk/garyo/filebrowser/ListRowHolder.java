/*
 * Holds the views of one list row, looked up once in the inflated row, so adapters can refill a
 * recycled row without searching again.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarira.filemanager.R;

class ListRowHolder {
	final FilebrowserULTRAActivity activity;

    public TextView label = null;
    public TextView info = null;
    public CheckBox selectBox = null;
    public ImageView icon = null;
    public LinearLayout rowLayout;
    
    ListRowHolder(FilebrowserULTRAActivity context, View view) {
    	this.activity = context;
    	
    	// initialize holder label views
        label = (TextView) view.findViewById(R.id.label);
        // Label and info both take the shared bold typeface from TypefaceHolder, set once here
        // rather than on every bind.
        label.setTypeface(TypefaceHolder.fontBold);
        info = (TextView) view.findViewById(R.id.info);
        info.setTypeface(TypefaceHolder.fontBold);
        icon = (ImageView) view.findViewById(R.id.icon);
        selectBox = (CheckBox) view.findViewById(R.id.select_icon);
        rowLayout = (LinearLayout) view.findViewById(R.id.row_layout);
    }
    
}
