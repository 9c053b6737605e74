/*
 * Drives the general settings screen: start subscribes to MainStateStore, each emitted state
 * passes through handleState to updateGeneralSettings, and that method builds a
 * GeneralInitialization from provisioning, device and account lookups and pushes it to the view.
 * The MarketingAgreementObserver field is shared state: updateGeneralSettings registers a listener
 * on it whose results reach the view through dispatchMarketingChanged, setMarketingEnabled writes
 * to it, and detachView disposes it. openTerms and checkRegionalSettings are the other entry
 * points; they first check network access or the installed VOC package version. Every view call is
 * guarded by a null check, so results that arrive when no view is attached are dropped.
 */
package com.samsung.android.bixby.settings.main.general;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;
import com.samsung.android.bixby.settings.main.MainStateStore;
import com.samsung.android.bixby.settings.main.MainViewState;
import com.samsung.android.bixby.settings.main.MarketingAgreementObserver;
import com.samsung.android.bixby.settings.main.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Map;

public final class GeneralSettingsPresenterImpl extends BasePresenter<GeneralSettingsView> implements GeneralSettingsPresenter {
    public static final Companion companion = new Companion(null);
    private final MarketingAgreementObserver settings;

    /**
     * The application context must exist when the presenter is built; checkNotNull throws
     * otherwise, so construction fails instead of creating an observer without a context.
     */
    public GeneralSettingsPresenterImpl() {
        Context context = ContextHolder.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext()!!");
        this.settings = new MarketingAgreementObserver(context);
    }

    /**
     * True only when the VOC package reports a version code at or above the fixed minimum.
     * checkRegionalSettings uses it to choose between the regional options and the not-supported
     * message.
     */
    private final boolean isVocAppSupported() {
        return PackageUtils.getVersionCode("com.samsung.android.voc") >= 170001000;
    }

    /**
     * Bundles the title and URL under the two extra keys passed to showTerms, in a new map on each
     * call.
     */
    private final Map<String, String> createTermsParams(String title, String url) {
        Map<String, String> map = new HashMap();
        map.put("EXTRA_TERM_TITLE", title);
        map.put("EXTRA_TERM_URL", url);
        return map;
    }

    private final void notifyMarketingChanged(boolean enabled) {
        GeneralSettingsView view = getView();
        if (view != null) {
            view.setMarketingChecked(enabled);
        }
    }

    /**
     * Reads the privacy policy URL from provisioning data; a null result throws here.
     */
    private final String getPpUrl() {
        String ppUrl = ProvisionDataManager.getPrivacyPolicyUrl();
        Intrinsics.checkNotNullExpressionValue(ppUrl, "getTncsPpUrl()");
        return ppUrl;
    }

    private final boolean isOnDeviceSupported() {
        return getGeneralSettingsData().isDeveloperOptionEnabled();
    }

    /**
     * Case-insensitive match of the provisioned user type against EAP; a null user type yields
     * false.
     */
    private final boolean isEapLocale() {
        return kotlin.text.StringsKt.equals("EAP", ProvisionDataManager.getUserType(), true);
    }

    private final boolean isKoreanRegion() {
        return kotlin.text.StringsKt.equals("KR", DeviceInfoUtils.getCountryIso(), true);
    }

    private final boolean hasMarketingInfo() {
        return ProvisionDataManager.getLatestTnc("MarketingReceivingInfo") != null;
    }

    /**
     * When the network is unavailable, asks the view to show the network error and returns true so
     * the caller returns early. When online, returns false and shows nothing.
     */
    private final boolean handleOffline() {
        boolean handled;
        if (DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
            handled = false;
        } else {
            GeneralSettingsView view = getView();
            if (view != null) {
                view.showNetworkError();
            }
            handled = true;
        }
        return handled;
    }

