/*
 * Handles a choice in the search widget's file dialog: item 0 opens a confirm dialog that names
 * the file, with DeleteConfirmListener4 on the yes button and DismissDialogListener4 on no; any
 * other index does nothing.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.drarira.filemanager.R;

import java.io.File;

/**
 * The search widget's file options, in the order of its items: delete.
 */
class FileActionRequest implements DialogInterface.OnClickListener
{
	final SearchFilesWidget activity;
	final File file;

	FileActionRequest( SearchFilesWidget _activity , File _file )
	{
		activity = _activity;
		file = _file;
	}

	@Override
	public void onClick( DialogInterface dialog , int which )
	{
		switch ( which )
		{
		case 0:
			AlertDialog confirm = new AlertDialog.Builder( activity ).create( );
			confirm.setTitle( R.string.widget_delete );
			confirm.setIcon( R.drawable.warning_icon2 );
			// The file's name fills the message's format argument, so the widget_deleteconfirm
			// string must take one.
			confirm.setMessage( activity.getString( R.string.widget_deleteconfirm , file.getName( ) ) );
			confirm.setButton( AlertDialog.BUTTON_POSITIVE , activity.getString( android.R.string.yes ) , new DeleteConfirmListener4( this ) );
			confirm.setButton( AlertDialog.BUTTON_NEGATIVE , activity.getString( android.R.string.no ) , new DismissDialogListener4( this , confirm ) );
			confirm.show( );
			break;
		}
	}
}
