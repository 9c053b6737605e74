/*
 * Builds and handles the capsule detail options menu from the state held by
 * CapsuleDetailViewModel. createMenu shows the report item only when the marketplace UI is
 * enabled. It shows the account-linking item, titled link or unlink, only for an active capsule
 * with a known login state. onMenuItemSelected passes report and account-linking clicks back to
 * the view model together with the activity.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeMenuRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailViewModel;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState;
import com.samsung.android.bixby.companion.marketplace.capsule.auth.LoginState;
import com.samsung.android.bixby.feature.MarketplaceUi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CapsuleDetailMenuProvider {
    private static final Companion companion = new Companion(null);

    private final Activity activity;
    private final CapsuleDetailViewModel viewModel;

    public CapsuleDetailMenuProvider(final Activity activity, final CapsuleDetailViewModel viewModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        this.activity = activity;
        this.viewModel = viewModel;
    }

    public final void createMenu(final Menu menu, final MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");

        menuInflater.inflate(AssistantHomeMenuRes.assistanthome_capsule_detail_menu, menu);

        menu.findItem(AssistantHomeResources.assi_home_capsule_detail_report_menu).setVisible(MarketplaceUi.INSTANCE.isEnabled());

        MenuItem accountLinkingItem = menu.findItem(AssistantHomeResources.assi_home_capsule_detail_account_linking);
        // Both states are read once here, so the item reflects them as of this call.
        LoginState logInState = this.viewModel.getLoginState().getValue();
        CapsuleState capsuleState = this.viewModel.getCapsuleState().getValue();

        // A null capsule state counts as inactive, so the account-linking item stays hidden until
        // the state is known.
        if (!(capsuleState == null ? false : capsuleState.isActive())) {
            accountLinkingItem.setVisible(false);
            return;
        }

        // While logging out, the item still reads unlink but is disabled, so it can be tapped only
        // in the settled LogIn state; the link branch mirrors this for ProcessingToLogIn.
        if (LoginState.LogIn == logInState || LoginState.ProcessingToLogOut == logInState) {
            accountLinkingItem.setTitle(StringResources.assi_home_capsule_unlink_account);
            accountLinkingItem.setVisible(true);
            accountLinkingItem.setEnabled(LoginState.LogIn == logInState);
        } else if (LoginState.LogOut == logInState || LoginState.ProcessingToLogIn == logInState) {
            accountLinkingItem.setTitle(StringResources.assi_home_capsule_link_account);
            accountLinkingItem.setVisible(true);
            accountLinkingItem.setEnabled(LoginState.LogOut == logInState);
        } else {
            // Any other state, including null, hides the item.
            LogModule.AssiHome.info("CapsuleDetailMenuProvider", "Invalid logInState: " + logInState + " ignored");
            accountLinkingItem.setVisible(false);
        }
    }

    /**
     * Returns true for both known items, even when the login state leads to no action, and false
     * for any other item so the caller can handle it.
     */
    public final boolean onMenuItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");

        int id = menuItem.getItemId();
        if (id == AssistantHomeResources.assi_home_capsule_detail_report_menu) {
            this.viewModel.openReport(this.activity);
        } else {
            if (id != AssistantHomeResources.assi_home_capsule_detail_account_linking) {
                return false;
            }

            // LogOut starts login, LogIn requests removal of user data, and processing or unknown
            // states only log.
            LoginState logInState = this.viewModel.getLoginState().getValue();
            if (LoginState.LogOut == logInState) {
                this.viewModel.startLogin(this.activity);
            } else if (LoginState.LogIn == logInState) {
                this.viewModel.onRemoveUserDataRequested(this.activity);
            } else {
                LogModule.AssiHome.info("CapsuleDetailMenuProvider", "Invalid logInState: " + logInState + " ignored");
            }
        }

        return true;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
