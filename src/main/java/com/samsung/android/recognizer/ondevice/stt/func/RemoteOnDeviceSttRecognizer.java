/*
 * Streams 16-bit mono PCM audio through a pipe to a remote on-device ASR service and relays its
 * final, streaming and error results to registered consumers. init binds the service through
 * BinderManager. start builds a recognition intent that carries the pipe's read end plus mode,
 * post-processing and ASR options, and registers a fresh RemoteResultListener. sendAsrData writes
 * samples into the pipe's write end and counts them; end closes the pipe, stops recognition and
 * arms a timeout scaled from that count. Every error goes through reportError, which records the
 * message, notifies the error consumer and cancels; the busy flag mDone, toggled by active and
 * inactive, decides whether a service death is reported.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import stt.Callback;
import stt.ErrorCode;
import stt.ErrorMessage;
import com.samsung.phoebus.recognizer.LinkableSttResult;
import stt.NlEpdProcessor;
import stt.SttRecognizer;
import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.utils.AppLog;
import common.DateFormatCache;
import common.FileUtil;
import common.Logger;
import common.PcmDumpWriter;

import formatter.ResultFormat;
import formatter.ResultFormatter;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Pair;

import com.google.gson.Gson;
import com.samsung.android.bixby.asr.service.AsrCallback;
import com.samsung.android.bixby.asr.service.AsrService;
import com.samsung.android.recognizer.ondevice.stt.Mode;
import com.samsung.android.recognizer.ondevice.stt.data.VocabData;
import com.samsung.android.recognizer.ondevice.stt.utils.BinderManager;
import com.samsung.android.recognizer.ondevice.stt.utils.RemoteASRUtils;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.data.WakeupInfo;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class RemoteOnDeviceSttRecognizer implements SttRecognizer {
    public static final String PARAM_KEY_ENABLED_SAVE_AUDIO = "save_audio";
    public static final String PARAM_KEY_ENABLED_VOICE_FILTER = "enabled_voice_filter";
    public static final String PARAM_KEY_SAMPLE_RATE = "sample_rate";
    public static final String PARAM_KEY_ASR_CODE_MODE_EXT = "asr_core_mode_ext";
    /**
     * Samples per millisecond at 16 kHz mono; end() divides the sample count by this to get the
     * audio duration in milliseconds.
     */
    private static final long MS_SHORTS_MONO = 16; //1ms 16samples
    /**
     * Floor for the base of the end() timeout, so short utterances still get a generous wait for
     * the result.
     */
    private static final long MINIMUM_TIMEOUT_MS = 5000;
    /**
     * Static, so each instance gets a distinct TAG number shared across the whole process.
     */
    private static final AtomicInteger counts = new AtomicInteger(1);
    private static final String PARAM_KEY_ENABLED_CENSOR = "enabled_censor";

    private final String TAG = "RemoteASR#" + counts.getAndIncrement();
    /**
     * True means idle; active() clears it and inactive() sets it again, and onServiceDied only
     * reports while it is false.
     */
    private final AtomicBoolean mDone = new AtomicBoolean(true);
    private final AtomicInteger listenerCounts = new AtomicInteger(1);
    /**
     * Samples written since start; it is reset on init and start, added to by sendAsrData and may
     * also be overwritten by the listener through the setter passed to it.
     */
    private final AtomicInteger mAudioLength = new AtomicInteger();

    private PcmDumpWriter mPcmDump;

    private RemoteResultListener mResultListener;
    private BinderManager.PhBinder<AsrService> asrServicePhBinder;
    private AsrService iOnDeviceAsrService;
    private ParcelFileDescriptor[] pipes;
    private ParcelFileDescriptor.AutoCloseOutputStream output;

    private Locale mLocale;
    private boolean mCensored;
    private NlEpdProcessor mNlEpdWrapper;
    private SttConfiguration sttConfiguration;

    private Consumer<SttResult> mFinal;
    /**
     * Default partial handler feeds NL EPD even when no streaming listener is registered;
     * setStreamingASRResponseListener replaces it with a chain that still ends in processNlEpd.
     */
    private Consumer<SttResult> mPartial = this::processNlEpd;
    private Consumer<String> mError;

    private ErrorMessage mErrorMessage = ErrorMessage.NONE;

    private String asrCoreMode;
    private String asrCoreModeExt;
    private boolean isVoiceFilterOnTheFlyEnabled = false;
    private boolean enabledAudioDump = false;

    /**
     * Reused across sendAsrData calls as long as chunk sizes stay the same; it starts empty so the
     * first call always allocates.
     */
    ByteBuffer byteBuffer = ByteBuffer.allocate(0);

    public RemoteOnDeviceSttRecognizer() {
        mNlEpdWrapper = null;
    }

    /**
     * Passes a null locale, so init is skipped and must be called before start.
     */
    public RemoteOnDeviceSttRecognizer(Bundle params) {
        this(null, Mode.DICTATION, params);
    }

    /**
     * A sample rate below 16000 forces the "nb" extension and ignores asr_core_mode_ext; for
     * example 8000 Hz with Mode.DICTATION later yields ASR_MODE_FULL "DICTATION.nb". A null locale
     * leaves the service unbound until init is called.
     */
    public RemoteOnDeviceSttRecognizer(Locale locale, Mode coreMode, Bundle params) {
        this();
        mCensored = params.getBoolean(PARAM_KEY_ENABLED_CENSOR, false);
        isVoiceFilterOnTheFlyEnabled = params.getBoolean(PARAM_KEY_ENABLED_VOICE_FILTER, false);
        enabledAudioDump = params.getBoolean(PARAM_KEY_ENABLED_SAVE_AUDIO, false);
        int sample_rate = params.getInt(PARAM_KEY_SAMPLE_RATE, 16000);
        Logger.log(4, TAG, "recognizer - orig_samplerate= ", sample_rate);
        if (sample_rate < 16000) {
            asrCoreModeExt = "nb";
        } else {
            asrCoreModeExt = params.getString(PARAM_KEY_ASR_CODE_MODE_EXT, "");
        }
        asrCoreMode = coreMode.name();
        if (locale != null) {
            this.init(locale);
        } else {
            Logger.log(4, TAG, "skipped init in Constructor");
        }
    }

    /**
     * The stored reader is linked into every LinkableSttResult that reaches the final or streaming
     * listener chains.
     */
    public AudioReader attachAudioReader(AudioReader audioReader) {
        mAudioReader = audioReader;
        Logger.log(4, TAG, "attachAudioReader : ", Optional.ofNullable(audioReader).map(Object::getClass).map(Class::getSimpleName).orElse("none"));
        return audioReader;
    }

    public long getRequestId() {
        return 0L;
    }

    private AudioReader mAudioReader;

    /**
     * Binds the ASR service chosen for the locale; start blocks on this binder, so init has to run
     * first. A service death is routed to onServiceDied.
     */
    @Override
    public void init(Locale locale) {
        Logger.log(4, TAG, "init++ ", locale);
        mAudioLength.set(0);
        mLocale = locale;
        Application app = GlobalConstant.getApplication();
        Intent intent = RemoteASRUtils.getAsrServiceIntent(app, locale);
        asrServicePhBinder = BinderManager.get(app, intent, AsrService.Stub::asInterface);
        asrServicePhBinder.setDeathListener(() -> onServiceDied());
        Logger.log(4, TAG, "init--", asrServicePhBinder);
    }

    /**
     * Delegates with no configuration, so the default SttConfiguration is sent as post-process
     * extras and the ASR options bundle is empty.
     */
    @Override
    public void start() {
        Logger.log(3, "ISttRecognizer", "This method is not implemented.");
        start(null, null);
    }

    @Override
    public void start(SttConfiguration stt, Supplier<Map<String, Set<String>>> supplier) {
        this.start(stt, supplier, null);
    }

    /**
     * Order matters: the configuration is stored before resetNlEpd reads it, the listener and pipe
     * exist before startRecognize, and any failure is turned into a REMOTE_ASR_RUNTIME_ERROR
     * through reportError, which also cancels.
     */
    @Override
    public void start(SttConfiguration sttConfiguration, Supplier<Map<String, Set<String>>> supplier, NlEpdProcessor nlEpdProcessor) {
        Logger.log(4, TAG, "start Recog : ", sttConfiguration, nlEpdProcessor, Optional.ofNullable(supplier).map(Supplier::get).orElseGet(Collections::emptyMap));
        // The previous session's listener is kept aside and released in the finally block, whether
        // or not the new start succeeds.
        RemoteResultListener closer = mResultListener;
        this.sttConfiguration = sttConfiguration;
        try {
            //init listener
            mResultListener = new RemoteResultListener(TAG + "#Ret#" + listenerCounts.getAndIncrement(), this::reportFinal, this::reportPartial, this::reportError, mAudioLength::set);
            mAudioLength.set(0);
            resetNlEpd(nlEpdProcessor);

            //service & intent
            iOnDeviceAsrService = asrServicePhBinder.get(5, TimeUnit.SECONDS);
            // Waits up to 5 seconds for the bound service; a timeout or failure lands in the
            // generic catch below.
            Intent intent = new Intent("com.samsung.android.bixby.asr.action.RECOGNIZE_SPEECH");

            //create pipe to asr engine
            pipes = ParcelFileDescriptor.createPipe();
            // pipes[0] is the read end handed to the engine and pipes[1] the write end used by
            // sendAsrData; closing the stream closes the descriptor, which the engine sees as end
            // of audio.
            ParcelFileDescriptor writeFd = pipes[1];
            output = new ParcelFileDescriptor.AutoCloseOutputStream(writeFd);

            intent.putExtra("AUDIO_SOURCE", pipes[0]);
            putExtrasToIntent(intent, sttConfiguration);
            putLangPackOptionsToIntent(intent);
            putAsrOptionsToIntent(intent, sttConfiguration);

            Logger.log(4, TAG, "start Recog : ----------");
            iOnDeviceAsrService.startRecognize(intent, mResultListener);
            // The start time only names the PCM dump file.
            long reqId = System.currentTimeMillis();
            if (enabledAudioDump) {
                mPcmDump = createPcmDump(reqId);
            }

        } catch (RemoteException e) {
            reportError(new ErrorMessage(ErrorCode.REMOTE_ASR_RUNTIME_ERROR, "Failed to start remote recognizer"));
        } catch (Exception e) {
            Logger.dw(TAG, "error to start recognizer", e.getMessage());
            if (Logger.debug) {
                e.printStackTrace();
            }
            reportError(new ErrorMessage(ErrorCode.REMOTE_ASR_RUNTIME_ERROR, "Failed to start recognizer"));
        } finally {
            // Runs after the new listener has replaced it, so callbacks for the old session stop
            // being delivered to this recognizer.
            Optional.ofNullable(closer).ifPresent(RemoteResultListener::release);
        }
    }

    /**
     * Opens a dump under the base directory's OnDeviceStt folder, named by the request id passed
     * in.
     */
    private PcmDumpWriter createPcmDump(long reqId) {
        PcmDumpWriter pcmDump = new PcmDumpWriter();
        pcmDump.open(FileUtil.join(GlobalConstant.getBaseDir(), "OnDeviceStt"), Long.toString(reqId));
        return pcmDump;
    }

    private void putExtrasToIntent(Intent intent, SttConfiguration sttConfiguration) {

        intent.putExtra("RESULT_FIELDS", new String[]{"asr_json", "extHypothesis", "audio_length", "timestamp",
                "rawText", "extraToken", "text", "itnText", "segData", "invalidWakeup", "rejected", "has_slot",
                "versions", "eLoadClm", "eLoadPlm", "ePlmHit", "asr_json", "itn_json"});

        // With mode "DICTATION" an empty extension gives "DICTATION", while "nb" gives
        // "DICTATION.nb".
        String asrModeFull = asrCoreModeExt.isEmpty() ? asrCoreMode : asrCoreMode + "." + asrCoreModeExt;
        intent.putExtra("ASR_MODE_FULL", asrModeFull);

        //processor config
        String extraJson = new Gson().toJson(new SttConfigExtender(Optional.ofNullable(sttConfiguration).orElseGet(new SttConfiguration.Builder()::build), asrCoreMode));
        Logger.log(4, TAG, "extraJson", extraJson);
        // JSON of SttConfigExtender built from the given configuration, or a default-built one
        // when it is null, together with the core mode.
        intent.putExtra("POST_PROCESS_EXTRA", extraJson);

        //log the intent extras on non-user builds
        if (!("user".equals(Build.TYPE))) {
            // Only on non-user builds; every extra already on the intent is logged, key by key.
            Optional.ofNullable(intent.getExtras()).ifPresent(bundle -> copyBundleToIntent(intent, bundle));
        }
    }

    /**
     * Walks each key of the bundle and logs the intent's value for it; no extras are written.
     */
    private void copyBundleToIntent(Intent destIntent, Bundle src) {
        src.keySet().forEach(key -> logIntentExtraValue(destIntent, key));
    }

    private void logIntentExtraValue(Intent intent, String key) {
        Logger.log(4, TAG, key, intent.getExtras().get(key));
    }

    /**
     * The censor flag is read here at start time, so setCensorFilter only affects later sessions.
     */
    private void putLangPackOptionsToIntent(Intent intent) {
        Bundle optionsBundle = new Bundle();
        optionsBundle.putBoolean("OPT_ITN_CENSORED", mCensored);
        intent.putExtra("POST_PROCESS_OPTIONS", optionsBundle);
        Logger.log(4, TAG, "putLangPackOptionsToIntent : ", optionsBundle);
    }

    /**
     * A null configuration, or one without context or wakeup info, still attaches an empty
     * ASR_OPTIONS bundle.
     */
    private void putAsrOptionsToIntent(Intent intent, SttConfiguration sttConfiguration) {
        Bundle optionsBundle = new Bundle();

        if (sttConfiguration != null) {
            if (sttConfiguration.getSttContext() != null) {
                optionsBundle.putBoolean("is_prompt", sttConfiguration.getSttContext().isPrompt());
            }

            if (sttConfiguration.getWakeup() != null) {
                WakeupInfo wakeupInfo = sttConfiguration.getWakeup();
                optionsBundle.putBoolean("wakeup_mode", wakeupInfo.getWakeupMode());
                optionsBundle.putString("wuw_text", wakeupInfo.getWuwText());
                optionsBundle.putBoolean("aec_mode", wakeupInfo.getAecMode());
                optionsBundle.putBoolean("wuw_attach_mode", wakeupInfo.getWakeupMode());
                optionsBundle.putBoolean("bls_enabled", wakeupInfo.getBlsEnabled());
            }
        }

        intent.putExtra("ASR_OPTIONS", optionsBundle);
        Logger.log(4, TAG, "putAsrOptionsToIntent : ", optionsBundle);
    }

    /**
     * Marks the recognizer busy and clears the error from any earlier session.
     */
    @Override
    public synchronized void active() {
        Logger.log(4, TAG, "active @" + this.hashCode());
        setBusy();
    }

    /**
     * Stops the NL EPD processor if it is running, drops it and marks the recognizer idle; reached
     * after a final result, on cancel and on release.
     */
    private synchronized void inactive() {
        AppLog.debug(TAG, "inactive @" + this.hashCode());
        Optional.ofNullable(mNlEpdWrapper).filter(NlEpdProcessor::isActive).ifPresent(NlEpdProcessor::stop);
        mNlEpdWrapper = null;
        setIdle();
    }

    /**
     * Each step checks for null, so it may be called twice or without a prior start; inactive()
     * runs in the finally block even when stopping fails.
     */
    @Override
    public void release() {
        try {
            Logger.log(4, TAG, "release Recog ++++++ ");

            if (asrServicePhBinder != null) { //allow double close or close(without start)
                if (iOnDeviceAsrService != null) {
                    try {
                        iOnDeviceAsrService.stopRecognize(mResultListener);
                        iOnDeviceAsrService = null;
                    } catch (RemoteException e) {
                        Logger.log(5, TAG, "error to release recognizer", e.getMessage());
                        e.printStackTrace();
                    }
                }
                asrServicePhBinder.release();
                asrServicePhBinder = null;
            }

            if (mResultListener != null) {
                mResultListener.release();
                mResultListener = null;
            }
        } finally {
            Logger.log(4, TAG, "release Recog ------ ");
            inactive();
        }
    }

    /**
     * Timeout is max(duration ms, 5000) times 10, or times 3 in debug; for example 160000 samples
     * give 10000 ms and a 100000 ms wait, while 16000 samples give 1000 ms, floored to 5000, so a
     * 50000 ms wait.
     */
    @Override
    public void end() {

        long audioLength = mAudioLength.get();
        long timeout = (Math.max(audioLength / MS_SHORTS_MONO, MINIMUM_TIMEOUT_MS)) * (Logger.debug ? 3 : 10);
        try {
            Logger.log(4, TAG, "Audio END : ----------++++++++++++++", audioLength, mResultListener);
            if (output != null) {
                output.close();
            }
            if (iOnDeviceAsrService != null) {
                iOnDeviceAsrService.stopRecognize(mResultListener);
            }
        } catch (IOException | RemoteException e) {
            Logger.dw(TAG, "error to end recognizer", e.getMessage());
            if (Logger.debug) {
                e.printStackTrace();
            }
        } finally {
            // The timeout is armed even when closing or stopping fails; if it fires, reportError
            // cancels the session.
            Optional.ofNullable(mResultListener).ifPresent(l -> l.startTimeOut(() -> {
                        Logger.dw(TAG, "reached timeout ", DateFormatCache.format(timeout), "from", audioLength);
                        reportError(new ErrorMessage(ErrorCode.REMOTE_ASR_RUNTIME_ERROR, "ASR Timeout reached. no response"));
                    }
                    , timeout));
            releasePcmDump();
        }
    }

    /**
     * Also reached from reportError; the listener release, inactive() and dump close in finally
     * run even when closing the pipe or the remote cancel fails.
     */
    @Override
    public void cancel() {
        try {
            Logger.log(4, TAG, "CANCEL RECOG : ++++++++ ");
            if (output != null) {
                output.close();
            }
            if (iOnDeviceAsrService != null) {
                Logger.log(4, TAG, "start to cancel listening...");
                iOnDeviceAsrService.cancelRecognize(mResultListener);
            }
            Logger.log(4, TAG, "CANCEL RECOG : ------- ");
        } catch (RemoteException | IOException e) {
            Logger.dw(TAG, "error to cancel recognizer", e.getMessage());
            if(Logger.debug) e.printStackTrace();
        } finally {
            Optional.ofNullable(mResultListener).ifPresent(RemoteResultListener::release);
            inactive();
            releasePcmDump();
        }
    }

    /**
     * A new buffer is allocated only when the chunk's byte size changes, for example 320 samples
     * need 640 bytes, so equal-sized chunks reuse one array.
     */
    @Override
    public void sendAsrData(short[] audioData) {
        // audio goes to the engine pipe as little-endian 16-bit PCM bytes
        if(byteBuffer.remaining() != audioData.length*2){
            byteBuffer = ByteBuffer.allocate(audioData.length*2).order(ByteOrder.LITTLE_ENDIAN);
        }
        // The short view takes the buffer's little-endian order, so each sample is written low
        // byte first into the backing array.
        ShortBuffer sb = byteBuffer.asShortBuffer();
        sb.put(audioData);
        int sentSize = audioData.length;
        try{
            output.write(byteBuffer.array());
            ((Buffer) byteBuffer).clear();
        } catch (Exception e) {
            Logger.dw(TAG, " failed to write audio data", e.getMessage());
            if(Logger.debug) e.printStackTrace();
            // A failed write, including one before start while output is still null, is not
            // counted, so it does not lengthen the end() timeout.
            sentSize = 0;
        }

        mAudioLength.addAndGet(sentSize);
        // The dump records every chunk, including ones that failed to reach the pipe.
        Optional.ofNullable(mPcmDump).ifPresent(dump -> dump.write(audioData, audioData.length));
    }

    @Override
    public void setOnErrorListener(Consumer<String> cases) {
        mError = cases;
    }

    /**
     * Links the audio reader first, then calls the given callback; a null callback is replaced by
     * a no-op.
     */
    @Override
    public void setFinalASRResponseListener(Consumer<SttResult> callback) {
            mFinal = ((Consumer<SttResult>) this::linkAudioReaderToFinalResult).andThen(Optional.ofNullable(callback).orElse(RemoteOnDeviceSttRecognizer::discardFinalResult));
    }

    @Override
    public void setStreamingASRResponseListener(Consumer<SttResult> callback) {
        // Chain order is audio reader link, then the caller's callback or a no-op, then NL EPD
        // feeding.
        mPartial = ((Consumer<SttResult>) this::linkAudioReaderToStreamingResult).andThen(Optional.ofNullable(callback).orElse(RemoteOnDeviceSttRecognizer::discardStreamingResult))
                .andThen(this::processNlEpd);
    }

    private static void discardFinalResult(SttResult res) {
    }

    private static void discardStreamingResult(SttResult res) {
    }

    /**
     * inactive() runs in finally, so the recognizer goes idle even if the final consumer throws.
     */
    private void reportFinal(SttResult result) {
        try {
            Logger.log(4, TAG, "reportFinal");
            mFinal.accept(result);
        } finally {
            inactive();
        }
    }

    private void reportPartial(SttResult result) {
        mPartial.accept(result);
    }

    /**
     * Null results are skipped, and nothing happens while no NL EPD processor is set.
     */
    private void processNlEpd(SttResult result) {
        if (result != null) {
            Optional.ofNullable(mNlEpdWrapper).ifPresent(processor -> RemoteOnDeviceSttRecognizer.feedTextToNlEpd(result, processor));
        }
    }

    private static void feedTextToNlEpd(SttResult res, NlEpdProcessor wrapper) {
        wrapper.process(res.getText());
    }

    /**
     * Only LinkableSttResult instances receive the reader; other results pass through unchanged.
     */
    private void linkAudioReaderToFinalResult(SttResult result) {
        if (result instanceof LinkableSttResult) {
            LinkableSttResult linkableSttResult = (LinkableSttResult) result;
            linkableSttResult.linkAudioReader(mAudioReader);
        }
    }

    private void linkAudioReaderToStreamingResult(SttResult result) {
        if (result instanceof LinkableSttResult) {
            LinkableSttResult linkableSttResult = (LinkableSttResult) result;
            linkableSttResult.linkAudioReader(mAudioReader);
        }
    }

    /**
     * Stops the current processor if active; a null argument leaves the field as it was. A new
     * processor receives the stored configuration's context and is started with the current
     * locale, and its start result is only logged.
     */
    private void resetNlEpd(NlEpdProcessor nlEpdProcessor) {
        AppLog.debug(TAG, "resetNlEpd! nlepd : " + nlEpdProcessor + ", mNlEpdWrapper : " + mNlEpdWrapper);
        Optional.ofNullable(mNlEpdWrapper).filter(NlEpdProcessor::isActive).ifPresent(NlEpdProcessor::stop);
        if (nlEpdProcessor != null) {
            mNlEpdWrapper = nlEpdProcessor;
            Optional.ofNullable(sttConfiguration).ifPresent(c -> mNlEpdWrapper.setSttContext(c.getSttContext()));
            boolean result = mNlEpdWrapper.start(mLocale, Callback.LOCAL);
            Logger.log(4, TAG, "NlEpd option is enabled. create NlEpdWrapper, started : ", result);
        }
    }

    /**
     * True before active() is called and again after inactive().
     */
    @Override
    public boolean isIdle() {
        return mDone.get();
    }

    private void setBusy() {
        mDone.set(false);
        mErrorMessage = ErrorMessage.NONE;
    }

    private void setIdle() {
        mDone.set(true);
    }

    @Override
    public Locale getLocale() {
        return mLocale;
    }

    /**
     * Gives the code of the NONE message until reportError records an error.
     */
    @Override
    public ErrorCode getErrorCode() {
        return mErrorMessage.code;
    }

    public ErrorMessage getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * The message is stored before the consumer runs, so the consumer can read it through
     * getErrorMessage; cancel then tears the session down.
     */
    private void reportError(ErrorMessage error){
        mErrorMessage = error;
        mError.accept(error.message);
        cancel();
    }

    /**
     * Service deaths while idle are ignored; otherwise they become REMOTE_ASR_SERVICE_DEAD errors,
     * which also cancel the session.
     */
    private void onServiceDied() {
        Logger.dw(TAG, "service died ++++++ ", isIdle());
        try {
            if (!isIdle()) { //ignore on idle case
                reportError(new ErrorMessage(ErrorCode.REMOTE_ASR_SERVICE_DEAD, "RemoteASR Service is dead"));
            }
        } finally {
            Logger.dw(TAG, "service died ------ ");
        }
    }

    /**
     * Only stored; it is sent with the next start, and the method returns true in every case.
     */
    public boolean setCensorFilter(boolean enabled) {
        mCensored = enabled;
        return true;
    }

    /**
     * Does nothing until start has obtained the service; each VocabData item is sent as its own
     * setNeList call with a callback that only logs the outcome.
     */
    public void setVocabList(String app, List<Pair<String,String>> vocabList) {
        Logger.log(4, TAG, "setVocabList", vocabList.size());
        if(iOnDeviceAsrService != null) {
            List<VocabData> datas = VocabData.create(app, vocabList);
            Logger.log(4, TAG, "setVocabList target=", datas.size());
            for(VocabData vocabData:datas) {
                try {
                    String data = new Gson().toJson(vocabData);
                    Logger.log(4, TAG, vocabData, "->", Logger.debug ? data : "##");
                    Bundle vocabBundle = new Bundle();
                    vocabBundle.putString("NE_LIST", data);
                    AsrCallback cb = new AsrCallback() {
                        @Override
                        public void onError(int err) {
                            Logger.log(5, TAG, "failed to setVocabList ", err);
                        }

                        @Override
                        public void onResults(Bundle bundle) {
                            Logger.log(4, TAG, "succeed to setVocabList ", ResultFormatter.format(bundle, Optional.ofNullable((ResultFormat)null).orElse(ResultFormat.DEFAULT), 1));
                        }
                    };
                    iOnDeviceAsrService.setNeList(vocabBundle, cb);
                } catch (Exception e) {
                    Logger.log(4, TAG, "Failed to handle setVocabList: ", e.getMessage());
                    if (Logger.debug) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * The field is cleared after closing, so a second call, for example cancel from a timeout
     * after end, finds nothing to close.
     */
    private void releasePcmDump() {
        Optional.ofNullable(mPcmDump).ifPresent(PcmDumpWriter::close);
        mPcmDump = null;
    }
}
