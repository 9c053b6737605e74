/*
 * A TextView that turns text marked with <a> and </a> into a styled, clickable link. Every setText
 * call passes through the override: text holding both tags goes to setHyperLintText, and any other
 * text is shown unchanged. setHyperLintText removes the tags, adds the link spans over the marked
 * range, and sets up click handling and an accessibility delegate for the link.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import Aj.LinkAccessibilityDelegate;
import Aj.LinkClickSpan;

import Zp.HyperLinkAction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import lj.OnboardingColorIds;

public class HyperLinkTextView extends TextView {
    public HyperLinkAction hyperLinkAction;

    public HyperLinkTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HyperLinkTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Example: "Tap <a>here</a> now" gives start 4 and end 8, so "here" in "Tap here now" is
     * styled. Both offsets count the text before the last tags with every tag removed.
     */
    private void setHyperLintText(String linkText) {
        int startIndex = linkText.substring(0, linkText.lastIndexOf("<a>"))
                .replaceAll("<a>", "").replaceAll("</a>", "").length();
        // The tags are removed in two steps, so textWithNoTag contains neither tag.
        String clickableTextNoTag = linkText.replaceAll("<a>", "");
        int endIndex = linkText.substring(0, linkText.lastIndexOf("</a>"))
                .replaceAll("<a>", "").replaceAll("</a>", "").length();
        String textWithNoTag = clickableTextNoTag.replaceAll("</a>", "");
        // With tags in reverse order, for example "a</a>b<a>c", start is 2 and end is 1, so only
        // the plain text "abc" is shown.
        if (startIndex >= endIndex) {
            setText(textWithNoTag);
            return;
        }
        SpannableString spannableString = new SpannableString(textWithNoTag);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not
        // extend the link.
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 33);
        spannableString.setSpan(new LinkClickSpan(this, 0), startIndex, endIndex, 33);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(OnboardingColorIds.onboarding_base_text_color_1)), startIndex, endIndex, 33);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 33);
        setText(spannableString);
        //hide the click text highlight color
        setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, touches would not reach the click span and the link could
        // not be tapped.
        setMovementMethod(LinkMovementMethod.getInstance());
        setAccessibilityDelegate(new LinkAccessibilityDelegate(this, 0));
    }

    public void setHyperLinkAction(HyperLinkAction hyperLinkAction) {
        this.hyperLinkAction = hyperLinkAction;
    }

    /**
     * setHyperLintText calls back into this method with text whose tags are already removed, so
     * that second call takes the plain branch and the recursion stops.
     */
    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        String linkText = text == null ? "" : text.toString();
        if (linkText.contains("<a>") && linkText.contains("</a>")) {
            setHyperLintText(text.toString());
        } else {
            super.setText(text, type);
        }
    }
}
