/*
 * Drives a natural-language end-point detector held in a MessageSupplier, which decides when
 * spoken input has ended. start resolves a per-locale resource folder, registers a TermLabelMapper
 * with EpdManager and builds the MessageSupplier from EpdManager timing values and the EpdType's
 * capsule mapper and filter set. The static entry points let other classes feed it.
 * computeEpdFrame turns each 20 ms VAD value into an EPD or NOT_EPD frame using counters stored on
 * the MessageSupplier. processPartialText turns partial text into seamless-speech, late-partial or
 * DNLU decisions, and those decisions change what the next frame returns. process and the frame
 * calls have no effect until start creates mNlEpd, and end clears the pending decorator and the
 * per-session fields.
 */
package com.samsung.android.phoebus.phhelper;

import decorator.TermLabelMapper;

import util.HashCodeUtils;

import epd.EpdType;
import epd.NlEpdProcessor;
import epd.SwitchFunction;

import com.samsung.phoebus.utils.AppLog;
import common.EpdManager;
import com.samsung.phoebus.utils.Logger2;

import audio.AudioChannel;
import audio.AudioMode;
import audio.SampleRate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.samsung.android.bixby.agent.common.sap.SwitchConsumer;
import com.samsung.android.phoebus.datastream.tracks.CapturingConsumer;
import com.samsung.android.recognizer.ondevice.stt.VersionSaveCallback;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import aepdres.AepdResources;
import consumers.WakeLockConsumer;
import filters.SwitchFilenameFilter;
import functions.WakeLockAcquirer;
import locales.LocaleMatcher;
import nlepd.DnluTask;
import nlepd.EnabledCapsuleMapper;
import nlepd.EpdFrame;
import nlepd.EpdParam;
import nlepd.EpdState;
import nlepd.MessageSupplier;
import nlepd.NlEpdResult;
import nlepd.NonNullFilter;
import resloader.RawResourceLoader;
import resmanager.ResourceUpdater;
import resrequest.ResourceRequest;
import resversion.LangpackVersionHolder;
import resversion.MissingResourceVersion;
import resversion.NumberedVersion;
import resversion.ResourceVersionFactory;

public class NlEpdWrapper implements NlEpdProcessor {

    public static final String AEPD_LOG_KEY_LATENCY = "eAEPD_hangovertime";
    public static final String AEPD_LOG_KEY_PARTIAL_ASR = "eAEPD_partialASR";
    public static final String AEPD_LOG_KEY_RESULT = "eAEPD_result";
    /**
     * Resolved once when the class loads, so GlobalConstant's context must already be set by then;
     * each locale folder sits directly under this directory.
     */
    private static final String AEPD_RES_ROOT_DIR = GlobalConstant.getContext().getFilesDir() + "/AEPD/";
    /**
     * A version marker file is named from its integer version, so version 7 gives "7.version";
     * isVersionFileName accepts the same shape.
     */
    private static final String AEPD_RES_VERSION_FILE_FORMAT = "%d.version";
    private static final String KEY_CAPSULE_ID = "ContextCapsuleName";
    private static final String KEY_IS_PROMPT = "isPrompt";
    private static final String KEY_PREVIOUS_GAL = "PreviousGoal";
    /**
     * start takes only mode, channel and sample rate from these defaults; the four timing values
     * are always replaced by EpdManager's current ones.
     */
    private static final EpdParam DEFAULT_PARAM = new EpdParam(AudioMode.MODE_DEFAULT, AudioChannel.MONO, SampleRate.SAMPLE_RATE_16K, 600L, 60000L, 5000L, 1400L);
    /**
     * For each EpdType, gives the capsule mapper and the set of result filters handed to the
     * MessageSupplier; NETWORK_AEPD_OFF keeps only REJECT. start reads .first from the lookup, so
     * a type with no entry here throws a NullPointerException there.
     */
    private static final Map<EpdType, Pair<EnabledCapsuleMapper, EnumSet<NonNullFilter>>> mTypeMapper = new HashMap<>();

