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
		String sCurrentDir = SearchFilesDialog.results[ position ];
		File file = new File( sCurrentDir );
		String ext = MimeTypes.getExtension( sCurrentDir );
		
      // ** highlight query characters !
      int ind1 = file.getName().toLowerCase().indexOf( dialog.query.toLowerCase() );
      if ( ind1 != -1 )
    	 {
    		int len1 = dialog.query.length();
    		// The matched slice keeps the name's own casing; for "Photo.JPG" and query "jpg" it is
    		// "JPG".
    		String querystr =  file.getName().substring( ind1 , ind1 + len1 );
    		// replace marks every occurrence of that exact-case slice, not only the first match; the
    		// name is escaped for the markup, with \0 (never in a file name) marking the matches.
    		String namestr = TextUtils.htmlEncode( file.getName().replace( querystr , "\0" ) )
    				.replace( "\0" , "<font color=\"#91DEF7\">" + TextUtils.htmlEncode( querystr ) + "</font>" );
    		holder.labelView.setText( Html.fromHtml( namestr ) , TextView.BufferType.SPANNABLE );
    	 }
    	else
			holder.labelView.setText( file.getName( ) );
		
		if ( file.isDirectory( ) )
		{
			// Tags carry the path so loaders and click handlers can tell which row a view
			// currently belongs to.
			holder.iconView.setTag( sCurrentDir );
			holder.infoView.setTag( sCurrentDir );
			holder.iconView.setImageDrawable( dialog.getIcon( sCurrentDir ) );
		}

		if ( file.isFile() && ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( sCurrentDir );
			// ** display image..
			mApkIconLoader.display( sCurrentDir , dialog , holder.iconView );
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
			mThumbnailLoader.display(sCurrentDir , dialog , holder.iconView );
			holder.infoView.setTag( sCurrentDir );
		}
		else if ( file.isFile( ) && !ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( sCurrentDir );
			// ** retrieve cached icon along with directories
			holder.iconView.setImageDrawable( dialog.getIcon( sCurrentDir ) );
			holder.infoView.setTag( sCurrentDir );
		}

		return convertView;
	}			// ** getView(..)

}			// ** SearchDialogAdapter
