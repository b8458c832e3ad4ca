// Stand-in for the Google Mobile Ads listener base class (outside code): every callback does nothing
// unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
