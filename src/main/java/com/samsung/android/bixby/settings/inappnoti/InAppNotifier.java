/*
 * Shows one in-app notification for a piece of content. notify uses only the content's id to fetch
 * the current copy from the marketplace service. onContentLoaded then posts that copy only if
 * personalization permission is granted, its display status is VALID, and its country and language
 * still match the device settings. The content type picks one of three channels, and
 * getNotificationChannel and getChannelName share the same type-to-channel mapping so a channel's
 * id and name stay paired. Every posted notification uses the same id, so a newer one replaces the
 * one already shown.
 */
package com.samsung.android.bixby.settings.inappnoti;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.settings.inappnoti.data.Content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InAppNotifier {
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
            super();
        }
        
        /**
         * Reads the icon resource id from the ApplicationInfo of the context's own package, for
         * use as the small icon; a lookup failure is rethrown to the caller.
         */
        private final int getApplicationIcon(Context context) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "context.packageManager.getApplicationInfo(context.packageName, 0)");
                return applicationInfo.icon;
            } catch (Throwable throwable) {
                // The checked NameNotFoundException is passed on unchanged without being declared
                throw sneakyThrow(throwable);
            }
        }
        
        /**
         * Maps EVENT to the events channel and HINT to the useful-commands channel; every other
         * type, including NEWS, goes to the new-features channel. The chosen name is localized
         * through CommonUtils before the channel is created with it.
         */
        private final String getChannelName(Content content, Context context) {
            int nameResId;
            String localizedString;
            switch (content.getType()) {
                case EVENT:
                    nameResId = AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_EVENTS.getNameResId();
                    break;
                case HINT:
                    nameResId = AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_USEFUL_COMMANDS.getNameResId();
                    break;
                default:
                    nameResId = AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getNameResId();
                    break;
            }
            localizedString = CommonUtils.getLocalizedString(context, nameResId);
            Intrinsics.checkNotNullExpressionValue(localizedString, "getStringSystemLocale(context, nameResId)");
            return localizedString;
        }
        
        /**
         * The three cases must stay in step with getChannelName, or a channel would be created
         * with one type's id and another type's name.
         */
        private final String getNotificationChannel(Content content) {
            String id;
            switch (content.getType()) {
                case EVENT:
                    id = AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_EVENTS.getChannelId();
                    Intrinsics.checkNotNullExpressionValue(id, "IN_APP_NOTIFICATION_EVENTS.id");
                    break;
                case HINT:
                    id = AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_USEFUL_COMMANDS.getChannelId();
                    Intrinsics.checkNotNullExpressionValue(id, "IN_APP_NOTIFICATION_USEFUL_COMMANDS.id");
                    break;
                default:
                    id = AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getChannelId();
                    Intrinsics.checkNotNullExpressionValue(id, "IN_APP_NOTIFICATION_NEW_FEATURES.id");
                    break;
            }
            return id;
        }
        
        /**
         * Builds the notification without posting it; it cancels itself when tapped.
         */
        private final Notification makeNotification(Content content) {
            LogModule.Settings.info("Notifier", "makeNotification");
            Context context=ContextHolder.getContext();
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext()!!");
            Bitmap fetchBitmap=ImageUtil.fetchBitmap(context, content.getPicture());
            NotificationCompat.Builder contentText = new NotificationCompat.Builder(context, getNotificationChannel(content))
            .setSmallIcon(getApplicationIcon(context))
            .setContentTitle((CharSequence) content.getTitle())
            .setContentText((CharSequence) content.getText())
            .setAutoCancel(true);
            // With a fetched bitmap, the expanded view shows the picture with the text as summary.
            // If fetchBitmap returns null, the notification is still built, using BigTextStyle
            // instead.
            NotificationCompat.Style one = fetchBitmap!=null?(new NotificationCompat.BigPictureStyle().bigPicture(fetchBitmap).setSummaryText((CharSequence) content.getText())):new NotificationCompat.BigTextStyle().bigText((CharSequence) content.getText());
            
            Notification notification = contentText.setStyle(one).build();
            Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, getNotificationChannel(content))\n                    .setSmallIcon(getApplicationIcon(context))\n                    .setContentTitle(content.title)\n                    .setContentText(content.text)\n                    .setAutoCancel(true)\n                    .setStyle(\n                        if (picture != null) {\n                            NotificationCompat.BigPictureStyle()\n                                .bigPicture(picture)\n                                .setSummaryText(content.text)\n                        } else {\n                            NotificationCompat.BigTextStyle()\n                                .bigText(content.text)\n                        }\n                    )\n                    .build()");
            // The tap action is set on the built Notification rather than on the builder. It opens
            // the action URL with a VIEW intent through IntentBridge, using a fixed request code.
            notification.contentIntent = IntentBridge.createActivityPendingIntent(context, 6071, new Intent("android.intent.action.VIEW", Uri.parse(content.getActionUrl())), false);
            return notification;
        }
        
        /**
         * Everything except the id of the passed content is ignored; the checks and the
         * notification use the copy returned for that id. On success the result goes to
         * onContentLoaded, on failure to onContentError.
         */
        public final void notify(Content content) {
            Intrinsics.checkNotNullParameter(content, "content");
            LogModule.Settings.info("Notifier", "notify");
            ServiceLocator.getMarketplace().getNotification(content.getId())
                    .map(notification -> toContent(notification))
                    .subscribe(serverContent -> onContentLoaded(serverContent), error -> onContentError(error));
        }

        private static final Content toContent(
            com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification notification) {
            Intrinsics.checkNotNullParameter(notification, "notification");
            return new Content(notification);
        }

        /**
         * Runs the checks in order and returns at the first one that fails, logging the reason:
         * permission, DROP status, a time window that is not yet open or already closed, then
         * country or language.
         */
        private static final void onContentLoaded(Content content) {
            LogModule.Settings.info("Notifier", Intrinsics.stringPlus("getNotificationDetail : ", content));

            if (!PrefPermissionUtils.isGranted()) {
                LogModule.Settings.error("Notifier", "is NOT PersonalizationGranted");
                return;
            }
            // DROP is tested on its own only to log a distinct message; the VALID check below
            // would reject it anyway.
            if (content.getDisplayStatus() == Content.DisplayStatus.DROP) {
                LogModule.Settings.error("Notifier", "notify is called but statue is DROP");
                return;
            }
            if (content.getDisplayStatus() != Content.DisplayStatus.VALID) {
                LogModule.Settings.error("Notifier", "notify is called but contentTime is not valid");
                return;
            }
            // Both codes must exactly equal the provisioned country and the stored locale
            // preference; if either differs, nothing is posted.
            if (!Intrinsics.areEqual(content.getCountryCode(), ProvisionDataManager.getCountryCode()) || !Intrinsics.areEqual(content.getLanguageCode(), SettingsDataManager.getStringPreference("bixby_locale"))) {
                LogModule.Settings.error("Notifier", "country/language is changed");
                return;
            }
            Context context = ContextHolder.getContext();
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext()!!");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            Companion companion = InAppNotifier.companion;
            Intrinsics.checkNotNullExpressionValue(content, "serverContent");
            // The channel is created before posting so the notification has a channel to go to.
            NewApiWrapper.createChannelSimple(notificationManager, companion.getNotificationChannel(content), companion.getChannelName(content, context), 2);

            // The id is passed to InAppNotiStore only after notify has been called, so content
            // rejected by the checks above is never marked.
            notificationManager.notify(49, companion.makeNotification(content));
            InAppNotiStore.COMPANION.markNotified(content.getId());
        }

        /**
         * Failures are only logged: nothing is posted and nothing is recorded in the store.
         */
        private static final void onContentError(Throwable th) {
            LogModule.Settings.error("Notifier", Intrinsics.stringPlus("getNotificationDetail ERROR :", th.getMessage()));
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Rethrows any Throwable, checked or not, without wrapping it. The generic cast lets a
         * checked exception pass through a method that does not declare it, and the return type
         * only lets callers write throw sneakyThrow(...).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
