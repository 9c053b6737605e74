/*
 * Draws and manages home-screen widgets that each run one saved utterance when tapped. onReceive
 * routes a custom added broadcast to onAdded, which checks the icon path, stores an AppWidgetEntry
 * through AppWidgetStore and redraws. A custom disable broadcast always wipes all stored entries
 * and icon files and disables this receiver; package-replaced and boot broadcasts do the same when
 * their checks fail. Standard widget events pass to the superclass, which calls onUpdate to redraw
 * from the store, onDeleted to drop an entry and its icon, and onRestored to move entries to new
 * ids.
 */
package com.samsung.android.bixby.assistanthome.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;
import com.samsung.android.bixby.agent.common.util.provision.LabsPreferences;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.deeplink.DeepLinkActivity;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class UtteranceAppWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "UtteranceAppWidgetProvider";

    /**
     * removes all appwidget info, icon files, and disable the provider
     */
    private static void disableProvider(Context context) {
        LogModule.AssiHome.debug(TAG, "disableProvider");

        // remove all remaining widget info and icon files
        AppWidgetStore.clearAll(context);
        // listFiles returns null when the directory does not exist, and then nothing is deleted.
        // Only direct children are removed, and a failed delete is logged without stopping the
        // loop.
        Optional.ofNullable(new File(context.getDataDir(), "appwidget_capsule_icons").listFiles())
                .ifPresent(files -> {
                    for (File file : files) {
                        if (!file.delete()) {
                            LogModule.AssiHome.error(TAG, "File.delete failed: " + file.getName());
                        }
                    }
                });

        // A disabled receiver gets no further broadcasts; DONT_KILL_APP keeps the running process
        // alive while the setting changes.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, UtteranceAppWidgetProvider.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Tells whether path lies strictly inside the icon directory after both paths are made
     * canonical, which resolves ".." parts and symlinks. For example, with base
     * /data/x/appwidget_capsule_icons, the path /data/x/appwidget_capsule_icons/a.png passes. The
     * path /data/x/appwidget_capsule_icons/../other.png becomes /data/x/other.png and fails. The
     * added separator also rejects the directory itself and siblings such as
     * appwidget_capsule_icons2. Any IOException counts as outside.
     */
    private static boolean isInIconDirectory(Context context, String path) {
        try {
            String base = new File(context.getDataDir(), "appwidget_capsule_icons").getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null or empty utterance yields no intent, so the widget gets no click action. Otherwise it
     * builds a deep link to DeepLinkActivity that carries the utterance, encoded so "set alarm"
     * becomes set%20alarm, and this class name as the source.
     */
    private static PendingIntent createUtterancePendingIntent(Context context, String utterance) {
        if (TextUtils.isEmpty(utterance)) {
            return null;
        }

        String uri = String.format("bixbyvoice://com.samsung.android.bixby.agent/PerformUtterance?NL=%s&FROM=%s",
                Uri.encode(utterance), UtteranceAppWidgetProvider.class.getName());

        // Request code 0 is shared by every widget, but the data URI is part of PendingIntent
        // identity. Widgets with different utterances therefore get separate intents, while those
        // with the same utterance share one that FLAG_UPDATE_CURRENT refreshes.
        return PendingIntent.getActivity(context, 0,
                new Intent(context, DeepLinkActivity.class).setData(Uri.parse(uri)),
                PendingIntent.FLAG_UPDATE_CURRENT | NewApiWrapper.getPendingIntentFlags(false));
    }

    /**
     * Each failed check below returns before anything is saved, so a bad broadcast leaves the
     * store and the widget unchanged.
     */
    private void onAdded(Context context, Bundle extras) {
        if (extras == null) {
            LogModule.AssiHome.error(TAG, "onAdded: Null bundle");
            return;
        }
        // A missing id reads as 0.
        int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
        String capsuleId = extras.getString("capsule_id");
        String capsuleName = extras.getString("capsule_name");
        String capsuleIconUrl = extras.getString("capsule_icon_url");
        String utterance = extras.getString("utterance");

        LogModule.AssiHome.info(TAG,
                "onAdded: appWidgetId(%d), capsuleId(%s), capsuleName(%s), capsuleIconUrl(%s), utterance(%s)",
                appWidgetId, capsuleId, capsuleName, capsuleIconUrl, utterance);

        String capsuleIconFilePath = "";
        // A missing icon URL is accepted and leaves the path empty, which later draws the fallback
        // icon. A given URL must be a file: URI whose path lies inside the icon directory.
        if (!TextUtils.isEmpty(capsuleIconUrl)) {
            Uri uri = Uri.parse(capsuleIconUrl);
            if (!ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                LogModule.AssiHome.error(TAG, "onAdded: Only file scheme capsuleIconUrl is supported");
                return;
            }

            String uriPath = uri.getPath();
            if (TextUtils.isEmpty(uriPath)) {
                LogModule.AssiHome.error(TAG, "onAdded: empty capsuleIconFilePath");
                return;
            }

            if (!isInIconDirectory(context, uriPath)) {
                LogModule.AssiHome.error(TAG, "onAdded: capsuleIconFilePath is outside the icon directory");
                return;
            }

            capsuleIconFilePath = uriPath;
        }

        // Saved before the refresh, because refreshWidget reads the entry back from the store
        // rather than taking it as an argument.
        AppWidgetStore.save(context, new AppWidgetEntry(appWidgetId,
                capsuleId, capsuleName, capsuleIconFilePath, utterance));

        refreshWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
    }

    private void onBootCompleted(Context context) {
        LogModule.AssiHome.info(TAG, "onBootCompleted");
        // On boot the provider is disabled whenever FeatureFlags.isUtteranceAppWidgetEnabled() is
        // false.
        if (!FeatureFlags.isUtteranceAppWidgetEnabled()) {
            disableProvider(context);
        }
    }

    private void onPackageReplaced(Context context) {
        LogModule.AssiHome.info(TAG, "onPackageReplaced");
        // When isBixbyLabsEnabled() is false, the UtteranceAppWidget Labs preference is also reset
        // to false before disabling. Otherwise the feature flag alone decides.
        if (!AssistantHomeUtils.isBixbyLabsEnabled()) {
            LabsPreferences.setBooleanPref("UtteranceAppWidget", false);
            disableProvider(context);
        } else if (!FeatureFlags.isUtteranceAppWidgetEnabled()) {
            disableProvider(context);
        }
    }

    private void onProviderDisable(Context context) {
        LogModule.AssiHome.info(TAG, "onProviderDisable");
        disableProvider(context);
    }

    /**
     * Used when no entry is stored for a widget: the icon is hidden and fixed hint text is shown.
     */
    private static void showDefaultView(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(AssistantHomeResources.utterance_appwidget_icon, View.GONE);

        remoteViews.setTextViewText(AssistantHomeResources.utterance_appwidget_text,
                "You can add utterance app widget by pin at the capsule result view");
    }

    private static void bindWidgetViews(Context context, RemoteViews remoteViews, AppWidgetEntry entry) {
        // decodeFile returns null when the path is empty or holds no decodable image, which
        // selects the built-in fallback icon.
        Bitmap capsuleIconBitmap = BitmapFactory.decodeFile(entry.getIconPath());
        if (capsuleIconBitmap != null) {
            remoteViews.setImageViewBitmap(AssistantHomeResources.utterance_appwidget_icon, capsuleIconBitmap);
        } else {
            remoteViews.setImageViewResource(AssistantHomeResources.utterance_appwidget_icon,
                    Drawables.assistanthome_conversation_history_hidden_capsule_icon);
        }

        // The utterance goes through ConversationUtils.toSpannable and is then set as plain text,
        // so any spans are dropped.
        remoteViews.setTextViewText(AssistantHomeResources.utterance_appwidget_text,
                Optional.ofNullable(entry.getUtterance()).map(u -> ConversationUtils.toSpannable(u).toString()).orElse(""));

        // With no pending intent, the tap target is left without a click action.
        Optional.ofNullable(createUtterancePendingIntent(context, entry.getUtterance()))
                .ifPresent(pendingIntent -> remoteViews.setOnClickPendingIntent(AssistantHomeResources.utterance_appwidget_item, pendingIntent));
    }

    private static void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        LogModule.AssiHome.info(TAG, "updateAppWidget for appWidgetId: " + appWidgetId);

        // A fresh RemoteViews is built each time, so updateAppWidget replaces the whole widget
        // view rather than merging it with an earlier one.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.utterance_app_widget);

        AppWidgetEntry entry = AppWidgetStore.load(context, appWidgetId);
        if (entry == null) {
            LogModule.AssiHome.info(TAG, "Null utterance for appWidgetId: " + appWidgetId);
            showDefaultView(remoteViews);
        } else {
            bindWidgetViews(context, remoteViews, entry);
        }
        // Pushes the views to this one widget id only.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        LogModule.AssiHome.debug(TAG, "onDeleted");

        for (int appWidgetId : appWidgetIds) {
            LogModule.AssiHome.info(TAG, "onDeleted: appWidgetId(%d)", appWidgetId);

            // The icon path is read before the entry is removed, because the stored entry is the
            // only record of it. Only paths that isInIconDirectory accepts are deleted.
            Optional.ofNullable(AppWidgetStore.load(context, appWidgetId))
                    .map(AppWidgetEntry::getIconPath)
                    .filter(iconPath -> isInIconDirectory(context, iconPath))
                    .ifPresent(iconPath -> {
                        if (!new File(iconPath).delete()) {
                            LogModule.AssiHome.error(TAG, "onDeleted: File.delete failed: " + iconPath);
                        }
                    });

            // Removed even when there was no icon to delete.
            AppWidgetStore.remove(context, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogModule.AssiHome.debug(TAG, "onReceived: action(%s)", action);

        // These four actions are handled here. All others, including the standard widget update,
        // delete and restore broadcasts, go to AppWidgetProvider, which calls the matching
        // callbacks below.
        if ("com.samsung.android.bixby.action.UTTERANCE_APP_WIDGET_ADDED".equals(action)) {
            onAdded(context, intent.getExtras());
        } else if ("com.samsung.android.bixby.action.UTTERANCE_APP_WIDGET_PROVIDER_DISABLE".equals(action)) {
            onProviderDisable(context);
        } else if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            onPackageReplaced(context);
        } else if ("com.samsung.intent.action.LAZY_BOOT_COMPLETE".equals(action)) {
            onBootCompleted(context);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        LogModule.AssiHome.info(TAG, "onRestored");

        // Old and new ids are paired by index, so both arrays must have the same non-zero length;
        // otherwise nothing is moved.
        if (oldWidgetIds.length == 0 || oldWidgetIds.length != newWidgetIds.length) {
            LogModule.AssiHome.error(TAG, "Wrong WidgetIds");
            return;
        }

        // Moves happen in two passes: every old key is read and removed before any new key is
        // written. Take old ids [5, 7] and new ids [7, 9]. Writing at once would store widget 5's
        // entry under 7 and then read it back as widget 7's. With two passes, 7 gets the old entry
        // of 5 and 9 gets the old entry of 7.
        List<AppWidgetEntry> newAppWidgetEntries = new ArrayList<>();

        for (int i = 0; i < oldWidgetIds.length; i++) {
            AppWidgetEntry entry = AppWidgetStore.load(context, oldWidgetIds[i]);
            // An old id with no stored entry is skipped and leaves no key under its new id.
            if (entry == null) {
                continue;
            }

            entry.setWidgetId(newWidgetIds[i]);
            newAppWidgetEntries.add(entry);

            AppWidgetStore.remove(context, oldWidgetIds[i]);
        }

        for (AppWidgetEntry entry : newAppWidgetEntries) {
            AppWidgetStore.save(context, entry);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LogModule.AssiHome.debug(TAG, "onUpdate");

        // Each id is redrawn from the store, or with the hint view when no entry exists.
        for (int appWidgetId : appWidgetIds) {
            refreshWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
