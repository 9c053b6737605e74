/*
 * Models one free-text report section whose title and description are string resource ids and
 * whose ReportType, given at construction, becomes its identifier. That identifier selects the
 * layout and ReportInfringedContentViewHolder. The holder writes typed text through setText, and
 * the section counts as filled once that text is non-empty.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.Objects;

public class InfringedContentReportItem extends ReportItem {
    /**
     * A string resource id that the view holder passes to TextView.setText as the section title.
     */
    private final int title;
    private final int description;
    /**
     * Returned by getIdentifier, so it decides which layout and view holder render this item.
     */
    private final ReportType type;
    /**
     * Null until the user types. TextUtils.isEmpty treats null the same as empty, so the section
     * reads as unfilled.
     */
    private String text;

    public InfringedContentReportItem(int title, int description, ReportType type) {
        this.title = title;
        this.description = description;
        this.type = type;

        super.setTopOverride(true);
        super.setEdge(AppBarMode.All);
    }

    @Override
    public FillState getInitialStatus() {
        return FillState.fromFilled(!TextUtils.isEmpty(text));
    }

    public String getText() {
        return text;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InfringedContentReportItem)) {
            return false;
        }
        InfringedContentReportItem that = (InfringedContentReportItem) obj;

        // The type is compared by reference, which is exact for enum constants. The text is
        // compared with TextUtils.equals, so two null texts match.
        return super.equals(obj)
                && that.getTitle() == this.title
                && that.getDescription() == this.description
                && that.getIdentifier() == this.type
                && TextUtils.equals(that.getText(), this.text);

    }

    @Override
    public int hashCode() {
        return Objects.hash(title, description, type);
    }

    @Override
    public Identifiable getIdentifier() {
        return type;
    }

    @Override
    public boolean isStatusTracked() {
        return true;
    }
}
