package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a file or a whole folder into a zip beside it, then shows it in the list.
 */
class ZipArchiver {

	final FilebrowserULTRAActivity activity;

	ZipArchiver(FilebrowserULTRAActivity activity) {
		this.activity = activity;
	}

	/**
	 * Entries are named from the source's own name down, so "docs" holds "docs/a.txt".
	 */
	void zip(File src, String zipName) throws IOException {
		write(src, zipName);
		activity.refreshList();
	}

	/**
	 * The writing alone, which the search screen calls too.
	 */
	static void write(File src, String zipName) throws IOException {
		// A src with no parent puts the zip in the working directory, as File(null, name) does.
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(src.getParentFile(), zipName)));
		try {
			add(out, src, src.getName());
		} finally {
			out.close();
		}
	}

	private static void add(ZipOutputStream out, File file, String name) throws IOException {
		if (file.isDirectory()) {
			// The trailing "/" makes ZipEntry.isDirectory true and keeps empty folders in the zip.
			out.putNextEntry(new ZipEntry(name + "/"));
			out.closeEntry();
			File[] children = file.listFiles();
			// Null when the folder can't be listed; its entry then stays, empty.
			if (children != null) {
				for (File child : children) {
					add(out, child, name + "/" + child.getName());
				}
			}
			return;
		}
		out.putNextEntry(new ZipEntry(name));
		InputStream in = new FileInputStream(file);
		try {
			FileUtils.copyStream(in, out);
		} finally {
			in.close();
		}
		out.closeEntry();
	}
}
