/*
 * Orders File objects with directories first, then files by the size returned from the activity's
 * getFileSize, largest first.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.File;
import java.util.Comparator;

class FileSizeComparator implements Comparator {
    final FilebrowserULTRAActivity activity;

    FileSizeComparator(FilebrowserULTRAActivity activity) {
        this.activity = activity;

    }
    public int compareBySize(final File f1, final File f2) {

        if (f1.isDirectory() && !f2.isDirectory()) {

            return -1;
        }
        else if (!f1.isDirectory() && f2.isDirectory()) {

            return +1;
        }


        Long fileSize1 = activity.getFileSize(f1);
        Long fileSize2 = activity.getFileSize(f2);

        // The arguments are swapped to sort descending: sizes 10 and 20 make
        // Long(20).compareTo(10) positive, so the 10-byte file goes after the 20-byte one.
        return Long.valueOf(fileSize2).compareTo(fileSize1);
    }
    public int compare(Object object1, Object object2) {
        return compareBySize((File)object1, (File)object2);
    }

}
