// Stand-in for the union ads SDK interstitial (outside ad code, not rebuilt): a(request) would load
// an ad and b() show it; it serves none, so nothing is shown.
package com.ucweb.union.ads;

import android.content.Context;

public class l {
    public l(Context context) {
    }

    public void a(d request) {
    }

    public void b() {
    }
}
