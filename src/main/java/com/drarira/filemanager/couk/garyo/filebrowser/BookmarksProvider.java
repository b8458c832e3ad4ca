/*
 * Serves one SQLite table through the content resolver. The UriMatcher tells the whole-table uri
 * apart from the single-row form, and where and whereArgs narrow each query, update and delete on
 * a row uri to that id. The database helper is created in onCreate and opens the database on first
 * use, and insert returns the new row's uri under CONTENT_URI.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The bookmarks (_id, name, path, checked) in SQLite, by the whole table or by id.
 */
public class BookmarksProvider extends ContentProvider {

	static final String AUTHORITY = "com.drarira.filemanager.bookmarks";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/bookmarks");
	private static final String TABLE = "bookmarks";
	private static final int ALL = 1;
	private static final int ONE = 2;
	/**
	 * A uri that matches neither pattern gets NO_MATCH, and where, whereArgs and getType then
	 * treat it like the whole table.
	 */
	private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		matcher.addURI(AUTHORITY, "bookmarks", ALL);
		matcher.addURI(AUTHORITY, "bookmarks/#", ONE);
	}

	private SQLiteOpenHelper helper;

	static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, "bookmarks.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// checked is 0 when an insert leaves it out, and with AUTOINCREMENT each new _id is
			// higher than any used before.
			db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT, checked INTEGER DEFAULT 0)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		helper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public void shutdown() {
		helper.close();
	}

	/**
	 * For a bookmarks/# uri, the selection narrowed to that id, which goes in as a parameter.
	 */
	private static String where(Uri uri, String selection) {
		// The id goes in as a ? parameter, not into the SQL text: for .../bookmarks/7 with the
		// selection "name=?", the result is "(name=?) AND (_id=?)", and with no selection it is
		// just "_id=?".
		return matcher.match(uri) == ONE ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
	}

	private static String[] whereArgs(Uri uri, String[] selectionArgs) {
		// The id is appended after the caller's arguments so that it lines up with the _id=? that
		// where puts last; in the example, {"Home"} becomes {"Home", "7"}.
		return matcher.match(uri) == ONE
				? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { String.valueOf(ContentUris.parseId(uri)) })
				: selectionArgs;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
				whereArgs(uri, selectionArgs), null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// When the row can't be written, SQLiteDatabase.insert gives -1, and the returned uri then
		// ends in /-1.
		return ContentUris.withAppendedId(CONTENT_URI, helper.getWritableDatabase().insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(TABLE, values, where(uri, selection), whereArgs(uri, selectionArgs));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(TABLE, where(uri, selection), whereArgs(uri, selectionArgs));
	}

	@Override
	public String getType(Uri uri) {
		// A row uri gets the item type; any other uri, unmatched ones included, gets the directory
		// type.
		return matcher.match(uri) == ONE ? "vnd.android.cursor.item/vnd.drarira.bookmark"
				: "vnd.android.cursor.dir/vnd.drarira.bookmark";
	}
}
