/*
 * Resets Bixby for the user: resetBixby requests a reset URL, then the reset itself, and on
 * success clears push data before finishing. The chain is held in the base presenter's disposables
 * with results on the main thread, and the view is updated only if it is still attached. A failed
 * reset shows either a device-in-use error or a general failure, chosen from the error message.
 * sendResetBroadcast separately notifies the wake-up package and then clears and closes the app.
 */
package com.samsung.android.bixby.settings.privacy;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.diagmon.DiagMonLogger;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUtil;
import com.samsung.android.bixby.agent.data.reset.ResetRepository;
import com.samsung.android.bixby.agent.data.reset.ResetRepositoryFactory;
import com.samsung.android.bixby.settings.base.BasePresenter;
import com.samsung.android.bixby.settings.base.SettingsPresenter;

public class ResetBixbyPresenter extends BasePresenter<ResetBixbyView> implements SettingsPresenter<ResetBixbyView> {

    public void sendResetBroadcast(Context context) {
        // The intent is limited to one package, so only receivers in that package get it; the app
        // is cleared and closed after the broadcast is sent.
        Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.RESET");
        intent.setPackage("com.samsung.android.bixby.wakeup");
        context.sendBroadcast(intent);

        DataClearManager.getInstance().clearAndCloseApp();
    }

    private void onResetComplete(Context context) {
        // Analytics are flushed and the diagnostics logger is shut down before the view check, so
        // both happen even when no view is attached.
        AnalyticsUtil.flush();
        DiagMonLogger.shutdown(context);

        ResetBixbyView view = getView();
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showResetSuccess();
    }

    public void resetBixby(Context context) {
        ResetRepository resetRepository = ResetRepositoryFactory.create();

        // andThen starts requestReset only after requestResetUrl completes; an error in either
        // step skips the rest and goes to onResetFailed.
        disposables.add(resetRepository.requestResetUrl()
                .andThen(resetRepository.requestReset())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> onResetSucceeded(context), this::onResetFailed));
    }

    private void onResetSucceeded(Context context) {
        LogModule.Settings.info("ResetBixbyPresenter", "Reset succeeded");
        clearPushData(context);
    }

    private void onResetFailed(Throwable throwable) {
        LogModule.Settings.info("ResetBixbyPresenter", "Reset, " + throwable.getMessage());

        boolean isDeviceInUseError = false;
        String message = throwable.getMessage();
        // A message containing this code selects the device-in-use error; any other message, or a
        // null one, shows the general failure.
        if (message != null && message.contains("API.BXB_1007.400")) {
            isDeviceInUseError = true;
        }
        showResetResult(isDeviceInUseError);
    }

    private void showResetResult(boolean isDeviceInUseError) {
        ResetBixbyView v = getView();
        if (v == null) {
            return;
        }
        v.hideLoading();
        if (isDeviceInUseError) {
            v.showDeviceInUseError();
        } else {
            v.showResetFailure();
        }
    }

    private void clearPushData(Context context) {
        // doFinally runs onResetComplete whether clearing push data succeeds or fails, so the view
        // shows success in both cases.
        disposables.add(PushManager.getInstance().getSession(context)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onResetComplete(context))
                .subscribe(() -> LogModule.Settings.info("ResetBixbyPresenter", "PushManager.clearData succeeded"),
                        e -> LogModule.Settings.error("ResetBixbyPresenter", "PushManager.clearData failed, " + e.getMessage())));
    }
}
