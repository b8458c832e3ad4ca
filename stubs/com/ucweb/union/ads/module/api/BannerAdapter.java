// Stand-in for the union ads SDK adapter interfaces (outside code): an adapter that loads banners.
package com.ucweb.union.ads.module.api;

import android.content.Context;
import android.view.ViewGroup;

import com.ucweb.union.ads.common.config.ad.AdConfig;
import com.ucweb.union.base.param.Params;

public interface BannerAdapter extends ImpressionAdapter {
    void loadBanner(BannerCallback callback, Context context, AdConfig config, Params param);

    ViewGroup getView();
}
