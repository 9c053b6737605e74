/*
 * Connects callers to a bound on-device speech recognition service and relays its results back. It
 * forwards start, audio, end, cancel, NLU and vocabulary requests, and sends recognizer callbacks
 * to a result handler and to the event bus. Requests made before the binding completes go into
 * pendingRequests. Once onServiceConnected stores the binder, clearState initializes the service
 * and replays those requests in order. Three atomic flags track one recognition session: active,
 * set by startRecognizer and cleared only by a full release; recognizerEnded, which blocks more
 * audio after end or cancel; and audioSendStarted, which limits first-audio logging to once per
 * session.
 */
package com.samsung.android.bixby.agent.ondevice2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.ondevice.OnDeviceConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceContext;
import com.samsung.android.bixby.agent.ondevice.feature.OnDeviceNluFeatureChecker;
import com.samsung.android.bixby.agent.ondeviceasr.OnDeviceAsrService;
import com.samsung.android.bixby.agent.ondeviceasr.AsrController;
import com.samsung.android.bixby.agent.ondeviceasr.AsrListener;
import com.samsung.android.bixby.agent.ondeviceasr.OnDeviceJobManager;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.phoebus.action.ActionExecutor;
import com.samsung.android.phoebus.action.UserContext;
import com.samsung.phoebus.data.WakeupInfo;
import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.phoebus.utils.GlobalConstant;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.asr2.AsrFinished;
import com.tellerix.protos.asr2.TranscriptionResult;
import com.tellerix.protos.viv.VivResponse;

import app.audio.engine.api.wakeup.WakeupPathInfo;

