/*
 * Turns named latency marks and protobuf request and response messages into log lines. For names
 * that appear in the latency point table, it also sends timestamps to the LatencyAnalyzerManager
 * singleton. A message is first reduced to a short name through the type-case tables, and its
 * sub-type name, if any, becomes the extra. markKey, markKeyWithExtra and logEvent each write an
 * info and a trace line, plus a PerformanceLogger entry on test builds. The analyzer gets
 * SystemClock.uptimeMillis, except from markKeyAt, which passes the caller's time. All shared
 * state is the static tables: they are filled once at class load and only read afterwards.
 */
package com.samsung.android.bixby.agent.latency;

import android.os.SystemClock;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.performance.PerformanceLogger;
import com.samsung.android.bixby.analyzer.LatencyAnalyzerManager;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class LatencyLogger {

    /**
     * Maps a latency key name to the numeric id the analyzer takes. Some keys share an id:
     * power_key and voice_wakeup both give 1001, and cp_call and tts_play_start both give 2201, so
     * either mark of a pair sets the same event.
     */
    private static final LinkedHashMap<String, Integer> latencyPointIds = new LinkedHashMap<String, Integer>();
    /**
     * A type case missing from its table makes logRequest or logResponse return without logging
     * anything.
     */
    private static HashMap<VivRequest.TypeCase, String> vivRequestNames = new HashMap<>();
    private static HashMap<VivResponse.TypeCase, String> vivResponseNames = new HashMap<>();
    /**
     * Sub-type names of an Asr2Response, used only as the extra of an ASR2RESPONSE message.
     */
    private static HashMap<Asr2Response.TypeCase, String> asr2ResponseNames = new HashMap<>();
    /**
     * Sub-type names of a request's metadata event, used only as the extra of a METADATAEVENT
     * request.
     */
    private static HashMap<VivRequest.Metadata.TypeCase, String> metadataNames = new HashMap<>();

    static {

        // The keys must match the strings callers pass to the mark methods, or the names the
        // message tables produce, for a timestamp to be recorded.
        latencyPointIds.put("power_key", 1001);
        latencyPointIds.put("voice_wakeup", 1001);

        latencyPointIds.put("first_asr_result", 1401);

        latencyPointIds.put("final_asr_result", 1701);
        latencyPointIds.put("asr_rejection", 1801);
        latencyPointIds.put("recording_stop", 1501);
        latencyPointIds.put("audio_send", 1301);
        latencyPointIds.put("recording_start", 1101);
        latencyPointIds.put("speech_end", 1601);

        latencyPointIds.put("cp_call", 2201);
        latencyPointIds.put("tts_play_start", 2201);
        latencyPointIds.put("web_view", 2101);
        latencyPointIds.put("bos_connection_finished", 2001);

        latencyPointIds.put("capsule_execution_starting", 1901);

        latencyPointIds.put("conversation_window_on_resume", 1201);
        latencyPointIds.put("on_start_command", 2301);
    }

    // REQUEST
    static {
        // None of these names is a key of latencyPointIds, so a logged request only writes log
        // lines and never records a timestamp.
        vivRequestNames.put(VivRequest.TypeCase.METADATAEVENT, "metadata");
        vivRequestNames.put(VivRequest.TypeCase.FUNCTIONRESPONSEEVENT, "function_response_event");
        vivRequestNames.put(VivRequest.TypeCase.ABORTCAPSULEEXECUTIONEVENT, "abort_capsule_execution");
        vivRequestNames.put(VivRequest.TypeCase.NATURALLANGUAGEINPUTEVENT, "natural_language_input_event");
    }

    // RESPONSE
    static {

        vivResponseNames.put(VivResponse.TypeCase.CESSERVERINFO, "ces_server_info");
        vivResponseNames.put(VivResponse.TypeCase.CESREADY, "ces_ready");

        // ASR2RESPONSE and ASRRESPONSE share the name asr_response; only ASR2RESPONSE gets an
        // extra, filled by logResponse.
        vivResponseNames.put(VivResponse.TypeCase.ASR2RESPONSE, "asr_response");

        vivResponseNames.put(VivResponse.TypeCase.ASRRESPONSE, "asr_response");
        vivResponseNames.put(VivResponse.TypeCase.CLIENTFUNCTIONCALL, "client_function_call");
        vivResponseNames.put(VivResponse.TypeCase.TTSRESPONSE, "tts_response");
        vivResponseNames.put(VivResponse.TypeCase.MESSAGE, "message");
        // This name and capsule_execution_starting are also latency keys, so these two response
        // types record a time through logEvent. For example, a CAPSULEEXECUTIONSTARTING response
        // records id 1901 at the current uptime.
        vivResponseNames.put(VivResponse.TypeCase.BOSCONNECTIONFINISHED, "bos_connection_finished");

        vivResponseNames.put(VivResponse.TypeCase.ENDEXECUTION, "end_execution");

        vivResponseNames.put(VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING, "capsule_execution_starting");
        vivResponseNames.put(VivResponse.TypeCase.CAPSULEEXECUTIONFINISHED, "capsule_execution_finished");
        vivResponseNames.put(VivResponse.TypeCase.CAPSULEREQUESTFINISHED, "capsule_request_finished");
    }

    // SUB-RESPONSE
    static {

        asr2ResponseNames.put(Asr2Response.TypeCase.ASRREADY, "ready");
        asr2ResponseNames.put(Asr2Response.TypeCase.TRANSCRIPTIONRESULT, "transcription_result");
        asr2ResponseNames.put(Asr2Response.TypeCase.ASRFINISHED, "finished");
    }


    // SUB-REQUEST
    static {
        metadataNames.put(VivRequest.Metadata.TypeCase.INTENTREQUEST, "intent_request");
        metadataNames.put(VivRequest.Metadata.TypeCase.ASRREQUEST, "asr_request");
        metadataNames.put(VivRequest.Metadata.TypeCase.ASR2SPEECHTOTEXT, "asr2speech_to_text");
    }

    // "cp_call" is only recorded when its extra is "execution"
    private static void recordPoint(String key, String mode) {
        // The caller has already checked that the key is in latencyPointIds, so get returns a
        // non-null id here. Example: markKeyWithExtra(tag, "cp_call", "execution") records 2201,
        // while the same key with extra "" records nothing.
        if ("cp_call".compareTo(key) == 0) {
            if ("execution".compareTo(mode) == 0) {
                recordTimestamp(latencyPointIds.get(key),SystemClock.uptimeMillis());
            }
        } else {
            recordTimestamp(latencyPointIds.get(key),SystemClock.uptimeMillis());
        }
    }

    /**
     * Passes the id and time straight to the analyzer singleton and returns whatever its setEvent
     * answers. It takes an id rather than a key name and writes no log line.
     */
    public static int recordTimestamp(int key, long timestamp) {
        return LatencyAnalyzerManager.Companion.getInstance().setEvent(key, timestamp);
    }

    public static void logRequest(String tag, VivRequest vivRequest, String mode) {
        if (vivRequest == null) {
            return;
        }
        if (vivRequest.getTypeCase() == null || !vivRequestNames.containsKey(vivRequest.getTypeCase())) {
            return;
        }
        // Only a METADATAEVENT gets an extra, the name of its metadata sub-type; for example, an
        // ASRREQUEST metadata event logs extra asr_request.
        final String extra = vivRequest.getTypeCase().equals(VivRequest.TypeCase.METADATAEVENT) ?
                metadataNames.get(vivRequest.getMetadataEvent().getTypeCase()) : "";
        logEvent(tag, vivRequestNames.get(vivRequest.getTypeCase()), "request", mode, extra);

        // For every logged request type, the request and conversation ids are read from the
        // metadata event and handed to the analyzer after the log line is written.
        LatencyAnalyzerManager.Companion.getInstance().setRequestId(vivRequest.getMetadataEvent().getRequestId());

        LatencyAnalyzerManager.Companion.getInstance().setConversationId(vivRequest.getMetadataEvent().getConversationId());
    }

    public static void logResponse(String tag, VivResponse vivResponse, String mode) {
        if (vivResponse == null) {
            return;
        }
        if (vivResponse.getTypeCase() == null || !vivResponseNames.containsKey(vivResponse.getTypeCase())) {
            return;
        }
        String extra = "";
        if (vivResponse.getTypeCase()
                .equals(VivResponse.TypeCase.ASR2RESPONSE)) {
            Asr2Response asr2Response = vivResponse.getAsr2Response();
            // The Asr2Response sub-type becomes the extra; for example, a TRANSCRIPTIONRESULT logs
            // extra transcription_result.
            extra = asr2ResponseNames.get(asr2Response.getTypeCase());
        }
        logEvent(tag, vivResponseNames.get(vivResponse.getTypeCase()), "response", mode, extra);
    }

    /**
     * Logs the key and, if it is a latency key, records the current uptime under its id. It calls
     * recordTimestamp directly instead of recordPoint, so cp_call recorded here skips the
     * execution check.
     */
    public static void markKey(String tag, String key) {

        String logger = "[bixby_latency]::" +
                "key = [" + key + "]";

        if (CommonUtils.isTestBuild()) {
            // The performance entry carries wall-clock time from System.currentTimeMillis, while
            // the analyzer gets SystemClock.uptimeMillis, so the two values are on different
            // clocks.
            PerformanceLogger.logPerformance(key, String.valueOf(System.currentTimeMillis()), "0", "");
        }

        LogModule.CoreSvc.info(tag, logger);
        LogModule.CoreSvc.trace(logger);

        if (latencyPointIds.containsKey(key)) {
            int keyValue = latencyPointIds.get(key);
            recordTimestamp(keyValue, SystemClock.uptimeMillis());
        }
    }

    /**
     * Records a caller-supplied time instead of the current one. The other marks send
     * SystemClock.uptimeMillis, so the analyzer can only compare this value with theirs if it is
     * on that clock. Only the info line is written: there is no trace line and no performance
     * entry. Like markKey, it records cp_call without the execution check.
     */
    public static void markKeyAt(String tag, String key, Long timestamp) {

        String logger = "[bixby_latency]::" +
                "key = [" + key + "]";

        LogModule.CoreSvc.info(tag, logger);

        if (latencyPointIds.containsKey(key)) {
            int keyValue = latencyPointIds.get(key);
            recordTimestamp(keyValue, timestamp);
        }
    }

    /**
     * Works like markKey, but the extra joins the log line and the performance entry. Recording
     * goes through recordPoint, so cp_call counts only with extra execution.
     */
    public static void markKeyWithExtra(String tag, String key, String extra) {

        String logger = "[bixby_latency]::" +
                "key = [" + key + "]" +
                ", " + "extra = [" + extra + "]";

        if (CommonUtils.isTestBuild()) {
            PerformanceLogger.logPerformance(key, String.valueOf(System.currentTimeMillis()), "0", extra);
        }

        LogModule.CoreSvc.info(tag, logger);
        LogModule.CoreSvc.trace(logger);

        if (latencyPointIds.containsKey(key)) {
            recordPoint(key, extra);
        }
    }

    /**
     * Shared final step of logRequest and logResponse, and also public. Here key is usually a
     * message name, and a time is recorded only when that name is also a latency key, with extra
     * passed to recordPoint as the mode.
     */
    public static void logEvent(String tag, String key, String classification, String mode, String extra) {

        // Example: key capsule_execution_starting, classification response, mode m and empty extra
        // give, after the fixed prefix, key = [capsule_execution_starting], classification =
        // [response], mode = [m], extra = [].
        String logger = "[bixby_latency]::" +
                "key = [" + key + "]" +
                ", " + "classification = [" + classification + "]" +
                ", " + "mode = [" + mode + "]" +
                ", " + "extra = [" + extra + "]";

        if (CommonUtils.isTestBuild()) {
            PerformanceLogger.logPerformance(key, String.valueOf(System.currentTimeMillis()), "0", extra);
        }

        LogModule.CoreSvc.info(tag, logger);
        LogModule.CoreSvc.trace(logger);

        if (latencyPointIds.containsKey(key)) {
            recordPoint(key, extra);
        }
    }
}
