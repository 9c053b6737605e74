/*
 * Keeps the camera preview's Rx sources, view-model creation and analytics calls out of the
 * activity. bixbyKeyEvents emits each broadcast of the camera-conversation Bixby key action,
 * createTimeout drives the activity's 10 second forced skip, and the log methods send fixed screen
 * and event identifiers.
 */
package com.samsung.android.bixby.agent.mainui.camera;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;
import com.samsung.android.bixby.agent.mainui.viewmodel.PreviewViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.PreviewViewModelFactory;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class CameraPreviewHelper {

    static io.reactivex.Observable<Intent> bixbyKeyEvents(Context context) {
        return BroadcastObservables
                .observeActions(context,"com.samsung.android.bixby.agent.intent.action.ACTION_CAMERA_CONVERSATION_BIXBY_KEY");
    }

    /**
     * ViewModelProvider keyed on the activity returns the same view model to it across
     * configuration changes.
     */
    static PreviewViewModel createViewModel(FragmentActivity activity) {
        return new ViewModelProvider(
                activity,
                new PreviewViewModelFactory())
                .get(PreviewViewModel.class);
    }

    /**
     * Completes once after 10 seconds; observing on the main thread lets the subscriber touch
     * views.
     */
    static Completable createTimeout() {
        return Completable.timer(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    static void logSkipEvent() {
        AnalyticsUiLog.logScreenEvent(
                "270",
                "2502");
    }

    static void logCaptureEvent() {
        AnalyticsUiLog.logScreenEvent(
                "270",
                "2501");
    }

    /**
     * The flag becomes the detail text "On" or "Off".
     */
    static void logTorchState(boolean isOn) {
        AnalyticsUiLog.logEventWithDetail(
                "270",
                "",
                "2500",
                isOn ? "On" : "Off");
    }
}
