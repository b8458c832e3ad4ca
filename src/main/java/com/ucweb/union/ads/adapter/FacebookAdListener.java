/*
 * Passes banner events from FacebookAdapter's view to a BannerCallback through interface c. A
 * successful load is reported as both loaded and shown, and b(a_2) is reported as closed. Errors
 * go through FacebookAdapter.reportError to map their codes, and the ad argument is never used.
 */
package com.ucweb.union.ads.adapter;

import com.a.a.a_2;
import com.a.a.b;
import com.a.a.c;
import com.ucweb.union.ads.module.api.BannerCallback;

final class FacebookAdListener implements c {
    private FacebookAdapter adapter;
    private BannerCallback callback;

    FacebookAdListener(FacebookAdapter adapter, BannerCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void a(a_2 ad) {
        callback.onLoaded(adapter);
        callback.onShown(adapter);
    }

    @Override
    public final void a(a_2 ad, b adError) {
        adapter.reportError(callback, adError);
    }

    @Override
    public final void b(a_2 ad) {
        callback.onClosed(adapter);
    }
}
