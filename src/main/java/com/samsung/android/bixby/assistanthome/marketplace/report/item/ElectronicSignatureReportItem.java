/*
 * Records whether a signature has been entered and reports that as a filled or unfilled state.
 * ReportElectronicSignatureViewHolder sets the flag from the signature text. Because the item is
 * always tracked, ReportAdapter folds its state into the form state through combineStatus.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.Objects;

public class ElectronicSignatureReportItem extends ReportItem {

    /**
     * Starts false, so a new item reads as unsigned until non-empty signature text arrives.
     */
    private boolean signed;

    public ElectronicSignatureReportItem() {
        super.setTopOverride(true);
        super.setEdge(AppBarMode.All);
    }

    @Override
    protected FillState getInitialStatus() {
        return FillState.fromFilled(signed);
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElectronicSignatureReportItem)) {
            return false;
        }

        ElectronicSignatureReportItem that = (ElectronicSignatureReportItem) obj;

        // Equal only when the inherited state and the signed flag both match.
        return super.equals(obj) && this.signed == that.signed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), signed);
    }

    @Override
    public Identifiable getIdentifier() {
        return ReportType.ELECTRONIC_SIGNATURE;
    }

    @Override
    public boolean isStatusTracked() {
        return true;
    }
}
