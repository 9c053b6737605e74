/*
 * Static helpers for the finder: string values in the default shared preferences, resource
 * lookups, a check of the default locale against a supported-language array, and whole-file reads
 * from assets.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeArrayRes;
import com.samsung.android.bixby.assistanthome.StringResources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

class FinderUtil {
  /** Get preference data defined from the key value */
  static String getPreference(Context context, String key) {
    // A missing key returns "" rather than null.
    return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
  }

  /** Get "You can say" text */
  static String getYouCanSayText(Context context) {
    return context.getResources().getString(StringResources.sfinder_you_can_say);
  }

  /** Get string resource from the given name */
  static String getStringResourceByName(Context context, String stringName) {
    Resources res = context.getResources();
    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
    // Resources.NotFoundException.
    return res.getString(res.getIdentifier(stringName, "string", context.getPackageName()));
  }

  /** Check whether current language is bixby language supported or not */
  static boolean isBixbySupportedLanguage(Context context) {
    Resources res = context.getResources();
    // The full tag is compared exactly with each array entry, so a default of "ko-KR" matches only
    // an entry written "ko-KR", not "ko".
    String localeLanguage = Locale.getDefault().toLanguageTag();
    LogModule.AssiHome.info("FinderUtil", "localeLanguage: " + localeLanguage);
    String[] languageList = res.getStringArray(AssistantHomeArrayRes.bixbySupportedLanguagesList);
    for (String language : languageList) {
      if (TextUtils.equals(localeLanguage, language)) return true;
    }
    return false;
  }

  /** Read the whole asset file at the given path */
  static byte[] readAssetBytes(Context context, String path) {
    try (InputStream is = context.getAssets().open(path)) {
      // The buffer is sized by available() and filled by a single read. A result of -1 means end
      // of stream and becomes an IllegalStateException.
      byte[] buffer = new byte[is.available()];
      int size = is.read(buffer);
      if (size < 0) throw new IllegalStateException("Cannot read file. EOF");
      return buffer;
    } catch (IOException e) {
      // The IOException is wrapped in an unchecked exception, so callers never declare it.
      throw new RuntimeException("Failed to read file for " + e);
    }
  }

  static void putPreference(Context context, String value, String key) {
    // The argument order is value, then key. apply() writes asynchronously and reports no failure.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
  }
}
