/*
 * Builds an async gRPC stub for an endpoint's channel, with call credentials taken from a
 * MetadataCredentials object whose headers come from a ServiceMetaReader and can later be replaced
 * or updated. It also declares the session, listener and meta-reader interfaces, and creates
 * TtsSessionImpl sessions that share the stub and the channel's executor.
 */
package com.samsung.recognizer;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.recognizer.viv.VivErrorResult;
import com.samsung.phoebus.utils.PhLog;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.service.VivServiceGrpc;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class VivService {
    private static final String TAG = "VivService";

    public final VivServiceGrpc.VivServiceStub mService;
    public final ChannelHelper mChannel;
    /**
     * The stub built in the constructor holds this same object, so setHeaders and updateHeader
     * change it without rebuilding the stub.
     */
    public MetadataCredentials mMetadata = new MetadataCredentials();

    public interface OnTtsResultListener {
        void onTtsReaderCreated(AudioReader reader);
        void onStateChanged(VivSessionState newState);
        void onError(VivErrorResult errorResult);
    }

    public interface TtsSession {
        void setTTSEventHandler(OnTtsResultListener listener);
        boolean start(String textToRead);
        /**
         * This default ignores cachePath; TtsSessionImpl overrides it to keep the path.
         */
        default boolean start(String textToRead, File cachePath) {
            return start(textToRead);
        }

        void cancel();
    }

    public interface SessionMetaReader {
        String getLanguageCode();
        String getRampCode();
    }

    public interface TtsSessionMetaReader extends SessionMetaReader {
        String getVoiceType();
        int getSampleRate();
        int getChannelConfig();
        int getFormat();

        default AudioCodec getAudioCodec() {
            return AudioCodec.SAMSUNG_OPUS;
        }
    }

    public VivService(EndPoint endPoint, final ServiceMetaReader metaReader) {
        mChannel = (ChannelHelper) ChannelHelper.getChannel(endPoint);

        // Setup metadata credential
        mService = VivServiceGrpc.newStub(mChannel).withCallCredentials(mMetadata);
        // Headers are set after the stub is built, through the credentials object the stub already
        // holds.
        setHeaders(getHeadersFromMetaReader(metaReader));
    }

    public void setHeaders(Map<String, String> map) {
        // Only header names are logged, not values such as the token.
        PhLog.d(TAG, "setHeaders :" + (map == null ? null : map.keySet()));
        mMetadata.setMetadata(map);
    }
    public void updateHeader(String key, String value) {
        PhLog.d(TAG, "updateHeader : (" + key + ", " + value + ")");
        mMetadata.updateMetadata(key, value);
    }

    public final Map<String,String> getHeadersFromMetaReader(ServiceMetaReader meta) {
        final Map<String, String> map = new HashMap<>();
        if (meta != null ) {
            // Example: prefix "p" and token "t" give "Bearer p:t"; a null field adds no header,
            // and a null meta gives an empty map.
            Optional.ofNullable(meta.getToken()).ifPresent(token -> map.put("Authorization",String.format("Bearer %s:%s",meta.getTokenPrefix(), token)));
            Optional.ofNullable(meta.getDeviceType()).ifPresent(value -> map.put("Viv-Device-Type",value));
            Optional.ofNullable(meta.getDeviceID()).ifPresent(value -> map.put("Viv-Device-Id",value));
            Optional.ofNullable(meta.getVivHostAddress()).ifPresent(value -> map.put("X-VIV-Host",value));
            Optional.ofNullable(meta.getServiceId()).ifPresent(value -> map.put("Bixby-Service-Id",value));
        }
        return map;
    }

    public static VivService createVivService(EndPoint endpoint, final ServiceMetaReader metaReader) {
        return new VivService(endpoint, metaReader);
    }

    public TtsSession createTtsSession(TtsSessionMetaReader metaReader) {
        // Long.MAX_VALUE is passed as the cache length in milliseconds.
        return createTtsSession(metaReader, Long.MAX_VALUE);
    }
    public TtsSession createTtsSession(TtsSessionMetaReader metaReader, long cachedSize) {
        // Every session gets the channel's executor, so their run calls share its threads.
        return new TtsSessionImpl(mService, mChannel.getExecutor(), metaReader, cachedSize);
    }
}
