/*
 * Drives the enable and disable flows for one capsule. Each public method builds a cold
 * Completable chain: pick a dialog from the capsule's device support, show it, and stop with a
 * UserStopException if the user backs out. It then writes the new enabled state through the
 * settings service and broadcasts the change inside the app. Enabling adds a second step: if a
 * permission guide was given, the user picks device permissions, and those choices go to the
 * session service after the state update. Nothing runs until the caller subscribes, and the
 * DeviceDialogController passed in is initialized when the state update starts and released when
 * it ends.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.common.util.exception.UserStopException;

import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.AccountPermissionRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ArgsRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.DevicePermissionRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.PermissionRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.BixbyCompanion;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CapsuleStateController {
    private final String capsuleId;
    private final CapsuleDeviceSupport deviceConstraints;
    private final CapsuleItemList permissionGuide;

    public CapsuleStateController(String capsuleId, CapsuleDeviceSupport deviceConstraints, CapsuleItemList permissionGuide) {
        this.capsuleId = capsuleId;
        this.deviceConstraints = deviceConstraints;
        this.permissionGuide = permissionGuide;
    }

    /**
     * fromAction defers the broadcast until subscription, so when chained with andThen it fires
     * only after the state update has completed. setPackage limits delivery to receivers in this
     * app's own package.
     */
    private Completable notifyEnabledCapsuleSetChanged(final Context context) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.ENABLED_CAPSULE_SET_CHANGED");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        });
        return completable;
    }

    /**
     * Converts the items returned by the permission dialog into a single update request for this
     * capsule. An empty list completes at once with no service call; that is the path taken when
     * no permission guide exists and GeneralPositiveDialogResult supplies its empty details.
     */
    private Completable updateAllowedPermissions(List<? extends Object> list) {
        if (list.isEmpty()) {
            return Completable.complete();
        }
        ArrayList devicePermissions = new ArrayList();
        ArrayList accountPermissions = new ArrayList();
        ArrayList items = new ArrayList();
        // Entries that are not BaseItem are dropped. A non-empty list with no BaseItem still sends
        // a request, with both permission lists empty.
        for (Object item : list) {
            if (item instanceof CapsuleItemList.BaseItem) {
                items.add(item);
            }
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            CapsuleItemList.BaseItem baseItem = (CapsuleItemList.BaseItem) it.next();
            // This body is built for every item, carrying the item's selection flag, name, and
            // summary/position/footer args. Only the two device item types below use it, so any
            // other BaseItem subtype adds nothing to the request.
            PermissionRequestBody permissionRequestBody = new PermissionRequestBody(baseItem.isSelected(), new ArgsRequestBody(baseItem.getSummary(), baseItem.getPosition(), baseItem.getFooter()), baseItem.getName());
            if (baseItem instanceof CapsuleItemList.DeviceListItem) {
                List bodies = Collections.singletonList(permissionRequestBody);
                // Adds one DevicePermissionRequestBody per selected device, each wrapping the same
                // single-element list. Devices whose Device was never set are skipped, so three
                // selected devices with one unset yield two entries.
                for (CompanionDevice companionDevice : ((CapsuleItemList.DeviceListItem) baseItem).getSelectedDevices()) {
                    Device device = companionDevice.getDevice();
                    if (device != null) {
                        devicePermissions.add(new DevicePermissionRequestBody(bodies, companionDevice.getServiceId(), DeviceItemMapper.toTargetDeviceInfo(device)));
                    }
                }
            } else if (baseItem instanceof CapsuleItemList.SingleDeviceItem) {
                CompanionDevice companionDevice = ((CapsuleItemList.SingleDeviceItem) baseItem).getDevice();
                TargetDeviceInfo deviceInfo = null;
                if (companionDevice != null) {
                    Device device = companionDevice.getDevice();
                    deviceInfo = device != null ? DeviceItemMapper.toTargetDeviceInfo(device) : null;
                }
                // A SingleDeviceItem always adds an account permission. Without a device or its
                // Device, both the service id and the device info are null.
                accountPermissions.add(new AccountPermissionRequestBody(permissionRequestBody, deviceInfo != null ? createServiceIdForDevice(deviceInfo) : null, deviceInfo));
            }
        }
        // The Single from updatePermission is reduced to a Completable, so the response value is
        // ignored and only success or error passes on.
        Completable completable = Completable.fromSingle(ServiceAccessor.getSessionService().updatePermission(new ServiceRequestBody(this.capsuleId, devicePermissions, accountPermissions)));
        return completable;
    }

    private Completable disableCapsule(Context context) {
        // The broadcast runs only if the settings update completes. An error there skips the
        // broadcast and reaches the subscriber.
        Completable completable = ServiceAccessor.getSettingsService().updateEnabledCapsuleState(this.capsuleId, false).andThen(notifyEnabledCapsuleSetChanged(context));
        return completable;
    }

    private Completable enableCapsule(Context context) {
        // Same order as disableCapsule: the state is written first, then the broadcast is sent.
        Completable completable = ServiceAccessor.getSettingsService().updateEnabledCapsuleState(this.capsuleId, true).andThen(notifyEnabledCapsuleSetChanged(context));
        return completable;
    }

    /**
     * Passes the result through when the predicate holds, and otherwise throws UserStopException.
     * Because this is called inside map, the throw turns the chain into an error, so later dialogs
     * and the state update do not run.
     */
    private <T> DeviceDialogController.DialogResult<T> filterDialogResultOrError(DeviceDialogController.DialogResult<T> dialogResult, Predicate<DeviceDialogController.DialogResult<T>> predicate) throws Exception {
        if (predicate.test(dialogResult)) {
            return dialogResult;
        }
        throw new UserStopException("User stops proceeding from dialog");
    }

    /**
     * If getUnsupportedDevices returns any devices, the built-in-devices dialog type lists them.
     * With none, the confirmation type is used with a null device list.
     */
    private Single<DialogParams> getDialogParamsBeforeDisable() {
        Single single;
        List<Device> unsupportedDevices = this.deviceConstraints.getUnsupportedDevices();
        if (!unsupportedDevices.isEmpty()) {
            single = Single.just(new DialogParams(DeviceDialogController.DialogType.DISABLE_DIALOG_FOR_BUILT_IN_DEVICES, CapsuleViewMapper.toDeviceItems(unsupportedDevices, null)));
        } else {
            single = Single.just(new DialogParams(DeviceDialogController.DialogType.DISABLE_DIALOG_FOR_CONFIRMATION, null));
        }
        return single;
    }

    /**
     * There are three cases. With no allowed or blocked devices at all, the not-supported type is
     * used with no list. With blocked devices, the blocked-devices type lists them. Otherwise the
     * shared EMPTY params are returned, which showEnableDialog treats as no dialog.
     */
    private Single<DialogParams> getDialogParamsBeforeEnable() {
        Single single;
        if (!this.deviceConstraints.hasAllowedOrBlocked()) {
            single = Single.just(new DialogParams(DeviceDialogController.DialogType.ENABLE_DIALOG_FOR_NOT_SUPPORTED_DEVICES, null));
        } else {
            List<Device> blockedDevices = this.deviceConstraints.getBlockedDevices();
            if (!blockedDevices.isEmpty()) {
                single = Single.just(new DialogParams(DeviceDialogController.DialogType.ENABLE_DIALOG_FOR_BLOCKED_DEVICES, CapsuleViewMapper.toDeviceItems(blockedDevices, null)));
            } else {
                single = Single.just(DialogParams.COMPANION.getEmpty());
            }
        }
        return single;
    }

    private static SingleSource showDisableDialog(DeviceDialogController dialog, Context context, DialogParams it) {
        return dialog.showDialog(context, it.getType(), it.getDevices());
    }

    /**
     * Disabling continues for any result that is not cancelled. The predicate reads the captured
     * result instead of its argument, which is the same object.
     */
    private DeviceDialogController.DialogResult filterDisableDialogResult(final DeviceDialogController.DialogResult result) throws Exception {
        return filterDialogResultOrError(result, new Predicate() {
            @Override
            public final boolean test(Object obj) {
                return !result.isCancelled();
            }
        });
    }

    /**
     * The dialog controller is initialized when the disable Completable is subscribed and released
     * on both completion and error, so it is held only while the state update and broadcast run.
     * The dialog result itself is not read.
     */
    private static CompletableSource disableCapsuleAfterConfirm(final CapsuleStateController controller, final Context context, final DeviceDialogController dialog, DeviceDialogController.DialogResult it) {
        return controller.disableCapsule(context).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                dialog.initialize(context);
            }
        }).doOnComplete(new Action() {
            @Override
            public final void run() {
                dialog.release();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                dialog.release();
            }
        });
    }

    private static SingleSource showEnableDialog(DeviceDialogController dialog, Context context, DialogParams it) {
        // DialogParams has no equals override, so this matches only the shared EMPTY instance.
        // That case skips the UI and yields a positive result, so the flow carries on.
        return Objects.equals(it, DialogParams.COMPANION.getEmpty()) ? Single.just(new GeneralPositiveDialogResult()) : dialog.showDialog(context, it.getType(), it.getDevices());
    }

    /**
     * The release hooks sit before andThen, so the dialog controller is released once enabling and
     * the broadcast finish, before the permission update runs. An error in the permission update
     * fails the returned Completable after the enabled state was already written.
     */
    private static CompletableSource enableCapsuleAndUpdatePermissions(final CapsuleStateController controller, final Context context, final DeviceDialogController dialog, List it) {
        return controller.enableCapsule(context).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                dialog.initialize(context);
            }
        }).doOnComplete(new Action() {
            @Override
            public final void run() {
                dialog.release();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                dialog.release();
            }
        }).andThen(controller.updateAllowedPermissions(it));
    }

    /**
     * A cancelled enable dialog stops the flow. Any other result, including the synthetic positive
     * one, proceeds to the permission step.
     */
    private DeviceDialogController.DialogResult filterEnableDialogResult(final DeviceDialogController.DialogResult result) throws Exception {
        return filterDialogResultOrError(result, new Predicate() {
            @Override
            public final boolean test(Object obj) {
                return !result.isCancelled();
            }
        });
    }

    /**
     * Without a permission guide, the device check is skipped and a positive result with empty
     * details is returned. That later makes updateAllowedPermissions finish without a service
     * call.
     */
    private static SingleSource showPermissionDialog(CapsuleStateController controller, DeviceDialogController dialog, Context context, DeviceDialogController.DialogResult it) {
        CapsuleItemList capsuleItemList = controller.permissionGuide;
        return capsuleItemList == null ? Single.just(new GeneralPositiveDialogResult()) : dialog.checkDevices(context, capsuleItemList.getItems());
    }

    /**
     * Stricter than the earlier filters: the result must report success, so a result that is
     * neither cancelled nor successful also stops the flow.
     */
    private DeviceDialogController.DialogResult filterPermissionDialogResult(final DeviceDialogController.DialogResult result) throws Exception {
        return filterDialogResultOrError(result, new Predicate() {
            @Override
            public final boolean test(Object obj) {
                return result.isSuccess();
            }
        });
    }

    /**
     * Unchecked cast of the dialog details to a list. For GeneralPositiveDialogResult this is an
     * empty list.
     */
    private static List getPermissionDetails(DeviceDialogController.DialogResult it) {
        return (List) it.getDetails();
    }

    // Builds the service id "bixby-<device type>-<device id>" for an account permission.
    private final String createServiceIdForDevice(TargetDeviceInfo info) {
        if (info == null) {
            return null;
        }
        // Example: device type "phone" and device id "abc" give "bixby-phone-abc". The only caller
        // passes info only when it is non-null.
        String serviceId = String.format("bixby-%s-%s", Arrays.copyOf(new Object[]{info.getDeviceType(), BixbyCompanion.getDeviceId()}, 2));
        return serviceId;
    }

    /**
     * Steps run in order: pick params, show the dialog, drop cancelled results, then disable and
     * broadcast. Each step runs only after the previous one emits, and an error at any step skips
     * the rest.
     */
    public final Completable disableCapsuleWithDialog(final Context context, final DeviceDialogController dialog) {
        Completable completable = getDialogParamsBeforeDisable().flatMap(new Function() {
            @Override
            public final Object apply(Object params) {
                return CapsuleStateController.showDisableDialog(dialog, context, (DialogParams) params);
            }
        }).map(new Function() {
            @Override
            public final Object apply(Object result) throws Exception {
                return CapsuleStateController.this.filterDisableDialogResult((DeviceDialogController.DialogResult) result);
            }
        }).flatMapCompletable(new Function() {
            @Override
            public final Object apply(Object result) {
                return CapsuleStateController.disableCapsuleAfterConfirm(CapsuleStateController.this, context, dialog, (DeviceDialogController.DialogResult) result);
            }
        });
        return completable;
    }

    /**
     * Steps run in order: pick params, show or skip the enable dialog, drop cancelled results, run
     * the permission check, drop unsuccessful results, take the selected items, then enable,
     * broadcast and update permissions. For example, with blocked devices present and no
     * permission guide, the user sees one dialog and no permission request is sent.
     */
    public final Completable enableCapsuleWithDialog(final Context context, final DeviceDialogController dialog) {
        Completable completable = getDialogParamsBeforeEnable().flatMap(new Function() {
            @Override
            public final Object apply(Object params) {
                return CapsuleStateController.showEnableDialog(dialog, context, (DialogParams) params);
            }
        }).map(new Function() {
            @Override
            public final Object apply(Object result) throws Exception {
                return CapsuleStateController.this.filterEnableDialogResult((DeviceDialogController.DialogResult) result);
            }
        }).flatMap(new Function() {
            @Override
            public final Object apply(Object result) {
                return CapsuleStateController.showPermissionDialog(CapsuleStateController.this, dialog, context, (DeviceDialogController.DialogResult) result);
            }
        }).map(new Function() {
            @Override
            public final Object apply(Object result) throws Exception {
                return CapsuleStateController.this.filterPermissionDialogResult((DeviceDialogController.DialogResult) result);
            }
        }).map(new Function() {
            @Override
            public final Object apply(Object result) {
                return CapsuleStateController.getPermissionDetails((DeviceDialogController.DialogResult) result);
            }
        }).flatMapCompletable(new Function() {
            @Override
            public final Object apply(Object details) {
                return CapsuleStateController.enableCapsuleAndUpdatePermissions(CapsuleStateController.this, context, dialog, (List) details);
            }
        });
        return completable;
    }

    /**
     * Pairs a dialog type with the devices it should list. The device list is null for types shown
     * without one.
     */
    private static final class DialogParams {
        public static final Companion COMPANION = new Companion();
        /**
         * Shared sentinel meaning no dialog is needed. showEnableDialog compares against it by
         * reference.
         */
        private static final DialogParams EMPTY = new DialogParams(DeviceDialogController.DialogType.NONE, Collections.emptyList());
        private final List<CompanionDevice> devices;
        private final DeviceDialogController.DialogType type;

        public static final class Companion {
            private Companion() {
            }

            public final DialogParams getEmpty() {
                return DialogParams.getEmptyInstance();
            }
        }

        public DialogParams(DeviceDialogController.DialogType type, List<CompanionDevice> list) {
            this.type = type;
            this.devices = list;
        }

        public static final DialogParams getEmptyInstance() {
            return EMPTY;
        }

        public final List<CompanionDevice> getDevices() {
            return this.devices;
        }

        public final DeviceDialogController.DialogType getType() {
            return this.type;
        }
    }

    // Result used when no dialog has to be shown; counts as a positive answer.
    private static final class GeneralPositiveDialogResult implements DeviceDialogController.DialogResult<List<? extends Object>> {
        public GeneralPositiveDialogResult() {
        }

        @Override // com.samsung.android.bixby.companion.marketplace.capsule.DeviceDialogController.DialogResult
        public List<Object> getDetails() {
            return Collections.emptyList();
        }

        @Override // com.samsung.android.bixby.companion.marketplace.capsule.DeviceDialogController.DialogResult
        public boolean isSuccess() {
            return true;
        }

        @Override // com.samsung.android.bixby.companion.marketplace.capsule.DeviceDialogController.DialogResult
        public boolean isCancelled() {
            return false;
        }
    }
}
