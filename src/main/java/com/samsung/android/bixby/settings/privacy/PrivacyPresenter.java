/*
 * Drives the Bixby privacy settings screen. It pages through service permission lists, reflects
 * review and terms states, and turns switch changes into stored settings, analytics events and
 * terms requests. Network results are observed on the main thread and held in the base presenter's
 * disposables, and they reach the view only while getView returns non-null. Paging state lives in
 * permissionList and offset: loadMorePermissions reads them, onPermissionListLoaded advances them
 * and reloadServicePermissions resets them. A switch that turns a review on first shows a dialog,
 * and only the matching on...Agreed call stores the setting; turning one off stores it at once.
 */
package com.samsung.android.bixby.settings.privacy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.provision.handler.ProvisionRepository;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository;
import com.samsung.android.bixby.settings.base.SettingsBasePresenter;
import com.samsung.android.bixby.settings.util.CompanionUtils;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Optional;
import java.util.function.Consumer;

public class PrivacyPresenter extends SettingsBasePresenter<PrivacyView> implements PrivacyPresenterContract {

    /**
     * Latest page of service permissions. It is null before the first load, after a failed load
     * and right after a reload, and while it is null loadMorePermissions does nothing.
     */
    private CombinedServicePermissionList permissionList;
    /**
     * Start index for the next page request. It grows by 30 on each successful load, so it counts
     * how many entries have been requested, and it returns to 0 only in reloadServicePermissions.
     */
    private int offset = 0;
    /**
     * Set only by updateTncState when the analysis terms row is shown; onSwitchVoiceprint needs it
     * before it can open the terms dialog.
     */
    private String termsUrl;

    public ProvisionRepository getPermissionRepository() {
        return DataRegistry.getPrimaryStore();
    }

    @Override
    public DeviceSettingRepository getDeviceRepository() {
        return DataRegistry.getSecondaryStore();
    }

    @Override
    protected ServiceFetchRequestBody buildServiceFetchRequestBody(Device device) {
        // Applies the paging state to the body built by the base presenter; the limit of 30
        // matches the step onPermissionListLoaded adds to offset.
        ServiceFetchRequestBody request = super.buildServiceFetchRequestBody(device);
        request.setOffset(offset);
        request.setLimit(30);
        return request;
    }

