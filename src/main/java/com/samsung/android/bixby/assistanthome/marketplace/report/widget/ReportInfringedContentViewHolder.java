/*
 * Binds a free-text report section: title and description come from the item's resource ids, input
 * is capped at 1000 characters, and an error line warns about the cap. MaxLengthInputFilter calls
 * onLengthLimitReached, which shows the error. The text watcher hides the error again once the
 * text drops below the cap, stores the text on the item and then notifies the consumer.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.InfringedContentReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;

import io.reactivex.functions.Consumer;

public class ReportInfringedContentViewHolder extends ReportViewHolder
        implements MaxLengthInputFilter.LengthLimitListener {

    /**
     * Sets the input filter's cap, the quantity and argument of the plural warning, and the length
     * below which the error is hidden.
     */
    private static final int INFRINGED_CONTENT_MAX_INPUT_LENGTH = 1000;

    public ReportInfringedContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReportItem item, Consumer<ReportItem> resultListener) {
        InfringedContentReportItem infringedItem = (InfringedContentReportItem) item;
        TextView titleTextView = itemView.findViewById(AssistantHomeResources.assi_home_report_infringed_content_title);
        titleTextView.setText(infringedItem.getTitle());

        TextView descriptionTextView = itemView.findViewById(AssistantHomeResources.assi_home_report_infringed_content_description);
        descriptionTextView.setText(infringedItem.getDescription());

        Context context = itemView.getContext();
        TextView errorTextView = itemView.findViewById(AssistantHomeResources.assi_home_report_infringed_content_error);
        // The limit serves as both the plural quantity and the format argument, so the message is
        // chosen and filled for 1000.
        errorTextView.setText(
                context.getResources().getQuantityString(
                AssistantHomeStringRes.assi_home_report_edit_text_warning_plural, INFRINGED_CONTENT_MAX_INPUT_LENGTH,
                        INFRINGED_CONTENT_MAX_INPUT_LENGTH));

        EditText editText = itemView.findViewById(AssistantHomeResources.assi_home_report_infringed_content_input_edit_text);

        // Max input limit
        MaxLengthInputFilter inputFilter = new MaxLengthInputFilter(INFRINGED_CONTENT_MAX_INPUT_LENGTH);
        inputFilter.setLengthLimitListener(this);
        // Replaces any filters already on the EditText with this single filter.
        editText.setFilters(new InputFilter[]{inputFilter});

        new ReportTextWatcher(
                editText,
                (view, text) -> {
                    // At exactly 1000 characters the error stays visible; at 999 or fewer it is
                    // hidden.
                    if(text.length() < INFRINGED_CONTENT_MAX_INPUT_LENGTH) {
                        errorTextView.setVisibility(View.GONE);
                    }
                    infringedItem.setText(text);
                    try {
                        resultListener.accept(infringedItem);
                    } catch (Exception e) {
                        LogModule.AssiHome.info("ReportInfringedContentViewHolder", "Error: " + e.toString());
                    }
                }
        );
    }

    @Override
    public void onLengthLimitReached() {
        // The view is looked up again because this callback holds no reference to the view found
        // in bind.
        TextView errorTextView = itemView.findViewById(AssistantHomeResources.assi_home_report_infringed_content_error);
        errorTextView.setVisibility(View.VISIBLE);
    }
}
