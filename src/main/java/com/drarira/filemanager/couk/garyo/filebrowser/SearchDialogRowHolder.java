/*
 * Holds the label, info and icon views of one inflated search-result row, so SearchDialogAdapter
 * can reuse them from the row's tag instead of looking them up on every getView call.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarira.filemanager.R;

// ** DEFINE Holder CLASS
class SearchDialogRowHolder 
{
	final SearchFilesDialog dialog;
	public TextView labelView		= null;
	public TextView infoView		= null;
	public ImageView iconView		= null;

	SearchDialogRowHolder( SearchFilesDialog _dialog , View row )
	{
		this.dialog = _dialog;
		labelView 	= (TextView)	row.findViewById( R.id.label );
		 // Both text views get the shared bold typeface once, when the row is first built.
		 labelView.setTypeface( TypefaceHolder.fontBold );
		infoView 		= (TextView)	row.findViewById( R.id.info );
		 infoView.setTypeface( TypefaceHolder.fontBold );
		iconView 	= (ImageView)	row.findViewById(R.id.icon);
	}
}		// ** SearchDialogRowHolder
