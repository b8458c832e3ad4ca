/*
 * Lists running processes in the background and then fills the process manager's list. Before the
 * work starts, it shows the progress bar and status text. The background step only calls the
 * manager's loader. After that, it hides the progress bar, attaches a new adapter, and sets up the
 * star states before the views are refreshed. Star states come from saved state when it exists.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.android.widget.ActionBar;

class ProcessListTask extends AsyncTask<String[], Long, Long>
{

    /** The {@link ProcessManager} the task works for. */
    final ProcessManager	manager;
    final ActionBar		actionBar;
    /**
     * A non-null bundle means star states are restored instead of created fresh.
     */
    final Bundle		savedState;
    
    /**
     * Creates a new {@link ProcessListTask} for the provided
     * {@link ProcessManager}.
     * 
     * @param manager
     *            The manager the list adapter is created for.
     */
    ProcessListTask (final ProcessManager manager, ActionBar actionBar, Bundle savedState)
    {
        super ();
	this.manager = manager;
	this.actionBar = actionBar;
	this.savedState = savedState;
    }
    
    @Override
    protected Long
            doInBackground (final String[]... params)
    {
	// Returns null, because the result carries no data and the loaded list is kept by the manager.
	return loadProcesses (params);
    }
    
    @Override
    protected void
            onProgressUpdate (final Long... values)
    {
	onProgress (values);
    }
    
    @Override
    protected void
            onPostExecute (final Long result)
    {
	applyResult (result);
    }

    protected Long
            loadProcesses (final String[]... params)
    {
	manager.loadProcesses ();
	return null;
    }
    
    protected void
            onProgress (final Long... values)
    {
    }
    
    protected void
            applyResult (Long result)
    {
	actionBar.setProgressBarVisibility (View.GONE);
	manager.setListAdapter (new ProcessListAdapter (manager));
	if (savedState != null) {
	    // Restores the stars that were checked before the activity was recreated.
	    manager.starStates = savedState.getBooleanArray ("mylist:star_states");
	}
	else {
	    // Makes one cleared star per loaded process, so star positions match list positions.
	    manager.starStates = new boolean[ProcessManager.processList.size ()];
	}
	// Runs last, so the refresh sees both the new adapter and the star array.
	manager.updateViews ();
    }
    
    @Override
    protected void
            onPreExecute ()
    {
	actionBar.setProgressBarVisibility (View.VISIBLE);
	ProcessManager.headerText.setText (manager.getResources ().getString (
                R.string.calculating));
	ProcessManager.statusText.setText ("Listing Processes...");
	
    }
    
}
