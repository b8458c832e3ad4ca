// Stand-in for the interstitial ad helper's callback (outside code): called when the ad is done.
package com.b.a;

public interface d {
    void a();
}
