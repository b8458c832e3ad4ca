// Stand-in for the union SDK base (outside code): the thread and process the code runs in.
package com.ucweb.union.base.app;

import android.app.Application;
import android.os.Looper;

import com.ucweb.union.ads.AdsCore;

public final class AppEnv {
    private AppEnv() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        return name == null || name.equals(AdsCore.appContext.getPackageName());
    }

    /** "main" in the main process, else the process name's part after the ':'. */
    public static String getProcessTag() {
        String name = Application.getProcessName();
        return isMainProcess() ? "main" : name.substring(name.indexOf(':') + 1);
    }
}
