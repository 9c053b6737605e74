/*
 * Logs the registered listeners periodically. onStart schedules a fixed-rate task that first runs
 * after 1000 ms and then every 900000 ms (15 minutes). Each run logs every agent listener, state
 * listener and device-command listener. onStop cancels the injected timer and clears the field, so
 * onStart must not run again on the same instance.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import java.util.Timer;
import java.util.TimerTask;

public class WatchdogTimer implements LifecycleCallback {

    private Timer timer;
    private final ExtendedVoiceServiceController coreService;

    public WatchdogTimer(ExtendedVoiceServiceController coreService, Timer timer) {
        this.coreService = coreService;
        this.timer = timer;
    }

    private void scheduleWatchdog() {
        // scheduleAtFixedRate measures each run from the scheduled start time, so runs delayed by
        // a busy timer thread are run in quick succession to catch up.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                LogModule.CoreSvc.info("WatchdogTimer", "watchdogTimer >>>");

                // The device command controller is fetched on every run rather than kept.
                DeviceCommandController deviceController = coreService.getDeviceCommandController();
                coreService.forEachAgentListener(capsuleListener -> LogModule.CoreSvc.info("WatchdogTimer", "capsuleListener: " + capsuleListener));

                coreService.forEachStateListener(coreListener -> LogModule.CoreSvc.info("WatchdogTimer", "coreListener: " + coreListener));

                // Only the listener is logged; its config argument is ignored.
                deviceController.forEachListener((quickCommandListener, quickCommandConfig) -> LogModule.CoreSvc.info("WatchdogTimer", "quickCommandListener: " + quickCommandListener));

                LogModule.CoreSvc.info("WatchdogTimer", "watchdogTimer <<<");
            }
        }, 1000, 900000);
    }

    @Override
    public void onStart() {
        scheduleWatchdog();
    }

    @Override
    public void onStop() {
        // cancel stops all future runs; a run already in progress still finishes.
        timer.cancel();
        timer = null;
    }
}
