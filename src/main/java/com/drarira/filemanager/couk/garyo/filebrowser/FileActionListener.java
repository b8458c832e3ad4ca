/*
 * Carries out the option the user picks from a file's action menu in the search dialog. The index
 * chosen in that menu selects one branch. Index 0 asks for confirmation before deleting. Indexes
 * 1, 2 and 4 share the file through a chooser with different MIME types. Index 3 adds a bookmark,
 * and index 5 zips the file. Deletion is handed to the confirmation listeners, which read this
 * object's dialog and file fields.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.drarira.filemanager.R;

import java.io.File;

class FileActionListener implements DialogInterface.OnClickListener {
    
    /**
     * The search activity serves as the context for dialogs, toasts, intents and content queries.
     */
    final SearchFilesDialog dialog;
    final File file;
   
    
    FileActionListener (SearchFilesDialog dialog, final File file){
	this.dialog = dialog;
	this.file = file;
    }
    
    @Override
    public void
    onClick (final DialogInterface dialog, final int which)
    {
	
	// The indexes must follow the order of the entries in the options menu that uses this
	// listener.
	switch (which) {
	case 0:
	    // Delete
	    final AlertDialog dlgConfirmDelete = new AlertDialog.Builder (this.dialog).create ();
	    dlgConfirmDelete.setTitle ("Delete File");
	    dlgConfirmDelete.setIcon (R.drawable.warning_icon2);
	    dlgConfirmDelete.setMessage ("Are you sure you want to delete " + file.getName ()
		    + " ? ");
	    // The first button confirms and runs the deletion; the second only dismisses this
	    // confirmation.
	    dlgConfirmDelete.setButton ("Yes", new DeleteConfirmListener3(this));
	    dlgConfirmDelete.setButton2 ("No", new DismissDialogListener3(this,dlgConfirmDelete));
	    dlgConfirmDelete.show ();
	    break;
	case 1:
	    // The share branches accept only files, because a folder cannot be attached to a send
	    // intent.
	    if (file.isDirectory())
		Toast.makeText (this.dialog, "can't send a folder...create a zip file !" ,
			Toast.LENGTH_SHORT).show ();
	    else {
		Uri fileUri = Uri.fromFile (file.getAbsoluteFile ());
		final Intent emailIntent = new Intent (
			android.content.Intent.ACTION_SEND);
		// The zip type sends the file as an archive attachment.
		emailIntent.setType ("application/zip");
		emailIntent.putExtra (Intent.EXTRA_STREAM, fileUri);
		this.dialog.startActivity (Intent.createChooser (emailIntent,
			"Send"));
	    }
	    break;
	case 2:
	    if (file.isDirectory())
		Toast.makeText (this.dialog, "can't send a folder...create a zip file !" ,
			Toast.LENGTH_SHORT).show ();
	    else {
		Uri fileUri = Uri.fromFile (file.getAbsoluteFile ());
		final Intent sendIntent = new Intent (
			android.content.Intent.ACTION_SEND);
		sendIntent.putExtra (Intent.EXTRA_SUBJECT, file.getName ());
		sendIntent.putExtra (Intent.EXTRA_TEXT, "Check this out");
		// Plain text plus a subject and body lets messaging apps share the file with a note.
		sendIntent.setType ("text/plain");
		sendIntent.putExtra (Intent.EXTRA_STREAM, fileUri);
		this.dialog.startActivity (Intent.createChooser (sendIntent,
			"Send via"));
	    }
	    break;
	case 3:
	    final String path = file.getAbsolutePath ();
	    // Looks up any bookmark whose path equals this file's absolute path, so a path is never
	    // stored twice.
	    final Cursor item = this.dialog.managedQuery (BookmarksProvider.CONTENT_URI,
		    new String[] { "_id" }, "path=?",
		    new String[] { path }, null);
	    
	    if (item.moveToFirst ()) {
		// It's a bookmark
		Toast.makeText (this.dialog, "Bookmark Exists ",
			Toast.LENGTH_SHORT).show ();
	    }
	    else {
		// insert bookmark
		final ContentValues values = new ContentValues ();
		values.put ("name", file.getName ());
		values.put ("path", path);
		this.dialog.getContentResolver ().insert (BookmarksProvider.CONTENT_URI,
			values);
		Toast.makeText (this.dialog, "Bookmark Added",
			Toast.LENGTH_SHORT).show ();
	    }
	    break;
	case 4:
	    if (file.isDirectory())
		Toast.makeText (this.dialog, "can't send a folder...create a zip file !" ,
			Toast.LENGTH_SHORT).show ();
	    else {
		Uri fileUri = Uri.fromFile (file.getAbsoluteFile ());
		final Intent sendemailIntent = new Intent (
			android.content.Intent.ACTION_SEND);
		sendemailIntent.putExtra (Intent.EXTRA_SUBJECT, file.getName ());
		sendemailIntent.putExtra (Intent.EXTRA_TEXT, "Check this out");
		// The message/rfc822 type narrows the chooser to mail apps.
		sendemailIntent.setType ("message/rfc822");
		sendemailIntent.putExtra (Intent.EXTRA_STREAM, fileUri);
		this.dialog.startActivity (Intent.createChooser (sendemailIntent,
			"Send mail"));
	    }
	    break;
	case 5:
	    // Zips the file through the activity.
	    this.dialog.zipFile (file.getAbsoluteFile ());
	    break;
	}
    }
}
