// Stand-in for the Google Mobile Ads banner sizes (outside code).
package com.google.android.gms.ads;

public final class g {
    public static final g g = new g();

    private g() {
    }
}
