/*
 * Static file-system helpers built on java.nio.file: recursive copy and delete, directory checks,
 * suffix-based lookup and trimming, sorted directory listings, and extracting a classpath resource
 * into a TempFile. Most checked IOExceptions are rethrown as the unchecked RuntimeIOException,
 * though copyRecursively and findFilesWithSuffix still declare IOException. Suffix matching and
 * trimming work on the bare file name and delegate to MoreStrings.
 */
package com.tellerix.util.file;

import com.google.common.collect.Lists;
import com.tellerix.util.MoreStrings;
import com.tellerix.util.RuntimeIOException;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.CopyOption;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

public final class MoreFiles {

    public static final String SUFFIX_GZ = ".gz";
    /**
     * Matches any file name that does not start with a dot; listDirectory(Path) uses it as its
     * default filter.
     */
    public static final Pattern NON_HIDDEN_FILENAME = Pattern.compile("^[^.].*");
    /**
     * The whole path must consist of slashes, word characters, dots, plus signs, tildes and
     * hyphens, so it holds no whitespace and stays a single argument when exec splits the rm
     * command on spaces.
     */
    private static final Pattern DELETE_RECURSIVE_ALLOWED_PATH = Pattern.compile("^[/\\w.+~-]+");

    private MoreFiles() {}

