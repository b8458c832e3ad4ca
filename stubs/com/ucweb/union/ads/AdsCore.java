// Stand-in for the union ads SDK core (outside code): the application context and small helpers.
package com.ucweb.union.ads;

import android.content.Context;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class AdsCore {
    /** Set by whoever starts the SDK, before any ad or store is used. */
    public static Context appContext;

    private AdsCore() {
    }

    public static void closeStream(Closeable stream) {
        try {
            stream.close();
        } catch (IOException e) {
        }
    }

    public static boolean isApiAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static void ensureDirectory(String path) {
        new File(path).mkdirs();
    }
}
