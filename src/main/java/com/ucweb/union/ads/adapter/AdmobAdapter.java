/*
 * Connects the com.google.android.gms.ads classes to the shared banner, interstitial and
 * impression adapter interfaces under the name "admob". Each load method builds a request with f,
 * adds the string stored under param key 102 when it is non-empty, and attaches a listener that
 * passes the SDK's events to the caller's callback. Banner state lives in adView, which getView
 * returns. Interstitial state lives in interstitial and interstitialCallback, which show reads, so
 * show does nothing until loadInterstitial has run. Both listeners send SDK error codes through
 * reportError.
 */
package com.ucweb.union.ads.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.j;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.common.config.ad.AdConfig;
import com.ucweb.union.ads.module.api.AdLoadCallback;
import com.ucweb.union.ads.module.api.BannerAdapter;
import com.ucweb.union.ads.module.api.BannerCallback;
import com.ucweb.union.ads.module.api.ImpressionAdapter;
import com.ucweb.union.ads.module.api.InterstitialAdapter;
import com.ucweb.union.ads.module.api.InterstitialCallback;
import com.ucweb.union.base.param.Params;
import com.ucweb.union.base.util.StringUtil;

public final class AdmobAdapter implements BannerAdapter, InterstitialAdapter, ImpressionAdapter {
    /**
     * Replaced by each loadInterstitial call and null before the first one, which makes show do
     * nothing.
     */
    private j interstitial;
    private InterstitialCallback interstitialCallback;
    private AdView adView;

    /**
     * Maps SDK error codes: 1 gives INVALID_REQUEST, 2 (network) gives 1002, 3 gives NO_FILL, and
     * every other code gives UNKNOWN.
     */
    final void reportError(AdLoadCallback callback, int errorCode) {
        AdError adError;
        switch (errorCode) {
            case 1:
                adError = AdError.INVALID_REQUEST;
                break;
            case 2:
                adError = new AdError(1002, "Network Error");
                break;
            case 3:
                adError = AdError.NO_FILL;
                break;
            default:
                adError = AdError.UNKNOWN;
                break;
        }
        callback.onError(this, adError);
    }

    @Override
    public final String getName() {
        return "admob";
    }

    @Override
    public final void loadBanner(BannerCallback callback, Context context, AdConfig config, Params param) {
        // A new view is built on every call, so a later loadBanner replaces the one getView
        // returns. The application context keeps the view from holding on to an activity.
        this.adView = new AdView(context.getApplicationContext());
        f builder = new f();
        // Param key 102 is read as a String. A null or empty value leaves the builder unchanged.
        String url = (String) Params.get(param, 102, null);
        if (!StringUtil.isEmpty(url)) {
            builder.b(d_2.a).b(url);
        }
        d_2 request = builder.a();
        new StringBuilder("adConfig id:").append(config.get("id"));
        // Size, unit id and listener are set before the request is passed to a().
        this.adView.setAdSize(g.g);
        this.adView.setAdUnitId(config.get("id"));
        a_2 listener = new AdmobBannerListener(this, callback);
        this.adView.setAdListener(listener);
        this.adView.a(request);
    }

    @Override
    public final void loadInterstitial(InterstitialCallback callback, Context context, AdConfig config, Params param) {
        this.interstitial = new j(context.getApplicationContext());
        f builder = new f();
        String url = (String) Params.get(param, 102, null);
        if (!StringUtil.isEmpty(url)) {
            builder.b(d_2.a).b(url);
        }
        d_2 request = builder.a();
        this.interstitial.a(config.get("id"));
        // show reads this to send onShown itself, just before it calls interstitial.b().
        this.interstitialCallback = callback;
        a_2 listener = new AdmobInterstitialListener(this, callback);
        this.interstitial.a(listener);
        this.interstitial.a(request);
    }

    @Override
    public final ViewGroup getView() {
        return adView;
    }

    @Override
    public final void show() {
        // The method does nothing when no interstitial exists or interstitial.a() returns false.
        // Otherwise onShown is sent before b() is called, so the callback hears of the show first.
        if (this.interstitial == null || !this.interstitial.a()) {
        } else {
            if (this.interstitialCallback != null) {
                this.interstitialCallback.onShown(this);
            }
            this.interstitial.b();
        }
    }
}
