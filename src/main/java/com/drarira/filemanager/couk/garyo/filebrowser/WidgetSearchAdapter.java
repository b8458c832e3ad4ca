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
		
		String sCurrentDir = SearchFilesWidget.results[ position ];
		File file = new File( sCurrentDir );
		String ext = MimeTypes.getExtension( sCurrentDir );
			
      // ** highlight query characters !
      int ind1 = file.getName().toLowerCase().indexOf( widget.query.toLowerCase() );
      if ( ind1 != -1 )
    	 {
    		int len1 = widget.query.length();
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
			holder.iconView.setImageDrawable( widget.getIcon( sCurrentDir ) );
		}

		if ( file.isFile() && ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( sCurrentDir );
			
			// ** display image..
			mApkIconLoader.display( sCurrentDir , widget , holder.iconView );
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
			mThumbnailLoader.display(sCurrentDir , widget , holder.iconView );
			holder.infoView.setTag( sCurrentDir );
		}
		else if ( file.isFile( ) && !ext.equalsIgnoreCase( ".apk" ) )
		{
			// ** set appropriate tag for retrieved images to match target
			holder.iconView.setTag( sCurrentDir );
			// ** retrieve cached icon along with directories
			holder.iconView.setImageDrawable( widget.getIcon( sCurrentDir ) );
			holder.infoView.setTag( sCurrentDir );
		}

		return convertView;
	}			// ** getView(..)

}			// ** WidgetSearchAdapter
