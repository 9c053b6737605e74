/*
 * Provides a TextView that turns text containing <a> and </a> markers into one clickable link. The
 * overridden setText sends marked text to setHyperLintText, which strips the markers and works out
 * where the link falls in the stripped text. It then styles that range as an underlined, bold,
 * coloured clickable span, sets it with LinkMovementMethod, and adds an accessibility delegate.
 * Tapping the span or an accessibility click runs the action from setHyperLinkAction, and any
 * exception the action throws is logged.
 */
package com.samsung.android.bixby.agent.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.CommonUiColors;

import io.reactivex.functions.Action;

import java.util.Optional;

public class HyperLinkTextView extends TextView {

    /**
     * May be null, in which case link clicks do nothing.
     */
    private Action hyperLinkAction;

    public HyperLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HyperLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void installAccessibilityDelegate(SpannableString spannableString) {
        // This call re-enters the overridden setText, but the markers are already stripped, so it
        // falls through to the plain TextView path.
        setText(spannableString);
        // A transparent highlight keeps a tapped link from showing a coloured selection box.
        setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what passes touches on to the ClickableSpan; without it onClick is
        // never called.
        setMovementMethod(LinkMovementMethod.getInstance());
        setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                    View host,
                    AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Announces a click action for the whole view, because accessibility services
                // cannot reach the span on its own.
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                info.setVisibleToUser(true);
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // Only ACTION_CLICK runs the link action; the action is still passed to super
                // afterwards for default handling.
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    Optional.ofNullable(hyperLinkAction).ifPresent(action1 -> {
                        try {
                            action1.run();
                        } catch (Exception e) {
                            LogModule.OnBoarding.errorWithThrowable(TAG, "Failed to run hyper link action", e);
                        }
                    });
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    private void applyLinkSpans(SpannableString linkText, int startIndex, int endIndex) {
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link range, and
        // all four spans share the same range.
        linkText.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Optional.ofNullable(hyperLinkAction).ifPresent(action -> {
                    try {
                        action.run();
                    } catch (Exception e) {
                        LogModule.OnBoarding.errorWithThrowable(TAG, "Failed to run hyper link action", e);
                    }
                });
            }
        };
        linkText.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(
                getContext().getColor(CommonUiColors.common_ui_base_text_primary_color));
        linkText.setSpan(foregroundSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        linkText.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applyLink(SpannableString linkText, int startIndex, int endIndex) {
        applyLinkSpans(linkText, startIndex, endIndex);
        installAccessibilityDelegate(linkText);
    }

    private boolean hasLinkTags(String text) {
        // Both markers must be present, but their order is not checked until setHyperLintText.
        return text.contains("<a>") && text.contains("</a>");
    }

    private void setHyperLintText(String text) {
        // The link start is the length of the text before the last <a>, with markers removed. For
        // "Read <a>terms</a> now" that is "Read ", so 5, and the end from "Read terms" is 10,
        // which links "terms". Only the last pair is linked; earlier markers are just removed.
        int startIndex = text.substring(0, text.lastIndexOf("<a>"))
                .replaceAll("<a>", "").replaceAll("</a>", "").length();
        // Remove only the <a> tags and keep the link text.
        String modifiedText = text.replaceAll("<a>", "");
        int endIndex = text.substring(0, text.lastIndexOf("</a>"))
                .replaceAll("<a>", "").replaceAll("</a>", "").length();
        modifiedText = modifiedText.replaceAll("</a>", "");

        // Reversed markers, such as "</a>x<a>" giving 1 and 0, or an empty link such as "<a></a>"
        // giving 0 and 0, produce no span.
        if (startIndex >= endIndex) {
            // <a> and </a> tags are in the wrong order or invalid, set the text without spanning
            setText(modifiedText);
        } else {
            SpannableString linkText = new SpannableString(modifiedText);
            applyLink(linkText, startIndex, endIndex);
        }
    }

    public void setHyperLinkAction(Action hyperLinkAction) {
        this.hyperLinkAction = hyperLinkAction;
    }

    @Override
    public void setText(CharSequence inputText, BufferType type) {
        // Null or unmarked text goes straight to TextView, so ordinary setText calls behave as
        // usual.
        if (inputText != null && hasLinkTags(inputText.toString())) {
            setHyperLintText(inputText.toString());
        } else {
            super.setText(inputText, type);
        }
    }

    private static final String TAG = "HyperLinkTextView";
}
