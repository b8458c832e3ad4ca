/*
 * extract unpacks every entry of the zip under destDir, then stores destDir in pendingPath and
 * shows a dialog whose OK and cancel go to listener classes. A failure shows one toast and stops,
 * leaving pendingPath and the dialog untouched.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;

import com.drarira.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip into a folder, then offers to go there (pendingPath).
 */
class ZipExtractor {

	final FilebrowserULTRAActivity activity;

	ZipExtractor(FilebrowserULTRAActivity activity) {
		this.activity = activity;
	}

	void extract(File zip, String destDir) {
		try {
			unpack(zip, new File(destDir));
		} catch (IOException e) {
			activity.showMessage(activity.getString(R.string.couldnotextract));
			return;
		}
		// Set before the dialog is shown, so it is already in place for either listener.
		FilebrowserULTRAActivity.pendingPath = destDir;
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.zip)
				.setMessage(activity.getString(R.string.extractedto, destDir))
				.setPositiveButton(android.R.string.ok, new DialogClickListener(activity))
				.setOnCancelListener(new DialogCancelListener(activity))
				.show();
	}

	private static void unpack(File zip, File dest) throws IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				// Entry names with slashes make nested paths under dest, e.g. "docs/a.txt" becomes
				// dest/docs/a.txt.
				File target = new File(dest, entry.getName());
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// Made for each file too, since a zip need not hold entries for its folders.
				target.getParentFile().mkdirs();
				InputStream in = zipFile.getInputStream(entry);
				OutputStream out = new FileOutputStream(target);
				try {
					FileUtils.copyStream(in, out);
				} finally {
					out.close();
					in.close();
				}
			}
		} finally {
			zipFile.close();
		}
	}
}
