// Stand-in for the union ads SDK interstitial (outside ad code, not rebuilt): a loader that serves
// no ad.
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.common.config.ad.AdConfig;

public class UnionInterstitialAd {
    public final AdLoader loader;
    public final String interstitialId;
    public boolean shown;

    public UnionInterstitialAd(AdConfig config, UnionAdListener listener) {
        loader = new AdLoader(listener);
        interstitialId = config.get("id");
    }
}
