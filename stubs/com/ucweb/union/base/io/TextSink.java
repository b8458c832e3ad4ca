// Stand-in for the union SDK buffered text writer (outside code): text is held in buffer() until
// it is full or flushed.
package com.ucweb.union.base.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class TextSink implements Closeable {
    private static final int FULL = 8192;
    private final OutputStream out;
    private final Buffer buffer = new Buffer();

    TextSink(OutputStream out) {
        this.out = out;
    }

    public Buffer buffer() {
        return buffer;
    }

    public void writeText(String text) throws IOException {
        buffer.write(text.getBytes(StandardCharsets.UTF_8));
        if (buffer.size >= FULL) {
            flush();
        }
    }

    public void flush() throws IOException {
        buffer.writeTo(out);
        buffer.reset();
        buffer.size = 0;
        out.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
    }

    /** Bytes not yet written to the stream; size is their count. */
    public static final class Buffer extends ByteArrayOutputStream {
        public long size;

        @Override
        public void write(byte[] b) {
            super.write(b, 0, b.length);
            size += b.length;
        }
    }
}
