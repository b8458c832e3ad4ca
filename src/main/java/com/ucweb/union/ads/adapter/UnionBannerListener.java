/*
 * Forwards UnionAdListener events for a banner to a BannerCallback, with the UnionAdapter as the
 * source. Errors go through dispatchError to reach the main thread. Other events call the callback
 * directly, on whichever thread delivers them. Clicks are dropped.
 */
package com.ucweb.union.ads.adapter;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.module.api.BannerCallback;
import com.ucweb.union.ads.union.UnionAdCallback;
import com.ucweb.union.ads.union.UnionAdListener;

final class UnionBannerListener implements UnionAdListener {
    private UnionAdapter adapter;
    private BannerCallback callback;

    UnionBannerListener(UnionAdapter unionAdapter, BannerCallback callback) {
        this.adapter = unionAdapter;
        this.callback = callback;
    }

    @Override
    public final void onShown() {
        this.callback.onShown(this.adapter);
    }

    @Override
    public final void onError(AdError error) {
        this.adapter.dispatchError(this.callback, error);
    }

    @Override
    public final void onLoaded(UnionAdCallback adCallback) {
        this.callback.onLoaded(this.adapter);
        // ack() runs only after onLoaded returns, so the ad is acknowledged once the callback has
        // handled the load. The interstitial listener makes no such call.
        adCallback.ack();
    }

    @Override
    public final void onClicked() {
    }

    @Override
    public final void onClosed() {
        this.callback.onClosed(this.adapter);
    }
}
