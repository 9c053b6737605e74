/*
 * Shows the guide page for the device's active key: a description, the listed apps split into
 * installed and not-installed groups, and a next button. In onViewCreated it asks the presenter
 * for the app pairs and the key-guide flag, then fills the views. The same flag later picks the
 * button label and decides how the page ends. A null icon in a pair marks an app that is not
 * installed. Tapping next disables the button, stops the activity listener, and then either
 * reports retry and finish to the callbacks at once or fades the page out and dispatches empty
 * extras.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.onboarding.AnimResources;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.IntegerResources;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.RawResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.GuideContentBinding;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView;

import java.util.List;
import java.util.stream.Collectors;

public class ActiveKeyGuideFragment extends ProvisionBaseFragment<ActiveKeyGuideContract> implements ProvisionView, View.OnClickListener {
    private GuideContentBinding binding;

    /**
     * With the key guide on, the callbacks get onRetry and then onFinished with no fade, and
     * nothing else happens if the callbacks are null. Otherwise the root fades to transparent over
     * the base animation duration, and dispatchEmptyExtras runs only when the fade ends. Listening
     * stops first in both branches.
     */
    private void finishWithAnimation(boolean keyGuide) {
        activityListener.stopListening();
        if (keyGuide) {
            if (callbacks != null) {
                callbacks.onRetry();
                callbacks.onFinished();
            }
        } else {
            binding.getRoot().animate()
                    .alpha(0f)
                    .setDuration(getResources().getInteger(
                            IntegerResources.onboarding_animation_base_animation_duration))
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dispatchEmptyExtras();
                        }
                    }).start();
        }
    }

    /**
     * The label reads done when the key guide is on and next otherwise, which matches the two
     * endings of finishWithAnimation. The button is enabled and wired here, and onClick disables
     * it on the first tap.
     */
    private void updateNextButton(boolean keyGuide) {
        binding.bottomNavigation.nextLabel.setText(getString(keyGuide
                ? StringResources.onboarding_base_done
                : StringResources.onboarding_base_next));
        binding.bottomNavigation.nextButton.setEnabled(true);
        binding.bottomNavigation.nextButton.setOnClickListener(this);
    }

    private void populateGuide(List<Pair<Drawable, String>> availableApps, boolean keyGuide) {
        binding.description.setText(getString(StringResources.onboarding_provision_active_key_guide_description, getString(StringResources.onboarding_provision_active_key_guide_xcover)));
        binding.appListTitle.setText(getString(StringResources.onboarding_provision_active_key_guide_app_list_title,
                getString(StringResources.onboarding_provision_active_key_guide_quick_message_sender)));
        // The presenter gives an icon only for packages it found, so a null icon means the app is
        // missing. The installed list is set even when it is empty.
        List<Pair<Drawable, String>> installedAppList = availableApps.stream().filter(app -> app.first != null).collect(Collectors.toList());
        binding.appList.setApplicationList(installedAppList);
        List<Pair<Drawable, String>> notInstalledAppList = availableApps.stream().filter(app -> app.first == null).collect(Collectors.toList());
        // When no app is missing, the whole not-installed container is hidden rather than left
        // showing an empty list.
        if (!notInstalledAppList.isEmpty()) {
            binding.notInstalledAppList.setApplicationList(notInstalledAppList);
        } else {
            binding.notInstalledAppListContainer.setVisibility(View.GONE);
        }
        updateNextButton(keyGuide);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Playback starts when the fragment is created, before its view exists; the second
        // argument is passed as null.
        activityListener.playResource(RawResourceIds.onboarding_provision_xcover, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering fades the page in; leaving loads the base no-animation resource.
        return AnimationUtils.loadAnimation(getActivity(),
                enter ? AnimResources.onboarding_base_page_fade_in : AnimResources.onboarding_base_no_animation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.onboarding_provision_active_key_guide_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    protected ActiveKeyGuideContract createPresenter() {
        return new ActiveKeyGuidePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This relies on binding already being set by onCreateView, because populateGuide writes
        // straight into it.
        populateGuide(presenter.getGuideApps(getContext()), presenter.isKeyGuideEnabled());
    }

    @Override
    public void onClick(View v) {
        // Disabling the button first keeps a second tap from running finishWithAnimation again
        // while the fade or the callbacks are still under way.
        if (v == binding.bottomNavigation.nextButton) {
            binding.bottomNavigation.nextButton.setEnabled(false);
            finishWithAnimation(presenter.isKeyGuideEnabled());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The title's top margin comes from a dimension resource that can vary by configuration,
        // so it is read again and reapplied to the view that was kept.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(
                DimenResourceIds.onboarding_active_key_title_margin_top);
        binding.title.setLayoutParams(layoutParams);
    }
}
