/*
 * Closes the AlertDialog given at construction when a button is pressed, whatever button or dialog
 * the callback reports.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;

//----------------------------------------------------------------------------------
class DismissDialogListener4 implements DialogInterface.OnClickListener
//----------------------------------------------------------------------------------
{
	final FileActionRequest request;
	final AlertDialog dialog;
	
	DismissDialogListener4( FileActionRequest _request , AlertDialog _dialog )
	{
		request = _request;
		dialog = _dialog;
	}
	
	@Override
	public void onClick( DialogInterface arg0 , int arg1 )
	{
	 // The stored dialog is dismissed, not arg0, so the listener must be attached to that same
	 // dialog.
	 dialog.dismiss( );
	}

}
