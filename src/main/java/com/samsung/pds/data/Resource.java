package com.samsung.pds.data;

import app.resource.version.SemVersion;

import java.io.File;
import java.util.Locale;

/**
 * A locale-specific resource file carrying a SemVersion.
 */
public interface Resource extends SemVersion {
    Locale getLocale();

    File getResourceFile();
}
