/*
 * Orders strings by their lower-cased forms, so "Zip" and "apple" sort as "apple" before "Zip".
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator {
    public int compareIgnoreCase(String string1, String string2) {
        return string1.toLowerCase().compareTo(string2.toLowerCase());
    }

    /**
     * Both arguments must be Strings; any other type fails the cast with a ClassCastException.
     */
    public int compare(Object object1, Object object2) {
        return compareIgnoreCase((String)object1, (String)object2);
    }
}
