/*
 * The first report step. It builds one radio option per ReportType value, in enum order, inside a
 * rounded RadioGroup, with an inset divider between neighbouring options. Each option carries its
 * ReportType as a view tag. getSelectedReportType reads that tag back for the checked option.
 * Every check change is passed to the host activity through ReportTypeListener. ReportActivity
 * uses this to enable Next and, on Next, calls getSelectedReportType directly to pick the content
 * fragment.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.ReportType;

public class ReportTypeFragment extends Fragment
    implements RadioGroup.OnCheckedChangeListener {

    public interface ReportTypeListener {
        void onReportTypeSelected(ReportType type);
    }

    private ReportTypeListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogModule.AssiHome.info("ReportTypeFragment", "onAttach()");
        try {
            listener = (ReportTypeListener) context;
        } catch (ClassCastException e) {
            // The host activity has to implement ReportTypeListener; any other host fails while
            // the fragment is being attached.
            throw new ClassCastException(context.toString() + " must implement ReportTypeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogModule.AssiHome.info("ReportTypeFragment", "onCreateView()");

        View view = inflater.inflate(LayoutIds.assistanthome_report_type_layout,
                                     container,
                                     false);
        RadioGroup group = view.findViewById(AssistantHomeResources.assi_home_report_radio_group);
        // The listener is set before the options are added, so later check changes all reach
        // onCheckedChanged.
        group.setOnCheckedChangeListener(this);
        RoundedCornerUtils.applyRoundedCorners(group);

        ReportType[] types = ReportType.values();
        // With three types, for example, this adds three options and two dividers, and no divider
        // follows the last option.
        for (int i = 0; i < types.length; i++) {
            final TextView radioButton = (TextView) inflater.inflate(LayoutIds.assistanthome_report_radio_item,
                                                                     group,
                                                                     false);

            // The tag stores the enum constant itself, so reading the selection does not depend on
            // view ids or positions.
            radioButton.setTag(types[i]);
            radioButton.setText(types[i].resId);

            group.addView(radioButton);

            if (i < types.length - 1) {
                // Each divider is 1 pixel high and starts 50 dp in from the start edge.
                addDivider(group, 1, (int) CommonUtils.dpToPxInt(getContext(), 50));
            }
        }

        return view;
    }

    private void addDivider(ViewGroup parent, int height, int marginStart) {
        View divider = new View(getContext());
        divider.setBackgroundResource(AssistantHomeColorResources.assi_home_list_divider_color);
        // The height is raw pixels, 1 here, not dp.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMarginStart(marginStart);

        // Dividers are plain Views in the RadioGroup, so they sit between the options without
        // being checkable.
        parent.addView(divider, params);
    }

    public ReportType getSelectedReportType() {
        RadioGroup group = requireView().findViewById(AssistantHomeResources.assi_home_report_radio_group);
        // Expects an option to be checked: the checked id is looked up inside the group, and that
        // view's tag is cast back to ReportType.
        RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
        return (ReportType) button.getTag();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogModule.AssiHome.info("ReportTypeFragment", "onCheckedChanged(" + checkedId + ")");
        ReportType selected = getSelectedReportType();
        // Every check change is passed on. ReportActivity then enables Next for the type step.
        listener.onReportTypeSelected(selected);
    }
}
