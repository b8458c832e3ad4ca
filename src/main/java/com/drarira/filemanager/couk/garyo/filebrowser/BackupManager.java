package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.b.Action;
import com.drarira.filemanager.couk.garyo.b.ActionListener;
import com.drarira.filemanager.couk.garyo.callback.BackupListener;
import com.drarira.filemanager.couk.garyo.d.FileEntry;
import com.drarira.filemanager.couk.garyo.d.PopupMenuItem;
import com.drarira.filemanager.couk.garyo.d.PopupMenuItemListener;
import com.drarira.filemanager.couk.garyo.popup.PopupMenu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user-installed apps with their icon, label and version; a tap opens the app menu, a long
 * press the same menu for the checked apps, and an app's APK can be backed up to backupPath.
 */
public class BackupManager extends ListActivity {

	/**
	 * Static, so the listener classes read the same list the adapter shows. refresh() replaces it
	 * with a new list instead of clearing it.
	 */
	static List<ApplicationInfo> installedApps = new ArrayList<ApplicationInfo>();
	static ArrayList<ApplicationInfo> selectedApps = new ArrayList<ApplicationInfo>();
	static PackageManager packageManager;
	static String backupPath;
	static ProgressDialog progressDialog;

	/** The menus' titles, for the action ids 1 to 6 that the listeners read. */
	private static final int[] ACTION_TITLES = { R.string.launchapp, R.string.appdetails,
			R.string.uninstallapp, R.string.backupapp, R.string.sendapp, R.string.marketpage };

	final BackupHandler handler = new BackupHandler(this);
	final BackupListener backupListener = new BackupCallback(this);
	/**
	 * Holds one flag per row of installedApps. refresh() makes a new array, so checks are lost on
	 * every refresh.
	 */
	boolean[] checkedStates = new boolean[0];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks the manager as open. onDestroy sets -1.
		BackupState.state = 0;
		packageManager = getPackageManager();
		// The folder is created on the first backup, not here.
		backupPath = Environment.getExternalStorageDirectory().getPath() + "/Backup/";
		getListView().setOnItemLongClickListener(new SelectionLongClickListener(this));
		refresh();
	}

	@Override
	protected void onDestroy() {
		BackupState.state = -1;
		super.onDestroy();
	}

	/**
	 * Lists the apps that are not part of the system again, none of them checked.
	 */
	public void refresh() {
		installedApps = new ArrayList<ApplicationInfo>();
		for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
			// Only apps without FLAG_SYSTEM are kept. Updated system apps still carry that flag,
			// so they are left out too.
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				installedApps.add(app);
			}
		}
		// Resized together with the list, before the new adapter reads it by position.
		checkedStates = new boolean[installedApps.size()];
		setListAdapter(new AppListAdapter());
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		PopupMenu menu = new PopupMenu(this);
		// Ids start at 1, so item i takes ACTION_TITLES[i - 1]. For example, id 4 is backupapp.
		for (int i = 1; i <= 6; i++) {
			menu.addItem(new PopupMenuItem(i, getString(ACTION_TITLES[i - 1]), null));
		}
		menu.setActionListener(new BackupActionListener(this, position));
		menu.show(v);
	}

	/**
	 * The long-press menu: the same actions, on the checked apps when there are any.
	 */
	void handleLongPress(int position, View view) {
		// Kept so a tapped row can be mapped back to its Action; row 0 is the Action with id 1.
		final Action[] actions = new Action[6];
		final ActionListener listener = new AppActionListener(this, position);
		FileEntry menu = new FileEntry(this, FileEntry.VERTICAL);
		for (int i = 0; i < 6; i++) {
			actions[i] = new Action(i + 1, getString(ACTION_TITLES[i]), null);
			menu.addItem(actions[i]);
		}
		menu.setItemListener(new PopupMenuItemListener() {
			public void onItemSelected(FileEntry source, int pos, int id) {
				// The row index equals the array index, because the rows were added in array
				// order.
				listener.onAction(actions[pos]);
			}
		});
		menu.show(view);
	}

	/**
	 * Copies the app's APK into backupPath as "label.apk", then tells the backup listener; false
	 * when the copy failed.
	 */
	public boolean backupApp(String packageName) {
		try {
			ApplicationInfo app = packageManager.getApplicationInfo(packageName, 0);
			// mkdirs() is false when the folder already exists. A folder that really is missing
			// shows up as an IOException from the copy.
			new File(backupPath).mkdirs();
			// The file is named after the app's label, e.g. "Notes.apk". Two apps with the same
			// label write to the same file.
			FileUtils.copy(new File(app.sourceDir), new File(backupPath, app.loadLabel(packageManager) + ".apk"));
			// Reached only when the copy has finished.
			backupListener.onBackupDone();
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// For an unknown package or a failed copy, the listener is not told.
		return false;
	}

	/**
	 * Rows of row.xml: icon, label, version and the check box.
	 */
	class AppListAdapter extends ArrayAdapter<ApplicationInfo> {

		final BackupCheckChangeListener checkListener = new BackupCheckChangeListener(BackupManager.this);

		AppListAdapter() {
			super(BackupManager.this, R.layout.row, installedApps);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.row, null);
			}
			ApplicationInfo app = installedApps.get(position);
			((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(app.loadIcon(packageManager));
			((TextView) convertView.findViewById(R.id.label)).setText(app.loadLabel(packageManager));
			String version = "";
			try {
				// versionName can be null, and the row then shows no version.
				version = packageManager.getPackageInfo(app.packageName, 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				// removed since the list was made: no version
			}
			((TextView) convertView.findViewById(R.id.info)).setText(version);
			CheckBox box = (CheckBox) convertView.findViewById(R.id.select_icon);
			// The listener is detached while the box is set from checkedStates, so binding a
			// recycled row fires no change.
			box.setOnCheckedChangeListener(null);
			box.setChecked(checkedStates[position]);
			box.setOnCheckedChangeListener(checkListener);
			return convertView;
		}
	}
}
