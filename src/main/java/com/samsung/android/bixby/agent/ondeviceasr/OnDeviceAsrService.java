/*
 * A bound Android service that runs on-device speech recognition and NLU for a client through an
 * AsrController binder. The binder queues recognizer setup, session start, audio feeding, end and
 * cancel on one single-thread executor, so they run in call order after the locale's recognizer
 * factories are built. NLU setup runs on a second executor, and PDS sync, log assembly and version
 * stamping run on a HandlerThread. Recognizer callbacks feed partial, rejection, final and error
 * events to the AsrListener, and the final result carries a callback that posts the log bundle and
 * schedules a PDS sync. While a session runs with the keyguard locked, a foreground notification
 * is shown; stopRecognition, the final result, an error or a tap on it removes it.
 */
package com.samsung.android.bixby.agent.ondeviceasr;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.epd.NlEpdWrapper;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.ColorIds;
import com.samsung.android.bixby.agent.drawable.DrawableIds;
import com.samsung.android.bixby.agent.drawable.StringResources;
import com.samsung.android.bixby.agent.nlu.NluManager;
import com.samsung.android.recognizer.ondevice.stt.ModelResourceManager;
import com.samsung.android.recognizer.ondevice.stt.PooledRecognizerSupplier;
import com.samsung.android.recognizer.ondevice.stt.RecognizerMode;
import com.samsung.android.recognizer.ondevice.langpack.OnDeviceSttRecognizer;
import com.samsung.pds.PdsService;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.data.WakeupInfo;
import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.phoebus.recognizer.SttRecognizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Lifecycle methods mostly log; destroying the service drops the foreground notification and
 * releases all binder state, and an ACTION_STOP start intent from the notification drops the
 * foreground state.
 */
public class OnDeviceAsrService extends Service {

    private static final String TAG = "OnDeviceAsrService";
    /**
     * Set on the notification's PendingIntent; onStartCommand matches it to leave the foreground
     * state.
     */
    private static final String ACTION_STOP = "action_stop";

    /**
     * One binder is returned for every bind, so all clients drive the same recognizers, executors
     * and listener slot.
     */
    private final IBinder mBinder = new AsrBinder();

    /**
     * Non-null only while startForegroundNotification has put the service in the foreground; start
     * and stop both use it as that marker.
     */
    private NotificationManager mNotificationManager;

