// Stand-in for the union SDK base (outside code): runs code on the main thread.
package com.ucweb.union.base.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private MainHandler() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
