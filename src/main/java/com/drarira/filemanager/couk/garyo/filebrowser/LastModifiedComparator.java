/*
 * Orders path strings by modification time, oldest first; File.lastModified returns 0 for a
 * missing path, so such paths sort before existing ones.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator {


    public int compareByModified(final String file1String, final String file2String) {

        File file1 = new File(file1String);        
        File file2 = new File(file2String);

        return Long.valueOf(file1.lastModified()).compareTo(Long.valueOf(file2.lastModified()));

    }
    public int compare(Object object1, Object object2) {
        return compareByModified((String)object1, (String)object2);
    }
}
