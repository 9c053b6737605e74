/*
 * Runs the shared provisioning flow for onboarding screens: a view attaches, startProvision runs
 * three repository loads in parallel, and on success it finishes device setup. Success applies the
 * language, fires background sync requests, registers the companion, broadcasts service
 * availability and marks provisioning complete. A second chain follows companion registration: it
 * saves optional terms, may retrieve the companion, stores country data and refreshes the device
 * list. The repository and disposables are set by attachView and cleared by destroy, so every
 * method that uses them checks for null first. Failures are reduced to an int error type through
 * resolveErrorType and getErrorType.
 */
package com.samsung.android.bixby.onboarding.provision.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.diagmon.DiagMonLogger;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.BixbyClientBundle;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.DeviceRegistrationUtils;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.statuslog.StatusLogHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.common.network.factory.exception.DeleteBixbyException;
import com.samsung.android.bixby.agent.data.promotion.DataSourceProvider;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.setting.SettingSyncManager;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;
import com.samsung.svoice.sync.PlmUploadService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

public class ProvisionBasePresenter<T extends ProvisionView> implements BasePresenter<T> {

    private static final String TAG = "ProvisionBasePresenter";
    /**
     * Held weakly so the presenter does not keep a destroyed screen alive; getView reads through
     * it.
     */
    private WeakReference<T> view = null;

    /**
     * Set from ModelProvider in attachView and nulled in destroy; null means the presenter is
     * detached, and most methods then quietly do nothing or emit an error.
     */
    protected ProvisioningRepository repository;
    /**
     * Tracks the startProvision subscription so disposeAll can cancel it; it is null before
     * attachView and after disposeAll.
     */
    protected CompositeDisposable disposables;

    /**
     * Hands the prepared upload intent to PlmUploadService's work queue instead of starting the
     * service directly.
     */
    private static void enqueueWork(Context context, Intent plmUploadIntent) {
        LogModule.OnBoarding.verbose(TAG, "enqueueWork -->");
        PlmUploadService.enqueuePlmWork(context, plmUploadIntent);
    }

    /**
     * Maps a failure to an int code. Example: an ErrorResult with code "API.BXB_1015.403" gives
     * 100, a bare TimeoutException gives 102, and an ErrorResult with an empty code falls back to
     * the default.
     */
    private int getErrorType(Throwable throwable) {
        // 107 is the default (unknown) error type
        int errorType = 107;
        if (throwable instanceof ErrorResult) {
            String errorCode = ((ErrorResult) throwable).getResultCode();
            if (TextUtils.isEmpty(errorCode)) {
                return errorType;
            }
            LogModule.OnBoarding.info(TAG, "getErrorType result Code : " + errorCode);
            switch (errorCode) {
                case "TIMEOUT":
                    errorType = 102;
                    break;
                case "API.BXB_1004.400":
                    errorType = 103;
                    break;
                case "API.BXB_1014.403":
                case "API.BXB_1015.403":
                    errorType = 100;
                    break;
                default:
                    break;
            }
        } else if (throwable instanceof TimeoutException) {
            errorType = 102;
        } else if (throwable instanceof DeleteBixbyException) {
            errorType = 100;
        }

        return errorType;
    }

    /**
     * A throwable counts as known when getErrorType maps it to any code other than the default;
     * resolveErrorType uses this to choose among wrapped exceptions.
     */
    private boolean isKnownError(Throwable e) {
        return getErrorType(e) != 107;
    }

    /**
     * When a restore has already happened the load is skipped by completing at once, so it never
     * fails the merge; otherwise it requests endpoints for the full language string.
     */
    private CompletableSource loadUserProfile(boolean restoreDone, String language) {
        if(restoreDone) {
            return Completable.complete();
        }

        if(repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }

        return repository.requestEndpointsForLocale(true, language);
    }

    /**
     * Same skip rule as loadUserProfile: only a device without a prior restore asks the repository
     * to restore settings.
     */
    private CompletableSource loadSettings(boolean restoreDone) {
        if(restoreDone) {
            return Completable.complete();
        }

        if(repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }

        return repository.requestSettingRestore();
    }

