// Stand-in for the Google Mobile Ads request builder (outside code).
package com.google.android.gms.ads;

public final class f {
    public f b(String testDevice) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
