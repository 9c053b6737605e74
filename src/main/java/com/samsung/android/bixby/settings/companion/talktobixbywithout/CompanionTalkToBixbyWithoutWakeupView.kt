/*
 * Presenter-backed fragment that builds a multi-paragraph description containing one underlined,
 * bold, clickable phrase, and loads its settings through a CompanionTalkPresenter. createPresenter
 * builds the presenter from a service_id extra on the host activity's intent. createContentView
 * inflates the layout and fills the description text. onViewStateRestored then starts the
 * presenter's loadSettings in the presenter's coroutine scope. goToLearnMore opens
 * TncWebViewActivity with termUrl, which must be assigned before that call.
 */
package com.samsung.android.bixby.settings.companion.talktobixbywithout

import listeners.LinkAccessibilityDelegate
import listeners.LinkClickSpan
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import base.BasePresenterFragment
import base.PresenterFactory
import base.ViewContract
import wakeupless.CompanionTalkPresenter
import androidx.appcompat.widget.SeslSwitchBar
import com.samsung.android.bixby.settings.privacy.TncWebViewActivity
import kotlinx.coroutines.launch
import viewutil.Views
import launcher.ActivityStarter
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class CompanionTalkToBixbyWithoutWakeupView: BasePresenterFragment<CompanionTalkPresenter>(), ViewContract {

    /**
     * Read only by goToLearnMore; as a lateinit it throws UninitializedPropertyAccessException if
     * read before it is assigned.
     */
    lateinit var termUrl: String
    lateinit var switchBar: SeslSwitchBar

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val description = inflater.inflate(LayoutIds.settings_companion_bixby_without_wakeup_layout, container, false).apply {
            findViewById<TextView>(ViewIds.description).apply {
                val descriptionCompanion = getString(StringIds.settings_bixby_without_wakeup_description_companion)
                val descriptionSeeWith = Views.normalize(getString(StringIds.settings_bixby_without_wakeup_description_other_device_1, "<a>", "</a>",
                        getString(StringIds.settings_bixby_without_wakeup)))
                val descriptionDot1 = getString(StringIds.settings_dot_text)
                val descriptionDot2 = getString(StringIds.settings_bixby_without_wakeup_description_other_device_2)
                val descriptionDot21 = getString(StringIds.settings_dot_text)
                val descriptionDot22 = getString(StringIds.settings_bixby_without_wakeup_dot_description2)
                // trimMargin strips each line's leading whitespace up to the pipe and drops the
                // blank trailing line. The result is four paragraphs separated by blank lines, and
                // the two dot lines each become the dot text, a space, then their sentence.
                val combinedText = ("$descriptionCompanion\n            |\n            |$descriptionSeeWith\n            |\n            |" +
                        "$descriptionDot1 $descriptionDot2\n            |\n            |$descriptionDot21 $descriptionDot22\n        ").trimMargin()

                // The tag positions are found in steps so that the span indices match the final
                // text. For example, "see <a>link</a> more" gives url 4; removing <a> gives "see
                // link</a> more", so urlEnd is 8; removing </a> leaves "see link more", where the
                // span covers "link". The format string must contain one <a>…</a> pair.
                val url = combinedText.indexOf("<a>")
                val noUrl = combinedText.replace(Regex("<a>"), "")
                val urlEnd = noUrl.indexOf("</a>")
                val finalStr = noUrl.replace(Regex("</a>"), "") // remove <a>, </a>

                val spanText = SpannableString(finalStr).apply {
                    setSpan(UnderlineSpan(), url, urlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(LinkClickSpan(this@CompanionTalkToBixbyWithoutWakeupView, 0x2), url, urlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), url, urlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                text = spanText
                // Without LinkMovementMethod the TextView does not pass touches to the click span.
                movementMethod = LinkMovementMethod.getInstance() // set movementMethod for viewing link
                setAccessibilityDelegate(LinkAccessibilityDelegate(this@CompanionTalkToBixbyWithoutWakeupView, 1))

            }

        }
        return description
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Loading starts here rather than in createContentView, so it begins only after the view
        // hierarchy has restored its saved state.
        presenter.let {
            it.scope.launch {
                it.loadSettings(it)
            }
        }
    }

    override fun createPresenter(): PresenterFactory {
        // With no host activity or no intent the id is empty; getStringExtra may still return null
        // for a missing extra, which the elvis on the next line turns into an empty string.
        val serviceId = if (activity != null && activity?.intent != null) activity?.intent?.getStringExtra("service_id") else ""
        return CompanionTalkPresenter(serviceId ?: "")
    }

    fun goToLearnMore() {
        AppLogger.Settings.log("CompanionTalkToBixbyWithoutWakeupView", "goToLearnMoreActivity")
        // TncWebViewActivity receives a fixed type tag and termUrl as extras.
        val intent = Intent(context, TncWebViewActivity::class.java)
        intent.putExtra("type", "korWakeupless")
        intent.putExtra("url", termUrl)
        ActivityStarter.start(context, intent)
    }
}
