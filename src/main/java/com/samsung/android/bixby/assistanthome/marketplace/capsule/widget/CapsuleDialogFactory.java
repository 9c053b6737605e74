/*
 * Builds the companion-device list dialogs used by capsule screens. createDialog wraps each
 * CompanionDevice in a non-expanded list row and places the rows in a padded DeviceRecyclerView,
 * which draws its own dividers. It returns an AlertDialog.Builder that carries only that view.
 * createDeviceDialog and showDeviceDialog then add a title and an OK button with no listener. The
 * first returns the dialog unshown; the second shows it straight away.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.DividerItemDecoration;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.WidgetAdapter;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CapsuleDialogFactory {

    /**
     * Single shared instance; the private constructor blocks any other.
     */
    public static final CapsuleDialogFactory INSTANCE = new CapsuleDialogFactory();

    private CapsuleDialogFactory() {
    }

    /**
     * RecyclerView for the device list that overrides createDecorator, so its rows are separated
     * by DeviceItemView dividers instead of the decoration DefaultRecyclerView would supply.
     */
    private final class DeviceRecyclerView extends DefaultRecyclerView {

        private final Context context;

        DeviceRecyclerView(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected DividerItemDecoration createDecorator(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new DeviceItemView(context);
        }

        /**
         * Divider decoration for device rows; its insets and horizontal padding are set once in
         * the constructor and are the same for every dialog.
         */
        private final class DeviceItemView extends DividerItemDecoration {

            private final Context context;

            DeviceItemView(Context context) {
                super(context);
                this.context = context;
                setInsets(0, 8, 0, 8);
                setHorizontalPadding(48, 0);
            }
        }
    }

    // Builds a dialog whose content is a list of the given devices; padding values are in dp.
    public final AlertDialog.Builder createDialog(Context context, List<CompanionDevice> devices, boolean hasTopPadding) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(devices, "devices");
        DeviceRecyclerView view = new DeviceRecyclerView(context);
        view.setUseSeslRoundedCorner(false);
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(context));
        // The 24 dp value is converted to pixels against the view's own context and reused for the
        // left, right and bottom sides.
        int padding = (int) CommonUtils.dpToPx(view.getContext(), 24);
        // Only the top edge varies: 16 dp when hasTopPadding is true and 0 when it is false. Both
        // public callers pass true.
        view.setPadding(padding, (int) CommonUtils.dpToPx(view.getContext(), hasTopPadding ? 16 : 0), padding, padding);
        ItemAdapter adapter = new WidgetAdapter();
        // collectionSizeOrDefault gives the list's size as the initial capacity, so three devices
        // start an ArrayList of capacity 3. An empty list produces an empty dialog body.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
        for (CompanionDevice device : devices) {
            WidgetItem item = new DataItem<>(device, LayoutIds.assi_home_companion_device_item);
            // Rows are pinned, collapsed and drawn without an app-bar edge, matching the title
            // rows HintListViewModel builds.
            item.setPinned(true);
            item.setExpanded(false);
            item.setEdge(AccessibilityMode.AppBarMode.None);
            items.add(item);
        }
        adapter.setItems(items);
        view.setAdapter(adapter);
        // Only the content view is set here, so callers still have to add the title and buttons
        // before create().
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view);
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n            .setView(view)");
        return builder;
    }

    /**
     * Returns the dialog uncreated-to-screen; the caller must call show() itself.
     */
    public final AlertDialog createDeviceDialog(Context context, List<CompanionDevice> devices) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(devices, "devices");
        AlertDialog create = createDialog(context, devices, true).setTitle(StringResources.assi_home_capsule_incompatible_device_dialog_title)
                .setPositiveButton(StringResources.assi_home_button_ok, null).create();
        Intrinsics.checkNotNullExpressionValue(create,
                "createDialog(context, devices, true)\n            .setTitle(R.string.assi_home_capsule_incompatible_device_dialog_title)\n            .setPositiveButton(R.string.assi_home_button_ok, null)\n            .create()");
        return create;
    }

    public final void showDeviceDialog(Context context, List<CompanionDevice> devices) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(devices, "devices");
        // Same list as createDeviceDialog but titled as available devices, and shown immediately.
        createDialog(context, devices, true).setTitle(StringResources.assi_home_available_devices).setPositiveButton(StringResources.assi_home_button_ok, null).create().show();
    }
}
