package com.drarira.filemanager.couk.garyo.filebrowser;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarira.filemanager.R;

import java.io.File;

/**
 * The duplicates list: name, folder and a check box a row; images show their thumbnail, loaded
 * in the background, other files the browser's icon.
 */
class DuplicateAdapter extends ArrayAdapter {
	final DuplicatesManager activity;
	final CheckedChangeListener checkListener;

	DuplicateAdapter(DuplicatesManager activity) {
		// Backed by activity.duplicates itself, so sorting or removing through the adapter changes
		// that list, which checkedStates is indexed alongside.
		super(activity, R.layout.row, activity.duplicates);
		this.activity = activity;
		checkListener = new CheckedChangeListener(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.row, null);
		}
		// Items are the path strings kept in activity.duplicates.
		String path = (String) getItem(position);
		File file = new File(path);
		((TextView) convertView.findViewById(R.id.label)).setText(file.getName());
		((TextView) convertView.findViewById(R.id.info)).setText(file.getParent());

		// The listener is detached while the box is set, so recycled rows do not change
		// checkedStates.
		CheckBox box = (CheckBox) convertView.findViewById(R.id.select_icon);
		box.setOnCheckedChangeListener(null);
		box.setChecked(activity.checkedStates[position]);
		box.setOnCheckedChangeListener(checkListener);

		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		// The type is chosen by file name only; the content is not checked.
		if (MimeTypes.getMimeType(file.getName()).startsWith("image/")) {
			// Records which path this view now shows, so a background load can be compared with it
			// on a recycled row.
			ImageCache.viewUrls.put(icon, path);
			Drawable cached = (Drawable) ImageCache.drawableCache.get(path);
			if (cached != null) {
				icon.setImageDrawable(cached);
			} else {
				// The type icon stands in until the thumbnail has been decoded.
				icon.setImageDrawable(activity.iconFor(path));
				ImageCache.executor.execute(new ImageDownloadTask(activity, path,
						new ImageLoadHandler(activity, icon, path)));
			}
		} else {
			// The view no longer counts as showing an image.
			ImageCache.viewUrls.remove(icon);
			icon.setImageDrawable(activity.iconFor(path));
		}
		return convertView;
	}
}
