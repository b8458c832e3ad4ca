package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.File;
import java.util.Comparator;

//----------------------------------------------------------------------------------
final class ExtensionComparator2 implements Comparator
//----------------------------------------------------------------------------------
{
	/**
	 * Orders folders first, then paths by the text after the last dot, case-insensitively, then
	 * by the whole lower-cased path when extensions tie.
	 */
	public int compareExtensions(String str1, String str2 )
    {
         File file1 = new File( str1 );
         File file2 = new File( str2 );
         int result = 0;
         String ext1, ext2;

         try
         {
              // With no dot, lastIndexOf gives -1, so the whole path becomes the extension;
              // "notes" compares as "notes".
              ext1 = str1.substring( str1.lastIndexOf( "." ) + 1 , str1.length() ).toLowerCase();
              ext2 = str2.substring( str2.lastIndexOf( "." ) + 1 , str2.length() ).toLowerCase();

              result = ext1.compareTo( ext2 );

              // Directories win over files whatever their extensions; with equal extensions the
              // plain path order decides.
              if ( file1.isDirectory() && !file2.isDirectory() )
              {
                   result = -1;
              }
              else if ( !file1.isDirectory() && file2.isDirectory() )
              {
                   result = 1;
              }
              else if ( result == 0 )
              {
                   result = str1.toLowerCase().compareTo( str2.toLowerCase() );
              }
         }
         catch ( IndexOutOfBoundsException e )
         {
              // do nothing
         }
        return result;
    }

	@Override
	public int compare(Object a, Object b) {
		return compareExtensions( (String)a, (String)b );
	}
}