    /**
     * Unlike the other two loads this runs even after a restore, so terms are always fetched; it
     * receives the two-letter language code.
     */
    private CompletableSource loadLocaleData(String language) {
        if(repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }

        return fetchTerms(language);
    }

    /**
     * Success path of the merged loads, run on the main thread. When a restore was already done
     * all setup is skipped and only the caller's callback runs.
     */
    private void onRegistrationSucceeded(boolean restoreDone, Context context, String language, List<Term> list, Action onCompleted) throws Exception {
        LogModule.OnBoarding.info(TAG, "Registration API succeeded");

        // Fire-and-forget setup: most requests below subscribe independently, so their failures
        // are only logged and do not stop provisioning from being marked complete.
        if(!restoreDone) {
            Context applicationContext = context.getApplicationContext();
            setBixbyLanguage(context, language);
            requestLanguageSuperSet();
            requestRestrictPackage();
            requestPackageList();
            filterSettings();

            DeviceRegistrationUtils.registerUserDevice();
            OnboardingUtils.insertQuickCommandData(applicationContext);
            startPdsSync(applicationContext);

            StatusLogHelper.initialize();
            DiagMonLogger.enable(applicationContext);

            // Terms are saved only after companion registration succeeds, because the action runs
            // from onCompanionRegistered; if registration fails the terms are not saved here.
            registerCompanion(() -> {
                TermsUtils.saveOptionalTerms(list);
                TermsUtils.updateDefaultOptionalTerms(list);
                TermsUtils.syncAgreedOptionalTerms(list);
            });

            // refresh language list on settings
            LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(new Intent("com.samsung.android.bixby.action.SETTING_UPDATED_LANGUAGE_LIST"));

            if (CommonUtils.isAvailable()) {
                BixbyClientBundle.sendClientInfo(context);
            }

            // Marks provisioning complete first and then resets the cached provision data.
            ProvisionDataManager.completeProvision();
            ProvisionDataManager.resetProvisionData();

            DataSourceProvider.getInstance().getPromotionRepository().refresh();

            sendServiceAvailableBroadcast(context);

            // Restore Wake Up keyword
            if (WakeUpSettingUtil.isBargeInAllowed(context)) {
                // The wake-up keyword is restored by a job service, and only when barge-in is
                // allowed.
                LaunchUtils.startJobService(context.getApplicationContext(), ServiceJobType.WAKE_UP_RESTORE);
            }
        }

        if (onCompleted != null) {
            onCompleted.run();
        }
    }

    /**
     * Internal error handler; the caller's failure consumer has already run through doOnError,
     * after which every tracked subscription is disposed.
     */
    private void onRegistrationFailed(Throwable e) {
        LogModule.OnBoarding.info(TAG, "Registration API failed, " + e.getMessage());
        disposeAll();
    }

    /**
     * Retrieves the companion unless the model's country is non-empty and equals the agreed
     * country code; then it stores the agreed country and MCC and refreshes the device list.
     */
    private void onCompanionRegistered(Action onCompleted, ResponseSimple responseSimple) throws Exception {
        LogModule.OnBoarding.info(TAG, "Companion registration succeeded");

        ProvisioningRepository model = ModelProvider.getModel();
        String currentCountry = model.getCountryCode();

        // Do not retrieveCompanion if my country is same with Provision22 value
        if (currentCountry.isEmpty() || !currentCountry.equals(ProvisionDataManager.getAgreedCountryCode())) {
            ModelProvider.getModel().requestRetrieveCompanion().subscribe(
                    () -> LogModule.OnBoarding.info(TAG, "Retrieve companion succeeded"),
                    throwable -> LogModule.OnBoarding.info(TAG, "Retrieve companion failed, " + throwable.getMessage())
            );
        }

        model.saveCountry(ProvisionDataManager.getAgreedCountryCode());
        model.saveUserType(ProvisionDataManager.getAgreedMcc());
        fetchDeviceList();

        if (onCompleted != null) {
            onCompleted.run();
        }
    }

