/*
 * Builds tappable spans inside terms-and-conditions text and, on a tap, forwards the chosen term's
 * URL to a nearby connected Wear node. createClickable, createClickableWithTag and
 * createMultipleClickable each find a character range, createSpans styles that range and attaches
 * the click action, and createClickableTextView installs the text with LinkMovementMethod so the
 * spans receive taps. The term actions call showDetailScreen, which asks the node client for
 * connected nodes and sends a JSON Tnc message to the first nearby one, or shows a Bluetooth
 * notice popup if none is found. A successful send opens the phone-confirmation activity.
 */
package com.samsung.android.bixby.onboarding.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.wear.data.Tnc
import com.samsung.android.bixby.agent.commonui.utils.HandOverUtils
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.model.entity.Term
import io.reactivex.functions.Action

object TncUtils {

    private const val TAG = "TncUtils"

    @JvmStatic
    fun showDetailScreen(context: Context, url: String) {
        Log.OnBoarding.d(TAG, "showDetailScreen")

        // The Play services clients use the application context, while the passed context is kept
        // for the UI popups.
        val nodeClient = Wearable.getNodeClient(CommonContextHolder.getApplicationContext())
        nodeClient.connectedNodes.addOnCompleteListener { task ->
            val nodes = if (task.isSuccessful) task.result else null
            // A failed task yields null nodes, which skips the loop and falls through to the
            // popup, the same as an empty list.
            nodes?.forEach { node ->
                if (node.isNearby) {
                    sendTncMessage(context, node.id, url)
                    return@addOnCompleteListener
                }
            }

            Log.OnBoarding.i(TAG, "not found nearby " + nodes)
            HandOverUtils.showBtNoticePopup(context)
        }
    }

    /**
     * Sends the URL on a fixed message path; the payload is the Gson JSON of Tnc(url), encoded as
     * UTF-8 bytes by Kotlin's default toByteArray.
     */
    fun sendTncMessage(context: Context, id: String, url: String) {
        Log.OnBoarding.i(TAG, "sendTncMessage")
        val messageClient = Wearable.getMessageClient(CommonContextHolder.getApplicationContext())

        val sendMessageTask = messageClient.sendMessage(
            id,
            "/bixby/bixbyvoice/tnc",
            Gson().toJson(Tnc(url)).toByteArray()
        )
        sendMessageTask.addOnSuccessListener {
            Log.OnBoarding.i(TAG, "sendTncMessage : OnSuccess")
            HandOverUtils.launchOpenOnPhoneConfirmationActivity(context)
        }

        // A failure is only logged, and the user sees no popup in this case.
        sendMessageTask.addOnFailureListener {
            Log.OnBoarding.i(TAG, "sendTncMessage : OnFailure")
        }
    }

    @JvmStatic
    fun createClickable(textView: TextView, spannableString: SpannableString, clickable: String, action: Action?) {
        // lastIndexOf picks the final occurrence, so in "Terms ... accept Terms" only the second
        // "Terms" becomes a link.
        val pos = spannableString.toString().lastIndexOf(clickable)
        // When the text is absent, the view is left untouched and is not even made visible.
        if (pos < 0) {
            return
        }
        enableClickable(textView, spannableString, pos, pos + clickable.length, action)
    }

