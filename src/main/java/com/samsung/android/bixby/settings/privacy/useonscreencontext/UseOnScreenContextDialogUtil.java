/*
 * Shows the agreement dialog for the use-on-screen-context setting, with part of its message
 * turned into a bold, underlined, tappable link. showOptionalTncDialog fills the message with
 * "<a>" and "</a>" markers. setupLinkText removes the markers and records where they were, and
 * addLinkSpan styles that range. setLinkAccessibility then puts the text into the TextView, with
 * link handling for both touch and accessibility. The agree button and a cancel each run one of
 * the caller's callbacks.
 */
package com.samsung.android.bixby.settings.privacy.useonscreencontext;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UseOnScreenContextDialogUtil {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the last dialog shown; each showOptionalTncDialog call replaces it with the new one.
     */
    private AlertDialog dialog;

    /**
     * Handles the positive (agree) button. It ignores the dialog and button arguments and runs the
     * agree callback. A button click dismisses the dialog without firing the cancel listener.
     */
    private static final void onNeutralClick(kotlin.jvm.functions.Function0 agreeListener, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(agreeListener, "$agreeListener");
        LogModule.Settings.info("UseOnScreenContextDialogUtil", "click neutral");
        agreeListener.invoke();
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key. Outside touches do not
     * cancel it, because showOptionalTncDialog turns that off.
     */
    private static final void onCancelClick(kotlin.jvm.functions.Function0 cancelListener, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(cancelListener, "$cancelListener");
        LogModule.Settings.info("UseOnScreenContextDialogUtil", "canceled");
        cancelListener.invoke();
    }

    /**
     * LinkMovementMethod lets taps reach the ClickableSpan, and the transparent highlight hides
     * the tap highlight. The delegate sends an accessibility click to the same link handling.
     */
    private final void setLinkAccessibility(final TextView view, SpannableString link, final String type) {
        view.setVisibility(View.VISIBLE);
        view.setText(link);
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Forces the node to report itself as visible so that accessibility services
                // present it.
                info.setVisibleToUser(true);
            }

            public boolean performAccessibilityAction(View host, int action, final Bundle args) {
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(args, "args");
                // Only a click opens the link. Every action, clicks included, is still passed on
                // to the default handling afterwards.
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    try {
                        UseOnScreenContextDialogUtil.openTncLink(
                                UseOnScreenContextDialogUtil.this,
                                view.getContext(),
                                type
                        );
                    } catch (Exception ex) {
                        LogModule.Settings.error("UseOnScreenContextDialogUtil", Intrinsics.stringPlus("Failed to run onClick action ", ex.getMessage()));
                    }
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }


    /**
     * Shared entry point for the touch span and the accessibility click; it only forwards to
     * startTncWebActivity.
     */
    public static final void openTncLink(final UseOnScreenContextDialogUtil this$0, Context context, String type) {
        this$0.startTncWebActivity(context, type);
    }

    /**
     * Applies four spans over the same [start, end) range: underline, click handler, terms text
     * color and bold.
     */
    private final void addLinkSpan(final Context context, SpannableString link, int start, int end, final String type) {
        link.setSpan(new UnderlineSpan(), start, end, 33);
        link.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Failures are logged here instead of escaping from the touch event.
                try {
                    UseOnScreenContextDialogUtil.openTncLink(
                            UseOnScreenContextDialogUtil.this,
                            context,
                            type
                    );
                } catch (Exception ex) {
                    LogModule.Settings.error("UseOnScreenContextDialogUtil", Intrinsics.stringPlus("Failed to run onClick action ", ex.getMessage()));
                }
            }
        }, start, end, 33);

        link.setSpan(new ForegroundColorSpan(context.getColor(ColorResources.settings_terms_text_color)),
                start, end, 33);
        link.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
    }

    /**
     * start is the index of "<a>" in the original text. end is the index of "</a>" after "<a>" has
     * been removed, so both indexes fit the final text. For example, "See <a>terms</a> now" gives
     * start 4, "See terms</a> now" gives end 9, and "terms" sits at [4, 9) in "See terms now". The
     * Regex calls remove every marker, but indexOf finds only the first one.
     */
    private final void setupLinkText(Context context, TextView messageView, String message, String type) {
        int start = StringsKt.indexOf(message, "<a>", 0, false);
        Regex regex = new Regex("<a>");
        String message2 = regex.replace(message, "");


        int end = StringsKt.indexOf(message2, "</a>", 0, false);
        String message3 = new Regex("</a>").replace(message2, "");

        LogModule.Settings.info("UseOnScreenContextDialogUtil",
                "start : " + start + ", end : " + end);

        SpannableString link = new SpannableString(message3);
        this.addLinkSpan(context, link, start, end, type);

        setLinkAccessibility(messageView, link, type);
    }

    // Only logs the request; no page is opened.
    private final void startTncWebActivity(Context context, String type) {
        LogModule.Settings.info("UseOnScreenContextDialogUtil", "startTncWebActivity()");
    }

    /**
     * Each call builds a new dialog. The type argument is only passed on to the link click
     * handling.
     */
    public final void showOptionalTncDialog(Context context, String type, kotlin.jvm.functions.Function0<Unit> agreeListener, kotlin.jvm.functions.Function0<Unit> cancelListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(agreeListener, "agreeListener");
        Intrinsics.checkNotNullParameter(cancelListener, "cancelListener");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringResources.settings_privacy_use_on_screen_context_title);

        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.settings_optional_tnc_dialog, null);

        View messageView = view.findViewById(ViewIds.message);
        Intrinsics.checkNotNullExpressionValue(messageView, "view.findViewById(R.id.message)");

        // The message resource takes the two markers as format arguments, so the link position
        // comes from the translated string itself.
        String message = context.getString(
                StringResources.settings_privacy_use_on_screen_context_dialog_message,
                LINK_START_TAG,
                LINK_END_TAG
        );
        Intrinsics.checkNotNullExpressionValue(message,
                "context.getString(\n                            R.string.settings_privacy_use_on_screen_context_dialog_message,\n                            LINK_START_TAG,\n                            LINK_END_TAG\n                    )");
        // The message view in settings_optional_tnc_dialog must be a TextView, or this cast throws
        // before the dialog is built.
        setupLinkText(context, (TextView) messageView, message, type);

        builder.setView(view);
        builder.setPositiveButton(StringResources.settings_optional_terms_agree, (DialogInterface.OnClickListener) (dialog1, which) -> onNeutralClick(agreeListener, dialog1, which));
        builder.setOnCancelListener((DialogInterface.OnCancelListener) dialog2 -> onCancelClick(cancelListener, dialog2));
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // Without this, a touch outside the dialog would cancel it and run cancelListener.
        dialog.setCanceledOnTouchOutside(false);
        this.dialog = dialog;
        this.dialog.show();
    }

    /**
     * Markers that go into the message and that setupLinkText later finds and removes.
     */
    private static final String LINK_START_TAG = "<a>";
    private static final String LINK_END_TAG = "</a>";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
