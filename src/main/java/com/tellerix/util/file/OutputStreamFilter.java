/*
 * Named stream-wrapping functions for writing: a filter returns either the given stream unchanged
 * or a gzip-compressing wrapper around it.
 */
package com.tellerix.util.file;

import com.tellerix.util.RuntimeIOException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

public interface OutputStreamFilter extends Function<OutputStream, OutputStream> {

    public static final OutputStreamFilter ID = new OutputStreamFilter() {
        @Override
        public OutputStream apply(final OutputStream w) {
            return w;
        }

        @Override
        public String toString() {
            return "ID";
        }
    };

    public static final OutputStreamFilter GZIP = new OutputStreamFilter() {
        @Override
        public OutputStream apply(final OutputStream w) {
            try {
                // GZIPOutputStream writes its header at once, so an I/O failure shows up here. The
                // gzip trailer is written only when the returned stream is finished or closed, so
                // close that stream, not the inner one.
                return new GZIPOutputStream(w);
            } catch (final IOException e) {
                throw new RuntimeIOException(e);
            }
        }

        @Override
        public String toString() {
            return "GZIP";
        }
    };

    @Override
    OutputStream apply(OutputStream stream);
}
