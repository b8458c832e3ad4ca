/*
 * Caches the label, icon and checkbox views of one grid cell, so a recycled cell can be refilled
 * without repeated view lookups. The label gets the shared bold typeface once, here.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarira.filemanager.R;

class GridItemHolder {
	final FilebrowserULTRAActivity activity;
    
    public TextView label = null;
    public TextView info = null;
    public CheckBox selectBox = null;
    public ImageView icon = null;
    
    GridItemHolder(FilebrowserULTRAActivity context, View view) {
    	this.activity = context;
    	
    	label = (TextView) view.findViewById(R.id.label_grid);
    	label.setTypeface(TypefaceHolder.fontBold);
        icon = (ImageView) view.findViewById(R.id.icon_grid);
        selectBox = (CheckBox) view.findViewById(R.id.select_icon_grid);
    }
}
