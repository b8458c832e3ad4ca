package com.drarira.filemanager.couk.garyo.filebrowser;

import android.widget.CompoundButton;
import android.widget.ListView;

/**
 * The {@link CompoundButton.OnCheckedChangeListener} for the
 * checkbox-star to handle clicks.
 */
class StarCheckListener implements CompoundButton.OnCheckedChangeListener
{
    
    /** The {@link ProcessManager} the listener works for. */
    final ProcessManager	manager;
    
    /**
     * Creates a new {@link StarCheckListener} for the provided
     * {@link ProcessManager}.
     * 
     * @param manager
     *            The manager the listener is created for.
     */
    StarCheckListener (final ProcessManager manager)
    {
	this.manager = manager;
    }
    
    /**
     * Stores the new state of the checkbox.
     * 
     * @see CompoundButton.OnCheckedChangeListener#onCheckedChanged(CompoundButton, boolean)
     */
    @Override
    public void onCheckedChanged (final CompoundButton star,
            final boolean newState)
    {
	// Maps the checkbox back to its list row, since recycled row views do not keep a fixed
	// position.
	final int pos = manager.getListView ().getPositionForView (star);
	// INVALID_POSITION means the view is not currently attached to a row, so no state is stored.
	if (pos != ListView.INVALID_POSITION) {
	    // Needs starStates to be at least as long as the list, or this throws.
	    manager.starStates[pos] = newState;
	}
    }
    
}
