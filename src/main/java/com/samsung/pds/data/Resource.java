package com.samsung.pds.data;

import version.LangpackVersion;

import java.io.File;
import java.util.Locale;

/**
 * A locale-specific resource file carrying a LangpackVersion.
 */
public interface Resource extends LangpackVersion {
    Locale getLocale();

    File getResourceFile();
}