import dagger.Lazy;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class OnDeviceAsrConnectionImpl implements OnDeviceConnection {
  private static final String TAG = "OnDeviceAsrConnectionImpl";

  private final Lazy<SummaryReporter> summaryProvider;

  /**
   * Supplies the capsule id passed to startRecognition and shows the toast after engine log info;
   * the same instance is returned by getContext.
   */
  private final OnDeviceContext capsuleManager = new OnDeviceContext();
  /**
   * Rebuilt with the current locale each time clearState runs; getActionExecutor builds it on
   * demand if it is still null.
   */
  private Supplier<ActionExecutor> actionExecutorFactory;

  /**
   * True from startRecognizer until releaseStream(true); cancelRecognizer and releaseStream do
   * nothing while it is false.
   */
  private final AtomicBoolean active = new AtomicBoolean(false);
  /**
   * Reset by startRecognizer, so the first-audio latency event and wakeup tracking fire once per
   * recognition session.
   */
  private final AtomicBoolean audioSendStarted = new AtomicBoolean(false);
  /**
   * Set after endRecognition or stopRecognition and cleared by startRecognizer; while set,
   * writeAudio and flushAudio are rejected and no second stop is sent.
   */
  private final AtomicBoolean recognizerEnded = new AtomicBoolean(false);

  /**
   * Assigned by startRecognizer and cleared by a full release; every recognizer callback is
   * dropped while it is null.
   */
  private OnDeviceAsrResultHandler resultHandler;
  private BixbyConfigPreferences bixbyConfigPreferences;
  /**
   * Captured at recognition start; onFinalResult uses it to decide whether to post the final ASR
   * event.
   */
  private boolean isOnline;

  /**
   * Recorded by refresh before binding so clearState can pass it to service.initialize;
   * finishStream resets it.
   */
  private final AtomicBoolean bindFromForeground = new AtomicBoolean(false);
  /**
   * Set by parseWakeupInfo: true when config options were given, false otherwise.
   * notifyFirstAudioSent tracks wakeup path parameters only when it is false.
   */
  private boolean isWakeupMode;

  /**
   * A copy-on-write list, so sendPendingRequests iterates over a snapshot while other threads may
   * still add to it.
   */
  private final List<Runnable> pendingRequests = new CopyOnWriteArrayList<>();

  public OnDeviceAsrConnectionImpl(Lazy<SummaryReporter> summaryProvider) {
    this.summaryProvider = summaryProvider;
  }

  /**
   * The bound AsrController. It is null until the service is connected and after unbind;
   * requests made while it is null are queued in pendingRequests.
   */
  private AsrController service = null;

  private final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      LogModule.CoreSvc.info(TAG, "onServiceConnected :" + service);
      // The cast requires the service to return an AsrController binder, which holds only for an
      // in-process service. clearState must run after the assignment because it calls into
      // service.
      OnDeviceAsrConnectionImpl.this.service = (AsrController) service;
      OnDeviceAsrConnectionImpl.this.clearState();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      LogModule.CoreSvc.info(TAG, "onServiceDisconnected :" + name);
      // With service null, isSessionOpen turns false, so later requests are queued again instead
      // of calling a dead binder.
      OnDeviceAsrConnectionImpl.this.service = null;
    }

  };

  /**
   * Handed to the service in clearState; every result callback checks resultHandler first, so
   * callbacks after a full release are ignored.
   */
  private final AsrListener recognizerCallback = new AsrListener() {
    // Flattens string, boolean and numeric bundle entries into JSON, and keeps the last nested
    // Bundle for the summary reporter. For example, {a:"x", n:3, extra:Bundle} gives payload
    // {"a":"x","n":3} and passBundle extra. If there is no scalar entry, neither the tracker nor
    // the reporter is called.
    private void trackAnalytics(Lazy<SummaryReporter> provider, Bundle bundle) {
      JsonObject payload = new JsonObject();
      Bundle passBundle = new Bundle();
      for (String key : bundle.keySet()) {
        Object value = bundle.get(key);
        if (value instanceof String) {
          payload.addProperty(key, (String) value);
        } else if (value instanceof Boolean) {
          payload.addProperty(key, (Boolean) value);
        } else if (value instanceof Number) {
          payload.addProperty(key, (Number) value);
        } else if (value instanceof Bundle) {
          passBundle = (Bundle) value;
        } else {
          LogModule.CoreSvc.error(TAG, "Invalid value: " + value);
        }
      }
      LogModule.CoreSvc.debug(TAG, "onAnalyticsRequest : " + bundle);

      if (payload.entrySet().isEmpty()) {
        LogModule.CoreSvc.debug(TAG, "bundle is empty");
        return;
      }
      BixbyTracker.trackEvent(TrackingEvent.ON_DEVICE_BIXBY, payload.toString());
      provider.get().logOnDeviceEngineInfo(passBundle);
    }

    @Override
    public void onFinalResult(
      boolean isRejection, boolean needServerNes, Map<String, String> clientActions, Runnable callback) {
      LogModule.CoreSvc.info(
        TAG,
        "onFinalAsrResponse, reject:" + isRejection
          + ", needServerNes:" + needServerNes
          + ", isOnLine: " + isOnline);

      if (resultHandler == null) {
        LogModule.CoreSvc.warn(TAG, "onFinalAsrResponse failed. no resultHandler");
        return;
      }
      // The final event is posted when offline, or when online with neither rejection nor a server
      // NES request. Example: online with needServerNes=true gives !true || !true, which is false,
      // so it is skipped.
      if (!isOnline || !(isRejection || needServerNes)) {
        publishFinalAsrEvent();
      }
      LatencyLogger.markKeyWithExtra(
        TAG,
        isRejection ? "rejection_process_finished" : needServerNes ? "final_asr_result_need_server_nes" : "final_asr_result",
        "on_device");
      resultHandler.onFinalAsrResponse(isRejection, clientActions, callback);
      // Ends the session fully: the handler is cleared and active drops to false. A stop is sent
      // only if the recognizer had not already ended.
      releaseStream(true);
    }

    @Override
    public void onResult(AsrResult asrResult) {
      String asrText = asrResult.getText();
      // Defaults to empty when the result carries no annotation, so the transcription builders
      // below get a string.
      String nesAnnotation = "";
      if (asrResult.hasNesAnnotation()) {
        nesAnnotation = asrResult.getNesAnnotation();
      }
      boolean invalidWakeup = asrResult.isInvalidWakeup();

      // When the loggable flag is set, only lengths are logged at info level; otherwise the full
      // texts go to debug.
      if (LogModule.isLoggable()) {
        LogModule.CoreSvc.info(
          TAG,
          "onAsrResponse, asr length:"
            + (asrText == null ? 0 : asrText.length())
            + ", annotation length:"
            + (nesAnnotation == null ? 0 : nesAnnotation.length())
            + ", invalidWakeup: "
            + invalidWakeup);
      } else {
        LogModule.CoreSvc.debug(
          TAG,
          "onAsrResponse, asr:" + asrText
            + ", annotation:" + nesAnnotation
            + " invalidWakeup: " + invalidWakeup);
      }

      if (resultHandler == null) {
        LogModule.CoreSvc.warn(TAG, "onAsrResponse failed. no resultHandler");
        return;
      }
      // Runs after logging, so results that arrive without a handler are still logged before being
      // dropped.
      publishAsrEvent(asrText, nesAnnotation, invalidWakeup);
    }

    @Override
    public void onRejection() {
      LogModule.CoreSvc.info(TAG, "onAsrRejection");
      if (resultHandler == null) {
        LogModule.CoreSvc.warn(TAG, "onAsrRejection failed. no resultHandler");
        return;
      }
      resultHandler.onAsrRejection();
      LatencyLogger.markKeyWithExtra(TAG, "asr_rejection", "on_device");
    }

    @Override
    public void onError(int error, String scene) {
      if (resultHandler == null) {
        LogModule.CoreSvc.warn(TAG, "onError failed. no resultHandler");
        return;
      }

      resultHandler.onError(error, scene);
      // An error ends the session in the same way a final result does.
      releaseStream(true);
    }

    @Override
    public void onLogInfo(Context context, boolean isError, Bundle data) {
      LogModule.CoreSvc.debug(TAG, "sendLogInfo - onDeviceBixby log : " + data);
      trackAnalytics(summaryProvider, data);
      capsuleManager.showSimpleToast(context);
    }
  };

  /**
   * Queued form of setEngineOptions; it runs during replay, once service is non-null.
   */
  private void updateVocabAfterBind(Map<String, String> vocabMap) {
    service.updateVocabs(vocabMap);
    LogModule.CoreSvc.info(TAG, "backgroundUpdateVocab after service is bound");
  }

  /**
   * Only reached through runWhenBound, so service is bound when it runs. Setting recognizerEnded
   * makes later writeAudio and flushAudio calls no-ops.
   */
  private void cancelRecognizerNow() {
    LogModule.CoreSvc.info(TAG, "[OnDeviceSttRecognizer] cancelRecognizer: cancel current request");
    service.stopRecognition();
    recognizerEnded.set(true);
  }

  private void processWakeupLessNluNow(String asrText, String nesAnnotation, Consumer<Bundle> callback) {
    service.processNlu(asrText, nesAnnotation, callback);
    LogModule.CoreSvc.info(TAG, "processWakeupLessNlu after service is bound");
  }

  /**
   * Passed as the callback for every audio chunk. The guard makes the latency and tracking work
   * happen only for the first chunk of a session.
   */
  private void notifyFirstAudioSent() {
    if (audioSendStarted.get()) return;
    audioSendStarted.set(true);
    LatencyLogger.logEvent(TAG, "audio_send", "request", "on_device", "first");
    if (!isWakeupMode) {
      JsonObject payload = new JsonObject();
      payload.addProperty("awsPath", WakeupPathInfo.getAwsPath());
      for (String key : payload.keySet()) {
        LogModule.CoreSvc.info(TAG, "[wakeup_logs]" + key + " : " + payload.get(key));
      }
      BixbyTracker.trackEvent(TrackingEvent.WAKEUP_PARAMS, payload.toString());
    }
  }

  /**
   * Called directly or from the pending queue. Each chunk carries the same first-audio callback.
   */
  private void sendAudioNow(byte[] data) {
    Runnable callback = this::notifyFirstAudioSent;
    service.sendAudio(data, callback);
  }

  /**
   * Sends end-of-speech and closes the session to further audio until the next startRecognizer.
   */
  private void endSpeech() {
    LatencyLogger.logEvent(TAG, "speech_end", "request", "on_device", "");
    LogModule.CoreSvc.info(TAG, "[OnDeviceSttRecognizer] end");
    service.endRecognition();
    recognizerEnded.set(true);
  }

  /**
   * Stops any active recognition before starting the new one. The flags are reset after
   * startRecognition, and resultHandler is assigned last, so callbacks only see the new handler
   * once setup is done.
   */
  private void startRecognizer(boolean isWakeUpWordIncluded, boolean isOnline,
                               Locale locale, WakeupInfo wakeupInfo, OnDeviceAsrResultHandler handler) {
    LatencyLogger.markKeyWithExtra(TAG, "request_to_start_recognizer", "on_device");
    if (this.isActive()) {
      LogModule.CoreSvc.info(TAG, "[OnDeviceSttRecognizer] cancel previous request");
      service.stopRecognition();
    }
    String capsuleId = capsuleManager.getCapsuleId();
    LogModule.CoreSvc.info(TAG, "[OnDeviceSttRecognizer] start: capsuleId[%s],isPrompt[%b],isOnline[%b]",
      capsuleId, isWakeUpWordIncluded, isOnline);
    this.isOnline = isOnline;
    service.startRecognition(locale, wakeupInfo, capsuleId, isWakeUpWordIncluded, isOnline);
    recognizerEnded.set(false);
    active.set(true);
    audioSendStarted.set(false);

    resultHandler = handler;
  }

  /**
   * Reads resultHandler once into a local so the null check and the call use the same handler. It
   * then posts the display text and the NL-execution text as a VivResponse under "AsrResponse".
   */
  private void publishAsrEvent(String asr, String annotation, boolean invalidWakeup) {
    OnDeviceAsrResultHandler handler = resultHandler;
    if (handler == null) {
      LogModule.CoreSvc.warn(TAG, "publishAsrEvent ignored");
      return;
    }
    handler.onAsrResponse(asr, annotation);

    TranscriptionResult.FormattedTranscription.Transcription.Builder displayAsrBuilder =
      TranscriptionResult.FormattedTranscription.Transcription.newBuilder().setText(asr);
    TranscriptionResult.FormattedTranscription.Transcription.Builder nesAsrBuilder =
      TranscriptionResult.FormattedTranscription.Transcription.newBuilder().setText(annotation);

    TranscriptionResult.FormattedTranscription.Builder formattedAsrBuilder =
      TranscriptionResult.FormattedTranscription.newBuilder()
        .setForClientDisplay(displayAsrBuilder)
        .setForNlExecution(nesAsrBuilder);

    TranscriptionResult.Builder asrResultBuilder =
      TranscriptionResult.newBuilder()
        .setInvalidWakeup(invalidWakeup)
        .setFormattedTranscription(formattedAsrBuilder);

    Asr2Response.Builder asr2Builder = Asr2Response.newBuilder().setTranscriptionResult(asrResultBuilder);

    VivResponse vivResponse = VivResponse.newBuilder().setAsr2Response(asr2Builder).build();

    DefaultEventBus
      .getInstance()
      .postEvent("AsrResponse", new VivResponseEntry.Builder(vivResponse).build());
  }

  /**
   * Posts an AsrFinished marker under the same "AsrResponse" event name that partial results use.
   */
  private void publishFinalAsrEvent() {
    if (resultHandler == null) {
      LogModule.CoreSvc.warn(TAG, "publishFinalAsrEvent ignored");
      return;
    }
    Asr2Response.Builder asr2Builder = Asr2Response.newBuilder().setAsrFinished(AsrFinished.newBuilder());
    VivResponse vivResponse = VivResponse.newBuilder().setAsr2Response(asr2Builder).build();
    DefaultEventBus
      .getInstance()
      .postEvent("AsrResponse", new VivResponseEntry.Builder(vivResponse).build());
  }

  /**
   * Runs queued requests in insertion order. A failing request is logged and does not stop the
   * rest. The queue is cleared only after all of them have run.
   */
  private void sendPendingRequests() {
    if (!pendingRequests.isEmpty()) {
      LogModule.CoreSvc.info(TAG, "send pending request - start");
      for (Runnable runnable : pendingRequests) {
        try {
          runnable.run();
        } catch (Exception e) {
          LogModule.CoreSvc.error(TAG, e.getMessage());
        }
      }
      LogModule.CoreSvc.info(TAG, "send pending request - end");
      pendingRequests.clear();
    }
  }

  // Runs the request now if the service is bound, otherwise queues it until binding completes.
  private void runWhenBound(String tag, Runnable runnable) {
    if (isSessionOpen()) {
      runnable.run();
    } else {
      pendingRequests.add(runnable);
      LogModule.CoreSvc.debug(TAG, tag + " delayed");
    }
  }

  /**
   * Sends a stop only when the recognizer has not already ended or been stopped, and queues it if
   * the service is unbound. Passing true also clears the handler so later callbacks are dropped.
   */
  private void cancelRecognizerRequest(boolean shouldClearResultHandler) {
    if (!recognizerEnded.get()) {
      runWhenBound("cancelRecognizer", this::cancelRecognizerNow);
    }
    if (shouldClearResultHandler) {
      resultHandler = null;
    }
  }

  /**
   * Reads the "bixby_locale" setting as a language tag and falls back to en-US when it is null or
   * empty. Example: "ko-KR" gives Locale ko_KR.
   */
  private Locale getLocale() {
    String language = SettingsDataManager.getStringPreference("bixby_locale");
    if (TextUtils.isEmpty(language)) {
      language = Locale.US.toLanguageTag();
    }
    return Locale.forLanguageTag(language);
  }

  /**
   * This Future computes nothing in advance. Each get builds a new UserContext from current
   * provisioning and account data, ignores any timeout, and never reports itself as done or
   * cancelled.
   */
  private Future<UserContext> createUserContextFuture() {
    return new Future<UserContext>() {
      private UserContext buildUserContext() {
        String deviceId = ProvisionDataManager.getDeviceId();
        String deviceType = DeviceInfoUtils.getBixbyClientName();
        String serviceId = ProvisionDataManager.getCachedProvisionValue();
        SaInfo saInfo = SaHelper.getSaInfo();
        String userId;
        // Uses the cached user id when no current account info is available.
        if (saInfo == null) {
          userId = SaHelper.getCachedUserId();
        } else {
          userId = saInfo.getUserId();
        }
        LogModule.CoreSvc.debug(TAG, "[UserContext]" + " deviceId: " + deviceId
          + ", deviceType: " + deviceType
          + ", serviceId: " + serviceId
          + ", userId: " + userId);
        return new UserContext.Builder()
          .setDeviceId(deviceId)
          .setDeviceType(deviceType)
          .setServiceId(serviceId)
          .setUserId(userId)
          .build();
      }

      @Override
      public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
      }

      @Override
      public boolean isCancelled() {
        return false;
      }

      @Override
      public boolean isDone() {
        return false;
      }

      @Override
      public UserContext get() {
        return buildUserContext();
      }

      @Override
      public UserContext get(long timeout, TimeUnit unit) {
        return buildUserContext();
      }
    };
  }

  /**
   * Non-null options switch on wakeup mode and are read with defaults for missing keys. Null
   * options give a null WakeupInfo and turn wakeup mode off. The preferences object is created on
   * first use.
   */
  private WakeupInfo parseWakeupInfo(Bundle configOptions) {
    WakeupInfo wakeupInfo = null;
    if (configOptions != null) {
      boolean isWakeUpWordIncluded = configOptions.getBoolean("wakeupword", false);
      String wuwText = configOptions.getString("wuwtext", "");
      boolean isAEC = configOptions.getBoolean("isAEC", false);
      boolean isVerbalBlsEnabled = configOptions.getBoolean("isVerbalBlsEnabled", false);
      LogModule.CoreSvc.info(TAG, String.format(
        "isWakeupWordIncluded=%s, " + "wakeupWord=%s, " + "isAEC=%s, " + "isVerbalBlsEnabled=%b",
        isWakeUpWordIncluded,
        wuwText,
        isAEC,
        isVerbalBlsEnabled));
      if (bixbyConfigPreferences == null) {
        bixbyConfigPreferences = new BixbyConfigPreferences();
      }
      isWakeupMode = true;
      wakeupInfo =
        new WakeupInfo.Builder()
          .setWakeupMode(isWakeUpWordIncluded)
          .setWakeupWord(wuwText)
          .setAecMode(isAEC)
          .hasWakeupWordAudio(bixbyConfigPreferences.isHiBixbyAttachInSeamless())
          .setVerbalBlsEnabled(isVerbalBlsEnabled)
          .build();
    } else {
      LogModule.CoreSvc.info(TAG, "not wakeupMode");
      isWakeupMode = false;
    }
    return wakeupInfo;
  }

  @Override
  public void sendRequest(String asrText, String nesAnnotation, Consumer<Bundle> callback) {
    if (isSessionOpen()) {
      service.processNlu(asrText, nesAnnotation, callback);
    } else {
      LogModule.CoreSvc.info(TAG, "processWakeupLessNlu failed. service is not bound");
      pendingRequests.add(() -> processWakeupLessNluNow(asrText, nesAnnotation, callback));
    }
  }

  @Override
  public void cancelRecognizer() {
    if (!isActive()) {
      LogModule.CoreSvc.info(TAG, "already released");
      return;
    }
    cancelRecognizerRequest(false);
  }

  @Override
  public boolean isSessionOpen() {
    return service != null;
  }

  @Override
  public void connect(Context context, boolean fg) {
    if (fg) {
      Locale locale = getLocale();
      LogModule.CoreSvc.info(TAG, "onDeviceBixbySettingOnChanged with " + locale);
      OnDeviceJobManager.startJob(context, locale);
    } else {
      LogModule.CoreSvc.warn(TAG, "unexpected state");
    }
  }

  @Override
  public void finishStream() {
    LogModule.CoreSvc.info(TAG, "deInitializeService");
    try {
      if (service != null) {
        bindFromForeground.set(false);
        service.release();
        pendingRequests.clear();
      }
    } catch (Exception e) {
      LogModule.CoreSvc.error(TAG, e.getMessage());
    }
  }

  @Override
  public void releaseStream(boolean full) {
    if (!isActive()) {
      LogModule.CoreSvc.info(TAG, "already released");
      return;
    }
    LogModule.CoreSvc.info(TAG, "release, " + full);
    cancelRecognizerRequest(full);
    // Drops any start or audio requests still waiting for binding, so they do not run for a
    // session that has been released.
    pendingRequests.clear();
    if (full) {
      active.set(false);
    }
  }

  @Override
  public OnDeviceContext getContext() {
    return capsuleManager;
  }

  @Override
  public boolean writeAudio(byte[] audioChunk) {
    if (recognizerEnded.get()) {
      LogModule.CoreSvc.info(TAG, "sendAudio ignored. already endRecognizer");
      return false;
    }
    runWhenBound("sendAudio", () -> sendAudioNow(audioChunk));
    return true;
  }

  @Override
  public void flushAudio() {
    if (recognizerEnded.get()) {
      LogModule.CoreSvc.info(TAG, "sendAudioEnd ignored. already endRecognizer");
      return;
    }
    runWhenBound("sendAudioEnd", this::endSpeech);
  }

  @Override
  public boolean isActive() {
    return active.get();
  }

  @Override
  public ActionExecutor getActionExecutor() {
    if (actionExecutorFactory == null) {
      LogModule.CoreSvc.warn(TAG, "Factory of ActionExecutor is null");
      actionExecutorFactory = ActionExecutor.getFactory(GlobalConstant.getContext(), getLocale(), createUserContextFuture());
    }
    return actionExecutorFactory.get();
  }

  @Override
  public void refresh(Context context, boolean isForeground) {
    bindFromForeground.set(isForeground);
    if (isSessionOpen()) {
      LogModule.CoreSvc.info(TAG, "OnDeviceService is already connected");
      return;
    }

    LogModule.CoreSvc.info(TAG, "bindService, from fg:" + isForeground);
    LatencyLogger.markKeyWithExtra(TAG, "bind_on_device_service", "on_device");

    Intent serviceIntent = new Intent(context, OnDeviceAsrService.class);
    context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void startExecution(OnDeviceAsrResultHandler result, Bundle configOptions, boolean isWakeUpWordIncluded,
                             boolean isOnline) {
    LogModule.CoreSvc.info(TAG, "sendMetadata");
    result.init();

    Locale locale = getLocale();
    WakeupInfo wakeupInfo = parseWakeupInfo(configOptions);
    runWhenBound("sendMetadata", () -> startRecognizer(isWakeUpWordIncluded, isOnline, locale, wakeupInfo, result));
  }

  @Override
  public void disconnect(Context context) {
    LogModule.CoreSvc.info(TAG, "unbindService");
    service = null;
    try {
      context.unbindService(serviceConnection);
    } catch (IllegalArgumentException exception) {
      LogModule.CoreSvc.info(TAG, "Service is not registered; e :" + exception.getMessage());
    }
  }

  @Override
  public void clearState() {
    LatencyLogger.markKeyWithExtra(TAG, "initialize_recognizer", "on_device");
    Locale locale = getLocale();
    service.initialize(recognizerCallback, locale, bindFromForeground.get(), OnDeviceNluFeatureChecker.isEnabled());
    actionExecutorFactory = ActionExecutor.getFactory(GlobalConstant.getContext(), locale, createUserContextFuture());
    sendPendingRequests();
  }

  @Override
  public void setEngineOptions(Map<String, String> vocabMap) {
    if (isSessionOpen()) {
      service.updateVocabs(vocabMap);
    } else {
      LogModule.CoreSvc.warn(TAG, "backgroundUpdateVocab failed. service is not bound");
      pendingRequests.add(() -> updateVocabAfterBind(vocabMap));
    }
  }

}
