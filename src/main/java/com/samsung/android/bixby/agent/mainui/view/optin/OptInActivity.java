/*
 * Shows a capsule permission prompt and sends the user's allow or deny answer through
 * OptInViewModel. launch packs the prompt into intent extras, handleIntent reads them back into
 * fields, and onCreate or onNewIntent builds the two action buttons and shows OptInSelectFragment
 * in the services container. mIsService and mIsGdprCountry choose the button labels, the fragment
 * text and what each button does. mIsDenyFragment records whether OptInDenyFragment has replaced
 * the select screen, so Back can return from it. Both fragments read this activity's fields
 * directly and through its getters.
 */
package com.samsung.android.bixby.agent.mainui.view.optin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.connection.OptInPermissionType;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.PermissionInfo;
import com.samsung.android.bixby.agent.mainui.databinding.OptInActivityBinding;
import com.samsung.android.bixby.agent.mainui.util.ConversationViewLauncher;
import com.samsung.android.bixby.agent.mainui.util.LocationPopupManager;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionButtonItem;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem;
import com.samsung.android.bixby.agent.mainui.view.base.BaseCapsuleActivity;
import com.samsung.android.bixby.agent.mainui.viewmodel.OptInViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.OptInViewModelFactory;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OptInActivity extends BaseCapsuleActivity {
    private static final String TAG = "OptInActivity";

    /**
     * Text shown as-is at the top of OptInSelectFragment.
     */
    public String mAgentResponse;
    /**
     * True for service prompts and false for system prompts; it keeps its previous value when an
     * intent carries neither flag.
     */
    public boolean mIsService;
    public boolean mIsGdprCountry;
    public LocationPopupManager mLocationPopupManager;
    public OptInSelectFragment mOptInSelectFragment;
    public OptInViewModel mViewModel;

    /**
     * Set by goToDenyFragment and cleared on Back or a new intent, so Back either leaves the deny
     * screen or closes the prompt.
     */
    public boolean mIsDenyFragment;
    public OptInActivityBinding mBinding;

    public static void launch(Activity activity, PermissionInfo promptInfo) {
        Intent intent = new Intent(activity, OptInActivity.class);
        // Objects.toString turns null prompt fields into empty strings, so these four extras are
        // always present and non-null.
        String agentResponse = Objects.toString(promptInfo.text, "");
        String displayName = Objects.toString(promptInfo.displayName, "");
        String iconUrl = Objects.toString(promptInfo.iconUrl, "");
        String capsuleId = Objects.toString(promptInfo.capsuleId, "");

        intent.putExtra("permission_prompt_response_text", agentResponse);
        intent.putExtra("permission_prompt_display_name", displayName);
        intent.putExtra("permission_prompt_icon_url", iconUrl);
        intent.putExtra("permission_prompt_capsule_id", capsuleId);
        intent.putExtra("permission_prompt_is_gdpr_country", ProvisionDataManager.isGdprCountry());
        // The permission type string itself becomes a boolean extra key; handleIntent only acts on
        // "system_permission_prompt" or "service_permission_prompt".
        intent.putExtra(promptInfo.permissionType, true);
        // An existing instance is brought forward and gets this intent in onNewIntent instead of a
        // second instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.overridePendingTransition(0, R.anim.capsule_activity_no_vi);
        // The caller receives result 9999 under request code 1005 when Back closes the prompt.
        activity.startActivityForResult(intent, 1005);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.MainUi.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);

        CommonUtils.applyBixbyLocale(this);

        mOptInSelectFragment = new OptInSelectFragment();
        mViewModel = ViewModelProviders.of(this, new OptInViewModelFactory()).get(OptInViewModel.class);
        // mBinding is dereferenced here, so inflateView must already have assigned it before this
        // line runs.
        mBinding.services.setFocusable(false);
        // The manager gets the view model's getGeoLocationProvider as a method reference, not a
        // provider looked up once here.
        mLocationPopupManager = new LocationPopupManager(this, mViewModel::getGeoLocationProvider);

        createActionButton();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold a restored fragment in
        // R.id.services; this check stops a second one being added on top of it.
        if (fragmentManager.findFragmentById(R.id.services) == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.services, mOptInSelectFragment);
            transaction.commit();
        }
        playTts();
    }

    @Override
    public void inflateView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.opt_in_activity);
        setViews(mBinding.optInFrameLayout, mBinding.actionCenter);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.MainUi.i(TAG, "onNewIntent()");
        super.onNewIntent(intent);

        // A reused instance rebuilds the buttons and puts the select fragment back with replace,
        // which also removes a deny fragment left from the previous prompt.
        createActionButton();
        mBinding.services.setFocusable(false);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.services, mOptInSelectFragment);
        fragmentTransaction.commit();
        playTts();
    }

    @Override
    public void handleIntent(Intent intent) {
        mAgentResponse = intent.getStringExtra("permission_prompt_response_text");
        mCapsuleName = intent.getStringExtra("permission_prompt_display_name");
        mCapsuleIconUrl = intent.getStringExtra("permission_prompt_icon_url");
        mCapsuleId = intent.getStringExtra("permission_prompt_capsule_id");
        mIsGdprCountry = intent.getBooleanExtra("permission_prompt_is_gdpr_country", false);

        // The system flag is checked first, so an intent carrying both flags counts as a system
        // prompt.
        if (intent.getBooleanExtra("system_permission_prompt", false)) {
            mIsService = false;
        } else if (intent.getBooleanExtra("service_permission_prompt", false)) {
            mIsService = true;
        }
        // A new prompt always starts on the select screen, so Back must close it rather than
        // return from a deny screen.
        mIsDenyFragment = false;
    }

    @Override
    public void onStart() {
        Log.MainUi.i(TAG, "onStart()");
        super.onStart();

        Utils.setMainUiState(UiState.RESULT_PROCESSING);
    }

    @Override
    public void onUserLeaveHint() {
        // Stops speech when the user navigates away, for example with Home, rather than letting it
        // continue in the background.
        stopTts();
        super.onUserLeaveHint();
    }

    @Override
    public void onPause() {
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Speech is stopped here only if the screen is off; any other stop leaves speech to
        // onUserLeaveHint and the button handlers.
        if (Utils.isScreenOff(this)) {
            stopTts();
        }
        // Drops any pending geo-location callback so it cannot fire while the activity is stopped.
        mLocationPopupManager.removeGeoLocationHandlerCallback();
        super.onStop();
    }

    @Override
    public boolean handleOnBackPressed() {
        mLocationPopupManager.removeGeoLocationHandlerCallback();
        stopTts();
        // On the select screen Back cancels the whole prompt with result 9999 and sends no allow
        // or deny response.
        if (!mIsDenyFragment) {
            setResult(9999);
            finish();
            overridePendingTransition(0, R.anim.capsule_activity_fade_out);
        } else {
            // On the deny screen Back restores the buttons that goToDenyFragment removed; the deny
            // fragment itself was added to the back stack.
            createActionButton();
            mIsDenyFragment = false;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.MainUi.i(TAG, "request Code : " + requestCode + " result Code : " + resultCode);
        // Request 2008 is the location settings request; RESULT_OK becomes true. Other request
        // codes are only logged.
        if (requestCode == 2008) {
            mLocationPopupManager.requestLocationUpdate(resultCode == Activity.RESULT_OK);
        }
    }

    /**
     * Index 0 is always the positive action and index 1 the negative one. The GDPR flag changes
     * only the labels (PROCEED/CANCEL versus AGREE/DISAGREE), not the handlers.
     */
    public void createActionButton() {
        final List<ActionCenterItem> actionButtonItems = new ArrayList<>();

        if (mIsGdprCountry) {
            actionButtonItems.add(new ActionButtonItem("PROCEED", getString(R.string.privacy_permission_proceed)));
            actionButtonItems.add(new ActionButtonItem("CANCEL", getString(R.string.privacy_permission_cancel)));
        } else {
            actionButtonItems.add(new ActionButtonItem("AGREE", getString(R.string.privacy_permission_agree)));
            actionButtonItems.add(new ActionButtonItem("DISAGREE", getString(R.string.privacy_permission_disagree)));
        }

        actionButtonItems.get(0).setOnClickListener(view -> {
            // Service prompts without ready geo data first show the location dialog. Its first
            // callback sends an allow response (SERVICE, because mIsService is true here) and the
            // second only requests the moment view; neither callback finishes this activity.
            if (mIsService && !mLocationPopupManager.isGeoLocationDataReady()) {
                mLocationPopupManager.requestLocationDialog(
                        () -> sendPromptIntentRequest(mIsService
                                        ? OptInPermissionType.SERVICE : OptInPermissionType.SYSTEM,
                                OptInViewModel.ResponseType.RESPONSE_ALLOW),
                        () -> ConversationViewLauncher.sendShowMomentViewRequest(this)
                );
            } else {
                // A system prompt, or a service prompt with geo data ready, allows and closes at
                // once.
                finishAfterSendPromptIntentRequest(true);
            }
        });

        actionButtonItems.get(1).setOnClickListener(view -> {
            // Declining a service prompt sends the deny response and closes immediately. Declining
            // a system prompt only switches to the deny screen and sends nothing yet.
            if (mIsService) {
                sendPromptIntentRequest(OptInPermissionType.SERVICE, OptInViewModel.ResponseType.RESPONSE_DENY);
                ConversationViewLauncher.sendShowMomentViewRequest(this);
                finish();
                overridePendingTransition(0, R.anim.capsule_activity_fade_out);
            } else {
                goToDenyFragment();
            }
        });

        // Replaces whatever the action center showed, so calling this again after the deny screen
        // restores both buttons.
        mBinding.actionCenter.showItems(actionButtonItems);
    }

    /**
     * The response is sent before finish. The exit animation is overridden after finish so it
     * applies to this activity's closing transition.
     */
    public final void finishAfterSendPromptIntentRequest(boolean isAllow) {
        Log.MainUi.i(TAG, "finishAfterSendPromptIntentRequest");
        sendPromptIntentRequest(mIsService
                        ? OptInPermissionType.SERVICE : OptInPermissionType.SYSTEM,
                isAllow
                        ? OptInViewModel.ResponseType.RESPONSE_ALLOW : OptInViewModel.ResponseType.RESPONSE_DENY);
        ConversationViewLauncher.sendShowMomentViewRequest(this);
        finish();
        overridePendingTransition(0, R.anim.capsule_activity_fade_out);
    }

    /**
     * Removes all buttons while the deny screen is shown; only Back brings them back, through
     * handleOnBackPressed.
     */
    public final void goToDenyFragment() {
        final OptInDenyFragment denyFragment = new OptInDenyFragment();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.services, denyFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        mIsDenyFragment = true;
        mBinding.actionCenter.removeAll();
    }

    /**
     * Stops speech before anything else, then records the launch method as "CD" before forwarding
     * the response to the view model.
     */
    public final void sendPromptIntentRequest(OptInPermissionType type, OptInViewModel.ResponseType responseType) {
        stopTts();
        mViewModel.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "CD");
        mViewModel.sendPromptIntentRequest(type, responseType);

    }

    /**
     * Returns the capsule id read in handleIntent; it is null if the intent had no such extra.
     */
    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public String getCapsuleIconUrl() {
        return mCapsuleIconUrl;
    }
}
