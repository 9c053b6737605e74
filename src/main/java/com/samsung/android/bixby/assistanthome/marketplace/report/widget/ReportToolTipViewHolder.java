/*
 * Shows a ToolTipReportItem's string resource in the tooltip text view. The row has no input, so
 * the consumer passed to bind is never called.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.view.View;
import android.widget.TextView;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ToolTipReportItem;

import io.reactivex.functions.Consumer;

public class ReportToolTipViewHolder extends ReportViewHolder {

    public ReportToolTipViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReportItem item, Consumer<ReportItem> resultListener) {
        ToolTipReportItem toolTipReportItem = (ToolTipReportItem)item;
        TextView textView = itemView.findViewById(AssistantHomeResources.assi_home_report_tool_tip);
        // Uses the resource id overload of setText.
        textView.setText(toolTipReportItem.getTextResId());
    }
}
