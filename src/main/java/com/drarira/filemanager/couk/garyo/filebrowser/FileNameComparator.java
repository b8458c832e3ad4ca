/*
 * Orders File objects with directories first, then by lower-cased name, so a folder "Docs"
 * precedes "a.txt" and "B.txt" follows "a.txt".
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator {
    final FilebrowserULTRAActivity activity;


    FileNameComparator(FilebrowserULTRAActivity activity) {
        this.activity = activity;

    }

    public int compareFiles(final File f1, final File f2) {

        if (f1.isDirectory() && !f2.isDirectory()) {

            return -1;
        }
        else if (!f1.isDirectory() && f2.isDirectory()) {

            return +1;
        }


        // Two directories or two files both reach this name comparison.
        return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
    }
    public int compare(Object object1, Object object2) {
        return compareFiles((File)object1, (File)object2);
    }

}
