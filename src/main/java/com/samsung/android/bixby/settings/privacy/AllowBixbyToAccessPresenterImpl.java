package com.samsung.android.bixby.settings.privacy;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.analytics.statuslog.StatusLogHelper;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.SystemPermission;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.settings.util.CompanionUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Presenter for the switch that allows or denies system permission 101 for one service. It keeps
 * the view only through a weak reference.
 */
public final class AllowBixbyToAccessPresenterImpl implements AllowBixbyToAccessPresenter {
    public static final Companion Companion = new Companion();

    private final CompositeDisposable disposables;

    /**
     * Weak, so the presenter does not keep a destroyed view alive. It is null before attachView
     * and after detachView.
     */
    private WeakReference<AllowBixbyToAccessView> viewRef;

    private final String serviceId;

    /**
     * Creates the presenter for the given service
     *
     * @param serviceId Service ID
     */
    public AllowBixbyToAccessPresenterImpl(String serviceId) {
        this.disposables = new CompositeDisposable();
        this.serviceId = serviceId;
    }

    /**
     * Attaches the presenter to its view
     *
     * @param view View to attach
     */
    @Override
    public void attachView(AllowBixbyToAccessView view) {
        viewRef = new WeakReference<AllowBixbyToAccessView>(view);
    }

    /**
     * Detaches the view and releases the subscriptions
     */
    @Override
    public void detachView() {
        disposables.clear();
        viewRef = null;
    }

    /**
     * Loads the device and then its permission state
     */
    @Override
    public void start() {
        LogModule.Settings.info("AllowBixbyToAccessPresenter", "loadData");
        // The section is shown while loading. hideLoadingView, passed to the permission request in
        // onDeviceLoaded, sets it back to hidden.
        getView().setSectionVisible(true);

        // The load has two steps: the device comes first, because the permission request is built
        // from that device.
        Disposable disposable = DataRegistry.getSecondaryStore()
                .getDevice(serviceId)
                .subscribe(device -> onDeviceLoaded(this, device), e -> logDeviceInfoError(e));
        // Registered in disposables so that detachView can release it.
        getDisposables().add(disposable);
    }

    /**
     * Logs the screen view
     */
    @Override
    public void pause() {
        AnalyticsUiLog.logScreenOnly("698");
    }

    /**
     * Sets whether to allow Bixby to read the data
     *
     * @param allowed Whether to allow Bixby to read the data
     */
    @Override
    public void setAllowed(boolean allowed) {
        LogModule.Settings.info("AllowBixbyToAccessPresenter", "setAllow " + allowed);
        if (allowed) {
            // Code 101 must match the code that onPermissionListLoaded searches for, or the switch
            // would not reflect this change.
            ServiceLocator.getSession().allowSystemPermission(101, serviceId);
        } else {
            ServiceLocator.getSession().denySystemPermission(101, serviceId);
        }

        AnalyticsUiLog.logEvent("698", "6981", allowed ? "ON" : "OFF");

        // boxAllowState returns the flag as an Object for the status log.
        StatusLogHelper.logManualStatus("allow_to_read_aloud_content", () -> boxAllowState(allowed));
    }

    // Finds permission 101 of this service and shows whether it is allowed
    private static final void onPermissionListLoaded(final AllowBixbyToAccessPresenterImpl this$0, List permissionItemList) {
        PermissionItem permissionItem = null;
        for (Object element : permissionItemList) {
            // The first item for this service wins and later duplicates are ignored.
            // Objects.equals also matches two null service IDs without throwing.
            if (Objects.equals(((PermissionItem) element).getServiceId(), this$0.getServiceId())) {
                permissionItem = (PermissionItem) element;
                break;
            }
        }
        SystemPermission permission = null;
        Iterable permissions;
        if (permissionItem != null && (permissions = permissionItem.getPermissions()) != null) {
            for (Object element : permissions) {
                if (((SystemPermission) element).getPermissionCode() == 101) {
                    permission = (SystemPermission) element;
                    break;
                }
            }
        }
        // The switch shows off when no item matches, when the item has null permissions, or when
        // code 101 is absent. Only a state equal to "ALLOWED" turns it on.
        this$0.getView().setSwitchState(Objects.equals(permission != null ? permission.getPermissionState() : null, "ALLOWED"));
    }

    /**
     * The fetch request is built from a one-element list holding the loaded device.
     */
    private static final void onDeviceLoaded(final AllowBixbyToAccessPresenterImpl this$0, Device device) {
        Disposable disposable = ServiceLocator.getSession()
                .getSystemPermissionList(CompanionUtils.buildSystemFetchRequest(Collections.singletonList(device)))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingView(this$0))
                .subscribe(list -> onPermissionListLoaded(this$0, list), e -> logPermissionListError(e));
        this$0.getDisposables().add(disposable);
    }

    private static final void logDeviceInfoError(Throwable th) {
        LogModule.Settings.error("AllowBixbyToAccessPresenter", "getDeviceInfo fail " + th.getMessage());
    }

    private static final void logPermissionListError(Throwable th) {
        LogModule.Settings.error("AllowBixbyToAccessPresenter", "getSystemPermissionListSingle fail " + th.getMessage());
    }

    private static final void hideLoadingView(AllowBixbyToAccessPresenterImpl this$0) {
        this$0.getView().setSectionVisible(false);
    }

    private static final Object boxAllowState(boolean allowed) {
        return allowed;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final String getServiceId() {
        return serviceId;
    }

    /**
     * Throws NullPointerException if no view was attached, after detachView, or once the view has
     * been garbage-collected. Callers must run only while a view is attached.
     */
    public final AllowBixbyToAccessView getView() {
        AllowBixbyToAccessView view;
        WeakReference<AllowBixbyToAccessView> weakReference = viewRef;
        if (weakReference == null) view = null; else view = weakReference.get();
        return Objects.requireNonNull(view);
    }


    /**
     * Has no members and a private constructor, so the static Companion field is its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