    static {
        mTypeMapper.put(EpdType.LOCAL, new Pair<>(EnabledCapsuleMapper.ONDEVICE, EnumSet.of(NonNullFilter.COMPLETE , NonNullFilter.REJECT, NonNullFilter.INCOMPLETE)));
        mTypeMapper.put(EpdType.NETWORK, new Pair<>(EnabledCapsuleMapper.CLOUD, EnumSet.of(NonNullFilter.COMPLETE, NonNullFilter.REJECT, NonNullFilter.INCOMPLETE)));
        mTypeMapper.put(EpdType.NETWORK_AEPD_OFF, new Pair<>(EnabledCapsuleMapper.CLOUD, EnumSet.of(NonNullFilter.REJECT)));
    }

    /**
     * Id under which start registered this wrapper's decorator with EpdManager; end compares it
     * against the pending pair and then sets it to 0.
     */
    private long decoratorId;
    /**
     * Built from the instance hash code, so log lines from separate wrappers can be told apart.
     */
    private final String TAG = "NlEpdWrapper@" + hashCode();
    /**
     * Filled by setSttContext and consumed once by the next processPartialText call, which then
     * sets it to null.
     */
    private Bundle mAppContext;
    private Bundle mConversationContext;
    private Consumer<Bundle> mLogger;
    private MessageSupplier mNlEpd;
    private Locale mLocale;
    private ResourceUpdater mResManager;
    private String mAEpdResPath;
    /**
     * end never clears this flag, so once process has run, getLogs keeps returning the supplier's
     * logs across later sessions.
     */
    private boolean needNlEpdProcess = false; // process is called
    private boolean mIsWorking = false; // end is not called

    public NlEpdWrapper() { }

    /**
     * The file argument is ignored, and matches needs the whole name to fit, so "12.version"
     * passes while "v12.version" and "12.version.bak" fail.
     */
    private static boolean isVersionFileName(File file, String name) {
        return name.matches("[0-9]+\\.version");
    }

    @Override
    public boolean start(Locale locale) {
        return start(locale, EpdType.LOCAL);
    }

    @Override
    public boolean start(Locale locale, EpdType type) {
        Logger2.log(Log.INFO, TAG, "start : " + locale, type);

        // The locale must be stored first, because getCurrentAepdPath here and getAepdResFolder
        // below both read mLocale. The resource manager is then seeded with the version found on
        // disk.
        mLocale = locale;
        mAEpdResPath = getCurrentAepdPath();
        mResManager = new ResourceUpdater(getInUseAepdResVersion(mAEpdResPath));
        // Any MessageSupplier left over from an earlier start is passed to WakeLockConsumer before
        // the reference is dropped.
        Optional.ofNullable(mNlEpd).ifPresent(new WakeLockConsumer(2));
        mNlEpd = null;
        TermLabelMapper newDecorator = new TermLabelMapper(this, 27);

        // hand the decorator to a waiting id, or keep it pending with a new id
        long newDecoratorId;
        // The oldest waiting id (index 0) is consumed and the decorator is stored under it. With
        // no waiting id, uptimeMillis becomes a fresh id, and the new pair overwrites any earlier
        // pendingDecorator.
        if (!EpdManager.waitingIds.isEmpty()) {
            Long id = (Long) EpdManager.waitingIds.remove(0);
            newDecoratorId = id;
            EpdManager.decorators.put(id, newDecorator);
            Logger2.log(Log.INFO, "EpdManager", "setDecorator(active):", newDecorator, "id : ", id);
        } else {
            newDecoratorId = SystemClock.uptimeMillis();
            Logger2.log(Log.INFO, "EpdManager", "setDecorator(pending): ", newDecorator, "id : ", newDecoratorId);
            EpdManager.pendingDecorator = new Pair<>(newDecoratorId, newDecorator);
        }
        decoratorId = newDecoratorId;
        Logger2.log(Log.INFO, TAG, "AEPD : " + mTypeMapper.get(type), decoratorId);
        // The timing values are read from EpdManager on every start, so a change there only takes
        // effect at the next start.
        EpdParam currentParam = new EpdParam(DEFAULT_PARAM.mode, DEFAULT_PARAM.channel, DEFAULT_PARAM.sampleRate, EpdManager.speechEpdTime, EpdManager.maxAudioTime, EpdManager.noSpeechTime, EpdManager.extendedEpdTime);
        // getAepdResFolder may return null; that null is passed to the MessageSupplier unchanged.
        mNlEpd = new MessageSupplier(GlobalConstant.getContext(), currentParam, mLocale.toLanguageTag(), getAepdResFolder(), mTypeMapper.get(type).first, mTypeMapper.get(type).second);
        mIsWorking = true;
        return true;
    }

