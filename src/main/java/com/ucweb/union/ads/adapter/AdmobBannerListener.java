/*
 * Forwards banner events from the a_2 listener base class to a BannerCallback, always naming the
 * AdmobAdapter as the source. The b() event reports both onLoaded and onShown, so a banner counts
 * as shown as soon as it loads. Error codes are mapped by AdmobAdapter.reportError.
 */
package com.ucweb.union.ads.adapter;

import com.google.android.gms.ads.a_2;
import com.ucweb.union.ads.module.api.BannerCallback;

final class AdmobBannerListener extends a_2 {
    private AdmobAdapter adapter;
    private BannerCallback callback;

    AdmobBannerListener(AdmobAdapter admobAdapter, BannerCallback callback) {
        this.adapter = admobAdapter;
        this.callback = callback;
    }

    @Override
    public final void a() {
        super.a();
        this.callback.onClosed(this.adapter);
    }

    @Override
    public final void a(int i) {
        this.adapter.reportError(this.callback, i);
    }

    @Override
    public final void b() {
        super.b();
        this.callback.onLoaded(this.adapter);
        this.callback.onShown(this.adapter);
    }

    @Override
    public final void c() {
        super.c();
        this.callback.onClicked(this.adapter);
    }
}
