/*
 * A Runnable that scrolls the activity's scroll_text view fully to the right, showing the end of
 * its content. It can be posted to run once layout has measured that content.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.drarira.filemanager.R;

class ScrollToEndTask implements Runnable {

	final FilebrowserULTRAActivity activity;
	
	ScrollToEndTask(FilebrowserULTRAActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void run() {
		
		HorizontalScrollView scroll = (HorizontalScrollView)activity.findViewById(R.id.scroll_text);
		scroll.fullScroll(View.FOCUS_RIGHT);

	}

}
