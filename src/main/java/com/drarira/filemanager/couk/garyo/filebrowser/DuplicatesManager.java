/*
 * onCreate sets up the list, the action bar and the click listeners, then starts
 * DuplicateSearchTask on the "dir" extra. findDuplicates fills duplicates and then replaces
 * checkedStates with one false flag for each entry. The adapter reads both by position, so the two
 * must stay the same length. Long presses go to showSelectionOptions, which offers either deleting
 * everything in selectedFiles or the pressed file's own options.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.android.widget.ActionBar;
import com.twmacinta.util.MD5;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the files under the "dir" extra that have the same content (same size, then same MD5),
 * and deletes the ones chosen.
 */
public class DuplicatesManager extends ListActivity {

	private static final int MENU_DELETE_SELECTED = 1;

	static final String firstOption = "Delete";
	static final String secondOption = "MD5 checksum";
	/**
	 * Static, so it outlives the activity; onCreate clears it, so a new screen starts with nothing
	 * selected.
	 */
	static ArrayList selectedFiles = new ArrayList();
	static ListView listView;
	static TextView statusText;

	ArrayList duplicates = new ArrayList();
	/**
	 * One flag per entry of duplicates, read by the adapter by position; after each search it is
	 * replaced with a new array, not resized.
	 */
	boolean[] checkedStates = new boolean[0];
	ActionBar actionBar;
	com.b.a.a helper;
	private DuplicateAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duplicates);
		FilebrowserULTRAActivity.initShared();
		selectedFiles.clear();

		actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle(getString(R.string.duplicates));
		statusText = (TextView) findViewById(R.id.statusText);
		listView = getListView();
		adapter = new DuplicateAdapter(this);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this, adapter));

		helper = new com.b.a.a();
		helper.a(new DuplicatesUpdateCallback(this));

		String dir = getIntent().getStringExtra("dir");
		// The second value is the current time in whole seconds, cast to int.
		new DuplicateSearchTask(this, adapter, new File(dir),
				(int) (Calendar.getInstance().getTimeInMillis() / 1000)).execute(new String[] { dir });
	}

	/**
	 * Runs off the main thread: groups the files under dirs by size, the groups of two or more by
	 * MD5, and keeps every file of a group of two or more, sorted by type.
	 */
	void findDuplicates(String[] dirs, DuplicateAdapter adapter) {
		// Grouping by size first means that only files sharing a length ever get hashed.
		Map bySize = new HashMap();
		for (String dir : dirs) {
			collect(new File(dir), bySize);
		}
		for (Object sameSize : bySize.values()) {
			// A size that only one file has can't have a duplicate, so that file is never read;
			// for sizes 10, 10 and 25, only the two 10-byte files are hashed.
			if (((List) sameSize).size() < 2) {
				continue;
			}
			Map byHash = new HashMap();
			for (Object path : (List) sameSize) {
				try {
					// Within one size group, the files are grouped again by their MD5 in hex; a
					// file that can't be read is dropped, and the others in its group still count.
					add(byHash, MD5.asHex(MD5.getHash(new File((String) path))), path);
				} catch (IOException e) {
					// an unreadable file is left out
				}
			}
			for (Object sameHash : byHash.values()) {
				// Every file of a matching group is kept, the first copy included, so three equal
				// files add three rows.
				if (((List) sameHash).size() > 1) {
					duplicates.addAll((List) sameHash);
				}
			}
		}
		// Sorting through the adapter reorders duplicates itself, because the adapter was built on
		// that same list.
		adapter.sort(new ExtensionComparator());
		// Made after the sort and sized to the final list, so each box starts unchecked.
		checkedStates = new boolean[duplicates.size()];
	}

	private static void collect(File dir, Map bySize) {
		// listFiles returns null for a path that is not a readable folder, and that ends this
		// branch.
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				collect(f, bySize);
			} else {
				// Keyed by the length boxed as a Long, so files of equal length land in the same
				// list.
				add(bySize, Long.valueOf(f.length()), f.getPath());
			}
		}
	}

	private static void add(Map groups, Object key, Object path) {
		// The list is created the first time a key is seen; later calls append to it in call
		// order.
		List group = (List) groups.get(key);
		if (group == null) {
			group = new ArrayList();
			groups.put(key, group);
		}
		group.add(path);
	}

	/**
	 * On a long press: with a selection, deleting it; without, the pressed file's options.
	 */
	static void showSelectionOptions(DuplicatesManager activity, int position, DuplicateAdapter adapter) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// If any file is checked, the dialog switches to the bulk delete, whichever row was
		// pressed.
		if (selectedFiles.size() > 0) {
			builder.setTitle(selectedFiles.size() + " items selected")
					.setItems(new String[] { "Delete selected", "Cancel" },
							new DeleteConfirmListener(activity, adapter));
		} else {
			File file = new File((String) activity.duplicates.get(position));
			builder.setTitle(file.getName())
					.setItems((String[]) new DuplicateList(activity).toArray(new String[0]),
							new DuplicateItemActionListener(activity, position, file, adapter));
		}
		builder.show();
	}

	/**
	 * The image's thumbnail, decoded from the file; null when it can't be decoded.
	 */
	Drawable downloadDrawable(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		Drawable drawable = new BitmapDrawable(getResources(), bitmap);
		// Cached by path only after a successful decode, so a file that fails is tried again the
		// next time.
		ImageCache.drawableCache.put(path, drawable);
		return drawable;
	}

	Drawable iconFor(String path) {
		return FilebrowserULTRAActivity.iconFor(this, path);
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_DELETE_SELECTED, 0, "Delete selected");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_DELETE_SELECTED) {
			helper.a(new DeleteSelectedCallback(this, adapter));
			return true;
		}
		// Other menu items get the default handling.
		return super.onOptionsItemSelected(item);
	}
}
