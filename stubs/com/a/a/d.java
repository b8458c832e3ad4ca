// Stand-in for the Facebook Audience Network settings (outside code).
package com.a.a;

public final class d {
    private d() {
    }

    public static void a(String testDevice) {
    }
}
