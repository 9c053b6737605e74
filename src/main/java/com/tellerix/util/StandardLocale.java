/*
 * Names a fixed set of ICU locales and finds one of them from a tag string. lookupCaseInsensitive
 * scans ALL_SUPPORTED in order and compares each locale's ICU name with tagMatches. That match
 * needs equal length and, at each position, accepts the same letter in either case or any mix of
 * hyphen and underscore.
 */
package com.tellerix.util;

import com.google.common.collect.ImmutableList;
import com.ibm.icu.util.ULocale;

import java.util.Collection;

public class StandardLocale {
  public static final ULocale US = ULocale.forLanguageTag("en-US");
  public static final ULocale KOREA = ULocale.forLanguageTag("ko-KR");
  public static final ULocale UK = ULocale.forLanguageTag("en-GB");
  public static final ULocale FRANCE = ULocale.forLanguageTag("fr-FR");
  public static final ULocale ITALY = ULocale.forLanguageTag("it-IT");
  public static final ULocale GERMANY = ULocale.forLanguageTag("de-DE");
  public static final ULocale SPAIN = ULocale.forLanguageTag("es-ES");
  public static final ULocale CHINA = ULocale.forLanguageTag("zh-CN");
  public static final ULocale MEXICO = ULocale.forLanguageTag("es-MX");
  public static final ULocale ARABIC = ULocale.forLanguageTag("ar");
  public static final ULocale RUSSIA = ULocale.forLanguageTag("ru-RU");
  public static final ULocale BRAZIL = ULocale.forLanguageTag("pt-BR");
  public static final ULocale CANTONESE = ULocale.forLanguageTag("yue-CN");
  public static final ULocale INDIA_ENGLISH = ULocale.forLanguageTag("en-IN");

  private static final Collection<ULocale> ALL_SUPPORTED = ImmutableList.<ULocale>builder()
      .add(US)
      .add(KOREA)
      .add(UK)
      .add(FRANCE)
      .add(ITALY)
      .add(GERMANY)
      .add(SPAIN)
      .add(CHINA)
      .add(MEXICO)
      .add(ARABIC)
      .add(RUSSIA)
      .add(BRAZIL)
      .add(CANTONESE)
      .add(INDIA_ENGLISH)
      .build();

  private static boolean areEquivalent(char c1, char c2) {
    // Letters are folded one char at a time, with no locale-specific rules.
    return Character.toLowerCase(c1) == Character.toLowerCase(c2);
  }

  /**
   * Example: "EN-us" matches US, whose name is "en_US", while "en" matches none because the
   * lengths differ. An unlisted tag gives null, and a null tag throws NullPointerException.
   */
  public static ULocale lookupCaseInsensitive(String localeTag) {
    for (ULocale locale : ALL_SUPPORTED) {
      if (tagMatches(localeTag, locale.getName())) {
        return locale;
      }
    }
    return null;
  }

  private static boolean tagMatches(String localeTag, String candidate) {
    int count = localeTag.length();
    if (candidate.length() != count) {
      return false;
    }
    for (int i = 0; i < count; i++) {
      char c1 = localeTag.charAt(i);
      char c2 = candidate.charAt(i);
      if (!areEquivalent(c1, c2) && !areTagSeparators(c1, c2)) {
        return false;
      }
    }
    return true;
  }

  private static boolean areTagSeparators(char c1, char c2) {
    // Lets "en-US" match "en_US", since ICU names use underscores.
    return (c1 == '-' || c1 == '_') && (c2 == '-' || c2 == '_');
  }
}
