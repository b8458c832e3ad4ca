package com.drarira.filemanager.couk.garyo.filebrowser;

import android.os.AsyncTask;
import android.widget.TextView;

import java.io.File;

// ** BACKGROUND TASK - MUST CONSTRUCT ON UI THREAD !!
class WidgetSizeTask extends AsyncTask< File /* input param */, Long /* progress update type */, Long /* return type */ >
{
	/**
	 * Running sum shared by every recursive call, so one task instance must be executed only once;
	 * a second run would keep adding to the old total.
	 */
	protected long totalBytes = 0;
	final SearchFilesWidget widget;
	final TextView sizeView;

	WidgetSizeTask( SearchFilesWidget _widget , TextView _sizeView )
	{
		widget = _widget;
		sizeView = _sizeView;
	}

	/**
	 * Files add their length and report the new total; anything else is listed and walked, and an
	 * unreadable or empty directory adds nothing.
	 */
	private void accumulateSize( File file )
	{
    		// ** if it's a file
    		if ( file.isFile() )
    		{	totalBytes += file.length();
    			// Each file publishes the running total, so the label climbs while the walk is
    			// still in progress.
    			publishProgress( totalBytes );			// *** will call onProgressUpdate(..)!
    		}
    		else
    		// ** it's a directory
    		{	// ** search all directories recursively
			File files[] = file.listFiles();			// ** get list of dirs
			if ( (files != null) && (files.length != 0) )	// ** if non-zero
				for ( File f : files )
					accumulateSize( f );				// ** recursive calls
    		}
	}

	protected Long computeSize( File... filePath )
	{
		// Only the first path is measured; any further arguments are ignored.
		accumulateSize( filePath[ 0 ] );
		return totalBytes;
	}
	
	protected void updateSizeText( Long  size )
	{
		sizeView.setText( FileUtils.formatSize( sizeView.getContext() , size ) );
	}
	
	// ** is called on UI thread !
	protected void updateSizeText( Long... size )
	{
		sizeView.setText( FileUtils.formatSize( sizeView.getContext() , size[ 0 ] ) );
	}
	
	@Override
	protected Long doInBackground(File... filePath)
	{
		return computeSize( filePath );
	}

	/**
	 * The final total goes through the same formatter as the progress updates, so the last text
	 * shown matches the full sum.
	 */
	@Override
	protected void onPostExecute( Long size )
	{
	     updateSizeText( size );
	}

	@Override
	protected void onProgressUpdate( Long... size )
	{
	     updateSizeText( size );
	}
	
}		// ** WidgetSizeTask
