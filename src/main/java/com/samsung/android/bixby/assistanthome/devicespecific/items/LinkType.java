/*
 * Defines the fixed set of navigation links on the device-specific screen, each carrying a title
 * string resource, an icon drawable and an analytics event id. Each constant overrides
 * createAction to return a Consumer that, once given a Context, launches its screen through
 * LaunchUtils with an implicit intent carrying the target service id. The action is built at click
 * time, so it captures the service id current at that moment.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.items;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;

import java.util.function.Consumer;

public enum LinkType {
    SETTINGS(StringResources.assi_home_menu_settings, Drawables.assistanthome_settings, "4292") {
        @Override
        public Consumer<Context> createAction(final String serviceId) {
            return context -> {
                Intent intent = new Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN");
                // REORDER_TO_FRONT brings an already running instance of the settings activity to
                // the top of its task instead of starting another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("service_id", serviceId);
                intent.putExtra("from_assistant_home", true);
                LaunchUtils.startActivity(context, intent);
            };
        }
    },
    MY_CAPSULES(StringResources.assi_home_myprofile_capsules_my_capsules, Drawables.assistanthome_my_capsules, "4299") {
        @Override
        public Consumer<Context> createAction(final String serviceId) {
            return context -> {
                Intent intent = new Intent("com.samsung.android.bixby.assistanthome.MY_CAPSULES");
                intent.putExtra("service_id", serviceId);
                intent.putExtra("from_device_specific", true);
                LaunchUtils.startActivity(context, intent);
            };
        }
    },
    CONVERSATION_HISTORY(StringResources.assi_home_device_specific_conversation_history, Drawables.assistanthome_conversation_history, "4293") {
        @Override
        public Consumer<Context> createAction(final String serviceId) {
            return context -> {
                Intent intent = new Intent("com.samsung.android.bixby.assistanthome.CONVERSATION_HISTORY");
                intent.putExtra("service_id", serviceId);
                LaunchUtils.startActivity(context, intent);
            };
        }
    },
    HOW_TO_USE(StringResources.assi_home_menu_tutorials, Drawables.assistanthome_info_detail, "4294") {
        @Override
        public Consumer<Context> createAction(final String serviceId) {
            return context -> {
                Intent intent = new Intent("com.samsung.android.bixby.assistanthome.tutorial.TUTORIAL_LIST");
                // Unlike the other links, the tutorial list receives the id under
                // target_device_service_id rather than service_id.
                intent.putExtra("target_device_service_id", serviceId);
                LaunchUtils.startActivity(context, intent);
            };
        }
    };

    /**
     * Package-private so LinkItem can read the title and icon directly; the analytics id is
     * reached only through its getter.
     */
    final int titleId;
    final int iconId;
    private final String samsungAnalyticsEventId;

    public String getAnalyticsEventId() {
        return samsungAnalyticsEventId;
    }

    LinkType(int titleId, int iconId, String samsungAnalyticsEventId) {
        this.titleId = titleId;
        this.iconId = iconId;
        this.samsungAnalyticsEventId = samsungAnalyticsEventId;
    }

    /**
     * Every constant implements this; the returned Consumer does nothing until it is accepted with
     * a Context.
     */
    public abstract Consumer<Context> createAction(final String serviceId);
}
