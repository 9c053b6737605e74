/*
 * Entry point that opens a cached gRPC channel for a service configuration and hands out speech
 * sessions bound to it. The constructor builds one stub that attaches authCredentials to every
 * call, then fills those credentials with headers derived from the auth configuration; setHeaders
 * and updateHeader change them later for every session sharing the stub. Recognition and TTS
 * sessions receive the same stub and the channel's executor. The nested interfaces define the
 * parameters, session controls and listener callbacks those sessions use.
 */
package speech.session;

import com.samsung.phoebus.recognizer.asr.AsrError;
import com.samsung.phoebus.recognizer.asr.stream.Asr2Result;
import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.service.VivServiceGrpc;

import app.audio.AudioStream;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class VivService {

  public interface VoiceConfig {
    String getVoiceName();

    String getLanguageCode();
  }

  public interface TtsParams extends VoiceConfig {
    /**
     * Implementations that do not override this get the codec shown.
     */
    default AudioCodec getCodec() {
      return AudioCodec.SAMSUNG_OPUS;
    }

    int getSampleRate();

    int getChannelCount();

    String getLanguage();

    int getSpeed();
  }

  public interface TtsSession {
    /**
     * @param text to convert to speech
     * @return true if it is requested successfully
     */
    boolean speak(String text);

    // Like speak(), additionally caching the result into the file where supported.
    default boolean speakToFile(String text, File file) {
      return speak(text);
    }

    void setListener(TtsResultListener l);

    void cancel();
  }

  public interface RecognitionSession {
    /**
     * @param listener listens to asr events
     */
    void setListener(RecognitionListener listener);

    /**
     * @param sink a source from which voice data are read
     */
    void setAudioSink(AudioStream sink);

    void cancel();

    /**
     * Start recognition
     * @return true if it is started successfully
     */
    boolean start();
  }

  public interface RecognitionListener {
    void onStateChanged(SessionState state);

    void onSessionReady(Asr2Result result);

    void onError(AsrError error);
  }

  public interface TtsResultListener {
    void onStateChanged(SessionState state);

    void onReaderCreated(AudioStream reader);

    void onError(AsrError error);
  }

  public static VivService create(ServiceConfig config, AuthConfig authConfig) {
    return new VivService(config, authConfig);
  }

  public void setHeaders(Map<String, String> headers) {
    LogHelper.debug(TAG, "setHeaders :" + (headers == null ? null : headers.keySet()));

    authCredentials.setAll(headers);
  }

  public void updateHeader(String key, String value) {
    LogHelper.debug(TAG, "updateHeader : (" + key + ")");
    authCredentials.updateMetadata(key, value);
  }

  private VivService(ServiceConfig serviceConfig, AuthConfig authConfig) {
    channel = (CachedChannel) CachedChannel.forTarget(serviceConfig);
    // authCredentials is set by a field initializer, which runs before this constructor body, so
    // it already exists here; later header changes still reach this stub.
    stub = VivServiceGrpc.newStub(channel).withCallCredentials(authCredentials);

    setHeaders(buildHeaders(authConfig));
  }

  private Map<String, String> buildHeaders(AuthConfig authConfig) {
    Map<String, String> headers = new HashMap<>();

    // A null config yields an empty map, and each header is added only when its value is non-null.
    if (authConfig != null) {
      // For example, client id abc with token xyz gives the value Bearer abc:xyz.
      Optional.ofNullable(authConfig.getAccessToken()).ifPresent(t ->
          headers.put("Authorization", String.format("Bearer %s:%s", authConfig.getClientId(), t)));

      Optional.ofNullable(authConfig.getDeviceType()).ifPresent(t ->
          headers.put("Viv-Device-Type", t));

      Optional.ofNullable(authConfig.getDeviceId()).ifPresent(t ->
          headers.put("Viv-Device-Id", t));

      Optional.ofNullable(authConfig.getHost()).ifPresent(t ->
          headers.put("X-VIV-Host", t));

      Optional.ofNullable(authConfig.getServiceId()).ifPresent(t ->
          headers.put("Bixby-Service-Id", t));
    }

    return headers;
  }

  public RecognitionSession createRecognitionSession(VoiceConfig params) {
    return new Asr2Session(stub, channel.getExecutor(), params);
  }

  public TtsSession createTtsSession(TtsParams params) {
    // With no cache length given, Long.MAX_VALUE milliseconds is passed on to the session.
    return createTtsSessionWithCache(params, Long.MAX_VALUE);
  }


  public TtsSession createTtsSessionWithCache(TtsParams params, long cacheMillis) {
    // Each call makes a new, independent session that shares this service's stub and executor.
    return new TtsSessionImpl(stub, channel.getExecutor(), params, cacheMillis);
  }

  private static final String TAG = "VivService";

  private MetadataCredentials authCredentials = new MetadataCredentials();
  private final CachedChannel channel;
  private final VivServiceGrpc.VivServiceStub stub;
}
