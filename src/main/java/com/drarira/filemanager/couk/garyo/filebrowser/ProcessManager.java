/*
 * Lists the running app processes, loaded through a ProcessListTask; a long press offers kill or
 * details for the process's first package. processList, headerText and statusText are static so
 * the task and adapter classes can fill and read them. starStates holds one star flag per row and
 * is saved under "mylist:star_states". Each start and restart first notifies the listener, then
 * loads the list again.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.android.widget.ActionBar;
import com.drarira.filemanager.couk.garyo.backup.BackupListener;

import java.util.List;

/**
 * The running processes, each with its app's name, version and install date; a long press
 * kills the process's package or opens its settings page.
 */
public class ProcessManager extends ListActivity {

	static List<ActivityManager.RunningAppProcessInfo> processList;
	static TextView headerText;
	static TextView statusText;

	/**
	 * Indexed like processList; the adapter reads it to set each row's star box.
	 */
	boolean[] starStates;
	ActivityManager activityManager;
	private ActionBar actionBar;
	private final BackupListener listener = new ProcessManagerListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.processmanager);
		FilebrowserULTRAActivity.initShared();
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle(getString(R.string.processmanager));
		headerText = (TextView) findViewById(R.id.headerText);
		statusText = (TextView) findViewById(R.id.statusText);
		getListView().setOnItemLongClickListener(new ProcessItemLongClickListener(this));
		// On a fresh start savedInstanceState is null, and onRestart always passes null.
		reload(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		reload(null);
	}

	/**
	 * Tells the listener, then lists the processes again.
	 */
	void reload(Bundle savedState) {
		// The listener is told before the task starts, so it runs ahead of the new list.
		listener.onRefreshRequested();
		new ProcessListTask(this, actionBar, savedState).execute();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBooleanArray("mylist:star_states", starStates);
	}

	/**
	 * Replaces the whole static list; it must run before updateViews, which reads the list's size.
	 */
	void loadProcesses() {
		processList = activityManager.getRunningAppProcesses();
	}

	void updateViews() {
		headerText.setText(getString(R.string.processcount, processList.size()));
		statusText.setText(R.string.processhint);
	}

	void onProcessLongClick(int pos, View view) {
		// The process's first package names the dialog and is handed to ProcessOptionsListener.
		String name = processList.get(pos).pkgList[0];
		new AlertDialog.Builder(this)
				.setTitle(name)
				.setItems(new String[] {getString(R.string.kill), getString(R.string.details)},
						new ProcessOptionsListener(this, name))
				.show();
	}
}
