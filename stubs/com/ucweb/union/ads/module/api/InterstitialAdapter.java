// Stand-in for the union ads SDK adapter interfaces (outside code): an adapter that loads and shows
// interstitials.
package com.ucweb.union.ads.module.api;

import android.content.Context;

import com.ucweb.union.ads.common.config.ad.AdConfig;
import com.ucweb.union.base.param.Params;

public interface InterstitialAdapter extends ImpressionAdapter {
    void loadInterstitial(InterstitialCallback callback, Context context, AdConfig config, Params param);

    void show();
}