    // entry points used by the callback classes
    public static int runAdaptiveEpd(NlEpdWrapper wrapper, int vad) {
        return wrapper.processAdaptiveEpd(vad);
    }

    public static boolean saveResVersion(NlEpdWrapper wrapper, int version, String path) {
        return wrapper.saveAepdResVersion(version, path);
    }

    public static boolean acceptVersionFile(File file, String name) {
        return isVersionFileName(file, name);
    }

    public static void applyPartialText(NlEpdWrapper wrapper, String text, MessageSupplier nlEpd) {
        wrapper.processPartialText(text, nlEpd);
    }

    public static void finishNlEpd(NlEpdWrapper wrapper, MessageSupplier nlEpd) {
        wrapper.logAndRelease(nlEpd);
    }

    public static EpdFrame nextEpdFrame(int vad, MessageSupplier nlEpd) {
        return computeEpdFrame(vad, nlEpd);
    }

    public static Integer toVadResult(EpdFrame frame) {
        return toVadValue(frame);
    }

    public static void deliverLogs(MessageSupplier nlEpd, Consumer<Bundle> logger) {
        acceptLogs(nlEpd, logger);
    }

    /**
     * A locale matching US goes through the ResourceUpdater, which may save the bundled raw
     * resource and return the saved path. Otherwise, if isUseLocalEpdResources holds, the
     * per-locale folder is used only if it exists. In every other case, and when an update fails,
     * the result is null.
     */
    private File getAepdResFolder() {
        File resPath = null;
        if (isUseNlEpdResource()) {
            Context context = GlobalConstant.getContext();

            ResourceRequest resOptions = new ResourceRequest();
            resOptions.available = true;
            resOptions.context = context;
            resOptions.loader = new RawResourceLoader();
            // The stream is opened and closed only to probe the bundled resource. An IOException
            // marks the request unavailable before needsUpdate examines it.
            try {
                InputStream inputStream = context.getResources().openRawResource(AepdResources.rawResId);
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                resOptions.available = false;
            }
            if (mResManager.needsUpdate(resOptions)) {
                if (mResManager.update(resOptions.getResource(), new VersionSaveCallback(this, 1))) {
                    String saveName = mResManager.savedVersion.getPath();
                    resPath = new File(saveName);
                    AppLog.info(TAG, "AEPD Resource Saved :: " + mResManager.inUseVersion.getVersion() + ", " + mResManager.savedVersion.getPath());
                } else {
                    AppLog.debug(TAG, "update failed");
                }
            } else { //no need to updater the resources
                // With no update needed, the path computed at start is used without checking that
                // it exists.
                resPath = new File(mAEpdResPath);
            }
        } else if (isUseLocalEpdResources()) {
            String localResPath = getCurrentAepdPath();
            File folderPath = new File(localResPath);
            if (folderPath.exists()) {
                resPath = folderPath;
            }
        }
        AppLog.debug(TAG, "getAepdResFolder " + resPath);
        return resPath;
    }

    private boolean isUseNlEpdResource() {
        Locale nlEpdResourceLocale = Locale.US;
        // A null locale gives false, so the updater path is skipped.
        return (Boolean) Optional.ofNullable(mLocale).map(new LocaleMatcher(nlEpdResourceLocale, 0)).orElse(Boolean.FALSE);
    }

    private boolean isUseLocalEpdResources() {
        Locale localResourceLocale = Locale.KOREA;
        // The negation makes this true for a null locale and for any locale that does not match
        // KOREA.
        return !(Boolean) Optional.ofNullable(mLocale).map(new LocaleMatcher(localResourceLocale, 0)).orElse(Boolean.FALSE);
    }

