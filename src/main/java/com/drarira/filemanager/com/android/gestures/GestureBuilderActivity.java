/*
 * Reads the gesture file that CreateGestureActivity writes, lists its entry names (paths) in
 * alphabetical order, and on a tap starts the file browser with the tapped path as its "dir"
 * extra. getLibrary is the one place that names the file, so both screens read and write the same
 * library.
 */
package com.drarira.filemanager.com.android.gestures;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.filebrowser.FilebrowserULTRAActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The saved gestures by path; a tap opens that path in the browser.
 */
public class GestureBuilderActivity extends ListActivity {

	/**
	 * Backs the adapter and is indexed by the clicked position, so it must keep the sorted order
	 * the adapter shows.
	 */
	private final ArrayList<String> paths = new ArrayList<String>();

	/**
	 * The one gesture file, in the app's files dir.
	 */
	static GestureLibrary getLibrary(Context context) {
		return GestureLibraries.fromFile(new File(context.getFilesDir(), "gestures"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.gl);
		GestureLibrary library = getLibrary(this);
		library.load();
		paths.addAll(library.getGestureEntries());
		// Sorted in place before the adapter is made; for example, entries /sdcard/b and /sdcard/a
		// show as /sdcard/a, then /sdcard/b.
		Collections.sort(paths);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paths));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(this, FilebrowserULTRAActivity.class).putExtra("dir", paths.get(position)));
	}
}
