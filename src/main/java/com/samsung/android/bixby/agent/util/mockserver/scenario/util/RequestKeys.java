/*
 * Builds a string key for a VivRequest from its top-level type case name. For metadata, ASR and
 * function-response events it adds the nested type case name.
 */
package com.samsung.android.bixby.agent.util.mockserver.scenario.util;

import com.tellerix.protos.viv.VivRequest;

import java.util.Optional;

public class RequestKeys {
    public static String buildKey(VivRequest request) {
        String buildKey = "";
        switch (request.getTypeCase()) {
            case METADATAEVENT:
                // Produces "<TYPE>_<SUBTYPE>", e.g. "METADATAEVENT_X" for nested case X; "null"
                // appears only if the getter itself returns null.
                buildKey = String.format("%s_%s", request.getTypeCase().name(), Optional.ofNullable(request.getMetadataEvent()).map(metadata -> metadata.getTypeCase().name()).orElse("null"));
                break;
            case ASREVENT:
                buildKey = String.format("%s_%s", request.getTypeCase().name(), Optional.ofNullable(request.getAsrEvent()).map(VivRequest.Asr::getTypeCase).map(Enum::name).orElse("null"));
                break;
            case FUNCTIONRESPONSEEVENT:
                buildKey = String.format("%s_%s", request.getTypeCase().name(), Optional.ofNullable(request.getFunctionResponseEvent()).map(VivRequest.FunctionResponse::getTypeCase).map(Enum::name).orElse("null"));
                break;
            // All five types share one branch, and it reads getAsr2AudioData().getEnd() for each
            // of them. A set end flag adds an "_END" suffix, e.g. "ASR2AUDIODATA_END"; otherwise
            // the plain type name is used.
            case GEOPOSITIONEVENT:
            case APPCONTEXTEVENT:
            case APPCONTEXTTIMEOUTEVENT:
            case ABORTCAPSULEEXECUTIONEVENT:
            case ASR2AUDIODATA:
                if (request.getAsr2AudioData().getEnd()) {
                    buildKey = String.format("%s_END", request.getTypeCase().name());
                } else {
                    buildKey = String.format("%s", request.getTypeCase().name());
                }
            break;
        }
        // Any type case without a branch leaves the key as the empty string.
        return buildKey;
    }
}
