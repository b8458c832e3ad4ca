/*
 * Holds one error for one callback, so that UnionAdapter.dispatchError can run it inline or post
 * it to the main thread. run reports the stored error with the adapter as the source.
 */
package com.ucweb.union.ads.adapter;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.module.api.AdLoadCallback;

final class UnionDispatchRunnable implements Runnable {
    private UnionAdapter adapter;
    private AdLoadCallback listener;
    private AdError error;

    UnionDispatchRunnable(UnionAdapter unionAdapter, AdLoadCallback callback, AdError error) {
        this.adapter = unionAdapter;
        this.listener = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        this.listener.onError(this.adapter, this.error);
    }
}
