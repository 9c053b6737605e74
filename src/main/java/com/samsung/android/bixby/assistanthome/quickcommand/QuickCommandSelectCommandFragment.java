/*
 * Shows the commands of one capsule for a device type. onCreateView reads the capsule id, device
 * type, display name and position from the arguments. When the capsule id is non-null, it observes
 * the view model's detail LiveData, requests that capsule's detail and shows the progress view.
 * The countdown starts in every case. Each delivered DeviceHintList hides the progress view and
 * stops the timer. It then builds the list, common hints first and then the hints for the matching
 * device type, each wrapped as a CapsuleInfo carrying the capsule id.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandSelectViewHelper;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleListItem;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.CapsuleViewModel;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick command select, command view
 */
public class QuickCommandSelectCommandFragment extends QuickCommandSelectBaseFragment {
    private View progressView;
    private QuickCommandSelectViewHelper contentView;

    private String deviceType;
    /**
     * "" when there are no arguments and null when the arguments lack the key; loading is
     * requested only when the value is non-null.
     */
    private String capsuleId;

    @Override
    View getProgressView() {
        return progressView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.assistanthome_quickcommand_select_capsule_command_fragment, container, false);
        Bundle args = getArguments();
        // Without arguments this is "", which still passes the null check below, so the detail of
        // "" is requested.
        capsuleId = args != null ? args.getString("extra_capsule_id") : "";
        deviceType = args != null ? args.getString("extra_device_type") : "mobile";
        String deviceTypeName = args != null ? args.getString("extra_device_type_name") : "";
        int position = args != null ? args.getInt("extra_data_command_position", -1) : -1;

        progressView = rootView.findViewById(AssistantHomeResources.quickcommand_select_capsule_command_progressing_view);

        contentView = new QuickCommandSelectViewHelper(rootView, "view_type_command_contents", deviceTypeName, position);
        contentView.setEditorActionListener(this);
        contentView.setDescription(getString(StringResources.assi_home_qc_select_a_command_on_your_ps, deviceTypeName));

        if (null != capsuleId) {
            LogModule.AssiHome.info("QuickCommandSelectCommandFragment", "onCreateView(), capsuleId = " + capsuleId);
            CapsuleViewModel viewModel = getViewModel();
            // Observed with the fragment as lifecycle owner, so updateCommandList runs only while
            // the fragment is started.
            viewModel.getDetailLiveData().observe(this, this::updateCommandList);

            viewModel.loadCapsuleDetail(capsuleId);
            setProgressVisibility(View.VISIBLE);
        }

        startTimer();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        QuickCommandUtil.logEvent("556");
    }

    private void updateCommandList(DeviceHintList hintList) {
        LogModule.AssiHome.info("QuickCommandSelectCommandFragment", "onChanged()");
        // Progress is hidden and the timer stopped before the null check, so even a null result
        // clears the spinner.
        setProgressVisibility(View.GONE);
        stopTimer();
        List<CapsuleInfo> commandList = new ArrayList<>();

        if(null == hintList) {
            return;
        }

        // Any NullPointerException from a missing nested list or device type stops the whole
        // build. The adapter then keeps its previous items.
        try {
            if (null != hintList.getCommonHint())
                hintList.getCommonHint().getHintList().forEach(hint -> addCommonHint(commandList, hint));
            if (null != hintList.getDeviceHints()) {
                for (DeviceHint deviceHint : hintList.getDeviceHints()) {
                    // Only device entries whose type equals deviceType contribute; hints for other
                    // devices are skipped.
                    if (deviceHint.getDeviceType().equals(deviceType)) {
                        deviceHint.getHintList().forEach(hint -> addDeviceHint(commandList, hint));
                    }
                }
            }
        } catch (NullPointerException npe) {
            LogModule.AssiHome.error("QuickCommandSelectCommandFragment", "NPE while handling DeviceHintList");
            return;
        }

        // The flat CapsuleInfo list is converted with CapsuleListItem.toItemList before it reaches
        // the command adapter.
        contentView.getCommandAdapter().setItems(CapsuleListItem.toItemList(commandList));
    }

    private void addDeviceHint(final List<CapsuleInfo> commands, final String hint) {
        // Pairs the hint text with the capsule id read in onCreateView.
        commands.add(new CapsuleInfo(capsuleId, hint));
    }

    private void addCommonHint(final List<CapsuleInfo> commands, final String hint) {
        // Builds the same CapsuleInfo as addDeviceHint; only the source list differs.
        commands.add(new CapsuleInfo(capsuleId, hint));
    }
}
