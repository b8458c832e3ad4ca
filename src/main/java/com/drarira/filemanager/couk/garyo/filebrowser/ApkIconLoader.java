package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.drarira.filemanager.R;

/**
 * Loads the icon of an APK file on the shared executor and caches it by path.
 */
class ApkIconLoader {

	private final PackageManager packageManager;

	ApkIconLoader(Activity activity) {
		packageManager = activity.getPackageManager();
	}

	/**
	 * Sets the icon only while the view's tag is still that path, since rows are recycled.
	 */
	void display(final String path, final Activity activity, final ImageView view) {
		// On a cache hit the icon is set at once and no load is queued.
		Drawable cached = (Drawable) ExecutorHolder.thumbnailCache.get(path);
		if (cached != null) {
			view.setImageDrawable(cached);
			return;
		}
		// The generic APK icon shows until the load ends, so a recycled row does not keep another
		// file's icon.
		view.setImageResource(R.drawable.apk_file);
		ExecutorHolder.executor.execute(new Runnable() {
			public void run() {
				final Drawable icon = loadIcon(path);
				// When the archive can't be parsed, nothing is cached and the placeholder stays.
				// The next display tries again.
				if (icon == null) {
					return;
				}
				// The icon is cached even if the row now shows another path, so the next display
				// of this path is immediate.
				ExecutorHolder.thumbnailCache.put(path, icon);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// The tag is compared on the UI thread, the same thread that rebinds rows.
						if (path.equals(view.getTag())) {
							view.setImageDrawable(icon);
						}
					}
				});
			}
		});
	}

	private Drawable loadIcon(String path) {
		PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
		if (info == null || info.applicationInfo == null) {
			return null;
		}
		ApplicationInfo app = info.applicationInfo;
		// For a file that isn't installed, the returned info does not point at the file, and
		// loadIcon reads the icon from these two fields. So both must name the archive.
		app.sourceDir = path;
		app.publicSourceDir = path;
		return app.loadIcon(packageManager);
	}
}
