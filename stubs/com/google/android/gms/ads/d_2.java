// Stand-in for the Google Mobile Ads request (outside code); f builds it.
package com.google.android.gms.ads;

public final class d_2 {
    public static final String a = "emulator";
    /** The error code this stand-in network answers every load with: it has no ad to fill. */
    static final int NO_FILL = 3;

    d_2() {
    }
}