    /**
     * Mirrors the tree under source into target, e.g. source /a, file /a/b/c.txt and target /t
     * give /t/b/c.txt. Each directory is created before its contents are visited, and existing
     * target directories are reused. Whether an existing target file is replaced depends on
     * options such as REPLACE_EXISTING; without it, Files.copy throws.
     */
    public static void copyRecursively(final Path source, final Path target, final CopyOption... options) throws IOException {
        Files.walkFileTree(source, new FileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(final Path path, final BasicFileAttributes attrs) throws IOException {
                Files.copy(path, target.resolve(source.relativize(path)), options);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) throws IOException {
                // For the root, source.relativize(source) is the empty path, so newdir is target
                // itself; createDirectory, unlike createDirectories, needs target's parent to
                // exist already.
                final Path newdir = target.resolve(source.relativize(dir));
                if (!Files.exists(newdir)) {
                    Files.createDirectory(newdir);
                }
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFileFailed(final Path file, final IOException exc) {
                // Returning CONTINUE drops an unreadable entry without error, so the copy can be
                // partial.
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(final Path dir, final IOException exc) {
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Unlike deleteFileIfExists, a missing file is an error here: the NoSuchFileException is
     * wrapped in a RuntimeIOException.
     */
    public static void deleteFile(final File f) {
        try {
            Files.delete(f.toPath());
        } catch (final IOException x) {
            throw new RuntimeIOException(x);
        }
    }

    public static void deleteFileIfExists(final Path f) {
        try {
            Files.deleteIfExists(f);
        } catch (final IOException x) {
            throw new RuntimeIOException(x);
        }
    }

    /**
     * Deletes by running an external rm -rf process and waiting for it to exit, so that command
     * must exist on the host. A non-zero exit status becomes a RuntimeIOException, as does an
     * interruption while waiting.
     */
    public static void deleteRecursively(final Path dir) {
        // The pattern must match the whole string, e.g. /tmp/build-1 passes while "/tmp/my dir"
        // fails on the space.
        if (!DELETE_RECURSIVE_ALLOWED_PATH.matcher(dir.toString()).matches()) {
            throw new IllegalArgumentException("Not an allowed directory path for recursive deletion: " + dir);
        }
        try {
            if (Runtime.getRuntime().exec(String.format("rm -rf %s", dir)).waitFor() != 0) {
                throw new RuntimeIOException("Error deleting: " + dir);
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeIOException(e);
        }
    }

    /**
     * Creates dir and any missing parents when it is absent, then returns it only if it is a
     * directory; an existing regular file at that path fails in dirExists with an
     * IllegalArgumentException.
     */
    public static Path dirCreated(final Path dir) {
        try {
            return dirExists(Files.exists(dir) ? dir : Files.createDirectories(dir));
        } catch (final IOException e) {
            throw new RuntimeIOException(e);
        }
    }

    public static Path dirExists(final Path dir) {
        if (!Files.isDirectory(dir)) {
            throw new IllegalArgumentException("Could not find expected directory: " + dir);
        }
        return dir;
    }

    /**
     * Walks the whole tree under dir and collects the regular files for which matchSuffix finds
     * one of the suffixes. They are returned in the order the walk visits them, not sorted, and
     * unreadable entries are silently skipped.
     */
    public static List<Path> findFilesWithSuffix(final Path dir, final String... suffixes) throws IOException {
        final List<Path> paths = Lists.newArrayList();

        // Checked first because otherwise a missing dir would reach visitFileFailed and yield an
        // empty list, and a regular file would be walked as a single file.
        if (!Files.isDirectory(dir)) {
            throw new FileNotFoundException("Not a directory: " + dir);
        }

        Files.walkFileTree(dir, new FileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) {
                if ((Files.isRegularFile(file)) && matchSuffix(file, suffixes).isPresent()) {
                    paths.add(file);
                }
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) {
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFileFailed(final Path file, final IOException exc) {
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(final Path dir, final IOException exc) {
                return FileVisitResult.CONTINUE;
            }
        });

        return paths;
    }

    /**
     * Walk a series of path prefixes looking for a file with the given name.
     */
    public static Optional<Path> findInPaths(final String name, final String... prefixes) {
        // Prefixes are tried in order and null ones are skipped; the first regular file wins, e.g.
        // prefixes (null, "/etc", "/opt") with name "app.conf" check /etc/app.conf, then
        // /opt/app.conf.
        for (final String prefix : prefixes) {
            if (prefix != null) {
                final Path candidate = Paths.get(prefix, name);
                if (Files.isRegularFile(candidate)) {
                    return Optional.of(candidate);
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Find a file whose name is that of the given path with the given suffixes,
     * tried in order.
     */
    public static Optional<Path> findSuffix(final Path path, final String... suffixes) {
        // Each suffix is appended to the whole path string, e.g. path /data/x with suffixes ".gz"
        // and "" checks /data/x.gz, then /data/x; a null suffix throws NullPointerException.
        for (final String suffix : suffixes) {
            Preconditions.checkNotNull(suffix);
            final Path candidate = Paths.get(path.toString() + suffix);
            if (Files.exists(candidate) && Files.isRegularFile(candidate)) {
                return Optional.of(candidate);
            }
        }
        return Optional.empty();
    }

    /**
     * Hiddenness comes from Files.isHidden, which is platform defined; on Unix-like systems it
     * means the name starts with a dot. isHidden is consulted only after the type check passes.
     */
    public static boolean isVisibleDirectory(final Path dir, final LinkOption... options) throws IOException {
        return Files.isDirectory(dir, options) && !Files.isHidden(dir);
    }

    public static boolean isVisibleRegularFile(final Path f, final LinkOption... options) throws IOException {
        return Files.isRegularFile(f, options) && !Files.isHidden(f);
    }

    /**
     * Lists only the direct children, sorted, and leaves out entries whose names start with a dot.
     */
    public static Iterable<Path> listDirectory(final Path dir) {
        return listDirectory(dir, NON_HIDDEN_FILENAME);
    }

    /**
     * Returns empty for a null path or for a path with no file name, such as a filesystem root.
     */
    public static Optional<String> matchSuffix(final Path path, final String... suffixes) {
        return (path == null) || (path.getFileName() == null) ? Optional.empty() : MoreStrings.matchSuffix(path.getFileName().toString(), suffixes);
    }

    /**
     * Returns the path of the file relative to the current working directory,
     * resolving all sym links.
     */
    public static Path relativeToCwd(final Path file) {
        try {
            // Both sides pass through toRealPath, so file must exist, or the NoSuchFileException
            // surfaces as a RuntimeIOException. E.g. cwd /home/u/proj and file /home/u/data/x give
            // ../data/x.
            return Paths.get("").toAbsolutePath().toRealPath().relativize(file.toAbsolutePath().toRealPath());
        } catch (final IOException e) {
            throw new RuntimeIOException(e);
        }
    }

    /**
     * Copies a system class-loader resource into a new TempFile named after the resource's last
     * path element; the caller owns the result and closes it to delete the file.
     */
    public static TempFile resourceToFile(final String resource) {
        try {
            final TempFile f = new TempFile(Paths.get(resource).getFileName() + ".", ".scopeToResource.tmp");
            try (final InputStream is = ClassLoader.getSystemResourceAsStream(resource);
                 final FileOutputStream fos = new FileOutputStream(f.file())) {
                // getSystemResourceAsStream returns null for an unknown resource; the check sits
                // inside the try, so fos is still closed.
                if (is == null) {
                    throw new IllegalArgumentException("Resource not found: " + resource);
                }
                ByteStreams.copy(is, fos);
            }
            return f;
        } catch (final IOException e) {
            throw new RuntimeIOException(e);
        }
    }

    /**
     * Only the file name is trimmed by MoreStrings.trimSuffix, and resolveSibling keeps the
     * parent; a null path, or one without a file name, returns null rather than throwing.
     */
    public static Path trimSuffix(final Path path, final boolean all, final String... suffixes) {
        return (path == null) || (path.getFileName() == null) ? null : path.resolveSibling(MoreStrings.trimSuffix(path.getFileName().toString(), all, suffixes));
    }

    /**
     * The pattern must match the whole name because matches is used rather than find. Entries
     * without a file name are skipped, and the rest are buffered, sorted in natural Path order and
     * returned after the stream has closed.
     */
    public static Iterable<Path> listDirectory(final Path dir, final Pattern pattern) {
        try (final DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
            final List<Path> files = Lists.newArrayList();
            for (final Path f : ds) {
                if ((f.getFileName() != null) && pattern.matcher(f.getFileName().toString()).matches()) {
                    files.add(f);
                }
            }
            Collections.sort(files);
            return files;
        } catch (final IOException e) {
            throw new RuntimeIOException("directory listing failed: " + dir, e);
        }
    }
}
