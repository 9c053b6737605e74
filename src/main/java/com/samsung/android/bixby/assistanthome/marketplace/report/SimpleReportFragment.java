/*
 * The free-text content step. A single edit field is capped at 1000 characters by a
 * MaxLengthInputFilter, which calls back here so a warning toast can be shown when the cap is hit.
 * A ReportTextWatcher passes each edit to onTextEdited. That method maps the text length to a fill
 * state, and the activity enables or disables Send from it. When the report is submitted, the
 * whole field is returned as one SimpleContentReportItem.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.SimpleContentReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.MaxLengthInputFilter;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SimpleReportFragment extends ReportContentFragment
    implements MaxLengthInputFilter.LengthLimitListener, ReportTextWatcher.TextEditListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.assistanthome_report_simple_layout,
                                     container,
                                     false);

        TextView editText = view.findViewById(AssistantHomeResources.assi_home_report_simple_edit_text);

        // Input length filter
        MaxLengthInputFilter lengthFilter = new MaxLengthInputFilter(1000);
        lengthFilter.setLengthLimitListener(this);
        editText.setFilters(new InputFilter[]{lengthFilter});

        // Input text change listener
        new ReportTextWatcher(editText, this);

        RoundedCornerUtils.applyRoundedCorners(view.findViewById(AssistantHomeResources.assi_home_report_simple_container));
        return view;
    }

    @Override
    public void onLengthLimitReached() {
        // 1000 is passed both as the quantity that picks the plural form and as the format
        // argument shown in the message.
        Toast.makeText(getContext(),
                       getContext().getResources().getQuantityString(
                           AssistantHomeStringRes.assi_home_report_edit_text_warning_plural,
                           1000,
                           1000),
                       Toast.LENGTH_SHORT)
             .show();
    }

    @Override
    public void onTextEdited(TextView view, String input) {
        // Empty text means NOT_STARTED, and 1 to 1000 characters means FULLY_FILLED. For example,
        // typing "a" enables Send, and deleting it again disables Send.
        if (input.length() == 0) {
            setFillState(FillState.NOT_STARTED);
        } else if (input.length() <= 1000) {
            setFillState(FillState.FULLY_FILLED);
        }
    }

    @Override
    public List<ReportItem> getContentItems() {
        TextView editText = requireView()
            .findViewById(AssistantHomeResources.assi_home_report_simple_edit_text);
        List<ReportItem> items = new ArrayList<>();
        // The report always carries exactly one item holding the whole field as text, even when
        // the field is empty.
        items.add(new SimpleContentReportItem(editText.getText()
                                                      .toString()));

        return items;
    }
}
