/*
 * Shows the personal results description as a preference whose text turns the lowercase title into
 * a bold link. Each bind formats the description around that title and finds where the title
 * occurs in it. It then spans that range with a click span and a bold style, and sets a link-aware
 * accessibility delegate. startPersonalResultsGuide opens the personal results guide through a
 * view intent limited to this app's package.
 */
package com.samsung.android.bixby.settings.personalresults

import spans.LinkAccessibilityDelegate
import spans.LinkClickSpan

import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import activities.ActivityStarter

class PersonalResultsDescriptionPreference(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs) {
    init {
        // Set in init so the preference inflates this layout before any bind.
        layoutResource = LayoutIds.settings_personal_results_description
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        AppLogger.Settings.info(TAG, "PersonalResultsDescriptionPreference.onBindViewHolder")
        val customView = holder.findViewById(ViewIds.settings_personal_results_description)
        // If the view is missing or is not a TextView, binding leaves the text untouched.
        val textView = customView as? TextView

        textView?.run {
            val llSpan =
                LinkClickSpan(this@PersonalResultsDescriptionPreference, 9)

            val descriptionText: CharSequence = this@PersonalResultsDescriptionPreference.context.run {
                getString(
                    StringResources.settings_personal_results_description,
                    getString(StringResources.settings_personal_results_title_lowercase)
                )
            }

            val buttonText: CharSequence =
                this@PersonalResultsDescriptionPreference.context.getString(StringResources.settings_personal_results_title_lowercase)

            // The title inside the description is the link to the guide.
            val start: Int = descriptionText.indexOf(buttonText.toString(), 0, false)
            val startTwo: Int = descriptionText.indexOf(buttonText.toString(), 0, false)
            // The span covers the first occurrence of the title. With the title at index 10 and 16
            // characters long, the range is 10 to 26, end exclusive. The title must appear in the
            // formatted description, otherwise the start is -1.
            val end = startTwo + buttonText.length

            val ss = SpannableString(descriptionText)
            ss.setSpan(llSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            text = ss
            // Needed so taps on the text reach the link span.
            movementMethod = LinkMovementMethod.getInstance()
            accessibilityDelegate = LinkAccessibilityDelegate(this@PersonalResultsDescriptionPreference, 7)
        }
    }

    companion object {
        @JvmStatic
        fun startPersonalResultsGuide(v: PersonalResultsDescriptionPreference) {
            var commandUri = Intent(Intent.ACTION_VIEW,
                Uri.parse("bixbyvoice://com.samsung.android.bixby.agent/PersonalResultsGuide"))

            commandUri.setPackage(v.context.packageName)
            // Only SecurityException is caught and logged; other failures from starting the
            // activity propagate to the caller.
            try {
                ActivityStarter.start(v.context, commandUri, null, true)
            } catch (e: SecurityException) {
                AppLogger.Settings.error("GeneralSettingsUtil", "startActivitySafe, $e")
            }
        }

        private const val TAG = "PersonalResultsDescriptionPreference"
    }

}
