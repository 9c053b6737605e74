/*
 * Connects the signature input to an ElectronicSignatureReportItem and fills in the agreement
 * guide text. Any non-empty signature marks the item signed. The consumer is then asked to
 * recompute the form state.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ElectronicSignatureReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;

import io.reactivex.functions.Consumer;

public class ReportElectronicSignatureViewHolder extends ReportViewHolder {

    public ReportElectronicSignatureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReportItem item, Consumer<ReportItem> resultListener) {
        ElectronicSignatureReportItem electronicSignatureReportItem = (ElectronicSignatureReportItem)item;
        EditText editText = itemView.findViewById(AssistantHomeResources.assi_home_report_copyright_electronic_signature);
        // Registered on the EditText by its constructor. Each edit updates the signed flag and
        // then notifies the consumer.
        new ReportTextWatcher(
                editText,
                (view, text) -> {
                    // Only emptiness matters: a single character counts as signed, and clearing
                    // the field unsigns the item.
                    electronicSignatureReportItem.setSigned(!text.isEmpty());
                    try {
                        resultListener.accept(electronicSignatureReportItem);
                    } catch (Exception e) {
                        LogModule.AssiHome.info("ReportCopyrightPermissionViewHolder", "Error: " + e.toString());
                    }
                }
        );
        Context context = this.itemView.getContext();
        TextView guideTextView = itemView.findViewById(AssistantHomeResources.assi_home_report_copyright_electronic_signature_guide);
        // The guide text is a fixed string resource, not taken from the item.
        guideTextView.setText(context.getString(StringResources.assi_home_report_copyright_agreement_content));
    }
}
