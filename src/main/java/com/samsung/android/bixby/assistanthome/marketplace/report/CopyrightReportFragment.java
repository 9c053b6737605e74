package com.samsung.android.bixby.assistanthome.marketplace.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.widget.ReportAdapter;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

import java.util.List;

public class CopyrightReportFragment extends ReportContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.assistanthome_report_copyright_layout,
                                     container,
                                     false);

        DefaultRecyclerView recyclerView = view.findViewById(AssistantHomeResources.assi_home_report_copyright_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemPadding(24, 20, 24, 20);
        recyclerView.setItemTopMargin(16);

        // The provider is keyed to the activity, so this returns the same ReportViewModel instance
        // that ReportActivity filled with the intent's params.
        ReportViewModel vm = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);
        ReportAdapter adapter = new ReportAdapter();
        adapter.setItems(vm.getReportItems(getContext()));
        // Each fill result from the adapter goes through ReportContentFragment.setFillState. That
        // method notifies the activity only when the state actually changes.
        adapter.setResultListener(this::setFillState);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public List<ReportItem> getContentItems() {
        // requireView throws if the view has not been created yet, so this may only be called
        // after onCreateView, as the activity's submit path does.
        DefaultRecyclerView recyclerView = requireView()
            .findViewById(AssistantHomeResources.assi_home_report_copyright_recyclerview);
        // The cast relies on onCreateView having installed a ReportAdapter on this RecyclerView.
        return ((ReportAdapter) recyclerView.getAdapter()).getItems();
    }
}
