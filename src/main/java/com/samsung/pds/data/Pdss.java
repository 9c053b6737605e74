/*
 * Wraps a PDSS .arpa file whose name begins with its generation time, e.g. "12345.arpa", so
 * instances sort by that time. isNewerThan compares the generation time with the number in the
 * first local "*.version.arpa" marker. savePdss installs the file under a fixed name: it keeps an
 * "org_" backup, copies the file, creates a "<gentime>.version.arpa" marker, and rolls back to the
 * backup if either step fails. On success it hands the directory's other arpa files to
 * FileActionConsumer.
 */
package com.samsung.pds.data;

import arpa.ArpaFileFilter;

import consumer.FileActionConsumer;

import com.samsung.phoebus.utils.AppLog;
import common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Stream;

public class Pdss implements Comparable<Pdss> {
    private static final String TAG = "Pdss";
    private final java.io.File arpa;
    private long gentime = 0;
    private Locale locale;

    @Deprecated
    public Pdss(java.io.File arpa) {
        // The locale comes from the parent directory name read as a language tag, e.g.
        // ".../en-US/12345.arpa" gives en-US.
        this(arpa, Locale.forLanguageTag(String.valueOf(arpa.toPath().getParent().getFileName())));
    }

    public Pdss(java.io.File arpa, Locale locale) {
        this.locale = locale;
        this.arpa = arpa;
        try {
            final var name = arpa.getName();
            // For "12345.arpa", gentime is 12345. A non-numeric prefix is logged and leaves
            // gentime at 0, which sorts before any real time.
            final int x = name.indexOf(".arpa");
            this.gentime = Long.parseLong(name.substring(0, x));
        } catch (NumberFormatException e) {
            AppLog.log(TAG, "Pdss gotNumberFormatException :: " + e.getMessage());
        }
    }


    @Override
    public int compareTo(Pdss other) {
        // Orders ascending by generation time, oldest first.
        return Long.compare(this.getGenTime(), other.getGenTime());
    }

    public static void deleteStaleFile(final File dir, final String pdssFilename, final String pdssVersionFilename) {
        deleteIfStale(pdssFilename, pdssVersionFilename, dir);
    }

    public static void deleteStaleFiles(final String pdssFilename, final String pdssVersionFilename, final File[] files) {
        deleteStaleFilesIn(pdssFilename, pdssVersionFilename, files);
    }

    /**
     * Deletes only names ending in "version.arpa" that are neither the current pdss file nor its
     * version marker. For example, with current marker "12345.version.arpa", "12000.version.arpa"
     * is removed. The result of delete is not checked.
     */
    private static void deleteIfStale(final String pdssFilename, final String pdssVersionFilename, final File file) {
        final String fname = file.getName();
        if (!pdssFilename.equals(fname) && !pdssVersionFilename.equals(fname) && (fname.endsWith("version.arpa"))) {
            AppLog.log(TAG, "DELETE >> " + file);
            file.delete();
        }
    }

    private static void deleteStaleFilesIn(final String pdssFilename, final String pdssVersionFilename, final File[] files) {
        // Runs in parallel, which is possible because each file is checked and deleted on its own.
        Stream.of(files)
                .parallel()
                .forEach(arpaFile -> deleteIfStale(pdssFilename, pdssVersionFilename, arpaFile));
    }

    public long getGenTime() {
        return gentime;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * The local version is taken from the first file accepted by ArpaFileFilter(0), using the
     * number before ".version.arpa". Example: gentime 12345 against "12000.version.arpa" returns
     * true. With no marker, version stays 0, so any positive gentime counts as newer.
     */
    public boolean isNewerThan(Path localArpaDir) {
        final long genTime = this.getGenTime();
        File[] gentimeFiles = localArpaDir.toFile().listFiles(new ArpaFileFilter(0));

        var version = 0L;
        File versionFile = null;

        // listFiles gives null when the directory does not exist, which leaves version at 0.
        if (gentimeFiles != null && gentimeFiles.length > 0) {
            versionFile = gentimeFiles[0];
        }

        if (versionFile != null) {
            final var filename = versionFile.getName();
            final int x = filename.indexOf(".version.arpa");
            version = Long.parseLong(filename.substring(0, x));
        }

        return genTime > version;
    }

    public boolean isValid() {
        return this.arpa.exists();
    }


    public boolean savePdss(Path arpaPath, String pdssFilename) {
        // A source file that has disappeared makes the method return false before anything in the
        // target directory is touched.
        if (!isValid()) {
            return false;
        }

        File pdss = new File(arpaPath + "/" + pdssFilename);
        File pdssBak = new File(arpaPath + "/" + "org_" + pdssFilename);
        final var pdssVersionFilename = this.getGenTime() + ".version.arpa";

        // The current file is moved to the "org_" backup so it can be restored if the copy or the
        // marker creation fails.
        if (pdss.exists()) {
            pdss.renameTo(pdssBak);
        }

        var copied = FileUtils.copy(this.arpa, pdss);
        AppLog.log(TAG, "copy result :: " + copied);

        if (copied) {
            try {
                final var file = new File(arpaPath.toString(), pdssVersionFilename);
                // createNewFile returns false when the marker already exists, which also counts as
                // a failure and triggers the rollback.
                copied = file.createNewFile();
            } catch (IOException e) {
                copied = false;
                AppLog.log(TAG, "can not create arpa version file");
            }

        }

        if (copied) {
            // The Optional skips the step when listFiles returns null.
            Optional.ofNullable(arpaPath.toFile().listFiles(new ArpaFileFilter(1)))
                    .ifPresent(new FileActionConsumer(pdssFilename, pdssVersionFilename, 1));
        } else {
            // The backup is renamed over the target. When no file existed before there is no
            // backup, and the rename changes nothing.
            pdssBak.renameTo(pdss);
            AppLog.log(TAG, "copy failed, rollback");
        }

        return copied;
    }

    @Override
    public String toString() {
        return "Pdss{" +
                "arpa=" + arpa +
                ", gentime=" + gentime +
                '}';
    }
}
