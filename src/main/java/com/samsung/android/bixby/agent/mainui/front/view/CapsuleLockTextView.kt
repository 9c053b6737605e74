/*
 * Fills a string resource with a capsule name and shows the result with the name's first
 * occurrence styled bold and in a lazily resolved colour.
 */
package com.samsung.android.bixby.agent.mainui.front.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView

import com.samsung.android.bixby.agent.R

import provider.NameColorProvider

class CapsuleLockTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle) {

    /**
     * Resolved through NameColorProvider on first access and then cached for the view's lifetime.
     */
    private val nameColor: Int by lazy(NameColorProvider(this, 29))

    fun setCapsuleLockText(capsuleName: String) {
        val foregroundFormat = resources.getString(R.string.talking_with_cp_description)
        val foregroundText = String.format(foregroundFormat, capsuleName)

        // Finds the name's first occurrence in the formatted text. For example, format "Talking
        // with %s" with name "Maps" gives index 13, so both spans cover 13 to 17. If the name is
        // not found, only the bare name is shown, unstyled.
        val index = foregroundText.indexOf(capsuleName)
        val spannableStringBuilder = if (index == -1) {
            SpannableString(capsuleName)
        } else {
            SpannableString(foregroundText).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    capsuleName.length + index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(nameColor),
                    index,
                    capsuleName.length + index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        text = spannableStringBuilder
    }
}
