/*
 * Turns capsule info strings into styled SpannableStrings, and device titles are passed to
 * TitleFormatter.formatTitle. toFormattedSpannable strips every tag from the pair's second value
 * to get the visible text. It then walks tag pairs in the raw markup and maps each pair's content
 * to a range in that text. Ranges opened by <b or <a get a medium font and the basic text color,
 * and <a ranges also get a URLSpan holding the href value.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.info

import android.content.Context
import android.graphics.Point
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import com.samsung.android.bixby.assistanthome.FontRes
import com.samsung.android.bixby.assistanthome.R
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList
import java.util.regex.Pattern

fun CapsuleItemList.SingleDeviceItem.toTitleSpannable(context: Context): SpannableString {
        return TitleFormatter.formatTitle(context, name)
    }

    fun CapsuleItemList.DeviceListItem.toTitleSpannable(context: Context): SpannableString {
        return TitleFormatter.formatTitle(context, name)
    }

    fun CapsuleItemList.StringPair.toFormattedSpannable(context: Context): SpannableString {
        // All span offsets below index into this tag-free text, for example "a<b>xy</b>" becomes
        // "axy".
        val originText = second.replace("<[^>]*>".toRegex(), "")
        val spannableString = SpannableString(originText)

        val boldResultSpannableList = ArrayList<Point>()
        val linkListHashMap = LinkedHashMap<Point, String>()
        /* src text which will be processed */
        var src = second

        // Matches an opening tag, content without '>', and a closing tag, so content that holds a
        // nested tag does not match.
        val htmlRegex = "<[^>]*>[^>]*</[^>]*>"
        val pHtmlRegex = Pattern.compile(htmlRegex)
        val mHtmlResult = pHtmlRegex.matcher(src)
        while (mHtmlResult.find()) {
            val boldText = mHtmlResult.group()
            val start = src.substring(0, mHtmlResult.start()).replace("<[^>]*>".toRegex(), "").length
            // Tags left in src before the match are stripped from the prefix, so start maps into originText. For
            // "a<b>xy</b>c<b>z</b>", the first pair gives (1,3). src becomes "axyc<b>z</b>", and
            // the second gives (4,5).
            val end = start + (boldText.replace("<[^>]*>".toRegex(), "").length)
            // A pair opened by any other tag gets no span but is still stripped below.
            if (boldText.startsWith("<b")) {
                /* when boldText is <b> */
                boldResultSpannableList.add(Point(start, end))
            } else if (boldText.startsWith("<a")) {
                /* when boldText is <a> */
                var url = ""
                try {
                    // For <a href="x.com">go</a>, dropping </a> and keeping the text before the
                    // first '>' gives <a href="x.com". The part after href is ="x.com", and
                    // removing quotes, apostrophes and '=' leaves x.com.
                    url = boldText.replace("</a>".toRegex(), "")
                            .split(">")
                            .toTypedArray()[0].split("href")
                            .toTypedArray()[1].replace("\"".toRegex(), "")
                            .replace("'".toRegex(), "")
                            .replace("=".toRegex(), "")
                } catch (e: ArrayIndexOutOfBoundsException) {
                    //When <a> </a> does not contain href
                }

                // Without href the url stays unchanged, and the range is still linked and
                // emphasized.
                linkListHashMap[Point(start, end)] = url
                boldResultSpannableList.add(Point(start, end))
            }
            /* drop the first two tags from the remaining text */
            src = src.replaceFirst("<[^>]*>".toRegex(), "")
            src = src.replaceFirst("<[^>]*>".toRegex(), "")
            /* reset boldText by remaining src text */
            mHtmlResult.reset(src)
        }
        // Link ranges are also in boldResultSpannableList, so they receive the font and color
        // spans as well as the URLSpan.
        for ((point, value) in linkListHashMap) {
            spannableString.setSpan(URLSpan(value), point.x, point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (point in boldResultSpannableList) {
            spannableString.setSpan(TextAppearanceSpan(context, FontRes.common_ui_roboto_medium), point.x, point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color = context.getColor(R.color.basic_text_color)
            spannableString.setSpan(ForegroundColorSpan(color), point.x, point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
