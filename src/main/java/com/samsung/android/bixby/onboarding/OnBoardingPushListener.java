/*
 * Handles push messages as a lazily created singleton that initialize() registers. handle() reacts
 * only to messages whose "code" value is "COUNTRY:UPDATED": it starts the companion-country-update
 * job service and returns true. Every other message returns false and is left unhandled here.
 */
package com.samsung.android.bixby.onboarding;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushHandlerRegistry;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

import java.util.Map;

public class OnBoardingPushListener implements PushHandlerRegistry.PushHandler {
    /**
     * The holder class is initialized only when instance is first read, which happens in
     * initialize(). The JVM's class initialization guarantees exactly one instance, even under
     * concurrent calls.
     */
    private static class SingletonHolder {
        private static final OnBoardingPushListener instance = new OnBoardingPushListener();
    }

    private OnBoardingPushListener() {
    }

    public static void initialize() {
        SingletonHolder.instance.register();
    }

    @Override
    public boolean handle(Context context, Map<String, String> map) {
        // Because sendCompanionCountryUpdate always returns true, the result depends only on the
        // code check. A map with no "code" key yields null, equals fails, and the method returns
        // false.
        if (!"COUNTRY:UPDATED".equals(map.get("code")) || !sendCompanionCountryUpdate(context, map)) {
            return false;
        }
        LogModule.OnBoarding.info("OnBoardingPushMessageListener", "Companion country is changed");
        return true;
    }

    private boolean sendCompanionCountryUpdate(Context context, Map<String, String> map) {
        // The intent carries only the action string. No entries from the push map are passed on to
        // the job.
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_COMPANION_COUNTRY");
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.COMPANION_COUNTRY_UPDATE, intent);
        return true;
    }
}
