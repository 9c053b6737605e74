/*
 * Static helpers that push values into views: analytics ids for utterance lists, margins, quick
 * command chips, and the device item list for the recycler. None of them keep state. Each one
 * writes only to the view it is given, so it can run again on every rebind.
 */
package com.samsung.android.bixby.assistanthome.devicespecific;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.MyQuickCommandsItem;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificAdapter;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificQuickCommandContainer;
import com.samsung.android.bixby.assistanthome.widget.UtteranceListView;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class DeviceSpecificBindingAdapters {
    public static void bindAnalyticsScreen(UtteranceListView view, String pageScreenId, String loggingId) {
        view.setAnalyticsScreen(pageScreenId, loggingId);
    }

    public static void bindAnalyticsInfo(UtteranceListView view, String pageScreenId, String refWidgetId, String groupId) {
        LogModule.AssiHome.debug("DataBindingAdapters", "setLoggingId");
        view.setAnalyticsInfo(pageScreenId, refWidgetId, groupId);
    }

    public static void bindMargins(View view, int start, int top, int end, int bottom) {
        LogModule.AssiHome.debug("DataBindingAdapters", "setMargins");
        // The cast needs the view's current layout params to be MarginLayoutParams, which depends
        // on its parent. Each value goes through CommonUtils.dpToPxInt with the view's context
        // before it is set.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) CommonUtils.dpToPxInt(view.getContext(), top);
        params.bottomMargin = (int) CommonUtils.dpToPxInt(view.getContext(), bottom);
        // Start and end margins, not left and right, so they flip in right-to-left layouts.
        params.setMarginStart((int) CommonUtils.dpToPxInt(view.getContext(), start));
        params.setMarginEnd((int) CommonUtils.dpToPxInt(view.getContext(), end));
        // Setting the params back makes the view re-lay itself out with the new margins.
        view.setLayoutParams(params);
    }

    public static void bindMyQuickCommands(DeviceSpecificQuickCommandContainer container, MyQuickCommandsItem quickCommandsItem) {
        LogModule.AssiHome.debug("DataBindingAdapters", "setMyQuickCommands");
        // The expansion limit is applied on every bind, before the commands and the item's enabled
        // flag are passed to the container.
        container.setMaxVerticalExpansion(2);
        container.setCommands(quickCommandsItem.getCommands(), quickCommandsItem.isEnabled());
    }

    public static void updateDeviceSpecificList(androidx.recyclerview.widget.RecyclerView view,
                                                List<DeviceSpecificItem> items) {
        LogModule.AssiHome.debug("DataBindingAdapters", "updateDeviceSpecificList");
        // A recycler with no adapter gets no new items. A null list becomes an empty list, so the
        // adapter never receives null. The cast throws if the adapter is of another type.
        Optional.ofNullable((DeviceSpecificAdapter) view.getAdapter())
                .ifPresent(adapter -> adapter.setItems(items == null ? Collections.emptyList() : items));
        // Marks the decoration insets dirty, so the decorations measure the new items again.
        view.invalidateItemDecorations();

        // Only a list already at its top is scrolled to position 0, so its first row stays in
        // view; a user who has scrolled down keeps their place.
        if (view.computeVerticalScrollOffset() == 0) {
            view.scrollToPosition(0);
        }
    }
}
