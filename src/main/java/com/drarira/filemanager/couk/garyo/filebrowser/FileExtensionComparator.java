/*
 * Comparator over File objects that orders them by the lower-cased text after the last dot in the
 * name.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.File;
import java.util.Comparator;

class FileExtensionComparator implements Comparator {

    final FilebrowserULTRAActivity activity;
    FileExtensionComparator(FilebrowserULTRAActivity activity) {
        this.activity = activity;
    }
    public int compareExtensions(final File f1, final File f2) {

        // The -1 default covers the case where only the first name lacks a dot, placing names
        // without an extension before those with one.
        int result = -1;

        String name1 = f1.getName().toString();

        String name2 = f2.getName().toString();

        int dotPosition1 = name1.lastIndexOf('.');

        int dotPosition2 = name2.lastIndexOf('.');

        boolean noDot1 = dotPosition1 == -1;

        boolean noDot2 = dotPosition2 == -1;

        if (noDot1 == noDot2) {

            // When neither name has a dot, both substrings start at 0 and whole names are
            // compared: "Makefile" against "readme" gives a negative result.
            String suffix1 = name1.substring(dotPosition1 + 1);

            String suffix2 = name2.substring(dotPosition2 + 1);

            result = suffix1.toLowerCase().compareTo(suffix2.toLowerCase());

        } else if (!(dotPosition1 == -1)) result = 1;

        return result;
    }
    public int compare(Object object1, Object object2) {
        return compareExtensions((File)object1, (File)object2);
    }
}
