/*
 * Registers and unregisters a ContentObserver, supplied by the caller, on one settings provider
 * URI, the wakeupFeatureAvailable path. startObserver and stopObserver do nothing when the context
 * is null. What happens on a change is decided by the caller's own observer.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.samsung.phoebus.utils.LogHelper;

import java.util.Optional;

public class WakeUpSettingObserver {

    private final String tag = "WakeUpSettingObserver";
    private final Context context;
    private final ContentObserver observer;

    public WakeUpSettingObserver(Context context, ContentObserver observer) {
        this.context = context;
        this.observer = observer;
    }

    private Uri buildUri(String path){
        LogHelper.debug(tag, "buildUri with path: " + path);
        return new Uri.Builder().scheme("content").authority("com.samsung.android.tormevan.setting.provider").path(path).build();
    }

    private void registerObserver(Context context) {
        // notifyForDescendants is false, so only changes reported on this exact URI reach the
        // observer, not those on paths below it.
        context.getContentResolver().registerContentObserver(buildUri("wakeupFeatureAvailable"), false, this.observer);
    }

    private void unregisterObserver(Context context) {
        // Unregistering goes by observer object, so it needs the same instance that startObserver
        // registered.
        context.getContentResolver().unregisterContentObserver(this.observer);
    }

    public void startObserver() {
        LogHelper.debug(tag, "startObserver");
        Optional.ofNullable(this.context).ifPresent(context -> registerObserver(context));
    }

    public void stopObserver() {
        LogHelper.debug(tag, "stopObserver");
        Optional.ofNullable(this.context).ifPresent(context -> unregisterObserver(context));
    }
}
