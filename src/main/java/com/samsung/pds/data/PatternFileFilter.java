package com.samsung.pds.data;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files of a folder whose whole name matches a regular expression.
 */
class PatternFileFilter implements FilenameFilter {
    private final String pattern;

    PatternFileFilter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File dir, String name) {
        return LocalPdss.matchesName(dir, pattern, name);
    }
}
