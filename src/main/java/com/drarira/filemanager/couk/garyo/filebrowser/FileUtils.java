package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Static file operations shared by the browser, the search screens and the managers.
 */
public class FileUtils {

	/**
	 * Paths under dir, at any depth, whose name contains query, ignoring case.
	 */
	public static ArrayList<String> searchFiles(String dir, String query) {
		ArrayList<String> found = new ArrayList<String>();
		// Lower-cased once with the ROOT locale, so matching doesn't depend on the device language
		// (the Turkish dotted i, for example). An empty query matches every entry.
		search(new File(dir), query.toLowerCase(Locale.ROOT), found);
		return found;
	}

	private static void search(File dir, String query, ArrayList<String> found) {
		File[] children = dir.listFiles();
		// Null for an unreadable folder or a plain file, which adds nothing.
		if (children == null) {
			return;
		}
		for (File child : children) {
			// A matching folder is listed and is still searched into.
			if (child.getName().toLowerCase(Locale.ROOT).contains(query)) {
				found.add(child.getPath());
			}
			if (child.isDirectory()) {
				search(child, query, found);
			}
		}
	}

	/**
	 * Copies a file or a whole folder into destDir; 0 on success, -1 when the target already
	 * exists, which is left as it is.
	 */
	public static int copyFile(String src, String destDir) throws IOException {
		File source = new File(src);
		File target = new File(destDir, source.getName());
		// Only the top level is checked. Inside a copied folder, existing files are overwritten.
		if (target.exists()) {
			return -1;
		}
		copy(source, target);
		return 0;
	}

	static void copy(File source, File target) throws IOException {
		if (source.isDirectory()) {
			// If mkdirs fails, the children's copies throw IOException when they open their
			// output.
			target.mkdirs();
			File[] children = source.listFiles();
			if (children != null) {
				for (File child : children) {
					copy(child, new File(target, child.getName()));
				}
			}
			return;
		}
		InputStream in = new FileInputStream(source);
		try {
			// The try blocks are nested so in is closed even when opening out throws.
			OutputStream out = new FileOutputStream(target);
			try {
				copyStream(in, out);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Writes all that is left of in to out; closes neither.
	 */
	static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		// The loop ends when read returns -1. With an 8192-byte buffer, read never returns 0.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}

	/**
	 * Deletes a file, or a folder with everything in it.
	 */
	public static void deleteFile(String path) {
		File file = new File(path);
		// listFiles is null for a plain file, which goes straight to delete. A folder's contents
		// go first, since a non-empty folder can't be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child.getPath());
			}
		}
		file.delete();
	}

	public static boolean createFolder(String dir, String name) {
		// mkdir, not mkdirs: false when the parent is missing or the name already exists.
		return new File(dir, name).mkdir();
	}

	public static boolean createFile(String dir, String name) {
		try {
			// Also false when the file already exists.
			return new File(dir, name).createNewFile();
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Renames within the same folder.
	 */
	public static boolean renameFile(String path, String newName) {
		File file = new File(path);
		// Failure shows only as false; nothing is thrown.
		return file.renameTo(new File(file.getParentFile(), newName));
	}

	public static String formatSize(Context context, long size) {
		// The platform rounds the size and adds the unit, in the context's locale.
		return Formatter.formatFileSize(context, size);
	}

	/**
	 * A cache file name for a path.
	 */
	public static int hashName(String path) {
		// Equal paths give equal names. Different paths can share one, and the value can be
		// negative. For example, "a" gives 97.
		return path.hashCode();
	}
}
