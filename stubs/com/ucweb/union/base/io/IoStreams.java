// Stand-in for the union SDK streams (outside code): a sink over an output stream, and a buffered
// text writer on it.
package com.ucweb.union.base.io;

import java.io.OutputStream;

public final class IoStreams {
    private IoStreams() {
    }

    public static OutputStream sink(OutputStream out) {
        return out;
    }

    public static TextSink buffer(OutputStream sink) {
        return new TextSink(sink);
    }
}
