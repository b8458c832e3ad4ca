/*
 * Reads and writes typed values in a named SharedPreferences file under the application context,
 * and each put writes a single key. On API 9 and later, writes use apply, which saves in the
 * background. Older releases use commit, which writes before it returns.
 */
package com.ucweb.union.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ucweb.union.ads.AdsCore;

import java.util.HashSet;

public abstract class PrefsStore extends EventBusOwner {
    private static final HashSet<PrefsStore> instanceSet = new HashSet<>();
    private final String prefsName;

    public PrefsStore(String prefName) {
        this.prefsName = prefName;
    }

    public final long getLong(String key) {
        // A missing key reads as 0.
        return getPrefs().getLong(key, 0);
    }

    private static void commitEditor(SharedPreferences.Editor editor) {
        if (AdsCore.isApiAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public final void putInt(String key, int value) {
        commitEditor(getPrefs().edit().putInt(key, value));
    }

    public final void putLong(String key, long value) {
        commitEditor(getPrefs().edit().putLong(key, value));
    }

    public final void putString(String key, String value) {
        commitEditor(getPrefs().edit().putString(key, value));
    }

    public final SharedPreferences getPrefs() {
        // The private mode lets only this app read the file; the preferences are looked up again
        // on every call.
        return AdsCore.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public final String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }
}
