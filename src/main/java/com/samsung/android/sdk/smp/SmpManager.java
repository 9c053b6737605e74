/*
 * Public entry point for notification settings. It keeps the notification icon id in a static
 * field. Color and channel settings are checked for null and then passed, with the application
 * context, to the core SmpManager. ChannelInfo can only be created through its Builder, which
 * requires both a notice and a marketing channel id.
 */
package com.samsung.android.sdk.smp;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SmpManager {

    /**
     * Holds 0 until setNotificationIcon is called, and lives only in memory for the process.
     */
    private static int notificationIcon;

    public static void setNotificationIcon(int iconId) {
        notificationIcon = iconId;
    }

    public static int getNotificationIcon() {
        return notificationIcon;
    }

    public static void setNotificationColor(Context context, int color) throws SmpException {
        if (context == null) {
            throw new SmpException("context is null");
        }

        com.samsung.android.sdk.smp.core.SmpManager.setNotificationColor(context.getApplicationContext(), color);
    }

    public static void setChannelInfo(Context context, ChannelInfo channelInfo) throws SmpException {
        if (context == null) {
            throw new SmpException("context is null");
        }
        if (channelInfo == null) {
            throw new SmpException("channelInfo is null");
        }

        com.samsung.android.sdk.smp.core.SmpManager.setNotificationChannels(context.getApplicationContext(), channelInfo.getChannelMap());
    }

    public static class ChannelInfo {
        public enum ChannelKind {
            Notice,
            Marketing
        }

        private final Map<ChannelKind, String> channelMap;

        private ChannelInfo(Map<ChannelKind, String> channelMap) {
            this.channelMap = channelMap;
        }

        public static class Builder {
            private Map<ChannelKind, String> channelMap;
            public Builder(String noticeId, String marketingId) throws SmpException {
                // TextUtils.isEmpty rejects both null and empty ids, so the map always holds two
                // non-empty entries.
                if (TextUtils.isEmpty(noticeId) || TextUtils.isEmpty(marketingId)) {
                    throw new SmpException("notice/marketing channelId is null");
                }
                channelMap = new HashMap<>();
                channelMap.put(ChannelKind.Notice, noticeId);
                channelMap.put(ChannelKind.Marketing, marketingId);
            }

            public ChannelInfo build() {
                return new ChannelInfo(channelMap);
            }
        }

        /**
         * Private, yet reachable from setChannelInfo because the enclosing class can access
         * members of its nested classes.
         */
        private Map<ChannelKind, String> getChannelMap() {
            return channelMap;
        }
    }
}
