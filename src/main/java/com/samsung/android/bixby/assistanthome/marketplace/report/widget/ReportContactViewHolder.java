/*
 * Binds the four contact text fields to a ContactReportItem and keeps the item updated as the user
 * types. For each field it shows the stored value, then attaches a ReportTextWatcher. The watcher
 * writes every edit back with setField and asks the consumer, here ReportAdapter, to recompute the
 * form state.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.view.View;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ContactReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ContactReportItem.ContactField;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;

import io.reactivex.functions.Consumer;

public class ReportContactViewHolder extends ReportViewHolder {

    public ReportContactViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReportItem item, Consumer<ReportItem> resultListener) {

        // ReportType.CONTACT maps to this holder, so the item is expected to be a
        // ContactReportItem.
        ContactReportItem contactReportItem = (ContactReportItem) item;

        bindTextField(AssistantHomeResources.assi_home_report_contact_name, ContactField.NAME, contactReportItem, resultListener);
        bindTextField(AssistantHomeResources.assi_home_report_contact_phone, ContactField.PHONE, contactReportItem, resultListener);
        bindTextField(AssistantHomeResources.assi_home_report_contact_address, ContactField.ADDRESS, contactReportItem, resultListener);
        bindTextField(AssistantHomeResources.assi_home_report_contact_email, ContactField.EMAIL, contactReportItem, resultListener);
    }

    private void bindTextField(int viewId, ContactField field, ContactReportItem contactReportItem,
            Consumer<ReportItem> resultListener) {
        TextView textView = itemView.findViewById(viewId);
        // The stored text is set before the watcher is attached, so restoring it does not fire an
        // edit.
        textView.setText(contactReportItem.getField(field));

        // The watcher registers itself on the view in its constructor, so the new object need not
        // be kept.
        new ReportTextWatcher(
                textView,
                (view, text) -> {
                    contactReportItem.setField(field, text);
                    try {
                        resultListener.accept(contactReportItem);
                    } catch (Exception e) {
                        // Consumer.accept declares Exception. Failures are logged, and the edited
                        // value stays on the item.
                        LogModule.AssiHome.info("ReportContactViewHolder", "Error: " + e.toString());
                    }
                }
        );
    }
}
