/*
 * Writes latency markers as single "[bixby_latency]::" lines, each sent both to Log.CoreSvc.i
 * under the caller's tag and to Log.CoreSvc.section. Tables filled in the static initializer turn
 * protobuf type cases into short keys. The request and response overloads skip any message whose
 * type case has no key, add a sub-type name for metadata requests and ASR2 responses, and pass the
 * result to the five-string overload, which builds the line. The two- and three-string overloads
 * build shorter lines from keys the caller supplies.
 */
package com.samsung.android.bixby.agent.latencylog;

import com.samsung.android.bixby.agent.common.log.Log;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import java.util.HashMap;

/**
 * Class used to print log for capturing details of attributes used for measuring latency.
 */
public class LogLatency {

    /**
     * A type case missing from one of the two top-level tables produces no log line, while one
     * missing from the metadata or ASR table produces a null sub-type.
     */
    public static HashMap<VivRequest.TypeCase, String> sVivRequestMap;
    public static HashMap<VivResponse.TypeCase, String> sVivResponseMap;
    public static HashMap<Asr2Response.TypeCase, String> sAsrResponseMap;
    public static HashMap<VivRequest.Metadata.TypeCase, String> sMetadataRequestMap;

    static {
        sVivRequestMap = new HashMap<>();
        sVivResponseMap = new HashMap<>();
        sAsrResponseMap = new HashMap<>();
        sMetadataRequestMap = new HashMap<>();

        sVivRequestMap.put(VivRequest.TypeCase.METADATAEVENT, "metadata");

        sVivResponseMap.put(VivResponse.TypeCase.CESSERVERINFO, "ces_server_info");
        sVivResponseMap.put(VivResponse.TypeCase.CESREADY, "ces_ready");
        sVivResponseMap.put(VivResponse.TypeCase.ASR2RESPONSE, "asr_response");
        // ASR2RESPONSE and ASRRESPONSE share the key "asr_response", so the two read alike in the
        // log; only ASR2RESPONSE gets a sub-type from sAsrResponseMap.
        sVivResponseMap.put(VivResponse.TypeCase.ASRRESPONSE, "asr_response");
        sVivResponseMap.put(VivResponse.TypeCase.NLHIGHLIGHTING, "nl_highlighting");
        sVivResponseMap.put(VivResponse.TypeCase.CLIENTFUNCTIONCALL, "client_function_call");
        sVivResponseMap.put(VivResponse.TypeCase.TTSRESPONSE, "tts_response");
        sVivResponseMap.put(VivResponse.TypeCase.MESSAGE, "message");
        sVivResponseMap.put(VivResponse.TypeCase.BOSCONNECTIONFINISHED, "bos_connection_finished");
        sVivResponseMap.put(VivResponse.TypeCase.ENDEXECUTION, "end_execution");
        sVivResponseMap.put(VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING, "capsule_execution_starting");
        sVivResponseMap.put(VivResponse.TypeCase.CAPSULEEXECUTIONFINISHED, "capsule_execution_finished");
        sVivResponseMap.put(VivResponse.TypeCase.CAPSULEREQUESTFINISHED, "capsule_request_finished");

        sAsrResponseMap.put(Asr2Response.TypeCase.ASRREADY, "ready");
        sAsrResponseMap.put(Asr2Response.TypeCase.TRANSCRIPTIONRESULT, "transcription_result");
        sAsrResponseMap.put(Asr2Response.TypeCase.ASRFINISHED, "finished");

        sMetadataRequestMap.put(VivRequest.Metadata.TypeCase.INTENTREQUEST, "intent_request");
        sMetadataRequestMap.put(VivRequest.Metadata.TypeCase.ASRREQUEST, "asr_request");
        sMetadataRequestMap.put(VivRequest.Metadata.TypeCase.ASR2SPEECHTOTEXT, "asr2speech_to_text");
    }

    /***
     * Log function used to print log for VivRequest Event.
     * @param tag
     * @param request
     * @param extra
     */
    public static void writeLog(String tag, VivRequest request, String extra) {
        if (null != request && null != request.getTypeCase() && sVivRequestMap.containsKey(request.getTypeCase())) {
            String key = sVivRequestMap.get(request.getTypeCase());
            // Only a metadata event gets a sub-type: an INTENTREQUEST metadata event gives key
            // "metadata" and sub-type "intent_request", and an unmapped metadata type case gives
            // null, printed as "null".
            String cla = request.getTypeCase().equals(VivRequest.TypeCase.METADATAEVENT)
                    ? sMetadataRequestMap.get(request.getMetadataEvent().getTypeCase())
                    : "";

            // Arguments shift against the callee's parameter names: "request" fills
            // classification, the caller's extra is printed as mode, and the sub-type is printed
            // as extra.
            writeLog(tag, key, "request", extra, cla);
        }
    }

    /***
     * Log function used to print log for VivResponse Event.
     * @param tag
     * @param response
     * @param extra
     */
    public static void writeLog(String tag, VivResponse response, String extra) {
        if (null != response && null != response.getTypeCase() &&
                sVivResponseMap.containsKey(response.getTypeCase())) {
            String key = sVivResponseMap.get(response.getTypeCase());
            String cla = "";
            if (response.getTypeCase().equals(VivResponse.TypeCase.ASR2RESPONSE)) {
                Asr2Response asr2Response = response.getAsr2Response();
                // An ASR2 type case missing from sAsrResponseMap leaves cla null, which the
                // message prints as "null".
                cla = sAsrResponseMap.get(asr2Response.getTypeCase());
            }

            writeLog(tag, key, "response", extra, cla);
        }
    }

    public static void writeLog(String tag, String key, String classification, String mode, String extra) {
        // For example, ("metadata", "request", "x", "intent_request") gives "[bixby_latency]::key
        // = [metadata], classification = [request], mode = [x], extra = [intent_request]".
        String message = "[bixby_latency]::"
                + "key = [" + key + "]"
                + ", classification = [" + classification + "]"
                + ", mode = [" + mode + "]"
                + ", extra = [" + extra + "]";
        Log.CoreSvc.i(tag, message);
        Log.CoreSvc.section(message);
    }

    public static void writeLog(String tag, String key, String mode) {
        // The value passed as mode is printed under the "extra" label.
        String message = "[bixby_latency]::"
                + "key = [" + key + "]"
                + ", extra = [" + mode + "]";
        Log.CoreSvc.i(tag, message);
        Log.CoreSvc.section(message);
    }

    public static void writeLog(String tag, String key) {
        String message = "[bixby_latency]::"
                + "key = [" + key + "]";
        Log.CoreSvc.i(tag, message);
        Log.CoreSvc.section(message);
    }
}
