// Stand-in for the Facebook Audience Network interstitial (outside code, not rebuilt): it serves no
// ad, so every load ends in the "no fill" error and nothing is ever loaded to show.
package com.a.a;

import android.content.Context;

public class i implements a_2 {
    private p listener;

    public i(Context context, String placementId) {
    }

    public void a(p listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null) {
            listener.a(this, b.NO_FILL);
        }
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
