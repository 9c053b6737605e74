/*
 * Shows one capsule's detail screen, driven by a CapsuleDetailViewModel that ViewModelProvider
 * scopes to this activity, so every getViewModel call returns the same instance. onSetupContent
 * first validates the launch intent through handleIntent and finishes if it has no capsule id; it
 * then inflates the data-bound layout, attaches the view model and observes its login, capsule and
 * error LiveData. Login and capsule changes rebuild the options menu, which
 * CapsuleDetailMenuProvider creates and handles. Errors show a toast, and fatal ones close the
 * screen. New intents go through handleIntent again, and each resume refreshes the view model.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.Anonymizer;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.binding.CapsuleDetailActivityBinding;
import com.samsung.android.bixby.assistanthome.dispatch.ScreenEventListener;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.ErrorLevel;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleDetailMenuProvider;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState;
import com.samsung.android.bixby.companion.marketplace.capsule.auth.LoginState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CapsuleDetailActivity extends CapsuleGuideActivity {

    /**
     * Builds the intent handed to the view model's load. It carries is_from_cp_login, so if it is
     * delivered back to this activity, handleIntent treats it as a return from a CP login rather
     * than as a new capsule to load.
     */
    private final Intent createDetailIntent(String capsuleId) {
        Intent newIntent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
        newIntent.putExtra("intent_extra_capsule_id", capsuleId);

        newIntent.putExtra("is_from_cp_login", true);
        return newIntent;
    }

    /**
     * Returns false for a null intent or a missing or empty capsule id, which makes onSetupContent
     * finish the activity. Returns true after a CP login return or after starting a load.
     */
    private final boolean handleIntent(Intent intent) {
        String serviceId;
        String capsuleId;
        if (intent == null) {
            return false;
        }
        // A CP login return does not reload the capsule: it only clears the view model's pending
        // resume request. The extra is removed so the same intent is not treated as a login return
        // a second time.
        if (intent.hasExtra("is_from_cp_login")) {
            getViewModel().clearResumeRequest();
            intent.removeExtra("is_from_cp_login");
            return true;
        }
        capsuleId = intent.getStringExtra("intent_extra_capsule_id");
        // A missing id becomes empty, so the single isEmpty check below rejects both cases.
        if (capsuleId == null) {
            capsuleId = "";
        }

        serviceId = intent.getStringExtra("service_id");
        // The service id is anonymized before logging, while the capsule id is logged as is.
        LogModule.AssiHome.info("CapsuleDetailActivity",
                "handleIntent(capsuleId: " + capsuleId + ", serviceId: " + Anonymizer.anonymize(serviceId) + ")");

        if (capsuleId.isEmpty()) {
            return false;
        }
        CapsuleDetailViewModel viewModel = getViewModel();

        // The name, icon URL and developer extras are optional and may be null here.
        viewModel.load(serviceId, capsuleId, this, createDetailIntent(capsuleId), intent.getStringExtra("capsule_name"), intent.getStringExtra("capsule_icon_url"), intent.getStringExtra("capsule_developer"));

        return true;
    }

    private final CapsuleDetailViewModel getViewModel() {
        ViewModel viewModelProvider = new ViewModelProvider(this).get(CapsuleDetailViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelProvider, "ViewModelProvider(this).get(CapsuleDetailViewModel::class.java)");
        return (CapsuleDetailViewModel) viewModelProvider;
    }

    /**
     * Rebuilds the menu on every login state change. When the launch intent asked for a login,
     * LogIn just drops the request because the user is already signed in. LogOut drops it and
     * starts the login flow. Any other state keeps the request for a later change. For example, an
     * intent with login_requested=true whose first state is LogOut starts login once; a later
     * LogOut does not start it again, because the extra is gone.
     */
    private static final void handleLoginState(CapsuleDetailActivity activity2, LoginState loginState) {
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        activity2.invalidateOptionsMenu();
        if (activity2.getIntent().getBooleanExtra("login_requested", false)) {
            if (loginState == LoginState.LogIn) {
                activity2.getIntent().removeExtra("login_requested");
            } else if (loginState == LoginState.LogOut) {
                activity2.getIntent().removeExtra("login_requested");
                activity2.getViewModel().startLogin(activity2);
                LogModule.AssiHome.info("CapsuleDetailActivity", "LOGIN_REQUESTED handled");
            }
        }
    }

    private final void observeLoginState(CapsuleDetailViewModel viewModel2) {
        // Observers are bound to this activity's lifecycle, so they stop with it and need no
        // manual removal.
        viewModel2.getLoginState().observe(this, loginState -> handleLoginState(this, loginState));
    }

    private static final void onCapsuleChanged(CapsuleDetailActivity activity, CapsuleState capsuleState) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.invalidateOptionsMenu();
    }

    private final void observeCapsuleInfo(CapsuleDetailViewModel viewModel) {
        viewModel.getCapsuleState().observe(this, capsuleState -> onCapsuleChanged(this, capsuleState));
    }

    private static final void handleErrorState(CapsuleDetailActivity activity, ErrorLevel errorLevel) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null level is ignored, and levels other than FATAL and WARNING fall through without
        // any action.
        if (errorLevel == null) {
            return;
        }
        switch (errorLevel) {
            case FATAL:
                // A fatal error shows the server-error toast and closes the screen; a warning only
                // shows the generic toast.
                Toast.makeText(activity, StringResources.assi_home_capsule_detail_server_error, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;

            case WARNING:
                Toast.makeText(activity, StringResources.assi_home_generic_error, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    private final void observeErrorState(CapsuleDetailViewModel viewModel) {
        viewModel.getErrorLevel().observe(this, errorLevel -> handleErrorState(this, errorLevel));
    }

    @Override
    protected String getDeepLink() {
        // This screen identifier is also sent with the screen event in onClickHomeAsUp.
        return "450";
    }

    @Override
    protected int[] getMarginViewIds() {
        return new int[]{AssistantHomeResources.detail_recycler_view, AssistantHomeResources.detail_bottom_buttons, AssistantHomeResources.detail_recycler_view};
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Only results that carry a data intent are forwarded to the view model.
        if (data != null) {
            getViewModel().onActivityResult(request, result, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // A new provider is built for each menu callback. It works from the activity's shared view
        // model, so creating and selecting items see the same state.
        CapsuleDetailMenuProvider provider = new CapsuleDetailMenuProvider(this, getViewModel());
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        provider.createMenu(menu, menuInflater);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (new CapsuleDetailMenuProvider(this, getViewModel()).onMenuItemSelected(menuItem)) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the superclass resume, so the session registration in CapsuleGuideActivity
        // happens before the refresh.
        getViewModel().refresh(this);
    }

    @Override
    protected void goToParent(Intent upIntent) {
        Intrinsics.checkNotNullParameter(upIntent, "intent");
        // When the launch intent sets intent_extra_home_as_up_to_back, Up acts like Back and
        // simply finishes instead of navigating to the parent screen.
        if (getIntent().getBooleanExtra("intent_extra_home_as_up_to_back", false)) {
            LogModule.AssiHome.info("CapsuleDetailActivity", "HOME_AS_UP_TO_BACK handled");
            finish();
            return;
        }
        super.goToParent(upIntent);
    }

    @Override
    protected void onClickHomeAsUp() {
        super.onClickHomeAsUp();
        // Sent after the superclass handling, tagged with this screen's deep link value.
        new SmartThingsFeatureFactory().getScreenEventListener().sendScreenEvent(getDeepLink(), "4501", null);
    }

    @Override
    protected void onSetupContent(Bundle savedInstanceState) {
        super.onSetupContent(savedInstanceState);
        // The intent is checked before any layout is inflated, so an invalid launch finishes
        // without building views or observers.
        if (!handleIntent(getIntent())) {
            finish();
            return;
        }
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, LayoutIds.assi_home_capsule_detail_activity);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.assi_home_capsule_detail_activity)");
        CapsuleDetailActivityBinding detailBinding = (CapsuleDetailActivityBinding) contentView;
        setSupportActionBar(detailBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Setting a lifecycle owner lets LiveData used in the layout's binding expressions update
        // the views.
        detailBinding.setLifecycleOwner(this);
        CapsuleDetailViewModel viewModel = getViewModel();
        detailBinding.setViewModel(viewModel);
        observeLoginState(viewModel);
        observeCapsuleInfo(viewModel);
        observeErrorState(viewModel);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final Companion Companion;

    static {
        Companion = new Companion(null);
    }
}
