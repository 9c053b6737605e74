/*
 * Owns a file made by Files.createTempFile and deletes it on close unless preserve() was called,
 * which suits try-with-resources. The directory defaults to a process-wide setting, initially
 * java.io.tmpdir, that setGlobalTempDir can replace; each instance keeps the path it was created
 * with. The withContent factories create the file and write bytes or UTF-8 text in one step.
 */
package com.tellerix.util.file;

import com.tellerix.util.RuntimeIOException;

import com.google.common.base.Charsets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class TempFile implements Closeable {

    /**
     * Read by the constructor whenever it is given a null directory.
     */
    private static Path tempDir = Paths.get(System.getProperty("java.io.tmpdir"));

    public synchronized static void setGlobalTempDir(final Path dir) {
        tempDir = dir;
    }

    public static TempFile withContent(final byte[] data) {
        return withContent(data, null, null, null);
    }

    /**
     * A null tempDir falls back to the global directory; a null prefix or suffix gets
     * createTempFile's defaults, where a null suffix means ".tmp".
     */
    public static TempFile withContent(final byte[] data, final Path tempDir, final String prefix, final String suffix) {
        final TempFile f = new TempFile(tempDir, prefix, suffix);
        try {
            Files.write(f.target, data);
        } catch (final IOException x) {
            throw new RuntimeIOException(x);
        }
        return f;
    }

    public static TempFile withContent(final String data) {
        return withContent(data, null, null, null);
    }

    public static TempFile withContent(final String data, final Path tempDir, final String prefix, final String suffix) {
        final TempFile f = new TempFile(tempDir, prefix, suffix);
        try {
            // The text is written as UTF-8 through Guava's char sink, which overwrites the new,
            // empty file.
            com.google.common.io.Files.asCharSink(f.target.toFile(), Charsets.UTF_8).write(data);
        } catch (final IOException x) {
            throw new RuntimeIOException(x);
        }
        return f;
    }

    private final Path target;

    /**
     * When true, close() leaves the file on disk.
     */
    private boolean preserve = false;

    public TempFile() {
        this(null, null);
    }

    public TempFile(final String prefix, final String suffix) {
        this(null, prefix, suffix);
    }

    public TempFile(final Path tempDir, final String prefix, final String suffix) {
        try {
            this.target = Files.createTempFile(tempDir == null ? TempFile.tempDir : tempDir, prefix, suffix);
        } catch (final IOException x) {
            throw new RuntimeIOException(x);
        }
    }

    @Override
    public void close() {
        if (!preserve) {
            try {
                // Any other delete failure becomes a RuntimeIOException; calling close twice is
                // harmless because the second delete hits NoSuchFileException.
                Files.delete(target);
            } catch (final NoSuchFileException e) {
                // already deleted, or not exists.
            } catch (final IOException e) {
                throw new RuntimeIOException(e);
            }
        }
    }

    public File file() {
        return target.toFile();
    }

    public Path path() {
        return target;
    }

    /**
     * Cannot be undone: after this, close() never deletes the file. Returns this for chaining,
     * e.g. new TempFile().preserve().
     */
    public TempFile preserve() {
        preserve = true;
        return this;
    }

    @Override
    public String toString() {
        return String.format("TempFile@%s", target);
    }
}
