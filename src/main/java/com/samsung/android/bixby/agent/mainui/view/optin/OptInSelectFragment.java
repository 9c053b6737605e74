/*
 * Fills the prompt screen from the host OptInActivity: the agent response text, a capsule header
 * for service prompts, and an explanation with three listed data items. The wording of the
 * explanation and items depends on whether the prompt is for service or system permissions. Every
 * value is read once when the view is created. The activity's action buttons, not this fragment,
 * handle the answer.
 */
package com.samsung.android.bixby.agent.mainui.view.optin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.databinding.OptInSelectLayoutBinding;
import com.samsung.android.bixby.agent.mainui.util.Utils;

public class OptInSelectFragment extends OptInBaseFragment {

    public OptInActivity mOptInActivity;
    public OptInSelectLayoutBinding mDataBinding;
    /**
     * Captured when the view is created and used later by the capsule header's click listener.
     */
    public String mCapsuleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.MainUi.i("OptInSelectFragment", "onCreateView");

        mDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.opt_in_select_layout, container, false);

        mOptInActivity = (OptInActivity) getActivity();
        // When there is no host activity, the layout is returned with its default contents and
        // only an error is logged.
        if (mOptInActivity != null) {
            mDataBinding.agentResponse.setText(mOptInActivity.mAgentResponse);
            mCapsuleId = mOptInActivity.getCapsuleId();
            final boolean isService = mOptInActivity.mIsService;
            if (isService) {
                createUICapsuleInfo();
            }
            createExplanation(isService);
        } else {
            Log.MainUi.e("OptInSelectFragment", "Opt In Activity Null!!");
        }
        return mDataBinding.getRoot();
    }

    /**
     * The icon is loaded only when the URL is non-empty, but the label is always set from the
     * capsule name.
     */
    public final void createUICapsuleInfo() {
        final String capsuleIconUrl =  mOptInActivity.getCapsuleIconUrl();
        final String capsuleName = mOptInActivity.getCapsuleName();

        if (!TextUtils.isEmpty(capsuleIconUrl)) {
            Glide.with(mOptInActivity).load(capsuleIconUrl).circleCrop()
                    .into(mDataBinding.capsuleProviderIcon);
        }
        mDataBinding.capsuleProviderLabel.setText(capsuleName);

        // The header hides only when both values are empty. For example, an empty URL with the
        // name "Weather" shows the header with the label and no image, and tapping it opens the
        // capsule detail for mCapsuleId.
        if (TextUtils.isEmpty(capsuleIconUrl) && TextUtils.isEmpty(capsuleName)) {
            mDataBinding.capsuleInfo.setVisibility(View.GONE);
        } else {
            mDataBinding.capsuleInfo.setVisibility(View.VISIBLE);
            mDataBinding.capsuleInfo.setOnClickListener(view -> {
                Utils.launchCapsuleDetail(getActivity(), mCapsuleId);
            });
        }
    }

    public final void createExplanation(boolean isService) {
        // The service branch lists profile, location and contacts and reveals the service deny
        // explanation. The system branch lists message, email and notification and leaves that
        // explanation at its layout visibility.
        if (isService) {
            final String defaultCapsuleExplanation
                    = getString(R.string.privacy_permission_service_hidden_capsule_explanation);
            final String capsuleExplanationFormat
                    = getString(R.string.privacy_permission_service_explanation);

            String explanation;

            final String capsuleName = mOptInActivity.getCapsuleName();
            // An empty or null capsule name uses the hidden-capsule text instead of filling the
            // format string with a blank name.
            if (!TextUtils.isEmpty(capsuleName)) {
                explanation = String.format(capsuleExplanationFormat, capsuleName);
            } else {
                explanation = defaultCapsuleExplanation;
            }

            mDataBinding.explanation.setText(explanation);
            mDataBinding.firstItemText.setText(R.string.privacy_permission_profile_info);
            mDataBinding.secondItemText.setText(R.string.privacy_permission_location);
            mDataBinding.thirdItemText.setText(R.string.privacy_permission_contacts);

            mDataBinding.serviceDenyExplanation.setVisibility(View.VISIBLE);
        } else {
            final String systemExplanation = getString(R.string.privacy_permission_system_explanation);

            mDataBinding.explanation.setText(systemExplanation);
            mDataBinding.firstItemText.setText(R.string.privacy_permission_message);
            mDataBinding.secondItemText.setText(R.string.privacy_permission_email);
            mDataBinding.thirdItemText.setText(R.string.privacy_permission_notification);
        }
    }

    @Override
    public void onDestroyView() {
        Log.MainUi.i("OptInSelectFragment", "onDestroyView");
        super.onDestroyView();
    }
}
