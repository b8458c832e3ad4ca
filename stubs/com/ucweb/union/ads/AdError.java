// Stand-in for the union ads SDK error (outside code): a code and a message.
package com.ucweb.union.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");
    public static final AdError INVALID_REQUEST = new AdError(1004, "Invalid Request");
    public static final AdError UNKNOWN = new AdError(1005, "Unknown Error");
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
