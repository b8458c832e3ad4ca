/*
 * The widget's search screen, built like the browser's search but rooted at the external storage
 * path and run through SearchFilesTask3. Each finished edit stores the text in the static query
 * and starts a task for it; results, views and comparator are static fields shared with the
 * package. Result clicks and long presses reach openFile and showFileOptions through their
 * listener classes, and the long-press menu offers delete alone.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.drarira.filemanager.R;

import java.io.File;
import java.util.Comparator;

/**
 * The search widget's screen: searches the whole external storage while the user types.
 */
public class SearchFilesWidget extends Activity implements TextWatcher {

	static String searchRoot;
	static String query = "";
	static String[] results = new String[0];
	static final Comparator resultComparator = new WidgetExtensionComparator();
	static EditText searchField;
	static ProgressBar progressView;
	static ListView resultList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FilebrowserULTRAActivity.initShared();
		setContentView(R.layout.searchwidget);
		// No extra is read: the root is always the external storage directory's path, taken anew
		// on each create.
		searchRoot = Environment.getExternalStorageDirectory().getPath();
		searchField = (EditText) findViewById(R.id.search_text);
		progressView = (ProgressBar) findViewById(R.id.search_progress);
		resultList = (ListView) findViewById(R.id.search_results);
		resultList.setOnItemClickListener(new SearchWidgetItemClickListener(this));
		resultList.setOnItemLongClickListener(new SearchWidgetItemLongClickListener(this));
		searchField.addTextChangedListener(this);
	}

	public void afterTextChanged(Editable s) {
		// Stored before the task starts; the task gets its own copy, so later edits don't change
		// the text it searches.
		query = s.toString();
		new SearchFilesTask3(this, query).execute();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public Drawable getIcon(String path) {
		return FilebrowserULTRAActivity.iconFor(this, path);
	}

	public void openFile(String path) {
		FilebrowserULTRAActivity.viewFile(this, new File(path));
	}

	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The options of a long-pressed result; the title shows its size as WidgetSizeTask adds it up.
	 */
	public void showFileOptions(String path) {
		File file = new File(path);
		// A single row, so FileActionRequest is only ever called with position 0.
		LabeledId[] items = {
				new LabeledId(getString(R.string.widget_delete), R.drawable.warning_icon2) };
		TextView sizeView = new TextView(this);
		// The bare name until WidgetSizeTask has run.
		sizeView.setText(file.getName());
		new AlertDialog.Builder(this)
				.setCustomTitle(sizeView)
				.setAdapter(new WidgetDrawableAdapter(this, this, android.R.layout.select_dialog_item,
						android.R.id.text1, items, items), new FileActionRequest(this, file))
				.show();
		new WidgetSizeTask(this, sizeView).execute(file);
	}
}
