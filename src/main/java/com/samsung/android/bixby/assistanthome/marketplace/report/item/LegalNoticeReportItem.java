/*
 * Carries a legal notice text and, when the notice is required, the user's acceptance of it. An
 * optional notice is not status tracked, so it never changes the form state. A required notice
 * counts as filled only after ReportLegalNoticeViewHolder passes the checkbox state to
 * setAccepted.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import android.text.Spannable;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.Objects;

public class LegalNoticeReportItem extends ReportItem {

    private final boolean required;
    /**
     * A Spannable, so link spans survive and stay tappable when shown with LinkMovementMethod.
     */
    private final Spannable text;

    private boolean accepted;

    public LegalNoticeReportItem(boolean required, Spannable text) {
        this.required = required;
        this.text = text;

        super.setTopOverride(true);
        super.setEdge(AppBarMode.All);
    }

    @Override
    protected FillState getInitialStatus() {
        // isAcceptanceNeeded yields true for an optional notice or an accepted required one, and
        // those read as filled.
        return FillState.fromFilled(isAcceptanceNeeded());
    }

    @Override
    public boolean isStatusTracked() {
        return isRequired();
    }

    public Spannable getText() {
        return text;
    }

    public boolean isAcceptanceNeeded() {
        // Example: required false gives true. Required true with accepted false gives false.
        // Required true with accepted true gives true.
        return !required || accepted;
    }

    public boolean isRequired() {
        return required;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LegalNoticeReportItem)) {
            return false;
        }
        LegalNoticeReportItem that = (LegalNoticeReportItem) obj;

        // Acceptance is left out of equality, so toggling the checkbox does not make two items
        // unequal.
        return super.equals(obj)
                && TextUtils.equals(this.text, that.getText())
                && this.required == that.isRequired();
    }

    @Override
    public int hashCode() {
        return Objects.hash(required, text);
    }

    @Override
    public Identifiable getIdentifier() {
        return ReportType.LEGAL_NOTICE;
    }
}
