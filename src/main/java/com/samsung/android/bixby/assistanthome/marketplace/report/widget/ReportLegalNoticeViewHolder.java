/*
 * Shows a legal notice with tappable links and, for a required notice, a checkbox whose state is
 * written back as acceptance. Optional notices get no checkbox listener and never notify the
 * consumer.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.LegalNoticeReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;

import io.reactivex.functions.Consumer;

public class ReportLegalNoticeViewHolder extends ReportViewHolder {

    public ReportLegalNoticeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReportItem item,  Consumer<ReportItem> resultListener) {
        LegalNoticeReportItem legalNoticeReportItem = (LegalNoticeReportItem) item;
        TextView textView = itemView.findViewById(AssistantHomeResources.assi_home_report_copyright_legal_notice);
        textView.setText(legalNoticeReportItem.getText());
        // Needed so the link spans in the Spannable respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (!legalNoticeReportItem.isRequired()) {
            // Optional notices stop here, so the checkbox keeps the visibility given by the layout
            // and gets no listener.
            return;
        }
        CheckBox checkBox = itemView.findViewById(AssistantHomeResources.assi_home_report_copyright_legal_notice_checkbox);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    // Each toggle sets acceptance first, so the consumer's recomputed form state
                    // sees the new value.
                    legalNoticeReportItem.setAccepted(isChecked);
                    try {
                        resultListener.accept(legalNoticeReportItem);
                    } catch (Exception e) {
                        LogModule.AssiHome.info("ReportLegalNoticeViewHolder", "Error: " + e);
                    }
                }
        );
    }
}
