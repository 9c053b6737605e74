/*
 * A read-only text row that never affects the form state because it is not status tracked.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.item;

import com.samsung.android.bixby.assistanthome.widget.Identifiable;

public class SimpleContentReportItem extends ReportItem {

    private final String text;

    public SimpleContentReportItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public Identifiable getIdentifier() {
        return ReportType.SIMPLE_CONTENT;
    }

    @Override
    public boolean isStatusTracked() {
        return false;
    }
}
