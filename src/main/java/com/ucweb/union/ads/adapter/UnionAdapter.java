/*
 * Serves the union network's own ads through the shared adapter interfaces under the name "union".
 * Each load method builds a UnionBannerAd or UnionInterstitialAd from the config, gives it a
 * listener that forwards its events to the caller's callback, and starts its loader at once.
 * Errors go through dispatchError, so error callbacks arrive on the main thread. show does not
 * draw the ad itself; it starts InterstitialActivity and passes the ad's interstitialId.
 */
package com.ucweb.union.ads.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.ads.common.config.ad.AdConfig;
import com.ucweb.union.ads.module.api.AdLoadCallback;
import com.ucweb.union.ads.module.api.BannerAdapter;
import com.ucweb.union.ads.module.api.BannerCallback;
import com.ucweb.union.ads.module.api.ImpressionAdapter;
import com.ucweb.union.ads.module.api.InterstitialAdapter;
import com.ucweb.union.ads.module.api.InterstitialCallback;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.ads.union.UnionBannerAd;
import com.ucweb.union.ads.union.UnionInterstitialAd;
import com.ucweb.union.base.app.AppEnv;
import com.ucweb.union.base.handler.MainHandler;
import com.ucweb.union.base.param.Params;

public final class UnionAdapter implements BannerAdapter, InterstitialAdapter, ImpressionAdapter {
    private UnionBannerAd bannerView;
    private UnionInterstitialAd interstitialAd;

    // 在主线程回调错误
    final void dispatchError(AdLoadCallback callback, AdError error) {
        // On a worker thread the error arrives later, after this method has returned, because
        // MainHandler queues the runnable.
        Runnable dispatchRunnable = new UnionDispatchRunnable(this, callback, error);
        if (AppEnv.isMainThread()) {
            dispatchRunnable.run();
        } else {
            MainHandler.post(dispatchRunnable);
        }
    }

    @Override
    public final String getName() {
        return "union";
    }

    @Override
    public final void loadBanner(BannerCallback callback, Context context, AdConfig config, Params param) {
        try {
            UnionBannerListener bannerListener = new UnionBannerListener(this, callback);
            new StringBuilder("start load ad...(").append(config.get("id")).append(")");
            this.bannerView = new UnionBannerAd(config, bannerListener);
            // A banner that fails to be created or loaded is reported to the callback as an error.
            this.bannerView.loader.load();
        } catch (Exception e) {
            dispatchError(callback, AdError.UNKNOWN);
        }
    }

    @Override
    public final void loadInterstitial(InterstitialCallback callback, Context context, AdConfig config, Params param) {
        // No try block surrounds these steps, so an exception while building or loading the ad
        // goes to the caller instead of reaching onError.
        UnionInterstitialListener interstitialListener = new UnionInterstitialListener(this, callback);
        this.interstitialAd = new UnionInterstitialAd(config, interstitialListener);
        this.interstitialAd.loader.load();
    }

    @Override
    public final ViewGroup getView() {
        // This works only after loadBanner has set bannerView. It returns the ad's container view,
        // not the UnionBannerAd object.
        return bannerView.container;
    }

    @Override
    public final void show() {
        if(this.interstitialAd == null)
            return ;
        UnionInterstitialAd ad = this.interstitialAd;

        // An ad that is already marked as shown is not started again. The application context is
        // not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from
        // it. Only the id travels in the intent, under the key interstitial_id.
        if (!ad.shown) {
            Context context = AdsCore.appContext;
            Intent intent = new Intent(context, InterstitialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("interstitial_id", ad.interstitialId);
            context.startActivity(intent);
        }
    }

}
