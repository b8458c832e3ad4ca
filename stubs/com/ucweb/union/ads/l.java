// Stand-in for the union ads SDK interstitial (outside ad code, not rebuilt): it would load and show
// an ad for the request; it serves none, so nothing is shown.
package com.ucweb.union.ads;

import android.content.Context;

public class l {
    public l(Context context) {
    }

    public void a(d request) {
    }
}
