/*
 * Drives an NlEpdWrapper recognizer, running start, process and end on one single-thread executor
 * so they execute in submission order. onStart creates the wrapper and the executor only when the
 * AEPD feature flag is enabled; otherwise the executor stays null and every async call returns
 * without doing anything. onStop ends and clears the recognizer and shuts the executor down. Tasks
 * that run after the field has been cleared log the fact and return instead of acting.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.phoebus.recognizer.RecognizerMode;

import app.epd.NlEpdWrapper;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NlEpdManager implements LifecycleCallback {
    private NlEpdWrapper epdRecognizer;
    private ExecutorService executor;

    private void endRecognition(String reason) {
        // Copied to a local so that an onStop nulling the field cannot strike between the check
        // and the call.
        NlEpdWrapper localRecognizer = epdRecognizer;
        if (localRecognizer == null) {
            LogModule.CoreSvc.info("NlEpdWrapperManager", "already destroyed: end ignored");
            return;
        }

        localRecognizer.end();

        LogModule.CoreSvc.info("NlEpdWrapperManager", "end() - reason : " + reason);
    }

    private void processRecognition(String audioPath) {
        NlEpdWrapper localRecognizer = epdRecognizer;
        if (localRecognizer == null) {
            LogModule.CoreSvc.info("NlEpdWrapperManager", "already destroyed: process ignored");
            return;
        }

        localRecognizer.process(audioPath);

        if (LogModule.isLoggable()) {
            LogModule.CoreSvc.info("NlEpdWrapperManager", "process()");
        } else {
            LogModule.CoreSvc.info("NlEpdWrapperManager", "process() : " + audioPath);
        }
    }

    private void startRecognition() {
        LogModule.CoreSvc.info("NlEpdWrapperManager", "start()");

        String locale = SettingsDataManager.getStringPreference("bixby_locale");
        Locale recognitionLocale;
        // An empty or missing stored locale falls back to Locale.KOREA (ko-KR); any other value is
        // parsed as a language tag, so "en-US" gives English (United States).
        if (TextUtils.isEmpty(locale)) {
            recognitionLocale = Locale.KOREA;
        } else {
            recognitionLocale = Locale.forLanguageTag(locale);
        }

        // The preference is read before this check, so it is looked up even when the recognizer is
        // already gone.
        if (epdRecognizer == null) {
            LogModule.CoreSvc.info("NlEpdWrapperManager", "already destroyed: start ignored");
            return;
        }

        LogModule.CoreSvc.info("NlEpdWrapperManager", "start() - begin");

        epdRecognizer.start(recognitionLocale, RecognizerMode.NETWORK);

        LogModule.CoreSvc.info("NlEpdWrapperManager", "start() - end");
    }

    public void endRecognitionAsync(String reason) {
        ExecutorService localExecutor = executor;
        // The executor is null when the feature flag is off or after onStop, and then the request
        // is dropped.
        if (localExecutor == null) return;

        localExecutor.submit(() -> endRecognition(reason));
    }

    @Override
    public void onStart() {
        LogModule.CoreSvc.info("NlEpdWrapperManager", "onCreate");
        if (FeatureFlag.IS_AEPD_ENABLED.isEnabled()) {
            epdRecognizer = new NlEpdWrapper();
            executor = Executors.newSingleThreadExecutor();
        }

    }

    @Override
    public void onStop() {
        LogModule.CoreSvc.info("NlEpdWrapperManager", "onDestroy");
        if (epdRecognizer != null) {
            // Ends the recognizer directly on the calling thread, not through the executor.
            epdRecognizer.end();
            epdRecognizer = null;
        }
        if (executor != null) {
            // shutdownNow interrupts the worker and discards queued tasks; a later onStart creates
            // a new executor.
            executor.shutdownNow();
            executor = null;
        }
    }

    public void processRecognitionAsync(String filePath) {
        ExecutorService localExecutor = executor;
        if (localExecutor == null) return;

        localExecutor.submit(() -> processRecognition(filePath));
    }

    public void startRecognitionAsync() {
        ExecutorService localExecutor = executor;
        if (localExecutor == null) return;

        localExecutor.submit(this::startRecognition);
    }
}