    private String getCurrentAepdPath() {
        // The folder name comes from WakeLockAcquirer applied to the locale; with no locale it
        // falls back to "en-US", giving the root plus "en-US".
        return AEPD_RES_ROOT_DIR + Optional.ofNullable(mLocale).map(new WakeLockAcquirer(6)).orElse(Locale.US.toLanguageTag());
    }

    /**
     * A missing folder, or a folder where the filter returns no files, yields
     * MissingResourceVersion with -1. Otherwise the first listed file's name sets the version, for
     * example "12.version" gives NumberedVersion(12). File.listFiles has no defined order, and a
     * name that does not reduce to an integer makes parseInt throw NumberFormatException.
     */
    private ResourceVersionFactory getInUseAepdResVersion(String resPath) {
        boolean isNeedToCheckFolder = new File(resPath).exists();

        if (!isNeedToCheckFolder) {
            return new MissingResourceVersion(resPath, new LangpackVersionHolder(-1));
        } else {
            Path folderPath = Paths.get(resPath);
            String version = "-1";
            File[] files = folderPath.toFile().listFiles(new SwitchFilenameFilter(4));
            if (files != null && files.length > 0) {
                version = files[0].getName().replaceAll("\\.version", "");
                return ResourceVersionFactory.create(resPath, new NumberedVersion(Integer.parseInt(version)));
            } else {
                return new MissingResourceVersion(resPath, new LangpackVersionHolder(-1));
            }
        }
    }

