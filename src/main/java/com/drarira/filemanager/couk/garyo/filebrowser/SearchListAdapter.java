package com.drarira.filemanager.couk.garyo.filebrowser;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarira.filemanager.R;

import java.io.File;

/**
 * List adapter over the shared static search result paths, showing name, icon and a size or <DIR>
 * line.
 */
class SearchListAdapter extends ArrayAdapter {
	
	final FilebrowserULTRAActivity activity;
	private ThumbnailLoader thumbnailLoader;
	private ApkIconLoader iconLoader;
    
    // ---
    // Class constructor
    // ---
    public SearchListAdapter(FilebrowserULTRAActivity context)
    {
        // Backed by the static searchResults array that getView indexes directly; both must describe
        // the same results.
        super(context, R.layout.searchrow, FilebrowserULTRAActivity.searchResults);
        this.activity = context;
        thumbnailLoader = new ThumbnailLoader(context);
        iconLoader = new ApkIconLoader(activity);
    }
    
    /** 
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        ListRowHolder holder = null;
        
        if (convertView == null) {     
            // ------                        
            // New view
        	rowView = activity.getLayoutInflater().inflate(R.layout.searchrow, null);
            
            // Configure view holder
            holder = new ListRowHolder(activity, rowView);                   
            rowView.setTag(holder);
                        
        } else {
            // ------                       
        	// Recycled view
            holder = (ListRowHolder) convertView.getTag();
        }
        
        // ------ 
        // Set data in view
        
        // Get a reference to the File object of this index
        final String filePath = FilebrowserULTRAActivity.searchResults[position];
        File f = new File(filePath);
        String ext = MimeTypes.getExtension(filePath);
        
// Highlight the search query inside the file name
int start = f.getName().toLowerCase().indexOf(FilebrowserULTRAActivity.searchQuery.toLowerCase());
// The match is located ignoring case, but replace only colours text that has the same casing as
// the first match.
if (start !=-1)
{
// The length of the query is used as-is; it equals the match length because lowercasing keeps the
// length for these names.
final int length = FilebrowserULTRAActivity.searchQuery.length();
final String match = f.getName().substring(start, start+length);
// The name is escaped for the markup, with \0 (never in a file name) marking the matches.
String markedName = TextUtils.htmlEncode(f.getName().replace(match, "\0"))
		.replace("\0", "<font color=\"#91DEF7\">"+ TextUtils.htmlEncode(match) +"</font>");
holder.label.setText(Html.fromHtml(markedName), TextView.BufferType.SPANNABLE);
}
else holder.label.setText(f.getName());
        
    	// if file is a directory, display <DIR>
        if (f.isFile() && ext.equalsIgnoreCase(".apk"))
        {
            // APK -- show icon, size
        	if (FilebrowserULTRAActivity.showApkIcons) {
                holder.icon.setTag(filePath);
	            iconLoader.display(filePath, activity, holder.icon);
        	} else {
        		holder.icon.setImageResource(R.drawable.apk_file);
        	}
            // Size text is built from the file length through FileUtils.formatSize.
            holder.info.setText(FileUtils.formatSize(activity, f.length()));
        }
	    else if (f.isFile() && (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") ||
	    	ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".jpeg") ||
	    	ext.equalsIgnoreCase(".tiff"))) {
	    	// Image -- show thumbnail and size
	    	holder.icon.setTag(f.getAbsolutePath());
	    	thumbnailLoader.display(filePath, activity, holder.icon);
	    	holder.info.setTag(filePath);
	    	holder.info.setText(FileUtils.formatSize(activity, f.length()));
	    }
	    else
	    {
	      // Any other file/folder -- show appropriate system icon, size
	    	if (f.isDirectory()) {
	    		// Folder
	    		holder.icon.setTag(filePath);
	    		holder.info.setTag(filePath);
	    		// Folders show the literal text <DIR> instead of a size.
	    		holder.info.setText("<DIR>");
	    	} else {
		    	holder.icon.setTag(filePath);
		    	holder.info.setTag(filePath);
		    	holder.info.setText(FileUtils.formatSize(activity, f.length()));
	    	}
	    	// Every non-APK, non-image entry gets its icon from the activity, whether it is a
	    	// folder or a file.
	    	holder.icon.setImageDrawable(activity.getFileIcon(filePath));
	    }
           
        return rowView;
    }
       
}
