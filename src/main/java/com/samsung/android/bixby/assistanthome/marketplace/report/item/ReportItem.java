/*
 * Base for every report form row. Each subclass states whether it counts toward the form's fill
 * state and which state it contributes.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

public abstract class ReportItem extends WidgetItem {

    protected FillState getInitialStatus() {
        return FillState.NOT_STARTED;
    }

    protected abstract boolean isStatusTracked();

    /**
     * Untracked items pass prevStatus through unchanged, while tracked ones merge their own state
     * into it. ReportAdapter passes null for the first item.
     */
    public final FillState combineStatus(FillState prevStatus) {
        return isStatusTracked() ? getInitialStatus().combine(prevStatus) : prevStatus;
    }
}
