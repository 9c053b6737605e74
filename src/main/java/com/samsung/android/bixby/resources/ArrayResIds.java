/*
 * Holds integer array ids, mixing inline compile-time constants with blank finals set in the
 * static block.
 */
package com.samsung.android.bixby.resources;

public final class ArrayResIds {

  public static final int access_to_voice_main_title = 2130903040;
  /**
   * appCustomIdArr and appPackageNameArr carry the same values as the fields of the same names in
   * AppResIds.
   */
  public static final int appCustomIdArr = 2130903042;
  public static final int appPackageNameArr = 2130903043;
  public static final int auto_listen_titles = 2130903044;
  public static final int auto_listen_titles_for_bloom = 2130903045;
  /**
   * Set only in the static block, so these are not constant expressions and cannot serve as switch
   * case labels.
   */
  public static final int family_applist_candidate;
  public static final int local_blacklist;
  public static final int voice_feedback_titles;
  public static final int voice_feedback_titles_for_bloom;
  public static final int voice_feedback_titles_for_tv;

  static {
    family_applist_candidate = 2130903049;
    local_blacklist = 2130903052;
    voice_feedback_titles = 2130903063;
    voice_feedback_titles_for_bloom = 2130903064;
    voice_feedback_titles_for_tv = 2130903065;
  }
}
