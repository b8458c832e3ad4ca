// Stand-in for the union SDK string helpers (outside code).
package com.ucweb.union.base.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
