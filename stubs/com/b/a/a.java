// Stand-in for the interstitial ad helper (outside ad code, not rebuilt): it would show an ad and
// then call back; it shows none and calls back at once.
package com.b.a;

public class a {
    public void a(d callback) {
        callback.a();
    }

    /** Would preload the next ad; there is none. */
    public void a() {
    }
}
