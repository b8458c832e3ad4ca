package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.AdapterView;

/** A {@link android.widget.AdapterView.OnItemLongClickListener} for the process list. */
class ProcessItemLongClickListener implements
        android.widget.AdapterView.OnItemLongClickListener
{
    
    /** The {@link ProcessManager} the listener works for. */
    final ProcessManager	manager;
    
    /**
     * Creates a new {@link ProcessItemLongClickListener} for the provided
     * {@link ProcessManager}.
     * 
     * @param manager
     *            The manager the long clicks are passed to.
     */
    ProcessItemLongClickListener (final ProcessManager manager)
    {
	this.manager = manager;
    }
    
    /**
     * Passes the long clicked position and view to the {@link ProcessManager}.
     * 
     * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(AdapterView,
     *      View, int, long)
     */
    @Override
    public boolean onItemLongClick (final AdapterView<?> parent, final View v,
            final int pos, final long id)
    {
	// Returns false so the long click is not consumed and the list may still handle it.
	manager.onProcessLongClick (pos, v);
	return false;
    }
}
