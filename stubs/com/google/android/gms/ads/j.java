// Stand-in for the Google Mobile Ads interstitial (outside code, not rebuilt): it serves no ad, so
// every load ends in the "no fill" error and nothing is ever loaded to show.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    private a_2 listener;

    public j(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Reports the failure before returning, unlike Google Mobile Ads, which reports load results
     * later.
     */
    public void a(d_2 request) {
        if (listener != null) {
            listener.a(d_2.NO_FILL);
        }
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
