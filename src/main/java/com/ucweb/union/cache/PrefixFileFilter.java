package com.ucweb.union.cache;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files whose names start with the writer's prefix.
 */
final class PrefixFileFilter implements FilenameFilter {
    private final String prefix;

    PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Case-sensitive; the dir argument is not looked at.
        return name.startsWith(prefix);
    }
}