    public OnDeviceAsrService() {
        LogModule.OnDevice.info(TAG, "OnDeviceAsrService() created");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogModule.OnDevice.info(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        LogModule.OnDevice.info(TAG, "onDestroy()");
        // Leaves the foreground state first; the binder release then cancels and frees
        // recognizers, NLU, the handler thread and executors.
        stopForegroundNotification();
        ((AsrController)mBinder).release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogModule.OnDevice.info(TAG, "onBind()");
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogModule.OnDevice.info(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.OnDevice.info(TAG, "onStartCommand(): " + intent);
        // A null intent or any other action falls through to the default handling without touching
        // the notification.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            LogModule.OnDevice.info(TAG, "stopForeground service by touch event (from notification)");
            stopForegroundNotification();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Holds all recognition state; public AsrController methods run on the binder caller's thread
     * and hand recognizer work to initExecutor, so fields such as recognizer, wakeup, locale and
     * asrCounter are written on that executor thread.
     */
    private final class AsrBinder extends Binder implements AsrController {
        /**
         * Built per locale by initializeFactories; each get() supplies the recognizer for one
         * session.
         */
        private Supplier<SttRecognizer<AsrResult>> recognizerFactory;
        private Supplier<SttRecognizer<AsrResult>> wakeupRecognizerFactory;
        /**
         * Holds the latest session's recognizer for the normal mode, next to wakeupRecognizer for
         * the wakeup mode; selectRecognizer picks one by the wakeup flag.
         */
        private SttRecognizer<AsrResult> recognizer;
        private SttRecognizer<AsrResult> wakeupRecognizer;
        private Supplier<PdsService> pdssFactory;
        private Path modelPath;
        private AsrListener listener;
        private HandlerThread backgroundThread;
        private Handler backgroundHandler;
        private ExecutorService initExecutor;
        private ExecutorService nluExecutor;
        private Locale locale;
        /**
         * Set per session by startRecognizer; decides which recognizer later audio, end, cancel
         * and error handling use.
         */
        private boolean wakeup;
        /**
         * Diagnostic values for onLogInfo; putEasrVersion replaces it at each session start and
         * sendLogInfo fills it on the handler thread.
         */
        private Bundle logBundle;
        /**
         * True from the moment startInitialize queues setup, before the factories exist; release
         * clears it.
         */
        private final AtomicBoolean mInitialized = new AtomicBoolean(false);
        /**
         * Mirrors nluManager.isAvailable() from the last prepare; when false, processNlu takes the
         * re-prepare path.
         */
        private final AtomicBoolean mNluPrepared = new AtomicBoolean(false);
        /**
         * Keeps onRejection to at most one call per session across partial and final callbacks;
         * beginRecognition resets it.
         */
        private final AtomicBoolean mRejectionConsumed = new AtomicBoolean(false);
        /**
         * Supplied by the client through initialize; when false, startRecognition tries to show
         * the foreground notification.
         */
        private boolean foreground;
        /**
         * Buffers fed since the last beginRecognition, used only in log lines.
         */
        private int asrCounter;
        /**
         * Last map from updateVocabs, handed back unchanged in onFinalResult.
         */
        private Map<String, String> clmVocabs;
        private NluManager nluManager;

        private AsrBinder() {
            this.logBundle = new Bundle();
            asrCounter = 0;
        }

        /**
         * Compares language tags, e.g. en-US against en-GB gives true; until initializeFactories
         * stores a locale this returns false, so no change is seen while the first setup is still
         * queued.
         */
        private boolean isLocaleChanged(Locale locale) {
            return (this.locale != null) && !this.locale.toLanguageTag().equals(locale.toLanguageTag());
        }

        /**
         * Runs on initExecutor and cancels whichever recognizer the wakeup flag selects.
         */
        private void cancelRecognizer() {
            LogModule.OnDevice.info(TAG, "cancelRecognizer, AsrCounter[" + asrCounter + "]");
            SttRecognizer<AsrResult> recognizer = selectRecognizer();
            if (recognizer != null) {
                recognizer.cancel();
            } else {
                LogModule.OnDevice.error(TAG, "cancelRecognizer fail");
            }
        }

        /**
         * Runs on initExecutor and tells the selected recognizer that no more audio follows.
         */
        private void endRecognizer() {
            LogModule.OnDevice.info(TAG, "endRecognizer, AsrCounter[" + asrCounter + "]");
            SttRecognizer<AsrResult> recognizer = selectRecognizer();
            if (recognizer != null) {
                recognizer.endAudio();
            } else {
                LogModule.OnDevice.error(TAG, "endRecognizer fail");
            }
        }

        /**
         * Runs on initExecutor behind initializeFactories, so the factories are set once that task
         * has completed; it fetches a fresh recognizer for the chosen mode, records the mode,
         * builds the configuration and starts it. The locale argument is used only for logging.
         */
        private void startRecognizer(Locale locale, boolean wakeup, WakeupInfo wakeupInfo, String capsuleId, boolean enableExtendedProcessing) {
            if (recognizerFactory == null || wakeupRecognizerFactory == null) {
                LogModule.OnDevice.error(TAG, "startRecognizer fail. Factory is null");
                return;
            }

            LogModule.OnDevice.info(TAG, "startRecognizer - start ["+locale+"]");
            this.wakeup = wakeup;
            if (wakeup) {
                wakeupRecognizer = wakeupRecognizerFactory.get();
            } else {
                recognizer = recognizerFactory.get();
            }

            SttConfiguration.Builder sttConfigurationBuilder = buildConfiguration(wakeupInfo, capsuleId, enableExtendedProcessing);
            // recognizerSupplier reads the wakeup flag just set, so it returns the recognizer
            // fetched above.
            beginRecognition(recognizerSupplier.get(), sttConfigurationBuilder);
            LogModule.OnDevice.info(TAG, "startRecognizer - end ["+locale+"]");
        }

        /**
         * The handler thread is reused if present, but a new initExecutor is made each time and
         * the factory task is queued on it first, so every later session task waits behind it; NLU
         * setup gets its own executor only when supportsNl is true.
         */
        private void startInitialize(AsrListener asrListener, Locale locale, boolean foreground, boolean supportsNl) {
            this.listener = asrListener;
            this.foreground = foreground;
            ensureBackgroundThread();

            initExecutor = Executors.newSingleThreadExecutor();
            initExecutor.submit(() -> initializeFactories(locale));

            if (supportsNl) {
                nluExecutor = Executors.newSingleThreadExecutor();
                nluExecutor.submit(() -> initializeNluManager(locale));
            }

            // Set before the queued tasks finish, so a second initialize sees an initialized
            // binder even while factories are still being built.
            mInitialized.set(true);
        }

        /**
         * Three cases: the first call queues setup; a locale that differs from the stored one
         * releases everything and queues setup again, e.g. en-US then ko-KR; otherwise only the
         * listener and foreground flag are replaced and the existing factories are kept.
         */
        @Override
        public void initialize(AsrListener asrListener, Locale locale, boolean foreground, boolean supportsNl) {
            LogModule.OnDevice.info(TAG, "initialize:" + locale.toLanguageTag());
            if (!mInitialized.get()) {
                LogModule.OnDevice.info(TAG, "get SttRecognizer");
                startInitialize(asrListener, locale, foreground, supportsNl);
            } else if (isLocaleChanged(locale)) {
                LogModule.OnDevice.info(TAG, "localeChanged: " + this.locale + " -> " + locale.toLanguageTag());
                release();
                startInitialize(asrListener, locale, foreground, supportsNl);
            } else {
                this.listener = asrListener;
                this.foreground = foreground;
                LogModule.OnDevice.info(TAG, "use previous SttRecognizer");
            }
        }

        /**
         * Posts the job cancellation to the handler thread so it follows anything already posted
         * there; warns when no handler exists.
         */
        private void cancelPdsSyncTask() {
            Optional.ofNullable(backgroundHandler).ifPresentOrElse(
                    handler -> handler.post(this::cancelPdsSync),
                    () -> LogModule.CoreSvc.warn(TAG, "cancelPdsSync failed")
            );
        }

        /**
         * Factories, locale, PDS supplier and model path fields are not cleared; since
         * mInitialized becomes false, the next initialize rebuilds them.
         */
        @Override
        public void release() {
            LogModule.OnDevice.info(TAG, "deInitialize");
            foreground = false;

            // Each recognizer is cancelled, released and nulled, so selectRecognizer then returns
            // null and any still-queued audio, end or cancel task logs a failure instead of using
            // it.
            if (recognizer != null) {
                recognizer.cancel();
                recognizer.release();
                recognizer = null;
            }

            if (wakeupRecognizer != null) {
                wakeupRecognizer.cancel();
                wakeupRecognizer.release();
                wakeupRecognizer = null;
            }

            if (nluManager != null) {
                nluManager.release();
                nluManager = null;
                mNluPrepared.set(false);
            }

            // Pending handler posts are dropped and its thread quits; executors are shut down and
            // nulled, so later calls skip queueing through their Optional checks.
            releaseHandlerThread();
            shutdownExecutors();
            listener = null;
            mInitialized.set(false);
        }

        /**
         * When the locale differs from the stored one and a listener is present, the binder is
         * re-initialized with the same listener and foreground flag, keeping NLU only if a manager
         * existed; with no listener it releases and returns. The start task then queues behind the
         * new factory task on the fresh initExecutor.
         */
        @Override
        public void startRecognition(Locale locale, WakeupInfo wakeupInfo,
                                     String capsuleId, boolean wakeup, boolean enableExtendedProcessing) {
            if (isLocaleChanged(locale)) {
                if (listener == null) {
                    LogModule.OnDevice.error(TAG, "startRecognizer failed");
                    release();
                    return;
                }
                LogModule.OnDevice.error(TAG, "startRecognizer - Locale is changed. initialize again");
                LogModule.OnDevice.info(TAG, "locale: " + this.locale + " -> " + locale.toLanguageTag());
                initialize(listener, locale, foreground, (nluManager != null));
            }

            // Skipped when no executor exists, as after release without a new initialize.
            Optional.ofNullable(initExecutor).ifPresent(executor -> executor.submit(() ->
                    startRecognizer(locale, wakeup, wakeupInfo, capsuleId, enableExtendedProcessing))
            );

            // startForegroundNotification also returns early unless the keyguard is locked and no
            // notification is shown yet.
            if (!foreground) {
                startForegroundNotification();
            } else {
                LogModule.OnDevice.info(TAG, "winkservice is already running as foreground");
            }
        }

        /**
         * Drops the foreground state, then queues the cancel behind any audio already queued, so
         * buffers sent earlier still reach the recognizer first.
         */
        @Override
        public void stopRecognition() {
            stopForegroundNotification();
            Optional.ofNullable(initExecutor).ifPresent(executor -> executor.submit(this::cancelRecognizer));
        }

        /**
         * vocabList must be non-null because Optional.of throws on null; only its keys go to PDS
         * as the CLM list, while the whole map is kept for onFinalResult.
         */
        @Override
        public void updateVocabs(Map<String, String> vocabList) {
            clmVocabs = vocabList;
            List<String> clmVocabList = Optional.of(vocabList).map(Map::keySet).map(ArrayList::new).get();
            updateClm(clmVocabList);
        }

        /**
         * Runs synchronously on the caller's thread, does nothing until initializeFactories has
         * set the PDS supplier, and skips an empty list; the integer result is only logged.
         */
        private void updateClm(List<String> clmVocabList) {
            Optional.ofNullable(pdssFactory)
                    .ifPresent(p -> {
                        if (clmVocabList.isEmpty()) {
                            LogModule.OnDevice.info(TAG, "updateClm- no vocabs to update");
                            return;
                        }

                        LogModule.OnDevice.info(TAG, "updateClm- pdss clm vocabList: " + clmVocabList.size());
                        PdsService ps = p.get();
                        final Integer clmVocabListResult = ps.updateClm(clmVocabList);
                        LogModule.OnDevice.info(TAG, "updateClm- pdss clm vocabList result: " + clmVocabListResult);
                    });
        }

        /**
         * Queued on initExecutor so buffers reach the recognizer in call order after the session
         * start; the callback runs only after a buffer was handed to a recognizer, so with none
         * selected the caller is not asked for the next buffer.
         */
        @Override
        public void sendAudio(byte[] buffer, Runnable sendNextBufferCallback) {
            Optional.ofNullable(initExecutor).ifPresent(executor -> executor.submit(() -> {
                        SttRecognizer<AsrResult> recognizer = selectRecognizer();
                        if (recognizer != null) {
                            // Bytes are read as little-endian 16-bit samples; see toShortSamples.
                            short[] shortAudio = toShortSamples(buffer);
                            recognizer.sendAudio(shortAudio);
                            sendNextBufferCallback.run();
                            LogModule.OnDevice.debug(TAG, "sendAudio AsrCounter[" + ++asrCounter + "]");
                        } else {
                            LogModule.OnDevice.error(TAG, "sendAudio fail");
                        }
                    }));
        }

        /**
         * Queued behind pending audio so the end-of-audio signal follows the last buffer sent.
         */
        @Override
        public void endRecognition() {
            Optional.ofNullable(initExecutor).ifPresent(executor -> executor.submit(this::endRecognizer));
        }

        /**
         * When the manager reported itself available, NLU runs synchronously on the caller's
         * thread; otherwise, when an NLU executor exists, processNluOn handles it there. The
         * consumer gets no call when the executor or the manager is missing.
         */
        @Override
        public void processNlu(String textToNlu,
                               String tts,
                               Consumer<Bundle> listener) {
            if (mNluPrepared.get() && nluManager != null) {
                listener.accept(nluManager.processWakeupLessNlu(textToNlu, tts));
                return;
            }

            LogModule.OnDevice.info(TAG, "processWakeupLessNlu - NluManager is not prepared");
            Optional.ofNullable(nluExecutor).ifPresent(executor -> processNluOn(listener, textToNlu, tts, executor));
        }

        private void ensureBackgroundThread() {
            // Created lazily and kept across initialize calls until releaseHandlerThread; the
            // handler is bound to this thread's looper.
            if (backgroundThread == null) {
                backgroundThread = new HandlerThread("OnDevice-Background");
                backgroundThread.start();
            }
            if (backgroundHandler == null) {
                backgroundHandler = new Handler(backgroundThread.getLooper());
            }
        }

        /**
         * Runs first on each new initExecutor; both factories are built from the same locale and
         * mode. The locale is stored last, so isLocaleChanged only compares against it once the
         * factories, PDS supplier and model path exist.
         */
        private void initializeFactories(Locale locale) {
            LogModule.OnDevice.info(TAG, "initialize start: " + locale);
            recognizerFactory = PooledRecognizerSupplier.create(locale, RecognizerMode.NONE);
            wakeupRecognizerFactory = PooledRecognizerSupplier.create(locale, RecognizerMode.NONE);
            pdssFactory = PdsService.getFactory(getApplicationContext(), locale);
            modelPath = ModelResourceManager.getModelPath(getApplicationContext(), locale);
            this.locale = locale;
            LogModule.OnDevice.info(TAG, "initialize end: " + locale);
        }

        /**
         * Runs on nluExecutor; nluManager is assigned before it is prepared, so processNlu can
         * meet a non-null but unprepared manager and take the slow path.
         */
        private void initializeNluManager(Locale locale) {
            LogModule.OnDevice.info(TAG, "initializeNluManager start: " + locale);
            nluManager = new NluManager(getApplicationContext(), locale);
            prepareNluManager(nluManager);
        }

        /**
         * Wakeup info is set only when non-null and the capsule id only when non-empty; the
         * extended-processing flag is always set on the context.
         */
        private SttConfiguration.Builder buildConfiguration(WakeupInfo wakeupInfo,
                                                            String capsuleId,
                                                            boolean enableExtendedProcessing) {
            SttConfiguration.Builder configurationBuilder = new SttConfiguration.Builder();
            Optional.ofNullable(wakeupInfo).ifPresent(configurationBuilder::setWakeupInfo);
            SttContext.Builder contextBuilder = new SttContext.Builder()
                    .enableExtendedProcessing(enableExtendedProcessing);
            if (!TextUtils.isEmpty(capsuleId)) {
                contextBuilder.setCapsuleId(capsuleId);
            }
            configurationBuilder.setSttContext(contextBuilder.build());
            return configurationBuilder;
        }

        /**
         * Per-session setup: cancels any scheduled PDS sync, pushes the model path to PDS, resets
         * the session's rejection flag and counter, wires the three listeners, starts the
         * recognizer, then posts a fresh log bundle stamped with the engine version.
         */
        private void beginRecognition(SttRecognizer<AsrResult> newRecognizer, SttConfiguration.Builder configurationBuilder) {
            if (newRecognizer == null) {
                LogModule.OnDevice.error(TAG, "startRecognizer fail. Recognizer is null");
                return;
            }

            //cancel if sync reserved.
            cancelPdsSyncTask();

            // -9999 marks that no PDS supplier exists yet; the value is only logged.
            int pdssUpdateResult = Optional.ofNullable(pdssFactory)
                    .map(p -> p.get().updatePdss(modelPath))
                    .orElse(-9999);

            LogModule.OnDevice.info(TAG, "pdss update result : " + pdssUpdateResult);

            // reset for the next call
            mRejectionConsumed.set(false);
            asrCounter = 0;

            // The callbacks read the listener field when they fire, so replacing the listener
            // through initialize also affects a running session.
            newRecognizer.setAsrResponseListener(r2 -> onAsrResponse(r2));
            newRecognizer.setFinalAsrResponseListener(r2 -> onFinalAsrResponse(r2));
            newRecognizer.setErrorListener(s -> onErrorResponse(s));
            // pdssFactory.get() is evaluated here, once per session, and its
            // getDeviceDispatcherInfo is passed as a supplier; each start gets a new NlEpdWrapper.
            newRecognizer.start(configurationBuilder.build(),
                    pdssFactory.get()::getDeviceDispatcherInfo,
                    new NlEpdWrapper());
            // putEasrVersion replaces logBundle, so each session's log starts from only the
            // version entry.
            Optional.ofNullable(backgroundHandler).ifPresent(handler -> handler.post(this::putEasrVersion));
        }

        /**
         * The prepared flag is simply isAvailable(); nothing else is done to the manager here.
         */
        private void prepareNluManager(NluManager nluManager) {
            LogModule.OnDevice.info(TAG, "NluManager prepare start");
            mNluPrepared.set(nluManager.isAvailable());
            LogModule.OnDevice.info(TAG, "NluManager prepare end");
        }

        /**
         * Reads nluManager at call time; when it is null nothing is queued and the consumer is
         * never called.
         */
        private void processNluOn(Consumer<Bundle> listener,
                                  String textToNlu,
                                  String tts,
                                  ExecutorService executor) {
            Optional.ofNullable(nluManager).ifPresent(nm -> executor.submit(() -> {
                reprepareAndProcessNlu(nm, listener, textToNlu, tts);
            }));
        }

        /**
         * Runs on nluExecutor: it refreshes the prepared flag and then processes even if the
         * manager still reports unavailable, handing the consumer whatever processWakeupLessNlu
         * returns.
         */
        private void reprepareAndProcessNlu(NluManager nm,
                                            Consumer<Bundle> listener,
                                            String textToNlu,
                                            String tts) {
            LogModule.OnDevice.info(TAG, "processVoiceSelectionNlu - re-prepare NluManager");
            prepareNluManager(nm);
            listener.accept(nm.processWakeupLessNlu(textToNlu, tts));
        }

        /**
         * Pairs bytes as little-endian 16-bit values; a null array yields null. Example: five
         * bytes 0x34,0x12,0xFE,0xFF,0x01 give two samples, 0x1234 = 4660 and 0xFFFE = -2, and the
         * trailing 0x01 is dropped.
         */
        private short[] toShortSamples(byte[] values) {
            short[] shortSamples = null;
            if (values != null) {
                // The shift floors, so an odd length such as 5 gives 2 samples.
                int shc = values.length >> 1;
                shortSamples = new short[shc];
                for (int i = 0; i < shc; i++) {
                    ByteBuffer bb = ByteBuffer.wrap(values, i << 1, 2);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    shortSamples[i] = bb.getShort();
                }
            }
            return shortSamples;
        }

        /**
         * The lambda defers the choice, so each get() reflects the current wakeup flag and
         * recognizer fields.
         */
        private final Supplier<SttRecognizer<AsrResult>> recognizerSupplier = () -> selectRecognizer();

        private SttRecognizer<AsrResult> selectRecognizer() {
            return wakeup ? wakeupRecognizer : recognizer;
        }

        /**
         * removeCallbacksAndMessages(null) drops every pending post, including queued log and PDS
         * sync tasks, before the looper is told to quit.
         */
        private void releaseHandlerThread() {
            Optional.ofNullable(backgroundHandler).ifPresent(handler -> {
                handler.removeCallbacksAndMessages(null);
                backgroundHandler = null;
            });
            Optional.ofNullable(backgroundThread).ifPresent(ht -> {
                ht.quitSafely();
                backgroundThread = null;
            });
        }

        /**
         * shutdown lets already-queued tasks finish but refuses new ones; nulling the fields makes
         * later Optional checks skip submission.
         */
        private void shutdownExecutors() {
            Optional.ofNullable(initExecutor).ifPresent(executor -> {
                executor.shutdown();
                initExecutor = null;
            });
            Optional.ofNullable(nluExecutor).ifPresent(executor -> {
                executor.shutdown();
                nluExecutor = null;
            });
        }

        /**
         * Posts the scheduling to the handler thread so it follows earlier posts such as the
         * session's cancelPdsSync; only warns after release.
         */
        private void syncPdsAsync(boolean isWakeupOnlySync) {
            Optional.ofNullable(backgroundHandler).ifPresentOrElse(
                    handler -> handler.post(() -> syncPds(isWakeupOnlySync)),
                    () -> LogModule.CoreSvc.warn(TAG, "syncPds failed")
            );
        }

        /**
         * Runs on the handler thread and passes the flag straight to the job scheduler.
         */
        private void syncPds(boolean isWakeupOnlySync) {
            LogModule.OnDevice.info(TAG, "syncPds - forceSync: " + isWakeupOnlySync);
            // Falls back to a locale equal to Locale.US when initializeFactories has not yet
            // stored one.
            Locale scheduleLocale = Optional.ofNullable(locale)
                    .orElse(Locale.forLanguageTag(Locale.US.toLanguageTag()));
            OnDeviceJobManager.scheduleJob(getApplicationContext(), scheduleLocale, isWakeupOnlySync);
        }

        /**
         * Starts a new bundle, so values from the previous session's log are not carried over.
         */
        private void putEasrVersion() {
            logBundle = new Bundle();
            logBundle.putString("easr_version", OnDeviceSttRecognizer.VERSION);
        }

        private void cancelPdsSync() {
            LogModule.OnDevice.info(TAG, "cancelPdsSync");
            OnDeviceJobManager.cancelJob(getApplicationContext());
        }

        /**
         * Called only when a PDS supplier exists; records its last sync info string.
         */
        private void putPdssInfo(Supplier<PdsService> pdssFactory) {
            logBundle.putString("ePDSS_info", pdssFactory.get().getLastSyncInfo());
        }

        /**
         * Runs on the handler thread through postLog: copies endpoint and engine details from the
         * result into logBundle, adds PDS and resource info, hands the bundle to the listener,
         * then schedules a PDS sync.
         */
        private void sendLogInfo(AsrResult sttData, boolean isRejected) {
            LogModule.OnDevice.info(TAG, "sendLogInfo");
            if (listener == null) {
                LogModule.OnDevice.error(TAG, "sendLogInfo failed. no Listener");
                return;
            }

            Bundle bundle = sttData.getExtras();
            logBundle.putLong("eAEPD_hangovertime",
                    bundle.getLong("eAEPD_hangovertime"));
            logBundle.putString("eAEPD_partialASR",
                    bundle.getString("eAEPD_partialASR"));
            logBundle.putString("eAEPD_result",
                    bundle.getString("eAEPD_result"));
            logBundle.putInt("audioLength",
                    bundle.getInt("audioLength"));
            logBundle.putString("elangpack_version",
                    bundle.getString("elangpack_version"));
            logBundle.putInt("eAsr_engine_latency", sttData.getEngineLatency());
            logBundle.putString("ePreITN", sttData.getPreItnText());
            logBundle.putString("eITN_result", sttData.getMetadata());
            logBundle.putString("eHypothesis", sttData.getText());
            logBundle.putBoolean("eLoadPlm", sttData.isPlmLoaded());
            logBundle.putBoolean("eLoadClm", sttData.isClmLoaded());
            logBundle.putString("ePlmHit", sttData.getPlmHit());
            logBundle.putString("ePlmSync", sttData.getPlmSync());
            //voice selection
            if (logBundle.getInt("eNLU_voice_selection_result", -9999) == -9999) {
                // Reached only when getInt gave its -9999 default, meaning the key is absent, so
                // an NLU result stored earlier is kept and otherwise -1 is written.
                logBundle.putInt("eNLU_voice_selection_result", -1);
            }
            // 2 when the whole result was rejected, else 1 when only the ASR flag is set, else 0;
            // e.g. isRejected false with isAsrRejected true gives 1.
            int rejectionCode = isRejected ? 2 :
                    sttData.isAsrRejected() ? 1 : 0;
            logBundle.putInt("eASR_rejection_code", rejectionCode);

            Optional.ofNullable(pdssFactory).ifPresent(this::putPdssInfo);
            Bundle resourceInfoBundle = sttData.getResourceBundle();
            logBundle.putBundle("resourceBundle", resourceInfoBundle);

            listener.onLogInfo(getApplicationContext(), isRejected, logBundle);

            // the kind of PDS sync depends on whether a PLM tag is present
            boolean isWakeupOnlySync = TextUtils.isEmpty(resourceInfoBundle.getString("plmTag"));
            syncPdsAsync(isWakeupOnlySync);
        }

        /**
         * Runs sendLogInfo on the handler thread; with no handler the log is dropped with a
         * warning, and an exception thrown while posting is logged rather than propagated.
         */
        private void postLog(AsrResult asrResult, boolean isRejected) {
            try {
                Optional.ofNullable(backgroundHandler).ifPresentOrElse(
                        handler -> handler.post(() -> sendLogInfo(asrResult, isRejected)),
                        () -> LogModule.CoreSvc.warn(TAG, "sendLogInfo failed")
                );
            } catch (Exception e) {
                LogModule.CoreSvc.error(TAG, "failed to sendLog : " + e.getMessage());
            }
        }

        /**
         * A rejected result is forwarded and raises onRejection the first time in a session; a
         * non-final result is forwarded as partial; a final result arriving here is only logged,
         * since finals come through onFinalAsrResponse.
         */
        private void onAsrResponse(AsrResult sttData) {
            if (listener == null) {
                LogModule.OnDevice.error(TAG, "onAsrResponse failed. no Listener");
                return;
            }
            if (LogModule.isLoggable()) {
                LogModule.OnDevice.info(TAG, "onAsrResponse");
            } else {
                LogModule.OnDevice.debug(TAG, "onAsrResponse, sttData = " + sttData);
            }

            if (sttData.isRejected()) {
                listener.onResult(sttData);
                if (!mRejectionConsumed.getAndSet(true)) {
                    listener.onRejection();
                }
            } else if (!sttData.isLast()) {
                listener.onResult(sttData);
            } else {
                LogModule.OnDevice.error(TAG, "onAsrResponse failed. unexpected final asr");
            }
        }

        /**
         * Used as the Runnable in onFinalResult, so the final log is posted only when the listener
         * runs that callback.
         */
        private void sendFinalLog(AsrResult sttData) {
            postLog(sttData, sttData.isRejected());
        }

        /**
         * The result is delivered first, then onRejection if no earlier partial raised it, then
         * onFinalResult, and finally the foreground notification is removed; e.g. after a rejected
         * partial set the flag, a rejected final skips onRejection.
         */
        private void onFinalAsrResponse(AsrResult sttData) {
            if (listener == null) {
                LogModule.OnDevice.error(TAG, "onFinalAsrResponse failed. no Listener");
                return;
            }
            if (LogModule.isLoggable()) {
                LogModule.OnDevice.info(TAG, "onFinalAsrResponse");
            } else {
                LogModule.OnDevice.debug(TAG, "onFinalAsrResponse, sttData= " + sttData);
            }

            listener.onResult(sttData);
            if (sttData.isRejected() && !mRejectionConsumed.getAndSet(true)) {
                LogModule.OnDevice.info(TAG, "onFinalAsrResponse - rejection was not consumed yet");
                listener.onRejection();
            }
            // Passes both rejection flags, the stored vocabulary map (null if updateVocabs never
            // ran) and the deferred log callback.
            listener.onFinalResult(sttData.isRejected(),
                    sttData.isAsrRejected(),
                    clmVocabs,
                    () -> sendFinalLog(sttData)
            );

            stopForegroundNotification();
        }

        /**
         * The code is mapped from the current recognizer's last error, or from null when none is
         * selected; after notifying, stopRecognition drops the foreground state and queues a
         * cancel.
         */
        private void onErrorResponse(String text) {
            LogModule.OnDevice.info(TAG, "onErrorResponse : " + text);
            if (listener == null) {
                LogModule.OnDevice.error(TAG, "onErrorResponse failed. no Listener");
                return;
            }
            SttRecognizer<AsrResult> current = recognizerSupplier.get();
            int errorCode = SttErrorCodeMapper.toErrorCode(
                    current == null ? null : current.getLastError()
            );
            listener.onError(errorCode, text);
            stopRecognition();
        }
    }

    /**
     * Tapping the notification delivers ACTION_STOP to onStartCommand; FLAG_CANCEL_CURRENT cancels
     * any earlier PendingIntent for this request before the new one is made.
     */
    private PendingIntent createStopIntent() {
        Intent stopSelf = new Intent(this, OnDeviceAsrService.class);
        stopSelf.setAction(ACTION_STOP);
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, stopSelf, NewApiWrapper.getPendingIntentFlags(true) | PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    /**
     * Shows the notification only when the device is locked and none is already shown; the channel
     * is created each time because stopForegroundNotification deletes it.
     */
    private void startForegroundNotification() {
        if (mNotificationManager != null || !DeviceInfoUtils.isKeyguardLocked(this)) {
            LogModule.OnDevice.info(TAG, "don't startForeground");
            return;
        }
        LogModule.OnDevice.info(TAG, "startForeground");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        AppComponents.NotificationChannel2 notificationChannel = AppComponents.NotificationChannel2.ONDEVICE_BIXBY;
        NewApiWrapper.createChannelSimple(notificationManager, notificationChannel.getChannelId(),
                getApplicationContext().getString(notificationChannel.getNameResId()), 0);

        final String notificationTitle = getResources().getString(StringResources.ondevice_bixby_title);
        Notification notification = new NotificationCompat.Builder(this, notificationChannel.getChannelId()).setOnlyAlertOnce(true)
                .setSmallIcon(DrawableIds.bixby_push_notification_icon)
                .setColor(getColor(ColorIds.common_base_notification_app_name))
                .setContentTitle(String.format(getResources().getString(StringResources.notification_main_body), notificationTitle))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("service")
                .setContentIntent(createStopIntent())
                .build();
        startForeground(102, notification);
        // Stored only after startForeground succeeds, so it marks the foreground state.
        mNotificationManager = notificationManager;
    }

    /**
     * The null check makes repeat calls harmless; it removes the notification, deletes its channel
     * and clears the marker so the next session can show it again.
     */
    private void stopForegroundNotification() {
        if (mNotificationManager != null) {
            LogModule.OnDevice.info(TAG, "stopForeground");
            stopForeground(true);
            String channelId = AppComponents.NotificationChannel2.ONDEVICE_BIXBY.getChannelId();
            NewApiWrapper.deleteNotificationChannel(mNotificationManager, channelId);
            mNotificationManager = null;
        }
    }
}
