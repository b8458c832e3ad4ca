/*
 * Connects the com.a.a classes to the shared banner, interstitial and impression interfaces under
 * the name "facebook". loadBanner builds view f with the config's id, attaches FacebookAdListener
 * and FacebookImpressionListener, and reports any exception from the view's a() call as an error.
 * loadInterstitial builds i with the same id and attaches FacebookInterstitialListener. Before
 * either load, a non-empty string under param key 102 is passed to the static d.a. show acts only
 * when interstitial.b() returns true.
 */
package com.ucweb.union.ads.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.a.a.b;
import com.a.a.d;
import com.a.a.f;
import com.a.a.i;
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

public final class FacebookAdapter implements BannerAdapter, InterstitialAdapter, ImpressionAdapter {
    private static boolean enabled = true;
    private f adView;
    private i interstitial;

    /**
     * Maps the code from a() to an AdError and keeps the message from b(). 1001 keeps its number,
     * 2000 becomes 1003, and 1000 or any other code becomes 1002. For example, code 2000 with
     * message m gives AdError(1003, m).
     */
    final void reportError(AdLoadCallback listener, b adError) {
        AdError error;
        switch (adError.a()) {
            case 1000:
                error = new AdError(1002, adError.b());
                break;
            case 1001:
                error = new AdError(1001, adError.b());
                break;
            case 2000:
                error = new AdError(1003, adError.b());
                break;
            default:
                error = new AdError(1002, adError.b());
                break;
        }
        listener.onError(this, error);
    }

    @Override
    public final String getName() {
        return "facebook";
    }

    @Override
    public final void loadBanner(BannerCallback callback, Context context, AdConfig config, Params param) {
        // Each call builds a new view and replaces the one getView returns. The application
        // context avoids holding on to an activity.
        adView = new f(context.getApplicationContext(), config.get("id"), com.a.a.e.c);
        adView.b();
        String url = (String) Params.get(param, 102, null);
        if (!StringUtil.isEmpty(url)) {
            // d.a is a static call, so the value is set for the whole class rather than on this
            // view alone.
            d.a(url);
        }
        adView.setAdListener(new FacebookAdListener(this, callback));
        adView.setImpressionListener(new FacebookImpressionListener());
        try {
            adView.a();
        } catch (Exception e) {
            // The caller gets the fixed error b.e, mapped through reportError, and never sees the
            // exception itself.
            e.getMessage();
            reportError(callback, b.e);
        }
    }

    @Override
    public final void loadInterstitial(InterstitialCallback callback, Context context, AdConfig config, Params param) {
        interstitial = new i(context.getApplicationContext(), config.get("id"));
        String url = (String) Params.get(param, 102, null);
        if (!StringUtil.isEmpty(url)) {
            d.a(url);
        }
        interstitial.a(new FacebookInterstitialListener(this, callback));
        interstitial.a();
    }

    @Override
    public final ViewGroup getView() {
        return adView;
    }

    @Override
    public final void show() {
        // interstitial stays null until loadInterstitial runs, so show does nothing before then.
        // No onShown is sent here, because FacebookInterstitialListener reports it.
        if (interstitial != null && interstitial.b()) {
            interstitial.c();
        }
    }
}