    private boolean saveAepdResVersion(int version, String path) {
        try {
            // Creates an empty marker file, for example path/3.version for version 3. The result
            // is false if the file already exists or on an IOException, which is only printed.
            if (new File(path, String.format(AEPD_RES_VERSION_FILE_FORMAT, version)).createNewFile()) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private int processAdaptiveEpd(int vad) {
        // With no MessageSupplier the raw vad is returned unchanged; otherwise the result of the
        // two mapping steps is cast to Integer.
        return (Integer) Optional.ofNullable(mNlEpd).map(new SwitchFunction(vad, 2)).map(new WakeLockAcquirer(8)).orElse(vad);
    }

    private static Integer toVadValue(EpdFrame frame) {
        // A frame in EPD state always reports 2; any other frame reports its vad after filler
        // adjustment.
        return EpdState.EPD.equals(frame.state) ? 2 : frame.vad;
    }

    private static EpdFrame computeEpdFrame(int vad, MessageSupplier nlEpd) {
        EpdFrame frame = new EpdFrame();
        frame.state = EpdState.NOT_EPD;
        // totalFrames drives the audio-limit check below; frameCount only numbers the log line.
        nlEpd.totalFrames++;
        nlEpd.frameCount++;
        frame.vad = vad;
        Log.i("AdaptiveEpd", "VAD(" + String.format("%04d", Integer.valueOf(nlEpd.frameCount)) + ") : " + vad);
        EpdFrame latest = nlEpd.latestResult;
        // The latest NL result is trusted only when no DNLU task is outstanding.
        // processPartialText raises pendingDnluCount before posting a task, which holds
        // resultReady false. While ready, finalResult is kept equal to the latest result.
        if (nlEpd.pendingDnluCount <= 0) {
            EpdFrame reported = nlEpd.finalResult;
            if (reported.result != latest.result) {
                Log.i("AdaptiveEpd", "Final NLEPD Result : " + latest.result);
                reported.result = latest.result;
            }
            nlEpd.resultReady = true;
        } else {
            nlEpd.resultReady = false;
        }
        // a filler frame is counted as non-speech
        if (frame.vad == 9) {
            frame.vad = 0;
            nlEpd.fillerDetected = true;
            Log.i("AdaptiveEpd", "Filler detected");
        } else {
            nlEpd.fillerDetected = false;
        }
        // A vad of 1 counts as speech: it ends any silence run, cancels latePartial and clears
        // extendedEpdTime. Every other value lengthens the run, and maxNonSpeechCount records the
        // longest run only after some speech has been heard.
        if (frame.vad == 1) {
            if (nlEpd.nonSpeechCount != 0) {
                nlEpd.nonSpeechCount = 0;
                Log.i("AdaptiveEpd", "Reset mNonSpeechCount value");
                nlEpd.latePartial = false;
            }
            nlEpd.speechCount++;
            nlEpd.speechType = "normal";
            nlEpd.extendedEpdTime = 0L;
        } else {
            int nonSpeechCount = nlEpd.nonSpeechCount + 1;
            nlEpd.nonSpeechCount = nonSpeechCount;
            if (nlEpd.speechCount != 0 && nlEpd.maxNonSpeechCount < nonSpeechCount) {
                nlEpd.maxNonSpeechCount = nonSpeechCount;
            }
        }
        // each frame covers 20 ms
        nlEpd.hangoverTime = nlEpd.nonSpeechCount * 20;
        long epdTime = nlEpd.speechEpdTime;
        // A late partial set by processPartialText closes on this frame with result UNKNOWN and
        // speechEpdTime as the applied time; the audio-limit check is skipped on this path.
        if (nlEpd.latePartial) {
            Log.i("AdaptiveEpd", "AutoClosing with EPD time after speech : " + epdTime + "ms");
            Log.i("AdaptiveEpd", "Actual hangover time : " + nlEpd.hangoverTime + "ms");
            nlEpd.speechType = "late p.asr";
            frame.state = EpdState.EPD;
            frame.result = NlEpdResult.UNKNOWN;
            nlEpd.epdDetected = true;
            nlEpd.finalPartial = nlEpd.lastPartial;
            nlEpd.appliedEpdTime = epdTime;
            Log.i("AdaptiveEpd", "Max nonespeech count : " + nlEpd.maxNonSpeechCount * 20 + "ms");
        } else {
            // Speech and no-speech timeouts are evaluated only when the NL result is ready;
            // otherwise only the audio limit can close the frame.
            if (nlEpd.resultReady) {
                frame.result = latest.result;
                long baseEpdTime = nlEpd.baseEpdTime;
                // The result's ordinal chooses the timeout. Ordinal 0 uses extendedEpdTime, else
                // baseEpdTime; ordinal 1 uses 300 ms; ordinal 3 uses 100 ms; ordinal 4 uses
                // extendedEpdTime, else 3000 ms. Any other ordinal keeps speechEpdTime.
                switch (latest.result.ordinal()) {
                    case 0:
                        epdTime = nlEpd.extendedEpdTime;
                        if (epdTime <= 0L) {
                            epdTime = baseEpdTime;
                        }
                        // The filler extension is applied once, then disabled. For example, with a
                        // 600 ms base and 15 silent frames it becomes 300 + 600 = 900 ms, which is
                        // stored for the following frames.
                        if (nlEpd.fillerExtendable && nlEpd.fillerDetected) {
                            epdTime = nlEpd.nonSpeechCount * 20 + baseEpdTime;
                            nlEpd.extendedEpdTime = epdTime;
                            Log.i("AdaptiveEpd", "EPD time extended by filler : +" + baseEpdTime + "ms");
                            nlEpd.fillerExtendable = false;
                        }
                        break;
                    case 1:
                        epdTime = 300L;
                        break;
                    case 3:
                        epdTime = 100L;
                        break;
                    case 4:
                        epdTime = nlEpd.extendedEpdTime;
                        if (epdTime <= 0L) {
                            epdTime = 3000L;
                        }
                        // Here the extended time is never below 3000 ms. With a 600 ms base and 15
                        // frames, 900 ms is raised to 3000 ms, and the log shows +2700 ms.
                        if (nlEpd.fillerExtendable && nlEpd.fillerDetected) {
                            nlEpd.extendedEpdTime = baseEpdTime + nlEpd.nonSpeechCount * 20;
                            epdTime = Math.max(nlEpd.extendedEpdTime, 3000L);
                            nlEpd.extendedEpdTime = epdTime;
                            Log.i("AdaptiveEpd", "EPD time extended by filler : +" + (nlEpd.extendedEpdTime - nlEpd.nonSpeechCount * 20) + "ms");
                            nlEpd.fillerExtendable = false;
                        }
                        break;
                    default:
                        break;
                }
                int speechCount = nlEpd.speechCount;
                // Closing needs more than 10 speech frames (200 ms) and silence strictly longer
                // than epdTime. With 600 ms, 600 / 20 = 30, so the 31st silent frame closes.
                // processPartialText setting speechCount to 11 meets the first test.
                if (speechCount > 10 && nlEpd.nonSpeechCount > epdTime / 20L) {
                    Log.i("AdaptiveEpd", "AutoClosing with EPD time after speech : " + epdTime + "ms");
                    Log.i("AdaptiveEpd", "Actual hangover time : " + nlEpd.hangoverTime + "ms");
                    frame.state = EpdState.EPD;
                    // For seamless speech the current silence run is added to the recorded maximum
                    // before it is logged.
                    if ("seamless speech".equals(nlEpd.speechType)) {
                        nlEpd.maxNonSpeechCount += nlEpd.nonSpeechCount;
                    }
                    Log.i("AdaptiveEpd", "Max nonespeech count : " + nlEpd.maxNonSpeechCount * 20 + "ms");
                    nlEpd.epdDetected = true;
                    nlEpd.finalPartial = nlEpd.lastPartial;
                    nlEpd.appliedEpdTime = epdTime;
                } else {
                    long noSpeechTime = nlEpd.noSpeechTime;
                    // A noSpeechTime of -1 disables this check, and it applies only while 10 or
                    // fewer speech frames were heard. With 5000 ms, the 251st silent frame closes.
                    if (noSpeechTime != -1L && speechCount <= 10 && nlEpd.nonSpeechCount > noSpeechTime / 20L) {
                        Log.i("AdaptiveEpd", "AutoClosing with EPD time - no speech case");
                        frame.state = EpdState.EPD;
                        Log.i("AdaptiveEpd", "Max none speech count : " + nlEpd.maxNonSpeechCount * 20 + "ms");
                        nlEpd.epdDetected = true;
                        nlEpd.finalPartial = nlEpd.lastPartial;
                        nlEpd.appliedEpdTime = noSpeechTime;
                    }
                }
            }
            long audioLimit = nlEpd.audioLimit;
            // An audioLimit of -1 disables this check. With 60000 ms the limit trips at frame
            // 3001, since 3001 × 20 > 60000. It runs after the timeout checks, so it can overwrite
            // appliedEpdTime and hangoverTime on the same frame.
            if (audioLimit != -1L && nlEpd.totalFrames * 20 > audioLimit) {
                Log.i("AdaptiveEpd", "AutoClosing with Audio limit : " + audioLimit);
                frame.state = EpdState.EPD;
                Log.i("AdaptiveEpd", "Max nonespeech count : " + nlEpd.maxNonSpeechCount * 20 + "ms");
                nlEpd.hangoverTime = (nlEpd.totalFrames - 1) * 20;
                nlEpd.epdDetected = true;
                nlEpd.finalPartial = nlEpd.lastPartial;
                nlEpd.appliedEpdTime = audioLimit;
            }
        }
        return frame;
    }

    private void processPartialText(String text, MessageSupplier nlEpd) {
        // The conversation and app contexts reach the engine at most once. They are cleared even
        // when the engine is null, so a later engine never sees them.
        Bundle conversationContext = mConversationContext;
        if (conversationContext != null) {
            if (nlEpd.engine != null) {
                String isPrompt = conversationContext.getString(KEY_IS_PROMPT);
                String previousGoal = conversationContext.getString(KEY_PREVIOUS_GAL);
                Log.i("AdaptiveEpd", "isPrompt: " + isPrompt + " , PreviousGoal: " + previousGoal);
                nlEpd.engine.setConversationContext(Boolean.valueOf(isPrompt), previousGoal);
            }
            mConversationContext = null;
        }
        Bundle appContext = mAppContext;
        if (appContext != null) {
            if (nlEpd.engine != null) {
                String capsuleId = appContext.getString(KEY_CAPSULE_ID);
                HashCodeUtils.logConcat("ContextCapsuleName: ", capsuleId, "AdaptiveEpd");
                nlEpd.engine.setAppContext(capsuleId);
            }
            mAppContext = null;
        }
        if (nlEpd.engine != null) {
            String trimmed = text.trim();
            // Blank text and repeats of the last partial are ignored; otherwise lastPartial is
            // updated before any further check.
            if (!trimmed.isEmpty() && !nlEpd.lastPartial.equals(trimmed)) {
                // For the very first partial, previous equals the new text, so a rollback further
                // down leaves it unchanged.
                String previous = nlEpd.lastPartial.isEmpty() ? trimmed : nlEpd.lastPartial;
                nlEpd.lastPartial = trimmed;
                // Within the first 10 speech frames, a partial is treated as seamless speech
                // (speechCount forced to 11) unless it equals the language's short reply, in which
                // case the method returns with lastPartial already updated. The tag must match
                // exactly, and unlisted tags use "yes".
                if (nlEpd.speechCount <= 10) {
                    String languageTag = nlEpd.languageTag;
                    // a short reply such as "yes" at the start is ignored
                    String shortReply;
                    switch (languageTag) {
                        case "es-ES":
                        case "it-IT":
                            shortReply = "s\u00ed";
                            break;
                        case "de-DE":
                            shortReply = "ja";
                            break;
                        case "fr-FR":
                            shortReply = "oui";
                            break;
                        case "pt-BR":
                            shortReply = "oi";
                            break;
                        case "zh-CN":
                            shortReply = "hi";
                            break;
                        case "ko-KR":
                            shortReply = "\ub124";
                            break;
                        case "en-US":
                        case "en-IN":
                        case "en-GB":
                        default:
                            shortReply = "yes";
                            break;
                    }
                    if (shortReply.equalsIgnoreCase(nlEpd.lastPartial)) {
                        Log.i("AdaptiveEpd", "It's a BLS. Ignore this");
                        return;
                    }
                    // zh-CN has one further ignored string, compared case-sensitively.
                    if (languageTag.equals("zh-CN") && nlEpd.lastPartial.equals("\u55e8")) {
                        Log.i("AdaptiveEpd", "It's a BLS. Ignore this");
                        return;
                    }
                    nlEpd.speechType = "seamless speech";
                    nlEpd.speechCount = 11;
                }
                // Seamless speech forces the latest result to REJECT. It folds the current silence
                // run into the maximum and resets it, so the next frame decides with REJECT's
                // timeout.
                if ("seamless speech".equals(nlEpd.speechType)) {
                    Log.i("AdaptiveEpd", "s = '" + MessageSupplier.mask(nlEpd.lastPartial) + "'");
                    Log.i("AdaptiveEpd", "It's Seamless Speech!");
                    nlEpd.latestResult.result = NlEpdResult.REJECT;
                    nlEpd.maxNonSpeechCount += nlEpd.nonSpeechCount;
                    nlEpd.nonSpeechCount = 0;
                    nlEpd.latePartial = false;
                } else if (nlEpd.nonSpeechCount > nlEpd.speechEpdTime / 20L) {
                    if (!nlEpd.epdDetected) {
                        Log.i("AdaptiveEpd", "l = '" + MessageSupplier.mask(nlEpd.lastPartial) + "'");
                        Log.i("AdaptiveEpd", "It's late p");
                        nlEpd.lastPartial = previous;
                        nlEpd.latePartial = true;
                    }
                } else {
                    Log.i("AdaptiveEpd", "p = '" + MessageSupplier.mask(nlEpd.lastPartial) + "'");
                    // The count is raised before posting so that computeEpdFrame holds the result
                    // as not ready. It is lowered again when there is no handler or the post is
                    // rejected.
                    if (nlEpd.dnluReady && nlEpd.nlEnabled && !nlEpd.epdDetected) {
                        nlEpd.pendingDnluCount++;
                        DnluTask dnluTask = new DnluTask(0, nlEpd, trimmed);
                        Handler handler = nlEpd.handler;
                        if (handler != null && handler.post(dnluTask)) {
                            Log.i("AdaptiveEpd", "Post dnlu runnable");
                        } else {
                            nlEpd.pendingDnluCount--;
                            Log.w("AdaptiveEpd", "Failed to post dnlu runnable");
                        }
                    }
                }
            }
        }
    }

    private static void acceptLogs(MessageSupplier mNlEpd, Consumer<Bundle> mLogger) {
        // The logger receives whatever the supplier's getLogs returns at this moment.
        mLogger.accept(mNlEpd.getLogs());
    }

    private void logAndRelease(MessageSupplier nlEpd) {
        // Logs go to mLogger only if one is set; release runs in every case.
        Optional.ofNullable(mLogger).ifPresent(new SwitchConsumer(nlEpd, 16));
        nlEpd.release();
    }

    @Override
    public void end() {
        Logger2.log(Log.INFO, TAG, "end ", decoratorId, "isWorking=", isWorking(), mNlEpd);
        Logger2.log(Log.INFO, "EpdManager", "resetDecorator() : " + decoratorId);
        Pair pending = EpdManager.pendingDecorator;
        // Only a pending pair whose id equals this wrapper's decoratorId is cleared; a pending
        // pair from another wrapper is left in place.
        if (pending != null) {
            if (((Long) pending.first).longValue() == decoratorId) {
                Logger2.log(Log.INFO, "EpdManager", "resetDecorator succeed. ", decoratorId);
                EpdManager.pendingDecorator = null;
            } else {
                Logger2.log(Log.WARN, "EpdManager", "resetDecorator failed. ", decoratorId, pending);
            }
        } else {
            Logger2.log(Log.WARN, "EpdManager", "resetDecorator : ", decoratorId, "no pending decorator");
        }
        decoratorId = 0;
        // The live supplier is passed to SwitchConsumer with this wrapper before all session
        // fields are dropped; the logger too is cleared, so setLogTracker must be called again
        // after the next start.
        Optional.ofNullable(mNlEpd).ifPresent(new SwitchConsumer(this, 17));
        mIsWorking = false;
        mNlEpd = null;
        mAppContext = null;
        mConversationContext = null;
        mLogger = null;
    }

    @Override
    public Bundle getLogs() {
        // An empty Bundle is returned unless process has run at least once and a supplier exists.
        if (needNlEpdProcess) {
            if (mNlEpd != null) {
                return mNlEpd.getLogs();
            }
        }
        return new Bundle();
    }

    @Override
    public boolean isWorking() {
        return mIsWorking;
    }

    @Override
    public void process(String text) {
        // The log shows WakeLockAcquirer applied to the text, or -1 for null text. The flag is set
        // even when no supplier exists yet.
        Logger2.log(Log.INFO, TAG, "process", Optional.ofNullable(text).map(new WakeLockAcquirer(7)).orElse(-1));
        needNlEpdProcess = true;
        Optional.ofNullable(mNlEpd).ifPresent(new CapturingConsumer(13, this, text));
    }

    public void reset() {
        AppLog.verbose(TAG, "reset " + mNlEpd);
        // Only the supplier is handed on; decoratorId, the contexts and the logger stay as they
        // are.
        Optional.ofNullable(mNlEpd).ifPresent(new WakeLockConsumer(3));
    }

    @Override
    public void setSttContext(SttContext sttContext) {
        AppLog.verbose(TAG, "setSttContext : " + sttContext);
        // A null context leaves any earlier bundles in place. isPrompt is stored as "true" or
        // "false", and processPartialText reads it back with Boolean.valueOf.
        if (sttContext != null) {
            this.mConversationContext = new Bundle();
            mConversationContext.putString(KEY_IS_PROMPT, String.valueOf(sttContext.isPrompt()));
            mConversationContext.putString(KEY_PREVIOUS_GAL, sttContext.getPreviousGoal());

            this.mAppContext = new Bundle();
            mAppContext.putString(KEY_CAPSULE_ID, sttContext.getCapsuleId());
        }
    }

    /**
     * end sets this to null, so it has to be set for each session.
     */
    public void setLogTracker(Consumer<Bundle> logger) {
        mLogger = logger;
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "mLocale=" + mLocale +
                ", decoratorId=" + decoratorId +
                ", mIsWorking=" + mIsWorking +
                '}';
    }
}
