// Stand-in for the Facebook Audience Network interstitial listener (outside code).
package com.a.a;

public interface p extends c {
    void c(a_2 ad);

    void d(a_2 ad);
}
