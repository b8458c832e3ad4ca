/*
 * A search screen opened from the browser: onCreate reads the folder from the "dir" extra, finds
 * the layout's views and registers this activity as the text watcher, so every finished edit
 * stores the text and starts a SearchFilesTask2 for it. The folder, query, results, comparator and
 * views sit in static fields, shared by every instance and reachable from the package's other
 * classes. Result taps and long presses go to listener classes that call back into openFile,
 * showFileOptions and showMessage.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.drarira.filemanager.R;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;

/**
 * The browser's search screen: searches the folder it was given while the user types; a folder
 * found goes back to the browser as "dir".
 */
public class SearchFilesDialog extends Activity implements TextWatcher {

	static String searchDir;
	static String query = "";
	static String[] results = new String[0];
	static final Comparator comparator = new ExtensionComparator2();
	static EditText searchInput;
	static ProgressBar progressView;
	static ListView resultList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FilebrowserULTRAActivity.initShared();
		setContentView(R.layout.searchwidget);
		// Null when the intent carries no "dir" extra.
		searchDir = getIntent().getStringExtra("dir");
		searchInput = (EditText) findViewById(R.id.search_text);
		progressView = (ProgressBar) findViewById(R.id.search_progress);
		resultList = (ListView) findViewById(R.id.search_results);
		resultList.setOnItemClickListener(new SearchResultClickListener(this));
		resultList.setOnItemLongClickListener(new SearchResultLongClickListener(this));
		searchInput.addTextChangedListener(this);
	}

	public void afterTextChanged(Editable s) {
		// Each edit starts its own task with the text at that moment; nothing here stops a task
		// started by an earlier edit.
		query = s.toString();
		new SearchFilesTask2(this, query).execute();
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
	 * The options of a long-pressed result, in FileActionListener's order; the title shows the
	 * size as FileSizeTask adds it up.
	 */
	public void showFileOptions(String path) {
		File file = new File(path);
		LabeledId[] items = {
				new LabeledId(getString(R.string.delete), R.drawable.warning_icon2),
				new LabeledId(getString(R.string.send), R.drawable.file),
				new LabeledId(getString(R.string.share), R.drawable.file),
				new LabeledId(getString(R.string.bookmark), R.drawable.hand_icon),
				new LabeledId(getString(R.string.email), R.drawable.textpng),
				new LabeledId(getString(R.string.zip), R.drawable.zip) };
		// Starts as the bare file name, so the dialog has a title before the size task has run.
		TextView sizeView = new TextView(this);
		sizeView.setText(file.getName());
		new AlertDialog.Builder(this)
				.setCustomTitle(sizeView)
				.setAdapter(new SearchResultAdapter(this, this, android.R.layout.select_dialog_item,
						android.R.id.text1, items, items), new FileActionListener(this, file))
				.show();
		new FileSizeTask(this, sizeView).execute(file);
	}

	/**
	 * Writes <name>.zip beside the file, as the browser's zip does.
	 */
	public void zipFile(File file) {
		try {
			// Uses write rather than zip, so no browser list is refreshed; for a folder, every
			// file below it is packed too.
			ZipArchiver.write(file, file.getName() + ".zip");
		} catch (IOException e) {
			// An IOException from opening, reading or writing ends up here as one short toast.
			showMessage(getString(R.string.couldnotzip));
		}
	}
}
