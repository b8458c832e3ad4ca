// Stand-in for the Facebook Audience Network ad listener (outside code).
package com.a.a;

public interface c {
    void a(a_2 ad);

    void a(a_2 ad, b error);

    void b(a_2 ad);
}
