package com.drarira.filemanager.couk.garyo.filebrowser;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarira.filemanager.R;

import java.io.File;

//----------------------------------------------------------------------------------
class SearchDialogAdapter extends ArrayAdapter
//----------------------------------------------------------------------------------
{
	final SearchFilesDialog dialog;
	private ThumbnailLoader mThumbnailLoader;
	private ApkIconLoader mApkIconLoader;
	
	public SearchDialogAdapter( SearchFilesDialog _dialog )
	{
		// The adapter is backed directly by the static results array, so that array must not be
		// replaced while this adapter is shown.
		super( _dialog ,R.layout.searchrow , SearchFilesDialog.results );
		this.dialog = _dialog;

	    mThumbnailLoader = new ThumbnailLoader( _dialog );
	    mApkIconLoader = new ApkIconLoader( _dialog );
	}

	@Override
	public View getView( int position , View convertView , ViewGroup parent )
	{
		SearchDialogRowHolder holder;
		// Recycled rows reuse the holder stored in their tag, so findViewById runs once per row
		// view.
		if ( convertView == null )											// * first time displaying row
		{
			// ** generate and inflate the row XML
			convertView = dialog.getLayoutInflater( ).inflate( R.layout.searchrow , null );
			// ** create and attach holder object to the row
			holder = new SearchDialogRowHolder( dialog, convertView );
			convertView.setTag( holder );
		}
		else
		{
			holder = (SearchDialogRowHolder) convertView.getTag( );		// * retrieve holder from row view
		}
		
		// ** get path from row position
		String path = SearchFilesDialog.results[ position ];
		File file = new File( path );
		String ext = MimeTypes.getExtension( path );
		
      // ** highlight query characters !
      int start = file.getName().toLowerCase().indexOf( dialog.query.toLowerCase() );
      if ( start != -1 )
    	 {
    		int length = dialog.query.length();
    		// The matched slice keeps the name's own casing; for "Photo.JPG" and query "jpg" it is
    		// "JPG".
    		String match =  file.getName().substring( start , start + length );
    		// replace marks every occurrence of that exact-case slice, not only the first match; the
    		// name is escaped for the markup, with \0 (never in a file name) marking the matches.
    		String markedName = TextUtils.htmlEncode( file.getName().replace( match , "\0" ) )
    				.replace( "\0" , "<font color=\"#91DEF7\">" + TextUtils.htmlEncode( match ) + "</font>" );
    		holder.labelView.setText( Html.fromHtml( markedName ) , TextView.BufferType.SPANNABLE );
    	 }
    	else
			holder.labelView.setText( file.getName( ) );
		
		if ( file.isDirectory( ) )
		{
			// Tags carry the path so loaders and click handlers can tell which row a view
			// currently belongs to.
			holder.iconView.setTag( path );
			holder.infoView.setTag( path );
			holder.iconView.setImageDrawable( dialog.getIcon( path ) );
		}

		if ( file.isFile() && ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( path );
			// ** display image..
			mApkIconLoader.display( path , dialog , holder.iconView );
		}
		else if ( file.isFile( ) && ( ext.equalsIgnoreCase( ".jpg" ) ||
					 ext.equalsIgnoreCase( ".png" ) ||
					 ext.equalsIgnoreCase( ".gif" ) ||
					 ext.equalsIgnoreCase( ".jpeg" )||
					 ext.equalsIgnoreCase( ".tiff" ) ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( file.getAbsolutePath() );
			// ** display image..
			mThumbnailLoader.display(path , dialog , holder.iconView );
			holder.infoView.setTag( path );
		}
		else if ( file.isFile( ) && !ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( path );
			// ** retrieve cached icon along with directories
			holder.iconView.setImageDrawable( dialog.getIcon( path ) );
			holder.infoView.setTag( path );
		}

		return convertView;
	}			// ** getView(..)

}			// ** SearchDialogAdapter
