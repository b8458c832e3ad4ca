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
 * Grid adapter over the shared static search result paths, one cell per path.
 */
class SearchGridAdapter extends ArrayAdapter {
	
	final FilebrowserULTRAActivity activity;
	private ThumbnailLoader thumbnailLoader;
	private ApkIconLoader iconLoader;
    
    // ---
    // Class constructor
    // ---
    public SearchGridAdapter(FilebrowserULTRAActivity context)
    {
        // The backing list is the static searchResults array, and getView also reads that array by
        // position, so it must not be replaced without rebuilding this adapter.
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
        GridItemHolder holder = null;
        
        // New cells inflate searchrow2 and keep their holder as the view tag; recycled cells reuse
        // that tag.
        if (convertView == null) {     
            // ------                        
            // New view
        	rowView = activity.getLayoutInflater().inflate(R.layout.searchrow2, null);
            
            // Configure view holder
            holder = new GridItemHolder(activity, rowView);                   
            rowView.setTag(holder);
                        
        } else {
            // ------                       
        	// Recycled view
            holder = (GridItemHolder) convertView.getTag();
        }
        
        // ------ 
        // Set data in view
        
        // Get a reference to the File object of this index
        final String filePath = FilebrowserULTRAActivity.searchResults[position];
        File f = new File(filePath);
        String ext = MimeTypes.getExtension(filePath);
        
        // Highlight the search query inside the file name
        int start = f.getName().toLowerCase().indexOf(FilebrowserULTRAActivity.searchQuery.toLowerCase());
		// The first match is found case-insensitively, but replace is case-sensitive on the exact
		// substring, so every occurrence with that same casing is coloured.
		if (start !=-1)
		{
		// With "ab" matched at index 3 in "xx_ab.png", match is "ab" taken from the real name,
		// so the original casing is kept.
		final int length = FilebrowserULTRAActivity.searchQuery.length();
		final String match = f.getName().substring(start, start+length);
		// The name is escaped for the markup, with \0 (never in a file name) marking the matches.
		String markedName = TextUtils.htmlEncode(f.getName().replace(match, "\0"))
				.replace("\0", "<font color=\"#91DEF7\">"+ TextUtils.htmlEncode(match) +"</font>");
		holder.label.setText(Html.fromHtml(markedName), TextView.BufferType.SPANNABLE);	
		}
		else holder.label.setText(f.getName());
        
        
       
        // APK icons need the tag set to the path before loading so the loader can tell whether the
        // cell still shows that file.
        if (f.isFile() && ext.equalsIgnoreCase(".apk"))
        {
            // APK -- show icon
        	if (FilebrowserULTRAActivity.showApkIcons) {
                holder.icon.setTag(filePath);
	            iconLoader.display(filePath, activity, holder.icon);
        	} else {
        		holder.icon.setImageResource(R.drawable.apk_file);
        	}
        }
	    else if (f.isFile() && (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") ||
	    	ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".jpeg") ||
	    	ext.equalsIgnoreCase(".tiff"))) {
	    	// Image -- show thumbnail
	    	holder.icon.setTag(f.getAbsolutePath());
	    	thumbnailLoader.display(filePath, activity, holder.icon);
	    }
	    else
	    {
	      // Any other file/folder -- show appropriate system icon
	    	if (f.isDirectory()) {
	    		// Folder
	    		holder.icon.setTag(f.getAbsolutePath());
	    		holder.icon.setImageDrawable(activity.getFileIcon(filePath));
	    	}
	    	
		    // Runs for folders too, so the tag and icon are set again after the folder branch.
		    holder.icon.setTag(f.getAbsolutePath());
		    holder.icon.setImageDrawable(activity.getFileIcon(filePath));
	    }
           
        return rowView;
    }
       
}
