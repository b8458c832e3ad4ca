/*
 * Shows one folder's files as a list or a grid, sorted by a preference, and opens, extracts or
 * hands off whatever is tapped. browseTo fills the static fileNames and filePaths arrays, which
 * the adapters and listener classes read by row position. While searchResultsShown is true, taps
 * index searchResults instead. Static fields such as currentPath, selectedFiles and clipboardPath
 * link this activity to its listener and task classes. onCreate sets up shared fonts, thread pools
 * and caches, loads the cipher key, then lists the "dir" extra or the storage root. File work goes
 * to FileOperationTask as a mode number plus an array of paths.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.android.widget.ActionBar;
import com.drarira.filemanager.couk.garyo.d.PopupMenuItem;
import com.drarira.filemanager.couk.garyo.popup.FileEntry;
import com.drarira.filemanager.couk.garyo.imageviewer.ExpandImage;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * The browser: lists a folder as a list or a grid, and opens what is tapped.
 */
public class FilebrowserULTRAActivity extends ListActivity
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

	/**
	 * Item ids for the options menu, which onOptionsItemSelected switches on; MENU_SEARCH_FILES is
	 * also the request code that onActivityResult checks.
	 */
	private static final int MENU_PREFERENCES = 1;
	private static final int MENU_INFO = 2;
	private static final int MENU_SEARCH_FILES = 3;
	private static final int MENU_SEARCH = 11;
	private static final int MENU_FIND = 12;
	private static final int MENU_SELECT = 13;
	private static final int MENU_SELECTION = 14;
	private static final int MENU_DELETE_SELECTED = 15;
	private static final int MENU_ENCRYPT = 16;
	private static final int MENU_DECRYPT = 17;
	private static final int MENU_FEEDBACK = 18;

	/**
	 * Static so the listener and task classes can reach the browser's state; currentPath stays
	 * null until the first browseTo, and onRestart checks for that.
	 */
	static String currentPath;
	static String sdCardRoot;
	static String pendingPath;
	static String extractPath;
	static String clipboardPath;
	static boolean moveMode;
	static int moveStatus;
	static int encryptResult;
	static int decryptResult;
	/**
	 * Parallel arrays indexed by row position, so fileNames[i] is the name of filePaths[i]; each
	 * browseTo replaces both, and they start empty.
	 */
	static String[] fileNames = new String[0];
	static String[] filePaths = new String[0];
	/**
	 * Refilled by checkedPaths from checkedItems; when it is not empty, paste uses it instead of
	 * clipboardPath.
	 */
	static ArrayList<String> selectedFiles = new ArrayList<String>();
	static boolean selectionMode;
	/**
	 * The paths that taps and long presses index while searchResultsShown is true; browseTo sets
	 * the flag back to false.
	 */
	static String[] searchResults = new String[0];
	static String searchQuery;
	static boolean searchResultsShown;
	static Comparator nameComparator = new CaseInsensitiveComparator();
	static boolean showApkIcons;
	static ListView listView;
	static GridView gridView;
	static ActionBar progressView;

	/**
	 * One flag per row of the current listing; browseTo resets it to all false with the listing's
	 * length.
	 */
	boolean[] checkedItems = new boolean[0];
	final SelectionChangeListener checkListener = new SelectionChangeListener(this);
	private boolean gridMode;
	private String sortOrder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Runs before anything builds rows, so the caches and executors the adapters use already
		// exist.
		initShared();
		// The key is in KeyHolder before any encrypt or decrypt can be asked for from the menu.
		KeyHolder.key = loadKey(PreferenceManager.getDefaultSharedPreferences(this));

		progressView = (ActionBar) findViewById(R.id.actionbar);
		progressView.setTitle(getString(R.string.app_name));
		progressView.setHomeAction(new SecondaryButtonListener(this));
		progressView.addAction(new OverflowMenuButton(this));
		findViewById(R.id.home).setOnClickListener(new PrimaryButtonListener(this));
		findViewById(R.id.root).setOnClickListener(new RootWarningClickListener(this));
		listView = getListView();
		gridView = (GridView) findViewById(R.id.grid);
		gridView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		gridView.setOnItemLongClickListener(this);
		findViewById(R.id.shortcuts).setOnClickListener(this);
		findViewById(R.id.newitem).setOnClickListener(this);
		findViewById(R.id.paste).setOnClickListener(this);
		((EditText) findViewById(R.id.search_box)).addTextChangedListener(new FileIndex(this));
		// Must follow the assignment of listView and gridView, since it sets their visibility.
		readPreferences();

		// Without mounted storage, a dialog is shown and the method returns before any folder is
		// listed, leaving sdCardRoot and currentPath unset.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.notmounted)
					.setPositiveButton(android.R.string.ok, new ExitClickListener(this))
					.setOnCancelListener(new CancelFinishListener(this))
					.show();
			return;
		}
		sdCardRoot = Environment.getExternalStorageDirectory().getPath();
		String dir = getIntent().getStringExtra("dir");
		// A caller's "dir" extra picks the starting folder; without one, the storage root is used.
		browseTo(dir != null ? dir : sdCardRoot);
	}

	/**
	 * The fonts, executor and caches that the rows and loaders of every screen use; each screen
	 * calls this at its start, since a widget or an intent may start it without the browser.
	 */
	static void initShared() {
		TypefaceHolder.fontRegular = Typeface.DEFAULT;
		TypefaceHolder.fontBold = Typeface.DEFAULT_BOLD;
		TypefaceHolder.fontItalic = Typeface.defaultFromStyle(Typeface.ITALIC);
		// The null checks stop a second screen's call from replacing pools and caches already in
		// use; only the typefaces are set again on each call.
		if (ExecutorHolder.executor == null) {
			ExecutorHolder.executor = Executors.newFixedThreadPool(2);
			ExecutorHolder.thumbnailCache = new ConcurrentHashMap();
			SharedCache.cache = new ConcurrentHashMap<String, Drawable>();
		}
		if (ImageCache.executor == null) {
			ImageCache.executor = Executors.newFixedThreadPool(2);
			ImageCache.drawableCache = new ConcurrentHashMap();
			ImageCache.failDrawable = Resources.getSystem().getDrawable(android.R.drawable.ic_menu_report_image);
		}
	}

	/**
	 * The file cipher's key, made once and kept in the preferences so that files encrypted on an
	 * earlier start still decrypt.
	 */
	private static SecretKeySpec loadKey(SharedPreferences prefs) {
		String saved = prefs.getString("key", null);
		if (saved == null) {
			try {
				// A fresh AES key, Base64-encoded without line breaks so it fits in a single
				// string preference.
				saved = Base64.encodeToString(KeyGenerator.getInstance("AES").generateKey().getEncoded(), Base64.NO_WRAP);
			} catch (NoSuchAlgorithmException e) {
				// AES is a standard algorithm, so its absence is turned into an unchecked error
				// instead of being handled.
				throw new IllegalStateException(e);
			}
			// commit writes synchronously, so the key is stored before anything can be encrypted
			// with it.
			prefs.edit().putString("key", saved).commit();
		}
		return new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES");
	}

	private void readPreferences() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Any viewmode other than "grid", including a missing one, means list; a missing sort
		// order means "name".
		gridMode = "grid".equals(prefs.getString("viewmode", "list"));
		sortOrder = prefs.getString("sort", "name");
		showApkIcons = prefs.getBoolean("apkicons", true);
		listView.setVisibility(gridMode ? View.GONE : View.VISIBLE);
		gridView.setVisibility(gridMode ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		readPreferences();
		// Settings may have changed while the browser was away, but the listing is rebuilt only
		// once a folder has been shown.
		if (currentPath != null) {
			refreshList();
		}
	}

	/**
	 * Lists the folder sorted by the sort preference, shows it and rebuilds the path bar.
	 */
	public void browseTo(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		// listFiles gives null for a path it cannot list, and that folder is then shown as empty.
		if (files == null) {
			files = new File[0];
		}
		// Date order sorts the path strings with LastModifiedComparator, then rebuilds the File
		// array from them in that order.
		if ("date".equals(sortOrder)) {
			String[] paths = new String[files.length];
			for (int i = 0; i < files.length; i++) {
				paths[i] = files[i].getPath();
			}
			Arrays.sort(paths, new LastModifiedComparator());
			for (int i = 0; i < files.length; i++) {
				files[i] = new File(paths[i]);
			}
		} else {
			// "size" and "type" pick their comparators; any other value, such as "name" or one not
			// listed, falls back to name order.
			Comparator comparator = "size".equals(sortOrder) ? new FileSizeComparator(this)
					: "type".equals(sortOrder) ? new FileExtensionComparator(this)
					: new FileNameComparator(this);
			Arrays.sort(files, comparator);
		}
		fileNames = new String[files.length];
		filePaths = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			fileNames[i] = files[i].getName();
			filePaths[i] = files[i].getPath();
		}
		// The checks are reset, because the old flags refer to the previous folder's rows.
		checkedItems = new boolean[files.length];
		currentPath = dir.getPath();
		searchResultsShown = false;
		// Both views get new adapters, so switching view mode later shows the current folder too.
		setListAdapter(new FileListAdapter(this));
		gridView.setAdapter(new FileGridAdapter(this));
		showPathBar(dir);
	}

	public void refreshList() {
		browseTo(currentPath);
	}

	/**
	 * One button a path segment, from "/" to the current folder.
	 */
	private void showPathBar(File dir) {
		LinearLayout bar = (LinearLayout) findViewById(R.id.path_bar);
		bar.removeAllViews();
		ArrayList<File> segments = new ArrayList<File>();
		// Walks up through the parents, inserting each at the front so the root comes first. For
		// example, /mnt/sdcard/DCIM gives the buttons "/", "mnt", "sdcard", "DCIM".
		for (File f = dir; f != null; f = f.getParentFile()) {
			segments.add(0, f);
		}
		for (File segment : segments) {
			Button button = new Button(this);
			button.setText(segment.getParent() == null ? "/" : segment.getName());
			// The tag carries the segment's full path, for TagClickListener to use.
			button.setTag(segment.getPath());
			button.setOnClickListener(new TagClickListener(this));
			bar.addView(button);
		}
		// Posted, so the scroll runs after the bar has taken in the new buttons.
		findViewById(R.id.scroll_text).post(new ScrollToEndTask(this));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// List taps take the same route as grid taps.
		onItemClick(l, v, position, id);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes searchResults while search results are shown, and filePaths otherwise.
		File file = new File(searchResultsShown ? searchResults[position] : filePaths[position]);
		if (file.isDirectory()) {
			browseTo(file.getPath());
		} else {
			openFile(file);
		}
	}

	public void openFile(String path) {
		openFile(new File(path));
	}

	public void openFile(File file) {
		// Folders are browsed, names ending ".zip" in any case get the extract options, and
		// everything else is viewed.
		if (file.isDirectory()) {
			browseTo(file.getAbsolutePath());
		} else if (MimeTypes.getExtension(file.getName()).equalsIgnoreCase(".zip")) {
			showZipOptions(file);
		} else {
			viewFile(this, file);
		}
	}

	/**
	 * Extract here (into the current folder), extract to a typed folder, or open with another app.
	 */
	private void showZipOptions(File zip) {
		// Extraction defaults to the folder being shown, set before the dialog opens.
		extractPath = currentPath;
		LabeledId[] items = {
				new LabeledId(getString(R.string.extracthere), R.drawable.zip),
				new LabeledId(getString(R.string.extractto), R.drawable.myfolder72),
				new LabeledId(getString(R.string.openwith), R.drawable.file) };
		new AlertDialog.Builder(this)
				.setTitle(zip.getName())
				.setAdapter(new IconArrayAdapter2(this, this, android.R.layout.select_dialog_item, android.R.id.text1, items, items),
						new FileActionDialogListener(this, zip))
				.show();
	}

	/**
	 * The file menu; its order is the one FileMenuClickListener switches on.
	 */
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false in selection mode leaves the long press unhandled, so no menu opens.
		if (selectionMode) {
			return false;
		}
		String path = searchResultsShown ? searchResults[position] : filePaths[position];
		// The array index of each label is the "which" that FileMenuClickListener receives, so any
		// reordering must change both; "open as" is 0.
		int[] labels = { R.string.openas, R.string.rename, R.string.copy, R.string.cut, R.string.delete,
				R.string.send, R.string.share, R.string.email, R.string.zip, R.string.open, R.string.gesture };
		CharSequence[] items = new CharSequence[labels.length];
		for (int i = 0; i < labels.length; i++) {
			items[i] = getString(labels[i]);
		}
		new AlertDialog.Builder(this)
				.setTitle(new File(path).getName())
				.setItems(items, new FileMenuClickListener(this, new File(path), path))
				.show();
		return true;
	}

	/**
	 * The shortcuts and "new" buttons' popups, and paste: into the current folder, the selection
	 * if there is one, else the clipboard's file.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.shortcuts) {
			// titles and icons are parallel arrays of nine, and index i becomes the popup item's
			// id.
			int[] titles = { R.string.root, R.string.sdcard, R.string.bm, R.string.pm, R.string.backup,
					R.string.bluetooth, R.string.camera, R.string.music, R.string.download };
			int[] icons = { R.drawable.warning_icon, R.drawable.myfolder72, R.drawable.android_mdpi,
					R.drawable.task_manager_mdpi, R.drawable.myfolder72, R.drawable.myfolder72,
					R.drawable.image, R.drawable.music, R.drawable.myfolder72 };
			FileEntry menu = new FileEntry(this, FileEntry.VERTICAL);
			for (int i = 0; i < titles.length; i++) {
				menu.addItem(new PopupMenuItem(i, getString(titles[i]), getResources().getDrawable(icons[i])));
			}
			menu.setItemListener(new ShortcutMenuListener(this));
			menu.setDismissListener(new NoOpListener(this));
			menu.show(v);
		} else if (v.getId() == R.id.newitem) {
			FileEntry menu = new FileEntry(this, FileEntry.VERTICAL);
			// Ids 1 and 2 tell NewItemMenuListener which item to create.
			menu.addItem(new PopupMenuItem(1, getString(R.string.newfolder), getResources().getDrawable(R.drawable.myfolder72)));
			menu.addItem(new PopupMenuItem(2, getString(R.string.newtextfile), getResources().getDrawable(R.drawable.textpng)));
			menu.setItemListener(new NewItemMenuListener(this));
			menu.setDismissListener(new NoOpActionListener(this));
			menu.show(v);
		} else if (v.getId() == R.id.paste) {
			String[] params;
			// With a selection, the destination comes first: {"/sdcard/Docs", "/a", "/b"} for two
			// files. Without one, the order is {clipboardPath, currentPath}. Both go to
			// FileOperationTask mode 1.
			if (!selectedFiles.isEmpty()) {
				params = new String[selectedFiles.size() + 1];
				params[0] = currentPath;
				for (int i = 0; i < selectedFiles.size(); i++) {
					params[i + 1] = selectedFiles.get(i);
				}
			} else {
				params = new String[] { clipboardPath, currentPath };
			}
			new FileOperationTask(this, 1).execute(params);
			// The paste button is hidden once the operation starts.
			v.setVisibility(View.GONE);
		}
	}

	/**
	 * Images go to the image viewer; anything else to the app that views its type.
	 */
	static void viewFile(Activity activity, File file) {
		String type = MimeTypes.getMimeType(file.getName());
		Intent intent;
		// The type comes from the file name alone; image types open in ExpandImage with the path
		// in the "path" extra.
		if (type.startsWith("image/")) {
			intent = new Intent(activity, ExpandImage.class).putExtra("path", file.getPath());
		} else {
			intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
		}
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.noapp, Toast.LENGTH_SHORT).show();
		}
	}

	public Drawable getFileIcon(String path) {
		return iconFor(this, path);
	}

	/**
	 * A drawable by the file's type, one a type in SharedCache.cache.
	 */
	static Drawable iconFor(Context context, String path) {
		File file = new File(path);
		String ext = MimeTypes.getExtension(file.getName()).toLowerCase();
		String type = MimeTypes.getMimeType(file.getName());
		int id;
		// Folders are checked first, then the ".apk" and ".zip" extensions, lowercased so ".APK"
		// matches, and then the MIME prefix.
		if (file.isDirectory()) {
			id = R.drawable.myfolder72;
		} else if (ext.equals(".apk")) {
			id = R.drawable.apk_file;
		} else if (ext.equals(".zip")) {
			id = R.drawable.zip;
		} else if (type.startsWith("image/")) {
			id = R.drawable.image;
		} else if (type.startsWith("audio/")) {
			id = R.drawable.music;
		} else if (type.startsWith("video/")) {
			id = R.drawable.video;
		} else if (type.startsWith("text/")) {
			id = R.drawable.textpng;
		} else {
			id = R.drawable.file;
		}
		// The key is the resource id as a string, so all files of one kind share a single cached
		// drawable.
		String key = String.valueOf(id);
		Drawable icon = SharedCache.cache.get(key);
		if (icon == null) {
			icon = context.getResources().getDrawable(id);
			SharedCache.cache.put(key, icon);
		}
		return icon;
	}

	public long getFileSize(File file) {
		return file.length();
	}

	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The names found for a query; a tap goes on to FileItemClickListener.
	 */
	public void showSearchResults(ArrayList list, String query) {
		// The list must hold path Strings, since each one is cast.
		NamedIcon[] items = new NamedIcon[list.size()];
		for (int i = 0; i < items.length; i++) {
			String path = (String) list.get(i);
			items[i] = new NamedIcon(new File(path).getName(), getFileIcon(path));
		}
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.resultsfor, query))
				.setAdapter(new IconArrayAdapter(this, this, android.R.layout.select_dialog_item, android.R.id.text1, items, items),
						new FileItemClickListener(this, list))
				.show();
	}

	/**
	 * Name, path and free space at once; the size is filled in by FolderSizeTask as it counts.
	 */
	public void showFileInfo(File file) {
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.info);
		dialog.setContentView(R.layout.file_info);
		((TextView) dialog.findViewById(R.id.info_name)).setText(getString(R.string.infoname, file.getName()));
		((TextView) dialog.findViewById(R.id.info_path)).setText(getString(R.string.infopath, file.getPath()));
		// The available block count is cast to long before multiplying, because for example
		// 1,000,000 blocks × 4096 bytes would overflow an int.
		StatFs stat = new StatFs(file.getPath());
		((TextView) dialog.findViewById(R.id.info_free)).setText(getString(R.string.infofree,
				FileUtils.formatSize(this, (long) stat.getAvailableBlocks() * stat.getBlockSize())));
		// The size is counted in the background, and the dialog opens without waiting for it.
		new FolderSizeTask(this, (TextView) dialog.findViewById(R.id.info_size)).execute(file);
		dialog.findViewById(R.id.info_close).setOnClickListener(new ActivityDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * Puts the query into the search box, whose FileIndex runs the search.
	 */
	public void searchFor(String query) {
		((EditText) findViewById(R.id.search_box)).setText(query);
	}

	/**
	 * selectedFiles from the checked rows of the listing.
	 */
	private String[] checkedPaths() {
		// Cleared and rebuilt each call; it indexes filePaths, so it reflects the folder listing
		// even while search results are shown.
		selectedFiles.clear();
		for (int i = 0; i < checkedItems.length; i++) {
			if (checkedItems[i]) {
				selectedFiles.add(filePaths[i]);
			}
		}
		return selectedFiles.toArray(new String[selectedFiles.size()]);
	}

	private AlertDialog inputDialog(int title) {
		return new AlertDialog.Builder(this).setTitle(title)
				.setView(getLayoutInflater().inflate(R.layout.input, null)).create();
	}

	/**
	 * Asks for the target name, then encrypts (mode 4) or decrypts (mode 5) the checked file.
	 */
	private void askCipherName(int mode) {
		// Only the first checked row is used; when none is checked, a message is shown instead.
		for (int i = 0; i < checkedItems.length; i++) {
			if (checkedItems[i]) {
				AlertDialog dialog = inputDialog(R.string.targetname);
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok),
						new CipherNameListener(this, dialog, mode, filePaths[i]));
				// A null listener makes Cancel just close the dialog.
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancell), (DialogInterface.OnClickListener) null);
				dialog.show();
				return;
			}
		}
		showMessage(getString(R.string.selectone));
	}

	public void showAlert(String title, String message) {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).create();
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new DismissListener(this, dialog));
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// All items share group 0 and order 0, so they appear in the order they are added.
		menu.add(0, MENU_SEARCH, 0, R.string.opt_search);
		menu.add(0, MENU_FIND, 0, R.string.opt_find);
		menu.add(0, MENU_SELECT, 0, R.string.opt_select);
		menu.add(0, MENU_SELECTION, 0, R.string.opt_selection);
		menu.add(0, MENU_DELETE_SELECTED, 0, R.string.opt_deleteselected);
		menu.add(0, MENU_INFO, 0, R.string.info);
		menu.add(0, MENU_ENCRYPT, 0, R.string.opt_encrypt);
		menu.add(0, MENU_DECRYPT, 0, R.string.opt_decrypt);
		menu.add(0, MENU_PREFERENCES, 0, R.string.preferences);
		menu.add(0, MENU_SEARCH_FILES, 0, R.string.searchfiles);
		menu.add(0, MENU_FEEDBACK, 0, R.string.opt_feedback);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_PREFERENCES:
			startActivity(new Intent(this, PreferenceActivity.class));
			return true;
		case MENU_INFO:
			// Info runs FileOperationTask in mode 6 on the current folder.
			new FileOperationTask(this, 6).execute(new String[] { currentPath });
			return true;
		case MENU_SEARCH_FILES:
			startActivityForResult(new Intent(this, SearchFilesDialog.class).putExtra("dir", currentPath), MENU_SEARCH_FILES);
			return true;
		case MENU_SEARCH:
			AlertDialog search = inputDialog(R.string.opt_search);
			search.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new SearchConfirmListener(this, search));
			search.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancell), new DismissDialogListener(this, search));
			search.show();
			return true;
		case MENU_FIND:
			AlertDialog find = inputDialog(R.string.opt_find);
			find.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new SubmitTextTaskListener(this, find));
			find.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancell), new DismissTaskListener(this, find));
			find.show();
			return true;
		case MENU_SELECT:
			// refreshList redraws the rows for the new mode, and it also clears every check.
			selectionMode = !selectionMode;
			refreshList();
			return true;
		case MENU_SELECTION:
			// Called to refill selectedFiles before the action dialog opens.
			checkedPaths();
			CharSequence[] actions = { getString(R.string.delete), getString(R.string.share), getString(R.string.email),
					getString(R.string.copy), getString(R.string.cut) };
			AlertDialog options = new AlertDialog.Builder(this).setTitle(R.string.opt_selection)
					.setItems(actions, new ClipboardActionListener(this)).create();
			options.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancell), new DismissOptionsListener(this, options));
			options.show();
			return true;
		case MENU_DELETE_SELECTED:
			String[] checked = checkedPaths();
			// With nothing checked, a message is shown and no confirmation dialog opens.
			if (checked.length == 0) {
				showMessage(getString(R.string.selectone));
				return true;
			}
			new AlertDialog.Builder(this)
					.setTitle(R.string.opt_deleteselected)
					.setIcon(R.drawable.warning_icon2)
					.setMessage(R.string.areyousure)
					.setPositiveButton(R.string.yes, new DeleteConfirmListener2(this, checked))
					.setNegativeButton(R.string.no, null)
					.show();
			return true;
		case MENU_ENCRYPT:
			// 4 and 5 are the cipher modes that askCipherName hands to CipherNameListener.
			askCipherName(4);
			return true;
		case MENU_DECRYPT:
			askCipherName(5);
			return true;
		case MENU_FEEDBACK:
			Dialog feedback = new Dialog(this);
			feedback.setTitle(R.string.opt_feedback);
			feedback.setContentView(R.layout.feedback);
			feedback.findViewById(R.id.feedback_send).setOnClickListener(new FeedbackEmailListener(this, feedback));
			feedback.findViewById(R.id.feedback_cancel).setOnClickListener(new DialogDismissListener(this, feedback));
			feedback.show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A folder picked on the search screen comes back as "dir".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the search screen is acted on, and its "dir" extra becomes the
		// shown folder.
		if (requestCode == MENU_SEARCH_FILES && resultCode == RESULT_OK) {
			browseTo(data.getStringExtra("dir"));
		}
	}
}
