// Stand-in for the union ads SDK banner (outside ad code, not rebuilt): an empty container and a
// loader that serves no ad.
package com.ucweb.union.ads.union;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.ads.common.config.ad.AdConfig;

public class UnionBannerAd {
    public final AdLoader loader;
    public final ViewGroup container;

    public UnionBannerAd(AdConfig config, UnionAdListener listener) {
        loader = new AdLoader(listener);
        container = new FrameLayout(AdsCore.appContext);
    }
}
