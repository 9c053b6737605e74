/*
 * Fills the account marketing-info guide screen with four description texts, each formatted from
 * string resources that embed the guide title or the app name. The third text gets a clickable
 * bold span over the part that the format string marks with brackets, and the brackets are
 * stripped before the span is applied. Each view is looked up by id and skipped if the layout does
 * not contain it.
 */
package com.samsung.android.bixby.settings.marketing

import spans.LinkClickSpan

import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds

import com.samsung.android.bixby.settings.base.SettingsBaseActivity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView

class SamsungAccountMarketingInfoGuideActivity : SettingsBaseActivity() {
    override fun getLayoutRes() = LayoutIds.settings_samsung_account_marketing_info_guide_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same title string is also formatted into the second and third descriptions.
        val title = getString(StringIds.settings_samsung_account_marketing_info_guide_title)
        setTitleText(title)

        val des1 = findViewById<TextView>(ViewIds.marketing_info_guide_description_1)
        des1?.text =
            getString(
                StringIds.settings_samsung_account_marketing_info_des1,
                getString(StringIds.settings_bixby)
            )

        val des2 = findViewById<TextView>(ViewIds.marketing_info_guide_description_2)
        des2?.text =
            getString(
                StringIds.settings_samsung_account_marketing_info_des2,
                getString(StringIds.settings_samsung_account_marketing_info_guide_title),
                getString(StringIds.settings_bixby)
            )

        val des3 = findViewById<TextView>(ViewIds.marketing_info_guide_description_3)
        if (des3 != null) {
            val llSpan = LinkClickSpan(this, 7)

            // The brackets mark the linked part; they are removed and the text between them is spanned.
            var cs: String = getString(
                StringIds.settings_samsung_account_marketing_info_des3,
                "[",
                "]",
                getString(StringIds.settings_samsung_account_marketing_info_guide_title)
            )

            val spanStart: Int = cs.indexOf("[", 0, false)
            // Subtracting one accounts for the "[" that is removed before "]". For "ab[cd]e", the
            // start is 2 and "]" is at 5, so the end is 4, and in "abcde" the range 2 to 4 covers
            // "cd". Both brackets must be present, in this order.
            val spanEnd: Int = cs.indexOf("]", 0, false) - 1
            cs = cs.replace("[", "")
            cs = cs.replace("]", "")

            val ss = SpannableString(cs)
            ss.setSpan(llSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            des3.text = ss
            // Without this movement method, taps on the text are not passed to the link span.
            des3.movementMethod = LinkMovementMethod.getInstance()
        }

        val des4 = findViewById<TextView>(ViewIds.marketing_info_guide_description_4)
        des4?.text = getString(StringIds.settings_samsung_account_marketing_info_des4)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
