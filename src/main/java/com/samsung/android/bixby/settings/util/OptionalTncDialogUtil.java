/*
 * Shows a dialog that asks the user to agree to one optional term, named by a type key such as
 * personalizationAgreement, and reports the choice through the agree and cancel callbacks passed
 * to show. For China the dialog holds an agree-all checkbox over two item checkboxes, and the
 * positive button is enabled only while agree-all is checked; elsewhere it holds one message whose
 * wording depends on GDPR status, with a single neutral button. In both layouts bindTermsText
 * turns the text between <a> and </a> into a link, and a tap or an accessibility click on it opens
 * TncWebViewActivity with the type. The dialog field is assigned in show and read by the agree-all
 * listener.
 */
package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.binding.OptionalTncDialogBinding;
import com.samsung.android.bixby.settings.privacy.TncWebViewActivity;

import java.util.Arrays;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class OptionalTncDialogUtil
{
    public static final Companion Companion = new Companion(null);

    /**
     * Set in show once the dialog is built and read by onAgreeAllChecked to toggle the positive
     * button; null before the first show.
     */
    private AlertDialog dialog;

    /**
     * Message text per type for GDPR countries; buildMessage passes the <a> and </a> markers to
     * these strings as format arguments.
     */
    private static final Map<String, Integer> gdprMessageIds = MapsKt.mapOf(
            TuplesKt.to("personalizationAgreement",
                    R.string.settings_optional_terms_message_personalized_bixby_gdpr),
            TuplesKt.to("glbAudioRecordingReview",
                    R.string.settings_optional_terms_message_audio_recording_gdpr),
            TuplesKt.to("AllowVoiceprintReview",
                    R.string.settings_optional_terms_message_voice_print_gdpr)
    );

    /**
     * Same keys as gdprMessageIds, used when the country is not a GDPR country.
     */
    private static final Map<String, Integer> nonGdprMessageIds = MapsKt.mapOf(
            TuplesKt.to("personalizationAgreement",
                    R.string.settings_optional_terms_message_personalized_bixby_non_gdpr),
            TuplesKt.to("glbAudioRecordingReview",
                    R.string.settings_optional_terms_message_audio_recording_non_gdpr),
            TuplesKt.to("AllowVoiceprintReview",
                    R.string.settings_optional_terms_message_voice_print_non_gdpr)
    );

    /**
     * Dialog titles per type; unlike the message maps it also covers chnSamsungAnalysis.
     */
    private static final Map<String, Integer> checkboxTypeIds = MapsKt.mapOf(
            TuplesKt.to("personalizationAgreement",
                    R.string.settings_personalization_bixby_personalize),
            TuplesKt.to("glbAudioRecordingReview",
                    R.string.settings_privacy_allow_voice_data_review),
            TuplesKt.to("AllowVoiceprintReview",
                    R.string.settings_privacy_allow_voice_print_review),
            TuplesKt.to("chnSamsungAnalysis",
                    R.string.settings_privacy_samsung_analysis)
    );

    private void setupAccessibleLink(@NonNull TextView textView,
                                     @NonNull SpannableString spannableString,
                                     @NonNull String type)
    {
        textView.setVisibility(View.VISIBLE);
        textView.setText(spannableString);
        // LinkMovementMethod lets the ClickableSpan receive taps, and a transparent highlight
        // keeps the tapped link from showing a colored background.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(
                    @NonNull View host,
                    @NonNull AccessibilityNodeInfo info) {

                super.onInitializeAccessibilityNodeInfo(host, info);
                // Reports the node as visible so accessibility services can focus it and send the
                // click handled below.
                info.setVisibleToUser(true);
            }

            public boolean performAccessibilityAction(
                    @NonNull View host,
                    int action,
                    @NonNull Bundle args) {

                // 16 is the accessibility click action
                if (action == 16) {
                    // Failures to open the page are logged rather than thrown, and the default
                    // handling below still runs for every action, a click included.
                    try {
                        OptionalTncDialogUtil util = OptionalTncDialogUtil.this;
                        Context context = textView.getContext();
                        OptionalTncDialogUtil.openTncWebActivity(util, context, type);
                    }
                    catch (Exception ex) {
                        LogModule.Settings.error("OptionalTncDialogUtil",
                                "Failed to run onClick action " + ex.getMessage());
                    }
                }

                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    private void applyClickableSpan(
            @NonNull Context context,
            @NonNull SpannableString spannableString,
            int startIndex,
            int endIndex,
            @NonNull String type)
    {
        // Underline, click handler, color and style all cover the same range from startIndex up to
        // endIndex, the link text located by bindTermsText.
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 33);

        spannableString.setSpan(new ClickableSpan() {
            public void onClick(@NonNull View view) {
                try {
                    OptionalTncDialogUtil.openTncWebActivity(OptionalTncDialogUtil.this, context, type);
                } catch (Exception ex) {
                    LogModule.Settings.error("OptionalTncDialogUtil",
                            "Failed to run onClick action " + ex.getMessage());
                }
            }
        }, startIndex, endIndex, 33);

        spannableString.setSpan(
                new ForegroundColorSpan(context.getColor(R.color.settings_terms_text_color)),
                startIndex, endIndex, 33);
        spannableString.setSpan(new StyleSpan(1), startIndex, endIndex, 33);
    }

    private View createTermsView(@NonNull Context context, @NonNull String type)
    {
        OptionalTncDialogBinding binding = OptionalTncDialogBinding.inflate(LayoutInflater.from(context));

        String titleBase;
        // The voiceprint type gets the biometrics wording for the first item; every other type
        // gets the general wording.
        if (Intrinsics.areEqual(type, "AllowVoiceprintReview"))
        {
            titleBase = context.getString(R.string.settings_optional_terms_check_1_china_biometrics);
        }
        else titleBase = context.getString(R.string.settings_optional_terms_check_1_china);

        int settings_terms_required = R.string.settings_terms_required;
        int settings_terms_details = R.string.settings_terms_details;
        // Joins the base text, the required label and the details label with spaces, wrapping only
        // the details label in <a> and </a> so bindTermsText makes it the link.
        String title = String.format(
                titleBase + " " + context.getString(settings_terms_required) +
                " <a>" + context.getString(settings_terms_details) + "</a>",
                Arrays.copyOf(new Object[0], 0)
        );

        TextView textView = binding.item1.title;

        bindTermsText(context, textView, title, type);
        // The second item follows the same pattern with the same type, so both details links open
        // the same page.
        title = String.format(
                context.getString(R.string.settings_optional_terms_check_2_china) + " " +
                context.getString(settings_terms_required) +
                " <a>" + context.getString(settings_terms_details) + "</a>",
                Arrays.copyOf(new Object[0], 0)
        );

        textView = binding.item2.title;
        bindTermsText(context, textView, title, type);
        // For chnSamsungAnalysis the agree-all row and the first item are hidden and the first
        // item is pre-checked, so only the second item has to be checked; checking it marks
        // agree-all through onItem2Checked and enables the positive button.
        if (Intrinsics.areEqual(type, "chnSamsungAnalysis")) {
            binding.agreeAll.getRoot().setVisibility(View.GONE);
            binding.item1.getRoot().setVisibility(View.GONE);
            // This runs before the listeners below are attached, so no callback fires while the
            // dialog field is still unset.
            binding.item1.checkBox.setChecked(true);
        }

        binding.agreeAll.title.setText(context.getString(R.string.settings_optional_terms_check_all));

        binding.item1.checkBox.setOnCheckedChangeListener((button, checked) -> onItem1Checked(binding, button, checked));
        binding.item2.checkBox.setOnCheckedChangeListener((button, checked) -> onItem2Checked(binding, button, checked));
        // Agree-all copies its state to the items through a click listener and drives the button
        // through a separate checked-change listener; setChecked from the item listeners fires
        // only the second, so an item unchecking agree-all does not uncheck the other item.
        binding.agreeAll.checkBox.setOnClickListener(view -> onAgreeAllClicked(binding, view));
        OptionalTncDialogUtil util = this;
        binding.agreeAll.checkBox.setOnCheckedChangeListener((button, checked) -> onAgreeAllChecked(util, button, checked));

        LinearLayout root = binding.getRoot();
        return root;
    }

    private static final void onAgreeAllClicked(@NonNull OptionalTncDialogBinding binding, View view) {
        LogModule.Settings.info("OptionalTncDialogUtil",
                "agreeAll clicked " + binding.agreeAll.checkBox.isChecked());

        // By the time onClick runs the checkbox has already toggled, so both items take its new
        // state; the item listeners then set agree-all to the value it already has, which fires no
        // further change.
        binding.item1.checkBox.setChecked(binding.agreeAll.checkBox.isChecked());
        binding.item2.checkBox.setChecked(binding.agreeAll.checkBox.isChecked());
    }

    private static final void onAgreeAllChecked(@NonNull OptionalTncDialogUtil util,
                                                @NonNull CompoundButton button,
                                                boolean checked) {
        LogModule.Settings.info("OptionalTncDialogUtil", "agreeAll checked " + checked);

        // getButton returns the button only after the dialog is shown, which show does before the
        // user can touch a checkbox.
        util.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(checked);
    }

    private static final void onItem1Checked(
            @NonNull OptionalTncDialogBinding binding,
            @NonNull CompoundButton button,
            boolean checked
    ) {
        LogModule.Settings.info("OptionalTncDialogUtil", "item1 " + checked);

        // Agree-all becomes checked only when both items are checked and is cleared as soon as
        // either item is unchecked; onItem2Checked keeps the same rule from the other side.
        if (checked && binding.item2.checkBox.isChecked()) {
            binding.agreeAll.checkBox.setChecked(true);
        }
        else if (!checked && binding.agreeAll.checkBox.isChecked()) {
            binding.agreeAll.checkBox.setChecked(false);
        }
    }

    private static final void onItem2Checked(
            @NonNull OptionalTncDialogBinding binding,
            @NonNull CompoundButton button,
            boolean checked
    ) {
        LogModule.Settings.info("OptionalTncDialogUtil", "item2 " + checked);

        if (checked && binding.item1.checkBox.isChecked()) {
            binding.agreeAll.checkBox.setChecked(true);
        }
        else if (!checked && binding.agreeAll.checkBox.isChecked()) {
            binding.agreeAll.checkBox.setChecked(false);
        }
    }

    private String buildMessage(@NonNull Context context, boolean isGdpr, @NonNull String type)
    {
        // The two format arguments put <a> and </a> into the message so bindTermsText can find the
        // link; the second message string is appended after a space.
        String message = context.getString(getMessageResId(isGdpr, type), "<a>", "</a>");
        return message + " " + context.getString(R.string.settings_optional_terms_message_2);
    }

    private int getMessageResId(boolean isGdpr, @NonNull String type)
    {
        if (isGdpr)
        {
            // Types missing from a map, such as chnSamsungAnalysis here, give 0, which is not a
            // valid resource id.
            return gdprMessageIds.getOrDefault(type, 0);
        }
        else
        {
            return nonGdprMessageIds.getOrDefault(type, 0);
        }
    }

    private int getCheckboxResId(String type)
    {
        return checkboxTypeIds.getOrDefault(type, 0);
    }

    // Removes the <a> and </a> markers and makes the text between them a link
    private void bindTermsText(
            @NonNull Context context,
            @NonNull TextView textView,
            @NonNull String html,
            @NonNull String type
    ) {
        // START is taken from the original text and END from the text with every <a> removed, so
        // both are positions in the final text; for example "See <a>terms</a> here" gives START 4,
        // then "See terms</a> here" gives END 9, and the span covers "terms". All markers are
        // removed but only the first pair becomes a link; without a pair an index is -1, which
        // setSpan rejects.
        int START = StringsKt.indexOf(html, "<a>", 0, false);
        String tempHtml = new Regex("<a>").replace(html, "");
        int END = StringsKt.indexOf(tempHtml, "</a>", 0, false);
        tempHtml = new Regex("</a>").replace(tempHtml, "");
        SpannableString spannableString = new SpannableString(tempHtml);

        applyClickableSpan(context, spannableString, START, END, type);
        setupAccessibleLink(textView, spannableString, type);
    }

    /**
     * Positive and neutral clicks both call agreeListener; negative clicks and cancels call
     * cancelListener.
     */
    private static void onPositiveClick(
            @NonNull Function0<Unit> agreeListener,
            DialogInterface dialogInterface,
            int which) {
        LogModule.Settings.info("OptionalTncDialogUtil", "click positive");
        agreeListener.invoke();
    }

    private static void onNegativeClick(
            @NonNull Function0<Unit> cancelListener,
            DialogInterface dialogInterface,
            int which) {
        LogModule.Settings.info("OptionalTncDialogUtil", "click negative");
        cancelListener.invoke();
    }

    private static void onNeutralClick(
            @NonNull Function0<Unit> agreeListener,
            DialogInterface dialogInterface,
            int which) {
        LogModule.Settings.info("OptionalTncDialogUtil", "click neutral");
        agreeListener.invoke();
    }

    private static void onCanceled(
            @NonNull Function0<Unit> cancelListener,
            DialogInterface dialogInterface) {
        // Touches outside do not cancel, as set in show, so this runs on back navigation or an
        // explicit cancel.
        LogModule.Settings.info("OptionalTncDialogUtil", "canceled");
        cancelListener.invoke();
    }

    private void startTncWebActivity(@NonNull Context context, @NonNull String type)
    {
        LogModule.Settings.info("OptionalTncDialogUtil", "startTncWebActivity()");
        Intent intent = new Intent(context, TncWebViewActivity.class);
        intent.putExtra("type", type);
        LaunchUtils.startActivity(context, intent);
    }

    public final void show(
        @NonNull Context context,
        @NonNull String type,
        @NonNull Function0<Unit> agreeListener,
        @NonNull Function0<Unit> cancelListener
    ) {
        // China is detected from the provisioned country code; in the China layout isGdpr is only
        // logged.
        boolean isChina = Intrinsics.areEqual(ProvisionDataManager.getCountryCode(), "CN");
        boolean isGdpr = ProvisionDataManager.isTncsGdprCountry();
        LogModule.Settings.info("OptionalTncDialogUtil",
                "show isChina:" + isChina + " isGdpr:" + isGdpr + " type:" + type);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getCheckboxResId(type));
        if (isChina)
        {
            builder.setView(createTermsView(context, type));
            builder.setPositiveButton(R.string.settings_optional_terms_agree,
                    (di, i) -> onPositiveClick(agreeListener, di, i));
            builder.setNegativeButton(R.string.settings_optional_terms_disagree,
                    (di, i) -> onNegativeClick(cancelListener, di, i));

        }
        else
        {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.settings_optional_tnc_dialog, null);

            TextView message = view.findViewById(R.id.message);

            String messageText = buildMessage(context, isGdpr, type);
            bindTermsText(context, message, messageText, type);

            builder.setView(view);
            // GDPR countries get the continue label and others the agree label; both call
            // agreeListener.
            builder.setNeutralButton(isGdpr ? R.string.settings_optional_terms_continue : R.string.settings_optional_terms_agree,
                    (di, i) -> onNeutralClick(agreeListener, di, i));
        }

        builder.setOnCancelListener(di -> onCanceled(cancelListener, di));
        AlertDialog dialog = builder.create();
        // Touches outside the dialog do not cancel it, so it closes through a button or a
        // back-navigation cancel.
        dialog.setCanceledOnTouchOutside(false);
        // Stored before show so the agree-all listener can reach the positive button.
        this.dialog = dialog;

        // The positive button is looked up after show because AlertDialog creates its buttons when
        // shown.
        this.dialog.show();
        if (isChina) {
            // positive button stays disabled until all terms are agreed
            this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    /**
     * Empty holder with no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion
    {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static entry used by the link span and the accessibility delegate to reach
     * startTncWebActivity.
     */
    public static void openTncWebActivity(
            @NonNull OptionalTncDialogUtil util,
            @NonNull Context context,
            @NonNull String type) {
        util.startTncWebActivity(context, type);
    }
}
