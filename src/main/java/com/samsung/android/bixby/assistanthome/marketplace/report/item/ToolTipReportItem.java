/*
 * A pinned tip row showing one string resource. It is excluded from the form's fill state.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.Objects;

public class ToolTipReportItem extends ReportItem {

    /**
     * String resource id that ReportToolTipViewHolder passes straight to TextView.setText.
     */
    private final int textResId;

    public ToolTipReportItem(int textResId) {
        this.textResId = textResId;

        // Pinned and top override are set, but no app bar edge is applied.
        super.setPinned(true);
        super.setTopOverride(true);
    }

    public int getTextResId() {
        return textResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ToolTipReportItem)) {
            return false;
        }

        ToolTipReportItem that = (ToolTipReportItem) obj;

        // Equal when the inherited state matches and both items point at the same resource.
        return super.equals(obj) && that.getTextResId() == this.textResId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(textResId);
    }

    @Override
    public Identifiable getIdentifier() {
        return ReportType.TOOLTIP;
    }

    @Override
    public boolean isStatusTracked() {
        return false;
    }
}
