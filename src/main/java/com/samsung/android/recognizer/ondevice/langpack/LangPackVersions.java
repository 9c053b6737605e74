/*
 * Finds a language-pack version from version marker files in a directory or from the installed
 * pack for a locale, and falls back to LangPackUtils.defaultVersion when neither yields one.
 */
package com.samsung.android.recognizer.ondevice.langpack;

import android.content.Context;

import com.samsung.android.recognizer.ondevice.langpack2.LangPackUtils;

import app.resource.version.SemVersion;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;

public class LangPackVersions {
  /**
   * Only names of the form N.N.N.version count; the numerically largest wins and its suffix is
   * stripped before parsing. A null listFiles result or no matching file gives the default
   * version.
   */
  public static SemVersion findLatestVersion(Path path) {
    final File[] listFiles = path.toFile().listFiles((dir, name) -> name.matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.version"));

    final Optional<SemVersion> optionalVersion = Optional.ofNullable(listFiles)
        .filter(files -> files.length > 0)
        .map(files -> Arrays.stream(files).map(File::getName).max(LangPackVersions::compareVersionNames).get().replaceAll("\\.version", ""))
        .map(LangPackUtils::parseVersion);

    return optionalVersion.orElseGet(LangPackUtils::defaultVersion);
  }

  private static int compareVersionNames(String a, String b) {
    final String[] x = a.split("\\.");
    final String[] y = b.split("\\.");
    for (int i = 0; i < 3; i++) {
      // BigInteger compares parts as numbers of any length, so 1.10.0 beats 1.9.0, which string
      // order would not.
      final int c = new BigInteger(x[i]).compareTo(new BigInteger(y[i]));
      if (c != 0) {
        return c;
      }
    }
    return 0;
  }

  public static SemVersion getInstalledVersion(Context context, Locale locale) {
    return Optional.ofNullable(LangPackUtils.getLangPackVersion(context, locale))
        .orElseGet(LangPackUtils::defaultVersion);
  }
}
