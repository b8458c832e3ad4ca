/*
 * Forwards interstitial events from a_2 to an InterstitialCallback, with the AdmobAdapter as the
 * source. Unlike the banner listener it makes no super calls, and a load does not imply a show.
 * AdmobAdapter.show sends onShown instead.
 */
package com.ucweb.union.ads.adapter;

import com.google.android.gms.ads.a_2;
import com.ucweb.union.ads.module.api.InterstitialCallback;

final class AdmobInterstitialListener extends a_2 {
    private AdmobAdapter adapter;
    private InterstitialCallback callback;

    AdmobInterstitialListener(AdmobAdapter admobAdapter, InterstitialCallback callback) {
        this.adapter = admobAdapter;
        this.callback = callback;
    }

    @Override
    public final void a(int i) {
        this.adapter.reportError(this.callback, i);
    }

    @Override
    public final void b() {
        this.callback.onLoaded(this.adapter);
    }

    @Override
    public final void c() {
        this.callback.onClicked(this.adapter);
    }

    @Override
    public final void d() {
        this.callback.onClosed(this.adapter);
    }

    /**
     * The empty body means the base class's a() does not run for interstitials.
     */
    @Override
    public final void a() {
    }
}
