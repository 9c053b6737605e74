package com.samsung.pds.data;

import version.LangpackVersion;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import service.MessageSupplier;

import filter.PatternFileFilter;

public class LocalPdss implements Resource {

    private final Locale mLocale;
    private File mFile;
    private LangpackVersion mVersion;

    public LocalPdss(Locale locale, File file) {
        mLocale = locale;
        // reading the field makes sure MessageSupplier is initialized
        List items = MessageSupplier.ITEMS;
        // Matches names like app_alias_<locale>_1.2.3.txt; an unescaped dot in the pattern matches
        // any character.
        final String pattern = "app_alias_" + locale.toString() + "_(\\d+.\\d+.\\d+).txt";
        File[] appPhonemeFiles = file.listFiles(new PatternFileFilter(pattern));

        // With several matches the first one listed is used, and File.listFiles gives no defined
        // order.
        if (appPhonemeFiles != null && appPhonemeFiles.length > 0) {
            this.mFile = appPhonemeFiles[0];
            Pattern r = Pattern.compile("(\\d+.\\d+.\\d+)");
            Matcher m = r.matcher(mFile.getName());
            if (m.find()) {
                this.mVersion = LangpackVersion.parse(m.group());
            }
        }

        // When no file or no version is found, the version falls back to -1.-1.-1.
        if (mVersion == null) {
            mVersion = LangpackVersion.parse("-1.-1.-1");
        }
    }

    /**
     * The file argument is ignored; only path is matched against the whole pattern.
     */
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
    public int getMajorVersion() {
        return mVersion.getMajorVersion();
    }

    @Override
    public int getMinorVersion() {
        return mVersion.getMinorVersion();
    }

    @Override
    public int getPatchVersion() {
        return mVersion.getPatchVersion();
    }

    @Override
    public File getResourceFile() {
        return mFile;
    }

    /**
     * Valid only when a file was found, it still exists and its version is valid.
     */
    @Override
    public boolean isValid() {
        return mFile != null && mFile.exists() && mVersion.isValid();
    }
}
