/*
 * Maps string resource names to int IDs from 2131689472 to 2131689479 with no gaps. The first six
 * are blank finals assigned in the static block, and the last two are constants inlined into
 * callers.
 */
package com.samsung.android.bixby.assistanthome;

public final class AssistantHomeStringRes {
    public static final int assi_home_cant_enter_more_than;
    public static final int assi_home_capsule_search_result;
    public static final int assi_home_myprofile_quickcommand_voice_assistant_select_item_count_plural;
    public static final int assi_home_report_edit_text_warning_plural;
    public static final int assi_home_review_text_limit_plural;
    public static final int assi_home_reviews;
    public static final int mtrl_badge_content_description = 2131689478;
    public static final int odt_notification_message = 2131689479;

    static {
        // The static block covers 2131689472 through 2131689477, which leaves 2131689478 and
        // 2131689479 to the two initialized fields.
        assi_home_cant_enter_more_than = 2131689472;
        assi_home_capsule_search_result = 2131689473;
        assi_home_myprofile_quickcommand_voice_assistant_select_item_count_plural = 2131689474;
        assi_home_report_edit_text_warning_plural = 2131689475;
        assi_home_review_text_limit_plural = 2131689476;
        assi_home_reviews = 2131689477;
    }
}
