/*
 * Keeps the personalization permission, code 103, in step with the screen. loadData fetches system
 * permissions for the current device and sets the view's switch from them. A toggle either asks
 * the view for an agreement dialog or applies the change. Applying a change updates the view's
 * customization rows and logs analytics. If a latest personalization agreement exists, the terms
 * request is sent and the permission is granted or revoked in its callback; otherwise the
 * permission is changed at once.
 */
package com.samsung.android.bixby.settings.personalization;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.SystemPermission;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionService;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PersonalizationPresenterImpl extends BasePresenter<PersonalizationView> implements PersonalizationPresenter {

    public static final Companion Companion = new Companion(null);
    private final String serviceId;
    /**
     * The lazy service is used only to grant and revoke; fetching calls ServiceLocator.getSession
     * directly.
     */
    private final Lazy permissionRepository;

    public PersonalizationPresenterImpl(final String serviceId) {
        super();

        this.serviceId = serviceId;
        this.permissionRepository = LazyKt.lazy(PermissionRepositoryProvider.INSTANCE);
    }

    /**
     * Static bridge used by the terms callback, so the permission changes only when SettingsUtils
     * invokes that callback.
     */
    private static final void applyPersonalizationPermission(PersonalizationPresenterImpl presenter, boolean enabled) {
        presenter.setPersonalizationSystemPermission(enabled);
    }

    private final void setPersonalizationSystemPermission(boolean enabled) {
        LogModule.Settings.debug("PersonalizationPresenter", "setPersonalizationSystemPermission()");

        // Enabling personalization revokes permission 103 and disabling allows it, which matches
        // DENIED being read as on in onSystemPermissionsReceived.
        if (enabled) {
            getPermissionRepository().revokeSystemPermission(103, serviceId);
        } else {
            getPermissionRepository().allowSystemPermission(103, serviceId);
        }
    }

    private final PermissionService getPermissionRepository() {
        Object value = this.permissionRepository.getValue();
        return (PermissionService) value;
    }

    private final Single<List<PermissionItem>> fetchSystemPermissions(SystemFetchRequestBody systemFetchRequestBody) {
        Single<List<PermissionItem>> systemPermissions =
                ServiceLocator.getSession().getSystemPermissionList(systemFetchRequestBody);
        return systemPermissions;
    }

    private static final void onSystemPermissionsLoaded(PersonalizationPresenterImpl presenter, List it) {
        presenter.onSystemPermissionsReceived(it);
    }

    /**
     * Errors are only logged, so the switch keeps the state initPreferences gave it.
     */
    private static final void onLoadDataError(Throwable throwable) {
        LogModule.Settings.error("PersonalizationPresenter", "loadData() : onError "
                + throwable.getMessage());
    }

    private static final boolean isPersonalizationPermission(SystemPermission systemPermission) {
        return systemPermission.getPermissionCode() == 103;
    }

    private static final String getPermissionState(SystemPermission permission) {
        return permission.getPermissionState();
    }

    private final void logPermissionToggle(boolean enabled) {
        // Each applied toggle is recorded under event 683, detail 6831, with the value ON or OFF.
        AnalyticsUiLog.logEventWithDetail(
                "683",
                null,
                "6831",
                enabled ? "ON" : "OFF"
        );
    }

    @Override
    public void agreePersonalization() {
        setPersonalizationPermission(true);
    }

    @Override
    public void logCustomizeEntry() {
        AnalyticsUiLog.logScreenEvent("683", "6832");
    }

    @Override
    public void logScreen() {
        AnalyticsUiLog.logScreenOnly("683");
    }

    @Override
    public void loadData() {
        LogModule.Settings.info("PersonalizationPresenter", "loadData");

        // The request targets only the current device: one TargetDeviceInfo in a fresh list.
        SystemFetchRequestBody body = new SystemFetchRequestBody(new ArrayList<>());
        body.getTargetDeviceInfoList().add(TargetDeviceInfo.getCurrentTargetDeviceInfo());
        Unit unit = Unit.INSTANCE;

        final PersonalizationPresenterImpl presenter = PersonalizationPresenterImpl.this;
        // Results are observed on the Android main thread because the success path updates
        // preferences through the view.
        Disposable disposable = fetchSystemPermissions(body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        it -> onSystemPermissionsLoaded(presenter, (List) it),
                        it -> onLoadDataError(it)
                        );

        disposables.add(disposable);
    }

    @Override
    public void onPersonalizationToggled(boolean enabled) {
        // Turning on needs the user's agreement, so nothing is applied until the dialog's agree
        // action calls agreePersonalization; turning off is applied at once.
        if (enabled) {
            getView().showPersonalizationAgreement();
        } else {
            setPersonalizationPermission(enabled);
        }
    }

    public void setPersonalizationPermission(boolean enabled) {
        LogModule.Settings.info("PersonalizationPresenter", "setPersonalizationPermission(): " + enabled);
        // The customization rows are updated right away, before the permission call and
        // independent of it.
        getView().setCustomizationEnabled(enabled);
        logPermissionToggle(enabled);
        // When a latest personalization agreement exists, the terms consent goes first and the
        // permission is changed inside its callback; otherwise the permission is changed directly.
        if (ProvisionDataManager.getLatestTnc("personalizationAgreement") != null) {
            final PersonalizationPresenterImpl presenter = PersonalizationPresenterImpl.this;
            SettingsUtils.requestTncWithCallback(
                    ("personalizationAgreement"),
                    enabled,
                    () -> applyPersonalizationPermission(presenter, enabled)
            );
        } else {
            setPersonalizationSystemPermission(enabled);
        }
    }

    public void onSystemPermissionsReceived(final List<? extends PermissionItem> permissionItemList) {
        LogModule.Settings.info("PersonalizationPresenter", "onSystemPermissionsReceived");

        // Every item sets the switch in turn, so with several items the last non-null one decides;
        // an empty list leaves the switch unchanged.
        for (PermissionItem systemPermission : permissionItemList) {
            if (systemPermission == null) {
                continue;
            }
            // Takes the first permission with code 103; if there is none, the state is an empty
            // string, which reads as off.
            String permissionState = systemPermission.getPermissions()
                    .stream()
                    .filter(permission -> isPersonalizationPermission(permission))
                    .findFirst()
                    .map(permission -> getPermissionState(permission))
                    .orElse("");
            // The switch is on when permission 103 is denied
            getView().setPersonalizationPermissionSwitch(Objects.equals(permissionState, "DENIED"));
        }
    }

    /**
     * Holds no state; it exists only as the type of the static Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
