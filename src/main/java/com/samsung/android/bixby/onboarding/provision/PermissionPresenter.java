/*
 * Presenter contract for the permission screen. It supplies permission lists by group number, the
 * split-layout choice, and the terms and privacy links, and it is refreshed when the user moves
 * on.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;

import com.samsung.android.bixby.agent.commonui.widget.HyperLinkTextView;
import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;

import java.util.List;

public interface PermissionPresenter extends BasePresenter<PermissionView> {
    void onRefresh();

    void attachContext(Context context);

    void setTermsLink(HyperLinkTextView termsLink);

    boolean isSplitLayout();

    List<OnboardingPermission> getPermissionsByGroup(int group);

    void setPrivacyLink(HyperLinkTextView privacyLink);
}