    private void requestLanguageSuperSet() {
        if(repository == null) return;
        repository.requestLanguageSuperSet().subscribe(
                () -> LogModule.OnBoarding.info(TAG, "LanguageSuperSet succeeded"),
                throwable -> LogModule.OnBoarding.info(TAG, "LanguageSuperSet failed, " + throwable.getMessage())
        );
    }

    private void requestPackageList() {
        if(repository == null) return;
        repository.requestPackageList(true).subscribe(
                () -> LogModule.OnBoarding.info(TAG, "PackageList succeeded"),
                throwable -> LogModule.OnBoarding.info(TAG, "PackageList failed, " + throwable.getMessage())
        );
    }

    /**
     * This subscription is not added to disposables, so disposeAll and destroy do not cancel it; a
     * null action is allowed and skipped.
     */
    private void registerCompanion(Action onCompleted) {
        DataRegistry.getPrimaryStore().registerCompanion().subscribe(
                responseSimple -> onCompanionRegistered(onCompleted, responseSimple),
                throwable -> LogModule.OnBoarding.info(TAG, "Companion registration failed, " + throwable.getMessage())
        );
    }

    private void requestRestrictPackage() {
        // Only standard devices call this API; the others log a skip and return.
        if (!DeviceInfoUtils.isStandardDevice()) {
            LogModule.OnBoarding.info(TAG, "RestrictPackage API Skip");
            return;
        }
        if(repository == null) return;
        repository.requestRestrictPackage(true).subscribe(
                () -> LogModule.OnBoarding.info(TAG, "RestrictPackage succeeded"),
                throwable -> LogModule.OnBoarding.info(TAG, "RestrictPackage failed, " + throwable.getMessage())
        );
    }

    /**
     * Hands the repository's setting items to SettingSyncManager. When on-device mode is on, the
     * "feedback_voice_style" item is removed first via removeIf, which changes the list returned
     * by getSettingItems.
     */
    private void filterSettings() {
        if(repository == null) return;
        List<SettingItem> settingData = repository.getSettingItems();

        if (settingData == null || settingData.isEmpty()) {
            LogModule.OnBoarding.info(TAG, "Settings data is empty");
            return;
        }

        boolean enableOnDevice = SettingsDataManager.getBooleanPreference("ondevice_enable");
        if (enableOnDevice) {
            settingData.removeIf(item -> "feedback_voice_style".equals(item.getName()));
        }

        SettingSyncManager.applyServerItems(settingData);
    }

    /**
     * An empty language falls back to Locale.US, which gives the tag "en-US"; "ko-KR" is stored as
     * "ko-KR" and also set as the app context locale.
     */
    private void setBixbyLanguage(Context context, String language) {
        LogModule.OnBoarding.info(TAG, "setBixbyLanguage, Language : " + language);
        Locale locale = !TextUtils.isEmpty(language) ? Locale.forLanguageTag(language) : Locale.US;
        SettingsDataManager.setLanguage(locale.toLanguageTag());
        CommonUtils.setLocale(context.getApplicationContext(), locale);
    }