    public void updateGeneralSettings(String serviceId) {
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        boolean canShowMarketingInfo = hasMarketingInfo();
        // Marks whether the displayed service id is the one cached in provisioning data.
        boolean isThisDevice = Intrinsics.areEqual(serviceId, ProvisionDataManager.getCachedProvisionValue());
        LogModule.Settings.info("GeneralSettingsPresenter",
                Intrinsics.stringPlus("updateGeneralSettings - canShowMarketingInfo:", canShowMarketingInfo));
        GeneralSettingsView view = getView();
        if (view != null) {
            view.showGeneralSettings(new GeneralInitialization(
                    isOnDeviceSupported(),
                    canShowMarketingInfo,
                    SettingsUtils.isMinorAccount(),
                    isThisDevice,
                    DeviceInfoUtils.isChinaRegion(),
                    serviceId,
                    getPpUrl()));
        }
        // The agreement listener is registered only when the marketing terms exist, so screens
        // without them never receive marketing toggle updates.
        if (canShowMarketingInfo) {
            // Adapter for Kotlin's Function1 with arity 1: invoke unboxes the argument to a
            // boolean, forwards it, and returns Unit.INSTANCE as Kotlin callers expect.
            final class MarketingToggleCallback extends Lambda implements Function1 {
                public final void onMarketingResult(boolean enabled) {
                    GeneralSettingsPresenterImpl.dispatchMarketingChanged(
                            GeneralSettingsPresenterImpl.this, enabled);
                }

                @Override
                public Object invoke(Object o) {
                    onMarketingResult((Boolean) o);
                    return Unit.INSTANCE;
                }

                MarketingToggleCallback() {
                    super(1);
                }
            }
            this.settings.registerAgreementListener(new MarketingToggleCallback());
        }
    }

    public static final void dispatchMarketingChanged(
            GeneralSettingsPresenterImpl presenter, boolean enabled) {
        presenter.notifyMarketingChanged(enabled);
    }

    /**
     * A SpecificDevice state supplies its own service id. Any other state falls back to the cached
     * provision value, which must be non-null or the check throws.
     */
    public void handleState(MainViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state instanceof MainViewState.SpecificDevice) {
            updateGeneralSettings(
                    ((MainViewState.SpecificDevice) state).getServiceId());
        } else {
            String serviceId = ProvisionDataManager.getCachedProvisionValue();
            Intrinsics.checkNotNullExpressionValue(serviceId, "getServiceId()");
            updateGeneralSettings(serviceId);
        }
    }

    @Override
    public void setMarketingEnabled(boolean enabled) {
        this.settings.setChecked(enabled);
    }

    @Override
    public void detachView() {
        // The observer is disposed before the base class detaches the view.
        this.settings.dispose();
        super.detachView();
    }

    @Override
    public void openTerms(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (handleOffline()) {
            return;
        }
        GeneralSettingsView view = getView();
        if (view != null) {
            // The terms page always gets the privacy policy URL, whatever title is passed.
            view.showTerms(createTermsParams(title, getPpUrl()));
        }
    }

    @Override
    public void checkRegionalSettings() {
        // The analytics event is logged before the version check, so it is recorded on both
        // branches.
        GeneralSettingsUtil.instance.logEvent("4010");
        if (isVocAppSupported()) {
            GeneralSettingsView view = getView();
            if (view != null) {
                view.showRegionalOptions(isEapLocale(), isKoreanRegion());
            }
        } else {
            GeneralSettingsView view = getView();
            if (view != null) {
                view.showVoiceNotSupported();
            }
        }
    }

    @Override
    public void start() {
        final class StateChangeCallback extends Lambda implements Function1 {
            public final void onStateSelected(MainViewState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                GeneralSettingsPresenterImpl.this.handleState(it);
            }

            @Override
            public Object invoke(Object o) {
                onStateSelected((MainViewState) o);
                return Unit.INSTANCE;
            }

            StateChangeCallback() {
                super(1);
            }
        }

        // Each state emitted by the store is routed to handleState. The subscription is added to
        // the composite disposable only when subscribe returns one.
        io.reactivex.disposables.Disposable disposable = MainStateStore.instance
                .subscribe(new StateChangeCallback());
        if (disposable != null) {
            getCompositeDisposable().add(disposable);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
