// Stand-in for the Facebook Audience Network banner sizes (outside code).
package com.a.a;

public final class e {
    public static final e c = new e();

    private e() {
    }
}
