/*
 * Builds the form items of a capsule report screen and turns the filled items back into a report
 * call. setParams must be called before getReportItems, getReportFields or submitReport, because
 * getParams throws IllegalStateException while params is null. getReportItems prefills contact
 * details from SaProfilePreferences. When the params ask for it, the list ends with a legal notice
 * whose text may link to the privacy policy. submitReport picks the CapsuleReporter call by report
 * type and returns a Completable; any exception thrown while building it comes back as an error
 * Completable instead.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ContactReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ElectronicSignatureReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.InfringedContentReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.LegalNoticeReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.SimpleContentReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ToolTipReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.ReportType;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleReporter;
import com.samsung.android.bixby.companion.marketplace.capsule.CopyrightInfringementReport;
import com.samsung.android.bixby.companion.marketplace.capsule.ReportParams;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ReportViewModel extends ViewModel {
    private static final String LINK_TAG = "LINK";
    /**
     * Must equal the length of LINK_TAG, because buildLinkText subtracts it to undo the shift
     * caused by removing the opening tag.
     */
    private static final int LINK_TAG_LENGTH = 4;

    /**
     * Null until setParams is called; every other member reads it through getParams.
     */
    private ReportParams params;

    // The guide text wraps the clickable part between two LINK tags; the tags are removed and the part becomes a link.
    private final Spannable buildLinkText(Context context, String sentence, int guideResId) {
        String guide = context.getString(guideResId, LINK_TAG, LINK_TAG);
        // The sentence and the guide are joined by a single space; Arrays.copyOf only passes the
        // two-element array as the varargs.
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{sentence, guide}, 2));
        // linkStart is the index just past the first tag. The search for the closing tag starts after it
        // so the opening tag is not found again.
        int linkStart = format.indexOf(LINK_TAG) + LINK_TAG_LENGTH;
        int linkEnd = format.indexOf(LINK_TAG, linkStart + 1);
        String text = format.replace(LINK_TAG, "");
        Intent buildPrivacyIntent = buildPrivacyIntent(context);
        // With no privacy policy URL the tags are still stripped, so the guide reads as plain text
        // without a link.
        if (buildPrivacyIntent == null) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text);
        // Removing the first tag shifts later text left by 4. For "A LINKabcLINK", linkStart is 6 and linkEnd
        // is 9, so the span on "A abc" covers 2 to 5, which is "abc". 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new LinkSpan(buildPrivacyIntent), linkStart - LINK_TAG_LENGTH, linkEnd - LINK_TAG_LENGTH, 33);
        return spannableString;
    }

    private final Spannable buildCopyrightText(Context context) {
        String string = context.getString(R.string.assi_home_report_copyright_information_share_agreement, getParams().getCapsuleName());
        // Adds a period only when one is missing, so a text ending in "." is not doubled before
        // the guide is appended.
        String sentence = string.endsWith(".") ? string : string + ".";
        // If the notice must carry the privacy policy, the linked see-details guide follows the
        // sentence; otherwise the kept-information sentence follows it after a space.
        return getParams().getShouldProvidePrivacyPolicyInLegalNotice() ? buildLinkText(context, sentence, R.string.assi_home_report_copyright_see_the_detail) : new SpannableString(sentence + " " + context.getString(R.string.assi_home_report_copyright_information_kept_comment));
    }

    // Korean puts the family name first, other languages the given name.
    private final String getFullName() {
        String accountFamilyName = SaProfilePreferences.getAccountFamilyName();
        String accountGivenName = SaProfilePreferences.getAccountGivenName();
        String bixbyLocale = AssistantHomeUtils.getBixbyLocale();
        String fullName;
        // Any locale starting with "ko" matches. For given name G and family name F the result is
        // "G F" here and "F G" in the Korean branch.
        if (!bixbyLocale.startsWith("ko")) {
            fullName = String.format("%s %s", Arrays.copyOf(new Object[]{accountGivenName, accountFamilyName}, 2));
        } else {
            fullName = String.format("%s %s", Arrays.copyOf(new Object[]{accountFamilyName, accountGivenName}, 2));
        }
        return fullName;
    }

    /**
     * Every public method except setParams goes through here, so calling one before setParams
     * fails.
     */
    private final ReportParams getParams() {
        ReportParams reportParams = this.params;
        if (reportParams != null) {
            return reportParams;
        }
        throw new IllegalStateException("Invalid params!");
    }

    private final Intent buildPrivacyIntent(Context context) {
        String serverType = ProvisionDataManager.getPrivacyPolicyUrl();
        // An empty URL makes this return null, which tells buildLinkText to leave the text without
        // a link.
        if (serverType.length() == 0) {
            return null;
        }
        // The target screen is found by action string alone; its title and URL travel as extras.
        Intent intent = new Intent("com.samsung.android.settings.TermsAndConditionsActivity");
        intent.putExtra("EXTRA_TERM_TITLE", context.getString(R.string.assi_home_privacy_and_policy));
        intent.putExtra("EXTRA_TERM_URL", serverType);
        return intent;
    }

    public final List<ReportItem> getReportItems(Context context) {
        List<ReportItem> arrayList = new ArrayList<>();
        arrayList.add(new ToolTipReportItem(R.string.assi_home_report_copyright_tool_tip));
        // The name comes from getFullName, the second field is an empty string, and the address is
        // the first element of the profile's address pair.
        ContactReportItem create = ContactReportItem.create(getFullName(), "", SaProfilePreferences.getAddress().first, SaProfilePreferences.getUserLoginId());
        arrayList.add(create);
        arrayList.add(new InfringedContentReportItem(R.string.assi_home_report_copyright_content_you_want_to_report, R.string.assi_home_report_copyright_content_you_want_to_report_guide, com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportType.INFRINGED_CONTENT));
        arrayList.add(new InfringedContentReportItem(R.string.assi_home_report_copyright_your_copyright_works, R.string.assi_home_report_copyright_your_copyright_works_guide, com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportType.INFRINGED_COPYRIGHT));
        arrayList.add(new ElectronicSignatureReportItem());
        // The manual-acceptance flag from the params is passed to the notice unchanged.
        if (getParams().getShouldProvideLegalNotice()) {
            arrayList.add(new LegalNoticeReportItem(getParams().getShouldProvideManualAcceptanceOfLegalNotice(), buildCopyrightText(context)));
        }
        return arrayList;
    }

    public final Map<String, String> getReportFields(ReportType reportType) {
        // LinkedHashMap keeps the order capsuleName, capsuleVersion, reportText when the map is
        // iterated.
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("capsuleName", getParams().getCapsuleName());
        linkedHashMap.put("capsuleVersion", getParams().getCapsuleVersion());
        linkedHashMap.put("reportText", reportType.tag);
        return linkedHashMap;
    }

    public final io.reactivex.Completable submitReport(ReportType reportType, List<? extends ReportItem> list) {
        try {
            // The reporter is built before the switch, so a missing params throws here and is
            // caught below.
            CapsuleReporter capsuleReporter = new CapsuleReporter(getParams().getCapsuleId(), getParams().getCapsuleVersion());
            io.reactivex.Completable result;
            switch (reportType) {
                case COPYRIGHT_INFRINGEMENT: {
                    List<InfringedContentReportItem> contents = CollectionsKt.filterIsInstance(list, InfringedContentReportItem.class);
                    // first throws NoSuchElementException when the list has no ContactReportItem;
                    // the catch below turns this into an error Completable.
                    ContactReportItem contact = CollectionsKt.first(CollectionsKt.filterIsInstance(list, ContactReportItem.class));
                    String address = contact.getField(ContactReportItem.ContactField.ADDRESS);
                    String email = contact.getField(ContactReportItem.ContactField.EMAIL);
                    String name = contact.getField(ContactReportItem.ContactField.NAME);
                    String phone = contact.getField(ContactReportItem.ContactField.PHONE);
                    InfringedContentReportItem copyrightItem = null;
                    // The first item tagged INFRINGED_COPYRIGHT is used; any later duplicate is
                    // ignored.
                    for (InfringedContentReportItem item : contents) {
                        if (item.getIdentifier() == com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportType.INFRINGED_COPYRIGHT) {
                            copyrightItem = item;
                            break;
                        }
                    }
                    // A missing item throws here and also becomes an error Completable instead of
                    // reaching the caller.
                    if (copyrightItem == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    String copyright = copyrightItem.getText();
                    InfringedContentReportItem contentItem = null;
                    for (InfringedContentReportItem item : contents) {
                        if (item.getIdentifier() == com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportType.INFRINGED_CONTENT) {
                            contentItem = item;
                            break;
                        }
                    }
                    if (contentItem == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    String content = contentItem.getText();
                    result = capsuleReporter.reportCopyrightInfringement(new CopyrightInfringementReport(address, email, name, phone, copyright, content));
                    break;
                }
                default: {
                    String tag = reportType.tag;
                    // Each other type sends its tag together with the text of the first
                    // SimpleContentReportItem; a list without one throws and ends as an error.
                    String content = CollectionsKt.first(CollectionsKt.filterIsInstance(list, SimpleContentReportItem.class)).getText();
                    result = capsuleReporter.reportContent(tag, content);
                    break;
                }
            }
            return result;
        } catch (Throwable error) {
            return io.reactivex.Completable.error(error);
        }
    }

    public final void setParams(ReportParams params) {
        this.params = params;
    }

    // Opens the privacy policy screen when the link part of the legal notice is tapped.
    private static final class LinkSpan extends ClickableSpan {
        private final Intent intent;

        LinkSpan(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View view) {
            // Starts the privacy intent from the context of the tapped view.
            LaunchUtils.startActivity(view.getContext(), intent);
        }
    }
}
