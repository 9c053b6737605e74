/*
 * Named stream-wrapping functions for reading: a filter takes a source stream and returns the
 * stream to read from, either that same stream or a gzip-decoding wrapper around it.
 */
package com.tellerix.util.file;

import com.tellerix.util.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

public interface InputStreamFilter extends Function<InputStream, InputStream> {

    public static final InputStreamFilter ID = new InputStreamFilter() {

        @Override
        public InputStream apply(final InputStream i) {
            return i;
        }

        @Override
        public String toString() {
            return "ID";
        }
    };

    /**
     * The GZIPInputStream constructor reads the gzip header at once, so an empty or non-gzip
     * source fails here as a RuntimeIOException rather than on the first read.
     */
    public static final InputStreamFilter UNGZIP = new InputStreamFilter() {

        @Override
        public InputStream apply(final InputStream sourceStream) {
            try {
                return new GZIPInputStream(sourceStream);
            } catch (final IOException e) {
                throw new RuntimeIOException(e);
            }
        }

        @Override
        public String toString() {
            return "UNGZIP";
        }
    };

    @Override
    InputStream apply(InputStream stream);
}
