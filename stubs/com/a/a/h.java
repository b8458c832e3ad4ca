// Stand-in for the Facebook Audience Network impression listener (outside code).
package com.a.a;

public interface h {
    void a(a_2 ad);
}