    @Override
    public void loadImage(Context context, String url, Consumer<Drawable> imageCallback) {
        // Decodes the image at 40 dp converted to pixels, with a circular crop. The callback gets
        // the drawable only when loading succeeds, and a cleared load hands nothing back.
        Glide.with(context).asDrawable().load(url)
                .override((int) CommonUtils.dpToPxInt(context, 40)).circleCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageCallback.accept(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public void logStringEvent(String controlId, CharSequence value) {
        // Null and empty values are both logged as a null value, not as an empty string.
        String strVal = TextUtils.isEmpty(value) ? null : value.toString();
        logEvent(controlId, strVal);
    }

    public boolean isAudioRecordingAllowed() {
        return settings.isVoiceDataReviewAllowed();
    }

    private Boolean hasAudioRecordingReview() {
        LatestTnc tnc = ProvisionDataManager.getLatestTnc("glbAudioRecordingReview");
        return tnc != null;
    }

    private Boolean hasVoiceprintReview() {
        LatestTnc tnc = ProvisionDataManager.getLatestTnc("AllowVoiceprintReview");
        return tnc != null;
    }

    private Boolean isOnScreenContextEnabled() {
        return SettingsDataManager.getBooleanPreference("use_on_screen_context");
    }

    public boolean isVoiceprintAllowed() {
        return settings.isVoicePrintReviewAllowed();
    }

    private boolean isLocaleMatch(String languageCode) {
        return ProvisionDataManager.getCachedProvisionValue().equals(languageCode);
    }

    private void enableVoiceprint() {
        settings.setChinaSamsungAnalysisEnabled(true);
        logEvent("6810", "1");
    }

    private void setVoiceprintAllowed(boolean allow) {
        settings.setVoicePrintReviewAllowed(allow);
        logEvent("6808", allow ? "1" : "0");
        SettingsUtils.requestTnc("AllowVoiceprintReview", allow);
    }

    private void setAudioRecordingAllowed(boolean allow) {
        settings.setVoiceDataReviewAllowed(allow);
        logEvent("6802", allow ? "1" : "0");
        SettingsUtils.requestTnc("glbAudioRecordingReview", allow);
    }

    private void setOnScreenContextAllowed(boolean allow) {
        SettingsDataManager.setBooleanValue("use_on_screen_context", allow);
    }

    private void updateOnScreenContext(PrivacyView view) {
        view.setOnScreenContextSwitch(isOnScreenContextEnabled());
    }

    @Override
    public boolean handleNoNetwork() {
        // Returns false without touching the view when the target device is supported. Otherwise
        // it shows the error and returns true even if no view is attached, so callers stop their
        // load either way.
        if (CompanionUtils.isTargetDeviceSupported()) {
            return false;
        }

        Optional.ofNullable(getView()).ifPresent(PrivacyView::showNetworkError);
        return true;
    }

    @Override
    public void loadMorePermissions(String serviceId) {
        if (permissionList == null) {
            return;
        }

        // Stops once offset has reached the total count. Example with 45 capsules: the first load
        // moves offset to 30; since 45 > 30 a second load moves it to 60; then 45 <= 60 ends
        // paging.
        if (permissionList.getTotalCapsuleCount() <= offset) {
            return;
        }

        loadServicePermissions(serviceId);
    }

    private void loadServicePermissions(String serviceId) {
        LogModule.Settings.info("PrivacyPresenter", "loadServicePermissionData");
        // Checked before showing progress, so no spinner is shown when the load is skipped.
        if (handleNoNetwork()) {
            return;
        }

        Optional.ofNullable(getView()).ifPresent(PrivacyView::showProgress);
        // The page fetched depends on offset at the moment of the call; results are observed on
        // the main thread because they update the view.
        disposables.add(fetchCombinedPermissions(getDevice(serviceId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onPermissionListLoaded(list), throwable -> onPermissionListError(throwable)));
    }

    private void bindPermissionList(PrivacyView view) {
        view.showPermissionList(permissionList);
    }

    private void refreshView() {
        Optional.ofNullable(getView()).ifPresent(this::bindPermissionList);
    }

    private void onPermissionListError(Throwable throwable) {
        // A null list blocks further paging until reloadServicePermissions runs; offset keeps its
        // value, and the view is given null.
        permissionList = null;
        refreshView();
    }

    private void onPermissionListLoaded(CombinedServicePermissionList permissionList) {
        // Offset advances only on success. The held list is replaced by this result, and the view
        // is shown this latest result.
        offset += 30;
        this.permissionList = permissionList;
        refreshView();
    }

    private void checkAnalysisTnc(String serviceId) {
        LatestTnc tnc = ProvisionDataManager.getLatestTnc("chnSamsungAnalysis");
        Optional.ofNullable(getView()).ifPresent(view -> updateTncState(tnc, serviceId, view));
    }

    private void updateTncState(LatestTnc tnc, String serviceId, PrivacyView view) {
        // The terms row shows only when a latest analysis terms entry exists and the cached
        // provision value equals the given service ID; when the row is hidden, termsUrl keeps its
        // previous value.
        boolean isVisible = tnc != null && isLocaleMatch(serviceId);
        view.setTncVisible(isVisible);
        if (isVisible) {
            view.setVoiceprintSwitch(settings.isChinaSamsungAnalysisEnabled());
            termsUrl = tnc.getUrl();
        }
    }

    private void showRequestResult(String serviceId,boolean audioRecordingReview, boolean VoiceprintReview) {
        // Runs before the view check because it does its own view lookup. The two review flags
        // then decide which switches are refreshed from settings, and progress is hidden last.
        checkAnalysisTnc(serviceId);
        PrivacyView view = getView();
        if (view == null) {
            return;
        }
        if (audioRecordingReview) {
            view.setAudioRecordingEnabled(isAudioRecordingAllowed());
        }
        if (VoiceprintReview) {
            view.setAudioRecordingSwitch(isVoiceprintAllowed());
        }
        view.hideProgress();
    }

    @Override
    public void updateOnScreenContextView() {
        Optional.ofNullable(getView()).ifPresent(this::updateOnScreenContext);
    }

    @Override
    public void onAudioRecordingToggled(boolean isEnabled) {
        // Turning on only opens the dialog; the setting changes when onAudioRecordingAgreed is
        // called. Turning off stores false, logs the event and requests the terms change at once.
        if (isEnabled) {
            Optional.ofNullable(getView()).ifPresent(PrivacyView::showAudioRecordingDialog);
        } else {
            setAudioRecordingAllowed(false);
        }
    }

    @Override
    public void onVoiceprintToggled(boolean isEnabled) {
        if (isEnabled) {
            Optional.ofNullable(getView()).ifPresent(PrivacyView::showVoiceprintAgreement);
        } else {
            setVoiceprintAllowed(false);
        }
    }

    @Override
    public void onOnScreenContextToggled(boolean isEnabled) {
        // Same pattern as the other toggles, but only the stored preference is written, with no
        // event or terms request.
        if (isEnabled) {
            Optional.ofNullable(getView()).ifPresent(PrivacyView::showOnScreenContextDialog);
        } else {
            setOnScreenContextAllowed(false);
        }
    }

    @Override
    public void onPermissionCheck(String serviceId) {
        fetchPermissionStatus(serviceId);
    }

    @Override
    public void logEvent(String controlId) {
        logEvent(controlId, null);
    }

    @Override
    public void onVoiceprintAgreed() {
        setVoiceprintAllowed(true);
    }

    @Override
    public void onAudioRecordingAgreed() {
        setAudioRecordingAllowed(true);
    }

    @Override
    public void onOnScreenContextAgreed() {
        setOnScreenContextAllowed(true);
    }

    @Override
    public void onSwitchVoiceprint(boolean isChecked) {
        PrivacyView view = getView();
        if (view == null) {
            return;
        }
        if (isChecked) {
            // Without a terms URL from updateTncState the dialog cannot open, so switching on
            // returns here.
            if (termsUrl == null || termsUrl.isEmpty()) {
                return;
            }
            // Agreeing enables analysis and logs 6810 with value 1; cancelling turns the switch
            // back off.
            view.showVoiceprintDialog(termsUrl, this::enableVoiceprint, () -> view.setVoiceprintSwitch(Boolean.FALSE));
        } else {
            // Turning off needs no dialog; it stores false, logs 6810 with value 0 and resets the
            // switch in the view.
            settings.setChinaSamsungAnalysisEnabled(false);
            logEvent("6810", "0");
            view.setVoiceprintSwitch(Boolean.FALSE);
        }
    }

    @Override
    public void reloadServicePermissions(String serviceId) {
        // Resetting both paging fields restarts from the first page, and it also allows loads
        // again after an error.
        permissionList = null;
        offset = 0;
        loadServicePermissions(serviceId);
    }

    public void logEvent(String controlId, String value) {
        AnalyticsUiLog.logEvent("680", controlId, value);
    }

    @Override
    public void logScreenView() {
        AnalyticsUiLog.logScreenOnly("680");
    }

    public void fetchPermissionStatus(String serviceId) {
        // Both flags are computed now, before the retrieve call. Each needs the matching terms
        // entry to exist and the account sign-in check to return false.
        boolean audioRecordingReview = hasAudioRecordingReview()
                && !SettingsUtils.isSamsungAccountSignedIn();
        boolean VoiceprintReview = hasVoiceprintReview()
                && !SettingsUtils.isSamsungAccountSignedIn();

        // The switches are refreshed only after the retrieve completes. A failure is only logged,
        // and the view is left as it was.
        disposables.add(getPermissionRepository().getRetrieve(SettingsUtils.getAppDeviceId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> showRequestResult(serviceId,audioRecordingReview, VoiceprintReview),
                                throwable -> LogModule.Settings.info("PrivacyPresenter", "Retrieve request failed, %s", throwable.getMessage()))
        );
    }
}
