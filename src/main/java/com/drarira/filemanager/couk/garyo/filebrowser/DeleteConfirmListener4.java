/*
 * Handles confirmation of a delete dialog: it deletes the request's file by its absolute path,
 * shows a message naming the file, then finishes the request's activity, in that order.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.DialogInterface;

//----------------------------------------------------------------------------------
class DeleteConfirmListener4 implements DialogInterface.OnClickListener
//----------------------------------------------------------------------------------
{
	final FileActionRequest request;
	
	DeleteConfirmListener4( FileActionRequest _request )
	{
		request = _request;
	} 
	
	@Override
	public void onClick( DialogInterface dialog , int which )
	{

		// ** delete the file
		FileUtils.deleteFile( request.file.getAbsolutePath( ) );

		request.activity.showMessage
		(
			request.file.getName( ) + " was deleted !"
		);
		// ** and finish off !
		request.activity.finish( );
	}

}
