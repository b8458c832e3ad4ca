package com.drarira.filemanager.couk.garyo.filebrowser;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {   
	
	private static Map mimeTable = new HashMap();

    public static String getMimeType(String filename) {
    	// A null filename returns null here and then throws on length().
    	String ext = getExtension(filename);
    	String type = null;
    	if (ext.length() > 0) {  // MimeTypeMap returns null for unknown extensions
    		// The leading dot is dropped, since MimeTypeMap expects only the bare, lower-case extension.
    		type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase());
    		if (type != null)
    			return type;
    	}
		// The local table is keyed by lower-case extensions that include the dot.
		ext = ext.toLowerCase();
		type = (String)mimeTable.get(ext);
		return type == null ? "*/*" : type;
	}

	public static String getExtension(String str)
	{
		String ext;
		
		if (str == null) {
			return null;
		}
		
		// Get the last entry
		int dot = str.lastIndexOf(".");
		
		// The last dot wins, so "a.tar.gz" gives ".gz"; "dir.v2/file" gives ".v2/file".
		if (dot >= 0) {
			ext = str.substring(dot);
		} else {
			// No extension.
			ext = "";
		}			

		return ext;			
	}
    

}