    /**
     * Builds an explicit intent for the PDS sync job, addressed by class name within this app's
     * package, and fills it with endpoint, locale, account and device data. With no account info
     * nothing is queued.
     */
    private void startPdsSync(Context context) {
        SaInfo mSaInfo = SaHelper.getSaInfo();
        if (mSaInfo == null) {
            LogModule.OnBoarding.info(TAG, "SaInfo is null");
            return;
        }
        Intent plmUploadIntent = new Intent();
        plmUploadIntent.setClassName(context.getPackageName(), ServiceJobType.PDS_SYNC.getClassName());

        final String ACTION_UPLOAD_START = "com.velrinor.upload.START";
        plmUploadIntent.setAction(ACTION_UPLOAD_START);
        final String EXTRA_SERVER_IP = "ip";
        final String EXTRA_SERVER_PORT = "port";
        final String EXTRA_USER_LOCALE = "locale";
        final String EXTRA_FORCE_UPLOAD = "force";
        final String EXTRA_COMPANION_ID = "svcId";
        final String EXTRA_RAMP = "rampcode";
        final String EXTRA_DEVICE_ID = "deviceId";
        final String EXTRA_ACCOUNT_ID = "authId";
        final String EXTRA_ACCOUNT_TOKEN = "authAccessToken";
        final String EXTRA_ACCOUNT_HOST = "authServerUrl";
        final String EXTRA_ACCOUNT_USER_ID = "accountUserId";
        final String EXTRA_ACCOUNT_STORE_CODE = "storecode";
        final String EXTRA_IS_HEADLESS_DEVICE = "headlessDevice";
        final String EXTRA_MODEL_NAME = "model";
        plmUploadIntent.putExtra(EXTRA_SERVER_IP, EndpointUtils.getEndpoint(SettingsDataManager.getStringPreference("debug_server_pointing"), "pdssSync"));
        // The port travels as the string "443", not an int, so the receiver must read it as a
        // string extra.
        plmUploadIntent.putExtra(EXTRA_SERVER_PORT, "443");
        plmUploadIntent.putExtra(EXTRA_USER_LOCALE, SettingsDataManager.getStringPreference("bixby_locale"));
        plmUploadIntent.putExtra(EXTRA_FORCE_UPLOAD, false);
        plmUploadIntent.putExtra(EXTRA_COMPANION_ID, ProvisionDataManager.getCachedProvisionValue());
        plmUploadIntent.putExtra(EXTRA_RAMP, "mobile");
        plmUploadIntent.putExtra(EXTRA_DEVICE_ID, ProvisionDataManager.getDeviceId());
        plmUploadIntent.putExtra(EXTRA_ACCOUNT_ID, mSaInfo.getUserId());
        plmUploadIntent.putExtra(EXTRA_ACCOUNT_TOKEN, mSaInfo.getAuthToken());
        plmUploadIntent.putExtra(EXTRA_ACCOUNT_HOST, mSaInfo.getApiServerUrl());
        plmUploadIntent.putExtra(EXTRA_ACCOUNT_USER_ID, mSaInfo.getLoginId());
        plmUploadIntent.putExtra(EXTRA_ACCOUNT_STORE_CODE, ProvisionDataManager.getAgreedCountryCode());
        plmUploadIntent.putExtra(EXTRA_IS_HEADLESS_DEVICE, FeatureFlag.IS_HEADLESS_HC.isEnabled());
        plmUploadIntent.putExtra(EXTRA_MODEL_NAME, DeviceInfoUtils.getBuildModel());

        enqueueWork(context, plmUploadIntent);
    }