    @JvmStatic
    fun createMultipleClickable(context: Context, textView: TextView, terms: List<Term>) {
        // A single term uses the single-item string and goes through enableClickable, so the
        // view's accessibility click also runs that term's action.
        if (terms.size == 1) {
            createClickable(
                textView,
                SpannableString(
                    context.getString(
                        R.string.onboarding_provision_terms_updated_description_with_single_item,
                        context.getString(terms[0].title)
                    ) + "\n" + context.getString(R.string.onboarding_provision_terms_additional_description)
                ),
                context.getString(terms[0].title),
                Action {
                    val detailScreenUrl = terms[0].url
                    TncUtils.showDetailScreen(context, detailScreenUrl)
                })
        } else {
            val spannableString = SpannableString(
                context.getString(
                    R.string.onboarding_provision_terms_updated_description_with_multiple_items,
                    terms.run {
                        // All titles except the last are joined with ", " and the last is passed
                        // separately. For example, titles A, B, C become "A, B" and "C" in the
                        // format string.
                        this.map { term ->
                            context.getString(term.title)
                        }.subList(0, terms.size - 1).joinToString(", ")
                    },
                    context.getString(terms.get(terms.size - 1).title)
                ) + "\n" +
                        context.getString(R.string.onboarding_provision_terms_additional_description)
            )
            // Each title is searched by its last occurrence in the full text, and a title missing
            // from it is skipped without stopping the rest.
            terms.forEach { item ->
                val pos = spannableString.toString().lastIndexOf(context.getString(item.title))
                if (pos < 0) {
                    return@forEach
                }
                createSpans(
                    context,
                    spannableString,
                    pos,
                    pos + context.getString(item.title)!!.length,
                    Action {
                        val detailScreenUrl = item.url
                        TncUtils.showDetailScreen(context, detailScreenUrl)
                    }
                )

            }
            // The action passed here is null, so with several links an accessibility click on the
            // view runs no term action, only the default handling.
            createClickableTextView(textView, spannableString, null)
        }
    }

    @JvmStatic
    fun createClickableWithTag(textView: TextView, string: String, action: Action?) {
        var tempString = string

        // Example "Read <a>Terms</a> now": posTerms is 5, the text becomes "Read Terms</a> now",
        // and "</a>" is found at 10, the exclusive end of "Terms" in the final "Read Terms now".
        val posTerms = tempString.lastIndexOf("<a>")
        if (posTerms < 0) {
            return
        }
        tempString = tempString.replace("<a>", "")

        // The end index is searched after "<a>" is removed, so it is already in the coordinates of
        // the tag-free text.
        val posTermsEnd = tempString.lastIndexOf("</a>")
        if (posTermsEnd < 0) {
            return
        }
        tempString = tempString.replace("</a>", "")
        enableClickable(textView, SpannableString(tempString), posTerms, posTermsEnd, action)
    }

    /**
     * Styles the range and installs the text; the same action serves both the span tap and the
     * view's accessibility click.
     */
    fun enableClickable(view: TextView, spannableString: SpannableString, startIndex: Int, endIndex: Int, action: Action?) {
        val context = view.context
        createSpans(context, spannableString, startIndex, endIndex, action)
        createClickableTextView(view, spannableString, action)
    }

    /**
     * All four spans cover the same end-exclusive range from startIndex up to endIndex.
     */
    fun createSpans(
        context: Context,
        spannableString: SpannableString,
        startIndex: Int,
        endIndex: Int,
        action: Action?
    ) {
        spannableString.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Exceptions from the action are logged and swallowed, so a failing tap does
                    // not propagate out of the click dispatch.
                    try {
                        action?.run()
                    } catch (e: Exception) {
                        Log.OnBoarding.e(TAG, "Failed to run onClick action", e)
                    }
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.onboarding_normal_text_color)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun createClickableTextView(view: TextView, spannableString: SpannableString, action: Action?) {
        // The view is made visible on every call, so a view hidden by default appears once a link
        // has been set up.
        view.visibility = View.VISIBLE
        view.text = spannableString
        // A transparent highlight hides the color LinkMovementMethod would paint over the pressed
        // span.
        view.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod, ClickableSpan.onClick would not receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Forces the node to report itself visible to accessibility services, regardless
                // of the computed state.
                info.isVisibleToUser = true
            }

            override fun performAccessibilityAction(
                host: View,
                actionId: Int,
                args: Bundle?
            ): Boolean {
                // Only the click action triggers the callback, and super still runs afterwards, so
                // the default handling and its return value are kept.
                if (actionId == AccessibilityNodeInfo.ACTION_CLICK) {
                    try {
                        action?.run()
                    } catch (e: Exception) {
                        Log.OnBoarding.e(TAG, "Failed to run onClick action", e)
                    }
                }
                return super.performAccessibilityAction(
                    host,
                    actionId,
                    args
                )
            }
        }
    }

}
