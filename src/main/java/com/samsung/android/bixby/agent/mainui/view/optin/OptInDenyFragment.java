/*
 * Shows the deny screen that OptInActivity swaps into its services container. The host's
 * mIsService flag decides whether the capsule's icon and name appear, taken from the activity's
 * getters. Once the view exists it asks the activity-scoped BaseCapsuleViewModel to play speech.
 */
package com.samsung.android.bixby.agent.mainui.view.optin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.viewmodel.BaseCapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.BaseCapsuleViewModelFactory;

public class OptInDenyFragment extends OptInBaseFragment {

    public ImageView mCapsuleProviderIcon;
    public TextView mCapsuleProviderLabel;
    public OptInActivity mOptInActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.MainUi.i("OptInDenyFragment", "onCreateView");

        final View view = inflater.inflate(R.layout.opt_in_deny_layout, container, false);

        // The cast assumes the host is a non-null OptInActivity, since mIsService is read from it
        // right away.
        mOptInActivity = (OptInActivity) getActivity();
        mCapsuleProviderLabel = (TextView) view.findViewById(R.id.capsule_provider_label);
        mCapsuleProviderIcon = (ImageView) view.findViewById(R.id.capsule_provider_icon);

        // capsule_info is made visible only for service prompts; otherwise it keeps the layout's
        // own visibility.
        if (mOptInActivity.mIsService) {
            LinearLayout capsuleInfo = view.findViewById(R.id.capsule_info);
            capsuleInfo.setVisibility(View.VISIBLE);
            drawCapsuleInfo();
        }
        playTts();
        return view;
    }

    /**
     * The icon is loaded with a circular crop only when the URL is non-empty. The label is always
     * set, so an empty or null name leaves it blank.
     */
    public final void drawCapsuleInfo() {
        final String capsuleIconUrl =  mOptInActivity.getCapsuleIconUrl();
        final String capsuleName = mOptInActivity.getCapsuleName();

        if (!TextUtils.isEmpty(capsuleIconUrl)) {
            Glide.with(mOptInActivity).load(capsuleIconUrl).circleCrop().into(mCapsuleProviderIcon);
        }
        mCapsuleProviderLabel.setText(capsuleName);
    }

    /**
     * Does nothing once detached from its activity. ViewModelProviders.of(activity) returns one
     * view model per activity, shared with other users scoped to the same activity.
     */
    public final void playTts() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        BaseCapsuleViewModel viewModel = ViewModelProviders.of(activity,
                new BaseCapsuleViewModelFactory()).get(BaseCapsuleViewModel.class);
        viewModel.playTts();
    }
}
