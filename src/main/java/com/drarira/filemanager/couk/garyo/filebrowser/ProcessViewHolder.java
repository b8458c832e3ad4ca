/*
 * Finds a process row's child views once and keeps them, so rows need not be searched again. It
 * gives the name, version and install date texts the bold typeface, and hides the selection
 * checkbox.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarira.filemanager.R;

class ProcessViewHolder
{
    
    final ProcessManager	manager;
    public ImageView		icon			= null;
    
    public TextView		name			= null;

    public CheckBox		checkBox		= null;
    public TextView		version		= null;
    public TextView		installDate		= null;
    
    
   
    ProcessViewHolder (final ProcessManager manager, final View base)
    {
        this.manager = manager;
	name = (TextView) base.findViewById (R.id.app_name);
	name.setTypeface (TypefaceHolder.fontBold);
	
	checkBox = ((CheckBox) base.findViewById (R.id.select_icon));
	// Process rows offer no selection, so the checkbox in the shared row layout stays hidden.
	checkBox.setVisibility (View.GONE);
	
	//version
	version = (TextView) base.findViewById (R.id.version);
	version.setTypeface (TypefaceHolder.fontBold);
	
	//install date
	installDate = (TextView) base.findViewById (R.id.installdate);
	installDate.setTypeface (TypefaceHolder.fontBold);
	
	this.icon = (ImageView) base.findViewById (R.id.icon);
    }
}
