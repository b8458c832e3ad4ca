/*
 * Forwards UnionAdListener events for an interstitial to an InterstitialCallback, with the
 * UnionAdapter as the source. It differs from the banner listener in two ways: clicks are
 * forwarded, and onLoaded does not call ack() on the UnionAdCallback it receives. Errors pass
 * through dispatchError, so they reach the caller on the main thread.
 */
package com.ucweb.union.ads.adapter;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.module.api.InterstitialCallback;
import com.ucweb.union.ads.union.UnionAdCallback;
import com.ucweb.union.ads.union.UnionAdListener;

final class UnionInterstitialListener implements UnionAdListener {
    private UnionAdapter adapter;
    private InterstitialCallback callback;

    UnionInterstitialListener(UnionAdapter unionAdapter, InterstitialCallback callback) {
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
    }

    @Override
    public final void onClicked() {
        this.callback.onClicked(this.adapter);
    }

    @Override
    public final void onClosed() {
        this.callback.onClosed(this.adapter);
    }
}
