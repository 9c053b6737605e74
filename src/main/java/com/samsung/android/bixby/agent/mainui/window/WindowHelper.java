/*
 * Static helpers for window code, covering four tasks: closing the clear view cover by local
 * broadcast, reopening the full or side cover reprompt window with the prompt packed into a Bundle
 * under "cover_message", exposing screen-off intents as an Observable, and fetching ViewModels
 * from a window's own ViewModelStore. No state is kept between calls.
 */
package com.samsung.android.bixby.agent.mainui.window;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;
import com.samsung.android.bixby.agent.mainui.viewmodel.WindowViewModelFactory;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.ClearFullCoverRepromptResultWindow;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.ClearSideCoverRepromptResultWindow;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.Observable;

public class WindowHelper {

    /**
     * Broadcasts a request to close the clear view cover.
     * @param context context
     */
    public static void sendCloseClearViewCover(Context context) {
        // The intent goes through LocalBroadcastManager, so only receivers registered in this
        // app's process get the "close_clear_view_cover" action.
        Intent intent = new Intent("close_clear_view_cover");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Shows the full cover reprompt.
     *
     * @param prompt prompt
     */
    public static void showFullCoverReprompt(String prompt) {
        Bundle extras = new Bundle();
        extras.putString("cover_message", prompt);
        BixbyWindowUtils.reopenWindow(ClearFullCoverRepromptResultWindow.class, extras);
    }

    /**
     * Shows the side cover reprompt.
     *
     * @param prompt      prompt
     * @param clearSideVC clearSideVC
     */
    public static void showSideCoverReprompt(String prompt, int clearSideVC) {
        Bundle extras = new Bundle();
        extras.putString("cover_message", prompt);
        // Only the side variant carries the cover version, under "clear_side_view_cover_version";
        // the full cover call sets the message alone.
        extras.putInt("clear_side_view_cover_version", clearSideVC);
        BixbyWindowUtils.reopenWindow(ClearSideCoverRepromptResultWindow.class, extras);
    }

    public static Observable<Intent> observeScreenOff(Context context) {
        // Emits each ACTION_SCREEN_OFF intent delivered to the given context.
        return BroadcastObservables.observeActions(context, Intent.ACTION_SCREEN_OFF);
    }

    public static <T extends ViewModel> T getViewModel(BixbyWindow window, Class<T> modelClass) {
        // A fresh provider is built on each call, but it wraps the window's ViewModelStore, so
        // repeated calls for the same class return the stored instance and the factory runs only
        // when none exists yet.
        ViewModelProvider fragmentViewModelProvider = ViewModelProviderFactory.createViewModelProvider(window, new WindowViewModelFactory(window.getContext()));
        return fragmentViewModelProvider.get(modelClass);
    }

    public static boolean isCoverTextTopToBottom(Context context) {
        // The orientation answer comes entirely from the vendor configuration control.
        return Vendor.getConfigurationControl().isCoverTextTopToBottom(context);
    }

}
