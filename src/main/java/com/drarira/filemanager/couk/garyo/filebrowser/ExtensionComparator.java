/*
 * Comparator over path strings for sorting a listing by file type. compare casts both arguments to
 * String and hands them to compareByExtension, which first computes an extension order and then
 * lets the directory and hidden-name checks override it.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.File;
import java.util.Comparator;

final class ExtensionComparator implements Comparator {


    /**
     * Folders first, then hidden names, then by lower-cased text after the last dot. A name with
     * no dot uses the whole string. Equal extensions fall back to the full path, ignoring case.
     */
    public int compareByExtension(final String file1String, final String file2String) {
        final int BEFORE = -1;
        final int EQUAL  = 0;
        final int AFTER  = 1;

        File file1 = new File(file1String);        
        File file2 = new File(file2String);

        String extension1;
        String extension2;
        int result;

        try {

            // lastIndexOf returns -1 when there is no dot, so the start index becomes 0: "README"
            // yields "readme", while "a.TXT" yields "txt".
            extension1 = file1String.substring(file1String.lastIndexOf(".") + 1, file1String.length()).toLowerCase();
            extension2 = file2String.substring(file2String.lastIndexOf(".") + 1, file2String.length()).toLowerCase();
        } catch (IndexOutOfBoundsException e) {

            return EQUAL;
        }
        result = extension1.compareTo(extension2);

        // isDirectory asks the file system, so the outcome depends on the path existing; a missing
        // path counts as not a directory.
        if (file1.isDirectory() && !file2.isDirectory()) {
            result = BEFORE;

        } else if (!file1.isDirectory() && file2.isDirectory()) {
            result = AFTER;

        } else if (file1.getName().startsWith(".") && !file2.getName().startsWith(".")) {

            result = BEFORE;
        } else if (!file1.getName().startsWith(".") && file2.getName().startsWith(".")) {

            result = AFTER;
        } else if (result == EQUAL) {
            result = file1String.toLowerCase().compareTo(file2String.toLowerCase());
        }


        return result;
    }
    public int compare(Object object1, Object object2) {
        return compareByExtension((String)object1, (String)object2);
    }
}