    /**
     * Nulling after dispose makes repeated calls harmless and tells startProvision not to track
     * new subscriptions.
     */
    protected void disposeAll() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * A CompositeException holds several failures; the first one with a known type wins, else the
     * first in the list. Example: [IllegalStateException, TimeoutException] resolves to the
     * TimeoutException and returns 102.
     */
    protected int resolveErrorType(Throwable e) {
        Throwable actual = e;
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) e;
            actual = compositeException.getExceptions().stream()
                    .filter(this::isKnownError)
                    .findFirst()
                    .orElse(compositeException.getExceptions().get(0));
            LogModule.OnBoarding.info(TAG, "CompositeException, " + actual.getMessage());
        }

        return getErrorType(actual);
    }

    /**
     * Subclasses may override how terms are fetched; this version calls repository directly and
     * relies on loadLocaleData's null check being done first.
     */
    protected Completable fetchTerms(String language) {
        return repository.requestAgreeTnc(language);
    }

    /**
     * Returns null before attachView, after destroy, or once the view has been garbage collected,
     * so callers must check.
     */
    protected final T getView() {
        return view == null ? null : view.get();
    }

    /**
     * True when the repository has no country code or it equals the provisioned country code.
     */
    protected boolean isDefaultLanguage() {
        if(repository == null) return false;
        String countryCode = repository.getCountryCode();
        return TextUtils.isEmpty(countryCode)
                || countryCode.equals(ProvisionDataManager.getCountryCode());
    }

    /**
     * Requires both the provisioned country "CN" and a stored TNC list.
     */
    protected boolean isChina() {
        return "CN".equals(ProvisionDataManager.getCountryCode())
                && ProvisionDataManager.getLatestTncList() != null;
    }

    @Override
    public void destroy() {
        // Clears the references before disposing; later calls find repository null and return or
        // emit an error.
        this.view = null;
        this.repository = null;
        this.disposeAll();
    }

    /**
     * concatArray runs the two steps in order: the device list is fetched and its result dropped,
     * then the local int setting keyed by the cached provision value is set to 1. If the fetch
     * fails the setting is not written and only the error is logged.
     */
    protected void fetchDeviceList() {
        Completable.concatArray(
                DataRegistry.getSecondaryStore().getDeviceList(true).ignoreElement(),
                DataRegistry.getSecondaryStore().saveLocalIntSetting(ProvisionDataManager.getCachedProvisionValue(), 1)
        ).subscribe(
                () -> LogModule.OnBoarding.info(TAG, "fetch device list and current device favorite set"),
                throwable -> LogModule.OnBoarding.error(TAG, throwable.getMessage())
        );
    }

    /**
     * Passes a null terms list, so the terms actions after companion registration receive null.
     */
    public void startProvisionWithoutTerms(Context context, String language, Action onRegistrationCompleted, Consumer<Throwable> onRegistrationFailed) {
        startProvision(context, language, null, onRegistrationCompleted, onRegistrationFailed);
    }

    /**
     * Needs attachView first; with no repository it returns without calling either callback.
     * Example: "en-US" gives lang "en" for terms while the endpoint load keeps "en-US"; an empty
     * language gives "en".
     */
    public void startProvision(Context context, String language, List<Term> list, Action onRegistrationCompleted, Consumer<Throwable> onRegistrationFailed) {
        if(repository == null) return;
        boolean isRestoreDone = repository.isRestoreDone();
        final String lang = !TextUtils.isEmpty(language)
                ? language.substring(0, 2) : Locale.US.getLanguage();
        // mergeArray subscribes to all three loads at once and completes only when all complete;
        // the first error ends the chain. defer builds each load when the chain is subscribed.
        Disposable disposable = Completable.mergeArray(
                Completable.defer(() -> this.loadUserProfile(isRestoreDone, language)),
                Completable.defer(() -> this.loadSettings(isRestoreDone)),
                Completable.defer(() -> this.loadLocaleData(lang))
        ).observeOn(AndroidSchedulers.mainThread())
         .doOnError(onRegistrationFailed)
         .subscribe(
             () -> onRegistrationSucceeded(isRestoreDone, context, language, list, onRegistrationCompleted),
             this::onRegistrationFailed
         );

        // After destroy or disposeAll the subscription still runs but is no longer tracked for
        // cancellation.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Registers the companion with no follow-up action, so no terms are saved.
     */
    protected void registerCompanionSilently() {
        registerCompanion(null);
    }

    @Override
    public void attachView(T view) {
        this.view = new WeakReference<>(view);
        this.repository = ModelProvider.getModel();
        this.disposables = new CompositeDisposable();
    }

    /**
     * The broadcast goes only to the wake-up package, and only to receivers that hold the named
     * permission; "isEnabled" is always sent as 1.
     */
    protected void sendServiceAvailableBroadcast(Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.agent.action.BIXBY_SERVICE_AVAILABLE_CHANGE");
        intent.setPackage("com.samsung.android.bixby.wakeup");
        intent.putExtra("isEnabled", 1);
        context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.BIXBY_SERVICE_AVAILABLE_CHANGE");
    }
}
