/*
 * Shows the screen of example phrases. onCreate binds the layout to a HintsViewModel, whose hint
 * list, loading and error LiveData drive the views through data binding, and then starts a load.
 * The error view's button reruns the same load, and the up button logs an analytics event after
 * normal navigation.
 */
package com.samsung.android.bixby.assistanthome.hints;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.AssiHomeHintsBinding;
import com.samsung.android.bixby.assistanthome.widget.WidgetAdapter;

/**
 * This class is the activity to show the list of hints
 */
public final class HintsActivity extends BaseActivity {

    private AssiHomeHintsBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.assi_home_activity_hints);
        // Without a lifecycle owner, the bound layout would not react to later values posted to
        // the view model's LiveData.
        binding.setLifecycleOwner(this);

        HintsViewModel viewModel = new ViewModelProvider(this).get(HintsViewModel.class);
        binding.setHints(viewModel);

        setupExtendedAppBar(binding.appBar, StringResources.assi_home_you_can_say, false, true);
        // Both empty-state containers follow the app bar's collapse offset.
        binding.appBar.addOnOffsetChangedListener(binding.noHintsContainer);
        binding.appBar.addOnOffsetChangedListener(binding.noNetworkContainer);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new WidgetAdapter());

        // This runs on every onCreate, so a recreated activity fetches a fresh shuffled set even
        // though the ViewModelProvider hands back the same view model.
        viewModel.load(this);
        binding.errorState.button.setOnClickListener(view -> onRetryClick(viewModel, view));
    }

    @Override
    protected String getDeepLink() {
        return "512";
    }

    @Override
    protected void onClickHomeAsUp() {
        super.onClickHomeAsUp();
        // The deep link string is reused as the screen argument of the logged event.
        AnalyticsUiLog.logScreenEvent(getDeepLink(), "5121");
    }

    private static void onRetryClick(@NonNull HintsViewModel viewModel, View view) {
        viewModel.load(view.getContext());
    }
}
