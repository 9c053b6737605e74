/*
 * Shows the capsules available for one device type and forwards a tapped capsule through the base
 * class. onCreateView reads the device type, its display name and a position from the arguments,
 * builds the view helper and starts observing the view model's capsule list. Each emitted list is
 * filtered to the capsules whose supported device types include the requested type. A non-empty
 * result fills the adapter, hides the progress view and stops the countdown. Scrolling to the
 * bottom asks the view model to load the capsule list again.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandSelectViewHelper;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.CapsuleViewModel;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick command select, capsule view
 */
public class QuickCommandSelectCapsuleFragment extends QuickCommandSelectBaseFragment {
    private View rootView;
    private QuickCommandSelectViewHelper contentView;

    private CapsuleViewModel viewModel;
    /**
     * This initial empty LiveData is replaced in onCreateView by the view model's own LiveData
     * before anything observes it.
     */
    private MutableLiveData<List<CapsuleInfo>> capsuleLiveData = new MutableLiveData<>();

    private View progressView;
    /**
     * Matched against each SupportedDeviceType when filtering. It falls back to "mobile" only when
     * there are no arguments at all.
     */
    private String deviceType;

    @Override
    View getProgressView() {
        return progressView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // When arguments exist but lack the key, Bundle.getString returns null, so equals(null) in
        // onCapsulesChanged matches no capsule and the list stays empty.
        deviceType = args != null ? args.getString("extra_device_type") : "mobile";
        String deviceTypeName = args != null ? args.getString("extra_device_type_name") : "";
        // -1 means no position, both when the key is absent and when there are no arguments.
        int position = args != null ? args.getInt("extra_data_command_position", -1) : -1;
        LogModule.AssiHome.info("QuickCommandSelectCapsuleFragment", "onCreateView(), deviceType : " + deviceTypeName);

        rootView = inflater.inflate(LayoutIds.assistanthome_quickcommand_select_capsule_command_fragment, container, false);
        progressView = rootView.findViewById(AssistantHomeResources.quickcommand_select_capsule_command_progressing_view);

        // The helper receives the capsule content tag. The command fragment inflates the same
        // layout but passes a different tag.
        contentView = new QuickCommandSelectViewHelper(rootView, "view_type_capsule_contents", deviceTypeName, position);
        contentView.setDescription(getString(StringResources.assi_home_qc_select_a_capsule_on_your_ps, deviceTypeName));
        contentView.setEditorActionListener(this);

        viewModel = getViewModel();
        capsuleLiveData = viewModel.getCapsuleListLiveData();

        // Started before any data arrives, so the progress view is hidden after five seconds even
        // if no matching capsule is ever delivered.
        startTimer();

        bindListeners();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        QuickCommandUtil.logEvent("555");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the helper the same rootView that was inflated in onCreateView.
        contentView.refreshColumns(rootView);
    }

    private void bindListeners() {
        // The fragment is the lifecycle owner, so updates arrive only while it is started and stop
        // once it is destroyed.
        capsuleLiveData.observe(this, this::onCapsulesChanged);
        contentView.getRecyclerView().setOnScrollChangeListener(this::onScrolled);
    }

    private void onCapsulesChanged(List<CapsuleInfo> capsuleInfos) {
        LogModule.AssiHome.info("QuickCommandSelectCapsuleFragment", "Enabled Capsules are changed.");
        List<CapsuleInfo> supportedCapsuleList = new ArrayList<>();
        if (capsuleInfos != null) {
            for (CapsuleInfo capsule : capsuleInfos) {
                // Example: with deviceType "mobile", a capsule supporting "watch" and "mobile" is
                // added once. The break prevents a second add if "mobile" is listed twice.
                for (SupportedDeviceType device : capsule.getSupportedDeviceTypes()) {
                    if (device.getDeviceType().equals(deviceType)) {
                        supportedCapsuleList.add(capsule);
                        break;
                    }
                }
            }
        }
        updateCapsuleView(supportedCapsuleList);
    }

    private void onScrolled(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scrolled to last item
        if (!view.canScrollVertically(1)) {
            viewModel.loadCapsuleList();
        }
    }

    private void updateCapsuleView(List<CapsuleInfo> capsuleInfos) {
        LogModule.AssiHome.info("QuickCommandSelectCapsuleFragment", "updateCapsuleView() +");

        // An empty filtered list leaves the adapter's previous items and the progress view as they
        // were; only the countdown can then hide the spinner.
        if (null == capsuleInfos || capsuleInfos.isEmpty()) {
            LogModule.AssiHome.info("QuickCommandSelectCapsuleFragment", "Capsule itemList is null");
            return;
        }

        LogModule.AssiHome.info("QuickCommandSelectCapsuleFragment", "Capsule itemList size : " + capsuleInfos.size());

        contentView.getCapsuleAdapter().setItems(capsuleInfos);
        setProgressVisibility(View.GONE);
        // Stopping the countdown here keeps onFinish from hiding a view that is already gone.
        stopTimer();

        LogModule.AssiHome.info("QuickCommandSelectCapsuleFragment", "updateCapsuleView() -");

    }
}
