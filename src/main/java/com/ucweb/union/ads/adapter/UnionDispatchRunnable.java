package com.ucweb.union.ads.adapter;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.module.api.AdLoadCallback;

/**
 * Carries one error to callback.onError; UnionAdapter runs it directly or posts it to the main
 * thread.
 */
final class UnionDispatchRunnable implements Runnable {
    private UnionAdapter adapter;
    private AdLoadCallback listener;
    private AdError ad;

    UnionDispatchRunnable(UnionAdapter unionAdapter, AdLoadCallback callback, AdError advertise) {
        this.adapter = unionAdapter;
        this.listener = callback;
        this.ad = advertise;
    }

    @Override
    public final void run() {
        this.listener.onError(this.adapter, this.ad);
    }
}
