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
class WidgetSearchAdapter extends ArrayAdapter
//----------------------------------------------------------------------------------
{
	final SearchFilesWidget widget;
	private ThumbnailLoader mThumbnailLoader;
	private ApkIconLoader mApkIconLoader;
	
	public WidgetSearchAdapter( SearchFilesWidget _widget )
	{
		// The adapter is backed directly by the static results array, so that array must not be
		// replaced while this adapter is shown.
		super( _widget ,R.layout.searchrow , SearchFilesWidget.results );
		widget = _widget;

		mThumbnailLoader = new ThumbnailLoader( widget );
		mApkIconLoader = new ApkIconLoader( widget );
	}

	@Override
	public View getView( int position , View convertView , ViewGroup parent )
	{
		WidgetSearchRowHolder holder;
		if ( convertView == null )
		{
			// ** generate and inflate the row XML
			convertView = widget.getLayoutInflater( ).inflate( R.layout.searchrow , null );
			// ** create and attach holder object to the row
			holder = new WidgetSearchRowHolder( widget , convertView );
			convertView.setTag( holder );
		}
		else
		{
			holder = (WidgetSearchRowHolder) convertView.getTag( );
		}
		
		String path = SearchFilesWidget.results[ position ];
		File file = new File( path );
		String ext = MimeTypes.getExtension( path );
			
      // ** highlight query characters !
      int start = file.getName().toLowerCase().indexOf( widget.query.toLowerCase() );
      if ( start != -1 )
    	 {
    		int length = widget.query.length();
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
			holder.iconView.setImageDrawable( widget.getIcon( path ) );
		}

		if ( file.isFile() && ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( path );
			
			// ** display image..
			mApkIconLoader.display( path , widget , holder.iconView );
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
			mThumbnailLoader.display(path , widget , holder.iconView );
			holder.infoView.setTag( path );
		}
		else if ( file.isFile( ) && !ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( path );
			// ** retrieve cached icon along with directories
			holder.iconView.setImageDrawable( widget.getIcon( path ) );
			holder.infoView.setTag( path );
		}

		return convertView;
	}			// ** getView(..)

}			// ** WidgetSearchAdapter
