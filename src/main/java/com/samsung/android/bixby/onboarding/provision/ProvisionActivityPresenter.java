package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Presenter of the provisioning activity: reads how the flow was started, runs the requests that
 * need no page and launches the assistant once the flow is done.
 */
public class ProvisionActivityPresenter extends ProvisionBasePresenter<ProvisionActivityView> implements ProvisionPresenterContract {
    private static final String TAG = "ProvisionPresenter";
    /** Request code of the Samsung account token screen the activity opens. */
    private static final int REQUEST_SA_TOKEN = 5001;
    /** bixby_key_press_type values the key handler sends: 1 single short, 2 long, 3 double. */
    private static final int KEY_PRESS_SHORT = 1;
    private static final int KEY_PRESS_LONG = 2;

    public ProvisionActivityPresenter(ProvisionActivityView view) {
        attachView(view);
    }

    @Override
    public void applyLocale(Activity activity, Locale locale) {
        CommonUtils.setLocale(activity, locale);
    }

    @Override
    public int getTriggerSourceType(Intent intent) {
        return intent == null ? -1 : intent.getIntExtra("bixby_trigger_source_type", -1);
    }

    @Override
    public int getKeyPressType(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("bixby_key_press_type", 0);
    }

    @Override
    public boolean isLongPress(int keyPressType) {
        return keyPressType == KEY_PRESS_LONG;
    }

    @Override
    public boolean isShortPress(int keyPressType) {
        return keyPressType == KEY_PRESS_SHORT;
    }

    @Override
    public boolean isCallActive(Context context) {
        return EdgeCaseUtils.isInCall(context);
    }

    /**
     * Terms count as accepted once the user agreed to any of them.
     */
    @Override
    public boolean isTncAccepted() {
        List<?> agreed = ProvisionDataManager.getUserAgreedTncList();
        return agreed != null && !agreed.isEmpty();
    }

    @Override
    public void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Turns the screen on for this activity, so the flow can be seen when a key started it.
     */
    @Override
    public void openSettings(Activity activity) {
        activity.setTurnScreenOn(true);
    }

    /**
     * Runs the registration requests with no page shown; the activity finishes right after, so
     * the application context carries them.
     */
    @Override
    public void startProvision(Activity activity) {
        Context context = activity.getApplicationContext();
        startProvisionWithoutTerms(context, OnboardingUtils.getBixbyLocale(),
                () -> LogModule.OnBoarding.info(TAG, "Provision without pages completed"),
                e -> LogModule.OnBoarding.error(TAG, "Provision without pages failed, " + e.getMessage()));
    }

    /**
     * The companion country chosen on another screen becomes the agreed one, and the pages follow.
     */
    @Override
    public void requestProvision(Activity activity, String country, String mcc) {
        LogModule.OnBoarding.info(TAG, "requestProvision, " + country + " " + mcc);
        ProvisionDataManager.setAgreedCountryCode(country);
        ProvisionDataManager.setAgreedMcc(mcc);
        Optional.ofNullable(getView()).ifPresent(view -> view.setLoading(true));
        startProvisionWithoutTerms(activity.getApplicationContext(), OnboardingUtils.getBixbyLocale(),
                () -> Optional.ofNullable(getView()).ifPresent(view -> {
                    view.setLoading(false);
                    view.showSuccess();
                }),
                e -> Optional.ofNullable(getView()).ifPresent(view -> view.showError(Activity.RESULT_CANCELED)));
    }

    @Override
    public void fetchDeviceList() {
        super.fetchDeviceList();
        Optional.ofNullable(getView()).ifPresent(ProvisionActivityView::showSuccess);
    }

    @Override
    public void handleLaunch(Activity activity) {
        Intent intent = new Intent("com.samsung.android.bixby.mainui.action.FULL_SCREEN");
        intent.setPackage(activity.getPackageName());
        LaunchUtils.startActivity(activity, intent);
        activity.finish();
    }

    /**
     * A retry from a long press starts from no pending request.
     */
    @Override
    public void resetSession() {
        stopRequests();
    }

    @Override
    public void stopRequests() {
        disposeAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SA_TOKEN) {
            return;
        }
        ProvisionActivityView view = getView();
        if (view == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            view.showNextScreen();
        } else {
            view.showError(resultCode);
        }
    }

    @Override
    public void logStart() {
        LogModule.OnBoarding.info(TAG, "Short press after terms were accepted");
    }

    @Override
    public void logResult(int triggerSourceType, int keyPressType) {
        LogModule.OnBoarding.info(TAG, "Provision started, trigger " + triggerSourceType + ", key press " + keyPressType);
    }

    @Override
    public void sendStartProvisionBroadcast(Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void release(Context context) {
        destroy();
    }
}
