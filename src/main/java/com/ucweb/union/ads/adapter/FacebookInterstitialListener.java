/*
 * Passes interstitial events from interface p to an InterstitialCallback, with the FacebookAdapter
 * as the source. Each event maps to exactly one callback method, shown included, which is why
 * FacebookAdapter.show sends no onShown of its own. Errors pass through reportError to map their
 * codes, and the ad argument is never used.
 */
package com.ucweb.union.ads.adapter;

import com.a.a.a_2;
import com.a.a.b;
import com.a.a.p;
import com.ucweb.union.ads.module.api.InterstitialCallback;

final class FacebookInterstitialListener implements p {
    private FacebookAdapter adapter;
    private InterstitialCallback listener;

    FacebookInterstitialListener(FacebookAdapter facebookAdapter, InterstitialCallback callback) {
        this.adapter = facebookAdapter;
        this.listener = callback;
    }

    @Override
    public final void a(a_2 ad) {
        this.listener.onLoaded(this.adapter);
    }

    @Override
    public final void a(a_2 ad, b adError) {
        this.adapter.reportError(this.listener, adError);
    }

    @Override
    public final void b(a_2 ad) {
        this.listener.onClosed(this.adapter);
    }

    @Override
    public final void c(a_2 ad) {
        this.listener.onShown(this.adapter);
    }

    @Override
    public final void d(a_2 ad) {
        this.listener.onClicked(this.adapter);
    }
}
