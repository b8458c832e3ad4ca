package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.drarira.filemanager.R;

import java.util.Date;

/**
 * One row a running process: the package's icon, name, version and install date when the
 * process is a package, else its process name; a star box per row.
 */
class ProcessListAdapter extends ArrayAdapter<ActivityManager.RunningAppProcessInfo> {

	final ProcessManager manager;
	private final PackageManager packageManager;
	private final StarCheckListener starListener;

	ProcessListAdapter(ProcessManager manager) {
		// The adapter holds the list object it is given here. When processList is assigned a new
		// list, a new adapter is needed to show it.
		super(manager, R.layout.processrow, ProcessManager.processList);
		this.manager = manager;
		packageManager = manager.getPackageManager();
		starListener = new StarCheckListener(manager);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProcessViewHolder holder;
		if (convertView == null) {
			convertView = manager.getLayoutInflater().inflate(R.layout.processrow, null);
			holder = new ProcessViewHolder(manager, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ProcessViewHolder) convertView.getTag();
		}
		// Only a process's first package is named, here and in the long-press menu alike.
		String name = getItem(position).pkgList[0];
		try {
			PackageInfo info = packageManager.getPackageInfo(name, 0);
			holder.name.setText(info.applicationInfo.loadLabel(packageManager));
			holder.version.setText(manager.getString(R.string.processversion, info.versionName));
			holder.installDate.setText(manager.getString(R.string.installedon,
					DateFormat.getDateFormat(manager).format(new Date(info.firstInstallTime))));
			holder.icon.setImageDrawable(info.applicationInfo.loadIcon(packageManager));
		} catch (PackageManager.NameNotFoundException e) {
			holder.name.setText(name);
			holder.version.setText("");
			holder.installDate.setText("");
			holder.icon.setImageResource(R.drawable.android_mdpi);
		}
		// The listener is detached while the box is set, so recycled rows do not change starStates.
		CheckBox star = (CheckBox) convertView.findViewById(R.id.star);
		star.setOnCheckedChangeListener(null);
		// starStates is indexed by row position and must be at least as long as processList.
		star.setChecked(manager.starStates[position]);
		star.setOnCheckedChangeListener(starListener);
		return convertView;
	}
}
