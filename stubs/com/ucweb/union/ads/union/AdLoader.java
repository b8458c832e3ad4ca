// Stand-in for the union ads SDK loader (outside ad code, not rebuilt): the union network serves
// no ad, so every load answers "no fill".
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;

public final class AdLoader {
    private final UnionAdListener listener;

    AdLoader(UnionAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onError(AdError.NO_FILL);
    }
}
