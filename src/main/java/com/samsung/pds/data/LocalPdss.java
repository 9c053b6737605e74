/*
 * Finds the locale's app alias file in a directory and parses its three-part version from the file
 * name. If nothing usable is found, the version becomes -1.-1.-1 and the file stays null.
 */
package com.samsung.pds.data;

import app.resource.version.SemVersion;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalPdss implements Resource {

    private final Locale mLocale;
    private File mFile;
    private SemVersion mVersion;

    public LocalPdss(Locale locale, File file) {
        mLocale = locale;
        // Files are selected by PatternFileFilter using this pattern. For locale en_US, a name
        // such as app_alias_en_US_1.2.3.txt fits.
        final String pattern = "app_alias_" + locale.toString() + "_(\\d+.\\d+.\\d+).txt";
        File[] appPhonemeFiles = file.listFiles(new PatternFileFilter(pattern));

        // listFiles returns null when the directory is missing or unreadable. Only the first
        // match, in listFiles order, is used.
        if (appPhonemeFiles != null && appPhonemeFiles.length > 0) {
            this.mFile = appPhonemeFiles[0];
            Pattern r = Pattern.compile("(\\d+.\\d+.\\d+)");
            Matcher m = r.matcher(mFile.getName());
            // find() takes the first digit-separator-digit-separator-digit run in the name, e.g.
            // "1.2.3" from app_alias_en_US_1.2.3.txt.
            if (m.find()) {
                this.mVersion = SemVersion.parse(m.group());
            }
        }

        // The fallback keeps mVersion non-null, so the version getters never dereference null.
        if (mVersion == null) {
            mVersion = SemVersion.parse("-1.-1.-1");
        }
    }

    public static boolean matchesName(File file, String pattern, String path) {
        return matchesPattern(pattern, file, path);
    }

    private static boolean matchesPattern(String pattern, File file, String path) {
        return path.matches(pattern);
    }

    @Override
    public Locale getLocale() {
        return mLocale;
    }

    @Override
    public int getMajor() {
        return mVersion.getMajor();
    }

    @Override
    public int getMinor() {
        return mVersion.getMinor();
    }

    @Override
    public int getPatch() {
        return mVersion.getPatch();
    }

    @Override
    public File getResourceFile() {
        return mFile;
    }

    /**
     * Valid only when a file was found, it still exists on disk, and SemVersion's own check
     * accepts the version.
     */
    @Override
    public boolean isValid() {
        return mFile != null && mFile.exists() && mVersion.isValid();
    }
}
