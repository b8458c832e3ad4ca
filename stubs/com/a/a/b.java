// Stand-in for the Facebook Audience Network error (outside code): a code and a message.
package com.a.a;

public final class b {
    public static final b e = new b(2001, "Internal Error");
    /** What this stand-in network answers every load with: it has no ad to fill. */
    static final b NO_FILL = new b(1001, "No Fill");
    private final int code;
    private final String message;

    public b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
